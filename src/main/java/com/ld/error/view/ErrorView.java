/*
 * Shows a white error panel with a tappable refresh control and a message describing the network
 * state. A host registers an ErrorListener to learn of refresh taps and then calls
 * refreshErrorState. That method reads NetworkUtils flags, picks a message, may open
 * NetSettingDialog, and binds the message tap to one of three actions by code. Only one dialog
 * instance is kept, and a new one is created only when the previous one is not showing.
 */
package com.ld.error.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.app.yiliubagame.NetworkUtils;
import com.ld.app.yiliubagame.R;
import com.ld.app.yiliubagame.view.NetSettingDialog;

/**
 * 错误视图，无网络or网络异常显示
 */
public class ErrorView extends RelativeLayout {

	private TextView errorText;
	private ErrorListener errorListener;
	private NetSettingDialog netSettingDialog;

	public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public ErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ErrorView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化
	 */
	private void init(Context context) {
		setBackgroundColor(Color.WHITE);
		setGravity(Gravity.CENTER_VERTICAL);

		LayoutInflater.from(context).inflate(R.layout.yiliuba_error_view, this);
		View errorRefresh = findViewById(R.id.error_refresh);
		errorText = findViewById(R.id.error_str);

		// 重新刷新一下事件
		errorRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made before a listener is set are ignored.
				if (errorListener != null) {
					errorListener.refresh();
				}
			}
		});
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	public interface ErrorListener {
		void refresh();
	}

	public void setErrorListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setErrorStr(String str) {
		errorText.setText(str);
		errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		// Turns clickability off, so a message set without a later setErrorStrClick does not react
		// to taps.
		errorText.setClickable(false);
	}


	/**
	 * Code 1 opens the network dialog, 2 the mobile data settings and 3 the Wi-Fi settings; any
	 * other value gives the tap no effect. This replaces any earlier listener, so call it after
	 * setErrorStr, which turns clickability off.
	 */
	public void setErrorStrClick(final int type) {
		errorText.setClickable(true);
		errorText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 1) {
					showNetSettingDialog();
				} else if (type == 2) {
					openDataRoamingSettings();
				} else if (type == 3) {
					openWifiSettings();
				}

			}
		});
	}


	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	public void  showNetSettingDialog(){
		// Keeps a single visible dialog: a repeat call while one is showing does nothing.
		if (netSettingDialog != null && netSettingDialog.isShowing()) {

		} else {
			netSettingDialog = new NetSettingDialog(getContext());
			netSettingDialog.show();
		}
	}

	/**
	 * 跳转到移动网络设置页面
	 */
	public void openDataRoamingSettings() {
		Intent intent = new Intent(
				Settings.ACTION_DATA_ROAMING_SETTINGS);
		getContext().startActivity(intent);
	}

	/**
	 * 跳转到wifi设置页面
	 */
	public void openWifiSettings() {
		Intent intent = new Intent(
				Settings.ACTION_WIFI_SETTINGS);
		getContext().startActivity(intent);
	}

	/**
	 * Branches are tried in order. Example: connected is true, Wi-Fi is false, mobile data is off
	 * and the device reports a mobile network, so the third branch shows the mobile-data message,
	 * opens the dialog and binds code 2. When neither connected nor mobile data is reported, code
	 * 1 is bound. The last branch covers connected, not Wi-Fi, with mobile data on, and always
	 * binds code 3.
	 */
	public void refreshErrorState(Context context) {
		boolean wifiConnected = NetworkUtils.isNetworkConnected(context);
		boolean isWifiConnected = NetworkUtils.isWifiConnected(context);
		boolean isMobileConnected = NetworkUtils.isMobileDataEnabled(context);
		boolean isMobileNetWork  = NetworkUtils.isMobileNetwork(context);
		if (!wifiConnected && !isMobileConnected) {
			setErrorStr("网络连接未打开，点此设置");
			showNetSettingDialog();
			setErrorStrClick(1);
		} else if (isWifiConnected) {
			setErrorStr("WiFi网络超时，点此更换热点");
			setErrorStrClick(3);
		}  else if (wifiConnected && !isMobileConnected) {
			if(isMobileNetWork){
				setErrorStr("3G/4G连接未打开，点此设置");
				showNetSettingDialog();
				setErrorStrClick(2);
			}else {
				setErrorStr("网络不给力，请点此重新连接");
				setErrorStrClick(3);
			}

		} else {
			if (isMobileNetWork) {
				setErrorStr("3G/4G网络信号弱，请点此连接WIFI");
			} else {
				setErrorStr("网络不给力，请点此重新连接");
			}
			setErrorStrClick(3);
		}
	}


}
