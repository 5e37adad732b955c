/*
 * Bottom-sheet popup that shows consent text about the service agreement and privacy policy, and
 * reports the user's choice to an OnAgreeListener. initPopupContent looks up the views, wires the
 * two buttons, then builds the text, in that order because each later step uses fields the lookup
 * fills. Two tappable spans in the text call the listener's viewing callbacks. The two buttons
 * call its yes and no callbacks, and only yes closes the popup.
 */
package com.telririx.xlsxtwo.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.telririx.xlsxtwo.R;
import com.telririx.xlsxtwo.listener.OnAgreeListener;

public class AgreementView extends BottomPopupView implements View.OnClickListener {


    public AgreementView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.agreementview;
    }

    private TextView tvAgreeYes, tvAgreeNo;
    private TextView tvContent;
    /**
     * Receives every user action from this popup; button taps do nothing while it is null.
     */
    private OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        assignViews();
        setListener();
        setDatas();
    }

    private void setDatas() {
        SpannableString spannableString = new SpannableString("感谢您使用我们的APP，在您使用本软件过程中，为了向您提供更好文档使用体验，我们会对您的部分个人信息进行收集、使用。请您仔细阅读《服务协议》与《隐私政策》，并确定完全了解我们对您个人信息的处理规则，以及第三方SDK使用目的、方式、范围，我们不会主动向任何第三方共享您的个人信息。如您同意《服务协议》与《隐私政策》，请点击”同意“按钮开始使用，我们会尽全力保护您的个人信息安全。");

        // Offsets 64 to 70 (end exclusive) cover the six characters of the first bracketed
        // service-agreement title, counted from the start of the text. Editing any text before or
        // inside it shifts the title, so both span pairs must be recounted. Only this first
        // mention is linked, not the later repeat.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onAgreeListener.onSeeAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 64, 70, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The same 64 to 70 range also gets a fixed blue foreground, so both spans must move
        // together.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008cff")),64, 70, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onAgreeListener.onSeePolicies();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 71, 77, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The second pair covers 71 to 77, the privacy-policy title that comes right after the
        // one-character joiner at index 70.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008cff")),71, 77, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Appends rather than replaces, so any text the layout already holds stays in front of the
        // consent text.
        tvContent.append(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setListener() {
        tvAgreeYes.setOnClickListener(this);
        tvAgreeNo.setOnClickListener(this);
    }

    private void assignViews() {
        tvAgreeYes = this.findViewById(R.id.tvAgreeYes);
        tvAgreeNo = this.findViewById(R.id.tvAgreeNo);
        tvContent = findViewById(R.id.tvContent);
    }


    @Override
    public void onClick(View v) {
        // With no listener, both buttons do nothing and the popup stays open.
        if (onAgreeListener == null) return;
        switch (v.getId()) {
            case R.id.tvAgreeNo:
                // Declining only notifies the listener; the popup stays up, and closing it is left
                // to the listener.
                onAgreeListener.onAgreeNo();
                break;
            case R.id.tvAgreeYes:
                onAgreeListener.onAgreeYes();
                dismiss();
                break;
        }
    }
}
