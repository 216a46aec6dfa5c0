/*
 * Dialog that lets the user switch Wi-Fi and, on devices NetworkUtils reports as mobile, mobile
 * data, then closes once a change takes effect. onCreate wires both switches, sets their initial
 * state and images from the current system state, and then registers a WifiStateReceiver. dismiss
 * always unregisters it and nulls the field, which the delayed checks use to tell that the dialog
 * is already closed. The userChanged flag, set only by a switch callback, keeps broadcasts from
 * closing the dialog before the user has acted.
 */
package com.ld.app.yiliubagame.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import java.lang.reflect.Method;

import com.ld.app.yiliubagame.NetworkUtils;
import com.ld.app.yiliubagame.R;
import com.ld.app.yiliubagame.ResourceUtils;
import com.ld.error.view.SwitchView;

public class NetSettingDialog extends Dialog {
	private Context context;
	private WifiManager wifiManager;
	private ImageView wifiImage;
	private AnimationDrawable animationDrawable;
	private SwitchView wifiSwitch;
	private WifiStateReceiver wifiStateReceiver;
	/**
	 * Stays false until a switch callback fires. The receiver ignores every broadcast while it is
	 * false, including the sticky Wi-Fi state broadcast delivered at registration.
	 */
	private boolean userChanged = false;

	private SwitchView dataSwitch;
	private ImageView dataImage;
	public NetSettingDialog(Context context) {
		super(context, ResourceUtils.getStyleId(context,"dialog"));
		this.context = context;
	}


	/**
	 * Called last in onCreate; the receiver runs on the main thread and may dismiss the dialog.
	 */
	private void registerReceiver2() {
		wifiStateReceiver = new WifiStateReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		getContext().registerReceiver(wifiStateReceiver, intentFilter);
	}

	/**
	 * 开启或关闭WiFi
	 */
	private void setWifiEnabled(boolean enabled) {
		// Any exception from the Wi-Fi service is printed and swallowed, so the switch image still
		// animates even if Wi-Fi does not change.
		try {
			wifiManager.setWifiEnabled(enabled);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}


	private void unregisterReceiver2() {
		if (wifiStateReceiver != null) {
			getContext().unregisterReceiver(wifiStateReceiver);
			wifiStateReceiver = null;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Unregisters after the dialog closes. The null check makes repeat dismiss calls harmless,
		// for example calls from both the receiver and a delayed check.
		unregisterReceiver2();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yiliuba_net_dialog_view);
		setCanceledOnTouchOutside(false);
		wifiSwitch = findViewById(R.id.error_wifi_switch);
		LineLinearLayout titleLayout = findViewById(R.id.error_dialog_title_layout);
		titleLayout.setDirection(LineLinearLayout.Direction.BOTTOM);
		titleLayout.setLineColor(Color.parseColor("#e6e6e6"));
		wifiImage = findViewById(R.id.error_wifi_img);
		dataImage = findViewById(R.id.error_data_img);

		wifiSwitch.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				userChanged = true;
				if (checked) {
					setWifiEnabled(true);
					wifiImage.setImageResource(R.drawable.wifi_animation);
					// The cast holds only while the drawable resource is an animation list; the
					// field keeps the last animation started.
					animationDrawable  = (AnimationDrawable) wifiImage.getDrawable();
					animationDrawable.start();
				} else {
					setWifiEnabled(false);
					wifiImage.setImageResource(R.drawable.wifi_close_animation);
					animationDrawable  = (AnimationDrawable) wifiImage.getDrawable();
					animationDrawable.start();
				}
			}
		});


		// The mobile-data row is shown only when NetworkUtils reports a mobile network; otherwise
		// dataSwitch stays null.
		if (NetworkUtils.isMobileNetwork(getContext())) {
			findViewById(R.id.error_connection_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.error_line).setVisibility(View.VISIBLE);
			dataSwitch = findViewById(R.id.error_connection_switch);
			if (NetworkUtils.isMobileDataEnabled(context)) {
				dataSwitch.setCheck(true);
				dataImage.setImageResource(R.drawable.data_four);
			} else {
				dataSwitch.setCheck(false);
				dataImage.setImageResource(R.drawable.error_net_move);
			}

			dataSwitch.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(boolean checked) {
					userChanged = true;
					if (checked) {
						dataImage.setImageResource(R.drawable.data_animation);
						AnimationDrawable  animationDrawable = (AnimationDrawable) dataImage.getDrawable();
						animationDrawable.start();
						// API 20 and below switch mobile data in place and check the result 5000
						// ms later. Newer versions send the user to the system mobile data
						// settings and close the dialog at once.
						if (Build.VERSION.SDK_INT <= 20) {
							setMobileDataEnabled(true);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// A null receiver means the dialog was already dismissed, so
									// it is not dismissed again and no toast is shown.
									if (wifiStateReceiver != null && NetworkUtils.isMobileDataEnabled(getContext())) {
										dismiss();
										Toast.makeText(getContext(), "移动网络已开启", Toast.LENGTH_SHORT).show();
									}
								}
							}, 5000);
						} else {
							Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
							getContext().startActivity(intent);
							dismiss();
						}

					} else {
						dataImage.setImageResource(R.drawable.data_close_animation);
						AnimationDrawable  animationDrawable = (AnimationDrawable) dataImage.getDrawable();
						animationDrawable.start();
						if (Build.VERSION.SDK_INT <= 20) {
							setMobileDataEnabled(false);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (wifiStateReceiver != null && !NetworkUtils.isMobileDataEnabled(getContext())) {
										dismiss();
										Toast.makeText(getContext(), "移动网络已关闭", Toast.LENGTH_SHORT).show();
									}
								}
							}, 5000);
						} else {

							Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
							getContext().startActivity(intent);
							dismiss();
						}
					}
				}
			});

			if (NetworkUtils.isMobileDataEnabled(context)) {
				dataSwitch.setCheck(true);
				dataImage.setImageResource(R.drawable.data_four);
			} else {
				dataSwitch.setCheck(false);
				dataImage.setImageResource(R.drawable.error_net_move);
			}
		}

		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager.isWifiEnabled()) {
			wifiSwitch.setCheck(true);
			wifiImage.setImageResource(R.drawable.wifi_four);
		} else {
			wifiImage.setImageResource(R.drawable.error_net_wifi);
			wifiSwitch.setCheck(false);
		}


		findViewById(R.id.error_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		registerReceiver2();
	}

	@Override
	public void show() {
		// Skips the call when the dialog is already visible.
		if (!isShowing()) {
			super.show();
		}
	}

	/**
	 * Looks the method up by name through reflection on the ConnectivityManager's class. If it is
	 * absent or the call fails, the error is printed and nothing changes.
	 */
	public void setMobileDataEnabled(boolean state) {
		try {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			Method setMobileDataEnabled = mConnectivityManager.getClass().getMethod("setMobileDataEnabled", boolean.class);
			setMobileDataEnabled.invoke(mConnectivityManager, state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class WifiStateReceiver extends BroadcastReceiver {
		public WifiStateReceiver() {

		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(!userChanged){
				return;
			}
			String action = intent.getAction();
			// Any available active network closes the dialog. The toast names Wi-Fi or mobile, and
			// an Ethernet network closes it without a toast.
			if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetwork = connectivityManager
						.getActiveNetworkInfo();
				if (activeNetwork != null) {
					if (activeNetwork.isAvailable()) {
						String name = activeNetwork.getTypeName();
						NetSettingDialog.this.dismiss();
						if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
							Toast.makeText(context, "WiFi已开启", Toast.LENGTH_SHORT).show();
						} else if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
						} else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
							Toast.makeText(context, "移动网络已开启", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
				// A missing extra reads as disabled. Only the enabled state acts, with a toast and
				// a dismiss; the transitional and unknown states are ignored.
				int i = intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_DISABLED);
				switch (i) {
					case WifiManager.WIFI_STATE_DISABLING://正在关闭
						break;
					case WifiManager.WIFI_STATE_DISABLED: //关闭
						break;
					case WifiManager.WIFI_STATE_ENABLING://正在开启
						break;
					case WifiManager.WIFI_STATE_ENABLED://开启
						Toast.makeText(context, "WiFi已开启", Toast.LENGTH_SHORT).show();
						NetSettingDialog.this.dismiss();
						break;
					case WifiManager.WIFI_STATE_UNKNOWN:
						break;
				}
			}
		}
	}
}
