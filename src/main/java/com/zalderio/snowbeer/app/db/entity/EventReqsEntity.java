/*
 * Holds one requirement record with partner, req, sub and chk id/text pairs, plus a list of nested
 * EventChksBean items. The record can move between Android components as a Parcelable or through
 * Java serialization. writeToParcel and the Parcel constructor work as a pair: both handle the
 * seven strings and then the typed list in one fixed order, so the two must change together. The
 * nested bean follows the same pattern for its four strings. Getters and setters store and return
 * the references unchanged.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class EventReqsEntity implements Parcelable, Serializable {

    private String partner;
    private String req_id;
    private String req_txt;
    private String sub_id;
    private String sub_txt;
    private String chk_id;
    private String chk_txt;
    /**
     * These are the nested items. A null list survives parcelling as null because writeTypedList
     * and createTypedArrayList both encode and decode the null case.
     */
    private List<EventChksBean> eventChks;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so swapping two reads would silently put one string into another field.
     */
    protected EventReqsEntity(Parcel in) {
        partner = in.readString();
        req_id = in.readString();
        req_txt = in.readString();
        sub_id = in.readString();
        sub_txt = in.readString();
        chk_id = in.readString();
        chk_txt = in.readString();
        // Rebuilds each element through EventChksBean.CREATOR, which must match the writeTypedList
        // call in writeToParcel.
        eventChks = in.createTypedArrayList(EventChksBean.CREATOR);
    }

    /**
     * The Android framework uses this to recreate instances and arrays from a Parcel. newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<EventReqsEntity> CREATOR = new Creator<EventReqsEntity>() {
        @Override
        public EventReqsEntity createFromParcel(Parcel in) {
            return new EventReqsEntity(in);
        }

        @Override
        public EventReqsEntity[] newArray(int size) {
            return new EventReqsEntity[size];
        }
    };

    /**
     * Empty constructor for building an instance by hand and filling it through setters; all
     * fields start null.
     */
    public EventReqsEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partner);
        dest.writeString(req_id);
        dest.writeString(req_txt);
        dest.writeString(sub_id);
        dest.writeString(sub_txt);
        dest.writeString(chk_id);
        dest.writeString(chk_txt);
        dest.writeTypedList(eventChks);
    }

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declares only the protected Parcel constructor. Code outside this package, this enclosing
     * class and subclasses cannot call new on it directly and gets instances through CREATOR.
     */
    public static class EventChksBean implements Parcelable, Serializable{

        private String chk_id;
        private String chk_txt;

        private String req_id;
        private String choosePosition;


        /**
         * The read order chk_id, chk_txt, req_id, choosePosition must mirror writeToParcel below.
         */
        protected EventChksBean(Parcel in) {
            chk_id = in.readString();
            chk_txt = in.readString();
            req_id = in.readString();
            choosePosition = in.readString();
        }

        public static final Creator<EventChksBean> CREATOR = new Creator<EventChksBean>() {
            @Override
            public EventChksBean createFromParcel(Parcel in) {
                return new EventChksBean(in);
            }

            @Override
            public EventChksBean[] newArray(int size) {
                return new EventChksBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chk_id);
            dest.writeString(chk_txt);
            dest.writeString(req_id);
            dest.writeString(choosePosition);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getChk_id() {
            return chk_id;
        }

        public void setChk_id(String chk_id) {
            this.chk_id = chk_id;
        }

        public String getChk_txt() {
            return chk_txt;
        }

        public void setChk_txt(String chk_txt) {
            this.chk_txt = chk_txt;
        }

        public String getReq_id() {
            return req_id;
        }

        public void setReq_id(String req_id) {
            this.req_id = req_id;
        }

        public String getChoosePosition() {
            return choosePosition;
        }

        public void setChoosePosition(String choosePosition) {
            this.choosePosition = choosePosition;
        }
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getReq_id() {
        return req_id;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public String getReq_txt() {
        return req_txt;
    }

    public void setReq_txt(String req_txt) {
        this.req_txt = req_txt;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getSub_txt() {
        return sub_txt;
    }

    public void setSub_txt(String sub_txt) {
        this.sub_txt = sub_txt;
    }

    public String getChk_id() {
        return chk_id;
    }

    public void setChk_id(String chk_id) {
        this.chk_id = chk_id;
    }

    public String getChk_txt() {
        return chk_txt;
    }

    public void setChk_txt(String chk_txt) {
        this.chk_txt = chk_txt;
    }

    public List<EventChksBean> getEventChks() {
        return eventChks;
    }

    public void setEventChks(List<EventChksBean> eventChks) {
        this.eventChks = eventChks;
    }
}
