/*
 * Holds a list of ET_ZSNTM0078Bean records, each made of five string fields, so Android can pass
 * the whole list between components through a Parcel. The outer writeToParcel hands the list to
 * writeTypedList, which calls each record's own writeToParcel. On the receiving side CREATOR
 * builds the outer object, and its constructor rebuilds the list through the nested CREATOR. Plain
 * getters and setters expose the list and the record fields without checking or copying them.
 */
package com.zalderio.snowbeer.app.entity.bean.visit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TerminalStreetBean implements Parcelable{

    /**
     * ET_ZSNTM0078 : [{"ZCOUNTY_NAME":"白云区","ZSTREET_NAME":"松洲街","ZCOUNTY_NUM":"BJ","CLIENT":"200","ZSTREET_NUM":"01"}]
     */

    private List<ETZSNTM0078Bean> ET_ZSNTM0078;

    /**
     * Reads the list back through the nested CREATOR. This must mirror writeToParcel, which writes
     * only this one field, so a new field has to be added to both methods at the same position.
     */
    protected TerminalStreetBean(Parcel in) {
        ET_ZSNTM0078 = in.createTypedArrayList(ETZSNTM0078Bean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ET_ZSNTM0078);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to make arrays
     * of them.
     */
    public static final Creator<TerminalStreetBean> CREATOR = new Creator<TerminalStreetBean>() {
        @Override
        public TerminalStreetBean createFromParcel(Parcel in) {
            return new TerminalStreetBean(in);
        }

        @Override
        public TerminalStreetBean[] newArray(int size) {
            return new TerminalStreetBean[size];
        }
    };

    public List<ETZSNTM0078Bean> getET_ZSNTM0078() {
        return ET_ZSNTM0078;
    }

    public void setET_ZSNTM0078(List<ETZSNTM0078Bean> ET_ZSNTM0078) {
        this.ET_ZSNTM0078 = ET_ZSNTM0078;
    }

    public static class ETZSNTM0078Bean implements Parcelable{
        /**
         * ZCOUNTY_NAME : 白云区
         * ZSTREET_NAME : 松洲街
         * ZCOUNTY_NUM : BJ
         * CLIENT : 200
         * ZSTREET_NUM : 01
         */

        private String ZCOUNTY_NAME;
        private String ZSTREET_NAME;
        private String ZCOUNTY_NUM;
        private String CLIENT;
        private String ZSTREET_NUM;

        /**
         * Reads the five strings in the order writeToParcel writes them. Parcel strings carry no
         * field names, so swapping two lines on one side would quietly put ZSTREET_NAME's value
         * into ZCOUNTY_NAME.
         */
        protected ETZSNTM0078Bean(Parcel in) {
            ZCOUNTY_NAME = in.readString();
            ZSTREET_NAME = in.readString();
            ZCOUNTY_NUM = in.readString();
            CLIENT = in.readString();
            ZSTREET_NUM = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ZCOUNTY_NAME);
            dest.writeString(ZSTREET_NAME);
            dest.writeString(ZCOUNTY_NUM);
            dest.writeString(CLIENT);
            dest.writeString(ZSTREET_NUM);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ETZSNTM0078Bean> CREATOR = new Creator<ETZSNTM0078Bean>() {
            @Override
            public ETZSNTM0078Bean createFromParcel(Parcel in) {
                return new ETZSNTM0078Bean(in);
            }

            @Override
            public ETZSNTM0078Bean[] newArray(int size) {
                return new ETZSNTM0078Bean[size];
            }
        };

        public String getZCOUNTY_NAME() {
            return ZCOUNTY_NAME;
        }

        public void setZCOUNTY_NAME(String ZCOUNTY_NAME) {
            this.ZCOUNTY_NAME = ZCOUNTY_NAME;
        }

        public String getZSTREET_NAME() {
            return ZSTREET_NAME;
        }

        public void setZSTREET_NAME(String ZSTREET_NAME) {
            this.ZSTREET_NAME = ZSTREET_NAME;
        }

        public String getZCOUNTY_NUM() {
            return ZCOUNTY_NUM;
        }

        public void setZCOUNTY_NUM(String ZCOUNTY_NUM) {
            this.ZCOUNTY_NUM = ZCOUNTY_NUM;
        }

        public String getCLIENT() {
            return CLIENT;
        }

        public void setCLIENT(String CLIENT) {
            this.CLIENT = CLIENT;
        }

        public String getZSTREET_NUM() {
            return ZSTREET_NUM;
        }

        public void setZSTREET_NUM(String ZSTREET_NUM) {
            this.ZSTREET_NUM = ZSTREET_NUM;
        }
    }
}
