/*
 * Holds one level-two label with its own number, its level-one parent's number, a selection flag
 * and its level-three children. The picker shows ztype2_name. Children are matched by ztype2_num
 * alone, so two entries that differ only in ztype1_num receive the same level-three objects.
 */
package com.zalderio.snowbeer.app.entity.terminallabel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;
import java.util.Objects;

public class LabelTwoEntity implements IPickerViewData {

    /**
     * Set from the row's ztype1_num and compared by equals. It decides both which level-one entry
     * this attaches to and whether two rows count as duplicates.
     */
    private String ztype1_num;
    private String ztype2_num;
    private String ztype2_name;
    private boolean isChoose=false;
    private List<LabelThreeEntity> labels3;

    public boolean isChoose() {
        return isChoose;
    }
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getZtype1_num() {
        return ztype1_num;
    }

    public void setZtype1_num(String ztype1_num) {
        this.ztype1_num = ztype1_num;
    }

    public String getZtype2_num() {
        return ztype2_num;
    }
    public void setZtype2_num(String ztype2_num) {
        this.ztype2_num = ztype2_num;
    }

    public String getZtype2_name() {
        return ztype2_name;
    }
    public void setZtype2_name(String ztype2_name) {
        this.ztype2_name = ztype2_name;
    }

    public List<LabelThreeEntity> getLabels3() {
        return labels3;
    }

    public void setLabels3(List<LabelThreeEntity> labels3) {
        this.labels3 = labels3;
    }

    @Override
    public String getPickerViewText() {
        return ztype2_name;
    }

    /**
     * Equality ignores labels3 and isChoose. A level-two label repeated under different
     * level-one parents survives deduplication as one entry per ztype1_num.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelTwoEntity that = (LabelTwoEntity) o;
        return Objects.equals(ztype1_num, that.ztype1_num) &&
                Objects.equals(ztype2_num, that.ztype2_num) &&
                Objects.equals(ztype2_name, that.ztype2_name);
    }

    /**
     * Hashes the same three fields that equals compares, keeping HashSet deduplication consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ztype1_num, ztype2_num, ztype2_name);
    }
}
