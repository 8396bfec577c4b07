/*
 * Parcelable terminal row that can travel between Android components in a Bundle or Intent. Its
 * six text fields can only be read, while choose alone can be changed. writeToParcel and the
 * Parcel constructor must stay mirror images for the row to survive the trip.
 */
package com.zalderio.snowbeer.app.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户终端 (ywyPlaceOrderService.terminalListByClientId); choose marks the row picked in the list.
 */
public class OrderTerminalEntity implements Parcelable {
    private String id;
    private String code;
    private String name;
    private String contact;
    private String telephone;
    private String address;
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getContact() {
        return contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.contact);
        dest.writeString(this.telephone);
        dest.writeString(this.address);
        // choose goes out as a single byte, 1 for true and 0 for false; on reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering or adding a field
     * on one side only shifts every later value into the wrong field.
     */
    protected OrderTerminalEntity(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.contact = in.readString();
        this.telephone = in.readString();
        this.address = in.readString();
        this.choose = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild rows from a Parcel and to
     * size arrays of them, so its name and modifiers must stay as they are.
     */
    public static final Creator<OrderTerminalEntity> CREATOR = new Creator<OrderTerminalEntity>() {
        @Override
        public OrderTerminalEntity createFromParcel(Parcel source) {
            return new OrderTerminalEntity(source);
        }

        @Override
        public OrderTerminalEntity[] newArray(int size) {
            return new OrderTerminalEntity[size];
        }
    };
}
