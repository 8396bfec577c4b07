// Stand-in for recyclerview-flexibledivider 1.4 (com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration):
// a line under each row of a vertical list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int mLeftMargin;
    private final int mRightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    /**
     * The divider always sits below the child and the offset is always at the bottom. The library
     * first checks for a reverse layout and, in that case, puts both above the child.
     */
    @Override
    protected Rect getDividerBound(RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + mLeftMargin, top,
                parent.getWidth() - parent.getPaddingRight() - mRightMargin, top + mSize);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, mSize);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int mLeftMargin = 0;
        private int mRightMargin = 0;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
