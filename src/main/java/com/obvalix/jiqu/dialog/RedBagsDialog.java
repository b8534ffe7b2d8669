/*
 * Shows a fixed red-bag prompt as a borderless dialog fragment that is 85% of the screen width
 * wide. onCreateDialog removes the title and background, onCreateView inflates the layout and
 * wires two image buttons, and onStart sizes the window once the dialog exists. Tapping the open
 * image starts RedBagsActivity and closes the dialog, while the close image only closes it. show
 * will not add a second copy under a tag that is already in use.
 */
package com.obvalix.jiqu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.obvalix.jiqu.Activity.RedBagsActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

public class RedBagsDialog extends DialogFragment {
    private ImageView iv_close;
    private View mView;
    private ImageView iv_open_red_bag;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_red_bags_layout, container, false);
        StatusBarUtil.darkMode(getActivity());
        initView(mView);
        return mView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the window are ignored, so the dialog can only end through one of the
        // two images or the back key.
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
            // Width is a fraction of the display width and height follows content; on a
            // 1080-pixel-wide screen (int)(1080 * 0.85) gives 918 pixels.
            int width = (int) (dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private void initView(View view) {
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_open_red_bag = (ImageView) view.findViewById(R.id.iv_open_red_bag);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击红包开启
        iv_open_red_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started before dismiss() runs, so getActivity() is still
                // attached when the launch happens.
                Apputils.StartoneActvity(getActivity(), RedBagsActivity.class, "");
                dismiss();
            }
        });


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        // If a fragment is already added under this tag the call does nothing, so repeated taps do
        // not stack dialogs.
        if (fragment == null || !fragment.isAdded()) {
            super.show(manager, tag);
        }
    }
}
