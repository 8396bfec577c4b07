/*
 * Shows a searchable, filterable list of terminals that lie within a set radius of a location,
 * sorted nearest first. On view creation it reads a terminal list and the location from the
 * hosting activity's intent, and queries terminals itself when the passed list is empty.
 * fuzzyQuery and the filter popup both re-run that query with the current search text and with the
 * filter maps, type code and radius held in the fields. Each path sorts by distance to
 * nowLocation, hands the list to the adapter and updates the count label; the initial and filter
 * paths also fill flagMap with false for each partner. Row buttons open tagging, external map
 * navigation, visit history, a visit, or terminal details.
 */
package com.zalderio.snowbeer.app.fragment.sales.nearbyterminal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.NearTerminalListAdapter;
import com.zalderio.snowbeer.app.common.base.BaseScreenSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class NearbyTerminalListFragment extends BaseScreenSearchListFragment<TerminalModel> {
    /**
     * Centre point for both the radius test in isNearby and the distance sort; it comes from the
     * intent extra KEY_PARAM1.
     */
    private LatLng nowLocation;
    private ArrayList<TerminalEntity> nearbyEntities = Lists.newArrayList();
    /**
     * Keyed by terminal partner, with every listed terminal starting at false; the map is passed
     * to the adapter.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Radius in meters used by isNearby. The filter callback sets it from distancetype (1 gives
     * 1000, 2 gives 2000, 3 gives 3000); any other value leaves it unchanged.
     */
    int distance = 1000;
    /**
     * Filter selections. yjtype 1, 2 and 3 become query codes "0", "1" and "2" in
     * getNearbyTerminals. The defaults of 1 match the default 1000 m radius.
     */
    int yjtype = 1;
    int distancetype = 1;
    /**
     * Left and right filter choices from TerminalPopHolder. They are passed back when the popup
     * reopens, so it shows the previous choices, and they are sent to queryByMap.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_nearby_terminal_list);
        mEtSearch.setHint(R.string.text_please_input_only_terminal_name);
        mTvNum.setVisibility(View.VISIBLE);

        // A terminal list passed by the caller is used as is; when it is empty, the fragment runs
        // its own query around the same location.
        nearbyEntities = getActivity().getIntent().getParcelableArrayListExtra("KEY_PARAM");
        nowLocation = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");

        if (Lists.isNotEmpty(nearbyEntities)) {
            for (TerminalEntity entity : nearbyEntities) {
                flagMap.put(entity.getPartner(), false);
            }
        } else {
            // Type 1 applies the current filter maps, yjtype and search text; at this point those
            // are still the default values.
            nearbyEntities = getNearbyTerminals(nowLocation, 1, mEtSearch.getText().toString());
            for (TerminalEntity entity : nearbyEntities) {
                flagMap.put(entity.getPartner(), false);
            }
        }

        // Any exception from sorting is swallowed, and the list is shown in whatever order sorting
        // left it.
        try {
            sortByDistance(nearbyEntities);
        } catch (Exception e) {

        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new NearTerminalListAdapter(getActivity(), flagMap, nowLocation);
        mRecyclerView.setAdapter(mAdapter);

        // The empty view is set up before data arrives, so an empty result still shows it.
        setEmptyNomsg(mAdapter);

        mAdapter.setNewData(nearbyEntities);

        // The label is the item count followed by a fixed suffix; for example, 12 terminals gives
        // "12个终端".
        if (Lists.isNotEmpty(mAdapter.getData())) {
            mTvNum.setText(mAdapter.getData().size() + "个终端");
        } else {
            mTvNum.setText("0个终端");
        }

        NearbyTerminalListFragment fragment = NearbyTerminalListFragment.this;

        // One listener serves every button in a row and branches on the button id; an action runs
        // only when TimeUtil.isFastClick returns true.
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (TimeUtil.isFastClick()) {
                TerminalEntity terminalEntity = (TerminalEntity) adapter.getItem(position);
                switch (v.getId()) {
                    case R.id.btn_bq:
                        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                        getTerminalModel.goLable(terminalEntity.getPartner());
                        break;
                    case R.id.btn_start_navigation://开始导航
                        // Navigation needs both coordinates. If either is empty, an error toast is
                        // shown and the lambda returns without launching anything.
                        TerminalEntity entity = (TerminalEntity) adapter.getData().get(position);
                        if (TextUtils.isEmpty(entity.getZzlongitude())
                                || TextUtils.isEmpty(entity.getZzlatitude())) {
                            SnowToast.showShort(R.string.error_address, false);
                            return;
                        }

                        // MapUtil builds the navigation intent and hands it back through the
                        // callback, and the fragment starts it.
                        MapUtil.upMapApp(fragment.getContext(),
                                entity.getZzlongitude(),
                                entity.getZzlatitude(),
                                entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                                    @Override
                                    public void enter(Intent intent) {
                                        fragment.startActivity(intent);
                                    }
                                });

                        break;
                    case R.id.btn_visit_history://查看拜访记录
                        fragment.startActivity(HistoryVisitFragment.class, (TerminalEntity) adapter.getItem(position));
                        break;
                    case R.id.btn_start_visit://开始拜访
                        // If the terminal has visit plans, a popup lets the user pick one before
                        // the visit starts; without plans the visit starts directly.
                        List<VisitPlanEntity> planEntityList = TerminalHelper.getInstance().queryVisitPlanFromTerm(terminalEntity);
                        if (planEntityList != null && planEntityList.size() > 0) {
                            List<VisitPlanEntity> planEntityList2 = new ArrayList<>();
                            UtilsPopWindow baiFangPopWindow = UtilsPopWindow.getInstance();
                            baiFangPopWindow.showDialogViewWindow(fragment.getBaseActivity(), "", planEntityList);
                            baiFangPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                                @Override
                                public void onConfirmClick(VisitPlanEntity visitPlanEntity) {
                                    // Both paths require getVisitSHowHidden to return a non-empty
                                    // list; an empty list shows the no-item error instead of
                                    // opening the visit.
                                    if (IsVisitemHelper.getVisitSHowHidden(terminalEntity).size() <= 0) {
                                        //没有visititem
                                        SnowToast.showError(getString(R.string.visit_no_item));
                                    } else {
                                        // A confirm with a null plan still opens the visit, only
                                        // without a plan attached.
                                        if (visitPlanEntity != null) {
                                            fragment.startActivity(VisitItemFragment.class, terminalEntity, visitPlanEntity);
                                        } else {
                                            fragment.startActivity(VisitItemFragment.class, terminalEntity);
                                        }
                                    }
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });

                        } else {
                            if (IsVisitemHelper.getVisitSHowHidden(terminalEntity).size() <= 0) {
                                //没有visititem
                                SnowToast.showError(getString(R.string.visit_no_item));
                            } else {
                                fragment.startActivity(VisitItemFragment.class, terminalEntity);
                            }
                        }
                        break;
                    case R.id.btn_terminal_details:
                        // Details open in display mode, with the terminal passed as a Parcelable
                        // under KEY_TERMINAL.
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_DISPLAY");
                        bundle.putParcelable("KEY_TERMINAL", (TerminalEntity) adapter.getItem(position));
                        fragment.startActivity(AllTerminalTypeNewFragment.class, bundle);

                        break;
                }
            }
        });
        // The filter popup opens with the current selections. Its callback stores the new ones,
        // recomputes the radius and reloads the list.
        mLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.isFastClick()) {
                    TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder.OnClickListenerYJNEAR() {
                        @Override
                        public void chooseMap(Map<String, Boolean> leftMap, Map<String, Boolean> rightMap, int yjtype, int distancetype) {
                            NearbyTerminalListFragment.this.leftMap = leftMap;
                            NearbyTerminalListFragment.this.rightMap = rightMap;
                            NearbyTerminalListFragment.this.distancetype = distancetype;
                            NearbyTerminalListFragment.this.yjtype = yjtype;
                            // For example, a choice of distancetype 2 sets a 2000 m radius before
                            // the reload below.
                            if (distancetype == 1) {
                                distance = 1000;
                            } else if (distancetype == 2) {
                                distance = 2000;
                            } else if (distancetype == 3) {
                                distance = 3000;
                            }
                            // A fresh map, so partners from the earlier result do not remain in
                            // it.
                            flagMap = Maps.newHashMap();
                            Lists.newArrayList();
                            // Reloads with the newly stored filters and the search text currently
                            // typed, so an active search is kept.
                            nearbyEntities = getNearbyTerminals(nowLocation, 1, mEtSearch.getText().toString());
                            List<TerminalEntity> list = nearbyEntities;
                            for (TerminalEntity entity : list) {
                                flagMap.put(entity.getPartner(), false);
                            }

                            try {
                                sortByDistance(list);
                            } catch (Exception e) {

                            }
                            mAdapter.setNewData(list);
                            mTvNum.setText(list.size() + "个终端");

                        }
                    }, leftMap, rightMap, yjtype, distancetype);
                    // The popup fills the screen and is anchored to the toolbar with right
                    // gravity.
                    terminalPopHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                }
            }
        });
    }

    /**
     * Sorts the list in place and returns the same list. If the first item is missing a
     * coordinate, compare returns -1, and it does the same if the second one is; a value that
     * fails to parse also gives -1. Otherwise the result is the difference between whole-meter
     * distances from nowLocation; for example, 350 m against 1200 m gives -850, so the first item
     * sorts ahead.
     */
    private List<TerminalEntity> sortByDistance(List<TerminalEntity> list) {
        Collections.sort(list, new Comparator<TerminalEntity>() {
            @Override
            public int compare(TerminalEntity o1, TerminalEntity o2) {
                //按照距离排序
                try {
                    if (TextUtils.isEmpty(o1.getZzlongitude()) || TextUtils.isEmpty(o1.getZzlatitude())) {
                        return -1;
                    } else if (TextUtils.isEmpty(o2.getZzlongitude()) || TextUtils.isEmpty(o2.getZzlatitude())) {
                        return -1;
                    }
                    int dis1 = 0;
                    int dis2 = 0;
                    if (o1.getZzlongitude() != null && o1.getZzlatitude() != null) {

                        // Longitude is passed first; getDistance puts it into LatLng's second
                        // argument.
                        dis1 = getDistance(Double.valueOf(o1.getZzlongitude()), Double.valueOf(o1.getZzlatitude()));
                    }
                    if (o2.getZzlongitude() != null && o2.getZzlatitude() != null) {

                        dis2 = getDistance(Double.valueOf(o2.getZzlongitude()), Double.valueOf(o2.getZzlatitude()));
                    }
                    return dis1 - dis2;
                } catch (Exception e) {
                    return -1;
                }
            }
        });
        return list;
    }

    @Override
    protected void fuzzyQuery(String seachString) {
        List<TerminalEntity> list = getNearbyTerminals(nowLocation, 1, seachString);
        try {
            sortByDistance(list);
        } catch (Exception e) {

        }
        mAdapter.setNewData(list);
        if (Lists.isNotEmpty(list)) {
            mTvNum.setText(list.size() + "个终端");
        } else {
            mTvNum.setText("0个终端");
        }
    }

    public int getDistance(double longitude, double latitude) {
        // The distance in meters is cast to int, which truncates toward zero; for example, 812.7
        // becomes 812.
        return (int) DistanceUtil.getDistance(nowLocation, new LatLng(latitude, longitude));
    }

    /**
     * 筛选获取周边终端list
     */
    private ArrayList<TerminalEntity> getNearbyTerminals(LatLng latLng, int type, String key) {
        ArrayList<TerminalEntity> locationList = Lists.newArrayList();
        List<TerminalEntity> allTerminals = Lists.newArrayList();
        if (type == 0) {
            allTerminals = TerminalHelper.getInstance().loadAll();
        } else {
            String yjdw = "0";
            if (yjtype == 1) {
                yjdw = "0";
            } else if (yjtype == 2) {
                yjdw = "1";
            } else if (yjtype == 3) {
                yjdw = "2";
            }
            allTerminals = TerminalHelper.getInstance().queryByMap(leftMap, rightMap, key, yjdw);
        }
        for (TerminalEntity terminalEntity : allTerminals) {
            try {
                if (terminalEntity.getZzlongitude() == null || terminalEntity.getZzlatitude() == null) {
                    continue;
                }
                if (isNearby(Double.valueOf(terminalEntity.getZzlongitude()), Double.valueOf(terminalEntity.getZzlatitude()), latLng)) {
                    locationList.add(terminalEntity);
                }
            } catch (Exception e) {
            }
        }
        return locationList;
    }

    /**
     * 判断某个终端是否在周边范围
     */
    private boolean isNearby(double longitude, double latitude, LatLng latLng) {
        // The radius is the current distance field, so the result changes once the filter popup
        // has updated it.
        return SpatialRelationUtil.isCircleContainsPoint(latLng,
                distance,
                new LatLng(latitude, longitude));
    }
}
