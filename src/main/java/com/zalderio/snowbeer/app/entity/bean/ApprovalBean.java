/*
 * Holds one record made of thirteen strings, two nested entities, a supplier entity, two photo
 * lists and a distributor list, and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep. The strings come first in
 * declaration order, then cs_terapplication and cs_zsntm0091, then both photo lists, then
 * etDistributorList, and et_supplier comes last. etDistributorList is declared further down, so a
 * field's place in the source does not decide its place in the parcel. The accessors only read and
 * assign fields and do no copying or validation.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.CsZsntm0091Entity;
import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * Suppresses the lint check about a Parcelable's CREATOR field; the class still declares CREATOR
 * below.
 */
@SuppressLint("ParcelCreator")
public class ApprovalBean implements Parcelable{
    private String zappstatus;
    private String crdat;
    private String createdby;
    private String zlightbox_number;
    private String zspp_number;
    private String zappid;
    private String zappname;
    private String zaptype;
    private String zappddress;
    private String bu_partner;
    private String createname;
    private String crtim;
    private String partner;
    /**
     * These three nested entities are parcelled with writeParcelable, which records the class
     * name, so a null value is written and read back as null.
     */
    CsTerapplicationEntity cs_terapplication;
    CsZsntm0091Entity cs_zsntm0091;
    DealerAndSupplierEntity et_supplier;
    /**
     * Both photo lists are initialised from Lists.newArrayList() on a new instance. The Parcel
     * constructor replaces them with the result of createTypedArrayList, which is null when a null
     * list was written.
     */
    public List<PhotoUploadEntity> et_photos = Lists.newArrayList();
    public List<PhotoUploadEntity> photos = Lists.newArrayList();



    /**
     * Leaves the strings and nested entities null; only et_photos and photos get initial values,
     * and etDistributorList stays null until it is set.
     */
    public ApprovalBean() {
    }

    /**
     * Rebuilds fields in the exact order that writeToParcel wrote them. Each nested Parcelable is
     * read with its own class's loader, so readParcelable can resolve the class name stored in the
     * parcel.
     */
    protected ApprovalBean(Parcel in) {
        zappstatus = in.readString();
        crdat = in.readString();
        createdby = in.readString();
        zlightbox_number = in.readString();
        zspp_number = in.readString();
        zappid = in.readString();
        zappname = in.readString();
        zaptype = in.readString();
        zappddress = in.readString();
        bu_partner = in.readString();
        createname = in.readString();
        crtim = in.readString();
        partner = in.readString();
        cs_terapplication = in.readParcelable(CsTerapplicationEntity.class.getClassLoader());
        cs_zsntm0091 = in.readParcelable(CsZsntm0091Entity.class.getClassLoader());
        et_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        // Read here, before et_supplier, because that is where writeToParcel places it, even
        // though the field is declared further down.
        etDistributorList = in.createTypedArrayList(JxsMoreEntity.CREATOR);
        et_supplier = in.readParcelable(DealerAndSupplierEntity.class.getClassLoader());
    }

    public static final Creator<ApprovalBean> CREATOR = new Creator<ApprovalBean>() {
        @Override
        public ApprovalBean createFromParcel(Parcel in) {
            return new ApprovalBean(in);
        }

        @Override
        public ApprovalBean[] newArray(int size) {
            return new ApprovalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read in the constructor at the same
     * position. The flags value is passed unchanged to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zappstatus);
        dest.writeString(crdat);
        dest.writeString(createdby);
        dest.writeString(zlightbox_number);
        dest.writeString(zspp_number);
        dest.writeString(zappid);
        dest.writeString(zappname);
        dest.writeString(zaptype);
        dest.writeString(zappddress);
        dest.writeString(bu_partner);
        dest.writeString(createname);
        dest.writeString(crtim);
        dest.writeString(partner);
        dest.writeParcelable(cs_terapplication, flags);
        dest.writeParcelable(cs_zsntm0091, flags);
        // Each element is written through PhotoUploadEntity's own writeToParcel, and a null list
        // is encoded so that createTypedArrayList returns null.
        dest.writeTypedList(et_photos);
        dest.writeTypedList(photos);
        dest.writeTypedList(etDistributorList);
        dest.writeParcelable(et_supplier, flags);
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in this object and in the
     * next writeToParcel.
     */
    public List<PhotoUploadEntity> getEt_photos() {
        return et_photos;
    }

    public void setEt_photos(List<PhotoUploadEntity> et_photos) {
        this.et_photos = et_photos;
    }

    /**
     * 分销商列表
     */
    public List<JxsMoreEntity> etDistributorList;

    public DealerAndSupplierEntity getEt_supplier() {
        return et_supplier;
    }

    public void setEt_supplier(DealerAndSupplierEntity et_supplier) {
        this.et_supplier = et_supplier;
    }

    public CsTerapplicationEntity getCs_terapplication() {
        return cs_terapplication;
    }

    public void setCs_terapplication(CsTerapplicationEntity cs_terapplication) {
        this.cs_terapplication = cs_terapplication;
    }

    public CsZsntm0091Entity getCs_zsntm0091() {
        return cs_zsntm0091;
    }

    public void setCs_zsntm0091(CsZsntm0091Entity cs_zsntm0091) {
        this.cs_zsntm0091 = cs_zsntm0091;
    }

    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    public List<JxsMoreEntity> getEtDistributorList() {
        return etDistributorList;
    }

    public void setEtDistributorList(List<JxsMoreEntity> etDistributorList) {
        this.etDistributorList = etDistributorList;
    }

    public String getZappstatus() {
        return zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getZlightbox_number() {
        return zlightbox_number;
    }

    public void setZlightbox_number(String zlightbox_number) {
        this.zlightbox_number = zlightbox_number;
    }

    public String getZspp_number() {
        return zspp_number;
    }

    public void setZspp_number(String zspp_number) {
        this.zspp_number = zspp_number;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getZappname() {
        return zappname;
    }

    public void setZappname(String zappname) {
        this.zappname = zappname;
    }

    public String getZaptype() {
        return zaptype;
    }

    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }

    public String getZappddress() {
        return zappddress;
    }

    public void setZappddress(String zappddress) {
        this.zappddress = zappddress;
    }

    public String getBu_partner() {
        return bu_partner;
    }

    public void setBu_partner(String bu_partner) {
        this.bu_partner = bu_partner;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
