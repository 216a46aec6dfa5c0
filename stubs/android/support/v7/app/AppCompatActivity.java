// Stand-in: cn.jzvd 7.1.0 (JZUtils.getAppCompActivity) asks "instanceof android.support.v7.app.AppCompatActivity";
// this app has no support library, so no activity is one and JZUtils falls back to scanForActivity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
