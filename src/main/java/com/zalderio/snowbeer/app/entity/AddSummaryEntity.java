/*
 * Pairs an appuser string with one SummaryEntity so both can be passed between Android components
 * as a single Parcelable. writeToParcel writes the string and then the nested entity, and the
 * Parcel constructor reads them back in that same order. The no-arg constructor plus setters is
 * the other way to build one. Two getter/setter pairs, getSummaryEntity and getCs_tent, read and
 * write the same cs_tent field.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.SummaryEntity;

    public class AddSummaryEntity implements Parcelable {

        private String appuser;
        private SummaryEntity cs_tent;

        /**
         * The reads must follow the write order in writeToParcel exactly. Swapping them would make
         * the string read consume the nested entity's bytes.
         */
        protected AddSummaryEntity(Parcel in) {
            appuser = in.readString();
            // The class loader lets the framework create the nested SummaryEntity. A null cs_tent
            // written by writeParcelable comes back here as null.
            cs_tent = in.readParcelable(SummaryEntity.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appuser);
            dest.writeParcelable(cs_tent, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddSummaryEntity> CREATOR = new Creator<AddSummaryEntity>() {
            @Override
            public AddSummaryEntity createFromParcel(Parcel in) {
                return new AddSummaryEntity(in);
            }

            @Override
            public AddSummaryEntity[] newArray(int size) {
                return new AddSummaryEntity[size];
            }
        };

        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        /**
         * Alias for getCs_tent; both pairs touch the same field, so setting through either is
         * visible through both.
         */
        public SummaryEntity getSummaryEntity() {
            return cs_tent;
        }

        public void setSummaryEntity(SummaryEntity summaryEntity) {
            this.cs_tent = summaryEntity;
        }

        public SummaryEntity getCs_tent() {
            return cs_tent;
        }

        public void setCs_tent(SummaryEntity cs_tent) {
            this.cs_tent = cs_tent;
        }

        /**
         * Leaves both fields null until the setters are called.
         */
        public AddSummaryEntity() {
        }



        @Override
        public String toString() {
            return "AddSummaryEntity{" +
                    "appuser='" + appuser + '\'' +
                    ", cs_tent=" + cs_tent +
                    '}';
        }
    }
