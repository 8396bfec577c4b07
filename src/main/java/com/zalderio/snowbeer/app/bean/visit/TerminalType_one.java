/*
 * Picker item with the same shape as TerminalTpye_two but for the ztype2 pair: getPickerViewText
 * returns ztype2name, so a null name gives a null label, while ztype2num is only stored and read
 * back.
 */
package com.zalderio.snowbeer.app.bean.visit;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 一级
 */

public class TerminalType_one implements IPickerViewData {

    private String ztype2num;
    private String ztype2name;

    public String getZtype2num() {
        return ztype2num;
    }

    public void setZtype2num(String ztype2num) {
        this.ztype2num = ztype2num;
    }

    public String getZtype2name() {
        return ztype2name;
    }

    public void setZtype2name(String ztype2name) {
        this.ztype2name = ztype2name;
    }


    @Override
    public String getPickerViewText() {
        return ztype2name;
    }
}
