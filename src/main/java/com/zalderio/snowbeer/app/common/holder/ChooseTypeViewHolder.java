/*
 * Shows a popup with two checkbox lists built from base-data codes, one list on the left and one
 * on the right, and hands the chosen code-to-boolean maps back to the caller when the user
 * confirms. Each constructor inflates a layout, binds views in initView, then fills the lists in
 * initDataL and initDataR, which use the checkboxes initView has looked up. Row clicks, the two
 * select-all boxes and the cancel button all edit or restore the same working maps, which are the
 * caller's own map objects. The confirm button checks that each list has at least one selected
 * entry and then calls whichever listener the chosen constructor stored.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChooseTypeViewHolder extends PopupWindow {
    private View              view;
    private CheckBox cb_choosel;
    private CheckBox cb_chooser;



    private RecyclerView recycleview_l;
    private RecyclerView recycleview_r;



    /**
     * Snapshots taken once at setup from the working maps; cancel copies them back, so edits made
     * while the popup was open are undone in the caller's maps too.
     */
    private Map<String, Boolean> lMap = new HashMap<>();
    private Map<String, Boolean> rMap = new HashMap<>();
    /**
     * Working maps: every constructor replaces these with the caller's maps, so each toggle is
     * written straight into the objects the caller passed, and those same objects reach the
     * listener on confirm.
     */
    private Map<String, Boolean> lMapNew = new HashMap<>();
    private Map<String, Boolean> rMapNew = new HashMap<>();
    /**
     * Records whether every entry of a list was true when last checked; setcbL and setcbR only
     * ever clear it, and each row click sets it back to true before they recheck.
     */
    private boolean isAllChooseL=true;
    private boolean isAllChooseR=true;
    private TextView tv_cancle;
    private TextView tv_sure;
    private Context context;
    private OnClickListener onClickListener;
    private OnClickListener2 onClickListener2;
    private OnClickListenerDistance onClickListenerDistabce;

    protected BaseQuickAdapter adapterL;
    protected BaseQuickAdapter adapterR;



    private TextView choose_l;
    private TextView choose_r;
    private TextView tv_show_choose1;
    private TextView tv_show_choose2;
    /**
     * 0 hides the toggle row and reports through OnClickListener. 1, 2 and 3 select all/yes/no and
     * report through whichever listener was given.
     */
    private int type=0;
    private String distance="1000";
    private TextView tv_all,tv_all_yes,tv_all_no;
    private LinearLayout ll_xy;
    /**
     * Dispatches through OnClickListener with type 0, so the all/yes/no row stays hidden and
     * confirm reports only the two maps.
     */
    public ChooseTypeViewHolder(Context context, OnClickListener onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
        this.context=context;
        this.lMapNew=lMap;
        this.rMapNew=rMap;
        this.onClickListener=onClickListener;

        view = LayoutInflater.from(context).inflate(R.layout.choose_type_view, null);
        this.setContentView(view);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        int height = windowManager.getDefaultDisplay().getHeight() / 2;
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Gives the popup a translucent dark backdrop.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        // initView must come first: it reads type and looks up the checkboxes and lists that
        // initDataL and initDataR use.
        initView();
        initDataL();
        initDataR();
    }


    /**
     * Same setup as the first constructor, but confirm goes through OnClickListener2 when type is
     * non-zero; with type 0 no listener is called, because onClickListener stays null, and the
     * popup just closes.
     */
    public ChooseTypeViewHolder(Context context, OnClickListener2 onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type) {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        this.onClickListener2 = onClickListener;
        this.type = type;

        view = LayoutInflater.from(context).inflate(R.layout.choose_type_view, null);
        this.setContentView(view);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        int height = windowManager.getDefaultDisplay().getHeight() / 2;
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        initView();
        initDataL();
        initDataR();
    }


    /**
     * Uses layout choose_type_view2 and lets a tap on its rl view close the popup; the tag only
     * tells this overload apart from the one above.
     */
    public ChooseTypeViewHolder(Context context, OnClickListener2 onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type,String tag) {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        this.onClickListener2 = onClickListener;
        this.type = type;

        view = LayoutInflater.from(context).inflate(R.layout.choose_type_view2, null);
        this.setContentView(view);
        view.findViewById(R.id.rl).setOnClickListener(v -> {
            dismiss();
        });
        initView();
        initDataL();
        initDataR();
    }
    /**
     * Like the tagged OnClickListener2 constructor, but reports through OnClickListener whatever
     * the type is, since confirm checks onClickListener before it looks at type.
     */
    public ChooseTypeViewHolder(Context context, OnClickListener onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type,String tag) {
        this.context = context;
        this.lMapNew = lMap;
        this.rMapNew = rMap;
        this.onClickListener = onClickListener;
        this.type = type;

        view = LayoutInflater.from(context).inflate(R.layout.choose_type_view2, null);
        this.setContentView(view);
        view.findViewById(R.id.rl).setOnClickListener(v -> {
            dismiss();
        });
        initView();
        initDataL();
        initDataR();
    }
    /**
     * Reports through OnClickListenerDistance on layout choose_type_yujin; with type 0 confirm
     * never reaches this listener's branch, so the callback fires only for a non-zero type.
     */
    public ChooseTypeViewHolder(Context context, OnClickListenerDistance onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type){
        this.context=context;
        this.lMapNew=lMap;
        this.rMapNew=rMap;
        this.onClickListenerDistabce=onClickListener;
        this.type=type;
        view = LayoutInflater.from(context).inflate(R.layout.choose_type_yujin, null);
        this.setContentView(view);
        view.findViewById(R.id.rl).setOnClickListener(v -> {
            dismiss();
        });
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        initView();
        initDataL();
        initDataR();
    }
    /**
     * Same as the constructor above, but inflates choose_type_distance and leaves focus and
     * outside-touch at the PopupWindow defaults.
     */
    public ChooseTypeViewHolder(Context context, OnClickListenerDistance onClickListener, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type,String tag){
        this.context=context;
        this.lMapNew=lMap;
        this.rMapNew=rMap;
        this.onClickListenerDistabce=onClickListener;
        this.type=type;
        view = LayoutInflater.from(context).inflate(R.layout.choose_type_distance, null);
        this.setContentView(view);
        view.findViewById(R.id.rl).setOnClickListener(v -> {
            dismiss();
        });
        initView();
        initDataL();
        initDataR();
    }

    /**
     * Splits popheight evenly between the content block ll and the dimmed view. For example,
     * popheight 1200 gives each 600 pixels; both share one LayoutParams object, so they always get
     * the same height.
     */
    public void setheight(int popheight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = popheight / 2;
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        ll.setLayoutParams(params);
        View view1 = view.findViewById(R.id.view);
        params.height = popheight / 2;
        view1.setLayoutParams(params);
        view1.setBackgroundColor(Color.parseColor("#33000000"));
        // Tapping the dimmed area closes the popup without calling any listener and without
        // restoring the snapshots.
        view1.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Builds the popup and shows it at once under viewParent, so the caller calls no show method.
     * The application context is kept for colour lookups and the list layout managers, while the
     * activity itself is used for inflation and for dimming the window.
     */
    public ChooseTypeViewHolder(Activity mContext, View viewParent, OnClickListener2 onClickListener2, Map<String, Boolean> lMap, Map<String, Boolean> rMap,int type,String tag){
        context=mContext.getApplicationContext();
        lMapNew=lMap;
        rMapNew=rMap;
        this.onClickListener2=onClickListener2;
        this.type=type;

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        view = LayoutInflater.from(mContext).inflate(R.layout.choose_type_view, null);
        this.setContentView(view);
        // The layout's own dim view is hidden because this constructor dims the whole activity
        // window instead.
        view.findViewById(R.id.view).setVisibility(View.GONE);
        initView();
        initDataL();
        initDataR();
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // dim the activity while the popup is shown
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        // Restores full opacity however the popup closes, whether by cancel, confirm or an outside
        // tap.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        this.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling, including
                // outside-tap dismissal.
                return false;
            }
        });
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.myTransparent));
        showAsDropDown(viewParent);
    }


    /**
     * Loads the left list from base data of type ZZFLD00005V and builds its adapter. An empty
     * working map means there is no earlier choice, so every code is seeded as selected; otherwise
     * the caller's map is kept and the select-all box is derived from it.
     */
    private void initDataL() {
        List<BaseDataEntity.BaseDataContentEntity> entitiesType =BaseDataBeanHelper
                .getInstance()
                .queryType("ZZFLD00005V");
        for (int i = 0; i < entitiesType.size(); i++) {
            // Entries with an empty code get a fixed placeholder description as their row text;
            // their code is still used as a map key.
            if (TextUtils.isEmpty(entitiesType.get(i).getI_if())){
                entitiesType.get(i).setDescription("暂无");
            }
        }
        if(lMapNew.size()<=0){
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesType) {
                lMapNew.put(entity.i_if, true);
            }
            // The snapshot for cancel is taken only after seeding, so cancel returns to the
            // all-selected state.
            lMap.putAll(lMapNew);
            cb_choosel.setChecked(true);
        }else{
            lMap.putAll(lMapNew);
            setcbL();

        }


        recycleview_l.setLayoutManager(new WrapContentLinearLayoutManager(context));

        // Each bind reads the row's state from lMapNew, so notifyDataSetChanged after a select-all
        // click redraws every row from the map.
        adapterL = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.choose_type_view_item, (helper,item) -> {
            helper.setText(R.id.tv_name, item.getDescription());
            helper.setChecked(R.id.cb_choose,lMapNew.get(item.getI_if()));
            helper.getView(R.id.cb_choose).setOnClickListener(v -> {
                // Flips the stored value and mirrors it onto the checkbox; for example, true
                // becomes false and the box is unchecked.
                lMapNew.put(item.getI_if(),!lMapNew.get(item.getI_if()));
                if (lMapNew.get(item.getI_if())){
                    helper.setChecked(R.id.cb_choose,true);
                }else {
                    helper.setChecked(R.id.cb_choose,false);
                }
                // The flag is reset before setcbL so the select-all box can turn checked again
                // once the last unchecked row is ticked.
                isAllChooseL=true;
                setcbL();
            });
        });
        recycleview_l.setAdapter(adapterL);
        adapterL.setNewData(entitiesType);

    }
    /**
     * Mirrors initDataL for the right list, which uses type ZZSTORE_TYPE1 and adds an icon to each
     * row; unlike the left list, entries with an empty code keep their own description.
     */
    private void initDataR() {
        List<BaseDataEntity.BaseDataContentEntity> entitiesState = BaseDataBeanHelper
                .getInstance()
                .queryType("ZZSTORE_TYPE1");
        if(rMapNew.size()<=0){
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesState) {
                rMapNew.put(entity.i_if, true);
            }
            rMap.putAll(rMapNew);
            cb_chooser.setChecked(true);
        }else {
            rMap.putAll(rMapNew);
            setcbR();
        }
        recycleview_r.setLayoutManager(new WrapContentLinearLayoutManager(context));

        adapterR = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.choose_type_view_item, (helper,item) -> {
            helper.setText(R.id.tv_name, item.getDescription());
            String type = item.getI_if();
            // Only the four listed codes set an icon; any other code sets none in this bind.
            switch (type) {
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
            }
            helper.setChecked(R.id.cb_choose,rMapNew.get(item.getI_if()));
            helper.getView(R.id.cb_choose).setOnClickListener(v -> {

                rMapNew.put(item.getI_if(),!rMapNew.get(item.getI_if()));
                if (rMapNew.get(item.getI_if())){
                    helper.setChecked(R.id.cb_choose,true);
                }else {
                    helper.setChecked(R.id.cb_choose,false);
                }

                isAllChooseR=true;
                setcbR();
            });

        });
        recycleview_r.setAdapter(adapterR);
        adapterR.setNewData(entitiesState);
    }


    /**
     * Unchecks the left select-all box and clears isAllChooseL on the first false entry it finds;
     * if none is found and the flag is still true, it checks the box. Example: {A:true, B:false}
     * unchecks the box; once B is ticked, the row handler resets the flag and this pass checks the
     * box again. An empty map leaves the flag unchanged and checks the box when the flag is true.
     */
    private void setcbL() {
        Set<String> lkeys = lMapNew.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        while (iteratorL.hasNext()) {
            String lkey = iteratorL.next();
            if (!lMapNew.get(lkey)) {
                cb_choosel.setChecked(false);
                isAllChooseL=false;
                break;
            }
        }
        if(isAllChooseL){
            cb_choosel.setChecked(true);
        }
    }

    /**
     * Runs the same check as setcbL for the right list and its select-all box.
     */
    private void setcbR(){
        Set<String> rkeys = rMapNew.keySet();
        Iterator<String> iteratorR = rkeys.iterator();
        while (iteratorR.hasNext()) {
            String rkey = iteratorR.next();
            if (!rMapNew.get(rkey)) {
                cb_chooser.setChecked(false);
                isAllChooseR=false;
                break;
            }
        }
        if(isAllChooseR){
            cb_chooser.setChecked(true);
        }
    }

    /**
     * Looks up every view and wires the handlers, so it must run before initDataL and initDataR.
     * The starting type sets the highlight of the all/yes/no row; for a type other than 1, 2 or 3
     * the row is shown with no highlight applied here.
     */
    private void initView() {
        cb_choosel = (CheckBox) view.findViewById(R.id.cb_choosel);
        cb_chooser = (CheckBox) view.findViewById(R.id.cb_chooser);

        choose_l = (TextView) view.findViewById(R.id.choose_l);
        choose_r = (TextView) view.findViewById(R.id.choose_r);

        recycleview_l = (RecyclerView) view.findViewById(R.id.recycleview_l);
        recycleview_r = (RecyclerView) view.findViewById(R.id.recycleview_r);

        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_show_choose1=(TextView)view.findViewById(R.id.tv_show_choose1);
        tv_show_choose2=(TextView)view.findViewById(R.id.tv_show_choose2);

        ll_xy=(LinearLayout)view.findViewById(R.id.ll_xy);
        tv_all=(TextView)view.findViewById(R.id.tv_all);
        tv_all_yes=(TextView)view.findViewById(R.id.tv_all_yes);
        tv_all_no=(TextView)view.findViewById(R.id.tv_all_no);

        if(type==0){
            ll_xy.setVisibility(View.GONE);
        }else {
            ll_xy.setVisibility(View.VISIBLE);
            switch (type){
                case 1:
                    setAll();
                    break;
                case 2:
                    setYes();
                    break;
                case 3:
                    setNo();
                    break;
            }
        }


        // These only change type and the highlight; they leave both lists untouched, and the new
        // type is the one that confirm reports.
        tv_all.setOnClickListener(v -> {
            type=1;
            setAll();
        });
        tv_all_yes.setOnClickListener(v -> {
            type=2;
            setYes();
        });
        tv_all_no.setOnClickListener(v -> {
            type=3;
            setNo();
        });

        // Sets every key of the left map to the box's new state. Only keys already in the map are
        // touched, so the seeding in initDataL must have run first.
        cb_choosel.setOnClickListener(v -> {
            cb_choosel.isChecked();
            if (cb_choosel.isChecked()) {
                Set<String> lkeys = lMapNew.keySet();
                Iterator<String> iteratorL = lkeys.iterator();
                while (iteratorL.hasNext()) {
                    String lkey = iteratorL.next();
                    lMapNew.put(lkey,true);
                }

            } else {
                Set<String> lkeys = lMapNew.keySet();
                Iterator<String> iteratorL = lkeys.iterator();
                while (iteratorL.hasNext()) {
                    String lkey = iteratorL.next();
                    lMapNew.put(lkey,false);
                }
            }
            adapterL.notifyDataSetChanged();
        });

        // Does the same for the right map and then redraws the right list.
        cb_chooser.setOnClickListener(v -> {
            cb_chooser.isChecked();
            if (cb_chooser.isChecked()) {
                Set<String> rkeys = rMapNew.keySet();
                Iterator<String> iteratorR = rkeys.iterator();
                while (iteratorR.hasNext()) {
                    String lkey = iteratorR.next();
                    rMapNew.put(lkey,true);
                }
            } else {
                Set<String> rkeys = rMapNew.keySet();
                Iterator<String> iteratorR = rkeys.iterator();
                while (iteratorR.hasNext()) {
                    String lkey = iteratorR.next();
                    rMapNew.put(lkey,false);
                }
            }
            adapterR.notifyDataSetChanged();
        });

        // Copies the snapshots back over the working maps before closing, which undoes the toggles
        // in the caller's maps.
        tv_cancle.setOnClickListener(v -> {
            lMapNew.putAll(lMap);
            rMapNew.putAll(rMap);
            ChooseTypeViewHolder.this.dismiss();

        });


        // Shows tv_show_choose1 when every left entry is false and hides it as soon as one true
        // entry is found; with an empty map the loop does not run and the label keeps its previous
        // visibility.
        tv_sure.setOnClickListener(v -> {
            Iterator<String> iteratorL = lMapNew.keySet().iterator();
            while (iteratorL.hasNext()) {
                String lkey = iteratorL.next();
                if (lMapNew.get(lkey)) {
                    tv_show_choose1.setVisibility(View.GONE);
                    break;
                } else {
                    tv_show_choose1.setVisibility(View.VISIBLE);
                }
            }




            // Applies the same rule to the right map and tv_show_choose2.
            Iterator<String> iteratorR = rMapNew.keySet().iterator();
            while (iteratorR.hasNext()) {
                String lkey = iteratorR.next();
                if (rMapNew.get(lkey)) {
                    tv_show_choose2.setVisibility(View.GONE);
                    break;
                } else {
                    tv_show_choose2.setVisibility(View.VISIBLE);
                }
            }
            // A listener is called and the popup closed only when both warning labels are hidden;
            // otherwise the popup stays open.
            if (tv_show_choose1.getVisibility()==View.GONE&&tv_show_choose2.getVisibility()==View.GONE) {
                    // A stored OnClickListener takes priority over type; otherwise the type-aware
                    // listeners get the current type, for example 3 after the user taps tv_all_no.
                    if (type == 0 || onClickListener != null) {
                        if (onClickListener != null) {
                            onClickListener.chooseMap(lMapNew, rMapNew);
                        }
                    } else {
                        if (onClickListener2 != null) {
                            onClickListener2.chooseMap(lMapNew, rMapNew, type);
                        }
                        if(onClickListenerDistabce!=null){
                            // For the distance listener a type of 5 is reported as 1; no other
                            // value is changed.
                            if(ChooseTypeViewHolder.this.type==5){
                                ChooseTypeViewHolder.this.type=1;
                            }
                            onClickListenerDistabce.chooseMap(lMapNew,rMapNew,ChooseTypeViewHolder.this.type);
                        }
                    }

                    ChooseTypeViewHolder.this.dismiss();
            }
        });
    }

    /**
     * Highlights tv_all and greys the other two buttons; setYes and setNo do the same for their
     * own button, so only one of the three looks selected at a time.
     */
    private void setAll() {
        tv_all.setBackgroundResource(R.drawable.home_header_new_roundbg2);
        tv_all.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_all_yes.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all_yes.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_all_no.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all_no.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
    }
    private void setYes() {
        tv_all_yes.setBackgroundResource(R.drawable.home_header_new_roundbg2);
        tv_all_yes.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_all.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_all_no.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all_no.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
    }
    private void setNo() {
        tv_all_no.setBackgroundResource(R.drawable.home_header_new_roundbg2);
        tv_all_no.setTextColor(ContextCompat.getColor(context, R.color.c_2986E6));
        tv_all_yes.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all_yes.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_all.setBackgroundResource(R.drawable.bg_round_c2c2c2);
        tv_all.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
    }



    /**
     * Callback for the two-argument form; it receives the live working maps, which are the
     * caller's own map objects.
     */
    public interface OnClickListener {
        void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap);
    }
    /**
     * OnClickListener2 and OnClickListenerDistance share one signature; the distinct types pick
     * the constructor and the confirm branch, and only the distance listener sees 5 reported as 1.
     */
    public interface OnClickListener2 {
        void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap, int type);
    }
    public interface OnClickListenerDistance {
        void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap, int type);
    }

}
