/*
 * Shows a grid of 15-pixel cells in which the last cell gets its own color, built from two counts
 * passed to setDataShow. setDataShow splits crosshats into strips of openAngle cells, caps the
 * grid at 4 cells per strip and 8 strips, recreates the child ImageViews and stores columnCount,
 * rowCount and mirrored. onMeasure sizes the view from those counts and the first child. onLayout
 * stacks each strip top to bottom inside a 12-pixel inset, placing strips left to right when
 * mirrored is true and right to left otherwise.
 */
package com.lansatec.lenzenginelibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lansatec.lenzenginelibrary.R;

public class StitchThumbnailView extends ViewGroup {

    /**
     * setDataShow applies these caps: columnCount is the number of cells per strip and rowCount
     * the number of strips.
     */
    private static final int MAX_COLUMNS = 4;
    private static final int MAX_ROWS = 8;

    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Cells stacked vertically in one strip; onLayout starts a new strip after this many cells.
     */
    private int columnCount;
    /**
     * Strips placed side by side; onMeasure uses this count for the width.
     */
    private int rowCount;
    private boolean mirrored;

    /**
     * Width chosen by the last onMeasure. When mirrored is false, onLayout flips x positions
     * against it.
     */
    private int totalWidth;


    public StitchThumbnailView(Context context) {
        this(context,null);
    }

    public StitchThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StitchThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StitchThumbnailView);
        // The gap between strips and the gap between cells within a strip both default to 10
        // pixels when their attribute is not set.
        horizontalSpace = typedArray.getDimensionPixelSize(R.styleable.StitchThumbnailView_leftAndRightSpaceStitch, 10);
        verticalSpace = typedArray.getDimensionPixelSize(R.styleable.StitchThumbnailView_rowSpaceStitch, 10);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children carry 15x15 layout params, so measureChildren gives each of them an exact 15x15
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpeciZE =  MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        int width = widthSpecSize;
        // An exact height spec keeps the spec's width and height; otherwise both come from the
        // first child and the counts. Example: 15-pixel cells, rowCount 3, columnCount 4 and
        // spacing 10 give width 15*3+10*2+24 = 89 and height 15*4+10*3+24 = 114.
        if (heightSpecMode == MeasureSpec.EXACTLY){
            height = heightSpeciZE;
        }else{
            // With no children the height is 0 and the width stays at the spec size.
            if (getChildCount() <= 0){
                height = 0;
            }else{
                View childView = getChildAt(0);
                if (childView != null){
                    int childWidth = childView.getMeasuredWidth();
                    int childHeight = childView.getMeasuredHeight();
                    // 12px inset on each side
                    width = childWidth * rowCount + horizontalSpace * (rowCount - 1)
                            + 24;
                    height = childHeight * columnCount + verticalSpace * (columnCount - 1)
                            + 24;
                }else{
                    height = 0;
                }
            }
        }
        totalWidth = width;
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // column counts strips, and childTop tracks where the next cell in the current strip
        // begins.
        int column = 0;
        int childTop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            int childRight = (childWidth + horizontalSpace) * column + childWidth;
            int childBottom = childTop + childHeight;
            // Every columnCount-th child starts a new strip, one strip width further along and
            // back at the top. Example: with columnCount 3, children 0 to 2 fill strip 0 and child
            // 3 starts strip 1.
            if (i % columnCount ==0 && i != 0){
                column++;
                childRight = (horizontalSpace + childWidth) * column + childWidth;
                childBottom = childHeight;
            }

            if (mirrored){
                childView.layout(childRight - childWidth + 12,
                        childBottom - childHeight + 12,
                        childRight + 12,
                        childBottom + 12);
            }else{
                // Positions are flipped so that the first strip sits at the right edge. A cell
                // whose left edge would fall below zero is not laid out.
                if (totalWidth - (childRight + 12) >= 0
                        && totalWidth - (childRight - childWidth + 12) >=0){
                    childView.layout(totalWidth - (childRight + 12),
                            childBottom - childHeight + 12 ,
                            totalWidth - (childRight - childWidth + 12),
                            childBottom + 12);
                }
            }
            // After a new strip starts, childBottom has been reset, so the next cell continues
            // below the top one.
            childTop = childBottom + verticalSpace;

        }

    }

    public void setDataShow(int crosshats, int openAngle, boolean mirrored) {
        // Returns without any change when either count is zero, crosshats is below openAngle, or
        // both counts are 1.
        if (crosshats == 0 || openAngle == 0 || crosshats < openAngle || (crosshats == 1 && openAngle == 1))  return;
        columnCount = openAngle;
        this.mirrored = mirrored;
        // rowCount is the ceiling of crosshats / openAngle. Example: crosshats 10 and openAngle 3
        // give 3 full strips plus one strip of 1 cell, so rowCount is 4.
        int int0 = crosshats / openAngle;
        int int1 = crosshats % openAngle;
        if (int1 == 0){
            rowCount = int0;
        }else{
            rowCount = int0 + 1;
        }

        // Whole strips beyond 8 are dropped, and the final partial strip keeps its count. Example:
        // crosshats 28 and openAngle 3 give rowCount 10, then 28 - 3*2 = 22 cells in 8 strips, the
        // last holding 1.
        if (rowCount > MAX_ROWS &&  columnCount <= MAX_COLUMNS){
            crosshats = crosshats - (columnCount * (rowCount - MAX_ROWS));
            rowCount = MAX_ROWS;
        }else if (columnCount > MAX_COLUMNS  && rowCount <= MAX_ROWS){
            int lastNum = crosshats - columnCount * (rowCount - 1);
            if (lastNum % columnCount == 0){
                crosshats = MAX_COLUMNS * rowCount;
            }else if (lastNum > MAX_COLUMNS){
                crosshats = MAX_COLUMNS * rowCount;
            }else{
                crosshats = MAX_COLUMNS * rowCount - (MAX_COLUMNS - lastNum);
            }
            columnCount = MAX_COLUMNS;
        }else if (columnCount > MAX_COLUMNS && rowCount > MAX_ROWS){
            int lastNum = crosshats - columnCount * (rowCount - 1);
            if (lastNum % columnCount == 0){
                crosshats = MAX_COLUMNS * MAX_ROWS;
            }else if (lastNum > MAX_COLUMNS){
                crosshats = MAX_COLUMNS * MAX_ROWS;
            }else{
                crosshats = MAX_COLUMNS * MAX_ROWS - (MAX_COLUMNS - lastNum);
            }
            rowCount = MAX_ROWS;
            columnCount = MAX_COLUMNS;
        }


        // When rowCount is zero the current children are kept.
        if(rowCount == 0) return;

        // Each accepted call rebuilds all children. Adding views requests a new measure and layout
        // with the updated counts.
        removeAllViews();
        for (int i = 0; i < crosshats; i++) {
            ImageView childView = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(15,15);
            childView.setLayoutParams(layoutParams);
            // Only the last cell created gets the distinct color; every other cell uses
            // lenz_color_white.
            if (i == crosshats - 1){
                childView.setBackgroundColor(Color.parseColor("#9B9EAE"));
            }else{
                childView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.lenz_color_white));
            }
            addView(childView);
        }
    }
}
