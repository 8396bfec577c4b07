/*
 * Presents one terminal's high-point properties as a long form of labelled rows, and turns that
 * form into a change request. onAttach unpacks the terminal, its business line and flags from a
 * nested argument bundle and prepares picker data, and onViewCreated builds the rows read-only.
 * After the change row is confirmed and approvals have loaded, a
 * HIGH_PROPERTY_FINISH_LOAD_APPROVAL event rebuilds every row as editable. Picker callbacks write
 * chosen codes into editingTerminalEntity and record a field key in editingHolderSet, and
 * dependent lookups fall back to mTerminalEntity whenever an edited value is blank. submitToServer
 * may first offer a chain recommendation, then validates through the model and submits the edits
 * with a remark the user must enter.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.sales.TerminalDetailMainInfoEvent;
import com.zalderio.snowbeer.app.model.sales.TerminalHighPropertyModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows a terminal's high-point properties read-only, rebuilds them as an editable form when a
 * HIGH_PROPERTY_FINISH_LOAD_APPROVAL event arrives, and submits the edited fields as a change request. The host activity
 * routes back presses here through FragmentBackHelper.
 */
public class TerminalHighPointPropertyFragment extends BaseFragment<TerminalHighPropertyModel> implements FragmentBackHelper {
    /**
     * Banner text set in initView; it is hidden only when the terminal's Zzcommpointmag is
     * non-empty and differs from "08".
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Container that addPropertyItemView empties and refills on every build, so its children
     * always reflect the latest build and its edit mode.
     */
    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;
    /**
     * Clickable change row, handled by onClickEvent; initView sets its visibility first, and
     * setEditPlanView overrides that visibility on every read-only build.
     */
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.btn_change)
    TextView btn_change;

    /**
     * Returned by ButterKnife.bind in onCreateView and tied to the views inflated there.
     */
    Unbinder unbinder;

    /**
     * Row holders are reassigned on every addPropertyItemView call, so picker lambdas, the event
     * handlers and submission always read the rows of the most recent build.
     */
    private InputEditViewHolder zdmcHolder;
    private TextViewNewHolder ywxHolder;
    private InputEditViewHolder zdytHolder;
    private InputEditViewHolder zdfjHolder;

    private InputEditViewHolder wzsxHolder;
    private InputEditViewHolder wzmcHolder;
    private InputEditViewHolder zyxfnldHolder;
    private InputEditViewHolder zyxfcjHolder;
    private InputEditViewHolder zypjgmjcHolder;
    private InputEditViewHolder pjyycdHolder;
    private InputEditViewHolder bhjsxfspHolder;
    private InputEditViewHolder pjjydwHolder;
    private InputEditViewHolder zjpqdyxhdHolder;
    private InputEditViewHolder gxhhzxqHolder;

    /**
     * Protocol start and end date rows; a stored "0000-00-00" is shown as an empty field.
     */
    private InputEditViewHolder xyksTHolder;
    private InputEditViewHolder xyendTHolder;

    private InputEditViewHolder completeProdBrandHolder;
    private InputEditViewHolder completeProdStartDateHolder;
    private InputEditViewHolder completeProdEndDateHolder;

    /**
     * The only dropdown-style row, for the main level; it is enabled through setEnableState rather
     * than setIsEdit.
     */
    private DropdownViewHolder yearCapacityMainLevelHolder;
    private InputEditViewHolder yearCapacityTerminalHolder;
    private InputEditViewHolder yearCapacityCoreHolder;
    private InputEditViewHolder yearCapacityCoreAddHolder;
    private InputEditViewHolder yearCapacityCoreSecondHolder;
    private InputEditViewHolder yearCapacityCoreSubHolder;

    /**
     * Chain rows form a chain: type, then company, then brand. Choosing an upstream value clears
     * the downstream rows. mLsgsdhHolder holds the chain phone number, which the call button
     * dials.
     */
    private InputEditViewHolder mLsdlxHolder;
    private InputEditViewHolder mLsgsmcHolder, mLsppHolder;
    InputEditViewHolder mLsgsdhHolder;
    private InputEditViewHolder ztjcrzwHolder;
    private InputEditViewHolder ztjcrxmHolder;
    private InputEditViewHolder ztjcrdhHolder;
    private InputEditViewHolder ztjcrahHolder;
    private InputEditViewHolder ztjcrfjHolder;

    private InputEditViewHolder cgglrzwHolder;
    private InputEditViewHolder cgglrxmHolder;
    private InputEditViewHolder cgglrdhHolder;
    private InputEditViewHolder cgglrahHolder;
    private InputEditViewHolder cgglrfjHolder;

    private InputEditViewHolder pptgzxrzwHolder;
    private InputEditViewHolder pptgzxrxmHolder;
    private InputEditViewHolder pptgzxrdhHolder;
    private InputEditViewHolder pptgzxrahHolder;
    private InputEditViewHolder pptgzxrfjHolder;

    /**
     * Collects the holders of each build; every rebuild appends a fresh set of holders to this
     * same list.
     */
    List<BaseHolder> baseHolderList = Lists.newArrayList();
    /**
     * Stored terminal from the arguments; it supplies every displayed value and is the fallback
     * when an edited value is blank. disableEdit replaces it, and the chain reset callbacks blank
     * its chain company and brand.
     */
    TerminalEntity mTerminalEntity;


    /**
     * Keys of the fields the user changed, passed to the model's submit; because it is a set,
     * picking the same field twice records its key once.
     */
    Set<String> editingHolderSet = new HashSet<>();
    /**
     * Holds only edited values, starting empty; any getter returning blank means "use the stored
     * value" in the lookups below. showTips replaces it with a new empty entity.
     */
    TerminalEntity editingTerminalEntity = new TerminalEntity();

    /**
     * Business line from KEY_TERMINAL_TYPE; it scopes the Yt type list, chain lookups, name
     * lookups and the type tree. onAttach overwrites the "" default, with null if the key is
     * absent.
     */
    private String mTerminalLine = "";
    /**
     * Edit modes passed to setIsEdit: noInput for typed rows and noChoose for rows opened through
     * a picker or date dialog.
     */
    int noInput = 0;
    int noChoose = 1;
    /**
     * Read from the arguments with a default of false.
     */
    private boolean VISIT=false;
    /**
     * Three parallel levels of the terminal type tree, filled in place by setTerminalType in
     * initData and handed together to showPickerView for the classification picker.
     */
    List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();
    /**
     * Copies of the stored store types 2, 3 and 4, refreshed on every build and used to compose
     * the classification text.
     */
    String type1;
    String type2;
    String type3;
    /**
     * From KEY_KEY, default true; when false, setEditPlanView always hides the change row, so the
     * form can never enter edit mode from this screen.
     */
    boolean isEdit=true;

    /**
     * Wraps the caller's bundle under KEY_BUNDLE. onAttach expects VISIT, KEY_TERMINAL,
     * KEY_TERMINAL_TYPE and KEY_KEY inside it, and a missing KEY_TERMINAL leaves mTerminalEntity
     * null, which initData and initView then dereference.
     */
    public static TerminalHighPointPropertyFragment newInstance(Bundle mBundle) {
        Bundle bundle = new Bundle();
        TerminalHighPointPropertyFragment fragment = new TerminalHighPointPropertyFragment();
        bundle.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding happens here, so the @BindView fields exist only from onCreateView on; initView
        // depends on them.
        View view = inflater.inflate(R.layout.f_main_infomation_layut, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created in onAttach, before any view, so initData can use it right away;
        // getBundle reads back the bundle stored with putParcelable, since Bundle is Parcelable.
        mModel = new TerminalHighPropertyModel(getBaseActivity());
        Bundle bundle = getArguments().getBundle("KEY_BUNDLE");
        VISIT=bundle.getBoolean("VISIT",false);
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        isEdit=bundle.getBoolean("KEY_KEY",true);
        // initData runs here because it only touches model data and the entity, with no views
        // involved.
        initData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run after onCreateView because it writes to the bound views and fills
        // mLinearLayout.
        initView();
    }

    private void initView(){
        // Example: Zzcommpointmag "" or "08" keeps the banner and leaves the change row as laid
        // out, while any other value such as "01" hides the banner and shows the row; the
        // setEditPlanView(true) call inside addPropertyItemView below then sets the row's
        // visibility again from isEdit.
        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag())&&!TextUtils.equals(mTerminalEntity.getZzcommpointmag(),"08")){
            tv_title.setVisibility(View.GONE);
            ll_change.setVisibility(View.VISIBLE);
        }
        // The banner text and button label are set regardless of which of them is visible.
        tv_title.setText("该终端非制高点终端，仅可维护本月拜访情况");
        btn_change.setText("属性修改");
        // First build: read-only rows, with isFirstAdd true so the change row is offered.
        addPropertyItemView(false, true);
    }

    private void initData(){
        // Assigns the inherited mShowHiddenEntities from the model's parse of line and terminal,
        // then has setTerminalType fill the three type-tree lists in place.
        mShowHiddenEntities = mModel.parserShowHiddenEntities(mTerminalLine, mTerminalEntity);
        mModel.setTerminalType(mTerminalLine,terminalTypeEntities,terminalTypeEntities1,terminalTypeEntities2);
    }

    /**
     * True only between an editable rebuild (isFirstAdd false) and the next read-only rebuild;
     * onBackPressed and the public accessor read it.
     */
    private boolean isPropertyEditing;


    /**
     * Rebuilds the whole form in a fixed section order. isAllowEdit sets every row's edit mode,
     * and isFirstAdd marks a read-only build that shows the change row. Callers pass (false, true)
     * from initView, showTips and disableEdit, and (true, false) from the approval event. The
     * current field values come from mTerminalEntity, so edits not yet submitted are not shown
     * again after a rebuild.
     */
    private void addPropertyItemView(boolean isAllowEdit, boolean isFirstAdd) {
        mLinearLayout.removeAllViews();

        // getName(true, ...) marks the first section's three rows as required with a coloured
        // asterisk; the later rows use the plain label.
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.zdhx));
        SpannableStringBuilder spannableStringBuilder = getName(true,R.string.zdmc);
        // Typed name row limited to 40 characters; its current text also feeds each recommendation
        // and check call on the chain model.
        zdmcHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getNameorg1(), false, 4);
        setFilterAndIsEdit(isAllowEdit, zdmcHolder, 40, noInput);

        spannableStringBuilder = getName(true,R.string.ywx);
        // Business line row shown against the ZZSTORE_TYPE1 base data; it skips
        // setFilterAndIsEdit, so no edit mode is set for it here, but it is still added to
        // baseHolderList.
        ywxHolder = TextViewNewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalLine, BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1"), 1);
        baseHolderList.add(ywxHolder);

        // des stays "" when the stored zbn_type is empty or no Yt record matches it for this line.
        String des = "";
        if (!TextUtils.isEmpty(mTerminalEntity.getZbn_type())) {
            TerminalYtEntity ytEntity = TerminalYtHelper.getInstance().queryFrom(mTerminalLine, mTerminalEntity.getZbn_type());
            if (ytEntity != null) {
                des = ytEntity.getZbn_type_txt();
            }
        }
        spannableStringBuilder =  getName(true,R.string.zdyt);
        zdytHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, des,
                v -> {
                    // The Yt list is queried again on each click, scoped to the business line.
                    List<TerminalYtEntity> ytEntities = TerminalYtHelper.getInstance().queryFromLine(mTerminalLine);
                    BottomDropDownDialogHolder.createDialogYt(getActivity(), ytEntities, (adapter, view, position, id) -> {
                        // The id and the ZZZDYT key are recorded before the loop, so the change
                        // counts even if no listed entry matches the id.
                        editingTerminalEntity.setZbn_type(id);
                        editingHolderSet.add("ZZZDYT");
                        // For the matching entry, shows its text and asks for a chain
                        // recommendation. The store type and zbn_type passed are the edited
                        // values, or the stored ones when the edited values are blank.
                        for (TerminalYtEntity ytEntity : ytEntities) {
                            if (TextUtils.equals(ytEntity.getZbn_type(), id)) {
                                zdytHolder.setEditText(ytEntity.getZbn_type_txt());

                                mModel.getMainInfoModel().showChainBrandRecommended("TYPE_CHANGE_APPLY", zdmcHolder.getInputText(),
                                        mTerminalLine, TextUtils.isEmpty(editingTerminalEntity.getZzstoretype2()) ? mTerminalEntity.getZzstoretype2() : editingTerminalEntity.getZzstoretype2(),
                                        TextUtils.isEmpty(editingTerminalEntity.getZbn_type()) ? mTerminalEntity.getZbn_type() : editingTerminalEntity.getZbn_type(),
                                        mModel.getMainInfoModel().isChainPropertyShow(mLsdlxHolder));
                            }
                        }

                        // A new Yt type invalidates the chain rows: all three are blanked and
                        // their keys marked changed. Because blank edited values fall back to
                        // stored ones, a later chain type lookup uses mTerminalEntity's type until
                        // the user picks a new one.
                        if(mLsdlxHolder!=null){
                            editingTerminalEntity.setZzchaintype("");
                            mLsdlxHolder.setEditText("");
                            editingHolderSet.add("ZZLSDLX");
                        }
                        if(mLsgsmcHolder!=null){
                            editingTerminalEntity.setZzchainname("");
                            mLsgsmcHolder.setEditText("");
                            editingHolderSet.add("ZZLSGSMC");
                        }
                        if(mLsppHolder!=null){
                            editingTerminalEntity.setZzchain_brand("");
                            mLsppHolder.setEditText("");
                            editingHolderSet.add("ZZCHAIN_BRAND");
                        }
                    }, 17);
                });
        // Puts the down-arrow drawable on the row to mark it as a picker row.
        setCompoundDrawables(zdytHolder);
        setFilterAndIsEdit(isAllowEdit, zdytHolder, 20, noChoose);
        // Composes the classification text from level names, joined with "-". Example: type1 "A"
        // named Bar and type2 "B" named Pub, with type3 empty, gives "Bar-Pub"; if only type2 is
        // set, the result is "-Pub".
        type1 = mTerminalEntity.getZzstoretype2();
        type2 = mTerminalEntity.getZzstoretype3();
        type3 = mTerminalEntity.getZzstoretype4();
        String t = "";
        if (!TextUtils.isEmpty(type1)) {
            t = t + TerminalTypeHelper.getInstance().gettype1name(type1);
        }
        if (!TextUtils.isEmpty(type2)) {
            t = t + "-" + TerminalTypeHelper.getInstance().gettype2name(type2);
        }
        if (!TextUtils.isEmpty(type3)) {
            t = t + "-" + TerminalTypeHelper.getInstance().gettype3name(type3);
        }
        spannableStringBuilder =  getName(true,R.string.zdfj);
        // The picker returns three level codes and their combined text; all three overwrite the
        // edited levels together, including blanks returned for unused levels.
        zdfjHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, t, v -> mModel.showPickerView(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2, (typeValueFst, typeValueSec, typeValueThird, completeTypeValue) -> {
            editingTerminalEntity.setZzstoretype2(typeValueFst);
            editingTerminalEntity.setZzstoretype3(typeValueSec);
            editingTerminalEntity.setZzstoretype4(typeValueThird);

            zdfjHolder.setEditText(completeTypeValue);
            // One key, ZZSTORE_TYPE11_LOCAL, covers all three levels.
            editingHolderSet.add("ZZSTORE_TYPE11_LOCAL");
            //当终端分级变动时，连锁属性为空
            if(mLsdlxHolder!=null){
                editingTerminalEntity.setZzchaintype("");
                mLsdlxHolder.setEditText("");
                editingHolderSet.add("ZZLSDLX");
            }
            if(mLsgsmcHolder!=null){
                editingTerminalEntity.setZzchainname("");
                mLsgsmcHolder.setEditText("");
                editingHolderSet.add("ZZLSGSMC");
            }
            if(mLsppHolder!=null){
                editingTerminalEntity.setZzchain_brand("");
                mLsppHolder.setEditText("");
                editingHolderSet.add("ZZCHAIN_BRAND");
            }



            // Asks for a recommendation after the chain rows have been cleared, using the new
            // store type 2 and the effective zbn_type.
            mModel.getMainInfoModel().showChainBrandRecommended("TYPE_CHANGE_APPLY", zdmcHolder.getInputText(),
                    mTerminalLine, TextUtils.isEmpty(editingTerminalEntity.getZzstoretype2()) ? mTerminalEntity.getZzstoretype2() : editingTerminalEntity.getZzstoretype2(),
                    TextUtils.isEmpty(editingTerminalEntity.getZbn_type()) ? mTerminalEntity.getZbn_type() : editingTerminalEntity.getZbn_type(),
                    mModel.getMainInfoModel().isChainPropertyShow(mLsdlxHolder));
        }));
        setCompoundDrawables(zdfjHolder);
        setFilterAndIsEdit(isAllowEdit, zdfjHolder, 20, noChoose);


        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.zdxx));
        spannableStringBuilder =  getName(R.string.wzsx);
        // Pattern for the picker rows that follow: display the description of the stored code, and
        // on pick write the code into editingTerminalEntity, show its description and add the
        // row's key. Each row uses its own base-data type, for example ZDTEL000105 here.
        wzsxHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("ZDTEL000105", mTerminalEntity.getZzfld0000cg()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("ZDTEL000105"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzfld0000cg(id);
                    wzsxHolder.setEditText(queryDescription("ZDTEL000105", id));
                    editingHolderSet.add("ZZWZSX");
                }, 17));
        setCompoundDrawables(wzsxHolder);
        setFilterAndIsEdit(isAllowEdit, wzsxHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.jdmc);
        // Typed rows take their text from mTerminalEntity and write nothing into
        // editingTerminalEntity in this class; their text reaches the model through the holders
        // passed to isEnableSubmit.
        wzmcHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzpositionname(), false, 3);
        setFilterAndIsEdit(isAllowEdit, wzmcHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.zyxfnld);
        // Built through createViewAll rather than createView, otherwise wired like the
        // neighbouring picker rows.
        zyxfnldHolder = InputEditViewHolder.createViewAll(mLinearLayout, spannableStringBuilder, queryDescription("MAINCONSAGE", mTerminalEntity.getZzmainconsage()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCONSAGE"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzmainconsage(id);
                    zyxfnldHolder.setEditText(queryDescription("MAINCONSAGE", id));
                    editingHolderSet.add("ZZZYXFNL");
                }, 17));
        setCompoundDrawables(zyxfnldHolder);
        setFilterAndIsEdit(isAllowEdit, zyxfnldHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.zyxfcj);
        zyxfcjHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("MAINCONSSCEN", mTerminalEntity.getZzmainconsscen()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCONSSCEN"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzmainconsscen(id);
                    zyxfcjHolder.setEditText(queryDescription("MAINCONSSCEN", id));
                    editingHolderSet.add("ZZZYXFCJ");
                }, 17));
        setCompoundDrawables(zyxfcjHolder);
        setFilterAndIsEdit(isAllowEdit, zyxfcjHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.zypjgmjc);
        zypjgmjcHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("MAINBEERPURCDECI", mTerminalEntity.getZzmainbeerpurc()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINBEERPURCDECI"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzmainbeerpurc(id);
                    zypjgmjcHolder.setEditText(queryDescription("MAINBEERPURCDECI", id));
                    editingHolderSet.add("ZZZYPJGMJC");
                }, 17));
        setCompoundDrawables(zypjgmjcHolder);
        setFilterAndIsEdit(isAllowEdit, zypjgmjcHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.pjyycd);
        pjyycdHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("BEERDRINKDEGREE", mTerminalEntity.getZzbeerdrinkde()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("BEERDRINKDEGREE"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzbeerdrinkde(id);
                    pjyycdHolder.setEditText(queryDescription("BEERDRINKDEGREE", id));
                    editingHolderSet.add("ZZPJYYCD");
                }, 17));
        setCompoundDrawables(pjyycdHolder);
        setFilterAndIsEdit(isAllowEdit, pjyycdHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.bhjsxfsp);
        bhjsxfspHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("CONSLEVELEXCLUDDRINKS", mTerminalEntity.getZzconslevel()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("CONSLEVELEXCLUDDRINKS"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzconslevel(id);
                    bhjsxfspHolder.setEditText(queryDescription("CONSLEVELEXCLUDDRINKS", id));
                    editingHolderSet.add("ZZBHJSXFSP");
                }, 17));
        setCompoundDrawables(bhjsxfspHolder);
        setFilterAndIsEdit(isAllowEdit, bhjsxfspHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.pjjydw);
        pjjydwHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("BEERBUSIORIEN", mTerminalEntity.getZzbeerbusiorien()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("BEERBUSIORIEN"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzbeerbusiorien(id);
                    pjjydwHolder.setEditText(queryDescription("BEERBUSIORIEN", id));
                    editingHolderSet.add("ZZPJJYDW");
                }, 17));
        setCompoundDrawables(pjjydwHolder);
        setFilterAndIsEdit(isAllowEdit, pjjydwHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.zjpqdyxhd);
        zjpqdyxhdHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("MAINCOMPMARKETING", mTerminalEntity.getZzmaincompmark()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCOMPMARKETING"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzmaincompmark(id);
                    zjpqdyxhdHolder.setEditText(queryDescription("MAINCOMPMARKETING", id));
                    editingHolderSet.add("ZZZJPYXHD");
                }, 17));
        setCompoundDrawables(zjpqdyxhdHolder);
        setFilterAndIsEdit(isAllowEdit, zjpqdyxhdHolder, 20, noChoose);

        spannableStringBuilder =  getName(R.string.gxhhzxq);
        gxhhzxqHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzpersonalneed(), false, 3);
        setFilterAndIsEdit(isAllowEdit, gxhhzxqHolder, 20, noInput);


        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.txt_title_this_prod_date));
        // The date dialog writes the chosen text into the row's edit field, and the submit
        // callback also records the text under ZZPROTOCOLSTR; the end date row below uses
        // ZZPROTOCOLEND.
        xyksTHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.xyksT),
                TextUtils.equals(mTerminalEntity.getZzprotocolstr(), "0000-00-00") ? "" : mTerminalEntity.getZzprotocolstr(), v -> DateUtils.getTimePicker(getActivity(), xyksTHolder.getmEdit(), 0, new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String text) {
                        editingTerminalEntity.setZzprotocolstr(text);
                        editingHolderSet.add("ZZPROTOCOLSTR");
                    }
                }));
        setCompoundDrawables(xyksTHolder);
        setFilterAndIsEdit(isAllowEdit, xyksTHolder, 20, noChoose);

        xyendTHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.xyendT),
                TextUtils.equals(mTerminalEntity.getZzprotocolend(), "0000-00-00") ? "" : mTerminalEntity.getZzprotocolend(), v -> DateUtils.getTimePicker(getActivity(), xyendTHolder.getmEdit(), 0, new DateUtils.TimePickerviewCallBack() {
                    @Override
                    public void submit(String text) {
                        editingTerminalEntity.setZzprotocolend(text);
                        editingHolderSet.add("ZZPROTOCOLEND");
                    }
                }));
        setCompoundDrawables(xyendTHolder);
        setFilterAndIsEdit(isAllowEdit, xyendTHolder, 20, noChoose);


        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.txt_title_year_capacity));
        spannableStringBuilder =  getName(R.string.zxdc);
        // Main level dropdown built from ZPRANK base data. Its key is added on every build, edit
        // mode or not, so ZZZXCPDC is always in editingHolderSet when a submission runs; the
        // stored rank is passed separately to isEnableSubmit.
        yearCapacityMainLevelHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzbeerrank(), BaseDataBeanHelper.getInstance().query("ZPRANK"));
        yearCapacityMainLevelHolder.setEnableState(isAllowEdit);
        editingHolderSet.add("ZZZXCPDC");
        baseHolderList.add(yearCapacityMainLevelHolder);


        spannableStringBuilder =  getName(R.string.zdnrl);
        // Terminal capacity uses a plain number keyboard, while the four core volume rows below
        // use the phone input class; all five are limited to 10 characters.
        yearCapacityTerminalHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzrl(), false, 2);
        yearCapacityTerminalHolder.setFilterLength(10);
        yearCapacityTerminalHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilterAndIsEdit(isAllowEdit, yearCapacityTerminalHolder, 10, noInput);

        spannableStringBuilder =  getName(R.string.corenrl);
        yearCapacityCoreHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume(), false, 2);
        yearCapacityCoreHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        setFilterAndIsEdit(isAllowEdit, yearCapacityCoreHolder, 10, noInput);

        spannableStringBuilder =  getName(R.string.corenrl1);
        yearCapacityCoreAddHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume1(), false, 2);
        yearCapacityCoreAddHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        setFilterAndIsEdit(isAllowEdit, yearCapacityCoreAddHolder, 10, noInput);

        spannableStringBuilder =  getName(R.string.corenrl2);
        yearCapacityCoreSecondHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume2(), false, 2);
        yearCapacityCoreSecondHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        setFilterAndIsEdit(isAllowEdit, yearCapacityCoreSecondHolder, 10, noInput);
        spannableStringBuilder =  getName(R.string.corenrl3);
        yearCapacityCoreSubHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolumemi(), false, 2);
        yearCapacityCoreSubHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        setFilterAndIsEdit(isAllowEdit, yearCapacityCoreSubHolder, 10, noInput);
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.lsxx));
        spannableStringBuilder =  getName(R.string.fragment_new_create_terminal_chain_store_type);
        // The chain type list is queried on each click, from the line plus the effective store
        // type 2 and zbn_type, so it follows any classification or Yt change made in this session.
        mLsdlxHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder, BaseDataBeanHelper.getInstance().queryString("ZZCHAIN_TYPE", mTerminalEntity.getZzchaintype()),
                v -> {
                    final List<AllDownEntity> lssxLists = AllDownHelper.getInstance()
                            .queryLssx(mTerminalLine, TextUtils.isEmpty(editingTerminalEntity.getZzstoretype2()) ? mTerminalEntity.getZzstoretype2() : editingTerminalEntity.getZzstoretype2(),
                                    TextUtils.isEmpty(editingTerminalEntity.getZbn_type()) ? mTerminalEntity.getZbn_type() : editingTerminalEntity.getZbn_type());
                    BottomDropDownDialogHolder.createDialogSearch(getActivity(), lssxLists, (adapter, view, position, id) -> {
                        editingTerminalEntity.setZzchaintype(id);
                        editingHolderSet.add("ZZLSDLX");
                        for (AllDownEntity entity : lssxLists) {
                            if (TextUtils.equals(entity.getId() , id)) {
                                mLsdlxHolder.setEditText(entity.getDescription());
                            }

                        }
                        // A new chain type invalidates company and brand: both are blanked in the
                        // edits and the rows, and their keys are marked changed.
                        if (mLsgsmcHolder != null) {
                            editingTerminalEntity.setZzchainname("");
                            mLsgsmcHolder.setEditText("");
                            editingHolderSet.add("ZZLSGSMC");
                        }
                        if (mLsppHolder != null) {
                            editingTerminalEntity.setZzchain_brand("");
                            mLsppHolder.setEditText("");
                            editingHolderSet.add("ZZCHAIN_BRAND");
                        }
                    }, 17);
                });
        setCompoundDrawables(mLsdlxHolder);
        setFilterAndIsEdit(isAllowEdit, mLsdlxHolder, 10, noChoose);

        spannableStringBuilder =  getName(R.string.txt_high_property_chain_manage_company);
        // The displayed company name is resolved from the stored chain name code with the
        // CHAIN_NAME kind and the business line.
        mLsgsmcHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder, AllDownHelper.getInstance().queryMiniAreaName(mTerminalEntity.getZzchainname(), "CHAIN_NAME", mTerminalLine),
                v -> {
                    // The local copy shadows the field. The dialog opens only when a chain type
                    // row exists and shows text; otherwise an error toast appears and nothing is
                    // queried.
                    final InputEditViewHolder mLsdlxHolder = this.mLsdlxHolder;
                    if (mLsdlxHolder == null) {
                        SnowToast.showError("请选择连锁属性");
                        return;
                    }
                    if (TextUtils.isEmpty(mLsdlxHolder.getInputText())) {
                        SnowToast.showError("请选择连锁属性");
                        return;
                    }
                    // up_id is the effective chain type when it appears in the ZZCHAIN_TYPE base
                    // data, and "" otherwise. Example: an effective type "T1" that is listed gives
                    // up_id "T1", while an unlisted "T9" gives "".
                    String up_id = "";
                    List<BaseDataEntity.BaseDataContentEntity> dropDownList = getDropDownList("ZZCHAIN_TYPE");
                    if (dropDownList != null) {
                        String zzchaintype = TextUtils.isEmpty(editingTerminalEntity.getZzchaintype()) ? mTerminalEntity.getZzchaintype() : editingTerminalEntity.getZzchaintype();
                        for (BaseDataEntity.BaseDataContentEntity entity : dropDownList) {
                            if (TextUtils.equals(entity.getI_if(), zzchaintype)) {
                                up_id = entity.i_if;
                                break;
                            }
                        }
                    }
                    // Companies are filtered by the stored store type 1, never an edited one, and
                    // by up_id.
                    List<AllDownEntity> comparyNames = AllDownHelper.getInstance()
                            .queryComparyName(mTerminalEntity.getZzstoretype1(),
                                    up_id);
                    BottomDropDownDialogHolder.createDialogSearch(getActivity(), comparyNames, (adapter, view, position, id) -> {
                        editingTerminalEntity.setZzchainname(id);
                        editingHolderSet.add("ZZLSGSMC");
                        for (AllDownEntity entity : comparyNames) {
                            if (TextUtils.equals(entity.getId() , id)) {
                                mLsgsmcHolder.setEditText(entity.getDescription());
                            }

                        }
                        // Picking a company invalidates the brand.
                        if (mLsppHolder != null) {
                            editingTerminalEntity.setZzchain_brand("");
                            mLsppHolder.setEditText("");
                            editingHolderSet.add("ZZCHAIN_BRAND");
                        }
                    }, 17, (v2) -> {
                        if (mLsppHolder != null) {
                            editingTerminalEntity.setZzchain_brand("");
                            mTerminalEntity.setZzchain_brand("");
                            mLsppHolder.setEditText("");
                        }

                        if (mLsgsmcHolder != null) {
                            editingTerminalEntity.setZzchainname("");
                            mTerminalEntity.setZzchainname("");
                            mLsgsmcHolder.setEditText("");
                        }
                    }, R.string.text_reset);
                });
        setCompoundDrawables(mLsgsmcHolder);
        setFilterAndIsEdit(isAllowEdit, mLsgsmcHolder, 10, noChoose);

        spannableStringBuilder =  getName(R.string.qxlspp);
        // The displayed brand name is resolved from the stored brand code with the CHAIN_BRAND
        // kind.
        mLsppHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder, AllDownHelper.getInstance().queryMiniAreaName(mTerminalEntity.getZzchain_brand(), "CHAIN_BRAND", mTerminalLine),
                v -> {
                    final InputEditViewHolder mLsdlxHolder = this.mLsdlxHolder;
                    if (mLsdlxHolder == null) {
                        SnowToast.showError("请选择连锁属性");
                        return;
                    }
                    if (TextUtils.isEmpty(mLsdlxHolder.getInputText())) {
                        SnowToast.showError("请选择连锁属性");
                        return;
                    }
                    String up_id = "";
                    List<BaseDataEntity.BaseDataContentEntity> dropDownList = getDropDownList("ZZCHAIN_TYPE");
                    if (dropDownList != null) {
                        String zzchaintype = TextUtils.isEmpty(editingTerminalEntity.getZzchaintype()) ? mTerminalEntity.getZzchaintype() : editingTerminalEntity.getZzchaintype();
                        for (BaseDataEntity.BaseDataContentEntity entity : dropDownList) {
                            if (TextUtils.equals(entity.getI_if(), zzchaintype)) {
                                up_id = entity.i_if;
                                break;
                            }
                        }
                    }
                    // Brands are filtered by stored store type 1, up_id and the effective chain
                    // company, so picking a company first narrows this list.
                    List<AllDownEntity> brandNames = AllDownHelper.getInstance()
                            .queryBrandName(mTerminalEntity.getZzstoretype1(),
                                    up_id,
                                    TextUtils.isEmpty(editingTerminalEntity.getZzchainname()) ? mTerminalEntity.getZzchainname() : editingTerminalEntity.getZzchainname());
                    // An effectively final copy, so the selection lambda can use up_id.
                    String finalUp_id = up_id;
                    BottomDropDownDialogHolder.createDialogSearch(getActivity(), brandNames, (adapter, view, position, id) -> {
                        editingTerminalEntity.setZzchain_brand(id);
                        editingHolderSet.add("ZZCHAIN_BRAND");
                        for (AllDownEntity entity : brandNames) {
                            if (TextUtils.equals(entity.getId() , id)) {
                                mLsppHolder.setEditText(entity.getDescription());
                            }

                        }
                        // 刷新连锁名称
                        final List<AllDownEntity> companyNames = AllDownHelper.getInstance()
                                .queryCompanyName(mTerminalEntity.getZzstoretype1(),
                                        finalUp_id,
                                        editingTerminalEntity.getZzchain_brand());
                        // After a brand is picked, companies are looked up for that brand and the
                        // first one becomes the chain company; an empty result leaves the company
                        // as it was.
                        if (Lists.isNotEmpty(companyNames)) {
                            editingTerminalEntity.setZzchainname(companyNames.get(0).getId());
                            editingHolderSet.add("ZZLSGSMC");
                            if (mLsgsmcHolder != null) {
                                mLsgsmcHolder.setEditText(companyNames.get(0).getDescription());
                            }
                        }
                    }, 17, (v2) -> {
                        if (mLsppHolder != null) {
                            editingTerminalEntity.setZzchain_brand("");
                            mTerminalEntity.setZzchain_brand("");
                            mLsppHolder.setEditText("");
                        }

                        if (mLsgsmcHolder != null) {
                            editingTerminalEntity.setZzchainname("");
                            mTerminalEntity.setZzchainname("");
                            mLsgsmcHolder.setEditText("");
                        }
                    }, R.string.text_reset);
                });
        setCompoundDrawables(mLsppHolder);
        setFilterAndIsEdit(isAllowEdit, mLsppHolder, 10, noChoose);

        spannableStringBuilder =  getName(R.string.lsrdh);
        // Asks for the CALL_PHONE permission on each tap. When it is granted, an empty number
        // shows a no-number dialog and any other text is dialled; when it is denied, nothing
        // happens.
        View.OnClickListener lsrdhListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (TextUtils.isEmpty(mLsgsdhHolder.getInputText())) {
                            DialogUtils.createDialogView(getContext(), R.string.text_no_phone_number);
                        } else {
                            PhoneUtils.call(mLsgsdhHolder.getInputText());
                        }
                    }
                });
            }
        };
        // Phone row with a call icon wired to the listener above, limited to 11 characters.
        mLsgsdhHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzchaintel(), true, lsrdhListener);
        mLsgsdhHolder.setInputType(InputType.TYPE_CLASS_PHONE);
        setFilterAndIsEdit(isAllowEdit, mLsgsdhHolder, 11, noInput);

        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.txt_title_complete_product));
        // Competing brand picker wired by hand with the same steps as setFilterAndIsEdit; unlike
        // the other pickers, it records no key in editingHolderSet.
        completeProdBrandHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.zjppp),
                queryDescription("MAINCOMPBRAND", mTerminalEntity.getZzmaincompbrand()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCOMPBRAND"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzmaincompbrand(id);
                    completeProdBrandHolder.setEditText(queryDescription("MAINCOMPBRAND", id));
                }, 17));
        setCompoundDrawables(completeProdBrandHolder);
        completeProdBrandHolder.setFilterLength(20);
        completeProdBrandHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(completeProdBrandHolder);

        // These two date rows pass no callback, so the chosen date lives only in the edit field
        // and reaches the model through the holders given to isEnableSubmit.
        completeProdStartDateHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.zjphzstartTime),
                TextUtils.equals(mTerminalEntity.getZzmaincompstr(), "0000-00-00") ? "" : mTerminalEntity.getZzmaincompstr(), v -> DateUtils.getTimePicker(getActivity(), completeProdStartDateHolder.getmEdit(), 0));
        setCompoundDrawables(completeProdStartDateHolder);
        completeProdStartDateHolder.setFilterLength(20);
        completeProdStartDateHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(completeProdStartDateHolder);

        completeProdEndDateHolder = InputEditViewHolder.createView(mLinearLayout, getName(R.string.zjphzendTime),
                TextUtils.equals(mTerminalEntity.getZzmaincompend(), "0000-00-00") ? "" : mTerminalEntity.getZzmaincompend(), v -> DateUtils.getTimePicker(getActivity(), completeProdEndDateHolder.getmEdit(), 0));
        setCompoundDrawables(completeProdEndDateHolder);
        completeProdEndDateHolder.setFilterLength(20);
        completeProdEndDateHolder.setIsEdit(isAllowEdit, noChoose);
        baseHolderList.add(completeProdEndDateHolder);

        // Three contact sections follow, each with five rows in the same order: four typed rows
        // taken from the stored per1, per2 or per3 fields, then a role picker over PERROLE base
        // data. The fourth typed row and the role picker allow 50 characters.
        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.ztjcr));
        spannableStringBuilder =  getName(R.string.ztjcrzw);
        ztjcrzwHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper1po(), false, 3);
        setFilterAndIsEdit(isAllowEdit, ztjcrzwHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.ztjcrxm);
        ztjcrxmHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper1name(), false, 3);
        setFilterAndIsEdit(isAllowEdit, ztjcrxmHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.ztjcrdh);
        ztjcrdhHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper1tel(), false, 3);
        setFilterAndIsEdit(isAllowEdit, ztjcrdhHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.ztjcrah);
        ztjcrahHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper1hobby(), false, 3);
        setFilterAndIsEdit(isAllowEdit, ztjcrahHolder, 50, noInput);

        spannableStringBuilder =  getName(R.string.ztjcrfj);
        ztjcrfjHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("PERROLE", mTerminalEntity.getZzper1role()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzper1role(id);
                    ztjcrfjHolder.setEditText(queryDescription("PERROLE", id));
                    editingHolderSet.add("ZZPER1_ROLE");
                }, 17));
        setCompoundDrawables(ztjcrfjHolder);
        setFilterAndIsEdit(isAllowEdit, ztjcrfjHolder, 50, noChoose);

        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.cgglr));
        spannableStringBuilder =  getName(R.string.cgglrzw);
        cgglrzwHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper2po(), false, 3);
        setFilterAndIsEdit(isAllowEdit, cgglrzwHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.cgglrxm);
        cgglrxmHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper2name(), false, 3);
        setFilterAndIsEdit(isAllowEdit, cgglrxmHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.cgglrdh);
        cgglrdhHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper2tel(), false, 3);
        setFilterAndIsEdit(isAllowEdit, cgglrdhHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.cgglrah);
        cgglrahHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper2hobby(), false, 3);
        setFilterAndIsEdit(isAllowEdit, cgglrahHolder, 50, noInput);

        spannableStringBuilder =  getName(R.string.cgglrfj);
        cgglrfjHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("PERROLE", mTerminalEntity.getZzper2role()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzper2role(id);
                    cgglrfjHolder.setEditText(queryDescription("PERROLE", id));
                    editingHolderSet.add("ZZPER2_ROLE");
                }, 17));
        setCompoundDrawables(cgglrfjHolder);
        setFilterAndIsEdit(isAllowEdit, cgglrfjHolder, 50, noChoose);

        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.pptgzxr));
        spannableStringBuilder =  getName(R.string.pptgzxrzw);
        pptgzxrzwHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper3po(), false, 3);
        setFilterAndIsEdit(isAllowEdit, pptgzxrzwHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.pptgzxrxm);
        pptgzxrxmHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper3name(), false, 3);
        setFilterAndIsEdit(isAllowEdit, pptgzxrxmHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.pptgzxrdh);
        pptgzxrdhHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper3tel(), false, 3);
        setFilterAndIsEdit(isAllowEdit, pptgzxrdhHolder, 20, noInput);

        spannableStringBuilder =  getName(R.string.pptgzxrah);
        pptgzxrahHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzper3hobby(), false, 3);
        setFilterAndIsEdit(isAllowEdit, pptgzxrahHolder, 50, noInput);

        spannableStringBuilder =  getName(R.string.pptgzxrfj);
        pptgzxrfjHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, queryDescription("PERROLE", mTerminalEntity.getZzper3role()),
                v -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("PERROLE"), (adapter, view, position, id) -> {
                    editingTerminalEntity.setZzper3role(id);
                    pptgzxrfjHolder.setEditText(queryDescription("PERROLE", id));
                    editingHolderSet.add("ZZPER3_ROLE");


                }, 17));
        setCompoundDrawables(pptgzxrfjHolder);
        setFilterAndIsEdit(isAllowEdit, pptgzxrfjHolder, 50, noChoose);


        // Example: a first build sets isPropertyEditing false and posts
        // HIGH_PROPERTY_EDIT_MODEL_ING with true, while an editable rebuild posts it with false.
        isPropertyEditing = !isFirstAdd;
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_EDIT_MODEL_ING, !isPropertyEditing));
        // Only read-only builds offer the change row; editable builds rely on the caller having
        // hidden it.
        if (isFirstAdd) {
            setEditPlanView(true);
        }
        // On entering edit mode, asks once for a chain recommendation, with mTerminalEntity as an
        // extra argument.
        if(isPropertyEditing){
            mModel.getMainInfoModel().showChainBrandRecommended("TYPE_CHANGE_APPLY", zdmcHolder.getInputText(),
                    mTerminalLine,TextUtils.isEmpty(editingTerminalEntity.getZzstoretype2()) ? mTerminalEntity.getZzstoretype2() : editingTerminalEntity.getZzstoretype2(),
                    TextUtils.isEmpty(editingTerminalEntity.getZbn_type()) ? mTerminalEntity.getZbn_type() : editingTerminalEntity.getZbn_type(),
                    mTerminalEntity , mModel.getMainInfoModel().isChainPropertyShow(mLsdlxHolder));
        }
    }

    /**
     * With isEdit false the row is hidden whatever isShow says; otherwise isShow alone decides
     * whether it is visible.
     */
    private void setEditPlanView(boolean isShow) {
        if(!isEdit){
            ll_change.setVisibility(View.GONE);
        }else{
            ll_change.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns "" for an empty code or type without querying, so rows with no stored value show
     * blank.
     */
    private String queryDescription(String Type, String i_if) {
        if (TextUtils.isEmpty(i_if) || TextUtils.isEmpty(Type)) {
            return "";
        }
        return BaseDataBeanHelper.getInstance().queryDescription(Type, i_if);
    }

    /**
     * Passes the arrow as the third drawable only, so it appears on the row's right side.
     */
    private void setCompoundDrawables(InputEditViewHolder inputEditViewHolder) {
        inputEditViewHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
    }

    /**
     * Sets the maximum length and the edit mode, then appends the holder to baseHolderList; every
     * typed and picker row built with it goes through these three steps.
     */
    private void setFilterAndIsEdit(boolean isAllowEdit, InputEditViewHolder inputEditViewHolder, int length, int type) {
        inputEditViewHolder.setFilterLength(length);
        inputEditViewHolder.setIsEdit(isAllowEdit, type);
        baseHolderList.add(inputEditViewHolder);
    }

    public SpannableStringBuilder getName(int name) {
        return getName(false, name);
    }

    /**
     * Example: with the flag set, the label text is followed by the asterisk string coloured
     * color_fd635d; without it, the plain label is returned.
     */
    public SpannableStringBuilder getName(boolean isMustInputTag,int name) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(name));
        if (isMustInputTag) {
            spanUtils.append(getString(R.string.text_asterisk)).setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }

    /**
     * Lets the host see whether the form is currently editable.
     */
    public boolean isPropertyEditing() {
        return isPropertyEditing;
    }



    /**
     * Entering edit mode first asks for confirmation, then loads the terminal's approvals through
     * the model. The form is rebuilt as editable only when a HIGH_PROPERTY_FINISH_LOAD_APPROVAL event arrives.
     */
    @OnClick({R.id.ll_change})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_change:
                // Only confirming the dialog starts loading approvals; the form itself changes
                // later, in the SimpleEvent handler.
                DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip),getString(R.string.txt_high_Property_before_edit_tips),
                        getString(R.string.text_cancel), getString(R.string.text_confirm), v1 -> mModel.loadTerminalApprovals(mTerminalEntity));
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press and asks for confirmation to leave edit mode; in
        // read-only mode the host handles the press.
        if (isPropertyEditing) {
            showTips();
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Hides the change row, then rebuilds every row as editable; other SimpleEvent types are
        // ignored.
        if(event == null) return;
        if(event.type == SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL){
            setEditPlanView(false);
            addPropertyItemView(true,false);
        }
    }



    @Subscribe
    public void onMessageEvent(TerminalDetailMainInfoEvent highPointPropertyEvent) {
        if (highPointPropertyEvent == null) return;
        // Only main-info type 1001 is handled: the chain type, company and brand ids and
        // descriptions from the event are applied to the edits and the rows, and their keys are
        // marked changed.
        if (highPointPropertyEvent.getMainInfoType() == 1001) {
            if (mLsdlxHolder != null) {
                editingTerminalEntity.setZzchaintype(highPointPropertyEvent.getChainTypeId());
                editingHolderSet.add("ZZLSDLX");
                mLsdlxHolder.setEditText(highPointPropertyEvent.getChainTypeDesc());
            }
            if (mLsgsmcHolder != null) {
                editingTerminalEntity.setZzchainname(highPointPropertyEvent.getChainNameId());
                editingHolderSet.add("ZZLSGSMC");
                mLsgsmcHolder.setEditText(highPointPropertyEvent.getChainNameDesc());
            }
            if (mLsppHolder != null) {
                editingTerminalEntity.setZzchain_brand(highPointPropertyEvent.getChainBrandId());
                editingHolderSet.add("ZZCHAIN_BRAND");
                mLsppHolder.setEditText(highPointPropertyEvent.getChainBrandDesc());
            }
        }
    }

    private void showTips() {
        // Confirming exit announces it with event HIGH_PROPERTY_EDIT_MODEL_EXIT, then rebuilds the form read-only. Values
        // already in editingTerminalEntity and editingHolderSet are discarded.
        DialogUtils.showVisitDialog(getBaseActivity(), getString(R.string.tip), getString(R.string.txt_high_plan_exit_tips), getString(R.string.text_cancel), getString(R.string.text_exit), v -> {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_EDIT_MODEL_EXIT));
            editingTerminalEntity = new TerminalEntity();
            editingHolderSet.clear();
            addPropertyItemView(false, true);
        });
    }

    public void disableEdit() {
        // Reloads the terminal from the local database by partner and rebuilds the form read-only.
        // Unlike showTips, it leaves editingTerminalEntity and editingHolderSet as they were.
        mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
        addPropertyItemView(false, true);
    }

    public void submitToServer(TerminalEntity reachedTerminalEntity) {
        // Asks the chain model whether a recommendation applies, using the effective store type 2
        // and zbn_type along with the edits; a null result means none applies.
        final TerminalDetailMainInfoEvent mainInfo = mModel.getMainInfoModel()
                .checkChainBrandRecommended("TYPE_CHANGE_APPLY", zdmcHolder.getInputText(),
                        mTerminalLine, TextUtils.isEmpty(editingTerminalEntity.getZzstoretype2()) ? mTerminalEntity.getZzstoretype2() : editingTerminalEntity.getZzstoretype2(),
                        TextUtils.isEmpty(editingTerminalEntity.getZbn_type()) ? mTerminalEntity.getZbn_type() : editingTerminalEntity.getZbn_type(),
                        editingTerminalEntity, mModel.getMainInfoModel().isChainPropertyShow(mLsdlxHolder));
        // The dialog shows the business line and the recommended brand and company. Either button
        // continues to checkEnableSubmit, so the recommendation never blocks submission.
        if (mainInfo != null) {
            DialogUtils.showVisitDialog(getBaseActivity(), UIUtils.getString(R.string.txt_tip),
                    UIUtils.getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_brand_recommend, mainInfo.getBusinessLineValue(), mainInfo.getChainBrandDesc(), mainInfo.getChainNameDesc()),
                    UIUtils.getString(R.string.text_cancel), UIUtils.getString(R.string.text_confirm), v -> {
                        checkEnableSubmit(reachedTerminalEntity);
                    }, v -> {
                        // EventBus delivers posts synchronously to the default-mode subscribers
                        // here, so a registered handler can apply the recommended chain values
                        // before validation runs.
                        EventBus.getDefault().post(mainInfo);
                        checkEnableSubmit(reachedTerminalEntity);
                    });
            return;
        }
        checkEnableSubmit(reachedTerminalEntity);
    }

    public void checkEnableSubmit(TerminalEntity reachedTerminalEntity) {
        // Validation is left to the model, which gets the edits, the holders and the stored rank;
        // a false result stops the submission here.
        if (!mModel.isEnableSubmit(editingTerminalEntity,
                zdmcHolder,
                zdytHolder,
                zdfjHolder, wzmcHolder,
                gxhhzxqHolder,
                xyksTHolder,
                xyendTHolder,
                yearCapacityMainLevelHolder,
                mTerminalEntity.getZzbeerrank(),
                yearCapacityTerminalHolder,
                yearCapacityCoreHolder,
                yearCapacityCoreAddHolder,
                yearCapacityCoreSecondHolder,
                yearCapacityCoreSubHolder,
                mLsgsdhHolder, completeProdStartDateHolder, completeProdEndDateHolder,
                ztjcrzwHolder, ztjcrxmHolder,
                ztjcrdhHolder, ztjcrahHolder,
                cgglrzwHolder, cgglrxmHolder,
                cgglrdhHolder, cgglrahHolder, pptgzxrzwHolder, pptgzxrxmHolder,
                pptgzxrdhHolder, pptgzxrahHolder)) {
            return;
        }
        // The remark is required: an empty result shows a toast and keeps the request from being
        // sent.
        DialogUtils.showInputDialog(getActivity(), "提交变更申请", (dialog, result) -> {
            if (TextUtils.isEmpty(result)) {
                SnowToast.showShort("提交备注内容不能为空", false);
                return;
            }
            // Sends the stored terminal, the edits, the remark, the changed keys and the caller's
            // reached terminal to the model's submit.
            mModel.submit(mTerminalEntity, editingTerminalEntity, result, editingHolderSet, reachedTerminalEntity);
        });
    }
}
