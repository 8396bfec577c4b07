/*
 * Drives a terminal development form with a four-option status group, a remark field and a list of
 * event requirements, each with its own group of check options built at runtime. onViewCreated
 * picks one of three modes from intent extras: an editable regular visit, an editable supervision
 * last visit, or a read-only look at an earlier visit. The editable modes go through initData,
 * which loads saved values into the views and adds a save action that calls submit. The read-only
 * mode goes through initLook. Event choices live in the choosePosition of each check bean in
 * eventReqs; click handlers change them and submit serializes them together with the remark and
 * status.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.jsonutil.EventReqsJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.TerminalDevJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 终端开发
 */
public class TerminalDevFragment extends BaseFragment implements FragmentBackHelper {

    /**
     * Development status codes stored in TerminalDevEntity.zzkfzt and mapped to the buttons rb1 to
     * rb4; TYPE_EMPTY has no button and is written to flag17 and flag22 of the last-visit flags
     * instead.
     */
    public static final String TYPE_EMPTY = "0";/* 空 */
    public static final String TYPE_REACH = "1";/* 达成 */
    public static final String TYPE_PRI_REACH = "2";/* 部分达成 */
    public static final String TYPE_BREACH = "3";/* 违约 */
    public static final String TYPE_NOT_REACH = "4";/* 未达成 */

    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.text1)
    TextView text1;
    /**
     * Terminal whose partner key finds the stored visit record; both editable modes need it in
     * initData and submit.
     */
    private TerminalEntity mTerminalEntity;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Remark and status being edited; stays null until a stored record yields one or submit
     * creates it.
     */
    private TerminalDevEntity mTerminalDevEntity;
    /**
     * Event requirements shown in llEvent; their check beans carry the user's choice in
     * choosePosition and are saved as a whole list.
     */
    private List<EventReqsEntity> eventReqs = new ArrayList<>();
    /**
     * Earlier visit data from the intent, read only when VISIT_LOOK is false; it feeds the
     * read-only view, the last-visit fallback values and the remark color comparison.
     */
    VisitLookBean visitLookBean;
    /**
     * Defaults to true when the extra is absent, so a launch with only KEY_PARAM opens the
     * editable regular-visit mode.
     */
    private boolean isLookVisit = true;
    /**
     * Selects the supervision last-visit store, CompletedTerminalCheckHelper, over the regular
     * visit store in initData and submit, and enables remark coloring in changeColor.
     */
    private boolean isLastVisit = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terminal_dev, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mode table: VISIT_LOOK true edits a regular visit; VISIT_LOOK false with the last-visit
        // extra true edits a supervision last visit; VISIT_LOOK false otherwise shows a read-only
        // look.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK",true);
        isLastVisit=getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT",false);
        setTitle(R.string.dev_type);
        if (isLookVisit){
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
            // Without a terminal nothing is loaded and no save action is added, so the form stays
            // empty.
            if (mTerminalEntity == null) return;

            initData();
        }else {
            // Both look extras are read before branching because the last-visit path also needs
            // visitLookBean for fallback values and remark coloring.
            visitLookBean= (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            if (isLastVisit){
                mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
                if (mTerminalEntity == null) return;

                initData();
            }else {
                initLook();
            }

        }


    }

    private void initData() {
        // The save item is added only here, so the read-only mode never offers saving; the
        // listener ignores which item was clicked and calls submit.
        mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            submit();
            return true;
        });

        // Loads the field visibility configuration for this terminal, which checkNeedShow consults
        // below and checkNeedInput consults in submit.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTZDKF",mTerminalEntity);
        if (checkNeedShow("ZZKFZT")) {
            text1.setVisibility(View.VISIBLE);
            mRg.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the hidden row's space in the layout.
            text1.setVisibility(View.INVISIBLE);
            mRg.setVisibility(View.INVISIBLE);
        }
        // 备注
        if (checkNeedShow("ZZDKFBZ")) {
            tv.setVisibility(View.VISIBLE);
            mEtRemark.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.INVISIBLE);
            mEtRemark.setVisibility(View.INVISIBLE);
        }

        EdInputemoji.setInput(mEtRemark);


        CompletedVisitEntity visitEntity=null;
        // Last visit: the record comes from the supervision store, keyed by the terminal's
        // partner.
        if (isLastVisit){
            visitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (visitEntity != null) {
                LastVisitFlagEntity lastVisitFlag = visitEntity.getLastVisitFlag();

                // When flag17 and flag22 are both something other than "0", both are set to "1"
                // and the record is saved at once, before the user edits anything; submit sets
                // them to "0" again.
                if (!TextUtils.equals(lastVisitFlag.getFlag17(), TYPE_EMPTY) && !TextUtils.equals(lastVisitFlag.getFlag22(), TYPE_EMPTY)) {
                    lastVisitFlag.setFlag17(TYPE_REACH);
                    lastVisitFlag.setFlag22(TYPE_REACH);
                    visitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                    CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(visitEntity), mTerminalEntity.getPartner());
                }
                // Stored form values come first; otherwise the first et_zdkf row of the earlier
                // visit seeds the remark and status, and an empty et_zdkf still gives a blank
                // entity.
                if (!TextUtils.isEmpty(visitEntity.getTerminalDev())) {
                    mTerminalDevEntity = GsonUtil.fromJson(visitEntity.getTerminalDev(), TerminalDevEntity.class);
                }else {
                    List<VisitLookBean.EtZdkf> et_zdkf = visitLookBean.getEt_zdkf();
                    mTerminalDevEntity=new TerminalDevEntity();
                    if (Lists.isNotEmpty(et_zdkf)){
                        VisitLookBean.EtZdkf etZdkf = et_zdkf.get(0);
                        mTerminalDevEntity.zzdkfbz=etZdkf.getZzdkfbz();
                        mTerminalDevEntity.zzkfzt=etZdkf.getZzkfzt();
                    }
                }
            }
        }else {
             // Regular visit: only a non-empty stored terminalDev JSON fills the form; otherwise
             // mTerminalDevEntity stays null.
             visitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());


            if (visitEntity != null) {
                if (!TextUtils.isEmpty(visitEntity.getTerminalDev())) {
                    mTerminalDevEntity = GsonUtil.fromJson(visitEntity.getTerminalDev(), TerminalDevEntity.class);
                }
            }

        }


        if (mTerminalDevEntity != null) {
            if (!TextUtils.isEmpty(mTerminalDevEntity.zzkfzt)) {
                // Codes outside "1" to "4", including "0", leave every status button unchecked.
                switch (mTerminalDevEntity.zzkfzt) {
                    case TYPE_REACH:
                        mRg.check(R.id.rb1);
                        break;
                    case TYPE_PRI_REACH:
                        mRg.check(R.id.rb2);
                        break;
                    case TYPE_BREACH:
                        mRg.check(R.id.rb3);
                        break;
                    case TYPE_NOT_REACH:
                        mRg.check(R.id.rb4);
                        break;
                    default:
                        break;
                }
            }

            mEtRemark.setText(mTerminalDevEntity.zzdkfbz);
        }

        // Attached after the stored remark is set, so loading does not trigger coloring; only
        // later edits call changeColor.
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeColor(mEtRemark,TextUtils.isEmpty(s.toString())?"":s.toString());
            }
        });

        // Lets a second tap clear the status: each tap first clears the group, then ztpostion
        // decides. Example: tapping button 1 while ztpostion is -1 checks it and stores 1; tapping
        // it again finds 1, unchecks it and resets ztpostion to -1. ztpostion starts at -1 even
        // when a stored status was pre-checked, so the first tap on that button keeps it checked.
        for (int i = 0; i < mRg.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) mRg.getChildAt(i);
            int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRg.clearCheck();
                    if (ztpostion==finalI){
                        radioButton.setChecked(false);
                        ztpostion=-1;

                    }else {
                        radioButton.setChecked(true);
                        ztpostion=finalI;
                    }

                }
            });
        }


        // Event requirements are shown only for terminals whose event_flag is "X".
        if (TextUtils.equals(mTerminalEntity.getEvent_flag(),"X")){
            if (isLastVisit){
                // Last visit: saved events_upd JSON is used as it is; otherwise the terminal's own
                // requirements are marked with the choices from the supervision look record.
                if (visitEntity != null&&!TextUtils.isEmpty(visitEntity.getEvents_upd())) {
                    eventReqs=GsonUtil.fromJson(visitEntity.getEvents_upd(), new TypeToken<List<EventReqsEntity>>() {}.getType());
                }else {
                    VisitLookBean visitLookSupervision = CompletedTerminalCheckHelper.getInstance().getVisitLook(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);

                    List<EventReqsEntity> eventReqs1 = visitLookSupervision.getEventReqs();
                    eventReqs=mTerminalEntity.getEventReqs();

                    // For each requirement matched by req_id, only the first check of the
                    // supervision record is compared. The terminal check with the same chk_id gets
                    // its own index as choosePosition and the others get "". Example: if the
                    // supervision's first check has the chk_id of the terminal check at index 2,
                    // check 2 gets "2" and checks 0 and 1 get "".
                    for (EventReqsEntity eventReqsEntity : eventReqs) {
                        for (EventReqsEntity reqsEntity : eventReqs1) {
                            if (TextUtils.equals(eventReqsEntity.getReq_id(),reqsEntity.getReq_id())){

                                List<EventReqsEntity.EventChksBean> eventChks = reqsEntity.getEventChks();
                                List<EventReqsEntity.EventChksBean> eventChks1 = eventReqsEntity.getEventChks();
                                if (Lists.isNotEmpty(eventChks1)){
                                    for (int i = 0; i < eventChks1.size(); i++) {
                                        EventReqsEntity.EventChksBean eventChksBean = eventChks1.get(i);
                                        if (Lists.isNotEmpty(eventChks)){
                                            EventReqsEntity.EventChksBean eventChksBean1 = eventChks.get(0);
                                            if (TextUtils.equals(eventChksBean.getChk_id(),eventChksBean1.getChk_id())){
                                                eventChksBean.setChoosePosition(i+"");
                                            }else {
                                                eventChksBean.setChoosePosition("");
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                }
            }else {
                // Regular visit: saved events_upd comes first; otherwise the requirements stored
                // on the terminal are shown, which submit also updates on save.
                if (visitEntity != null&&!TextUtils.isEmpty(visitEntity.getEvents_upd())) {
                    eventReqs=GsonUtil.fromJson(visitEntity.getEvents_upd(), new TypeToken<List<EventReqsEntity>>() {}.getType());
                }else {
                    eventReqs=mTerminalEntity.getEventReqs();
                }
            }



            addItemView( );


        }


    }

    /**
     * 变色
     * @param mEtRemark
     * @param s
     */
    private void changeColor(EditText mEtRemark, String s) {
        // Works only in last-visit mode with an earlier remark. The text turns c_ED5A4A and goes
        // back to color_333333 when it equals the first et_zdkf remark, so edits that differ from
        // the earlier visit stand out. In other modes this method leaves the color as it is.
        if (isLastVisit&& Lists.isNotEmpty(visitLookBean.getEt_zdkf())){
            mEtRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ED5A4A));

            VisitLookBean.EtZdkf etZdkf = visitLookBean.getEt_zdkf().get(0);
            if (TextUtils.equals(etZdkf.getZzdkfbz(),s)){
                mEtRemark.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
            }
        }
    }

    /**
     * Read-only view of the earlier visit: the first et_zdkf row fills the status and remark,
     * those controls are disabled, and the visit's event requirements are listed.
     */
    private void initLook() {

        List<VisitLookBean.EtZdkf> et_zdkf = visitLookBean.getEt_zdkf();
        if (Lists.isNotEmpty(et_zdkf)){

            VisitLookBean.EtZdkf etZdkf = et_zdkf.get(0);
            // A null status is mapped to "" because a switch on a null String throws
            // NullPointerException.
            String zzkfzt = etZdkf.getZzkfzt() == null ? "" : etZdkf.getZzkfzt();
            switch (zzkfzt) {
                case TYPE_REACH:
                    mRg.check(R.id.rb1);
                    break;
                case TYPE_PRI_REACH:
                    mRg.check(R.id.rb2);
                    break;
                case TYPE_BREACH:
                    mRg.check(R.id.rb3);
                    break;
                case TYPE_NOT_REACH:
                    mRg.check(R.id.rb4);
                    break;
                default:
                    break;
            }
            findViewById(R.id.rb1).setEnabled(false);
            findViewById(R.id.rb2).setEnabled(false);
            findViewById(R.id.rb3).setEnabled(false);
            findViewById(R.id.rb4).setEnabled(false);
            String zzdkfbz = etZdkf.getZzdkfbz();
            mEtRemark.setText(zzdkfbz);
            mEtRemark.setEnabled(false);
        }
        // addRB disables each event button in this mode, since isLookVisit and isLastVisit are
        // both false.
        eventReqs = visitLookBean.getEventReqs();
        addItemView();
    }

    /**
     * 添加布局
     */
    private void addItemView() {
        // Each inflated row holds a title, content text, a collapsible ll_zd section and a
        // RadioGroup filled with one button per check; inflating with a null parent leaves the
        // row's layout params to llEvent.addView.
        if (Lists.isNotEmpty(eventReqs)){
            for (int i = 0; i < eventReqs.size(); i++) {
                EventReqsEntity eventReqsEntity = eventReqs.get(i);
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.terminal_dev_item, null);
                TextView tvTitle=view.findViewById(R.id.tv_title);
                TextView tvContent=view.findViewById(R.id.tv_content);
                LinearLayout ll_zd=view.findViewById(R.id.ll_zd);
                RadioGroup rg=view.findViewById(R.id.rg);
                if (Lists.isNotEmpty(eventReqsEntity.getEventChks())){
                    List<EventReqsEntity.EventChksBean>   lists = eventReqsEntity.getEventChks();
                    for (int y = 0; y < lists.size(); y++) {
                        addRB(rg,lists,eventReqsEntity,y);
                    }

                }

                tvTitle.setText(eventReqsEntity.getSub_txt());
                tvContent.setText(eventReqsEntity.getReq_txt());
                // Tapping the title toggles ll_zd between VISIBLE and GONE and swaps the arrow
                // drawable to match.
                tvTitle.setOnClickListener(v -> {
                    if (ll_zd.getVisibility()==View.VISIBLE) {
                        ll_zd.setVisibility(View.GONE);
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(TerminalDevFragment.this.getContext().getResources().getDrawable(R.mipmap.ic_arrowline_r_s), null, null, null);
                    }else {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(TerminalDevFragment.this.getContext().getResources().getDrawable(R.mipmap.ic_arrowline_up_s), null, null, null);
                        ll_zd.setVisibility(View.VISIBLE);
                    }
                });

                llEvent.addView(view);

            }
        }
    }

    /**
     * setRaidBtnAttribute sets LinearLayout params before addView, so after adding,
     * getLayoutParams is non-null and can be cast to add the 16 dp bottom margin between buttons.
     */
    private void addRB(RadioGroup rg, List<EventReqsEntity.EventChksBean>  lists, EventReqsEntity eventReqsEntity, int y) {
        RadioButton codeBtn = new RadioButton(getBaseActivity());
        setRaidBtnAttribute(rg,codeBtn,lists,eventReqsEntity,y);
        rg.addView(codeBtn);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) codeBtn.getLayoutParams();
        layoutParams.setMargins(0,0,0,DensityUtil.dip2px(getBaseActivity(), 16));
        codeBtn.setLayoutParams(layoutParams);
    }
    /**
     * Styles one check button and decides its state. The id is the check's index y, so ids repeat
     * across requirement groups but are unique within one. A button starts checked when its check
     * has a choosePosition or its chk_txt equals the requirement's chk_txt. In editable modes a
     * tap clears the group, then either selects this check by setting only its choosePosition to
     * the index, or, if it was already chosen, clears every choosePosition. Example: tapping check
     * 2 stores "2"; tapping it again stores "" for all.
     */
    private void setRaidBtnAttribute(RadioGroup rg,RadioButton codeBtn, List<EventReqsEntity.EventChksBean>  lists, EventReqsEntity eventReqsEntity, int y ) {
        if (codeBtn == null) {
            return;
        }
        codeBtn.setBackgroundResource(R.drawable.dev_type);
        codeBtn.setTextColor(getResources().getColorStateList(R.color.color_323232));
        codeBtn.setButtonDrawable(null);
        codeBtn.setTextSize(16);
        codeBtn.setId(y);
        // Prefixing "" turns a null chk_txt into the text "null" instead of failing.
        codeBtn.setText(""+lists.get(y).getChk_txt());

        codeBtn.setGravity(Gravity.CENTER);
        codeBtn.setPadding(DensityUtil.dip2px(getBaseActivity(), 10),0,0,0);
        Drawable btnDrawable = getResources().getDrawable(R.drawable.dev_type2);
        codeBtn.setCompoundDrawablesWithIntrinsicBounds(btnDrawable, null, null, null);
        if (!TextUtils.isEmpty(lists.get(y).getChoosePosition())){
            codeBtn.setChecked(true);
        }else {
            if (TextUtils.equals(lists.get(y).getChk_txt(), eventReqsEntity.getChk_txt())) {
                codeBtn.setChecked(true);
            }else {
                codeBtn.setChecked(false);
            }
        }
        // Only the read-only mode disables the buttons; both editable modes get the toggle
        // handler.
        if (!isLookVisit&&!isLastVisit){
            codeBtn.setEnabled(false);
        }else {
            codeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rg.clearCheck();
                    if (TextUtils.isEmpty(lists.get(y).getChoosePosition())){
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setChoosePosition("");
                        }
                        lists.get(y).setChoosePosition(y+"");
                        codeBtn.setChecked(true);

                    }else {
                        for (int i = 0; i < lists.size(); i++) {
                            lists.get(i).setChoosePosition("");
                        }
                        codeBtn.setChecked(false);

                    }
                }
            });
        }

        // Full-width params 44 dp tall; addRB later adds a bottom margin to them.
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getBaseActivity(), 44));

        codeBtn.setLayoutParams(rlp);

    }


    /**
     * Index within mRg of the status button last selected by a tap, or -1 when none; only the
     * status click handlers use it, and submit does not read it.
     */
    private int ztpostion=-1;

    @Override
    protected void submit() {
        // submit builds the entity from the current views, so each field of a record loaded
        // earlier is overwritten.
        if (mTerminalDevEntity == null) {
            mTerminalDevEntity = new TerminalDevEntity();
        }
        // Concatenating with "" turns the Editable into a String; an empty field gives "" rather
        // than null.
        mTerminalDevEntity.zzdkfbz = mEtRemark.getText() + "";
        // Reset first so an unchecked group yields an empty status, which the required-field check
        // below catches.
        mTerminalDevEntity.zzkfzt = "";

        switch (mRg.getCheckedRadioButtonId()) {
            case R.id.rb1:
                mTerminalDevEntity.zzkfzt = TYPE_REACH;
                break;
            case R.id.rb2:
                mTerminalDevEntity.zzkfzt = TYPE_PRI_REACH;
                break;
            case R.id.rb3:
                mTerminalDevEntity.zzkfzt = TYPE_BREACH;
                break;
            case R.id.rb4:
                mTerminalDevEntity.zzkfzt = TYPE_NOT_REACH;
                break;
            default:
                break;
        }

        // The required checks use the same field codes as the visibility checks in initData.
        if (checkNeedInput("ZZKFZT")&&TextUtils.isEmpty(mTerminalDevEntity.zzkfzt)) {
            SnowToast.showError("请选择开发状态");
            return;
        }
        if (checkNeedInput("ZZDKFBZ")&&TextUtils.isEmpty(mTerminalDevEntity.zzdkfbz)) {
            SnowToast.showError("请填写备注信息");
            return;
        }
        CompletedVisitEntity visitEntity=null;
        if(isLastVisit){
            visitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            // Last visit: with no stored record nothing is written and an error is shown.
            if (visitEntity == null) {
                SnowToast.showError("保存失败");
                return;
            }

            // An all-empty form is stored as "" rather than as JSON with empty fields, matching
            // the empty-string test initData uses when loading.
            if (TextUtils.isEmpty(mTerminalDevEntity.zzdkfbz)&&TextUtils.isEmpty(mTerminalDevEntity.zzkfzt)){
                visitEntity.setTerminalDev("");
            }else {
                visitEntity.setTerminalDev(TerminalDevJsonHelper.getString(mTerminalDevEntity));
            }
            // The whole eventReqs list, with the choosePosition values set by taps, is saved on
            // the visit record and, below, also on the terminal itself.
            visitEntity.setEvents_upd(EventReqsJsonHelper.getString(eventReqs));


            LastVisitFlagEntity lastVisitFlag = visitEntity.getLastVisitFlag();
            // Both flags are set to "0" on save, which is the value initData tests before it
            // writes "1".
            lastVisitFlag.setFlag17(TYPE_EMPTY);
            lastVisitFlag.setFlag22(TYPE_EMPTY);
            visitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));


            mTerminalEntity.setEventReqs(eventReqs);
            TerminalHelper.getInstance().update(mTerminalEntity);
            CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(visitEntity), mTerminalEntity.getPartner());
            
        }else {
            CompletedVisitHelper instance = CompletedVisitHelper.getInstance();
            visitEntity = instance.queryVisit(mTerminalEntity.getPartner());
            // With no stored visit record, nothing is written and an error is shown instead.
            if (visitEntity == null) {
                SnowToast.showError("保存失败");
                return;
            }
            if (visitEntity != null) {
                if (TextUtils.isEmpty(mTerminalDevEntity.zzdkfbz)&&TextUtils.isEmpty(mTerminalDevEntity.zzkfzt)){
                    visitEntity.setTerminalDev("");
                }else {
                    visitEntity.setTerminalDev(TerminalDevJsonHelper.getString(mTerminalDevEntity));
                }
                visitEntity.setEvents_upd(EventReqsJsonHelper.getString(eventReqs));
                instance.update(visitEntity);
                mTerminalEntity.setEventReqs(eventReqs);
                TerminalHelper.getInstance().update(mTerminalEntity);
            }
        }
        // Reached only after a successful write in either mode; the screen then closes.
        SnowToast.showShort(R.string.save_success, true);
        finish();
    }

    @Override
    public boolean onBackPressed() {
        // Read-only mode closes directly; both editable modes call createDialogVisit instead of
        // finishing. True is returned either way, so this method never passes the back press on.
        if (!isLookVisit&&!isLastVisit) {
            finish();
        }else {
            createDialogVisit();
        }
        return true;
    }
}
