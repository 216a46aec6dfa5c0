/*
 * Runs the user centre screen: WeChat or QQ sign-in, sign-out and the two agreement links. A login
 * starts in onClick and comes back through the WeChat listener registered in fetchWeixinUserInfo
 * or through loginListener. Both paths lead into submitLoginInfo, which posts the profile to the
 * server. handleLoginResponse then either sends message 100 to messageHandler, which saves the
 * name and icon and shows the logged-in views, or opens one of two AccountDialog variants. The
 * fields loginType, nickname, iconUrl, userId, responseBody and collectCount carry state from the
 * submit step to the response and to a later requestCancelLogout, so they are set before those
 * callbacks read them.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cy.browser.prefs.AppPreferences;
import com.cy.browser.callback.UrlListener;
import com.cy.browser.utils.AppComponents;
import com.cy.browser.utils.BookmarkSyncManager;
import com.cy.browser.utils.ConfigPrefs;
import com.tormetra.publiccode.interfaces.ProgressCallback;
import com.tormetra.publiccode.util.AdManager;
import com.tormetra.publiccode.util.AppConfig2;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.AccountDialog;
import com.tormetra.publiccode.view.PrivacyProtocolHelper;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.adblockplus.libadblockplus.R;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class UserCentreActivity extends RootActivity implements View.OnClickListener {

    /**
     * Value of the "from" intent extra, read in onCreate and passed to fetchRemoteBookmarks after
     * a login. It is -1 only until onCreate runs, where a missing extra yields 0.
     */
    private int from = -1;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper and handleMessage can update views even when messages are posted
     * from network callbacks.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                // Only what == 100 is handled. It is sent by handleLoginResponse and
                // handleCancelLogoutResponse with the name and icon URL in the bundle; the count
                // extra and message.obj set there are not read here.
                switch (msg.what) {
                    case 100:
                        Bundle msgBundle = msg.getData();
                        String name = (String) msgBundle.get("name");
                        String icon = (String) msgBundle.get("iconurl");
                        // Persisting name and icon first lets updateLoginState(2) now, and
                        // updateLoginState(1) on a later launch, read them back from ConfigPrefs.
                        ConfigPrefs.setUsername(UserCentreActivity.this, name);
                        ConfigPrefs.setUserIcon(UserCentreActivity.this, icon);
                        updateLoginState(2);
                        // Broadcasts action collection_ebrowser so any registered receiver learns
                        // of the login.
                        Intent login = new Intent();
                        login.setAction("collection_ebrowser");
                        sendBroadcast(login);
                        loadingLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(icon)){
                            Glide.with(UserCentreActivity.this)
                                    .load(icon)
                                    .into(avatarView);
                        }
                        Toast.makeText(UserCentreActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        // Fetches the remote bookmarks for the new account, passing this activity
                        // and the launch source held in from.
                        BookmarkSyncManager.getInstance().fetchRemoteBookmarks(1, null, UserCentreActivity.this, from);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private RelativeLayout wechatLoginLayout;
    private RelativeLayout qqLoginLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout loadingLayout;
    private TextView nameView;
    private ImageView avatarView;
    private com.tencent.tauth.Tencent tencent;
    /**
     * Receives both the tencent.login result and the follow-up profile result; onActivityResult
     * forwards the QQ SDK result here.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            try {
                JSONObject values = (JSONObject) o;
                values.toString();
                // A result without nickname is the token response. The token, expiry and openid
                // are stored on tencent, and the profile is requested with this same listener, so
                // the profile arrives in a second onComplete call.
                if (values.isNull("nickname")) {
                    tencent.setAccessToken(values.getString("access_token"), values.getString("expires_in"));
                    tencent.setOpenId(values.getString("openid"));
                    UserInfo info = new UserInfo(UserCentreActivity.this, tencent.getQQToken());
                    info.getUserInfo(this);
                }
                // Every completed result is forwarded. submitLoginInfo reads nickname, gender and
                // figureurl_qq_2 from it and catches its own parse failures.
                submitLoginInfo(o.toString(), "qq");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Errors and cancellation only hide the loading overlay shown by onClick; the login
            // views stay as they were.
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onCancel() {
            loadingLayout.setVisibility(View.GONE);
        }
    };
    /**
     * Raw body of the last login response. handleCancelLogoutResponse requires it to be non-empty,
     * which holds only after a login response has arrived.
     */
    private String responseBody = "";
    /**
     * collectcount from the login response, copied into the message bundle under the key count.
     */
    private int collectCount = -1;
    private AccountDialog loginDialog;
    private RelativeLayout privacyTipsLayout;
    private CheckBox agreementCheckBox;
    private TextView registeredAgreementView;
    private TextView userAgreementView;
    private AccountDialog privacyDialog;
    private String nickname;
    /**
     * 1 for WeChat, 2 for QQ. Set by submitLoginInfo and read by handleLoginResponse to pick the
     * stored login type and the login dialog variant.
     */
    private int loginType = 1;
    private String iconUrl;
    /**
     * uid from the login response. It is sent in the cancel-logout request and saved through
     * setNameUserId once login completes.
     */
    private String userId = "";

    /**
     * Builds text/plain form parts from a provider's profile JSON and posts them to a signed URL.
     * loginMode "weixin" selects the WeChat field names; any other value selects the QQ ones,
     * where openid comes from tencent rather than from the JSON.
     */
    private void submitLoginInfo(String value, String loginMode) {
        try {
            AppConfig2.getPrefs(this);
            Map<String, RequestBody> map = new HashMap<>();
            // Also sent as usertype: "1" for WeChat and "2" for QQ. It is passed to buildSign
            // together with id.
            String userid = "1";
            MediaType mediaType = MediaType.parse("text/plain");
            JSONObject jsonObject = new JSONObject(value);
            // The stored user id. "0" is the value written on logout, and in that case the
            // provider openid is used to sign the request instead.
            String id = AppConfig2.getNameUserId(UserCentreActivity.this);
            if ("weixin".equals(loginMode)) {
                loginType = 1;
                map.put("openid", RequestBody.create(mediaType, jsonObject.getString("openid")));
                // WeChat's sex is read as an int and turned into a string, while QQ's gender is
                // read as a string.
                map.put("gender", RequestBody.create(mediaType, jsonObject.getInt("sex") + ""));
                map.put("iconurl", RequestBody.create(mediaType, jsonObject.getString("headimgurl")));
                if (id.equals("0")) {
                    id = jsonObject.getString("openid");
                }
                iconUrl = jsonObject.getString("headimgurl");
            } else {
                loginType = 2;
                iconUrl = jsonObject.getString("figureurl_qq_2");
                userid = "2";
                map.put("openid", RequestBody.create(mediaType, tencent.getOpenId()));
                map.put("gender", RequestBody.create(mediaType, jsonObject.getString("gender")));
                map.put("iconurl", RequestBody.create(mediaType, jsonObject.getString("figureurl_qq_2")));
                if (id.equals("0")) {
                    id = tencent.getOpenId();
                }
            }
            // nickname is required for both providers. If it is missing, getString throws, the
            // catch below prints the error, nothing is posted and the nickname field keeps its old
            // value.
            map.put("name", RequestBody.create(mediaType, jsonObject.getString("nickname")));
            String sign = BookmarkSyncManager.getInstance().buildSign(id, userid);
            nickname = jsonObject.getString("nickname");

            // The URL carries type=22, the sign, usertype and the package name; the reply goes to
            // handleLoginResponse.
            com.tormetra.publiccode.httpclient.HttpClient2.postWithCallback(this, AppPreferences.getInstance().getValidDomain() +
                    "/AppSettings.ashx?type=22&sign=" + sign + "&usertype=" + userid + "&packagename=" + getPackageName(), map, this::handleLoginResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both agreement links open documents through onClick. The checkbox gates both login buttons
     * in checkAgreementChecked, and privacyTipsLayout is toggled by setPrivacyTipsVisible.
     */
    private void initPrivacyViews() {
        registeredAgreementView = findViewById(R.id.money_activity_registered_Agreement);
        registeredAgreementView.setOnClickListener(this);
        userAgreementView = findViewById(R.id.money_activity_user_Agreement);
        userAgreementView.setOnClickListener(this);

        privacyTipsLayout = findViewById(R.id.linear_privacy_tips_home);
        agreementCheckBox = findViewById(R.id.privacy_user_agreement_cb);
    }


    private void initViews() {

        RelativeLayout layout = findViewById(R.id.backLay);
        TextView title = findViewById(R.id.title_title_tv);
        title.setText("个人中心");

        wechatLoginLayout = findViewById(R.id.money_activity_user_wechat);
        qqLoginLayout = findViewById(R.id.money_activity_user_qq);
        logoutLayout = findViewById(R.id.login_out_view_home);
        loadingLayout = findViewById(R.id.linear_loading_home);
        nameView = findViewById(R.id.money_activity_value_tv);
        avatarView = findViewById(R.id.money_activity_photo_iv);
        loadingLayout.setVisibility(View.GONE);
        wechatLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        layout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        // Shares the QQ client held by BrowserActivity; when it is null, the QQ button returns
        // without doing anything.
        tencent = BrowserActivity.tencentApi;
        initPrivacyViews();
        // Restores the logged-in look from stored preferences. When the stored login type is 0,
        // the layout's initial views are left as they are.
        updateLoginState(1);
        // The ad callback triggers requestCancelLogout, which acts only once privacyDialog exists,
        // that is, after a login response with losetype 1.
        AdManager.getInstance().setAdCallback(new ProgressCallback() {
            @Override
            public void accept(int i) {
                requestCancelLogout();
            }
        });
    }

    // 传入 0（View.VISIBLE）时隐藏隐私提示，其余值显示
    private void setPrivacyTipsVisible(int visibility) {
        privacyTipsLayout.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * When the box is unchecked it shows a long toast and returns false, so both login buttons
     * stay inert until the box is ticked.
     */
    private boolean checkAgreementChecked() {
        if (agreementCheckBox.isChecked()) {
            return true;
        }
        Toast.makeText(UserCentreActivity.this, "请仔细阅读服务协议及隐私政策后勾选同意", Toast.LENGTH_LONG).show();
        return false;
    }

    private void showPrivacyDialog() {
        // A new dialog is built only when none is showing, so repeated responses don't stack
        // dialogs. Type 3 is the variant used for losetype 1, and this activity receives its
        // cancel clicks.
        if (privacyDialog == null || !privacyDialog.isShowing()) {
            AccountDialog.AccountDialogBuilder builder = new AccountDialog.AccountDialogBuilder(UserCentreActivity.this);
            builder.setType(3);
            builder.setCancelListener(this);
            privacyDialog = builder.create();
            privacyDialog.show();
        }
    }

    /**
     * On code 1 the login finishes exactly as handleLoginResponse does for losetype 0, reusing the
     * nickname, icon and uid kept from that earlier response. Any other code shows the server's
     * msg, or a generic toast when msg is null or empty.
     */
    private void handleCancelLogoutResponse(String value) {
        try {
            JSONObject object = new JSONObject(value);
            if (object.optInt("code", 0) == 1) {
                // All four values must be non-empty; if any is empty, no message is sent and the
                // views are left unchanged.
                if (!responseBody.isEmpty() && !userId.isEmpty() && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(iconUrl)) {
                    AppConfig2.setNameUserId(getApplicationContext(), userId);
                    Message message = messageHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", nickname);
                    bundle.putString("iconurl", iconUrl);
                    bundle.putInt("count", collectCount);
                    message.obj = "weixin";
                    message.setData(bundle);
                    message.what = 100;
                    messageHandler.sendMessage(message);
                }
            } else {
                if (!object.isNull("msg") && !object.getString("msg").isEmpty()) {
                    Toast.makeText(UserCentreActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserCentreActivity.this, "操作失败请重试", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a QQ login (loginType 2) answered with code 1 and losetype 0 stores login type 2,
     * marks the user as posted and sends message 100. losetype 1 opens the privacy dialog.
     * losetype 2 opens the login dialog without storing a type. Any code other than 1 only hides
     * the overlay.
     */
    private void handleLoginResponse(String value) {
        try {
            responseBody = value;
            JSONObject object = new JSONObject(responseBody);
            userId = object.optString("uid", "");
            // collectcount is read with getInt, so a reply without it throws JSONException and
            // nothing below runs.
            collectCount = object.getInt("collectcount");
            int code = object.optInt("code", 0);
            int losetype = object.optInt("losetype", 0);
            if (code == 1) {
                // losetype 2 skips both branches, so the stored login type is left unchanged.
                if (loginType == 1 && losetype != 2) {
                    ConfigPrefs.setUserLoginType(this, 1);
                } else if (losetype != 2) {
                    ConfigPrefs.setUserLoginType(this, 2);
                }
                if (losetype == 0) {
                    ConfigPrefs.setUserIsPost(UserCentreActivity.this, true);
                    if (!responseBody.isEmpty() && !userId.isEmpty() && !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(iconUrl)) {
                        AppConfig2.setNameUserId(getApplicationContext(), userId);
                        Message message = messageHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", nickname);
                        bundle.putString("iconurl", iconUrl);
                        bundle.putInt("count", collectCount);
                        message.obj = "weixin";
                        message.setData(bundle);
                        message.what = 100;
                        messageHandler.sendMessage(message);
                    }
                } else if (losetype == 1) {
                    loadingLayout.setVisibility(View.GONE);
                    showPrivacyDialog();
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    showLoginDialog(loginType);
                }
            } else {
                loadingLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the privacy dialog and asks the server to cancel the pending logout for userId,
     * with v set to a random number from 0 to 99. If no privacy dialog was ever created, the call
     * does nothing.
     */
    private void requestCancelLogout() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            com.tormetra.publiccode.httpclient.HttpClient2.get(this, "https://service.example/browser/cancellogout?uid=" + userId + "&v=" + new Random().nextInt(100), this::handleCancelLogoutResponse);
        }
    }

    /**
     * 注册接收微信用户信息的回调
     */
    private void fetchWeixinUserInfo() {
        // The WeChat auth result arrives as a JSON string through this listener and is submitted
        // as a weixin login.
        AppComponents.getInstance().setWeixinLoginListener(new UrlListener() {
            @Override
            public void onUrlSelected(String value) {
                submitLoginInfo(value, "weixin");
            }
        });
    }

    /**
     * 1 restores the state from preferences at startup and applies only when a login type is
     * stored. 2 shows the logged-in views right after login, using the name just saved. 3 shows
     * the login buttons after logout.
     */
    private void updateLoginState(int value) {
        switch (value) {
            case 1:
                try {
                    if (ConfigPrefs.getUserLoginType(this) != 0) {
                        nameView.setText(ConfigPrefs.getUsername(UserCentreActivity.this));
                        logoutLayout.setVisibility(View.VISIBLE);
                        wechatLoginLayout.setVisibility(View.GONE);
                        qqLoginLayout.setVisibility(View.GONE);
                        // Passing VISIBLE hides the privacy tips, so they show only alongside the
                        // login buttons in state 3.
                        setPrivacyTipsVisible(View.VISIBLE);
                        String iconUrl = ConfigPrefs.getUserIcon(this);
                        if (iconUrl != null && !iconUrl.isEmpty()) {
                            Glide.with(UserCentreActivity.this)
                                    .load(iconUrl)
                                    .into(avatarView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                nameView.setText(ConfigPrefs.getUsername(UserCentreActivity.this));
                logoutLayout.setVisibility(View.VISIBLE);
                wechatLoginLayout.setVisibility(View.GONE);
                qqLoginLayout.setVisibility(View.GONE);
                setPrivacyTipsVisible(View.VISIBLE);
                break;
            case 3:
                nameView.setText("立即登录,保存收藏网址");
                logoutLayout.setVisibility(View.GONE);
                wechatLoginLayout.setVisibility(View.VISIBLE);
                qqLoginLayout.setVisibility(View.VISIBLE);
                setPrivacyTipsVisible(View.GONE);
                break;
        }
    }

    /**
     * index is the login type, 1 or 2, and is forwarded to the dialog. As in showPrivacyDialog, no
     * new dialog is built while one is already showing.
     */
    private void showLoginDialog(int index) {
        if (loginDialog == null || !loginDialog.isShowing()) {
            AccountDialog.AccountDialogBuilder builder = new AccountDialog.AccountDialogBuilder(UserCentreActivity.this);
            builder.setType(2);
            builder.setAccountType(index);
            builder.setCancelListener(this);
            loginDialog = builder.create();
            loginDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the QQ SDK's activity result into loginListener; without this call, QQ login
        // never completes.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Result code 1070 is returned whether the user leaves by the back key or by the title
        // bar's back button.
        setResult(1070, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                Intent intent = new Intent();
                setResult(1070, intent);
                finish();
                break;
            case R.id.money_activity_user_wechat:
                if (checkAgreementChecked()) {
                    //微信登陆
                    if (BrowserActivity.wxApi == null) return;
                    if (WebUtils.isAppInstalled(UserCentreActivity.this, "wx")) {
                        SendAuth.Req req = new SendAuth.Req();
                        // snsapi_userinfo asks for profile access; the result comes back through
                        // the listener set in fetchWeixinUserInfo.
                        req.scope = "snsapi_userinfo";
                        BrowserActivity.wxApi.sendReq(req);
                        // The overlay stays up until the handler, a login error, or a non-success
                        // response hides it.
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(UserCentreActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.money_activity_user_qq:
                if (checkAgreementChecked()) {
                    //QQ登陆
                    if (tencent == null) return;
                    if (WebUtils.isAppInstalled(UserCentreActivity.this, "qq")) {
                        // Requests scope "all"; the result returns through onActivityResult to
                        // loginListener.
                        tencent.login(UserCentreActivity.this, "all", loginListener);
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(UserCentreActivity.this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.login_out_view_home:
                //退出
                updateLoginState(3);
                avatarView.setImageResource(R.drawable.noimg);
                ConfigPrefs.setUserLoginType(this, 0);
                ConfigPrefs.setUsername(this, null);
                ConfigPrefs.setUserIcon(this, null);
                AppConfig2.setNameUserId(UserCentreActivity.this, "0");
                ConfigPrefs.setUserIsPost(UserCentreActivity.this, false);
                Toast.makeText(UserCentreActivity.this, "已退出登录", Toast.LENGTH_SHORT).show();
                break;
            case R.id.money_activity_registered_Agreement:
                // 2 opens the registration agreement and 1 the user agreement, both in the current
                // night mode.
                PrivacyProtocolHelper.openAgreement(this, 2, BrowserApplication.nightMode);
                break;
            case R.id.money_activity_user_Agreement:
                PrivacyProtocolHelper.openAgreement(this, 1, BrowserApplication.nightMode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run first, because it finds loadingLayout and the other views that the
        // WeChat callback and the handler use.
        initViews();
        from = getIntent().getIntExtra("from", 0);
        fetchWeixinUserInfo();
    }

    /**
     * initViews looks up every view by id in this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_centre;
    }
}
