// Stand-in for the longtu base library (com.longtu.base.util), which no registry here serves:
// only the members this project calls.
package com.longtu.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
