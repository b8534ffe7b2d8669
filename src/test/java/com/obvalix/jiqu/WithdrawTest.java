package com.obvalix.jiqu;

import android.widget.EditText;

import com.obvalix.jiqu.Activity.MessageActivity;
import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.Activity.WebActivity;
import com.obvalix.jiqu.Activity.WithdrawalActivity;
import com.obvalix.jiqu.Activity.WithdrawalRecordAcivity;
import com.obvalix.jiqu.Activity.WrithdrawalingAcitivity;
import com.obvalix.jiqu.Fragment.PersionFragment;
import com.obvalix.jiqu.dialog.LoginDialog;
import com.obvalix.jiqu.dialog.WeixinDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    /** J25: from the income detail the user withdraws an amount the balance reaches; it is taken off, listed as under review, scrolls on the withdrawal screen, and the user is told. */
    @Test
    public void withdrawFromTheIncomeDetail() {
        MainActivity main = user(150, true);
        WithdrawalActivity withdrawal = withdrawal(main);
        // The banner does nothing until its link has come, then opens it.
        withdrawal.findViewById(R.id.exchaad).performClick();
        Host.until(() -> withdrawal.findViewById(R.id.tx_zfb1).isEnabled());
        ReadingTest.tap(withdrawal.findViewById(R.id.exchaad));
        assertEquals(StubServer.url("/h5/disciple"), Host.follow(WebActivity.class).getIntent().getStringExtra("t1"));
        assertFalse(withdrawal.findViewById(R.id.tx_zfb2).isEnabled());
        WrithdrawalingAcitivity form = form(withdrawal, R.id.tx_zfb1);
        confirm(form, "xm@example.com", "小明");
        assertEquals(50, cash());
        assertEquals("0", StubServer.state.withdrawals.get(0).status);

        form.getSupportFragmentManager().findFragmentByTag("dialog-exchange_cash").getView().findViewById(R.id.exchange_close).performClick();
        ThedetailActivity detail = Host.follow(ThedetailActivity.class);
        detail.findViewById(R.id.righttx).performClick();
        WithdrawalRecordAcivity records = Host.follow(WithdrawalRecordAcivity.class);
        Host.until(() -> Host.texts(records).contains("提现中"));
        assertTrue(Host.texts(records).contains("1.00元"));
        assertTrue(Host.texts(records).contains("小明\nxm@example.com"));

        Host.until(() -> Host.texts(detail).contains("0.50元"));
        detail.findViewById(R.id.tx_next).performClick();
        WithdrawalActivity again = Host.follow(WithdrawalActivity.class);
        Host.until(() -> Host.texts(again).contains("小明发起了1.00元提现"));

        // The message centre lists what is older than the second it asks at.
        Host.until(() -> System.currentTimeMillis() / 1000 > StubServer.state.withdrawals.get(0).time / 1000);
        MoneyTest.shown(main, PersionFragment.class).getView().findViewById(R.id.rightmessage).performClick();
        MessageActivity messages = Host.follow(MessageActivity.class);
        Host.until(() -> Host.texts(messages).contains("你的1.00元提现申请已提交，正在审核"));
    }

    /** The first amount waits for the days of tasks; a request the balance no longer covers (confirmed again from the filled form) is refused and takes nothing; the first amount is taken once a day. */
    @Test
    public void aShortBalanceIsRefusedAndNothingIsTaken() {
        MainActivity main = user(150, true);
        List<State.Record> earned = new ArrayList<>(Host.user().coins);
        Host.user().coins.clear();
        WithdrawalActivity withdrawal = withdrawal(main);
        Host.until(() -> withdrawal.findViewById(R.id.tx_zfb1).isEnabled());
        withdrawal.findViewById(R.id.tx_zfb1).performClick();
        Host.until(() -> withdrawal.getSupportFragmentManager().findFragmentByTag("gcers13") != null);
        assertTrue(Host.texts(withdrawal.getSupportFragmentManager().findFragmentByTag("gcers13").getView())
                .containsAll(Arrays.asList("再完成3天任务即可提现1元", "今日任务未完成")));
        Host.user().coins.addAll(earned);
        WrithdrawalingAcitivity form = form(withdrawal, R.id.tx_zfb1);
        confirm(form, "xm@example.com", "小明");

        form.findViewById(R.id.bt_qr).performClick();
        Host.until(() -> "零钱余额不足".equals(MoneyTest.toast()));
        assertEquals(50, cash());
        assertEquals(1, StubServer.state.withdrawals.size());

        withdrawal.findViewById(R.id.tx_zfb1).performClick();
        Host.until(() -> withdrawal.getFragmentManager().findFragmentByTag("gcers3") != null);
    }

    /** With the account left empty the confirm button stays off, and a tap is caught before anything is sent. */
    @Test
    public void anEmptyAccountFieldIsCaught() throws Exception {
        WrithdrawalingAcitivity form = form(withdrawal(user(150, true)), R.id.tx_zfb1);
        ((EditText) form.findViewById(R.id.zfb_name)).setText("小明");
        assertFalse(form.findViewById(R.id.bt_qr).isEnabled());
        form.findViewById(R.id.bt_qr).performClick();
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(StubServer.state.withdrawals.isEmpty());
    }

    /** Without WeChat and phone bound, an amount asks for both bindings instead of going on. */
    @Test
    public void unboundAccountsAreAskedToBind() {
        WithdrawalActivity withdrawal = withdrawal(user(150, false));
        Host.until(() -> withdrawal.findViewById(R.id.tx_zfb1).isEnabled());
        withdrawal.findViewById(R.id.tx_zfb1).performClick();
        Host.until(() -> withdrawal.getSupportFragmentManager().findFragmentByTag("login_dialog") instanceof LoginDialog);
        assertTrue(withdrawal.getSupportFragmentManager().findFragmentByTag("wx_dialog") instanceof WeixinDialog);
    }

    /** Launches the app as a registered user with the cash, WeChat and phone bound or not. */
    static MainActivity user(int cents, boolean bound) {
        MainActivity main = MoneyTest.registered();
        State.User u = Host.user();
        u.nickName = "小明";
        if (bound) {
            u.accounts.put("WEIXIN", "wx-1");
            u.phone = AccountTest.PHONE;
        }
        u.cash.add(new State.Record("金币兑换", "exchange", null, cents));
        // Coins earned on the three days of tasks the first amount asks for, up to yesterday.
        for (int day = 1; day <= 3; day++) {
            State.Record read = new State.Record("阅读奖励", "read", "a1", 10);
            read.time -= day * 24 * 3600 * 1000L;
            u.coins.add(read);
        }
        return main;
    }

    /** Me, the balance row, then the income detail's withdraw button. */
    static WithdrawalActivity withdrawal(MainActivity main) {
        main.findViewById(R.id.person).performClick();
        MoneyTest.shown(main, PersionFragment.class).getView().findViewById(R.id.mymoney).performClick();
        ThedetailActivity detail = Host.follow(ThedetailActivity.class);
        Host.until(() -> Host.texts(detail).contains(String.format("%.2f元", cash() / 100.0)));
        detail.findViewById(R.id.tx_next).performClick();
        return Host.follow(WithdrawalActivity.class);
    }

    /** Taps the amount once it is open and goes on to the form. */
    static WrithdrawalingAcitivity form(WithdrawalActivity withdrawal, int amount) {
        Host.until(() -> withdrawal.findViewById(amount).isEnabled());
        withdrawal.findViewById(amount).performClick();
        return Host.follow(WrithdrawalingAcitivity.class);
    }

    static void confirm(WrithdrawalingAcitivity form, String account, String name) {
        ((EditText) form.findViewById(R.id.zfb_ed)).setText(account);
        ((EditText) form.findViewById(R.id.zfb_name)).setText(name);
        form.findViewById(R.id.bt_qr).performClick();
        Host.until(() -> form.getSupportFragmentManager().findFragmentByTag("dialog-exchange_cash") != null);
    }

    static int cash() {
        return Host.user().cash.stream().mapToInt(r -> r.amount).sum();
    }
}
