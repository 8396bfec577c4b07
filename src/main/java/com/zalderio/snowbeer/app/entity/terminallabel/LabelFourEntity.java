/*
 * Holds one level-four label: its name and number, the level-three number it sits under, and a
 * selection flag that starts false. The picker shows the name. Equality uses only the name and
 * number, so duplicate rows collapse when put into a hash set.
 */
package com.zalderio.snowbeer.app.entity.terminallabel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Objects;

public class LabelFourEntity implements IPickerViewData {

    private String ztype3_num;
    private String ztype4_name;
    private String ztype4_num;
    private boolean isChoose=false;

    public String getZtype3_num() {
        return ztype3_num;
    }

    public void setZtype3_num(String ztype3_num) {
        this.ztype3_num = ztype3_num;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getZtype4_name() {
        return ztype4_name;
    }
    public void setZtype4_name(String ztype4_name) {
        this.ztype4_name = ztype4_name;
    }

    public String getZtype4_num() {
        return ztype4_num;
    }
    public void setZtype4_num(String ztype4_num) {
        this.ztype4_num = ztype4_num;
    }

    /**
     * ztype3_num and isChoose are left out, so two entries with the same name and number but
     * different parents count as one; hashCode hashes the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelFourEntity that = (LabelFourEntity) o;
        return Objects.equals(ztype4_name, that.ztype4_name) &&
                Objects.equals(ztype4_num, that.ztype4_num);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ztype4_name, ztype4_num);
    }

    @Override
    public String getPickerViewText() {
        return ztype4_name;
    }
}
