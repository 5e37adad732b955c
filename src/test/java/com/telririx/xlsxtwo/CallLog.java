/*
 * Implements all five listener interfaces of the views with one recorder, so a single instance can
 * be handed to every view. Each callback appends its method name to the public calls list, in call
 * order. onInput and onSearch also add their text in parentheses, so onSearch with 报表 records
 * onSearch(报表). With print set, each entry is also printed with a two-space indent, matching the
 * examples' output lines.
 */
package com.telririx.xlsxtwo;

import com.telririx.xlsxtwo.listener.OnAgreeListener;
import com.telririx.xlsxtwo.listener.OnDocMoreListener;
import com.telririx.xlsxtwo.listener.OnFolderMoreListener;
import com.telririx.xlsxtwo.listener.OnHeaderListener;
import com.telririx.xlsxtwo.listener.OnSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the views: records each listener callback by name, and prints it if asked.
 */
public class CallLog implements OnAgreeListener, OnDocMoreListener, OnFolderMoreListener, OnHeaderListener, OnSearchListener {
    /**
     * The list is public and kept in call order, so a test can assert on the exact sequence of
     * callbacks.
     */
    public final List<String> calls = new ArrayList<>();
    private final boolean print;

    public CallLog(boolean print) {
        this.print = print;
    }

    private void add(String call) {
        calls.add(call);
        // When print is false, entries are still recorded, just not printed.
        if (print) {
            System.out.println("  callback " + call);
        }
    }

    @Override public void onSeeAgreement() { add("onSeeAgreement"); }
    @Override public void onSeePolicies() { add("onSeePolicies"); }
    @Override public void onAgreeYes() { add("onAgreeYes"); }
    @Override public void onAgreeNo() { add("onAgreeNo"); }
    @Override public void onDocMove() { add("onDocMove"); }
    @Override public void onDocShare() { add("onDocShare"); }
    @Override public void onDocRename() { add("onDocRename"); }
    @Override public void onDocHistory() { add("onDocHistory"); }
    @Override public void onDocDelete() { add("onDocDelete"); }
    @Override public void onDocRecovery() { add("onDocRecovery"); }
    @Override public void onFolderRename() { add("onFolderRename"); }
    @Override public void onFolderDelete() { add("onFolderDelete"); }
    @Override public void onHeaderAvatar() { add("onHeaderAvatar"); }
    @Override public void onHeaderRight() { add("onHeaderRight"); }
    @Override public void onInput(String text) { add("onInput(" + text + ")"); }
    @Override public void onSearch(String text) { add("onSearch(" + text + ")"); }
    @Override public void onBack() { add("onBack"); }
}
