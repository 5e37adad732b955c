/*
 * Checks getRootFile under Robolectric in three cases. An empty table gives the default. A row
 * written through a separate connection is read back. A missing id returns the default object
 * itself.
 */
package com.telririx.doclib.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    @Test
    public void getRootFileReturnsTheStoredRecordElseTheGivenDefault() {
        Context context = RuntimeEnvironment.getApplication();
        DaoManager daoManager = DaoManager.getInstance(context);
        // This first read opens the database, so the helper creates the empty root_file table
        // here.
        assertNull(daoManager.getRootFile(DaoManager.rootFileID, null));

        SQLiteDatabase db = context.openOrCreateDatabase("xlsxtwo.db", Context.MODE_PRIVATE, null);
        db.execSQL("INSERT INTO root_file (id, base_path) VALUES (?, ?)", new Object[]{DaoManager.rootFileID, "/docs/"});
        db.close();
        assertEquals("/docs/", daoManager.getRootFile(DaoManager.rootFileID, null).getBasePath());
        RootFile fallback = new RootFile(2, "/other/");
        // RootFile does not override equals, so this check passes only because the very same
        // default object is returned.
        assertEquals(fallback, daoManager.getRootFile(2, fallback));
    }
}
