/*
 * Two callbacks given to FolderMoreView through setOnFolderMoreListener in the tests.
 */
package com.telririx.xlsxtwo.listener;

public interface OnFolderMoreListener {
    void onFolderRename();

    void onFolderDelete();
}
