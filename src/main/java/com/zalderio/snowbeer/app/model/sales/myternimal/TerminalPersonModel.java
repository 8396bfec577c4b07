/*
 * Fetches the business person list and the office, group and station tree for a terminal screen,
 * keeps them on the model, and lets the user narrow the persons through an organization drop-down.
 * getTaskPersonalData must succeed first: its callback fills mSourcePersons and the three
 * SalesOffice lists, which showOrgWindow reads and then replaces with the user's checked lists.
 * Both paths report through OnRequestTaskPersonListener, each time passing two separately built
 * lists deduplicated by username. isEnableSelectOffice reads a stored JSON list of key/value flags
 * to decide whether the group filter is left out of the request.
 */
package com.zalderio.snowbeer.app.model.sales.myternimal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.ChooseSectionViewHolder;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds the person and organization data from the last successful request, so the methods share
 * state and depend on call order.
 */
public class TerminalPersonModel extends BaseModel {
    /**
     * 获取业务人员逻辑
     */

    private List<TaskPersonBean> mSourcePersons;
    /**
     * Null until a response carries offices; after that, index 0 is a synthetic "all" entry with
     * id "0" and the check flag set.
     */
    private List<SalesOffice> mSalesOffices;
    private List<SalesOffice> mSalesGroups;
    private List<SalesOffice> mSalesStations;


    /**
     * Deduplicates by username through a TreeSet, so the result is sorted by username and keeps
     * the first person met for each name; e.g. usernames b, a, b give [a, b] with the first b.
     * Every username must be non-null, since compareTo is called on it.
     */
    public static ArrayList<TaskPersonBean> removeDupliById(List<TaskPersonBean> persons) {
        Set<TaskPersonBean> cars = new TreeSet<>((o1, o2) ->
                o1.getUsername().compareTo(o2.getUsername()));
        cars.addAll(persons);

        return new ArrayList<>(cars);
    }

    /**
     * Receives whether organization selection is enabled plus two person lists; in this class both
     * lists always hold the same persons in the same order.
     */
    public interface OnRequestTaskPersonListener {
        void onReturnTaskPersonData(boolean isEnableSelectOffice, List<TaskPersonBean> personBeanList, List<TaskPersonBean> etSubBeanList);
    }

    public TerminalPersonModel(Context activity) {
        super(activity);
    }

    /**
     * officeId and groupId must be non-null because contains is called on them; the request is
     * asynchronous and the listener is only called from the success callback.
     */
    public void getTaskPersonalData(boolean isSnowBusinessPerson, String officeId, String groupId,
                                    OnRequestTaskPersonListener onRequestTaskPersonListener) {

        SupervisionModel mModel = new SupervisionModel(activity);

        HashMap<String, String> hashMap = new HashMap<>();
        if (isSnowBusinessPerson) {
            hashMap.put("im_flag", "X");
        }
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("im_org", Global.getOrg() + "");
        // replace removes every "O" in the id before trimming, e.g. "O1001" becomes "1001"; ids
        // without "O" are sent unchanged.
        hashMap.put("im_office", officeId.contains("O") ? officeId.replace("O", "").trim() : officeId);
        hashMap.put("im_group", groupId.contains("O") ? groupId.replace("O", "").trim() : groupId);

        final boolean isEnableSelectOffice = isEnableSelectOffice();

        // With the selection permission, an empty im_group overwrites the group set above, so the
        // request is not limited to one group.
        if (isEnableSelectOffice) {

            hashMap.put("im_group", "");
        }
        mModel.getTaskPersonalListNew(hashMap, new JsonCallback<ResponseJson<TaskPerson>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // Unsuccessful responses, a null body or null data end here without calling the
                // listener.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    TaskPerson taskPerson = response.body().data;
                    if (taskPerson == null) {
                        return;
                    }

                    // A missing et_sub becomes an empty list, so the later steps and showOrgWindow
                    // never see null from this path.
                    List<TaskPersonBean> et_sub = new ArrayList<>();
                    if (taskPerson.getEt_sub() != null) {
                        et_sub = taskPerson.getEt_sub();
                    } else {
                        et_sub = Lists.newArrayList();
                    }

                    // All three references point at the same list, and mSourcePersons keeps it
                    // undeduplicated as the base for later filtering.
                    List<TaskPersonBean> taskPersonBeans=et_sub;
                    List<TaskPersonBean> posEntities=et_sub;
                    TerminalPersonModel.this.mSourcePersons = et_sub;

                    if (Lists.isNotEmpty(posEntities)) {
                        //获取去重后的数据
                        posEntities = removeDupliById(taskPersonBeans);
                        // Each call builds a new list, so the two lists handed to the listener are
                        // separate objects.
                        taskPersonBeans = removeDupliById(taskPersonBeans);
                    }

                    // Reset so that levels missing from this response do not keep entries from an
                    // earlier call; a level stays null when its section is absent.
                    mSalesOffices = null;
                    mSalesGroups = null;
                    mSalesStations = null;
                    if (taskPerson.getEt_sales_office() != null) {
                        for (TaskPerson.EtSalesOfficeBean eso : taskPerson.getEt_sales_office()) {
                            if (mSalesOffices == null)
                                mSalesOffices = Lists.newArrayList();
                            mSalesOffices.add(new SalesOffice(eso.getZorg1_txt(), eso.getZorg1(), "", "", "", "", false));
                        }
                    }

                    if (taskPerson.getEt_sales_group() != null) {
                        for (TaskPerson.EtSalesGroupBean esg : taskPerson.getEt_sales_group()) {
                            if (mSalesGroups == null)
                                mSalesGroups = Lists.newArrayList();
                            mSalesGroups.add(new SalesOffice(esg.getZorg1_txt(), esg.getZorg1(), esg.getZorg2_txt(), esg.getZorg2(), "", "", false));
                        }
                    }

                    if (taskPerson.getEt_sales_station() != null) {
                        for (TaskPerson.EtSalesStationBean ess : taskPerson.getEt_sales_station()) {
                            if (mSalesStations == null)
                                mSalesStations = Lists.newArrayList();
                            mSalesStations.add(new SalesOffice(ess.getZorg1_txt(), ess.getZorg1(), ess.getZorg2_txt(), ess.getZorg2(), ess.getZorg3(), ess.getZorg3_txt(), false));
                        }
                    }

                    /*
                     *单独处理增加模拟数据 为了显示所有大区
                     */
                    if (mSalesOffices != null && mSalesOffices.size() >= 1) {
                        mSalesOffices.add(0, new SalesOffice("所有大区", "0", "", "", "", "", true));
                    }
                    if (mSalesGroups != null && mSalesGroups.size() > 1) {
                        mSalesGroups.add(0, new SalesOffice("", "", "所有业务部", "0", "", "", true));
                    }
                    if (mSalesStations != null && mSalesStations.size() > 1) {
                        mSalesStations.add(0, new SalesOffice("", "", "", "", "0", "所有工作站", true));
                    }

                    // The enable flag passed here is the one computed before the request was sent.
                    if (onRequestTaskPersonListener != null) {
                        onRequestTaskPersonListener.onReturnTaskPersonData(isEnableSelectOffice, taskPersonBeans, posEntities);
                    }
                }
            }
        });
    }


    /**
     * 是否使能选取组织范围
     */
    private boolean isEnableSelectOffice() {
        //赋予是否选择组织权限
        String et_ctf = SPUtils.getInstance().getString("et_ctf");

        EtCtfBean etCtfBean = null;

        boolean isEnableSelectOffice = false;

        List<EtCtfBean> etCtfBeanList = GsonUtil.fromJson(et_ctf, new TypeToken<List<EtCtfBean>>() {
        }.getType());

        if (Lists.isNotEmpty(etCtfBeanList)) {
            for (EtCtfBean etCtf : etCtfBeanList) {
                if (TextUtils.equals(etCtf.getKey(), "ZSELECTOFF")
                        && TextUtils.equals(etCtf.getValue(), "X")) {
                    etCtfBean = etCtf;

                    break;
                }
            }
        }
        //判断是否有权限选取下拉
        if (etCtfBean != null) {
            isEnableSelectOffice = true;
        }
        return isEnableSelectOffice;
    }

    /**
     * Needs a prior successful getTaskPersonalData with at least one person; otherwise it shows a
     * toast and returns without opening the drop-down.
     */
    public void showOrgWindow(final LinearLayout targetOrgParentView, OnRequestTaskPersonListener taskPersonListener) {

        if (mSourcePersons == null || mSourcePersons.size() == 0) {
            SnowToast.showShort(R.string.TerminalPersonFragment_tv_no_business_person_enable_picked, false);
            return;
        }


        // The first child of the target view must be a TextView; it shows the chosen organization
        // name and the arrow icon.
        final TextView tvPickedOrgName = (TextView) targetOrgParentView.getChildAt(0);

        // The up arrow is shown while the drop-down is open; the dismiss listener below switches
        // it back.
        allTypeDef(tvPickedOrgName, true);

        int height = SizeUtils.dp2px(56);// spaceHolder 高度
        int screenH = ScreenUtils.getScreenHeight();

        // Reads the system status bar height from the platform resource "status_bar_height".
        int statusBarHeight = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height",
                        "dimen", "android"));// 状态栏高度
        // Space below the 56dp placeholder and the status bar; e.g. a 2000px screen, 168px
        // placeholder and 72px status bar leave 1760px.
        int chooseSectionViewHolderH = screenH - height - statusBarHeight;

        ChooseSectionViewHolder holder = new ChooseSectionViewHolder(activity, true, mSalesOffices, mSalesGroups, mSalesStations,
                new ChooseSectionViewHolder.OnChooseListener() {
                    @Override
                    public void sure(List<SalesOffice> mSalesOffices, List<SalesOffice> mSalesGroups, List<SalesOffice> mSalesStations) {
                        TerminalPersonModel.this.mSalesOffices = mSalesOffices;
                        TerminalPersonModel.this.mSalesGroups = mSalesGroups;
                        TerminalPersonModel.this.mSalesStations = mSalesStations;


                        // Only the first checked entry at each level is taken into the combined
                        // selection.
                        SalesOffice selectOffice = new SalesOffice();
                        for (SalesOffice office : mSalesOffices) {
                            if (office.isCheck()) {
                                selectOffice.setZorg1(office.getZorg1());
                                selectOffice.setZorg1_txt(office.getZorg1_txt());
                                break;
                            }
                        }

                        for (SalesOffice group : mSalesGroups) {
                            if (group.isCheck()) {
                                selectOffice.setZorg2(group.getZorg2());
                                selectOffice.setZorg2_txt(group.getZorg2_txt());
                                break;
                            }
                        }

                        for (SalesOffice station : mSalesStations) {
                            if (station.isCheck()) {
                                selectOffice.setZorg3(station.getZorg3());
                                selectOffice.setZorg3_txt(station.getZorg3_txt());
                                break;
                            }
                        }

                        // Shows the most specific non-empty name, station first, then group, then
                        // office; the select_section text is used only when the result is null.
                        String organizeName = selectOffice.getZorg3_txt();
                        if (TextUtils.isEmpty(organizeName)) {
                            organizeName = selectOffice.getZorg2_txt();
                        }
                        if (TextUtils.isEmpty(organizeName)) {
                            organizeName = selectOffice.getZorg1_txt();
                        }
                        tvPickedOrgName.setText(organizeName == null ? UIUtils.getString(R.string.select_section) : organizeName);


                        List<TaskPersonBean> posEntities = Lists.newArrayList();
                        List<TaskPersonBean> taskPersonBeans = Lists.newArrayList();
                        for (TaskPersonBean person : mSourcePersons) {
                            // When all three selected ids are "0", every source person is taken at
                            // once and the loop stops.
                            if ("0".equals(selectOffice.getZorg1()) && "0".equals(selectOffice.getZorg2()) && "0".equals(selectOffice.getZorg3())) {
                                posEntities.addAll(mSourcePersons);
                                taskPersonBeans.addAll(mSourcePersons);
                                break;
                            }

                            // A level matches when its selected id is "0" or equals the person's
                            // code; e.g. office "0", group "G1", station "0" keeps only persons
                            // whose zorg2 is "G1". Person codes must be non-null because equals is
                            // called on them.
                            boolean b1 = "0".equals(selectOffice.getZorg1()) || person.getZorg1().equals(selectOffice.getZorg1());
                            boolean b2 = "0".equals(selectOffice.getZorg2()) || person.getZorg2().equals(selectOffice.getZorg2());
                            boolean b3 = "0".equals(selectOffice.getZorg3()) || person.getZorg3().equals(selectOffice.getZorg3());

                            if (b1 && b2 && b3) {
                                posEntities.add(person);
                                taskPersonBeans.add(person);
                            }
                        }

                        // Deduplication is skipped when nothing matched, and the listener then
                        // gets two empty lists.
                        if (Lists.isNotEmpty(posEntities)) {
                            //获取去重后的数据
                            posEntities = removeDupliById(taskPersonBeans);
                            taskPersonBeans = removeDupliById(taskPersonBeans);
                        }

                        if (taskPersonListener != null) {
                            // Selection is always reported as enabled here, since the user has
                            // just used the drop-down.
                            taskPersonListener.onReturnTaskPersonData(true, taskPersonBeans, posEntities);
                        }
                    }

                });
        // Integer division runs first, so the height is three quarters rounded down; e.g. 1760 / 4
        // * 3 = 1320.
        holder.setHeight(chooseSectionViewHolderH / 4 * 3);
        holder.setWidth(ScreenUtils.getScreenWidth());
        holder.showAsDropDown(targetOrgParentView);

        holder.setOnDismissListener(() -> {
            allTypeDef(tvPickedOrgName, false);
        });
    }


    /**
     * Sets only the right-hand compound drawable (an up arrow when isUp, else a down arrow) and
     * clears the left, top and bottom drawables.
     */
    protected void allTypeDef(TextView textView, boolean isUp) {
        final Drawable drawable_s;
        if (isUp)
            drawable_s = activity.getResources().getDrawable(R.mipmap.ic_import_up);
        else
            drawable_s = activity.getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g);

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }
}
