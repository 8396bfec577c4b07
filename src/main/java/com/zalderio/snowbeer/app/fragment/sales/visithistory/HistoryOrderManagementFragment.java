/*
 * Lists the orders recorded during a historical visit to one terminal. initData reads the visit
 * and terminal from the activity intent and loads the order list, either from downloaded visit
 * data or, for today's visits, from the locally completed visit's JSON. It then replaces stored
 * codes with display names. initView binds the list to the base class's RecyclerView, so initData
 * must finish first.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalOrgEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HistoryOrderManagementFragment extends BaseListFragment {

    private List<OrderManageEntity> orderManages = Lists.newArrayList();
    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_order_management);
        initData();
        initView();
    }

    private void initData() {
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // Without a terminal nothing is loaded, but initView still runs and shows an empty list.
        if (mTerminalEntity == null) {
            return;
        }
        // Past visits come from the downloaded DataBean for the partner and history type; today's
        // visits come from the completed visit stored under the partner and the visit's timestamp,
        // whose order list is a JSON string.
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            DataBean downloadOne = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (downloadOne != null) {
                orderManages = downloadOne.getOrderManage();
            }
        } else {
            Type type = new TypeToken<List<OrderManageEntity>>() {
            }.getType();
            CompletedVisitEntity visitHistory =
                    CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());
            orderManages = (List<OrderManageEntity>) GsonUtil.fromJson(visitHistory.getOrderManage(), type);

        }
        // A null or empty result becomes a new empty list, so the loop and the adapter below never
        // see null.
        if (Lists.isEmpty(orderManages)) {
            orderManages = Lists.newArrayList();
        }

        for (OrderManageEntity orderManage : orderManages) {
            // The sales office used for the product lookup defaults to the user's office; it is
            // replaced by the terminal org's office when the terminal has a partner guid and that
            // org is found.
            String salesOffice = Global.getUser().getSales_office();
            if (!TextUtils.isEmpty(mTerminalEntity.getPartnerguid())) {
                TerminalOrgEntity terminalOrgEntity = TerminalOrgEntityHelper.getInstance().query(mTerminalEntity.getPartnerguid());
                if (terminalOrgEntity != null) {
                    salesOffice = terminalOrgEntity.getZzoffice_id();
                }
            }
            //商品名称
            ProductEntity productEntity = ProductEntityHelper.getInstance().queryOfProductid(orderManage.getZzsku(),
                    mTerminalEntity.getZzstoretype1(), salesOffice);
            if (productEntity != null) {
                // The product name is filled only when the SKU matches for this store type and
                // office; otherwise zzcpms2 keeps its loaded value.
                orderManage.setZzcpms2(productEntity.getPrdesc());
            }
            // zzfhs is overwritten in place with the distributor name looked up from its stored
            // value.
            orderManage.setZzfhs(DistributorsHelper.getInstance().queryName(orderManage.getZzfhs()));
        }
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<OrderManageEntity>(R.layout.item_order_management, (holder, entity) -> {
            holder.setText(R.id.tv_title, entity.getZzcpms2())
                    .setText(R.id.et_num, entity.getZzddsl())
                    .setText(R.id.et_dealer, entity.getZzfhs())
                    .setText(R.id.et_date, entity.getZzshrq())
                    .setText(R.id.et_remark, entity.getZzddglbz());
            //是否直供
            if (!TextUtils.isEmpty(entity.getZzdxgys())) {
                holder.setChecked(R.id.rb1, true);
            } else {
                holder.setChecked(R.id.rb2, true);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(orderManages);

        addDefaultItemDecoration();
    }
}
