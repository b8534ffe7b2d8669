/*
 * Provides a small dialog where a host is typed in and becomes the process-wide base URL for
 * HttpUtils. onCreateDialog sets the window to have no title and a transparent background, and to
 * close on outside touches. onStart sizes it to 80% of the screen width. onCreateView inflates the
 * layout, applies StatusBarUtil.darkMode to the host activity and wires the confirm button. The
 * constructor argument is stored but not read anywhere in this class.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

public class TestDialog extends DialogFragment {
    View mView;

    public TestDialog() {
    }

    @SuppressLint("ValidFragment")
    public TestDialog(String contex) {
        this.contex = contex;
    }

    String contex;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // 设置Content前设定
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置触摸对话框意外的地方取消对话框
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can return null, for example when the fragment is not shown as a dialog, so
        // resizing is skipped then.
        if (dialog != null) {
            DisplayMetrics m = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(m);
            // The width is truncated to an int. For example, a 1080 px wide display gives 864 px,
            // and the height wraps the content.
            dialog.getWindow().setLayout((int) (m.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, because the dialog itself attaches it.
        mView = inflater.inflate(R.layout.tested_dialog_layout, container, false);
        StatusBarUtil.darkMode(getActivity());
        initView();
        return mView;
    }

    EditText ed;
    Button vbt;

    public void initView() {
        ed = (EditText) mView.findViewById(R.id.edt);
        vbt = (Button) mView.findViewById(R.id.qd);
        vbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpUtils.Urls = "http://" + ed.getText().toString();
                dismiss();
            }
        });
    }
}
