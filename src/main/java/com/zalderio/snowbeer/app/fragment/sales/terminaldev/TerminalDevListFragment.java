/*
 * Shows the user's terminal development plans as a list that is fetched again from the server each
 * time the fragment resumes. getTerminalDevList fetches the plans and orders them by completion
 * date, latest first. It then marks at most one plan due in the current month in flagMap, and the
 * row binder built in initView reads that flag to show or hide tv_show_month. Tapping a row opens
 * the plan detail. The header button opens TerminalNewPlan with the terminal codes of every row
 * now in the list.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 终端开发进度
 */
public class TerminalDevListFragment extends BaseListFragment<VisitItemModel> {
    
    /**
     * Gate for the month marker: while true, the next current-month plan seen in
     * getTerminalDevList takes the flag, and then it turns false so no later row gets it. onResume
     * resets it before each fetch.
     */
    private boolean isShowMoth = true;
    /**
     * Maps plan id to whether that row shows tv_show_month. Each fetch overwrites entries by plan
     * id, and entries are never removed.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so the model exists before onResume calls getTerminalDevList.
        mModel = new VisitItemModel(getBaseActivity());
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.terminal_dev);
        initView();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        isShowMoth = true;
        // Because the fetch runs on every resume, coming back from the new-plan or detail screen
        // reloads the list.
        getTerminalDevList();
    }
    
    private void initView() {
        // Binds one plan row. Address, icon, status colour, cooperation background and month
        // marker are set on every bind, because row views are reused.
        mAdapter = new CommonAdapter<TerminalDevListEntity>(R.layout.item_terminal_dev_list_new, (helper, item) -> {
                
                // Address and type icon come from the local terminal table. When the terminal is
                // not found there, both are cleared; when its store type is not one of the four
                // codes, the icon is cleared.
                helper.setText(R.id.tv_adress, "");
                helper.setImageDrawable(R.id.imvType, null);
                if (!TextUtils.isEmpty(item.getTmncd())){//终端ID
                    TerminalEntity terminal = TerminalHelper.getInstance().queryById(item.getTmncd());
                    if (terminal!=null){
                        //地址
                        helper.setText(R.id.tv_adress, terminal.getZzadddetail());
                        //类型设置
                        switch (terminal.getZzstoretype1() == null ? "" : terminal.getZzstoretype1()) {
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
                    }
                }
                //完成度
                helper.setText(R.id.tv_finish_type,TextUtils.isEmpty(item.getPlanstatus())?"":item.getPlanstatus());
                // Only the exact status text "已达成" counts as reached and is coloured green. Any
                // other text, empty included, takes the red branch.
                if (TextUtils.equals(item.getPlanstatus(),"已达成")){
                    helper.setTextColor(R.id.tv_finish_type,ContextCompat.getColor(getBaseActivity(),R.color.color_11AB76));
                    helper.getView(R.id.tv_nofinish).setVisibility(View.GONE);
                }
                    else {
                        // tv_nofinish is shown only for unreached plans whose completion date
                        // falls in the current month. Achieved rows hide it.
                        helper.setTextColor(R.id.tv_finish_type,ContextCompat.getColor(getBaseActivity(),R.color.color_DB2B2B));
                    //判断是否是本月
                    if (TimeUtil.isCurrentYearMonth(StringUtils.getLongTime(item.getCompletedate()))){
                        //显示本月
                        helper.getView(R.id.tv_nofinish).setVisibility(View.VISIBLE);
                    }
                    else  {
                        helper.getView(R.id.tv_nofinish).setVisibility(View.GONE);
                    }
                }
                //终端详情
                helper.itemView.setOnClickListener(v -> {
                    // The whole row entity is handed to the detail screen.
                    TerminalDevListFragment.this.startActivity(TerminalDevDetailFragmentNew.class,item);
                });
                //终端名称
                helper.setText(R.id.tv_terminal_name,item.getTmnnm());
                //当前合作形式
                if (!TextUtils.isEmpty(item.getCurcoopration())){
                    // Five cooperation labels each get their own background drawable, and the
                    // label text is shown as received.
                    switch (item.getCurcoopration()) {
                        case "专销":
                            helper.setText(R.id.tv_type_choose,item.getCurcoopration());
                            helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                            break;
                        case "强势混销":
                            helper.setText(R.id.tv_type_choose,item.getCurcoopration());
                            helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                            break;
                        case "弱势混销":
                            helper.setText(R.id.tv_type_choose,item.getCurcoopration());
                            helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                            break;
                        case "空白":
                            helper.setText(R.id.tv_type_choose,item.getCurcoopration());
                            helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                            break;
                        case "绝对强势":
                            helper.setText(R.id.tv_type_choose,item.getCurcoopration());
                            helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                            break;
                    }
                }
                //目标合作
                helper.setText(R.id.tv_target_style,item.getTargetcoopration());
                //完成日期
                helper.setText(R.id.tv_finish_time,item.getCompletedate());
                //TPFA
                helper.setText(R.id.tv_tpfa,item.getPlancount()+"");
                //判断当月
                if (flagMap.get(item.getPlanid())){
                    // Only one row per fetch can have a true flag, so tv_show_month appears on the
                    // first plan, in sorted order, whose completion date falls in the current
                    // month.
                    helper.setVisible(R.id.tv_show_month,true);
                }
                else  {
                    helper.setVisible(R.id.tv_show_month,false);
                }
        });
        
        mAdapter.setHeaderView(addHeaderView());
        mRecyclerView.setAdapter(mAdapter);
    }
    
    public View addHeaderView() {
        View view = IconButtonViewNewHolder.getView(mRecyclerView, R.string.text_add_terminal_plan, v -> {
            // Reads the rows the adapter holds at the moment of the tap. An empty list sends an
            // empty list of codes.
            List<TerminalDevListEntity> entities = mAdapter.getData();
            ArrayList<String> strings = Lists.newArrayList();
            for (TerminalDevListEntity entity : entities) {
                strings.add(entity.tmncd);
            }
            // The collected terminal codes are passed to TerminalNewPlan as its parameter.
            TerminalDevListFragment.this.startActivity(TerminalNewPlan.class, strings);
        });
        return view;
    }
    
    //获取终端列表
    private void getTerminalDevList(){
        mModel.getTerminalDevList(new JsonCallback<ResponseJson<List<TerminalDevListEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TerminalDevListEntity>>> response) {
                // A null response, a missing body or an unsuccessful response leaves the current
                // rows and flags untouched.
                if (response==null || response.body() ==null || !response.isSuccessful())
                    return;
                // Sorting must come first, because the flag loop below gives the marker to the
                // first match in sorted order.
                List<TerminalDevListEntity> list = invertOrderList(response.body().data);
                for (TerminalDevListEntity bean:list){
                    // Example: plans due next month, this month, this month and last month, sorted
                    // in that order, get the flags false, true, false, false.
                    if (TimeUtil.isCurrentYearMonth(StringUtils.getLongTime(bean.getCompletedate())) && isShowMoth){
                        flagMap.put(bean.getPlanid(),true);
                        isShowMoth = false;
                    }
                    else  {
                        flagMap.put(bean.getPlanid(),false);
                    }
                }
                
                // Replaces all rows. flagMap is already filled for this batch when the rows are
                // bound again.
                mAdapter.setNewData(list);
            }
        });
    }
    
    //降序排列
    private List<TerminalDevListEntity> invertOrderList(List<TerminalDevListEntity> devListEntities){
        // In-place exchange sort, O(n²). It reorders the passed list and returns that same list.
        // A completedate that does not parse as yyyy-MM-dd sorts last.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        TerminalDevListEntity temp = new TerminalDevListEntity();
        // For each position i, a later entry j is swapped into i when its date parses and i's date
        // is earlier or fails to parse. Position i therefore ends up holding the latest date that
        // remains.
        for (int i = 0; i < devListEntities.size() -1; i++) {
            for (int j = i+1;j<devListEntities.size();j++){
                //第i天期
                ParsePosition pos1 = new ParsePosition(0);
                //第j天期
                ParsePosition pos2 = new ParsePosition(0);
                // Parsing with a ParsePosition returns null instead of throwing when the text does
                // not match, and any text after a valid date is ignored.
                Date d1 = sdf.parse(devListEntities.get(i).getCompletedate(), pos1);
                Date d2 = sdf.parse(devListEntities.get(j).getCompletedate(), pos2);
                //判断日期
                if (d2 != null && (d1 == null || d1.before(d2))){
                    // Example: A is earlier, B is later and C does not parse. At i=0, A is before
                    // B, so they swap to B,A,C; C gives a null d2, so it does not swap. At i=1, A
                    // against C does not swap. The result is B,A,C.
                    temp = devListEntities.get(i);
                    devListEntities.set(i,devListEntities.get(j));
                    devListEntities.set(j,temp);
                }
            }
        }
        return devListEntities;
    }
}
