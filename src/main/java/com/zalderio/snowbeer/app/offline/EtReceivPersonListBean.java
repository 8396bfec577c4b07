/*
 * Represents one row of a sectioned list, either a header or an item, chosen by itemType, which
 * getItemType reports under the adapter library's MultiItemEntity contract. Each row also carries
 * ids, user strings, a photo list and a log list, and travels between Android components as a
 * Parcel. writeToParcel and the Parcel constructor follow one order that begins with the typed
 * photo list, and CREATOR feeds an incoming parcel back into that constructor.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class EtReceivPersonListBean implements MultiItemEntity, Parcelable {

    /**
     * These are the values for itemType: a header row holds 0 and an item row holds 1, which a
     * multi-type adapter uses to pick a layout.
     */
    public static final int TYPE_HEADER = 0;//分类
    public static final int TYPE_ITEM = 1;//图片

    /**
     * Leaves photos and logEnties as the empty lists from their initialisers and itemType at 0,
     * which equals TYPE_HEADER.
     */
    public EtReceivPersonListBean() {
    }

    public EtReceivPersonListBean(Parcel in) {
        // createTypedArrayList returns null when the writer stored a null list. So photos can be
        // null after unparcelling, even though the field initialiser makes it empty.
        photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        size = in.readInt();
        titleName = in.readString();
        // itemType crosses the parcel too, so a header row stays a header on the other side.
        itemType = in.readInt();
        record_id = in.readString();
        parent_id = in.readString();
        zzfld0000h5 = in.readString();
        client = in.readString();
        object_id = in.readString();
        zzfld0000h6 = in.readString();
        zzfld0000h7 = in.readString();
        zzfld0000r0 = in.readString();
        user_head = in.readString();
        user_positon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list goes first. PhotoUploadEntity must itself write and read in matching
        // order, or every later value here shifts.
        dest.writeTypedList(photos);
        dest.writeInt(size);
        dest.writeString(titleName);
        dest.writeInt(itemType);
        dest.writeString(record_id);
        dest.writeString(parent_id);
        dest.writeString(zzfld0000h5);
        dest.writeString(client);
        dest.writeString(object_id);
        dest.writeString(zzfld0000h6);
        dest.writeString(zzfld0000h7);
        dest.writeString(zzfld0000r0);
        dest.writeString(user_head);
        dest.writeString(user_positon);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<EtReceivPersonListBean> CREATOR = new Creator<EtReceivPersonListBean>() {
        @Override
        public EtReceivPersonListBean createFromParcel(Parcel in) {
            return new EtReceivPersonListBean(in);
        }

        @Override
        public EtReceivPersonListBean[] newArray(int size) {
            return new EtReceivPersonListBean[size];
        }
    };


    /**
     * Field initialisers run before either constructor body, so the Parcel constructor overwrites
     * this empty list with whatever it reads.
     */
    private List<PhotoUploadEntity> photos = Lists.newArrayList();

    /**
     * size and titleName are package-private, so classes in this package can set them without the
     * setters.
     */
    int size;

    String titleName;

    private int itemType;

    private String record_id;
    private String parent_id;
    private String zzfld0000h5;
    private String client;
    private String object_id;
    private String zzfld0000h6;
    private String zzfld0000h7;
    private String zzfld0000r0;
    private String user_head;
    private String user_positon;
    private List<ApplyLogEnty> logEnties = Lists.newArrayList();

    public String getUser_positon() {
        return user_positon;
    }

    public void setUser_positon(String user_positon) {
        this.user_positon = user_positon;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    /**
     * Returns the live list rather than a copy; setLogEnties swaps the whole reference.
     */
    public List<ApplyLogEnty> getLogEnties() {
        return logEnties;
    }

    public void setLogEnties(List<ApplyLogEnty> logEnties) {
        this.logEnties = logEnties;
    }

    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    /**
     * Accepts null, which replaces the empty default list, so callers of getPhotos cannot assume a
     * non-null result.
     */
    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Required by MultiItemEntity. Returns the stored value with no check that it is TYPE_HEADER
     * or TYPE_ITEM.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getZzfld0000h5() {
        return zzfld0000h5;
    }

    public void setZzfld0000h5(String zzfld0000h5) {
        this.zzfld0000h5 = zzfld0000h5;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getZzfld0000h6() {
        return zzfld0000h6;
    }

    public void setZzfld0000h6(String zzfld0000h6) {
        this.zzfld0000h6 = zzfld0000h6;
    }

    public String getZzfld0000h7() {
        return zzfld0000h7;
    }

    public void setZzfld0000h7(String zzfld0000h7) {
        this.zzfld0000h7 = zzfld0000h7;
    }

    public String getZzfld0000r0() {
        return zzfld0000r0;
    }

    public void setZzfld0000r0(String zzfld0000r0) {
        this.zzfld0000r0 = zzfld0000r0;
    }
}
