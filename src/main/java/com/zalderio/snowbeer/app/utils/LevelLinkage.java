/*
 * Offers a three-level province, city and county picker that writes the chosen names into a
 * TextView. The constructor runs setdata, which reads all rows through the database helpers and
 * nests them into the lists the picker wheels need. getAddress then builds the picker once, hands
 * it those lists and shows it. Confirming fills the text with "province-city-county" and leaves
 * the three codes in the public fields at the end of the class.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.CityCountyEntity;
import com.zalderio.snowbeer.app.db.entity.CityEntity;
import com.zalderio.snowbeer.app.db.entity.ProvinceCityEntity;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择
 */

public class LevelLinkage {
    /**
     * Province rows from getProvince; positions in this list are the first wheel's positions.
     */
    List<ProvinceCityEntity> provinceCityEntities = Lists.newArrayList();
    List<ProvinceCityEntity> provinceCityEntities_all = Lists.newArrayList();
    List<CityCountyEntity> cityCountyEntities_all = Lists.newArrayList();
    /**
     * Cities grouped per province, and below them counties grouped per city, so
     * cityCountyEntitys.get(i).get(j) lists the counties of city j of province i.
     */
    List<List<CityEntity>> provinceCityEntities1 = new ArrayList<>();
    List<List<List<CityCountyEntity>>> cityCountyEntitys = new ArrayList<>();
    OptionsPickerView Addressoptions;
    Activity activity;
    TextView textView;

    public LevelLinkage(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
        setdata();
    }

    public void getAddress() {

        // The picker is built once and reused, so later calls only refresh its data and show it
        // again; outside taps do not cancel it, so only the two custom buttons close it.
        if (Addressoptions == null) { // 弹出省市区，并返回编号
            Addressoptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String address = "";
                    String provincename = "";
                    String cityname = "";
                    String CountyName = "";
                    // Each name is read only when its list has entries, otherwise that part stays
                    // empty, giving "P--" when the chosen province has no cities. If
                    // provinceCityEntities1 has no entry at options1, the text is not changed at
                    // all. The code fields are assigned only in these branches, so a level without
                    // data keeps its previous code.
                    if (!Lists.isEmpty(provinceCityEntities)) {
                        provincename = provinceCityEntities.get(options1).getZPROVINCE_NAME();
                        proviencenum = provinceCityEntities.get(options1).getZPROVINCE_NUM();
                    }
                    if (provinceCityEntities1.size() > options1) {
                        if (!Lists.isEmpty(provinceCityEntities1.get(options1))) {
                            cityname = provinceCityEntities1.get(options1).get(options2).getZCITY_NAME();

                            citynum = provinceCityEntities1.get(options1).get(options2).getZCITY_NUM();
                        }
                        if (!Lists.isEmpty(cityCountyEntitys.get(options1).get(options2))) {
                            CountyName = cityCountyEntitys.get(options1).get(options2).get(options3).getZCOUNTY_NAME();
                            countynum = cityCountyEntitys.get(options1).get(options2).get(options3).getZCOUNTY_NUM();
                        }
                        address = provincename + "-" + cityname + "-" + CountyName;
                        textView.setText(address);
                    }
                }
            }).setLayoutRes(R.layout.picker_adress, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    final Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);
                    //确定按钮
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // returnData hands the current wheel positions to the select listener
                            // above, which updates the text; dismiss follows so the picker closes
                            // after the choice is applied.
                            Addressoptions.returnData();
                            Addressoptions.dismiss();
                        }
                    });

                    //取消按钮
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Addressoptions.dismiss();
                        }
                    });
                }
            })
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
        }

        // setPicker runs on every call; with no province rows it is skipped and the picker opens
        // without data.
        if (!Lists.isEmpty(provinceCityEntities)) {
            Addressoptions.setPicker(provinceCityEntities, provinceCityEntities1, cityCountyEntitys);


        }

        Addressoptions.show();
        // The keyboard is hidden so it does not cover the picker attached to the activity's
        // content view.
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Runs only while the province list is empty, so a call after a successful load rebuilds
     * nothing; the nested lists are appended to and never cleared.
     */
    public void setdata() {
        //地址赋值
        if (Lists.isEmpty(provinceCityEntities)) {
            //地址数据
            provinceCityEntities = ProvinceCityHelper.getInstance().getProvince(); //省级
            provinceCityEntities_all = ProvinceCityHelper.getInstance().loadAll(); //省市
            cityCountyEntities_all = CityCountyHelper.getInstance().loadAll(); //区县
            if (!Lists.isEmpty(provinceCityEntities)) {
                for (int i = 0; i < provinceCityEntities.size(); i++) {
                    List<CityEntity> provinceCityEntities_in = new ArrayList<>();
                    List<List<CityCountyEntity>> listList = new ArrayList<>();

                    for (ProvinceCityEntity provinceCityEntity : provinceCityEntities_all) {
                        // Cities of province i are the rows of the combined province-city table
                        // whose province code equals its code, copied into CityEntity objects.
                        if (provinceCityEntities.get(i).getZPROVINCE_NUM().equals(provinceCityEntity.getZPROVINCE_NUM())) {
                            CityEntity cityEntity = new CityEntity();
                            cityEntity.setZPROVINCE_NUM(provinceCityEntity.getZPROVINCE_NUM());
                            cityEntity.setZPROVINCE_NAME(provinceCityEntity.getZPROVINCE_NAME());
                            cityEntity.setZCITY_NUM(provinceCityEntity.getZCITY_NUM());
                            cityEntity.setZCITY_NAME(provinceCityEntity.getZCITY_NAME());
                            provinceCityEntities_in.add(cityEntity);
                        }
                    }
                    // A province with no city rows adds nothing to either nested list, so those
                    // lists grow only for provinces that have cities.
                    if (!Lists.isEmpty(provinceCityEntities_in)) {
                        for (CityEntity provinceCityEntity : provinceCityEntities_in) {
                            List<CityCountyEntity> cityCountyEntities = new ArrayList<>();
                            for (CityCountyEntity cityCountyEntity : cityCountyEntities_all) {
                                // Counties are matched by prefix: a county whose city code starts
                                // with the city's code belongs to it, so city code "AB" also
                                // claims county rows with city code "ABC".
                                if (cityCountyEntity.getZCITY_NUM().startsWith(provinceCityEntity.getZCITY_NUM())) {
                                    cityCountyEntities.add(cityCountyEntity);
                                }
                            }
                            listList.add(cityCountyEntities);
                        }
                        provinceCityEntities1.add(provinceCityEntities_in);
                        cityCountyEntitys.add(listList);
                    }
                }
            }
        }


    }

    /**
     * Codes of the last confirmed choice; empty until the first confirmation.
     */
    public String proviencenum = "";
    public String countynum = "";
    public String citynum = "";

}
