/*
 * Runs the rewards screen: a seven-column sign-in calendar, a sign-in button and a task list, all
 * filled from one server reply. Init wires the views, seeds the notification preference and
 * registers a once-a-minute time receiver. Each onStart and each tick refetch through initNetData,
 * which stores mResultBean and rebuilds the calendar and tasks. Sign-in and coin claims post to
 * the server, show a success or failure dialog, then patch local state and refetch. While sign-in
 * is open, a background thread posts message 100 every four seconds and the handler pulses the
 * button; hiding the gift or destroying the view interrupts that thread.
 */
package com.obvalix.jiqu.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Adpter.MakeMoneyTaskAdapter;
import com.obvalix.jiqu.Adpter.SignDayAdapter;
import com.obvalix.jiqu.Bean.GetCoinBean;
import com.obvalix.jiqu.Bean.MakeMoneyBean;
import com.obvalix.jiqu.Bean.MoneyTaskBean;
import com.obvalix.jiqu.Bean.SignDayBean;
import com.obvalix.jiqu.Bean.SignInBean;
import com.obvalix.jiqu.Interface.OnMoneyTaskClickListener;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AnimationUtil;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.dialog.ShareMoneyDialog;
import com.obvalix.jiqu.dialog.SignedFailedDialog;
import com.obvalix.jiqu.dialog.SignedSuccessDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MoneyFragment extends BaseFrament {

    private TextView tv_question;
    private ImageView iv_gift;
    private TextView tv_Sign;
    private RecyclerView rv_sign;
    private RecyclerView rv_tasks;
    private SignDayAdapter mSignDayAdapter;
    private ArrayList<SignDayBean> mListSignDay = new ArrayList<>();
    private TextView righttx;
    private ArrayList<MoneyTaskBean> taskList = new ArrayList<>();
    /**
     * Count of days already signed, taken from the reply. The calendar marks this many leading
     * days.
     */
    private int signDay = 1;
    private MakeMoneyTaskAdapter mTaskAdapter;

    public List<String> mActiveTimes;
    private List<String> mComPlates;
    private Thread mThread;
    private MainActivity mActivity;

    private List<MakeMoneyBean.ResultBean.DayCoinsBean> mDayCoins;
    private MakeMoneyBean.ResultBean mResultBean;
    /**
     * Compared with signInApply: "0" means sign-in is not available now.
     */
    private String mZeroStr = "0";
    private boolean isShowHert = false;// flag 控制签到抖动提醒

    /**
     * Created with the fragment on the main thread, so the pulse runs there. isShowHert is checked
     * again because a message queued by the thread may arrive after sign-in has closed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (isShowHert) {
                        AnimationUtil.playHeartbeatAnimation(tv_Sign);
                    }
                    break;
            }
        }
    };

    /**
     * Order matters: the toolbar helpers and initView read `view`, which onCreateView set just
     * before calling Init.
     */
    @Override
    void Init() {

        setToolBarStr("福利");
        setStatusbarColor("#ffffff");
        initView();
        // Publishes this instance through PublisUtils for other code to reach.
        PublisUtils.moneyFragment = this;

        // The host must be MainActivity; otherwise this cast throws ClassCastException.
        mActivity = (MainActivity) getActivity();

        /** 设置初始开关状态 */
        String share = ShapreUtils.getShare("notification") == null ? "0" : ShapreUtils.getShare("notification");
        // Writes back the stored value, or "0" when nothing is stored, so onStartNotification
        // later finds a non-null preference.
        ShapreUtils.Showshare("notification", share);

        registerBrocast();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on every start, so returning to the screen shows fresh counts and task states.
        initNetData();
        initTime();
        redPointStatusUpdata();
        // Drops any pulse still queued; the thread may keep posting while sign-in is open.
        mHandler.removeMessages(100);

    }

    public void initNetData() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        Networks.Postutils(HttpUtils.make_monkey, getActivity(), hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                Gson gson = Apputils.getGson();
                MakeMoneyBean makeMoneyBean = gson.fromJson(string, MakeMoneyBean.class);
                // Gson returns null for an empty body, so the screen keeps its last state.
                if (makeMoneyBean == null) {
                    return;
                }
                mResultBean = makeMoneyBean.getResult();
                /** 签到天数信息 */
                mDayCoins = mResultBean.getDayCoins();
                // signInCount arrives as text; for example "3" becomes 3. Non-numeric text throws
                // NumberFormatException.
                signDay = Integer.parseInt(mResultBean.getSignInCount());
                /** JSONArray 开启通知需要的信息  第一个对象*/
                mActiveTimes = mResultBean.getTasks().get(0).getActiveTimes();
                // The task list must be non-empty, since get(0) is read. The first task's active
                // times are shared through PublisUtils.
                PublisUtils.mActiveTimes = mActiveTimes;
                // mResultBean must already be set at this point, because hideSignGift reads the
                // sign-in count and day coins from it.
                if (mZeroStr.equals(mResultBean.getSignInApply())) {// 0 不可以签到
                    isShowHert = false;
                    hideSignGift();
                } else {// 可以签到
                    isShowHert = true;
                    showSignGift();
                }

                // initSignData marks days from the field signDay, which was just updated. The
                // argument carries the same value.
                initSignData(signDay);
                // Rebuilds the task list and its adapter from the same reply.
                initTask();
            }

            @Override
            public void Error() {


            }
        });

    }

    private void initView() {

        tv_question = (TextView) view.findViewById(R.id.tv_question);
        iv_gift = (ImageView) view.findViewById(R.id.iv_gift);
        tv_Sign = (TextView) view.findViewById(R.id.tv_Sign);
        rv_sign = (RecyclerView) view.findViewById(R.id.rv_sign);
        rv_tasks = (RecyclerView) view.findViewById(R.id.rv_tasks);
        righttx = (TextView) view.findViewById(R.id.righttx);
        righttx.setVisibility(View.VISIBLE);
        righttx.setText("常见问题");
        System.out.println(PublisUtils.apiVersion + "==ssssss====");

        tv_Sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first reply arrives do nothing.
                if (mResultBean == null) {
                    return;
                }

                if (mZeroStr.equals(mResultBean.getSignInApply())) {
                    // 0 不可以签到
                    return;
                }
                // The server also decides; a failed request shows the failure dialog.
                doSignIn();
            }
        });

        righttx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Apputils.StartoneActvity(getActivity(), WebActivity.class, HttpUtils.changjianwenti,"常见问题");
            }
        });

        mSignDayAdapter = new SignDayAdapter(getActivity());
        // Seven columns, so each row of the calendar is one week of day cells.
        rv_sign.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rv_sign.setAdapter(mSignDayAdapter);
        rv_tasks.setLayoutManager(new LinearLayoutManager(getActivity()));


    }

    private void doSignIn() {
        HashMap<String, String> hashMap = Apputils.GetHashmap();
        // isDoLogin opens the login screen when the user is not logged in, and the request is then
        // skipped.
        if (isDoLogin()) {
            return;
        }
        Networks.Postutils(HttpUtils.sign_in, getActivity(), hashMap, new InterfaceBrek() {
            @Override
            public void Resp(String string) {

                Gson gson = Apputils.getGson();
                SignInBean signInBean = gson.fromJson(string, SignInBean.class);
                SignInBean.ResultBean result = signInBean.getResult();

                isShowHert = false;
                hideSignGift();
                // Counts the new day locally so the calendar marks it without waiting for a
                // refetch. For example, 3 becomes 4, and days 1–4 are shown as signed.
                signDay++;
                initSignData(signDay);

                String adImag = "";
                String adUrl = "";
                if (result != null && result.getAd() != null
                        && (result.getAd() != null || "null".equals(result.getAd()))) {
                    adImag = result.getAd().getAdImageUrl();
                    adUrl = result.getAd().getAdUrl();
                }
                // Passes a null coin when the reply has no result.
                showSuccessDialog("恭喜您！获得", result == null ? null : result.getCoin(), adImag, adUrl);
                // Asks MainActivity to refresh its red-dot indicator after the sign-in.
                redPointStatusUpdata();
            }

            @Override
            public void Error() {
                showFailedDialog();

            }
        });

    }

    /**
     * Restores the active button style and starts the pulse thread if none is running.
     */
    private void showSignGift() {
        iv_gift.setVisibility(View.VISIBLE);
        tv_Sign.setBackgroundResource(R.drawable.bg_sign);
        tv_Sign.setTextColor(getResources().getColor(R.color.red_text));
        tv_Sign.setTextSize(18);
        tv_Sign.setText("签到");

        tv_Sign.setEnabled(true);
        showHeartAnimation();
    }

    private void hideSignGift() {
        iv_gift.setVisibility(View.GONE);
        tv_Sign.setBackgroundResource(R.drawable.bg_btn_task_unpressed2);
        tv_Sign.setTextColor(getResources().getColor(R.color.tx2));
        tv_Sign.setTextSize(14);
        // Reads the count from mResultBean, the last reply, rather than signDay.
        int signInCount = Integer.parseInt(mResultBean.getSignInCount());
        // When the count is larger than the number of day entries, the method stops after the
        // restyle. The text, enabled state and pulse thread are left as they were.
        if (signInCount > mResultBean.getDayCoins().size()) {
            return;
        }
        String s = "";
        // Picks the next day's reward, with 7 day entries as the example. Count 0 shows entry 0.
        // Count 7, a full cycle, wraps to entry 0. Count 3 shows entry 3, the fourth day's coins.
        if (signInCount == 0) {
            s = "明天签到可以领<font color=\'#FF0000\'>"+mResultBean.getDayCoins().get(signInCount).getCoin()+"</font>金币";
        } else if (signInCount == mResultBean.getDayCoins().size()) {
            s = "明天签到可以领<font color=\'#FF0000\'>"+ mResultBean.getDayCoins().get(0).getCoin()+"</font>金币";
        } else {
            s = "明天签到可以领<font color=\'#FF0000\'>"+ mResultBean.getDayCoins().get(signInCount).getCoin()+"</font>金币";
        }
        // Html.fromHtml renders the font tag, so the coin amount appears in red.
        tv_Sign.setText(Html.fromHtml(s.toString()));
        tv_Sign.setEnabled(false);
        //清除之前抖动状态
        tv_Sign.clearAnimation();
        mHandler.removeMessages(100);
        // interrupt ends the loop, and mThread is cleared so that a later call starts a new one.
        if (mThread != null && mThread.isAlive()) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * Starts the heartbeat thread unless one is running.
     */
    private void showHeartAnimation() {
        // At most one pulse thread exists. hideSignGift and onDestroyView interrupt it and set
        // mThread to null, so a later call starts a fresh one.
        if (mThread == null) {
            mThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    while (true) {
                        try {
                            // Sleeps four seconds between pulses. An interrupt during sleep throws
                            // InterruptedException, which ends run.
                            Thread.sleep(1000 * 4);
                            mHandler.sendEmptyMessage(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            mThread.start();
        }
    }

    /**
     * Needs mDayCoins from a reply. The list is rebuilt from scratch and handed to the adapter.
     */
    private void initSignData(int day) {

        mListSignDay.clear();
        for (int i = 0; i < mDayCoins.size(); i++) {
            MakeMoneyBean.ResultBean.DayCoinsBean dayCoinsBean = mDayCoins.get(i);
            SignDayBean signDayBean;
            // Marks entries 0 to signDay-1. For example, with signDay 3 and 7 entries, the first
            // three are signed and the other four are not.
            if (i <= signDay - 1) {
                signDayBean = new SignDayBean(dayCoinsBean.getDayCount(), true, dayCoinsBean.getCoin());
            } else {
                signDayBean = new SignDayBean(dayCoinsBean.getDayCount(), false, dayCoinsBean.getCoin());
            }
            mListSignDay.add(signDayBean);
        }
        mSignDayAdapter.setDate(mListSignDay);

    }

    private void initTask() {
        // Clearing first keeps repeated replies from appending duplicate tasks.
        taskList.clear();
        List<MakeMoneyBean.ResultBean.TasksBean> tasks = mResultBean.getTasks();
        Apputils.initMoneyTaskBean(taskList, tasks);

        // One "0" placeholder per task, later passed to the adapter by updataTaskFinishCount.
        mComPlates = new ArrayList<>();
        for (int i = 0; i < taskList.size(); i++) {
            mComPlates.add("0");
        }

        System.out.println(taskList.size() + "========s==========s=========s===========");
        // A new adapter on every reply replaces the old rows and their per-row state.
        mTaskAdapter = new MakeMoneyTaskAdapter(getActivity());
        rv_tasks.setAdapter(mTaskAdapter);
        mTaskAdapter.setDate(taskList);
        mTaskAdapter.setOnMoneyTaskClickListener(onMoneyTaskClickListener);
    }
    OnMoneyTaskClickListener onMoneyTaskClickListener = new OnMoneyTaskClickListener() {
        @Override
        public void onStartNotification(View v, MoneyTaskBean bean, int userPostion) {
            // Flips the stored flag. "1" becomes "0" and the label offers to turn notifications
            // on; any other value becomes "1" and the label offers to turn them off.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String result = ShapreUtils.getShare("notification");
                if (result == null) {
                    return;
                }
                String shareStr;
                if ("1".equals(result)) {
                    tv.setText("开启通知");
                    shareStr = "0";
                } else {
                    tv.setText("关闭通知");
                    shareStr = "1";
                }
                ShapreUtils.Showshare("notification", shareStr);
            }
        }

        @Override //点击按钮的回调
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onDoBtnClick(View view, MoneyTaskBean bean, int userPosition) {
            // The row is read from taskList by position, while the status checks below use the
            // bean that was passed in.
            MoneyTaskBean moneyTaskBean = taskList.get(userPosition);
            if (bean.taskStatus == 1) {
                // For status 1 with any type except "4" (share), a logged-in user is sent to the
                // home fragment through MainActivity.
                if (!"4".equals(moneyTaskBean.taskType) && !isDoLogin()) {
                    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    mActivity.jumpHomeFragment(transaction);
                    transaction.commit();
                }
            }
            // 1特殊 不走接口   4 分享做任务
            if (bean.taskStatus == 1 && "4".equals(moneyTaskBean.taskType) && !isDoLogin()) {
                // Resets the share item to "0" before the share dialog opens. The dialog is given
                // the total balance from the last reply.
                PublisUtils.shareItem = "0";
                new ShareMoneyDialog((MainActivity) getActivity(), mResultBean.getTotalBalance())
                        .show(getFragmentManager(), "shareDialog");
                initNetData();
            }
            // 任务状态 2 或任务类型 1 时领取金币
            if (bean.taskStatus == 2 || "1".equals(moneyTaskBean.taskType)) {
                // Claims coins when the task is claimable (status 2), and always for type "1". The
                // red dot is refreshed after.
                doGetCoin(userPosition, moneyTaskBean);
                redPointStatusUpdata();
            }
            switch (userPosition) {
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;

                case 3:

                    break;
                case 4:

                    break;
                case 5:

                    break;
            }
        }


    };

    /** 通知 MainActivity 更新红点显示 */
    public void redPointStatusUpdata() {
        ((MainActivity) getActivity()).VibiingPOint();
    }

    /**
     * The task type is sent as applyType, so the server knows which reward to pay.
     */
    private void doGetCoin(final int userPosition, final MoneyTaskBean bean) {
        String url = HttpUtils.apply_coin;
        HashMap<String, String> param = Apputils.GetHashmap();
        param.put("applyType", bean.taskType);
        if (isDoLogin()) {
            return;
        }
        // This overload takes no Activity, unlike the requests above.
        Networks.Postutils(url, param, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                Gson gson = Apputils.getGson();
                GetCoinBean getCoinBean = gson.fromJson(string, GetCoinBean.class);
                GetCoinBean.ResultBean result = getCoinBean.getResult();
                String coin = result.getCoin();

                String adImag = "";
                String adUrl = "";
                if (result.getAd() != null || "null".equals(result.getAd())) {
                    adImag = result.getAd().getAdImageUrl();
                    adUrl = result.getAd().getAdUrl();
                }
                // A coin value of "0" is treated as a failed claim.
                if ("0".equals(coin)) {
                    showFailedDialog();
                } else {
                    showSuccessDialog("恭喜您！获得", coin, adImag, adUrl);
                }

                //状态变为3
                taskList.get(userPosition).taskStatus = 3;

                // Keeps the last task whose type matches. With no match, the freshly built empty
                // bean is passed on.
                MakeMoneyBean.ResultBean.TasksBean tasksBean = new MakeMoneyBean.ResultBean.TasksBean();
                List<MakeMoneyBean.ResultBean.TasksBean> tasks = mResultBean.getTasks();
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).getTaskType().equals(bean.taskType)) {
                        tasksBean = tasks.get(i);
                    }
                }
                updataTaskStatus(userPosition, tasksBean);
                // Refetches so counts and statuses come back from the server.
                initNetData();

                // 领取后标记为不可抢 (1不可抢)
                PublisUtils.setCanClick("1");
            }

            @Override
            public void Error() {

            }
        });

    }

    /**
     * Hands the task's finish count and the placeholder list to the adapter for one row.
     */
    private void updataTaskFinishCount(int taskPositiion, MakeMoneyBean.ResultBean.TasksBean tasksBean) {
        String finishCount = tasksBean.getFinishCount();
        mTaskAdapter.setComplateDegree(taskPositiion, finishCount, mComPlates);
    }

    private void updataTaskStatus(int taskPositiion, MakeMoneyBean.ResultBean.TasksBean tasksBean) {
        // Counts arrive as text. Non-numeric values throw NumberFormatException.
        int totalCount = Integer.parseInt(tasksBean.getTotalCount());
        int finishCount = Integer.parseInt(tasksBean.getFinishCount());

        int taskStatus = 0;
        String canApply = tasksBean.getCanApply();
        // With canApply "0": finish below total gives 1 (in progress), equal gives 3 (done), above
        // gives 0. Any other canApply gives 2 (claimable). For example, total 5 and finish 3 give
        // status 1.
        if ("0".equals(canApply)) {
            if (finishCount < totalCount) { // 未完成
                taskStatus = 1;
            } else if (finishCount == totalCount) {// 已完成
                taskStatus = 3;
            } else {
                taskStatus = 0;
            }
        } else {
            taskStatus = 2;
        }
        // Type "1" rows take another path. The last row of that type is found, and its stored
        // status plus one goes to setTaskStatusAt0. After doGetCoin stores 3, that value is 4.
        if ("1".equals(tasksBean.getTaskType())) {
            int taskposition = -1;
            for (int i = 0; i < taskList.size(); i++) {
                if ("1".equals(taskList.get(i).taskType)) {
                    taskposition = i;
                }
            }
            int taskStatus0 = taskList.get(taskposition).taskStatus;
            mTaskAdapter.setTaskStatusAt0(taskStatus0 + 1);
        } else {
            mTaskAdapter.updataTaskStatus(taskPositiion, taskStatus);
        }
    }

    private void showSuccessDialog(String title, String curCoin, String imagePath, String mUrl) {
        // Shown on the activity's support fragment manager under a fixed tag. The confirm callback
        // does nothing.
        SignedSuccessDialog signedSuccessDialog = new SignedSuccessDialog(title, curCoin, imagePath, mUrl);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        signedSuccessDialog.show(fm, "dialogSuccess");
        signedSuccessDialog.setOnConfirmBtnClick(new SignedSuccessDialog.OnDialogConfirmBtnClickListener() {
            @Override
            public void onConfirmClick() {

            }
        });

    }

    private void showFailedDialog() {
        SignedFailedDialog signedFailedDialog = new SignedFailedDialog();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        signedFailedDialog.show(fm, "dialogFailed");
    }

    private boolean isDoLogin() {
        String uiserType = PublisUtils.UserType;
        // Only user type "2" counts as logged in. Any other value opens the login screen and
        // returns true, so callers stop.
        if (!"2".equals(uiserType)) {//未登录
            Apputils.Startactivity(getActivity(), WeixingActivity.class);
            return true;
        }
        return false;
    }

    private void initTime() {

    }

    /**
     * ACTION_TIME_TICK arrives once a minute while the receiver is registered.
     */
    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onReceive(Context context, Intent intent) {

            //每分钟触发一次，重设抢金币状态
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);     //时
            int minute = now.get(Calendar.MINUTE);        //分
            System.out.println("现在是北京时间" + hour + ":" + minute + "当前是否可以抢金币： " + PublisUtils.getCanClick() + " (0可抢 1不可抢)");

            // Resets the claim flag to "0" on every tick from minute 8 to 59 of each hour. For
            // example, a claim at 10:20 sets "1", and the 10:21 tick sets it back to "0"; ticks at
            // minutes 0–7 leave it unchanged.
            if (minute >= 8) {
                PublisUtils.setCanClick("0");
            }
            // Refetches every minute, so the screen follows changes made on the server.
            initNetData();
        }
    };


    private void registerBrocast() {
        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_TIME_TICK);
        // Registered on the host activity, so it must be unregistered from that same activity,
        // which onDestroyView does.
        getActivity().registerReceiver(mTimeReceiver, intent);
    }

    /**
     * Init registers the receiver with each view, so it is let go with the view; the heartbeat
     * thread ends too, and the next view's reply starts a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mTimeReceiver);
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }


    @Override
    int Layout() {
        return R.layout.fragment_money;
    }

}
