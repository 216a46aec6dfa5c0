/*
 * Generic abstract base type for items, with no members of its own.
 */
package com.chad.library.adapter.base.item;

public abstract class BaseItem<T> {}
