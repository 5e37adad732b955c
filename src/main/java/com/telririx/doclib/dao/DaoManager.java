/*
 * Keeps one DaoManager per application context and reads rows of the root_file table in the SQLite
 * database named after UserContants.ProjectName. Code that reads the static docPath must call
 * getInstance first, because docPath is null until the first instance exists. The database opens
 * only when getRootFile first asks the helper for it, and the helper's onCreate makes the table at
 * that point.
 */
package com.telririx.doclib.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.telririx.doclib.utils.UserContants;

import java.io.File;

/**
 * One per application: the records kept in the app's SQLite database.
 */
public class DaoManager {
    public static final long rootFileID = 1;
    /**
     * The documents folder under external storage, ending with a separator. Set when the
     * instance is made.
     */
    public static String docPath;
    private static DaoManager instance;

    private final Context context;
    private final SQLiteOpenHelper helper;

    private DaoManager(Context context) {
        this.context = context;
        docPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + UserContants.ProjectName + File.separator;
        helper = new SQLiteOpenHelper(context, UserContants.ProjectName + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE root_file (id INTEGER PRIMARY KEY, base_path TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DaoManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The instance is rebuilt when the application context changes, as under Robolectric where
        // each test gets a new application. The contexts are compared by reference, not by equals,
        // so any other application object counts as a change.
        if (instance == null || instance.context != application) {
            instance = new DaoManager(application);
        }
        return instance;
    }

    /**
     * The stored record with this id, else defaultFile.
     */
    public RootFile getRootFile(long id, RootFile defaultFile) {
        // The id is bound as a query argument rather than written into the SQL text.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT base_path FROM root_file WHERE id = ?",
                new String[]{String.valueOf(id)});
        try {
            // The finally block closes the cursor after the result is built, whether a row was
            // found or not, and also when getString throws.
            return cursor.moveToFirst() ? new RootFile(id, cursor.getString(0)) : defaultFile;
        } finally {
            cursor.close();
        }
    }
}
