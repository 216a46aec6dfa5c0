/*
 * Helpers for files the browser stores or downloads. They build ACTION_VIEW intents per MIME type,
 * delete files and directories recursively, write streams and Base64 data to disk, unzip archives,
 * read APK labels and icons, and format sizes. openFile lowercases the file name, matches it
 * against suffix arrays from resources in a fixed order, and routes it to an intent builder or an
 * in-app activity. Most builders pass the file to IntentUtils.attachFileToIntent, which picks a
 * content or file Uri by API level.
 */
package com.cy.browser.utils;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cy.browser.BrowserActivity;
import com.cy.browser.VideoFullScreenPlayActivity;
import com.tormetra.publiccode.filemanger.ui.activity.ZipRarFileActivity;
import com.tormetra.publiccode.txtredbook.main.TxtSettings;
import com.tormetra.publiccode.txtredbook.ui.HwTxtPlayActivity;
import com.tormetra.publiccode.util.WebUtils;
import com.tc.lib.entity.DownloadEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.adblockplus.libadblockplus.R;

public class FileUtils
{
	static int gigabyte;
	static int megabyte = 0;
	static int kilobyte = 0;
	/**
	 * This sets megabyte to 1 048 576 and gigabyte to 1 073 741 824, which still fits in an int.
	 */
	static 
	{
		megabyte = 1024 * 1024;
		kilobyte = 1024;
		gigabyte = megabyte * kilobyte;
	}
	
	/**
	 * The pattern "#.00" prints 0.5 as ".50" with no leading zero, which is why formatSizeMb
	 * prepends "0" below one megabyte.
	 */
	static DecimalFormat sizeFormat = new DecimalFormat("#.00");
	
	private static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}
	
	public static Intent buildVideoIntent(Context context, File videoFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        // attachFileToIntent sets data and type on the same intent and returns it, asking for read
        // access only (write is false).
        intent = IntentUtils.attachFileToIntent(context, intent, "video/*", videoFile, false);
        return intent;
	}
	
	public static Intent buildAudioIntent(Context context, File videoFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        
        intent = IntentUtils.attachFileToIntent(context, intent, "audio/*", videoFile, false);
        
		return intent;
	}
	
	public static Intent buildImageIntent(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent = IntentUtils.attachFileToIntent(context, intent, "image/*", file, false);
        
		return intent;
	}
	
	public static Intent buildHtmlIntent(File file) {
		Uri uri = Uri.parse(file.toString())
           .buildUpon()
           .encodedAuthority("com.android.htmlfileprovider")
           .scheme("content")
           .encodedPath(file.toString())
           .build();
		Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(uri, "text/html");
        return it;
	}
	
	public static Intent buildAnyIntent(File file) {
		Uri uri = Uri.parse(file.toString())
           .buildUpon()
           .encodedAuthority("com.android.htmlfileprovider")
           .scheme("content")
           .encodedPath(file.toString())
           .build();
		Intent it = new Intent(Intent.ACTION_VIEW);
        it.setDataAndType(uri, "application/*");
        return it;
	}
	
	public static Intent buildExcelIntent(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent = IntentUtils.attachFileToIntent(context, intent, "application/vnd.ms-excel", file, false);
        return intent;
	}
	
	public static Intent buildPackageIntent(Context context, File packageFile) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		
		intent = IntentUtils.attachFileToIntent(context, intent, "application/vnd.android.package-archive", packageFile, false);
		
		return intent;
	}
	
	public static Intent buildWordIntent(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent = IntentUtils.attachFileToIntent(context, intent, "application/msword", file, false);
		return intent;
	}
	
	public static Intent buildPdfIntent(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent = IntentUtils.attachFileToIntent(context, intent, "application/pdf", file, false);
		return intent;
	}
	
	public static Intent buildPptIntent(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent = IntentUtils.attachFileToIntent(context, intent, "application/vnd.ms-powerpoint", file, false);
		return intent;
	}
	
	public static boolean fileExists(String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns false only when the path is null or missing, and true otherwise, because the results
	 * of the individual delete calls are ignored.
	 */
	public static boolean deleteRecursiveByPath(String path)
	{
		if (path == null)
		{
			return false;
		}
		
		File f = new File(path);
		if (!f.exists())
		{
			return false;
		}
		
		if (f.isDirectory())
		{
			File[] children = f.listFiles();
			// listFiles can return null, for example when the directory cannot be read, so the
			// loop condition checks for it.
			for (int i = 0; children != null && i < children.length; i++)
			{
				if (children[i].isDirectory())
				{
					FileUtils.deleteRecursiveByPath(children[i].getAbsolutePath());
				}
				else
				{
					children[i].delete();
				}
			}
		}
		// Removes the file itself or the directory, which is empty by now because File.delete
		// cannot remove a non-empty directory.
		f.delete();
		return true;
	}
	
	// Only directories are deleted; a plain file passed in is left untouched
	public static void deleteRecursive(File fileOrDirectory)
	{
		try
		{
			if (fileOrDirectory != null && fileOrDirectory.exists() && fileOrDirectory.isDirectory())
			{
				for (File child : fileOrDirectory.listFiles())
				{
					if (child.isFile())
					{
						child.delete();
					}
					else if (child.isDirectory())
					{
						FileUtils.deleteRecursive(child);
					}
				}
				// This comes after the children loop because the directory must be empty before it
				// can be deleted.
				fileOrDirectory.delete();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true if something already exists at the path, whether file or directory, or if
	 * mkdirs created it together with its missing parents.
	 */
	public static boolean ensureDirectory(String dir) {
		if (dir == null)
			return false;
		File dirFile = new File(dir);
		if (dirFile.exists())
			return true;
		
		if (dirFile.mkdirs())
			return true;
		return false;
	}
	
	// save stream to local file, replacing any existing one
	public static boolean saveStream(String filePath, InputStream stream) 
	{
		if (filePath == null || filePath.length() < 1) {
			return false;
		}
		
		try {
			File fl = new File(filePath);
			if (fl.exists())
			{
				// Anything already at the path is removed first so that createNewFile below can
				// succeed.
				FileUtils.deleteRecursiveByPath(filePath);
			}
			
			// The parent is the text before the last '/', so /sdcard/dl/a.bin gives /sdcard/dl. A
			// path with no '/' makes substring throw, which is caught and yields false.
			String dirPath = filePath.substring(0, filePath.lastIndexOf("/"));
			if (FileUtils.ensureDirectory(dirPath) == false) {
				return false;
			}

			if (fl.createNewFile() == false)
			{
				return false;
			}

			FileOutputStream fileOutputStream = new FileOutputStream(fl);
			// The finally block closes the output even if a read or write fails; the input stream
			// is not closed here and stays with the caller.
			try {
			byte[] readBuffer = new byte[1024];
			int length = stream.read(readBuffer);
			while (-1 != length) {// read and flush to local file
				fileOutputStream.write(readBuffer, 0, length);
				length = stream.read(readBuffer);
			}
			fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	
	/**
	 * Goes through deleteRecursive, so a plain file at this path is not removed.
	 */
	public static void deletePath(String path)
	{
		File dest = new File(path);
		FileUtils.deleteRecursive(dest);
	}
	
	/**
	 * Entry names are appended directly to path, so path is expected to end with '/'. Without it,
	 * /d/out plus a.txt gives /d/outa.txt, which fails the base check and is skipped. The callback
	 * receives null only after every entry is written; an exception stops extraction and the
	 * callback is not called.
	 */
	public static void unzip(File zFile, String path, UnzipCallback callback) throws Exception {
		File mAppPath = new File(path);
		if (!mAppPath.exists()) {
			mAppPath.mkdirs();
		}
        // The trailing separator stops a sibling such as /d/outX from passing the prefix test for
        // /d/out.
        String basePath = mAppPath.getCanonicalPath() + File.separator;
        ZipFile zipFile = new ZipFile(zFile);
        try {
        for(Enumeration entries = zipFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            String zipEntryName = entry.getName();
            InputStream in = zipFile.getInputStream(entry);
            String outPath = path + zipEntryName;
            // Backslashes become '/' so that the canonical check and the parent split below handle
            // names that use Windows separators.
            outPath = outPath.replaceAll("\\\\", "/");
            // An entry whose canonical target leaves the base directory is skipped; with base
            // /d/out/, the entry ../x resolves to /d/x and is dropped.
            if (!new File(outPath).getCanonicalPath().startsWith(basePath)) {
                in.close();
                continue;
            }

            // 判断路径是否存在,不存在则创建文件路径
            File file = new File(outPath.substring(0, outPath.lastIndexOf('/')));
            if (!file.exists()) {
                file.mkdirs();
            }
            // 判断文件全路径是否为文件夹,如果是上面已经上传,不需要解压
            if (new File(outPath).isDirectory()) {
                in.close();
                continue;
            }
            // 输出文件路径信息
            OutputStream out = new FileOutputStream(outPath);
            try {
            byte[] buf1 = new byte[1024];
            int len;
            // The loop stops at -1, the end of the entry.
            while ((len = in.read(buf1)) > 0) {
                out.write(buf1, 0, len);
            }
            } finally {
                out.close();
            }
            in.close();
        }
        } finally {
            // The archive is closed even when an entry fails.
            zipFile.close();
        }
        
        if (callback != null) {
        	callback.onResult(null);
        }
    }
	
	/**
	 * Categories are tried in the order image, web text, package, audio, video, text, PDF, Word,
	 * Excel, PPT, zip/rar, then browser, and the first suffix match wins. A name that matches
	 * nothing opens through buildAnyIntent. Any exception shows the file_cant_open toast.
	 */
	public static void openFile(Context mContext, File file, DownloadEntity entity) {
		try {
			// The name is lowercased before matching, so only lowercase suffixes in the resource
			// arrays can match.
			String filename = file.getName().toLowerCase();
			if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingImage))) {
				WebUtils.startActivitySafely(mContext, buildImageIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingWebText))) {
				WebUtils.startActivitySafely(mContext, buildHtmlIntent(file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingPackage))) {
				WebUtils.startActivitySafely(mContext, buildPackageIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingAudio))) {
				WebUtils.startActivitySafely(mContext, buildAudioIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingVideo))) {
				//跳转至独立全屏播放放器
				try {
					VideoFullScreenPlayActivity.startFromDownload(mContext,entity,file.getAbsolutePath());
				} catch (Exception e) {
					// If the in-app player throws, the file is handed to an external video app
					// instead.
					WebUtils.startActivitySafely(mContext, buildVideoIntent(mContext, file));
					e.printStackTrace();
				}
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingText))) {
				//跳转至独立文本播放放器
				TxtSettings.setOnlineReading(mContext,false);
				String path = file.getPath();
				if (!TextUtils.isEmpty(path)&& new File(path).exists()){
					HwTxtPlayActivity.startFromFile(mContext,path);
				}else {
					Toast.makeText(mContext,"文件不存在",Toast.LENGTH_SHORT).show();
				}
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingPdf))) {
				WebUtils.startActivitySafely(mContext, buildPdfIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingWord))) {
				WebUtils.startActivitySafely(mContext, buildWordIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingExcel))) {
				WebUtils.startActivitySafely(mContext, buildExcelIntent(mContext, file));
			} else if(endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingPPT))) {
				WebUtils.startActivitySafely(mContext, buildPptIntent(mContext, file));
			} else if (endsWithAny(filename, mContext.getResources().getStringArray(R.array.ZipOrRaRPackage))){
				Intent intent = new Intent(mContext, ZipRarFileActivity.class);
				String truePath = file.getAbsolutePath();
				intent.putExtra("zipRarFilePath",truePath);
				intent.putExtra("zipRarFileName",filename);
				WebUtils.startActivitySafely(mContext, intent);
			} else if (endsWithAny(filename, mContext.getResources().getStringArray(R.array.fileEndingBrowser))) {
				Intent intent = new Intent(mContext, BrowserActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url","file://"+file.getPath());
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				WebUtils.startActivitySafely(mContext, intent);
			} else {
				WebUtils.startActivitySafely(mContext, buildAnyIntent(file));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mContext, mContext.getString(R.string.file_cant_open), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Uses plain String.endsWith and stops at the first suffix that matches; an empty array
	 * returns false.
	 */
	private static boolean endsWithAny(String filename, String[] suffix) {
		for(String temp : suffix) {
			if(filename.endsWith(temp)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Does nothing if the file is missing.
	 */
	public static void deleteFile(String path, String filename)
	{
		File fl = new File(path, filename);
		if (fl.exists())
		{
			fl.delete();
		}
	}
	
	/**
	 * Writes icons/<host>.png in the app-private directory from getDir with mode 0 (MODE_PRIVATE),
	 * replacing any earlier icon. PNG is lossless, so the quality value of 100 has no effect.
	 */
	public static void saveIcon(Context ctx, String host, Bitmap icon)
	{
		File dir = ctx.getDir("icons", 0);
		try
		{
			File favicon = new File(dir, host + ".png");
			favicon.createNewFile();
			FileOutputStream fos = new FileOutputStream(favicon);
			icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * getPackageArchiveInfo leaves the source paths unset for an archive that is not installed, so
	 * they are pointed at the file before loadIcon reads its resources. The method returns null if
	 * the archive cannot be parsed or loading the icon runs out of memory.
	 */
	public static Drawable getApkIcon(Context ctx, String PATH)
	{
		PackageManager pm = ctx.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(PATH, PackageManager.GET_ACTIVITIES);
		if (info != null)
		{
			ApplicationInfo appInfo = info.applicationInfo;
			appInfo.sourceDir = PATH;
			appInfo.publicSourceDir = PATH;
			try
			{
				return appInfo.loadIcon(pm);
			}
			catch (OutOfMemoryError err)
			{
				err.toString();
			}
		}
		
		return null;
	}
	
	/**
	 * Sets the source paths the same way as getApkIcon so that getApplicationLabel can read the
	 * archive; the result is null if the archive cannot be parsed.
	 */
	public static String getApkLabel(Context ctx, String PATH)
	{
		String result = null;
		PackageManager pm = ctx.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(PATH, PackageManager.GET_ACTIVITIES);
		if (info != null)
		{
			ApplicationInfo appInfo = info.applicationInfo;
			appInfo.sourceDir = PATH;
			appInfo.publicSourceDir = PATH;
			result = pm.getApplicationLabel(appInfo).toString();
		}
		
		return result;
	}
	
	/**
	 * Everything up to the first comma is dropped, so "data:image/png;base64,AAAA" becomes "AAAA".
	 * Any decode or write failure returns false.
	 */
	public static boolean decodeBase64ToFile(String base64, String filePath) {
		//判断是否有前缀，就去掉吧
		if(base64.indexOf(",") != -1) {
			base64 = base64.substring(base64.indexOf(",")+1);
		}
		if (base64 == null) {
		    return false;
		}
		CharacterDecoder base64Decoder = new BASE64Decoder();
		
		try {
		    byte[] decodedBytes = base64Decoder.decodeBuffer(base64);

		    for (int i=0; i < decodedBytes.length; i++) {
		        if (decodedBytes[i] < 0 ){
		            decodedBytes[i] += 256;
		        }
		    }
		    OutputStream out = new FileOutputStream(filePath);
		    out.write(decodedBytes);
		    out.flush();
		    out.close();
		    return true;
		} catch (Exception ex) {
			return false;
		}
	}
	
	public static void installApk(Context context, File file) {
		if(!file.exists()) return;
		
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
        	intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        	Uri apkUri2 = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        	intent.setDataAndType(apkUri2, "application/vnd.android.package-archive");
        	
        } else {
        	intent.setDataAndType(Uri.parse("file://" + file.toString()),
        			"application/vnd.android.package-archive");
        }
        
        WebUtils.startActivitySafely(context, intent);
	}
	
	/**
	 * For example, 524 288 bytes gives 0.5 and prints "0.50M", and 1 572 864 bytes gives "1.50M".
	 */
	public static String formatSizeMb(long size) {
		double result = size + 0.0;
		result = result / FileUtils.megabyte;
		if(result < 1) {
			String str = sizeFormat.format(result);
			return "0" + str + "M";
		}
			
		return sizeFormat.format(result)+"M";
	}
}
