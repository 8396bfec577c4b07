/*
 * Shows a labelled block of visit routes: a count text, a RecyclerView showing at most the first
 * two routes, an add button and a link to the full list. The shared routeEntities list is
 * rewritten by setRouteDatas, setItRoute, initDataRoute and the long-press delete, and each of
 * these ends in initRoutteData to refresh the count and the adapter. The mType string decides the
 * block's visibility in the factories and whether long-press deletes (only TYPE_ADD). It is also
 * passed on to the full-list screen. The add button opens a popup of stored routes not already
 * listed and reports the pick to onClickChoose, which must be set before a route is confirmed.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.ItRouteListFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线相关公共处理
 * TYPE_ADD-->线路新增
 * TYPE_DISPLAY-->签到成功展示
 * TYPE_CHANGE_APPLY-->线路变更申请
 * TYPE_REPLAY_CHANGE_APPLY-->线路变更回复
 */
public class RouteAboutListViewHolder extends BaseHolder {

    private TextView         tvAddRoute;
    private TextView         tvLxNum;
    private TextView         tvGoLookRouteList;
    private RecyclerView     mRecyclerView;
    /**
     * Holds only the slice of routeEntities that initRoutteData passes in, never more than two
     * entries.
     */
    BaseQuickAdapter mAdapter;

    /**
     * A weak reference keeps the holder from holding the activity in memory; get() can return null
     * once the activity is gone.
     */
    WeakReference<Activity> mActivity;

    /**
     * Current route list. initRoutteData stores the caller's list by reference rather than a copy.
     */
    ArrayList<VisitRouteEntity> routeEntities = new ArrayList<>();

    OnClickChoose   onClickChoose;
    RouteAboutListViewHolder holder;

    String mmType = "";

    public void setOnClickChoose(OnClickChoose onClickChoose) {
        this.onClickChoose = onClickChoose;
    }

    /**
     * 移除
     *
     * @param entityList
     * @param id
     */
    public static void remove(List<VisitRouteEntity> entityList, int id) {
        // Removes the element at index id only when 0 <= id < size; any other id leaves the list
        // unchanged. Example: with 3 entries, id 1 removes the second entry, and id 5 does
        // nothing.
        for (int i = 0; i < entityList.size(); i++) {
            if (i == id) {
                entityList.remove(id);
                break;
            }
        }
    }

    /**
     * 线路新增
     * @param parent
     * @param mActivity
     * @param title
     * @param mType
     * @param onClickAdd  添加按钮点击事件
     * @param onClickLook  线路查看更多跳转事件
     * @return
     */
    public static RouteAboutListViewHolder createView(ViewGroup parent, Activity mActivity, String title, String mType,
                                                      View.OnClickListener onClickAdd, View.OnClickListener onClickLook) {
        // Inflating with a null root means the layout's root layout_ attributes are not applied;
        // the view is then appended with addView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_route_list_about, null);
        parent.addView(inflate);
        RouteAboutListViewHolder holder = new RouteAboutListViewHolder(inflate, mActivity, mType);

        // TYPE_ADD hides the whole block. Every other type shows it with the add button hidden,
        // except TYPE_CHANGE_APPLY, which shows the add button.
        if(TextUtils.equals(mType, "TYPE_ADD")){
            holder.mItemView.setVisibility(View.GONE);
        }else{
            holder.mItemView.setVisibility(View.VISIBLE);
            holder.tvAddRoute.setVisibility(View.GONE);
            if(TextUtils.equals(mType, "TYPE_DISPLAY")){
                holder.tvAddRoute.setVisibility(View.GONE);
            }else if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
                holder.tvAddRoute.setVisibility(View.VISIBLE);
            }
        }

        // initView sets tvAddRoute's default click listener, and the caller's listener, when given,
        // replaces it afterwards.
        holder.tvLxNum.setOnClickListener(onClickLook);

        holder.initView(holder, mType);
        if (onClickAdd != null) {
            holder.tvAddRoute.setOnClickListener(onClickAdd);
        }

        // The title is set after the listeners are wired and is read from the inflated view, not
        // from a holder field.
        TextView tvTitle = inflate.findViewById(R.id.layout_route_list_tvLabel);
        tvTitle.setText(title);
        return holder;
    }

    /**
     * 路其它类型
     *
     * @param parent
     * @param mActivity
     * @param title
     * @return
     */
    public static RouteAboutListViewHolder createView(ViewGroup parent, Activity mActivity, String title, String mType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_route_list_about, null);
        parent.addView(inflate);
        RouteAboutListViewHolder holder = new RouteAboutListViewHolder(inflate, mActivity, mType);
        // In this overload, TYPE_ADD and TYPE_CHANGE_APPLY keep the visibility from the layout.
        // Every other type shows the block, and the add button appears only for
        // TYPE_REPLAY_CHANGE_APPLY.
        if(TextUtils.equals(mType, "TYPE_ADD")||TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
        }else{
            holder.mItemView.setVisibility(View.VISIBLE);
            holder.tvAddRoute.setVisibility(View.GONE);
            if(TextUtils.equals(mType, "TYPE_DISPLAY")){
                holder.tvAddRoute.setVisibility(View.GONE);
            }else if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
                holder.tvAddRoute.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")){
                holder.tvAddRoute.setVisibility(View.VISIBLE);
            }
        }
        // No caller listener is passed here, so tvAddRoute keeps the default popup handler from
        // initView.
        holder.initView(holder, mType);
        TextView tvTitle = inflate.findViewById(R.id.layout_route_list_tvLabel);
        tvTitle.setText(title);
        return holder;
    }

    public RouteAboutListViewHolder(View itemView, Activity mActivity, String mType) {
        super(itemView);
        this.tvAddRoute = itemView.findViewById(R.id.layout_route_list_tvAddLx);
        this.tvLxNum = itemView.findViewById(R.id.layout_route_list_tvLxNum);
        this.tvGoLookRouteList = itemView.findViewById(R.id.layout_route_list_tvLxGo);
        this.mRecyclerView = itemView.findViewById(R.id.layout_route_list_listLx);
        this.mActivity = new WeakReference<>(mActivity);
        this.mmType = mType;

        // Each row shows the route's getZdes() text.
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.item_route_select_layout, (helper, item) ->
                helper.setText(R.id.item_route_select_tvTitle, item.getZdes()));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        // Only TYPE_ADD reacts to a long press, by opening a confirm dialog that removes the route
        // and refreshes the view. The adapter position matches the index in routeEntities, because
        // the shown slice always starts at index 0.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals(mType, "TYPE_ADD")) {


                    // Casts the activity to BaseActivity, so this holder must be created from a
                    // BaseActivity when mType is TYPE_ADD.
                    DialogUtils.showVisitDialog((BaseActivity) RouteAboutListViewHolder.this.mActivity.get(), "删除路线", "是否确定要删除该路线", "取消", "确定", v -> {
                        RouteAboutListViewHolder.remove(routeEntities, position);
                        initRoutteData(routeEntities);
                    });

                }
                return false;
            }
        });

    }

    private void initView(RouteAboutListViewHolder holder, String mType) {
        // Default handler for the add button. The first createView overload may replace it with
        // the caller's listener.
        holder.tvAddRoute.setOnClickListener(v -> {

            // The handler continues only when TimeUtil.isFastClick() returns true.
            if (!TimeUtil.isFastClick()) {
                return;
            }

            // The routes are loaded twice so that entities can be iterated while list is trimmed,
            // which keeps removals from disturbing the loop.
            List<VisitRouteEntity> entities = VisitRouteHelper.getInstance().loadAll();
            List<VisitRouteEntity> list = VisitRouteHelper.getInstance().loadAll();

            // If no routes are stored, a toast is shown. Otherwise, routes whose id is already in
            // routeEntities are dropped from list before the popup opens.
            if (Lists.isNotEmpty(entities)) {
                if (Lists.isNotEmpty(holder.routeEntities)) {
                    for (VisitRouteEntity entity : entities) {
                        for (VisitRouteEntity entityL : holder.routeEntities) {
                            if (TextUtils.equals(entity.getId(), entityL.getId())) {
                                list.remove(entity);
                            }
                        }
                    }
                }

                UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                utilsPopWindow.showDialogVisitRouteWindow(mActivity.get(), "", list);
                // A confirmed pick is only forwarded to onClickChoose; the holder does not add it
                // to routeEntities itself.
                utilsPopWindow.setRouteSelectInterFace(new UtilsPopWindow.OnRouteSelectInterFace() {
                    @Override
                    public void onConfirmClick(VisitRouteEntity bean) {
                        onClickChoose.OnClickChooseRote(bean);
                    }
                });
            } else {
                SnowToast.showShort("当前无路线添加", false);
            }

        });
        holder.tvGoLookRouteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full routeEntities list, not just the two shown rows, together with
                // mType, to ItRouteListFragment.
                IntentBuilder.Builder().putParcelableArrayListExtra("KEY_LIST", holder.routeEntities)
                        .putExtra("TYPE", mType)
                        .startParentActivity(mActivity.get(), ItRouteListFragment.class);
            }
        });
    }

    /**
     * Looks up the route–terminal links for the terminal code, loads their routes, applies
     * UtilsPopWindow.removeDupliById, and then refreshes the view.
     */
    public void setRouteDatas(String terminalCode) {

        List<VisitRouteTermEntity> termEntities = VisitRouteTermHelper.getInstance().queryRouteTerminalList(terminalCode);
        routeEntities = VisitRouteHelper.getInstance().queryRoute(termEntities);
        routeEntities = UtilsPopWindow.removeDupliById(routeEntities);

        initRoutteData(routeEntities);
    }

    /**
     * 线路新增时数据的处理
     *
     * @param entity
     */
    public void initDataRoute(VisitRouteEntity entity) {
        // Adds the entity when the list is empty. Otherwise the loop appends it once for each
        // existing entry with a different id, and since the list grows during the loop, the new
        // copies are visited too. Example: [A,B] plus C becomes [A,B,C,C] before removeDupliById
        // is applied.
        List<VisitRouteEntity> list = new ArrayList<>();
        if (Lists.isEmpty(routeEntities)) {
            routeEntities.add(entity);
        } else {
            for (int i = 0; i < routeEntities.size(); i++) {
                if (!TextUtils.equals(entity.getId(), routeEntities.get(i).getId())) {
                    routeEntities.add(entity);
                }
            }
        }

        routeEntities = UtilsPopWindow.removeDupliById(routeEntities);
        initRoutteData(routeEntities);
    }

    /**
     * 把ItRoute 转换为VisitRouteEntity
     * @param route
     */
    public void setItRoute(ArrayList<ItRoute> route) {

        // Always starts from a new list, so a null or empty route shows "共 0 条". Only the
        // description and id are copied into each entity.
        routeEntities = new ArrayList<VisitRouteEntity>();
        if (Lists.isNotEmpty(route)){
            for (ItRoute itRoute : route) {
                VisitRouteEntity wa = new VisitRouteEntity();
                wa.setZdes(itRoute.getDescription());
                wa.setId(itRoute.getId());
                routeEntities.add(wa);
            }
        }


        initRoutteData(routeEntities);

    }

    /**
     * The count shows the full list size, while the adapter gets at most the first two entries
     * through a subList view backed by the list. Example: 5 routes show "共 5 条" with rows for
     * indices 0 and 1. The argument must not be null, because size() is called on it.
     */
    public void initRoutteData(ArrayList<VisitRouteEntity> routeEntities) {
        this.routeEntities = routeEntities;
        tvLxNum.setText("共 " + routeEntities.size() + " 条");
        if (Lists.isNotEmpty(routeEntities)) {
            if (routeEntities.size() > 2) {
                mAdapter.setNewData(routeEntities.subList(0, 2));
            } else {
                mAdapter.setNewData(routeEntities);
            }
        } else {
            mAdapter.setNewData(routeEntities);
        }
    }

    /**
     * OnClickChooseRote receives the route confirmed in the add popup.
     */
    public interface OnClickChoose {
        void OnClickChooseRote(VisitRouteEntity bean);
        void OnGoLookRoteList();
    }

    public List<VisitRouteEntity> getRouteList() {
        // Returns the live list, so changes made by the caller affect the holder's state.
        return routeEntities;
    }
}
