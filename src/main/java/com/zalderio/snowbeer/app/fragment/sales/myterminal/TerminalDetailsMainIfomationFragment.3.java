package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.RouteAboutListViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.Validator;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import java.util.List;

public class TerminalDetailsMainIfomationFragment
        extends BaseFragment<TerminalDetailsMainInformationModel> {

    @BindView(R.id.f_main_infomation_layoutTop)
    LinearLayout llTop;
    @BindView(R.id.f_main_infomation_layout2Zf)
    LinearLayout layout2Zf;
    @BindView(R.id.f_main_infomation_layoutZf)
    LinearLayout layoutZf;
    @BindView(R.id.f_main_infomation_tvZfChange)
    TextView tvZfChange;
    private TerminalEntity mTerminalEntity;


    private InputEditViewHolder mTerminalOrgHolder;
    InputEditViewHolder mDzqzzhHolder;
    InputEditViewHolder mBusinessPhoneHolder;
    AttributeCategoryViewHolder mGjrTitleHolder;


    private TextViewNewHolder mTerminalChargeHolder; //经销商
    private InputEditViewHolder mProvinceHolder; //省/市/区/城镇

    private InputEditViewHolder mTypeHolder; //网点类型
    private InputEditViewHolder mLxHolder; //连锁
    private InputEditViewHolder mWzHolder; //网址
    private InputEditViewHolder mHeaderPhoneHolder; //负责人电话
    private InputEditViewHolder mDetailedAddressHolder; //详细地址
    private InputEditViewHolder mDzyxHolder;
    private InputEditViewHolder mDxtmcHolder; //地下听名称
    private InputEditViewHolder mBfsxHolder; //拜访顺序
    private InputEditViewHolder mZgdflHolder; //终端层级


    private InputEditViewHolder zyxfnldHolder; //主营消费能力度
    private InputEditViewHolder zyxfcjHolder; //主营消费层级
    private InputEditViewHolder zypjgmjcHolder; //主营品牌购买集中度
    private InputEditViewHolder bhjsxfspHolder; //包含竞商消费品类
    private InputEditViewHolder pjjydwHolder; //品鉴运营单位
    private TextViewNewHolder mJxs1Holder; //一级经销商
    private InputEditViewHolder xyksTHolder; //协议起始时间
    private InputEditViewHolder xyendTHolder; //协议结束时间
    private TextViewNewHolder mSupplyHolder; //渠道供应商
    private InputEditViewHolder mJyqsnHolder; //报表渠道
    private InputEditViewHolder pjyycdHolder; //品鉴运营场地
    private InputEditViewHolder qjwdHolder; //是否有牵街网点
    private InputEditViewHolder sjxxddcHolder; //是否是形象店
    private InputEditViewHolder themeThousandStreetHolder;
    private InputEditViewHolder themeTenThousandStoreHolder;
    private InputEditViewHolder zjpqdyxhdHolder;


    private RgViewHolder sjzgdHolder; //总管店类型

    private List<BaseHolder> baseHolderList = Lists.newArrayList();
    private List<String> required_fields = Lists.newArrayList();
    private String mType = "";
    boolean isEdit  = true;

    /**
     * Maps mType to isEdit and to section visibility, then applies isEdit to every holder. An
     * unknown mType leaves isEdit at its current value.
     */
    private void initViewState() {

        if (TextUtils.equals(mType, "TYPE_ADD")) {
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }
         else if(TextUtils.equals(mType, "TYPE_DISPLAY")){
            isEdit = false;
            llTop.setVisibility(View.VISIBLE);
        } else if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }else if(TextUtils.equals(mType, "TYPE_DISPLAY_ONLY_VIEW")){
            isEdit = false;
            llTop.setVisibility(View.GONE);
        }  else if(TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")){
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }


        // These modes are not in the chain above, so they set their own state. mTerminalEntity
        // must be non-null here.
        if(TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
            isEdit = false;
            llTop.setVisibility(View.GONE);

            //初始化变更标识
            String type = mTerminalEntity.getZaptype();
            String state = mTerminalEntity.getZappstatus();
            // Only when both zaptype and zappstatus are "20" are change marks shown. The entity is
            // then re-read by partner so changed fields can be coloured. If that lookup returns
            // null, no colouring is done.
            if(TextUtils.equals(type,"20" ) && TextUtils.equals(state, "20")) {
                if (null != mGjrTitleHolder) {
                    mGjrTitleHolder.setChangeVisibility(true);
                }

                TerminalEntity entity = TerminalHelper.getInstance().queryById(mTerminalEntity.getPartner());
                if(entity!=null) {//再次查询后重新标识改变的字段
                    onSetChangeLabelColorState(entity);
                }
            }else {
                if (null != mGjrTitleHolder) {
                    mGjrTitleHolder.setChangeVisibility(false);
                }
            }

        }


        // These checks are separate ifs, so they run after the chain above and their isEdit and
        // llTop values win for a matching mType.
        if(TextUtils.equals(mType, "TYPE_PLAN_DETAIL") || TextUtils.equals(mType, "TYPE_ROUTE_DETAIL")){
            isEdit = false;
            llTop.setVisibility(View.VISIBLE);
        }

        if(TextUtils.equals(mType, "TERMINAL_CHECK_VISIT")) {
            llTop.setVisibility(View.GONE);
            layoutZf.setVisibility(View.VISIBLE);
            layout2Zf.setVisibility(View.VISIBLE);
            tvZfChange.setVisibility(View.GONE);
            isEdit = false;
        }
        if(TextUtils.equals(mType, "VISITITEM_TERMINALENTITY")){
            llTop.setVisibility(View.GONE);
            layoutZf.setVisibility(View.VISIBLE);
            layout2Zf.setVisibility(View.GONE);
            tvZfChange.setVisibility(View.VISIBLE);
            isEdit = false;
        }
        // llTop is not touched in this mode, so it keeps whatever visibility it had before.
        if(TextUtils.equals(mType, "TERMINAL_CHECK_DEALEAR")){
            layout2Zf.setVisibility(View.GONE);
            tvZfChange.setVisibility(View.VISIBLE);
            isEdit = false;
        }



        // Every holder's editable state follows isEdit, so the mode checks above must finish
        // before this loop.
        if(Lists.isNotEmpty(baseHolderList)){
            for (BaseHolder baseHolder : baseHolderList) {
                if (baseHolder instanceof InputEditViewHolder) {
                    ((InputEditViewHolder)baseHolder).setIsEdit(isEdit,0);
                    // These holders get variant 1 and the three phone holders get variant 2,
                    // replacing the variant 0 call just above. mDxtmcHolder keeps variant 0 and
                    // only gets a new hint.
                    if(baseHolder == mProvinceHolder ||
                            baseHolder ==  mJyqsnHolder ||
                            baseHolder ==  mTypeHolder ||
                            baseHolder ==  mLxHolder ||
                            baseHolder ==  mBfsxHolder ||
                            baseHolder ==  mZgdflHolder ||
                            baseHolder ==  mJxs1Holder ||
                            baseHolder ==  zyxfnldHolder ||
                            baseHolder ==  zyxfcjHolder ||
                            baseHolder ==  zypjgmjcHolder ||
                            baseHolder ==  pjyycdHolder ||
                            baseHolder ==  bhjsxfspHolder ||
                            baseHolder ==  pjjydwHolder ||
                            baseHolder ==  xyksTHolder ||
                            baseHolder ==  xyendTHolder ||
                            baseHolder ==  sjxxddcHolder ||
                            baseHolder ==  themeThousandStreetHolder ||
                            baseHolder ==  themeTenThousandStoreHolder ||
                            baseHolder ==  zjpqdyxhdHolder){
                        ((InputEditViewHolder) baseHolder).setIsEdit(isEdit,1);
                    }else if(baseHolder == mHeaderPhoneHolder
                            || baseHolder == mDzqzzhHolder
                            || baseHolder == mBusinessPhoneHolder){
                        ((InputEditViewHolder) baseHolder).setIsEdit(isEdit,2);
                    }
                    else if(baseHolder == mDxtmcHolder){
                        ((InputEditViewHolder) baseHolder).setHint("请查询");
                    }else if(baseHolder == mDetailedAddressHolder){
                        ((InputEditViewHolder)baseHolder).setIsLocationEdit(isEdit,0);
                    }
                    else{
                        ((InputEditViewHolder)baseHolder).setIsEdit(isEdit,0);
                    }
                }
                else if (baseHolder instanceof DropdownViewHolder) {
                    ((DropdownViewHolder) baseHolder).setEnableState(isEdit);
                }
                else if(baseHolder instanceof RgViewHolder) {
                    ((RgViewHolder) baseHolder).setIsEdit(isEdit);
                }
                else if(baseHolder instanceof VerticalViewHolder) {
                    ((VerticalViewHolder) baseHolder).setIsEdit(isEdit);
                }
                // This is a separate if, not part of the else chain. The three distributor and
                // supplier holders use setIsEditJxs, and other TextViewNewHolders use setIsEdit.
                if(baseHolder instanceof TextViewNewHolder){
                    if(baseHolder == mJxs1Holder || baseHolder == mTerminalChargeHolder || baseHolder == mSupplyHolder){
                        ((TextViewNewHolder) baseHolder).setIsEditJxs(isEdit);
                    }else{
                        ((TextViewNewHolder) baseHolder).setIsEdit(isEdit);
                    }
                }
            }
        }
    }

    private void bindData() {

        // In apply and approval modes the distributor comes from the entity's employee list. Other
        // modes load the person by partner, skipping an empty partner.
        if(TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
            if(mTerminalChargeHolder!=null){
                mTerminalChargeHolder.setText(mModel.getDistributorByTerminal(mTerminalEntity.getEtEmployeeList()));
            }
        }else{
            if(!TextUtils.isEmpty(mTerminalEntity.getPartner()))
                mModel.loadTerminalPerson(mTerminalEntity.getPartner());
        }


        // && binds tighter than ||, so this reads as (TYPE_APPLY and zaptype "10") or
        // (TYPE_APPROVAL and zaptype "10").
        if(TextUtils.equals(mType, "TYPE_APPLY") && TextUtils.equals(mTerminalEntity.getZaptype(),"10")
                || TextUtils.equals(mType, "TYPE_APPROVAL") && TextUtils.equals(mTerminalEntity.getZaptype(),"10")) {
            mTerminalChargeHolder.setText(mTerminalEntity.getCreatename());
            mTerminalChargeHolder.setText(mModel.getDistributorByTerminal(mTerminalEntity.getEtEmployeeList()));
            getAreaData(mType);

        }

        if(TextUtils.equals(mType, "TYPE_ADD")) {
            getAreaData(mType);
        }

        // Field change marks are shown only in add and change modes and hidden in all others.
        // Location is started only when adding.
        if(TextUtils.equals(mType,"TYPE_ADD") || TextUtils.equals(mType,"TYPE_CHANGE_APPLY") || TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")){
            if(null != mGjrTitleHolder){
                mGjrTitleHolder.setChangeVisibility(true);//新增和变更 修改字段标识要标识
            }
            if(TextUtils.equals(mType,"TYPE_ADD")) {
                startLocation();
            }
        }else{
            if(null != mGjrTitleHolder){
                mGjrTitleHolder.setChangeVisibility(false);//其他状态标识不可见
            }
        }
        // In change-apply mode the distributor holder is always made editable here, whatever the
        // generic rules set.
        if(TextUtils.equals(mType,"TYPE_CHANGE_APPLY")) { //变更申请 经销商可以改
            mTerminalChargeHolder.setIsEditJxs(true);
        }
    }

    /**
     * Returns true when validation fails, the opposite of checkMainInfomationInput. Only the first
     * failing field in baseHolderList order is reported, with one toast.
     */
    private boolean checkInput() {
        // 检查输入
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);
            if (baseHolder instanceof InputEditViewHolder) {
                InputEditViewHolder holder = (InputEditViewHolder) baseHolder;
                // required_fields is read by the same index as baseHolderList, so both lists must
                // be built in the same order and length, or the wrong flag is used or get(i)
                // throws.
                if (TextUtils.isEmpty(holder.getInputText()) &&  checkNeedInput(required_fields.get(i))) {
                    // These three holders are picked rather than typed, so they get the "please
                    // select" prompt.
                    if(baseHolder == mTypeHolder || baseHolder == mZgdflHolder || baseHolder == mTerminalOrgHolder){
                        SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitleText() ,false);
                    }else{
                        SnowToast.showShort(getString(R.string.text_please_input) + holder.getTitleText() ,false);
                    }
                    return true;
                }
            }
            else if (baseHolder instanceof DropdownViewHolder) {
                DropdownViewHolder holder = (DropdownViewHolder) baseHolder;
                if (checkNeedInput(required_fields.get(i)) && TextUtils.isEmpty(holder.getSelectId())) {

                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitle() ,false);
                    return true;
                }
            }
            else if(baseHolder instanceof TextViewNewHolder){
                TextViewNewHolder holder = (TextViewNewHolder) baseHolder;
                if (checkNeedInput(required_fields.get(i)) && TextUtils.isEmpty(holder.getSelectId())) {

                    // The label may carry a "*" required marker, which is removed before it goes
                    // into the toast.
                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTvLabel().getText().toString().replace("*","") ,false);
                    return true;
                }
            }

            else if(baseHolder  instanceof RgViewHolder){
                RgViewHolder holder = (RgViewHolder) baseHolder;
                // A selected index of -1 means no option is chosen.
                if(checkNeedInput(required_fields.get(i)) && holder.getSelectedIndex() == -1){
                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitle().replace("*","") ,false);
                    return true;
                }
            }
            else if(baseHolder  instanceof RouteAboutListViewHolder){
                RouteAboutListViewHolder holder = (RouteAboutListViewHolder) baseHolder;
                if(checkNeedInput(required_fields.get(i)) && Lists.isEmpty(holder.getRouteList())){
                    SnowToast.showShort(getString(R.string.text_please_select) + "路线" ,false);
                    return true;
                }
            }
        }

            // An end date without a start date is rejected. A start date alone is allowed.
            if (TextUtils.isEmpty(xyksTHolder.getInputText())) {
                if (!TextUtils.isEmpty(xyendTHolder.getInputText())) {
                    SnowToast.showError("请选择开始时间");
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(xyendTHolder.getInputText())) {
                    String kssj = xyksTHolder.getInputText().toString().replace("-", "");
                    String jssj = xyendTHolder.getInputText().toString().replace("-", "");
                    // Both dates lose their dashes and are compared as integers, e.g. "2024-01-05"
                    // becomes 20240105 and "2023-12-31" becomes 20231231, so the end date is
                    // flagged as earlier. Any text that is not all digits after this step makes
                    // Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(kssj).intValue() > Integer.valueOf(jssj).intValue()) {
                        SnowToast.showError("结束时间小于开始时间");
                        return true;
                    }
                }
            }

            // When the management tag is "08" or empty, the terminal must not carry the "X"
            // top-store flag or any of the four values below. Each value is checked only if its
            // holder was created, and all share the no_zgd_terminal message.
            if(TextUtils.equals(mTerminalEntity.getZzcommpointmag(),"08") ||TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag())){//终端综合管理标签

            if (null != sjzgdHolder && TextUtils.equals(mTerminalEntity.getZztopcommpoint(), "X")) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != qjwdHolder && !TextUtils.isEmpty(mTerminalEntity.getZzqianjiewandian())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != sjxxddcHolder && !TextUtils.isEmpty(mTerminalEntity.getZzactimageshop())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != themeThousandStreetHolder && !TextUtils.isEmpty(mTerminalEntity.getZzqjttheme())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != themeTenThousandStoreHolder &&  !TextUtils.isEmpty(mTerminalEntity.getZzwdttheme())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only when checkInput passes and the email and URL, if filled in, are well
     * formed. Empty email or URL fields are not validated.
     */
    public boolean checkMainInfomationInput() {
        if (checkInput()){ return false;}

        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);
            if (baseHolder instanceof InputEditViewHolder) {
                if(baseHolder == mDzyxHolder && !TextUtils.isEmpty(mDzyxHolder.getInputText())){//email
                    if(!Validator.isEmail(mDzyxHolder.getInputText())){
                        SnowToast.showShort("邮箱格式不正确",false);
                        return false;
                    }
                }else if(baseHolder == mWzHolder && !TextUtils.isEmpty(mWzHolder.getInputText())){//网址
                    if(!Validator.isUrl(mWzHolder.getInputText())){
                        SnowToast.showShort("网址不正确",false);
                        return false;
                    }
                }
                }
        }
        return true;
    }

}
