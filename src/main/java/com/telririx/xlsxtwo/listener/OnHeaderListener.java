/*
 * Two callbacks given to HeaderView through setOnHeaderListener, as ViewsExample does.
 */
package com.telririx.xlsxtwo.listener;

public interface OnHeaderListener {
    void onHeaderAvatar();

    void onHeaderRight();
}
