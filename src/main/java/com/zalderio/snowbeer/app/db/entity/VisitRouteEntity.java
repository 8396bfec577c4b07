/*
 * Holds one record made of strings, two ints, a nullable Long, a selection flag and an ItRoute
 * object, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor share one field order. The nested ItRoute is parcelled through its own CREATOR, and
 * save_id travels behind a presence byte so that null survives. getItRoute creates an empty
 * ItRoute on first access when none is set, so that getter never returns null.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.entity.ItRoute;

public class VisitRouteEntity implements Parcelable {
    private ItRoute itRoute;
    private Long save_id;
    private String guid;
    private String id;
    private String datefrom;
    private String dateto;
    private String zdes;
    private String description;
    private String partnerno;
    private String status;
    private String appuser;
    private int terminalnum;
    private int terminal_no;
    /**
     * isChoose is not written to the parcel, so a copy rebuilt through CREATOR always has it
     * false, whatever the sender held.
     */
    private boolean isChoose = false;

    /**
     * Mirrors writeToParcel step for step: ItRoute first, then the presence byte and save_id, then
     * the strings and ints.
     */
    protected VisitRouteEntity(Parcel in) {
        itRoute = in.readParcelable(ItRoute.class.getClassLoader());
        // A 0 byte means save_id was null and no long follows. Reading a long anyway would shift
        // every later field by eight bytes.
        if (in.readByte() == 0) {
            save_id = null;
        } else {
            save_id = in.readLong();
        }
        guid = in.readString();
        id = in.readString();
        datefrom = in.readString();
        dateto = in.readString();
        zdes = in.readString();
        description = in.readString();
        partnerno = in.readString();
        status = in.readString();
        appuser = in.readString();
        terminalnum = in.readInt();
        terminal_no = in.readInt();
    }

    /**
     * Sets everything except itRoute, which stays null until setItRoute or the first getItRoute
     * call.
     */
    public VisitRouteEntity(Long save_id, String guid, String id, String datefrom, String dateto, String zdes, String description, String partnerno, String status, String appuser, int terminalnum, int terminal_no, boolean isChoose) {
        this.save_id = save_id;
        this.guid = guid;
        this.id = id;
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.zdes = zdes;
        this.description = description;
        this.partnerno = partnerno;
        this.status = status;
        this.appuser = appuser;
        this.terminalnum = terminalnum;
        this.terminal_no = terminal_no;
        this.isChoose = isChoose;
    }

    public VisitRouteEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the field directly rather than through getItRoute, so a null itRoute is parcelled
        // as null and read back as null. getItRoute then creates a replacement on the receiving
        // side.
        dest.writeParcelable(itRoute, flags);
        // One presence byte, 0 for null and 1 for a value, then the long only when present. For
        // example, 42 becomes byte 1 followed by long 42.
        if (save_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(save_id);
        }
        dest.writeString(guid);
        dest.writeString(id);
        dest.writeString(datefrom);
        dest.writeString(dateto);
        dest.writeString(zdes);
        dest.writeString(description);
        dest.writeString(partnerno);
        dest.writeString(status);
        dest.writeString(appuser);
        dest.writeInt(terminalnum);
        dest.writeInt(terminal_no);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisitRouteEntity> CREATOR = new Creator<VisitRouteEntity>() {
        @Override
        public VisitRouteEntity createFromParcel(Parcel in) {
            return new VisitRouteEntity(in);
        }

        @Override
        public VisitRouteEntity[] newArray(int size) {
            return new VisitRouteEntity[size];
        }
    };

    /**
     * Creates and stores an empty ItRoute the first time it is needed. Repeated calls on a fresh
     * instance return the same object, and changes made to it stay with this entity.
     */
    public ItRoute getItRoute() {
        if (itRoute == null) {
            itRoute = new ItRoute();
        }
        return itRoute;
    }

    public void setItRoute(ItRoute itRoute) {
        this.itRoute = itRoute;
    }

    public Long getSave_id() {
        return this.save_id;
    }

    public void setSave_id(Long save_id) {
        this.save_id = save_id;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatefrom() {
        return this.datefrom;
    }

    public void setDatefrom(String datefrom) {
        this.datefrom = datefrom;
    }

    public String getDateto() {
        return this.dateto;
    }

    public void setDateto(String dateto) {
        this.dateto = dateto;
    }

    public String getZdes() {
        return this.zdes;
    }

    public void setZdes(String zdes) {
        this.zdes = zdes;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPartnerno() {
        return this.partnerno;
    }

    public void setPartnerno(String partnerno) {
        this.partnerno = partnerno;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppuser() {
        return this.appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public int getTerminalnum() {
        return this.terminalnum;
    }

    public void setTerminalnum(int terminalnum) {
        this.terminalnum = terminalnum;
    }

    public int getTerminal_no() {
        return this.terminal_no;
    }

    public void setTerminal_no(int terminal_no) {
        this.terminal_no = terminal_no;
    }

    /**
     * This pair and getIsChoose/setIsChoose below share one field.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
