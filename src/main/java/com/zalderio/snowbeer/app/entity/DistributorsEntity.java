/*
 * Carries one record made of a nullable Long id, 45 String fields and a list of nested
 * EtSupdistBean pairs, so it can be handed between Android components as a Parcelable. Fields are
 * filled by setters, by the 47-argument constructor or by reading a Parcel. writeToParcel flattens
 * the fields in declaration order, ending with the nested list, and the protected Parcel
 * constructor reads them back in that same order; CREATOR connects the two. The nested bean keeps
 * the same write-then-read contract for its own two strings. Nothing is checked or copied: setters
 * and constructors store what they are given.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DistributorsEntity implements Parcelable {

    /**
     * Boxed so an absent id can stay null; it is the one field parceled with writeValue rather
     * than writeString, because writeString cannot carry a Long.
     */
    private Long id;
    private String rltyp;
    private String appuser;
    private String partnerguid;
    private String txt;
    private String partner;
    private String psdz1;
    private String station;
    private String nameorg1;
    private String psdz2;
    private String psdz3;
    private String zztelphone;
    private String zzadddetail;
    private String llztxt;
    private String ywbtxt;
    private String zzact_id;
    private String zzlatitude;
    private String zzlongitude;
    private String zzperson;
    private String zzbackground;
    private String zzreputation;
    private String telephonetel;
    private String zzqudao_type;
    private String zzclient_type;
    private String zprovince_num;
    private String zcity_num;
    private String zcounty_num;
    private String crdat;
    private String partner_name;
    private String zzremark;
    private String zzkasystem2;
    private String zzcddsscfw;
    private String zzcddsglms;
    private String zzcddsjyms;
    private String zzstorage;
    private String zztempstorage;
    private String zzbeer;
    private String zzcar;
    private String zzwarehouse1;
    private String zzmanagement;
    private String zzfulltime;
    private String zzbeersales;
    private String zzsnowbeersales;
    private String zzfgywy;
    private String zzzrzdsl;
    private String zzfld0000ts;
    /**
     * A null list and an empty list stay different after parceling: null is written as a count of
     * -1 and read back as null, while an empty list comes back as a new empty ArrayList.
     */
    private List<EtSupdistBean> et_supdist;

    /**
     * May return null when no id was set or parceled, so unboxing the result straight into a long
     * would throw NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRltyp() {
        return rltyp;
    }

    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getPartnerguid() {
        return partnerguid;
    }

    public void setPartnerguid(String partnerguid) {
        this.partnerguid = partnerguid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPsdz1() {
        return psdz1;
    }

    public void setPsdz1(String psdz1) {
        this.psdz1 = psdz1;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getNameorg1() {
        return nameorg1;
    }

    public void setNameorg1(String nameorg1) {
        this.nameorg1 = nameorg1;
    }

    public String getPsdz2() {
        return psdz2;
    }

    public void setPsdz2(String psdz2) {
        this.psdz2 = psdz2;
    }

    public String getPsdz3() {
        return psdz3;
    }

    public void setPsdz3(String psdz3) {
        this.psdz3 = psdz3;
    }

    public String getZztelphone() {
        return zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    public String getZzadddetail() {
        return zzadddetail;
    }

    public void setZzadddetail(String zzadddetail) {
        this.zzadddetail = zzadddetail;
    }

    public String getLlztxt() {
        return llztxt;
    }

    public void setLlztxt(String llztxt) {
        this.llztxt = llztxt;
    }

    public String getYwbtxt() {
        return ywbtxt;
    }

    public void setYwbtxt(String ywbtxt) {
        this.ywbtxt = ywbtxt;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }

    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    public String getZzlongitude() {
        return zzlongitude;
    }

    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }

    public String getZzperson() {
        return zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZzbackground() {
        return zzbackground;
    }

    public void setZzbackground(String zzbackground) {
        this.zzbackground = zzbackground;
    }

    public String getZzreputation() {
        return zzreputation;
    }

    public void setZzreputation(String zzreputation) {
        this.zzreputation = zzreputation;
    }

    public String getTelephonetel() {
        return telephonetel;
    }

    public void setTelephonetel(String telephonetel) {
        this.telephonetel = telephonetel;
    }

    public String getZzqudao_type() {
        return zzqudao_type;
    }

    public void setZzqudao_type(String zzqudao_type) {
        this.zzqudao_type = zzqudao_type;
    }

    public String getZzclient_type() {
        return zzclient_type;
    }

    public void setZzclient_type(String zzclient_type) {
        this.zzclient_type = zzclient_type;
    }

    public String getZprovince_num() {
        return zprovince_num;
    }

    public void setZprovince_num(String zprovince_num) {
        this.zprovince_num = zprovince_num;
    }

    public String getZcity_num() {
        return zcity_num;
    }

    public void setZcity_num(String zcity_num) {
        this.zcity_num = zcity_num;
    }

    public String getZcounty_num() {
        return zcounty_num;
    }

    public void setZcounty_num(String zcounty_num) {
        this.zcounty_num = zcounty_num;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getZzremark() {
        return zzremark;
    }

    public void setZzremark(String zzremark) {
        this.zzremark = zzremark;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this entity and
     * what it later writes to a Parcel.
     */
    public List<EtSupdistBean> getEt_supdist() {
        return et_supdist;
    }

    /**
     * Keeps the caller's list reference without copying; later changes to that list show up here
     * and in the next writeToParcel.
     */
    public void setEt_supdist(List<EtSupdistBean> et_supdist) {
        this.et_supdist = et_supdist;
    }

    public String getZzkasystem2() {
        return zzkasystem2;
    }

    public void setZzkasystem2(String zzkasystem2) {
        this.zzkasystem2 = zzkasystem2;
    }

    public String getZzcddsscfw() {
        return zzcddsscfw;
    }

    public void setZzcddsscfw(String zzcddsscfw) {
        this.zzcddsscfw = zzcddsscfw;
    }

    public String getZzcddsglms() {
        return zzcddsglms;
    }

    public void setZzcddsglms(String zzcddsglms) {
        this.zzcddsglms = zzcddsglms;
    }

    public String getZzcddsjyms() {
        return zzcddsjyms;
    }

    public void setZzcddsjyms(String zzcddsjyms) {
        this.zzcddsjyms = zzcddsjyms;
    }

    public String getZzstorage() {
        return zzstorage;
    }

    public void setZzstorage(String zzstorage) {
        this.zzstorage = zzstorage;
    }

    public String getZztempstorage() {
        return zztempstorage;
    }

    public void setZztempstorage(String zztempstorage) {
        this.zztempstorage = zztempstorage;
    }

    public String getZzbeer() {
        return zzbeer;
    }

    public void setZzbeer(String zzbeer) {
        this.zzbeer = zzbeer;
    }

    public String getZzcar() {
        return zzcar;
    }

    public void setZzcar(String zzcar) {
        this.zzcar = zzcar;
    }

    public String getZzwarehouse1() {
        return zzwarehouse1;
    }

    public void setZzwarehouse1(String zzwarehouse1) {
        this.zzwarehouse1 = zzwarehouse1;
    }

    public String getZzmanagement() {
        return zzmanagement;
    }

    public void setZzmanagement(String zzmanagement) {
        this.zzmanagement = zzmanagement;
    }

    public String getZzfulltime() {
        return zzfulltime;
    }

    public void setZzfulltime(String zzfulltime) {
        this.zzfulltime = zzfulltime;
    }

    public String getZzbeersales() {
        return zzbeersales;
    }

    public void setZzbeersales(String zzbeersales) {
        this.zzbeersales = zzbeersales;
    }

    public String getZzsnowbeersales() {
        return zzsnowbeersales;
    }

    public void setZzsnowbeersales(String zzsnowbeersales) {
        this.zzsnowbeersales = zzsnowbeersales;
    }

    public String getZzfgywy() {
        return zzfgywy;
    }

    public void setZzfgywy(String zzfgywy) {
        this.zzfgywy = zzfgywy;
    }

    public String getZzzrzdsl() {
        return zzzrzdsl;
    }

    public void setZzzrzdsl(String zzzrzdsl) {
        this.zzzrzdsl = zzzrzdsl;
    }

    public String getZzfld0000ts() {
        return zzfld0000ts;
    }

    public void setZzfld0000ts(String zzfld0000ts) {
        this.zzfld0000ts = zzfld0000ts;
    }

    /**
     * Holds two partner strings for one entry of et_supdist. Its only constructor is the protected
     * Parcel reader, so outside this package and subclasses an instance can only come from
     * CREATOR.
     */
    public static class EtSupdistBean implements Parcelable {

        private String partner;
        private String partner_sup;

        /**
         * Reads partner before partner_sup, mirroring writeToParcel; swapping either side would
         * exchange the two values after a round trip.
         */
        protected EtSupdistBean(Parcel in) {
            partner = in.readString();
            partner_sup = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor, which calls it once for
         * each element of et_supdist.
         */
        public static final Creator<EtSupdistBean> CREATOR = new Creator<EtSupdistBean>() {
            @Override
            public EtSupdistBean createFromParcel(Parcel in) {
                return new EtSupdistBean(in);
            }

            @Override
            public EtSupdistBean[] newArray(int size) {
                // Returns an array of the requested size holding only nulls, for the caller to
                // fill.
                return new EtSupdistBean[size];
            }
        };

        public String getPartner() {
            return partner;
        }

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public String getPartner_sup() {
            return partner_sup;
        }

        public void setPartner_sup(String partner_sup) {
            this.partner_sup = partner_sup;
        }

        /**
         * Zero because the bean holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The int argument is the write flags; it has no effect on how the two plain strings are
         * written.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(partner);
            parcel.writeString(partner_sup);
        }
    }

    /**
     * Zero: no field, the nested beans included, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format. Each write pairs with the read at the same
     * position in the Parcel constructor, so adding, removing or moving a field needs the same
     * change in both places, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of the value, so a null id is written as null and
        // restored as null by readValue; writeLong could not represent null.
        dest.writeValue(this.id);
        dest.writeString(this.rltyp);
        dest.writeString(this.appuser);
        dest.writeString(this.partnerguid);
        dest.writeString(this.txt);
        // This outer partner is separate from the partner held by each EtSupdistBean; both are
        // parceled, in different places.
        dest.writeString(this.partner);
        dest.writeString(this.psdz1);
        dest.writeString(this.station);
        dest.writeString(this.nameorg1);
        dest.writeString(this.psdz2);
        dest.writeString(this.psdz3);
        dest.writeString(this.zztelphone);
        dest.writeString(this.zzadddetail);
        dest.writeString(this.llztxt);
        dest.writeString(this.ywbtxt);
        dest.writeString(this.zzact_id);
        dest.writeString(this.zzlatitude);
        dest.writeString(this.zzlongitude);
        dest.writeString(this.zzperson);
        dest.writeString(this.zzbackground);
        dest.writeString(this.zzreputation);
        dest.writeString(this.telephonetel);
        dest.writeString(this.zzqudao_type);
        dest.writeString(this.zzclient_type);
        dest.writeString(this.zprovince_num);
        dest.writeString(this.zcity_num);
        dest.writeString(this.zcounty_num);
        dest.writeString(this.crdat);
        dest.writeString(this.partner_name);
        // From here the writes keep field declaration order rather than getter order, which places
        // et_supdist earlier.
        dest.writeString(this.zzremark);
        dest.writeString(this.zzkasystem2);
        dest.writeString(this.zzcddsscfw);
        dest.writeString(this.zzcddsglms);
        dest.writeString(this.zzcddsjyms);
        dest.writeString(this.zzstorage);
        dest.writeString(this.zztempstorage);
        dest.writeString(this.zzbeer);
        dest.writeString(this.zzcar);
        dest.writeString(this.zzwarehouse1);
        dest.writeString(this.zzmanagement);
        dest.writeString(this.zzfulltime);
        dest.writeString(this.zzbeersales);
        dest.writeString(this.zzsnowbeersales);
        dest.writeString(this.zzfgywy);
        dest.writeString(this.zzzrzdsl);
        // zzfld0000ts is the last string written, even though the all-arguments constructor takes
        // it as its nineteenth argument.
        dest.writeString(this.zzfld0000ts);
        // writeTypedList writes the element count, or -1 for a null list, and then each bean's own
        // writeToParcel output; it pairs with createTypedArrayList, the final read in the Parcel
        // constructor.
        dest.writeTypedList(this.et_supdist);
    }

    /**
     * Leaves every field null, id and et_supdist included, until setters fill them.
     */
    public DistributorsEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Data from a writer with one more or one
     * fewer field would shift every later read by one position, and the strings would land in the
     * wrong fields without any error.
     */
    protected DistributorsEntity(Parcel in) {
        // The class loader passed here is the one for Long; the type tag written by writeValue
        // decides what comes back, and a stored null stays null through the cast.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.rltyp = in.readString();
        this.appuser = in.readString();
        this.partnerguid = in.readString();
        this.txt = in.readString();
        this.partner = in.readString();
        this.psdz1 = in.readString();
        this.station = in.readString();
        this.nameorg1 = in.readString();
        this.psdz2 = in.readString();
        this.psdz3 = in.readString();
        this.zztelphone = in.readString();
        this.zzadddetail = in.readString();
        this.llztxt = in.readString();
        this.ywbtxt = in.readString();
        this.zzact_id = in.readString();
        this.zzlatitude = in.readString();
        this.zzlongitude = in.readString();
        this.zzperson = in.readString();
        this.zzbackground = in.readString();
        this.zzreputation = in.readString();
        this.telephonetel = in.readString();
        this.zzqudao_type = in.readString();
        this.zzclient_type = in.readString();
        this.zprovince_num = in.readString();
        this.zcity_num = in.readString();
        this.zcounty_num = in.readString();
        this.crdat = in.readString();
        this.partner_name = in.readString();
        this.zzremark = in.readString();
        // zzkasystem2 follows zzremark here just as it does in writeToParcel.
        this.zzkasystem2 = in.readString();
        this.zzcddsscfw = in.readString();
        this.zzcddsglms = in.readString();
        this.zzcddsjyms = in.readString();
        this.zzstorage = in.readString();
        this.zztempstorage = in.readString();
        this.zzbeer = in.readString();
        this.zzcar = in.readString();
        this.zzwarehouse1 = in.readString();
        this.zzmanagement = in.readString();
        this.zzfulltime = in.readString();
        this.zzbeersales = in.readString();
        this.zzsnowbeersales = in.readString();
        this.zzfgywy = in.readString();
        this.zzzrzdsl = in.readString();
        this.zzfld0000ts = in.readString();
        // Returns null when the stored count is -1. Otherwise it returns a new ArrayList whose
        // elements EtSupdistBean.CREATOR builds: a written list of two beans, for example, comes
        // back as a new two-element list with equal strings but not the same objects.
        this.et_supdist = in.createTypedArrayList(EtSupdistBean.CREATOR);
    }

    /**
     * Parameters follow field order except zzfld0000ts, which sits between zzlongitude and
     * zzperson as argument 19 of 47. Every argument except the first and the last is a String, so
     * a misplaced argument still compiles and quietly lands in the wrong field.
     */
    public DistributorsEntity(Long id, String rltyp, String appuser, String partnerguid, String txt, String partner,
                              String psdz1, String station, String nameorg1, String psdz2, String psdz3,
                              String zztelphone, String zzadddetail, String llztxt, String ywbtxt, String zzact_id,
                              String zzlatitude, String zzlongitude, String zzfld0000ts, String zzperson,
                              String zzbackground, String zzreputation, String telephonetel, String zzqudao_type,
                              String zzclient_type, String zprovince_num, String zcity_num, String zcounty_num,
                              String crdat, String partner_name, String zzremark, String zzkasystem2,
                              String zzcddsscfw, String zzcddsglms, String zzcddsjyms, String zzstorage,
                              String zztempstorage, String zzbeer, String zzcar, String zzwarehouse1,
                              String zzmanagement, String zzfulltime, String zzbeersales, String zzsnowbeersales,
                              String zzfgywy, String zzzrzdsl, List<EtSupdistBean> et_supdist) {
        this.id = id;
        this.rltyp = rltyp;
        this.appuser = appuser;
        this.partnerguid = partnerguid;
        this.txt = txt;
        this.partner = partner;
        this.psdz1 = psdz1;
        this.station = station;
        this.nameorg1 = nameorg1;
        this.psdz2 = psdz2;
        this.psdz3 = psdz3;
        this.zztelphone = zztelphone;
        this.zzadddetail = zzadddetail;
        this.llztxt = llztxt;
        this.ywbtxt = ywbtxt;
        this.zzact_id = zzact_id;
        this.zzlatitude = zzlatitude;
        this.zzlongitude = zzlongitude;
        // Assignments follow parameter order rather than field order; each line names its field,
        // so the result is the same.
        this.zzfld0000ts = zzfld0000ts;
        this.zzperson = zzperson;
        this.zzbackground = zzbackground;
        this.zzreputation = zzreputation;
        this.telephonetel = telephonetel;
        this.zzqudao_type = zzqudao_type;
        this.zzclient_type = zzclient_type;
        this.zprovince_num = zprovince_num;
        this.zcity_num = zcity_num;
        this.zcounty_num = zcounty_num;
        this.crdat = crdat;
        this.partner_name = partner_name;
        this.zzremark = zzremark;
        this.zzkasystem2 = zzkasystem2;
        this.zzcddsscfw = zzcddsscfw;
        this.zzcddsglms = zzcddsglms;
        this.zzcddsjyms = zzcddsjyms;
        this.zzstorage = zzstorage;
        this.zztempstorage = zztempstorage;
        this.zzbeer = zzbeer;
        this.zzcar = zzcar;
        this.zzwarehouse1 = zzwarehouse1;
        this.zzmanagement = zzmanagement;
        this.zzfulltime = zzfulltime;
        this.zzbeersales = zzbeersales;
        this.zzsnowbeersales = zzsnowbeersales;
        this.zzfgywy = zzfgywy;
        this.zzzrzdsl = zzzrzdsl;
        // The list is stored as passed, without a copy, so the caller and this entity share it.
        this.et_supdist = et_supdist;
    }

    /**
     * Android's Parcelable mechanism reads this public static CREATOR to rebuild the entity, for
     * example from an Intent extra.
     */
    public static final Parcelable.Creator<DistributorsEntity> CREATOR = new Parcelable.Creator<DistributorsEntity>() {
        @Override
        public DistributorsEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, the only code that reads the format
            // writeToParcel produces.
            return new DistributorsEntity(source);
        }

        @Override
        public DistributorsEntity[] newArray(int size) {
            // Returns a null-filled array of the given size for the framework to fill.
            return new DistributorsEntity[size];
        }
    };
}
