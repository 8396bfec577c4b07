/*
 * Shows one receiver's completion report on a task and lets the publisher accept or reject it.
 * onAttach reads the task summary ("KEY_VALUE") and the receiver record ("KEY_INFO") from the host
 * activity's intent, not from the fragment arguments. intView then fills in the priority badge,
 * the receiver's identity, the creation time and a photo grid, and starts an async load of the
 * approval log. That load later fills in the time and remark fields. The pass and return buttons
 * open an input dialog, and confirming it submits a check for this single receiver. On success the
 * fragment posts a list-refresh event and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.PhotoAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.helper.EmployeeHelper;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ApplyLogModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.EtReceivPersonListBean;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReleaseTaskCompleteDetaiFragment extends BaseFragment {


    @BindView(R.id.f_complete_detail_tvTime)
    TextView fCompleteDetailTvTime;

    @BindView(R.id.f_complete_detail_tvTypeState)
    TextView fPushInfoTvTypeState;
    @BindView(R.id.f_complete_detail_tvName)
    TextView fCompleteDetailTvName;
    @BindView(R.id.f_complete_detail_tvTitle)
    TextView fCompleteDetailTvTitle;
    @BindView(R.id.f_complete_detail_tvRemark)
    ExpandableTextView fCompleteDetailTvRemark;
    @BindView(R.id.f_complete_detail_tvNo)
    TextView fCompleteDetailTvNo;
    @BindView(R.id.f_complete_detail_tvReturn)
    TextView fCompleteDetailTvReturn;
    @BindView(R.id.f_complete_detail_tvPass)
    TextView fCompleteDetailTvPass;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.f_complete_detail_tvAttachmentNum)
    TextView fCompleteDetailTvAttachmentNum;
    @BindView(R.id.f_complete_detail_tvPass_photo)
    RecyclerView fCompleteDetailTvPassPhoto;
    @BindView(R.id.f_complete_detail_layoutPhoto)
    LinearLayout layoutPhotos;

    TaskModel mModel;
    @BindView(R.id.f_complete_detail_imvHead)
    CircleImageView fCompleteDetailImvHead;
    @BindView(R.id.f_complete_detail_tvJobTitle)
    TextView fCompleteDetailTvJobTitle;
    @BindView(R.id.f_complete_detail_layoutBootom)
    LinearLayout fCompleteDetailLayoutBootom;
    @BindView(R.id.f_complete_detail_tvCreatDate)
    TextView fCompleteDetailTvCreatDate;
    ApplyLogModel mApplyLogModel;
    /**
     * Reused on every submission. operateTask clears it and fills it with exactly one receiver id.
     */
    private List<String> partnerId = Lists.newArrayList();
    EtTaskSumBean sumBean;
    EtReceivPersonListBean bean;

    PhotoAdapter adapter;

    public static ReleaseTaskCompleteDetaiFragment newInstance(TaskInfoEntity taskInfoEntity) {
        Bundle bundle = new Bundle();
        ReleaseTaskCompleteDetaiFragment fragment = new ReleaseTaskCompleteDetaiFragment();
        bundle.putParcelable("KEY_VALUE", taskInfoEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mApplyLogModel = new ApplyLogModel(getBaseActivity());
        mModel = new TaskModel(getBaseActivity());
         // The host activity must have been started with both extras. intView dereferences sumBean
         // and bean without null checks.
         sumBean = getBaseActivity().getIntent().getParcelableExtra("KEY_VALUE");
         bean = getBaseActivity().getIntent().getParcelableExtra("KEY_INFO");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.f_push_task_complete_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intView();
    }

    private void intView() {
        setTitle("任务完成详情");
        // A missing priority counts as "6". The mapping is "7" to urgent (blue), "6" to normal
        // (green) and "8" to very urgent (red). Any other value falls back to normal (green).
        String state=TextUtils.isEmpty(sumBean.getPriority())?"6":sumBean.getPriority();
        if (TextUtils.equals(state, "7")) {
            fPushInfoTvTypeState.setText("紧急");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.c_2986E6));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_blue);

        } else if (TextUtils.equals(state, "6")) {
            fPushInfoTvTypeState.setText("普通");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_11AB76));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_green);

        } else if (TextUtils.equals(state, "8")) {
            fPushInfoTvTypeState.setText("非常紧急");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_DB2B2B));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_red);

        } else {
            fPushInfoTvTypeState.setText("普通");
            fPushInfoTvTypeState.setTextColor(getResources().getColor(R.color.color_11AB76));
            fPushInfoTvTypeState.setBackgroundResource(R.drawable.shape_stroke_green);
        }
        fCompleteDetailTvTitle.setText(sumBean.getDescription());
        fCompleteDetailTvNo.setText(sumBean.getObjectid());
        fCompleteDetailTvJobTitle.setText(bean.getUser_positon());
        // The second if below sits on the same line but is independent, so the employee lookup
        // runs whether or not a head image was set.
        if (!TextUtils.isEmpty(bean.getUser_head())) {
            GlideUtils.displayPhoto(getActivity(),bean.getUser_head(), fCompleteDetailImvHead);
        }  if (!TextUtils.isEmpty(bean.getZzfld0000h6())) {
            // Leading zeros are stripped before the local employee lookup, so an id like "000123"
            // is looked up as "123".
            String newStr = bean.getZzfld0000h6().replaceFirst("^0*","");
            EmployeeEntity entity = EmployeeHelper.getInstance().getEmployeeFromBy(newStr);
            if (entity != null) {
                GlideUtils.displayPhoto(getActivity(),entity.getUser_head(), fCompleteDetailImvHead);
                fCompleteDetailTvName.setText(entity.getEmployee_name());
                fCompleteDetailTvJobTitle.setText(entity.getPosition_desc());
            }
        }
        // This runs after the lookup, so the name from the receiver record replaces the employee
        // name set above.
        fCompleteDetailTvName.setText(bean.getZzfld0000h7());
        String time = "";
        // The value is parsed as a 14-digit yyyyMMddHHmmss string before it is formatted for
        // display.
        if (!TextUtils.isEmpty(sumBean.getCreated_at() + "")) {
            time = TimeUtil.getNow_(CRETimeUtils.stringToLong(sumBean.getCreated_at() + "", "yyyyMMddHHmmss"));
        }
        fCompleteDetailTvCreatDate.setText(time + "");
        // This is asynchronous. The time and remark views stay unset until the callback fills them
        // in.
        initLog(bean.getRecord_id());
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout_new, Lists.newArrayList(), getBaseActivity());
        // Attachments are shown as a four-column grid.
        fCompleteDetailTvPassPhoto.setLayoutManager(new GridLayoutManager(LibApplication.mContext, 4));
        fCompleteDetailTvPassPhoto.setAdapter(adapter);
        List<PhotoUploadEntity> photos = Lists.newArrayList();
        // The receiver's own photos are used first. Only when they are empty does the code fall
        // back to the task-wide photos whose emplid matches the receiver id.
        if (Lists.isNotEmpty(bean.getPhotos())) {
            photos = bean.getPhotos();
        } else {
            if (Lists.isNotEmpty(sumBean.getEt_photos())) {
                for (PhotoUploadEntity e : sumBean.getEt_photos()) {
                    if (TextUtils.equals(e.emplid, bean.getZzfld0000h6())) {
                        photos.add(e);
                    }
                }

            }
        }
        List<PhotoUploadEntity> list = Lists.newArrayList();
        List<String> listUrl = Lists.newArrayList();
        List<String> listIds = Lists.newArrayList();
        if (Lists.isNotEmpty(photos)) {

            // Each photo id is turned into an object URL through the current QingYun settings, and
            // the adapter gets entries holding that URL.
            for (PhotoUploadEntity photoId : photos) {
                QingYunEntity mQingYunEntity = UserModel.getInstance().getQingYunEntity();
                String mUlr = QingYunUtils.getObjectUrl(mQingYunEntity, photoId.photoid);
                String path = Uri.parse(mUlr).getPath();
                listUrl.add(mUlr);
                listIds.add(photoId.photoid);
                PhotoUploadEntity vb =new PhotoUploadEntity(mUlr,"");
                list.add(vb);
            }
        }
        adapter.setNewData(list);
        // The label counts the displayed entries. For example, three photos give "任务附件(3)".
        fCompleteDetailTvAttachmentNum.setText("任务附件(" + list.size() + ")");

    }


    private void initLog(String record_id) {
        mApplyLogModel.getApplyLogList(record_id, new JsonCallback<ResponseJson<List<ApplyLogEnty>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ApplyLogEnty>>> response) {
                ApplyLogEnty logEnty = null;
                LogUtils.e("ApplyLogEnty", "======242===");
                if (response != null && response.body() != null && response.isSuccessful()) {
                    List<ApplyLogEnty> logEnties = response.body().data;
                    if (logEnties != null && logEnties.size() > 0) {
                        for (int i = 0; i < logEnties.size(); i++) {
                            // The first log entry whose new status is "02" wins. If there is none,
                            // the first entry in the list is used.
                            if (TextUtils.equals("02", logEnties.get(i).getNew_status())) {
                                logEnty = logEnties.get(i);
                                break;
                            }
                        }
                        if (logEnty == null) {
                            logEnty = logEnties.get(0);
                        }
                        String status = logEnty.getNew_status();
                        String type = logEnty.getBuart();
                        String time = "";
                        // An apptm made only of whitespace counts as absent. The raw created_at
                        // value is then shown instead of a formatted time.
                        if (!TextUtils.isEmpty(logEnty.getApptm()) && !TextUtils.isEmpty(logEnty.getApptm().trim())) {
                            time = TimeUtil.getTime(CRETimeUtils.stringToLong(logEnty.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));

                        }
                        fCompleteDetailTvTime.setText(TextUtils.isEmpty(time) ? sumBean.getCreated_at() + "" : time + "");
                        // An empty note shows "无" ("none").
                        fCompleteDetailTvRemark.setText(!TextUtils.isEmpty(logEnty.getSnote()) ? logEnty.getSnote() : "无");


                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the loading dialog is dismissed either way.
                dismissLoadingDialog();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both buttons open the same dialog flow and differ only in the status sent and the dialog
     * color.
     */
    @OnClick({R.id.f_complete_detail_tvPass, R.id.f_complete_detail_tvReturn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_complete_detail_tvPass:
                onDialog("通过验收", TaskModel.TASK_FINISH, R.color.color_4695E5);
                break;
            case R.id.f_complete_detail_tvReturn:
                onDialog("驳回任务完成结果", TaskModel.TASK_REFUSE, R.color.color_F57C6F);
                break;
        }
    }

    void onDialog(String context, String status, int color) {
        DialogUtils.showInputDialog(getBaseActivity(), context, color, (dialog, result) -> {
            // Rejection needs a remark, while acceptance allows an empty one. Because dismiss runs
            // only in the else branch, an empty rejection leaves the dialog open for correction.
            if (TextUtils.equals(TaskModel.TASK_REFUSE, status) && TextUtils.isEmpty(result)) {
                SnowToast.showShort("提交备注内容不能为空", false);
            } else {
                dialog.dismiss();
                operateTask(status, result);
            }
        });
    }

    private void operateTask(String status, String remark) {
        // Clearing first keeps repeat submissions from piling up ids, so each request names only
        // this receiver.
        partnerId.clear();
        partnerId.add(bean.getZzfld0000h6() + "");
        Map<String, Object> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("taskId", sumBean.getObjectid());
        map.put("status", status);
        map.put("partnerId", partnerId);
        map.put("remark", remark);
        // On success the fragment shows a toast, posts the state-list refresh event so other lists
        // reload, and closes the screen. A response that is not successful leaves the screen open
        // with no message from this callback.
        mModel.batchCheckTask(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                if (response.isSuccessful()) {
                    SnowToast.showShort(R.string.operate_success, true);
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_P_R_STATE_LIST));
                    finish();
                }
            }
        });
    }


}
