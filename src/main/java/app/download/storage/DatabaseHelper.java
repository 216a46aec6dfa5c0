package app.download.storage;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.tormetra.publiccode.db.DbHolder;

/**
 * 持有下载数据库的连接；存储位置变化后用 setHelper 换上新的 ProxyInitializer
 */
public class DatabaseHelper extends DbHolder {

    private static DatabaseHelper instance;

    private DatabaseHelper(SQLiteOpenHelper dbHelper) {
        super(dbHelper);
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
}
