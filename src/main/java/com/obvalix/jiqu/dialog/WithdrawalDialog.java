/*
 * Shows the text passed to the constructor, with a close control and a button that starts
 * MainActivity with "1". The dialog is a framework DialogFragment with no title, a transparent
 * background and no dismissal on outside touch. Its width of 80% of the screen is set on each
 * start.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

public class WithdrawalDialog extends DialogFragment implements View.OnClickListener {

    View mView;
    ImageView dele;
    TextView gohome,texts;
    /**
     * Null after the no-argument constructor, in which case contex+"" displays the text "null".
     */
    String contex;
    public WithdrawalDialog() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.deleds:
                dismiss();
                break;
            case R.id.gohome:
                // The dialog is not dismissed on this path; only the close control dismisses it.
                Apputils.StartoneActvity(getActivity(), MainActivity.class,"1");
                break;
        }

    }

    @SuppressLint("ValidFragment")
    public WithdrawalDialog(String contex) {
        this.contex=contex;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the content is set, as window features require.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //是否可以取消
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
            // A screen 1080 pixels wide gives (int)(1080*0.8) = 864 pixels.
            int width = (int) (dm.widthPixels*0.8);

            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain deleds, gohome and texts, which initView looks up and uses
        // without null checks.
        mView=inflater.inflate(R.layout.dialog_yongwang,container,false);
        StatusBarUtil.darkMode(getActivity());
        initView();
        return mView;
    }

    public void initView() {
        dele = mView.findViewById(R.id.deleds);
        gohome =mView. findViewById(R.id.gohome);
        texts =mView. findViewById(R.id.texts);
        dele.setOnClickListener(this);
        gohome.setOnClickListener(this);
        texts.setText(contex+"");

    }


}
