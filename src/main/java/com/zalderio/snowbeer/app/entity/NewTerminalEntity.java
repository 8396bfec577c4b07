/*
 * Bundles one terminal request so it can pass between Android components. It holds the app user, a
 * CsTerapplicationEntity and a CsZsntm0091Entity, lists of photos, routes, employees and
 * distributors, mode and remark strings, and a TerminalSupplierBusData. writeToParcel writes these
 * in a fixed order that the Parcel constructor reads back exactly, and nested objects are parceled
 * through their own Parcelable code. The string constants give the codes for add, change, close,
 * verify and void requests, but nothing in the class checks mode against them.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierBusData;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class NewTerminalEntity implements Parcelable {

    /**
     * Reads fields in write order, not declaration order: PHOTOS comes before mode and remark,
     * then the three lists, and busdata is last.
     */
    protected NewTerminalEntity(Parcel in) {
        appuser = in.readString();
        // Passes the entity's class loader so readParcelable can find the concrete class, and a
        // null written by writeParcelable reads back as null.
        cs_terapplication = in.readParcelable(CsTerapplicationEntity.class.getClassLoader());
        cs_zsntm0091 = in.readParcelable(CsZsntm0091Entity.class.getClassLoader());
        PHOTOS = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        mode = in.readString();
        remark = in.readString();
        // Each list is rebuilt with its element type's CREATOR, and a list written as null comes
        // back null rather than empty.
        it_route = in.createTypedArrayList(ItRoute.CREATOR);
        etEmployeeList = in.createTypedArrayList(TerminalEmployeeEntity.CREATOR);
        itDistributorList = in.createTypedArrayList(JxsMoreEntity.CREATOR);
        busdata = in.readParcelable(TerminalSupplierBusData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appuser);
        // flags are passed on so nested objects see the same write context.
        dest.writeParcelable(cs_terapplication, flags);
        dest.writeParcelable(cs_zsntm0091, flags);
        dest.writeTypedList(PHOTOS);
        dest.writeString(mode);
        dest.writeString(remark);
        dest.writeTypedList(it_route);
        dest.writeTypedList(etEmployeeList);
        dest.writeTypedList(itDistributorList);
        dest.writeParcelable(busdata, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewTerminalEntity> CREATOR = new Parcelable.Creator<NewTerminalEntity>() {
        @Override
        public NewTerminalEntity createFromParcel(Parcel in) {
            return new NewTerminalEntity(in);
        }

        @Override
        public NewTerminalEntity[] newArray(int size) {
            return new NewTerminalEntity[size];
        }
    };

    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    public List<JxsMoreEntity> getItDistributorList() {
        return itDistributorList;
    }

    public void setItDistributorList(List<JxsMoreEntity> itDistributorList) {
        this.itDistributorList = itDistributorList;
    }

    public List<ItRoute> getIt_route() {
        return it_route;
    }

    public void setIt_route(List<ItRoute> it_route) {
        this.it_route = it_route;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // 新增终端
    public static final String TYPE_ADD_APPROVAL = "0";
    // 修改终端
    public static final String TYPE_CHANGE_APPROVAL = "1";
    // 关闭终端
    public static final String TYPE_CLOSE_APPROVAL = "2";
    // 信息核实
    public static final String TYPE_TO_Replay = "4";
    // 作废
    public static final String TYPE_TO_VOID = "5";

    // 建议路线
    private List<ItRoute> it_route;
    // app用户id
    private String appuser;
    // 终端
    private CsTerapplicationEntity cs_terapplication;
    // 终端属性
    private CsZsntm0091Entity cs_zsntm0091;
    // 拍照属性
    private List<PhotoUploadEntity> PHOTOS;

    /**
     * Parceled as TerminalEmployeeEntity items after it_route and before itDistributorList.
     */
    private List<TerminalEmployeeEntity> etEmployeeList;

    /**
     * Parceled as JxsMoreEntity items just before busdata.
     */
    private List<JxsMoreEntity> itDistributorList;

    // 备注
    private String remark;
    // 终端类型
    private String mode;

    // 数据
    private TerminalSupplierBusData busdata;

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

    /**
     * Returns the stored list, not a copy, and it is null until set.
     */
    public List<PhotoUploadEntity> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<PhotoUploadEntity> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public TerminalSupplierBusData getBusdata() {
        return busdata;
    }

    public void setBusdata(TerminalSupplierBusData busdata) {
        this.busdata = busdata;
    }

    /**
     * Leaves all references null, and any field still unset is parceled as null.
     */
    public NewTerminalEntity() {
    }

}
