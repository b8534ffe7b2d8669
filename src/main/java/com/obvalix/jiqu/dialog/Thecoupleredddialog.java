/*
 * A dialog whose two open targets, openhb and openimg, branch on PublisUtils.UserType. For "2"
 * they post to getRedBagsCount and, once the reply arrives, open a MoneyDialog with the returned
 * count and close this one. For any other type they start WeixingActivity with "1" and close at
 * once. The close button notifies the host HomeFragment through mengceng before dismissing, and
 * onPause asks it to ShowSign when UserType is "2". The HomeFragment reference is the only link
 * back to the host, so every call into it is null-checked.
 */
package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Bean.RedBagsCount;
import com.obvalix.jiqu.Fragment.HomeFragment;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;

import java.util.HashMap;

public class Thecoupleredddialog extends ViewBaseDialog{

    RelativeLayout openhb;
    ImageView openimg,deles;
    /**
     * Set only by the one-argument constructor. A dialog built or recreated through the
     * no-argument constructor keeps it null, and then the close button and onPause skip the host
     * calls.
     */
    HomeFragment homeFragment;
    @SuppressLint("ValidFragment")
    public Thecoupleredddialog(HomeFragment homeFragment) {
        this.homeFragment=homeFragment;
    }

    public Thecoupleredddialog() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    void Init() {
        setIsopen(2);
        openhb=mView.findViewById(R.id.openhb);
        openimg=mView.findViewById(R.id.openimg);
        deles=mView.findViewById(R.id.deles);
        openhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Under UserType "2" the dialog stays open until the request replies, and each
                // further tap before then sends another request.
                if (PublisUtils.UserType.equals("2")){
                    initRedPagsCount();
                }else {
                    Apputils.StartoneActvity(getActivity(), WeixingActivity.class,"1");
                    dismiss();
                }

            }
        });

        openimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PublisUtils.UserType.equals("2")){
                    initRedPagsCount();
                }else {
                    Apputils.StartoneActvity(getActivity(), WeixingActivity.class,"1");
                    dismiss();
                }

            }
        });
        deles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeFragment!=null){

                    homeFragment.mengceng();
                }

                dismiss();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause runs on any pause, including the dismiss after MoneyDialog opens or after the
        // close button, so ShowSign follows those closes too.
        if (PublisUtils.UserType.equals("2")){
            if (homeFragment!=null){
                homeFragment.ShowSign();
            }
        }
    }

    @Override
    int Layout() {
        return R.layout.thecoupered_main_dialog;
    }
    private void initRedPagsCount() {
        HashMap<String,String> map= Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.getRedBagsCount, map, new InterfaceBrek() {
            @Override
            public void Resp(String result) {
                RedBagsCount redBagsCount= Apputils.getGson().fromJson(result, RedBagsCount.class);
                String count=redBagsCount.getResult();
                // Closed before the reply: the red packet is taken, and no next dialog is shown.
                if (!isAdded()){
                    return;
                }
                new MoneyDialog(count,homeFragment).show(getFragmentManager(),"linqu_dialog");
                dismiss();
            }

            // A failed request changes nothing and leaves the dialog open for another tap.
            @Override
            public void Error() {

            }
        });
    }
}
