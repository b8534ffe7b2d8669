/*
 * Shows an external article in an embedded web view, loaded through the app's redirect endpoint.
 * Once a page has finished loading, any link the user taps opens in a new activity instead. For
 * user type "2", onStart fetches a bottom ad and a task flag. When the task is open, the activity
 * asks the server for reading progress and shows either an animated coin ring or a minute counter,
 * and it reports a reading when the ring completes. The coin widget can be dragged and snaps to a
 * screen edge when released, and the share button asks the server for share text and an image
 * before opening a share popup.
 */
package com.obvalix.jiqu.Activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.obvalix.jiqu.Bean.BotADBean;
import com.obvalix.jiqu.Bean.ListBean;
import com.obvalix.jiqu.Bean.MyMoneyBean;
import com.obvalix.jiqu.Bean.ShareUrlBen;
import com.obvalix.jiqu.Bean.ShareWebBean;
import com.obvalix.jiqu.Bean.Sharebaen;
import com.obvalix.jiqu.Bean.UrlgetitemBean;
import com.obvalix.jiqu.Bean.Webcollbeans2;
import com.obvalix.jiqu.Bean.WebtimeBean;
import com.obvalix.jiqu.Interface.DialogDimessinf;
import com.obvalix.jiqu.R;
import com.obvalix.jiqu.Utils.AdUtiles;
import com.obvalix.jiqu.Utils.Apputils;
import com.obvalix.jiqu.Utils.CoinLoading;
import com.obvalix.jiqu.Utils.HttpUtils;
import com.obvalix.jiqu.Utils.ImagviweAnimUtils;
import com.obvalix.jiqu.Utils.InterfaceBrek;
import com.obvalix.jiqu.Utils.Networks;
import com.obvalix.jiqu.Utils.PopwinUtils;
import com.obvalix.jiqu.Utils.PublisUtils;
import com.obvalix.jiqu.Utils.ScrollableWebView;
import com.obvalix.jiqu.Utils.ToastUtils;
import com.obvalix.jiqu.dialog.GoldDirectionsDialog;
import com.obvalix.jiqu.dialog.GoldRewardDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnTouchListener so that drags on the coin layout reach onTouch, which decides whether
 * a gesture is a drag or a tap.
 */
public class WebExternalActivity extends Baseactivity implements View.OnTouchListener {


    @BindView(R.id.web)
    ScrollableWebView web;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.toolbar_content)
    LinearLayout mToolbarContent;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.shapeimg)
    ImageView shapeimg;
    @BindView(R.id.textnum)
    TextView textnum;
    @BindView(R.id.sendetexts)
    EditText sendetexts;
    @BindView(R.id.sendedtxt)
    EditText sendedtxt;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.likeimg)
    ImageView likeimg;
    @BindView(R.id.linead)
    LinearLayout linead;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.webdialog)
    ImageView webdialog;
    @BindView(R.id.test2)
    View test2;
    List<ListBean.ResultBean.ContentsBean> webbeanList;
    /**
     * Share link stored by ShareNet; UrlShare only prints it and gives the popup the share URL
     * from its own response.
     */
    String shreurl;
    @BindView(R.id.djcoin_tx_web)
    TextView txweb;
    @BindView(R.id.coind)
    CoinLoading coind;
    @BindView(R.id.coinlayout)
    RelativeLayout coinlayout;
    /**
     * startTimes is stamped on ACTION_DOWN, and endTimes and endTime on move and up; a gap of more
     * than 100 ms from the down event counts as a drag.
     */
    long startTimes;
    long endTime;
    long endTimes;
    /**
     * Holds the server's "complete" string from the latest reading or duration response.
     */
    private String Completetype;
    /**
     * Lowest y the coin widget may snap to, set in Init to 9/12 of the screen height with integer
     * division first: a height of 1000 gives 1000/12 = 83, then 83*9 = 747, not 750.
     */
    float stopy;
    private int withs;
    private int heights;
    @BindView(R.id.nyuan)
    ImageView coinyuan;
    @BindView(R.id.dj_line_web)
    LinearLayout djline;
    @BindView(R.id.veiegroid)
    ViewGroup veiegroid;
    String id;
    List<String> urllist;

    /**
     * Layout resource id handed back to Baseactivity for this screen.
     */
    @Override
    protected int Layout() {
        return R.layout.weblist_ayout_main;
    }

    @BindView(R.id.botmtest)
    LinearLayout botmtest;


    /**
     * Target page from the intent extra "t1"; it is also sent to the item-id, bottom-ad and share
     * requests.
     */
    String url="";
    String Site_source;
    String UrlSource;
    String currentTime="";
    @Override
    protected void Init() {
        WindowManager wm = getWindowManager();
        withs = wm.getDefaultDisplay().getWidth();
        int hei=wm.getDefaultDisplay().getHeight();
        // Integer division happens before the multiply, so the result can fall a few pixels short
        // of three quarters of the height.
        stopy=hei/12*9;
        heights=wm.getDefaultDisplay().getHeight();
        webbeanList=new ArrayList<>();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        setStatusbarColor("");
        setOneToolBar("",true);
        urllist=new ArrayList<>();
        url=getIntent().getStringExtra("t1");
        System.out.println(url + "======url");
        right.setImageResource(R.mipmap.webshare);
        right.setVisibility(View.VISIBLE);
        Site_source=getIntent().getStringExtra("t2");
        UrlSource=getIntent().getStringExtra("t3");
        // Runs after url and UrlSource are read from the extras, because the item-id request sends
        // both.
        getItemid();
        mBottom.setVisibility(View.GONE);
        WebSettings webSettings=web.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE the page is always fetched from the network, never from the web view
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Fixes text zoom at 100 percent, so the page's font size does not follow the system font
        // scale.
        webSettings.setTextZoom(100);
        final String stringExtra = getIntent().getStringExtra("t1");
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isPageOk stays false until the first onPageFinished, so the redirect chain of
                // the initial load stays in this view; after that, each navigation is cancelled
                // here and opened as a new activity.
                if(isPageOk){
                    // One specific address prefix opens in WebActivity with an empty second extra;
                    // every other link opens a fresh WebExternalActivity that carries the same
                    // source extras.
                    if(url.startsWith("http://m.look.360.cn/static/html/claim.html")){
                        Apputils.StartoneActvity(WebExternalActivity.this, WebActivity.class, url, "");
                    }else{
                        Apputils.StartoneActvity(WebExternalActivity.this, WebExternalActivity.class, url,Site_source,UrlSource);
                    }
                    return true;
                }else {
                    return false;
                }
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                isPageOk = true;
            }
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                isPageOk = false;
            }
        });
        // The target passes through Apputils.Urlencodes into tarUrl, together with urlSource and
        // the fixed type "new"; the server endpoint then leads to the real page.
        web.loadUrl(HttpUtils.url_redirct+"?tarUrl="+Apputils.Urlencodes(stringExtra)+"&urlSource="+UrlSource+"&type="+"new");
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // webtiles follows the title on every progress step and is sent by UrlShare;
                // titles is set only at 100 percent, and UrlShare later overwrites it with the
                // server's share text.
                webtiles=webView.getTitle();
                if(i==100){
                    titles=web.getTitle();
                }
            }
        });
        right.setOnClickListener(v -> UrlShare());
        doUser();
        goldDirectionsDialog=new GoldDirectionsDialog();
        // Taps on either the coin ring or the minute counter open the gold record page; onTouch
        // lets these clicks through only for short taps.
        coinlayout.setOnClickListener(view -> Apputils.StartoneActvity(WebExternalActivity.this, H5Activty.class, HttpUtils.goldRecord));
        djline.setOnClickListener(view -> Apputils.StartoneActvity(WebExternalActivity.this, H5Activty.class, HttpUtils.goldRecord));
        web.setOnScrollChangedCallback(new ScrollableWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // Scrolling drives the coin ring animation only for user type "2", the same users
                // for whom onStart loads the task state.
                if(PublisUtils.UserType.equals("2")) {
                    coind.isAnim(CoinLoading.Article);
                }
            }
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                System.out.println("onScrollChanged");
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }
        });

        // When the ring's progress completes, the reading is reported, and Networksdate only does
        // that while openTask is set.
        coind.setProgresstoComplete(() -> {
            Networksdate();
        });
        coinlayout.setOnTouchListener(this);
    }


    private GoldDirectionsDialog goldDirectionsDialog;

    String starttim="";
    String stoptime="";
    /**
     * Looks up the server item id for this url and source; until the response arrives, itemld
     * stays "", and that empty value is what reading reports and shares would send.
     */
    public void getItemid(){
        HashMap<String,String> map= Apputils.GetHashmap();
        map.put("url",url);
        map.put("urlSource",UrlSource);
        Networks.Postutils(HttpUtils.get_itemId, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                UrlgetitemBean bean=Apputils.gson.fromJson(s,UrlgetitemBean.class);
                itemld=bean.getResult();
            }
            @Override
            public void Error() {
            }
        });
    }



    private String itemld="";



    /**
     * Serializes a ShareUrlBen with Gson as the "param" field, together with the share template
     * address, then stores the returned share URL both in PublisUtils.shaperurl and in shreurl.
     */
    public void ShareNet(){
        Gson gson=new Gson();
        ShareUrlBen ben=new ShareUrlBen(itemld, "ARTICLE", PublisUtils.osType, UrlSource, url, PublisUtils.userId, PublisUtils.appId);
        final HashMap<String, String> map = Apputils.GetHashmap();
        map.put("shareUrl", HttpUtils.shape_v200);
        map.put("param",gson.toJson(ben).toString());
        Networks.Postutils(HttpUtils.get_url, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                ShareWebBean bean=gson.fromJson(s,ShareWebBean.class);
                PublisUtils.shaperurl=bean.getResult().getShareUrl();
                shreurl = bean.getResult().getShareUrl();
            }

            @Override
            public void Error() {

            }
        });
    }






    private String type="1";
    private int scllodown=1;
    private String Url2="";
    /**
     * Reports a reading for itemld with a fixed interval of "20000". When the server says
     * complete, the duration is shown in whole minutes: a duration of "125" becomes 125/60 = 2.
     * The ring is swapped for the counter, and the reward animation plays only if coins is not
     * "0". When the reading is not complete, the reward animation always plays with the returned
     * coin value.
     */
    public void Networksdate(){
        if(openTask) {
            stoptime = Apputils.time();
            HashMap<String, String> map = Apputils.GetHashmap();
            map.put("itemId", itemld);
            map.put("interval", "20000");
            Networks.Postutils(HttpUtils.reading, this, map, new InterfaceBrek() {
                @Override
                public void Resp(String s) {
                    Webcollbeans2 webcollbeans = Apputils.gson.fromJson(s, Webcollbeans2.class);
                    Completetype = webcollbeans.getResult().getComplete();
                    if (webcollbeans.getResult().getComplete().equals("true")) {
                        ydtimenum = webcollbeans.getResult().getDuration();
                        coinlayout.setVisibility(View.INVISIBLE);
                        djline.setVisibility(View.VISIBLE);
                        txweb.setText((Integer.parseInt(ydtimenum) / 60) + "");
                        yd_time = 0;
                        if (!webcollbeans.getResult().getCoins().equals("0")) {
                            DialogAnimet(webcollbeans.getResult().getCoins());
                        }
                    } else {
                        DialogAnimet(webcollbeans.getResult().getCoins());
                    }
                }
                @Override
                public void Error() {
                }
            });
        }
    }

    public void SharePres(){

    }




    String webtiles;
    String text;

    /**
     * Every cleanup step sits inside one try, so an exception in any step skips the remaining
     * steps without being reported.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            web.clearFormData();
            getCacheDir().delete();
            web.destroy();
            web.removeAllViews();
            webbeanList.clear();
            timer.cancel();
        }catch (Exception e){


        }
    }



    String ydtimenum;



    /**
     * Gates Networksdate; only BottomAdinfo's response sets it, from the server's openTask value.
     */
    private boolean openTask=false;
    int yd_time=0;
    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the coin balance into PublisUtils.Mycoin each time the activity becomes
        // visible; for user type "2" it also reloads the ad and task state, which re-runs
        // Durationinfo when the task is open.
        Networks.Postutils(HttpUtils.Summary, Apputils.GetHashmap(), new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                    MyMoneyBean bean=Apputils.getGson().fromJson(s,MyMoneyBean.class);
                    PublisUtils.Mycoin=bean.getResult().getCoin();
            }

            @Override
            public void Error() {

            }
        });
        if(PublisUtils.UserType.equals("2")){
            BottomAdinfo();
        }
    }

    private int i=0;

    /**
     * Return value of onTouch: true consumes the event, so a drag never triggers the click
     * listener, while false lets a short tap become a click.
     */
    boolean isonck=true;
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                startTimes=System.currentTimeMillis();
                isonck=false;
                break;
            case MotionEvent.ACTION_MOVE:
                 endTimes=System.currentTimeMillis();
                // While dragging, the widget keeps its bottom centre under the finger: with the
                // pointer at (500,800) and a 200x150 widget, x = 500-100 = 400 and y = 800-150 =
                // 650.
                if(endTimes-startTimes>100)
                {

                    System.out.println("滑动");
                    isonck  = true;
                    int pointerX = (int)motionEvent.getRawX();
                    int pointerY = (int)motionEvent.getRawY();

                    coinlayout.setX(pointerX-coinlayout.getWidth()/2);
                    coinlayout.setY(pointerY-coinlayout.getHeight());

                    djline.setX(pointerX-djline.getWidth()/2);
                    djline.setY(pointerY-djline.getHeight());

                }
                break;
            case MotionEvent.ACTION_UP:
                endTime=System.currentTimeMillis();
                int tarx=0;
                int tary=0;
                if(endTime-startTimes>100) {
                    isonck = true;

                    int pointerX = (int) motionEvent.getRawX();
                    int pointerY = (int) motionEvent.getRawY();
                    // snap to the nearer horizontal edge
                    if (pointerX > withs / 2) {
                        // Right edge: x is the screen width minus the widget width, so the widget
                        // stays fully visible.
                        tarx = withs - coinlayout.getWidth();
                    } else {
                        tarx = 0;
                    }
                    // If the finger is within one widget height of the top, tary stays 0 and the
                    // widget snaps to the top edge.
                    if (pointerY > coinlayout.getHeight()) {

                        // Below stopy the widget is clamped: with stopy 1440 and a height of 150,
                        // tary = 1440 - 50 = 1390.
                        if (pointerY >= stopy) {
                            tary = (int) stopy - coinlayout.getHeight() / 3;
                            System.out.println(tary + "==");

                        } else {
                            // Otherwise the widget's bottom sits at the finger's y.
                            tary = (int) (motionEvent.getRawY() - coinlayout.getHeight());
                            System.out.println(tary + "======");
                        }
                    }
                    System.out.println(tarx + ":" + tary);

                    // Both the ring and the counter move to the same spot, so whichever one is
                    // visible ends up where it was dropped.
                    coinlayout.setY(tary);
                    coinlayout.setX(tarx);
                    djline.setY(tary);
                    djline.setX(tarx);

                }else{
                    // A release within 100 ms counts as a tap: returning false lets the view's
                    // click listener open the gold record page.
                    isonck=false;
                }
                break;

        }

        return isonck;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception from cancelling the timer is ignored.
            timer.cancel();
        }catch (Exception e){

        }
    }

    boolean isRedirect=false;
    /**
     * Set to false on onPageStarted and to true on onPageFinished; shouldOverrideUrlLoading reads
     * it to decide between opening a new activity and loading in place.
     */
    boolean isPageOk=false;
    private int startcomplet=0;
    private int comleti=0;
    int isanmit=1;


    /**
     * Steps a progress counter kept in PublisUtils.thearticlepos, so the count carries across
     * activity instances. A step counts only when Apputils.time() has moved more than 6 since the
     * last counted step. When the count reaches 6 (for example, stored 5 plus one), it resets to
     * 0, shows minutes+1 and reports the reading; otherwise it shows the current minutes.
     */
    public void Complete(){

        comleti=PublisUtils.thearticlepos;
        if(Integer.parseInt(Apputils.time())-startcomplet>6){
            comleti++;
            startcomplet=Integer.parseInt(Apputils.time());
            if(comleti==6){
                txweb.setText(((Integer.parseInt(ydtimenum)/60)+1)+"");
                comleti=0;
                PublisUtils.thearticlepos=comleti;
                Networksdate();
            }else{
                PublisUtils.thearticlepos=comleti;
                txweb.setText(( Integer.parseInt(ydtimenum)/60)+"");
            }
        }
    }


    /**
     * type "1" sends code "read" and "2" sends "watch_video"; any other type sends no code. A
     * "false" completion shows and animates the ring, and anything else shows the counter in
     * minutes: "600" gives 10.
     */
    public void Durationinfo(){
        final HashMap<String, String> map = Apputils.GetHashmap();
        switch (type) {
            case "1":// 1 浏览时长 （文章）
                map.put("code", "read");
                break;
            case "2":
                map.put("code", "watch_video");
                break;

        }
        Networks.Postutils(HttpUtils.duration_info, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                WebtimeBean bean=Apputils.gson.fromJson(s,WebtimeBean.class);
                Completetype=bean.getResult().getComplete();
                if(bean.getResult().getComplete().equals("false")) {
                    coinlayout.setVisibility(View.VISIBLE);
                    coind.isAnim(CoinLoading.Article);
                    djline.setVisibility(View.INVISIBLE);
                }else{
                    ydtimenum=bean.getResult().getDuration();
                    coinlayout.setVisibility(View.INVISIBLE);
                    djline.setVisibility(View.VISIBLE);
                    txweb.setText((Integer.parseInt(ydtimenum)/60)+"");
                }
            }
            @Override
            public void Error() {

            }
        });
    }



    private void DialogAnimet(String  msg){
        // The dismiss callback passed to the dialog does nothing.
        new GoldRewardDialog(msg, new DialogDimessinf() {
            @Override
            public void Update() {
            }
        });
        try {
            ToastUtils.TaskToast(msg);
            // The handler is created on the calling thread, so animet runs on that thread's looper
            // 2000 ms after the toast; any exception is ignored.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    animet();
                }
            }, 2000);
        }catch (Exception e){

        }
    }

    /**
     * Builds four values, in order: screen centre x and y, then a point near the coin ring. For a
     * 1080x1920 screen the centre is (540,960). With the ring at (900,1500), size 120x120 and a
     * status bar of 60, the target is (900+10, 1500-60-60) = (910,1380). The list, the count 10
     * and coinyuan are passed to ImagviweAnimUtils.addimgs.
     */
    private void animet(){
        List<Integer> list=new ArrayList<>();
        Rect frame = new Rect();
        line4.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int centertargetx=withs/2;
        int centertargety=heights/2;
        int[] locations = new int[2];
        coind.getLocationInWindow(locations);
        int targetx=locations[0]+coind.getWidth()/12;
        int targety=locations[1]-coind.getHeight()/2-statusBarHeight;
        System.out.println(centertargetx+"::::"+centertargety+":::::"+targetx+":::::"+targety);
        list.add(centertargetx);
        list.add(centertargety);
        list.add(targetx);
        list.add(targety);
        ImagviweAnimUtils.addimgs(10,veiegroid,this,list,coinyuan);
    }


    /**
     * Asks for the bottom ad at position "15". When the source matches the value handled by
     * AdUtiles.bAnnerGdt, the ad id comes from the response extras and a banner is placed in
     * linead.
     */
    private void BottomAdinfo(){
        HashMap<String,String> map=Apputils.GetHashmap();
        map.put("url",url);
        map.put("position",15+"");

        Networks.Postutils(HttpUtils.bottomAdInfo, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                BotADBean bean=Apputils.getGson().fromJson(s,BotADBean.class);
                if(bean.getResult().getSource()!=null&&bean.getResult().getSource().equals("GDT")){
                    id=bean.getResult().getExtra().getGDT();
                    AdUtiles.bAnnerGdt(WebExternalActivity.this,linead,id);
                }

                try {
                    // A missing openTask value or "NO" closes the task and hides the ring; any
                    // other value opens it and loads the current duration. Exceptions in this
                    // part, such as a missing result, are ignored.
                    if(bean.getResult().getOpenTask()!=null&&!bean.getResult().getOpenTask().equals("NO")){
                        openTask=true;
                        Durationinfo();
                    }else{
                               openTask=false;
                        coinlayout.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void Error() {

            }
        });
    }


    /**
     * Created only by insTimer; onPause and onDestroy cancel it inside try blocks.
     */
    private Timer timer;


    /**
     * Sends the url and the current page title. The response supplies the share text (stored in
     * titles), the image URL and the share URL for the popup, while a local share file supplies
     * the image path. The popup is anchored on shapeimg.
     */
    public void UrlShare(){
        HashMap<String,String> map=Apputils.GetHashmap();
        map.put("url",url);
        map.put("title",webtiles);
        Networks.Postutils(HttpUtils.third_url_share, map, new InterfaceBrek() {
            @Override
            public void Resp(String s) {
                System.out.println(s+"===");
                Sharebaen sharebaen=Apputils.getGson().fromJson(s,Sharebaen.class);
                PublisUtils.shareItem=itemld;
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(webtiles);
                sp.setImagePath(Apputils.shareFile(getResources()));
                titles=sharebaen.getResult().getShareContent();
                sp.setText(titles);
                sp.setImageUrl(sharebaen.getResult().getShareImage());
                sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
                System.out.println(shreurl+":"+titles+"::"+PublisUtils.shareItem);
                PopwinUtils.SharePop(WebExternalActivity.this, shapeimg, sp,sharebaen.getResult().getShareUrl());
            }

            @Override
            public void Error() {

            }
        });
    }

    /**
     * Every 6000 ms after a 1000 ms delay, the timer thread posts message 1 to a handler bound to
     * the creating thread, which loads an ad into linead with the current id.
     */
    private void insTimer() {
        timer = new Timer();
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    AdUtiles.QqAd(WebExternalActivity.this, linead, id);
                }
                super.handleMessage(msg);
            }
        };
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 6000);
    }

    String titles;

    private void doUser() {

    }
}
