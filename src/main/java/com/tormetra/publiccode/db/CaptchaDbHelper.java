/*
 * Builds the SQLiteOpenHelper for captcha.db, picking a folder on external storage and creating it
 * first, and defines the five tables AdBlockDao uses. openInstance picks the path from its flag
 * and replaces the shared instance on every call. getInstance builds an instance only when none
 * exists yet. When external storage is not mounted, neither method builds a path and the helper
 * uses the current dbName, which starts as the bare name captcha.db and is then resolved by
 * SQLiteOpenHelper in the app's database directory.
 */
package com.tormetra.publiccode.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.tormetra.publiccode.util.WebUtils;
import com.tormetra.publiccode.util.AppConfig;

import java.io.File;

public class CaptchaDbHelper extends SQLiteOpenHelper {

    private static CaptchaDbHelper instance = null;

    /**
     * Static and rewritten into a full path by the factory methods. openInstance resets it before
     * adding the prefix, while getInstance prefixes whatever value it holds.
     */
    private static String dbName = "captcha.db";

    public CaptchaDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static CaptchaDbHelper openInstance(Context context, boolean isPirivate) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dbName = "captcha.db";
            String fileName;
            // A true flag places the file on shared external storage under the package name. The
            // Downloads variant is used when WebUtils.hasStorageMarker returns true, and the
            // storage root otherwise.
            if (isPirivate) {
                if (WebUtils.hasStorageMarker(context)) {
                    fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + AppConfig.folderName + File.separator + context.getPackageName() + File.separator + ".Db" + File.separator;
                } else {
                    fileName = Environment.getExternalStorageDirectory() + File.separator + AppConfig.folderName + File.separator + context.getPackageName() + File.separator + ".Db" + File.separator;
                }
            } else {
                // Here "packagename" is a literal folder name inside the app-specific external
                // files directory, not the app's package name.
                fileName = context.getExternalFilesDir("") + File.separator + AppConfig.folderName + File.separator + "packagename" + File.separator + ".Db" + File.separator;
            }
            dbName = fileName + dbName;
            File file = new File(fileName);
            // The folder must exist before SQLite can create the database file inside it.
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // Version 2 means onCreate runs for a new file and onUpgrade runs for an existing file
        // with a lower version.
        instance = new CaptchaDbHelper(context, dbName, null, 2);
        return instance;
    }

    /**
     * Once an instance exists, this returns it as is and ignores the context, so a helper created
     * by openInstance is kept.
     */
    public static CaptchaDbHelper getInstance(Context context) {
        if (instance == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String fileName = Environment.getExternalStorageDirectory() + File.separator + AppConfig.folderName + File.separator + context.getPackageName() + File.separator + ".Db" + File.separator;
                dbName = fileName + dbName;
                File file = new File(fileName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            instance = new CaptchaDbHelper(context, dbName, null, 2);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // captcha and uncompleteverfy get an auto-assigned id. abpurl and abpcss have no key, so
        // keeping their rows unique depends on the has-checks in AdBlockDao.
        String sql = "CREATE TABLE IF NOT EXISTS captcha (id INTEGER PRIMARY KEY, validatetype int default 0 ,timestamp long default 0)";
        sqLiteDatabase.execSQL(sql);
        String sql2 = "CREATE TABLE IF NOT EXISTS uncompleteverfy (id INTEGER PRIMARY KEY, validatetype int default 0,checktime int default 0,checkcount int default 0)";
        sqLiteDatabase.execSQL(sql2);
        //abp
        String abpPage = "CREATE TABLE IF NOT EXISTS abppage (pageurl text PRIMARY KEY)";
        sqLiteDatabase.execSQL(abpPage);
        String abpUrl = "CREATE TABLE IF NOT EXISTS abpurl (pageurl text, md5 text, hitcount int, blockurl text)";
        sqLiteDatabase.execSQL(abpUrl);
        String abpCss = "CREATE TABLE IF NOT EXISTS abpcss (pageurl text, css text, hitcount int)";
        sqLiteDatabase.execSQL(abpCss);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates only the three abp tables, with IF NOT EXISTS, so existing captcha and
        // uncompleteverfy data are kept and running it again changes nothing.
        String abpPage = "CREATE TABLE IF NOT EXISTS abppage (pageurl text PRIMARY KEY)";
        db.execSQL(abpPage);
        String abpUrl = "CREATE TABLE IF NOT EXISTS abpurl (pageurl text, md5 text, hitcount int, blockurl text)";
        db.execSQL(abpUrl);
        String abpCss = "CREATE TABLE IF NOT EXISTS abpcss (pageurl text, css text, hitcount int)";
        db.execSQL(abpCss);
    }
}
