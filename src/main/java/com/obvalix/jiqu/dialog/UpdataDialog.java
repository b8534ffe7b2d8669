/*
 * Prompts for an app update with the given version, description and force flag, and hands both
 * button taps to an OnUpdateDialogBtnClick listener. The window has no title, a transparent
 * background and no dismissal on outside touch, and its width of 85% of the screen is set on each
 * start. The dialog never dismisses itself, so the listener decides what each tap does. The
 * listener must be registered through setOnUpdateBtnClickListener before the user can tap.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvalix.jiqu.Interface.OnUpdateDialogBtnClick;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.StatusBarUtil;

@SuppressLint("ValidFragment")
public class UpdataDialog extends DialogFragment {
    private View mView;
    private final String title;
    private final String desc;
    private final boolean isForceUpdata;
    private TextView tv_title,tv_desc,btn_cancle,btn_down;
    /**
     * Null until setOnUpdateBtnClickListener runs; both click handlers call it without a check.
     */
    private OnUpdateDialogBtnClick listener;

    public UpdataDialog(String title, String desc, boolean isForceUpdata){
        this.title = title;
        this.desc = desc;
        this.isForceUpdata = isForceUpdata;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_update_layout,container,false);
        StatusBarUtil.darkMode(getActivity());
        initView(mView);
        return mView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set on the window, which is why this
        // runs while the dialog is being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //touch cencel
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // On a screen 1080 pixels wide this gives (int)(1080*0.85) = 918 pixels, and the
            // height wraps the content.
            int width = (int) (dm.widthPixels*0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        btn_cancle = (TextView) view.findViewById(R.id.btn_cancle);
        btn_down = (TextView) view.findViewById(R.id.btn_down);

        // A title of "2.3.0" is shown right after the fixed text ending in "v", so the title
        // should carry no leading "v" of its own.
        tv_title.setText("发现新版本v"+title);
        tv_desc.setText(desc);
        // The cancel button is visible only when isForceUpdata is false. A forced update hides it,
        // and only btn_down can be clicked.
        if(!isForceUpdata){
            btn_cancle.setVisibility(View.VISIBLE);
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancleClick();
                }
            });
        }else { //强制更新
            // GONE also removes the button's space from the layout, so btn_down is left alone in
            // the row.
            btn_cancle.setVisibility(View.GONE);
        }

        btn_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClick();
            }
        });
    }

    public void setOnUpdateBtnClickListener(OnUpdateDialogBtnClick listener){
        this.listener = listener;
    }
}
