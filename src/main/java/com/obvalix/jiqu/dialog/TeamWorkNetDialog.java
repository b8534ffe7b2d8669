/*
 * Shows a full-width ad image with a close button. The image URL is set through setAdImg and
 * loaded with GlideUtils on each onResume, so it must be set before the dialog resumes. Otherwise
 * the empty default is used. Touches outside the dialog do not close it; only the close icon does,
 * by cancelling it.
 */
package com.obvalix.jiqu.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.GlideUtils;

public class TeamWorkNetDialog extends BaseDialog implements View.OnClickListener{

    private ImageView im_close,im_ad;
    private String img_url = "";

    public TeamWorkNetDialog() {
        // The width preference and style are set in the constructor, before the base dialog
        // creates its window.
        setPrefferedWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setStyle(0, 0);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_team_net_work, container);
        im_close = view.findViewById(R.id.im_close);
        im_ad = view.findViewById(R.id.im_ad);
        im_close.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning off outside-touch cancel leaves the close icon as the only control in this
        // layout that closes the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        GlideUtils.FanImgFlide(img_url,im_ad);
    }

    @Override
    public void onClick(View v) {
        // Only im_close has this listener, so any click here means close. cancel also fires the
        // dialog's cancel callback, unlike dismiss.
        getDialog().cancel();
    }
    
    public void setAdImg(String img_url){
        this.img_url = img_url;
    }
}
