/*
 * Reports whether the active network is Wi-Fi, using the ConnectivityManager from the Context
 * given at construction; it returns false when no network is active.
 */
package com.cy.browser.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
	private Context context;
	
	public NetworkChecker(Context ctx) {
		context = ctx;
	}
	
	private ConnectivityManager getConnectivityManager() {
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null)
		{
			return null;
		}
		return manager;
	}
	
	public boolean isWifi()
	{
		NetworkInfo info = getConnectivityManager().getActiveNetworkInfo();
		return info != null ? (info.getType() == ConnectivityManager.TYPE_WIFI) : false;
	}
}
