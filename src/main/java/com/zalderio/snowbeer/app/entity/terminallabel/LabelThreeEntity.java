/*
 * Holds one level-three label with the level-two number it belongs to, a selection flag and its
 * level-four children. The picker shows ztype3_name, and equality and hash rest on the name and
 * number only.
 */
package com.zalderio.snowbeer.app.entity.terminallabel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;
import java.util.Objects;

public class LabelThreeEntity implements IPickerViewData {
    private String ztype2_num;
    private String ztype3_name;
    private String ztype3_num;
    private boolean isChoose=false;
    private List<LabelFourEntity> labels4;


    public String getZtype2_num() {
        return ztype2_num;
    }
    public void setZtype2_num(String ztype2_num) {
        this.ztype2_num = ztype2_num;
    }
    public boolean isChoose() {
        return isChoose;
    }
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getZtype3_name() {
        return ztype3_name;
    }
    public void setZtype3_name(String ztype3_name) {
        this.ztype3_name = ztype3_name;
    }
    public String getZtype3_num() {
        return ztype3_num;
    }
    public void setZtype3_num(String ztype3_num) {
        this.ztype3_num = ztype3_num;
    }

    @Override
    public String getPickerViewText() {
        return ztype3_name;
    }

    /**
     * Null until the holder sets a list. That list is empty when no level-four entry shares this
     * ztype3_num.
     */
    public List<LabelFourEntity> getLabels4() {
        return labels4;
    }

    public void setLabels4(List<LabelFourEntity> labels4) {
        this.labels4 = labels4;
    }

    /**
     * ztype2_num is not compared, so rows naming the same label under different level-two parents
     * collapse to one entry in a hash set. The kept entry's ztype2_num then decides which parent
     * receives it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelThreeEntity that = (LabelThreeEntity) o;
        return Objects.equals(ztype3_name, that.ztype3_name) &&
                Objects.equals(ztype3_num, that.ztype3_num);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ztype3_name, ztype3_num);
    }
}
