/*
 * Runs the hub screen of a promoter supervision visit at one terminal, using the terminal and
 * schedule extras from the hosting activity's intent. If no unfinished check is stored locally, it
 * opens the into-store screen and finishes. Otherwise it shows a three-column grid of visit items
 * and ticks each one whose matching field in the stored check is non-empty; each tap opens that
 * item's screen with the same two extras. Submitting rebuilds the check from the stored JSON, adds
 * a departure record with the current time and location, and hands it to TerminalCheckModel for
 * offline submission. Cancel and back both go through one confirm dialog that can delete the
 * stored check and restart the visit at the into-store screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.entity.TerminalCheckEntity;
import com.zalderio.snowbeer.app.entity.TerminalDepartureEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageIntoEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.model.TerminalCheckModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

public class PromoterTerminalSupervisionFragment extends BaseListFragment implements FragmentBackHelper
{
    /**
     * Unfinished check loaded once in onViewCreated; initData reads its fields to decide which
     * items are complete.
     */
    private CompletedTerminalCheckEntity mCheckEntity;

    private SupervisionTerminalEntity mTerminalEntity;
    private PromoterWorkListBean.EtScheduleBean etScheduleBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Both extras come from the hosting activity's intent, so every item screen started below
        // receives exactly these two objects again.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        etScheduleBean = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL_PROMOTER");
        // Without a terminal, the toolbar, the grid and location are never set up.
        if (mTerminalEntity == null)
        {
            return;
        }

        // 不存在未完成的终端检查时，从到店开始填写
        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        if (mCheckEntity == null)
        {
            startActivityForResult(SupervisionIntoStoreFragment2.class, mTerminalEntity, etScheduleBean);
            finish();
        }

        setTitle(R.string.navigation_supervision);
        mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // submit only runs when TimeUtil.isFastClick() returns true; the listener returns true
            // either way, so the click is always consumed.
            if (TimeUtil.isFastClick())
            {
                submit();
            }
            return true;
        });

        initView();
        // Starts location here so that submit can read mLocationHelper for the header and
        // departure coordinates.
        startLocation(); // 获取当前位置
    }

    private void initView()
    {
        // The navigation icon is hidden and replaced by a text "取消" item on the left that opens
        // the same dialog as the back key.
        setToolbarNavigationIconHidden();

        TextView tvNameL = (TextView) LayoutInflater.from(getBaseActivity())
                .inflate(R.layout.text_layout, null);
        tvNameL.setText("取消");
        addLeftMenu(tvNameL);
        tvNameL.setOnClickListener(v -> checkExistWithoutTerminalCheckCompleted());

        // Three items per row; padding and a white background are set directly on the list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 10));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // Each cell shows the item name and icon, and its check mark is visible only when the item
        // was marked complete in initData.
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            helper.setVisible(R.id.iv_icon, item.isComplete());
        });

        View head = LayoutInflater.from(getContext()).inflate(R.layout.visit_header, mLinearLayout, false);
        head.findViewById(R.id.ll_visit_header_2).setOnClickListener(v -> {
            if (TimeUtil.isFastClick())
            {
                submit();
            }
        });

        View view_head_new = LayoutInflater.from(getContext()).inflate(R.layout.visit_header_new, mLinearLayout, false);
        TextView tv_name=view_head_new.findViewById(R.id.tv_name);
        TextView tv_num=view_head_new.findViewById(R.id.tv_num);
        // The terminal header is added only when a terminal is present.
        if(mTerminalEntity!=null){
            String typy1="";
            // Looks up the store-type description under "ZZSTORE_TYPE1" keyed by getYwx(); if
            // nothing is found the prefix stays empty, so the title starts with "-".
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminalEntity.getYwx());
            if (baseDataContentEntity != null)
            {
                typy1 = baseDataContentEntity.getDescription();
            }

            tv_num.setVisibility(View.VISIBLE);
            // When the terminal number equals BaseConfig.tmp the number line is blanked; otherwise
            // it shows the number, four spaces, then the address.
            if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp))
            {
                tv_num.setText("");
            }
            else
            {
                tv_num.setText(mTerminalEntity.getZzddzdbh() + "    " + mTerminalEntity.getZzdddz());
            }
            // Falls back to the partner name when getZzddzdmc() is empty, e.g. an empty value with
            // partner "X" gives "type-X".
            tv_name.setText(typy1 + "-" + (TextUtils.isEmpty(mTerminalEntity.getZzddzdmc()) ? mTerminalEntity.getPartner_name() : mTerminalEntity.getZzddzdmc()) + "");

            mAdapter.addHeaderView(view_head_new);
        }

        mRecyclerView.setAdapter(mAdapter);


        // Routes by the item's struName; the four known codes open the grade, sales, photo and
        // question screens, and any other code does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name=((VisitItemBean)adapter.getItem(position)).getStruName();
            if(TextUtils.equals(name, "ZTAB00028R")){
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity)
                        .putExtra("KEY_TERMINAL_PROMOTER", etScheduleBean)
                        .startParentActivity(getBaseActivity(), PromoterGradeFragment.class);
            }else if(TextUtils.equals(name,"ZSALESVOLUMES")){
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity)
                        .putExtra("KEY_TERMINAL_PROMOTER", etScheduleBean)
                        .startParentActivity(getBaseActivity(), PromoterXLFragment.class);
            }else if(TextUtils.equals(name,"ZCXYDDXDZP")){
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity)
                        .putExtra("KEY_TERMINAL_PROMOTER", etScheduleBean)
                        .startParentActivity(getBaseActivity(), PromoterTakePhotoFragment.class);
            }else if(TextUtils.equals(name,"ZTAB00028R1")){
                IntentBuilder.Builder().putExtra("KEY_TERMINAL", mTerminalEntity)
                        .putExtra("KEY_TERMINAL_PROMOTER", etScheduleBean)
                        .startParentActivity(getBaseActivity(), PromoterQuestionFragment.class);
            }
        });
    }

    /**
     * Rebuilds the grid from IsVisitemHelper's item list, keeping only the four known codes and
     * dropping the rest in the else branch. Each kept item is complete only when mCheckEntity
     * exists and its matching field (grade, thisProduct, promotertakephoto or vivid) is non-empty,
     * e.g. a stored grade string ticks "ZTAB00028R".
     */
    private void initData()
    {
        List<VisitItemBean> list = getVisitSHowHidden();
        List<VisitItemBean> beanList = Lists.newArrayList();
        if (Lists.isNotEmpty(list))
        {
            for (int i = 0; i < list.size(); i++)
            {
                String struName = list.get(i).getStruName();
                int imgRes;
                boolean complete;
                if (TextUtils.equals(struName, "ZTAB00028R"))
                {
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getGrade());
                    imgRes = R.mipmap.ic_xili_pingfen;
                }
                else if (TextUtils.equals(struName, "ZSALESVOLUMES"))
                {
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getThisProduct());
                    imgRes = R.mipmap.ic_xili_xiaoliangzhibiao;
                }
                else if (TextUtils.equals(struName, "ZCXYDDXDZP"))
                {
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getPromotertakephoto());
                    imgRes = R.mipmap.ic_xili_xundianpic;
                }
                else if (TextUtils.equals(struName, "ZTAB00028R1"))
                {
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getVivid());

                    imgRes = R.mipmap.ic_xili_solution;
                }else{
                    continue;
                }
                beanList.add(new VisitItemBean(struName, list.get(i).getName(), imgRes, complete));
            }
            // Only reached when the source list is non-empty; an empty list leaves whatever data
            // the adapter already holds.
            mAdapter.setNewData(beanList);
        }
    }

    /**
     * Copies the helper's result into a new list.
     */
    private List<VisitItemBean> getVisitSHowHidden()
    {
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        visitItemBeans.addAll(IsVisitemHelper.getVisitSHowHiddenC(mTerminalEntity));
        return visitItemBeans;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes unless the result is OK or the request code is 1; e.g. a cancelled
        // result for request 2 finishes it, while a cancelled result for request 1 keeps it open.
        if (resultCode != Activity.RESULT_OK && requestCode != 1)
        {
            finish();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Rebuilds the item list each time the fragment starts, from mCheckEntity as it was loaded
        // in onViewCreated.
        initData();
        KeyboardUtils.hideSoftInput(getBaseActivity());
    }


    @Override
    public boolean onBackPressed()
    {
        // Returning true consumes the back key, so leaving happens only through the dialog's
        // end-visit button.
        checkExistWithoutTerminalCheckCompleted();
        return true;
    }

    @Override
    protected void submit()
    {
        // Re-queries the stored check rather than reusing mCheckEntity; with no stored check
        // nothing is built or submitted.
        super.submit();
        //填充数据库实体类，并提交保存

        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();

        CompletedTerminalCheckEntity checkEntity = helper.queryCheck();

        if (checkEntity != null)
        {
            final TerminalCheckModel model = new TerminalCheckModel(getBaseActivity());

            TerminalCheckEntity terminalCheckEntity = new TerminalCheckEntity();

            if (etScheduleBean != null)
            {
                String user_bp = etScheduleBean.getUser_bp();
                String appuserbp = Global.getUserBp();
                if (user_bp != null)
                {
                    // The schedule guid is attached only when the schedule's user_bp contains the
                    // current user's bp; a null user_bp leaves schedule_guid unset.
                    boolean containsUserBp = user_bp.contains(appuserbp);
                    boolean equalsUserBp = TextUtils.equals(user_bp, appuserbp);

                    if (containsUserBp || equalsUserBp)
                    {
                        terminalCheckEntity.schedule_guid = etScheduleBean.getGuid();
                    }
                }
            }

            terminalCheckEntity.im_header.setCust_type(BaseConfig.DD);
            terminalCheckEntity.im_header.setCtyp(BaseConfig.bftyp_DC);
            if (mTerminalEntity != null)
            {

                terminalCheckEntity.im_header.setZdbh(mTerminalEntity.getZzddzdbh());
                String terminalName = mTerminalEntity.getZzddzdmc();
                // Names longer than 30 characters are cut to their first 30, then the current
                // offline-clock date in yyyy-MM-dd form is appended with no separator.
                if (!TextUtils.isEmpty(terminalName) && StringUtils.length(terminalName) > 30)
                {
                    terminalName = terminalName.substring(0, 30);
                }
                terminalName = (terminalName == null ? "" : terminalName) + TimeUtils.millis2String(OfflineTimeUtils.getInstance()
                        .getNowMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                terminalCheckEntity.im_header.setDescription(terminalName);
            }
            else
            {
                // Without a terminal the description is the wzczd string followed by the same
                // date.
                terminalCheckEntity.im_header.setDescription(getString(R.string.wzczd) + TimeUtils.millis2String(OfflineTimeUtils
                        .getInstance()
                        .getNowMillis(), new SimpleDateFormat("yyyy-MM-dd")));
            }

            terminalCheckEntity.im_header.setZzact_id(mTerminalEntity.getZzact_id());
            // Coordinates are sent as strings and left unset when there is no location helper.
            if (mLocationHelper != null)
            {
                terminalCheckEntity.im_header.setZzlatitude("" + mLocationHelper.getLat());
                terminalCheckEntity.im_header.setZzlongtitude("" + mLocationHelper.getLon());
            }
            terminalCheckEntity.im_header.setZzsalordno("");
            terminalCheckEntity.appuser = Global.getAppuser();
            if (mTerminalEntity != null)
            {
                terminalCheckEntity.terminalNo = mTerminalEntity.getZzddzdbh();
            }
            // Photos are kept as a JSON array in the stored check and deserialized into upload
            // entities.
            terminalCheckEntity.it_photos = GsonUtil.<List<PhotoUploadEntity>>fromJson(checkEntity.photo, new TypeToken<List<PhotoUploadEntity>>()
            {
            }.getType());

            // 到店
            if (!TextUtils.isEmpty(checkEntity.intoStore))
            {
                // The into-store record is stored as one JSON object and is wrapped in a
                // one-element list for it_ztab0001dt.
                TerminalManageIntoEntity intoEntity = GsonUtil.fromJson(checkEntity.intoStore, new TypeToken<TerminalManageIntoEntity>()
                {
                }.getType());
                List<TerminalManageIntoEntity> intoEntities = Lists.newArrayList();
                intoEntities.add(intoEntity);
                terminalCheckEntity.it_ztab0001dt = intoEntities;
            }

            // 评分

            if (!TextUtils.isEmpty(checkEntity.grade))
            {
                // The grade is stored as a JSON array of PromoterGradeBean and passed through
                // unchanged.
                List<PromoterGradeBean> promoterGradeBeanList = GsonUtil.fromJson(checkEntity.grade, new TypeToken<List<PromoterGradeBean>>()
                {
                }.getType());
                terminalCheckEntity.it_ztab00028r = promoterGradeBeanList;
            }

            //        离店
            List<TerminalDepartureEntity> departureEntities = Lists.newArrayList();

            TerminalDepartureEntity departureEntity = new TerminalDepartureEntity();

            departureEntity.zzddldbz = "";
            // Departure time uses the offline clock's current millis; zzfwqsjld uses elapsed
            // realtime, both as strings.
            departureEntity.zzldsj = OfflineTimeUtils.getInstance().getNowMillis() + "";// 离店时间
            departureEntity.zzfwqsjld = OfflineTimeUtils.getElapsedRealtime() + "";// 开机时间,离店
            if (mLocationHelper != null)
            {
                departureEntity.zzlatitude4 = mLocationHelper.getLat() + "";// 离店纬度
                departureEntity.zzlongitude4 = mLocationHelper.getLon() + "";// 离店经度
                departureEntity.zzprecision4 = mLocationHelper.getPrecision() + "";// 离店精度
            }

            String content = checkEntity.getIntoStore();

            // The into-store JSON is parsed again to copy the terminal's own coordinates onto the
            // departure record.
            TerminalManageIntoEntity intoEntity = GsonUtil.fromJson(content, TerminalManageIntoEntity.class);
            if (intoEntity != null)
            {
                departureEntity.zzlatitude_zd4 = intoEntity.zzlatitude_zd2;// 终端纬度
                departureEntity.zzlongitude_zd4 = intoEntity.zzlongitude_zd2;// 终端经度

                // 通过比较终端的经纬度和当前定位，得到以米为单位距离差
                try
                {
                    // Meters between the current fix and the terminal, from Baidu's DistanceUtil,
                    // formatted to two decimals (12.3456 becomes "12.35"); any exception, such as
                    // an unparseable coordinate, leaves zzdistance4 unset.
                    departureEntity.zzdistance4 = String.format("%.2f", DistanceUtil.getDistance(
                            new LatLng(mLocationHelper.getLat(), mLocationHelper.getLon()),
                            new LatLng(Double.parseDouble(intoEntity.zzlatitude_zd2), Double.parseDouble(intoEntity.zzlongitude_zd2)))); // 离店距离
                }
                catch (Exception e)
                {
                }
            }

            departureEntities.add(departureEntity);

            terminalCheckEntity.it_ztab0001h0 = departureEntities;

            // The stored check, the built entity and the terminal all go to the model, which
            // submits the item to offline storage.
            model.submitTerminalCheckItemToOffline(checkEntity, terminalCheckEntity, mTerminalEntity);

        }
    }

    /**
     * Does nothing when no unfinished check exists. Otherwise the continue button only closes the
     * dialog, while the end button deletes the stored check, opens the into-store screen with the
     * same terminal and schedule, and finishes this screen.
     */
    private void checkExistWithoutTerminalCheckCompleted()
    {
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        final CompletedTerminalCheckEntity entity = helper.queryCheck();
        if (entity != null)
        {
            DialogUtils.showConfirmDialog(getBaseActivity(), R.string.text_confirm_end_visit3,
                    getString(R.string.text_exist_without_visit_content3), R.string.text_continue_visit3, R.string.text_end_visit3,
                    UIUtils.getColor(R.color.color_DB2B2B), view -> {
                        // do nothing
                    }, view -> {
                        // end visit and go into store
                        helper.delete(entity); // 删除当前未完成的记录
                        startActivityForResult(SupervisionIntoStoreFragment2.class, mTerminalEntity, etScheduleBean);
                        finish();
                    });
        }
    }
}
