/*
 * Shows one promotion-policy record (MsgGarherEntity from the intent) as a vertical list of
 * label/value rows inflated into ll, with an optional photo row. onViewCreated reads the
 * VISIT_LOOK and TERMINAL_SUPERVISION_LASTVISIT flags, sets up the toolbar in initView, and then
 * builds the rows with either initData or initLookData. In last-visit mode, each value is compared
 * with the cached supervision visit record that has the same parent_id, and values that differ are
 * drawn in the c_ED5A4A color. The edit menu opens MsgGarherBianjiFragment. A MSG_GARHER_CHANGE
 * event replaces the entity and rebuilds the list, and the same event is posted on back so that
 * other screens receive the current entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.msggarher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgGarherDetilsFragment extends BaseTakePhotoFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in the view field, and ButterKnife binds ll from it; mUnbinder is
        // presumably released by the base class.
        view = inflater.inflate(R.layout.msg_garher_detils, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @BindView(R.id.ll)
    LinearLayout ll;

    View view;
    TerminalEntity mTerminalEntity;
    MsgGarherEntity msgGarherEntity;
    SaleMessageVisitEntity saleMessageVisitEntity;
    VisitLookBean visitLookBean;
    /**
     * Row labels, indexed by row number 0 to 7 in both builders; the photo row at index 8 in
     * initData has no label.
     */
    private String[] strings = {"时间范围", "竞品促销发起方", "促销对象", "促销类型", "促销范围", "促销方式", "促销力度", "备注"};
    /**
     * Defaults match the intent defaults used in onViewCreated, so a launch without extras behaves
     * as a plain look with the edit menu.
     */
    private boolean isLookVisit=true;
    private boolean isLastVisit=false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When VISIT_LOOK is true, initData runs no matter what isLastVisit is; when it is false,
        // TERMINAL_SUPERVISION_LASTVISIT decides between initData and initLookData.
        isLookVisit=getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK",true);
        isLastVisit=getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT",false);

        setTitle("促销政策详情");
        msgGarherEntity= getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // initView must run before the rows are built, because the color helpers read
        // mTerminalEntity, which initView assigns from KEY_PARAM.
        initView();
        if(isLookVisit) {
            initData();
        }else {
                // The look-data extras are only read in this branch; they are forwarded unchanged
                // to the edit screen by the menu listener in initView.
                visitLookBean= (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
                saleMessageVisitEntity=getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if(isLastVisit){
                initData();
            }else
            initLookData();
        }
    }

    /**
     * Builds exactly eight rows, 0 to 7, with no show/hide config check, no color comparison and
     * no photo row. Each pass inflates a fresh item layout, fills one variant, and appends it to
     * ll in index order.
     */
    private void initLookData() {
        for (int i=0;i<8;i++){
            View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.msg_garher_detils_item, null);
            LinearLayout ll_item1 = view.findViewById(R.id.ll_item1);
            TextView tv_left1 = view.findViewById(R.id.tv_left1);
            TextView tv_right1 = view.findViewById(R.id.tv_right1);
            LinearLayout ll_item2 = view.findViewById(R.id.ll_item2);
            TextView tv_left2 = view.findViewById(R.id.tv_left2);
            TextView tv_right2 = view.findViewById(R.id.tv_right2);
            LinearLayout ll_pz = view.findViewById(R.id.ll_pz);
            LinearLayout ll_check_type = view.findViewById(R.id.ll_check_type);

            switch (i){
                case 0:
                    tv_left1.setText(strings[0]);
                    // The time range is shown as "from 至 to" and uses the raw getter values, so a
                    // null getter shows up as the text "null".
                    tv_right1.setText(msgGarherEntity.getZzpromotionfrom()+" 至  "+msgGarherEntity.getZzpromotionto());

                    break;
                case 1:
                    tv_left1.setText(strings[1]);
                    tv_right1.setText(msgGarherEntity.getZzsponsorname());
                    break;
                case 2:
                    tv_left1.setText(strings[2]);
                    tv_right1.setText(msgGarherEntity.getZztpmobjectname());
                    break;
                case 3:
                    tv_left1.setText(strings[3]);
                    tv_right1.setText(msgGarherEntity.getZzpromotiontypename());
                    break;
                case 4:
                    tv_left2.setText(strings[4]);
                    // Rows 4, 5 and 7 switch to the second layout variant (ll_item2) and hide the
                    // first; the other rows keep ll_item1 as inflated.
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzfld00017q());
                    break;
                case 5:
                    tv_left2.setText(strings[5]);
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzfld00017r());
                    break;
                case 6:
                    tv_left1.setText(strings[6]);
                    tv_right1.setText(msgGarherEntity.getZzfld00017s()+"  元/箱");
                    break;
                case 7:
                    tv_left2.setText(strings[7]);
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzzremark());
                    break;
            }
            ll.addView(view);
        }

    }

    /**
     * Builds nine rows: the eight labeled fields plus a photo row at index 8. Each row is hidden
     * (GONE, but still added to ll) unless checkNeedShow accepts its config code. Field rows 1 to
     * 7 pass through changeColor, which does nothing unless isLastVisit is set. Row 0 colors the
     * start and end dates separately through setColor.
     */
    private void initData() {


        for (int i=0;i<9;i++){
            View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.msg_garher_detils_item, null);
            LinearLayout ll_item1 = view.findViewById(R.id.ll_item1);
            TextView tv_left1 = view.findViewById(R.id.tv_left1);
            TextView tv_right1 = view.findViewById(R.id.tv_right1);
            LinearLayout ll_item2 = view.findViewById(R.id.ll_item2);
            TextView tv_left2 = view.findViewById(R.id.tv_left2);
            TextView tv_right2 = view.findViewById(R.id.tv_right2);
            LinearLayout ll_pz = view.findViewById(R.id.ll_pz);
            LinearLayout ll_check_type = view.findViewById(R.id.ll_check_type);

            switch (i){
                case 0:
                    tv_left1.setText(strings[0]);
                    String s=msgGarherEntity.getZzpromotionfrom()+" 至 "+msgGarherEntity.getZzpromotionto();
                    if (isLastVisit){
                        SpannableString spannableString=new SpannableString(s);
                        // With s = "A 至 B", indexOf(" ") is 1, so the first span colors "A" (0 to
                        // 1) and the second starts at 3, coloring " B". The split point is the
                        // first space in the whole string, so a start value that itself contains a
                        // space shifts both spans.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(),setColor(msgGarherEntity,1))),0,s.indexOf(" "),0);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(),setColor(msgGarherEntity,2))),s.indexOf(" ")+2,s.length(),0);
                        tv_right1.setText(spannableString);
                    }
                    else {
                        tv_right1.setText(s);
                    }


                    // The time row stays visible if either of its two codes passes checkNeedShow,
                    // and is hidden only when both fail.
                    if (!checkNeedShow("ZDTEL00001P")&&!checkNeedShow("ZDTEL00001Q")) {
                        view.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tv_left1.setText(strings[1]);
                    tv_right1.setText(msgGarherEntity.getZzsponsorname());

                    if (!checkNeedShow("ZDTEL0000S0")) view.setVisibility(View.GONE);
                    // changeColor runs after the text is set and only changes the text color, so
                    // the order relative to the visibility check does not matter.
                    changeColor(tv_right1,msgGarherEntity,i);

                    break;
                case 2:
                    tv_left1.setText(strings[2]);
                    tv_right1.setText(msgGarherEntity.getZztpmobjectname());
                    if (!checkNeedShow("ZDTEL00001M")) view.setVisibility(View.GONE);
                    changeColor(tv_right1,msgGarherEntity,i);
                    break;
                case 3:
                    tv_left1.setText(strings[3]);
                    tv_right1.setText(msgGarherEntity.getZzpromotiontypename());
                    if (!checkNeedShow("ZDTEL00001N")) view.setVisibility(View.GONE);
                    changeColor(tv_right1,msgGarherEntity,i);
                    break;
                case 4:
                    tv_left2.setText(strings[4]);
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzfld00017q());
                    if (!checkNeedShow("ZDTEL0002A1")) view.setVisibility(View.GONE);
                    changeColor(tv_right2,msgGarherEntity,i);
                    break;
                case 5:
                    tv_left2.setText(strings[5]);
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzfld00017r());
                    if (!checkNeedShow("ZDTEL0002A2")) view.setVisibility(View.GONE);
                    changeColor(tv_right2,msgGarherEntity,i);
                    break;
                case 6:
                    tv_left1.setText(strings[6]);
                    tv_right1.setText(msgGarherEntity.getZzfld00017s()+"  元/箱");
                    if (!checkNeedShow("ZDTEL0002A3")) view.setVisibility(View.GONE);
                    changeColor(tv_right1,msgGarherEntity,i);
                    break;
                case 7:
                    tv_left2.setText(strings[7]);
                    ll_item1.setVisibility(View.GONE);
                    ll_item2.setVisibility(View.VISIBLE);
                    tv_right2.setText(msgGarherEntity.getZzzremark());
                    if (!checkNeedShow("ZDTEL0000NX")) view.setVisibility(View.GONE);
                    changeColor(tv_right2,msgGarherEntity,i);
                    break;
                case 8:
                    ll_item1.setVisibility(View.GONE);
                    // Row 8 hides the text variant and shows ll_pz; the photo view is built into
                    // ll_check_type from getPhoto(), and this row never goes through changeColor.
                    ll_pz.setVisibility(View.VISIBLE);
                    AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), ll_check_type, false,msgGarherEntity.getPhoto(),4,8,v -> {

                    });
                    if (!checkNeedShow("ZDTEL0000XM")) view.setVisibility(View.GONE);
                    break;
            }
            // Hidden rows are still added, so ll always receives nine children per call; callers
            // that rebuild must clear ll first.
            ll.addView(view);
        }

    }
    /**
     * Returns a color resource id for one half of the time range: i == 1 checks the start value
     * (zzpromotionfrom) and i == 2 the end value (zzpromotionto). Outside last-visit mode it
     * always returns color_333333. In last-visit mode it returns color_333333 as soon as any
     * cached entry with the same parent_id has an equal value, and otherwise c_ED5A4A, which
     * includes the cases of no cached record, an empty list and no parent_id match. Example:
     * cached start equals the shown start but cached end differs, so the first span is
     * color_333333 and the second c_ED5A4A.
     */
    private int setColor(MsgGarherEntity msgGarherEntity,int i) {
        int color333=R.color.color_333333;
        if (isLastVisit){
            int colorId=R.color.c_ED5A4A;
            // The cached look is fetched for the current terminal's partner under the SUPERVISION
            // type; this needs mTerminalEntity, which is set only in initView.
            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(),
                    CompletedTerminalCheckEntity.SUPERVISION);
            if (visitLook!=null){
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLook.getEt_zsnts0002();
                if (Lists.isNotEmpty(et_zsnts0002)){
                    for (VisitLookBean.MsgGarherBean entity:et_zsnts0002
                         ) {
                        if (TextUtils.equals(entity.getParent_id(),msgGarherEntity.getParent_id())){
                            if (i==1){
                                if (TextUtils.equals(entity.getZzpromotionfrom(), msgGarherEntity.getZzpromotionfrom())){
                                    return color333;
                                }
                            }else if (i==2){
                                if (TextUtils.equals(entity.getZzpromotionto(), msgGarherEntity.getZzpromotionto())){
                                    return color333;
                                }
                            }
                        }
                    }
                }
            }
            return colorId;
        }
        return color333;
    }

    /**
     * Marks one row value as changed since the cached supervision visit. It first paints the text
     * c_ED5A4A, then sets it back to color_333333 if any cached entry with the same parent_id
     * holds an equal value for the field picked by i. When there is no cached look, or its list is
     * empty, the existing text color is left untouched rather than painted c_ED5A4A.
     */
    private void changeColor(TextView textView, MsgGarherEntity msgGarherEntity,int i) {
        if (isLastVisit){
            VisitLookBean visitLook = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(),
                    CompletedTerminalCheckEntity.SUPERVISION);
            if (visitLook!=null){
                List<VisitLookBean.MsgGarherBean> et_zsnts0002 = visitLook.getEt_zsnts0002();
                if (Lists.isNotEmpty(et_zsnts0002)){
                    int colorId=R.color.c_ED5A4A;
                    int color333=R.color.color_333333;
                    // Painting the changed color first means that a row with no matching
                    // parent_id, or with a different value, stays c_ED5A4A.
                    textView.setTextColor(ContextCompat.getColor(getContext(), colorId));
                   for (VisitLookBean.MsgGarherBean entity:et_zsnts0002
                        ) {
                       // Entries are matched by parent_id, and any matching entry with an equal
                       // field clears the highlight; later entries can only set color_333333
                       // again, never undo it.
                       if (TextUtils.equals(entity.getParent_id(),msgGarherEntity.getParent_id())){
                           switch (i){
                               case 0:
                                   if (TextUtils.equals(entity.getZzpromotionfrom(), msgGarherEntity.getZzpromotionfrom())
                                           &&TextUtils.equals(entity.getZzpromotionto(), msgGarherEntity.getZzpromotionto())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 1:
                                   // Rows 1 to 3 compare the code fields (zzsponsor, zztpmobject,
                                   // zzpromotiontype) rather than the display names shown in the
                                   // row, so two records with the same name but different codes
                                   // are still marked changed.
                                   if (TextUtils.equals(entity.getZzsponsor(),msgGarherEntity.getZzsponsor())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 2:
                                   if (TextUtils.equals(entity.getZztpmobject(),msgGarherEntity.getZztpmobject())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 3:
                                   if (TextUtils.equals(entity.getZzpromotiontype(),msgGarherEntity.getZzpromotiontype())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 4:
                                   if (TextUtils.equals(entity.getZzfld00017q(),msgGarherEntity.getZzfld00017q())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 5:
                                   if (TextUtils.equals(entity.getZzfld00017r(),msgGarherEntity.getZzfld00017r())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 6:
                                   if (TextUtils.equals(entity.getZzfld00017s(),msgGarherEntity.getZzfld00017s())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;
                               case 7:
                                   if (TextUtils.equals(entity.getZzzremark(),msgGarherEntity.getZzzremark())){
                                       textView.setTextColor(ContextCompat.getColor(getContext(), color333));
                                   }
                                   break;

                           }
                       }
                   }


                }
            }
        }



    }

    /**
     * Receives the edited entity from the edit screen. The list is always rebuilt with initData,
     * whichever builder filled it first.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.MSG_GARHER_CHANGE) {
            msgGarherEntity = (MsgGarherEntity) event.objectEvent;
            // Clearing first is required because initData appends to ll; without it every event
            // would stack another set of rows under the old ones.
            ll.removeAllViews();
            initData();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Posting the current entity on back lets other subscribers of MSG_GARHER_CHANGE pick up
        // edits made from this screen. In plain look-data mode (both flags false) nothing is
        // posted.
        if(isLookVisit||isLastVisit) {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.MSG_GARHER_CHANGE, msgGarherEntity));
        }
        finish();
        // Returning true tells the caller that the back press was handled here after finish().
        return true;
    }

    /**
     * Only in look or last-visit mode does this load the terminal, add the edit action and load
     * the show/hide config. If KEY_PARAM is missing, it returns before adding the menu or
     * assigning mShowHiddenEntities.
     */
    private void initView() {
        if(isLookVisit||isLastVisit) {
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
            if (mTerminalEntity == null) return;
            mToolbar.getMenu()
                    .add(android.view.Menu.NONE,
                            0,
                            android.view.Menu.NONE,
                            R.string.bianji)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                // The edit screen is only started when TimeUtil.isFastClick() returns true; the
                // listener returns true on every press, so the click is always reported as
                // consumed.
                if (TimeUtil.isFastClick()) {


                    // All the incoming extras, plus the current msgGarherEntity, are passed on to
                    // the edit screen, so it starts in the same mode this screen is in.
                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM", mTerminalEntity)
                            .putExtra("KEY_PARAM1", msgGarherEntity)
                            .putExtra("VISIT_LOOK", isLookVisit)
                            .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                            .putExtra("VISIT_LOOK_DATA",visitLookBean)
                            .putExtra("TERMINAL_SUPERVISION_LASTVISIT",isLastVisit)
                            .startParentActivity(getBaseActivity(), MsgGarherBianjiFragment.class);

                }
                return true;
            });
            // Loads the sales terminal display config for group ZSNTS0002 and this terminal into
            // the base-class field mShowHiddenEntities.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTS0002", mTerminalEntity);
        }

    }
}
