/*
 * Wraps a list of TerminalSupplierEntity records so the whole list can be passed as a single
 * Parcelable. writeTypedList writes the element count and then each element through its own
 * writeToParcel. createTypedArrayList reads the elements back through
 * TerminalSupplierEntity.CREATOR into a new ArrayList.
 */
package com.zalderio.snowbeer.app.entity.sales;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TerminalSupplierBusData implements Parcelable {

    /**
     * May be null: the only public constructor and the setter store whatever reference they
     * receive.
     */
    private List<TerminalSupplierEntity> it_supplyer;

    public List<TerminalSupplierEntity> getIt_supplyer() {
        return it_supplyer;
    }

    public void setIt_supplyer(List<TerminalSupplierEntity> it_supplyer) {
        this.it_supplyer = it_supplyer;
    }

    public TerminalSupplierBusData(List<TerminalSupplierEntity> it_supplyer) {
        this.it_supplyer = it_supplyer;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null list, writeTypedList writes a count of -1, and createTypedArrayList then
        // returns null, so null stays null. An empty list comes back as a new empty list.
        dest.writeTypedList(it_supplyer);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    protected TerminalSupplierBusData(Parcel in) {
        // Depends on TerminalSupplierEntity.CREATOR reading its fields in the same order as
        // TerminalSupplierEntity.writeToParcel.
        this.it_supplyer = in.createTypedArrayList(TerminalSupplierEntity.CREATOR);
    }

    public static final Creator<TerminalSupplierBusData> CREATOR = new Creator<TerminalSupplierBusData>() {
        @Override
        public TerminalSupplierBusData createFromParcel(Parcel in) {
            return new TerminalSupplierBusData(in);
        }

        @Override
        public TerminalSupplierBusData[] newArray(int size) {
            return new TerminalSupplierBusData[size];
        }
    };
}
