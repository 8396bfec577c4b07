/*
 * Shows every locally stored visit route as a checkable list, lets the user pick routes, and asks
 * the server to delete the picked ones after a confirmation dialog. The selection lives on each
 * VisitRouteEntity through setChoose, and the row checkboxes, the select-all box and the count
 * label all read and write that one flag. After a successful delete, the routes are fetched again
 * and written to the local database on a new thread. A REFRESH_ROUTE event is then posted and the
 * screen closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.VisitrouteAndTermEntity;
import com.zalderio.snowbeer.app.entity.bean.RouteAddDelBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.SnowDialog;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteDelFragment extends BaseListFragment<PlanRouteModel> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("删除路线");
        mModel = new PlanRouteModel(getBaseActivity());
        // initView must run before initData, because initData hands its list to mAdapter, which
        // initView creates.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The loaded entities become the adapter's data, so the choose flags set later are held on
        // these same objects.
        List<VisitRouteEntity> entities = VisitRouteHelper.getInstance().loadAll();
        mAdapter.setNewData(entities);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.route_del_item, (helper, item) -> {
            // Each bind also runs TerminalNum, which is a database query for this route's
            // terminals. The id is shown without a leading "00": for example, "0012345" is shown
            // as "12345", while "1200" is shown unchanged.
            helper.setText(R.id.text1, item.getZdes())
                    .setText(R.id.tv_content, item.getDescription())
                    .setText(R.id.text2, "编号  " + (item.getId().substring(0, 2).equals("00") ? item.getId().substring(2) : item.getId()))
                    .setText(R.id.tv_finish_allnum, "" + TerminalNum(item.getId()));
            CheckBox cbChoose = helper.getView(R.id.cb_choose);
            // The checkbox is set from the stored flag on every bind because RecyclerView reuses
            // row views; otherwise a reused row would keep the previous item's tick.
            if (item.isChoose()) {
                cbChoose.setChecked(true);
            } else {
                cbChoose.setChecked(false);
            }

            // A click listener runs after the checkbox has toggled, so isChecked already holds the
            // new state that is copied to the item. The select-all box and the count label are
            // then brought in line with it.
            cbChoose.setOnClickListener(v -> {
                if (cbChoose.isChecked()) {
                    item.setChoose(true);
                } else {
                    item.setChoose(false);
                }
                cbChooseBase.setChecked(isAllChoose());
                settvChooseNum1Base();
            });
        });

        mRecyclerView.setAdapter(mAdapter);

        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("删除已选路线");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_f57c6f);
        // The select-all box flips the whole list: if every route is chosen, all are cleared;
        // otherwise all are set. notifyDataSetChanged then rebinds the rows so their checkboxes
        // show the new flags.
        cbChooseBase.setOnClickListener(v -> {
            List<VisitRouteEntity> list = mAdapter.getData();
            if (isAllChoose()) {
                for (VisitRouteEntity entity : list) {
                    entity.setChoose(false);
                }
            } else {
                for (VisitRouteEntity entity : list) {
                    entity.setChoose(true);
                }
            }
            settvChooseNum1Base();
            mAdapter.notifyDataSetChanged();
        });
        tvChooseBase.setOnClickListener(v -> submit());
    }

    @Override
    protected void submit() {
        super.submit();
        // Only chosen routes go into the request, each carrying its id and zdes.
        List<VisitRouteEntity> datas = mAdapter.getData();
        RouteAddDelBean routeAddDelBean = new RouteAddDelBean();
        List<RouteAddDelBean.LtHeadBean> lists = new ArrayList<>();
        for (VisitRouteEntity entity : datas) {
            if (entity.isChoose()) {
                RouteAddDelBean.LtHeadBean bean = new RouteAddDelBean.LtHeadBean();
                bean.setObject_id(entity.getId());
                bean.setZzdes(entity.getZdes());
                lists.add(bean);
            }
        }
        // 如果没有选中，直接finish
        if (Lists.isEmpty(lists)) {
            // If nothing is chosen, the screen closes without sending any request.
            finish();
        } else {
            // 确认删除弹窗
            SnowDialog dialog = new SnowDialog(getContext());
            // The dialog can't be dismissed by back or outside touch, so the user must answer.
            // Only "是" calls save; "否" just closes the dialog.
            dialog.setTitle("删除路线")
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage("是否删除路线")
                    .setRight("是")
                    .setLeft("否")
                    .setRightClick(snowDialog -> save(routeAddDelBean, lists))
                    .setLeftClick(snowDialog -> dialog.cancel()).show();
        }
    }

    private void save(RouteAddDelBean routeAddDelBean, List<RouteAddDelBean.LtHeadBean> lists) {
        routeAddDelBean.setLt_head(lists);
        // Deleting is a two-step chain: the delete request runs first, and only its success
        // triggers a fresh fetch of the routes.
        mModel.onDelRoute(routeAddDelBean, new JsonCallback<ResponseJson<Object>>(getBaseActivity(), true) {
            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                // The delete failed, so the local data is left as it was and the screen stays
                // open.
                SnowToast.showError("路线删除失败");
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                // 删除路线后，重新获取路线数据
                mModel.getVisitRoutes(new JsonCallback<ResponseJson<VisitrouteAndTermEntity>>(getBaseActivity(), true) {
                    @Override
                    public void onError(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        super.onError(response);
                        // The server has already deleted the routes here, but the local tables
                        // were not refreshed, so the user is told to sync by hand.
                        SnowToast.showSuccess("路线删除成功,请手动同步数据");
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        super.onSuccess(response);
                        if (response != null && response.body() != null && response.body().isOk()) {
                            // 重新请求之后，更新本地数据库
                            RxUtil.newThreadSubscribe(
                                    Observable.create(o -> {
                                        // Both tables are written before onNext emits. The emitted
                                        // "" is only a signal, so the subscriber runs after the
                                        // database is updated.
                                        VisitrouteAndTermEntity entities = response.body().data;
                                        VisitRouteHelper.getInstance().saveEntitySync(entities.getVisitroutes());
                                        VisitRouteTermHelper.getInstance().saveEntitySync(entities.getVisitroute_terms());
                                        o.onNext("");
                                    }),
                                    s -> {
                                        // Other screens listening for REFRESH_ROUTE reload their
                                        // routes from the database that was just updated.
                                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.REFRESH_ROUTE));
                                        finish();
                                    });
                        } else {
                            // 获取失败时提示手动同步
                            SnowToast.showSuccess("路线删除成功,请手动同步数据");
                            finish();
                        }
                    }
                });
            }
        });
    }

    //判断是否全选
    private boolean isAllChoose() {
        // An empty list counts as all chosen, so in that case a select-all click clears nothing
        // and the box shows as checked.
        boolean isAllChoose = true;
        List<VisitRouteEntity> mAdapterData = mAdapter.getData();
        for (VisitRouteEntity visitRouteEntity : mAdapterData) {
            if (!visitRouteEntity.isChoose()) {
                isAllChoose = false;
                break;
            }
        }
        return isAllChoose;
    }

    //显示已选数量
    private void settvChooseNum1Base() {
        List<VisitRouteEntity> list = mAdapter.getData();
        // The label counts the chosen routes: for example, 3 chosen shows "已选3", and zero clears
        // the text.
        int i = 0;
        for (VisitRouteEntity entity : list) {
            if (entity.isChoose()) {
                i++;
            }
        }
        if (i > 0) {
            tvChooseNum1Base.setText("已选" + i);
        } else {
            tvChooseNum1Base.setText("");
        }
    }

    /**
     * 路线上客户总数量
     */
    private int TerminalNum(String input) {
        List<VisitRouteTermEntity> entities = VisitRouteTermHelper.getInstance().queryRouteList(input);
        // Entries are ordered by zzsequences as an integer. A null entry or one whose zzsequences
        // is not an integer sorts after the numbered ones; Collections.sort is stable, so those
        // keep their original relative order.
        Collections.sort(entities, VisitRouteTermHelper.BY_SEQUENCE);
        // The returned number is the size of the terminal list resolved from the route's term
        // entries, not the number of term entries themselves.
        List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().queryFromRoute(entities);
        return terminalEntities.size();
    }
}
