/*
 * Shows the terminals that belong to one visit plan, which is read from the hosting activity's
 * intent. The terminals are loaded from the local database helpers, sorted, and shown in a
 * searchable list under a header with the plan's date range and its actual and planned visit
 * counts. Tapping a terminal opens the visit screen. A long press offers cancelling the visit or a
 * change or close application. The shared fields mVisitPlanEntity and mTerminalEntities are read
 * by search, rendering and the RefreshVisitCountEvent handler, which reloads both the list and the
 * header.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.event.RefreshVisitCountEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlanTerminalListFragment extends BaseSearchListFragment {

    private View mHeaderView;
    private View                mDialogView;
    private ViewGroup           mViewGroup;
    private VisitPlanEntity     mVisitPlanEntity;
    /**
     * Starts as an empty list so that a search before any plan data loads filters nothing.
     * initData and the event handler replace it with a new list rather than adding to it.
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_plan_visit);
        // Must run before initView, because initData and setHeaderText both read the plan. If the
        // extra is absent, the list stays empty and the header text is never set.
        mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        initView();
    }

    @Override
    protected void fuzzyQuery(String text) {
        setData(getSearchEntity(text));
    }

    /**
     * Non-empty text with a loaded list returns a new list of terminals whose name or detailed
     * address contains the text; searching "Main" keeps a terminal whose address holds "Main".
     * Empty text reloads from the database and returns the full list. Non-empty text with an empty
     * list returns that empty list unchanged.
     */
    protected List getSearchEntity(String searchText) {
        if (!TextUtils.isEmpty(searchText)){
            if( Lists.isNotEmpty(mTerminalEntities) ){
                List<TerminalEntity> list = Lists.newArrayList();
                for (TerminalEntity t : mTerminalEntities) {
                    if (StringUtils.isContains(t.getNameorg1(), searchText)
                            || StringUtils.isContains(t.getZzadddetail(), searchText)
                            ){
                        list.add(t);
                    }

                }
                return list;
            }
        }else {
            // Reloading here means that clearing the search shows the current database state, not
            // a stale copy.
            initData();
        }
        return mTerminalEntities;
    }

    protected void setData(List datas) {
        mAdapter.setNewData(datas);
    }

    private void initView() {
        mEtSearch.setHint(R.string.please_input_terminal_name_address);
        // The item id 0 given here is the id the click listener below checks for to open the help
        // overlay.
        mToolbar.getMenu().add(0,0,0,"").setIcon(getResources().getDrawable(R.drawable.vector_help)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mToolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == 0){
                showHelpDialog();
            }

            return true;
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_terminal_layout, (helper, item) -> {
            String zzstoretype1 = "";
            // Maps the store type code to its text through the "ZZSTORE_TYPE1" base data. If no
            // entry is found, the prefix stays empty and the title reads "—" followed by the name.
            BaseDataEntity.BaseDataContentEntity data = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", item.getZzstoretype1());
            if (data != null) {
                zzstoretype1 = data.getDescription();
            }

            // Shows how many persons are linked to the terminal's partner, with "0" when the query
            // returns nothing.
            List list = PersonsEntityHelper.getInstance().query(item.getPartner(),"");
            if (Lists.isNotEmpty(list)){
                helper.setText(R.id.tv_sales_promoter,""+list.size());
            }else{
                helper.setText(R.id.tv_sales_promoter,"0");
            }

            helper.setText(R.id.tv, zzstoretype1 + "—" + item.getNameorg1());
            helper.setText(R.id.tv_terminal_address, item.getStrsuppl1());
            // Per-terminal actual visits, with the planned visits in the next line.
            helper.setText(R.id.tv_num1, ""+item.getActualCount());
            helper.setText(R.id.tv_num2, ""+item.getPlanCount());
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            PopupMenu popup = new PopupMenu(getContext(), view.findViewById(R.id.tv_terminal_address));
            popup.inflate(R.menu.item);
            popup.setGravity(Gravity.CENTER);

            popup.setOnMenuItemClickListener(item -> {
                TerminalEntity entity = (TerminalEntity) adapter.getData().get(position);
                if (item.getItemId() == R.id.item) {
                    //至门店取消拜访
                    if (CompletedVisitHelper.getInstance().queryVisit(entity.getPartner()) == null){
                        startActivity(CancelVisitFragment.class,mVisitPlanEntity,entity);
                    }else{
                        ToastUtils.showShort(R.string.text_cannot_cancel_visit);
                    }


                }else if(item.getItemId() == R.id.item1){

                    //变更/关闭申请
                    Bundle bundle = new Bundle();
                    // The "TYPE" value tells the terminal type screen to open in change or close
                    // application mode for the terminal in "KEY_TERMINAL".
                    bundle.putString("TYPE", "TYPE_CHANGE_CLOSE_APPLY");
                    bundle.putParcelable("KEY_TERMINAL", entity);
                    startActivity(AllTerminalTypeFragment.class, bundle);

                }
                return true;
            });

            popup.show();
            return true;
        });
        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes both the terminal and the whole plan so that the visit screen knows which
            // plan the visit counts toward.
            TerminalEntity entity = (TerminalEntity) mAdapter.getData().get(position);

            IntentBuilder.Builder()
                    .putExtra("KEY_TERMINAL", entity)
                    .putExtra("KEY_VISIT_PLAN", mVisitPlanEntity)
                    .startParentActivity(getActivity(), VisitItemFragment.class);

        });
        // The adapter must already exist here, because setData pushes the freshly loaded list into
        // it.
        initData();
        setData(mTerminalEntities);
        // The header is built last. setHeaderText looks up views inside mHeaderView, so the header
        // has to be inflated before any header text is set.
        addHeadView();
    }

    private void addHeadView() {
        mHeaderView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_two_line_text, mRecyclerView, false);
        mHeaderView.setBackgroundResource(R.color.color_E3F3FE);
        mAdapter.setHeaderView(mHeaderView, 0);
        setHeaderText();
    }

    /**
     * Does nothing when there is no plan, so mTerminalEntities keeps whatever list it held before.
     */
    private void initData() {
        if (mVisitPlanEntity != null){
            List<VisitPlanTermsEntity> list = VisitPlanTermsHelper.getInstance()
                    .queryVisitPlanTermsList(mVisitPlanEntity.getGuid());
            // Turns the plan's term rows into terminal entities. The sort on the next line returns
            // a list that replaces this one.
            mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(list);
            //排序
            mTerminalEntities = ListCustomSortUtils.sortTerminalEntity(mTerminalEntities);
        }

    }

    private void showHelpDialog() {
        // Adds the overlay on top of the activity's content root instead of showing a real dialog.
        // A tap anywhere on the overlay removes it again.
        mViewGroup = (ViewGroup) getBaseActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mDialogView = View.inflate(getContext(), R.layout.dialog_help, null);
        mDialogView.setBackgroundResource(R.color.dialogplus_black_overlay);
        mDialogView.setOnClickListener((view) -> {
            mViewGroup.removeView(mDialogView);
        });

        mViewGroup.addView(mDialogView);
    }
    @Subscribe
    public void onMessageEvent(RefreshVisitCountEvent event) {
        // Actual visits are the plan-term count plus completed visits for the plan's object id;
        // for example, 3 + 2 gives 5. The list is then reloaded and re-sorted, and setHeaderText
        // recalculates the counts itself.
        if (event != null){
            //更新实际拜访数量并刷新列表
                if (mVisitPlanEntity != null){
                    int num1 = VisitPlanTermsHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getGuid());
                    int num2 = CompletedVisitHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getObjectid());

                    int actualCount = num1 + num2;
                    mVisitPlanEntity.setActualCount(actualCount);
                    List<VisitPlanTermsEntity> list = VisitPlanTermsHelper.getInstance()
                            .queryVisitPlanTermsList(mVisitPlanEntity.getGuid());
                    mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(list);
                    mTerminalEntities = ListCustomSortUtils.sortTerminalEntity(mTerminalEntities);
                    mAdapter.setNewData(mTerminalEntities);
                    setHeaderText();
                }

        }
    }




    /**
     * 更新表头的日期和拜访数量
     */
    private void setHeaderText(){
        // Recalculates the counts the same way the event handler does and also reloads the planned
        // count. text1 shows the range as "yyyy/MM/dd — yyyy/MM/dd". text2 joins actual, plan and
        // description, so 5 actual, 8 planned and the description "Week" show as "5/8-Week".
        if (mVisitPlanEntity != null){
            //更新实际拜访和计划拜访数量
            int num1 = VisitPlanTermsHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getGuid());
            int num2 = CompletedVisitHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getObjectid());
            int actualCount = num1 + num2;
            mVisitPlanEntity.setActualCount(actualCount);

            int num3 = VisitPlanTermsHelper.getInstance().getPlanVisitCount(mVisitPlanEntity.getGuid());
            mVisitPlanEntity.setPlanCount(num3);

            TextView tv1 = mHeaderView.findViewById(R.id.text1);

            tv1.setText(StringUtils.getTime(mVisitPlanEntity.getDatefrom(),"yyyy/MM/dd") + " — " + StringUtils.getTime(mVisitPlanEntity.getDateto(),"yyyy/MM/dd"));

            TextView tv2 = mHeaderView.findViewById(R.id.text2);
            tv2.setText(mVisitPlanEntity.getActualCount() + "/" + mVisitPlanEntity.getPlanCount() + "-" + mVisitPlanEntity.getDescription());
        }
    }


}
