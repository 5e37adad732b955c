package com.telririx.fileselectorlib.bean;

import java.io.File;

/**
 * One entry of the folder stack: the folder, and the first visible row and its top offset
 * saved when leaving it.
 */
public class NavFileBean {
    private File file;
    private int position;
    private int top;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
