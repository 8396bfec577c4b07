/*
 * Callback for a click on a tree-list node at a position.
 */
package com.zalderio.snowbeer.app.utils.treelist;

public interface OnTreeNodeClickListener {

    void onClick(Node node, int position);

}
