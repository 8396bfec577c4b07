/*
 * Carries one comment thread entry, with sender and receiver details, counters and a list of reply
 * entries, and moves it through a Parcel. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, because a Parcel stores no field names and values are read back
 * purely by position. Eighteen strings go first, then the reply list, which is written and read
 * through CommentsTabBean and its CREATOR. The Object-typed fields code, remake, txt1, txt2 and
 * txt3 are never written, so they come back null after a round trip.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentBean implements Parcelable {

    /**
     * Declared as Object and left out of writeToParcel, so any value set here is lost when the
     * bean is parceled and rebuilt. The same holds for remake and the txt fields.
     */
    private Object code;
    private String comments_num;
    private String no_read_num;
    private String from_name;
    private String type;
    private String content;
    private String read_num;
    private String partner_id;
    private String ctime;
    private String id;
    private String to_position;
    private String to_name;
    private String from_user_head;
    private Object remake;
    private String from_uid;
    private String users;
    private Object txt2;
    private Object txt3;
    private Object txt1;
    private String to_uid;
    private String name;
    private String guid;
    private String ldsj;
    /**
     * May be null. writeTypedList writes a null list as a length of -1, and createTypedArrayList
     * turns that back into null rather than an empty list.
     */
    private List<CommentsTabBean> comments_tab;

    /**
     * Reads in exactly the order writeToParcel writes, and adding a field in one place but not the
     * other shifts every later value into the wrong field. This is the only declared constructor
     * and it is protected, so code outside this package and its subclasses gets new instances from
     * CREATOR.
     */
    protected CommentBean(Parcel in) {
        comments_num = in.readString();
        no_read_num = in.readString();
        from_name = in.readString();
        type = in.readString();
        content = in.readString();
        read_num = in.readString();
        partner_id = in.readString();
        ctime = in.readString();
        id = in.readString();
        to_position = in.readString();
        to_name = in.readString();
        from_user_head = in.readString();
        from_uid = in.readString();
        users = in.readString();
        to_uid = in.readString();
        name = in.readString();
        guid = in.readString();
        ldsj = in.readString();
        // Uses the nested CREATOR to build each reply, so the nested class's own read and write
        // order must also match.
        comments_tab = in.createTypedArrayList(CommentsTabBean.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so the field
     * must keep that name.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First of the eighteen strings. The order from here to ldsj is part of the Parcel layout.
        dest.writeString(comments_num);
        dest.writeString(no_read_num);
        dest.writeString(from_name);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(read_num);
        dest.writeString(partner_id);
        dest.writeString(ctime);
        dest.writeString(id);
        dest.writeString(to_position);
        dest.writeString(to_name);
        dest.writeString(from_user_head);
        dest.writeString(from_uid);
        dest.writeString(users);
        dest.writeString(to_uid);
        dest.writeString(name);
        dest.writeString(guid);
        dest.writeString(ldsj);
        // The reply list goes last, after all eighteen strings, which is where the constructor
        // reads it.
        dest.writeTypedList(comments_tab);
    }

    /**
     * Reply entry with seven parceled strings. update_date is an Object and is not written, so it
     * is null after unparceling.
     */
    public static class CommentsTabBean implements Parcelable {

        private String zcomment;
        private String from_position;
        private String ctime;
        private String commend_id;
        private String id;
        private String from_name;
        private String from_uid;
        private Object update_date;

        /**
         * Reads the seven strings in the same order as the nested writeToParcel, so any change
         * must be made in both places.
         */
        protected CommentsTabBean(Parcel in) {
            zcomment = in.readString();
            from_position = in.readString();
            ctime = in.readString();
            commend_id = in.readString();
            id = in.readString();
            from_name = in.readString();
            from_uid = in.readString();
        }

        /**
         * Needed by CommentBean's createTypedArrayList call as well as by the framework.
         */
        public static final Creator<CommentsTabBean> CREATOR = new Creator<CommentsTabBean>() {
            @Override
            public CommentsTabBean createFromParcel(Parcel in) {
                return new CommentsTabBean(in);
            }

            @Override
            public CommentsTabBean[] newArray(int size) {
                return new CommentsTabBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zcomment);
            dest.writeString(from_position);
            dest.writeString(ctime);
            dest.writeString(commend_id);
            dest.writeString(id);
            dest.writeString(from_name);
            dest.writeString(from_uid);
        }

        public String getZcomment() {
            return zcomment;
        }

        public void setZcomment(String zcomment) {
            this.zcomment = zcomment;
        }

        public String getFrom_position() {
            return from_position;
        }

        public void setFrom_position(String from_position) {
            this.from_position = from_position;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getCommend_id() {
            return commend_id;
        }

        public void setCommend_id(String commend_id) {
            this.commend_id = commend_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(String from_uid) {
            this.from_uid = from_uid;
        }

        public Object getUpdate_date() {
            return update_date;
        }

        /**
         * Accepts any object, but the value is not carried through a Parcel.
         */
        public void setUpdate_date(Object update_date) {
            this.update_date = update_date;
        }
    }

    /**
     * Returns whatever was set, typed as Object, so callers must cast it. After unparceling it is
     * null.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public String getNo_read_num() {
        return no_read_num;
    }

    public void setNo_read_num(String no_read_num) {
        this.no_read_num = no_read_num;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTo_position() {
        return to_position;
    }

    public void setTo_position(String to_position) {
        this.to_position = to_position;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getFrom_user_head() {
        return from_user_head;
    }

    public void setFrom_user_head(String from_user_head) {
        this.from_user_head = from_user_head;
    }

    public Object getRemake() {
        return remake;
    }

    public void setRemake(Object remake) {
        this.remake = remake;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public Object getTxt2() {
        return txt2;
    }

    public void setTxt2(Object txt2) {
        this.txt2 = txt2;
    }

    public Object getTxt3() {
        return txt3;
    }

    public void setTxt3(Object txt3) {
        this.txt3 = txt3;
    }

    public Object getTxt1() {
        return txt1;
    }

    public void setTxt1(Object txt1) {
        this.txt1 = txt1;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLdsj() {
        return ldsj;
    }

    public void setLdsj(String ldsj) {
        this.ldsj = ldsj;
    }

    public List<CommentsTabBean> getComments_tab() {
        return comments_tab;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what writeToParcel
     * sends.
     */
    public void setComments_tab(List<CommentsTabBean> comments_tab) {
        this.comments_tab = comments_tab;
    }
}
