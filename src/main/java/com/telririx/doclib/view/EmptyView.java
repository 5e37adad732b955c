package com.telririx.doclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows a message where a list has nothing to show.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setEmptyTxt(String emptyTxt) {
        setText(emptyTxt);
    }
}
