// Stand-in for the longtu base library (com.longtu.base.util), which no registry here serves:
// only the members this project calls.
package com.longtu.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    public static boolean isFolderExist(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * Creates the folder of the path and every missing parent; a trailing separator is allowed.
     */
    public static boolean makeFolders(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Copies the bytes of one file to another, replacing it. False when the copy failed.
     */
    public static boolean copyFile(String sourcePath, String destPath) {
        try {
            Files.copy(new File(sourcePath).toPath(), new File(destPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
