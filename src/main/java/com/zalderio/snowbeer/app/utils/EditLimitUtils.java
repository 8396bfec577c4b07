/*
 * Adds a TextWatcher to an EditText that keeps typed numbers between MIN_MARK and MAX_MARK and
 * limits them to two decimals. Both limits are static and shared by every field set up here, so
 * each setRegion call also changes MAX_MARK for fields set up earlier; a limit of -1 turns the
 * checks off.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalderio.snowbeer.app.widget.SnowToast;

import java.text.DecimalFormat;

/**
 * edittext 相关的 string 限制
 */

public class EditLimitUtils {

    //最小值
    public static int MIN_MARK = 0;
    //最大值
    public static int MAX_MARK = -1;



    public static void setRegion(EditText et, int max){
        MAX_MARK = max;
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only when the edit starts after index 1, so the first two characters go
                // unchecked here. setText below replaces the text from index 0, so its own change
                // doesn't re-enter this branch.
                if (start>1){
                    if (MIN_MARK==-1||MAX_MARK==-1){
                        //最小值或最大值为默认，不需限制
                        return;
                    }
                    double num = Double.parseDouble(s.toString());
                    //最大最小值限制
                    if (num>MAX_MARK){
                        String a=String.valueOf(MAX_MARK);
                        et.setText(a);
                        et.setSelection(et.length());
                    }else if (num<MIN_MARK){
                        String a=String.valueOf(MIN_MARK);
                        et.setText(a);
                        et.setSelection(et.length());
                    }else {
                        //小数点后两位限制
                        if (s.toString().contains(".")) {
                            // For example, "12.345" gives cs ".345", length 4 > 3, so it is
                            // rewritten with two decimals; "12.34" gives length 3 and is kept.
                            int index = s.toString().indexOf(".");
                            String cs = s.toString().substring(index);
                            int question = cs.length();
                            if (question > 3) {
                                DecimalFormat df = new DecimalFormat("####0.00");
                                et.setText("" + df.format(num));
                                et.setSelection(et.length());
                            }
                        }else {
                            // Sets the same text again, which moves the cursor to the end.
                            et.setText(""+s);
                            et.setSelection(et.length());
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {
                    if (MIN_MARK==-1||MAX_MARK==-1){
                        //最小值或最大值为默认，不需限制
                        return;
                    }
                    double markValue = 0;
                    try{
                        markValue = Double.parseDouble(s.toString());
                    }catch (NumberFormatException e){
                        markValue = 0;
                    }
                    // Catches values too large that onTextChanged skipped; for example, with
                    // MAX_MARK 50, typing "99" shows a toast and resets the field to "50". Text
                    // that can't be parsed counts as 0 and passes.
                    if (markValue > MAX_MARK){
                        SnowToast.showShort("数字大小不能超过"+MAX_MARK+"!", false);
                        et.setText(String.valueOf(MAX_MARK));
                        et.setSelection(et.length());
                    }
                }
            }
        });
    }
}
