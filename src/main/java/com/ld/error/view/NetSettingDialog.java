/*
 * Shows a dialog with switches for Wi-Fi and, when a SIM is ready, mobile data, and closes itself
 * once a change the user started takes effect. onCreate builds the view and sets each SwitchView
 * from the current radio state. It then registers WifiStateReceiver, which ignores every broadcast
 * until a switch listener sets userOperated, so broadcasts delivered right after registration do
 * not close the dialog. dismiss unregisters the receiver and nulls the field, and the delayed
 * mobile-data checks read that null as a sign the dialog is already gone. On API 20 and lower,
 * mobile data is toggled by reflection; newer versions open system settings instead.
 */
package com.ld.error.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ld.error.view.network.NetworkUtils;
import com.ld.errorlibrary.R;
import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.view.BaseDialog;

public class NetSettingDialog extends BaseDialog {
    private SwitchView wifiSwitch;
    private SwitchView dataSwitch;
    /**
     * Non-null only between registerWifiReceiver and unregisterWifiReceiver, so it also serves as
     * an "still open" flag for the delayed mobile-data checks.
     */
    private WifiStateReceiver wifiStateReceiver;
    private ImageView wifiImage; //wifi的图片
    private ImageView dataImage; //数据网络的图片
    private WifiManager wifiManager;
    /**
     * Stays false until either switch is toggled; while false, WifiStateReceiver returns at once
     * for every broadcast.
     */
    private boolean userOperated = false;//是不是用户操作过
    private AnimationDrawable wifiAnimation;
    /**
     * Kept from the constructor and used for the preference and system-service lookups in
     * onCreate, while other places use getContext().
     */
    private Context context;
    /**
     * Applies the dialog style from the library resources before anything is built; the view
     * itself is created later in onCreate.
     */
    public NetSettingDialog(Context context) {
        super(context, R.style.dialog);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since the window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.net_dialog_view);
        setCanceledOnTouchOutside(false);//设置当用户触摸到对话框外部的时候不自动关闭

        //WIFI部分
        wifiSwitch = findViewById(R.id.error_wifi_switch);
        LineLinearLayout linearLayout = findViewById(R.id.error_dialog_title_layout);
        linearLayout.setDirection(LineLinearLayout.Direction.BOTTOM);
        linearLayout.setColor(Color.parseColor("#e6e6e6"));
        wifiImage = findViewById(R.id.error_wifi_img);
        dataImage = findViewById(R.id.error_data_img);
        //添加遮挡层
        RelativeLayout   relativeLayout = findViewById(R.id.net_dialog_cover_view);
        // The night cover is shown only when the stored browser_model is exactly "night"; a
        // missing key falls back to "day", so the cover stays hidden.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String              model           = sharedPreferences.getString("browser_model", "day");
        if( model.equals("night") )
        {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            relativeLayout.setVisibility(View.GONE);
        }

        // Each toggle marks the change as user-made before switching the radio, so the receiver
        // may then close the dialog. The image is swapped for an animation drawable and started,
        // which relies on those drawables being AnimationDrawable.
        wifiSwitch.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                userOperated = true;
                if (checked){
                    setWifiEnabled(true);  //打开wlan 搜索
                    wifiImage.setImageResource(R.drawable.wifi_animation);
                    wifiAnimation = (AnimationDrawable) wifiImage.getDrawable();
                    wifiAnimation.start();
                }else{
                    setWifiEnabled(false);
                    wifiImage.setImageResource(R.drawable.wifi_close_animation);
                    wifiAnimation = (AnimationDrawable) wifiImage.getDrawable();
                    wifiAnimation.start();
                }
            }
        });

        //移动网络部分
        if(NetworkUtils.isSimReady(getContext())) {//有卡(连接类型)
            // The mobile-data row and its divider are shown only with a ready SIM; without one,
            // dataSwitch stays null and no data listener is set.
            findViewById(R.id.error_connection_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.error_line).setVisibility(View.VISIBLE);
            dataSwitch =findViewById(R.id.error_connection_switch);

            // Seeds the switch and icon from whether mobile data is connected right now.
            if(NetworkUtils.isMobileConnected(context)){//移动网络打开的状态
                dataSwitch.setCheck(true);
                dataImage.setImageResource(R.drawable.data_four);
            }else{//移动网络关闭状态
                dataSwitch.setCheck(false);
                dataImage.setImageResource(R.drawable.error_net_move);
            }

            dataSwitch.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean checked) {
                    userOperated = true;
                    if (checked) {//打开移动网络
                        dataImage.setImageResource(R.drawable.data_animation);
                        AnimationDrawable animationDrawable = (AnimationDrawable) dataImage.getDrawable();

                        animationDrawable.start();
                        // API 20 and below: flip mobile data through reflection, then check again
                        // after 5000 ms. The check is skipped if the dialog was dismissed in the
                        // meantime, because dismiss nulls wifiStateReceiver.
                        if (Build.VERSION.SDK_INT <= 20) {//5.0以下使用以下方法(反射)
                            setMobileDataEnabled(true);//打开移动网络
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (wifiStateReceiver == null) return;
                                    if (NetworkUtils.isMobileConnected(getContext())) {//打开移动网络成功
                                        dismiss();
                                        Toast.makeText(getContext(), "移动网络" + "已开启", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 5000);
                        } else {//5.0以上跳转到系统设置
                            // Newer versions open the data roaming settings screen and close the
                            // dialog at once, which also unregisters the receiver before any
                            // change arrives.
                            Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                            WebUtils.startActivitySafely(getContext(), intent);
                            dismiss();
                        }
                    } else {//关闭移动网络
                        dataImage.setImageResource(R.drawable.data_close_animation);
                        AnimationDrawable animationDrawable = (AnimationDrawable) dataImage.getDrawable();
                        animationDrawable.start();
                        if (Build.VERSION.SDK_INT <= 20) {//5.0以下使用以下方法(反射)
                            setMobileDataEnabled(false);//关闭移动网络
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (wifiStateReceiver == null) return;
                                    // Here success means mobile data is no longer connected, the
                                    // reverse of the check in the enabling branch.
                                    if (!NetworkUtils.isMobileConnected(getContext())) {//关闭移动网络成功
                                        dismiss();
                                        Toast.makeText(getContext(), "移动网络" + "已关闭", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 5000);
                        } else {//5.0以上跳转到系统设置
                            Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                            WebUtils.startActivitySafely(getContext(), intent);
                            dismiss();
                        }
                    }
                }
            });

            // Sets the switch and icon from the mobile state again after the listener is attached;
            // setCheck does not call the listener, so this does not set userOperated.
            if(NetworkUtils.isMobileConnected(context)){//移动网络打开的状态
                dataSwitch.setCheck(true);
                dataImage.setImageResource(R.drawable.data_four);
            }else{//移动网络关闭状态
                dataSwitch.setCheck(false);
                dataImage.setImageResource(R.drawable.error_net_move);
            }

        }


        //初始化WIFI
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Only the fully enabled state counts as on; the enabling and disabling states show the
        // off image and an unchecked switch.
        if (wifiManager.isWifiEnabled()) {
            wifiSwitch.setCheck(true);
            wifiImage.setImageResource(R.drawable.wifi_four);
        } else {
            wifiImage.setImageResource(R.drawable.error_net_wifi);
            wifiSwitch.setCheck(false);
        }

        //注册关闭事件
        findViewById(R.id.error_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //注册Wifi
        registerWifiReceiver();
    }


    //注册广播：监听wifi状态与网络连接的变化
    private void  registerWifiReceiver(){
        // Called last in onCreate, after the switches are seeded. It listens for RSSI, network
        // state, Wi-Fi state and connectivity changes, but onReceive acts only on the last two.
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getContext().registerReceiver(wifiStateReceiver, filter);
    }

    //打开或关闭WIFI网络
    private void setWifiEnabled(boolean enable){
        // The return value is ignored; the outcome is judged later from broadcasts.
        wifiManager.setWifiEnabled(enable);
    }

    //取消注册
    private void unregisterWifiReceiver(){
        // The null check keeps a second dismiss from unregistering twice, and nulling the field
        // tells the pending delayed checks to do nothing.
        if (wifiStateReceiver != null) {
            getContext().unregisterReceiver(wifiStateReceiver);
            wifiStateReceiver = null;
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. Any exception from it or from unregistering is printed and
        // swallowed rather than thrown to the caller.
        try{
            super.dismiss();
            unregisterWifiReceiver();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*********************************************广播信息***********************************************/
    public class WifiStateReceiver extends BroadcastReceiver {
        /**
         * A connectivity broadcast with an available active network closes the dialog for any
         * network type, but shows a toast only for Wi-Fi and mobile. A Wi-Fi ENABLED state shows a
         * toast and closes the dialog. Both can happen for one change; the second dismiss finds
         * the receiver already null.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops everything until the user has toggled a switch in this dialog.
            if(!userOperated) return;//不是用户操作的话
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    String name         = networkInfo.getTypeName();
                    dismiss();
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        Toast.makeText(context, "WiFi" + "已开启", Toast.LENGTH_SHORT).show();
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {

                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Toast.makeText(context, "移动网络" + "已开启", Toast.LENGTH_SHORT).show();
                    }

                }
            }
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra defaults to DISABLED; only ENABLED has an effect, and every
                // other state falls through with nothing done.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_DISABLED);
                switch (state) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:

                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:

                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        Toast.makeText(context, "WiFi" + "已开启", Toast.LENGTH_SHORT).show();
                        dismiss();
                        break;
                }
            }

        }
    }

    /*************************反射修改数据网络******************************/
    /**
     * 修改移动数据
     */
    public void setMobileDataEnabled(boolean sw) {
        // Looks up setMobileDataEnabled on the ConnectivityManager instance by reflection. Any
        // failure, including the method not existing, is printed and ignored, so callers learn the
        // result only from the later connectivity check.
        try {
            ConnectivityManager conn = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            conn.getClass().getMethod("setMobileDataEnabled", boolean.class).invoke(conn, sw);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
