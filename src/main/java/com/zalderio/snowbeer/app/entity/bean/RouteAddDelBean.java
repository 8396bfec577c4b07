/*
 * Carries one header object and two lists between Android components by implementing Parcelable at
 * three levels: the outer bean flattens itself by delegating to the nested IsHeadBean, itItem and
 * LtHeadBean types, and each of those writes its own two strings. A Parcel is read back by
 * position, with no field names, so writeToParcel and the Parcel constructor must walk the fields
 * in the same order. The CREATOR fields are how the platform rebuilds each type. No field is
 * checked or defaulted, so whatever was set, including null, travels as is.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RouteAddDelBean implements Parcelable {
    /**
     * Written with writeParcelable, which also stores the concrete class name, so reading it back
     * needs a class loader that can find IsHeadBean.
     */
    private IsHeadBean   ls_head;
    private List<itItem> lt_item;
    private List<LtHeadBean> lt_head;

    public RouteAddDelBean() {
    }

    protected RouteAddDelBean(Parcel in) {
        ls_head = in.readParcelable(IsHeadBean.class.getClassLoader());
        // Typed lists store no class name per element, so the CREATOR passed here must belong to
        // the same type that wrote the list; otherwise the strings are read into the wrong shape.
        lt_item = in.createTypedArrayList(itItem.CREATOR);
        lt_head = in.createTypedArrayList(LtHeadBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ls_head, lt_item, lt_head mirrors the Parcel constructor; swapping two lines
        // here without swapping them there misreads every later value.
        dest.writeParcelable(ls_head, flags);
        dest.writeTypedList(lt_item);
        dest.writeTypedList(lt_head);
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields hold file descriptors.
        return 0;
    }

    /**
     * Used by the platform to rebuild instances; newArray only sizes the array and leaves every
     * slot null.
     */
    public static final Creator<RouteAddDelBean> CREATOR = new Creator<RouteAddDelBean>() {
        @Override
        public RouteAddDelBean createFromParcel(Parcel in) {
            return new RouteAddDelBean(in);
        }

        @Override
        public RouteAddDelBean[] newArray(int size) {
            return new RouteAddDelBean[size];
        }
    };

    public IsHeadBean getLs_head() {
        return ls_head;
    }

    public void setLs_head(IsHeadBean ls_head) {
        this.ls_head = ls_head;
    }

    public List<itItem> getLt_item() {
        return lt_item;
    }

    public void setLt_item(List<itItem> lt_item) {
        this.lt_item = lt_item;
    }

    public List<LtHeadBean> getLt_head() {
        return lt_head;
    }

    public void setLt_head(List<LtHeadBean> lt_head) {
        this.lt_head = lt_head;
    }


    /**
     * Two-string payload for ls_head; its parcel layout is zzdes then description, in both the
     * constructor and writeToParcel.
     */
    public static class IsHeadBean implements Parcelable{

        private String zzdes;
        private String description;

        public IsHeadBean() {

        }

        public String getZzdes() {
            return zzdes;
        }

        protected IsHeadBean(Parcel in) {
            zzdes = in.readString();
            description = in.readString();
        }

        public static final Creator<IsHeadBean> CREATOR = new Creator<IsHeadBean>() {
            @Override
            public IsHeadBean createFromParcel(Parcel in) {
                return new IsHeadBean(in);
            }

            @Override
            public IsHeadBean[] newArray(int size) {
                return new IsHeadBean[size];
            }
        };

        public void setZzdes(String zzdes) {
            this.zzdes = zzdes;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zzdes);
            dest.writeString(description);
        }
    }

    /**
     * Element type of lt_head; its parcel layout is object_id then zzdes, and both the constructor
     * and writeToParcel must keep that order.
     */
    public static class LtHeadBean implements Parcelable{

        private String object_id;
        private String zzdes;

        public LtHeadBean() {
        }

        protected LtHeadBean(Parcel in) {
            object_id = in.readString();
            zzdes = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(object_id);
            dest.writeString(zzdes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LtHeadBean> CREATOR = new Creator<LtHeadBean>() {
            @Override
            public LtHeadBean createFromParcel(Parcel in) {
                return new LtHeadBean(in);
            }

            @Override
            public LtHeadBean[] newArray(int size) {
                return new LtHeadBean[size];
            }
        };

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzdes() {
            return zzdes;
        }

        public void setZzdes(String zzdes) {
            this.zzdes = zzdes;
        }
    }

    /**
     * Element type of lt_item; its parcel layout is object_id then zzpartnerno, and the outer
     * constructor reads it back through this class's CREATOR.
     */
    public static class itItem implements Parcelable{

        private String object_id;
        private String zzpartnerno;

        public itItem() {

        }


        protected itItem(Parcel in) {
            object_id = in.readString();
            zzpartnerno = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(object_id);
            dest.writeString(zzpartnerno);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<itItem> CREATOR = new Creator<itItem>() {
            @Override
            public itItem createFromParcel(Parcel in) {
                return new itItem(in);
            }

            @Override
            public itItem[] newArray(int size) {
                return new itItem[size];
            }
        };

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public String getZzpartnerno() {
            return zzpartnerno;
        }

        public void setZzpartnerno(String zzpartnerno) {
            this.zzpartnerno = zzpartnerno;
        }
    }
}
