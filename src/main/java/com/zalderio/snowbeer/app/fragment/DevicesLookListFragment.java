/*
 * Shows a paged list of device IMEI records for the user number passed in the host activity's
 * intent, lets each row's status and date range be edited in place, and saves the whole list from
 * the toolbar. initData loads page pageNo through mModel: refresh resets pageNo to 1 and replaces
 * the adapter data, while load-more increments it and appends. Row edits change the bound
 * EtListBean objects directly, so submit sends the adapter's current data with every edit in it.
 * The date picker's callbacks share timeType, timeLong1, timeLong2 and the tv_time views, and the
 * end date can only be chosen after a start date.
 */
package com.zalderio.snowbeer.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.entity.bean.DevicesBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DevicesLookListFragment extends BaseRefreshListFragment {
    /**
     * 1-based page sent with each load. Refresh sets it back to 1, and load-more increments it
     * before requesting, so it already names the page being fetched when initData runs.
     */
    int pageNo = 1;
    // 1: choosing the start date, 2: choosing the end date
    int timeType = 1;
    /**
     * Epoch millis of the chosen start and end dates; 0 means not yet picked. They are cleared
     * each time the picker is opened for a row.
     */
    long timeLong1;
    long timeLong2;
    /**
     * Rebuilt on every showTimeChoose call. The cancel and confirm buttons in its custom layout
     * reach the picker through this field, because they are wired up before build() returns.
     */
    TimePickerView pvCustomTime;
    /**
     * Assigned in customLayout of the most recently built picker, and onTimeSelect writes the
     * chosen date into whichever of these two views timeType selects.
     */
    TextView tv_time1;
    TextView tv_time2;

    /**
     * User number from the intent extra "SORT_POTION". It is the key for the list request and is
     * shown in the header; if the extra is absent, the header shows "null".
     */
    String persionNum;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The model is created here because onViewCreated calls initData, which needs it.
        mModel = new BaseModel(activity);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("串号记录");
        persionNum = getActivity().getIntent().getStringExtra("SORT_POTION");
        initView();
        initData();
    }

    private void initView() {
        if (mToolbar != null) {
            // A single always-visible save action. The listener ignores which item was tapped and
            // always calls submit.
            mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }

        // Positions in this list map to status codes below (0 is "10", 1 is "20", 2 is "30"), so
        // reordering it would save the wrong code.
        final List<String> listsType = new ArrayList<>();
        listsType.add("可用");
        listsType.add("不可用");
        listsType.add("临时串号");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        mAdapter = new CommonAdapter<DevicesBean.EtListBean>(R.layout.devices_look_list_item,
                (BaseViewHolder helper, DevicesBean.EtListBean item) -> {
                    helper.setText(R.id.tv_device, item.getImei());
                    helper.setText(R.id.tv_times, item.getDate_from() + " 至 " + item.getDate_to());
                    // Translates the server status code into the label. Any other code leaves
                    // tv_type with whatever text it already had.
                    switch (item.getStatus()) {
                        case "10":
                            helper.setText(R.id.tv_type, "可用");
                            break;
                        case "20":
                            helper.setText(R.id.tv_type, "不可用");
                            break;
                        case "30":
                            helper.setText(R.id.tv_type, "临时串号");
                            break;
                    }
                    // The chosen option changes the label and the item's status in memory only.
                    // Nothing is sent until submit.
                    helper.getView(R.id.tv_change_type).setOnClickListener(v -> BottomSheetDialogHolder.createDialog2(getBaseActivity(), listsType, (adapter, view, position) -> {
                        helper.setText(R.id.tv_type, listsType.get(position));
                        switch (position) {
                            case 0:
                                item.setStatus("10");
                                break;
                            case 1:
                                item.setStatus("20");
                                break;
                            case 2:
                                item.setStatus("30");
                                break;
                            default:
                                break;
                        }
                    }, v1 -> {}));
                    // Hands the row's date view and item to the picker so a confirmed range is
                    // written back to both.
                    helper.getView(R.id.tv_change_time).setOnClickListener((View v) -> {
                        showTimeChoose((TextView) helper.getView(R.id.tv_times), item);
                    });

                });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(addHeadView());
        setEmptyNomsgHead(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Ends the current load-more state before page 1 is requested again.
            mAdapter.loadMoreEnd(true);
            pageNo = 1;
            initData();

            // Hides the spinner at once; onFinish clears it again when the request completes.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            mSwipeRefreshLayout.setRefreshing(false);
            pageNo++;
            initData();
        }, mRecyclerView);
    }

    private View addHeadView() {
        View headView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.devices_look_list_head, null);
        TextView tv_person_num = headView.findViewById(R.id.tv_person_num);
        tv_person_num.setText("用户编号：" + persionNum);
        return headView;

    }

    private void initData() {
        // Requests page pageNo for persionNum. Whether it is page 1 or later decides, in
        // onSuccess, between replacing and appending the rows.
        mModel.broadServiceHandlerPage(persionNum, "im_user", "IF8257", true, pageNo, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                if (response.isSuccessful() && response.body().data != null) {

                    // data is typed as Object, so it is serialised back to JSON and parsed into
                    // DevicesBean.
                    DevicesBean devicesBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data), DevicesBean.class);
                    if (devicesBean != null) {
                        List<DevicesBean.EtListBean> et_list = devicesBean.getEt_list();

                        // Page 1 replaces the list, and an empty first page shows the empty state.
                        // On later pages an empty result ends load-more: if page 3 comes back
                        // empty, no page 4 is requested, and pageNo stays at 3.
                        if (pageNo == 1) {
                            mAdapter.setNewData(et_list);
                            if (Lists.isEmpty(et_list)) {
                                setEmptyNomsgHead(mAdapter);
                                mAdapter.loadMoreEnd();
                                return;
                            }
                        } else {
                            mAdapter.addData(et_list);
                            if (Lists.isEmpty(et_list)) {
                                mAdapter.loadMoreEnd();
                                return;
                            }
                        }
                        // A page with rows re-enables load-more for the next scroll.
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                // Any failed load closes the screen.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }


    @Override
    protected void submit() {
        super.submit();
        // Holds every loaded row, including status and date edits made in place.
        List<DevicesBean.EtListBean> etListBeans = mAdapter.getData();
        Log.e("TAG", "submit: " + etListBeans);
        // Sends the full list in one request rather than only the changed rows.
        mModel.broadServiceHandlerPage(etListBeans, "it_userimei", "IF8258", false, 0, getBaseActivity(), new JsonCallback<ResponseJson<Object>>() {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                // On an OK reply it shows a toast and closes the activity. Otherwise the server's
                // message is shown, and a null body does nothing.
                if (response.body() != null && response.body().isOk()) {
                    SnowToast.showSuccess(R.string.save_success);
                    getBaseActivity().finish();
                } else if (response.body() != null) {
                    SnowToast.showError(response.body().msg);
                }
            }
        });
    }


    private void showTimeChoose(final TextView timesView, DevicesBean.EtListBean etListBean) {
        // Each opening starts in start-date mode with neither date picked, so a range from an
        // earlier row is never reused.
        timeType = 1;
        timeLong1 = 0;
        timeLong2 = 0;
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based: this is 1 January 2001, and the end is 31 December 2099.
        startDate.set(2001, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pvCustomTime = new TimePickerBuilder(getBaseActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when confirm calls returnData, storing the wheel's date as start or end
                // according to the current mode.
                if (timeType == 1) {
                    timeLong1 = date.getTime();
                    tv_time1.setText(getTime(date));
                    tv_time1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
                } else {
                    timeLong2 = date.getTime();
                    tv_time2.setText(getTime(date));
                    tv_time2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
                }
            }
        }).setDividerColor(ContextCompat.getColor(getBaseActivity(), R.color.color_DDDDDD)).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.energize_time_choose, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Giving ll a click listener makes it consume taps inside the panel.
                        LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll);
                        ll.setOnClickListener(v1 -> {

                        });
                        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        LinearLayout ll_time1 = (LinearLayout) v.findViewById(R.id.ll_time1);
                        LinearLayout ll_time2 = (LinearLayout) v.findViewById(R.id.ll_time2);
                        tv_time1 = (TextView) v.findViewById(R.id.tv_time1);
                        tv_time2 = (TextView) v.findViewById(R.id.tv_time2);
                        View view1 = v.findViewById(R.id.v1);
                        View view2 = v.findViewById(R.id.v2);
                        tv_cancle.setOnClickListener(v1 -> pvCustomTime.dismiss());
                        // returnData first records the wheel's date through onTimeSelect. In start
                        // mode confirm only records the start and keeps the picker open, and the
                        // range is checked and applied only in end mode.
                        tv_sure.setOnClickListener(v1 -> {
                            pvCustomTime.returnData();

                            if (timeType == 2) {
                                // Equal dates pass. For example, a start of 2020-05-10 with an end
                                // of 2020-05-01 is rejected, and the end label is reset.
                                if (timeLong2 < timeLong1) {
                                    SnowToast.showError("结束日期不能小于开始日期");
                                    tv_time2.setText("请选择结束日期");
                                    tv_time2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_999999));
                                    return;
                                }
                                // The row view and the bean get the same yyyy-MM-dd strings, and
                                // the mode returns to start.
                                timesView.setText(TimeUtil.format(timeLong1, "yyyy-MM-dd") + "  至  " + TimeUtil.format(timeLong2, "yyyy-MM-dd"));
                                timeType = 1;
                                etListBean.setDate_from(TimeUtil.format(timeLong1, "yyyy-MM-dd"));
                                etListBean.setDate_to(TimeUtil.format(timeLong2, "yyyy-MM-dd"));
                                pvCustomTime.dismiss();
                            }
                        });

                        ll_time1.setOnClickListener((v1) -> {
                            timeType = 1;
                            view1.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.INVISIBLE);
                        });

                        ll_time2.setOnClickListener((v1) -> {
                            // timeLong1 is still 0 until a start date is confirmed, so end mode is
                            // refused before then.
                            if (timeLong1 == 0) {
                                SnowToast.showError("请选择开始日期");
                                return;
                            }
                            timeType = 2;
                            view1.setVisibility(View.INVISIBLE);
                            view2.setVisibility(View.VISIBLE);
                        });


                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .isDialog(false)
                .build();

        pvCustomTime.show();
    }


    private String getTime(Date date) {
        // Uses the same yyyy-MM-dd pattern as the TimeUtil calls, in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
