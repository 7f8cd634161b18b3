/*
 * Process-wide SQLiteOpenHelper singleton for the file app_database at schema version 1. The
 * synchronized factory builds it once from the application context, so passing an Activity does
 * not keep that Activity alive.
 */
package com.rennoVex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database; it holds no table yet.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase INSTANCE;

    private AppDatabase(Context context) {
        super(context.getApplicationContext(), "app_database", null, 1);
    }

    public static synchronized AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppDatabase(context);
        }
        return INSTANCE;
    }

    /**
     * Empty, so creating the database makes no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
