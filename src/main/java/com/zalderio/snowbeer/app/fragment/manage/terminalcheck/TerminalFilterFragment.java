/*
 * Lets the user build a terminal search filter and passes it on over EventBus; the fragment does
 * not run the search itself. Once the view exists, one network call loads organisation rows and
 * salesman position rows. The organisation rows feed a chain of pickers: area, department, the
 * next organisation level and salesman, each filtered by the codes chosen above it, and clearing a
 * level resets the levels below it. Terminal type is a second chain of three levels read from a
 * local table and keyed by the chosen business line, while dealer and route values are filled by
 * event handlers. submit copies every chosen code into one upload entity, posts it and closes the
 * fragment.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.OneButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.SearchViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.ManageTerminalUploadEntity;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.event.ManageTerminalSearchEvent;
import com.zalderio.snowbeer.app.event.TerminalRouteEvent;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.fragment.common.RouteSelectListFragment;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 终端筛选
 */
public class TerminalFilterFragment extends BaseConfigFragment{

    //初始化输入控件
    private TextViewHolder mDealerHolder; //经销商
    private TextViewHolder mRouteHolder;  //路线
    private RgViewHolder mProtocolTerminal; //是否协议终端
    private SpinnerViewHolder mZdywxHolder; //终端业务类型
    private SpinnerViewHolder mHzztHolder; //合作状态
    private SpinnerViewHolder mDlwzHolder; //地理位置
    private SpinnerViewHolder mZdfwHolder; //终端范围

    //输入控件的3级联动
    private TextViewHolder mYjlx,mEjlx,mSjlx;
    //选中的类型编码
    private String type1,   type2,  type3;
    //存放list容器
    List<TerminalTypeEntity> terminalTypeOneEntities = new ArrayList<>();

    /**
     * Label holders for the area, department, next organisation level and salesman pickers; each
     * is paired with one of the code fields below.
     */
    private TextViewHolder mDqHolder,mYwbHolder,mLLzHolder,mYdHolder;
    /**
     * Free-text search box; its input is sent as lv_desc by submit.
     */
    private SearchViewHolder mSearchViewHolder;
    //编码
    private String mAreacode,mYwbCode,mLlzsCode,mDealerCode,mRouteCode,mYwyCode;

    /**
     * Organisation rows from getData, each with an area (zorg5), a department (zorg6) and a next
     * level (zorg7) plus their texts; the area, department and next-level pickers all filter this
     * one list.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    /**
     * Salesman position rows; the salesman picker matches them by org or by ywb.
     */
    private List<TaskPerPosEntity> mYwyEntities = Lists.newArrayList();
    /**
     * Parallel to mAreaDisplayList: index i in one names the area whose code is at index i in the
     * other, so both must always grow together.
     */
    private List<String> mAreaCodeList = Lists.newArrayList();
    private List<String> mAreaDisplayList = Lists.newArrayList();


    /**
     * initView must run before getData, because the request's success callback writes preset
     * values into picker holders that exist only after initView has built them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalFilterFragment_t_text);
        initView();
        getData();
    }



    /**
     * Preselects area, department and next-level code from the Global defaults once the lists are
     * loaded. Each stage compares against the code the previous stage chose, so the order of the
     * three blocks matters. For the area, the last matching index wins, and its label and code
     * come from the same index of the two parallel lists.
     */
    private void initAreaYwbLlz() {
        if (Lists.isNotEmpty(mAreaDisplayList)) {
            for (int i = 0; i < mAreaDisplayList.size(); i++) {
                String officeCode = Global.getOffice();
                if (TextUtils.equals(officeCode, mAreaCodeList.get(i))) {
                    mDqHolder.setText2(mAreaDisplayList.get(i));//首先检测是否有同样的大区
                    mAreacode = mAreaCodeList.get(i);
                }
            }
        }

        if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
            for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                // Only rows under the preset area are eligible, and a row is taken when its
                // department equals the default sales group; repeated matching rows just rewrite
                // the same code and label.
                if (TextUtils.equals(mAreacode, entity.getZorg5())) {
                    //有和后台同样的大区,检测是否有同样的业务部
                    if (TextUtils.equals(entity.getZorg6(), Global.getSalesGroup())) {
                        mYwbCode = entity.getZorg6();
                        mYwbHolder.setText2(entity.getZorg6Txt());
                    }
                }
            }
        }

        // Same idea one level down: a row under the chosen department whose zorg7 equals
        // Global.getLlz() sets mLlzsCode and its label.
        if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
            for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                //业务部的编号相同
                if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                    //线路的编号相同
                    if (TextUtils.equals(Global.getLlz(), entity.getZorg7())) {
                        mLlzsCode = entity.getZorg7();
                        mLLzHolder.setText2(entity.getZorg7Txt());
                    }
                }
            }
        }
    }

    private void initView() {
        mSearchViewHolder = SearchViewHolder.createView(mLinearLayout,R.string.text_myterminal_select_hint);

        //大区
        SpannableStringBuilder style = new SpanUtils()
                .append(getString(R.string.tv_large_area))
                .append("*")
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // SpanUtils applies setForegroundColor to the text appended just before it, so only the
        // asterisk turns red. The picker opens only after getData has filled the area lists;
        // before that, a tap does nothing.
        mDqHolder = TextViewHolder.createView(mLinearLayout, style, 0, view -> {
            //选择大区的时候,只需要弹出大区的名字就可以了,code是不用展示的
            if (Lists.isNotEmpty(mAreaDisplayList)) {
                BottomSheetDialogHolder.createDialog(getContext(),
                        mAreaDisplayList,
                        (adapter, view1, position) -> {
                            // position indexes both lists because getData appends a code and its
                            // display name together.
                            mDqHolder.setText2(mAreaDisplayList.get(position));
                            mAreacode = mAreaCodeList.get(position);
                            // A new area invalidates everything below it, so department, next
                            // level and salesman are reset in both label and code.
                            mYwbHolder.setText2("");
                            mYwbCode = "";
                            mLLzHolder.setText2("");
                            mLlzsCode = "";
                            mYdHolder.setText2("");
                            mYwyCode = "";
                        }, view1 -> {
                            // Clearing resets the area itself along with the same three dependent
                            // levels.
                            mDqHolder.setText2("");
                            mAreacode = "";
                            mYwbHolder.setText2("");
                            mYwbCode = "";
                            mLLzHolder.setText2("");
                            mLlzsCode = "";
                            mYdHolder.setText2("");
                            mYwyCode = "";
                        });
            }
        });

        //营业部
        SpannableStringBuilder styleYyb = new SpanUtils()
                .append(getString(R.string.tv_sales_department))
                .append("*")
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // Lists each department of the chosen area once: ebelns acts as a seen-set on zorg6, and
        // names grows in step, so a tapped position maps to the matching code. Only rows whose
        // zorg5 equals mAreacode are considered.
        mYwbHolder = TextViewHolder.createView(mLinearLayout, styleYyb, 0, view -> {
            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                List<String> names = Lists.newArrayList();//营业部的显示名字
                List<String> ebelns = Lists.newArrayList();//营业部的显示id
                for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                    if (TextUtils.equals(mAreacode, entity.getZorg5())) {
                        if(!ebelns.contains(entity.getZorg6())) {
                            ebelns.add(entity.getZorg6());
                            names.add(entity.getZorg6Txt());
                        }
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view1, position) -> {
                    mYwbHolder.setText2(names.get(position));
                    // Picking only sets the department; the clear callback is the one that also
                    // resets the next level and the salesman.
                    mYwbCode = ebelns.get(position);
                }, view1 -> {
                    mYwbHolder.setText2("");
                    mYwbCode = "";

                    mLLzHolder.setText2("");
                    mLlzsCode = "";

                    mYdHolder.setText2("");
                    mYwyCode = "";
                });
            }
        });

        //老板
        mLLzHolder = TextViewHolder.createView(mLinearLayout, R.string.work_address, 0, view -> {
            // Area and department must both be chosen first; otherwise a toast names the missing
            // one and no dialog opens.
            if (TextUtils.isEmpty(mAreacode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(mYwbCode)) {
                ToastUtils.showShort(R.string.please_select_department);
                return;
            }
            if (Lists.isNotEmpty(mEtorgLeavelEntities)) {

                List<String> names = Lists.newArrayList();//老板的显示名字
                List<String> ebelns = Lists.newArrayList();//老板的显示id

                // These entries are not deduplicated as the department list is: every row under
                // the department adds its zorg7 code and text, and the area is not compared here.
                for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                    if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                        ebelns.add(entity.getZorg7());
                        names.add(entity.getZorg7Txt());
                    }
                }

                BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view1, position) -> {
                    mLLzHolder.setText2(names.get(position));
                    mLlzsCode = ebelns.get(position);

                    // A new next-level choice changes which salesmen apply, so the salesman is
                    // reset.
                    mYdHolder.setText2("");
                    mYwyCode = "";

                }, view1 -> {
                    mLLzHolder.setText2("");
                    mLlzsCode = "";

                    mYdHolder.setText2("");
                    mYwyCode = "";
                });
            }
        });

        //业代
        mYdHolder = TextViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_business, 0, view -> {
            if (TextUtils.isEmpty(mAreacode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(mYwbCode)) {
                ToastUtils.showShort(R.string.please_select_department);
                return;
            }
            List<String> names = Lists.newArrayList();
            List<String> ebelns = Lists.newArrayList();

            // When a next-level code is chosen, salesmen are matched by their org field against
            // it; otherwise the wider department match on ywb is used. Example: with mLlzsCode
            // empty and mYwbCode set, every position whose ywb equals mYwbCode is listed.
            if (Lists.isNotEmpty(mYwyEntities)) {
                for (TaskPerPosEntity entity : mYwyEntities) {
                    if (!TextUtils.isEmpty(mLlzsCode)) {
                        if (TextUtils.equals(mLlzsCode, entity.getOrg())) {
                            ebelns.add(entity.getEmployee());
                            names.add(entity.getEmployeename());
                        }
                    }else {
                        if (TextUtils.equals(mYwbCode, entity.getYwb())) {
                            ebelns.add(entity.getEmployee());
                            names.add(entity.getEmployeename());
                        }
                    }
                }
            }

            // This dialog opens even when nothing matched, showing an empty list, whereas the
            // pickers above skip the dialog when their source list is empty.
            BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view1, position) -> {
                mYdHolder.setText2(names.get(position));
                mYwyCode = ebelns.get(position);
            }, view1 -> {
                mYdHolder.setText2("");
                mYwyCode = "";
            });
        });

        //经销商
        mDealerHolder = TextViewHolder.createView(mLinearLayout, R.string.text_dealer, 0, view -> {
            // Dealer search needs area and department; the next-level code goes along as KEY_KEY3
            // even when it is still empty or null.
            if (TextUtils.isEmpty(mAreacode)) {
                ToastUtils.showShort(R.string.please_select_area);
                return;
            }
            if (TextUtils.isEmpty(mYwbCode)) {
                ToastUtils.showShort(R.string.please_select_department);
                return;
            }
            // Nothing is read back here; mDealerCode is set only by the DealerSearchEvent handler.
            IntentBuilder.Builder()
                    .putExtra("KEY_KEY1", mAreacode)
                    .putExtra("KEY_KEY2", mYwbCode)
                    .putExtra("KEY_KEY3", mLlzsCode)
                    .startParentActivity(getBaseActivity(), DealerListFragment.class);

        });

        //路线
        mRouteHolder = TextViewHolder.createView(mLinearLayout, R.string.tv_route, 0, view -> {
            // Routes are looked up per salesman, so a salesman must be picked first. The salesman
            // code is passed as KEY_ID, and mRouteCode is set only by the TerminalRouteEvent
            // handler.
            if (TextUtils.isEmpty(mYwyCode)) {
                ToastUtils.showShort(R.string.please_select_ywy);
                return;
            }
            //存放业务员的code
            IntentBuilder.Builder().putExtra("KEY_ID", mYwyCode)
                .startParentActivity(getBaseActivity(), RouteSelectListFragment.class);

        });

        //是否协议终端
        mProtocolTerminal = RgViewHolder.createView(mLinearLayout, R.string.TerminalFilterFragment_tv_protocol_terminal);

        //终端业务类型
        mZdywxHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.business_line, getDropDownList("ZZSTORE_TYPE1"), true,(view)->{
            //重新选定终端业务类型之后清空三级联动的数据
            type1 = "";
            type2 = "";
            type3 = "";
            // The labels are cleared along with the codes, so what is shown matches what submit
            // will send.
            mYjlx.setText(R.id.text2,"");
            mEjlx.setText(R.id.text2,"");
            mSjlx.setText(R.id.text2,"");
        });

        //终端一级类型
        mYjlx = TextViewHolder.createView(mLinearLayout, R.string.zdyjlx, 0, (View v) -> {
            // The first level depends on the business line; with none selected, the tap is
            // ignored.
            String mZdywx= mZdywxHolder.getSelectId();
            //重新选择终端类型之前先判断一下是否选择过terminalspinner
            if (TextUtils.isEmpty(mZdywx)) {
                return;
            }
            //查询一级类型
            terminalTypeOneEntities=TerminalTypeHelper.getInstance().query_one(mZdywx);
            //如果存在就弹出一个BottomSheetDialogHolder
            if (Lists.isNotEmpty(terminalTypeOneEntities)) {
                // names and nums are parallel, so a tapped position gives both the label and the
                // type code.
                List<String> names=Lists.newArrayList();
                List<String> nums=Lists.newArrayList();
                for (int x=0;x<terminalTypeOneEntities.size();x++){
                    names.add(terminalTypeOneEntities.get(x).getZtype1name());
                    nums.add(terminalTypeOneEntities.get(x).getZtype1num());
                }
                BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view, position) -> {
                    type1=nums.get(position);
                    mYjlx.setText(R.id.text2,names.get(position));
                    // A new first level makes any chosen second and third level stale, so both are
                    // reset.
                    type2="";
                    mEjlx.setText(R.id.text2,"");
                    type3="";
                    mSjlx.setText(R.id.text2,"");
                }, view -> {
                    //清空一级类型时二级、三级类型都要清空
                    type1="";
                    mYjlx.setText(R.id.text2,"");
                    type2="";
                    mEjlx.setText(R.id.text2,"");
                    type3="";
                    mSjlx.setText(R.id.text2,"");
                });
            }
        });

        //终端二级类型
        mEjlx = TextViewHolder.createView(mLinearLayout, R.string.zdejlx, 0, (View v) -> {
            //重新选择二级类型之前先判断一下是否选择过一级类型
            if (TextUtils.isEmpty(type1)) {
                return;
            }
            //查询二级类型
            List<TerminalType_one> terminalType_ones= TerminalTypeHelper.getInstance().query_two(type1);
            // Second-level entries are looked up by the first-level code alone; nothing opens if
            // none exist.
            if (Lists.isNotEmpty(terminalType_ones)) {
                List<String> names=Lists.newArrayList();
                List<String> nums=Lists.newArrayList();
                for (int x=0;x<terminalType_ones.size();x++){
                    names.add(terminalType_ones.get(x).getZtype2name());
                    nums.add(terminalType_ones.get(x).getZtype2num());
                }
                BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view, position) -> {
                    type2=nums.get(position);
                    mEjlx.setText(R.id.text2,names.get(position));
                }, view -> {
                    type2="";
                    mEjlx.setText(R.id.text2,"");
                });
            }
        });

        //终端三级类型
        mSjlx = TextViewHolder.createView(mLinearLayout, R.string.zdsjlx, 0, (View v) -> {
            //重新选择三级类型之前先判断一下是否选择过二级类型
            if (TextUtils.isEmpty(type2)) {
                return;
            }
            // Third-level entries are found by prefix: every entry of the business line whose
            // ztype3num starts with the second-level code is listed. Example: with type2 "12", an
            // entry "1203" is kept and "1302" is not.
            String mZdywx= mZdywxHolder.getSelectId();
            List<String> names=Lists.newArrayList();
            List<String> nums=Lists.newArrayList();
            // With no business line selected, both lists stay empty and the dialog below still
            // opens with nothing to pick.
            if (!TextUtils.isEmpty(mZdywx)) {
                List<TerminalTypeEntity> entities=TerminalTypeHelper.getInstance().queryall( mZdywx);
                for (int x=0;x<entities.size();x++){
                    //根据所有的list集合,判断哪些父bean里面包含当前选中的二级类型
                    if (entities.get(x).getZtype3num().startsWith(type2)) {
                        names.add(entities.get(x).getZtype3name());
                        nums.add(entities.get(x).getZtype3num());
                    }
                }
            }
            BottomSheetDialogHolder.createDialog(getContext(), names, (adapter, view, position) -> {
                type3=nums.get(position);
                mSjlx.setText(R.id.text2,names.get(position));
            }, view -> {
                type3="";
                mSjlx.setText(R.id.text2,"");
            });
        });


        //合作状态
        mHzztHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.text_cooperation_mode, getCoopList(mZdywxHolder.getSelectId()), true);


        //地理位置
        mDlwzHolder = SpinnerViewHolder.createViewByList(mLinearLayout, R.string.TerminalFilterFragment_tv_geographical_position, getDropDownList("ZDTEL000105"), true);


        //终端范围
        List<String> rangeList = new ArrayList<>();
        // The labels carry a "KM" suffix that submit strips before sending, so "2KM" goes out as
        // "2".
        rangeList.add("1KM");
        rangeList.add("2KM");
        rangeList.add("3KM");
        mZdfwHolder = SpinnerViewHolder.createView(mLinearLayout, R.string.zdfw, "", rangeList, true);


        // The query button is added to mLlContent rather than to the form list, and its only
        // action is submit.
        OneButtonViewHolder.createView(mLlContent,R.string.text_task_sending_btn_enquiry,v->{
            submit();
        }).setBackgroundColor(R.color.main_color);


    }



    @Override
    protected void submit() {
        // No field is checked before sending: unset codes go into the entity as they are, whether
        // empty or null.
        ManageTerminalUploadEntity uploadEntity = new ManageTerminalUploadEntity();
        uploadEntity.appuser = Global.getAppuser();
        uploadEntity.office = mAreacode;
        uploadEntity.ywb = mYwbCode;
        uploadEntity.zxglqy = mLlzsCode;
        uploadEntity.yd = mYwyCode;
        uploadEntity.zdywx = mZdywxHolder.getSelectId();//终端业务线
        uploadEntity.lx = mRouteCode;//路线
        uploadEntity.jxs = mDealerCode;//经销商
        // The first radio option maps to "01" and the second to "02"; with any other index, xyzd
        // is left unset on the new entity.
        if (mProtocolTerminal.getSelectedIndex() == 0) {
            uploadEntity.xyzd = "01";//是否协议终端
        } else if (mProtocolTerminal.getSelectedIndex() == 1) {
            uploadEntity.xyzd = "02";//是否协议终端
        }
        uploadEntity.zdyjlx = type1;//终端一级类型
        uploadEntity.zdejlx = type2;//终端二级类型
        uploadEntity.zdsjlx = type3;//终端三级类型
        // Cooperation state, location and business line send the spinner's selected id, while the
        // range sends its visible text.
        uploadEntity.hzzt = mHzztHolder.getSelectId();//合作状态
        uploadEntity.dlws  = mDlwzHolder.getSelectId();//地理位置
        uploadEntity.zdfw = mZdfwHolder.getSelectText();//终端范围

        // The guard skips the replace when no range is selected.
        if (!TextUtils.isEmpty(uploadEntity.zdfw)) {
            uploadEntity.zdfw = uploadEntity.zdfw.replace("KM","");
        }

        uploadEntity.lv_desc = mSearchViewHolder.getInput();//搜索内容
        // The filled entity is posted for whichever subscriber handles ManageTerminalSearchEvent,
        // and the fragment then closes.
        EventBus.getDefault().post(new ManageTerminalSearchEvent(uploadEntity));
        finish();
    }

    /**
     * Fetches organisation rows and salesman positions once. When flowReach2G() returns true, no
     * request is sent and the pickers stay empty. The area lists are only appended to, each code
     * once and empty codes skipped, and they must stay the same length for the area picker's index
     * lookup.
     */
    private void getData() {
        if(flowReach2G())
            return;
        checkTokenExpired();
        new TaskModel(getBaseActivity()).getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is shown only while an activity is still attached.
                if (getBaseActivity() != null)
                    getBaseActivity().showLoadingDialog(getBaseActivity(), false);
            }

            @Override
            public void onSuccess (Response <ResponseJson<TaskPersonalEntity>> response){
                // A null response, body or data, or an unsuccessful response, leaves every list as
                // it was and presets nothing.
                if(response != null && response.body() != null && response.body().data != null && response.isSuccessful())
                {
                    TaskPersonalEntity entity = response.body().data;
                    mEtorgLeavelEntities = entity.getEtorglevel();
                    if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                        for (EtorgLoginEntity entity1 : mEtorgLeavelEntities) {
                            if (!mAreaCodeList.contains(entity1.getZorg5()) && !TextUtils.isEmpty(entity1.getZorg5())) {
                                mAreaCodeList.add(entity1.getZorg5());
                                mAreaDisplayList.add(entity1.getZorg5Txt());
                            }
                        }
                    }
                    mYwyEntities = entity.getEtpositionbp();
                    // Presetting runs only after both lists are replaced, because it reads the
                    // area lists and the organisation rows filled just above.
                    initAreaYwbLlz();
                }
            }
        });
    }


    /**
     * Fills the dealer picker from a DealerSearchEvent. A null event, or one without a
     * distributor, is ignored, and the stored partner id is what submit sends as jxs.
     */
    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event != null) {
            if (event.mDistributorsEntity != null) {
                DistributorsEntity entity = event.mDistributorsEntity;
                // An empty partner id clears the shown name and the stored dealer code.
                if (TextUtils.isEmpty(entity.getPartnerguid())) {
                    mDealerHolder.setText2("");
                    mDealerCode = "";
                } else {
                    mDealerCode = entity.getPartnerguid();
                    mDealerHolder.setText2(entity.getNameorg1());
                }
            }
        }
    }

    /**
     * Stores the route id that submit sends as lx and shows the route description; events without
     * a route entity are ignored.
     */
    @Subscribe
    public void onMessageEvent(TerminalRouteEvent event) {
        if (event != null && event.mVisitRouteEntity != null) {
            VisitRouteEntity entity = event.mVisitRouteEntity;
            mRouteCode = entity.getId();
            mRouteHolder.setText2(entity.getDescription());
        }
    }



}
