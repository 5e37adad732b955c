/*
 * Runs one scenario through FileSelectorActivity against a temporary external-storage tree, with
 * the fileTypes extra set to xlsx only. It checks which entries are listed, opening folders, going
 * back by the back key and by the home menu item, and a folder removed while it is open. It also
 * checks a file too large to pick, and a pick that copies the file under DaoManager.docPath and
 * finishes with its path.
 */
package com.telririx.fileselectorlib.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lxj.xpopup.core.BasePopupView;
import com.telririx.doclib.dao.DaoManager;
import com.telririx.fileselectorlib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileSelectorActivity activity;
    private ListView lvFiles;

    /** Lets the listing thread finish, then runs the main looper past the activity's delays. */
    private void settle() throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> listed() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lvFiles.getAdapter().getCount(); i++) {
            names.add(((File) lvFiles.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private void tap(String name) throws InterruptedException {
        int position = listed().indexOf(name);
        lvFiles.performItemClick(null, position, position);
        settle();
    }

    @Test
    public void listsOpensGoesBackWarnsAndPicks() throws Exception {
        File storage = tmp.newFolder("storage");
        assertTrue(new File(storage, "Sub/Empty").mkdirs());
        assertTrue(new File(storage, ".hidden").mkdir());
        Files.write(new File(storage, "Sub/c.XLSX").toPath(), new byte[]{3});
        Files.write(new File(storage, "notes.txt").toPath(), new byte[]{1});
        byte[] sheet = {1, 2, 3, 4};
        Files.write(new File(storage, "b.xlsx").toPath(), sheet);
        // The file holds 9 × 1024 × 1024 + 1 = 9,437,185 bytes, one byte over 9 MiB; tapping it
        // later must not pick it.
        try (RandomAccessFile big = new RandomAccessFile(new File(storage, "big.xlsx"), "rw")) {
            big.setLength(9 * 1024 * 1024 + 1);
        }
        // The storage is set before the activity is built, so its first listing starts from this
        // tree.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Intent intent = new Intent().putStringArrayListExtra("fileTypes", new ArrayList<>(Arrays.asList("xlsx")));
        activity = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        lvFiles = activity.findViewById(R.id.lvFiles);
        View emptyView = activity.findViewById(R.id.emptyView);
        settle();
        // Folders come first, and neither the hidden folder .hidden nor notes.txt is listed.
        assertEquals(Arrays.asList("Sub", "b.xlsx", "big.xlsx"), listed());

        tap("Sub");
        // c.XLSX is listed, so the type match ignores case, and the empty folder is still shown.
        assertEquals(Arrays.asList("Empty", "c.XLSX"), listed());
        tap("Empty");
        // An empty folder shows the empty view instead of rows.
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // Back twice before the first load finishes goes up one level, and the next back one more.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals(Arrays.asList("Empty", "c.XLSX"), listed());
        // Going back into a folder that has entries hides the empty view again.
        assertEquals(View.GONE, emptyView.getVisibility());
        // The up button, android.R.id.home, goes up one level just as the back key does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertEquals(Arrays.asList("Sub", "b.xlsx", "big.xlsx"), listed());

        // A folder that can no longer be listed shows as empty, and back still goes up from it.
        tap("Sub");
        tap("Empty");
        // File.delete removes only empty folders, so the children are deleted before Sub; the &&
        // chain stops at the first delete that fails.
        assertTrue(new File(storage, "Sub/Empty").delete() && new File(storage, "Sub/c.XLSX").delete() && new File(storage, "Sub").delete());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        assertEquals(Arrays.asList(), listed());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        // Going up once more reaches the storage root, which no longer contains Sub.
        assertEquals(Arrays.asList("b.xlsx", "big.xlsx"), listed());

        tap("big.xlsx");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The rejected pick shows a popup as the top decor view and sets no result.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView);
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());

        // The popup is still shown, but performItemClick acts on the list directly.
        tap("b.xlsx");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String filePath = shadowOf(activity).getResultIntent().getStringExtra("filePath");
        // The picked file is copied into docPath under its own name, byte for byte, and the copy's
        // path is returned.
        assertEquals(DaoManager.docPath + "b.xlsx", filePath);
        assertArrayEquals(sheet, Files.readAllBytes(new File(filePath).toPath()));
        assertTrue(activity.isFinishing());
    }
}
