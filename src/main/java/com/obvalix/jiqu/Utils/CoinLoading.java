/*
 * Draws a circular progress ring of small dots, one dot per degree, and animates it with a
 * java.util.Timer whose ticks go to a Handler that advances a counter and redraws. Progress lives
 * in static counters on PublisUtils. Article mode fills the ring in five 72-degree rounds, each
 * started by isAnim(1), while video mode sweeps up to 360 degrees in one run started by isAnim(2)
 * or isAnim(4). When the ring completes, the registered ProgresstoComplete callback's Update is
 * called. Only one timer per mode may run at a time; a second start is only logged, and Stoptimer
 * cancels the current timer.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.obvalix.jiqu.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 圆圈进度条
 */

public class CoinLoading  extends View {
    private ProgresstoComplete progresstoComplete;
    /**
     * withetpaint paints the single white blanking circle drawn when ismargin is set; lodinpain
     * paints the progress dots.
     */
    Paint withetpaint,lodinpain;
    Bitmap bitmap;
    Context context;
    int mwidth,mheight;
    int bitmpheight,bitmpwidth;
    Canvas canvas;
    int rotate=0;
    int pyvalue=0;
    /**
     * pxValue is the dp y position of each dot's center and pxvalues its dp radius, both passed
     * through Apputils.dip2px when drawing.
     */
    int pxValue=5;
    int pxvalues=2;
    /**
     * Values for type, although the code itself tests literal numbers; isAnim also sets types 3
     * and 4 for the two video modes.
     */
    public static int Article=1,Video=2;
    Timer timer;
    /**
     * Length in degrees of the round in progress, set on each tick through insTimer.
     */
    int isrote=0;
    boolean ismargin=false;
    boolean Isroate=false;
    int istime=0;
    int is=0;
    int istems=0;
    /**
     * isArtice and isvideo mark a running article or video timer and block a second start until
     * that run ends or Stoptimer runs.
     */
    private boolean isArtice=false;
    private int type=1;
    /**
     * Selects the onDraw branch that draws the completed rounds before the live one.
     */
    boolean istume=false;
    int iscoin=1;
    boolean isvideo=false;
    private int startcomplet=0;
    public void setProgresstoComplete(ProgresstoComplete progresstoComplete) {
        this.progresstoComplete = progresstoComplete;
    }
    public CoinLoading(Context context) {
        this(context,null);
    }

    public CoinLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CoinLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        withetpaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        lodinpain=new Paint(Paint.ANTI_ALIAS_FLAG);
        withetpaint.setColor(Color.parseColor("#ffffff"));
        lodinpain.setColor(Color.parseColor("#FD4844"));
        lodinpain.setAntiAlias(true);
        withetpaint.setAntiAlias(true);
        // Of this bitmap only the width is read later, as the x position of the blanking circle.
        bitmap =BitmapFactory.decodeResource(context.getResources(), R.mipmap.details_jinbi_schedule);
        lodinpain.setAntiAlias(true);
        lodinpain.setStrokeWidth(2);
        this.context=context;
        bitmpheight=bitmap.getHeight();
        bitmpwidth=bitmap.getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mwidth=MeasureSpec.getSize(widthMeasureSpec);
        mheight=MeasureSpec.getSize(heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One-shot blanking pass: it paints a single white circle and clears the flag, so the next
        // invalidate goes back to the normal ring drawing.
        if(ismargin){
            canvas.save();
          canvas.drawCircle(bitmpwidth,Apputils.dip2px(context,pyvalue),Apputils.dip2px(context,pxvalues),withetpaint);
           ismargin=false;
        }
        else {
            canvas.save();
            if(istume){
                if(type==1){
                    // Each step rotates the canvas one degree about the view center and draws a
                    // dot at the top, so N steps give an arc N degrees long; here that arc covers
                    // the completed rounds, e.g. Thearticle 3 gives 2 * 72 = 144 degrees.
                    for (int j = 0; j < (PublisUtils.Thearticle-1) * 72; j++) {
                        canvas.rotate(1,mwidth/2,mheight/2);
                        canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);

                    }
                }
                else {
                    // Video counterpart, at 90 degrees per counted step of Thevideo.
                    for (int j = 0; j < (PublisUtils.Thevideo-1) * 90; j++) {
                        canvas.rotate(1,mwidth/2,mheight/2);
                        canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);

                    }
                }
                // Appends the live round after the completed arc, continuing from the rotation the
                // loop above left behind.
                for (int j = 0; j < isrote; j++) {
                    canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);
                    canvas.rotate(1,mwidth/2,mheight/2);
                }

            }
            else {
                if(type==1){
                    for (int j = 0; j < PublisUtils.Thearticle*72; j++) {
                        canvas.rotate(1,mwidth/2,mheight/2);
                        canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);

                    }
                }
                else if(type==2) {
                    // Type 2 draws Thevideo dots directly, one per degree.
                    for (int j = 0; j < PublisUtils.Thevideo; j++) {
                        canvas.rotate(1,mwidth/2,mheight/2);
                        canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);

                    }
                }
                else {
                    // Any other type, including the video modes 3 and 4, draws only the live count
                    // isrote.
                    for (int j = 0; j < isrote; j++) {
                        canvas.rotate(1,mwidth/2,mheight/2);
                        canvas.drawCircle(mwidth/2,Apputils.dip2px(context,pxValue),Apputils.dip2px(context,pxvalues),lodinpain);

                    }
                }
            }
            canvas.restore();

        }

    }
    public  void insTimer(int value){
        isrote=value;
        invalidate();
    }
    private  void Whitcanve(){
        ismargin=true;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Starts one article round of 72 ticks at a 51 ms period, so one round takes roughly 72 * 51 =
     * 3672 ms.
     */
    private  void insTimers(){
        if(!isArtice){
            Isroate=true;
            istime=0;
            isArtice=true;
            timer=new Timer();
            // Ticks arrive on the Timer's background thread and are handed to this Handler, so the
            // counters and invalidate run on the looper returned by MyApplication.getLoppesr().
            Handler mHandler=new Handler(MyApplication.getLoppesr()){
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what==1){
                        istime++;
                        // End of a round: after the fifth round (Thearticle 5) the callback fires
                        // and the counter returns to 0, ready for a new ring.
                        if(istime==72){
                            timer.cancel();
                            isArtice=false;
                            istime=0;
                            if(PublisUtils.Thearticle==5){
                                if(progresstoComplete!=null){
                                    progresstoComplete.Update();
                                }
                                PublisUtils.Thearticle=0;
                            }
                        }
                        else {
                            // While Thearticle is 0, each tick triggers the blanking pass and
                            // holds the live count at 0.
                            if( PublisUtils.Thearticle==0){
                                Whitcanve();
                                istime=0;
                            }
                            insTimer(istime);
                        }
                    }
                    super.handleMessage(msg);
                }
            };
            TimerTask  timerTask=new TimerTask() {
                @Override
                public void run() {
                    Message message=new Message();
                    message.what=1;
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask,2,51);

        }
        else {
            Log.e("CoinLoading", "insTimers:不允许调用多次 " );
        }
    }
    /**
     * Type 1 starts an article round only when no earlier start is recorded, or when the two
     * parsed Apputils.time() values differ by more than 4; otherwise the call does nothing.
     */
    public  void isAnim(int type){
        this.type=type;
        switch (type){
            case 1:
                istems=1;
                if(PublisUtils.ArticleMethodsTime!=null&&!PublisUtils.ArticleMethodsTime.equals("")){
                    try{
                    int ms= Integer.parseInt(Apputils.time());
                    int mx= Integer.parseInt(PublisUtils.ArticleMethodsTime);
                    if(ms-mx>4){
                        System.out.println(PublisUtils.Thearticle+"次数");
                        // The counter is raised after the timer starts, and onDraw subtracts one
                        // from it to get the completed rounds.
                        insTimers();
                        PublisUtils.ArticleMethodsTime=Apputils.time();
                        PublisUtils.Thearticle++;
                        istume=true;
                    }
                    }
                    catch (Exception e){
                        // unparsable time: skip this round
                    }
                }
                else {
                    insTimers();
                    PublisUtils.ArticleMethodsTime=Apputils.time();
                    PublisUtils.Thearticle++;
                    istume=true;
                }
                break;
            case 2:
                // A finished video ring (361) is reset so this run starts from 0; otherwise the
                // run resumes from the stored count.
                if( PublisUtils.Thevideo==361){
                    PublisUtils.Thevideo=0;
                }
                // Type 3 writes each tick back into Thevideo; type 4, set below, also starts from
                // Thevideo but never writes back.
                this.type=3;
                inOnetime();
                break;
            case 4:
                this.type=4;
                istume=false;
                inOnetime();
                break;
        }
    }
    public  void  restorecanves(){
        istume=false;
        invalidate();

    }
    /**
     * Video sweep: starts at the stored Thevideo and ticks every 100 ms, so a sweep from 0 to 361
     * takes about 36 s.
     */
    private  void inOnetime(){
        if(!isvideo){
            isvideo=true;
            Isroate=true;
           istime= PublisUtils.Thevideo;
           timer = new Timer();
            Handler mHandler=new Handler(MyApplication.getLoppesr()){
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what==1){
                        istime++;
                        // Reaching 361 ends the sweep, frees isvideo for the next start and
                        // notifies the callback; type 3 stores 361, which isAnim(2) later turns
                        // back into 0.
                        if(istime ==361){
                            isvideo=false;
                            if(type==3){
                                timer.cancel();
                                PublisUtils.Thevideo=istime;
                            }
                            else {
                                timer.cancel();
                            }
                            istime=0;
                            if(progresstoComplete!=null){
                                progresstoComplete.Update();
                            }
                        }
                        else {
                            if(type==3){
                                PublisUtils.Thevideo=istime;
                            }
                            insTimer(istime);
                        }
                    }
                    super.handleMessage(msg);
                }
            };
            TimerTask  timerTask=new TimerTask() {
                @Override
                public void run() {
                    Message message=new Message();
                    message.what=1;
                    mHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask,10,100);
        }
        else {
            Log.e("coin", "inOnetime: 进程不允许调用多次");
        }
    }

    /**
     * Does nothing before any timer exists; otherwise it cancels the current timer, clears both
     * busy flags and, in article mode, rolls Thearticle back from 4 to 3, while istime keeps its
     * value.
     */
    public void Stoptimer() {
        if(timer!=null){
            isArtice=false;
            isvideo=false;
            timer.cancel();
            if(type==1){
                if( PublisUtils.Thearticle==4){
                    PublisUtils.Thearticle=3;
                }
            }
        }
    }
}
