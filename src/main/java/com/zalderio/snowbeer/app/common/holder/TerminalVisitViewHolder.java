/*
 * Shows a pop-up filter panel for terminal visits and edits one TerminalVisitViewBean in place,
 * handing it back through OnClickListener.result. Each constructor inflates the layout, then
 * initView binds views and click handlers, initData loads three base-data choice grids, and
 * setData paints the bean's current values; that order matters because setData walks the lists and
 * adapters that initData creates from views that initView found. Picks cascade: a new station
 * clears ywdb and bflx, a new ywdb clears bflx, and bflx can only be fetched from the server once
 * ywdb is set. Dealer and terminal type are picked on other screens and written back through
 * setDealer and setTerminalType.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.OptionsPickerFragment;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A PopupWindow whose whole state lives in terminalVisitViewBean; the views only mirror it. Any
 * handler that changes a field must also update the matching view, or setData must be run again.
 */
public class TerminalVisitViewHolder extends PopupWindow {
    /**
     * Root of the inflated layout; every findViewById in initView goes through it, so it must be
     * set before initView runs.
     */
    View view;
    TextView tv_sure;
    TextView tv_cancle;
    LinearLayout ll_left;

    LinearLayout ll_distance;
    TextView tv_distance1, tv_distance2,tv_distance3;

    RelativeLayout rl_choose, rl_ywdb, rl_jxs, rl_bflx;
    TextView tv_choose, tv_ywdb, tv_jxs,tv_bflx;

    RelativeLayout rl_zdlx;
    TextView tv_zdlx_title, tv_zdlx;

    TextView tv_xy0, tv_xy1, tv_xy2;

    TextView tv_ywx, tv_hzfs, tv_dlwz;
    RecyclerView rv_ywx, rv_hzfs, rv_dlwz;
    /**
     * The same instance the caller passed in. Every chip, dialog and reset writes straight into
     * it, so changes made before the popup is closed without confirming are still in the caller's
     * object.
     */
    TerminalVisitViewBean terminalVisitViewBean;
    BaseQuickAdapter ywxAdapter, hzfsAdapter, dlwzAdapter;
    /**
     * Base-data rows for the three grids. Index 0 of each is always a synthetic 全部 entry with I_if
     * "0". The choose flag on each row drives its colour in the adapter and is kept to one chosen
     * row per list.
     */
    List<BaseDataEntity.BaseDataContentEntity> ywxLists, hzfsLists, dlwzLists;
    /**
     * Source rows for the ywdb dialog. They are filtered by zorg3, or by zorg2 when no zorg3 is
     * set, and mapped back from display text to username on selection.
     */
    List<TaskPersonBean> ywdbEntities;
    /**
     * Rows for the station dialog; each contributes its zorg3_txt as one dialog line, in list
     * order.
     */
    List<EtSalesStation> chooseStation;
    /**
     * Expanded or collapsed state of the three grid sections; each starts false, so the first tap
     * on a header shows its grid.
     */
    boolean showYwx = false, showHzfs = false, showDlwz = false;
    OnClickListener listener;
    Context context;

    LinearLayout ll_YJ, ll_bfqk;
    RecyclerView rv_bfqk,rv_yj;
    BaseQuickAdapter bfqkAdapter,yjAdapter;
    /**
     * Rows for the bfqk grid. When the caller passes null or an empty list, initBfqk replaces it
     * with three default rows, none chosen.
     */
    ArrayList<ChooseAddproductStringBean> bfqkLists;
    /**
     * Early-warning state: 3 while the single yj chip is chosen and 0 once it is cleared. The
     * value passed to the constructor decides whether that chip starts chosen.
     */
    int yj;
    /**
     * Receives the edited bean on confirm and again after reset; the same object is passed each
     * time.
     */
    public interface OnClickListener {
        void result(TerminalVisitViewBean terminalVisitViewBean);
    }

    /**
     * Builds the basic panel. Type 1 in initView leaves ll_YJ and ll_bfqk at their layout
     * visibility, and this path never builds the yj or bfqk grids.
     */
    public TerminalVisitViewHolder(Context context, TerminalVisitViewBean terminalVisitViewBean, List<EtSalesStation> chooseStation, List<TaskPersonBean> ywdbEntities, OnClickListener listener) {
        this.context = context;
        this.terminalVisitViewBean = terminalVisitViewBean;
        this.chooseStation = chooseStation;
        this.ywdbEntities = ywdbEntities;
        this.listener = listener;
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // a hierarchy.
        view = LayoutInflater.from(context).inflate(R.layout.terminal_visit_view, null);
        setContentView(view);
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets the popup take input and close on an
        // outside tap.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        // initView must run first, since initData and setData use the RecyclerViews and TextViews
        // it assigns.
        initView(1);
        initData();
        setData();
    }
    /**
     * Variant that also carries the early-warning state and the bfqk rows. Both extra grids are
     * built only when Global.isShowYj() is true, which is the same check initView uses to show
     * their containers.
     */
    public TerminalVisitViewHolder(Context context, TerminalVisitViewBean terminalVisitViewBean, List<EtSalesStation> chooseStation, List<TaskPersonBean> ywdbEntities, OnClickListener listener, int yj, ArrayList<ChooseAddproductStringBean> bfqkLists) {
        this.context = context;
        this.terminalVisitViewBean = terminalVisitViewBean;
        this.chooseStation = chooseStation;
        this.ywdbEntities = ywdbEntities;
        this.listener = listener;
        this.yj = yj;
        this.bfqkLists = bfqkLists;
        view = LayoutInflater.from(context).inflate(R.layout.terminal_visit_view, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);
        initView(2);
        initData();
        // initYj and initBfqk sit between initData and setData; they need rv_yj and rv_bfqk from
        // initView, and setData does not touch them.
        if (Global.isShowYj()) {
            initYj();
        }
        if (Global.isShowYj()) {
            initBfqk();
        }
        // Runs last so the three base-data lists already exist when their choose flags are synced
        // from the bean.
        setData();
    }

    /**
     * Copies every bean field into the views. A null bean leaves the panel at its initial look.
     * Text rows fall back to the 请选择 placeholder when their code is empty, and chip groups
     * highlight the option matching the stored code.
     */
    private void setData() {
        if (terminalVisitViewBean != null) {
            if (terminalVisitViewBean.isShowDistance()) {
                ll_distance.setVisibility(View.VISIBLE);
                // Only distance types 1 to 3 repaint the chips; any other value leaves them as
                // they were.
                switch (terminalVisitViewBean.getDistanceType()) {
                    case 1:
                        chooseDistance1();
                        break;
                    case 2:
                        chooseDistance2();
                        break;
                    case 3:
                        chooseDistance3();
                        break;
                    default:
                        break;
                }
            } else {
                ll_distance.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(terminalVisitViewBean.getZorg3_txt())) {
                tv_choose.setText("请选择");
            } else {
                tv_choose.setText(terminalVisitViewBean.getZorg3_txt());
            }

            // Emptiness is judged on the code, ywdb, but the display text is the stored name; the
            // jxs and bflx rows below follow the same pattern.
            if (TextUtils.isEmpty(terminalVisitViewBean.getYwdb())) {
                tv_ywdb.setText("请选择");
            } else {
                tv_ywdb.setText(terminalVisitViewBean.getYwdbname());
            }

            if (TextUtils.isEmpty(terminalVisitViewBean.getJxs())) {
                tv_jxs.setText("请选择");
            } else {
                tv_jxs.setText(terminalVisitViewBean.getJxsname());
            }
            if (TextUtils.isEmpty(terminalVisitViewBean.getBflx())) {
                tv_bflx.setText("请选择");
            } else {
                tv_bflx.setText(terminalVisitViewBean.getBflxname());
            }
            //协议客户
            if(TextUtils.isEmpty(terminalVisitViewBean.getXy())){
                // An empty xy counts as option 0. A non-empty value other than "0", "1" or "2"
                // leaves the xy chips untouched.
                chooseXy0();
            }else {
                if(TextUtils.equals(terminalVisitViewBean.getXy(),"0")){
                    chooseXy0();
                }else if(TextUtils.equals(terminalVisitViewBean.getXy(),"1")){
                    chooseXy1();
                }else if(TextUtils.equals(terminalVisitViewBean.getXy(),"2")){
                    chooseXy2();
                }
            }

            // Builds the type path one level at a time, and each deeper level only counts when its
            // parent code is set. Example: yj name "A", ej name "B", sj empty gives "A-B"; with yj
            // empty the text stays 请选择 even if deeper codes exist.
            String zdlx = "请选择";
            if (!TextUtils.isEmpty(terminalVisitViewBean.getZdyjlx())) {
                zdlx = terminalVisitViewBean.getZdyjlxname();
                if (!TextUtils.isEmpty(terminalVisitViewBean.getZdejlx())) {
                    zdlx = terminalVisitViewBean.getZdyjlxname() + "-" + terminalVisitViewBean.getZdejlxname();
                    if (!TextUtils.isEmpty(terminalVisitViewBean.getZdsjlx())) {
                        zdlx = terminalVisitViewBean.getZdyjlxname() + "-" + terminalVisitViewBean.getZdejlxname() + "-" + terminalVisitViewBean.getZdsjlxname();
                    }
                }
                tv_zdlx.setText(zdlx);
            } else {
                tv_zdlx.setText(zdlx);
            }

            // An empty ywx or "0" selects the synthetic 全部 row and greys the type title. Otherwise
            // the row whose I_if equals the code is chosen, and if none matches, no row is
            // highlighted.
            if (TextUtils.isEmpty(terminalVisitViewBean.getYwx()) || TextUtils.equals(terminalVisitViewBean.getYwx(), "0")) {
                tv_zdlx_title.setTextColor(ContextCompat.getColor(context, R.color.color_BFBFBF));
                for (int i = 0; i < ywxLists.size(); i++) {
                    if (ywxLists.get(i).getI_if().equals("0")) {
                        ywxLists.get(i).setChoose(true);
                    } else {
                        ywxLists.get(i).setChoose(false);
                    }
                }
                ywxAdapter.notifyDataSetChanged();
            } else {
                tv_zdlx_title.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
                for (int i = 0; i < ywxLists.size(); i++) {
                    if (ywxLists.get(i).getI_if().equals(terminalVisitViewBean.getYwx())) {
                        ywxLists.get(i).setChoose(true);
                    } else {
                        ywxLists.get(i).setChoose(false);
                    }
                }
                ywxAdapter.notifyDataSetChanged();
            }
            // Same matching as ywx: empty or "0" selects 全部, otherwise the row with the equal
            // I_if; no title colour depends on this one.
            if (TextUtils.isEmpty(terminalVisitViewBean.getHzfs()) || TextUtils.equals(terminalVisitViewBean.getHzfs(), "0")) {
                for (int i = 0; i < hzfsLists.size(); i++) {
                    if (hzfsLists.get(i).getI_if().equals("0")) {
                        hzfsLists.get(i).setChoose(true);
                    } else {
                        hzfsLists.get(i).setChoose(false);
                    }
                }
                hzfsAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < hzfsLists.size(); i++) {
                    if (hzfsLists.get(i).getI_if().equals(terminalVisitViewBean.getHzfs())) {
                        hzfsLists.get(i).setChoose(true);
                    } else {
                        hzfsLists.get(i).setChoose(false);
                    }
                }
                hzfsAdapter.notifyDataSetChanged();
            }
            // Same matching again for the dlwz list.
            if (TextUtils.isEmpty(terminalVisitViewBean.getDlwz()) || TextUtils.equals(terminalVisitViewBean.getDlwz(), "0")) {
                for (int i = 0; i < dlwzLists.size(); i++) {
                    if (dlwzLists.get(i).getI_if().equals("0")) {
                        dlwzLists.get(i).setChoose(true);
                    } else {
                        dlwzLists.get(i).setChoose(false);
                    }
                }
                dlwzAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < dlwzLists.size(); i++) {
                    if (dlwzLists.get(i).getI_if().equals(terminalVisitViewBean.getDlwz())) {
                        dlwzLists.get(i).setChoose(true);
                    } else {
                        dlwzLists.get(i).setChoose(false);
                    }
                }
                dlwzAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 重新设置经销商
     *
     * @param distributorsEntity
     */
    public void setDealer(DistributorsEntity distributorsEntity) {
        // A dealer sets code and name together. Null clears both to empty strings and shows the
        // placeholder, so setData's empty check on jxs keeps working.
        if (distributorsEntity != null) {
            tv_jxs.setText(distributorsEntity.getNameorg1());
            terminalVisitViewBean.setJxs(distributorsEntity.getPartner());
            terminalVisitViewBean.setJxsname(distributorsEntity.getNameorg1());
        } else {
            tv_jxs.setText("请选择");
            terminalVisitViewBean.setJxs("");
            terminalVisitViewBean.setJxsname("");
        }
    }

    /**
     * 重新设置终端类型
     *
     * @param terminalTypeEntity
     */
    public void setTerminalType(TerminalTypeEntity terminalTypeEntity) {
        // All six type fields are wiped first so that a shallower pick cannot leave stale deeper
        // levels. Example: after "A-B-C", picking an entity with only ztype1name "D" leaves the
        // bean holding just D.
        terminalVisitViewBean.setZdyjlx("");
        terminalVisitViewBean.setZdyjlxname("");
        terminalVisitViewBean.setZdejlx("");
        terminalVisitViewBean.setZdejlxname("");
        terminalVisitViewBean.setZdsjlx("");
        terminalVisitViewBean.setZdsjlxname("");
        if (terminalTypeEntity != null) {
            String zdlx = "请选择";
            String zdyjlx_name = terminalTypeEntity.getZtype1name();
            String ezdlx_name = terminalTypeEntity.getZtype2name();
            String zdsjlx_name = terminalTypeEntity.getZtype3name();
            // A level's code and name are stored only while every parent name is non-empty. An
            // entity with an empty ztype2name therefore records level one only, even if ztype3name
            // is filled.
            if (!TextUtils.isEmpty(zdyjlx_name)) {
                zdlx = zdyjlx_name;
                terminalVisitViewBean.setZdyjlx(terminalTypeEntity.getZtype1num());
                terminalVisitViewBean.setZdyjlxname(zdyjlx_name);
                if (!TextUtils.isEmpty(ezdlx_name)) {
                    zdlx = zdyjlx_name + "-" + ezdlx_name;
                    terminalVisitViewBean.setZdejlx(terminalTypeEntity.getZtype2num());
                    terminalVisitViewBean.setZdejlxname(ezdlx_name);
                    if (!TextUtils.isEmpty(zdsjlx_name)) {
                        zdlx = zdyjlx_name + "-" + ezdlx_name + "-" + zdsjlx_name;
                        terminalVisitViewBean.setZdsjlx(terminalTypeEntity.getZtype3num());
                        terminalVisitViewBean.setZdsjlxname(zdsjlx_name);
                    }
                }
            }
            tv_zdlx.setText(zdlx);
        } else {
            // A null entity leaves all six fields empty, as cleared above.
            tv_zdlx.setText("请选择");
        }
    }

    /**
     * Builds the three base-data grids in a fixed order; each must exist before setData reads its
     * list.
     */
    private void initData() {
        initYwx();
        initHzfs();
        initDlwz();
    }

    /**
     * Single-chip grid whose chip starts chosen only when yj is 3.
     */
    private void initYj() {
        ArrayList<ChooseAddproductStringBean> yjLists = new ArrayList<>();
        yjLists.add(new ChooseAddproductStringBean("临期酒预警", yj == 3));
        rv_yj.setLayoutManager(new GridLayoutManager(context, 3));
        yjAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            int i = helper.getAdapterPosition() + 1;
            helper.setText(R.id.tv_name, item.getNameTitle());
            if (item.isChoose()) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
            // Tapping flips the tapped chip and clears any others, then derives the state from
            // whether anything is still chosen. Example: chosen chip tapped gives yj 0 and
            // hasadvent ""; tapped again gives yj 3 and hasadvent "3".
            helper.itemView.setOnClickListener(v -> {
                boolean yjChoose = false;
                for (ChooseAddproductStringBean bean : yjLists) {
                    if (TextUtils.equals(bean.getNameTitle(), item.getNameTitle())) {
                        bean.setChoose(!item.isChoose());
                    } else {
                        bean.setChoose(false);
                    }
                    if(bean.isChoose()){
                        yjChoose = true;
                    }
                }
                if(!yjChoose) {
                    yj = 0;
                    terminalVisitViewBean.setHasadvent("");
                }else {
                    yj = 3;
                    terminalVisitViewBean.setHasadvent("3");
                }
                yjAdapter.notifyDataSetChanged();
            });
        });
        rv_yj.setAdapter(yjAdapter);
        yjAdapter.setNewData(yjLists);
    }

    private void initBfqk() {
        // Lists.isEmpty covers null here; the defaults come from three string resources and start
        // unchosen.
        if(Lists.isEmpty(bfqkLists)){
            bfqkLists = new ArrayList<>();
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time1), false));
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time2), false));
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time3), false));
        }
        rv_bfqk.setLayoutManager(new GridLayoutManager(context, 2));
        bfqkAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getNameTitle());
            if (item.isChoose()) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
            // The listener sits on tv_name, not the whole item, so taps on the item's padding do
            // nothing.
            helper.getView(R.id.tv_name).setOnClickListener(v -> {
                // Toggles the tapped row and clears the rest, so at most one row is chosen;
                // tapping the chosen row leaves none chosen.
                for (ChooseAddproductStringBean bean : bfqkLists) {
                    if (TextUtils.equals(bean.getNameTitle(), item.getNameTitle())) {
                        bean.setChoose(!item.isChoose());
                    } else {
                        bean.setChoose(false);
                    }
                }
                bfqkAdapter.notifyDataSetChanged();
                // visitfreq is cleared first, so when no row is chosen afterwards it stays empty.
                terminalVisitViewBean.setVisitfreq("");
                for (ChooseAddproductStringBean bean : bfqkLists) {
                    if (bean.isChoose()){
                        // The code comes from matching the chosen row's title against these
                        // literal titles: 从未拜访终端 gives "3", 超1月未拜访制高点 gives "1", 超3月未拜访终端 gives
                        // "2". A title equal to none of them leaves visitfreq empty.
                        switch (bean.getNameTitle()){
                            case "从未拜访终端":
                                terminalVisitViewBean.setVisitfreq("3");
                                break;
                            case "超1月未拜访制高点":
                                terminalVisitViewBean.setVisitfreq("1");
                                break;
                            case "超3月未拜访终端":
                                terminalVisitViewBean.setVisitfreq("2");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        });
        rv_bfqk.setAdapter(bfqkAdapter);
        bfqkAdapter.setNewData(bfqkLists);
    }

    private void initDlwz() {
        // The list returned by queryType must allow add, because the 全部 row is inserted at index 0
        // and shifts every base-data row down by one.
        dlwzLists = BaseDataBeanHelper.getInstance().queryType("ZDTEL000105");
        BaseDataEntity.BaseDataContentEntity entity = new BaseDataEntity.BaseDataContentEntity();
        entity.setDescription("全部");
        entity.setI_if("0");
        entity.setChoose(true);
        dlwzLists.add(0, entity);
        rv_dlwz.setLayoutManager(new GridLayoutManager(context, 3));
        dlwzAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getDescription());
            // Chosen rows use the highlighted colour and background, others the grey style; this
            // is the same rendering the other grids use.
            if (item.isChoose) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
        });
        rv_dlwz.setAdapter(dlwzAdapter);
        dlwzAdapter.setNewData(dlwzLists);

        // A tap marks only that position as chosen, then writes its I_if into dlwz. Picking 全部
        // stores "0", which setData treats like an empty value.
        dlwzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dlwzLists.size(); i++) {
                    if (i == position) {
                        dlwzLists.get(i).setChoose(true);
                    } else {
                        dlwzLists.get(i).setChoose(false);
                    }
                }
                for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : dlwzLists) {
                    if (baseDataContentEntity.isChoose()) {
                        if (baseDataContentEntity.getI_if().equals("0")) {
                            terminalVisitViewBean.setDlwz(baseDataContentEntity.getI_if());
                        } else {
                            terminalVisitViewBean.setDlwz(baseDataContentEntity.getI_if());
                        }
                    }
                }
                dlwzAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initHzfs() {
        // Same construction as dlwz: a queried list with a 全部 row carrying I_if "0" prepended and
        // chosen.
        hzfsLists = BaseDataBeanHelper.getInstance().queryType("ZZFLD00005V");
        BaseDataEntity.BaseDataContentEntity entity = new BaseDataEntity.BaseDataContentEntity();
        entity.setDescription("全部");
        entity.setI_if("0");
        entity.setChoose(true);
        hzfsLists.add(0, entity);
        rv_hzfs.setLayoutManager(new GridLayoutManager(context, 3));
        hzfsAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            // Rows with an empty description show 暂无 instead of a blank chip.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getDescription()) ? "暂无" : item.getDescription());
            if (item.isChoose) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
        });
        rv_hzfs.setAdapter(hzfsAdapter);
        hzfsAdapter.setNewData(hzfsLists);

        // Single-choice tap handler; the chosen row's I_if becomes hzfs, and "0" for 全部.
        hzfsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < hzfsLists.size(); i++) {
                    if (i == position) {
                        hzfsLists.get(i).setChoose(true);
                    } else {
                        hzfsLists.get(i).setChoose(false);
                    }
                }
                for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : hzfsLists) {
                    if (baseDataContentEntity.isChoose()) {
                        if (baseDataContentEntity.getI_if().equals("0")) {
                            terminalVisitViewBean.setHzfs(baseDataContentEntity.getI_if());
                        } else {
                            terminalVisitViewBean.setHzfs(baseDataContentEntity.getI_if());
                        }
                    }
                }
                hzfsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initYwx() {
        // Same construction as the other two grids; this list also decides whether the
        // terminal-type row can be opened.
        ywxLists = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        BaseDataEntity.BaseDataContentEntity entity = new BaseDataEntity.BaseDataContentEntity();
        entity.setDescription("全部");
        entity.setI_if("0");
        entity.setChoose(true);
        ywxLists.add(0, entity);
        rv_ywx.setLayoutManager(new GridLayoutManager(context, 3));
        ywxAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getDescription());
            if (item.isChoose) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_539fed_e6f2ff);
            } else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }
        });
        rv_ywx.setAdapter(ywxAdapter);
        ywxAdapter.setNewData(ywxLists);

        // Besides storing the chosen I_if as ywx, the tap recolours the type title: grey for 全部
        // ("0") and darker for a real row. That matches rl_zdlx, which refuses to open while ywx
        // is empty or "0".
        ywxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < ywxLists.size(); i++) {
                    if (i == position) {
                        ywxLists.get(i).setChoose(true);
                    } else {
                        ywxLists.get(i).setChoose(false);
                    }
                }
                for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : ywxLists) {
                    if (baseDataContentEntity.isChoose()) {
                        if (baseDataContentEntity.getI_if().equals("0")) {//全部
                            tv_zdlx_title.setTextColor(ContextCompat.getColor(context, R.color.color_BFBFBF));
                            terminalVisitViewBean.setYwx(baseDataContentEntity.getI_if());
                        } else {
                            tv_zdlx_title.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
                            terminalVisitViewBean.setYwx(baseDataContentEntity.getI_if());
                        }
                    }
                }
                ywxAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up every view and attaches all handlers. type 2 combined with Global.isShowYj()
     * reveals the yj and bfqk sections; any other combination leaves them at layout defaults.
     */
    private void initView(int type) {
        tv_sure = view.findViewById(R.id.tv_sure);
        // Confirm returns the bean as edited so far and closes the popup.
        tv_sure.setOnClickListener(v -> {
            listener.result(terminalVisitViewBean);
            dismiss();
        });
        tv_cancle = view.findViewById(R.id.tv_cancle);
        // Reset blanks the listed filter fields, resets distance to 1 only when the distance row
        // is shown, reports the cleared bean, and then repaints through setData while the popup
        // stays open.
        tv_cancle.setOnClickListener(v -> {
            if (terminalVisitViewBean.isShowDistance()) {
                terminalVisitViewBean.setDistanceType(1);
            }
            terminalVisitViewBean.setZorg3("");
            terminalVisitViewBean.setZorg3_txt("");
            terminalVisitViewBean.setYwdb("");
            terminalVisitViewBean.setYwdbname("");
            terminalVisitViewBean.setJxs("");
            terminalVisitViewBean.setJxsname("");
            terminalVisitViewBean.setBflx("");
            terminalVisitViewBean.setBflxname("");
            terminalVisitViewBean.setXy("");
            terminalVisitViewBean.setYwx("");
            terminalVisitViewBean.setZdyjlx("");
            terminalVisitViewBean.setZdyjlxname("");
            terminalVisitViewBean.setZdejlx("");
            terminalVisitViewBean.setZdejlxname("");
            terminalVisitViewBean.setZdsjlx("");
            terminalVisitViewBean.setZdsjlxname("");
            terminalVisitViewBean.setHzfs("");
            terminalVisitViewBean.setDlwz("");
            listener.result(terminalVisitViewBean);
            setData();
        });

        ll_left = view.findViewById(R.id.ll_left);
        // Closes without calling the listener, but picks already written into the bean stay there.
        ll_left.setOnClickListener(v -> {
            dismiss();
        });

        ll_distance = view.findViewById(R.id.ll_distance);
        tv_distance1 = view.findViewById(R.id.tv_distance1);
        tv_distance2 = view.findViewById(R.id.tv_distance2);
        tv_distance3 = view.findViewById(R.id.tv_distance3);
        // Each distance chip repaints the group and stores its own type, 1, 2 or 3, which setData
        // reads back.
        tv_distance1.setOnClickListener(v -> {
            chooseDistance1();
            terminalVisitViewBean.setDistanceType(1);
        });
        tv_distance2.setOnClickListener(v -> {
            chooseDistance2();
            terminalVisitViewBean.setDistanceType(2);
        });
        tv_distance3.setOnClickListener(v -> {
            chooseDistance3();
            terminalVisitViewBean.setDistanceType(3);
        });

        ll_YJ = view.findViewById(R.id.ll_YJ);
        ll_bfqk = view.findViewById(R.id.ll_bfqk);
        rv_bfqk = view.findViewById(R.id.rv_bfqk);
        rv_yj = view.findViewById(R.id.rv_yj);
        if(type==2&&Global.isShowYj()) {
            ll_YJ.setVisibility(View.VISIBLE);
            ll_bfqk.setVisibility(View.VISIBLE);
        }

        rl_choose = view.findViewById(R.id.rl_choose);
        rl_ywdb = view.findViewById(R.id.rl_ywdb);
        rl_jxs = view.findViewById(R.id.rl_jxs);
        rl_bflx = view.findViewById(R.id.rl_bflx);
        tv_choose = view.findViewById(R.id.tv_choose);
        tv_ywdb = view.findViewById(R.id.tv_ywdb);
        tv_jxs = view.findViewById(R.id.tv_jxs);
        tv_bflx = view.findViewById(R.id.tv_bflx);

        rl_zdlx = view.findViewById(R.id.rl_zdlx);
        tv_zdlx_title = view.findViewById(R.id.tv_zdlx_title);
        tv_zdlx = view.findViewById(R.id.tv_zdlx);

        //初始化协议客户类型
        tv_xy0 = view.findViewById(R.id.tv_xy0);
        tv_xy1 = view.findViewById(R.id.tv_xy1);
        tv_xy2 = view.findViewById(R.id.tv_xy2);

        tv_ywx = view.findViewById(R.id.tv_ywx);
        tv_hzfs = view.findViewById(R.id.tv_hzfs);
        tv_dlwz = view.findViewById(R.id.tv_dlwz);
        rv_ywx = view.findViewById(R.id.rv_ywx);
        rv_hzfs = view.findViewById(R.id.rv_hzfs);
        rv_dlwz = view.findViewById(R.id.rv_dlwz);
        // The type picker needs a real ywx code. Empty or "0" shows an error; otherwise the code
        // is passed as KEY_KEY1 to OptionsPickerFragment. The context must be an Activity for the
        // cast.
        rl_zdlx.setOnClickListener(v -> {
            if (TextUtils.isEmpty(terminalVisitViewBean.getYwx()) || TextUtils.equals(terminalVisitViewBean.getYwx(), "0")) {
                SnowToast.showError("请选择业务线类型");
            } else {
                if (TextUtils.isEmpty(terminalVisitViewBean.getYwx())) {
                    SnowToast.showError("读取数据失败");
                } else {
                    IntentBuilder.Builder()
                            .putExtra("KEY_KEY1", terminalVisitViewBean.getYwx())
                            .startParentActivity((Activity) context, OptionsPickerFragment.class);
                }
            }
        });

        // Each xy chip repaints the group and stores "0", "1" or "2", the three codes setData
        // recognises.
        tv_xy0.setOnClickListener(v -> {
            chooseXy0();
            terminalVisitViewBean.setXy("0");
        });
        tv_xy1.setOnClickListener(v -> {
            chooseXy1();
            terminalVisitViewBean.setXy("1");
        });
        tv_xy2.setOnClickListener(v -> {
            chooseXy2();
            terminalVisitViewBean.setXy("2");
        });
        rl_bflx.setOnClickListener(v -> {
            // Visit routes are queried per ywdb, so without one the request is not sent.
            if (TextUtils.isEmpty(terminalVisitViewBean.getYwdb())) {
                SnowToast.showError("请选择业务代表");
                return;
            }
            getVisitRoutes(terminalVisitViewBean.getYwdb());
        });
        rl_jxs.setOnClickListener(v -> {
            // Opens the dealer list scoped by the three zorg levels, with the current jxs code
            // passed along; a dealer is written back through setDealer.
            IntentBuilder.Builder()
                    .putExtra("KEY_KEY1", terminalVisitViewBean.getZorg1())
                    .putExtra("KEY_KEY2", terminalVisitViewBean.getZorg2())
                    .putExtra("KEY_KEY3", terminalVisitViewBean.getZorg3())
                    .putExtra("KEY_VALUE_NAME", terminalVisitViewBean.getJxs())
                    .startParentActivity((Activity) context, DealerListFragment.class);
        });
        rl_ywdb.setOnClickListener(v -> {
            //业务代表
            List<String> ywdbLists = new ArrayList<>();
            // The dialog list stays empty when there are no entities or no bean. With a zorg3 set
            // only that station's people are listed; otherwise the filter uses zorg2.
            if(Lists.isNotEmpty(ywdbEntities)&&terminalVisitViewBean!=null){
                if(!TextUtils.isEmpty(terminalVisitViewBean.getZorg3())){
                    for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                        if(TextUtils.equals(taskPerPosEntity.getZorg3(),terminalVisitViewBean.getZorg3())){
                            ywdbLists.add(taskPerPosEntity.getUsertxt());
                        }
                    }
                }else {
                    for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                        if(TextUtils.equals(taskPerPosEntity.getZorg2(),terminalVisitViewBean.getZorg2())){
                            ywdbLists.add(taskPerPosEntity.getUsertxt());
                        }
                    }
                }
            }
            BottomSheetDialogHolder.createDialog(context, ywdbLists, (adapter, view, position) -> {
                tv_ywdb.setText(ywdbLists.get(position));
                // The chosen display text is mapped back to the first entity with the same
                // usertxt, so duplicate names resolve to the earliest entry.
                for (TaskPersonBean taskPerPosEntity : ywdbEntities) {
                    if (TextUtils.equals(taskPerPosEntity.getUsertxt(), ywdbLists.get(position))) {
                        terminalVisitViewBean.setYwdb(taskPerPosEntity.getUsername());
                        terminalVisitViewBean.setYwdbname(taskPerPosEntity.getUsertxt());
                        break;
                    }
                }

                // Routes belong to a ywdb, so a new choice clears any previously chosen bflx.
                tv_bflx.setText("请选择");
                terminalVisitViewBean.setBflx("");
                terminalVisitViewBean.setBflxname("");
            }, v1 -> {
                tv_ywdb.setText("请选择");
                terminalVisitViewBean.setYwdb("");
                terminalVisitViewBean.setYwdbname("");

                tv_bflx.setText("请选择");
                terminalVisitViewBean.setBflx("");
                terminalVisitViewBean.setBflxname("");
            });
        });

        rl_choose.setOnClickListener(v -> {
            List<String> gzzLists = new ArrayList<>();
            // One dialog line per station, in list order, so a position matches the station's
            // display text.
            for (EtSalesStation etSalesStation : chooseStation) {
                gzzLists.add(etSalesStation.getZorg3_txt());
            }
            BottomSheetDialogHolder.createDialog(context, gzzLists, (adapter, view, position) -> {
                tv_choose.setText(gzzLists.get(position));
                // Matching by text picks the first station with that name when names repeat.
                for (EtSalesStation etSalesStation : chooseStation) {
                    if (TextUtils.equals(gzzLists.get(position), etSalesStation.getZorg3_txt())) {
                        terminalVisitViewBean.setZorg3_txt(etSalesStation.getZorg3_txt());
                        terminalVisitViewBean.setZorg3(etSalesStation.getZorg3());
                        break;
                    }
                }
                // The ywdb list is filtered by zorg3, so a new station clears ywdb and the bflx
                // that depends on it.
                tv_ywdb.setText("请选择");
                terminalVisitViewBean.setYwdb("");
                terminalVisitViewBean.setYwdbname("");
                tv_bflx.setText("请选择");
                terminalVisitViewBean.setBflx("");
                terminalVisitViewBean.setBflxname("");
            }, v1 -> {
                tv_choose.setText("请选择");
                tv_ywdb.setText("请选择");
                terminalVisitViewBean.setZorg3_txt("");
                terminalVisitViewBean.setZorg3("");
                terminalVisitViewBean.setYwdb("");
                terminalVisitViewBean.setYwdbname("");
                tv_bflx.setText("请选择");
                terminalVisitViewBean.setBflx("");
                terminalVisitViewBean.setBflxname("");
            });
        });

        // Toggles the grid's visibility and swaps the header text and arrow icon. showYwx records
        // the current state, so the first tap expands.
        tv_ywx.setOnClickListener(v -> {
            if (!showYwx) {
                showYwx = true;
                tv_ywx.setText("展开");
                rv_ywx.setVisibility(View.VISIBLE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_up_s);
                tv_ywx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                showYwx = false;
                tv_ywx.setText("全部");
                rv_ywx.setVisibility(View.GONE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_down_s);
                tv_ywx.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            }
        });

        // Same expand and collapse toggle, driven by showHzfs.
        tv_hzfs.setOnClickListener(v -> {
            if (!showHzfs) {
                showHzfs = true;
                tv_hzfs.setText("展开");
                rv_hzfs.setVisibility(View.VISIBLE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_up_s);
                tv_hzfs.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                showHzfs = false;
                tv_hzfs.setText("全部");
                rv_hzfs.setVisibility(View.GONE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_down_s);
                tv_hzfs.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            }
        });

        // Same expand and collapse toggle, driven by showDlwz.
        tv_dlwz.setOnClickListener(v -> {
            if (!showDlwz) {
                showDlwz = true;
                tv_dlwz.setText("展开");
                rv_dlwz.setVisibility(View.VISIBLE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_up_s);
                tv_dlwz.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            } else {
                showDlwz = false;
                tv_dlwz.setText("全部");
                rv_dlwz.setVisibility(View.GONE);
                Drawable drawableRight = context.getResources().getDrawable(R.mipmap.ic_arrowline_down_s);
                tv_dlwz.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            }
        });
    }

    /**
     * Highlights chip 1 and greys the other two; the three distance methods differ only in which
     * chip is highlighted.
     */
    private void chooseDistance1() {
        tv_distance1.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_distance2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_distance3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    /**
     * Highlights chip 2 and greys chips 1 and 3.
     */
    private void chooseDistance2() {
        tv_distance2.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_distance1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_distance3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_c2c2c2);

    }
    /**
     * Highlights chip 3 and greys chips 1 and 2.
     */
    private void chooseDistance3() {
        tv_distance3.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_distance2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_distance1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_c2c2c2);

    }

    /**
     * Highlights xy chip 2 and greys the others, the same styling as the distance chips.
     */
    private void chooseXy2() {
        tv_xy2.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_xy2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_xy0.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy0.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_xy1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    /**
     * Highlights xy chip 1 and greys chips 0 and 2.
     */
    private void chooseXy1() {
        tv_xy1.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_xy1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_xy0.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy0.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_xy2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }

    /**
     * Highlights xy chip 0; setData also uses this method when xy is empty.
     */
    private void chooseXy0() {
        tv_xy0.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_xy0.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);
        tv_xy1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_xy2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_xy2.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }



    /**
     * Dialog
     */
    OptionsPickerView pvOptions;
    /**
     * The three nested lists feed the picker's linked columns: the outer index is level one, and
     * each inner list holds the children of the matching parent index.
     */
    List<TerminalTypeEntity> oneLists = new ArrayList<>();
    List<List<TerminalType_one>> twoLists = new ArrayList<>();
    List<List<List<TerminalTypeEntity>>> threeLists = new ArrayList<>();

    /**
     * Builds the picker once and reuses it afterwards. The lists are bound only at first build, so
     * later shows display whatever those list objects hold at that time.
     */
    private void showOptions() {
        if (pvOptions == null) {
            //条件选择器
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                }
            })
                    .setLayoutRes(R.layout.terminal_type, v -> {
                        // The custom layout supplies its own buttons: OK calls returnData, which
                        // hands the current selection to the OnOptionsSelectListener, then
                        // dismisses; Cancel only dismisses.
                        Button tvSubmit = v.findViewById(R.id.bt_ok);
                        Button ivCancel = v.findViewById(R.id.bt_cancle);
                        tvSubmit.setOnClickListener(v1 -> {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });
                        ivCancel.setOnClickListener(v1 -> {
                            pvOptions.dismiss();
                        });
                    })
                    .setTitleText(context.getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .build();

            // setPicker must come after build and before the first show so the columns have data.
            pvOptions.setPicker(oneLists, twoLists,threeLists);
            pvOptions.show();
        } else {
            pvOptions.show();
        }
    }



    /**
     * Posts a JSON request for the visitroutesService.get service with the current app user and
     * the chosen ywdb as appuser2. The TypeToken lets the callback parse the body into a list of
     * routes, and the context must be a BaseActivity for the cast.
     */
    public void getVisitRoutes(String partner) {
        Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("appuser2", partner);

        OkGo.<ResponseJson<List<VisitRouteEntity>>>post(CrmNetworkUtils.getUrl()).upJson(new CRMRequestHttpData()
                .setData("visitroutesService.get")
                .setPara(new ResponseJson<>().setData(param))
                .toJson())
                .execute(new VisitRouteCallback((BaseActivity) context)
                        .setType(new TypeToken<ResponseJson<List<VisitRouteEntity>>>() {
                        }.getType()));
    }
    /**
     * The most recent route list; dialog positions index into it, so it must stay parallel to the
     * displayed descriptions.
     */
    List<VisitRouteEntity> entities;

    /**
     * Turns a successful route response into a bottom-sheet dialog for choosing bflx.
     */
    private class VisitRouteCallback extends JsonCallback<ResponseJson<List<VisitRouteEntity>>> {

        VisitRouteCallback(BaseActivity context) {
            super(context);
        }

        @Override
        public void onSuccess(Response<ResponseJson<List<VisitRouteEntity>>> response) {
            // Anything other than a non-null body marked ok shows nothing, and the previous bflx
            // is kept.
            if (response != null
                    && response.body() != null
                    && response.body().isOk()) {
                entities = response.body().data;
                List<String> bflxLists = new ArrayList<>();
                // Descriptions are added in entity order, so a dialog position indexes the same
                // route in entities.
                for (VisitRouteEntity visitRouteEntity : entities) {
                    bflxLists.add(visitRouteEntity.getDescription());
                }
                // Choosing stores the route id as bflx and its description as the name; the clear
                // action empties both and restores the placeholder.
                BottomSheetDialogHolder.createDialog(context, bflxLists, (adapter, view, position) -> {
                    tv_bflx.setText(bflxLists.get(position));
                    terminalVisitViewBean.setBflx(entities.get(position).getId());
                    terminalVisitViewBean.setBflxname(bflxLists.get(position));
                }, v -> {
                    tv_bflx.setText("请选择");
                    terminalVisitViewBean.setBflx("");
                    terminalVisitViewBean.setBflxname("");
                });
            }
        }

    }
}
