/*
 * Runs a withdrawal screen. Init reads five intent extras, shows the balance, and lays out either
 * editable account and name fields or prefilled read-only text, depending on the mode extra. Text
 * watchers on both fields let the confirm button work only while both fields hold text. The
 * button's click posts a withdraw request through Networksdate, guarded by the is flag. A reply
 * shows ExchangeCashDialog, or defers it to onPostResume when fragment state is already saved. The
 * dialog then leads either to the share popup or straight to shareSuccess, which opens
 * ThedetailActivity.
 */
package com.obvalix.jiqu.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.dialog.ExchangeCashDialog;
import com.obvalix.jiqu.widget.SharePop;

import java.util.HashMap;

public class WrithdrawalingAcitivity extends Baseactivity {

    @BindView(R.id.my_money)
    TextView myMoney;
    @BindView(R.id.zfb_ed)
    EditText zfbEd;
    @BindView(R.id.zfb_name)
    EditText zfbName;
    @BindView(R.id.bt_qr)
    Button btQr;
    @BindView(R.id.zfbn)
    TextView zfbn;
    @BindView(R.id.usern)
    TextView usern;
    @BindView(R.id.zfb_txt)
    TextView zfbTxt;
    @BindView(R.id.zfb_txts)
    TextView zfbTxts;
    @BindView(R.id.wxtost)
    TextView wxtost;
    private SharePop pop;


    @Override
    protected int Layout() {
        return R.layout.writhding_layout_main;
    }
    /**
     * Filled from intent extras in Init. coud is sent as withdrawAmount, index picks the layout
     * mode, and zfbname and usernmae prefill mode "2".
     */
    String coud = "";
    String index = "";
    String zfbname = "";
    String usernmae = "";
    /**
     * Built once in Init. Each callback dismisses the dialog first, then routes to SharePres or to
     * shareSuccess.
     */
    private ExchangeCashDialog exchangeCashDialog;
    @Override
    protected void Init() {
        Apputils.AddActivity(this);
        setOneToolBar("提现", true);
        setStatusbarColor("");
        // The t1 extra is only displayed. The amount actually sent to the server is the t2 extra
        // held in coud, not this value.
        moneys = getIntent().getStringExtra("t1");
        myMoney.setText(moneys);

        coud = getIntent().getStringExtra("t2");

        index = getIntent().getStringExtra("t3");

        zfbname = getIntent().getStringExtra("t4");

        usernmae = getIntent().getStringExtra("t5");

        if (exchangeCashDialog == null) {
            exchangeCashDialog = new ExchangeCashDialog();
            exchangeCashDialog.setListener(new ExchangeCashDialog.ExCashCallback() {
                @Override
                public void onPager() {
                    exchangeCashDialog.dismiss();
                    SharePres();
                }

                @Override
                public void onClose() {
                    exchangeCashDialog.dismiss();
                    shareSuccess();
                }
            });
        }
        // The button starts unclickable. Mode "2" below may enable it, and the text watchers
        // update it on later edits.
        btQr.setClickable(false);
        // Any index other than "1" or "2" leaves the layout's default visibility untouched.
        switch (index) {
            // Mode "1": the user types both account and name, so the read-only labels and both
            // edit toggles are hidden.
            case "1":
                zfbTxt.setVisibility(View.GONE);
                zfbTxts.setVisibility(View.GONE);
                zfbEd.setVisibility(View.VISIBLE);
                zfbName.setVisibility(View.VISIBLE);
                zfbn.setVisibility(View.GONE);
                usern.setVisibility(View.GONE);

                break;
            // Mode "2": the account is shown read-only with its edit toggle zfbn hidden. The
            // values are also copied into the edit fields, so switching to editing keeps them.
            case "2":
                zfbEd.setVisibility(View.GONE);
                zfbName.setVisibility(View.GONE);
                zfbTxt.setVisibility(View.VISIBLE);
                zfbTxts.setVisibility(View.VISIBLE);
                zfbn.setVisibility(View.GONE);
                usern.setVisibility(View.VISIBLE);
                zfbTxt.setText(zfbname + "");
                zfbTxts.setText(usernmae + "");
                zfbEd.setText(zfbname + "");
                zfbName.setText(usernmae + "");
                // Concatenating with "" above turns a null extra into the text "null", so that
                // literal is treated as missing. For example, an absent t5 first puts "null" into
                // zfbName. This branch clears it, opens the name field for input and disables the
                // button until both fields have text.
                if (usernmae == null || usernmae.equals("null") || usernmae.equals("")) {
                    zfbName.setVisibility(View.VISIBLE);
                    zfbTxts.setVisibility(View.GONE);
                    zfbName.setText("");
                    usern.setVisibility(View.GONE);
                    btQr.setClickable(false);
                    btQr.setEnabled(false);
                    btQr.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    zfbName.setVisibility(View.GONE);
                    zfbTxts.setVisibility(View.VISIBLE);
                    usern.setVisibility(View.VISIBLE);
                    btQr.setClickable(true);
                    btQr.setEnabled(true);
                    btQr.setTextColor(Color.parseColor("#ffffff"));
                }

                break;
        }
        zfbEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (zfbName.getText().toString().length() >0){
                    if (editable.length() > 0) {
                        btQr.setClickable(true);
                        btQr.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btQr.setClickable(false);
                        btQr.setTextColor(Color.parseColor("#ffffff"));
                    }
                }else {
                    btQr.setClickable(false);
                }

            }
        });


        zfbName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (zfbEd.getText().toString().length() >0){
                    if (editable.length() > 0) {
                        btQr.setClickable(true);
                        btQr.setEnabled(true);
                        btQr.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        btQr.setClickable(false);
                        btQr.setEnabled(false);
                        btQr.setTextColor(Color.parseColor("#ffffff"));
                    }
                }else {

                    btQr.setClickable(false);
                    btQr.setEnabled(false);
                }
            }
        });
        btQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zfbEd.getText().toString().equals("")) {
                    Apputils.ShowToasts("支付宝账号不能为空");
                } else if (zfbName.getText().toString().equals("")) {
                    Apputils.ShowToasts("支付宝账姓名不能为空");
                } else if (is == 0) {
                    Networksdate(zfbEd.getText().toString(), zfbName.getText().toString());
                }

            }
        });
    }

    /**
     * Creates the SharePop once and reuses it on later calls, so its listeners are registered only
     * once. Every share outcome, including errors and cancellation, ends in shareSuccess.
     */
    public void SharePres() {
        if (pop == null) {
            pop = new SharePop(this, findViewById(android.R.id.content));
            pop.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    shareSuccess();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    shareSuccess();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    shareSuccess();
                }


            });
            pop.setCallback(new SharePop.ShareCallback() {
                @Override
                public void onCancel() {
                    shareSuccess();
                }

                @Override
                public void onDisableTarget() {
                    Nohsharepop(WrithdrawalingAcitivity.this, findViewById(android.R.id.content));
                }
            });
        }
        pop.showAtLocation(findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Dismisses the share popup if it is on screen, then passes ThedetailActivity to
     * Apputils.Startactivity. It is reached from the dialog's close, from each share outcome and
     * from the no-share popup's close button.
     */
    public void shareSuccess() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        Apputils.Startactivity(this, ThedetailActivity.class);
    }

    @SuppressLint("WrongConstant")
    public void Nohsharepop(Context context, View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.noshare_layout, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        final PopupWindow mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // A background drawable combined with outside touch lets taps outside the popup dismiss
        // it. Being focusable lets it receive key events such as back.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        TextView close = (TextView) view.findViewById(R.id.qx);
        LinearLayout txt = (LinearLayout) view.findViewById(R.id.content);
        // The qx view closes the popup and continues to shareSuccess, the same as a completed
        // share.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                shareSuccess();

            }
        });

    }
    // 1 while a withdraw request is in flight
int is=0;
    /**
     * Account and name come from the arguments, withdrawType is fixed at 1, and the amount is the
     * t2 extra. Both callbacks reset is to 0, so a later tap can send again.
     */
    public void Networksdate(String zhangh, String name) {
        is=1;
        HashMap<String, String> map = Apputils.GetHashmap();
        map.put("withdrawAccount", zhangh + "");
        map.put("withdrawName", name + "");
        map.put("withdrawType", 1 + "");
        map.put("withdrawAmount", coud);
        Networks.Postutils(HttpUtils.withdrawApply, map, new InterfaceBrek() {
            @Override
            public void Resp(String str) {
                is=0;
                // Showing a DialogFragment after state has been saved throws
                // IllegalStateException. In that case the show is deferred through a flag to
                // onPostResume.
                if (getSupportFragmentManager().isStateSaved()) {
                    pendingExchangeDialog = true;
                } else {
                    exchangeCashDialog.show(getSupportFragmentManager(), "dialog-exchange_cash");
                }
            }

            @Override
            public void Error() {
                is=0;
            }
        });
    }

    String moneys;
    private boolean pendingExchangeDialog;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingExchangeDialog) {
            pendingExchangeDialog = false;
            exchangeCashDialog.show(getSupportFragmentManager(), "dialog-exchange_cash");
        }
    }
    @OnClick({R.id.usern, R.id.zfbn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.usern:
                zfbTxts.setVisibility(View.GONE);
                zfbName.setVisibility(View.VISIBLE);
                zfbName.setFocusable(true);
                zfbName.setFocusableInTouchMode(true);
                zfbName.requestFocus();
                zfbName.setSelection(zfbName.getText().length());
                break;

            case R.id.zfbn:
                zfbTxt.setVisibility(View.GONE);
                zfbEd.setVisibility(View.VISIBLE);
                zfbEd.setFocusable(true);
                zfbEd.setFocusableInTouchMode(true);
                zfbEd.requestFocus();
                zfbEd.setSelection(zfbEd.getText().length());
                break;
        }
    }
}
