/*
 * Shows a remote image through GlideUtils with a close button; tapping the image starts H5Activty
 * with link through Apputils.StartoneActvity and then dismisses. image and link come from the
 * two-argument constructor and are written to and read back from the saved-instance Bundle, so a
 * dialog rebuilt through the no-argument constructor still has both.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;

/**
 * Pop-up image of the Me page (ImgPaee). Tapping the image opens link.
 */
public class MainDialog extends FrameworkDialog implements View.OnClickListener {
    View mView;
    ImageView main_img;
    TextView main_close;
    String image, link;

    public MainDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, when the constructor has already set both fields;
        // only a re-created dialog reads them back.
        if (savedInstanceState != null) {
            image = savedInstanceState.getString("image");
            link = savedInstanceState.getString("link");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image", image);
        outState.putString("link", link);
    }

    @SuppressLint("ValidFragment")
    public MainDialog(String image, String link) {
        this.image = image;
        this.link = link;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_main_img, container, false);
        main_img = mView.findViewById(R.id.main_img);
        main_close = mView.findViewById(R.id.main_close);
        main_img.setOnClickListener(this);
        main_close.setOnClickListener(this);
        // Runs after onCreate, so a restored image value is already in place when the load starts.
        GlideUtils.ImgGlide(image, main_img);
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_img:
                // The activity is started before dismiss, while getActivity is still attached.
                Apputils.StartoneActvity(getActivity(), H5Activty.class, link);
                dismiss();
                break;
            case R.id.main_close:
                dismiss();
                break;
        }
    }
}
