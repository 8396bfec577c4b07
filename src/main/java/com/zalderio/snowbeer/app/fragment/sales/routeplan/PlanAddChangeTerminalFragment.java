/*
 * Adds terminals to an existing visit plan. initData loads the plan's terminals from its term rows
 * and remembers their partner ids. The add button opens PlanAddTerminalFragment, and the full list
 * that comes back through onMessageEvent or onActivityResult replaces the displayed rows. Each
 * time, addList is rebuilt from the returned terminals whose partner ids were not in the loaded
 * plan. submit sends only those ids, with the plan's object id, to PlanRouteModel for offline
 * submission; any CancelVisitBean event closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.entity.VisitTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.CancelVisitBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拜访计划新增变更
 */

public class PlanAddChangeTerminalFragment extends BaseListFragment<PlanRouteModel> implements FragmentBackHelper {

    /**
     * The KEY_PARAM extra overwrites this default in onViewCreated before initData runs, so the
     * field can be null from then on.
     */
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();

    /**
     * Stays empty until initData finds a plan or terminals are added.
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    private TextView tvDelterminal;

    /**
     * Terminals from the latest returned list that were not in the plan when it loaded, kept in
     * returned order; submit reads only this set.
     */
    private LinkedHashSet<TerminalEntity> addList = new LinkedHashSet<>();
    /**
     * Partner ids of the terminals loaded from the plan. It is filled only in initData and keeps
     * those terminals out of addList.
     */
    private LinkedHashSet<String> oldterminalIds = new LinkedHashSet<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_visit_change);
        mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mModel = new PlanRouteModel(getBaseActivity());
        // initView comes first because it creates mAdapter, which initData fills.
        initView();
        initData();
        createOfflineDatadir("添加终端行项目");
    }

    private void initData() {
        // Without a plan the adapter just gets the empty starting list and no rows are queried.
        if (mVisitPlanEntity == null) {
            mAdapter.setNewData(mTerminalEntities);
            return;
        }
        // Term rows are found by the plan's guid and then mapped to terminals.
        List<VisitPlanTermsEntity> byTime = VisitPlanTermsHelper.getInstance().queryRouteList(mVisitPlanEntity.getGuid());

        mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(byTime);
        if (mTerminalEntities != null && mTerminalEntities.size() > 0) {
            for (TerminalEntity terminalEntity : mTerminalEntities) {
                flagMap.put(terminalEntity.getPartner(), false);
                oldterminalIds.add(terminalEntity.getPartner());

            }
            mAdapter.setNewData(mTerminalEntities);
        }

        // Repeats the set so that an empty query result also reaches the adapter.
        mAdapter.setNewData(mTerminalEntities);
    }


    private void initView() {
        mToolbar.getMenu().add(Menu.NONE, 0, 1, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row shows the name, planned visit count, address, a store-type icon and a label;
        // the order-number view is hidden on this screen.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item
                , (helper, item) -> {
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_title, item.getNameorg1());
            // An empty count shows nothing, and a count of "3" shows 计划拜访次数 3.
            helper.setText(R.id.tv_num2, TextUtils.isEmpty(item.getPlanCount()) ? "" : "计划拜访次数 " + item.getPlanCount());
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());

            // A null store type counts as unmatched, and an unmatched one clears the image. The
            // label switch below still throws on null and leaves an unmatched label as it was.
            switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {
                case "ZSNM01":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                    break;
                default:
                    helper.setImageDrawable(R.id.imvType, null);
                    break;
            }
            // Codes 01 to 05 each set a text and a background. Note that 05 uses state_type1_bg,
            // while 01 to 04 use state_type2_bg to state_type5_bg.
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
                case "01":
                    helper.setText(R.id.tv_type_choose, "专销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
            }

            // The modify button is hidden, so its listener only matters if the view is made
            // visible. That listener opens PlanSetFragment with the plan and this terminal.
            helper.setVisible(R.id.tv_set, false);
            helper.setText(R.id.tv_set, "修改");
            helper.getView(R.id.tv_set).setOnClickListener(v -> {
                startActivity(PlanSetFragment.class, mVisitPlanEntity, item);

            });
        });
        mRecyclerView.setAdapter(mAdapter);

        // The header is added after the adapter is attached and holds the cancel-visit and add
        // buttons.
        mAdapter.addHeaderView(ModifyTerminalView());
    }

    @Override
    protected void submit() {
        List<String> terminalIds = Lists.newArrayList();
        // Only terminals new to the plan are submitted. With A and B loaded and A, B, C returned,
        // terminalIds is [C]; terminals dropped from the list are not sent.
        for (TerminalEntity terminalEntity : addList) {
            terminalIds.add(terminalEntity.getPartner());
        }
        VisitTerminalEntity visitTerminalEntity = new VisitTerminalEntity();
        visitTerminalEntity.setAppuser(Global.getAppuser());
        if (mVisitPlanEntity != null) {
            // The object id is set only when a plan was passed; without one it stays unset.
            visitTerminalEntity.setObjectId(mVisitPlanEntity.getObjectid());
        }
        // When there is nothing new, the screen closes without calling the model.
        if (Lists.isEmpty(terminalIds)) {
            finish();
            return;
        } else
            visitTerminalEntity.setTerminalIds(terminalIds);
        mModel.submitVisitTerminalToOffline(visitTerminalEntity, mVisitPlanEntity);
    }

    /**
     * Any non-null CancelVisitBean closes this screen, whatever it carries.
     */
    @Subscribe
    public void onMessageEvent(CancelVisitBean cancelVisitBean) {
        if (cancelVisitBean != null) {
            finish();
        }
    }

    /**
     * Builds the header: the delete view is relabelled as cancel visit and opens
     * CaleVisitTerminalFragment with the plan. Nothing here hides that button.
     */
    private View ModifyTerminalView() {
        View v = getActivity().getLayoutInflater().inflate(R.layout.modify_terminal_title,
                (ViewGroup) mRecyclerView.getParent(), false);
        tvDelterminal = v.findViewById(R.id.tv_delterminal);
        tvDelterminal.setText(getString(R.string.text_cancel_visit));
        LinearLayout llAddterminal = v.findViewById(R.id.ll_addterminal);
        tvDelterminal.setOnClickListener(v1 -> {
            startActivityForResult(CaleVisitTerminalFragment.class, mVisitPlanEntity);

        });
        llAddterminal.setOnClickListener(v12 -> {
            // The add screen opens only when TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) {
                startActivity(getString(R.string.text_plan_add_visit));
            }
        });

        return v;
    }

    /**
     * Posts the displayed partner ids as a sticky event so that PlanAddTerminalFragment can
     * receive them after it registers. It then starts that screen with the plan as its parameter.
     */
    private void startActivity(String title) {
        List<TerminalEntity> entities = mAdapter.getData();
        ArrayList<String> terminalIds = Lists.newArrayList();
        for (TerminalEntity terminalEntity : entities) {
            terminalIds.add(terminalEntity.getPartner());
        }
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD, terminalIds));
        startActivityForResult(PlanAddTerminalFragment.class, 0, null, title, true, mVisitPlanEntity);
    }

    /**
     * addList is cleared and rebuilt for every returned list, so only the latest result counts.
     * For example, with A loaded, returning A, C and later A, D leaves addList as {D}.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
                Bundle extra = (Bundle) event.objectEvent;
                List<TerminalEntity> parcelableArrayList = extra.getParcelableArrayList("planaddterminal");
                if (addList.size() > 0) {
                    addList.clear();
                }

                for (TerminalEntity terminalEntity : parcelableArrayList) {
                    if (!oldterminalIds.contains(terminalEntity.getPartner()))
                        addList.add(terminalEntity);
                }
                // mTerminalEntities is cleared and refilled in place rather than replaced, then
                // handed to the adapter again.
                if (mTerminalEntities.size() > 0) {
                    mTerminalEntities.clear();
                }
                mTerminalEntities.addAll(parcelableArrayList);
                mAdapter.setNewData(mTerminalEntities);
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only resultCode 0 with non-null data, then does the same rebuild as the
        // ON_TYPE_TERMINAL_ADD event.
        if (resultCode == 0 && data != null) {
            Bundle extra = data.getBundleExtra("planaddterminal");
            ArrayList<TerminalEntity> parcelableArrayList = extra.getParcelableArrayList("planaddterminal");

            if (addList.size() > 0) {
                addList.clear();
            }

            for (TerminalEntity terminalEntity : parcelableArrayList) {
                if (!oldterminalIds.contains(terminalEntity.getPartner()))
                    addList.add(terminalEntity);
            }
            if (mTerminalEntities.size() > 0) {
                mTerminalEntities.clear();
            }
            mTerminalEntities.addAll(parcelableArrayList);
            mAdapter.setNewData(mTerminalEntities);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back always goes through createDialogSaveMsg and returns true.
        createDialogSaveMsg();
        return true;
    }
}
