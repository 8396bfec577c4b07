// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview.configure.PickerOptions): the settings a builder hands to its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean cancelable = true;
    public boolean isDialog;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = new String[]{"", "", "", "", "", ""};
}
