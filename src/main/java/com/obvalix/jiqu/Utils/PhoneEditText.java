/*
 * An EditText that regroups typed text into 3, 4 and 4 characters separated by spaces, so
 * 13812345678 shows as 138 1234 5678. getPhoneText returns the text with all whitespace removed.
 * The regrouping runs in onTextChanged, which rewrites the text and moves the cursor to the end
 * whenever the grouped form differs from what is shown.
 */
package com.obvalix.jiqu.Utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneEditText extends AppCompatEditText implements TextWatcher {
    public PhoneEditText(Context context) {
        super(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        super.onTextChanged(charSequence,start,before,count);
        // Empty text, such as a cleared field, is left as it is.
        if(charSequence==null||charSequence.length()==0){
            return;
        }

        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<charSequence.length();i++){
            // Spaces are kept only at input positions 3 and 8, where the grouped form has them;
            // every other space is dropped.
            if(i!=3&&i!=8){
                if(charSequence.charAt(i)==' '){
                    continue;
                }
            }
            stringBuilder.append(charSequence.charAt(i));
                // Trace: after "1381" the builder has length 4, so a space goes before the last
                // char, giving "138 1". At length 9, "138 12345" becomes "138 1234 5". If the char
                // that reached length 4 or 9 is a kept space, nothing is inserted.
                if (stringBuilder.length()==4||stringBuilder.length()==9){
                    if(stringBuilder.charAt(stringBuilder.length()-1)==' '){
                        continue;
                    }else {
                        stringBuilder.insert(stringBuilder.length()-1,' ');
                    }
                }

        }

        // setText fires onTextChanged again; that pass rebuilds the same string, finds it equal
        // and stops, which ends the recursion.
        if(!TextUtils.isEmpty(stringBuilder.toString().trim())&&!stringBuilder.toString().equals(charSequence.toString())){
            setText(stringBuilder.toString());
            //重新设置光标位置，使之不在文本内部闪动，即插入空格使光标向后移动一位
            try {
                // The cursor always goes to the end, even after an edit in the middle; if that
                // selection throws, it is set one position earlier.
                setSelection(stringBuilder.length());
            }catch (Exception e){
                setSelection(stringBuilder.length()-1);
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getPhoneText(){
        return replaceBlank(getText().toString());
    }

    private String replaceBlank(String s){
        // Removes every run of whitespace, including the grouping spaces; a null string gives "".
        String dest="";
        if(s!=null){
            Pattern p= Pattern.compile("\\s*|\t|\r|\n");
            Matcher m=p.matcher(s);
            dest=m.replaceAll("");
        }
        return dest;
    }
}
