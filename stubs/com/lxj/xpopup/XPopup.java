// Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
// members this project calls, as plain Android views with no animation.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asConfirm(String title, String content, OnConfirmListener confirmListener) {
            return new ConfirmPopupView(context, title, content, confirmListener);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
