// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: the confirm
// popup that XPopup.Builder.asConfirm gives, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content and a confirm button that calls the listener and dismisses the popup.
 */
public class ConfirmPopupView extends BasePopupView {
    private final String title, content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, String title, String content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void initPopupContent() {
        // XPopup's own confirm popup also has a cancel button; this stub builds only the title,
        // the content and a confirm button, in code.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 48, 48, 48);
        addTextView(box, title);
        addTextView(box, content);
        TextView confirm = addTextView(box, "确定");
        confirm.setTextColor(Color.parseColor("#008cff"));
        confirm.setGravity(Gravity.END);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            }
        });
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView addTextView(LinearLayout box, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(0, 16, 0, 16);
        box.addView(textView);
        return textView;
    }
}
