/*
 * Shows a bottom-sheet list of text rows and reports which row the user picked together with an id
 * kept at the same index in a parallel list. Each static factory maps one entity type into a list
 * of display strings and a list of ids, then calls one of two private constructors. Each
 * constructor builds the sheet and shows it at once. The second constructor also adds a search box
 * that narrows the rows. It keeps mTargetIds aligned with the rows on screen, so a click at
 * position N always returns the id of the row the user sees at N.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeActiviryChooseBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalStreetBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Creating an instance is enough to open the dialog; callers only keep the returned holder if they
 * later need setData.
 */
public class BottomDropDownDialogHolder {
    private BottomSheetDialog mDialog;
    private CommonAdapter mAdapter;
    private List<String> mTitles;
    private List<String> mIds;
    /**
     * Ids lined up with the rows currently on screen, used only by the searchable constructor; it
     * starts as the same list object as mIds and is swapped for a filtered list after a successful
     * search.
     */
    private List<String> mTargetIds;
    /**
     * Last query taken from the search box; the empty string means no filter.
     */
    String searchString = "";

    /**
     * Builds and shows a list without search; the clear button appears only when onClickListener
     * is non-null.
     */
    private BottomDropDownDialogHolder(Context context, final List<String> titles, final List<String> ids,
                                       final OnItemClickListener listener, int gravity, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        mIds = ids;
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        TextView tvClose = view.findViewById(R.id.dialog_close);
        TextView tvClear = view.findViewById(R.id.dialog_clear);

        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.LTGRAY)
                .size(1)
                .showLastDivider()
                .build());

        mTitles = titles;
        mAdapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> {
            TextView textView1 = helper.getView(R.id.text1);
            textView1.setGravity(gravity);
            // setPadding takes pixels, so the 32 left inset varies in size across screen
            // densities.
            textView1.setPadding(32, 0, 0, 0);
            helper.setText(R.id.text1, item);
        });
        // With a null listener a row click does nothing and the dialog stays open.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (listener != null) {
                mDialog.dismiss();
                // The position indexes mIds directly, which holds only while the rows are the
                // titles in their original order, as this constructor never filters them.
                listener.onItemClick(adapter, view1, position, mIds.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // A null or empty titles list leaves the sheet with no rows but it still opens.
        if (mTitles != null && mTitles.size() > 0) {
            mAdapter.addData(mTitles);
        }
        mDialog.setContentView(view);
        tvClose.setOnClickListener(view1 -> {
            if (mDialog != null)
                mDialog.cancel();
        });
        if (onClickListener != null) {
            tvClear.setVisibility(View.VISIBLE);
            // The dialog is cancelled before the caller's handler runs, so that handler sees the
            // sheet already closing.
            tvClear.setOnClickListener(view1 -> {
                if (mDialog != null)
                    mDialog.cancel();
                onClickListener.onClick(view1);
            });
        } else {
            tvClear.setVisibility(View.GONE);
        }
        mDialog.show();
    }

    /**
     * Same list dialog plus a search bar; clearTxtRes replaces the clear button's label when it is
     * non-zero.
     */
    private BottomDropDownDialogHolder(Context context, final List<String> titles, final List<String> ids,
                                       final OnItemClickListener listener, int gravity, View.OnClickListener onClickListener, int clearTxtRes) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        mIds = ids;
        // Both fields point to one list, so the unfiltered state needs no copy.
        mTargetIds = mIds;
        RecyclerView mRecyclerView = view.findViewById(R.id.dialog_recycle);
        TextView tvClose = view.findViewById(R.id.dialog_close);
        TextView tvClear = view.findViewById(R.id.dialog_clear);

        FrameLayout fl_search = view.findViewById(R.id.fl_search);
        EditText editText = view.findViewById(R.id.edit_search);
        ImageView imvDelete = view.findViewById(R.id.imvDelete);
        AppCompatImageView btn_search = view.findViewById(R.id.btn_search);
        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.LTGRAY)
                .size(1)
                .showLastDivider()
                .build());

        mTitles = titles;
        mAdapter = new CommonAdapter<String>(R.layout.item_text, (helper, item) -> {
            TextView textView1 = helper.getView(R.id.text1);
            textView1.setGravity(gravity);
            textView1.setPadding(32, 0, 0, 0);
            helper.setText(R.id.text1, item);
        });
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (listener != null) {
                mDialog.dismiss();
                // mTargetIds rather than mIds is used here because after a search position 0 may
                // be a row that was at index 5 of the full list.
                listener.onItemClick(adapter, view1, position, mTargetIds.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        if (mTitles != null && mTitles.size() > 0) {
            mAdapter.addData(mTitles);
        }
        mDialog.setContentView(view);
        tvClose.setOnClickListener(view1 -> {
            if (mDialog != null)
                mDialog.cancel();
        });
        if (onClickListener != null) {
            // A value of 0 keeps whatever label the layout gives the clear button.
            if (clearTxtRes != 0) {
                tvClear.setText(clearTxtRes);
            }
            tvClear.setVisibility(View.VISIBLE);
            tvClear.setOnClickListener(view1 -> {
                if (mDialog != null)
                    mDialog.cancel();
                onClickListener.onClick(view1);
            });
        } else {
            tvClear.setVisibility(View.GONE);
        }
        // Only this constructor makes the search bar visible; the first one leaves it at the
        // layout's default.
        fl_search.setVisibility(View.VISIBLE);
        // Unlike the keyboard action, this button leaves the delete icon's visibility unchanged.
        btn_search.setOnClickListener(v -> {
            searchString = editText.getText().toString().trim();
            KeyboardUtils.hideSoftInput(editText);
            // Filtering always starts from the full mTitles and mIds, never from the rows already
            // filtered.
            searchAdapter(mAdapter, searchString, mTitles, mIds);
        });

        // Restores every row and the full id list together, so clicks map back to unfiltered
        // positions.
        imvDelete.setOnClickListener(v -> {
            mAdapter.setNewData(mTitles);
            mTargetIds = mIds;
            searchString = "";
            imvDelete.setVisibility(View.GONE);
            editText.setText("");
        });
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key updates searchString and the delete icon; for any other
                // editor action searchString keeps its previous value.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchString = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchString)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                }
                KeyboardUtils.hideSoftInput(editText);
                // Runs for every editor action, not only the search key, and returning true
                // consumes the event.
                searchAdapter(mAdapter, searchString, mTitles, mIds);
                return true;
            }
        });
        mDialog.show();
    }
    /**
     * Builds matching titles and their ids in step so index i of both lists refers to the same
     * row. Example: titles Red, Green, Blue with ids 1, 2, 3 and the query "re" keep only Green
     * with id 2, because contains is case-sensitive and "Red" starts with a capital R.
     */
    private void searchAdapter(CommonAdapter mAdapter, String searchString, List<String> sourceTitles, List<String> sourceIds) {
        // An empty query returns early and leaves the rows on screen as they were.
        if(android.text.TextUtils.isEmpty(searchString)) {
            return;
        }
        List<String> stringList = new ArrayList<>();
        List<String> targetIds = Lists.newArrayList();
        for (int i = 0; i<sourceTitles.size(); i++) {
            String title = sourceTitles.get(i);
            if(title.contains(searchString)) {
                stringList.add(title);
                targetIds.add(sourceIds.get(i));
            }
        }
        // When nothing matches, the current rows and mTargetIds stay as they were instead of
        // showing an empty list.
        if (Lists.isEmpty(stringList)) {
            return;
        }
        // The ids are replaced before the rows so a click after this point reads the filtered ids.
        mTargetIds = targetIds;
        mAdapter.setNewData(stringList);
    }

    /**
     * Shows description as the row text and returns i_if as the id, with the clear button shown
     * when onClickListener is non-null.
     */
    public static BottomDropDownDialogHolder createDialog(Context context, List<BaseDataEntity.BaseDataContentEntity> dataContentEntities, OnItemClickListener listener, int gravity, View.OnClickListener onClickListener) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.description);
                listIds.add(contentEntity.i_if);
            }
        }

        // A null or empty entity list yields two empty lists and an empty dialog.
        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, onClickListener);
    }

    /**
     * Maps getZbn_type_txt to the row text and getZbn_type to the id, with no clear button.
     */
    public static BottomDropDownDialogHolder createDialogYt(Context context, List<TerminalYtEntity> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (TerminalYtEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getZbn_type_txt());
                listIds.add(contentEntity.getZbn_type());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }

    /**
     * Maps getDescription to the row text and getId to the id, with no clear button and no search.
     */
    public static BottomDropDownDialogHolder createDialogMini(Context context, List<AllDownEntity> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (AllDownEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getDescription());
                listIds.add(contentEntity.getId());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }


    /**
     * Maps getZztype to the row text and getGuid to the id.
     */
    public static BottomDropDownDialogHolder createDialogString(Context context, List<EnergizeActiviryChooseBean.EtZsntm0108Bean> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (EnergizeActiviryChooseBean.EtZsntm0108Bean contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getZztype());
                listIds.add(contentEntity.getGuid());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }

    /**
     * Same mapping as createDialogString, for the ET_ZSNTM0112 bean.
     */
    public static BottomDropDownDialogHolder createDialogString2(Context context, List<EnergizeActiviryChooseBean.ET_ZSNTM0112> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (EnergizeActiviryChooseBean.ET_ZSNTM0112 contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getZztype());
                listIds.add(contentEntity.getGuid());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }


    /**
     * Searchable version of createDialogMini with the clear button hidden and its label left
     * unchanged.
     */
    public static BottomDropDownDialogHolder createDialogSearch(Context context, List<AllDownEntity> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (AllDownEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getDescription());
                listIds.add(contentEntity.getId());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null, 0);
    }

    /**
     * Searchable list whose clear button is shown when onClickListener is non-null, labelled by
     * clearTxtRes when that is non-zero.
     */
    public static BottomDropDownDialogHolder createDialogSearch(Context context, List<AllDownEntity> dataContentEntities, OnItemClickListener listener, int gravity, View.OnClickListener onClickListener, int clearTxtRes) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (AllDownEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getDescription());
                listIds.add(contentEntity.getId());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, onClickListener, clearTxtRes);
    }

    /**
     * Maps getZSTREET_NAME to the row text and getZSTREET_NUM to the id.
     */
    public static BottomDropDownDialogHolder createDialogJdZ(Context context, List<TerminalStreetBean.ETZSNTM0078Bean> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (TerminalStreetBean.ETZSNTM0078Bean contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.getZSTREET_NAME());
                listIds.add(contentEntity.getZSTREET_NUM());
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }

    /**
     * Same mapping as the five-argument createDialog but always without the clear button.
     */
    public static BottomDropDownDialogHolder createDialog(Context context, List<BaseDataEntity.BaseDataContentEntity> dataContentEntities, OnItemClickListener listener, int gravity) {
        List<String> listDisplay = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(dataContentEntities)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : dataContentEntities) {
                listDisplay.add(contentEntity.description);
                listIds.add(contentEntity.i_if);
            }
        }

        return new BottomDropDownDialogHolder(context, listDisplay, listIds, listener, gravity, null);
    }

    /**
     * Appends rows, each with its id at the same position, to mTitles and mIds, and shows every
     * row, so later clicks, searches and the delete button see the added ones too.
     */
    public void setData(List<String> list, List<String> ids){
        if (mAdapter != null && list != null){
            mTitles.addAll(list);
            mIds.addAll(ids);
            // Resetting here drops any search filter, so ids line up with the full list shown
            // next.
            mTargetIds = mIds;
            mAdapter.setNewData(new ArrayList<>(mTitles));
        }
    }

    /**
     * The id passed is the one at the clicked row's index in the list behind the rows currently
     * shown.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, String id);
    }
}
