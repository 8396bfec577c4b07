/*
 * Builds centred selection dialogs over an Activity: a plain list, a list of duplicate terminals
 * with photos, and two searchable lists of strings or terminals. Each builder inflates a layout
 * and binds a RecyclerView through CommonAdapter. It records the new Dialog in a static slot so
 * closeDialog can dismiss it, shows the dialog and then widens its window to nine tenths of the
 * screen. The row highlight and the value reported on confirm both come from the shared
 * positionChoose field, which item clicks update. Results go to one of three listener interfaces,
 * which callers register through the setters before a dialog's buttons are tapped.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.fy.TerminalAddCheckEntity;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragmentNew;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UtilsPopWindowNew {
    /**
     * Created lazily on the first getInstance call and returned on every later call, so the
     * listener fields and positionChoose persist from one dialog to the next.
     */
    private static UtilsPopWindowNew helper;

    public static UtilsPopWindowNew getInstance() {
        if (helper == null)
            helper = new UtilsPopWindowNew();
        return helper;
    }

    /**
     * The most recently shown dialog from any builder, cleared by the dismiss listener that
     * trackDialog installs. Inside each builder, a local final dialog shadows this field.
     */
    static Dialog dialog;

    private OnSelectListener listener;

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adapter index of the highlighted row. It indexes the list the adapter holds now, which for
     * the search dialogs is the filtered list.
     */
    int positionChoose = 0;   //默认选中第一行

    private OnSelectClickListener selectClickListener;

    public void setSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    private OnSelectTerminalClickListener mOnSelectTerminalClickListener;

    public void setSelectTerminalClickListener(OnSelectTerminalClickListener selectClickListener) {
        this.mOnSelectTerminalClickListener = selectClickListener;
    }

    /**
     * Reaches only the most recently tracked dialog. Dismissing it runs trackDialog's listener,
     * which clears the field.
     */
    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Records d as the current dialog and clears the record on dismissal only if it still points
     * at d. With A shown and then B shown, dismissing A leaves the field on B.
     */
    private static void trackDialog(Dialog d) {
        dialog = d;
        d.setOnDismissListener(di -> {
            if (dialog == di) dialog = null;
        });
    }

    /**
     * Shows list as selectable rows and reports the chosen index to listener. title is a string
     * resource formatted with the list size, so 3 items give getString(title, "3").
     */
    public void showDialog(Activity mContext, @StringRes int title, List<String> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_layout, null);
        final Dialog dialog = new Dialog(mContext);
        trackDialog(dialog);
        // The reset makes a new dialog start on the first row instead of the index left by an
        // earlier dialog.
        positionChoose = 0;
        //获取控件
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        tvNum.setText(mContext.getString(title, "" + list.size()));
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);
        BaseQuickAdapter mAdapter = new CommonAdapter<String>(R.layout.item_market_layout, (helper, item) -> {
            helper.setText(R.id.tv, item);
            // Each row compares its own position with positionChoose, so exactly one row gets the
            // highlighted background.
            if (helper.getAdapterPosition() == positionChoose)
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_539fed);
            else
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_c2c2c2);
        });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            positionChoose = position;
            // notifyDataSetChanged rebinds every row, which clears the old highlight and draws the
            // new one.
            adapter.notifyDataSetChanged();
        });
        // Both buttons call listener without a null check, so setListener must be called before
        // the dialog is used.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancelClick();
        });

        // The index is reported first, and the dialog is dismissed afterwards.
        tvSure.setOnClickListener(v -> {
            listener.onConfirmClick(positionChoose);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager m = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        m.getDefaultDisplay().getMetrics(outMetrics);
        // The width is set after show() to nine tenths of the display width, so 1080 px gives 972
        // px.
        int width = outMetrics.widthPixels * 9 / 10;
        p.width = width;
        dialog.getWindow().setAttributes(p);
    }


    /**
     * pup重复终端
     */
    public void showDialogRepeatTer(Activity mContext, String title, List<TerminalAddCheckEntity.EtTerminalCheckBean> list) {
        // Rows here have no click handler. Confirm passes the current positionChoose to listener,
        // and cancel also calls listener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_layout, null);
        final Dialog dialog = new Dialog(mContext);
        trackDialog(dialog);
        //获取控件
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        // title is plain text here, not a resource id.
        tvNum.setText(title);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);
        BaseQuickAdapter mAdapter = new CommonAdapter<TerminalAddCheckEntity.EtTerminalCheckBean>(R.layout.item_market_ter_layout, (helper, item) -> {
            helper.setText(R.id.tv_name, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_name, item.getZappname()));
            helper.setText(R.id.tv_parnter, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_num, item.getPartner()));
            helper.setText(R.id.tv_adress, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_address, item.getAddress()));
            helper.setText(R.id.tv_employee, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_business_person, item.getEmployee()));
            helper.setText(R.id.tv_org, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_org, item.getOrg()));
            ImageView ivTerminalPhoto = (ImageView) helper.getView(R.id.iv_ter_img);

            // With at least one photo, the thumbnail shows the first photo's object URL and a
            // count label. Otherwise both views are hidden.
            if (item.getPhotos() != null && item.getPhotos().size() > 0) {
                ivTerminalPhoto.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_img_sum).setVisibility(View.VISIBLE);
                GlideUtils.display(mContext, TCosUtils.getObjectUrl(item.getPhotos().get(0).getPhotoid()), ivTerminalPhoto);
                helper.setText(R.id.tv_img_sum, UIUtils.getString(R.string.UtilsPopWindowNew_tv_repeat_ter_sum, item.getPhotos().size()));
            } else {
                ivTerminalPhoto.setVisibility(View.GONE);
                helper.getView(R.id.tv_img_sum).setVisibility(View.GONE);
            }

            // Tapping the thumbnail opens ShowPhotoFragmentNew at index 0 with the object URLs of
            // all of this row's photos, in order.
            ivTerminalPhoto.setOnClickListener(v -> {
                ArrayList<String> photoIds = Lists.newArrayList();
                for (TerminalAddCheckEntity.TerminalPhoto entity : item.getPhotos()) {
                    photoIds.add(TCosUtils.getObjectUrl(entity.getPhotoid()));
                }
                IntentBuilder.Builder().putExtra("index", 0).putExtra("KEY_LIST", photoIds)
                        .startParentActivity(mContext, ShowPhotoFragmentNew.class);
            });
        });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        // listener must be set before either button is tapped.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancelClick();
        });

        tvSure.setOnClickListener(v -> {
            listener.onConfirmClick(positionChoose);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager m = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        m.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        p.width = width;
        dialog.getWindow().setAttributes(p);
    }


    /**
     * pup工种，可按输入内容筛选
     */
    public void showDialogGz(Activity mContext, String title, List<String> list) {
        // Searchable string picker: typing filters the rows by substring, and confirm sends the
        // chosen string to selectClickListener.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_list_layout, null);
        final Dialog dialog = new Dialog(mContext);
        trackDialog(dialog);
        positionChoose = 0;
        //获取控件
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        tvNum.setText(title);
        // Same reference as list; it stays the unfiltered source for every search.
        List<String> adapterlist = list;
        EditText editSearch = (EditText) view.findViewById(R.id.edit_search);
        view.findViewById(R.id.btn_search);
        ImageView iv_clean = (ImageView) view.findViewById(R.id.iv_clean);


        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);
        BaseQuickAdapter mAdapter = new CommonAdapter<String>(R.layout.item_market_layout, (helper, item) -> {
            helper.setText(R.id.tv, item);
            if (helper.getAdapterPosition() == positionChoose)
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_539fed);
            else
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_c2c2c2);
        });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            positionChoose = position;
            adapter.notifyDataSetChanged();
        });


        // Clearing the text triggers afterTextChanged, which restores the full list.
        iv_clean.setOnClickListener(v -> {
            editSearch.setText("");
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field and trims it, so text made only of spaces counts as empty.
                String searchText = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                    positionChoose = 0;
                    mAdapter.setNewData(list);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    // A new local list shadows the parameter here. Matching is a case-sensitive
                    // contains, so "ab" keeps "cab" but not "AB".
                    List<String> list = new ArrayList<>();
                    for (String entity : adapterlist) {
                        if (entity.contains(searchText)) {
                            list.add(entity);
                        }
                    }
                    // Each change of the filter moves the selection back to the first match.
                    positionChoose = 0;
                    mAdapter.setNewData(list);
                }
            }
        });

        // selectClickListener must be set before the buttons are used.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            selectClickListener.onCancelClick();
        });

        tvSure.setOnClickListener(v -> {
            // Reads from the list the adapter holds now, so while a filter is active the index
            // refers to the filtered rows. When no item comes back, as with an empty result, no
            // callback is sent.
            String selected = (String) mAdapter.getItem(positionChoose);
            if (selected != null)
                selectClickListener.onConfirmClick(selected);
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager m = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        m.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        p.width = width;
        dialog.getWindow().setAttributes(p);
    }


    /**
     * pup本地终端，按名称或编号筛选
     */
    public void showSearTerminalDialog(Activity mContext, String title, List<TerminalEntity> list, String searchKeyWord) {
        // Terminal picker that opens with searchKeyWord already in the box and the list
        // pre-filtered on it. Confirm sends the chosen TerminalEntity.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_list_layout, null);
        final Dialog dialog = new Dialog(mContext);
        trackDialog(dialog);
        positionChoose = 0;
        //获取控件
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        tvNum.setText(title);
        List<TerminalEntity> adapterList = list;
        EditText editSearch = (EditText) view.findViewById(R.id.edit_search);
        // The text is set before the watcher is added, so it does not run afterTextChanged. The
        // loop below applies the initial filter instead.
        editSearch.setText(searchKeyWord);
        ImageView iv_clean = (ImageView) view.findViewById(R.id.iv_clean);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);
        BaseQuickAdapter mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_market_layout, (helper, item) -> {
            // Each row shows only getNameorg1.
            helper.setText(R.id.tv, item.getNameorg1());
            if (helper.getAdapterPosition() == positionChoose)
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_539fed);
            else
                helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_c2c2c2);
        });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        List<TerminalEntity> initList = new ArrayList<>();
        // Keeps terminals whose getNameorg1 or getPartner contains the keyword. An empty keyword
        // keeps every terminal. A null keyword, name or partner throws.
        for (TerminalEntity entity : adapterList) {
            if (entity.getNameorg1().contains(searchKeyWord) ||
                    entity.getPartner().contains(searchKeyWord)) {
                initList.add(entity);
            }
        }
        mAdapter.setNewData(initList);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            positionChoose = position;
            adapter.notifyDataSetChanged();
        });
        iv_clean.setOnClickListener(v -> editSearch.setText(""));
        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = editSearch.getText().toString().trim();
                // Empty text shows the whole unfiltered list, not the keyword-filtered list the
                // dialog opened with.
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                    positionChoose = 0;
                    mAdapter.setNewData(list);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    List<TerminalEntity> list1 = new ArrayList<>();
                    // Uses the same case-sensitive name-or-partner match as the initial filter.
                    for (TerminalEntity entity : adapterList) {
                        if (entity.getNameorg1().contains(searchText) ||
                                entity.getPartner().contains(searchText)) {
                            list1.add(entity);
                        }
                    }
                    positionChoose = 0;
                    mAdapter.setNewData(list1);
                }
            }
        });

        // mOnSelectTerminalClickListener must be set before the buttons are used.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            mOnSelectTerminalClickListener.onCancelClick();
        });

        // Dismisses first, then sends the row at positionChoose from the list shown now. The
        // callback is skipped when there is no item there.
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            TerminalEntity selected = (TerminalEntity) mAdapter.getItem(positionChoose);
            if (selected == null) return;
            mOnSelectTerminalClickListener.onConfirmClick(selected);
        });

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager m = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        m.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        p.width = width;
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Callback for showDialog and showDialogRepeatTer. onConfirmClick receives the adapter index
     * held in positionChoose.
     */
    public interface OnSelectListener {

        void onCancelClick();

        void onConfirmClick(int position);
    }

    /**
     * Callback for showDialogGz. onConfirmClick receives the chosen string and is skipped when no
     * row is available.
     */
    public interface OnSelectClickListener {
        void onCancelClick();

        void onConfirmClick(String item);
    }

    /**
     * Callback for showSearTerminalDialog. onCancelClick runs after dismissal, and onConfirmClick
     * receives the chosen terminal.
     */
    public interface OnSelectTerminalClickListener {
        void onCancelClick();

        void onConfirmClick(TerminalEntity item);
    }

}
