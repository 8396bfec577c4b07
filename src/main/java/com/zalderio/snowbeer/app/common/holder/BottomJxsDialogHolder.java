/*
 * Opens a bottom sheet listing distributors read from DistributorsHelper and hands the tapped
 * entry back through OnClickLister. The constructor builds the views and first fills the list in
 * initView. It then sizes the sheet to 60% of the screen height, pins it to the top and shows it.
 * Every search, clear or return from search mode reruns initData with the current search text,
 * which replaces all rows. When the sheet closes by dismiss or by cancel, isShow is called.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.content.DialogInterface;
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
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers open the sheet by constructing it; there is no separate show call.
 */
public class BottomJxsDialogHolder {
    private BottomSheetDialog mDialog;
    protected BaseQuickAdapter mAdapter;
    OnClickLister onClickLister;

    TextView tv_calc;
    LinearLayout ll_head;
    LinearLayout ll_search;
    LinearLayout ll_search2;
    EditText edit_search;
    ImageView imvDelete;
    FrameLayout fl_search;
    AppCompatImageView btn_search;
    RecyclerView recycle_view;

    /**
     * Query passed to DistributorsHelper; the empty string is used for the first load and after
     * the delete icon is pressed.
     */
    String search = "";

    Context context;

    public BottomJxsDialogHolder(Context context, OnClickLister onClickLister) {

        // context must be set before initView, which reads it for the layout manager.
        this.context = context;
        this.onClickLister = onClickLister;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jxs_holder, null);

        // Views and the adapter are wired before mDialog exists. The close button's lambda reads
        // mDialog only when tapped, and the first initData touches only the adapter.
        initView(view);

        mDialog = new BottomSheetDialog(context);
        // Sizing has to come after setContentView, because only then does the view have a parent
        // sheet and layout params to change. Example: a 1920-pixel-tall screen gives a height of
        // 1152 pixels.
        mDialog.setContentView(view);
        // 获得这个view的LayoutParams
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // 屏幕高度*0.6
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        params.height = height; // 设置高度
        view.setLayoutParams(params);

        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with zero specs asks for the view's unconstrained height, which becomes the
        // collapsed peek height of the sheet.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params2);

        // Stops the user from dragging the sheet down until it hides; it still closes by cancel or
        // the close icon.
        behavior.setHideable(false);
        mDialog.show();
        // A cancel (back press or tapping outside) runs the cancel listener and then dismisses the
        // dialog, so both listeners fire and isShow runs in each.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onClickLister.isShow();
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onClickLister.isShow();
            }
        });
    }

    private void initView(View view) {
        ImageView iv_colse = view.findViewById(R.id.iv_colse);
        iv_colse.setOnClickListener(v ->
                mDialog.dismiss()
        );

        ll_head = view.findViewById(R.id.ll_head);
        fl_search = view.findViewById(R.id.fl_search);
        edit_search = view.findViewById(R.id.edit_search);
        imvDelete = view.findViewById(R.id.imvDelete);
        btn_search = view.findViewById(R.id.btn_search);
        tv_calc = view.findViewById(R.id.tv_calc);
        ll_search = view.findViewById(R.id.ll_search);
        ll_search2 = view.findViewById(R.id.ll_search2);
        recycle_view = view.findViewById(R.id.recycle_view);

        // Entering search mode empties the list so no rows show until a search runs.
        ll_search.setOnClickListener(v -> {
            ll_head.setVisibility(View.GONE); //收起头部布局
            ll_search.setVisibility(View.GONE); //收起搜索按钮
            ll_search2.setVisibility(View.VISIBLE); //展开搜索布局
            mAdapter.setNewData(new ArrayList());
        });


        // Leaving search mode reloads with the current search value, which is not reset here.
        tv_calc.setOnClickListener(v -> {
            ll_head.setVisibility(View.VISIBLE); //展开头部布局
            ll_search.setVisibility(View.VISIBLE); //展开搜索按钮
            ll_search2.setVisibility(View.GONE); //收起搜索布局
            initData();
        });


        edit_search.setInputType(InputType.TYPE_CLASS_TEXT);
        edit_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a query, but true is returned for every action, so
                // the event is always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = edit_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                return true;
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = edit_search.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
        });


        // Clears the query and reloads with the empty string.
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = "";
                imvDelete.setVisibility(View.GONE);
                edit_search.setText("");
                initData();
            }
        });


        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(context.getApplicationContext()));
        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.dialog_jxs_item, (helper, item) -> {
            helper.setText(R.id.tv_num, item.getPartner());
            helper.setText(R.id.tv_name, item.getNameorg1());
            // The click handler is set on each bind, so it always captures the item now shown in
            // that row. OnClick runs before dismiss, so the caller gets the entity before isShow
            // fires.
            helper.itemView.setOnClickListener(v -> {
                onClickLister.OnClick(item);
                mDialog.dismiss();
            });
        });
        recycle_view.setAdapter(mAdapter);
        // 默认加载经销商
        initData();
    }

    /**
     * An empty result clears the rows on screen.
     */
    private void initData() {
        //查询
        List<DistributorsEntity> datas = DistributorsHelper.getInstance().queryByNameWithPhone(search);

        // setNewData replaces every row rather than appending, so each query shows only its own
        // results.
        if (Lists.isNotEmpty(datas)) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.setNewData(new ArrayList());
        }
    }

    public interface OnClickLister {
        void isShow();

        void OnClick(DistributorsEntity entity);
    }
}
