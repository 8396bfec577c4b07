/*
 * Holds dates, text, counts, creator details, a status string, a list of EtReceivPersonListBean
 * rows and two photo lists, and moves between Android components as a Parcel. The Parcel
 * constructor and writeToParcel walk the fields in one fixed order that differs from the
 * declaration order. The nested lists are parcelled through their own CREATOR objects, so a change
 * in those classes' parcel order also misreads this one. Most fields have a getter and setter, and
 * the lists are handed out and stored by reference.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class EtTaskSumBean implements Parcelable {


    /**
     * Counts are ints and default to 0; the other scalars are Strings that stay null until set or
     * read from a parcel.
     */
    private String end_date;
    private String end_time;
    private int process_count;
    private String description;
    private int charge_person_count;
    private int pend_accep_count;
    private String priority;
    private String content;
    private String user_positon;
    private String guid;
    private String objectid;
    private int unreceived;
    private int acceptance_count;
    /**
     * Both lists start empty under the no-argument constructor. The Parcel constructor replaces
     * them with what createTypedArrayList returns, which is null if null was written.
     */
    private List<EtReceivPersonListBean> et_receiv_list = Lists.newArrayList();
    private List<PhotoUploadEntity> et_photos = Lists.newArrayList();

    private String created_at;
    private String created;
    private String created_by;
    /**
     * Unlike et_photos, this list has no initialiser, so it is null on a newly constructed
     * instance.
     */
    private List<PhotoUploadEntity> photos;


    /**
     * Leaves the counts at 0, the two initialised lists empty and everything else null.
     */
    public EtTaskSumBean() {
    }

    protected EtTaskSumBean(Parcel in) {
        end_date = in.readString();
        end_time = in.readString();
        // created and created_at are read third and fourth, ahead of process_count, following the
        // write order rather than the declaration order.
        created = in.readString();
        created_at = in.readString();
        process_count = in.readInt();
        description = in.readString();
        charge_person_count = in.readInt();
        pend_accep_count = in.readInt();
        priority = in.readString();
        content = in.readString();
        user_positon = in.readString();
        guid = in.readString();
        objectid = in.readString();
        // status is declared further down the class but is read here, between objectid and
        // unreceived, because that is where writeToParcel puts it.
        status = in.readString();
        unreceived = in.readInt();
        acceptance_count = in.readInt();
        created_by = in.readString();
        // The nested lists come last, and each element is rebuilt by its own class's CREATOR. A
        // read/write mismatch inside EtReceivPersonListBean or PhotoUploadEntity misaligns
        // everything read after it.
        et_receiv_list = in.createTypedArrayList(EtReceivPersonListBean.CREATOR);
        et_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor exactly. Values are stored by position, so
        // inserting a write here without the same read there shifts every later field.
        dest.writeString(end_date);
        dest.writeString(end_time);
        dest.writeString(created);
        dest.writeString(created_at);
        dest.writeInt(process_count);
        dest.writeString(description);
        dest.writeInt(charge_person_count);
        dest.writeInt(pend_accep_count);
        dest.writeString(priority);
        dest.writeString(content);
        dest.writeString(user_positon);
        dest.writeString(guid);
        dest.writeString(objectid);
        dest.writeString(status);
        dest.writeInt(unreceived);
        dest.writeInt(acceptance_count);
        dest.writeString(created_by);
        dest.writeTypedList(et_receiv_list);
        dest.writeTypedList(et_photos);
        dest.writeTypedList(photos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EtTaskSumBean> CREATOR = new Creator<EtTaskSumBean>() {
        @Override
        public EtTaskSumBean createFromParcel(Parcel in) {
            return new EtTaskSumBean(in);
        }

        @Override
        public EtTaskSumBean[] newArray(int size) {
            return new EtTaskSumBean[size];
        }
    };

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Although declared here, away from the other fields, it still takes part in parcelling,
     * between objectid and unreceived.
     */
    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so adding rows through it changes this object.
     */
    public List<EtReceivPersonListBean> getEt_receiv_list() {
        return et_receiv_list;
    }

    public void setEt_receiv_list(List<EtReceivPersonListBean> et_receiv_list) {
        this.et_receiv_list = et_receiv_list;
    }

    public List<PhotoUploadEntity> getEt_photos() {
        return et_photos;
    }

    public void setEt_photos(List<PhotoUploadEntity> et_photos) {
        this.et_photos = et_photos;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }


    public int getProcess_count() {
        return process_count;
    }

    public void setProcess_count(int process_count) {
        this.process_count = process_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCharge_person_count() {
        return charge_person_count;
    }

    public void setCharge_person_count(int charge_person_count) {
        this.charge_person_count = charge_person_count;
    }

    public int getPend_accep_count() {
        return pend_accep_count;
    }

    public void setPend_accep_count(int pend_accep_count) {
        this.pend_accep_count = pend_accep_count;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getUser_positon() {
        return user_positon;
    }

    public void setUser_positon(String user_positon) {
        this.user_positon = user_positon;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public int getUnreceived() {
        return unreceived;
    }

    public void setUnreceived(int unreceived) {
        this.unreceived = unreceived;
    }

    public int getAcceptance_count() {
        return acceptance_count;
    }

    public void setAcceptance_count(int acceptance_count) {
        this.acceptance_count = acceptance_count;
    }
}
