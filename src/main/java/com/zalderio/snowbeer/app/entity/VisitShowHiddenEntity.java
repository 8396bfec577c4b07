/*
 * Holds a Long id and thirteen string values, each with a plain getter and setter, and lets the
 * object travel between Android components as a Parcelable. writeToParcel flattens the fields in
 * one fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. No method here derives one field from another, so the class enforces no rule
 * tying the values together. Any meaning of the flags is decided by the code that reads them.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitShowHiddenEntity implements Parcelable {

    private Long id; // 主键id
    private String structure; // 结构
    private String field; // 字段
    private String dispFlag; // 显示标识
    private String obliFlag; // 必选标识
    private String buffFlag;  // 缓存标识
    private String type;
    private String bftyp;
    private String zdhzxz;
    private String sales_org;
    private String sales_office;
    private String sales_group;
    private String model_id;
    private String supervisionType; // 监管类型

    /**
     * Assigns every field from its positional argument. Callers must pass the strings in exactly
     * this order: all thirteen are String, so a swapped pair would compile and land in the wrong
     * fields.
     */
    public VisitShowHiddenEntity(Long id, String structure, String field,
                                 String dispFlag, String obliFlag, String buffFlag, String type,
                                 String bftyp, String zdhzxz, String sales_org,
                                 String sales_office, String sales_group, String model_id,
                                 String supervisionType) {
        this.id = id;
        this.structure = structure;
        this.field = field;
        this.dispFlag = dispFlag;
        this.obliFlag = obliFlag;
        this.buffFlag = buffFlag;
        this.type = type;
        this.bftyp = bftyp;
        this.zdhzxz = zdhzxz;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.model_id = model_id;
        this.supervisionType = supervisionType;
    }

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public VisitShowHiddenEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStructure() {
        return this.structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getField() {
        return this.field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDispFlag() {
        return this.dispFlag;
    }

    public void setDispFlag(String dispFlag) {
        this.dispFlag = dispFlag;
    }

    public String getObliFlag() {
        return this.obliFlag;
    }

    public void setObliFlag(String obliFlag) {
        this.obliFlag = obliFlag;
    }

    public String getBuffFlag() {
        return this.buffFlag;
    }

    public void setBuffFlag(String buffFlag) {
        this.buffFlag = buffFlag;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBftyp() {
		return bftyp;
	}

	public void setBftyp(String bftyp) {
		this.bftyp = bftyp;
	}

	public String getZdhzxz() {
		return zdhzxz;
	}

	public void setZdhzxz(String zdhzxz) {
		this.zdhzxz = zdhzxz;
	}

	public String getSales_org() {
        return this.sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return this.sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return this.sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getModel_id() {
        return this.model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getSupervisionType() {
        return this.supervisionType;
    }

    public void setSupervisionType(String supervisionType) {
        this.supervisionType = supervisionType;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this bit mask
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong so that a null id survives the round trip. It
        // writes a type tag before the number, and readValue in the Parcel constructor relies on
        // that tag.
        dest.writeValue(this.id);
        // Each string is written with writeString, which accepts null. The sequence from here down
        // to supervisionType is the wire layout and must match the read order in the Parcel
        // constructor exactly, or values shift into neighbouring fields.
        dest.writeString(this.structure);
        dest.writeString(this.field);
        dest.writeString(this.dispFlag);
        dest.writeString(this.obliFlag);
        dest.writeString(this.buffFlag);
        dest.writeString(this.type);
        dest.writeString(this.bftyp);
        dest.writeString(this.zdhzxz);
        dest.writeString(this.sales_org);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.model_id);
        dest.writeString(this.supervisionType);
    }

    /**
     * Rebuilds an instance by reading the parcel in the order writeToParcel wrote it. Adding a
     * field means adding a write and a read at the same position in both methods.
     */
    protected VisitShowHiddenEntity(Parcel in) {
        // The cast is needed because readValue returns Object. Passing Long's class loader lets it
        // resolve the boxed type, and a null written for id comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.structure = in.readString();
        this.field = in.readString();
        this.dispFlag = in.readString();
        this.obliFlag = in.readString();
        this.buffFlag = in.readString();
        this.type = in.readString();
        this.bftyp = in.readString();
        this.zdhzxz = in.readString();
        this.sales_org = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.model_id = in.readString();
        this.supervisionType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class, for
     * example when an instance is read back from an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<VisitShowHiddenEntity> CREATOR = new Parcelable.Creator<VisitShowHiddenEntity>() {
        @Override
        public VisitShowHiddenEntity createFromParcel(Parcel source) {
            return new VisitShowHiddenEntity(source);
        }

        @Override
        public VisitShowHiddenEntity[] newArray(int size) {
            return new VisitShowHiddenEntity[size];
        }
    };
}
