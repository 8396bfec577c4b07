/*
 * Holds a page of system messages: a total and a list of ContBean entries. Only ContBean is
 * Parcelable, so a single message can be handed on through a Parcel, while SystemMessageBean
 * itself cannot. ContextBean holds a warning date, terminal name and address and a visit date.
 * Nothing in this class refers to ContextBean.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SystemMessageBean {

    /**
     * The total is stored separately from cont, so it is not derived from the list size, and the
     * two need not be equal.
     */
    private int total;
    private List<ContBean> cont;

    public int getTotal() {
        return total;
    }

    public List<ContBean> getCont() {
        return cont;
    }

    /**
     * One message, with id, title, content, read flag, type, sender name and creation time. It has
     * no public constructor, so instances come from CREATOR or from reflection-based
     * deserialization.
     */
    public static class ContBean implements Parcelable {
        private String id;
        private String title;
        private String content;
        private String remake;
        /**
         * The read flag is a string, not a boolean, so callers compare it as text.
         */
        private String isRead;
        private String msgTye;
        private String rid;
        private String createrName;
        /**
         * Held as a long and carried through the parcel with writeLong/readLong, so no precision
         * is lost.
         */
        private long create_date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getRemake() {
            return remake;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getMsgTye() {
            return msgTye;
        }

        public String getRid() {
            return rid;
        }

        public String getCreaterName() {
            return createrName;
        }

        public long getCreate_date() {
            return create_date;
        }

        /**
         * Reads eight strings and then one long, in exactly the order writeToParcel writes them.
         * Reordering the string reads would not throw; it would silently swap values, for example
         * title and content.
         */
        protected ContBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            content = in.readString();
            remake = in.readString();
            isRead = in.readString();
            msgTye = in.readString();
            rid = in.readString();
            createrName = in.readString();
            create_date = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(remake);
            dest.writeString(isRead);
            dest.writeString(msgTye);
            dest.writeString(rid);
            dest.writeString(createrName);
            // The long goes last. Moving it earlier without changing the constructor to match
            // would make every later read take the wrong bytes.
            dest.writeLong(create_date);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls this to rebuild ContBean instances and arrays when unparceling.
         */
        public static final Creator<ContBean> CREATOR = new Creator<ContBean>() {
            @Override
            public ContBean createFromParcel(Parcel in) {
                return new ContBean(in);
            }

            @Override
            public ContBean[] newArray(int size) {
                return new ContBean[size];
            }
        };
    }

    /**
     * A read-only set of warning-date, terminal name and address, and visit-date strings.
     */
    public static class ContextBean {
        private String warningdate;
        private String tmname;
        private String tmaddress;
        private String visitdate;

        public String getWarningdate() {
            return warningdate;
        }

        public String getTmname() {
            return tmname;
        }

        public String getTmaddress() {
            return tmaddress;
        }

        public String getVisitdate() {
            return visitdate;
        }
    }
}
