/*
 * Builds labeled dropdown rows. Each static factory inflates the row layout, appends it to a
 * container, sets the label and optional content, and passes the view to a constructor. The
 * constructor binds the child views and attaches one click listener to the arrow and the row. That
 * listener opens a bottom sheet over a list of strings: the holder's own item handlers store the
 * tapped position in selectIndex and show the string, and clear handlers reset the index, id and
 * text. getSelectId and getSelectText read selectIndex back against entities and strings, which
 * the entity factories fill in the same order.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 标签
 */
public class DropdownViewHolder extends BaseHolder {

    /**
     * View references bound by every constructor except the one-argument one, where they stay
     * null.
     */
    private TextView tvLabel;
    private TextView tvContent;
    private ImageView imvDropDown;
    private LinearLayout layoutDropDown;
    /**
     * Kept so setEnable and setEnableState can reattach the same listener after detaching it.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Texts shown in the dialog, read by getSelectText at selectIndex; only the constructors that
     * check for a null list keep this empty default when given null.
     */
    private List<String> strings = Lists.newArrayList();
    /**
     * Entities parallel to strings: dialog position n maps to entities.get(n) in getSelectId.
     * Every constructor that takes entities turns null into an empty list, so getSelectId can call
     * size() without a null check.
     */
    private List<BaseDataEntity.BaseDataContentEntity> entities = Lists.newArrayList();

    /**
     * Position of the chosen item in strings and entities; -1 means nothing chosen or the choice
     * was cleared.
     */
    private int selectIndex = -1;
    /**
     * Code returned by getSelectId while selectIndex is -1. It holds the i_if passed to the
     * constructors that take one, becomes the empty string after a clear, and is null otherwise.
     */
    private String id;

    /**
     * Binds no child views, so tvContent and the others stay null; getText is the only method that
     * checks for that.
     */
    public DropdownViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The dialog calls the caller's item listener directly and reads the list parameter rather
     * than the strings field, so a tap updates neither selectIndex nor the content text unless
     * that listener does it, for example via setSelectIndex.
     */
    public DropdownViewHolder(View view, List<String> list, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        if (list != null)
            this.strings = list;
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> BottomSheetDialogHolder.createDialog(view.getContext(), list, onItemClickListener);
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Used by the entity factories that have no preselected code. Picking position 2 sets
     * selectIndex to 2 and shows list.get(2). Clearing sets selectIndex to -1, id to the empty
     * string and the content to empty, so getSelectId then returns the empty string.
     */
    public DropdownViewHolder(View view, List<String> list, List<BaseDataEntity.BaseDataContentEntity> entities) {
        super(view);
        strings = list;
        this.entities = entities != null ? entities : Lists.newArrayList();
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                @Override
                public void onClick(BaseQuickAdapter adapter, View v, int position) {
                    selectIndex = position;
                    tvContent.setText(list.get(position));
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIndex = -1;
                    id = "";
                    tvContent.setText("");
                }
            });
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Keeps the passed code in id so getSelectId returns it until the user picks an item. This
     * dialog has no clear handler, so once an item is picked the code changes only by picking
     * another.
     */
    public DropdownViewHolder(View view, List<String> list, List<BaseDataEntity.BaseDataContentEntity> entities, String id) {
        super(view);
        strings = list;
        this.entities = entities != null ? entities : Lists.newArrayList();
        this.id = id;
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                @Override
                public void onClick(BaseQuickAdapter adapter, View v, int position) {
                    selectIndex = position;
                    tvContent.setText(list.get(position));
                }
            });
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Stores the code like the previous constructor but hands item taps straight to the caller's
     * listener. selectIndex therefore stays -1 and getSelectId keeps returning id unless the
     * caller sets the index.
     */
    public DropdownViewHolder(View view, List<String> list, List<BaseDataEntity.BaseDataContentEntity> entities,
                              String id,
                              BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        strings = list;
        this.entities = entities != null ? entities : Lists.newArrayList();
        this.id = id;
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), list, onItemClickListener);
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Uses the same select and clear handlers as the two-list constructor, but a tap opens the
     * dialog only when showClear is true; with false the listener returns without doing anything.
     */
    public DropdownViewHolder(View view, List<String> list, List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear) {
        super(view);
        strings = list;
        this.entities = entities != null ? entities : Lists.newArrayList();
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            if (showClear) {
                BottomSheetDialogHolder.createDialog(view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                    @Override
                    public void onClick(BaseQuickAdapter adapter, View v, int position) {
                        selectIndex = position;
                        tvContent.setText(list.get(position));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = -1;
                        id = "";
                        tvContent.setText("");
                    }
                });
            }
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Adds a callback on top of the select and clear handlers: after either one updates the state,
     * listener.onClick receives v, the arrow or row view that was tapped to open the dialog, not
     * the item view. As above, with showClear false the dialog is not opened.
     */
    public DropdownViewHolder(View view, List<String> list, List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear,
                              View.OnClickListener listener) {
        super(view);
        strings = list;
        this.entities = entities != null ? entities : Lists.newArrayList();
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            if (showClear) {
                BottomSheetDialogHolder.createDialog(
                        view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                            @Override
                            public void onClick(BaseQuickAdapter adapter, View itemView, int position) {
                                selectIndex = position;
                                tvContent.setText(list.get(position));
                                if (showClear) {
                                    listener.onClick(v);
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View clearView) {
                                selectIndex = -1;
                                id = "";
                                tvContent.setText("");
                                listener.onClick(v);
                            }
                        });
            }
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * Used by the plain string factories; showClear picks between the dialog overload with a clear
     * handler and the one without. In both branches a tap stores the position and shows the
     * string. No entities are set, so getSelectId falls back to id.
     */
    public DropdownViewHolder(View view, List<String> list, boolean showClear) {
        super(view);
        if (list != null)
            strings = list;
        tvLabel = (TextView) view.findViewById(R.id.label_drop_down_tvLabel);
        tvContent = (TextView) view.findViewById(R.id.label_drop_down_tvContent);
        imvDropDown = (ImageView) view.findViewById(R.id.label_drop_down_imvDropDown);
        layoutDropDown = (LinearLayout) view.findViewById(R.id.label_drop_down_layout);
        mOnClickListener = v -> {
            if (showClear) {
                BottomSheetDialogHolder.createDialog(view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                    @Override
                    public void onClick(BaseQuickAdapter adapter, View v, int position) {
                        selectIndex = position;
                        tvContent.setText(list.get(position));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectIndex = -1;
                        tvContent.setText("");
                        id = "";
                    }
                });
            } else {
                BottomSheetDialogHolder.createDialog(view.getContext(), list, new BottomSheetDialogHolder.OnItemClickListener() {
                    @Override
                    public void onClick(BaseQuickAdapter adapter, View v, int position) {
                        selectIndex = position;
                        tvContent.setText(list.get(position));
                    }
                });
            }
        };
        imvDropDown.setOnClickListener(mOnClickListener);
        layoutDropDown.setOnClickListener(mOnClickListener);
    }

    /**
     * 设置输入框是否可以用
     */
    public void setEnable(boolean isEnable) {
        // The row layout listener is detached when disabled and re-attached when enabled, so
        // tapping the row does not open the dialog while disabled.
        imvDropDown.setEnabled(isEnable);
        if (isEnable) {
            imvDropDown.setOnClickListener(mOnClickListener);
            // The constructors never put a listener on tvContent, so after setEnable(true) the
            // content text itself also opens the dialog.
            tvContent.setOnClickListener(mOnClickListener);
            layoutDropDown.setOnClickListener(mOnClickListener);
            tvContent.setHint(R.string.text_please_select);
        } else {
            imvDropDown.setOnClickListener(null);
            tvContent.setOnClickListener(null);
            layoutDropDown.setOnClickListener(null);
            tvContent.setHint("");
        }
        // The down-arrow drawable sits at the end of the content text only while enabled; passing
        // null removes it.
        tvContent.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                isEnable ? mItemView.getContext().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g) : null,
                null
        );
    }

    /**
     * Unlike setEnable, this shows a fixed hint text when disabled.
     * The row background is set to white, and enabling again does not restore the
     * previous background.
     */
    public void setEnableState(boolean isEnable) {
        imvDropDown.setEnabled(isEnable);
        if (isEnable) {
            imvDropDown.setOnClickListener(mOnClickListener);
            tvContent.setOnClickListener(mOnClickListener);
            layoutDropDown.setOnClickListener(mOnClickListener);
            tvContent.setHint(R.string.text_please_select);
        } else {
            imvDropDown.setOnClickListener(null);
            tvContent.setOnClickListener(null);
            layoutDropDown.setOnClickListener(null);
            tvContent.setHint("暂无数据");
            // The color is resolved through the application context held in LibApplication rather
            // than the row's own context.
            layoutDropDown.setBackgroundColor(ContextCompat.getColor(LibApplication.mContext, R.color.white));

        }
        tvContent.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                isEnable ? mItemView.getContext().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g) : null,
                null
        );
    }


    /**
     * Inflates with attachToRoot false and then calls addView, so the row is appended at the end
     * of the container. The title is a string resource id. The content is shown as is and is not
     * matched against list, so selectIndex stays -1 until the user picks.
     */
    public static DropdownViewHolder createView(ViewGroup container, int title, String content, List<String> list, boolean showClear) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, showClear);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Same as the resource-title version but takes a styled title, so its spans reach the label.
     */
    public static DropdownViewHolder createView(ViewGroup container, @NonNull SpannableStringBuilder title, String content, List<String> list, boolean showClear) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, showClear);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Behaves like the showClear version with showClear fixed to false: the dialog offers no clear
     * action.
     */
    public static DropdownViewHolder createView(ViewGroup container, int title, String content, List<String> list) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, false);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Routes item taps to the caller's listener through the first list constructor, so the holder
     * does not record the selection itself.
     */
    public static DropdownViewHolder createView(ViewGroup container, @StringRes int title, String content, List<String> list, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, onItemClickListener);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Returns only the inflated row with its label set; no holder is created and no click listener
     * is set here.
     */
    public static View createView(ViewGroup container, @StringRes int title) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        TextView text1 = view.findViewById(R.id.label_drop_down_tvLabel);
        text1.setText(title);
        container.addView(view);
        return view;
    }

    public static View createView(ViewGroup container, @NonNull SpannableStringBuilder title) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        TextView text1 = view.findViewById(R.id.label_drop_down_tvLabel);
        text1.setText(title);
        container.addView(view);
        return view;
    }


    /**
     * Sets only the label, so the content keeps whatever the layout defines; no clear action is
     * offered.
     */
    public static DropdownViewHolder createView(ViewGroup container, String title, List<String> list) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, false);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    public static DropdownViewHolder createView(ViewGroup viewGroup, SpannableStringBuilder title, List<String> strings) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, viewGroup, false);
        viewGroup.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, false);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    public static DropdownViewHolder createView(ViewGroup container, @StringRes int title, List<String> list) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, list, false);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }


    public static DropdownViewHolder createViewByList(ViewGroup container,
                                                      SpannableStringBuilder title,
                                                      List<BaseDataEntity.BaseDataContentEntity> entities) {
        // Builds the dialog texts from each entity's description in entity order, so dialog
        // position n matches entities.get(n) when getSelectId resolves the code. A null entity
        // list gives an empty dialog.
        List<String> strings = Lists.newArrayList();
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    /**
     * Resource-title form of the method above, with the same description list and position
     * mapping.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, int title, List<BaseDataEntity.BaseDataContentEntity> entities) {
        List<String> strings = Lists.newArrayList();
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    /**
     * Passes showClear through; with false, tapping the row does not open the dialog, as in the
     * matching constructor.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, int title, List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear) {
        List<String> strings = Lists.newArrayList();
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, showClear);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    /**
     * The listener runs after every pick or clear, once selectIndex and id already hold the new
     * state.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, int title,
                                                      List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear, View.OnClickListener listener) {
        List<String> strings = Lists.newArrayList();
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, showClear, listener);
        tvDropDown.tvLabel.setText(title);

        return tvDropDown;
    }

    public static DropdownViewHolder createViewByList(ViewGroup container, int title, String i_if, List<BaseDataEntity.BaseDataContentEntity> entities) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
                // For preselection, content becomes the description of the entity whose i_if
                // equals the given code; if several match, the last one wins, and no match leaves
                // content empty. Example: code "02" against entities coded "01" and "02" shows the
                // second description. selectIndex is not set, so getSelectId returns "02" through
                // id until the user picks.
                if (TextUtils.equals(i_if, i.i_if)) {
                    content = i.description;
                }
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, i_if);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Preselects the content the same way as above; isLine also makes the view with id lineView
     * visible.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, int title, String i_if, List<BaseDataEntity.BaseDataContentEntity> entities, boolean isLine) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
                if (TextUtils.equals(i_if, i.i_if)) {
                    content = i.description;
                }
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, i_if);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);
        if (isLine)
            view.findViewById(R.id.lineView).setVisibility(View.VISIBLE);
        return tvDropDown;
    }

    /**
     * Preselects the content like the other code-based factories but passes the caller's listener.
     * Taps therefore do not update selectIndex, and getSelectId returns the original code unless
     * the caller sets the index.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, int title, String i_if, List<BaseDataEntity.BaseDataContentEntity> entities, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
                if (TextUtils.equals(i_if, i.i_if)) {
                    content = i.description;
                }
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, i_if, onItemClickListener);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }

    /**
     * Styled-title form of the code-based preselection, with one special case checked before the
     * code comparison.
     */
    public static DropdownViewHolder createViewByList(ViewGroup container, SpannableStringBuilder title, String i_if, List<BaseDataEntity.BaseDataContentEntity> entities) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (entities != null) {
            for (BaseDataEntity.BaseDataContentEntity i :
                    entities) {
                strings.add(i.description);
                // This check runs before the i_if comparison and skips it, so for that field
                // and code the shown content is the fixed literal rather than any description.
                if (TextUtils.equals(i.field, "ZZCLIENT_TYPE") && TextUtils.equals(i_if, "01")) {
                    content = "一批";
                    continue;
                }
                if (TextUtils.equals(i_if, i.i_if))
                    content = i.description;
            }
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_label_drop_down_text_layout, container, false);
        container.addView(view);

        DropdownViewHolder tvDropDown = new DropdownViewHolder(view, strings, entities, i_if);
        tvDropDown.tvLabel.setText(title);
        tvDropDown.tvContent.setText(content);

        return tvDropDown;
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * There is no range check. getSelectId and getSelectText index entities and strings with this
     * value, so it must be -1 or a valid position.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * With entities present and an item picked, returns that entity's i_if; otherwise returns id.
     * Example: with entities coded "01" and "02", picking position 1 gives "02", and after a clear
     * the result is the empty string.
     */
    public String getSelectId() {
        if (entities.size() > 0 && selectIndex != -1) {
            BaseDataEntity.BaseDataContentEntity entity = entities.get(selectIndex);
            return entity.getI_if();
        }
        return id;
    }

    /**
     * Static form that returns the empty string for a null holder; otherwise it follows the
     * instance method's rule, using Lists.isNotEmpty for the entity check.
     */
    public static String getSelectId(DropdownViewHolder dropDown) {
        if (dropDown == null) {
            return "";
        }
        if (Lists.isNotEmpty(dropDown.entities) && dropDown.selectIndex != -1) {
            BaseDataEntity.BaseDataContentEntity entity = dropDown.entities.get(dropDown.selectIndex);
            return entity.getI_if();
        }
        return dropDown.id;
    }

    /**
     * Returns the shown content, or null when the holder was built without views or the content
     * equals the literal placeholder compared here.
     */
    public String getText() {
        if (tvContent != null) {
            if (tvContent.getText().toString().equals("请选择"))
                return null;
            else
                return tvContent.getText().toString();
        }
        return null;
    }

    /**
     * Returns the content only when the given id is tvContent's own id, and the empty string for
     * any other id.
     */
    public String getText(@IdRes int parentId) {
        if (tvContent.getId() == parentId) {
            return tvContent.getText().toString();
        }
        return "";
    }


    /**
     * Acts only when the id matches the row layout's id; other ids are ignored.
     */
    public void setVisibility(@IdRes int parentId, int v) {
        if (layoutDropDown.getId() == parentId) {
            layoutDropDown.setVisibility(v);
        }
    }

    /**
     * Uses the same id match as getText(int); a non-matching id leaves the content unchanged.
     */
    public void setText(@IdRes int parentId, @NonNull String text) {
        if (tvContent.getId() == parentId) {
            tvContent.setText(text);
        }
    }

    public void setText(@IdRes int parentId, @StringRes int text) {
        if (tvContent.getId() == parentId) {
            tvContent.setText(text);
        }
    }

    public void setGravity(int gravity) {
        tvContent.setGravity(gravity);
    }


    /**
     * w is in dp and converted to pixels. The cast requires the label to carry
     * LinearLayout.LayoutParams, that is, to sit in a LinearLayout.
     */
    public void setTitleViewWidth(int w) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
        params.width = ConvertUtils.dp2px(w);
        tvLabel.setLayoutParams(params);
    }

    /**
     * Replaces any filters already on the content view with a single length limit.
     */
    public void setFilterLength(int length) {
        tvContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public TextView getTvLabel() {
        return tvLabel;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        // Removes every asterisk from the label, so "*Name" gives "Name"; an empty label gives the
        // empty string.
        return TextUtils.isEmpty(tvLabel.getText()) ? "" : tvLabel.getText().toString().replace("*", "");
    }

    /**
     * 设置文本内容
     */
    public void setText2(String content) {
        // Sets the text directly, without the id check of setText(int, String) and without
        // touching selectIndex.
        tvContent.setText(content);
    }

    public String getSelectText() {
        //无选择内容，返回为空字符串。
        if (selectIndex != -1) {
            // Reads the strings field at the stored position. The constructors take that field
            // from the same list the dialog showed, so the position picked there maps to the same
            // text here.
            return strings.get(selectIndex);
        }
        return "";

    }
}
