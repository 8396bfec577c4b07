/*
 * Backs one picker row in which ztype3num and ztype3name are kept together.
 */
package com.zalderio.snowbeer.app.entity.bean.visit;

import com.contrarywind.interfaces.IPickerViewData;

public class TerminalTpye_two implements IPickerViewData {
    private String ztype3num, ztype3name;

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

    /**
     * Only ztype3name becomes the row text; ztype3num is never shown.
     */
    @Override
    public String getPickerViewText() {
        return ztype3name;
    }
}
