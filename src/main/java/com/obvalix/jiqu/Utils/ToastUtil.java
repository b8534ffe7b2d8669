/*
 * Shows the given text as a short toast on the given context.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void getShortToastByString(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
