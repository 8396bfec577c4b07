/*
 * A dialog that lists selectable rows with finish and cancel buttons. The constructor picked sets
 * the mode. The first loads PRODCOVERPLANP base data in numeric code order, and any number of rows
 * can be checked. The second builds up to four contacts from the terminal, and at most one row can
 * be checked. Finish passes the adapter's full row list to the listener and dismisses. Cancel only
 * dismisses.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ProductPlanHolder extends Dialog {

    Context context;
    View view;
    TerminalEntity mTerminalEntity;
    BaseQuickAdapter mAdapter;
    TextView btn_finish;
    TextView btn_cancel;
    TextView tv_title;
    RecyclerView recycle_view;
    /**
     * The same list object is handed to the adapter through setNewData, so flag changes made here
     * are what the adapter draws and what finish reports.
     */
    private List<ChooseAddproductStringBean> mBrandEntities = new ArrayList<>();

    setOnClickListener listener;

    /**
     * The view must be inflated and set as the content before initView runs, because initView
     * finds its widgets in this view.
     */
    public ProductPlanHolder(@NonNull Context context, int themeResId, TerminalEntity mTerminalEntity, setOnClickListener listener) {
        super(context, themeResId);
        this.context = context;
        this.mTerminalEntity = mTerminalEntity;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.product_plan_holder, null);
        setContentView(view);
        initView();
    }


    /**
     * Differs from the constructor above only in argument order, and that order selects contact
     * mode. initViewChooseMan must run first, because recycle_view is used further down.
     */
    public ProductPlanHolder(@NonNull Context context, TerminalEntity mTerminalEntity, int themeResId, setOnClickListener listener) {
        super(context, themeResId);
        this.context = context;
        this.mTerminalEntity = mTerminalEntity;
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.product_plan_holder, null);
        setContentView(view);
        initViewChooseMan();


        // Null or empty fields are turned into "" so that the name and phone text never contains
        // "null".
        String zzper1name = TextUtils.isEmpty(mTerminalEntity.getZzper1name()) ? "" : mTerminalEntity.getZzper1name();
        String zzper1tel = TextUtils.isEmpty(mTerminalEntity.getZzper1tel()) ? "" : mTerminalEntity.getZzper1tel();
        String zzper2name = TextUtils.isEmpty(mTerminalEntity.getZzper2name()) ? "" : mTerminalEntity.getZzper2name();
        String zzper2tel = TextUtils.isEmpty(mTerminalEntity.getZzper2tel()) ? "" : mTerminalEntity.getZzper2tel();
        String zzper3name = TextUtils.isEmpty(mTerminalEntity.getZzper3name()) ? "" : mTerminalEntity.getZzper3name();
        String zzper3tel = TextUtils.isEmpty(mTerminalEntity.getZzper3tel()) ? "" : mTerminalEntity.getZzper3tel();
        String zzper4name = TextUtils.isEmpty(mTerminalEntity.getZzperson()) ? "" : mTerminalEntity.getZzperson();
        String zzper4tel = TextUtils.isEmpty(mTerminalEntity.getZztelphone()) ? "" : mTerminalEntity.getZztelphone();

        // A contact row is added only when its name is non-empty; its phone may be blank. Rows
        // follow the order person 1, 2, 3, then zzperson with zztelphone.
        LinkedHashSet<ChooseAddproductStringBean> linkedHashSet = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(zzper1name)) {
            ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
            bean.setNameTitle(zzper1name);
            bean.setNameCode(zzper1tel);
            bean.setChoose(false);
            linkedHashSet.add(bean);
        }
        if (!TextUtils.isEmpty(zzper2name)) {
            ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
            bean.setNameTitle(zzper2name);
            bean.setNameCode(zzper2tel);
            bean.setChoose(false);
            linkedHashSet.add(bean);
        }
        if (!TextUtils.isEmpty(zzper3name)) {
            ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
            bean.setNameTitle(zzper3name);
            bean.setNameCode(zzper3tel);
            bean.setChoose(false);
            linkedHashSet.add(bean);
        }
        if (!TextUtils.isEmpty(zzper4name)) {
            ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
            bean.setNameTitle(zzper4name);
            bean.setNameCode(zzper4tel);
            bean.setChoose(false);
            linkedHashSet.add(bean);
        }
        mBrandEntities.addAll(linkedHashSet);


        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(context.getApplicationContext()));
        mAdapter = new CommonAdapter(R.layout.product_plan_holder_item, (helper, item) -> {
            ChooseAddproductStringBean mItem = (ChooseAddproductStringBean) item;
            helper.setText(R.id.tv_name, mItem.getNameTitle() + "      " + mItem.getNameCode());
            helper.setVisible(R.id.iv_choose, mItem.isChoose());
            // Single select. The tapped row flips and every other row is cleared. Tapping an
            // unchecked row checks only it, and tapping the checked row leaves nothing checked.
            helper.itemView.setOnClickListener(v -> {
                for (ChooseAddproductStringBean bean : mBrandEntities) {
                    // Rows are identified by name and phone together, so two contacts with
                    // identical text toggle as one.
                    if (TextUtils.equals(bean.getNameTitle(), mItem.getNameTitle()) && TextUtils.equals(bean.getNameCode(), mItem.getNameCode())) {
                        bean.setChoose(!mItem.isChoose());
                    } else {
                        bean.setChoose(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
        });
        mAdapter.setNewData(mBrandEntities);
        recycle_view.setAdapter(mAdapter);

    }

    /**
     * 初始化PRODCOVERPLANP
     */
    private void initView() {
        btn_finish = (TextView) view.findViewById(R.id.btn_finish);
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        recycle_view = (RecyclerView) view.findViewById(R.id.recycle_view);

        // Passes every row, checked or not, so the listener has to filter rows on isChoose itself.
        btn_finish.setOnClickListener(v -> {
            listener.OnClick(mAdapter.getData());
            ProductPlanHolder.this.dismiss();
        });
        btn_cancel.setOnClickListener(v -> ProductPlanHolder.this.dismiss());


        List<BaseDataEntity.BaseDataContentEntity> baseDataContentEntities = BaseDataBeanHelper.getInstance().query("PRODCOVERPLANP");
        // Sorts by the numeric value of i_if, so "2" comes before "10". A code that is not numeric
        // throws NumberFormatException.
        Collections.sort(baseDataContentEntities, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));//进行排序
        LinkedHashSet<ChooseAddproductStringBean> linkedHashSet = new LinkedHashSet<>();
        for (int i = 0; i < baseDataContentEntities.size(); i++) {
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = baseDataContentEntities.get(i);
            ChooseAddproductStringBean bean = new ChooseAddproductStringBean();
            bean.setNameTitle(baseDataContentEntity.getDescription());
            // The i_if code is kept on each row, so the listener can read codes back from the
            // returned beans.
            bean.setNameCode(baseDataContentEntity.getI_if());
            bean.setChoose(false);
            linkedHashSet.add(bean);
        }
        mBrandEntities.addAll(linkedHashSet);


        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(context.getApplicationContext()));
        mAdapter = new CommonAdapter(R.layout.product_plan_holder_item, (helper, item) -> {
            ChooseAddproductStringBean mItem = (ChooseAddproductStringBean) item;
            helper.setText(R.id.tv_name, mItem.getNameTitle());
            helper.setVisible(R.id.iv_choose, mItem.isChoose());
            // Multi select. Only the tapped row flips, and notifyDataSetChanged redraws the list
            // to show the new check state.
            helper.itemView.setOnClickListener(v -> {
                mItem.setChoose(!mItem.isChoose());
                mAdapter.notifyDataSetChanged();

            });

        });
        mAdapter.setNewData(mBrandEntities);
        recycle_view.setAdapter(mAdapter);
    }


    /**
     * 初始化联系人选择
     */
    private void initViewChooseMan() {
        btn_finish = (TextView) view.findViewById(R.id.btn_finish);
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        // Contact mode sets its own title text and black colour; plan mode keeps whatever title
        // the layout defines.
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.black));
        recycle_view = (RecyclerView) view.findViewById(R.id.recycle_view);
        tv_title.setText("选择联系人");

        btn_finish.setOnClickListener(v -> {
            listener.OnClick(mAdapter.getData());
            ProductPlanHolder.this.dismiss();
        });
        btn_cancel.setOnClickListener(v -> ProductPlanHolder.this.dismiss());

    }

    /**
     * Receives the adapter's whole row list when finish is tapped; it is never called on cancel.
     */
    public interface setOnClickListener {
        void OnClick(List<ChooseAddproductStringBean> data);
    }
}
