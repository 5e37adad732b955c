/*
 * Drives FileSelectorActivity by hand from system properties and prints each screen state instead
 * of asserting. The run points Robolectric's external storage at -Dstorage and passes -DfileTypes
 * as the fileTypes string-list extra. It then builds and resumes the activity, applies each
 * comma-separated tap and calls show after each one. show waits for the background listing and for
 * delayed main-looper work. It then prints either the finished result or any popup's texts,
 * followed by the listed entries and the empty view's message.
 */
package com.telririx.fileselectorlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.telririx.fileselectorlib.activity.FileSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts FileSelectorActivity as an app does, with Robolectric as its host, and taps the named
 * entries in turn ("back" presses the back key):
 * mvn -q test -Dtest=FileSelectorExample -Dstorage=DIR -DfileTypes=xlsx,docx -Dtaps=Sub,back,b.xlsx
 */
@RunWith(RobolectricTestRunner.class)
public class FileSelectorExample {
    private FileSelectorActivity activity;
    private ListView lvFiles;

    @Test
    public void run() throws Exception {
        // -Dstorage is required: when it is unset, Paths.get receives null and the run fails here.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")).toAbsolutePath());
        Intent intent = new Intent();
        // Without -DfileTypes the intent carries no fileTypes extra at all.
        if (System.getProperty("fileTypes") != null) {
            intent.putStringArrayListExtra("fileTypes", new ArrayList<>(Arrays.asList(System.getProperty("fileTypes").split(","))));
        }
        activity = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        lvFiles = activity.findViewById(R.id.lvFiles);
        show("start");
        // With no -Dtaps the split yields one empty string. That step clicks nothing but still
        // prints a "tap " heading and the screen.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("back")) {
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (!tap.isEmpty()) {
                List<File> files = listed();
                // Names are matched exactly and case-sensitively against the current listing, and
                // a name that is not listed clicks nothing. The id passed is the position,
                // matching the adapter's ids.
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getName().equals(tap)) {
                        lvFiles.performItemClick(null, i, i);
                    }
                }
            }
            show("tap " + tap);
        }
    }

    /** Waits for the listing thread and the screen's delays, then prints what the screen shows. */
    private void show(String step) throws InterruptedException {
        // The sleep gives the listing thread time to finish. Idling the main looper for one second
        // then runs posted work, including delayed tasks, up to that point.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println(step + ":");
        if (activity.isFinishing()) {
            int code = shadowOf(activity).getResultCode();
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("  finished, result " + (code == Activity.RESULT_OK ? "RESULT_OK" : code)
                    + (result == null ? "" : ", filePath " + result.getStringExtra("filePath")));
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The last child of the decor view is taken as the topmost view, which is where a shown
        // popup sits.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        // The popup is dismissed after its texts are printed, so it does not cover the list at the
        // next step.
        if (top instanceof BasePopupView) {
            List<String> texts = new ArrayList<>();
            collectTexts(top, texts);
            System.out.println("  popup " + texts);
            ((BasePopupView) top).dismiss();
        }
        // Folders are printed with a trailing slash.
        for (File file : listed()) {
            System.out.println("  " + file.getName() + (file.isDirectory() ? "/" : ""));
        }
        TextView emptyView = activity.findViewById(R.id.emptyView);
        if (emptyView.getVisibility() == View.VISIBLE) {
            System.out.println("  (empty view) " + emptyView.getText());
        }
    }

    private List<File> listed() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < lvFiles.getAdapter().getCount(); i++) {
            files.add((File) lvFiles.getAdapter().getItem(i));
        }
        return files;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Buttons and edit fields are TextViews too, so their labels are collected. The descent
        // stops at a TextView.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
