/*
 * Renders each MonthEntity as one RecyclerView item whose views are built in code on every bind: a
 * title TextView followed by rows of seven equal-width day cells. Cell look and clickability
 * follow DateEntity's type, and a click passes the adapter position and cell index to the
 * ChildClickListener.
 */
package com.zalderio.snowbeer.app.utils.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Months one below the other, each a title and a Monday-first grid of seven columns; a tap on a
 * selectable day goes to the child click listener with the month's and the cell's position.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {
    private final Context mContext;
    private final List<MonthEntity> mList;
    private ChildClickListener mChildClickListener;

    public MonthAdapter(Context context, List<MonthEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setChildClickListener(ChildClickListener listener) {
        mChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item starts as an empty vertical layout; its content is built in onBindViewHolder.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Recycled holders still hold the previous month's views, so they are cleared before
        // rebuilding.
        layout.removeAllViews();
        MonthEntity month = mList.get(position);
        int padding = dp(8);
        TextView title = new TextView(mContext);
        title.setText(month.getTitle());
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(padding * 2, padding, padding, padding);
        layout.addView(title);
        List<DateEntity> cells = month.getList();
        LinearLayout row = null;
        for (int i = 0; cells != null && i < cells.size(); i++) {
            // A new row every seven cells; weightSum 7 with width 0 and weight 1 per cell keeps
            // columns equal, so a short last row leaves its right side empty.
            if (i % 7 == 0) {
                row = new LinearLayout(mContext);
                row.setWeightSum(7);
                layout.addView(row);
            }
            // row is never null here because index 0 always opens a row first.
            row.addView(cell(position, i, cells.get(i)), new LinearLayout.LayoutParams(0, dp(40), 1));
        }
    }

    private TextView cell(int parentPos, int pos, DateEntity entity) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        int type = entity.getType();
        // Blank cells get no text and no click listener.
        if (type == 1) {
            return view;
        }
        view.setText(String.valueOf(entity.getDate()));
        if (type == 3 || type == 6 || type == 7) {
            view.setBackgroundColor(Color.parseColor("#2986E6"));
            view.setTextColor(Color.WHITE);
        } else if (type == 5) {
            view.setBackgroundColor(Color.parseColor("#E6F2FF"));
            view.setTextColor(Color.parseColor("#2986E6"));
        } else {
            view.setTextColor(Color.parseColor(type == 4 ? "#CCCCCC" : "#333333"));
        }
        // Cells of type 4 get no listener, so taps on them are ignored.
        if (type != 4) {
            view.setOnClickListener(v -> {
                // The listener is read at click time, so one set after binding still receives
                // taps; parentPos is the adapter position captured at bind time.
                if (mChildClickListener != null) {
                    mChildClickListener.onChildClick(parentPos, pos);
                }
            });
        }
        return view;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 8 dp at density 1.3125 is 10.5, and adding 0.5 before
        // truncating gives 11.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(LinearLayout itemView) {
            super(itemView);
        }
    }

    public interface ChildClickListener {
        void onChildClick(int parentPos, int pos);
    }
}
