/*
 * Six callbacks given to the doc popup views; CallLog records each by name.
 */
package com.telririx.xlsxtwo.listener;

public interface OnDocMoreListener {
    void onDocMove();

    void onDocShare();

    void onDocRename();

    void onDocHistory();

    void onDocDelete();

    void onDocRecovery();
}
