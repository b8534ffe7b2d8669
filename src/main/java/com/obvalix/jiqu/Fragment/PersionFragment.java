/*
 * Builds the profile tab. Init binds the layout's views and click handlers, requests a one-off
 * popup ad and labels the menu rows. After that, each onResume, and each time the hidden tab is
 * shown again, refreshes the user panel, coin and balance, unread-message dot, notice marquee and
 * account-binding hint through asynchronous POSTs whose callbacks write straight into the views.
 * PublisUtils.UserType decides which panels are visible and where the coin, withdrawal and friend
 * rows lead, while yaoqingindex and welfareUrl are filled by callbacks and read later by onClick.
 * Binding WeChat goes through ShareSDK authorization, whose profile is posted to the account-bind
 * endpoint, and a fresh binding check follows.
 */
package com.obvalix.jiqu.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.obvalix.jiqu.Activity.CollectionActivity;
import com.obvalix.jiqu.Activity.H5Activty;
import com.obvalix.jiqu.Activity.MessageActivity;
import com.obvalix.jiqu.Activity.MyRecordActivity;
import com.obvalix.jiqu.Activity.SetuptheActivity;
import com.obvalix.jiqu.Activity.ThedetailActivity;
import com.obvalix.jiqu.Activity.WeixingActivity;
import com.obvalix.jiqu.Bean.BangdingBean;
import com.obvalix.jiqu.Bean.BinUserBean;
import com.obvalix.jiqu.Bean.IsWxorPhone;
import com.obvalix.jiqu.Bean.ListPositionBean;
import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.NewmsgBean;
import com.obvalix.jiqu.Bean.NoticeBean;
import com.obvalix.jiqu.Bean.Persiondialogbean;
import com.obvalix.jiqu.Bean.QQbean;
import com.obvalix.jiqu.Bean.ReferEdbean;
import com.obvalix.jiqu.MainActivity;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AdUtiles;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.FrametErrorLayout;
import com.obvalix.jiqu.Utils.GlideImageLoader;
import com.obvalix.jiqu.Utils.GlideUtils;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.MarqueeTextView;
import com.obvalix.jiqu.Utils.NetWorkUtils;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ShapreUtils;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.dialog.LoginDialog;
import com.obvalix.jiqu.dialog.MainDialog;
import com.obvalix.jiqu.dialog.ShareBingdingDialog;
import com.obvalix.jiqu.dialog.WeixinDialog;
import com.obvalix.jiqu.widget.MenuView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的Fragment页面
 */
public class PersionFragment extends BaseFrament implements View.OnClickListener {
    Banner banners;
    TextView mygoldes;
    TextView mymoneys;
    LinearLayout mymoney;
    private MenuView tudis;
    private MenuView setting;//设置
    LinearLayout glides;
    LinearLayout usershare;
    ImageView userlogo;//头像
    TextView usrname;
    private MenuView welfare;
    LinearLayout toolbar_content;
    LinearLayout userlayout;
    private MenuView rightmessage;
    TextView brekxx;//退出
    FrametErrorLayout error;
    /**
     * Chooses where the invite-code row leads in onClick: 1 opens WeixingActivity, 2 opens
     * H5Activty with HttpUtils.MyThebinding and 3 with HttpUtils.VibMyThebinding. doUser resets it
     * to 1 for types '1' and '3', and Yaoqing sets 2 or 3 from the server reply. It starts at 1,
     * so a tap before any reply goes to WeixingActivity.
     */
    int yaoqingindex = 1;
    private MenuView yaoqing;
    private MenuView join_item;
    /**
     * Set from getActivity in Init and used by the ImgpageNet callback to show the popup on the
     * host's fragment manager; the cast requires the host to be MainActivity.
     */
    MainActivity mainActivity;

    LinearLayout pr_tips_txt;
    ImageView pr_left1_img;
    ImageView pr_left2_img;
    LinearLayout line_gaungao;
    MarqueeTextView pr_banner_pr;
    private TextView attach_dev_des;

    @Override
    protected int Layout() {
        // The base fragment inflates this resource, and Init inflates the same one itself when
        // view is still null.
        return R.layout.persion_layout_main;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void Init() {
        mainActivity = (MainActivity) getActivity();
        NetWorkUtils.SplImage(getActivity());
        setToolBarStr("我的");
        // Falls back to inflating here when view has not been set, so every findViewById below has
        // a root to search.
        if (view == null)
            view = LayoutInflater.from(getActivity()).inflate(R.layout.persion_layout_main, null, false);
        attach_dev_des = (TextView) view.findViewById(R.id.attach_dev_des);
        rightmessage = (MenuView) view.findViewById(R.id.rightmessage);//消息
        yaoqing = (MenuView) view.findViewById(R.id.yaoqing);//绑定邀请码
        mymoney = (LinearLayout) view.findViewById(R.id.mymoney);//我的金币
        brekxx = (TextView) view.findViewById(R.id.brekxx);//退出登录
        userlogo = (ImageView) view.findViewById(R.id.userlogo);//头像
        usrname = (TextView) view.findViewById(R.id.usrname);//用户名
        userlayout = (LinearLayout) view.findViewById(R.id.userlayout);//用户信息
        mygoldes = (TextView) view.findViewById(R.id.mygoldes);//金币
        mymoneys = (TextView) view.findViewById(R.id.mymoneys);//钱数
        setting = (MenuView) view.findViewById(R.id.settings);//设置
        glides = (LinearLayout) view.findViewById(R.id.glides);//查看提现记录
        usershare = (LinearLayout) view.findViewById(R.id.usershare);//阅读进度
        toolbar_content = (LinearLayout) view.findViewById(R.id.toolbar_content);//头部
        join_item = (MenuView) view.findViewById(R.id.join_item);//联系我们
        tudis = (MenuView) view.findViewById(R.id.tudis);//好友

        banners = (Banner) view.findViewById(R.id.banners);
        bannerrel = (RelativeLayout) view.findViewById(R.id.bannerrel);
        welfare = (MenuView) view.findViewById(R.id.welfare);//每日福利

        pr_left1_img = (ImageView) view.findViewById(R.id.pr_left1_img);
        pr_left2_img = (ImageView) view.findViewById(R.id.pr_left2_img);
        pr_tips_txt = (LinearLayout) view.findViewById(R.id.pr_tips_txt);
        pr_banner_pr = (MarqueeTextView) view.findViewById(R.id.pr_banner_pr);
        line_gaungao = (LinearLayout) view.findViewById(R.id.line_gaungao);

        // Every registered view is routed to the single onClick switch, which dispatches on the
        // view id.
        setting.setOnClickListener(this);
        mymoney.setOnClickListener(this);
        brekxx.setOnClickListener(this);
        glides.setOnClickListener(this);
        yaoqing.setOnClickListener(this);
        join_item.setOnClickListener(this);
        tudis.setOnClickListener(this);
        rightmessage.setOnClickListener(this);
        welfare.setOnClickListener(this);
        pr_banner_pr.setOnClickListener(this);
        line_gaungao.setOnClickListener(this);
        welfare.setOnClickListener(this);
        // The popup request below runs once per Init rather than on each resume, so returning to
        // the tab does not show it again.
        setStatusbarColor("#ffffff");
        ImgpageNet();
        // The text and icons of the menu rows are set in code here, not in the layout.
        initOption();
    }

    private void initOption() {

        setting.setLeftIcon(R.mipmap.mine_shezhi);
        setting.setDesTv("设置");
        join_item.setLeftIcon(R.mipmap.mine_tel);
        join_item.setDesTv("联系我们");
        yaoqing.setLeftIcon(R.mipmap.mine_code);
        yaoqing.setDesTv("绑定邀请码");

        tudis.setLeftIcon(R.mipmap.mine_yaoqing);
        tudis.setDesTv("邀请好友");
        // The friend row keeps its tip text while its tip icon is set to GONE.
        tudis.setTipDes("8元现金");
        tudis.setTipIconVisible(View.GONE);

        welfare.setLeftIcon(R.mipmap.fuli);
        welfare.setDesTv("每日福利");
        welfare.isvibingRe(1);
        welfare.setTipIconVisible(View.GONE);

        rightmessage.setLeftIcon(R.mipmap.mine_email);
        rightmessage.setDesTv("消息中心");
    }


    @Override
    public void onClick(View v) {
        // Rows that need a bound account check PublisUtils.UserType and send every type other than
        // '2' to WeixingActivity instead.
        switch (v.getId()) {
            case R.id.rightmessage:
                //消息
                Apputils.Startactivity(getActivity(), MessageActivity.class);
                break;
            case R.id.glides:
                //提现记录
                if (PublisUtils.UserType.equals("2")) {
                    Apputils.StartoneActvity(getActivity(), ThedetailActivity.class, "2");
                } else {
                    Apputils.Startactivity(getActivity(), WeixingActivity.class);
                }
                break;
            case R.id.join_item:
                //联系我们
                showTeamWorkDialog();
                break;
            case R.id.line_gaungao:
                //公告
                Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.publicNotice);
                break;
            case R.id.mymoney:
                //我的金币和明细
                if (PublisUtils.UserType.equals("2")) {
                    Apputils.StartoneActvity(getActivity(), ThedetailActivity.class, "1");
                    MobclickAgent.onEvent(getContext(), "mymoney");
                } else {
                    Apputils.Startactivity(getActivity(), WeixingActivity.class);
                }
                break;
            case R.id.pr_banner_pr:
                //公告入口
                Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.publicNotice);
                break;

            case R.id.settings:
                //设置
                Apputils.Startactivity(getActivity(), SetuptheActivity.class);
                break;
            case R.id.mycoller:
                //我的收藏
                Apputils.Startactivity(getActivity(), CollectionActivity.class);
                break;
            case R.id.tudis:
                //我的徒弟
                if (PublisUtils.UserType.equals("2")) {
                    MobclickAgent.onEvent(getContext(), "mydisciple");
                    Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.disciple, "h5");
                } else {
                    Apputils.Startactivity(getActivity(), WeixingActivity.class);
                }

                break;
            case R.id.yaoqing:
                //邀请码
                switch (yaoqingindex){
                    case 1:
                        Apputils.Startactivity(getActivity(), WeixingActivity.class);
                        break;
                    case 2:
                        Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.MyThebinding);
                        break;
                    case 3:
                        Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.VibMyThebinding);
                        break;
                }

                break;
            case R.id.myrecord:
                //阅读记录
                Apputils.Startactivity(getActivity(), MyRecordActivity.class);
                break;
            case R.id.welfare:
                // Clearing isNeedTips makes the next position '7' reply blank the tip text instead
                // of showing the unclaimed red-packet message.
                isNeedTips = false;
                MobclickAgent.onEvent(getContext(), "mywelfare");
                //每日福利
                if(TextUtils.isEmpty(welfareUrl)){
                    return;
                }
                Apputils.StartoneActvity(getActivity(), H5Activty.class, welfareUrl);
                break;
        }
    }

    private void showTeamWorkDialog() {
        // Opens the contact page as a web screen through H5Activty.
        Apputils.StartoneActvity(getActivity(), H5Activty.class, HttpUtils.teamWork);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible again. The refresh mirrors onResume but skips
        // both NetworkList requests.
        if (!hidden) {
            // Exceptions thrown while starting these requests are swallowed, and the ad reload
            // below still runs.
            try {
                doUser();
                GetMoneynum();
                Unread();
                Notice();
                DetermineBindingNetwork();
            } catch (Exception e) {

            }

            // GDT_ID is set only by a position '13' reply whose source is not 'MY'; while it is
            // empty, no third-party banner is reloaded.
            if (!GDT_ID.equals("")) {
                AdUtiles.bAnnerGdt(getActivity(), bannerrel, GDT_ID);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each request below is sent on its own, and their callbacks may arrive in any order. For
        // type '2', doUser starts further balance, unread and invite requests once the profile
        // arrives, so those views can be written twice.
        doUser();
        GetMoneynum();
        Unread();
        // Position '7' feeds the daily-welfare row and position '13' the banner area. Both replies
        // go through the same callback, which switches on pos.
        NetworkList("7");
        NetworkList("13");//banner切换
        DetermineBindingNetwork();
        Notice();
    }

    private void doUser() {
        // A switch on a String compares with equals, so a null UserType throws here. Any value
        // other than '1', '2' and '3' leaves the views unchanged.
        switch (PublisUtils.UserType) {
            case "1":
                //用户为游客
                toolbar_content.setVisibility(View.GONE);
                userlayout.setVisibility(View.GONE);
                brekxx.setVisibility(View.GONE);
                // Types '1' and '3' still request the balance, and they put the invite row back to
                // state 1 with its reward tip.
                GetMoneynum();

                yaoqing.setTipDes("+0.5元", R.mipmap.mine_hongbao, Color.parseColor("#FFEF5353"));
                yaoqingindex = 1;
                break;
            case "2":
                userlayout.setVisibility(View.VISIBLE);
                toolbar_content.setVisibility(View.GONE);
                brekxx.setVisibility(View.VISIBLE);

                // Only type '2' fetches the profile. The views are filled in the callback, and
                // Error leaves the previous name and avatar in place.
                Networks.Postutils(HttpUtils.user, getActivity(), Apputils.GetHashmap(), new InterfaceBrek() {
                    @Override
                    public void Resp(String string) {
                        BinUserBean bean = Apputils.getGson().fromJson(string, BinUserBean.class);
                        // The id and type go both to the static PublisUtils fields and to
                        // ShapreUtils under 'userid' and 'type'.
                        PublisUtils.userId = bean.getResult().getUserId();
                        PublisUtils.UserType = "2";
                        ShapreUtils.Showshare("userid", bean.getResult().getUserId());
                        ShapreUtils.Showshare("type", "2");
                        // The invite state is queried only after the profile arrives, so
                        // yaoqingindex keeps its earlier value until the Yaoqing reply lands.
                        Yaoqing();
                        // A null or empty avatar still passes through ImgGlideUser with an empty
                        // URL, so what is then shown is decided by GlideUtils.
                        if (bean.getResult().getAvator() != null && !bean.getResult().getAvator().equals("")) {
                            GlideUtils.ImgGlideUser(getActivity(), bean.getResult().getAvator() + "", userlogo);
                        } else {
                            GlideUtils.ImgGlideUser(getActivity(), "", userlogo);
                        }
                        // Only a null nickname is replaced by the guest label; an empty string is
                        // shown as it is.
                        if (bean.getResult().getNickName() == null) {
                            usrname.setText("游客");
                        } else {
                            usrname.setText(bean.getResult().getNickName() + "");
                        }
                        //用户类型为微信用户
                        GetMoneynum();
                        Unread();
                    }

                    @Override
                    public void Error() {

                    }
                });


                break;
            case "3":
                //用户未登录
                toolbar_content.setVisibility(View.VISIBLE);
                userlayout.setVisibility(View.GONE);
                brekxx.setVisibility(View.GONE);
                GetMoneynum();
                yaoqing.setTipDes("+0.5", R.mipmap.mine_hongbao, Color.parseColor("#FFEF5353"));
                yaoqingindex = 1;
                break;
        }


    }

    //获取用户金币和余额
    public void GetMoneynum() {
        Networks.Postutils(HttpUtils.Summary, getActivity(), Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                MyMoneyBean bean = Apputils.getGson().fromJson(string, MyMoneyBean.class);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The coin and balance strings come from the server unformatted, and a unit is
                // appended to each. Only the unit is styled: for coin '120' the text '120金币' has
                // length 5, so the 12sp grey spans cover indexes 3 to 5 and the number keeps the
                // TextView's own size and colour.
                spannableStringBuilder.append(bean.getResult().getCoin());
                spannableStringBuilder.append("金币");
                AbsoluteSizeSpan ab = new AbsoluteSizeSpan(sp2px(getContext(), 12));
                ForegroundColorSpan fos = new ForegroundColorSpan(Color.parseColor("#333333"));
                //修改大小
                spannableStringBuilder.setSpan(ab, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(fos, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mygoldes.setText(spannableStringBuilder);
                SpannableStringBuilder spannableStringBuilders = new SpannableStringBuilder();
                spannableStringBuilders.append(bean.getResult().getBalance());
                spannableStringBuilders.append("元");
                // The same span objects are attached again to the second builder. For balance
                // '3.50', the text '3.50元' has length 5 and the spans cover index 4 to 5.
                spannableStringBuilders.setSpan(ab, spannableStringBuilders.length() - 1, spannableStringBuilders.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilders.setSpan(fos, spannableStringBuilders.length() - 1, spannableStringBuilders.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mymoneys.setText(spannableStringBuilders);

                // The coin string is also kept in the static PublisUtils.Mycoin.
                PublisUtils.Mycoin = bean.getResult().getCoin();
            }

            @Override
            public void Error() {

            }
        });

    }

    private static int sp2px(Context context, float spValue) {
        // Multiplying by scaledDensity makes the size follow the user's font scale, and adding 0.5
        // before the int cast rounds it: 12sp at scale 3.0 gives 36.5, which is cast to 36.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    //获取未读消息
    public void Unread() {
        Networks.Postutils(HttpUtils.new_msg, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                System.out.println("==============" + string);
                NewmsgBean bean = Apputils.gson.fromJson(string, NewmsgBean.class);
                // Only the exact string '0' hides the dot; any other count, including an empty
                // string, shows it. INVISIBLE keeps the dot's space in the row.
                if (bean.getResult().getUnreadCount().equals("0")) {
                    rightmessage.setTipIconVisible(View.INVISIBLE);
                } else {
                    rightmessage.setTipIconVisible(View.VISIBLE);
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    //查询邀请码是否被绑定过
    public void Yaoqing() {
        Networks.Postutils(HttpUtils.Refered, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                ReferEdbean bean = Apputils.getGson().fromJson(string, ReferEdbean.class);
                // 'false' puts the row in state 2 with the reward tip. Any other value, 'true'
                // included, puts it in state 3 with the bound label.
                if (bean.getResult().getReferEd().equals("false")) {
                    //未被绑定
                    yaoqingindex = 2;
                    yaoqing.setTipDes("+0.5", R.mipmap.mine_hongbao, Color.parseColor("#FFEF5353"));
                } else {
                    yaoqingindex = 3;
                    yaoqing.setTipDes("已绑定");
                }
            }

            @Override
            public void Error() {

            }
        });
    }


    List<String> bannerlist;

    public void setBanner(List<String> bannerlist, ListPositionBean listPositionBean) {
        // A null or empty list still configures and starts the Banner with an empty list, but the
        // Banner stays hidden.
        if (bannerlist == null || bannerlist.size() == 0) {
            this.bannerlist = new ArrayList<>();
            banners.setVisibility(View.GONE);
        } else {
            this.bannerlist = bannerlist;
            banners.setVisibility(View.VISIBLE);
        }
        banners.setImageLoader(new GlideImageLoader());
        banners.setImages(this.bannerlist);
        banners.setBannerAnimation(Transformer.Default);
        // Pages change every 5000 ms.
        banners.setDelayTime(5000);
        banners.setIndicatorGravity(6);
        // The click looks up the ad by the same position in listPositionBean, so the image list
        // must keep the order of getAdInfos, as NetworkList builds it.
        banners.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                MobclickAgent.onEvent(getContext(), "mybanner");
                Apputils.StartoneActvity(getActivity(), H5Activty.class, listPositionBean.getResult().getAdInfos().get(position).getLinkUrl());
            }
        });
        //设置轮播
        banners.start();
    }

    //获取当前应弹窗的页面
    private void ImgpageNet() {
        HashMap<String, String> maps = Apputils.GetHashmap();
        maps.put("type", "0");
        maps.put("position", "1");
        Networks.Postutils(HttpUtils.ImgPaee, maps, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                // Parse errors and failures to show the dialog are swallowed, so a missing or
                // malformed result simply shows no popup.
                try {
                    Persiondialogbean persiondialogbean = Apputils.gson.fromJson(string, Persiondialogbean.class);
                    // The link is concatenated with an empty string, so a null link reaches the
                    // dialog as the text 'null'.
                    MainDialog mainDialog = new MainDialog(persiondialogbean.getResult().getImage(), persiondialogbean.getResult().getLink() + "");
                    mainDialog.show(mainActivity.getFragmentManager(), "personADdialog");
                } catch (Exception e) {

                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Holds the ad id from the first ad's extra in a non-'MY' position '13' reply; onHiddenChanged
     * reuses it to reload the banner.
     */
    String GDT_ID = "";
    int type = 1;
    /**
     * Container for the third-party banner. It is shown only when the position '13' source is not
     * 'MY' and the reply has ads.
     */
    private RelativeLayout bannerrel;

    /**
     * pos is final so the anonymous callback can switch on it.
     */
    private void NetworkList(final String pos) {
        HashMap<String, String> maps = Apputils.GetHashmap();
        maps.put("position", pos);
        Networks.Postutils(HttpUtils.list_position, maps, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                final ListPositionBean listPositionBean = Apputils.gson.fromJson(string, ListPositionBean.class);
                switch (pos) {
                    case "13":
                        // Source 'MY' means the images come from the reply: their URLs are
                        // collected in ad order for the Banner, and the third-party container is
                        // hidden. Any other source hides the Banner and loads the first ad's id
                        // into bannerrel, or, when there are no ads, leaves the container as it
                        // was.
                        if (listPositionBean.getResult().getSource().equals("MY")) {
                            //构造图片轮播

                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < listPositionBean.getResult().getAdInfos().size(); i++) {
                                images.add(listPositionBean.getResult().getAdInfos().get(i).getImageUrl());
                            }
                            setBanner(images, listPositionBean);
                            bannerrel.setVisibility(View.GONE);
                        } else {
                            banners.setVisibility(View.GONE);
                            if (listPositionBean.getResult().getAdInfos() != null &&
                                    listPositionBean.getResult().getAdInfos().size() != 0) {
                                bannerrel.setVisibility(View.VISIBLE);
                                GDT_ID = listPositionBean.getResult().getAdInfos().get(0).getExtra().getGDT();
                                AdUtiles.bAnnerGdt(getActivity(), bannerrel, listPositionBean.getResult().getAdInfos().get(0).getExtra().getGDT());
                            }
                        }
                        break;
                    case "7":
                        // A null result or an empty ad list only clears isTipsWelfare; welfareUrl
                        // and the tip text keep their earlier values.
                        if(listPositionBean.getResult()==null||listPositionBean.getResult().getAdInfos().size()==0){
                            isTipsWelfare = false;
                        }else{
                            isTipsWelfare = true;
                            // isTipsWelfare is true at this point, so isNeedTips alone decides.
                            // True shows the unclaimed red-packet text, and false, after a tap,
                            // clears it; the tip icon is hidden either way.
                            if(isTipsWelfare&&isNeedTips){
                                welfare.setTipDes("你有一个未领取的红包");
                                welfare.setTipIconVisible(View.GONE);//隐藏小红点
                            }else{
                                welfare.setTipDes("");
                                welfare.setTipIconVisible(View.GONE);
                            }

                            // The first ad's link becomes the welfare row's target in onClick.
                            welfareUrl = listPositionBean.getResult().getAdInfos().get(0).getLinkUrl();
                        }
                        break;
                }
            }

            @Override
            public void Error() {

            }
        });
    }


    private boolean isTipsWelfare =false;
    /**
     * Starts true for each fragment instance and is cleared only by tapping the welfare row, so
     * the tip comes back when the fragment is recreated.
     */
    private boolean isNeedTips = true;
    /**
     * Null until a position '7' reply has ads; onClick ignores welfare taps while it is empty.
     */
    private String welfareUrl = null;

    //获取绑定手机和微信的情况
    public void DetermineBindingNetwork() {
        Networks.Postutils(HttpUtils.account_bind_check, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                IsWxorPhone isWxorPhone = Apputils.gson.fromJson(string, IsWxorPhone.class);
                // The two checks run in order. When both flags are '0', the phone block runs last,
                // and its icon, listener and text overwrite the WeChat ones.
                if (isWxorPhone.getResult().getWEIXIN().equals("0")) {
                    //未绑定微信，展示提示
                    pr_tips_txt.setVisibility(View.VISIBLE);
                    pr_left1_img.setClickable(true);
                    pr_left1_img.setEnabled(true);
                    pr_left1_img.setImageResource(R.mipmap.mine_tips_weixin_1);
                    // A new listener replaces the old one on each reply, so the icon's action
                    // matches whichever block ran last.
                    pr_left1_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authorize(v);
                        }
                    });

                    pr_left2_img.setImageResource(R.mipmap.mine_tips_iphone_1);
                    attach_dev_des.setText("绑定微信");
                }
                if (isWxorPhone.getResult().getPHONE().equals("0")) {
                    //未绑定手机，展示提示
                    pr_tips_txt.setVisibility(View.VISIBLE);
                    pr_left1_img.setClickable(true);
                    pr_left1_img.setEnabled(true);
                    pr_left1_img.setImageResource(R.mipmap.mine_tips_iphone);
                    pr_left1_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginDialog loginDialog = new LoginDialog(2, PersionFragment.this);
                            loginDialog.show(getFragmentManager(), "login_dialog");
                        }
                    });

                    pr_left2_img.setImageResource(R.mipmap.mine_tips_weixin);
                    attach_dev_des.setText("绑定手机");
                }

                // Only when both flags are '1' is the hint hidden and both icons disabled. For any
                // value other than '0' or '1', the hint keeps its last state.
                if (isWxorPhone.getResult().getWEIXIN().equals("1") && isWxorPhone.getResult().getPHONE().equals("1")) {
                    //都绑定

                    pr_left1_img.setClickable(false);
                    pr_left1_img.setEnabled(false);
                    pr_left2_img.setClickable(false);
                    pr_left2_img.setEnabled(false);
                    pr_left1_img.setImageResource(R.mipmap.mine_tips_weixin);
                    pr_left2_img.setImageResource(R.mipmap.mine_tips_iphone_1);

                    pr_tips_txt.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error() {

            }
        });
    }


    //获取公告信息
    public void Notice() {
        HashMap<String, String> mapss = Apputils.GetHashmap();
        mapss.put("typeCode", "0");
        Networks.Postutils(HttpUtils.notice, mapss, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                NoticeBean noticeBean = Apputils.gson.fromJson(string, NoticeBean.class);
                // An empty notice list hides the whole notice strip.
                if (noticeBean.getResult().size() == 0) {
                    line_gaungao.setVisibility(View.GONE);
                } else {
                    line_gaungao.setVisibility(View.VISIBLE);
                    String bannertext = "";
                    // Each notice is followed by six spaces, and the joined block is repeated five
                    // times so the marquee has a long run to scroll: notices 'A' and 'B' make the
                    // block 'A      B      '.
                    for (int h = 0; h < noticeBean.getResult().size(); h++) {
                        bannertext = bannertext + noticeBean.getResult().get(h) + "      ";
                    }
                    String banner1 = bannertext + "   " + bannertext + "       " + bannertext + "       " + bannertext + "       " + bannertext;
                    pr_banner_pr.setText(banner1);
                }
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * These four are filled by the authorization callback and read by Networkslogin, which
     * therefore must run only after onComplete has set them.
     */
    String imageUrl;
    String name;
    String sex;
    String id;

    private void authorize(View v) {
        // Returns quietly when ShareSDK yields no WeChat platform.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // 回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
                String bans = platform.getDb().exportData();
                QQbean qQbean = Apputils.gson.fromJson(bans, QQbean.class);
                // A gender of '0' in the exported profile becomes sex '1', and any other value
                // becomes '0', for the bind request.
                if (qQbean.getGender().equals("0")) {
                    sex = "1";
                } else {
                    sex = "0";
                }
                imageUrl = qQbean.getIcon();
                name = qQbean.getNickname();
                System.out.println(qQbean.getUserID() + "::userid" + qQbean.getOpenid() + "::opeinid");
                id = qQbean.getOpenid();


                // The bind request is sent as soon as the profile fields are set.
                Networkslogin();


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("1234", throwable.toString());
                // Only a missing WeChat client produces a toast, posted to the main looper from
                // this SDK callback; other errors are only logged.
                if(throwable instanceof WechatClientNotExistException) {
                    //没有安装微信客户端
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Apputils.ShowToasts("未检测到第三方应用");
                        }
                    });

                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("1234", "onCancel");
            }
        });
        // A stored authorization is removed first, so showUser asks for authorization again
        // instead of reusing it.
        if (plat.isAuthValid()) {//如果授权就删除授权资料
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        // showUser(null) requests the authorizing user's own profile, and the result arrives in
        // onComplete above.
        plat.showUser(null);
    }


    public void Networkslogin() {
        // Sends the profile captured by authorize, with 'MY' as bindFrom and 'WEIXIN' as both
        // source and bindType.
        HashMap<String, String> maps = Apputils.GetHashmap();
        maps.put("openId", id);
        maps.put("source", "WEIXIN");
        maps.put("nickName", name);
        maps.put("avator", imageUrl);
        maps.put("sex", sex);
        maps.put("bindType", "WEIXIN");
        maps.put("bindFrom", "MY");
        Networks.Postutils(HttpUtils.account_bind, maps, new InterfaceBrek() {
            @Override
            public void Resp(String string) {
                BangdingBean bangding = Apputils.gson.fromJson(string, BangdingBean.class);
                // Code '2000' shows WeixinDialog with '2' and stops there. Any other code shows
                // the success toast and re-runs the binding check, and a result that is neither
                // null, empty nor '0' first opens the share dialog with that result.
                if (bangding.getCode().equals("2000")) {
                    WeixinDialog weixinDialog = new WeixinDialog("2");
                    weixinDialog.show(getFragmentManager(), "weixin_dialog");
                } else {
                    if (bangding.getResult() != null && !bangding.getResult().equals("") && !bangding.getResult().equals("0")) {
                        ShareBingdingDialog shareBingdingDialog = new ShareBingdingDialog(bangding.getResult());
                        shareBingdingDialog.show(getFragmentManager(), "share_dialog_100");
                    }
                    ToastUtils.Gravity(2000, "绑定成功");
                    DetermineBindingNetwork();
                }
            }

            @Override
            public void Error() {

            }
        });
    }

}
