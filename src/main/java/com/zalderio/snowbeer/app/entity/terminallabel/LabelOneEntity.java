/*
 * Holds one level-one label, its selection flag and the level-two children that
 * TerminalLabelsHolder attaches because their ztype1_num matches this entry's. Equality and hash
 * use only name and number, so repeated rows for the same label reduce to one entry in a hash set.
 */
package com.zalderio.snowbeer.app.entity.terminallabel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;
import java.util.Objects;

public class LabelOneEntity implements IPickerViewData {

    private String ztype1_name;
    private String ztype1_num;
    private  boolean isChoose=false;
    private List<LabelTwoEntity> labels2;



    /**
     * labels2 and isChoose are ignored, so deduplication can run before the children list is
     * filled; hashCode mirrors the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
       LabelOneEntity that = (LabelOneEntity) o;
        return Objects.equals(ztype1_name, that.ztype1_name) &&
                Objects.equals(ztype1_num, that.ztype1_num);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ztype1_name, ztype1_num);
    }

    public boolean isChoose() {
        return isChoose;
    }
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public String getPickerViewText() {
        return null;
    }

    public String getZtype1_name() {
        return ztype1_name;
    }

    public void setZtype1_name(String ztype1_name) {
        this.ztype1_name = ztype1_name;
    }

    public String getZtype1_num() {
        return ztype1_num;
    }

    public void setZtype1_num(String ztype1_num) {
        this.ztype1_num = ztype1_num;
    }
    public List<LabelTwoEntity> getLabels2() {
        return labels2;
    }

    public void setLabels2(List<LabelTwoEntity> labels2) {
        this.labels2 = labels2;
    }
}
