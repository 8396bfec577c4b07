/*
 * Supports the screen that changes a terminal's extended fields. It checks for pending change
 * approvals over the network, builds and shows a three-level terminal type picker from local
 * tables, assembles the field display and required-flag configuration, validates and collects form
 * input, and submits the change. Approval loading reports back only through the
 * HIGH_PROPERTY_FINISH_LOAD_APPROVAL event on EventBus, not through a return value.
 * setTerminalType fills three index-aligned lists that showPickerView reads, and the picker built
 * on the first showPickerView call is kept in mPvOptions and reused. isEnableSubmit writes form
 * values into the editing entity, whose fields submit merges into the stored terminal before
 * calling the inherited changeTerminal2.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.ApprovalEnty;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the activity reference held by TerminalModel for request tags, dialogs, the picker's
 * decor view and keyboard hiding, and on changeTerminal2 from the same base class for the final
 * upload.
 */
public class TerminalHighPropertyModel extends TerminalModel {


    /**
     * Created on the first call to getMainInfoModel and kept for later calls.
     */
    private TerminalDetailsMainInformationModel mainInfoModel;

    public TerminalHighPropertyModel(Context activity) {
        super(activity);
    }

    /**
     * Field codes that addMustLocalControl appends for every terminal line, with the display and
     * required flags both set to "1".
     */
    public String[] approval_visithidden = {
            "ZZZDSQR_LOCAL"
    };
    /**
     * Field codes that addMustLocalControl appends with display and required set to "1". The
     * exception is ZZZXQY, which is shown but not required and is skipped when the list already
     * holds that code.
     */
    public String[] all_visithidden = {
            "ZZ_SSQ_LOCAL",
            "ZZDYWXS_LOCAL",
            "ZZZDYT",
            "ZZZDZZ_LOCAL",
            "ZZJXS_LOCAL",
            "ZZZDMC_LOCAL",
            "ZZSTORE_TYPE11_LOCAL",
            "ZZXXDZ_LOCAL",
            "ZZZDBH_LOCAL",
            "ZZHZQK_LOCAL",
            "ZZZXQY"
    };

    /**
     * Field codes appended as shown and required only when the terminal line equals
     * BaseConfig.KA_NUM.
     */
    public String[] ka_visithidden = {
            "KABIGSYSTEMS_LOCAL"
    };

    /**
     * 审批信息（变更）
     *
     * @param terminalEntity
     */
    public void loadTerminalApprovals(TerminalEntity terminalEntity) {
        // Runs the shared-terminal check before querying; a caller that must skip it uses the
        // two-argument form with false.
        loadTerminalApprovals(true, terminalEntity);
    }

    /**
     * Queries the change approvals still open for the terminal's partner and ends by posting
     * HIGH_PROPERTY_FINISH_LOAD_APPROVAL, either at once or after the user answers the
     * pending-approvals dialog. When verification is on and status_share is "1", it toasts and
     * returns before any request, so no event is posted and a listener waiting for it is not
     * called.
     */
    public void loadTerminalApprovals(boolean isNeedVerify, TerminalEntity terminalEntity) {
        if (isNeedVerify && TextUtils.equals("1", terminalEntity.getStatus_share())) {
            SnowToast.showShort("他人共享终端,终端不允许变更！", false);
            return;
        }

        // The partner number is the only business filter, sent under IM_PARTNER inside busdata.
        HashMap<String, Object> busDataParam = new HashMap<>();
        busDataParam.put("IM_PARTNER", terminalEntity.getPartner());

        // The envelope carries the busdata map, the app user, the IMEI saved in SPUtils, and the
        // paging values skip 1 and top 100 exactly as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("busdata", busDataParam);
        params.put("appuser", Global.getAppuser());
        params.put("imei", SPUtils.getInstance().getString("imei"));
        params.put("skip", 1);
        params.put("top", 100);

        // The request is tagged with the activity so OkGo can cancel it by that tag. Its JSON body
        // names the getTerminalChangeQuery service and wraps the params map in a ResponseJson.
        OkGo.<ResponseJson<ApprovalEnty>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("mobileApprovalService.getTerminalChangeQuery")
                        .setPara(new ResponseJson<>()
                                .setData(params))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<ApprovalEnty>>(activity, true) {
                    // Event HIGH_PROPERTY_FINISH_LOAD_APPROVAL is posted for a failed or empty response body, and from the
                    // dialog's click callback.
                    @Override
                    public void onSuccess(Response<ResponseJson<ApprovalEnty>> response) {
                        if (response == null || response.body() == null || !response.isSuccessful()) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL));
                            return;
                        }
                        // data can be null even when the call succeeded; that case is handled next
                        // the same way as a failed body.
                        ApprovalEnty entities = response.body().data;

                        if (entities == null) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL));
                            return;
                        }

                        List<ApprovalBean> etListBeans = entities.getCont();
                        // With changes still in approval the user confirms first; with none the change goes on.
                        if (etListBeans != null && etListBeans.size() > 0) {
                            // The event is not posted here but from the dialog's click callback,
                            // so the next step waits on the user.
                            UtilsPopWindow.getInstance().showDialogTerminalChangingWindow(activity.get(), etListBeans, v -> EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL)));
                        } else {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL));
                        }
                    }

                    // The error path posts HIGH_PROPERTY_FINISH_LOAD_APPROVAL as well, so listeners see the same signal as for
                    // an empty response.
                    @Override
                    public void onError(Response<ResponseJson<ApprovalEnty>> response) {
                        // The base callback runs first, then the error toast, then the same finish
                        // event.
                        super.onError(response);
                        SnowToast.showError(UIUtils.getString(R.string.message_error));
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL));
                    }
                }.putType(new TypeToken<ResponseJson<ApprovalEnty>>() {
                }.getType()));
    }

    /**
     * Built once, on the first showPickerView call; later calls only show it again, with the lists
     * and listener captured on that first call.
     */
    private OptionsPickerView mPvOptions;

    /**
     * Fills three caller-owned lists that must stay index aligned. Entry i of the first list is a
     * level-one type, entry i of the second holds its level-two types, and entry i of the third
     * holds one level-three list per level-two type. The lists are appended to, not cleared first,
     * so they should be passed in empty.
     */
    public void setTerminalType(String mTerminalLine,
                                List<TerminalTypeEntity> terminalTypeEntities,
                                List<List<TerminalType_one>> terminalTypeEntities1,
                                List<List<List<TerminalTpye_two>>> terminalTypeEntities2) {


        // Level-one types for the given terminal line come from the local TerminalTypeHelper
        // tables.
        terminalTypeEntities.addAll(TerminalTypeHelper.getInstance().query_one(mTerminalLine));
        if (Lists.isNotEmpty(terminalTypeEntities)) {
            List<TerminalTypeEntity> entities = new ArrayList<>();
            for (int i = 0; i < terminalTypeEntities.size(); i++) {
                // Keeps only level-one types whose name is non-empty and does not contain the
                // character 废.
                if (!TextUtils.isEmpty(terminalTypeEntities.get(i).getZtype1name())
                        && !terminalTypeEntities.get(i).getZtype1name().contains("废")) {
                    entities.add(terminalTypeEntities.get(i));
                }
            }
            // The filtered entries pass through a HashSet, which drops entries that are equal and
            // leaves their order unspecified, so the picker's first column may not follow the
            // query order.
            terminalTypeEntities.clear();
            terminalTypeEntities.addAll(new ArrayList<>(new HashSet<>(entities)));
        }


        // Level two is looked up by the level-one number, and level three by each level-two
        // number. A level-one type with no children still adds an empty list to both outer lists,
        // which keeps the indices in step. Example: for types A and B where only A has children a1
        // and a2, the second list is [[a1, a2], []] and the third is [[a1's children, a2's
        // children], []].
        for (TerminalTypeEntity one : terminalTypeEntities) {
            List<TerminalType_one> terminalType_twos = TerminalTypeHelper.getInstance().query_two(one.getZtype1num());

            List<List<TerminalTpye_two>> thressList = new ArrayList<>();

            for (TerminalType_one two : terminalType_twos) {
                List<TerminalTpye_two> thress = TerminalTypeHelper.getInstance().query_three(two.getZtype2num());
                thressList.add(thress);
            }

            terminalTypeEntities1.add(terminalType_twos);
            terminalTypeEntities2.add(thressList);
        }
    }

    /**
     * 类型列表
     *
     * @param terminalTypeEntities
     * @param terminalTypeEntities1
     * @param terminalTypeEntities2
     * @param onTerminalLevelListener
     */
    public void showPickerView(List<TerminalTypeEntity> terminalTypeEntities,
                               List<List<TerminalType_one>> terminalTypeEntities1,
                               List<List<List<TerminalTpye_two>>> terminalTypeEntities2,
                               OnTerminalLevelListener onTerminalLevelListener) {
        // The picker is built and given its data only in this branch; the else branch reuses it
        // unchanged.
        if (mPvOptions == null) {
            // The picker draws inside the activity's content view and uses the picker_type layout,
            // whose OK and cancel buttons are wired below; outside-touch cancel is turned off.
            mPvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Builds the label by joining the picked names with "-" and keeps each level's
                    // code, taking a level only if the picked index exists in its list. Example:
                    // with options 0, 1, 2, where level one's first entry has a single level-two
                    // child, only the level-one name is used, type1 is set, and type2 and type3
                    // stay null.
                    String t = "";
                    String type1 = null;
                    String type2 = null;
                    String type3 = null;
                    if (Lists.listSize(terminalTypeEntities) > options1) {
                        t = t + terminalTypeEntities.get(options1).getPickerViewText();
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    // Each deeper check first tests the outer lists at the same indices, so a
                    // short list at any level stops the lookup instead of indexing past its end.
                    if (Lists.listSize(terminalTypeEntities1) > options1 && Lists.listSize(terminalTypeEntities1.get(options1)) > options2) {
                        t = t + "-" + terminalTypeEntities1.get(options1).get(options2).getPickerViewText();
                        type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                    }

                    if (Lists.listSize(terminalTypeEntities2) > options1
                            && Lists.listSize(terminalTypeEntities2.get(options1)) > options2
                            && Lists.listSize(terminalTypeEntities2.get(options1).get(options2)) > options3) {
                        t = t + "-" + terminalTypeEntities2.get(options1).get(options2).get(options3).getPickerViewText();
                        type3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getZtype3num();
                    }
                    // The listener gets null codes for levels that were not matched, plus the
                    // joined text.
                    if (onTerminalLevelListener != null) {
                        onTerminalLevelListener.onCallBackLevelValue(type1, type2, type3, t);
                    }
                }
            }).setLayoutRes(R.layout.picker_type, v -> {
                //自定义布局中的控件初始化及事件处理
                Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);
                // returnData passes the current wheel positions to the select listener above, and
                // only after that is the picker dismissed.
                tvSubmit.setOnClickListener(v1 -> {
                    mPvOptions.returnData();
                    mPvOptions.dismiss();
                });
                // Cancel closes the picker without calling the select listener.
                ivCancel.setOnClickListener(v1 -> mPvOptions.dismiss());
            })
                    .setTitleText(UIUtils.getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                    .build();

            // Data is set only when all three lists are non-empty; otherwise an error toast is
            // shown and the built picker is left without data.
            if (Lists.isNotEmpty(terminalTypeEntities) && Lists.isNotEmpty(terminalTypeEntities1) && Lists.isNotEmpty(terminalTypeEntities2)) {
                mPvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);
                mPvOptions.show();
            } else {
                SnowToast.showError("类型模板未配置");
            }

            // The keyboard is hidden only when the picker is first built.
            KeyboardUtils.hideSoftInput(activity);
        } else {
            // Reuses the existing picker and the data set on it earlier.
            mPvOptions.show();
        }

    }

    /**
     * Returns the field configuration for the terminal, built in this order: rows from the
     * ZSNS_SFA_XXHD config, deduplicated by field code; the fixed local rows; the required local
     * rows; then a sort for the given terminal line. Deduplication runs before the local rows are
     * added, so a local row whose code is already in the config list becomes a second entry.
     * ZZZXQY is the exception, because addMustLocalControl checks for it first.
     */
    public List<VisitShowHiddenEntity> parserShowHiddenEntities(String terminalLine, TerminalEntity terminalEntity) {
        List<VisitShowHiddenEntity> mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD", terminalEntity);
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            mShowHiddenEntities = removeDupliById(mShowHiddenEntities);
        }
        addVisitShowHiddenEntity(mShowHiddenEntities);

        //必须本地管控添加
        addMustLocalControl(mShowHiddenEntities, terminalLine);

        // Sorting is delegated to ListCustomSortUtils.informationCheckOrderNew, which is given the
        // terminal line.
        if (mShowHiddenEntities != null)
            mShowHiddenEntities = ListCustomSortUtils.informationCheckOrderNew(mShowHiddenEntities, terminalLine);

        return mShowHiddenEntities;
    }

    /**
     * 利用TreeSet存入实体类
     *
     * @param persons
     * @return
     */
    private static ArrayList<VisitShowHiddenEntity> removeDupliById(List<VisitShowHiddenEntity> persons) {
        // Keeps the first entry for each field code and returns the entries sorted by code in
        // String.compareTo order. Every entry needs a non-null field, since compareTo is called on
        // it. Example: fields B, A, B in that order give A, then the first B.
        Set<VisitShowHiddenEntity> personSet = new TreeSet<VisitShowHiddenEntity>((o1, o2) -> {
            //字符串则按照asicc码升序排列
            return o1.getField().compareTo(o2.getField());
        });
        personSet.addAll(persons);
        return new ArrayList<VisitShowHiddenEntity>(personSet);
    }

    /**
     * 添加本地固定显示的字段
     *
     * @param mShowHiddenEntities
     */
    private void addVisitShowHiddenEntity(List<VisitShowHiddenEntity> mShowHiddenEntities) {
        // Appends fixed rows with display flag "1" and no required flag, without checking for
        // codes already in the list. Several of these codes, such as ZZWZSX and ZZZYXFNL, are also
        // case labels in submit.
        VisitShowHiddenEntity corerlEntity = new VisitShowHiddenEntity();
        corerlEntity.setDispFlag("1");
        corerlEntity.setField("CORENRL");
        mShowHiddenEntities.add(corerlEntity);

        VisitShowHiddenEntity corerlEntity1 = new VisitShowHiddenEntity();
        corerlEntity1.setDispFlag("1");
        corerlEntity1.setField("CORENRL1");
        mShowHiddenEntities.add(corerlEntity1);

        VisitShowHiddenEntity corerlEntity2 = new VisitShowHiddenEntity();
        corerlEntity2.setDispFlag("1");
        corerlEntity2.setField("CORENRL2");
        mShowHiddenEntities.add(corerlEntity2);

        VisitShowHiddenEntity corerlEntity3 = new VisitShowHiddenEntity();
        corerlEntity3.setDispFlag("1");
        corerlEntity3.setField("CORENRL3");
        mShowHiddenEntities.add(corerlEntity3);

        VisitShowHiddenEntity zgdglfjEntity = new VisitShowHiddenEntity();
        zgdglfjEntity.setDispFlag("1");
        zgdglfjEntity.setField("ZZCOMMPOINTMAG");
        mShowHiddenEntities.add(zgdglfjEntity);

        VisitShowHiddenEntity zgddcfjEntity = new VisitShowHiddenEntity();
        zgddcfjEntity.setDispFlag("1");
        zgddcfjEntity.setField("ZZCOMMPOINTLEV");
        mShowHiddenEntities.add(zgddcfjEntity);

        VisitShowHiddenEntity qjwdEntity = new VisitShowHiddenEntity();
        qjwdEntity.setDispFlag("1");
        qjwdEntity.setField("ZZQIANJIEWANDIAN");
        mShowHiddenEntities.add(qjwdEntity);

        VisitShowHiddenEntity themeKStreetEntity = new VisitShowHiddenEntity();
        themeKStreetEntity.setDispFlag("1");
        themeKStreetEntity.setField("ZZQJTTHEME");
        mShowHiddenEntities.add(themeKStreetEntity);

        VisitShowHiddenEntity themeKStoreEntity = new VisitShowHiddenEntity();
        themeKStoreEntity.setDispFlag("1");
        themeKStoreEntity.setField("ZZWDTTHEME");
        mShowHiddenEntities.add(themeKStoreEntity);

        VisitShowHiddenEntity sjzgdEntity = new VisitShowHiddenEntity();
        sjzgdEntity.setDispFlag("1");
        sjzgdEntity.setField("ZZTOPCOMMPOINT");
        mShowHiddenEntities.add(sjzgdEntity);

        VisitShowHiddenEntity xykstEntity = new VisitShowHiddenEntity();
        xykstEntity.setDispFlag("1");
        xykstEntity.setField("ZZPROTOCOLSTR");
        mShowHiddenEntities.add(xykstEntity);

        VisitShowHiddenEntity xyendTEntity = new VisitShowHiddenEntity();
        xyendTEntity.setDispFlag("1");
        xyendTEntity.setField("ZZPROTOCOLEND");
        mShowHiddenEntities.add(xyendTEntity);

        VisitShowHiddenEntity wzsxEntity = new VisitShowHiddenEntity();
        wzsxEntity.setDispFlag("1");
        wzsxEntity.setField("ZZWZSX");
        mShowHiddenEntities.add(wzsxEntity);

        VisitShowHiddenEntity wzmcEntity = new VisitShowHiddenEntity();
        wzmcEntity.setDispFlag("1");
        wzmcEntity.setField("ZZWZMC");
        mShowHiddenEntities.add(wzmcEntity);

        VisitShowHiddenEntity zyxfnldEntity = new VisitShowHiddenEntity();
        zyxfnldEntity.setDispFlag("1");
        zyxfnldEntity.setField("ZZZYXFNL");
        mShowHiddenEntities.add(zyxfnldEntity);

        VisitShowHiddenEntity zyxfcjEntity = new VisitShowHiddenEntity();
        zyxfcjEntity.setDispFlag("1");
        zyxfcjEntity.setField("ZZZYXFCJ");

        mShowHiddenEntities.add(zyxfcjEntity);


        VisitShowHiddenEntity zypjgmjcEntity = new VisitShowHiddenEntity();
        zypjgmjcEntity.setDispFlag("1");
        zypjgmjcEntity.setField("ZZZYPJGMJC");

        mShowHiddenEntities.add(zypjgmjcEntity);

        VisitShowHiddenEntity pjyycdEntity = new VisitShowHiddenEntity();
        pjyycdEntity.setDispFlag("1");
        pjyycdEntity.setField("ZZPJYYCD");

        mShowHiddenEntities.add(pjyycdEntity);


        VisitShowHiddenEntity bhjsxfspEntity = new VisitShowHiddenEntity();
        bhjsxfspEntity.setDispFlag("1");
        bhjsxfspEntity.setField("ZZBHJSXFSP");

        mShowHiddenEntities.add(bhjsxfspEntity);

        VisitShowHiddenEntity pjjydwEntity = new VisitShowHiddenEntity();
        pjjydwEntity.setDispFlag("1");
        pjjydwEntity.setField("ZZPJJYDW");

        mShowHiddenEntities.add(pjjydwEntity);

        VisitShowHiddenEntity zjpyxhdEntity = new VisitShowHiddenEntity();
        zjpyxhdEntity.setDispFlag("1");
        zjpyxhdEntity.setField("ZZZJPYXHD");

        mShowHiddenEntities.add(zjpyxhdEntity);

        VisitShowHiddenEntity gxhhzxqEntity = new VisitShowHiddenEntity();
        gxhhzxqEntity.setDispFlag("1");
        gxhhzxqEntity.setField("ZZGXHHZXQ");

        mShowHiddenEntities.add(gxhhzxqEntity);
    }

    /**
     * 添加必填控制的本地字段
     *
     * @param mShowHiddenEntities
     */
    public void addMustLocalControl(List<VisitShowHiddenEntity> mShowHiddenEntities, String terminalLine) {


        // These rows are added shown and required, before the copy below is taken, so the ZZZXQY
        // lookup also sees them.
        for (int i = 0; i < approval_visithidden.length; i++) {
            VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
            visitShowHiddenEntity.setField(approval_visithidden[i]);
            visitShowHiddenEntity.setDispFlag("1");
            visitShowHiddenEntity.setObliFlag("1");
            if (mShowHiddenEntities != null) {
                mShowHiddenEntities.add(visitShowHiddenEntity);
            }
        }

        // The ZZZXQY check searches this copy, taken before the loop, instead of the list being
        // appended to.
        List<VisitShowHiddenEntity> hiddenEntities = new ArrayList<>();
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            hiddenEntities.addAll(mShowHiddenEntities);
        }
        for (int i = 0; i < all_visithidden.length; i++) {
            VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
            visitShowHiddenEntity.setField(all_visithidden[i]);
            visitShowHiddenEntity.setDispFlag("1");
            visitShowHiddenEntity.setObliFlag("1");

            // ZZZXQY is the one code in this array that is shown but not required.
            if (TextUtils.equals(all_visithidden[i], "ZZZXQY")) {
                visitShowHiddenEntity.setObliFlag("0");
            }
            if (mShowHiddenEntities != null) {
                boolean idAdd = true;
                // If the configuration already has ZZZXQY, its own row and flags are kept and the
                // local one is dropped; for example, a config row with required flag "1" stays
                // required.
                if (TextUtils.equals(all_visithidden[i], "ZZZXQY")) {
                    for (VisitShowHiddenEntity entity : hiddenEntities) {
                        if (TextUtils.equals(entity.getField(), "ZZZXQY")) {
                            idAdd = false;
                            break;
                        }
                    }
                }
                if (idAdd) {
                    mShowHiddenEntities.add(visitShowHiddenEntity);
                }
            }
        }

        // KA rows are added only for the KA terminal line, after all the other local rows.
        if (TextUtils.equals(BaseConfig.KA_NUM, terminalLine)) {
            for (int i = 0; i < ka_visithidden.length; i++) {
                VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
                visitShowHiddenEntity.setField(ka_visithidden[i]);
                visitShowHiddenEntity.setDispFlag("1");
                visitShowHiddenEntity.setObliFlag("1");
                if (mShowHiddenEntities != null) {
                    mShowHiddenEntities.add(visitShowHiddenEntity);
                }
            }
        }
    }

    /**
     * Builds the change request from the terminal stored locally under the same partner, so fields
     * the form does not set keep their stored values. That stored terminal must exist, since its
     * setters are called without a null check. The form values read here are the ones
     * isEnableSubmit writes into the editing entity.
     */
    public void submit(TerminalEntity thisTerminalEntity,
                       TerminalEntity editingTerminalEntity,
                       String remark,
                       Set<String> editingPropertySet,
                       TerminalEntity reachedTerminalEntity) {
        //获取原终端数据,DB  避免丢失值
        TerminalEntity mTerminalEntity = TerminalHelper.getInstance().queryTerminal(thisTerminalEntity.getPartner());

        // These fields are always overwritten from the editing entity, whether or not the user
        // touched them; the brand, set only by its dropdown, keeps the stored one until picked.
        mTerminalEntity.setNameorg1(editingTerminalEntity.getNameorg1());                 //终端名称
        mTerminalEntity.setZzpositionname(editingTerminalEntity.getZzpositionname());     //位置名称
        mTerminalEntity.setZzpersonalneed(editingTerminalEntity.getZzpersonalneed());     //个性化合作需求
        mTerminalEntity.setZzprotocolstr(editingTerminalEntity.getZzprotocolstr());       //协议开始时间
        mTerminalEntity.setZzprotocolend(editingTerminalEntity.getZzprotocolend());       //协议结束时间
        mTerminalEntity.setZzbeerrank(editingTerminalEntity.getZzbeerrank());             //啤酒品项分级
        mTerminalEntity.setZzrl(editingTerminalEntity.getZzrl());                         //容量
        mTerminalEntity.setZzcorevolume(editingTerminalEntity.getZzcorevolume());         //基本目标
        mTerminalEntity.setZzcorevolume1(editingTerminalEntity.getZzcorevolume1());       //追加目标
        mTerminalEntity.setZzcorevolume2(editingTerminalEntity.getZzcorevolume2());       //战略目标
        mTerminalEntity.setZzcorevolumemi(editingTerminalEntity.getZzcorevolumemi());     //无忧目标
        mTerminalEntity.setZzchaintel(editingTerminalEntity.getZzchaintel());             //链首电话
        mTerminalEntity.setZzmaincompbrand(TextUtils.isEmpty(editingTerminalEntity.getZzmaincompbrand()) ? mTerminalEntity.getZzmaincompbrand() : editingTerminalEntity.getZzmaincompbrand());   //主竞品品牌
        mTerminalEntity.setZzmaincompstr(editingTerminalEntity.getZzmaincompstr());       //主竞品合作(开始时间)
        mTerminalEntity.setZzmaincompend(editingTerminalEntity.getZzmaincompend());       //主竞品合作(结束时间)
        //终端决策人1
        mTerminalEntity.setZzper1po(editingTerminalEntity.getZzper1po());                 //职务
        mTerminalEntity.setZzper1name(editingTerminalEntity.getZzper1name());             //姓名
        mTerminalEntity.setZzper1tel(editingTerminalEntity.getZzper1tel());               //电话
        mTerminalEntity.setZzper1hobby(editingTerminalEntity.getZzper1hobby());           //爱好
        //终端决策人2
        mTerminalEntity.setZzper2po(editingTerminalEntity.getZzper2po());                 //职务
        mTerminalEntity.setZzper2name(editingTerminalEntity.getZzper2name());             //姓名
        mTerminalEntity.setZzper2tel(editingTerminalEntity.getZzper2tel());               //电话
        mTerminalEntity.setZzper2hobby(editingTerminalEntity.getZzper2hobby());           //爱好
        //终端决策人3
        mTerminalEntity.setZzper3po(editingTerminalEntity.getZzper3po());                 //职务
        mTerminalEntity.setZzper3name(editingTerminalEntity.getZzper3name());             //姓名
        mTerminalEntity.setZzper3tel(editingTerminalEntity.getZzper3tel());               //电话
        mTerminalEntity.setZzper3hobby(editingTerminalEntity.getZzper3hobby());           //爱好


        // The fields below are copied only when their code is in editingPropertySet; codes with no
        // case here are ignored.
        for (String propertyName : editingPropertySet) {
            switch (propertyName) {
                case "ZZWZSX":
                    mTerminalEntity.setZzfld0000cg(editingTerminalEntity.getZzfld0000cg());
                    break;
                case "ZZZDYT":
                    mTerminalEntity.setZbn_type(editingTerminalEntity.getZbn_type());   //地域特征
                    break;
                // One code copies three store type levels together, so they change as a set.
                case "ZZSTORE_TYPE11_LOCAL":
                    mTerminalEntity.setZzstoretype2(editingTerminalEntity.getZzstoretype2());
                    mTerminalEntity.setZzstoretype3(editingTerminalEntity.getZzstoretype3());
                    mTerminalEntity.setZzstoretype4(editingTerminalEntity.getZzstoretype4());
                    break;
                case "ZZZYXFNL":    //主要消费人群年龄
                    mTerminalEntity.setZzmainconsage(editingTerminalEntity.getZzmainconsage());
                    break;
                case "ZZZYXFCJ":    //主要消费场景
                    mTerminalEntity.setZzmainconsscen(editingTerminalEntity.getZzmainconsscen());
                    break;
                case "ZZZYPJGMJC":  //主要品牌包含价格
                    mTerminalEntity.setZzmainbeerpurc(editingTerminalEntity.getZzmainbeerpurc());
                    break;
                case "ZZPJYYCD":    //啤酒饮用程度
                    mTerminalEntity.setZzbeerdrinkde(editingTerminalEntity.getZzbeerdrinkde());
                    break;
                case "ZZBHJSXFSP":  //消费水平
                    mTerminalEntity.setZzconslevel(editingTerminalEntity.getZzconslevel());
                    break;
                case "ZZPJJYDW":    //经营方向
                    mTerminalEntity.setZzbeerbusiorien(editingTerminalEntity.getZzbeerbusiorien());
                    break;
                case "ZZZJPYXHD":   //主要品项
                    mTerminalEntity.setZzmaincompmark(editingTerminalEntity.getZzmaincompmark());
                    break;
                case "ZZPROTOCOLSTR":   //协议开始
                    mTerminalEntity.setZzprotocolstr(editingTerminalEntity.getZzprotocolstr());
                    break;
                case "ZZPROTOCOLEND":   //协议结束
                    mTerminalEntity.setZzprotocolend(editingTerminalEntity.getZzprotocolend());
                    break;
                case "ZZLSDLX":         //KA连锁类型
                    mTerminalEntity.setZzchaintype(editingTerminalEntity.getZzchaintype());
                    break;
                case "ZZLSGSMC":        //连锁公司名称
                    mTerminalEntity.setZzchainname(editingTerminalEntity.getZzchainname());
                    break;
                case "ZZCHAIN_BRAND":        //连锁品牌低端
                    mTerminalEntity.setZzchain_brand(editingTerminalEntity.getZzchain_brand());
                    break;
                case "ZZPER1_ROLE":
                    mTerminalEntity.setZzper1role(editingTerminalEntity.getZzper1role());
                    break;
                case "ZZPER2_ROLE":
                    mTerminalEntity.setZzper2role(editingTerminalEntity.getZzper2role());
                    break;
                case "ZZPER3_ROLE":
                    mTerminalEntity.setZzper3role(editingTerminalEntity.getZzper3role());
                    break;
            }
        }
        // These four values come from reachedTerminalEntity whatever the set holds, and replace
        // the stored ones with whatever it returns.
        mTerminalEntity.setZzcommpointmag(reachedTerminalEntity.getZzcommpointmag());//重点网点管理等级
        mTerminalEntity.setZzcommpointlev(reachedTerminalEntity.getZzcommpointlev());//重点网点管理等级
        mTerminalEntity.setZztopcommpoint(reachedTerminalEntity.getZztopcommpoint());//十佳重点网点
        mTerminalEntity.setZzfld00005v(reachedTerminalEntity.getZzfld00005v());//使用客户账户

        //对象转换
        NewTerminalEntity newTerminalEntity = TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, null);

        // The remark and app user are set on the converted object. The distributor list is copied
        // from the stored terminal's et list into the it list before changeTerminal2 sends the
        // object, with null and false as its other arguments.
        newTerminalEntity.setRemark(remark);//变更描述
        newTerminalEntity.setAppuser(Global.getAppuser());
        newTerminalEntity.setItDistributorList(mTerminalEntity.getEtDistributorList());
        //终端变更接口
        changeTerminal2(newTerminalEntity, null, false);

    }

    /**
     * Overrides the TerminalModel hook and shows the int it receives through SnowToast.showShort
     * with the flag true.
     */
    @Override
    protected void updateApply(int back) {
        SnowToast.showShort(back, true);
    }


    /*校验提交终端*/
    public boolean isEnableSubmit(TerminalEntity editingTerminalEntity,
                                  InputEditViewHolder terminalNameHolder,
                                  InputEditViewHolder terminalFormatsHolder,
                                  InputEditViewHolder terminalLevelTypeHolder,

                                  InputEditViewHolder wzmcHolder,
                                  InputEditViewHolder gxhhzxqHolder,
                                  InputEditViewHolder xyksTHolder,
                                  InputEditViewHolder xyendTHolder,

                                  DropdownViewHolder yearCapacityMainLevelHolder,
                                  String zzbeerrankSourceValue,
                                  InputEditViewHolder yearCapacityTerminalHolder,
                                  InputEditViewHolder yearCapacityCoreHolder,
                                  InputEditViewHolder yearCapacityCoreAddHolder,
                                  InputEditViewHolder yearCapacityCoreSecondHolder,
                                  InputEditViewHolder yearCapacityCoreSubHolder,
                                  InputEditViewHolder mLsgsdhHolder,
                                  InputEditViewHolder completeProdStartDateHolder,
                                  InputEditViewHolder completeProdEndDateHolder,
                                  InputEditViewHolder ztjcrzwHolder,
                                  InputEditViewHolder ztjcrxmHolder,
                                  InputEditViewHolder ztjcrdhHolder,
                                  InputEditViewHolder ztjcrahHolder,
                                  InputEditViewHolder cgglrzwHolder,
                                  InputEditViewHolder cgglrxmHolder,
                                  InputEditViewHolder cgglrdhHolder,
                                  InputEditViewHolder cgglrahHolder,
                                  InputEditViewHolder pptgzxrzwHolder,
                                  InputEditViewHolder pptgzxrxmHolder,
                                  InputEditViewHolder pptgzxrdhHolder,
                                  InputEditViewHolder pptgzxrahHolder) {

        // Validates in a fixed order and stops at the first failure with a toast, returning false
        // before anything is written, so editingTerminalEntity changes only when every check
        // passes. Name, formats and level type are required; each date pair may be empty but not
        // half filled.
        if (TextUtils.isEmpty(terminalNameHolder.getInputText())) {
            SnowToast.showShort(UIUtils.getString(R.string.text_please_input) + terminalNameHolder.getTitleText(), false);
            return false;
        }
        if (TextUtils.isEmpty(terminalFormatsHolder.getInputText())) {
            SnowToast.showShort(UIUtils.getString(R.string.text_please_input) + terminalFormatsHolder.getTitleText(), false);
            return false;
        }
        if (TextUtils.isEmpty(terminalLevelTypeHolder.getInputText())) {
            SnowToast.showShort(UIUtils.getString(R.string.text_please_input) + terminalLevelTypeHolder.getTitleText(), false);
            return false;
        }

        // Protocol dates must come as a pair: a start without an end asks for the end, and an end
        // without a start asks for the start.
        if (!TextUtils.isEmpty(xyksTHolder.getInputText()) && TextUtils.isEmpty(xyendTHolder.getInputText())) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.text_please_select), UIUtils.getString(R.string.xyendT)));
            return false;
        }
        if (TextUtils.isEmpty(xyksTHolder.getInputText()) && !TextUtils.isEmpty(xyendTHolder.getInputText())) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.text_please_select), UIUtils.getString(R.string.xyksT)));
            return false;
        }

        // Dates are compared by deleting the dashes and parsing the rest as an Integer. A
        // yyyy-MM-dd text becomes an eight-digit yyyyMMdd number whose numeric order matches date
        // order, and equal start and end pass. Text with any other non-digit character makes
        // Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(xyksTHolder.getInputText()) && !TextUtils.isEmpty(xyendTHolder.getInputText())) {
            String kssj = xyksTHolder.getInputText().replace("-", "");
            String jssj = xyendTHolder.getInputText().replace("-", "");
            if (Integer.valueOf(kssj) > Integer.valueOf(jssj)) {
                SnowToast.showError("协议到期时间不能小于开始时间");
                return false;
            }
        }


        // The same pairing and order checks apply to the dates later stored in Zzmaincompstr and
        // Zzmaincompend.
        if (!TextUtils.isEmpty(completeProdStartDateHolder.getInputText()) && TextUtils.isEmpty(completeProdEndDateHolder.getInputText())) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.text_please_select), UIUtils.getString(R.string.zjphzendTime)));
            return false;
        }
        if (TextUtils.isEmpty(completeProdStartDateHolder.getInputText()) && !TextUtils.isEmpty(completeProdEndDateHolder.getInputText())) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.text_please_select), UIUtils.getString(R.string.zjphzstartTime)));
            return false;
        }

        if (!TextUtils.isEmpty(completeProdStartDateHolder.getInputText()) && !TextUtils.isEmpty(completeProdEndDateHolder.getInputText())) {
            String kssj = completeProdStartDateHolder.getInputText().replace("-", "");
            String jssj = completeProdEndDateHolder.getInputText().replace("-", "");
            if (Integer.valueOf(kssj) > Integer.valueOf(jssj)) {
                SnowToast.showError("主竞品合作结束时间不能小于开始时间");
                return false;
            }
        }

        // After validation, each text field is copied as is, empty strings included; submit later
        // copies these same fields onto the stored terminal.
        editingTerminalEntity.setNameorg1(terminalNameHolder.getInputText());       //1.终端名称
        editingTerminalEntity.setZzpositionname(wzmcHolder.getInputText());     //14.位置名称
        editingTerminalEntity.setZzpersonalneed(gxhhzxqHolder.getInputText());  //15.个性化合作需求
        editingTerminalEntity.setZzprotocolstr(xyksTHolder.getInputText());     //21.协议开始时间
        editingTerminalEntity.setZzprotocolend(xyendTHolder.getInputText());    //22.协议结束时间
        // The beer rank takes the dropdown's selected id through getHolderText, falling back to
        // zzbeerrankSourceValue only when that holder is null.
        editingTerminalEntity.setZzbeerrank(getHolderText(yearCapacityMainLevelHolder, zzbeerrankSourceValue));
        editingTerminalEntity.setZzrl(yearCapacityTerminalHolder.getInputText());
        editingTerminalEntity.setZzcorevolume(yearCapacityCoreHolder.getInputText());
        editingTerminalEntity.setZzcorevolume1(yearCapacityCoreAddHolder.getInputText());
        editingTerminalEntity.setZzcorevolume2(yearCapacityCoreSecondHolder.getInputText());
        editingTerminalEntity.setZzcorevolumemi(yearCapacityCoreSubHolder.getInputText());
        editingTerminalEntity.setZzchaintel(mLsgsdhHolder.getInputText());
        editingTerminalEntity.setZzmaincompstr(completeProdStartDateHolder.getInputText());
        editingTerminalEntity.setZzmaincompend(completeProdEndDateHolder.getInputText());
        editingTerminalEntity.setZzper1po(ztjcrzwHolder.getInputText());
        editingTerminalEntity.setZzper1name(ztjcrxmHolder.getInputText());
        editingTerminalEntity.setZzper1tel(ztjcrdhHolder.getInputText());
        editingTerminalEntity.setZzper1hobby(ztjcrahHolder.getInputText());
        editingTerminalEntity.setZzper2po(cgglrzwHolder.getInputText());
        editingTerminalEntity.setZzper2name(cgglrxmHolder.getInputText());
        editingTerminalEntity.setZzper2tel(cgglrdhHolder.getInputText());
        editingTerminalEntity.setZzper2hobby(cgglrahHolder.getInputText());
        editingTerminalEntity.setZzper3po(pptgzxrzwHolder.getInputText());
        editingTerminalEntity.setZzper3name(pptgzxrxmHolder.getInputText());
        editingTerminalEntity.setZzper3tel(pptgzxrdhHolder.getInputText());
        editingTerminalEntity.setZzper3hobby(pptgzxrahHolder.getInputText());

        return true;
    }






    /**
     * 获取holder中内容
     *
     * @param holder
     * @return
     */
    public String getHolderText(BaseHolder holder, String data) {

        // Reads a holder by its type: input and vertical holders give their text, and a dropdown
        // gives its selected id. Any other non-null holder is cast to RgViewHolder, so another
        // subtype would throw ClassCastException. data is returned for a null holder and for a
        // radio group with neither button checked.
        if (holder != null) {

            if (holder instanceof InputEditViewHolder) {
                InputEditViewHolder inputViewHolder = (InputEditViewHolder) holder;
                return inputViewHolder.getInputText();
            } else if (holder instanceof DropdownViewHolder) {
                DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;
                return dropdownViewHolder.getSelectId();
            } else if (holder instanceof VerticalViewHolder) {
                VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
                return verticalViewHolder.getInputText();
            } else {
                RgViewHolder rgViewHolder = (RgViewHolder) holder;
                // The first radio button maps to the yes_01 string and the second to no_02.
                if (rgViewHolder.getmRb1().isChecked()) {
                    return UIUtils.getString(R.string.yes_01);
                } else if (rgViewHolder.getmRb2().isChecked()) {
                    return UIUtils.getString(R.string.no_02);
                }
            }
        }

        return data;
    }

    /**
     * Receives the level one, two and three codes, each null when that level was not matched, and
     * the joined display text.
     */
    public interface OnTerminalLevelListener {
        void onCallBackLevelValue(String type1, String type2, String type3, String text);
    }

    /**
     * Created lazily with the same activity; later calls return that same instance.
     */
    public TerminalDetailsMainInformationModel getMainInfoModel() {
        if (mainInfoModel == null)
            mainInfoModel = new TerminalDetailsMainInformationModel(activity);
        return mainInfoModel;
    }
}
