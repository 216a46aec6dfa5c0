/*
 * Loads and caches the text resources the browser needs: a domain-to-code filter map and several
 * script and text files. Each resource is read from a copy in the app's files directory if one
 * exists, and otherwise from the bundled assets. A single shared instance comes from getInstance
 * or getInstanceWithReload. A reload builds a new instance and loads every resource in its
 * constructor; otherwise each field fills on its first get. Read failures are printed and leave
 * the field null, so a later call tries again.
 */
package com.cy.browser.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tormetra.publiccode.util.WebUtils;

public class BrowserConfig {
	private static BrowserConfig instance;
	/**
	 * This is static, so every getter reads through the Context passed to the most recent
	 * constructor call.
	 */
	private static Context appContext;
	private HashMap<String, String> filterMap;
	private String eScript;
	
	private String zScript;
	private String lScript;
	
	private String abpRules;
	
	private String novletTranscode;
	
	private BrowserConfig(Context context,boolean reload) {
		appContext = context;
		if (reload){
			filterMap = getFilterMap();
			eScript = getEScript();
			novletTranscode = getNovletTranscode();
			
			zScript = getZScript();
			lScript = getLScript();
			
			abpRules = getAbpRules();
			// The static reference is cleared while loading; getInstanceWithReload stores the new
			// object as soon as the constructor returns.
			instance=null;
		}
	}
	
	/**
	 * True before the first creation and after release().
	 */
	public static boolean isReleased(){
		return instance==null;
	}

	/**
	 * A reload always replaces the instance and so discards every cached string; without one, the
	 * existing instance is reused.
	 */
	public static synchronized BrowserConfig getInstanceWithReload(Context context,boolean reload) {
		if (reload || instance == null) {
			instance = new BrowserConfig(context,reload);
		}

		return instance;
	}
	/**
	 * The next getInstance builds a fresh instance with empty caches, but appContext keeps its
	 * last value.
	 */
	public static void release(){
		instance=null;
	}

	public static synchronized BrowserConfig getInstance(Context context) {
		return getInstanceWithReload(context,false);
	}
	
	/**
	 * Parses JSON of the form {"sites":[{"domain":…,"code":…}]} into a map from domain to code;
	 * for duplicate domains the last entry wins.
	 */
	public HashMap<String, String> getFilterMap() {
		if (filterMap == null) {
			HashMap<String, String> map = new HashMap<String, String>();
			InputStream in = null;
			try {
				File crumbs = new File(appContext.getFilesDir() +
						 "/hot/filter.txt");
				
				// A file at files/hot/filter.txt takes precedence over the asset with the same
				// relative path.
				if( crumbs != null && crumbs.exists()==false ) {
					in = appContext.getAssets().open("hot/filter.txt");
				} else {
					in = new FileInputStream(crumbs);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				// Reading 1 KB chunks until read returns -1 collects the whole file whatever its
				// size.
				while ((count = in.read(data)) != -1)
					stream.write(data, 0, count);
				
				stream.close();
				in.close();
				
				// The filter file is decoded as GBK, while the other resources here are decoded as
				// UTF-8.
				String json = new String(stream.toByteArray(), "GBK");
				JSONObject sitesObj = new JSONObject(json);
				JSONArray siteArray = sitesObj.getJSONArray("sites");
				for (int i = 0; i < siteArray.length(); i++) {
					JSONObject siteObj = siteArray.getJSONObject(i);
					String domain = siteObj.getString("domain");
					String urlkeys = siteObj.getString("code");
					map.put(domain, urlkeys);
				}
				filterMap = map;
				
			} catch (Exception e) {
				e.printStackTrace();
				// The cache stays null, so the next call retries; the caller gets the entries
				// added before the error.
				return map;
			}
		}
		
		return filterMap;
	}
	/**
	 * Reads files/home/z.js, or the asset home/z.js if that file is absent, as UTF-8 and caches
	 * it.
	 */
	public String getZScript() {
		if (zScript == null) {
			InputStream in = null;
			try {
				
				File crumbs = new File(appContext.getFilesDir() +
						 "/home/z.js");
				
				if( crumbs != null && crumbs.exists()==false ) {
					appContext.getAssets().toString();
					in = appContext.getAssets().open("home/z.js");
				} else {
					appContext.getFilesDir().toString();
					in = new FileInputStream(crumbs);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				while ((count = in.read(data)) != -1) {
					stream.write(data, 0, count);
				}

				stream.close();
				in.close();
				
				zScript = new String(stream.toByteArray(), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return zScript;
	}
	
	/**
	 * Unlike the other resources, this one is read only from the assets and has no files-directory
	 * copy to take precedence.
	 */
	public String getAbpRules() {
		if (abpRules == null) {
			InputStream in = null;
			try {
				in = appContext.getAssets().open("home/abp");
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				while ((count = in.read(data)) != -1) {
					stream.write(data, 0, count);
				}

				stream.close();
				in.close();
				
				abpRules = new String(stream.toByteArray(), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return abpRules;
	}
	
	/**
	 * Reads files/home/e.js, or the asset home/e.js if that file is absent, as UTF-8 and caches
	 * it.
	 */
	public String getEScript() {
		if (eScript == null) {
			InputStream in = null;
			try {
				File crumbs = new File(appContext.getFilesDir() + "/home/e.js");
				if( crumbs != null && crumbs.exists()==false ) {
					in = appContext.getAssets().open("home/e.js");
				} else {
					in = new FileInputStream(crumbs);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				while ((count = in.read(data)) != -1) {
					stream.write(data, 0, count);
				}

				stream.close();
				in.close();
				
				eScript = new String(stream.toByteArray(), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return eScript;
	}
	
	/**
	 * Reads files/home/l.js, or the asset home/l.js if that file is absent, as UTF-8 and caches
	 * it.
	 */
	public String getLScript() {
		if (lScript == null) {
			InputStream in = null;
			try {
				File crumbs = new File(appContext.getFilesDir() + "/home/l.js");
				if( crumbs != null && crumbs.exists()==false ) {
					in = appContext.getAssets().open("home/l.js");
				} else {
					in = new FileInputStream(crumbs);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				while ((count = in.read(data)) != -1) {
					stream.write(data, 0, count);
				}

				stream.close();
				in.close();
				
				lScript = new String(stream.toByteArray(), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return lScript;
	}
	
	/**
	 * The raw UTF-8 text is passed through WebUtils.decodeChannelKey, and the result is what gets
	 * cached and returned.
	 */
	public String getNovletTranscode(){
		if( novletTranscode == null ) {
			InputStream in = null;
			try {

				File crumbs = new File(appContext.getFilesDir() +
						 "/home/novletranscode");
				
				if( crumbs != null && crumbs.exists()==false ) {
					in = appContext.getAssets().open("home/novletranscode");
				} else {
					in = new FileInputStream(crumbs);
				}
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				int count;
				byte[] data = new byte[1024];
				while ((count = in.read(data)) != -1) {
					stream.write(data, 0, count);
				}

				stream.close();
				in.close();
				
				novletTranscode = new String(stream.toByteArray(), "utf-8");
				novletTranscode=WebUtils.decodeChannelKey(novletTranscode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return novletTranscode;
	}
}
