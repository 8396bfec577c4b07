/*
 * Stores one row of twenty-four string fields and makes it Parcelable so it can be passed between
 * Android components. The getters and setters are grouped differently from the fields, but
 * writeToParcel and the Parcel constructor both follow field declaration order, from seqnr to
 * vistat. That shared order is the only link between writer and reader, because a Parcel keeps no
 * field names. Any insert, removal or swap must be made in both methods at the same position.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkTaskPersonnelOrgEntity implements Parcelable {

    /**
     * All twenty-four fields are Strings with no defaults, parsing or validation. An unset field
     * stays null and passes through a Parcel as null.
     */
    private String seqnr;
    private String level;
    private String otype;
    private String objid;
    private String pdown;
    private String pup;
    private String dflag;
    private String vpriox;
    private String vrsign;
    private String vrelat;
    private String vsign;
    private String rflag;
    private String vprozt;
    private String vseqnr;
    private String sbegd;
    private String vadata;
    private String sendd;
    private String subrc;
    private String vcount;
    private String vbegda;
    private String vendda;
    private String pprev;
    private String pnext;
    private String vistat;

    /**
     * The accessors start at dflag and wrap round to seqnr through pup at the end. This grouping
     * has no effect on the Parcel order.
     */
    public String getDflag() {
        return dflag;
    }

    public void setDflag(String dflag) {
        this.dflag = dflag;
    }

    public String getVpriox() {
        return vpriox;
    }

    public void setVpriox(String vpriox) {
        this.vpriox = vpriox;
    }

    public String getVrsign() {
        return vrsign;
    }

    public void setVrsign(String vrsign) {
        this.vrsign = vrsign;
    }

    public String getVrelat() {
        return vrelat;
    }

    public void setVrelat(String vrelat) {
        this.vrelat = vrelat;
    }

    public String getVsign() {
        return vsign;
    }

    public void setVsign(String vsign) {
        this.vsign = vsign;
    }

    public String getRflag() {
        return rflag;
    }

    public void setRflag(String rflag) {
        this.rflag = rflag;
    }

    public String getVprozt() {
        return vprozt;
    }

    public void setVprozt(String vprozt) {
        this.vprozt = vprozt;
    }

    public String getVseqnr() {
        return vseqnr;
    }

    public void setVseqnr(String vseqnr) {
        this.vseqnr = vseqnr;
    }

    public String getSbegd() {
        return sbegd;
    }

    public void setSbegd(String sbegd) {
        this.sbegd = sbegd;
    }

    public String getVadata() {
        return vadata;
    }

    public void setVadata(String vadata) {
        this.vadata = vadata;
    }

    public String getSendd() {
        return sendd;
    }

    public void setSendd(String sendd) {
        this.sendd = sendd;
    }

    public String getSubrc() {
        return subrc;
    }

    public void setSubrc(String subrc) {
        this.subrc = subrc;
    }

    public String getVcount() {
        return vcount;
    }

    public void setVcount(String vcount) {
        this.vcount = vcount;
    }

    public String getVbegda() {
        return vbegda;
    }

    public void setVbegda(String vbegda) {
        this.vbegda = vbegda;
    }

    public String getVendda() {
        return vendda;
    }

    public void setVendda(String vendda) {
        this.vendda = vendda;
    }

    public String getPprev() {
        return pprev;
    }

    public void setPprev(String pprev) {
        this.pprev = pprev;
    }

    public String getPnext() {
        return pnext;
    }

    public void setPnext(String pnext) {
        this.pnext = pnext;
    }

    public String getVistat() {
        return vistat;
    }

    public void setVistat(String vistat) {
        this.vistat = vistat;
    }
    /**
     * These six accessors belong to the first six fields that are written to and read from the
     * Parcel.
     */
    public String getSeqnr() {
        return seqnr;
    }

    public void setSeqnr(String seqnr) {
        this.seqnr = seqnr;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public String getObjid() {
        return objid;
    }

    public void setObjid(String objid) {
        this.objid = objid;
    }

    public String getPdown() {
        return pdown;
    }

    public void setPdown(String pdown) {
        this.pdown = pdown;
    }

    public String getPup() {
        return pup;
    }

    public void setPup(String pup) {
        this.pup = pup;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are inside; every value written is a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first six writes cover seqnr through pup, and the remaining eighteen follow from
        // dflag to vistat.
        dest.writeString(this.seqnr);
        dest.writeString(this.level);
        dest.writeString(this.otype);
        dest.writeString(this.objid);
        dest.writeString(this.pdown);
        dest.writeString(this.pup);
        // This is the seventh write, so dflag must also be the seventh read in the Parcel
        // constructor.
        dest.writeString(this.dflag);
        dest.writeString(this.vpriox);
        dest.writeString(this.vrsign);
        dest.writeString(this.vrelat);
        dest.writeString(this.vsign);
        dest.writeString(this.rflag);
        dest.writeString(this.vprozt);
        dest.writeString(this.vseqnr);
        dest.writeString(this.sbegd);
        dest.writeString(this.vadata);
        dest.writeString(this.sendd);
        dest.writeString(this.subrc);
        dest.writeString(this.vcount);
        dest.writeString(this.vbegda);
        dest.writeString(this.vendda);
        dest.writeString(this.pprev);
        dest.writeString(this.pnext);
        dest.writeString(this.vistat);
    }
    /**
     * Leaves all fields null; callers fill them through the setters.
     */
    public WorkTaskPersonnelOrgEntity() {
    }

    /**
     * Each readString takes the next value by position, so this sequence must mirror writeToParcel
     * one to one. Reading a field out of place does not fail here; that field simply receives
     * another field's value.
     */
    protected WorkTaskPersonnelOrgEntity(Parcel in) {
        this.seqnr = in.readString();
        this.level = in.readString();
        this.otype = in.readString();
        this.objid = in.readString();
        this.pdown = in.readString();
        this.pup = in.readString();
        this.dflag = in.readString();
        this.vpriox = in.readString();
        this.vrsign = in.readString();
        this.vrelat = in.readString();
        this.vsign = in.readString();
        this.rflag = in.readString();
        this.vprozt = in.readString();
        this.vseqnr = in.readString();
        this.sbegd = in.readString();
        this.vadata = in.readString();
        this.sendd = in.readString();
        this.subrc = in.readString();
        this.vcount = in.readString();
        this.vbegda = in.readString();
        this.vendda = in.readString();
        this.pprev = in.readString();
        this.pnext = in.readString();
        this.vistat = in.readString();
    }

    /**
     * The platform looks this field up under the exact name CREATOR, and it must stay public
     * static final for createFromParcel to be reached.
     */
    public static final Creator<WorkTaskPersonnelOrgEntity> CREATOR = new Creator<WorkTaskPersonnelOrgEntity>() {
        @Override
        public WorkTaskPersonnelOrgEntity createFromParcel(Parcel source) {
            return new WorkTaskPersonnelOrgEntity(source);
        }

        @Override
        public WorkTaskPersonnelOrgEntity[] newArray(int size) {
            // Allocates an array of nulls for the Parcel's typed-array reads.
            return new WorkTaskPersonnelOrgEntity[size];
        }
    };
}
