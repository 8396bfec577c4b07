/*
 * Represents one commented item: its text, its type, timing strings, poster details and two lists
 * of TaskCommentEntity, one for comments and one for thumb-ups. getCommentString, getLikeCount and
 * getIsLike each scan thumbups_tab on every call; nothing is cached. An entry counts as a like
 * only when its zprais value is exactly "Y". The class can be sent across components as a
 * Parcelable, and writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class CommentItemEntity implements Parcelable {
    private List<TaskCommentEntity> comments_tab;
    private List<TaskCommentEntity> thumbups_tab;
    private String zdbh;
    private String ztext;
    private String type;
    private String object_id;
    private String stime;
    private String etime;
    private String zcreateat;

    private String zdmc;
    private String position;
    private String time;
    private String username;
    private String user;
    private String user_head;

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public List<TaskCommentEntity> getComments_tab() {
        return comments_tab;
    }

    public void setComments_tab(List<TaskCommentEntity> comments_tab) {
        this.comments_tab = comments_tab;
    }

    public List<TaskCommentEntity> getThumbups_tab() {
        return thumbups_tab;
    }

    public void setThumbups_tab(List<TaskCommentEntity> thumbups_tab) {
        this.thumbups_tab = thumbups_tab;
    }

    public String getZdbh() {
        return zdbh;
    }

    public void setZdbh(String zdbh) {
        this.zdbh = zdbh;
    }

    public String getZtext() {
        return ztext;
    }

    public void setZtext(String ztext) {
        this.ztext = ztext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getZdmc() {
        // Returns the fallback text when zdmc is null or "", so callers never get null here.
        return TextUtils.isEmpty(zdmc) ? "暂无数据" : zdmc;
    }

    public void setZdmc(String zdmc) {
        this.zdmc = zdmc;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves every field null; the like helpers then return "", 0 and false.
     */
    public CommentItemEntity() {
    }

    /**
     * Builds the liker names as one string joined by "、". Entries count only with zprais "Y" and a
     * non-null usrname. For entries (Y," A "), (N,"B"), (Y,"C") the result is "A、C". With a null
     * or empty list it returns "".
     */
    public String getCommentString() {
        String comment = "";
        if (Lists.isNotEmpty(thumbups_tab)) {
            List<String> likeList = Lists.newArrayList();
            for (int i = 0; i < thumbups_tab.size(); i++) {
                // TextUtils.equals is null-safe, so a null zprais simply fails the test rather
                // than throwing.
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais())
                        && thumbups_tab.get(i).getUsrname() != null) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            for (int i = 0; i < likeList.size(); i++) {
                comment += likeList.get(i).trim();
                // Adds the separator after every name except the last, so there is no trailing
                // "、".
                if (i != likeList.size() - 1)
                    comment += "、";
            }
        }
        return comment;
    }


    /**
     * Uses the same filter as getCommentString. The count therefore equals the number of names
     * shown there, including repeats if one user appears twice.
     */
    public int getLikeCount() {
        if (Lists.isNotEmpty(thumbups_tab)) {
            List<String> likeList = Lists.newArrayList();
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals("Y", thumbups_tab.get(i).getZprais())
                        && thumbups_tab.get(i).getUsrname() != null) {
                    likeList.add(thumbups_tab.get(i).getUsrname().trim());
                }
            }
            return likeList.size();
        }
        return 0;
    }


    /**
     * Matches appUser against from_uid, not usrname, and does not require a non-null usrname. This
     * can return true for an entry that getLikeCount does not count. A null appUser matches any
     * "Y" entry whose from_uid is null.
     */
    public boolean getIsLike(String appUser) {
        if (Lists.isNotEmpty(thumbups_tab)) {
            for (int i = 0; i < thumbups_tab.size(); i++) {
                if (TextUtils.equals(appUser, thumbups_tab.get(i).getFrom_uid()) &&
                        TextUtils.equals("Y", thumbups_tab.get(i).getZprais())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two lists go first, then the thirteen strings. The Parcel constructor must read them in
     * this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.comments_tab);
        dest.writeTypedList(this.thumbups_tab);
        dest.writeString(this.zdbh);
        dest.writeString(this.ztext);
        dest.writeString(this.type);
        dest.writeString(this.object_id);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.zcreateat);
        dest.writeString(this.zdmc);
        dest.writeString(this.position);
        dest.writeString(this.time);
        dest.writeString(this.username);
        dest.writeString(this.user);
        dest.writeString(this.user_head);
    }

    /**
     * createTypedArrayList rebuilds each list through TaskCommentEntity.CREATOR. A list written as
     * null comes back as null, not as an empty list.
     */
    protected CommentItemEntity(Parcel in) {
        this.comments_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.thumbups_tab = in.createTypedArrayList(TaskCommentEntity.CREATOR);
        this.zdbh = in.readString();
        this.ztext = in.readString();
        this.type = in.readString();
        this.object_id = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.zcreateat = in.readString();
        this.zdmc = in.readString();
        this.position = in.readString();
        this.time = in.readString();
        this.username = in.readString();
        this.user = in.readString();
        this.user_head = in.readString();
    }

    public static final Creator<CommentItemEntity> CREATOR = new Creator<CommentItemEntity>() {
        @Override
        public CommentItemEntity createFromParcel(Parcel source) {
            return new CommentItemEntity(source);
        }

        @Override
        public CommentItemEntity[] newArray(int size) {
            return new CommentItemEntity[size];
        }
    };
}
