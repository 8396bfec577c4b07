/*
 * Shows one promoter's sales for the current calendar month. After reading the terminal and
 * schedule extras, it titles the screen with the promoter's name, builds a list whose header holds
 * the month and three totals, then requests the month's data through PromoterModel.getIF8163. On
 * success the header receives target, volume and reach, and each row shows a plan end time and
 * litres. initView must run before initData because the header TextViews the callback writes to
 * are created in addheadView.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

//销量指标
public class PromoterXLFragment extends BaseListFragment<PromoterModel>
{

    private TextView tv_data;
    private TextView tv_num1;
    private TextView tv_num2;
    private TextView tv_num3;

    SupervisionTerminalEntity mTerminalEntity;
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Creating the model on attach makes it exist before onViewCreated starts the request.
        mModel = new PromoterModel(getBaseActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        etScheduleBean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL_PROMOTER");
        // Both extras are required; without either, no title, list or request is made.
        if (mTerminalEntity == null || etScheduleBean == null)
        {
            return;
        }
        setTitle(etScheduleBean.getUser_name() + "的销量");

        initView();
        initData();
    }

    private void initData()
    {
        HashMap<String, Object> map = new HashMap<>();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        // Adding zero months leaves the date unchanged; setting day 1 then gives the first day of
        // this month.
        cal_1.add(Calendar.MONTH, 0);
        cal_1.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天

        String firstDay = format.format(cal_1.getTime());

        // 本月最后一天
        Calendar cale = Calendar.getInstance();
        // Moving one month ahead and setting day 0 rolls back to this month's last day; e.g. Jan
        // 31 becomes Feb 28 after the add, then Jan 31 again after day 0.
        cale.add(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);

        final String lastDay = format.format(cale.getTime());

        // Year and month are read from the last-day calendar, and one is added because
        // Calendar.MONTH starts at zero.
        int year = cale.get(Calendar.YEAR);
        int month = cale.get(Calendar.MONTH) + 1;
        tv_data.setText(year + "年" + month + "月");

        map.put("appuser", Global.getAppuser());

        HashMap<String, String> bus_data = new HashMap<>();//时间范围
        bus_data.put("date_str", firstDay);
        bus_data.put("date_end", lastDay);

        map.put("bus_data", bus_data);

        // The request carries appuser and a bus_data map holding the first and last day of the
        // month as its range.
        mModel.getIF8163(map, new JsonCallback<ResponseJson<PromoterXlBean>>(getBaseActivity())
        {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterXlBean>> response)
            {
                super.onSuccess(response);
                // A failed response, a missing body or null data leaves the header and list as
                // they were.
                if (response != null && response.isSuccessful() && response.body() != null)
                {
                    PromoterXlBean promoterXlBean = response.body().data;
                    if (promoterXlBean == null)
                    {
                        return;
                    }

                    PromoterXlBean.EsSalesVolumeBean es_sales_volume = promoterXlBean.getEs_sales_volume();

                    if (es_sales_volume != null)
                    {
                        tv_num1.setText(es_sales_volume.getSales_target() + "");
                        tv_num2.setText(es_sales_volume.getSales_volume() + "");
                        tv_num3.setText(es_sales_volume.getReach() + "");
                    }

                    List<PromoterXlBean.EtSalesvolumeBean> et_salesvolume = promoterXlBean.getEt_salesvolume();

                    // Replaces the list rows with the returned per-entry volumes.
                    mAdapter.setNewData(et_salesvolume);

                }
            }
        });

    }


    private void initView()
    {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<PromoterXlBean.EtSalesvolumeBean>(R.layout.cxy_xl_item, (helper, item) -> {

            helper.setText(R.id.tv_time, item.getPlan_end_time() + "");
            helper.setText(R.id.tv_size, item.getLitres() + "");

        });
        mRecyclerView.setAdapter(mAdapter);

        // The header is created here, and addheadView assigns the four TextViews that initData and
        // its callback fill in.
        mAdapter.addHeaderView(addheadView());

    }

    private View addheadView()
    {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.cxy_xl_head, null);

        tv_data = view.findViewById(R.id.tv_data);
        tv_num1 = view.findViewById(R.id.tv_num1);
        tv_num2 = view.findViewById(R.id.tv_num2);
        tv_num3 = view.findViewById(R.id.tv_num3);

        return view;
    }

}
