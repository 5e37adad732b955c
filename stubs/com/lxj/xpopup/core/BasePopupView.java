// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this project calls, as plain Android views with no animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed layer over the whole Activity window, holding the popup's content.
 */
public class BasePopupView extends FrameLayout {
    private boolean contentInitialized;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
    }

    /**
     * The layout inflated as the content on the first show; 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called once, on the first show, after the content layout is inflated.
     */
    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (!contentInitialized) {
            contentInitialized = true;
            if (getImplLayoutId() != 0) {
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, getContentGravity()));
            }
            initPopupContent();
        }
        if (getParent() == null) {
            ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
