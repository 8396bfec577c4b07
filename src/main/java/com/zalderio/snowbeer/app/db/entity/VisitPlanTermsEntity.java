/*
 * Holds one child row of thirty string fields and lets it cross Android component boundaries as a
 * Parcelable, mainly as an element of VisitPlanEntity's visitplan_terms list. No field is derived
 * or checked, and each getter and setter reads or writes one field. The only coupling between
 * methods is that writeToParcel writes the thirty strings in one order and the Parcel constructor
 * reads them back in that same order. A null field stays null through the round trip because
 * writeString and readString carry null.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拜访门店表
 */

public class VisitPlanTermsEntity implements Parcelable {

    /**
     * No field has a SerializedName annotation, so when Gson fills these objects it matches JSON
     * keys to the field names exactly. Renaming a field therefore changes which key fills it. All
     * fields are strings with no defaults.
     */
    private String appuser;
    private String objectid;
    private String processtype;
    private String recordid;
    private String sign;
    private String zzbpname1;
    private String zzbpstatus1;
    private String zzcanclereason;
    private String zzchangedat;
    private String zzchangedby;
    private String zzcreatedat;
    private String zzcreatedby;
    private String zzfrequency;
    private String zzimage1id3;
    private String zzimage2id3;
    private String zzitemtype;
    private String zzjitem1;
    private String zzminarea2;
    private String zzobjectid7;
    private String zzpartner1;
    private String zzsequence1;
    private String zzstatus;
    private String zzstoretype5;
    private String zzvisit2;
    private String zzvisit3;
    private String qxzdbf;
    private String zzfld00005v;
    private String nameorg1;
    private String strsuppl1;

    /**
     * Set apart by a blank line but handled like the others: it is a constructor parameter, has an
     * accessor pair, and is written last to the parcel.
     */
    private String zzstore_type1;

    /**
     * Assigns all thirty fields unchanged, in declaration order. Every parameter is a String, so
     * swapping two arguments still compiles and quietly stores values in the wrong fields; callers
     * must follow this exact order.
     */
    public VisitPlanTermsEntity(String appuser, String objectid, String processtype, String recordid, String sign, String zzbpname1, String zzbpstatus1, String zzcanclereason, String zzchangedat, String zzchangedby, String zzcreatedat, String zzcreatedby, String zzfrequency, String zzimage1id3, String zzimage2id3, String zzitemtype, String zzjitem1, String zzminarea2, String zzobjectid7, String zzpartner1, String zzsequence1, String zzstatus, String zzstoretype5, String zzvisit2, String zzvisit3, String qxzdbf, String zzfld00005v, String nameorg1, String strsuppl1, String zzstore_type1) {
        this.appuser = appuser;
        this.objectid = objectid;
        this.processtype = processtype;
        this.recordid = recordid;
        this.sign = sign;
        this.zzbpname1 = zzbpname1;
        this.zzbpstatus1 = zzbpstatus1;
        this.zzcanclereason = zzcanclereason;
        this.zzchangedat = zzchangedat;
        this.zzchangedby = zzchangedby;
        this.zzcreatedat = zzcreatedat;
        this.zzcreatedby = zzcreatedby;
        this.zzfrequency = zzfrequency;
        this.zzimage1id3 = zzimage1id3;
        this.zzimage2id3 = zzimage2id3;
        this.zzitemtype = zzitemtype;
        this.zzjitem1 = zzjitem1;
        this.zzminarea2 = zzminarea2;
        this.zzobjectid7 = zzobjectid7;
        this.zzpartner1 = zzpartner1;
        this.zzsequence1 = zzsequence1;
        this.zzstatus = zzstatus;
        this.zzstoretype5 = zzstoretype5;
        this.zzvisit2 = zzvisit2;
        this.zzvisit3 = zzvisit3;
        this.qxzdbf = qxzdbf;
        this.zzfld00005v = zzfld00005v;
        this.nameorg1 = nameorg1;
        this.strsuppl1 = strsuppl1;
        this.zzstore_type1 = zzstore_type1;
    }

    /**
     * Leaves every field null for setters to fill. Gson calls a no-argument constructor when a
     * class has one, so this is the form it uses when building these objects.
     */
    public VisitPlanTermsEntity() {
    }

    /**
     * Sets only appuser and leaves the other twenty-nine fields null.
     */
    public VisitPlanTermsEntity(String appuser) {
        this.appuser = appuser;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Getters return the stored reference. Any field never set, absent from the JSON, or written
     * as null to a parcel comes back as null, so callers must handle null for every field.
     */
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

    public String getRecordid() {
        return this.recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZzbpname1() {
        return this.zzbpname1;
    }

    public void setZzbpname1(String zzbpname1) {
        this.zzbpname1 = zzbpname1;
    }

    public String getZzbpstatus1() {
        return this.zzbpstatus1;
    }

    public void setZzbpstatus1(String zzbpstatus1) {
        this.zzbpstatus1 = zzbpstatus1;
    }

    public String getZzcanclereason() {
        return this.zzcanclereason;
    }

    public void setZzcanclereason(String zzcanclereason) {
        this.zzcanclereason = zzcanclereason;
    }

    public String getZzchangedat() {
        return this.zzchangedat;
    }

    public void setZzchangedat(String zzchangedat) {
        this.zzchangedat = zzchangedat;
    }

    public String getZzchangedby() {
        return this.zzchangedby;
    }

    public void setZzchangedby(String zzchangedby) {
        this.zzchangedby = zzchangedby;
    }

    public String getZzcreatedat() {
        return this.zzcreatedat;
    }

    public void setZzcreatedat(String zzcreatedat) {
        this.zzcreatedat = zzcreatedat;
    }

    public String getZzcreatedby() {
        return this.zzcreatedby;
    }

    public void setZzcreatedby(String zzcreatedby) {
        this.zzcreatedby = zzcreatedby;
    }

    public String getZzfrequency() {
        return this.zzfrequency;
    }

    public void setZzfrequency(String zzfrequency) {
        this.zzfrequency = zzfrequency;
    }

    public String getZzimage1id3() {
        return this.zzimage1id3;
    }

    public void setZzimage1id3(String zzimage1id3) {
        this.zzimage1id3 = zzimage1id3;
    }

    public String getZzimage2id3() {
        return this.zzimage2id3;
    }

    public void setZzimage2id3(String zzimage2id3) {
        this.zzimage2id3 = zzimage2id3;
    }

    public String getZzitemtype() {
        return this.zzitemtype;
    }

    public void setZzitemtype(String zzitemtype) {
        this.zzitemtype = zzitemtype;
    }

    public String getZzjitem1() {
        return this.zzjitem1;
    }

    public void setZzjitem1(String zzjitem1) {
        this.zzjitem1 = zzjitem1;
    }

    public String getZzminarea2() {
        return this.zzminarea2;
    }

    public void setZzminarea2(String zzminarea2) {
        this.zzminarea2 = zzminarea2;
    }

    public String getZzobjectid7() {
        return this.zzobjectid7;
    }

    public void setZzobjectid7(String zzobjectid7) {
        this.zzobjectid7 = zzobjectid7;
    }

    public String getZzpartner1() {
        return this.zzpartner1;
    }

    public void setZzpartner1(String zzpartner1) {
        this.zzpartner1 = zzpartner1;
    }

    public String getZzsequence1() {
        return this.zzsequence1;
    }

    public void setZzsequence1(String zzsequence1) {
        this.zzsequence1 = zzsequence1;
    }

    public String getZzstatus() {
        return this.zzstatus;
    }

    public void setZzstatus(String zzstatus) {
        this.zzstatus = zzstatus;
    }

    public String getZzstoretype5() {
        return this.zzstoretype5;
    }

    public void setZzstoretype5(String zzstoretype5) {
        this.zzstoretype5 = zzstoretype5;
    }

    public String getZzvisit2() {
        return this.zzvisit2;
    }

    public void setZzvisit2(String zzvisit2) {
        this.zzvisit2 = zzvisit2;
    }

    public String getZzvisit3() {
        return this.zzvisit3;
    }

    public void setZzvisit3(String zzvisit3) {
        this.zzvisit3 = zzvisit3;
    }

    public String getQxzdbf() {
        return this.qxzdbf;
    }

    public void setQxzdbf(String qxzdbf) {
        this.qxzdbf = qxzdbf;
    }

    public String getZzfld00005v() {
        return this.zzfld00005v;
    }

    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }

    public String getNameorg1() {
        return this.nameorg1;
    }

    public void setNameorg1(String nameorg1) {
        this.nameorg1 = nameorg1;
    }

    public String getStrsuppl1() {
        return this.strsuppl1;
    }

    public void setStrsuppl1(String strsuppl1) {
        this.strsuppl1 = strsuppl1;
    }

    public String getZzstore_type1() {
        return this.zzstore_type1;
    }

    public void setZzstore_type1(String zzstore_type1) {
        this.zzstore_type1 = zzstore_type1;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty strings, one per field, in the same order as the field declarations. The
     * Parcel constructor reads them positionally with no keys, so both lists must change together:
     * inserting a field here alone would shift every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First value written; it must also be the first value read.
        dest.writeString(this.appuser);
        dest.writeString(this.objectid);
        dest.writeString(this.processtype);
        dest.writeString(this.recordid);
        dest.writeString(this.sign);
        dest.writeString(this.zzbpname1);
        dest.writeString(this.zzbpstatus1);
        dest.writeString(this.zzcanclereason);
        dest.writeString(this.zzchangedat);
        dest.writeString(this.zzchangedby);
        dest.writeString(this.zzcreatedat);
        dest.writeString(this.zzcreatedby);
        dest.writeString(this.zzfrequency);
        dest.writeString(this.zzimage1id3);
        dest.writeString(this.zzimage2id3);
        dest.writeString(this.zzitemtype);
        dest.writeString(this.zzjitem1);
        dest.writeString(this.zzminarea2);
        dest.writeString(this.zzobjectid7);
        dest.writeString(this.zzpartner1);
        dest.writeString(this.zzsequence1);
        dest.writeString(this.zzstatus);
        dest.writeString(this.zzstoretype5);
        dest.writeString(this.zzvisit2);
        dest.writeString(this.zzvisit3);
        dest.writeString(this.qxzdbf);
        dest.writeString(this.zzfld00005v);
        dest.writeString(this.nameorg1);
        dest.writeString(this.strsuppl1);
        // Last value written. Nothing follows it, so a parent that writes more data after this
        // object, such as the next list element, relies on this count being right.
        dest.writeString(this.zzstore_type1);
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. It is reached through
     * CREATOR, either directly or while VisitPlanEntity reads its child list.
     */
    protected VisitPlanTermsEntity(Parcel in) {
        this.appuser = in.readString();
        this.objectid = in.readString();
        this.processtype = in.readString();
        this.recordid = in.readString();
        this.sign = in.readString();
        this.zzbpname1 = in.readString();
        this.zzbpstatus1 = in.readString();
        this.zzcanclereason = in.readString();
        this.zzchangedat = in.readString();
        this.zzchangedby = in.readString();
        this.zzcreatedat = in.readString();
        this.zzcreatedby = in.readString();
        this.zzfrequency = in.readString();
        this.zzimage1id3 = in.readString();
        this.zzimage2id3 = in.readString();
        this.zzitemtype = in.readString();
        this.zzjitem1 = in.readString();
        this.zzminarea2 = in.readString();
        this.zzobjectid7 = in.readString();
        this.zzpartner1 = in.readString();
        this.zzsequence1 = in.readString();
        this.zzstatus = in.readString();
        this.zzstoretype5 = in.readString();
        this.zzvisit2 = in.readString();
        this.zzvisit3 = in.readString();
        this.qxzdbf = in.readString();
        this.zzfld00005v = in.readString();
        this.nameorg1 = in.readString();
        this.strsuppl1 = in.readString();
        // Last read; it must match the final writeString above.
        this.zzstore_type1 = in.readString();
    }

    /**
     * Android looks this static field up by name. VisitPlanEntity's readList call depends on it to
     * rebuild each child element.
     */
    public static final Parcelable.Creator<VisitPlanTermsEntity> CREATOR = new Parcelable.Creator<VisitPlanTermsEntity>() {
        @Override
        public VisitPlanTermsEntity createFromParcel(Parcel source) {
            return new VisitPlanTermsEntity(source);
        }

        @Override
        public VisitPlanTermsEntity[] newArray(int size) {
            return new VisitPlanTermsEntity[size];
        }
    };
}
