/*
 * Builds a filter popup of tappable chip grids and reports the chosen filters to a caller-supplied
 * listener. Each constructor stores the caller's two selection maps and starting codes, inflates
 * terminal_popw, and calls initView with a mode number (1, 3, 4 or 5). It then calls initData,
 * which builds one adapter per section from the fields. Chip clicks rewrite the shared fields yj,
 * bf, zxjh and distance, or flip values in the maps in place. Confirm delivers this state to the
 * listener that matches the mode, and cancel resets it through setData.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All filter state is kept in instance fields. Each new popup starts only from what its
 * constructor is given, and the caller's maps and list are shared with it rather than copied.
 */
public class TerminalPopHolder extends PopupWindow {

    TextView tv_sure;
    TextView tv_cancle;
    View                  view;
    RecyclerView rv_ywx;
    RecyclerView rv_hzfs;
    BaseQuickAdapter ywxAdapter;
    BaseQuickAdapter hzfsAdapter;


    Context context;


    /**
     * These are the working selection maps: the key is a base-data i_if code and the value is
     * whether that chip is selected. The constructors replace these empty maps with the caller's
     * own maps, so every toggle changes the caller's objects directly.
     */
    private Map<String, Boolean> lMapNew = new HashMap<>();
    private Map<String, Boolean> rMapNew = new HashMap<>();
    /**
     * Each run of initYwx or initHzfs copies the working maps into these with putAll. Toggles made
     * after that copy don't reach them.
     */
    private Map<String, Boolean> lMap    = new HashMap<>();
    private Map<String, Boolean> rMap    = new HashMap<>();
    OnClickListener onClickListener;
    OnClickListenerYJ onClickListenerYJ;
    OnClickListenerYJNEAR onClickListenerYJNEAR;
    /**
     * Only the mode-5 constructor sets this to true. When it is true, maps seeded here start with
     * every entry unselected, and initYwx drops an entry whose i_if is empty.
     */
    private boolean isBucketBeerTerminal;

    RecyclerView rv_zxjh;
    BaseQuickAdapter zxjhAdapter;
    RecyclerView rv_bfqk;
    BaseQuickAdapter bfqkAdapter;
    RecyclerView rv_bf;
    BaseQuickAdapter bfAdapter;
    RecyclerView rv_yj;
    BaseQuickAdapter yjAdapter;
    LinearLayout  ll_left;
    LinearLayout ll_distance;
    LinearLayout ll_YJ;
    LinearLayout  ll_zxjh;
    LinearLayout  ll_bfqk;
    LinearLayout  ll_bf;
    TextView tv_distance1;
    TextView tv_distance2;
    TextView tv_distance3;
    TextView tv_show_choose1;
    TextView tv_show_choose2;

    /**
     * zxjh codes are 0 none, 1 first plan chip only, 2 first and second, 3 first and third, 4 all
     * three. For yj and bf, 1 means nothing chosen and any other chosen value is chip position
     * plus 2. distance 1 to 3 picks a distance chip, while 0 (left by constructors without that
     * parameter) highlights none.
     */
    int  zxjh;
    int yj;
    int bf;
    int distance;
    /**
     * These are the visit-time option beans, whose isChoose flag holds the selection. A list
     * passed in by the caller is kept and its beans are changed in place, so the choice goes back
     * to the caller through the same list.
     */
    ArrayList<ChooseAddproductStringBean> bfqkLists;

    /**
     * The mode-4 constructor hides the distance and warning rows, and confirm reports only the two
     * maps to onclickListener. yj, bf and zxjh stay 0.
     */
    public TerminalPopHolder(Context context,
                             OnClickListener onclickListener,
                             Map<String, Boolean> lMap,
                             Map<String, Boolean> rMap)
    {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        onClickListener = onclickListener;

        view = LayoutInflater.from(context).inflate(R.layout.terminal_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        // initView must run before initData, because initData fills the RecyclerViews and distance
        // chips that initView looks up.
        initView(4);

        initData();
    }

    /** 拜访*/
    public TerminalPopHolder(Context context,
                             OnClickListenerYJ onclickListener,
                             Map<String, Boolean> lMap,
                             Map<String, Boolean> rMap,
                             int zxjh)
    {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        onClickListenerYJ = onclickListener;
        this.zxjh = zxjh;
        isBucketBeerTerminal = true;

        view = LayoutInflater.from(context).inflate(R.layout.terminal_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        initView(5);

        initData();
    }

    /** 拜访*/
    public TerminalPopHolder(Context context,
                             OnClickListenerYJ onclickListener,
                             Map<String, Boolean> lMap,
                             Map<String, Boolean> rMap,
                             int yj,
                             int bf,
                             int zxjh,
                             ArrayList<ChooseAddproductStringBean> bfqkLists)
    {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        onClickListenerYJ = onclickListener;
        this.yj = yj;
        this.bf = bf;
        this.zxjh = zxjh;
        this.bfqkLists = bfqkLists;

        view = LayoutInflater.from(context).inflate(R.layout.terminal_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        initView(1);

        initData();
    }

    //距离 和 预警
    public TerminalPopHolder(Context context,
                             OnClickListenerYJNEAR onclickListener,
                             Map<String, Boolean> lMap,
                             Map<String, Boolean> rMap,
                             int yj,
                             int distance)
    {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        onClickListenerYJNEAR = onclickListener;
        this.yj = yj;
        this.distance = distance;

        view = LayoutInflater.from(context).inflate(R.layout.terminal_popw, null);
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        setBackgroundDrawable(dw);

        initView(3);

        initData();
    }


    /** 重置*/
    private void setData(){
        yj = 1;
        bf = 1;
        zxjh = 0;
        distance = 1;
        chooseDistance1();
        if (bfqkLists != null){
            for (ChooseAddproductStringBean bean : bfqkLists){
                bean.setChoose(false);
            }
        }

        // Putting a key that already exists is not a structural change to a HashMap. Overwriting
        // values while iterating its key set therefore doesn't throw
        // ConcurrentModificationException.
        Set<String> lkeys = lMapNew.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        while (iteratorL.hasNext())
        {
            String lkey = iteratorL.next();
            lMapNew.put(lkey,true);
        }
        Set<String> rkeys = rMapNew.keySet();
        Iterator<String> iteratorR = rkeys.iterator();
        while (iteratorR.hasNext())
        {
            String lkey = iteratorR.next();
            rMapNew.put(lkey,true);
        }
        initData();
    }

    /**
     * This runs once at construction and again after each reset. Every call creates fresh
     * adapters, so the redrawn chips always reflect the current field and map values.
     */
    private void initData() {

        // Only the values 1 to 3 restyle a chip; any other value leaves the three distance chips
        // as they were.
        switch (distance){
            case 1:
                chooseDistance1();
                break;
            case 2:
                chooseDistance2();
                break;
            case 3:
                chooseDistance3();
                break;
        }

        //预警等级
        initYj();
        //业务细类
        initYwx();
        //货柜方式
        initHzfs();

        //执行计划
        initZxjh();
        //拜访
        if (Global.isShowYj()){
            initBfqk();
        }else {
            initSfbf();
        }

    }

    /** 执行计划*/
    private void initZxjh() {
        // The order of these strings matters. Rendering and clicks compare against them, and the
        // zxjh codes treat the first one as the base and the other two as add-ons.
        ArrayList<String> zxjhLists = new ArrayList<>();
        zxjhLists.add(context.getString(R.string.zgd));
        zxjhLists.add(context.getString(R.string.qjwdzgd));
        zxjhLists.add(context.getString(R.string.sjzgd));

        rv_zxjh.setLayoutManager(new GridLayoutManager(context,3));
        zxjhAdapter = new CommonAdapter<String>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            helper.setText(R.id.tv_name, item);

            // For example, zxjh 3 highlights the first and third chips and dims the second, zxjh 4
            // highlights all three, and 0 or any other value dims all of them.
            if (zxjh == 1){
                if (TextUtils.equals(item,context.getString(R.string.zgd))){
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                    helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
                }else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                    helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
                }
            }else if (zxjh == 2){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);

                if (TextUtils.equals(item,context.getString(R.string.sjzgd))){
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                    helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
                }

            }else if (zxjh == 3){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);

                if (TextUtils.equals(item,context.getString(R.string.qjwdzgd))){
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                    helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
                }
            }else if (zxjh == 4){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.getView(R.id.tv_name).setOnClickListener(v -> {
                // Tapping the first chip only toggles between 0 and 1. With 2, 3 or 4 it leaves
                // the value unchanged, so the base stays selected while an add-on is on.
                if (TextUtils.equals(item,context.getString(R.string.zgd))){
                    if (zxjh == 1){
                        zxjh = 0;
                    }else if (zxjh == 2){
                        zxjh = 2;
                    }else if (zxjh == 3){
                        zxjh = 3;
                    }else if (zxjh == 4){
                        zxjh = 4;
                    }else {
                        zxjh = 1;
                    }
                }else if (TextUtils.equals(item,context.getString(R.string.qjwdzgd))){
                    if (zxjh == 1){
                        zxjh = 2;
                    }else if (zxjh == 2){
                        zxjh = 1;
                    }else if (zxjh == 3){
                        zxjh = 4;
                    }else if (zxjh == 4){
                        zxjh = 3;
                    }else {
                        zxjh = 2;
                    }

                }else if (TextUtils.equals(item,context.getString(R.string.sjzgd))){
                    if (zxjh == 1){
                        zxjh = 3;
                    }else if (zxjh == 2){
                        zxjh = 4;
                    }else if (zxjh == 3){
                        zxjh = 1;
                    }else if (zxjh == 4){
                        zxjh = 2;
                    }else {
                        zxjh = 3;
                    }
                }
                // Redrawing every row recomputes each chip's style from the new zxjh, because one
                // tap can change how other chips look.
                zxjhAdapter.notifyDataSetChanged();
            });

        });
        rv_zxjh.setAdapter(zxjhAdapter);
        zxjhAdapter.setNewData(zxjhLists);
    }

    private void initBfqk() {
        // Four unselected time options are created only when there is no usable list. Afterwards
        // the same list object is what confirm hands to the listener.
        if (Lists.isEmpty(bfqkLists)){
            bfqkLists = new ArrayList<>();
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time1), false));
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time2), false));
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time3), false));
            bfqkLists.add(new ChooseAddproductStringBean(context.getString(R.string.bfqk_time4), false));
        }

        rv_bfqk.setLayoutManager(new GridLayoutManager(context,2));
        bfqkAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            helper.setText(R.id.tv_name, item.getNameTitle());

            if (item.isChoose()){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.getView(R.id.tv_name).setOnClickListener(v -> {

                // This makes the grid single-choice. The tapped bean flips and every other bean is
                // cleared, so at most one stays selected and tapping the selected one clears the
                // grid.
                for (ChooseAddproductStringBean bean : bfqkLists){
                    if (TextUtils.equals(bean.getNameTitle(),item.getNameTitle())){
                        bean.setChoose(!item.isChoose());
                    }else {
                        bean.setChoose(false);
                    }
                }

                bfqkAdapter.notifyDataSetChanged();
            });

        });
        rv_bfqk.setAdapter(bfqkAdapter);
        bfqkAdapter.setNewData(bfqkLists);
    }

    private void initSfbf() {
        // These chips preselect from bf, as the yj chips do from yj.
        ArrayList<ChooseAddproductStringBean> bfLists = new ArrayList<>();
        bfLists.add(new ChooseAddproductStringBean("有拜访", bf == 2));
        bfLists.add(new ChooseAddproductStringBean("无拜访", bf == 3));

        rv_bf.setLayoutManager(new GridLayoutManager(context,3));
        bfAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            // bfIndex is the row's adapter position at bind time plus one, and a click turns it
            // into bf = position + 2. For example, the second chip at position 1 gives bf 3, which
            // is the value the preselect test checks for that chip.
            int bfIndex = helper.getAdapterPosition() + 1;

            helper.setText(R.id.tv_name, item.getNameTitle());

            if (item.isChoose()){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.itemView.setOnClickListener(v -> {
                boolean bfChoose = false;
                // This is the same single-choice toggle as the visit-time grid, and it also
                // records whether any chip is still selected afterwards.
                for (ChooseAddproductStringBean bean : bfLists){
                    if (TextUtils.equals(bean.getNameTitle(),item.getNameTitle())){
                        bean.setChoose(!item.isChoose());
                    }else {
                        bean.setChoose(false);
                    }
                    if (bean.isChoose()){
                        bfChoose = true;
                    }
                }

                // When no chip is left selected, bf returns to 1, the nothing-chosen code, instead
                // of keeping the index of the chip just cleared.
                if (!bfChoose){
                    bf = 1;
                }else {
                    bf = bfIndex +1;
                }
                bfAdapter.notifyDataSetChanged();
            });

        });
        rv_bf.setAdapter(bfAdapter);
        bfAdapter.setNewData(bfLists);
    }

    private void initYj() {
        ArrayList<ChooseAddproductStringBean> yjLists = new ArrayList<>();
        // yj values 2, 3 and 4 preselect the first, second and third chip. The third chip exists
        // only when Global.isShowYj() is true, so yj 4 can't be chosen otherwise.
        yjLists.add(new ChooseAddproductStringBean("有预警", yj == 2));
        yjLists.add(new ChooseAddproductStringBean("无预警", yj == 3));
        if (Global.isShowYj()){
            yjLists.add(new ChooseAddproductStringBean("临期酒预警", yj == 4));
        }

        rv_yj.setLayoutManager(new GridLayoutManager(context,3));
        yjAdapter = new CommonAdapter<ChooseAddproductStringBean>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            // For example, tapping the third chip at position 2 gives yjIndex 3 and yj 4. Tapping
            // it again clears it, and yj falls back to 1.
            int yjIndex = helper.getAdapterPosition() + 1;

            helper.setText(R.id.tv_name, item.getNameTitle());

            if (item.isChoose()){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.itemView.setOnClickListener(v -> {

                boolean yjChoose = false;
                for (ChooseAddproductStringBean bean : yjLists){
                    if (TextUtils.equals(bean.getNameTitle(),item.getNameTitle())){
                        bean.setChoose(!item.isChoose());

                    }else {
                        bean.setChoose(false);
                    }
                        if (bean.isChoose()){
                       yjChoose = true;
                    }
                }

                if (!yjChoose){
                    yj = 1;
                }else {
                    yj = yjIndex +1;
                }
                yjAdapter.notifyDataSetChanged();
            });

        });
        rv_yj.setAdapter(yjAdapter);
        yjAdapter.setNewData(yjLists);
    }

    private void initHzfs() {
        // The options come from the base-data table for type ZZSTORE_TYPE1, and each one is keyed
        // in rMapNew by its i_if code.
        final List<BaseDataEntity.BaseDataContentEntity> entitiesState = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");

        // An empty map means there is no earlier selection, so every option is added as selected.
        // In the bucket-beer case true is put and then overwritten with false. A non-empty map
        // keeps the caller's choices untouched.
        if(rMapNew.size() <= 0){
            for (BaseDataEntity.BaseDataContentEntity entity: entitiesState){
                rMapNew.put(entity.i_if,true);
                if (isBucketBeerTerminal){
                    rMapNew.put(entity.i_if,false);
                }
            }
            rMap.putAll(rMapNew);//保存状态
        }else {
            rMap.putAll(rMapNew);
        }
        rv_hzfs.setLayoutManager(new GridLayoutManager(context,3));
        hzfsAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getDescription()) ? "暂无":item.getDescription());

            // The map value is unboxed here. Every option's i_if must therefore be a key in
            // rMapNew, because a missing key yields a null Boolean that can't be unboxed.
            if (rMapNew.get(item.getI_if())){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.getView(R.id.tv_name).setOnClickListener(v -> {
                // Tapping flips this one option's value in the shared map; any number of options
                // may be selected at once.
                rMapNew.put(item.getI_if(),!rMapNew.get(item.getI_if()));
                hzfsAdapter.notifyDataSetChanged();
            });

        });
        rv_hzfs.setAdapter(hzfsAdapter);
        hzfsAdapter.setNewData(entitiesState);
    }

    private void initYwx() {
        // The options come from the base-data table for type ZZFLD00005V.
        final List<BaseDataEntity.BaseDataContentEntity> entitiesType = BaseDataBeanHelper.getInstance().queryType("ZZFLD00005V");

        // Every entry with an empty i_if is relabelled 暂无. position ends at the index of the last
        // such entry, and in the bucket-beer case only that entry is removed before seeding.
        int position = -1;
        for (int i = 0; i < entitiesType.size(); i++) {
            if (TextUtils.isEmpty(entitiesType.get(i).getI_if())) {
                entitiesType.get(i).setDescription("暂无");
                position = i;
            }
        }
        if (isBucketBeerTerminal){
            if (position != -1){
                entitiesType.remove(position);
            }
        }

        // The map is seeded the same way as in initHzfs: it is filled only when empty, all true
        // normally and all false for the bucket-beer case.
        if(lMapNew.size() <= 0){
            for (BaseDataEntity.BaseDataContentEntity entity: entitiesType){
                lMapNew.put(entity.i_if,true);
                if (isBucketBeerTerminal){
                    lMapNew.put(entity.i_if,false);
                }
            }
            lMap.putAll(lMapNew);//保存状态
        }else {
            lMap.putAll(lMapNew);
        }

        rv_ywx.setLayoutManager(new GridLayoutManager(context,3));
        ywxAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.terminal_visit_ywx_item,(helper, item) -> {
            helper.setText(R.id.tv_name, item.getDescription());

            // Like the other category grid, this requires each displayed entry's i_if to be a key
            // in lMapNew so the Boolean can be unboxed.
            if (lMapNew.get(item.getI_if())){
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.c_2986E6));
                helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_round_539fed_e6f2ff);
            }else {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_round_c2c2c2);
            }

            helper.getView(R.id.tv_name).setOnClickListener(v -> {
                lMapNew.put(item.getI_if(),!lMapNew.get(item.getI_if()));
                ywxAdapter.notifyDataSetChanged();
            });

        });
        rv_ywx.setAdapter(ywxAdapter);
        ywxAdapter.setNewData(entitiesType);
    }

    /**
     * staus is the mode number. It decides which sections are visible and, on confirm, which
     * listener receives the result. Sections not switched here keep the visibility set in
     * terminal_popw.
     */
    private void initView(int staus) {
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        // Cancel doesn't close the popup; it restores the default selections and redraws every
        // grid.
        tv_cancle.setOnClickListener(v -> {
            setData();
        });

        ll_left = (LinearLayout) view.findViewById(R.id.ll_left);
        // ll_left closes the popup without calling any listener, so the maps keep whatever toggles
        // were already made.
        ll_left.setOnClickListener(v -> {
            dismiss();
        });
        ll_distance = (LinearLayout) view.findViewById(R.id.ll_distance);
        ll_YJ= (LinearLayout) view.findViewById(R.id.ll_YJ);
        ll_zxjh = (LinearLayout) view.findViewById(R.id.ll_zxjh);
        ll_bfqk = (LinearLayout) view.findViewById(R.id.ll_bfqk);
        ll_bf = (LinearLayout) view.findViewById(R.id.ll_BF);

        tv_distance1 = (TextView) view.findViewById(R.id.tv_distance1);
        tv_distance2 = (TextView) view.findViewById(R.id.tv_distance2);
        tv_distance3 = (TextView) view.findViewById(R.id.tv_distance3);
        // Each distance chip stores its code and restyles immediately. distance is only reported
        // on confirm in mode 3.
        tv_distance1.setOnClickListener(v -> {
            distance = 1;
            chooseDistance1();
        });
        tv_distance2.setOnClickListener(v -> {
            distance = 2;
            chooseDistance2();
        });
        tv_distance3.setOnClickListener(v -> {
            distance = 3;
            chooseDistance3();
        });

        rv_yj = (RecyclerView) view.findViewById(R.id.rv_yj);
        rv_zxjh = (RecyclerView) view.findViewById(R.id.rv_zxjh);
        rv_bfqk = (RecyclerView) view.findViewById(R.id.rv_bfqk);
        rv_bf = (RecyclerView) view.findViewById(R.id.rv_bf);
        rv_hzfs = (RecyclerView) view.findViewById(R.id.rv_hzfs);
        rv_ywx = (RecyclerView) view.findViewById(R.id.rv_ywx);

        tv_show_choose1 = (TextView) view.findViewById(R.id.tv_show_choose1);
        tv_show_choose2 = (TextView) view.findViewById(R.id.tv_show_choose2);

        // Mode 1 shows the execution-plan row and one visit section, and mode 3 shows the distance
        // row. Mode 4 hides the distance and warning rows, and mode 5 hides every optional row
        // except execution plan.
        switch (staus){
            case 1:
                ll_distance.setVisibility(View.GONE);
                ll_zxjh.setVisibility(View.VISIBLE);
                if (Global.isShowYj()){
                    ll_bfqk.setVisibility(View.VISIBLE);
                }else {
                    ll_bf.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                ll_distance.setVisibility(View.VISIBLE);
                break;
            case 4:
                ll_distance.setVisibility(View.GONE);
                ll_YJ.setVisibility(View.GONE);
                break;
            case 5:
                ll_distance.setVisibility(View.GONE);
                ll_zxjh.setVisibility(View.VISIBLE);
                ll_bfqk.setVisibility(View.GONE);
                ll_bf.setVisibility(View.GONE);
                ll_YJ.setVisibility(View.GONE);
                break;
        }

        tv_sure.setOnClickListener(v -> {

            // This shows the first hint only when no entry in lMapNew is selected. The first
            // selected entry hides the hint and stops the loop, and each unselected entry before
            // it shows the hint. An empty map skips the loop and leaves the hint as it was.
            for (String key : lMapNew.keySet()){
                if (lMapNew.get(key)){
                    tv_show_choose1.setVisibility(View.GONE);
                    break;
                }else {
                    tv_show_choose1.setVisibility(View.VISIBLE);
                }
            }
            // This runs the same check on rMapNew and drives the second hint.
            for (String key : rMapNew.keySet()){
                if (rMapNew.get(key)){
                    tv_show_choose2.setVisibility(View.GONE);
                    break;
                }else {
                    tv_show_choose2.setVisibility(View.VISIBLE);
                }
            }

            // The result is delivered and the popup closed only when both hints are hidden.
            // Otherwise the popup stays open with the hint showing, so the user can pick at least
            // one entry.
            if (tv_show_choose1.getVisibility() == View.GONE && tv_show_choose2.getVisibility() == View.GONE){

                for (String key : rMapNew.keySet()){
                    if (rMapNew.get(key)){
                        tv_show_choose2.setVisibility(View.GONE);
                        break;
                    }else {
                        tv_show_choose2.setVisibility(View.VISIBLE);
                    }
                }

                // Each mode calls the listener its constructor stored, and modes 1 and 5 share
                // OnClickListenerYJ. The maps and bfqkLists passed on are the same objects this
                // popup has been editing.
                switch (staus){
                    case 1:
                        onClickListenerYJ.chooseMap(lMapNew,rMapNew,yj,bf,zxjh,bfqkLists);
                        break;
                    case 3:
                        onClickListenerYJNEAR.chooseMap(lMapNew,rMapNew,yj,distance);
                        break;
                    case 4:
                        onClickListener.chooseMap(lMapNew,rMapNew);
                        break;
                    case 5:
                        onClickListenerYJ.chooseMap(lMapNew,rMapNew,yj,bf,zxjh,bfqkLists);
                        break;
                }
                dismiss();
            }

        });
    }

    /**
     * This gives the first distance chip the selected style and the other two the unselected
     * style. chooseDistance2 and chooseDistance3 do the same for their own chip.
     */
    private void chooseDistance1() {
        tv_distance1.setTextColor(ContextCompat.getColor(context,R.color.c_2986E6));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);

        tv_distance2.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_c2c2c2);

        tv_distance3.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }
    private void chooseDistance2() {
        tv_distance2.setTextColor(ContextCompat.getColor(context,R.color.c_2986E6));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);

        tv_distance1.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_c2c2c2);

        tv_distance3.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }
    private void chooseDistance3() {
        tv_distance3.setTextColor(ContextCompat.getColor(context,R.color.c_2986E6));
        tv_distance3.setBackgroundResource(R.drawable.bg_round_539fed_e6f2ff);

        tv_distance2.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance2.setBackgroundResource(R.drawable.bg_round_c2c2c2);

        tv_distance1.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        tv_distance1.setBackgroundResource(R.drawable.bg_round_c2c2c2);
    }


    /**
     * This is the mode-4 result: both maps keyed by i_if, with true for each selected entry.
     */
    public interface OnClickListener
    {
        public void chooseMap(Map<String, Boolean> rTypelMap, Map<String, Boolean> rTyperMap);
    }

    /**
     * This is the result for modes 1 and 5. The int arguments use the yj, bf and zxjh encodings,
     * and bfqkLists carries the visit-time choice in its beans' isChoose flags.
     */
    public interface OnClickListenerYJ
    {
        public void chooseMap(Map<String, Boolean> rTypelMap,
                              Map<String, Boolean> rTyperMap,
                              int chooseYJ,
                              int chooseBF,
                              int chooseZXJH,
                              ArrayList<ChooseAddproductStringBean> bfqkLists);
    }

    /**
     * This is the mode-3 result: both maps, the warning code yj, and distance, the code of the
     * highlighted distance chip.
     */
    public interface OnClickListenerYJNEAR
    {
        public void chooseMap(Map<String, Boolean> rTypelMap,
                              Map<String, Boolean> rTyperMap,
                              int chooseYJ,
                              int distance);
    }
}
