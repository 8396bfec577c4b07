/*
 * Shows a bottom sheet that lets the user pick one policy entry, listing name and code, from the
 * bean's et_list. A search mode hides the header and filters by a substring of either field.
 * Picking a row hands that entry to OnClickLister and closes the sheet. The constructor calls
 * initView, which builds the adapter and loads the list through initData, so et_list is set before
 * any search can run. The sheet is fixed at 60% of screen height, anchored to the top, and cannot
 * be dragged away.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class BottomZcxzDialogHolder {


    private BottomSheetDialog mDialog;

    LinearLayout ll_head, ll_search, ll_search2;
    FrameLayout fl_search;
    TextView tv_title, tv_calc;
    EditText edit_search;
    ImageView imvDelete;
    AppCompatImageView btn_search;
    RecyclerView recycle_view;
    /**
     * Set by initData and used by searchData as the source to filter.
     */
    List<EnergizeAddproductBean.EtListBean> et_list;
    /**
     * Last trimmed query; cleared by the delete icon.
     */
    String search = "";
    protected BaseQuickAdapter mAdapter;
    Context context;
    EnergizeAddproductBean bean;
    OnClickLister onClickLister;

    public BottomZcxzDialogHolder(Context context, EnergizeAddproductBean bean, OnClickLister onClickLister) {

        this.context = context;
        this.bean = bean;
        this.onClickLister = onClickLister;

        // Inflated without a parent, so its layout params are only available after setContentView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jxs_holder, null);
        initView(view);
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(view);


        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);

        // The container the dialog wraps around the content; BottomSheetBehavior.from throws if
        // this view does not carry a bottom-sheet behavior.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Passing 0 twice measures unspecified in both directions, so the peek height becomes the
        // content's natural height.
        view.measure(0, 0);

        behavior.setPeekHeight(view.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params);

        // The sheet cannot be hidden by dragging; only the close icon or picking an item dismisses
        // it.
        behavior.setHideable(false);


        mDialog.show();
    }

    private void initView(View v) {

        ImageView iv_colse = v.findViewById(R.id.iv_colse);
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ll_head = v.findViewById(R.id.ll_head);
        tv_title = v.findViewById(R.id.tv_title);
        fl_search = v.findViewById(R.id.fl_search);
        edit_search = v.findViewById(R.id.edit_search);
        imvDelete = v.findViewById(R.id.imvDelete);
        btn_search = v.findViewById(R.id.btn_search);
        tv_calc = v.findViewById(R.id.tv_calc);
        ll_search = v.findViewById(R.id.ll_search);
        ll_search2 = v.findViewById(R.id.ll_search2);
        recycle_view = v.findViewById(R.id.recycle_view);
        tv_title.setText("选择政策信息");


        // Enters search mode: the header is hidden and the list stays empty until a search is run.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_head.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                ll_search2.setVisibility(View.VISIBLE);
                mAdapter.setNewData(new ArrayList<>());
            }
        });

        // Leaves search mode and restores the full list, but the typed text and the search field
        // are kept.
        tv_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_head.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.VISIBLE);
                ll_search2.setVisibility(View.GONE);
                initData();
            }
        });


        //搜索栏
        edit_search.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every editor action, so the keyboard never gets a default
                // handling from this field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query still calls searchData, and contains("") matches every entry,
                    // so the full list comes back.
                    search = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    searchData(search);
                }
                return true;
            }
        });
        //搜索
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = edit_search.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                searchData(search);
            }
        });


        //删除
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the query and shows the full list again.
                search = "";
                imvDelete.setVisibility(View.GONE);
                edit_search.setText("");
                initData();
            }
        });


        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(context.getApplicationContext()));
        mAdapter = new CommonAdapter(R.layout.dialog_jxs_item, (helper, item) -> {
            EnergizeAddproductBean.EtListBean itemBean = (EnergizeAddproductBean.EtListBean) item;
            //政策名称
            helper.setText(R.id.tv_num, itemBean.getZzzcname());
            //编码
            helper.setText(R.id.tv_name, itemBean.getZzzcid());

            // The listener is rebound on each bind so it captures the item shown; the callback
            // runs before the dismiss.
            helper.itemView.setOnClickListener(view -> {
                onClickLister.OnClick(itemBean);
                mDialog.dismiss();
            });
        });
        recycle_view.setAdapter(mAdapter);


        initData();

    }


    //搜索数据
    private void searchData(String str) {

        List<EnergizeAddproductBean.EtListBean> new_list = new ArrayList<>();
        for (EnergizeAddproductBean.EtListBean data : et_list
        ) {
            //政策名称、和政策编码
            if (data.getZzzcname().contains(str) || data.getZzzcid().contains(str)) {
                new_list.add(data);
            }
        }

        mAdapter.setNewData(new_list);


    }

    //创建数据
    private void initData() {

        // Re-reads the bean each time, so a reset shows whatever list the bean currently returns.
        et_list = bean.getEt_list();
        mAdapter.setNewData(et_list);

    }


    public interface OnClickLister {
        void OnClick(EnergizeAddproductBean.EtListBean itemBean);
    }


}
