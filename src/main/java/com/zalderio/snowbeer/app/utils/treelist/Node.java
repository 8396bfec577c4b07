/*
 * A node of a tree shown as a list. Each node carries its own id, its parent's id (pId), a depth
 * level, checked and expanded flags, and links to a parent and to children. Callers wire those
 * links up through setParent and getChildren.
 */
package com.zalderio.snowbeer.app.utils.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node {

    private String id;
    private String pId;
    private String name;
    public int level;
    private boolean checked;
    private boolean expand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(String id, String pId, String name, int level) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * Returns the live list, so callers add children by changing it, and isLeaf reads the same
     * list.
     */
    public List<Node> getChildren() {
        return children;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
