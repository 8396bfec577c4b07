/*
 * Holds one comment with string fields, a list of reply comments of the same type, and a list of
 * photo upload entries, and moves it between Android components as a Parcel. writeToParcel writes
 * the eighteen strings and then the two lists. The protected parcel constructor reads them back in
 * the same order, so a comment carries its whole reply tree with it. Two getters turn a null or
 * empty name into an empty string, while the rest return fields as stored.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentEntity implements Parcelable {

    /**
     * These initializers give both lists a starting value for objects made by the no-argument
     * constructor; the parcel constructor runs after them and overwrites both with whatever
     * createTypedArrayList returns.
     */
    private List<TaskCommentEntity> replys = Lists.newArrayList();
    private List<PhotoUploadEntity> photos = new ArrayList<>();
    private String objectid;
    private String acreatebt;
    private String zcomment;
    private String zprais;
    private String mandt;
    private String zcreateat;
    private String id;
    private String zcreatim;
    private String usrname;
    private String guid;

    private String from_uid;
    private String to_uid;
    private String to_usrname;
    private String zrfrom_position_txt;
    private String zposition_txt;
    private String process_type;
    private String comment_id;
    private String user_head;

    /**
     * The read order here must mirror writeToParcel, with the strings first and the two lists
     * last, so adding a field means inserting its read and its write at the same position.
     */
    protected TaskCommentEntity(Parcel in) {
        objectid = in.readString();
        acreatebt = in.readString();
        zcomment = in.readString();
        zprais = in.readString();
        mandt = in.readString();
        zcreateat = in.readString();
        id = in.readString();
        zcreatim = in.readString();
        usrname = in.readString();
        guid = in.readString();
        from_uid = in.readString();
        to_uid = in.readString();
        to_usrname = in.readString();
        zrfrom_position_txt = in.readString();
        zposition_txt = in.readString();
        process_type = in.readString();
        comment_id = in.readString();
        user_head = in.readString();
        // Each reply is rebuilt by this class's own CREATOR, so nested replies unparcel
        // recursively; a list written as null comes back as null rather than empty.
        replys = in.createTypedArrayList(CREATOR);
        // Photos use the CREATOR of PhotoUploadEntity, so that class's own write and read order
        // governs this last part of the parcel.
        photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    public static final Creator<TaskCommentEntity> CREATOR = new Creator<TaskCommentEntity>() {
        @Override
        public TaskCommentEntity createFromParcel(Parcel in) {
            return new TaskCommentEntity(in);
        }

        @Override
        public TaskCommentEntity[] newArray(int size) {
            return new TaskCommentEntity[size];
        }
    };

    public TaskCommentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing replys with writeTypedList calls writeToParcel on each reply, which in turn writes
     * its own replies, so the parcel size grows with the whole reply tree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectid);
        dest.writeString(acreatebt);
        dest.writeString(zcomment);
        dest.writeString(zprais);
        dest.writeString(mandt);
        dest.writeString(zcreateat);
        dest.writeString(id);
        dest.writeString(zcreatim);
        dest.writeString(usrname);
        dest.writeString(guid);
        dest.writeString(from_uid);
        dest.writeString(to_uid);
        dest.writeString(to_usrname);
        dest.writeString(zrfrom_position_txt);
        dest.writeString(zposition_txt);
        dest.writeString(process_type);
        dest.writeString(comment_id);
        dest.writeString(user_head);
        dest.writeTypedList(replys);
        dest.writeTypedList(photos);
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    /**
     * Returns the live list; a caller that adds replies changes this comment and what later
     * writeToParcel calls send.
     */
    public List<TaskCommentEntity> getReplys() {
        return replys;
    }

    public void setReplys(List<TaskCommentEntity> replys) {
        this.replys = replys;
    }


    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getProcess_type() {
        return process_type;
    }

    public void setProcess_type(String process_type) {
        this.process_type = process_type;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getTo_usrname() {
        // Returns "" for both null and "", so callers can concatenate or display the name without
        // a null check.
        if (TextUtils.isEmpty(to_usrname)) return "";
        return to_usrname;
    }

    public void setTo_usrname(String to_usrname) {
        this.to_usrname = to_usrname;
    }

    public String getZrfrom_position_txt() {
        return zrfrom_position_txt;
    }

    public void setZrfrom_position_txt(String zrfrom_position_txt) {
        this.zrfrom_position_txt = zrfrom_position_txt;
    }

    public String getZposition_txt() {
        return zposition_txt;
    }

    public void setZposition_txt(String zposition_txt) {
        this.zposition_txt = zposition_txt;
    }

    public String getAcreatebt() {
        return acreatebt;
    }

    public void setAcreatebt(String acreatebt) {
        this.acreatebt = acreatebt;
    }

    public String getZcomment() {
        return zcomment;
    }

    public void setZcomment(String zcomment) {
        this.zcomment = zcomment;
    }

    public String getZprais() {
        return zprais;
    }

    public void setZprais(String zprais) {
        this.zprais = zprais;
    }

    public String getMandt() {
        return mandt;
    }

    public void setMandt(String mandt) {
        this.mandt = mandt;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZcreatim() {
        return zcreatim;
    }

    public void setZcreatim(String zcreatim) {
        this.zcreatim = zcreatim;
    }

    public String getUsrname() {
        // Same rule as getTo_usrname: a null or empty name becomes "".
        if (TextUtils.isEmpty(usrname)) return "";
        return usrname;
    }

    public void setUsrname(String usrname) {
        this.usrname = usrname;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through getUsrname, so a null shows as text:
        // acreatebt "A" with usrname null gives "A==null".
        return acreatebt + "==" + usrname;
    }
}
