/*
 * Builds and drives a labelled pick-from-list row: a title view, a value text and button that open
 * a bottom-sheet list of strings, and an edit field. The static createView and createViewByList
 * factories inflate item_spinner_text_layout, add it to the parent, build the holder through one
 * of the constructors, then set the title and any starting text. The constructors differ only in
 * what the sheet does on a tap: record the position and show the chosen string, offer a clear
 * action, call a caller's listener, or do nothing. getSelectId maps selectIndex back into the
 * entity list to return its i_if, falling back to the stored id. That mapping relies on strings
 * and entities sharing indices, which createViewByList ensures by building strings from entity
 * descriptions in list order.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * Wraps one inflated row; every constructor looks up the same four child ids and wires one click
 * listener onto both the button and the value text.
 */
public class SpinnerViewHolder extends BaseHolder {

    /**
     * Title view; the factories put the caller's title here and getTitle reads it back.
     */
    private TextView mText1;
    /**
     * Value view that shows the picked string; it is tappable and is what getText and setText2
     * work on.
     */
    private EditText mText2;
    /**
     * Button that opens the sheet; setEnable toggles its drop-down arrow, and the content-taking
     * createView factories put their text here rather than in mText2.
     */
    private Button mSpinner;

    /**
     * Edit field only reached through setVisibility and getText(viewId) when the caller passes its
     * id.
     */
    private EditText editText;


    /**
     * Labels for the sheet; getSelectText indexes this field with selectIndex, so both must refer
     * to the same list order.
     */
    private List<String> strings = Lists.newArrayList();

    /**
     * Position picked in the sheet, or -1 for none; getSelectId and getSelectText both treat -1 as
     * no selection.
     */
    private int selectIndex = -1;
    /**
     * Entities that run parallel to strings, so entities.get(selectIndex) is the item whose label
     * was picked; it is empty when the holder is built from plain strings.
     */
    private List<BaseDataEntity.BaseDataContentEntity> entities = Lists.newArrayList();

    /**
     * Kept in a field so setEnable can reattach the same listener after it has been cleared.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Fallback id that getSelectId returns while nothing is picked; the clear actions set it to
     * "".
     */
    private String id;


    /**
     * Hands every sheet tap to the caller's listener, so selectIndex is not changed here; entities
     * stay empty, so getSelectId returns id, which stays null unless it is set elsewhere.
     */
    public SpinnerViewHolder(View view, List<String> strings, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        // Keeps the empty default list on null; the lambda below captures the parameter, so the
        // sheet gets the argument exactly as passed.
        if (strings != null)
            this.strings = strings;
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        // One listener shared by mSpinner and mText2, so tapping either view opens the same sheet.
        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, onItemClickListener);
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }


    /**
     * Pick-and-clear variant: a tap records the position and shows its label, and the second
     * callback clears both the selection and the id.
     */
    public SpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> entities) {
        super(view);
        // Stored without a null check, unlike entities, which fall back to a fresh empty list so
        // getSelectId's size test is always safe.
        this.strings = strings;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = Lists.newArrayList();
        }
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        mOnClickListener = v -> {
            // The position indexes both strings and entities; for example, picking position 2
            // shows strings.get(2), and getSelectId later returns entities.get(2).getI_if().
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                selectIndex = position;
                mText2.setText(strings.get(position));
            }, v1 -> {
                selectIndex = -1;
                id = "";
                mText2.setText("");
            });
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }

    /**
     * Preset-id variant with no clear action: getSelectId returns the given id until the user
     * picks an item, and then returns that item's i_if.
     */
    public SpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> entities, String id) {
        super(view);
        this.strings = strings;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = Lists.newArrayList();
        }
        this.id = id;
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        mOnClickListener = v -> {
            // A pick overwrites selectIndex but leaves id alone, so id becomes the fallback again
            // only if selectIndex is set back to -1.
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                selectIndex = position;
                mText2.setText(strings.get(position));
            });
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }

    /**
     * Preset id with the caller's item listener: taps are not recorded in selectIndex, so
     * getSelectId keeps returning id unless the caller updates selectIndex through setSelectIndex.
     */
    public SpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> entities,
                             String id, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        super(view);
        this.strings = strings;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = Lists.newArrayList();
        }
        this.id = id;
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);

        mOnClickListener = v -> {
            BottomSheetDialogHolder.createDialog(view.getContext(), strings, onItemClickListener);
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }


    /**
     * When showClear is false the click listener does nothing at all and no sheet opens; when it
     * is true the sheet offers both picking and clearing.
     */
    public SpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear) {
        super(view);
        this.strings = strings;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = Lists.newArrayList();
        }
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        mOnClickListener = v -> {
            // showClear is fixed at construction, so the holder behaves the same on every tap.
            if (showClear) {
                BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                    selectIndex = position;
                    mText2.setText(strings.get(position));
                }, v1 -> {
                    selectIndex = -1;
                    id = "";
                    mText2.setText("");
                });
            }
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }


    /**
     * Same as the showClear variant, but the caller's listener also runs after a pick or a clear.
     */
    public SpinnerViewHolder(View view, List<String> strings, List<BaseDataEntity.BaseDataContentEntity> entities, boolean showClear, View.OnClickListener listener) {
        super(view);
        this.strings = strings;
        if (entities != null) {
            this.entities = entities;
        } else {
            this.entities = Lists.newArrayList();
        }
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        mOnClickListener = v -> {
            if (showClear) {
                BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                    selectIndex = position;
                    mText2.setText(strings.get(position));
                    if (showClear) {
                        // The listener receives v, the view tapped to open the sheet, not the
                        // sheet row, so the caller can tell which spinner changed.
                        listener.onClick(v);
                    }
                }, v1 -> {
                    selectIndex = -1;
                    id = "";
                    mText2.setText("");
                    // Runs after the reset, so the listener already sees selectIndex -1 and an
                    // empty value.
                    listener.onClick(v);
                });
            }
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }


    /**
     * Strings-only variant: showClear chooses between a sheet with a clear action and a plain pick
     * sheet; both record the position and show the label.
     */
    public SpinnerViewHolder(View view, List<String> strings, boolean showClear) {
        super(view);
        if (strings != null)
            this.strings = strings;
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mSpinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.edit);
        mOnClickListener = v -> {
            if (showClear) {
                BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                    selectIndex = position;
                    mText2.setText(strings.get(position));
                }, v1 -> {
                    selectIndex = -1;
                    mText2.setText("");
                    id = "";
                });
            } else {
                BottomSheetDialogHolder.createDialog(view.getContext(), strings, (adapter, itemView, position) -> {
                    selectIndex = position;
                    mText2.setText(strings.get(position));
                });
            }
        };
        mSpinner.setOnClickListener(mOnClickListener);
        mText2.setOnClickListener(mOnClickListener);
    }


    /**
     * Disabling removes the listeners from both views rather than relying on setEnabled, because
     * mText2 has its own listener that setEnabled on the button would not stop; enabling restores
     * the saved listener and the select hint.
     */
    public void setEnable(boolean enable) {
        mSpinner.setEnabled(enable);
        if (enable) {
            mSpinner.setOnClickListener(mOnClickListener);
            mText2.setOnClickListener(mOnClickListener);
            mText2.setHint(R.string.text_please_select);
        } else {
            mSpinner.setOnClickListener(null);
            mText2.setOnClickListener(null);
            mText2.setHint("");
        }
        // Only the end slot gets a drawable, so the arrow shows at the right edge when enabled and
        // disappears when disabled.
        mSpinner.setCompoundDrawablesWithIntrinsicBounds(null, null,
                enable ? mItemView.getContext().getResources().getDrawable(R.drawable.vector_arrow_drop_down) : null, null);
    }


    /**
     * Inflates with attachToRoot false and then calls addView itself, so the row is appended to
     * the end of the parent and the inflated row, not the parent, is returned as view.
     */
    public static SpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content,
                                               List<String> list, boolean showClear) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, showClear);
        spinnerTextViewHolder.mText1.setText(title);
        // The starting content goes on the button, not mText2, so getText() does not see it;
        // getText(R.id.spinner) does.
        spinnerTextViewHolder.mSpinner.setText(content);
        return spinnerTextViewHolder;
    }

    public static SpinnerViewHolder createView(ViewGroup parent,
                                               @NonNull SpannableStringBuilder title, String content,
                                               List<String> list, boolean showClear) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, showClear);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mSpinner.setText(content);
        return spinnerTextViewHolder;
    }

    /**
     * Same as the int-title factory with showClear set to false, giving a plain pick sheet.
     */
    public static SpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content,
                                               List<String> list) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, false);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mSpinner.setText(content);
        return spinnerTextViewHolder;
    }


    /**
     * Unlike the other createView factories, this one writes content into mText2, and every tap
     * goes to the caller's listener.
     */
    public static SpinnerViewHolder createView(ViewGroup parent, @StringRes int title, String content,
                                               List<String> list, BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, onItemClickListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        return spinnerTextViewHolder;
    }

    /**
     * Returns the bare row with only its title set; no holder is created, so no click listener is
     * attached.
     */
    public static View createView(ViewGroup parent, @StringRes int title) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        TextView textView = view.findViewById(R.id.text1);
        textView.setText(title);
        parent.addView(view);
        return view;
    }


    public static View createView(ViewGroup parent, @NonNull SpannableStringBuilder title) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        TextView textView = view.findViewById(R.id.text1);
        textView.setText(title);
        parent.addView(view);
        return view;
    }


    /**
     * String-title factory with no starting content and a plain pick sheet.
     */
    public static SpinnerViewHolder createView(ViewGroup parent,
                                               String title, List<String> list) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, false);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }

    public static SpinnerViewHolder createView(ViewGroup parent,
                                               SpannableStringBuilder title, List<String> list) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, false);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }

    public static SpinnerViewHolder createView(ViewGroup parent, @StringRes int title,
                                               List<String> list) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, list, false);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }

    /**
     * Builds the labels from each entity's description in list order, so sheet position n maps to
     * list element n; a null list gives an empty sheet and empty entities.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent,
                                                     SpannableStringBuilder title,
                                                     List<BaseDataEntity.BaseDataContentEntity> list) {
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }

    public static SpinnerViewHolder createViewByList(ViewGroup parent, @StringRes int title,
                                                     List<BaseDataEntity.BaseDataContentEntity> list) {
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }

    /**
     * Passes showClear through; with false, taps on this row open nothing.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent, @StringRes int title,
                                                     List<BaseDataEntity.BaseDataContentEntity> list,
                                                     boolean showClear) {
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list, showClear);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }


    /**
     * Passes the caller's listener through so it runs after each pick or clear.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent, @StringRes int title,
                                                     List<BaseDataEntity.BaseDataContentEntity> list,
                                                     boolean showClear,
                                                     View.OnClickListener listener) {
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list, showClear, listener);
        spinnerTextViewHolder.mText1.setText(title);
        return spinnerTextViewHolder;
    }


    /**
     * Preselects by i_if: the shown content is the description of the last entity whose i_if
     * matches, and it is "" if none matches. Example: entities (i_if "1", "A"), (i_if "2", "B")
     * with i_if "2" give strings ["A","B"] and content "B", while selectIndex stays -1.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent, @StringRes int title,
                                                     String i_if,
                                                     List<BaseDataEntity.BaseDataContentEntity> list) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
                // TextUtils.equals treats two nulls as equal, so a null i_if matches entities
                // whose i_if is null.
                if (TextUtils.equals(i_if, entity.i_if)) {
                    content = entity.description;
                }
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        // The given i_if becomes id, so getSelectId returns it before any pick even though
        // selectIndex is still -1.
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list, i_if);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        return spinnerTextViewHolder;
    }

    /**
     * Same preselection, but taps go to the caller's listener, so selectIndex is not updated by
     * the sheet.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent, @StringRes int title,
                                                     String i_if,
                                                     List<BaseDataEntity.BaseDataContentEntity> list,
                                                     BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
                if (TextUtils.equals(i_if, entity.i_if)) {
                    content = entity.description;
                }
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list, i_if, onItemClickListener);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        return spinnerTextViewHolder;
    }


    /**
     * Spannable-title form of the i_if preselecting factory.
     */
    public static SpinnerViewHolder createViewByList(ViewGroup parent,
                                                     SpannableStringBuilder title, String i_if,
                                                     List<BaseDataEntity.BaseDataContentEntity> list) {
        List<String> strings = Lists.newArrayList();
        String content = "";
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
                if (TextUtils.equals(i_if, entity.i_if)) {
                    content = entity.description;
                }
            }
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_spinner_text_layout, parent, false);
        parent.addView(view);
        SpinnerViewHolder spinnerTextViewHolder = new SpinnerViewHolder(view, strings, list, i_if);
        spinnerTextViewHolder.mText1.setText(title);
        spinnerTextViewHolder.mText2.setText(content);
        return spinnerTextViewHolder;
    }


    /**
     * Returns -1 when nothing has been picked or after a clear.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Lets callers set a selection without using the sheet; a value outside 0..size-1 other than
     * -1 makes getSelectId and getSelectText throw.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Returns id when there are no entities or no selection; otherwise returns the i_if of the
     * entity at selectIndex. Example: three entities with selectIndex 1 give
     * entities.get(1).getI_if().
     */
    public String getSelectId() {
        if (entities.size() <= 0 || selectIndex == -1)
            return id;
        BaseDataEntity.BaseDataContentEntity entity = entities.get(selectIndex);
        return entity.getI_if();
    }

    /**
     * Static form of getSelectId that reads the given holder's fields directly, with the same
     * fallback rule.
     */
    public static String getSelectId(SpinnerViewHolder spinner) {
        if (spinner.entities.size() <= 0 || spinner.selectIndex == -1)
            return spinner.id;
        BaseDataEntity.BaseDataContentEntity entity = spinner.entities.get(spinner.selectIndex);
        return entity.getI_if();
    }

    /**
     * Returns null when mText2 is missing or still shows the fixed placeholder string; otherwise
     * it returns the shown text, which can be "".
     */
    public String getText() {
        return mText2 != null ? mText2.getText().toString().equals("请选择") ?
                null : mText2.getText().toString() : null;
    }

    /**
     * Only the edit field can be targeted; any other id is ignored.
     */
    public void setVisibility(@IdRes int viewId, int visibility) {
        if (editText.getId() == viewId) {
            editText.setVisibility(visibility);
        }
    }

    /**
     * Only the button can be targeted; any other id is ignored.
     */
    public void setText(@IdRes int viewId, @NonNull String text) {
        if (mSpinner.getId() == viewId) {
            mSpinner.setText(text);
        }
    }

    public void setText(@IdRes int viewId, @StringRes int resId) {
        if (mSpinner.getId() == viewId) {
            mSpinner.setText(resId);
        }
    }


    /**
     * Checks the edit field first and then the button, returning "" for any other id.
     */
    public String getText(@IdRes int viewId) {
        if (editText.getId() == viewId)
            return editText.getText().toString();
        if (mSpinner.getId() == viewId) {
            return mSpinner.getText().toString();
        }
        return "";
    }


    public void setGravity(int gravity) {
        this.mText2.setGravity(gravity);
    }

    /**
     * The width is taken in dp and converted to pixels; the cast requires the title's parent in
     * the layout to be a LinearLayout.
     */
    public void setTitleViewWidth(int width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mText1.getLayoutParams();
        params.width = ConvertUtils.dp2px(width);
        mText1.setLayoutParams(params);
    }


    /**
     * Replaces all existing filters on mText2 with a single length limit.
     */
    public void setFilterLength(int maxLength) {
        mText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public TextView getmText1() {
        return mText1;
    }

    public TextView getmText2() {
        return mText2;
    }


    /**
     * Returns "" rather than null when the title is empty.
     */
    public String getTitle() {
        return TextUtils.isEmpty(mText1.getText()) ? "" : mText1.getText().toString();
    }

    public void setText2(String str) {
        this.mText2.setText(str);
    }

    /**
     * Reads the label from the strings field at selectIndex, so it shows what was picked, not what
     * mText2 currently displays.
     */
    public String getSelectText() {
        if (selectIndex != -1)
            return strings.get(selectIndex);
        return "";
    }
}
