/*
 * Edits which terminals a visit route holds and in what order. initData loads the term rows for
 * the route passed as the KEY_PARAM extra, sorts them by sequence and shows the matching terminals
 * in a drag-enabled list. The header's add and delete buttons post the current list as a sticky
 * EventBus event before opening another screen. A full list that comes back through onMessageEvent
 * or onActivityResult replaces what is shown. submit sends the route with its term rows, looked up
 * in the list's current order, to PlanRouteModel, and back always asks before leaving.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.BaseMultiItemDragQuickAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.RouteTerminalHandleEntity;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路线 修改终端
 */
public class ModifyTerminalFragment extends BaseListFragment<PlanRouteModel> implements FragmentBackHelper {
    public static final String TYPE_ROUTE_ADD = "ROUTE_ADD";

    private List<TerminalEntity> terminalEntities = Lists.newArrayList();
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    private TextView tvDelterminal;
    /**
     * Holds the list that dragging reorders. submit and the add and delete buttons all read its
     * current data, so the on-screen order is the order they use.
     */
    BaseMultiItemDragQuickAdapter mAdapter;

    /**
     * Read from the KEY_PARAM intent extra and may be null, in which case initData leaves the list
     * empty.
     */
    private VisitRouteEntity mVisitRouteEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_visit_change);
        mVisitRouteEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mModel = new PlanRouteModel(getBaseActivity());

        // initView must run first because it creates mAdapter, which initData then fills.
        initView();
        initData();
    }

    private void initData() {
        if (mVisitRouteEntity != null) {
            // Fetches the term rows stored for this route's id. They are sorted before being
            // mapped to terminals, so the list starts in route sequence.
            List<VisitRouteTermEntity> visitRouteTermEntityList = VisitRouteTermHelper.getInstance().queryRouteList(mVisitRouteEntity.getId());

            //重新排序
            Collections.sort(visitRouteTermEntityList, (o1, o2) -> {
                // zzsequences is a string compared as an integer, so "10" sorts after "9". Rows
                // that are null or whose value fails to parse sort after the numeric ones and keep
                // their relative order.
                Integer s1 = parseSequence(o1);
                Integer s2 = parseSequence(o2);
                if (s1 == null || s2 == null) {
                    // For example, s1 null and s2 4 gives 1, placing o1 after o2, while s1 3 and
                    // s2 null gives -1.
                    return s1 == null ? (s2 == null ? 0 : 1) : -1;
                }
                return s1.compareTo(s2);
            });
            terminalEntities = TerminalHelper.getInstance().queryFromRoute(visitRouteTermEntityList);
            if (Lists.isNotEmpty(terminalEntities)) {
                for (TerminalEntity terminalEntity : terminalEntities) {
                    flagMap.put(terminalEntity.getPartner(), false);
                }

            }

            // Runs only when a route was passed; otherwise the adapter keeps the empty list it was
            // built with in initView.
            mAdapter.setNewData(terminalEntities);
        }

    }


    /**
     * Returns the row's sequence as an Integer, or null for a null row or a value Integer.valueOf
     * rejects. For example, "12" gives 12, while "", " 7" or a null string give null.
     */
    private static Integer parseSequence(VisitRouteTermEntity entity) {
        if (entity == null) {
            return null;
        }
        try {
            return Integer.valueOf(entity.getZzsequences());
        } catch (Exception e) {
            return null;
        }
    }

    private void initView() {
        mToolbar.getMenu().add(Menu.NONE, 0, 1, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new BaseMultiItemDragQuickAdapter(R.layout.modify_terminal_item, terminalEntities);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(ModifyTerminalView());
        // The touch helper is attached to the RecyclerView and also handed to the adapter, so
        // dragging a row moves it inside the adapter's data.
        HomeItemDragAndSwipeCallback itemDragAndSwipeCallback = new HomeItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.enableDragItem(itemTouchHelper);

        // The drag callbacks are empty; the new order is only read later from mAdapter.getData().
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
    }

    /**
     * Builds the list header that holds the delete and add buttons. The delete button starts
     * hidden and is shown only by the stored et_ctf setting.
     */
    private View ModifyTerminalView() {
        View v = getActivity().getLayoutInflater().inflate(R.layout.modify_terminal_title, (ViewGroup) mRecyclerView.getParent(), false);
        tvDelterminal = v.findViewById(R.id.tv_delterminal);
        LinearLayout llAddterminal = v.findViewById(R.id.ll_addterminal);
        tvDelterminal.setVisibility(View.GONE);
        // The et_ctf preference holds a JSON list of key/value pairs. Only the first entry with
        // key ZDELZD is checked, and its value must be exactly "X". A missing preference, an empty
        // list, a missing key or any other value keeps delete hidden.
        String et_ctf = SPUtils.getInstance().getString("et_ctf");
        List<EtCtfBean> et_ctfs = GsonUtil.fromJson(et_ctf, new TypeToken<List<EtCtfBean>>() {
        }.getType());
        if (Lists.isNotEmpty(et_ctfs)) {
            EtCtfBean etCtfBean = null;
            for (EtCtfBean ctfBean : et_ctfs) {
                if (TextUtils.equals(ctfBean.getKey(), "ZDELZD")) {
                    etCtfBean = ctfBean;
                    break;
                }

            }
            if (etCtfBean != null && TextUtils.equals(etCtfBean.getValue(), "X")) {
                tvDelterminal.setVisibility(View.VISIBLE);
            }

        }


        tvDelterminal.setOnClickListener(v1 -> {
            if (mAdapter.getData().size() > 0) {
                // The sticky event carries the adapter's own data list cast to ArrayList, in its
                // current order.
                EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_ROUTE_ADD, (ArrayList<TerminalEntity>) mAdapter.getData()));
                startActivityForResult(DelTerminalFragment.class);
            } else
                SnowToast.showError("没有可以删除的终端");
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
     * Posts the partner ids already in the list as a sticky event before starting
     * PlanAddTerminalFragment, so the event is still held for a subscriber that registers later.
     * The route entity goes along as the screen's parameter.
     */
    private void startActivity(String title) {
        List<TerminalEntity> entities = mAdapter.getData();
        ArrayList<String> terminalIds = Lists.newArrayList();
        for (TerminalEntity terminalEntity : entities) {
            terminalIds.add(terminalEntity.getPartner());
        }
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD, terminalIds));
        startActivityForResult(PlanAddTerminalFragment.class, 0, null, title, false, true, mVisitRouteEntity);
    }

    @Override
    protected void submit() {
        // Reads the adapter's data, so the dragged order and any replaced rows are what gets
        // saved.
        List<TerminalEntity> entities = mAdapter.getData();

        List<String> terminalIds = Lists.newArrayList();
        if (Lists.isNotEmpty(entities)) {

            for (TerminalEntity terminalEntity : entities) {
                terminalIds.add(terminalEntity.getPartner());
            }
        }

        RouteTerminalHandleEntity routeTerminalHandleEntity = new RouteTerminalHandleEntity();
        routeTerminalHandleEntity.appuser = Global.getAppuser();
        routeTerminalHandleEntity.ls_route = mVisitRouteEntity;
        List<String> s = Lists.newArrayList();
        s.addAll(terminalIds);
        // Looks up this route's term rows for the collected partner ids, which may be an empty
        // list. It sends them together with the route and the current app user.
        routeTerminalHandleEntity.lt_terms = VisitRouteTermHelper.getInstance().query(mVisitRouteEntity.getId(), s);

        mModel.addVisitRouteTerm(TYPE_ROUTE_ADD, routeTerminalHandleEntity);
    }


    /**
     * Both event types carry a Bundle whose planaddterminal entry is the complete new list. A
     * fresh ArrayList is built from it and replaces the displayed data.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
                Bundle extra = (Bundle) event.objectEvent;
                List<TerminalEntity> parcelableArrayList = extra.getParcelableArrayList("planaddterminal");
                terminalEntities = new ArrayList<>();
                terminalEntities.addAll(parcelableArrayList);
                mAdapter.setNewData(terminalEntities);
            } else if (event.type == SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH) {
                Bundle extra = (Bundle) event.objectEvent;
                List<TerminalEntity> parcelableArrayList = extra.getParcelableArrayList("planaddterminal");
                terminalEntities = new ArrayList<>();
                terminalEntities.addAll(parcelableArrayList);
                mAdapter.setNewData(terminalEntities);
            }


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a returned Intent only when data is non-null and either resultCode is 0 or
        // requestCode is 1. The returned list replaces the current rows in the same list object.
        if ((resultCode == 0 || requestCode == 1) && data != null) {
            Bundle extra = data.getBundleExtra("planaddterminal");
            ArrayList<TerminalEntity> parcelableArrayList = extra.getParcelableArrayList("planaddterminal");
            if (terminalEntities.size() > 0) {
                terminalEntities.clear();
            }
            terminalEntities.addAll(parcelableArrayList);
            mAdapter.setNewData(terminalEntities);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back always shows the unsaved-changes dialog and returns true. Only the listener passed
        // in calls finish, so leaving goes through the dialog.
        DialogUtils.showVisitDialog(getBaseActivity(), "您有修改未保存", "直接退出后不会保存修改记录", "取消", "退出", v -> finish());
        return true;
    }
}
