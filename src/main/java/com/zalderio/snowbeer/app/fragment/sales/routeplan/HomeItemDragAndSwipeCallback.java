/*
 * Lets rows of a BaseItemDraggableAdapter be reordered by dragging up or down through an
 * ItemTouchHelper. The callback reports drag start, each move and drag end to the adapter. Header,
 * footer, loading and empty views never drag and never accept a drop. Long-press dragging and
 * swiping are both off, so a drag begins only when ItemTouchHelper.startDrag is called.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 路线终端拖动排序
 */
public class HomeItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private BaseItemDraggableAdapter mAdapter;

    public HomeItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Holders of the adapter's special view types are left out of every drag step, and any other
     * view type counts as a data row.
     */
    private boolean isFixedView(RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.LOADING_VIEW || type == BaseQuickAdapter.EMPTY_VIEW;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isFixedView(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isFixedView(viewHolder)) {
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing fixed targets means a row swaps only with other data rows.
        if (isFixedView(target)) {
            return false;
        }
        mAdapter.onItemDragMoving(source, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Mirrors the check in onSelectedChanged, so onItemDragEnd is reported only for holders
        // whose drag start was reported.
        if (!isFixedView(viewHolder)) {
            mAdapter.onItemDragEnd(viewHolder);
        }
    }
}
