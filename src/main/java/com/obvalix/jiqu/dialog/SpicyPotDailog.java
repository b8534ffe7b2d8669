/*
 * Shows a tappable image for the spicy pot reward. A tap plays Myanimation once, and when it ends
 * the dialog opens SpicyPotItemDialog with the stored money and coin, then dismisses itself. The
 * values passed to the constructor are only handed on and are not shown here.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Myanimation;

public class SpicyPotDailog extends ViewBaseDialog {
    @Override
    void Init() {
        setIsopen(2);
        openimg = (ImageView) mView.findViewById(R.id.openimg);
        openimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenAnim();
            }
        });
    }

    @Override
    int Layout() {
        return R.layout.spicypot_dialog_layout;
    }

    /**
     * With this constructor coin and money stay null, and null is what gets forwarded to the next
     * dialog.
     */
    public SpicyPotDailog() {
    }

    @SuppressLint("ValidFragment")
    public SpicyPotDailog(String coin, String money) {
        this.coin = coin;
        this.money = money;
    }

    String coin, money;
    ImageView openimg;

    public void OpenAnim() {
        Myanimation myanimation = new Myanimation();
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires a single time per
        // tap.
        myanimation.setRepeatCount(0);
        openimg.startAnimation(myanimation);
        myanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // SpicyPotItemDialog takes money before coin, which is why the order is swapped
                // here. The next dialog is shown through this fragment's manager before this one
                // dismisses.
                new SpicyPotItemDialog( money,coin).show(getFragmentManager(), "SpicyPotItemnext");
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
