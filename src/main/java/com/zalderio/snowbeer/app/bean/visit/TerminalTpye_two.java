/*
 * Picker item holding the ztype3num and ztype3name strings; getPickerViewText returns ztype3name,
 * so that is the label a picker shows, while ztype3num is only stored and read back.
 */
package com.zalderio.snowbeer.app.bean.visit;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 二级
 */

public class TerminalTpye_two implements IPickerViewData{
    private String ztype3num;
    private String ztype3name;

    public String getZtype3num() {
        return ztype3num;
    }

    public void setZtype3num(String ztype3num) {
        this.ztype3num = ztype3num;
    }

    public String getZtype3name() {
        return ztype3name;
    }

    public void setZtype3name(String ztype3name) {
        this.ztype3name = ztype3name;
    }

    @Override
    public String getPickerViewText() {
        return ztype3name;
    }
}
