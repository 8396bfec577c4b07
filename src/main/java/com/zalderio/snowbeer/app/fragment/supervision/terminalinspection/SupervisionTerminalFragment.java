/*
 * Shows a searchable, pull-to-refresh list of terminal inspection plans that is read from a local
 * store. A refresh posts the current app user to the OpenAPI endpoint. The reply's terminals,
 * visit steps and show/hide details are saved locally under the "terminal" supervision type, and
 * then the list is reloaded from the store. Search filters the same store by name or address.
 * Tapping a row, or creating an unregistered terminal from the toolbar, opens
 * TerminalCheckFragment with the entity under "KEY_TERMINAL". The header button opens the
 * supervisor plan screen with type "0", and a later SupervisorPlanCreateEvent of type "0" triggers
 * another fetch.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshSearchListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BottomSheetSingleTextDiaglogHolder;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SupervisionTerminalVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.supervision.superplan.SupervisorPlanFragment;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SupervisionTerminalFragment extends BaseRefreshSearchListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base class runs its own setup first, then initView wires this screen. No data is
        // loaded here, so the list stays empty until a refresh or a search fills it.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void fuzzyQuery(String text) {
        // Replaces every row in the adapter with the matches for the typed text. A search that
        // matches nothing shows an empty list rather than the previous rows.
        setData(getSearchEntity(text));
    }

    protected List getSearchEntity(String key) {
        List<SupervisionTerminalEntity> data = SupervisionTerminalHelper.getInstance().queryByNameOrAddr(key);
        // An empty or null helper result is replaced by a fresh empty list, so callers of this
        // method never get null.
        if (Lists.isNotEmpty(data)) {
            return data;
        }
        return Lists.newArrayList();
    }

    private void initData() {
        // Queries the store with an empty key and shows whatever it returns. It is called only
        // after a successful fetch has saved new rows.
        List<SupervisionTerminalEntity> list = SupervisionTerminalHelper.getInstance().queryByNameOrAddr("");
        mAdapter.setNewData(list);
    }

    protected void setData(List data) {
        mAdapter.setNewData(data);
    }


    private void initView() {
        setTitle(R.string.text_select_terminal);
        mEtSearch.setHint(R.string.please_input_terminal_name_address);

        // Alias captured by the listeners and lambdas below, so they can reach fragment members.
        SupervisionTerminalFragment fragment = this;

        // Item ids 0 and 1 are the values the click listener switches on. Changing an id here
        // means changing the matching case as well.
        mToolbar.getMenu()
                .add(0, 0, 0, R.string.text_not_register_terminal_steering)
                .setIcon(R.drawable.vector_unregistered_terminals)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.getMenu()
                .add(0, 1, 0, R.string.text_select_terminal)
                .setIcon(R.drawable.vector_terminal_map_blue_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Returns true for every item, including ids the switch does not handle.
        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    // The dialog position indexes this string array. Positions 0 to 3 pick the
                    // business line code in the switch below.
                    List<String> terminalTypes = Arrays.asList(fragment.getResources().getStringArray(R.array.array_terminal_type));
                    BottomSheetSingleTextDiaglogHolder.createDialog(fragment.getContext(), R.string.MyTerminalFragment_tv_new_terminal_type, terminalTypes, (adapter, view, position) -> {

                        // Builds a placeholder terminal: the number is BaseConfig.tmp, the type is
                        // SUPERVISION and the name is a fixed string resource.
                        SupervisionTerminalEntity supervisionTerminalEntity = new SupervisionTerminalEntity();
                        supervisionTerminalEntity.setZzddzdbh(BaseConfig.tmp);
                        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        supervisionTerminalEntity.setPartner_name(fragment.getString(R.string.wzczd));

                        // Clears completed-check records stored under the same temporary number
                        // before a new unregistered check is opened.
                        CompletedTerminalCheckHelper.getInstance().delete_tmp(BaseConfig.tmp);

                        // A position above 3 falls to default, which leaves the business line
                        // unset.
                        switch (position) {
                            case 0:      //KA
                                supervisionTerminalEntity.setYwx(BaseConfig.KA_NUM);
                                break;
                            case 1:   //餐饮
                                supervisionTerminalEntity.setYwx(BaseConfig.RESTAURANT_NUM);
                                break;
                            case 2:    //传统渠道
                                supervisionTerminalEntity.setYwx(BaseConfig.TRADITION_NUM);
                                break;
                            case 3:    //夜店
                                supervisionTerminalEntity.setYwx(BaseConfig.EVENING_SHOW_NUM);
                                break;
                            default:
                                break;
                        }
                        IntentBuilder
                                .Builder()
                                .putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                .startParentActivity(fragment.getActivity(), TerminalCheckFragment.class);
                    });
                    break;
                case 1:
                    fragment.startActivity(TerminalCheckOfflineMapFragment.class);
                    break;
                default:
                    break;
            }
            return true;
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Each row shows four labelled fields: terminal name, address, plan number and plan
        // description. For example, the name line reads the label, then ": ", then getZzddzdmc().
        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_distributor_select, (helper, item) -> {
            helper.setText(R.id.tv_distributor_steering_name, fragment.getString(R.string.text_terminal_name) + ": " + item.getZzddzdmc());
            helper.setText(R.id.tv_distributor_steering_address, fragment.getString(R.string.text_terminal_address) + ": " + item.getZzdddz());
            helper.setText(R.id.tv_plan_number, fragment.getString(R.string.text_plan_num) + ": " + item.getZzfld0000ts());
            helper.setText(R.id.tv_plan_content, fragment.getString(R.string.DevelopingPlanFragment_plan_description) + ": " + item.getZzfld0000ts_text());

        });

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).build());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes the adapter's data list, and the cast expects every item
            // to be a SupervisionTerminalEntity. The type is set on the list item itself, so the
            // displayed entity is changed too.
            SupervisionTerminalEntity item = (SupervisionTerminalEntity) fragment.mAdapter.getData().get(position);
            item.setType(CompletedTerminalCheckEntity.SUPERVISION);
            IntentBuilder
                    .Builder()
                    .putExtra("KEY_TERMINAL", item)
                    .startParentActivity(fragment.getBaseActivity(), TerminalCheckFragment.class);
        });

        // The header button always opens the plan screen with type "0". That is the value
        // onMessageEvent checks before refetching.
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.add_supervisor_plan, view -> {
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE", "0")
                    .startParentActivity(fragment.getActivity(), SupervisorPlanFragment.class);
        }));

        // Pull-to-refresh is the only path in this class that starts a fetch, apart from the
        // plan-created event.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            fragment.getSupervisionTerminal();

        });
    }

    /**
     * 获取终端稽查计划列表
     *
     */
    public void getSupervisionTerminal() {
        // The request body carries only the app user, wrapped as the data of a ResponseJson inside
        // the CRM request envelope.
        HashMap<String, Object> object = new HashMap<>();
        object.put("appuser", Global.getAppuser());
        OkGo
                .<ResponseJson<SupervisionTerminalVisitEntity>>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData()
                        .setData("terminalInspectorService.getTerminalsPlanList")
                        .setPara(new ResponseJson<>().setData(object))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<SupervisionTerminalVisitEntity>>(getBaseActivity()) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The fragment's view may be gone by the time the request finishes, so the
                        // spinner is only stopped while the refresh layout still exists.
                        if(SupervisionTerminalFragment.this.mSwipeRefreshLayout != null) {
                            SupervisionTerminalFragment.this.mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<SupervisionTerminalVisitEntity>> response) {
                        if (response != null && response.body() != null && response.body().data != null) {
                            SupervisionTerminalVisitEntity data = response.body().data;
                            if (data != null) {
                                // The terminal plan rows come from lt_ztab0001m9 and are saved
                                // before the visit steps and details.
                                SupervisionTerminalHelper.getInstance().save(data.lt_ztab0001m9);
                                final List<VisitIndexListEntity> lt_vistep = data.lt_vistep;
                                // Each visit step is tagged "terminal" before it is saved under
                                // the same key, which keeps these rows apart from other
                                // supervision types. The save runs even when the list is null or
                                // empty.
                                if (Lists.isNotEmpty(lt_vistep)) {
                                    for (VisitIndexListEntity visitIndexListEntity : lt_vistep) {
                                        visitIndexListEntity.setSupervisionType("terminal");
                                    }
                                }
                                VisitIndexListHelper.getInstance().save(data.lt_vistep, "terminal");

                                final List<VisitShowHiddenEntity> lt_detal = data.lt_detal;
                                // The show/hide details follow the same pattern: each entry is
                                // tagged "terminal", then the list is saved under "terminal".
                                if (Lists.isNotEmpty(lt_detal)) {
                                    for (VisitShowHiddenEntity visitShowHiddenEntity : lt_detal) {
                                        visitShowHiddenEntity.setSupervisionType("terminal");
                                    }
                                }
                                VisitShowHiddenHelper.getInstance().save(data.lt_detal, "terminal");


                            }
                            // The list is reloaded from the store only when the response body has
                            // data. If the request fails or the body is empty, the current rows
                            // stay on screen.
                            SupervisionTerminalFragment.this.initData();
                        }
                    }
                }.setType(new TypeToken<ResponseJson<SupervisionTerminalVisitEntity>>() {
                }.getType()));
    }
    @Subscribe
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        // A null event is ignored. Only type "0", the value the header button passes as
        // KEY_SUPERVISOR_TYPE, refetches the plan list; other types do nothing.
        if(event == null) return;
        if( TextUtils.equals("0",event.type) ) this.getSupervisionTerminal();

    }
}
