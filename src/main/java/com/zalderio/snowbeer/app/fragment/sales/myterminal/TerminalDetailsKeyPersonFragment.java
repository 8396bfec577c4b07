/*
 * Builds and reads back a form for up to three key contacts of a terminal, each with position,
 * name, phone, hobby and role rows. Arguments arrive wrapped by newInstance and are unpacked in
 * onAttach and again in initdata. initdata decides editability from the TYPE string, loads or
 * prepares the TerminalEntity, and creates only the rows that the show/hide configuration marks as
 * displayed. initViewState must run after it, because it walks the collected holders to set edit
 * state and, for a rejected change request under review, highlights values that differ from the
 * stored record. A caller then uses setEntity, which validates through checkInput and copies the
 * form values into a new entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 门店关键人
 */
public class TerminalDetailsKeyPersonFragment extends BaseConfigFragment<TerminalModel> {

    /**
     * Every holder created in initdata, in creation order. It is kept index-aligned with
     * required_fields so that checkInput can look up the field key of holder i at the same index.
     */
    List<BaseHolder> baseHolderList = Lists.newArrayList();
    /**
     * Configuration field keys such as ZZPER1_NAME, added once per created holder. It lists every
     * shown field, not only mandatory ones; checkNeedInput decides which keys must be filled.
     */
    List<String> required_fields = Lists.newArrayList();
    protected BaseQuickAdapter mAdapter;


    /**
     * Working copy of the terminal. The role pickers write the chosen code straight into it, and
     * setEntity reads roles from it rather than from the role rows.
     */
    private TerminalEntity mTerminalEntity;
    private InputEditViewHolder mKeyPeopleHolder, mKeyPeopleJobHolder, mKeyPeopleBirthdayHolder,
            mKeyPeopleHolder2, mKeyPeopleJobHolder2, mKeyPeopleBirthdayHolder2,
            mKeyPeopleHolder3, mKeyPeopleJobHolder3, mKeyPeopleBirthdayHolder3,
            mGjr1ahHolder,mGjr2ahHolder,mGjr3ahHolder;
    /**
     * Header of the first contact section, kept so its change marker can be toggled. The second
     * and third section headers are created without a reference.
     */
    AttributeCategoryViewHolder mGjrTitleHolder;
    private InputEditViewHolder mGjr1zyHolder,mGjr2zyHolder,mGjr3zyHolder;
    /**
     * True for TYPE_ADD, TYPE_CHANGE_APPLY and TYPE_REPLAY_CHANGE_APPLY and false for every other
     * TYPE; initViewState applies it to each holder.
     */
    private boolean isEdt;
    private LevelLinkage levelLinkage;//三级联动

    private String mCoopState;//协助网点状态
    private String mType = "";
    private String mTerminalLine = "";

    InputEditViewHolder mKeyPeoplePhoneHolder,
            mKeyPeoplePhoneHolder2,mKeyPeoplePhoneHolder3;
    Bundle bundle ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads the inner bundle that newInstance stores under KEY_BUNDLE. The arguments must have
        // been set through newInstance, since Bundle.getBundle yields null for an absent key and
        // the next line would then fail.
        bundle = getArguments().getBundle("KEY_BUNDLE");
        mType = bundle.getString("TYPE");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // mShowHiddenEntities is not declared in this class; the list it receives here decides
        // which rows initdata creates.
        mShowHiddenEntities = bundle.getParcelableArrayList("ShowHidden");
    }

    /**
     * Wraps the caller's bundle under KEY_BUNDLE, so onAttach can unpack TYPE, KEY_TERMINAL,
     * KEY_COOP_STATE, KEY_TERMINAL_TYPE and ShowHidden from it.
     */
    public static TerminalDetailsKeyPersonFragment newInstance(Bundle mBundle) {
        Bundle bundle = new Bundle();
        TerminalDetailsKeyPersonFragment mImageCategoryFragment = new TerminalDetailsKeyPersonFragment();
        bundle.putParcelable("KEY_BUNDLE", mBundle);
        mImageCategoryFragment.setArguments(bundle);
        return mImageCategoryFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initdata fills baseHolderList and the holder fields first, and
        // initViewState then sets edit state on exactly those holders.
        initdata();
        initViewState();
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;

        if (event.type == SimpleEventType.ON_TYPE_TERMINAL_BEFORE_CHANGE_SUCCESS) {
            Object objectEvent = event.objectEvent;
            String type = mTerminalEntity.getZaptype();
            String state = mTerminalEntity.getZappstatus();  //0审批中10通过20驳回

            if (TextUtils.equals(type, "20")) { // 变更请求
                if (TextUtils.equals(state, "20")) { // 驳回重申
                }
            }
        }
    }

    private void initdata() {
        // Re-reads the arguments, so the state is rebuilt each time the view is created. A missing
        // terminal is replaced by an empty entity so that the later getters have an object to
        // call.
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalEntity = mTerminalEntity == null ? new TerminalEntity() : mTerminalEntity;
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // Store type falls back to the entity's own value when the arguments carry none. For
        // example, an empty KEY_TERMINAL_TYPE with an entity store type of X keeps X.
        mTerminalLine = TextUtils.isEmpty(mTerminalLine) ? mTerminalEntity.getZzstoretype1() : mTerminalLine;
        mType = bundle.getString("TYPE");
        // Mode table: TYPE_ADD edits a new record, TYPE_DISPLAY is read-only on a reloaded record,
        // and TYPE_CHANGE_APPLY edits a reloaded record. TYPE_REPLAY_CHANGE_APPLY edits the passed
        // entity as it is, while TYPE_APPLY, TYPE_APPROVAL and any unknown type stay read-only.
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            isEdt = true;
        } else {
            isEdt = false ;
            if(TextUtils.equals(mType, "TYPE_DISPLAY") ){
                isEdt = false ;
                // Display and change-apply modes replace the passed entity with the database copy
                // looked up by partner id, so the form shows the stored values rather than those
                // in the arguments.
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(
                        mTerminalEntity.getPartner());
            }else if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY") ){
                isEdt = true ;
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(
                        mTerminalEntity.getPartner());
            }else if(TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY") ){
                isEdt = true ;
            }
            // Pins these two review types to read-only regardless of the chain above.
            if(TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")){
                isEdt = false ;
            }
        }
        mTerminalEntity.setZzstoretype1(mTerminalLine);

        if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
            mTerminalEntity = TerminalHelper.getInstance().queryTerminal(
                    mTerminalEntity.getPartner());
        } else if (TextUtils.equals(mType, "TYPE_ADD")) {
            // A new record takes the cooperation state and the store type from the arguments only
            // when they are non-empty. The sales organisation, office and group always come from
            // the logged-in user in Global.
            if (!TextUtils.isEmpty(mCoopState)) {
                mTerminalEntity.setZzfld00005v(mCoopState);
            }
            if (!TextUtils.isEmpty(this.mTerminalLine)) {
                mTerminalEntity.setZzstoretype1(this.mTerminalLine);
            }
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());
        }

        // Rows appear in the order of the show/hide list, not in a fixed layout order. Each entry
        // whose DispFlag is not "1" is skipped, so hidden fields get no holder and their holder
        // field stays null.
        if (mShowHiddenEntities != null) {
            for (VisitShowHiddenEntity visitShowHiddenDTOResultBean : mShowHiddenEntities) {
                if (!visitShowHiddenDTOResultBean.getDispFlag().equals("1")) {
                    continue;
                }
                // Each case creates one row and labels it through getName with the entry's
                // ObliFlag, so mandatory rows get an asterisk. It fills the row from the entity,
                // caps its length (10 for position, 20 for name and phone, 50 for hobby and role)
                // and appends its key and holder to the two parallel lists.
                switch (visitShowHiddenDTOResultBean.getField()) {
                    case "ZZPER1_PO":
                        // The section header is created only together with the position row. If
                        // ZZPER1_PO is hidden, the first group has no header and mGjrTitleHolder
                        // stays null, which the later null checks allow for.
                        mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ztjcr));
                        mKeyPeopleJobHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.ztjcrzw), mTerminalEntity.getZzper1po(), false, 3);
                        mKeyPeopleJobHolder.setFilterLength(10);
                        // Adding the key next to the holder in every case keeps required_fields
                        // and baseHolderList the same length and in the same order.
                        required_fields.add("ZZPER1_PO");
                        baseHolderList.add(mKeyPeopleJobHolder);
                        break;
                    case "ZZPER1_NAME":
                        mKeyPeopleHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.ztjcrxm), mTerminalEntity.getZzper1name(), false);
                        mKeyPeopleHolder.setFilterLength(20);
                        mKeyPeopleHolder.setInputType(InputType.TYPE_CLASS_TEXT);
                        required_fields.add("ZZPER1_NAME");
                        baseHolderList.add(mKeyPeopleHolder);
                        break;
                    case "ZZPER1_TEL":

                        // Phone rows get an image button whose listener reads the number from this
                        // holder at click time, so later edits in the row are what gets dialled.
                        mKeyPeoplePhoneHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.ztjcrdh),
                                mTerminalEntity.getZzper1tel(), false, new FirstKeyPersonCallListener(this));
                        mKeyPeoplePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder.setFilterLength(20);
                        required_fields.add("ZZPER1_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder);
                        break;
                    case "ZZPER1_HOBBY":
                        mGjr1ahHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.ztjcrah), mTerminalEntity.getZzper1hobby(), false);
                        mGjr1ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER1_HOBBY");
                        baseHolderList.add(mGjr1ahHolder);
                        break;
                    case "ZZPER1_ROLE":
                        // The row shows the PERROLE description of the stored code. Tapping it
                        // opens a centred bottom list; a pick stores the code id on
                        // mTerminalEntity and shows its description, so the text in the row is
                        // never the value that gets saved.
                        mGjr1zyHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.ztjcrfj), queryDescription("PERROLE", mTerminalEntity.getZzper1role()), v -> {
                            BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter1, view1, position, id) -> {
                                mTerminalEntity.setZzper1role(id);
                                mGjr1zyHolder.setEditText(queryDescription("PERROLE", id));
                            }, Gravity.CENTER);
                        });
                        mGjr1zyHolder.setFilterLength(50);
                        // The right-hand down-arrow drawable marks the row as a picker rather than
                        // free text.
                        mGjr1zyHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        required_fields.add("ZZPER1_ROLE");
                        baseHolderList.add(mGjr1zyHolder);
                        break;
                    case "ZZPER2_PO":
                        // Unlike the first group's header, this one is not kept, so it never gets
                        // a change marker.
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.cgglr));
                        mKeyPeopleJobHolder2 = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.cgglrzw), mTerminalEntity.getZzper2po(), false, 3);
                        mKeyPeopleJobHolder2.setFilterLength(10);
                        required_fields.add("ZZPER2_PO");
                        baseHolderList.add(mKeyPeopleJobHolder2);
                        break;
                    case "ZZPER2_NAME":
                        mKeyPeopleHolder2 = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.cgglrxm), mTerminalEntity.getZzper2name(), false);
                        mKeyPeopleHolder2.setFilterLength(20);
                        required_fields.add("ZZPER2_NAME");
                        baseHolderList.add(mKeyPeopleHolder2);
                        break;
                    case "ZZPER2_TEL":
                        mKeyPeoplePhoneHolder2 = InputEditViewHolder.createViewwithImage(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.cgglrdh),
                                mTerminalEntity.getZzper2tel(), false, new SecondKeyPersonCallListener(this));
                        mKeyPeoplePhoneHolder2.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder2.setFilterLength(20);
                        required_fields.add("ZZPER2_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder2);
                        break;
                    case "ZZPER2_HOBBY":
                        mGjr2ahHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.cgglrah), mTerminalEntity.getZzper2hobby(), false);
                        mGjr2ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER2_HOBBY");
                        baseHolderList.add(mGjr2ahHolder);
                        break;
                    case "ZZPER2_ROLE":
                        // Same picker flow as the first contact, storing the picked code in
                        // zzper2role.
                        mGjr2zyHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.cgglrfj), queryDescription("PERROLE", mTerminalEntity.getZzper2role()), v -> {
                            BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter, view12, position, id) -> {
                                mTerminalEntity.setZzper2role(id);
                                mGjr2zyHolder.setEditText(queryDescription("PERROLE", id));
                            }, Gravity.CENTER);
                        });
                        mGjr2zyHolder.setFilterLength(50);
                        mGjr2zyHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        required_fields.add("ZZPER2_ROLE");
                        baseHolderList.add(mGjr2zyHolder);
                        break;
                    case "ZZPER3_PO":
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.pptgzxr));
                        mKeyPeopleJobHolder3 = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.pptgzxrzw), mTerminalEntity.getZzper3po(), false, 3);
                        mKeyPeopleJobHolder3.setFilterLength(10);
                        required_fields.add("ZZPER3_PO");
                        baseHolderList.add(mKeyPeopleJobHolder3);
                        break;
                    case "ZZPER3_NAME":
                        mKeyPeopleHolder3 = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.pptgzxrxm), mTerminalEntity.getZzper3name(), false);
                        mKeyPeopleHolder3.setFilterLength(20);
                        required_fields.add("ZZPER3_NAME");
                        baseHolderList.add(mKeyPeopleHolder3);
                        break;
                    case "ZZPER3_TEL":
                        mKeyPeoplePhoneHolder3 = InputEditViewHolder.createViewwithImage(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.pptgzxrdh),
                                mTerminalEntity.getZzper3tel(), false, new ThirdKeyPersonCallListener(this));
                        mKeyPeoplePhoneHolder3.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder3.setFilterLength(20);
                        required_fields.add("ZZPER3_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder3);
                        break;
                    case "ZZPER3_HOBBY":
                        mGjr3ahHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.pptgzxrah), mTerminalEntity.getZzper3hobby(), false);
                        mGjr3ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER3_HOBBY");
                        baseHolderList.add(mGjr3ahHolder);
                        break;
                    case "ZZPER3_ROLE":
                        // Same picker flow again, storing the picked code in zzper3role.
                        mGjr3zyHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenDTOResultBean.getObliFlag(), R.string.pptgzxrfj), queryDescription("PERROLE", mTerminalEntity.getZzper3role()), v -> {
                            BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter, view13, position, id) -> {
                                mTerminalEntity.setZzper3role(id);
                                mGjr3zyHolder.setEditText(queryDescription("PERROLE", id));
                            }, Gravity.CENTER);
                        });
                        mGjr3zyHolder.setFilterLength(50);
                        mGjr3zyHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        required_fields.add("ZZPER3_ROLE");
                        baseHolderList.add(mGjr3zyHolder);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies isEdt to every input holder with mode 0, then calls again with mode 1 for the role
     * rows and mode 2 for the phone rows. Because these calls come after the mode 0 call, their
     * mode is the last one set on those holders.
     */
    void initViewState() {
        for (BaseHolder view : baseHolderList) {
            if (view instanceof InputEditViewHolder) {
        	    ((InputEditViewHolder)view).setIsEdit(isEdt,0);
                if (view == mKeyPeopleBirthdayHolder
                        || view == mKeyPeopleBirthdayHolder2
                        || view == mKeyPeopleBirthdayHolder3) {
                    ((InputEditViewHolder)view).setIsEdit(isEdt,1);
                }
                if (view == mGjr1zyHolder || view == mGjr2zyHolder|| view == mGjr3zyHolder) {
                    ((InputEditViewHolder)view).setIsEdit(isEdt,1);
                }
                if(view == mKeyPeoplePhoneHolder
                        || view == mKeyPeoplePhoneHolder2
                        || view == mKeyPeoplePhoneHolder3){
                    ((InputEditViewHolder)view).setIsEdit(isEdt,2);
                }
            }
            if (view instanceof DropdownViewHolder) {
                 ((DropdownViewHolder)view).setEnableState(isEdt) ;
            }
        }
        // 变更申请/审批时, 高亮修改过的内容
        if (TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
            // Highlighting runs only in the two review modes. For zaptype "20" with zappstatus
            // "20", the marker is shown and the current entity is compared with the stored record
            // fetched by partner id. Any other type or state hides the marker.
            String type = mTerminalEntity.getZaptype();
            String state = mTerminalEntity.getZappstatus();  //0审批中10通过20驳回

            if (TextUtils.equals(type, "20") && TextUtils.equals(state, "20")) { // 变更请求, 驳回重申
                if (mGjrTitleHolder != null) {
                    mGjrTitleHolder.setChangeVisibility(true);
                }
                // If no stored record exists, the marker stays shown but no field is compared.
                TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(mTerminalEntity.getPartner());
                if (terminalEntity != null) {
                    onSetChangeLabelColorState(terminalEntity);
                }
            } else {
                if (mGjrTitleHolder != null) {
                    mGjrTitleHolder.setChangeVisibility(false);
                }
            }
        }
    }

    /**
     * 高亮修改过的文字(变更申请/审批)
     */
    public void onSetChangeLabelColorState(TerminalEntity terminalEntity) {
        // Resets the marker first and turns it back on only for zaptype "20" with zappstatus "20".
        // For any other pair the marker ends hidden and no field is compared, so callers may
        // invoke it in any state.
        String type = mTerminalEntity.getZaptype();
        String state = mTerminalEntity.getZappstatus();  //0审批中10通过20驳回

        if (mGjrTitleHolder != null) {
            mGjrTitleHolder.setChangeVisibility(false);
        }
        if (TextUtils.equals(type, "20")) { // 变更请求
            if (TextUtils.equals(state, "20")) { // 驳回重申
                if (mGjrTitleHolder != null) {
                    mGjrTitleHolder.setChangeVisibility(true);
                }
                // 去从数据库和当前UI寻找差别
                isChange(mKeyPeopleHolder, mTerminalEntity.getZzper1name(), terminalEntity.getZzper1name());
                // Each call passes a holder together with the current and the stored value of the
                // same field, covering all six fields of each of the three contacts. Holders of
                // hidden fields are passed as null.
                isChange(mKeyPeopleJobHolder, mTerminalEntity.getZzper1po(),terminalEntity.getZzper1po());
                isChange(mKeyPeopleBirthdayHolder, mTerminalEntity.getZzper1bir(), terminalEntity.getZzper1bir());
                isChange(mKeyPeoplePhoneHolder,  mTerminalEntity.getZzper1tel(), terminalEntity.getZzper1tel());
                isChange(mGjr1zyHolder,  mTerminalEntity.getZzper1role(), terminalEntity.getZzper1role());
                isChange(mGjr1ahHolder,  mTerminalEntity.getZzper1hobby(), terminalEntity.getZzper1hobby());

                isChange(mKeyPeopleHolder2,  mTerminalEntity.getZzper2name(), terminalEntity.getZzper2name());
                isChange(mKeyPeopleJobHolder2,  mTerminalEntity.getZzper2po(),terminalEntity.getZzper2po());
                isChange(mKeyPeopleBirthdayHolder2,   mTerminalEntity.getZzper2bir(),terminalEntity.getZzper2bir());
                isChange(mKeyPeoplePhoneHolder2,   mTerminalEntity.getZzper2tel(), terminalEntity.getZzper2tel());
                isChange(mGjr2zyHolder,   mTerminalEntity.getZzper2role(), terminalEntity.getZzper2role());
                isChange(mGjr2ahHolder,   mTerminalEntity.getZzper2hobby(), terminalEntity.getZzper2hobby());

                isChange(mKeyPeopleHolder3,   mTerminalEntity.getZzper3name(), terminalEntity.getZzper3name());
                isChange(mKeyPeopleJobHolder3,    mTerminalEntity.getZzper3po(),terminalEntity.getZzper3po());
                isChange(mKeyPeopleBirthdayHolder3,   mTerminalEntity.getZzper3bir(), terminalEntity.getZzper3bir());
                isChange(mKeyPeoplePhoneHolder3,    mTerminalEntity.getZzper3tel(), terminalEntity.getZzper3tel());
                isChange(mGjr3zyHolder,    mTerminalEntity.getZzper3role(), terminalEntity.getZzper3role());
                isChange(mGjr3ahHolder,    mTerminalEntity.getZzper3hobby(), terminalEntity.getZzper3hobby());
            }
        }
    }

    /**
     * Returns an empty string when either the dictionary type or the code is empty and skips the
     * lookup. For example, a terminal with no saved role shows a blank role row instead of
     * querying PERROLE with an empty code.
     */
    private String queryDescription(String Type, String i_if) {
        if (TextUtils.isEmpty(i_if) || TextUtils.isEmpty(Type)) {
            return "";
        } else {
            return BaseDataBeanHelper.getInstance().queryDescription(Type, i_if);
        }
    }

    /**
     * Returns true on the first failure, not on success. Walking holders in creation order, an
     * input row fails when its text is empty and checkNeedInput marks its key as mandatory; a
     * toast then names the row. For example, a blank mandatory ZZPER1_NAME row shows the
     * please-input prompt followed by that row's title, and the rows after it are not checked.
     */
    public boolean checkInput() {
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder view = baseHolderList.get(i);
            if (view instanceof InputEditViewHolder) {
                if (TextUtils.isEmpty(((InputEditViewHolder) view).getInputText()) &&
                        checkNeedInput(required_fields.get(i))) {
                    SnowToast.showShort(getString(R.string.text_please_input) +
                            ((InputEditViewHolder) view).getTitleText(), false);
                    return true;
                }
            } else if (view instanceof DropdownViewHolder) {
                // Dropdown holders fail when their key is mandatory and no id is selected, using
                // the same index alignment with required_fields.
                if (checkNeedInput(required_fields.get(i))) {
                    if (TextUtils.isEmpty(((DropdownViewHolder) view).getSelectId())) {
                        SnowToast.showShort(getString(R.string.text_please_select) +
                                ((DropdownViewHolder) view).getTitle(), false);
                        return true;
                    }
                }
            }
        }
        // Reached only when every row passed, meaning no input is missing.
        return false;
    }

    /**
     * Returns null when checkInput reports a missing field, so callers must test for null before
     * saving. Otherwise it copies only location and contact fields into a fresh entity; all other
     * terminal fields keep the new entity's defaults.
     */
    public TerminalEntity setEntity() {
        TerminalEntity entity = new TerminalEntity();
        if (checkInput()) {
            return null;
        }
        if (mTerminalEntity != null) {
            // Longitude and latitude are carried over unchanged, since this form has no rows for
            // them.
            entity.setZzlongitude(mTerminalEntity.getZzlongitude());
            entity.setZzlatitude(mTerminalEntity.getZzlatitude());
            // Each text field comes from its holder when the row is shown, and otherwise from the
            // loaded entity through getHolderText, so hidden fields keep their stored values.
            entity.setZzper1name(getHolderText(mKeyPeopleHolder, mTerminalEntity.getZzper1name()));
            entity.setZzper1po(getHolderText(mKeyPeopleJobHolder, mTerminalEntity.getZzper1po()));
            entity.setZzper1bir(getHolderText(mKeyPeopleBirthdayHolder, mTerminalEntity.getZzper1bir()));
            entity.setZzper1tel(getHolderText(mKeyPeoplePhoneHolder, mTerminalEntity.getZzper1tel()));
            // Roles are read from mTerminalEntity because the picker callback writes the chosen
            // code there, while the row itself only shows the description.
            entity.setZzper1role(mTerminalEntity.getZzper1role());
            entity.setZzper1hobby(getHolderText(mGjr1ahHolder, mTerminalEntity.getZzper1hobby()));

            entity.setZzper2name(getHolderText(mKeyPeopleHolder2, mTerminalEntity.getZzper2name()));
            entity.setZzper2po(getHolderText(mKeyPeopleJobHolder2, mTerminalEntity.getZzper2po()));
            entity.setZzper2bir(getHolderText(mKeyPeopleBirthdayHolder2, mTerminalEntity.getZzper2bir()));
            entity.setZzper2tel(getHolderText(mKeyPeoplePhoneHolder2,  mTerminalEntity.getZzper2tel()));
            entity.setZzper2role(mTerminalEntity.getZzper2role());
            entity.setZzper2hobby(getHolderText(mGjr2ahHolder, mTerminalEntity.getZzper2hobby()));

            entity.setZzper3name(getHolderText(mKeyPeopleHolder3,  mTerminalEntity.getZzper3name()));
            entity.setZzper3po(getHolderText(mKeyPeopleJobHolder3, mTerminalEntity.getZzper3po()));
            entity.setZzper3bir(getHolderText(mKeyPeopleBirthdayHolder3, mTerminalEntity.getZzper3bir()));
            entity.setZzper3tel(getHolderText(mKeyPeoplePhoneHolder3,  mTerminalEntity.getZzper3tel()));
            entity.setZzper3role(mTerminalEntity.getZzper3role());
            entity.setZzper3hobby(getHolderText(mGjr3ahHolder, mTerminalEntity.getZzper3hobby()));

        }
        return entity;
    }




    /**
     * Returns the typed text for an input row or the selected id for a dropdown. It falls back to
     * data when the holder is null, as for a field the configuration hides; a holder of any other
     * type also yields data.
     */
    public String getHolderText(BaseHolder holder,String data) {
        if (holder != null) {
            if (holder instanceof InputEditViewHolder) {
                InputEditViewHolder inputViewHolder = (InputEditViewHolder) holder;
                return inputViewHolder.getInputText();
            } else if (holder instanceof DropdownViewHolder) {
                DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;
                return dropdownViewHolder.getSelectId();
            }
        }
        return data;
    }

    /**
     * Builds a row label from the string resource and, when tag equals "1", appends the asterisk
     * resource tinted with color_fd635d. For example, ObliFlag "1" gives the title plus a coloured
     * asterisk, while null or "0" gives the plain title.
     */
    public SpannableStringBuilder getName(String tag,int name){
        SpannableStringBuilder spannableStringBuilder;
        SpanUtils spanUtils = new SpanUtils();;
        spanUtils.append(getString(name));
        if(TextUtils.equals("1",tag)){
            spanUtils.append(getString(R.string.text_asterisk))
                    .setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder ;
    }

    /**
     * Static nested class that holds the fragment through an explicit reference. On click it
     * requests CALL_PHONE through the activity's Rx permission helper. Only when permission is
     * granted does it show the no-number dialog for an empty first phone row or dial the typed
     * number; a denied request does nothing.
     */
    static class FirstKeyPersonCallListener implements View.OnClickListener {

        final TerminalDetailsKeyPersonFragment fragment;

        FirstKeyPersonCallListener(TerminalDetailsKeyPersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The phone text is read inside the permission callback, so the number dialled is
            // whatever the row holds once permission is granted.
            fragment.getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {if (aBoolean) {
                        // 执行操作
                        if(TextUtils.isEmpty(fragment.mKeyPeoplePhoneHolder.getInputText())){
                            DialogUtils.createDialogView(fragment.getContext(),R.string.text_no_phone_number) ;
                        }else{
                            PhoneUtils.call(fragment.mKeyPeoplePhoneHolder.getInputText()) ;
                        }

                    }});

        }
    }

    /**
     * Same flow as FirstKeyPersonCallListener, reading the second contact's phone row.
     */
    static class SecondKeyPersonCallListener implements View.OnClickListener {

        final TerminalDetailsKeyPersonFragment fragment;

        SecondKeyPersonCallListener(TerminalDetailsKeyPersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The second phone holder exists whenever this runs, because this listener is attached
            // only while creating that row for ZZPER2_TEL.
            fragment.getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {if (aBoolean) {
                        // 执行操作
                        if(TextUtils.isEmpty(fragment.mKeyPeoplePhoneHolder2.getInputText())){
                            DialogUtils.createDialogView(fragment.getContext(),R.string.text_no_phone_number) ;
                        }else{
                            PhoneUtils.call(fragment.mKeyPeoplePhoneHolder2.getInputText()) ;
                        }

                    }});

        }
    }

    /**
     * Same flow again for the third contact's phone row.
     */
    static class ThirdKeyPersonCallListener implements View.OnClickListener {

        final TerminalDetailsKeyPersonFragment fragment;

        ThirdKeyPersonCallListener(TerminalDetailsKeyPersonFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The third phone holder exists whenever this runs, because this listener is attached
            // only while creating that row for ZZPER3_TEL.
            fragment.getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {if (aBoolean) {
                        // 执行操作
                        if(TextUtils.isEmpty(fragment.mKeyPeoplePhoneHolder3.getInputText())){
                            DialogUtils.createDialogView(fragment.getContext(),R.string.text_no_phone_number) ;
                        }else{
                            PhoneUtils.call(fragment.mKeyPeoplePhoneHolder3.getInputText()) ;
                        }

                    }});

        }
    }
}
