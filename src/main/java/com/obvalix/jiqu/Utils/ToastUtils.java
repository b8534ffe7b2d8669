/*
 * Shows centered custom-view toasts through one lazily created Toast that every method shares.
 * Each method fetches that instance, inflates a layout, fills in its text or icon, sets the view
 * and duration, then shows it. A later call therefore reconfigures the same object an earlier call
 * used. Layouts are inflated from the application context returned by MyApplication.
 */
package com.obvalix.jiqu.Utils;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvalix.jiqu.R;

/**所有Toast的弹框
 */
public class ToastUtils {
    /**
     * The values 3, 1 and 2 are the flag values that the switch in the Middle overloads handles.
     */
    public static int Fx =3;
    public  static int Ql =1;
    public  static  int Yd =2;

    private static Toast toast;
    /**
     * Creates the Toast on the first call and returns the same instance afterwards, so all methods
     * share its gravity, view and duration settings.
     */
    public static Toast getToastUtils(){
        if (toast == null){
            toast =new Toast(MyApplication.getContextObject());
        }
        return toast;

    }

//默认在中间的弹框,可调整时间
    public static void Middle(int Loove,int ids){
        Toast toastUtils =getToastUtils();
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getContextObject());
        View v =inflater.inflate(ids,null,false);
        toastUtils.setView(v);
        toastUtils.setDuration(Loove);
        toastUtils.show();
    }

//在中间的文字弹框,可调整时间
    public static  void Gravity(int Loove,String StringXML){
        Toast toastUtils = getToastUtils(); //获取单例对象
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
        // The string goes into the txt TextView of text_toast_layout, and the layout's other views
        // stay as inflated.
        View v = inflater.inflate(R.layout.text_toast_layout,null,false);
        TextView tImage = (TextView) v.findViewById(R.id.txt);
        tImage.setText(StringXML);
        toastUtils.setView(v);
        toastUtils.setDuration(Loove);
        toastUtils.show();
    }

    /**默认在中间的文字弹框*/

    @SuppressLint("WrongConstant")
    public static void  Gravity(
            String StringXML){
        Toast toastUtils = getToastUtils(); //获取单例对象
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
        View v = inflater.inflate(R.layout.text_toast_layout,null,false);
        TextView tImage = (TextView) v.findViewById(R.id.txt);
        tImage.setText(StringXML);
        toastUtils.setView(v);
        // 2000 is passed to setDuration directly instead of a Toast length constant, which the
        // WrongConstant suppression covers.
        toastUtils.setDuration(2000);
        toastUtils.show();
    }

    /**带文字和图标的任务弹框*/

    @SuppressLint("WrongConstant")
    public static void TaskToast(String txt,int drawble){
        Toast toastUtils = getToastUtils();
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
        View v = inflater.inflate(R.layout.tasking_toast_layout,null,false);
        toastUtils.setView(v);
        TextView textView = (TextView)v.findViewById(R.id.tx);
        ImageView imageView=(ImageView)v.findViewById(R.id.icons);
        // txt must be non-null because equals is called on it, and an empty string keeps the text
        // defined in the layout.
        if (!txt.equals("")){
            textView.setText(txt);
        }
        // A drawble of 0 leaves the layout's own icon unchanged.
        if(drawble!=0){
            imageView.setImageResource(drawble);
        }

        toastUtils.setDuration(2000);
        toastUtils.show();
    }


    /**固定显示 +20 的任务弹框*/
    @SuppressLint("WrongConstant")
    public  static void Middle(int flags){
        Toast toastUtils = getToastUtils();
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
        View v = inflater.inflate(R.layout.task_toast_layout,null,false);
        TextView textView = (TextView)v.findViewById(R.id.tx);
        // The text is always "+20": the span from index 0 to 1 renders the plus sign at 22 dip,
        // and the span from 1 to the end renders "20" at 32 dip.
        String  text ="+"+20;
        SpannableString spannableString=new SpannableString(text);

        spannableString.setSpan(new AbsoluteSizeSpan(22,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new  AbsoluteSizeSpan(32,true),1,spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Flags 1, 2 and 3 all set the same text; any other flag leaves the TextView with its
        // layout text, yet the toast is still shown.
        switch (flags){
            //flags用来控制逻辑
            case 1:
                textView.setText(spannableString);
                break;
            case 2:
                textView.setText(spannableString);
                break;
            case 3:
                textView.setText(spannableString);

                break;
        }

        toastUtils.setView(v);
        toastUtils.setDuration(2000);
        toastUtils.show();
    }

    /**动态录入数据的功能
     * anum要是传数字的话，需要类型转换
     * */
        @SuppressLint("WrongConstant")
        public  static void Middle(int flags,String anum){
        Toast toastUtils = getToastUtils();
        toastUtils.setGravity(Gravity.CENTER,0,0);
        LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
        View v = inflater.inflate(R.layout.task_toast_layout,null,false);
        TextView textView = (TextView)v.findViewById(R.id.tx);
        // For anum "15" the text is "+15", with "+" at 22 dip and "15" at 32 dip; an empty anum
        // gives just "+" and a zero-length second span.
        String  text ="+"+anum;
        SpannableString spannableString=new SpannableString(text);

        spannableString.setSpan(new AbsoluteSizeSpan(22,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字大小
        spannableString.setSpan(new  AbsoluteSizeSpan(32,true),1,spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        switch (flags){
            //flags用来控制逻辑
            case 1:

                textView.setText(spannableString);
            break;
            case 2:

                textView.setText(spannableString);
                break;
            case 3:
                textView.setText(spannableString);
                break;
        }

        toastUtils.setView(v);
        toastUtils.setDuration(2000);
        toastUtils.show();
        }

    /**金币奖励弹框,显示传入的文字*/
@SuppressLint("WrongConstant")
public static void TaskToast(String txt){
    Toast toastUtils = getToastUtils();
    toastUtils.setGravity(Gravity.CENTER,0,0);
    LayoutInflater inflater =LayoutInflater.from(MyApplication.getContextObject());
    View v = inflater.inflate(R.layout.dialog_gold_reward,null,false);
    toastUtils.setView(v);
    TextView textView = (TextView)v.findViewById(R.id.txt_num);
    // As in the other TaskToast, txt must be non-null, and an empty string keeps the txt_num text
    // from dialog_gold_reward.
    if (!txt.equals("")){
        textView.setText(txt);
    }

    toastUtils.setDuration(2000);
    toastUtils.show();
}
}
