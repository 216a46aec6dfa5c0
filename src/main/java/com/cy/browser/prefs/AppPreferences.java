/*
 * Wraps the app's private SharedPreferences file named config in a lazily created singleton. It
 * offers typed getters and setters for run counters, setting and rating states, search URLs and a
 * few strings. Every write uses commit, so the write is synchronous and the next read sees the new
 * value. The constructor opens the file through BrowserApplication; methods that take a Context
 * also call initPrefs, which opens it from that context only if prefs is still null.
 */
package com.cy.browser.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.cy.browser.BrowserApplication;
import com.cy.browser.utils.ServerConfig;

public class AppPreferences {

	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static AppPreferences instance;

	private SharedPreferences prefs;

	private AppPreferences() {
		if (prefs == null) {
			prefs = BrowserApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
		}
	}

	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		return instance;
	}

	/**
	 * Counter kept apart from getRunNumber; resetNewRunNumber sets it back to 1, not 0.
	 */
	public long getNewRunNumber() {
		return prefs.getLong("app_new_run_number_key",0);
	}

	public void incrementNewRunNumber() {
		Editor editor = prefs.edit();
		// Stores the current value plus one; starting from the missing-key default 0, the first
		// call stores 1.
		editor.putLong("app_new_run_number_key",getNewRunNumber() + 1).commit();
	}

	public void resetNewRunNumber() {
		Editor editor = prefs.edit();
		editor.putLong("app_new_run_number_key",1).commit();
	}

	/**
	 * Stays 0 until incrementRunNumber has run; HomeFragment treats 0 and 1 alike as a first run.
	 */
	public long getRunNumber() {
		return prefs.getLong("app_run_number_key", 0);
	}

	public long getDefNumber() {
		return prefs.getLong("app_def_number_key", 0);
	}

	public void incrementRunNumber() {
		Editor editor = prefs.edit();
		editor.putLong("app_run_number_key", this.getRunNumber() + 1L).commit();
	}

	public void incrementDefNumber() {
		Editor editor = prefs.edit();
		editor.putLong("app_def_number_key", this.getDefNumber() + 1L).commit();
	}

	public void setDefNumber(long number) {
		Editor editor = this.prefs.edit();
		editor.putLong("app_def_number_key", number);
		editor.commit();
	}

	public void setSettingNumber(int number) {
		Editor editor = this.prefs.edit();
		editor.putInt("settingnumber_key", number);
		editor.commit();
	}

	public int getSettingNumber() {
		return this.prefs.getInt("settingnumber_key", 0);
	}

	public String getTaobaoLink() {
		return this.prefs.getString("itaobaolink", "");
	}


	/**
	 * Inverts the stored flag; with nothing stored, the default true is inverted, so the first
	 * call stores false.
	 */
	public void togglePushNewGameNews() {
		Editor editor = this.prefs.edit();
		editor.putBoolean("push_new_game_news", !this.prefs.getBoolean("push_new_game_news", true));
		editor.commit();
	}

	public void setMarketCommentState(int state) {
		Editor editor = this.prefs.edit();
		editor.putInt("marketcomment_state", state);
		editor.commit();
	}

	public int getMarketCommentState() {
		return this.prefs.getInt("marketcomment_state", 0);
	}

	public String getValidDomain() {
		// Falls back to the first entry of ServerConfig.fallbackDomains when nothing is stored.
		return this.prefs.getString("validdomain", ServerConfig.fallbackDomains[0]);
	}

	public String getSogouSearchUrl(Context context) {
		this.initPrefs(context);
		return this.prefs.getString("sougousearchurl", "https://wap.sogou.com/web/sl?bid=YOUR_SOGOU_BID&keyword=");
	}

	public void setSogouSearchUrl(Context context, String url) {
		this.initPrefs(context);
		Editor editor = this.prefs.edit();
		editor.putString("sougousearchurl", url);
		editor.commit();
	}

	public String getFilmSearchUrl(Context context) {
		// When bdfilmurl is unset, builds the default by appending a fixed percent-encoded term to
		// the stored or default URL from getBaiduSearchUrl.
		return this.prefs.getString("bdfilmurl", getInstance().getBaiduSearchUrl(context) + "%E7%94%B5%E5%BD%B1");
	}

	public String getBaiduSearchUrl(Context context) {
		this.initPrefs(context);
		return this.prefs.getString("baidusearchurl", "http://m.baidu.com/s?from=YOUR_BAIDU_FROM_ID&word=");
	}

	public void setBaiduSearchUrl(Context context, String url) {
		this.initPrefs(context);
		Editor editor = this.prefs.edit();
		editor.putString("baidusearchurl", url);
		editor.commit();
	}

	/**
	 * Its built-in default is the same URL as getBaiduSearchUrl's, so with nothing stored both
	 * return the same string.
	 */
	public String getDefaultSearchUrl(Context context) {
		this.initPrefs(context);
		return this.prefs.getString("defaultsearchurl", "http://m.baidu.com/s?from=YOUR_BAIDU_FROM_ID&word=");
	}

	public void setDefaultSearchUrl(Context context, String url) {
		this.initPrefs(context);
		Editor editor = this.prefs.edit();
		editor.putString("defaultsearchurl", url);
		editor.commit();
	}

	public boolean hasChangedSearchEngine(Context context) {
		this.initPrefs(context);
		return this.prefs.getBoolean("hasChangeSearchEngine", false);
	}

	public void setHasChangedSearchEngine(Context context, boolean state) {
		this.initPrefs(context);
		Editor editor = this.prefs.edit();
		editor.putBoolean("hasChangeSearchEngine", state);
		editor.commit();
	}

	/**
	 * Fallback for when prefs is still null; both this and the constructor open the config file in
	 * private mode.
	 */
	public void initPrefs(Context context) {
		if (this.prefs == null) {
			this.prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		}
	}

	/**
	 * putString and saveString behave the same: each writes one string under the given key and
	 * commits it.
	 */
	public void putString(String key, String value) {
		SharedPreferences.Editor editor= prefs.edit();
		editor.putString(key,value);
		editor.commit();
	}

	public void saveString(String key, String value) {
		Editor editor = prefs.edit();
		editor.putString(key,value);
		editor.commit();
	}
}
