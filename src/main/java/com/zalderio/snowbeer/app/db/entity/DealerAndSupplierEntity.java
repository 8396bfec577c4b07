/*
 * Carries one record made of many string fields, a nullable Long id, a list of nested
 * EtSupdistEntity items and a ProvinceCityAreaEntity object, with a getter and setter for each. It
 * implements Parcelable so it can be written into an Android Parcel and rebuilt from one.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nested EtSupdistEntity follows the same pattern
 * for its two strings and is parceled as a typed list at the end of the outer record. A field
 * added to the parcel must be written and read at matching positions in both methods, or every
 * later value lands in the wrong field.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.ProvinceCityAreaEntity;

import java.util.List;

public class DealerAndSupplierEntity implements Parcelable {

    /**
     * Boxed so it can be null; the parcel marks that case with a leading flag byte instead of
     * writing a number.
     */
    private Long id;
    private String zsupappid;
    private String name;//经销商描述
    private String telephonetel;
    private String zzperson;//经销商联系人
    private String zztelphone;
    /**
     * zprovince_num and zprovincenum are separate fields with their own parcel slots and setters,
     * and nothing here keeps them in step; the same holds for the city, county, suppl1, client
     * type and qudao type pairs below.
     */
    private String zprovince_num;
    private String zprovincenum;
    private String zcity_num;
    private String zcitynum;
    private String zcounty_num;
    private String zcountynum;
    private String strsuppl1;
    private String str_suppl1;
    private String zzbackground;
    private String zzreputation;
    private String zappstatus;
    private String createdby;
    private String crdat;
    private String sign;
    private String zkey;
    private String zzclienttype;// code
    private String zzclient_type;// desc
    private String zzremark;
    private String zzqudaotype;
    private String zzqudao_type;
    private String appuser;
    private String partner;
    private String name_org1;
    private String rltyp;
    private String station;
    private String txt;
    private String psdz1;
    private String psdz2;
    private String psdz3;
    private String employee;
    private String zappid;
    private String mode;
    private String remark;
    private ProvinceCityAreaEntity et_supplier;//供应商关联的地址
    /**
     * Parceled as a typed list: a null list is written as a count of -1 and comes back as null,
     * while an empty list comes back empty.
     */
    private List<EtSupdistEntity> et_supdist;

    /**
     * A Parcel carries only a sequence of values with no field names, so each read here must sit
     * at the same position as the matching write in writeToParcel.
     */
    protected DealerAndSupplierEntity(Parcel in) {
        // A flag byte of 0 means the id was null when written and no long follows; any other value
        // means the next value is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Strings come back exactly as written, including null, because writeString records null
        // distinctly from an empty string.
        zsupappid = in.readString();
        name = in.readString();
        telephonetel = in.readString();
        zzperson = in.readString();
        zztelphone = in.readString();
        zprovince_num = in.readString();
        zprovincenum = in.readString();
        zcity_num = in.readString();
        zcitynum = in.readString();
        zcounty_num = in.readString();
        zcountynum = in.readString();
        strsuppl1 = in.readString();
        str_suppl1 = in.readString();
        zzbackground = in.readString();
        zzreputation = in.readString();
        zappstatus = in.readString();
        createdby = in.readString();
        crdat = in.readString();
        sign = in.readString();
        zkey = in.readString();
        zzclienttype = in.readString();
        zzclient_type = in.readString();
        zzremark = in.readString();
        zzqudaotype = in.readString();
        zzqudao_type = in.readString();
        appuser = in.readString();
        partner = in.readString();
        name_org1 = in.readString();
        rltyp = in.readString();
        station = in.readString();
        txt = in.readString();
        psdz1 = in.readString();
        psdz2 = in.readString();
        psdz3 = in.readString();
        employee = in.readString();
        zappid = in.readString();
        mode = in.readString();
        remark = in.readString();
        // Uses the nested CREATOR to build each element; it must stay last to match writeTypedList
        // at the end of writeToParcel.
        et_supdist = in.createTypedArrayList(EtSupdistEntity.CREATOR);
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an id of 42 writes byte 1 and then the long 42, while a null id writes byte 0
        // alone, which the Parcel constructor maps back to null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(zsupappid);
        dest.writeString(name);
        dest.writeString(telephonetel);
        dest.writeString(zzperson);
        dest.writeString(zztelphone);
        dest.writeString(zprovince_num);
        dest.writeString(zprovincenum);
        dest.writeString(zcity_num);
        dest.writeString(zcitynum);
        dest.writeString(zcounty_num);
        dest.writeString(zcountynum);
        dest.writeString(strsuppl1);
        dest.writeString(str_suppl1);
        dest.writeString(zzbackground);
        dest.writeString(zzreputation);
        dest.writeString(zappstatus);
        dest.writeString(createdby);
        dest.writeString(crdat);
        dest.writeString(sign);
        dest.writeString(zkey);
        dest.writeString(zzclienttype);
        dest.writeString(zzclient_type);
        dest.writeString(zzremark);
        dest.writeString(zzqudaotype);
        dest.writeString(zzqudao_type);
        dest.writeString(appuser);
        dest.writeString(partner);
        dest.writeString(name_org1);
        dest.writeString(rltyp);
        dest.writeString(station);
        dest.writeString(txt);
        dest.writeString(psdz1);
        dest.writeString(psdz2);
        dest.writeString(psdz3);
        dest.writeString(employee);
        dest.writeString(zappid);
        dest.writeString(mode);
        dest.writeString(remark);
        // Writes the element count and then each element through its own writeToParcel.
        dest.writeTypedList(et_supdist);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling; createFromParcel
     * hands off to the Parcel constructor and newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Creator<DealerAndSupplierEntity> CREATOR = new Creator<DealerAndSupplierEntity>() {
        @Override
        public DealerAndSupplierEntity createFromParcel(Parcel in) {
            return new DealerAndSupplierEntity(in);
        }

        @Override
        public DealerAndSupplierEntity[] newArray(int size) {
            return new DealerAndSupplierEntity[size];
        }
    };

    /**
     * Null when never set, or when the record came from a parcel whose flag byte was 0.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZsupappid() {
        return this.zsupappid;
    }

    public void setZsupappid(String zsupappid) {
        this.zsupappid = zsupappid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephonetel() {
        return this.telephonetel;
    }

    public void setTelephonetel(String telephonetel) {
        this.telephonetel = telephonetel;
    }

    public String getZzperson() {
        return this.zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZztelphone() {
        return this.zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    /**
     * The getters and setters below store and return references as given, with no null checks,
     * trimming or format checks.
     */
    public String getZprovince_num() {
        return this.zprovince_num;
    }

    public void setZprovince_num(String zprovince_num) {
        this.zprovince_num = zprovince_num;
    }

    public String getZprovincenum() {
        return this.zprovincenum;
    }

    public void setZprovincenum(String zprovincenum) {
        this.zprovincenum = zprovincenum;
    }

    public String getZcity_num() {
        return this.zcity_num;
    }

    public void setZcity_num(String zcity_num) {
        this.zcity_num = zcity_num;
    }

    public String getZcitynum() {
        return this.zcitynum;
    }

    public void setZcitynum(String zcitynum) {
        this.zcitynum = zcitynum;
    }

    public String getZcounty_num() {
        return this.zcounty_num;
    }

    public void setZcounty_num(String zcounty_num) {
        this.zcounty_num = zcounty_num;
    }

    public String getZcountynum() {
        return this.zcountynum;
    }

    public void setZcountynum(String zcountynum) {
        this.zcountynum = zcountynum;
    }

    public String getStrsuppl1() {
        return this.strsuppl1;
    }

    public void setStrsuppl1(String strsuppl1) {
        this.strsuppl1 = strsuppl1;
    }

    public String getStr_suppl1() {
        return this.str_suppl1;
    }

    public void setStr_suppl1(String str_suppl1) {
        this.str_suppl1 = str_suppl1;
    }

    public String getZzbackground() {
        return this.zzbackground;
    }

    public void setZzbackground(String zzbackground) {
        this.zzbackground = zzbackground;
    }

    public String getZzreputation() {
        return this.zzreputation;
    }

    public void setZzreputation(String zzreputation) {
        this.zzreputation = zzreputation;
    }

    public String getZappstatus() {
        return this.zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getCreatedby() {
        return this.createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCrdat() {
        return this.crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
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

    public String getZzclienttype() {
        return this.zzclienttype;
    }

    public void setZzclienttype(String zzclienttype) {
        this.zzclienttype = zzclienttype;
    }

    /**
     * Returns the description that pairs with zzclienttype; the two are stored, set and parceled
     * independently.
     */
    public String getZzclient_type() {
        return zzclient_type;
    }

    public void setZzclient_type(String zzclient_type) {
        this.zzclient_type = zzclient_type;
    }

    public String getZzremark() {
        return this.zzremark;
    }

    public void setZzremark(String zzremark) {
        this.zzremark = zzremark;
    }

    public String getZzqudaotype() {
        return this.zzqudaotype;
    }

    public void setZzqudaotype(String zzqudaotype) {
        this.zzqudaotype = zzqudaotype;
    }

    public String getZzqudao_type() {
        return this.zzqudao_type;
    }

    public void setZzqudao_type(String zzqudao_type) {
        this.zzqudao_type = zzqudao_type;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPartner() {
        return this.partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getName_org1() {
        return this.name_org1;
    }

    public void setName_org1(String name_org1) {
        this.name_org1 = name_org1;
    }

    public String getRltyp() {
        return this.rltyp;
    }

    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }

    public String getStation() {
        return this.station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getTxt() {
        return this.txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPsdz1() {
        return this.psdz1;
    }

    public void setPsdz1(String psdz1) {
        this.psdz1 = psdz1;
    }

    public String getPsdz2() {
        return this.psdz2;
    }

    public void setPsdz2(String psdz2) {
        this.psdz2 = psdz2;
    }

    public String getPsdz3() {
        return this.psdz3;
    }

    public void setPsdz3(String psdz3) {
        this.psdz3 = psdz3;
    }

    public String getEmployee() {
        return this.employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getZappid() {
        return this.zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns whatever setEt_supplier last stored, or null; no constructor assigns this field.
     */
    public ProvinceCityAreaEntity getEt_supplier() {
        return et_supplier;
    }

    public void setEt_supplier(ProvinceCityAreaEntity et_supplier) {
        this.et_supplier = et_supplier;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Assigns each argument to the field of the same name in declaration order. mode, remark and
     * et_supplier are not parameters and stay null until their setters run. Many parameters are
     * adjacent Strings, so swapped arguments still compile. The list is kept as the same object,
     * not copied, so later changes to it by the caller show up in this record.
     */
    public DealerAndSupplierEntity(Long id, String zsupappid, String name, String telephonetel
            , String zzperson, String zztelphone, String zprovince_num, String zprovincenum
            , String zcity_num, String zcitynum, String zcounty_num, String zcountynum
            , String strsuppl1, String str_suppl1, String zzbackground, String zzreputation
            , String zappstatus, String createdby, String crdat, String sign, String zkey
            , String zzclienttype, String zzclient_type, String zzremark, String zzqudaotype
            , String zzqudao_type, String appuser, String partner, String name_org1, String rltyp
            , String station, String txt, String psdz1, String psdz2, String psdz3, String employee
            , String zappid, List<EtSupdistEntity> et_supdist) {
        this.id = id;
        this.zsupappid = zsupappid;
        this.name = name;
        this.telephonetel = telephonetel;
        this.zzperson = zzperson;
        this.zztelphone = zztelphone;
        this.zprovince_num = zprovince_num;
        this.zprovincenum = zprovincenum;
        this.zcity_num = zcity_num;
        this.zcitynum = zcitynum;
        this.zcounty_num = zcounty_num;
        this.zcountynum = zcountynum;
        this.strsuppl1 = strsuppl1;
        this.str_suppl1 = str_suppl1;
        this.zzbackground = zzbackground;
        this.zzreputation = zzreputation;
        this.zappstatus = zappstatus;
        this.createdby = createdby;
        this.crdat = crdat;
        this.sign = sign;
        this.zkey = zkey;
        this.zzclienttype = zzclienttype;
        this.zzclient_type = zzclient_type;
        this.zzremark = zzremark;
        this.zzqudaotype = zzqudaotype;
        this.zzqudao_type = zzqudao_type;
        this.appuser = appuser;
        this.partner = partner;
        this.name_org1 = name_org1;
        this.rltyp = rltyp;
        this.station = station;
        this.txt = txt;
        this.psdz1 = psdz1;
        this.psdz2 = psdz2;
        this.psdz3 = psdz3;
        this.employee = employee;
        this.zappid = zappid;
        this.et_supdist = et_supdist;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public DealerAndSupplierEntity() {
    }

    public List<EtSupdistEntity> getEt_supdist() {
        return et_supdist;
    }

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public void setEt_supdist(List<EtSupdistEntity> et_supdist) {
        this.et_supdist = et_supdist;
    }

    /**
     * Two strings parceled inside the outer record's et_supdist list; its only constructor takes a
     * Parcel, so instances come from CREATOR, which is how createTypedArrayList builds them.
     */
    public static class EtSupdistEntity implements Parcelable {

        private String partner;
        private String zappid;

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        /**
         * Reads partner and then zappid, the same order writeToParcel below uses.
         */
        protected EtSupdistEntity(Parcel in) {
            partner = in.readString();
            zappid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(partner);
            dest.writeString(zappid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor to turn each parceled
         * element back into an object.
         */
        public static final Creator<EtSupdistEntity> CREATOR = new Creator<EtSupdistEntity>() {
            @Override
            public EtSupdistEntity createFromParcel(Parcel in) {
                return new EtSupdistEntity(in);
            }

            @Override
            public EtSupdistEntity[] newArray(int size) {
                return new EtSupdistEntity[size];
            }
        };

        public String getZappid() {
            return zappid;
        }

        public void setZappid(String zappid) {
            this.zappid = zappid;
        }
    }

}
