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

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;

/**
 * Pop-up image of the Me page (ImgPaee). Uses the framework android.app.DialogFragment, so it is
 * shown with the activity's framework FragmentManager. Tapping the image opens link.
 */
public class MainDialog extends DialogFragment implements View.OnClickListener {
    View mView;
    ImageView main_img;
    TextView main_close;
    String image, link;

    @SuppressLint("ValidFragment")
    public MainDialog(String image, String link) {
        this.image = image;
        this.link = link;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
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
            int width = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_main_img, container, false);
        main_img = mView.findViewById(R.id.main_img);
        main_close = mView.findViewById(R.id.main_close);
        main_img.setOnClickListener(this);
        main_close.setOnClickListener(this);
        GlideUtils.ImgGlide(image, main_img);
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_img:
                Apputils.StartoneActvity(getActivity(), H5Activty.class, link);
                dismiss();
                break;
            case R.id.main_close:
                dismiss();
                break;
        }
    }
}
