/*
 * Supplies the animators to run on a given view, always as a non-null array.
 */
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface AnimationProvider {
    @NotNull
    Animator[] createAnimators(@NotNull View view);
}
