/*
 * A row widget with a title, a message, an optional trailing arrow and a bottom divider line,
 * configured from XML attributes. The constructor reads each styled attribute with a fallback
 * default, inflates the row layout into itself, finds the child views and applies the values.
 * Public setters change the same children afterwards. The title and message setters ignore null,
 * so a missing attribute leaves whatever text the layout defines.
 */
package com.zalderio.snowbeer.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;

/**
 * 自定义TextView组合
 */
public class MyItemTextView extends LinearLayout {
    private TextView tv_title;
    private TextView tv_msg;
    private View    vw_line;

    private RelativeLayout rl_bg;

    /**
     * Root returned by inflating into this view; all child lookups go through it.
     */
    private View rootView;

    /**
     * Delegates to the attribute constructor with no attributes, so the layout is inflated and
     * the defaults apply.
     */
    public MyItemTextView(Context context) {
        this(context, null);
    }

    public MyItemTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every attribute must be read before the recycle call at the end of the constructor,
        // because a recycled TypedArray must not be used again.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyItemTextView);
        rootView = LayoutInflater.from(context).inflate(R.layout.utils_widget_itemtextview, this);

        final boolean isShowLine = typedArray.getBoolean(R.styleable.MyItemTextView_myItemTextView_isShowLine, true);
        // Dimensions come back already in pixels, and they are later applied with COMPLEX_UNIT_PX
        // so that they are not scaled a second time.
        final float titleTextSize = typedArray.getDimension(R.styleable.MyItemTextView_myItemTextView_titleTextSize, context.getResources().getDimension(R.dimen.dp_14));
        final boolean isShowNext = typedArray.getBoolean(R.styleable.MyItemTextView_myItemTextView_isShowNext, true);
        // Both offsets default to 10 dp converted to pixels. The right offset pads the message on
        // its right, and the left offset pads the title on its left.
        final int paddingRight = typedArray.getDimensionPixelOffset(R.styleable.MyItemTextView_myItemTextView_paddingRight, SizeUtils.dp2px(10 ));
        final int paddingLeft = typedArray.getDimensionPixelOffset(R.styleable.MyItemTextView_myItemTextView_paddingLeft, SizeUtils.dp2px(10));
        final int msgTextColor = typedArray.getColor(R.styleable.MyItemTextView_myItemTextView_msgTextColor, context.getResources().getColor(R.color.color_C2C2C2));
        final int lineColor = typedArray.getColor(R.styleable.MyItemTextView_myItemTextView_lineColor, context.getResources().getColor(R.color.c_e8e8e8));
        final int titleTextColor = typedArray.getColor(R.styleable.MyItemTextView_myItemTextView_titleTextColor, context.getResources().getColor(R.color.color_323232));
        final float msgTextSize = typedArray.getDimension(R.styleable.MyItemTextView_myItemTextView_msgTextSize, context.getResources().getDimension(R.dimen.dp_12));
        // This attribute has no default: a null value means no icon is placed on the title.
        final Drawable iconImg = typedArray.getDrawable(R.styleable.MyItemTextView_myItemTextView_iconImg);
        final int drawablePadding = typedArray.getDimensionPixelOffset(R.styleable.MyItemTextView_myItemTextView_drawablePadding, 0);
        int backgroundColor = typedArray.getColor(R.styleable.MyItemTextView_myItemTextView_backgroundColor, context.getResources().getColor(R.color.color_ffffff));
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_msg = (TextView) rootView.findViewById(R.id.tv_msg);
        vw_line = rootView.findViewById(R.id.vw_line);
        rl_bg =  (RelativeLayout) rootView.findViewById(R.id.rl_bg);

        rl_bg.setBackgroundColor(backgroundColor);


        // The trailing arrow is the message's right compound drawable and is shown unless the
        // attribute turns it off.
        hasNext(isShowNext);
        setMsgColor(msgTextColor);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tv_title.setTextColor(titleTextColor);
        tv_title.setPadding(paddingLeft, 0, 0, 0);

        // setCompoundDrawables needs explicit bounds, so the icon is first sized to its minimum
        // width and height.
        if(iconImg != null){
            iconImg.setBounds(0, 0, iconImg.getMinimumWidth(), iconImg.getMinimumHeight());
            tv_title.setCompoundDrawablePadding(drawablePadding);
            tv_title.setCompoundDrawables(iconImg, null, null, null);
        }


        setTitle(typedArray.getString(R.styleable.MyItemTextView_myItemTextView_title));
        setMsg(typedArray.getString(R.styleable.MyItemTextView_myItemTextView_msg));
        tv_msg.setPadding(0, 0, paddingRight, 0);
        tv_msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgTextSize);

        // Reads the view's own padding from XML and applies it again in the same left, top, right,
        // bottom order, so the values keep their sides.
        int paddingVer = getPaddingLeft();
        int paddintHor = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        vw_line.setVisibility(isShowLine ? VISIBLE : GONE);
        vw_line.setBackgroundColor(lineColor);
        setPadding(paddingVer, paddingTop, paddintHor, paddingBottom);

        typedArray.recycle();
    }

    /**
     * Unlike the XML icon path, this does not set drawable padding. An id that does not resolve to
     * a drawable makes the resource lookup throw.
     */
    public void setIcon(int iconImgRes) {
        Drawable iconImg = getResources().getDrawable(iconImgRes);
        iconImg.setBounds(0, 0, iconImg.getMinimumWidth(), iconImg.getMinimumHeight());
        tv_title.setCompoundDrawables(iconImg, null, null, null);
    }

    public void setLine(boolean visiable){
        vw_line.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setTitle(SpannableString title) {
        if(title != null){
            tv_title.setText(title);
        }
    }

    public void setTitle(String title) {
        if(title != null){
            tv_title.setText(title);
        }
    }

    /**
     * Returns the title as plain text, so any spans set through the SpannableString overload are
     * dropped.
     */
    public String getTitle(){
        return tv_title.getText().toString();
    }

    /**
     * Uses GONE, so a hidden message takes no space in the row.
     */
    public void visiableMsg(boolean flag){
        tv_msg.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setMsg(String msg){
        if(msg != null){
            tv_msg.setText(msg);
        }
    }

    /**
     * A resource id of 0 removes the arrow. The intrinsic-bounds variant sizes the drawable from
     * its own dimensions, so no bounds need to be set here.
     */
    public void hasNext(boolean hasNext){
        tv_msg.setCompoundDrawablesWithIntrinsicBounds(0,0,hasNext ? R.mipmap.ic_next : 0,0);
    }

    public void setMsgColor(int color){
        tv_msg.setTextColor(color);
    }

}
