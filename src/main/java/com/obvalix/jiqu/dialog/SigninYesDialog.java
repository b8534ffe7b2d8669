/*
 * Shows today's sign-in result from shared static state in PublisUtils. qdday marks how many of
 * the seven days are done, coinlist gives each day's reward, and qdconin is today's amount. Init
 * highlights the labels for days 1 through qdday, sets their icons through Imgs, and builds the
 * large coin figure. Both close controls dismiss the dialog. Every onResume slides the two content
 * views up into place.
 */
package com.obvalix.jiqu.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.PublisUtils;

public class SigninYesDialog extends ViewBaseDialog {
    @Override
    void Init() {
        setIsopen(2);
        nerongimg = (ImageView) mView.findViewById(R.id.nerongimg);
        bg_linetle = (LinearLayout) mView.findViewById(R.id.bg_linetle);
        qdtext = (TextView) mView.findViewById(R.id.qdtext);
        qdcoin = (TextView) mView.findViewById(R.id.qdcoin);
        qdimg7 = (ImageView) mView.findViewById(R.id.qdimg7);
        qdimg6 = (ImageView) mView.findViewById(R.id.qdimg6);
        qdimg5 = (ImageView) mView.findViewById(R.id.qdimg5);
        qdimg4 = (ImageView) mView.findViewById(R.id.qdimg4);
        qdimg3 = (ImageView) mView.findViewById(R.id.qdimg3);
        qdimg2 = (ImageView) mView.findViewById(R.id.qdimg2);
        qdimg1 = (ImageView) mView.findViewById(R.id.qdimg1);
        qdtx7 = (TextView) mView.findViewById(R.id.qdtx7);
        qdtx6 = (TextView) mView.findViewById(R.id.qdtx6);
        qdtx5 = (TextView) mView.findViewById(R.id.qdtx5);
        qdtx4 = (TextView) mView.findViewById(R.id.qdtx4);
        qdtx3 = (TextView) mView.findViewById(R.id.qdtx3);
        qdtx2 = (TextView) mView.findViewById(R.id.qdtx2);
        qdtx1 = (TextView) mView.findViewById(R.id.qdtx1);
        gohome = (TextView) mView.findViewById(R.id.textView5);
        deles = (ImageView) mView.findViewById(R.id.deles);
        // The header shows the streak count straight from PublisUtils.qdday.
        qdtext.setText("连续签到  第" + PublisUtils.qdday + "天");
        // Colours the labels of days 1 through qdday with the opaque colour #FFFFE645, and each
        // case repeats all earlier days. For example, qdday 3 colours qdtx1, qdtx2 and qdtx3. A
        // value outside 1 to 7 matches no case, so no label changes colour.
        switch (PublisUtils.qdday) {
            case 1:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 2:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 3:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx3.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 4:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx3.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx4.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 5:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx3.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx4.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx5.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 6:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx3.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx4.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx5.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx6.setTextColor(Color.parseColor("#FFFFE645"));
                break;
            case 7:
                qdtx1.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx2.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx3.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx4.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx5.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx6.setTextColor(Color.parseColor("#FFFFE645"));
                qdtx7.setTextColor(Color.parseColor("#FFFFE645"));
                break;
        }
        // Reads indexes 6 down to 0, so coinlist needs at least seven entries or get throws. Each
        // label is "+" followed by String.valueOf of that entry.
        qdtx7.setText("+" + String.valueOf(PublisUtils.coinlist.get(6)));
        qdtx6.setText("+" + String.valueOf(PublisUtils.coinlist.get(5)));
        qdtx5.setText("+" + String.valueOf(PublisUtils.coinlist.get(4)));
        qdtx4.setText("+" + String.valueOf(PublisUtils.coinlist.get(3)));
        qdtx3.setText("+" + String.valueOf(PublisUtils.coinlist.get(2)));
        qdtx2.setText("+" + String.valueOf(PublisUtils.coinlist.get(1)));
        qdtx1.setText("+" + String.valueOf(PublisUtils.coinlist.get(0)));
        // Imgs follows the same qdday rule as the colours above, so labels and icons mark the same
        // days.
        Imgs();
        // Sizes the three parts of "+", amount and suffix at 24, 52 and 14 dip. The length minus 2
        // split relies on the suffix being exactly two characters. For example, qdconin 30 gives
        // "+30金币" with length 5: the spans are 0 to 1 for the sign, 1 to 3 for "30" and 3 to 5 for
        // the suffix.
        SpannableString spannableString = new SpannableString("+" + PublisUtils.qdconin + "金币");
        spannableString.setSpan(new AbsoluteSizeSpan(24, true)
                , 0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(52, true)
                , 1,
                spannableString.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true)
                , spannableString.length() - 2,
                spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        qdcoin.setText(spannableString);
        // The textView5 control and the deles icon both only dismiss; neither starts any other
        // action.
        gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        deles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Sets the home_sign_jindu icon on days 1 through qdday. For example, qdday 5 changes qdimg1
     * to qdimg5. Days after qdday, and all days when qdday is outside 1 to 7, keep whatever image
     * the layout gives them.
     */
    private void Imgs() {
        switch (PublisUtils.qdday) {
            case 1:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 2:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 3:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                qdimg3.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 4:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                qdimg3.setImageResource(R.mipmap.home_sign_jindu);
                qdimg4.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 5:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                qdimg3.setImageResource(R.mipmap.home_sign_jindu);
                qdimg4.setImageResource(R.mipmap.home_sign_jindu);
                qdimg5.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 6:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                qdimg3.setImageResource(R.mipmap.home_sign_jindu);
                qdimg4.setImageResource(R.mipmap.home_sign_jindu);
                qdimg5.setImageResource(R.mipmap.home_sign_jindu);
                qdimg6.setImageResource(R.mipmap.home_sign_jindu);
                break;
            case 7:
                qdimg1.setImageResource(R.mipmap.home_sign_jindu);
                qdimg2.setImageResource(R.mipmap.home_sign_jindu);
                qdimg3.setImageResource(R.mipmap.home_sign_jindu);
                qdimg4.setImageResource(R.mipmap.home_sign_jindu);
                qdimg5.setImageResource(R.mipmap.home_sign_jindu);
                qdimg6.setImageResource(R.mipmap.home_sign_jindu);
                qdimg7.setImageResource(R.mipmap.home_sign_jindu);
                break;

        }
    }

    @Override
    int Layout() {
        // Supplies the layout resource id for the base dialog. Init relies on every view id it
        // looks up being in this layout.
        return R.layout.siginyes_mian_layout;
    }

    LinearLayout bg_linetle;
    ImageView nerongimg;
    TextView qdtext, qdcoin, qdtx7, qdtx6, qdtx5, qdtx4, qdtx3, qdtx2, qdtx1, gohome;
    ImageView deles, qdimg7, qdimg6, qdimg5, qdimg4, qdimg3, qdimg2, qdimg1;

    /**
     * The slide runs on every resume, so it plays again each time the dialog comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobileAnim();
    }

    public void MobileAnim() {
        // These are absolute pixel offsets: the view starts 80 px below its place and moves up to
        // it. The later setDuration(400) replaces the earlier 0, so the slide lasts 400 ms.
        // setFillAfter keeps the final position once it ends.
        TranslateAnimation anim = new TranslateAnimation(0, 0, 80, 0);
        anim.setDuration(0);
        anim.setFillAfter(true);
        anim.setDuration(400);
        nerongimg.startAnimation(anim);
        // The second view gets its own animation instance with the same values, so both slide
        // together.
        TranslateAnimation anim2 = new TranslateAnimation(0, 0, 80, 0);
        anim2.setDuration(0);
        anim2.setFillAfter(true);
        anim2.setDuration(400);
        bg_linetle.startAnimation(anim2);
    }
}
