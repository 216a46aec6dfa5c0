// Stand-in: cn.jzvd 7.1.0 (JZUtils.getAppCompActivity) asks "instanceof android.support.v7.view.ContextThemeWrapper";
// this app has no support library, so no context is one and JZUtils falls back to scanForActivity.
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
