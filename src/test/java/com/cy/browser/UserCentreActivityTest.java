package com.cy.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;
import com.tormetra.publiccode.UserAgreementActivity;
import com.tormetra.publiccode.util.AppConfig2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import localserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UserCentreActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The more menu's header (login text) opens the user centre for request 1070. */
    private UserCentreActivity open() {
        DeviceInfo.splashPassed = true;   // as SplashActivity hands over to the main screen
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        browser.findViewById(R.id.bottomBar).findViewById(R.id.titleBar).performClick();   // more menu
        ShadowDialog.getLatestDialog().findViewById(R.id.include_bottom_name).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(1070, opened.requestCode);
        return Robolectric.buildActivity(UserCentreActivity.class, opened.intent).setup().get();
    }

    private static String text(UserCentreActivity centre, int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    @Test
    public void menuHeaderOpensTheUserCentreWhereAWeixinUserLogsInAndOut() throws Exception {
        String base = AppServer.start(context);
        UserCentreActivity centre = open();
        ((CheckBox) centre.findViewById(R.id.privacy_user_agreement_cb)).setChecked(true);
        // what WeChat's sign-in hands the app: the user info, through the listener the screen registered
        AppComponents.getInstance().getWeixinLoginListener().onUrlSelected("{\"openid\":\"wx-open-1\",\"sex\":1,"
                + "\"headimgurl\":\"" + base + "/images/adblock.gif\",\"nickname\":\"小明\"}");
        long end = System.currentTimeMillis() + 10000;
        while (!"小明".equals(text(centre, R.id.money_activity_value_tv)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("小明", text(centre, R.id.money_activity_value_tv));
        assertEquals(1, ConfigPrefs.getUserLoginType(context));
        assertNotEquals("0", AppConfig2.getNameUserId(context));         // the uid the server gave
        assertEquals(View.VISIBLE, centre.findViewById(R.id.login_out_view_home).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.money_activity_user_wechat).getVisibility());

        centre.findViewById(R.id.login_out_view_home).performClick();
        assertEquals(0, ConfigPrefs.getUserLoginType(context));
        assertEquals(null, ConfigPrefs.getUsername(context));
        assertEquals("0", AppConfig2.getNameUserId(context));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.money_activity_user_wechat).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.login_out_view_home).getVisibility());
    }

    @Test
    public void agreementLinksOpenTheAgreementPages() {
        UserCentreActivity centre = open();
        centre.findViewById(R.id.money_activity_registered_Agreement).performClick();
        Intent agreement = shadowOf(centre).getNextStartedActivity();
        centre.findViewById(R.id.money_activity_user_Agreement).performClick();
        Intent privacy = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(UserAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("服务协议", agreement.getStringArrayExtra("AgreementInfo")[0]);
        assertEquals("隐私政策", privacy.getStringArrayExtra("AgreementInfo")[0]);
    }
}
