/*
 * Sorts real temporary files and folders, because sortFiles asks each File whether it is a
 * directory.
 */
package com.telririx.doclib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormatUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sortFilesPutsFoldersFirstThenNamesIgnoringCase() throws Exception {
        List<File> files = new ArrayList<>(Arrays.asList(tmp.newFile("b.xlsx"), tmp.newFolder("zoo"),
                tmp.newFile("A.docx"), tmp.newFolder("Apps")));
        FormatUtils.sortFiles(files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        // The folders Apps and zoo lead. Then A.docx comes before b.xlsx, because a and b are
        // compared ignoring case.
        assertEquals(Arrays.asList("Apps", "zoo", "A.docx", "b.xlsx"), names);
    }
}
