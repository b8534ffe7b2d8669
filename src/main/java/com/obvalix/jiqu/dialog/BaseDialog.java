package com.obvalix.jiqu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the support dialogs in this package: no title and a transparent window. The width is
 * 85% of the screen unless setPrefferedWidth gave another one.
 */
public class BaseDialog extends DialogFragment {

    /**
     * 2 keeps the dialog open when the user touches outside it; any other value lets the touch
     * cancel it.
     */
    int isopen = 1;
    int prefferedWidth = 0;

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public void setPrefferedWidth(int prefferedWidth) {
        this.prefferedWidth = prefferedWidth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isopen != 2);
            int width = prefferedWidth;
            if (width == 0) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                width = (int) (dm.widthPixels * 0.85);
            }
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
