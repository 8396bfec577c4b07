/*
 * Shows the routes a terminal has joined, taken from the "KEY_LIST" intent extra. The "TYPE" extra
 * sets what the user may do. TYPE_CHANGE_APPLY shows an add button. TYPE_ADD allows deleting a
 * route with a long press. Adding runs in two steps. First, the popup choice is stored in
 * routeEntity and RouteOrderListFragment is opened. Later, an ON_TYPE_ROUTE_XL_SX_STATE event
 * returns sequence data, which is copied onto routeEntity before that route is merged into the
 * list. The merge drops repeats by id. Pressing back posts the final list as
 * ON_TYPE_ROUTE_XL_LK_STATE and closes the page.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.RouteOrderListFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.RouteDetailsNewFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ItRouteListFragment extends BaseFragment implements FragmentBackHelper {

    @BindView(R.id.f_task_person_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_task_person_tvAddPerson)
    TextView tvAddRoute;
    BaseQuickAdapter mAdapter;
    /**
     * Set only in the popup's onConfirmClick and read in onMessageEvent, so the event must arrive
     * after a route was chosen or the handler dereferences null.
     */
    VisitRouteEntity routeEntity;

    /**
     * Replaced by the intent list in onViewCreated. remove edits it in place, while initDataRoute
     * swaps in a new deduplicated list.
     */
    ArrayList<VisitRouteEntity> routeEntities = new ArrayList<>();
    String mType = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_task_person_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("已加入的路线");
        tvAddRoute.setText("+ 加入路线");
        // Drives two switches: "TYPE_CHANGE_APPLY" shows the add button in initView, and
        // "TYPE_ADD" enables long-press delete.
        mType = getBaseActivity().getIntent().getStringExtra("TYPE");
        routeEntities = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        initView();
    }

    private void initView() {
        if (TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
            tvAddRoute.setVisibility(View.VISIBLE);
        } else {
            tvAddRoute.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        final ItRouteListFragment itRouteListFragment = ItRouteListFragment.this;
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.route_plan_item_right, (helper, item) -> {
            //路线名称
            helper.setText(R.id.text1, item.getZdes());

            // Falls back to the route name when the description is empty.
            helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getDescription()) ? item.getZdes() : item.getDescription());

            //路线编号
            helper.setText(R.id.text2, "编号  " + (!TextUtils.isEmpty(item.getId()) ? item.getId().substring(0, 2).equals("00") ? item.getId().substring(2) : item.getId() : ""));
            //路线关联终端数
            helper.setText(R.id.tv_finish_allnum, itRouteListFragment.TerminalNum(item.getId()) + "");
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(routeEntities);

        //路线跳转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(RouteDetailsNewFragment.class, (VisitRouteEntity) adapter.getItem(position));
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only TYPE_ADD asks for confirmation and then deletes by position. Returning
                // false in other modes leaves the long press unconsumed, so the normal click may
                // still follow.
                if (TextUtils.equals(mType, "TYPE_ADD")) {
                    DialogUtils.showVisitDialog(getBaseActivity(), "删除路线", "是否确定要删除该路线", "取消", "确定", view1 -> {
                        // The same list object is passed back to the adapter after removal so the
                        // row disappears.
                        remove(routeEntities, position);
                        mAdapter.setNewData(routeEntities);
                    });
                }
                return TextUtils.equals(mType, "TYPE_ADD");
            }
        });
    }

    /**
     * Removes the element at index target when 0 <= target < size and does nothing otherwise: for
     * a list of 3, target 5 changes nothing.
     */
    public static void remove(List<VisitRouteEntity> list, int target) {
        for (int i = 0; i < list.size(); i++) {
            if (i == target) {
                list.remove(target);
                break;
            }
        }

    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // The bundle from the route order page carries the reordered route-term data under
        // "entity". Its item and sequence fields are copied onto the chosen route, and its
        // objectids are set to the route's guid before the route is merged in.
        if (event.type == SimpleEventType.ON_TYPE_ROUTE_XL_SX_STATE) {// 调整顺序返回
            Bundle bundle = new Bundle();
            bundle = (Bundle) event.objectEvent;
            int position = bundle.getInt("position");
            VisitRouteTermEntity entity = (VisitRouteTermEntity) bundle.getSerializable("entity");
            if (entity != null) {
                routeEntity.getItRoute().setZzlitem1s(entity.getZzlitem1s());
                routeEntity.getItRoute().setZzsequences(entity.getZzsequences());
            }
            //改变关系
            routeEntity.getItRoute().setObjectids(routeEntity.getGuid());
            initDataRoute(routeEntity);
            LogUtils.d(routeEntities.size());
        }
    }


    @Override
    public boolean onBackPressed() {
        // Returning true tells the host the back press was handled here, after the current list is
        // posted.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_ROUTE_XL_LK_STATE, routeEntities));
        finish();
        return true;
    }

    @OnClick(R.id.f_task_person_tvAddPerson)
    public void onViewClicked() {
        if (TimeUtil.isFastClick()) {
            // Two separate loads let the loop walk routes while removing from rou, which avoids a
            // ConcurrentModificationException.
            List<VisitRouteEntity> routes = VisitRouteHelper.getInstance().loadAll();
            List<VisitRouteEntity> rou = VisitRouteHelper.getInstance().loadAll();
            if (Lists.isNotEmpty(routes)) {

                if (Lists.isNotEmpty(routeEntities))
                    for (VisitRouteEntity entity : routes) {
                        for (VisitRouteEntity rout : routeEntities) {
                            //如果routeEntities和历史路线有id相等的，就不再添加进来
                            if (TextUtils.equals(entity.getId(), rout.getId())) {
                                rou.remove(entity);
                            }
                        }

                    }
                List<VisitRouteEntity> routeArrayList = new ArrayList<>();
                final UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                // The popup opens only when the database holds at least one route; the title is
                // passed as an empty string.
                utilsPopWindow.showDialogVisitRouteWindow(getBaseActivity(), "", rou);
                utilsPopWindow.setRouteSelectInterFace(new UtilsPopWindow.OnRouteSelectInterFace() {
                    @Override
                    public void onConfirmClick(VisitRouteEntity entity) {
                        // Keeps the selection for onMessageEvent, then opens the route order page
                        // with the route id and TYPE 1.
                        routeEntity = entity;
                        //选择线路去线路继续
                        IntentBuilder.Builder().putExtra("KEY_ROUTE_ID", entity.getId()).putExtra("TYPE", 1)
                                .startParentActivity(getBaseActivity(), RouteOrderListFragment.class);
                    }
                });
            }
        }

    }

    void initDataRoute(VisitRouteEntity entity) {
        List<VisitRouteEntity> routeeentity = new ArrayList<>();
        // The entity may be added several times inside the loop; removeDupliById below reduces it
        // to one entry per id.
        if (Lists.isEmpty(routeEntities)) {
            routeeentity.add(entity);
        } else {
            for (int i = 0; i < routeEntities.size(); i++) {
                if (!routeEntities.contains(entity.getId())) {
                    routeeentity.add(entity);
                }
            }
        }

        routeEntities.addAll(routeeentity);
        // Produces a new list sorted by id, so the original intent order is not kept after a
        // merge.
        routeEntities = removeDupliById(routeEntities);
        mAdapter.setNewData(routeEntities);
    }

    public static ArrayList<VisitRouteEntity> removeDupliById(List<VisitRouteEntity> persons) {
        // The TreeSet treats equal ids as one element and keeps the first one added. Ids are
        // compared as strings: ["10", "02", "10"] becomes ["02", "10"] with the first "10" kept,
        // and "9" sorts after "10". A null id throws.
        Set<VisitRouteEntity> personSet = new TreeSet<VisitRouteEntity>((o1, o2) -> o1.getId().compareTo(o2.getId()));
        personSet.addAll(persons);
        return new ArrayList<VisitRouteEntity>(personSet);
    }


    private int TerminalNum(String key) {

        List<VisitRouteTermEntity> entities = VisitRouteTermHelper.getInstance().queryRouteList(key);
        if (Lists.isNotEmpty(entities)) {
            // Sequences are compared as numbers, so "2" sorts before "10". A null entry or a value
            // that fails to parse sorts after the numbered ones.
            Collections.sort(entities, VisitRouteTermHelper.BY_SEQUENCE);
            // The count is of terminal rows returned for the sorted route entries, not of the
            // route entries themselves.
            List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().queryFromRoute(entities);
            return  terminalEntities.size();
        } else {
            // A route with no route-term rows shows 0 without querying terminals.
            return 0;
        }
    }


}
