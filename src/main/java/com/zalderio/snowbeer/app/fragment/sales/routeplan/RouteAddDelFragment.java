/*
 * Creates a visit route: the user types a title and description into a list header, picks
 * terminals on a separate search screen, and saves. Terminal picks and deletions come back as
 * EventBus events, and each one replaces the adapter's whole list. On save, submit checks the
 * input and builds a request from the adapter's terminals. It asks the model to create the route,
 * then fetches route data and writes it to the local database off the main thread before posting a
 * refresh event and closing. initView must run first, because its header builders set the fields
 * that submit and the event handler read.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.VisitrouteAndTermEntity;
import com.zalderio.snowbeer.app.entity.bean.RouteAddDelBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路线新增
 */
public class RouteAddDelFragment extends BaseListFragment<PlanRouteModel> implements FragmentBackHelper {
    /**
     * Set when the first header view is built; submit reads the route title and description from
     * these two fields.
     */
    private EditText editTitle;
    private EditText editContext;
    /**
     * Label for removing terminals; it starts hidden and is shown or hidden by onMessageEvent
     * depending on whether the list is empty.
     */
    private TextView tvDelterminal;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("新增路线");
        // The model is created before the views, and submit calls it for both network requests.
        mModel =  new PlanRouteModel(getBaseActivity());
        initView();
        initData();
    }

    private void initData() {
    }

    /**
     * Checks run in order: title, then description, then at least one terminal. The first failure
     * shows an error and returns before any request is sent. TextUtils.isEmpty only rejects null
     * or empty text, so a title of spaces passes.
     */
    @Override
    protected void submit() {
        super.submit();
        String title = editTitle.getText().toString();
        String context = editContext.getText().toString();


        if (TextUtils.isEmpty(title)) {
            SnowToast.showError("请输入路线标题");
            return;
        }
        if (TextUtils.isEmpty(context)) {
            SnowToast.showError("请输入路线描述");
            return;
        }

        List<TerminalEntity> data = mAdapter.getData();
        if (Lists.isEmpty(data)) {
            SnowToast.showError("请选择终端");
            return;
        }


        // The head carries the description and title; the item list gets one entry per terminal,
        // holding its partner number in adapter order. Duplicates are not filtered here.
        RouteAddDelBean routeAddDelBean = new RouteAddDelBean();
        RouteAddDelBean.IsHeadBean isHeadBean = new RouteAddDelBean.IsHeadBean();
        isHeadBean.setDescription(context);
        isHeadBean.setZzdes(title);
        List<RouteAddDelBean.itItem> lists = new ArrayList<>();
        for (TerminalEntity terminalEntity : data) {
            RouteAddDelBean.itItem itItem  = new RouteAddDelBean.itItem();
            itItem.setZzpartnerno(terminalEntity.getPartner());
            lists.add(itItem);
        }
        routeAddDelBean.setLs_head(isHeadBean);
        routeAddDelBean.setLt_item(lists);


        // Saving takes two requests in a row: create the route, then reload route data. If
        // creation fails, an error toast is shown and the screen stays open with its input, so the
        // user can retry.
        mModel.onCreateRoute(routeAddDelBean, new JsonCallback<ResponseJson<Object>>(getBaseActivity(), true) {
            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                SnowToast.showError("路线创建失败");
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                // Once the route is created, a failure to reload still ends the screen, with a
                // success toast that asks the user to sync by hand.
                mModel.getVisitRoutes(new JsonCallback<ResponseJson<VisitrouteAndTermEntity>>(RouteAddDelFragment.this.getBaseActivity(), true) {
                    @Override
                    public void onError(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        super.onError(response);
                        SnowToast.showSuccess("路线创建成功,请手动同步数据");
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        super.onSuccess(response);
                        RouteAddDelFragment.this.showLoadingDialog();
                        if(response!=null && response.body()!=null&& response.body().isOk()){
                            // The two database saves run on a new thread. The emitted item only
                            // triggers the callback, which posts REFRESH_ROUTE, dismisses the
                            // loading dialog and finishes the screen.
                            RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> e) ->{
                                VisitrouteAndTermEntity entities =  response.body().data;
                                VisitRouteHelper.getInstance().saveEntitySync(entities.getVisitroutes());
                                VisitRouteTermHelper.getInstance().saveEntitySync(entities.getVisitroute_terms());
                                e.onNext("");
                            }), result ->{
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.REFRESH_ROUTE));
                                RouteAddDelFragment.this.dismissLoadingDialog();
                                finish();
                            });
                        }else {
                            // Reached when the reload returns no body or a body that is not ok;
                            // the route was already created, so the screen still closes.
                            SnowToast.showSuccess("路线创建成功,请手动同步数据");
                            finish();
                        }

                    }

                });
            }
        });
    }

    private void initView() {
        // The save item is added with id 0, and findItem(0) depends on that same id to attach the
        // click handler.
        mToolbar.getMenu().add(0, 0, 1, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds each terminal row: name, plan count and address. The second count view is hidden.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.modify_terminal_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            helper.setText(R.id.tv_num2, item.getPlanCount());
            helper.setVisible(R.id.tv_num, false);
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());

            //设置终端类型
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
            // Text and background are cleared before the switch because it has no default, so an
            // unmatched code shows a blank label, not one left from a reused row.
            helper.setText(R.id.tv_type_choose, "");
            helper.setBackgroundRes(R.id.tv_type_choose, 0);
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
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
            }
            // The edit action is hidden, but its listener would open PlanSetFragment with this
            // row's terminal.
            helper.setVisible(R.id.tv_set, false);
            helper.setText(R.id.tv_set, "修改");
            helper.getView(R.id.tv_set).setOnClickListener(v -> {
                startActivity(PlanSetFragment.class,item);
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // Headers appear in the order added: the title and description form first, then the
        // terminal action bar.
        mAdapter.addHeaderView(AddPlanView());
        mAdapter.addHeaderView(ModifyTerminalView());
    }


    /**
     * 路线头部
     *
     * @return
     */
    private View AddPlanView() {
        View view = getLayoutInflater().inflate(R.layout.route_add_del_head, null);
        editTitle = (EditText) view.findViewById(R.id.edit_title);
        editContext = (EditText) view.findViewById(R.id.edit_context);
        EdInputemoji.setInput(editTitle);
        EdInputemoji.setInput(editContext);
        return view;
    }

    private View ModifyTerminalView() {
        // Inflated against the RecyclerView's parent without being attached, so the header keeps
        // its layout parameters.
        View view = getActivity().getLayoutInflater().inflate(R.layout.add_visit_plan_title, (ViewGroup) mRecyclerView.getParent(), false);
        tvDelterminal = (TextView)view.findViewById(R.id.tv_delterminal);
        LinearLayout llAddterminal = (LinearLayout)view.findViewById(R.id.ll_addterminal);
        tvDelterminal.setVisibility(View.GONE);
        tvDelterminal.setOnClickListener(v -> {
            // The click goes ahead only when TimeUtil.isFastClick returns true; the add button
            // below uses the same check.
            if(TimeUtil.isFastClick()){
                if(mAdapter.getData().size()>0){
                    // The current list is posted as a sticky event before DelTerminalFragment
                    // starts, so the new screen can receive it when it registers. The cast assumes
                    // the adapter's list is an ArrayList.
                    EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_ROUTE_ADD, (ArrayList) this.mAdapter.getData()));
                    startActivityForResult(DelTerminalFragment.class);
                }else {
                    SnowToast.showError("没有可以删除的终端");
                }
            }
        });
        llAddterminal.setOnClickListener(v -> {
            if(TimeUtil.isFastClick()){
                startActivity(getString(R.string.text_plan_add_visit));
            }
        });
        return view;
    }

    /**
     * add 终端 进入终端搜索页
     * @param title
     */
    private void startActivity(String title) {
        // Builds the partner numbers of the terminals already chosen and posts them as a sticky
        // event for the search screen, then opens it with a new, empty VisitRouteEntity.
        List<TerminalEntity> entities = mAdapter.getData();
        ArrayList<String> partnerIds = Lists.newArrayList();
        for (TerminalEntity entity:entities) {
            partnerIds.add(entity.getPartner());
        }
        EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD, partnerIds));
        startActivityForResult(PlanAddTerminalFragment.class, 0, null, title, false, new VisitRouteEntity());
    }


    /**
     * Both event types carry a Bundle whose "planaddterminal" list replaces the adapter data
     * outright, without merging. For example, coming back from the delete screen with zero
     * terminals empties the list and hides the delete label. A missing list would throw at size().
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        if (event.type == SimpleEventType.ON_TYPE_TERMINAL_ADD) {
            List<TerminalEntity> lists = ((Bundle) event.objectEvent).getParcelableArrayList("planaddterminal");
            mAdapter.setNewData(lists);
            if(lists.size()>0){
                tvDelterminal.setVisibility(View.VISIBLE);
            }else {
                tvDelterminal.setVisibility(View.GONE);
            }
        }else if(event.type == SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH){
            List<TerminalEntity> lists = ((Bundle) event.objectEvent).getParcelableArrayList("planaddterminal");
            mAdapter.setNewData(lists);
            if(lists.size()>0){
                tvDelterminal.setVisibility(View.VISIBLE);
            }else {
                tvDelterminal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true so the back press is consumed; the confirm dialog decides whether
        // the screen closes and its unsaved input is dropped.
        createDialogSaveMsg("退出此页面", "退出后，这次添加的内容将会删除");
        return true;
    }
}
