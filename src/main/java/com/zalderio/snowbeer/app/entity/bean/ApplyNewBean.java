/*
 * Bundles a list of TerminalApplyEntity records with a list of DealerAndSupplierEntity records and
 * moves both through one Parcel.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;

import java.util.List;

public class ApplyNewBean implements Parcelable {

    List<TerminalApplyEntity> et_list;

    List<DealerAndSupplierEntity> et_supplier;

    /**
     * Reads et_list before et_supplier, which matches writeToParcel. Each list is rebuilt with its
     * element type's CREATOR, and a list written as null comes back null.
     */
    protected ApplyNewBean(Parcel in) {
        et_list = in.createTypedArrayList(TerminalApplyEntity.CREATOR);
        et_supplier = in.createTypedArrayList(DealerAndSupplierEntity.CREATOR);
    }

    public static final Creator<ApplyNewBean> CREATOR = new Creator<ApplyNewBean>() {
        @Override
        public ApplyNewBean createFromParcel(Parcel in) {
            return new ApplyNewBean(in);
        }

        @Override
        public ApplyNewBean[] newArray(int size) {
            return new ApplyNewBean[size];
        }
    };

    public List<TerminalApplyEntity> getEt_list() {
        return et_list;
    }

    public void setEt_list(List<TerminalApplyEntity> et_list) {
        this.et_list = et_list;
    }

    public List<DealerAndSupplierEntity> getEt_supplier() {
        return et_supplier;
    }

    public void setEt_supplier(List<DealerAndSupplierEntity> et_supplier) {
        this.et_supplier = et_supplier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay et_list then et_supplier, because the Parcel constructor reads by
     * position and would otherwise decode each list with the wrong CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(et_list);
        dest.writeTypedList(et_supplier);
    }
}
