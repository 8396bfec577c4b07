/*
 * Carries one task and its related lists between Android components as a Parcelable. Its state is
 * eighteen strings, one header object, and lists for people, attachments, marks, replies, four
 * receiver groups, comments and photos. writeToParcel flattens that state in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads it back in the same order. The two must
 * always change together. Getters and setters hand out and store the list references themselves,
 * so a caller that edits a returned list edits this object.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoEntity implements Parcelable {
    private String appuser;
    private String immode;
    private String guid;
    private String objectid;
    private String created_by;
    private String created_name;
    private String description;
    private String status;
    private String created_at;
    private String created_at_date;
    private String created_at_time;
    private String zzbegaindate;
    private String zzbegaintime;
    private String zzenddate;
    private String zzendtime;
    private String zcount;
    private String zcompl;
    /**
     * priority and the fields below it have no access modifier, so classes in this package can
     * read and write them directly without the setters.
     */
    String priority;
    /**
     * isheader starts null and is parcelled with writeParcelable, which records the concrete class
     * so that readParcelable can rebuild it with that class's loader; a null header comes back as
     * null.
     */
    WorkTaskHeaderVoEntity isheader;
    /**
     * These lists and listresp start null. writeTypedList writes a null list as null, and
     * createTypedArrayList returns null for it, so readers must check before iterating even after
     * unparcelling.
     */
    List<WorkTaskPersonnelVoEntity> itmaillist;
    List<WorkTaskFileVoEntity> itattachlist;
    List<WorkTaskMarkVoEntity> itmark;
    List<WorkTaskMarkVoEntity> et_mark;
    List<WorkCircleSummaryLikeRespVoEntity> listresp;
    /**
     * The receiver lists and comments_tab start empty, so code can add to them on a freshly built
     * object without a null check. A setter or unparcelling can still replace them, and a receiver
     * list set to null stays null after a parcel round trip.
     */
    List<TaskReceiverEntity> et_recv_acept = new ArrayList<>();
    List<TaskReceiverEntity> et_recv_nacept = new ArrayList<>();
    List<TaskReceiverEntity> et_recv_compl = new ArrayList<>();
    List<TaskReceiverEntity> et_recv_submit = new ArrayList<>();
    List<TaskCommentEntity> comments_tab = new ArrayList<>();

    /**
     * The photo list also starts empty and is parcelled last, as a typed list of
     * PhotoUploadEntity.
     */
    private List<PhotoUploadEntity> PHOTOS=new ArrayList<>();

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCreated_name() {
        return created_name;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }

    public List<WorkTaskMarkVoEntity> getEt_mark() {
        return et_mark;
    }

    public void setEt_mark(List<WorkTaskMarkVoEntity> et_mark) {
        this.et_mark = et_mark;
    }

    /**
     * Returns the stored list itself, not a copy, as every list getter here does.
     */
    public List<PhotoUploadEntity> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<PhotoUploadEntity> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }

    /**
     * Leaves every field at its declared initial value, for callers that fill the object through
     * setters.
     */
    public TaskInfoEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: eighteen strings, the header, ten typed lists, the
     * comment list, then photos. A new field has to go at the same position in both places.
     */
    protected TaskInfoEntity(Parcel in) {
        // Parcel stores no field names, so only the position of each value ties it to its field.
        appuser = in.readString();
        immode = in.readString();
        guid = in.readString();
        objectid = in.readString();
        created_by = in.readString();
        created_name = in.readString();
        description = in.readString();
        status = in.readString();
        created_at = in.readString();
        created_at_date = in.readString();
        created_at_time = in.readString();
        zzbegaindate = in.readString();
        zzbegaintime = in.readString();
        zzenddate = in.readString();
        zzendtime = in.readString();
        zcount = in.readString();
        zcompl = in.readString();
        priority = in.readString();
        isheader = in.readParcelable(WorkTaskHeaderVoEntity.class.getClassLoader());
        // Each typed list is rebuilt with its element's CREATOR; a wrong CREATOR or a shifted
        // position would misread this list and every field after it.
        itmaillist = in.createTypedArrayList(WorkTaskPersonnelVoEntity.CREATOR);
        itattachlist = in.createTypedArrayList(WorkTaskFileVoEntity.CREATOR);
        itmark = in.createTypedArrayList(WorkTaskMarkVoEntity.CREATOR);
        et_mark = in.createTypedArrayList(WorkTaskMarkVoEntity.CREATOR);
        listresp = in.createTypedArrayList(WorkCircleSummaryLikeRespVoEntity.CREATOR);
        // All four receiver lists use the same CREATOR, so swapping two of them here or in
        // writeToParcel would not fail but would silently move receivers between groups.
        et_recv_acept = in.createTypedArrayList(TaskReceiverEntity.CREATOR);
        et_recv_nacept = in.createTypedArrayList(TaskReceiverEntity.CREATOR);
        et_recv_compl = in.createTypedArrayList(TaskReceiverEntity.CREATOR);
        et_recv_submit = in.createTypedArrayList(TaskReceiverEntity.CREATOR);
        // readList appends into an existing list, so one is created first; if comments_tab was
        // null when written, it comes back as an empty list rather than null.
        comments_tab = new ArrayList<>();
        in.readList(comments_tab, TaskCommentEntity.class.getClassLoader());
        PHOTOS=in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getImmode() {
        return immode;
    }

    public void setImmode(String immode) {
        this.immode = immode;
    }

    public WorkTaskHeaderVoEntity getIsheader() {
        return isheader;
    }

    public void setIsheader(WorkTaskHeaderVoEntity isheader) {
        this.isheader = isheader;
    }

    public List<WorkTaskPersonnelVoEntity> getItmaillist() {
        return itmaillist;
    }

    public void setItmaillist(List<WorkTaskPersonnelVoEntity> itmaillist) {
        this.itmaillist = itmaillist;
    }

    public List<WorkTaskFileVoEntity> getItattachlist() {
        return itattachlist;
    }

    public void setItattachlist(List<WorkTaskFileVoEntity> itattachlist) {
        this.itattachlist = itattachlist;
    }

    public List<WorkTaskMarkVoEntity> getItmark() {
        return itmark;
    }

    public void setItmark(List<WorkTaskMarkVoEntity> itmark) {
        this.itmark = itmark;
    }

    public List<WorkCircleSummaryLikeRespVoEntity> getListresp() {
        return listresp;
    }

    public void setListresp(List<WorkCircleSummaryLikeRespVoEntity> listresp) {
        this.listresp = listresp;
    }

    public List<TaskReceiverEntity> getEt_recv_acept() {
        return et_recv_acept;
    }

    public void setEt_recv_acept(List<TaskReceiverEntity> et_recv_acept) {
        this.et_recv_acept = et_recv_acept;
    }

    public List<TaskReceiverEntity> getEt_recv_nacept() {
        return et_recv_nacept;
    }

    public void setEt_recv_nacept(List<TaskReceiverEntity> et_recv_nacept) {
        this.et_recv_nacept = et_recv_nacept;
    }

    public List<TaskReceiverEntity> getEt_recv_compl() {
        return et_recv_compl;
    }

    public void setEt_recv_compl(List<TaskReceiverEntity> et_recv_compl) {
        this.et_recv_compl = et_recv_compl;
    }

    public List<TaskReceiverEntity> getEt_recv_submit() {
        return et_recv_submit;
    }

    public void setEt_recv_submit(List<TaskReceiverEntity> et_recv_submit) {
        this.et_recv_submit = et_recv_submit;
    }

    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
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

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at_date() {
        return created_at_date;
    }

    public void setCreated_at_date(String created_at_date) {
        this.created_at_date = created_at_date;
    }

    public String getCreated_at_time() {
        return created_at_time;
    }

    public void setCreated_at_time(String created_at_time) {
        this.created_at_time = created_at_time;
    }

    public String getZzbegaindate() {
        return zzbegaindate;
    }

    public void setZzbegaindate(String zzbegaindate) {
        this.zzbegaindate = zzbegaindate;
    }

    public String getZzbegaintime() {
        return zzbegaintime;
    }

    public void setZzbegaintime(String zzbegaintime) {
        this.zzbegaintime = zzbegaintime;
    }

    public String getZzenddate() {
        return zzenddate;
    }

    public void setZzenddate(String zzenddate) {
        this.zzenddate = zzenddate;
    }

    public String getZzendtime() {
        return zzendtime;
    }

    public void setZzendtime(String zzendtime) {
        this.zzendtime = zzendtime;
    }

    public String getZcount() {
        return zcount;
    }

    public void setZcount(String zcount) {
        this.zcount = zcount;
    }

    public String getZcompl() {
        return zcompl;
    }

    public void setZcompl(String zcompl) {
        this.zcompl = zcompl;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appuser);
        dest.writeString(immode);
        dest.writeString(guid);
        dest.writeString(objectid);
        dest.writeString(created_by);
        dest.writeString(created_name);
        dest.writeString(description);
        dest.writeString(status);
        dest.writeString(created_at);
        dest.writeString(created_at_date);
        dest.writeString(created_at_time);
        dest.writeString(zzbegaindate);
        dest.writeString(zzbegaintime);
        dest.writeString(zzenddate);
        dest.writeString(zzendtime);
        dest.writeString(zcount);
        dest.writeString(zcompl);
        dest.writeString(priority);
        // flags are passed on so the header's own writeToParcel sees the same write mode.
        dest.writeParcelable(isheader, flags);
        dest.writeTypedList(itmaillist);
        dest.writeTypedList(itattachlist);
        dest.writeTypedList(itmark);
        dest.writeTypedList(et_mark);
        dest.writeTypedList(listresp);
        dest.writeTypedList(et_recv_acept);
        dest.writeTypedList(et_recv_nacept);
        dest.writeTypedList(et_recv_compl);
        dest.writeTypedList(et_recv_submit);
        // Unlike the typed lists, writeList writes each element through writeValue with a type
        // tag, so it must be read with readList and a class loader, as the constructor does.
        dest.writeList(comments_tab);
        dest.writeTypedList(PHOTOS);
    }

    /**
     * The Android Parcelable mechanism looks up this static factory to rebuild instances;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<TaskInfoEntity> CREATOR = new Parcelable.Creator<TaskInfoEntity>() {
        @Override
        public TaskInfoEntity createFromParcel(Parcel source) {
            return new TaskInfoEntity(source);
        }

        @Override
        public TaskInfoEntity[] newArray(int size) {
            // Only allocates an array of nulls of the given size.
            return new TaskInfoEntity[size];
        }
    };
}
