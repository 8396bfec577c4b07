/*
 * Holds one selectable product entry: a title, a code, a model id and text, a count and a chosen
 * flag. Its identity is decided by nameCode alone.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class ChooseAddproductStringBean implements Serializable, Cloneable {

    private String nameTitle;
    private String nameCode;
    private String modelid;
    private String modeltxt;
    private String num;
    private boolean choose;

    /**
     * Leaves nameCode null, so beans built only with this constructor all compare equal to each
     * other under equals.
     */
    public ChooseAddproductStringBean(String nameTitle, boolean choose) {
        this.nameTitle = nameTitle;
        this.choose = choose;
    }

    public ChooseAddproductStringBean() {
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public void setNameTitle(String nameTitle) {
        this.nameTitle = nameTitle;
    }

    public String getNameCode() {
        return nameCode;
    }

    public void setNameCode(String nameCode) {
        this.nameCode = nameCode;
    }

    public String getModelid() {
        return modelid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public String getModeltxt() {
        return modeltxt;
    }

    public void setModeltxt(String modeltxt) {
        this.modeltxt = modeltxt;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }


    @NonNull
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone already makes a field-by-field shallow copy. Every field is a String or a
        // boolean, so the copy can be changed through its setters without touching the source.
        ChooseAddproductStringBean o = (ChooseAddproductStringBean) super.clone();
        o.nameTitle = this.nameTitle;
        o.nameCode = this.nameCode;
        o.modelid = this.modelid;
        o.modeltxt = this.modeltxt;
        o.num = this.num;
        o.choose = this.choose;
        return o;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChooseAddproductStringBean that = (ChooseAddproductStringBean) o;
        // Only nameCode counts here. Two beans with the same code but different num or choose
        // values are equal, so a HashSet keeps just the first one added.
        return Objects.equals(nameCode, that.nameCode);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals. For a null nameCode, Objects.hash returns 31, computed as
        // 31 * 1 + 0.
        return Objects.hash(nameCode);
    }

    @Override
    public String toString() {
        return "ChooseAddproductStringBean{" +
                "nameTitle='" + nameTitle + '\'' +
                '}';
    }
}
