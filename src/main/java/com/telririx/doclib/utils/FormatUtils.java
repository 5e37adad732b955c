/*
 * Holds one static helper that orders file listings for display; it keeps no state of its own.
 */
package com.telririx.doclib.utils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FormatUtils {

    /**
     * Sorts in place: folders first, then files, each by name ignoring case.
     */
    public static void sortFiles(List<File> files) {
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // In a folder-versus-file pair the folder wins whatever the names, so the folder
                // zoo sorts before the file A.docx.
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
    }
}
