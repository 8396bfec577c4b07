/*
 * Supports a terminal detail form with local lookups, pickers, CRM calls and the final assembly of
 * a TerminalEntity from the form's values. Local data comes from helper singletons (base data,
 * distributors, terminal types, region codes, all-down rows), and remote calls go through OkGo to
 * the URL from CrmNetworkUtils. Results the form must apply are posted as
 * TerminalDetailMainInfoEvent on the default EventBus, told apart by the codes 1000 (business
 * persons), 1001 (chain brand recommendation), 1002 (street) and 1003 (region from reverse
 * geocoding); the type picker answers through OnTerminalLevelListener instead. Several methods
 * fill caller-owned lists in place, so setTerminalType should run before showPickerView, and
 * setDistributorData or setSuppliersData before the name-joining methods and parserTerminalEntity
 * read those lists. The one mutable field of its own is the lazily built options picker.
 */
package com.zalderio.snowbeer.app.model.sales.myternimal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalOrgEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalLeaderBean;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalStreetBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;
import com.zalderio.snowbeer.app.event.sales.TerminalDetailMainInfoEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalPersonFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.SupplyDealerSelectFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the activity held by BaseModel as the context for dialogs, pickers, requests, callbacks and
 * started pages, so an instance is tied to the screen it was created for.
 */
public class TerminalDetailsMainInformationModel extends BaseModel {
    /**
     * Built on the first showPickerView call and then reused; later calls only show it again, so
     * the lists and listener captured by that first call stay in effect.
     */
    private OptionsPickerView mPvOptions;

    //!渠道属性NKA编码
    private static final String TAG_NKA = "04";

    /**
     * Passes the context to BaseModel, which exposes it to every method here as activity.
     */
    public TerminalDetailsMainInformationModel(Context activity) {
        super(activity);
    }

    /**
     * 选择业务人员
     */
    public void dealTerminalPickBusinessPerson(String mType, String mInfoBusiness, InputEditViewHolder terminalOrgHolder, TerminalEntity mTerminalEntity, ArrayList<TaskPersonBean> routeEntityArrayList) {
        //特殊角色审批开关打开并且是终端变更申请
        if (TextUtils.equals(Global.getUser().getDrit_salesman(), "X")
                && TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {

            // This gate only applies when the user's drit_salesman flag equals "X" and the page is
            // a change application: it reads the cached "et_ctf" JSON from SPUtils and needs an
            // entry with key "ZREVISAB" and value "X". For example, a cached list with that key
            // but value "" leaves dritSalesmanValue null, so the error toast shows and no person
            // page opens.
            String et_ctf = SPUtils.getInstance().getString("et_ctf");
            List<EtCtfBean> etCtfBeans = GsonUtil.fromJson(et_ctf, new TypeToken<List<EtCtfBean>>() {
            }.getType());
            EtCtfBean dritSalesmanValue = null;
            if (Lists.isNotEmpty(etCtfBeans)) {
                for (EtCtfBean etCtfBean : etCtfBeans) {
                    if (TextUtils.equals(etCtfBean.getKey(), "ZREVISAB")) {
                        if (TextUtils.equals(etCtfBean.getValue(), "X")) {
                            dritSalesmanValue = etCtfBean;
                            break;
                        }
                    }
                }
            }
            if (dritSalesmanValue == null) {
                //未配置时直接提示
                SnowToast.showError(UIUtils.getString(R.string.TerminalDetailsMainIfomationFragment_tv_prompt_pick_business_person));
                return;
            }
        }

        // Any further step runs only when TimeUtil.isFastClick() returns true; otherwise the tap
        // is ignored with no message.
        if (!TimeUtil.isFastClick()) {
            return;
        }
        //变更申请与重新变更申请以外的页面需要校验终端组织
        if (!TextUtils.equals(mType, "TYPE_CHANGE_APPLY") &&
                !TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {

            // Pages other than change and re-change applications take their organisation from the
            // form: a null holder ends the call silently, and an empty holder text or an empty
            // sales_station each show their own error before anything opens.
            if (terminalOrgHolder == null) {
                return;
            }
            if (TextUtils.isEmpty(terminalOrgHolder.getInputText())) {
                SnowToast.showError("请选择终端组织信息！");
                return;
            }
            if (TextUtils.isEmpty(mTerminalEntity.getSales_station())) {
                SnowToast.showError("终端组织信息未选全！");
                return;
            }
            // The TYPE_ADD branch adds is_xuehua=true to the same extras the other branch sends;
            // both pass the office, group and station currently set on mTerminalEntity plus the
            // already chosen persons under KEY_LIST.
            if (TextUtils.equals(mType, "TYPE_ADD")){
                IntentBuilder.Builder()
                        .putExtra("TYPE", mInfoBusiness)
                        .putExtra("is_xuehua", true)
                        .putExtra("KEY_LIST", routeEntityArrayList)
                        .putExtra("sales_office", mTerminalEntity.getSales_office())
                        .putExtra("sales_group", mTerminalEntity.getSales_group())
                        .putExtra("sales_station", mTerminalEntity.getSales_station())
                        .startParentActivity(activity, TerminalPersonFragment.class);
            }else {
                IntentBuilder.Builder()
                        .putExtra("TYPE", mInfoBusiness)
                        .putExtra("KEY_LIST", routeEntityArrayList)
                        .putExtra("sales_office", mTerminalEntity.getSales_office())
                        .putExtra("sales_group", mTerminalEntity.getSales_group())
                        .putExtra("sales_station", mTerminalEntity.getSales_station())
                        .startParentActivity(activity, TerminalPersonFragment.class);
            }
            // Returning here keeps the form-based path apart from the application path below,
            // which reads the organisation differently.
            return;
        }
        // On change and re-change applications the organisation can be missing from the entity; an
        // empty sales_group is the sign to fall back to the stored terminal organisation row.
        if (TextUtils.isEmpty(mTerminalEntity.getSales_group())) {
            // The row is found by partnerguid, and its zzoffice_id, zzgroup_id and zzgzz_id stand
            // in for office, group and station; with no row the user gets an error and nothing
            // opens.
            TerminalOrgEntity terminalOrgEntity = TerminalOrgEntityHelper.getInstance().query(mTerminalEntity.getPartnerguid());
            if (terminalOrgEntity != null) {
                IntentBuilder.Builder()
                        .putExtra("TYPE", mInfoBusiness)
                        .putExtra("is_xuehua", true)
                        .putExtra("KEY_LIST", routeEntityArrayList)
                        .putExtra("sales_office", terminalOrgEntity.getZzoffice_id())
                        .putExtra("sales_group", terminalOrgEntity.getZzgroup_id())
                        .putExtra("sales_station", terminalOrgEntity.getZzgzz_id())
                        .startParentActivity(activity, TerminalPersonFragment.class);
            } else {
                SnowToast.showError("终端组织信息不全！");
            }
        } else {
            // When sales_group is present, the entity's own office, group and station are used as
            // they are.
            IntentBuilder.Builder()
                    .putExtra("TYPE", mInfoBusiness)
                    .putExtra("is_xuehua", true)
                    .putExtra("KEY_LIST", routeEntityArrayList)
                    .putExtra("sales_office", mTerminalEntity.getSales_office())
                    .putExtra("sales_group", mTerminalEntity.getSales_group())
                    .putExtra("sales_station", mTerminalEntity.getSales_station())
                    .startParentActivity(activity, TerminalPersonFragment.class);
        }
    }

    /**
     * 查询终端业务负责人并通过事件回传
     */
    public void loadTerminalPerson(String partner) {
        // Asks the CRM service terminalMessageService.getTerminalCharge for the persons in charge
        // of the given partner, sending the app user and the partner number.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("im_partner", partner);

        // The callback acts only on a non-null body that reports isOk; failures post nothing, so
        // the form keeps whatever it showed before.
        OkGo.<ResponseJson<List<TerminalLeaderBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminalMessageService.getTerminalCharge")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<List<TerminalLeaderBean>>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<List<TerminalLeaderBean>>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                List<TerminalLeaderBean> mTerminalLeaderBeans = response.body().data;
                                // A null data list becomes an empty list, so an OK reply with no
                                // persons still posts event 1000, carrying empty lists and an
                                // empty name string.
                                if (mTerminalLeaderBeans == null) {
                                    mTerminalLeaderBeans = Lists.newArrayList();
                                }
                                // Joins the persons' user_txt values with a newline between each
                                // pair; for three persons A, B and C the result is "A\nB\nC", and
                                // one person gives just "A".
                                String distributor = "";
                                if (!Lists.isEmpty(mTerminalLeaderBeans)) {
                                    for (int i = 0; i < mTerminalLeaderBeans.size(); i++) {
                                        if (i == 0) {
                                            distributor = distributor + mTerminalLeaderBeans.get(i).getUser_txt();
                                        } else if (i == 1) {
                                            distributor = distributor + "\n" + mTerminalLeaderBeans.get(1).getUser_txt();
                                        } else if (i == 2) {
                                            distributor = distributor + "\n" + mTerminalLeaderBeans.get(2).getUser_txt();
                                        } else {
                                            distributor = distributor + "\n" + mTerminalLeaderBeans.get(i).getUser_txt();
                                        }
                                    }
                                }

                                // Builds two parallel views of each person from the same bean: a
                                // TerminalEmployeeEntity for saving and a TaskPersonBean for the
                                // selection list, both keyed by user_bp.
                                ArrayList<TaskPersonBean> perPosEntities = Lists.newArrayList();
                                List<TerminalEmployeeEntity> etEmployeeList = Lists.newArrayList();
                                for (TerminalLeaderBean bean : mTerminalLeaderBeans) {
                                    TerminalEmployeeEntity entity = new TerminalEmployeeEntity();
                                    TaskPersonBean taskPersonBean = new TaskPersonBean();

                                    entity.setEmployee(bean.getUser_bp());
                                    entity.setName(bean.getUser_txt());
                                    entity.setZxxyd(bean.getXxyd());
                                    etEmployeeList.add(entity);

                                    taskPersonBean.setUserbp(bean.getUser_bp());
                                    taskPersonBean.setUsertxt(bean.getUser_txt());
                                    taskPersonBean.setUsername(bean.getUsername());
                                    taskPersonBean.setItemType(TaskPersonBean.TYPE_ITEM);
                                    taskPersonBean.setXxyd(bean.getXxyd());
                                    taskPersonBean.setXxyd(false);
                                    taskPersonBean.setCheck(false);
                                    //默认选中
                                    taskPersonBean.setChecked(true);
                                    // Each TaskPersonBean is typed TYPE_ITEM with check false and
                                    // checked true, so every returned person arrives pre-selected.
                                    perPosEntities.add(taskPersonBean);
                                }
                                // Event 1000 hands over, in this order, the selection list, the
                                // employee list and the joined display names.
                                EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1000, perPosEntities, etEmployeeList, distributor));
                            }
                        }
                    }
                }.putType(new TypeToken<ResponseJson<List<TerminalLeaderBean>>>() {
                }.getType()));
    }

    /**
     * 查找推荐连锁品牌
     *
     * @param mType             页面类型
     * @param mTerailName       终端名称
     * @param tralBusinesslines 业务条线
     * @param tralBusinessShape 经营形态
     * @param tralLssx          查询连锁属性用的第三个条件
     */
    public void showChainBrandRecommended(String mType, String mTerailName, String tralBusinesslines, String tralBusinessShape, String tralLssx, boolean isChainPropertyHolderNotNull) {
        // Delegates with no previous entity, so the "already the same brand" check further down
        // never suppresses the prompt.
        showChainBrandRecommended(mType, mTerailName, tralBusinesslines, tralBusinessShape, tralLssx, null, isChainPropertyHolderNotNull);
    }

    /**
     * 查找推荐连锁品牌
     *
     * @param mType             页面类型
     * @param mTerailName       终端名称
     * @param tralBusinesslines 业务条线
     * @param tralBusinessShape 经营形态
     * @param tralLssx          查询连锁属性用的第三个条件
     */
    public void showChainBrandRecommended(String mType, String mTerailName, String tralBusinesslines, String tralBusinessShape, String tralLssx, TerminalEntity preMainEntity, boolean isChainPropertyHolderNotNull) {
        //只可改动新建与申请的数据
        if (!TextUtils.equals(mType, "TYPE_CHANGE_APPLY") &&
                !TextUtils.equals(mType, "TYPE_ADD")) {
            // Recommendations are limited to new terminals and change applications; every other
            // page type gets no prompt.
            return;
        }
        // Without a chain property field on the form there is nowhere to apply a recommendation,
        // so the lookup is skipped.
        if (!isChainPropertyHolderNotNull) {
            return;
        }
        // All four inputs are needed: the terminal name for brand matching and the business line,
        // business shape and tralLssx for the channel attribute query.
        if (TextUtils.isEmpty(mTerailName) || TextUtils.isEmpty(tralBusinesslines) || TextUtils.isEmpty(tralBusinessShape) || TextUtils.isEmpty(tralLssx)) {
            return;
        }

        //匹配是否为nka渠道属性
        //只有NKA的连锁品牌才需要推荐
        boolean isNKA = false;
        String tralLssxValueTmp = null;
        // The channel attribute rows for the three inputs are scanned for id "04"; the first such
        // row marks the terminal as NKA and supplies the attribute text shown later. No such row
        // means no prompt.
        List<AllDownEntity> allDownEntities = AllDownHelper.getInstance().queryLssx(tralBusinesslines, tralBusinessShape, tralLssx);
        for (AllDownEntity allDownEntity : allDownEntities) {
            if ("04".equals(allDownEntity.getId())) {
                isNKA = true;
                tralLssxValueTmp = allDownEntity.getDescription();
                break;
            }
        }
        if (!isNKA) {
            return;
        }

        //nka连锁类型
        String nkaID = "";
        // Looks for the ZZCHAIN_TYPE base data entry whose i_if equals TAG_NKA; nkaID then holds
        // that same code, or stays "" when the entry is not configured, and is used as the chain
        // type filter for the brand and company queries.
        List<BaseDataEntity.BaseDataContentEntity> lianSuo = getDropDownList("ZZCHAIN_TYPE");
        if (lianSuo != null) {
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : lianSuo) {
                if (TextUtils.equals(baseDataContentEntity.getI_if(), TAG_NKA)) {
                    nkaID = baseDataContentEntity.i_if;
                    break;
                }
            }
        }

        //获取对应品牌是否命中
        List<AllDownEntity> allDownEntityList = AllDownHelper.getInstance().queryBrandName(tralBusinesslines, nkaID, null);
        // Takes the first brand, in query order, whose non-empty description appears inside the
        // terminal name; for example a name "Foo Mart No. 3" matches a brand described "Foo Mart".
        // Entries with an empty description are skipped, since every name contains "".
        String chainBrandID = null;
        String chainBrandValue = null;
        for (AllDownEntity allDownEntity : allDownEntityList) {
            if (!TextUtils.isEmpty(allDownEntity.getDescription()) && mTerailName.contains(allDownEntity.getDescription())) {
                chainBrandID = allDownEntity.getId();
                chainBrandValue = allDownEntity.getDescription();
                break;
            }
        }
        // No matching brand means nothing to recommend.
        if (TextUtils.isEmpty(chainBrandID)) {
            return;
        }

        //显示品牌推荐及运营公司名称
        List<AllDownEntity> allDownEntityListTmp = AllDownHelper.getInstance().queryCompanyName(tralBusinesslines, nkaID, chainBrandID);
        // Only the first company row for the line, chain type and brand is used; when there is
        // none, companyID and companyValue stay null and still go into the dialog text and the
        // event.
        String companyID = null;
        String companyValue = null;
        if (Lists.isNotEmpty(allDownEntityListTmp)) {
            companyID = allDownEntityListTmp.get(0).getId();
            companyValue = allDownEntityListTmp.get(0).getDescription();
        }

        // Resolves the business line code to its ZZSTORE_TYPE1 description for display; it stays
        // null when the code is not in base data.
        String tralBusinesslinesValueTmp = null;
        List<BaseDataEntity.BaseDataContentEntity> tralBusinesslinesList = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1");
        if (Lists.isNotEmpty(tralBusinesslinesList)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : tralBusinesslinesList) {
                if (TextUtils.equals(tralBusinesslines, contentEntity.getI_if())) {
                    tralBusinesslinesValueTmp = contentEntity.getDescription();
                    break;
                }
            }
        }

        //原终端已是相同的NKA连锁类型、公司与品牌时不再推荐
        if (preMainEntity != null) {
            // Suppresses the prompt only when the previous entity already has chain type TAG_NKA,
            // the same company id in zzchainname and the same brand id in zzchain_brand; a
            // difference in any one still prompts.
            if (TextUtils.equals(TAG_NKA, preMainEntity.getZzchaintype())) {
                if (TextUtils.equals(companyID, preMainEntity.getZzchainname())) {
                    if (TextUtils.equals(chainBrandID, preMainEntity.getZzchain_brand())) {
                        return;
                    }
                }
            }
        }

        // Effectively final copies are needed because the lambda below captures them.
        final String finalTralLssxValueTmp = tralLssxValueTmp;
        final String finalCompanyID = companyID;
        final String finalCompanyValue = companyValue;
        final String finalChainBrandID = chainBrandID;
        final String finalChainBrandValue = chainBrandValue;
        final String finalTralBusinesslinesValueTmp = tralBusinesslinesValueTmp;
        // The dialog text is filled with the business line description, the brand and the company;
        // the cancel button has no action here, so only confirmation changes the form.
        DialogUtils.showVisitDialog(
                activity,
                UIUtils.getString(R.string.txt_tip),
                UIUtils.getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_brand_recommend, tralBusinesslinesValueTmp, chainBrandValue, companyValue),
                UIUtils.getString(R.string.text_cancel),
                UIUtils.getString(R.string.text_confirm),
                v -> {
                    // On confirm, event 1001 carries TAG_NKA, the channel attribute text, the
                    // company id and text, the brand id and text, and the business line text, in
                    // that order, for the form to apply.
                    EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1001, TAG_NKA, finalTralLssxValueTmp, finalCompanyID, finalCompanyValue, finalChainBrandID, finalChainBrandValue, finalTralBusinesslinesValueTmp));
                }
        );
    }

    /**
     * 查找推荐连锁品牌，返回推荐事件，无推荐时返回null
     *
     * @param mType             页面类型
     * @param mTerailName       终端名称
     * @param tralBusinesslines 业务条线
     * @param tralBusinessShape 经营形态
     * @param tralLssx          查询连锁属性用的第三个条件
     */
    public TerminalDetailMainInfoEvent checkChainBrandRecommended(String mType, String mTerailName, String tralBusinesslines, String tralBusinessShape, String tralLssx, TerminalEntity preMainEntity, boolean isChainPropertyHolderNotNull) {
        //只可改动新建与申请的数据
        if (!TextUtils.equals(mType, "TYPE_CHANGE_APPLY") &&
                !TextUtils.equals(mType, "TYPE_ADD")) {
            // Runs the same checks and lookups as showChainBrandRecommended but shows no dialog:
            // it returns the event the confirm button would post, or null wherever that method
            // would return without prompting.
            return null;
        }
        if (!isChainPropertyHolderNotNull) {
            return null;
        }
        if (TextUtils.isEmpty(mTerailName) || TextUtils.isEmpty(tralBusinesslines) || TextUtils.isEmpty(tralBusinessShape) || TextUtils.isEmpty(tralLssx)) {
            return null;
        }

        //匹配是否为nka渠道属性
        //只有NKA的连锁品牌才需要推荐
        boolean isNKA = false;
        String tralLssxValueTmp = null;
        // Same NKA test as above: the first channel attribute row with id "04" decides, and its
        // description becomes the attribute text.
        List<AllDownEntity> allDownEntities = AllDownHelper.getInstance().queryLssx(tralBusinesslines, tralBusinessShape, tralLssx);
        for (AllDownEntity allDownEntity : allDownEntities) {
            if ("04".equals(allDownEntity.getId())) {
                isNKA = true;
                tralLssxValueTmp = allDownEntity.getDescription();
                break;
            }
        }
        if (!isNKA) {
            return null;
        }

        //nka连锁类型
        String nkaID = "";
        // nkaID stays "" when no ZZCHAIN_TYPE entry has i_if TAG_NKA, and that "" is then passed
        // to the brand and company queries.
        List<BaseDataEntity.BaseDataContentEntity> lianSuo = getDropDownList("ZZCHAIN_TYPE");
        if (lianSuo != null) {
            for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : lianSuo) {
                if (TextUtils.equals(baseDataContentEntity.getI_if(), TAG_NKA)) {
                    nkaID = baseDataContentEntity.i_if;
                    break;
                }
            }
        }

        //获取对应品牌是否命中
        List<AllDownEntity> allDownEntityList = AllDownHelper.getInstance().queryBrandName(tralBusinesslines, nkaID, null);
        String chainBrandID = null;
        String chainBrandValue = null;
        // First brand whose non-empty description is contained in the terminal name wins, in query
        // order.
        for (AllDownEntity allDownEntity : allDownEntityList) {
            if (!TextUtils.isEmpty(allDownEntity.getDescription()) && mTerailName.contains(allDownEntity.getDescription())) {
                chainBrandID = allDownEntity.getId();
                chainBrandValue = allDownEntity.getDescription();
                break;
            }
        }
        if (TextUtils.isEmpty(chainBrandID)) {
            return null;
        }

        //显示品牌推荐及运营公司名称
        List<AllDownEntity> allDownEntityListTmp = AllDownHelper.getInstance().queryCompanyName(tralBusinesslines, nkaID, chainBrandID);
        // Only the first company row is taken; the ids stay null when the query returns nothing.
        String companyID = null;
        String companyValue = null;
        if (Lists.isNotEmpty(allDownEntityListTmp)) {
            companyID = allDownEntityListTmp.get(0).getId();
            companyValue = allDownEntityListTmp.get(0).getDescription();
        }

        String tralBusinesslinesValueTmp = null;
        List<BaseDataEntity.BaseDataContentEntity> tralBusinesslinesList = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1");
        if (Lists.isNotEmpty(tralBusinesslinesList)) {
            for (BaseDataEntity.BaseDataContentEntity contentEntity : tralBusinesslinesList) {
                if (TextUtils.equals(tralBusinesslines, contentEntity.getI_if())) {
                    tralBusinesslinesValueTmp = contentEntity.getDescription();
                    break;
                }
            }
        }

        //原终端已是相同的NKA连锁类型、公司与品牌时不再推荐
        if (preMainEntity != null) {
            // A previous entity already set to TAG_NKA with the same company and brand ids yields
            // null, so callers can treat null as "no change needed".
            if (TextUtils.equals(TAG_NKA, preMainEntity.getZzchaintype())) {
                if (TextUtils.equals(companyID, preMainEntity.getZzchainname())) {
                    if (TextUtils.equals(chainBrandID, preMainEntity.getZzchain_brand())) {
                        return null;
                    }
                }
            }
        }

        // The argument order matches the event posted by the dialog confirm in
        // showChainBrandRecommended, so both paths can be handled alike.
        return new TerminalDetailMainInfoEvent(1001, TAG_NKA, tralLssxValueTmp, companyID, companyValue, chainBrandID, chainBrandValue, tralBusinesslinesValueTmp);
    }

    /**
     * 连锁属性holder是否存在
     *
     * @param chainPropertyHolder
     * @return
     */
    public boolean isChainPropertyShow(InputEditViewHolder chainPropertyHolder) {
        // True exactly when the holder is non-null; callers pass this result as the
        // isChainPropertyHolderNotNull flag of the recommendation methods.
        if (chainPropertyHolder == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取基础数据下拉列表数据（过滤掉i_if为空的数据）
     */
    protected List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String typeId) {
        // Reads the base data rows for typeId and copies only those with a non-empty i_if into a
        // new list, so blank codes never reach a dropdown; with no rows the new empty list is
        // returned.
        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query(typeId);
        List<BaseDataEntity.BaseDataContentEntity> coopListNew = Lists.newArrayList();
        // Returning the new list here, instead of the query result, means callers never receive
        // the helper's own list.
        if (!Lists.isNotEmpty(coopList)) {
            return coopListNew;
        }
        // Order of the kept rows follows the query result.
        for (BaseDataEntity.BaseDataContentEntity coop : coopList) {
            if (!TextUtils.isEmpty(coop.getI_if())) {
                coopListNew.add(coop);
            }
        }
        return coopListNew;
    }


    /**
     * Splits the terminal's suppliers into those found in the local distributor table (suppliers)
     * and those that are not (extraSuppliers); both output lists are appended to, not cleared.
     */
    public void setSuppliersData(List<TerminalSupplierEntity> etSuppliers, List<DistributorsEntity> suppliers, List<DistributorsEntity> extraSuppliers) {
        if (Lists.isNotEmpty(etSuppliers)) {
            for (TerminalSupplierEntity entity : etSuppliers) {
                // Leading zeros are removed before lookup, for example "0001234" becomes "1234"; a
                // code of only zeros becomes empty and that supplier is skipped entirely.
                String supplier = entity.getDistributor().replaceFirst("^0*", "");//去除开头的0
                if (TextUtils.isEmpty(supplier)) {
                    continue;
                }
                // The local lookup uses the stripped code, and a match is added as the stored
                // entity.
                DistributorsEntity distributorsEntity = DistributorsHelper.getInstance().queryById(supplier);
                if (distributorsEntity != null) {
                    suppliers.add(distributorsEntity);
                    continue;
                }
                // Unmatched suppliers are rebuilt from the returned name and the original code,
                // leading zeros included, so parserTerminalEntity sends that code back unchanged.
                DistributorsEntity newEntity = new DistributorsEntity();
                newEntity.setNameorg1(entity.getDistname());
                newEntity.setPartner(entity.getDistributor());
                extraSuppliers.add(newEntity);
            }
        }
    }


    /**
     * 设置经销商数据，列表为空时按三个经销商编号查询
     *
     * @param etDistributors
     * @param mDistributorsEntities
     * @param noChooseDistributorsEntities
     */
    public void setDistributorData(List<JxsMoreEntity> etDistributors,
                                   List<DistributorsEntity> mDistributorsEntities,
                                   List<DistributorsEntity> noChooseDistributorsEntities,
                                   String distributorFst, String distributorSnd, String distributorTrd) {
        // A non-empty detailed distributor list takes priority, and unmatched entries are kept in
        // noChooseDistributorsEntities; only when it is empty are the three single codes used.
        if (Lists.isNotEmpty(etDistributors)) {
            for (JxsMoreEntity entity : etDistributors) {
                setDistributorsNotNull(entity, mDistributorsEntities, noChooseDistributorsEntities);
            }
        } else {
            // In the fallback, each non-empty code has its leading zeros stripped and is looked
            // up; codes with no local match are dropped rather than kept as unmatched entries.
            if (!TextUtils.isEmpty(distributorFst)) {
                String newStr = distributorFst.replaceFirst("^0*", "");//去除开头的0
                setDistributorsNull(newStr, mDistributorsEntities);
            }
            if (!TextUtils.isEmpty(distributorSnd)) {
                String newStr = distributorSnd.replaceFirst("^0*", "");//去除开头的0
                setDistributorsNull(newStr, mDistributorsEntities);
            }
            if (!TextUtils.isEmpty(distributorTrd)) {
                String newStr = distributorTrd.replaceFirst("^0*", "");//去除开头的0
                setDistributorsNull(newStr, mDistributorsEntities);
            }
        }
    }

    /**
     * 按编号查询经销商，查到则加入列表
     *
     * @param supplier
     */
    public void setDistributorsNull(String supplier, List<DistributorsEntity> mDistributorsEntities) {
        // An empty code, including one that was all zeros before stripping, adds nothing.
        if (TextUtils.isEmpty(supplier)) {
            return;
        }
        // Only a locally found distributor is added; an unknown code is silently ignored.
        DistributorsEntity entity = DistributorsHelper.getInstance().queryById(supplier);
        if (entity != null) {
            mDistributorsEntities.add(entity);
        }
    }


    /**
     * 按编号查询经销商，查不到时用返回的名称与编号新建并加入未选列表
     */
    private void setDistributorsNotNull(JxsMoreEntity jxsMoreEntity,
                                        List<DistributorsEntity> mDistributorsEntities,
                                        List<DistributorsEntity> noChooseDistributorsEntities
    ) {
        // Strips leading zeros for the local lookup, e.g. "00056" becomes "56"; an all-zero code
        // is skipped.
        String supplier = jxsMoreEntity.getDistributor().replaceFirst("^0*", "");//去除开头的0
        if (TextUtils.isEmpty(supplier)) {
            return;
        }
        DistributorsEntity entity = DistributorsHelper.getInstance().queryById(supplier);
        if (entity != null) {
            mDistributorsEntities.add(entity);
            return;
        }
        // A distributor missing locally is rebuilt from the returned name and the unstripped code
        // and goes to the unmatched list, so it is still shown and saved.
        DistributorsEntity newEntity = new DistributorsEntity();
        newEntity.setNameorg1(jxsMoreEntity.getDistname());
        newEntity.setPartner(jxsMoreEntity.getDistributor());
        noChooseDistributorsEntities.add(newEntity);
    }

    /**
     * 拼接经销商或供应商名称，每行一个
     *
     * @param distributorEntity
     * @param noChooseDistributorsEntities
     * @return
     */
    public String getDistributorsOrSuppliersName(List<DistributorsEntity> distributorEntity, List<DistributorsEntity> noChooseDistributorsEntities) {
        // Matched names come first, one per line; for matched [A, B] and unmatched [C] the result
        // is "A\nB\nC".
        String distributor = "";
        if (!Lists.isEmpty(distributorEntity)) {
            for (int i = 0; i < distributorEntity.size(); i++) {
                if (i == 0) {
                    distributor = distributor + distributorEntity.get(0).getNameorg1();
                } else if (i == 1) {
                    distributor = distributor + "\n" + distributorEntity.get(1).getNameorg1();
                } else if (i == 2) {
                    distributor = distributor + "\n" + distributorEntity.get(2).getNameorg1();
                } else {
                    distributor = distributor + "\n" + distributorEntity.get(i).getNameorg1();
                }
            }
        }
        // Unmatched names follow; a newline is put before each one unless the text is still empty,
        // so with no matched names and unmatched [C, D] the result is "C\nD", and with both lists
        // empty it is "".
        for (int i = 0; i < noChooseDistributorsEntities.size(); i++) {
            if (TextUtils.isEmpty(distributor)) {
                if (i == 0) {
                    distributor = distributor + noChooseDistributorsEntities.get(0).getNameorg1();
                } else {
                    distributor = distributor + "\n" + noChooseDistributorsEntities.get(i).getNameorg1();
                }
            } else {
                distributor = distributor + "\n" + noChooseDistributorsEntities.get(i).getNameorg1();
            }
        }
        return distributor;
    }

    /**
     * 终端供应商
     *
     * @param etSuppliers
     * @return
     */
    public String getSupplierName(List<TerminalSupplierEntity> etSuppliers) {
        // Builds fresh lists on each call, so the split made here is not kept; callers needing the
        // lists for saving must call setSuppliersData themselves.
        List<DistributorsEntity> suppliers = Lists.newArrayList();
        List<DistributorsEntity> extraSuppliers = Lists.newArrayList();
        setSuppliersData(etSuppliers, suppliers, extraSuppliers);
        return getDistributorsOrSuppliersName(suppliers, extraSuppliers);
    }

    //获取人员显示名称，每行一个
    public String getDistributorByTerminal(List<TerminalEmployeeEntity> etEmployeeList) {
        // Joins employee names with a newline between each pair, e.g. [A, B] gives "A\nB"; a null
        // or empty list gives "".
        String distributor = "";
        if (!Lists.isEmpty(etEmployeeList)) {
            for (int i = 0; i < etEmployeeList.size(); i++) {
                if (i == 0) {
                    distributor = distributor + etEmployeeList.get(i).getName();
                } else if (i == 1) {
                    distributor = distributor + "\n" + etEmployeeList.get(1).getName();
                } else if (i == 2) {
                    distributor = distributor + "\n" + etEmployeeList.get(2).getName();
                } else {
                    distributor = distributor + "\n" + etEmployeeList.get(i).getName();
                }
            }
        }
        return distributor;
    }


    /**
     * Does nothing when the street field is absent from the form.
     */
    public void loadStreetInfoLst(String cityNum, boolean isJdZHolderNotNull) {
        if (!isJdZHolderNotNull) {
            return;
        }
        // Asks locationService.getStreetInfoLst for the streets of the given city number.
        HashMap<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("cityNum", cityNum);
        OkGo.<ResponseJson<TerminalStreetBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("locationService.getStreetInfoLst")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .tag(this)
                .execute(new JsonCallback<ResponseJson<TerminalStreetBean>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<TerminalStreetBean>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().isOk()) {
                                TerminalStreetBean mStreetBean = response.body().data;
                                // The street rows come from getET_ZSNTM0078 of the returned bean;
                                // the dialog is shown only when that list has entries, otherwise a
                                // toast says there is no street data.
                                final List<TerminalStreetBean.ETZSNTM0078Bean> ET_ZSNTM0078 = mStreetBean.getET_ZSNTM0078();
                                if (Lists.isNotEmpty(ET_ZSNTM0078)) {
                                    // The dialog is bound to this model's activity and reports the
                                    // picked id; the final list is captured so the click handler
                                    // can look the name up.
                                    BottomDropDownDialogHolder.createDialogJdZ(TerminalDetailsMainInformationModel.this.activity, ET_ZSNTM0078, (adapter1, view1, position1, id) -> {
                                        for (TerminalStreetBean.ETZSNTM0078Bean ytEntity : ET_ZSNTM0078) {
                                            // The picked id is matched against ZSTREET_NUM, and
                                            // the first match posts event 1002 with that id and
                                            // ZSTREET_NAME; an id with no match posts nothing.
                                            if (TextUtils.equals(ytEntity.getZSTREET_NUM(), id)) {
                                                EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1002, id, ytEntity.getZSTREET_NAME()));
                                                break;
                                            }
                                        }
                                    }, Gravity.CENTER);
                                } else {
                                    // This toast also covers an OK reply whose street list is
                                    // empty; failed replies show nothing from here.
                                    SnowToast.showShort(R.string.TerminalDetailsMainInformationFragment_toast_street_data_empty, false);
                                }
                            }
                        }

                    }

                }.putType(new TypeToken<ResponseJson<TerminalStreetBean>>() {
                }.getType()));
    }


    /**
     * 获取大系统名称
     *
     * @return 大系统名称
     */
    public String getBigSystemName(String id) {
        // Maps a big-system code to its description from base data type "KA"; an empty id, a
        // missing type or an unknown code all give "".
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // The first entry whose i_if equals the id wins.
        List<BaseDataEntity.BaseDataContentEntity> mEntities = BaseDataBeanHelper.getInstance().query("KA");
        if (!Lists.isEmpty(mEntities)) {
            for (BaseDataEntity.BaseDataContentEntity entity : mEntities) {
                if (TextUtils.equals(id, entity.getI_if())) {
                    return entity.getDescription();
                }
            }
        }
        return "";
    }

    /**
     * Shows a three-level type picker whose result goes to onTerminalLevelListener; the three
     * lists are parallel, as built by setTerminalType, so level two for first-level index i is
     * terminalTypeEntities1.get(i) and level three is terminalTypeEntities2.get(i).get(j).
     */
    public void showPickerView(List<TerminalTypeEntity> terminalTypeEntities, List<List<TerminalType_one>> terminalTypeEntities1, List<List<List<TerminalTpye_two>>> terminalTypeEntities2, OnTerminalLevelListener onTerminalLevelListener) {
        // The picker and its select listener are created once and capture this call's lists and
        // listener; later calls skip to show() with that first setup.
        if (mPvOptions == null) {
            mPvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Each level is read only when its index is in range, so a code left null
                    // marks a level that was not available; t joins the chosen labels with "-".
                    String t = "";
                    String type1 = null;
                    String type2 = null;
                    String type3 = null;
                    // For selection (0, 1, 2) the text starts with the label of first-level entry
                    // 0, and type1 takes its ztype1num.
                    if (Lists.listSize(terminalTypeEntities) > options1) {
                        t += terminalTypeEntities.get(options1).getPickerViewText();
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    // Level two is added as "-" plus the label of entry 1 under first-level 0,
                    // giving e.g. "Bar-Pub", with type2 set from ztype2num.
                    if (Lists.listSize(terminalTypeEntities1) > options1) {
                        if (Lists.listSize(terminalTypeEntities1.get(options1)) > options2) {
                            t += "-" + terminalTypeEntities1.get(options1).get(options2).getPickerViewText();
                            type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                        }
                    }
                    // Level three needs all three indexes in range; it appends "-" plus the label,
                    // e.g. "Bar-Pub-Small", and sets type3 from ztype3num.
                    if (Lists.listSize(terminalTypeEntities2) > options1) {
                        if (Lists.listSize(terminalTypeEntities2.get(options1)) > options2) {
                            if (Lists.listSize(terminalTypeEntities2.get(options1).get(options2)) > options3) {
                                t += "-" + terminalTypeEntities2.get(options1).get(options2).get(options3).getPickerViewText();
                                type3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getZtype3num();
                            }
                        }
                    }
                    // A null listener means the choice is simply dropped.
                    if (onTerminalLevelListener != null) {
                        onTerminalLevelListener.onCallBackLevelValue(type1, type2, type3, t);
                    }
                }
            })

                    .setLayoutRes(R.layout.picker_type, v -> {
                        // A custom layout replaces the default buttons, so confirm and cancel are
                        // wired by hand here.
                        Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                        Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);
                        // returnData triggers the select listener above with the current wheel
                        // positions before the picker closes; dismissing first would lose the
                        // selection.
                        tvSubmit.setOnClickListener(v1 -> {
                            mPvOptions.returnData();
                            mPvOptions.dismiss();
                        });
                        // Cancel only closes the picker, so no callback fires.
                        ivCancel.setOnClickListener(v2 -> mPvOptions.dismiss());
                    })
                    .setTitleText(UIUtils.getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)//确定按钮文字大小
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();
            // The data is set and the picker shown only when all three lists have entries;
            // otherwise an error toast says the type template is missing and the built picker
            // stays hidden with no data set.
            if (Lists.isNotEmpty(terminalTypeEntities) && Lists.isNotEmpty(terminalTypeEntities1) && Lists.isNotEmpty(terminalTypeEntities2)) {
                mPvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);//三级选择器
                mPvOptions.show();
            } else {
                SnowToast.showError("类型模板未配置");
            }

            // Hides the soft keyboard after the first build so it does not cover the picker.
            KeyboardUtils.hideSoftInput(activity);
        } else {
            // Reuse path: the picker keeps the data set on its first build.
            mPvOptions.show();
        }
    }

    /**
     * Returns the helper's high point list when it has entries and an empty ArrayList otherwise.
     */
    public List<HighPointEntity> getHighPointList() {
        List<HighPointEntity> pointEntities = new ArrayList<>();
        List<HighPointEntity> highPointEntities = HighPointHelper.getInstance().gethighpoints_();
        if (Lists.isNotEmpty(highPointEntities)) {
            pointEntities = highPointEntities;
        }
        return pointEntities;
    }

    /**
     * 取出线路数据，新建终端的占位编号置空
     */
    public List<ItRoute> getRouteListData(boolean issjlxHolderNotNull, List<VisitRouteEntity> routeEntities) {
        // Collects the ItRoute of each route entity for saving; an absent route field or an empty
        // list gives an empty result.
        List<ItRoute> itRoutes = Lists.newArrayList();
        if (!issjlxHolderNotNull) {
            return itRoutes;
        }
        if (!Lists.isNotEmpty(routeEntities)) {
            return itRoutes;
        }
        for (int i = 0; i < routeEntities.size(); i++) {
            // A zzpartnerno of "newterminal" is cleared to "" on the caller's own ItRoute object
            // before it is added, so the change is visible in routeEntities afterwards too.
            if (TextUtils.equals("newterminal", routeEntities.get(i).getItRoute().getZzpartnerno())) {
                routeEntities.get(i).getItRoute().setZzpartnerno("");
            }
            itRoutes.add(routeEntities.get(i).getItRoute());
        }
        return itRoutes;
    }

    /**
     * Builds a new TerminalEntity for saving: most fields come from the form values passed in,
     * while fields set by other flows (street number, coordinates, chain name, brand and type, and
     * several profile fields) are copied from mTerminalEntity. mTerminalEntity is only read, and
     * the distributor and supplier lists are only read, never changed.
     */
    public TerminalEntity parserTerminalEntity(TerminalEntity mTerminalEntity,
                                               String mType,
                                               List<ItRoute> routes,
                                               String terminalName,
                                               String terminalPartner,
                                               BaseDataEntity.BaseDataContentEntity bigSystemEntity,
                                               boolean isProvinceHolderEnable,
                                               LevelLinkage levelLinkage,
                                               String street,
                                               String detailAddress,
                                               String runPagerName,
                                               String runPagerNum,
                                               List<TerminalEmployeeEntity> etEmployeeList,
                                               boolean isTerminalOrgNotNull,
                                               String elcSignAccount,
                                               String infoBusinessStandard,
                                               String terminalStatus,
                                               String startYear,
                                               String telNumber,
                                               String contactPerson,
                                               String contactPhoto,
                                               List<DistributorsEntity> mDistributorsEntities,
                                               List<DistributorsEntity> noChooseDistributorsEntities,
                                               List<DistributorsEntity> suppliers,
                                               List<DistributorsEntity> extraSuppliers,
                                               String faxNumber,
                                               String uriAddress,
                                               String smtpAddress,
                                               String storetype1,
                                               String storetype2,
                                               String storetype3,
                                               String storetype4,
                                               String cooperationProperty,
                                               String geo,
                                               String geoDesc,
                                               String terminalCharacter,
                                               String minArea,
                                               String channel,
                                               String hPointLocationName,
                                               String hTopPoint,
                                               String personalNeed,
                                               String mRouteCode,
                                               String routeSequence,
                                               String visitTimes,
                                               String chainTel,
                                               String chainProperty,
                                               String chainCount,
                                               String agreementStartDate,
                                               String agreementEndDate,
                                               String agreementMainPart,
                                               String agreementStore,
                                               String cooperationWilling,
                                               String cooperationDisplay1,
                                               String cooperationDisplay2,
                                               String cooperationDisplay3,
                                               String cooperationDisplay4) {

        // Starting from a new entity means any field not set below is left at its default rather
        // than taken from mTerminalEntity.
        TerminalEntity mMainEntity = new TerminalEntity();

        //终端新建、变更申请、重新变更申请时保存线路
        if (TextUtils.equals(mType, "TYPE_ADD")
                || TextUtils.equals(mType, "TYPE_CHANGE_APPLY")
                || TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
            // Routes are stored only for new terminals, change applications and re-change
            // applications; other page types save no route list.
            mMainEntity.setIt_route(routes);
        }

        mMainEntity.setNameorg1(terminalName);
        mMainEntity.setPartner(terminalPartner);

        // A newly chosen big system takes precedence by its i_if; with none chosen the existing
        // code is kept.
        if (bigSystemEntity != null) {
            mMainEntity.setZzkasystem(bigSystemEntity.getI_if());
        } else {
            mMainEntity.setZzkasystem(mTerminalEntity.getZzkasystem());
        }

        // Region, city and county codes come from the linkage only when the province field is
        // editable; otherwise these fields stay unset.
        if (isProvinceHolderEnable) {
            mMainEntity.setRegion(levelLinkage.proviencenum);
            mMainEntity.setZzcity(levelLinkage.citynum);
            mMainEntity.setZzcounty(levelLinkage.countynum);
        }

        mMainEntity.setZzstreet_txt(street);
        // The street text is the form value but the street number is copied from the entity, where
        // the street event 1002 is expected to have stored it.
        mMainEntity.setZzstreet_num(mTerminalEntity.getZzstreet_num());
        mMainEntity.setZzadddetail(detailAddress);
        mMainEntity.setZzlatitude(mTerminalEntity.getZzlatitude());
        mMainEntity.setZzlongitude(mTerminalEntity.getZzlongitude());
        mMainEntity.setZzgszzmc(runPagerName);
        mMainEntity.setZzgsyyzzh(runPagerNum);

        // An empty employee list leaves the employee field unset instead of saving an empty list.
        if (Lists.isNotEmpty(etEmployeeList)) {
            mMainEntity.setEtEmployeeList(etEmployeeList);
        }

        // The sales org comes from the global session, while office, group and station are the
        // values held on mTerminalEntity; all four are skipped when the organisation field is
        // absent.
        if (isTerminalOrgNotNull) {
            mMainEntity.setSales_org(Global.getOrg());
            mMainEntity.setSales_office(mTerminalEntity.getSales_office());
            mMainEntity.setSales_group(mTerminalEntity.getSales_group());
            mMainEntity.setSales_station(mTerminalEntity.getSales_station());
        }

        mMainEntity.setName_org4(elcSignAccount);
        mMainEntity.setZxxyd(infoBusinessStandard);
        mMainEntity.setZzstatus1(terminalStatus);
        mMainEntity.setZzage(startYear);
        mMainEntity.setTelnumber(telNumber);
        mMainEntity.setZzperson(contactPerson);
        mMainEntity.setZztelphone(contactPhoto);
        // The first three matched distributors fill jxs01, jxs02 and jxs03 in order; a fourth or
        // later one sets none of them, and unmatched ones never do.
        if (!Lists.isEmpty(mDistributorsEntities)) {
            for (int i = 0; i < mDistributorsEntities.size(); i++) {
                if (i == 0) {
                    mMainEntity.setJxs01(mDistributorsEntities.get(i).getPartner());
                } else if (i == 1) {
                    mMainEntity.setJxs02(mDistributorsEntities.get(i).getPartner());
                } else if (i == 2) {
                    mMainEntity.setJxs03(mDistributorsEntities.get(i).getPartner());
                }
            }
        }
        // The full distributor list holds every matched distributor and then every unmatched one,
        // each reduced to its partner code; for matched [A, B] and unmatched [C] it holds A, B, C.
        List<JxsMoreEntity> jxsMoreEntityList = new ArrayList<>();
        for (DistributorsEntity distributorsEntity : mDistributorsEntities) {
            JxsMoreEntity jxsMoreEntity = new JxsMoreEntity();
            jxsMoreEntity.setDistributor(distributorsEntity.getPartner());
            jxsMoreEntityList.add(jxsMoreEntity);
        }
        // Unmatched entries carry the code exactly as returned, leading zeros included, as set by
        // setDistributorsNotNull.
        for (DistributorsEntity distributorsEntity : noChooseDistributorsEntities) {
            JxsMoreEntity jxsMoreEntity = new JxsMoreEntity();
            jxsMoreEntity.setDistributor(distributorsEntity.getPartner());
            jxsMoreEntityList.add(jxsMoreEntity);
        }
        mMainEntity.setEtDistributorList(jxsMoreEntityList);
        // Suppliers are saved in the same order: matched first, then unmatched, each as a partner
        // code plus name.
        List<TerminalSupplierEntity> supplierEntityList = new ArrayList<>();
        for (DistributorsEntity distributorsEntity : suppliers) {
            supplierEntityList.add(new TerminalSupplierEntity(distributorsEntity.getPartner(), distributorsEntity.getNameorg1()));
        }
        for (DistributorsEntity distributorsEntity : extraSuppliers) {
            supplierEntityList.add(new TerminalSupplierEntity(distributorsEntity.getPartner(), distributorsEntity.getNameorg1()));

        }
        mMainEntity.setEtSupplyer(supplierEntityList);

        mMainEntity.setFaxnumber(faxNumber);
        mMainEntity.setUriaddr(uriAddress);
        mMainEntity.setSmtpaddr(smtpAddress);
        mMainEntity.setZzstoretype1(storetype1);
        mMainEntity.setZzstoretype2(storetype2);
        mMainEntity.setZzstoretype3(storetype3);
        mMainEntity.setZzstoretype4(storetype4);
        mMainEntity.setZzfld00005v(cooperationProperty);

        // These classification fields have no form value passed in, so they carry over from the
        // current entity.
        mMainEntity.setZbn_type(mTerminalEntity.getZbn_type());
        mMainEntity.setZzgdfl(mTerminalEntity.getZzgdfl());
        mMainEntity.setZzgdfj(mTerminalEntity.getZzgdfj());
        mMainEntity.setZzgeo(geo);
        mMainEntity.setZzorganiztionid(geoDesc);
        mMainEntity.setZzcharacter(terminalCharacter);

        // When the user's miniarea_flag equals "X" the form's minArea is ignored and the current
        // value is kept.
        if (TextUtils.equals(Global.getUser().getMiniarea_flag(), "X")) {
            mMainEntity.setZzminarea(mTerminalEntity.getZzminarea());
        } else {
            mMainEntity.setZzminarea(minArea);
        }

        mMainEntity.setZzsaleschannel(channel);
        mMainEntity.setZzfld0000cg(mTerminalEntity.getZzfld0000cg());
        mMainEntity.setZzpositionname(hPointLocationName);
        mMainEntity.setZzcommpointmag(mTerminalEntity.getZzcommpointmag());
        mMainEntity.setZzcommpointlev(mTerminalEntity.getZzcommpointlev());
        mMainEntity.setZztopcommpoint(hTopPoint);
        mMainEntity.setZzqjttheme(mTerminalEntity.getZzqjttheme());
        mMainEntity.setZzwdttheme(mTerminalEntity.getZzwdttheme());

        mMainEntity.setZzactimageshop(mTerminalEntity.getZzactimageshop());
        mMainEntity.setZzmainconsage(mTerminalEntity.getZzmainconsage());
        mMainEntity.setZzmainconsscen(mTerminalEntity.getZzmainconsscen());
        mMainEntity.setZzmainbeerpurc(mTerminalEntity.getZzmainbeerpurc());
        mMainEntity.setZzbeerdrinkde(mTerminalEntity.getZzbeerdrinkde());
        mMainEntity.setZzconslevel(mTerminalEntity.getZzconslevel());
        mMainEntity.setZzbeerbusiorien(mTerminalEntity.getZzbeerbusiorien());
        mMainEntity.setZzmaincompmark(mTerminalEntity.getZzmaincompmark());
        mMainEntity.setZzpersonalneed(personalNeed);
        mMainEntity.setZzroad(mRouteCode);
        mMainEntity.setZzsequence(routeSequence);
        mMainEntity.setZzvisit(visitTimes);

        // Chain name, brand and type come from mTerminalEntity, where an accepted brand
        // recommendation (event 1001) is expected to have put them; the other chain and agreement
        // fields are the form's values.
        mMainEntity.setZzchainname(mTerminalEntity.getZzchainname());
        mMainEntity.setZzchaintel(chainTel);
        mMainEntity.setZzchain_brand(mTerminalEntity.getZzchain_brand());
        mMainEntity.setZzchaintype(mTerminalEntity.getZzchaintype());
        mMainEntity.setZzchainqua(chainProperty);
        mMainEntity.setZzchainnum(chainCount);
        mMainEntity.setZzprotocolstr(agreementStartDate);
        mMainEntity.setZzprotocolend(agreementEndDate);
        mMainEntity.setZzxyly(agreementMainPart);
        mMainEntity.setZzprotocol(agreementStore);
        mMainEntity.setZzworkwilling(cooperationWilling);
        mMainEntity.setZzdisplayway1(cooperationDisplay1);
        mMainEntity.setZzdisplayway2(cooperationDisplay2);
        mMainEntity.setZzdisplayway3(cooperationDisplay3);
        mMainEntity.setZzdisplayway4(cooperationDisplay4);
        return mMainEntity;
    }

    /**
     * Fills the three caller-owned lists for showPickerView; they should start empty so index i
     * lines up across all three, since first-level rows are appended and levels two and three are
     * appended per first-level row.
     */
    public void setTerminalType(List<TerminalTypeEntity> terminalTypeEntities, List<List<TerminalType_one>> terminalTypeEntities1, List<List<List<TerminalTpye_two>>> terminalTypeEntities2, String mTerminalLine) {
        // First-level types for the business line are appended to whatever the list already holds,
        // and the filter below then applies to the whole list.
        terminalTypeEntities.addAll(TerminalTypeHelper.getInstance().query_one(mTerminalLine));
        //去除一级列表中名称为空或含“废”的类型，并去重
        if (Lists.isNotEmpty(terminalTypeEntities)) {
            // Keeps only types whose ztype1name is non-empty and does not contain "废"; blank or
            // matching names are dropped.
            List<TerminalTypeEntity> entities = new ArrayList<>();
            for (int i = 0; i < terminalTypeEntities.size(); i++) {
                if (TextUtils.isEmpty(terminalTypeEntities.get(i).getZtype1name())) {
                } else if (terminalTypeEntities.get(i).getZtype1name().contains("废")) {
                } else {
                    entities.add(terminalTypeEntities.get(i));
                }
            }
            terminalTypeEntities.clear();
            // Removing duplicates through a HashSet uses the entity's equals and hashCode, and the
            // resulting order follows HashSet iteration rather than the query order.
            terminalTypeEntities.addAll(new ArrayList<>(new HashSet<>(entities)));
        }
        // For each remaining first-level type, its second-level types and, for each of those, its
        // third-level types are queried, keeping the parallel index structure the picker needs.
        for (TerminalTypeEntity one : terminalTypeEntities) {
            List<TerminalType_one> terminalType_twos = TerminalTypeHelper.getInstance().query_two(one.getZtype1num());
            List<List<TerminalTpye_two>> thressList = new ArrayList<>();
            for (TerminalType_one two : terminalType_twos) {
                List<TerminalTpye_two> thress = TerminalTypeHelper.getInstance().query_three(two.getZtype2num());
                thressList.add(thress);
            }
            // Both lists get exactly one entry per first-level type, even when the queries return
            // empty lists.
            terminalTypeEntities1.add(terminalType_twos);
            terminalTypeEntities2.add(thressList);
        }
    }

    /**
     * Turns a reverse-geocoding result into region codes and posts event 1003; a null result posts
     * nothing.
     */
    public void replaceAddress(ReverseGeoCodeResult.AddressComponent addressDetail) {
        if (addressDetail == null) {
            return;
        }
        String province = addressDetail.province;
        String city = addressDetail.city;
        String district = addressDetail.district;
        // All three codes are looked up before any emptiness check, so the helpers may be called
        // with empty names.
        String provinceCode = ProvinceCityHelper.getInstance().getProvinceCode(province);
        String cityCode = CityHelper.getInstance().getCityCode(city);
        String countyCode = CityCountyHelper.getInstance().getCountyCode(district);

        // Any name that is present but has no matching code posts 1003 with true and no text or
        // codes, and stops there.
        if (!TextUtils.isEmpty(province)) {
            if (TextUtils.isEmpty(provinceCode)) {
                EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1003, true, null, null, null, null));
                return;
            }
            // Success needs province, city and district names all present with codes; e.g. names
            // "P", "C" and "D" with codes found post 1003 with false, text "P-C-D" and the three
            // codes.
            if (!TextUtils.isEmpty(city)) {
                if (TextUtils.isEmpty(cityCode)) {
                    EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1003, true, null, null, null, null));
                    return;
                }
                // An empty city or district name falls out of these checks to the final failure
                // post, just like a failed lookup.
                if (!TextUtils.isEmpty(district)) {
                    if (TextUtils.isEmpty(countyCode)) {
                        EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1003, true, null, null, null, null));
                        return;
                    }
                    // The false flag with text and codes is the only success form of event 1003
                    // here.
                    EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1003, false,
                            String.format("%s-%s-%s", province, city, district),
                            provinceCode,
                            cityCode,
                            countyCode)
                    );
                    return;
                }
            }
        }
        // Reached when the province name is empty or a city or district name is missing, giving
        // the same failure event as a failed lookup.
        EventBus.getDefault().post(new TerminalDetailMainInfoEvent(1003, true, null, null, null, null));
    }

    /**
     * Opens the multi-select dealer page with the matched suppliers' partner codes under KEY_LIST,
     * a limit of 10 under KEY_SELECT_COUNT and the count of unmatched suppliers under
     * KEY_SELECT_NUM.
     */
    public void pickSupplier(List<DistributorsEntity> suppliers, List<DistributorsEntity> extraSuppliers) {
        if (!TimeUtil.isFastClick()) {
            return;
        }
        // Only matched suppliers go into the preselection list; unmatched ones are passed as a
        // count only.
        ArrayList<String> dealerList = Lists.newArrayList();
        if (Lists.isNotEmpty(suppliers)) {
            for (DistributorsEntity entity : suppliers) {
                dealerList.add(entity.getPartner());
            }
        }
        // Also flags the page as a terminal change with its supplier list shown; the chosen
        // dealers come back through that page, not through this method.
        IntentBuilder.Builder()
                .putExtra("KEY_LIST", dealerList)
                .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                .putExtra("KEY_SELECT_COUNT", 10)
                .putExtra("KEY_SELECT_NUM", extraSuppliers.size())
                .putExtra("KEY_TERMINAL_CHANGE", true)
                .putExtra("KEY_SHOW_SUPPLIER_LIST", true)
                .startParentActivity(activity, SupplyDealerSelectFragment.class);
    }

    /**
     * Receives the three type codes, each null when its level was not available for the chosen
     * indexes, and the joined label such as "A-B-C".
     */
    public interface OnTerminalLevelListener {
        void onCallBackLevelValue(String type1, String type2, String type3, String level);
    }

}
