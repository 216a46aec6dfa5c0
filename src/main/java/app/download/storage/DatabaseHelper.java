package app.download.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 持有下载数据库的连接；存储位置变化后用 setHelper 换上新的 ProxyInitializer
 */
public class DatabaseHelper {

    private static DatabaseHelper instance;

    private final SQLiteOpenHelper dbHelper;

    private SQLiteDatabase database;

    private DatabaseHelper(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(new ProxyInitializer(context));
        }
        return instance;
    }

    public static synchronized void setHelper(SQLiteOpenHelper helper) {
        instance = new DatabaseHelper(helper);
    }

    /**
     * 打开失败时返回 null
     */
    public synchronized SQLiteDatabase getDatabase() {
        try {
            if (database == null || !database.isOpen()) {
                database = dbHelper.getWritableDatabase();
            }
            return database;
        } catch (Exception e) {
            return null;
        }
    }
}
