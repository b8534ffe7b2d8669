package com.obvalix.jiqu.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.jpush.JpushUtils;
import com.obvalix.jiqu.widget.login.LoginContext;
import com.obvalix.jiqu.widget.login.LogoutState;

/**
 * Confirmation before leaving. type "1" (MainActivity, Back) closes the app's main screen, or a
 * second Back hands on to MainActivity.exit(); type "2" (settings) logs the user out and turns them
 * back into a visitor.
 */
public class FinshDialog extends ViewBaseDialog implements View.OnClickListener {
    TextView finsh_text, finsh_cancel, finsh_ok;
    String type;

    public FinshDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @SuppressLint("ValidFragment")
    public FinshDialog(String type) {
        this.type = type;
    }

    @Override
    void Init() {
        finsh_text = mView.findViewById(R.id.finsh_text);
        finsh_cancel = mView.findViewById(R.id.finsh_cancel);
        finsh_ok = mView.findViewById(R.id.finsh_ok);
        finsh_cancel.setOnClickListener(this);
        finsh_ok.setOnClickListener(this);
        if (type.equals("2")) {
            finsh_text.setText("确定要退出登录吗？");
        } else {
            finsh_text.setText("确定要退出吗？");
            // Back, with the question open, is MainActivity's second Back: press again to exit.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                        ((MainActivity) getActivity()).exit();
                    }
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    int Layout() {
        return R.layout.dialog_finsh;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finsh_cancel:
                dismiss();
                break;
            case R.id.finsh_ok:
                if (type.equals("2")) {
                    Logout();
                } else {
                    dismiss();
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * The server answers with the visitor id the device falls back to; it is kept with type "1" in
     * memory and shared prefs, the push alias goes back to the visitor's, then the settings screen
     * closes. On error the dialog stays open.
     */
    private void Logout() {
        final Activity activity = getActivity();
        Networks.Postutils(HttpUtils.logout, activity, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                BinUserBean b = Apputils.getGson().fromJson(s, BinUserBean.class);
                PublisUtils.userId = b.getResult().getUserId();
                PublisUtils.UserType = "1";
                ShapreUtils.Showshare("userid", b.getResult().getUserId());
                ShapreUtils.Showshare("type", "1");
                LoginContext.getLoginContext().setState(new LogoutState());
                JpushUtils.deleteAlias();
                dismiss();
                activity.onBackPressed();
            }

            @Override
            public void Error() {

            }
        });
    }
}
