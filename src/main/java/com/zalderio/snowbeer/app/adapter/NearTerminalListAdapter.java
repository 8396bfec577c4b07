/*
 * Binds each nearby-terminal row. A row shows a store-type icon and a sales-type badge picked from
 * code fields, and flag labels for protocol, missing coordinates, info and sharing. It also shows
 * a serial number, a contact count read through PersonsEntityHelper, the name, the address and the
 * straight-line distance from a fixed location. Whether a row's button strip is expanded is held
 * in a partner-keyed map of booleans that the constructor takes from the caller and that row
 * clicks rewrite, so the caller sees the same state. Taps on the five row buttons are registered
 * as child clicks for the adapter's listener to handle.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.List;
import java.util.Map;

/**
 * 附近终端列表适配器
 *
 */

public class NearTerminalListAdapter extends BaseQuickAdapter<TerminalEntity , BaseViewHolder> {

    Activity mContext;

    /**
     * The constructor always replaces this with the caller's map and keeps no copy, so toggles
     * made by row clicks are seen by the caller too.
     */
    Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Reference point for every row's distance, set once at construction and read by getDistance.
     */
    LatLng nowLocation;

    public NearTerminalListAdapter(Activity context , Map<String, Boolean> flagMap, LatLng location) {
        super(R.layout.item_nearby_terminal_new);
        this.mContext = context;
        this.flagMap = flagMap;
        this.nowLocation = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalEntity item) {
        // Views are reused between rows, so the icon and badge are cleared first; otherwise an
        // unmatched code would keep the previous row's icon and badge.
        helper.setImageResource(R.id.imvType, 0);
        helper.setText(R.id.tv_type_choose, "");
        helper.setBackgroundRes(R.id.tv_type_choose, 0);
        // Null codes become empty strings because switching on a null String throws.
        String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
        String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
        // Codes not listed, or missing, set nothing.
        switch (type){
            case "ZSNM01":  //KA
                helper.setImageResource(R.id.imvType,R.mipmap.ic_ka);
                break;
            case "ZSNM02":  //通路
                helper.setImageResource(R.id.imvType,R.mipmap.ic_tshop);
                break;
            case "ZSNM03":  //KTV
                helper.setImageResource(R.id.imvType,R.mipmap.ic_ktv);
                break;
            case "ZSNM04":  //餐饮
                helper.setImageResource(R.id.imvType,R.mipmap.ic_restrant);
                break;
        }
        switch (sale){
            case "01":
                helper.setText(R.id.tv_type_choose,"专销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                break;
            case "02":
                helper.setText(R.id.tv_type_choose,"强势混销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                break;
            case "03":
                helper.setText(R.id.tv_type_choose,"弱势混销");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                break;
            case "04":
                helper.setText(R.id.tv_type_choose,"空白");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                break;
            case "05":
                helper.setText(R.id.tv_type_choose,"绝对强势");
                helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                break;
        }
        TextView tvXxyd = helper.getView(R.id.tv_xxyd);
        TextView tvSfgx = helper.getView(R.id.tv_sfgx);
        TextView tv_sfdw = helper.getView(R.id.tv_sfdw);
        TextView tv_sfxyd = helper.getView(R.id.tv_sfxyd);
        if (TextUtils.isEmpty(item.getZzprotocol())) {  //是否显示"协议"字样
            tv_sfxyd.setVisibility(View.GONE);  //否则直接隐藏
        } else {
            // Only the no value hides the label again; any other non-empty value keeps it visible.
            tv_sfxyd.setVisibility(View.VISIBLE);
            if (TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.yes_01))) {
                tv_sfxyd.setVisibility(View.VISIBLE);  //是
            } else if (TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.no_02))) {
                tv_sfxyd.setVisibility(View.GONE);  //否
            }
        }
        // A coordinate counts as missing when it is empty or when its text equals the string form
        // of 4.9E-324, the smallest positive double; in both cases the missing-location label is
        // shown.
        if (TextUtils.isEmpty(item.getZzlatitude()) || TextUtils.isEmpty(item.getZzlongitude()) ||
                TextUtils.equals(""+item.getZzlatitude(),""+4.9E-324) || TextUtils.equals(""+item.getZzlongitude(),""+4.9E-324)) {  //经纬度是否有效
            tv_sfdw.setVisibility(View.VISIBLE);  //缺失
        } else {
            tv_sfdw.setVisibility(View.GONE);  //正常 - 否则直接隐藏
        }
        if (TextUtils.isEmpty(item.getInfo_flag())) {
            tvXxyd.setVisibility(View.GONE);
        } else {
            tvXxyd.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getStatus_share())) {    //是否显示"共"字样
            tvSfgx.setVisibility(View.GONE);
        } else {
            tvSfgx.setVisibility(View.VISIBLE);
            // Only the codes 1 and 2 show the shared label; any other non-empty value hides it.
            if (TextUtils.equals("1", item.getStatus_share()) || TextUtils.equals("2", item.getStatus_share())) {
                tvSfgx.setVisibility(View.VISIBLE);
            } else {
                tvSfgx.setVisibility(View.GONE);
            }
        }
        // The adapter position is zero-based, so the first row shows 1.
        helper.setText(R.id.tv_num,""+(helper.getAdapterPosition()+1));
        // Runs a database query on every bind; a null or empty result shows 0 as the contact
        // count.
        List<PersonsEntity> personsEntities = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
        helper.setText(R.id.tv_num1,(personsEntities != null && personsEntities.size() > 0 ? personsEntities.size() :0) + "");
        helper.setText(R.id.tv_title,item.getNameorg1());
        helper.setText(R.id.tv_nearby_terminal_adress,item.getZzadddetail());
        String distance = "";
        // Double.valueOf throws NumberFormatException for non-numeric text; the catch leaves
        // distance empty, so the label shows only the prefix and the colon.
        try{
            if(item.getZzlongitude() != null && item.getZzlatitude() != null){
                // Longitude goes first to match getDistance's parameter order.
                int distances = getDistance(Double.valueOf(item.getZzlongitude()),Double.valueOf(item.getZzlatitude()));
                distance =  distances + "m" ;
            }
        }catch (Exception e){

        }
        helper.setText(R.id.tv_distance,mContext.getString(R.string.text_distance)+":"+distance);

        if (flagMap != null) {
            // A partner missing from the map counts as collapsed, with the strip hidden and the
            // down arrow shown.
            if (flagMap.containsKey(item.getPartner()) && flagMap.get(item.getPartner())) {
                // 显示
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                // 隐藏
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
        }
        helper.addOnClickListener(R.id.btn_terminal_details)
                .addOnClickListener(R.id.btn_visit_history)
                .addOnClickListener(R.id.btn_start_visit)    //拜访
                .addOnClickListener(R.id.btn_bq)    //补签
                .addOnClickListener(R.id.btn_start_navigation);
        helper.itemView.setOnClickListener(v -> {
            // An existing entry is inverted, and a partner with no entry is stored as false. Every
            // other key is then set to false, so at most one row is open, and the full refresh
            // rebinds every row's arrow and strip.
            flagMap.put(item.getPartner(), flagMap.containsKey(item.getPartner()) && !flagMap.get(item.getPartner()));
            for(Map.Entry<String, Boolean> entry : flagMap.entrySet()) {    //设置单行打开
                String key = entry.getKey();
                if(!TextUtils.equals(item.getPartner(), key)){
                    flagMap.put(key,false);
                }
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Builds the point as (lat, lng) and truncates the metre distance to int, so 152.8 m becomes
     * 152 and shows as 152m.
     */
    public int getDistance(double lng,double lat){
        LatLng latLngPoint = new LatLng(lat,lng);
        return (int)DistanceUtil.getDistance(nowLocation, latLngPoint);
    }

}
