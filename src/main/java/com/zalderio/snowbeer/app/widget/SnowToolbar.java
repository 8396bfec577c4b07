/*
 * Replaces the Toolbar's built-in title with a centered, bold, black, 18dp TextView added as a
 * child. The title text, resource, appearance and color setters are routed to that view once it
 * exists. The two attribute-taking constructors create the view through init() and then read the
 * styled Toolbar attributes again. They do this because the superclass constructor applied those
 * attributes before the custom view existed, when the overrides still fell back to Toolbar. With
 * the one-argument constructor no custom view is created, so the overrides keep delegating to
 * Toolbar.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.appcompat.R;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.utils.DrawableHelper;

/**
 * Toolbar whose title is shown in its own centered TextView.
 */

public class SnowToolbar extends Toolbar {

    /**
     * Null while the superclass constructor runs, and afterwards as well with the one-argument
     * constructor; each override checks it to decide between this view and Toolbar's own title.
     */
    TextView mTitleText;

    public SnowToolbar(Context context) {
        super(context);
    }

    public SnowToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // re-apply the title attributes now that the custom title view exists
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar);
        int titleTextAppearance = a.getResourceId(27, 0);
        if (titleTextAppearance != 0) {
            setTitleTextAppearance(context, titleTextAppearance);
        }
        CharSequence title = a.getText(20);
        if (!TextUtils.isEmpty(title)) {
            // The superclass title is cleared first so Toolbar's own title view does not draw the
            // same text next to the centered one.
            super.setTitle(null);
            setTitle(title);
        }
        if (a.hasValue(28)) {
            // The fallback passed to getColor is not used here, because hasValue has already
            // confirmed that a value is stored.
            setTitleTextColor(a.getColor(28, -1));
        }
        // The styled attribute array is recycled once all reads are done; it must not be read
        // after this.
        a.recycle();

    }

    public SnowToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // re-apply the title attributes now that the custom title view exists
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar, defStyleAttr, 0);
        int titleTextAppearance = a.getResourceId(27, 0);
        if (titleTextAppearance != 0) {
            setTitleTextAppearance(context, titleTextAppearance);
        }

        CharSequence title = a.getText(20);
        if (!TextUtils.isEmpty(title)) {
            super.setTitle(null);
            setTitle(title);
        }

        if (a.hasValue(28)) {
            setTitleTextColor(a.getColor(28, -1));
        }
        a.recycle();

    }

    /**
     * Ignored when there is no custom title view or the resource id is not positive.
     * setCompoundDrawables draws the drawable at its current bounds without setting them, which is
     * why the drawable is fetched through DrawableHelper.getDrawableWithBounds.
     */
    public void setTextDrawableLeft(@DrawableRes int drawable) {
        if (mTitleText != null && drawable > 0) {
            mTitleText.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
            mTitleText.setCompoundDrawables(DrawableHelper.getDrawableWithBounds(getContext(), drawable), null, null, null);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (mTitleText != null) {
            mTitleText.setTextAppearance(context, resId);
        } else {
            super.setTitleTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (mTitleText != null) {
            mTitleText.setTextColor(color);
        } else {
            super.setTitleTextColor(color);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        if (mTitleText != null) {
            mTitleText.setText(resId);
        } else {
            super.setTitle(resId);
        }
    }

    /**
     * The size is in dip, the same unit as the 18dp default set in init().
     */
    public void setTitleSize(int size){
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleText != null) {
            mTitleText.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * LayoutParams here is Toolbar.LayoutParams, so gravity CENTER places the full-width view in
     * the middle of the toolbar, while setGravity centers the text inside the view; multi-line
     * text is allowed.
     */
    private void init() {
        mTitleText = new TextView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setLayoutParams(lp);
        mTitleText.setSingleLine(false);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleText.setTextColor(Color.BLACK);
        addView(mTitleText);
    }

    /**
     * Margins are written into the custom title view's existing Toolbar.LayoutParams instead of
     * Toolbar's own title margins.
     */
    @Override
    public void setTitleMargin(int start, int top, int end, int bottom) {
        LayoutParams params = (LayoutParams) mTitleText.getLayoutParams();
        params.setMargins(start,top,end,bottom);
    }
}
