/*
 * Lists supervision terminals near the device's current position and starts inspections of them.
 * Each location the map SDK delivers triggers getSupervisorTerminal, which replaces
 * supervisionTerminalEntities, caches the returned visit-step and show/hide rows under
 * "nearterminal", and then calls setSddData. setSddData filters by the two filter maps and the
 * search text, sorts by distance and hands the result to the adapter. Starting an inspection
 * requires the device to be within 500 m of the terminal. It then runs through openOclick, an
 * optional template pick answered by onMessageEvent, and goducha, which caches template rows
 * before TerminalSupervisionFragment opens; the entity field carries the current terminal between
 * these asynchronous steps.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseScreenSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionTerminalPlansEntity;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.TempletelListFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 *  附近终端督查
 */
public class ManageNearTerminalSupervisorFragmentNew extends BaseScreenSearchListFragment<TerminalModel> {
    //定位
    LatLng latLng;
    
    /**
     * Terminal whose row button was pressed last; openOclick may replace it with the server copy,
     * and onMessageEvent and the goducha callback read it after their asynchronous steps, so a row
     * button must have been pressed before either runs.
     */
    SupervisionTerminalEntity entity;
    /**
     * Expanded state per terminal number (zzddzdbh). setSddData seeds a false entry for every
     * terminal it shows, and the row binder unboxes flagMap.get directly, so every bound row
     * relies on that entry existing.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    /**
     * Full, unfiltered result of the last nearby query; setSddData derives the shown list from it
     * and onMessageEvent writes template ids into its entries.
     */
    List<SupervisionTerminalEntity> supervisionTerminalEntities = Lists.newArrayList();

    /**
     * Keys are cooperation codes and true means selected; chooseType compares them with
     * getCooperation, and the filter popups replace the whole map rather than editing it.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();//含义为 合作行政
    /**
     * Keys are business-form codes matched in chooseType against getYwx; true means the code is
     * selected.
     */
    private Map<String, Boolean> rightMap = Maps.newHashMap();//含义为 业务形态
    String searchString = "";
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created at attach time so that openOclick can call mModel once the view
        // exists.
        mModel = new TerminalModel(getBaseActivity());
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData so that mAdapter, mEtSearch and mTvNum are in place by the
        // time a location callback reaches setSddData.
        initView();
        initData();
    }
    
    
    /**
     * Only registers the location listener and sends no request itself; each location later
     * delivered to the listener starts a new fetch.
     */
    private void initData(){
        //百度地图定位
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location is ignored, leaving latLng and the shown list as they were.
                if(location!=null){
                    // latLng is kept for distance sorting, computed row distances and the 500 m
                    // start check, all of which measure from the last received position.
                    latLng=new LatLng(location.getLatitude(),
                            location.getLongitude());
                    getSupervisorTerminal(location.getLatitude(), location.getLongitude());
                }
            }
        });
        
    }
    
    /**
     * Posts the position to terminalInspectorService.getSupervisorTer with an empty terminal
     * filter and a count of 50. On an OK response with data it rebuilds the terminal list, stores
     * the template rows and refreshes the screen; any other response leaves the current list
     * untouched.
     */
    public void getSupervisorTerminal(double latitude,double longitude){
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_terminal","");
        // Coordinates go out as decimal strings built by concatenation, e.g. 31.2 becomes "31.2".
        map.put("im_latitude",""+latitude);
        map.put("im_longitude",""+longitude);
        map.put("im_count","50");//统计个数
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData(). /*指定接口*/setData("terminalInspectorService.getSupervisorTer")
                        .setPara(new ResponseJson<Map<String, String>>().setData(map)).toJson())
                .tag(getBaseActivity())
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        // All three checks must pass; otherwise nothing is updated and no message
                        // is shown.
                        if(null != response && null != response.body() && response.body().isOk()) {
                            NearSupervisonEntity nearSupervisonEntity = response.body().data;
                            if(nearSupervisonEntity!=null){
                                // The old results are dropped before adding, so a new location
                                // replaces the list instead of appending to it.
                                if(supervisionTerminalEntities.size() > 0) {
                                    supervisionTerminalEntities.clear();
                                }
                                supervisionTerminalEntities.addAll(nearSupervisonEntity.et_sup_terminal);
                                // isAct records whether the server already assigned an activity
                                // id; onMessageEvent later gives a chosen template only to
                                // terminals where this is false.
                                for (SupervisionTerminalEntity t :
                                        supervisionTerminalEntities) {
                                        if(TextUtils.isEmpty(t.getZzact_id())){
                                            t.setIsAct(false);
                                        }else {
                                            t.setIsAct(true);
                                        }
                                }

                                // Visit-step rows are tagged "nearterminal" before saving so the
                                // helper stores them under this screen's supervision type.
                                List<VisitIndexListEntity> visitIndexListEntities = nearSupervisonEntity.et_vistep;
                                if (Lists.isNotEmpty(visitIndexListEntities)) {
                                    for (VisitIndexListEntity t : visitIndexListEntities) {
                                        t.setSupervisionType("nearterminal");
                                    }
                                }
                                // The save call sits outside the emptiness check above, so it runs
                                // for every OK response that carries data.
                                VisitIndexListHelper.getInstance().saveEntity(nearSupervisonEntity.et_vistep,"nearterminal");
                                List<VisitShowHiddenEntity> visitShowHiddenEntities = nearSupervisonEntity.et_vistdetail;
                                if (Lists.isNotEmpty(visitShowHiddenEntities)) {
                                    for (VisitShowHiddenEntity t : visitShowHiddenEntities) {
                                        t.setSupervisionType("nearterminal");
                                    }
                                }
                                VisitShowHiddenHelper.getInstance().saveEntity(nearSupervisonEntity.et_vistdetail,"nearterminal");
                                // Rendering happens only after both caches have been written.
                                setSddData();
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }
    /**
     * Recomputes the visible list from supervisionTerminalEntities, the two filter maps and the
     * current search text; it is called after each fetch, each filter change and each search.
     */
    private void setSddData(){
        // The search text is read from mEtSearch here, not passed in by the caller.
        List<SupervisionTerminalEntity>  terminalEntities = chooseType(supervisionTerminalEntities, leftMap, rightMap,mEtSearch.getText().toString());
        // An empty result still replaces the adapter data so stale rows disappear, and the
        // no-message header is shown in their place.
        if(Lists.isEmpty(terminalEntities)){
            mAdapter.setNewData(terminalEntities);
            setEmptyNomsgHead(mAdapter);
        }else{
            try{
                // Any exception thrown while sorting is swallowed, leaving the list in its
                // filtered order.
                sortByDistance(terminalEntities);
            }catch (Exception e){

            }
            // Every shown row is reset to collapsed, so a refilter or a new location closes any
            // open row.
            for (SupervisionTerminalEntity t :
                    terminalEntities) {
                flagMap.put(t.getZzddzdbh(), false);
            }
            mAdapter.setNewData(terminalEntities);
        }
        // The count reflects the filtered list, e.g. 3 matching terminals gives "3个终端".
        mTvNum.setText(terminalEntities.size()+"个终端");
    }
    
    
    /**
     * Sets up the toolbar, search field, list adapter, row-button handling and the filter popup;
     * it only wires views and listeners.
     */
    private void initView() {
        // The radius in the title is fixed text and does not come from the query, which asks for a
        // count of 50 rather than a radius.
        setTitle(getString(R.string.text_nearby_terminal_list) + "(" +  2.5 + "km)");
        // Adds one always-visible menu item with id 0 and the search icon.
        mToolbar.getMenu()
                .add(Menu.NONE, 0, Menu.NONE, "")
                .setIcon(R.mipmap.nav_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Tapping item 0 calls finish(); every menu click is reported as handled.
        mToolbar.setOnMenuItemClickListener(item -> {
             if (item.getItemId() == 0) {
                finish();
            }
            return true;
        });
        
        mEtSearch.setHint(R.string.text_please_input_only_terminal_name);
        mTvNum.setVisibility(View.VISIBLE);
        
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Row binder: fills name, address, plans, distance, business-form icon, cooperation badge
        // and expand state for one terminal.
        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_terminal_select_new, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getZzddzdmc());
            helper.setText(R.id.tv_address, "终端地址:" + item.getZzdddz());
            // Plans are shown one per line using each plan's toString; with no plans both plan
            // views are hidden so a recycled row does not keep another terminal's plans.
            if(Lists.isNotEmpty(item.getPlans())){
                helper.setVisible(R.id.tv_plans,true);
                helper.setVisible(R.id.tv_plans2,true);
                StringBuffer buffer = new StringBuffer();
                for (SupervisionTerminalPlansEntity c :
                        item.getPlans()) {
                    buffer.append(c.toString()+"\n");
                }
                helper.setText(R.id.tv_plans2, buffer);
            }else{
                helper.setVisible(R.id.tv_plans,false);
                helper.setVisible(R.id.tv_plans2,false);
            }


            //设置终端的定位和距离
            if(TextUtils.isEmpty(item.getZzlatitude())||TextUtils.isEmpty(item.getZzlongitude())){
                // Without both coordinates the row shows the no-address text instead of a
                // distance.
                helper.setText(R.id.tv_distance, String.format( getString(R.string.no_terminal_address)));
            }else{
                // A distance string from the server is preferred; only when it is empty is the
                // distance computed from latLng.
                if(!TextUtils.isEmpty(item.getDistance())){
                    if(item.getDistance().contains(".")){
                        int s = item.getDistance().indexOf(".");
                        // A server distance with more than two decimals is cut, not rounded, to
                        // two: in "123.456" the "." is at index 3, the tail ".456" has length 4,
                        // and substring(0, 6) gives "123.45". "12.3" has tail ".3" of length 2 and
                        // is shown as is.
                        if(item.getDistance().substring(s).length()>=3){
                                String substring = item.getDistance().substring(0, s+3);
                                helper.setText(R.id.tv_distance,String.format(getString(R.string.IntoStoreFragment_tv_address_info3), substring+"m"));
                        }else{
                            helper.setText(R.id.tv_distance,String.format(getString(R.string.IntoStoreFragment_tv_address_info3), item.getDistance()+"m"));
                        }
                    }else {
                        helper.setText(R.id.tv_distance,String.format(getString(R.string.IntoStoreFragment_tv_address_info3), item.getDistance()+"m"));
                    }

                }else{
                    // The computed distance is whole meters from getDistance; the stored
                    // coordinate strings are parsed with Double.valueOf.
                    helper.setText(R.id.tv_distance,String.format(getString(R.string.IntoStoreFragment_tv_address_info3), getDistance(Double.valueOf(item.getZzlongitude()),Double.valueOf(item.getZzlatitude()))+"m"));
                }
            }

            //业务形态
            switch (item.getYwx() == null ? "" : item.getYwx()) {
                // Codes without a case set no icon.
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
                    break;
            }
            //合作行政
            switch (item.getCooperation() == null ? "" : item.getCooperation()) {
                // Each known cooperation code sets both the badge text and its background; other
                // codes set neither.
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
                default:
                    break;
            }
            
            // An expanded row shows the action buttons and an up arrow; a collapsed one hides them
            // and shows a down arrow.
            if (flagMap.get(item.getZzddzdbh())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
            
            // Toggles this row and collapses every other one, so at most one row is open; e.g.
            // with A open, tapping B sets B to true and A to false.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(item.getZzddzdbh(), !flagMap.get(item.getZzddzdbh()));
                //当前点击的以外的其他条目，的标志位都恢复成初始化状态false
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    // Only entries with a different terminal number are reset; the tapped row
                    // keeps the value just toggled.
                    if (!TextUtils.equals(item.getZzddzdbh(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                // A full refresh redraws both the row that closed and the one that opened.
                mAdapter.notifyDataSetChanged();
            });
            helper.setText(R.id.btn_visit_history, "督导历史");
            helper.setText(R.id.btn_start_visit, "开始督查");
            // These button clicks are delivered to the adapter's child-click listener set below.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_bq)
                    .addOnClickListener(R.id.btn_start_navigation);
        });
        
        mRecyclerView.setAdapter(mAdapter);

        setEmptyNomsg(mAdapter);
        
        
        // Dispatches row buttons; the tapped item is stored in entity first, so every later
        // asynchronous step of the start flow sees it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            entity = (SupervisionTerminalEntity) adapter.getItem(position);
            // Local terminal record looked up by number; only the details button uses it, falling
            // back to a server fetch when it is null.
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(this.entity.getZzddzdbh());
            
            //进行点击响应
            switch (view.getId()) {
                // The label button hands the terminal number to GetTerminalModel.goLable.
                case R.id.btn_bq:
                    GetTerminalModel getTerminalModel2 = new GetTerminalModel(getBaseActivity());
                    getTerminalModel2.goLable(entity.getZzddzdbh());
                    break;
                case R.id.btn_start_navigation:
                    // Navigation needs both coordinates; MapUtil builds the intent and this
                    // fragment starts it.
                    if (!TextUtils.isEmpty(this.entity.getZzlongitude()) && !TextUtils.isEmpty(this.entity.getZzlatitude())) {
                        MapUtil.upMapApp(getContext(), this.entity.getZzlongitude(), this.entity.getZzlatitude(), this.entity.getZzdddz(),new MapUtil.MapCallBack() {
                            @Override
                            public void enter(Intent intent) {
                                startActivity(intent);
                            }
                        });
                    } else {
                        SnowToast.showShort(R.string.error_address,false);
                    }
                    break;
                case R.id.btn_start_visit:
                    // entity was just read from the adapter at the tapped position, so this branch
                    // only fails when that position has no item.
                    if (entity != null) {
                        //只允许在终端500米范围内开始督查
                        if(!TextUtils.isEmpty(entity.getZzlatitude()) && !TextUtils.isEmpty(entity.getZzlongitude())
                                && isNearby(latLng,new LatLng(Double.valueOf(entity.getZzlatitude()),Double.valueOf(entity.getZzlongitude())))){
                          // Past the 500 m check, the plan count picks the path: several plans
                          // show a chooser, one plan is used directly, and none calls openOclick
                          // with empty plan values, which keeps the terminal's own activity id or
                          // asks for a template if that is empty too.
                          if(Lists.isNotEmpty(entity.getPlans())&&entity.getPlans().size()>1){
                              List<String> stringList = new ArrayList<>();
                              for(SupervisionTerminalPlansEntity p :entity.getPlans()){
                                  stringList.add(p.toString());
                              }
                              // The chooser lists each plan's toString; the confirmed position
                              // indexes back into getPlans.
                              UtilsPopWindow mUtilsPopUpWindow = UtilsPopWindow.getInstance();
                              mUtilsPopUpWindow.showDialogXieYiWindow(getActivity(), "", stringList);
                              mUtilsPopUpWindow.setOnXieyiInterFace(new UtilsPopWindow.OnXieyiInterFace() {
                                  @Override
                                  public void onConfirmClick(int Position) {
                                      // With no visit items cached for this terminal, the plan's
                                      // modlid and plan_id go through openOclick to fetch the
                                      // server record and the template; otherwise the cached
                                      // template is enough and the inspection opens at once with
                                      // plan_id stored in zzfld0000ts.
                                      List<VisitItemBean> visitShowHiddenEntities =IsVisitemHelper.getVisitSHowHidden(entity);
                                      if(visitShowHiddenEntities.size()<=0){
                                          openOclick(entity,2,entity.getPlans().get(Position).getModlid(),entity.getPlans().get(Position).getPlan_id());
                                      }else{
                                          // SUPERVISIONNEAR marks the entity as a nearby-terminal
                                          // inspection for the screen that receives it.
                                          entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                          entity.setZzfld0000ts(entity.getPlans().get(Position).getPlan_id());
                                          IntentBuilder.Builder()
                                                  .putExtra("KEY_TERMINAL",entity)
                                                  .startParentActivity(getActivity(),TerminalSupervisionFragment.class);
                                      }
                                  }
                              });
                          }else if(Lists.isNotEmpty(entity.getPlans())&&entity.getPlans().size() == 1){
                              // Same decision as in the chooser, using the single plan at index 0.
                              List<VisitItemBean> visitShowHiddenEntities =IsVisitemHelper.getVisitSHowHidden(entity);
                              if(visitShowHiddenEntities.size()<=0){
                                  openOclick(entity,2,entity.getPlans().get(0).getModlid(),entity.getPlans().get(0).getPlan_id());
                              }else{
                                  entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                  entity.setZzfld0000ts(entity.getPlans().get(0).getPlan_id());
                              IntentBuilder.Builder()
                                      .putExtra("KEY_TERMINAL",entity)
                                      .startParentActivity(getActivity(),TerminalSupervisionFragment.class);
                             }
                          }else {
                              openOclick(entity,2,"","");
                          }

                        }else{
                            // Outside 500 m, or with a coordinate missing, no inspection starts.
                            SnowToast.showError("超出督查范围");
                        }
                    } else {
                        SnowToast.showError("督查终端信息获取失败");
                    }
                    break;
                case R.id.btn_terminal_details:
                    // A locally stored terminal opens the details screen at once; otherwise
                    // getTerminal with type 1 fetches it and opens the same screen.
                    if (terminalEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else {
                        getTerminal(entity,1);
                    }
                    break;
                // History passes the tapped entity, typed SUPERVISION, to the supervision history
                // screen.
                case R.id.btn_visit_history:
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL",entity)
                            .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);
                    break;
                default:
                    break;
            }
        });
        
        // The filter bar opens a full-screen TerminalPopHolder seeded with the current maps; its
        // callback swaps in the new maps and refilters.
        mLayoutFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when TimeUtil.isFastClick() returns true.
                if(TimeUtil.isFastClick()) {
                    TerminalPopHolder holder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder.OnClickListener() {
                        @Override
                        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                            leftMap = lMap;
                            rightMap = rMap;
                            setSddData();
                        }
                    }, leftMap, rightMap);
                    holder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                    holder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                    holder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                }
            }
        });
    }
    
    
    @Override
    protected void fuzzyQuery(String queryString) {
        // Search input is handled by re-running the whole filter and sort.
        setSddData();
    }
    /**
     * 获取终端督查信息并开始督查
     * @param chansoSupervisorEntity
     * @param type
     */
    final void openOclick(SupervisionTerminalEntity chansoSupervisorEntity, int type,String plan_id,String zzfld0000ts) {
        // A null terminal stops here with a toast. Otherwise the server record is fetched by
        // terminal number, its activity id is set from plan_id or from the tapped terminal, and
        // the inspection opens directly, after a template download, or after a template pick.
        if (chansoSupervisorEntity == null) {
            SnowToast.showError("当前终端数据错误！");
            return;
        }
        Map<String, String> map2 = new HashMap<>();
        map2.put("appuser", Global.getAppuser());
        map2.put("im_zdbh", chansoSupervisorEntity.getZzddzdbh());
        // Only im_zdbh identifies the terminal; the first element of the returned list is used and
        // the rest are ignored.
        mModel.getIF8171LstNew(map2,
                new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                        if (null != response && null != response.body()) {
                            List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                            if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                                SupervisionTerminalEntity entity = supervisionTerminalEntities.get(0);
                                // Every call in this class passes 2; any other type only shows a
                                // failure toast.
                                if (type == 2) {
                                    entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                    // Worked case: called with ("M1", "P1"), zzact_id becomes "M1"
                                    // and zzfld0000ts becomes "P1"; called with ("", ""), zzact_id
                                    // is copied from the tapped terminal and may still be empty.
                                    if(TextUtils.isEmpty(plan_id)){
                                        entity.setZzact_id(chansoSupervisorEntity.getZzact_id());
                                    }else {
                                        entity.setZzact_id(plan_id);
                                    }
                                    entity.setZzfld0000ts(zzfld0000ts);
                                    // No activity id means no template is known, so the template
                                    // list opens; the choice comes back through onMessageEvent.
                                    if(TextUtils.isEmpty(entity.getZzact_id())){
                                    startActivity(TempletelListFragment2.class, entity,true);
                                    }else{
                                        List<VisitItemBean> visitShowHiddenEntities =IsVisitemHelper.getVisitSHowHidden(entity);
                                        if(visitShowHiddenEntities.size()<=0){
                                            // The fetched record replaces the entity field before
                                            // goducha, because goducha's callback reads the field
                                            // rather than its argument.
                                            ManageNearTerminalSupervisorFragmentNew.this.entity = entity;
                                            goducha(entity.getZzact_id());
                                        }else{
                                        // Cached visit items mean the template is already stored,
                                        // so the inspection opens directly.
                                        IntentBuilder.Builder()
                                                .putExtra("KEY_TERMINAL",entity)
                                                .startParentActivity(getActivity(),TerminalSupervisionFragment.class);
                                    }}
                                } else {
                                    SnowToast.showError("督查终端信息获取失败");
                                }
                            }
                        }
                    }
                });
    }
    
    /**
     * Receives the template picked on the template list screen; other event types are ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TEMPLETE_LIST3) {
                TempleteEntity mTempleteEntity = (TempleteEntity) event.objectEvent;
                if (mTempleteEntity != null) {
                    // The chosen template's modlid becomes the activity id of the current entity
                    // and of every listed terminal whose isAct is false, meaning the server gave
                    // it no activity id.
                    entity.setZzact_id(mTempleteEntity.getModlid());
                    entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                    for (SupervisionTerminalEntity chansoSupervisorEntity : supervisionTerminalEntities) {
                        if(!chansoSupervisorEntity.getIsAct()){
                            chansoSupervisorEntity.setZzact_id(mTempleteEntity.getModlid());
                            chansoSupervisorEntity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                        }
                    }
                    // As with the start button, cached items open the inspection directly;
                    // otherwise goducha downloads and caches the template first.
                    List<VisitItemBean> visitShowHiddenEntities =IsVisitemHelper.getVisitSHowHidden(entity);
                    if(visitShowHiddenEntities.size()<=0){
                        goducha(mTempleteEntity.getModlid());
                    }else{
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL",entity)
                                .startParentActivity(getActivity(),TerminalSupervisionFragment.class);
                    }
                }
            }
        }
    }
    
    /**
     * Downloads the template for act_id from terminalInspectorService.getSupervisorTemplate, tags
     * its rows "nearterminal", saves them keyed by act_id off the main thread, then opens the
     * inspection for the entity field.
     */
    private void goducha(String act_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", act_id);
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl()).tag(getBaseActivity())
                .upJson(new CRMRequestHttpData().setData("terminalInspectorService.getSupervisorTemplate")
                        .setPara(new ResponseJson<Map<String, String>>().setData(map)).toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        if (null != response && null != response.body() && response.body().isOk()) {
                            NearSupervisonEntity nearSupervisonEntity = response.body().data;
                            if (nearSupervisonEntity != null) {
                                // Rows are tagged before the background save so they are stored
                                // under this screen's supervision type.
                                List<VisitIndexListEntity> visitIndexListEntities = nearSupervisonEntity.et_vistep;
                                if (Lists.isNotEmpty(visitIndexListEntities)) {
                                    for (VisitIndexListEntity t : visitIndexListEntities) {
                                        t.setSupervisionType("nearterminal");
                                    }
                                }
                                List<VisitShowHiddenEntity> visitShowHiddenEntities = nearSupervisonEntity.et_vistdetail;
                                if (Lists.isNotEmpty(visitShowHiddenEntities)) {
                                    for (VisitShowHiddenEntity t : visitShowHiddenEntities) {
                                        t.setSupervisionType("nearterminal");
                                    }
                                }
                                //在子线程保存模板数据，保存完成后再进入督查
                                RxUtil.newThreadSubscribe(Observable.create(emitter -> {
                                    // saveEntity2 also stores act_id with the rows, unlike the
                                    // saveEntity call used for the nearby query.
                                    VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep,"nearterminal",act_id);
                                    VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail,"nearterminal",act_id);
                                    // The emitted value is what triggers the callback below, so
                                    // the cache lookup happens only after both saves have run.
                                    emitter.onNext("");
                                }), s -> {
                                    // The check uses the terminal in the entity field. If
                                    // nothing was cached for it, no inspection opens and a toast
                                    // reports the missing template.
                                    List<VisitItemBean> visitShowHiddenEntities2 =IsVisitemHelper.getVisitSHowHidden(entity);
                                    if(visitShowHiddenEntities2.size()>0){
                                        entity.setType(CompletedTerminalCheckEntity.SUPERVISIONNEAR);
                                        IntentBuilder.Builder()
                                                .putExtra("KEY_TERMINAL",entity)
                                                .startParentActivity(getActivity(),TerminalSupervisionFragment.class);
                                    }else{
                                        SnowToast.showError("未获取到相应的模板");
                                    }
                                });
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }
    
    /**
     * 获取终端详情
     *
     * @param supervisionTerminalEntity
     */
    public void getTerminal(SupervisionTerminalEntity supervisionTerminalEntity, int type) {
        // Fetches one terminal's full record by number and, by type, opens the details screen (1)
        // or the visit history screen (2).
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        
        getTerminalModel.getTerminal(supervisionTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (null != response && null != response.body() && response.body().isOk()) {
                    PageEntity<TerminalEntity> terminalEntityPageEntity = response.body().data;
                    // A missing page shows a toast chosen by type; an empty page or a null first
                    // element shows nothing.
                    if (terminalEntityPageEntity == null) {
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        }
                    } else {
                        // Only the first terminal of the page is used.
                        List<TerminalEntity> lists = terminalEntityPageEntity.getCont();
                        if (Lists.isNotEmpty(lists)) {
                            TerminalEntity terminalEntity = lists.get(0);
                            if (terminalEntity != null) {
                                if (type == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                    bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                    supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                    bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                                } else if (type == 2) {
                                    startActivity(HistoryVisitFragment.class, terminalEntity, "走访历史");
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    
    
    /**
     * 选择类型
     */
    void dialogChoose2() {
        // Dropdown variant of the filter: a ChooseTypeViewHolder with the same
        // swap-the-maps-and-refilter callback as the full-screen popup.
        ChooseTypeViewHolder holder = new ChooseTypeViewHolder(getBaseActivity(), new ChooseTypeViewHolder.OnClickListener() {
            @Override
            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                leftMap = lMap;
                rightMap = rMap;
                setSddData();
            }
        }, leftMap, rightMap);
        holder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.setBackgroundDrawable(new BitmapDrawable());
        holder.setFocusable(true);
        // The negative y offset equal to the bar's height places the popup over the filter bar
        // rather than below it.
        holder.showAsDropDown(mLayoutFilter, 0, -mLayoutFilter.getHeight());
        // The screen is dimmed to half opacity while the popup is open; the dismiss listener
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        holder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }
    
    private boolean isNearby(LatLng center, LatLng point){
       // True when point lies within a 500 m circle around center, which is latLng from the last
       // location; e.g. a terminal 480 m away passes and one 520 m away fails.
       return SpatialRelationUtil.isCircleContainsPoint(center, 500,point);
    }
    /**
     * Sorts the list in place by distance from latLng, nearest first, and returns the same list.
     */
    private List<SupervisionTerminalEntity> sortByDistance(List<SupervisionTerminalEntity> terminalEntities ){
        //按距离升序排序
        Collections.sort(terminalEntities, new Comparator<SupervisionTerminalEntity>() {
            @Override
            public int compare(SupervisionTerminalEntity o1, SupervisionTerminalEntity o2) {
                try{
                    // Two terminals that both lack a coordinate compare as equal.
                    if(TextUtils.isEmpty(o1.getZzlongitude())||TextUtils.isEmpty(o1.getZzlatitude())){
                        return (TextUtils.isEmpty(o2.getZzlongitude())||TextUtils.isEmpty(o2.getZzlatitude())) ? 0 : -1;
                    }else if(TextUtils.isEmpty(o2.getZzlongitude())||TextUtils.isEmpty(o2.getZzlatitude())){
                        // A terminal lacking a coordinate sorts ahead of one that has both. A pair
                        // where parsing throws below compares as -1.
                        return 1;
                    }else{
                        int a = getDistance(Double.valueOf(o1.getZzlongitude()),Double.valueOf(o1.getZzlatitude()));
                        int b = getDistance(Double.valueOf(o2.getZzlongitude()),Double.valueOf(o2.getZzlatitude()));
                        // The whole-meter difference orders ascending: 120 m against 80 m gives
                        // 40, so the 80 m terminal comes first.
                        return a-b;
                    }
                }catch (Exception e){
                    return -1;
                }
            }
        });
        return terminalEntities;
    }
    /**
     * Takes longitude first but builds LatLng as (latitude, longitude); returns meters from latLng
     * truncated to int, e.g. 123.9 m becomes 123.
     */
    public int getDistance(double longitude,double latitude){
        LatLng iPoint1 = new LatLng(latitude, longitude);
        return (int) DistanceUtil.getDistance(latLng, iPoint1);
    }
    
    /**
     * Static filter that builds a new list without changing the input. With both maps empty it
     * keeps terminals whose name or address contains the search text, or all of them when the text
     * is empty. Otherwise a terminal is kept only when its business form equals a selected key in
     * rMap, its cooperation equals a selected key in lMap, and the text matches.
     */
    public static List<SupervisionTerminalEntity> chooseType(List<SupervisionTerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap, String searchString) {
        // The LinkedHashSet keeps input order; since map keys are distinct, a terminal can match
        // at most one key pair.
        LinkedHashSet<SupervisionTerminalEntity> lists = new LinkedHashSet<>();
        List<SupervisionTerminalEntity> list = new ArrayList<>();
        //未选择筛选条件时只按搜索词过滤
        for (SupervisionTerminalEntity entity : mTerminalEntities) {
            // Only the sizes are checked, so a map holding only false values still takes the
            // second branch and selects nothing, and a non-empty lMap with an empty rMap keeps no
            // terminal at all.
            if (lMap.size() <= 0 && rMap.size() <= 0) {
                if (TextUtils.isEmpty(searchString)) {
                    lists.add(entity);
                } else {
                    // contains is case-sensitive and matches anywhere in the name or the address.
                    if (entity.getZzddzdmc().contains(searchString)||entity.getZzdddz().contains(searchString)) {
                        lists.add(entity);
                    }
                }
            } else {
                for (String keyr : rMap.keySet()) {
                    // Only keys set to true take part in the match.
                    if (rMap.get(keyr)) {
                        String sale = entity.getYwx();
                        if (TextUtils.equals(sale, keyr)) {
                            //符合条件
                            for (String keyl : lMap.keySet()) {
                                if (lMap.get(keyl)) {
                                    String hzxz = entity.getCooperation();
                                    if (TextUtils.equals(hzxz, keyl)) {
                                        if (TextUtils.isEmpty(searchString)) {
                                            lists.add(entity);
                                        } else {
                                            if (entity.getZzddzdmc().contains(searchString)|| entity.getZzdddz().contains(searchString)) {
                                                lists.add(entity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The set is copied into the list that setSddData hands to the adapter.
        list.addAll(lists);
        return list;
    }
}
