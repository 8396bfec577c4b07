/*
 * Backs one picker row in which ztype2num and ztype2name are kept together.
 */
package com.zalderio.snowbeer.app.entity.bean.visit;

import com.contrarywind.interfaces.IPickerViewData;

public class TerminalType_one implements IPickerViewData {
    private String ztype2num,ztype2name;

    public String getZtype2num() {
        return ztype2num;
    }

    public void setZtype2num(String ztype2num) {
        this.ztype2num = ztype2num;
    }

    public String getZtype2name() {
        return ztype2name;
    }

    public void setZtype2name(String ztype2name ) {
        this.ztype2name = ztype2name;
    }

    /**
     * Only ztype2name becomes the row text; ztype2num is never shown.
     */
    @Override
    public String getPickerViewText() {
        return ztype2name;
    }
}
