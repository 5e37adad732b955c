/*
 * Callbacks given to SearchView; CallLog appends the text argument to the recorded name.
 */
package com.telririx.xlsxtwo.listener;

public interface OnSearchListener {
    void onInput(String text);

    void onSearch(String text);

    void onBack();
}
