/*
 * Holds one record made of string fields, two counts, two flags and a list of VisitPlanTermsEntity
 * children, and passes it between Android components as a Parcelable. Gson fills the fields by
 * field name, except the two counts, which come from the JSON keys act_num and plan_num.
 * writeToParcel and the Parcel constructor walk one fixed field order, and the nested list goes
 * through VisitPlanTermsEntity's own CREATOR, so the children travel inside the parent. Apart from
 * that mapping, each accessor only reads or writes one field.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 拜访计划
 */

public class VisitPlanEntity implements Parcelable {

    /**
     * Child rows carried with the record. The field starts null and neither public constructor
     * sets it. It is filled by setVisitplan_terms, by Gson, or by the Parcel constructor, which
     * always gives it a fresh list.
     */
    private ArrayList<VisitPlanTermsEntity> visitplan_terms;
    /**
     * Boxed so that it can be null. For that reason writeToParcel uses writeValue rather than
     * writeLong, and the Parcel constructor casts the readValue result back to Long.
     */
    private Long id;
    private String guid;
    private String objectid;
    private String processtype;
    private String description;
    private String partnerno;
    private String datefrom;
    private String dateto;
    private String zzplantype;
    private String status;
    private String zcreateby;
    private String zcreateat;
    private String updater;
    private String updatedate;
    private String sign;
    private String zkey;
    private String name0014;
    private String appuser;
    /**
     * Gson reads the JSON key act_num into this field. Because it is a primitive int, a missing
     * key leaves it at 0 rather than null.
     */
    @SerializedName("act_num")
    private int actualCount;
    /**
     * Filled from the JSON key plan_num. Like actualCount, a missing key gives 0.
     */
    @SerializedName("plan_num")
    private int planCount;
    private String zzsource;
    /**
     * Both flags start false. Each one has two accessor pairs, isX/setX and getIsX/setIsX, and
     * both pairs touch the same field.
     */
    private boolean isSuperiorMake = false;
    private boolean isChoose = false;
    private String z_org_desc;

    public ArrayList<VisitPlanTermsEntity> getVisitplan_terms() {
        return visitplan_terms;
    }

    public void setVisitplan_terms(ArrayList<VisitPlanTermsEntity> visitplan_terms) {
        this.visitplan_terms = visitplan_terms;
    }

    public String getZ_org_desc() {
        return z_org_desc;
    }

    public void setZ_org_desc(String z_org_desc) {
        this.z_org_desc = z_org_desc;
    }

    public VisitPlanEntity() {
    }

    /**
     * Copies every scalar field unchanged. The child list is not a parameter, so an instance built
     * here has visitplan_terms null until setVisitplan_terms is called.
     */
    public VisitPlanEntity(Long id, String guid, String objectid, String processtype, String description, String partnerno, String datefrom, String dateto, String zzplantype, String status, String zcreateby, String zcreateat, String updater, String updatedate, String sign, String zkey, String name0014, String appuser, int actualCount, int planCount, String zzsource, boolean isSuperiorMake, boolean isChoose, String z_org_desc) {
        this.id = id;
        this.guid = guid;
        this.objectid = objectid;
        this.processtype = processtype;
        this.description = description;
        this.partnerno = partnerno;
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.zzplantype = zzplantype;
        this.status = status;
        this.zcreateby = zcreateby;
        this.zcreateat = zcreateat;
        this.updater = updater;
        this.updatedate = updatedate;
        this.sign = sign;
        this.zkey = zkey;
        this.name0014 = name0014;
        this.appuser = appuser;
        this.actualCount = actualCount;
        this.planCount = planCount;
        this.zzsource = zzsource;
        this.isSuperiorMake = isSuperiorMake;
        this.isChoose = isChoose;
        this.z_org_desc = z_org_desc;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getObjectid() {
        return this.objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getProcesstype() {
        return this.processtype;
    }

    public void setProcesstype(String processtype) {
        this.processtype = processtype;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPartnerno() {
        return this.partnerno;
    }

    public void setPartnerno(String partnerno) {
        this.partnerno = partnerno;
    }

    public String getDatefrom() {
        return this.datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getDateto() {
        return this.dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getZzplantype() {
        return this.zzplantype;
    }

    public void setZzplantype(String zzplantype) {
        this.zzplantype = zzplantype;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZcreateby() {
        return this.zcreateby;
    }

    public void setZcreateby(String zcreateby) {
        this.zcreateby = zcreateby;
    }

    public String getZcreateat() {
        return this.zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getUpdater() {
        return this.updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getUpdatedate() {
        return this.updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZkey() {
        return this.zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public int getActualCount() {
        return this.actualCount;
    }

    public void setActualCount(int actualCount) {
        this.actualCount = actualCount;
    }

    public int getPlanCount() {
        return this.planCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    /**
     * This pair and getIsChoose/setIsChoose below share the isChoose field, so a value set through
     * one pair is seen through the other.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isSuperiorMake() {
        return isSuperiorMake;
    }

    public void setSuperiorMake(boolean superiorMake) {
        isSuperiorMake = superiorMake;
    }

    public boolean getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean getIsSuperiorMake() {
        return this.isSuperiorMake;
    }

    public void setIsSuperiorMake(boolean isSuperiorMake) {
        this.isSuperiorMake = isSuperiorMake;
    }

    public String getZzsource() {
        return this.zzsource;
    }

    public void setZzsource(String zzsource) {
        this.zzsource = zzsource;
    }

    public String getName0014() {
        return this.name0014;
    }

    public void setName0014(String name0014) {
        this.name0014 = name0014;
    }

    /**
     * Returns 0 because no field holds a file descriptor that the parcel would have to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that the Parcel constructor must mirror exactly. Adding, removing or
     * moving a field on one side only would shift every later read and scramble the rebuilt
     * object. writeString keeps null strings, and writeValue keeps a null id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.guid);
        dest.writeString(this.objectid);
        dest.writeString(this.processtype);
        dest.writeString(this.description);
        dest.writeString(this.partnerno);
        dest.writeString(this.datefrom);
        dest.writeString(this.dateto);
        dest.writeString(this.zzplantype);
        dest.writeString(this.status);
        dest.writeString(this.zcreateby);
        dest.writeString(this.zcreateat);
        dest.writeString(this.updater);
        dest.writeString(this.updatedate);
        dest.writeString(this.sign);
        dest.writeString(this.zkey);
        dest.writeString(this.name0014);
        dest.writeString(this.appuser);
        dest.writeInt(this.actualCount);
        dest.writeInt(this.planCount);
        dest.writeString(this.zzsource);
        // Each flag goes out as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSuperiorMake ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeString(this.z_org_desc);
        // The list is written last. writeList records each element's class so that the reader can
        // rebuild VisitPlanTermsEntity items through their CREATOR.
        dest.writeList(this.visitplan_terms);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, ending with the child list.
     * CREATOR is its only caller.
     */
    protected VisitPlanEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.guid = in.readString();
        this.objectid = in.readString();
        this.processtype = in.readString();
        this.description = in.readString();
        this.partnerno = in.readString();
        this.datefrom = in.readString();
        this.dateto = in.readString();
        this.zzplantype = in.readString();
        this.status = in.readString();
        this.zcreateby = in.readString();
        this.zcreateat = in.readString();
        this.updater = in.readString();
        this.updatedate = in.readString();
        this.sign = in.readString();
        this.zkey = in.readString();
        this.name0014 = in.readString();
        this.appuser = in.readString();
        this.actualCount = in.readInt();
        this.planCount = in.readInt();
        this.zzsource = in.readString();
        this.isSuperiorMake = in.readByte() != 0;
        this.isChoose = in.readByte() != 0;
        this.z_org_desc = in.readString();
        // readList adds into a list it is given, so one must exist first. This also means the
        // field is a list object, not null, after unparceling.
        this.visitplan_terms = new ArrayList<VisitPlanTermsEntity>();
        in.readList(this.visitplan_terms, VisitPlanTermsEntity.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when rebuilding instances from a parcel, including
     * instances nested in a list or Bundle.
     */
    public static final Parcelable.Creator<VisitPlanEntity> CREATOR = new Parcelable.Creator<VisitPlanEntity>() {
        @Override
        public VisitPlanEntity createFromParcel(Parcel source) {
            return new VisitPlanEntity(source);
        }

        @Override
        public VisitPlanEntity[] newArray(int size) {
            return new VisitPlanEntity[size];
        }
    };
}
