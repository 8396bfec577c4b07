/*
 * Holds a person record of a Long id, six String fields and a list of CompetingPromotorEntity, and
 * parcels it for passing between Android components. writeToParcel writes the id and the six
 * strings, and the protected Parcel constructor reads them back in the same order. CREATOR hands
 * that constructor to the framework. Fields can also be set all at once through the full
 * constructor or one by one through setters.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;

import java.util.List;

public class PersonsEntity implements Parcelable {
    /**
     * The id is a boxed Long so it may be null, which is why it is parcelled with writeValue
     * rather than a primitive write.
     */
    private Long id;
    private String partner;
    private String partner1;
    private String nameorg1;
    private String rltyp;
    private String upemployee;
    private String appuser;
    private List<CompetingPromotorEntity> et_cmo_pro;


    public PersonsEntity(Long id, String partner, String partner1, String nameorg1, String rltyp, String upemployee, String appuser, List<CompetingPromotorEntity> et_cmo_pro) {
        this.id = id;
        this.partner = partner;
        this.partner1 = partner1;
        this.nameorg1 = nameorg1;
        this.rltyp = rltyp;
        this.upemployee = upemployee;
        this.appuser = appuser;
        this.et_cmo_pro = et_cmo_pro;
    }

    public PersonsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getPartner1() {
        return partner1;
    }

    public void setPartner1(String partner1) {
        this.partner1 = partner1;
    }

    public String getNameorg1() {
        return nameorg1;
    }

    public void setNameorg1(String nameorg1) {
        this.nameorg1 = nameorg1;
    }

    public String getRltyp() {
        return rltyp;
    }

    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }

    public String getUpemployee() {
        return upemployee;
    }

    public void setUpemployee(String upemployee) {
        this.upemployee = upemployee;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }



    /**
     * Zero: no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is written as a null marker and
        // restored as null instead of failing on unboxing.
        dest.writeValue(this.id);
        dest.writeString(this.partner);
        dest.writeString(this.partner1);
        dest.writeString(this.nameorg1);
        dest.writeString(this.rltyp);
        dest.writeString(this.upemployee);
        dest.writeString(this.appuser);
    }

    public List<CompetingPromotorEntity> getEt_cmo_pro() {
        return et_cmo_pro;
    }

    public void setEt_cmo_pro(List<CompetingPromotorEntity> et_cmo_pro) {
        this.et_cmo_pro = et_cmo_pro;
    }

    protected PersonsEntity(Parcel in) {
        // readValue needs a class loader to resolve the tagged type. The cast to Long holds
        // because only writeValue of this Long field fills this slot.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.partner = in.readString();
        this.partner1 = in.readString();
        this.nameorg1 = in.readString();
        this.rltyp = in.readString();
        this.upemployee = in.readString();
        this.appuser = in.readString();
    }

    /**
     * Framework hook that rebuilds a PersonsEntity through the Parcel constructor; newArray
     * allocates an array of null slots.
     */
    public static final Parcelable.Creator<PersonsEntity> CREATOR = new Parcelable.Creator<PersonsEntity>() {
        @Override
        public PersonsEntity createFromParcel(Parcel source) {
            return new PersonsEntity(source);
        }

        @Override
        public PersonsEntity[] newArray(int size) {
            return new PersonsEntity[size];
        }
    };
}
