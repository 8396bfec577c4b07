/*
 * Turns a flat list of Node objects into an expandable, checkable tree in a RecyclerView. The
 * constructor links each node to its children by matching pId to id and sets the first expand
 * state from level. mVisibleNodes then holds the nodes whose ancestors are all expanded, in
 * mAllNodes order. Row clicks change expand or check flags on the shared Node objects and call
 * notifyDataSetChanged, and its observer rebuilds mVisibleNodes before rows are bound again.
 */
package com.zalderio.snowbeer.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.treelist.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree list over flat nodes: children hang under the node whose id is their pId; a row shows while
 * all its ancestors are expanded. Checking a node checks its whole subtree.
 */
public class CommentReceiverPersonAdapter extends RecyclerView.Adapter<CommentReceiverPersonAdapter.Holder> {

    private final Context mContext;
    private final List<Node> mAllNodes;
    private final List<Node> mVisibleNodes = new ArrayList<>();
    private final int iconExpand;
    private final int iconNoExpand;

    public CommentReceiverPersonAdapter(RecyclerView recyclerView, Context context, List<Node> datas,
                                        int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.mAllNodes = datas;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        // Every node is paired with every other, so the work grows with the square of the list
        // size. A node with a null id gets no children, and a child whose pId matches several
        // nodes is added to each, keeping the last match as its parent.
        for (Node node : datas) {
            for (Node child : datas) {
                if (child != node && node.getId() != null && node.getId().equals(child.getpId())) {
                    child.setParent(node);
                    node.getChildren().add(child);
                }
            }
            // With defaultExpandLevel 0, only nodes whose level is 0 or less start expanded, so
            // just their direct children are visible at first.
            node.setExpand(node.level <= defaultExpandLevel);
        }
        refreshVisible();
        // Any notifyDataSetChanged, including those from the click handlers, rebuilds
        // mVisibleNodes here before getItemCount and binding read it.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshVisible();
            }
        });
    }

    /**
     * Returns the list passed to the constructor, whose nodes carry the check flags set here.
     */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    private void refreshVisible() {
        mVisibleNodes.clear();
        for (Node node : mAllNodes) {
            if (isShown(node)) {
                mVisibleNodes.add(node);
            }
        }
    }

    /**
     * A node without a parent is always shown, and a node is hidden if any ancestor is collapsed,
     * not only its direct parent.
     */
    private static boolean isShown(Node node) {
        for (Node p = node.getParent(); p != null; p = p.getParent()) {
            if (!p.isExpand()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the value on the node and on every descendant through getChildren; ancestors keep their
     * own flags.
     */
    private static void setChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Node child : node.getChildren()) {
            setChecked(child, checked);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Node node = mVisibleNodes.get(position);
        holder.tvName.setText(node.getName());
        // A level of 2 shows the first two indent views, and any level above 4 shows all four.
        int[] indents = {R.id.item_comment_view1, R.id.item_comment_view2, R.id.item_comment_view3, R.id.item_comment_view4};
        for (int i = 0; i < indents.length; i++) {
            holder.itemView.findViewById(indents[i]).setVisibility(i < node.level ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the expander's space in the row for leaves.
        holder.layoutR.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        holder.imvD.setImageResource(node.isExpand() ? iconExpand : iconNoExpand);
        holder.cb.setChecked(node.isChecked());
        holder.cb.setOnClickListener(v -> {
            // The checkbox has already toggled itself on click, so its new state is read and
            // applied to the whole subtree.
            setChecked(node, holder.cb.isChecked());
            notifyDataSetChanged();
        });
        holder.layoutR.setOnClickListener(v -> {
            node.setExpand(!node.isExpand());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mVisibleNodes.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_person_layout, parent, false));
    }

    /**
     * Looks up the row's views once for each inflated layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cb;
        final TextView tvName;
        final ImageView imvD;
        final View layoutR;

        Holder(View itemView) {
            super(itemView);
            cb = itemView.findViewById(R.id.item_comment_send_Cb);
            tvName = itemView.findViewById(R.id.item_comment_tvName);
            imvD = itemView.findViewById(R.id.item_comment_imvD);
            layoutR = itemView.findViewById(R.id.item_coment_layoutR);
        }
    }
}
