/*
 * Shows a sign-in result dialog with a title, a coin text and an optional ad image, plays a sound
 * when its view is created, and reports the confirm button through a listener. The four strings
 * and the width factor degree come from a constructor. They are saved in onSaveInstanceState and
 * read back in onCreate, so initView sees them again after recreation. onStart sizes the window
 * from degree: exactly 1.0 fills the screen, and any other value sets that fraction of the screen
 * width. The listener is not saved, so after recreation it is null until setOnConfirmBtnClick is
 * called again.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.StatusBarUtil;

/**
 * 签到成功Dialog
 */
@SuppressLint("ValidFragment")
public class SignedSuccessDialog extends DialogFragment {
    /**
     * Fraction of screen width used for the window; the value 1.0 switches to full-screen width
     * and height.
     */
    double degree = 0.85;

    /**
     * The no-argument constructor is used when the dialog is re-created; the four strings are then
     * restored from the saved state.
     */
    public SignedSuccessDialog() {
    }

    public SignedSuccessDialog(String title, String coins, String imageUrl, String adUrl) {
        this.title = title;
        this.coins = coins;
        this.imageUrl = imageUrl;
        this.adUrl = adUrl;
    }

    /**
     * Same as the four-argument form, but it also replaces the default width fraction.
     */
    public SignedSuccessDialog(String title, String coins, String imageUrl, String adUrl, double degree) {
        this.title = title;
        this.coins = coins;
        this.imageUrl = imageUrl;
        this.adUrl = adUrl;
        this.degree = degree;
    }

    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_coins;
    private TextView btn_ok;
    private View mView;
    private ImageView iv_ad;
    private String title;
    private String coins;
    private String imageUrl;
    private String adUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            coins = savedInstanceState.getString("coins");
            imageUrl = savedInstanceState.getString("imageUrl");
            adUrl = savedInstanceState.getString("adUrl");
            // The current value is passed as the default, so a bundle without this key keeps 0.85
            // or the value from the constructor.
            degree = savedInstanceState.getDouble("degree", degree);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("coins", coins);
        outState.putString("imageUrl", imageUrl);
        outState.putString("adUrl", adUrl);
        outState.putDouble("degree", degree);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_hongbao_shape, container, false);
        initView(mView);
        initListener();
        StatusBarUtil.darkMode(getActivity());
        StartVoice();
        return mView;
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

    //播放音乐
    public void StartVoice() {
        try {
            //调用资源文件（raw文件夹）创建一个MediaPlayer对象
            MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.voiceclose);
            //开始播放
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each player is released only when its playback ends, and a new one is
                    // created every time the view is created.
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The test compares doubles exactly. degree 0.9 on a 1080-pixel screen takes the else
            // branch and gives a window 972 pixels wide with content height.
            if (degree == 1.0 || degree == 1d) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                int width = (int) (dm.widthPixels * degree);
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Fills the title and coin texts from the fields. The ad image is hidden when imageUrl is null
     * or empty, since TextUtils.isEmpty is true for both; otherwise GlideUtils loads it with the
     * value 12.
     */
    private void initView(View view) {
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_coins = (TextView) view.findViewById(R.id.coins);
        btn_ok = (TextView) view.findViewById(R.id.btn_ok);
        iv_ad = (ImageView) view.findViewById(R.id.iv_ad);
        //设置签到的标题
        tv_title.setText(title);
        //设置签到的积分
        tv_coins.setText(coins);
        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adUrl is passed on as stored, after any restore from saved state in onCreate.
                Apputils.StartoneActvity(getActivity(), WebActivity.class, adUrl, "");
            }
        });
        //设置广告图片
        if (!TextUtils.isEmpty(imageUrl) && !"".equals(imageUrl))
            GlideUtils.ImgGlide(imageUrl, iv_ad, 12);
        else
            iv_ad.setVisibility(View.GONE);
    }


    private void initListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), and the dialog closes whether or not a
                // listener was set.
                if (listener != null) {
                    listener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Kept only in memory and never written to the saved state.
     */
    private OnDialogConfirmBtnClickListener listener;

    public void setOnConfirmBtnClick(OnDialogConfirmBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogConfirmBtnClickListener {
        void onConfirmClick();
    }

}
