package com.cy.browser.database;

import android.content.Context;

/** The browser database opened as the app's start opens it: DatabaseHelper at the storage root, held by DatabaseManager. */
public final class TestBrowserDatabase {
    private TestBrowserDatabase() {
    }

    public static BrowserDao open(Context context) {
        DatabaseHelper.initDbPath(context);
        DatabaseManager.init(new DatabaseHelper(context));
        return new BrowserDao(DatabaseManager.getInstance().getDatabase(), context);
    }
}
