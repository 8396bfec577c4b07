/*
 * A node in an organisation/person tree, with id, parent id, name, level and child nodes of the
 * same type. The node can cross an Android Parcel, and the children are written and read through
 * the same CREATOR. Because of that, the whole subtree under a node travels with it, and the
 * nesting depth equals the tree depth.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentCheckOrgPersonBean implements Parcelable {

    private String id;
    private String pId;
    private String name;
    private int level;
    /**
     * May be null. writeTypedList writes a null list as a count of -1, and createTypedArrayList
     * then returns null, so the null survives a parcel round trip instead of turning into an empty
     * list.
     */
    private List<CommentCheckOrgPersonBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * pId has a setter but no getter, so once set it leaves this object only through the parcel.
     */
    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<CommentCheckOrgPersonBean> getChildren() {
        return children;
    }

    public void setChildren(List<CommentCheckOrgPersonBean> children) {
        this.children = children;
    }

    public CommentCheckOrgPersonBean() {
    }

    /**
     * The reads must mirror writeToParcel field for field: id, pId, name, level, children.
     * Swapping two of the string reads would silently exchange values, for example id and pId.
     */
    protected CommentCheckOrgPersonBean(Parcel in) {
        id = in.readString();
        pId = in.readString();
        name = in.readString();
        level = in.readInt();
        // Calls back into this constructor through CREATOR for each child, so a tree three levels
        // deep is rebuilt by three nested calls.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pId);
        dest.writeString(name);
        dest.writeInt(level);
        // Writes each child with its own writeToParcel, which in turn writes that child's
        // children.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The same CREATOR rebuilds top-level nodes and, through createTypedArrayList, every child.
     */
    public static final Creator<CommentCheckOrgPersonBean> CREATOR = new Creator<CommentCheckOrgPersonBean>() {
        @Override
        public CommentCheckOrgPersonBean createFromParcel(Parcel in) {
            return new CommentCheckOrgPersonBean(in);
        }

        @Override
        public CommentCheckOrgPersonBean[] newArray(int size) {
            return new CommentCheckOrgPersonBean[size];
        }
    };
}
