/*
 * Collects a new work task: title, content, receivers, end time, priority and photos. It validates
 * the input in submit and builds a TaskInfoEntity, which it hands to TaskModel.uploadAcceptTask.
 * Receivers come back from a picker screen as a SimpleEvent and are held in two lists: personBeans
 * and its mapped copy personnelVoEntities. The receiver grid shows at most six of them. The model
 * is created in onAttach before any view exists, and initView must run before the toolbar menu and
 * photo holder are used. The end-time picker sets mEndTime, which submit and createTask both read.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.RecyclerItemDecoration;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskHeaderVoEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskMarkVoEntity;
import com.zalderio.snowbeer.app.entity.WorkTaskPersonnelVoEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateTaskFragment extends BaseTakePhotoFragment<TaskModel> {

    @BindView(R.id.f_create_task_edtTitle)
    EditText fCreateTaskEdtTitle;
    @BindView(R.id.f_create_task_edtContant)
    EditText fCreateTaskEdtContant;
    @BindView(R.id.f_create_task_tvAddPerson)
    TextView fCreateTaskTvAddPerson;
    @BindView(R.id.f_create_task_rvPerson)
    RecyclerView fCreateTaskRvPerson;
    @BindView(R.id.f_create_task_tvLookPerson)
    TextView fCreateTaskTvLookPerson;
    @BindView(R.id.f_create_task_drop_down_layoutTime)
    LinearLayout fCreateTaskDropDownLayout;
    @BindView(R.id.f_create_task_tvAddFile)
    TextView fCreateTaskTvAddFile;
    @BindView(R.id.f_create_task_layoutFile)
    LinearLayout mLinearLayout;
    @BindView(R.id.f_create_task_rvFile)
    RecyclerView fCreateTaskRvFile;
    @BindView(R.id.f_create_task_rbtRg)
    RadioGroup radioGroup;
    @BindView(R.id.f_create_task_rbtGeneral)
    RadioButton fCreateTaskRbtGeneral;
    @BindView(R.id.f_create_task_rbtEmergency)
    RadioButton fCreateTaskRbtEmergency;
    @BindView(R.id.f_create_task_rbtInstancy)
    RadioButton fCreateTaskRbtInstancy;
    @BindView(R.id.f_create_task_tvTime)
    TextView fCreateTaskTvTime;

    /**
     * Receiver grid adapter; it is reassigned in initView, so the second CommonAdapter is the one
     * later calls use.
     */
    BaseQuickAdapter mAdapter;
    AddPhotoViewHolder mAddPhotoViewHolder;

    /**
     * Receivers in the form sent to the server, rebuilt from personBeans on every pick event; its
     * size drives the six-item cap and the "view all" count.
     */
    ArrayList<WorkTaskPersonnelVoEntity> personnelVoEntities=new ArrayList<>();
    /**
     * Receivers as returned by the picker, deduplicated after each merge; the full list is passed
     * to the "view all" screen.
     */
    ArrayList<TaskPersonBean> personBeans=new ArrayList<>();
    private WorkTaskHeaderVoEntity mWorkTaskHeaderVoEntity;
    /**
     * Chosen end time in milliseconds; it stays 0 until the picker callback sets it.
     */
    private long mEndTime;
    /**
     * Priority code sent in the header; "6" is the value the listener assigns for the General
     * button, so it is sent when the selection never changes.
     */
    String priority = "6";
    /**
     * Current time captured at each submit and compared against mEndTime.
     */
    long sendtime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model must exist before createTask calls uploadAcceptTask.
        mModel = new TaskModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_create_task_layout, container, false);
        // The unbinder is kept so the bound views can be released later.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_create_task);

        initView();
        // The menu item is added with id 0 so that findItem(0) on the next line returns this same
        // item.
        mToolbar.getMenu().add(0, 0, 0, "确定并发布").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // This category string must match the one passed to addImageEntity and put into the photo
        // result intent, so the offline photos land in the same place.
        createOfflineDatadir("工作任务");
    }

    @Override
    protected void submit() {
        sendtime = OfflineTimeUtils.getInstance().getNowMillis();
        if (TextUtils.isEmpty(fCreateTaskEdtTitle.getText())) {
            SnowToast.showShort("任务主题不能为空",false);
        }
        else if(TextUtils.isEmpty(fCreateTaskEdtContant.getText())){
            SnowToast.showShort(R.string.task_comtent_empty,false);
        }
        else if (Lists.isEmpty(personnelVoEntities)){
            SnowToast.showShort(R.string.receive_empty,false);
        }
        else if(TextUtils.isEmpty(fCreateTaskTvTime.getText())){
            SnowToast.showShort(R.string.end_date_empty,false);
        }
        else if (sendtime > mEndTime){
            SnowToast.showShort(R.string.text_end_send_time,false);
        }else {
            createTask();
        }
    }

    /**
     * Builds the upload payload. It holds the header (creator, title, priority, begin and end date
     * and time), one content mark, the receiver list and the photo list, then passes it to the
     * model.
     */
    private void createTask() {
        TaskInfoEntity editEntity = new TaskInfoEntity();
        editEntity.setAppuser(Global.getAppuser());
        editEntity.setImmode(TaskModel.A);
        mWorkTaskHeaderVoEntity = new WorkTaskHeaderVoEntity();
        mWorkTaskHeaderVoEntity.setCreatedby(Global.getAppuser());
        mWorkTaskHeaderVoEntity.setDescription(fCreateTaskEdtTitle.getText().toString());
        mWorkTaskHeaderVoEntity.setPriority(priority);
        List<WorkTaskMarkVoEntity> markList = Lists.newArrayList();
        String con = fCreateTaskEdtContant.getText().toString().trim();
        int index = 0;
        WorkTaskMarkVoEntity vo;
        int length , no = 0;
        // The content becomes a single mark numbered "0". Anything past 200 characters is cut,
        // which matches the 200-character LengthFilter on the content field.
        length = con.length();
        vo = new WorkTaskMarkVoEntity();
        vo.setNo(no+"");
        if (length <= 200) {
            vo.setText(con.substring(index, length));
        } else {
            vo.setText(con.substring(index, 200));
        }
        markList.add(vo);
        editEntity.setItmark(markList);
        Date date=new Date();
        // Created time and begin time come from the same Date, so they are always equal; the begin
        // date is the current day.
        mWorkTaskHeaderVoEntity.setCreatedattime(TimeUtils.date2String(date,new SimpleDateFormat("HH:mm:ss")));
        mWorkTaskHeaderVoEntity.setZzbegaintime(TimeUtils.date2String(date,new SimpleDateFormat("HH:mm:ss")));
        mWorkTaskHeaderVoEntity.setZzbegaindate(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
        // The end moment is split into a date string and a time string, as the header keeps them
        // in separate fields.
        mWorkTaskHeaderVoEntity.setZzenddate(TimeUtils.millis2String(mEndTime,new SimpleDateFormat("yyyy-MM-dd")));
        mWorkTaskHeaderVoEntity.setZzendtime(TimeUtils.millis2String(mEndTime,new SimpleDateFormat("HH:mm:ss")));
        editEntity.setIsheader(mWorkTaskHeaderVoEntity);
        editEntity.setItmaillist(personnelVoEntities);

        /**
         * 判断是否有图片
         * 有 就执行离线
         * 无 不执行
         */
        List<PhotoUploadEntity> photoEntities = mAddPhotoViewHolder.getDatas();
        // Each picked photo is registered as an image entity under the work-task category with
        // code Z0053. Those entities are persisted before the upload so they exist even if the
        // upload has not finished.
        if (Lists.isNotEmpty(photoEntities)) {
            String photoCode = "Z0053";
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity photoEntity = photoEntities.get(i);

                String photoId = photoEntity.getPhotoId();
                String serverPath = photoEntity.getPhoto();
                addImageEntity("工作任务", photoId, "0", photoCode, serverPath, "创建任务附件");
            }
        }

        if (Lists.isNotEmpty(mImageEntities)) {
            ImageEntityHelper.getInstance().save(mImageEntities);
        }

        // mPhotoUploadEntities is attached as-is, so the payload carries whatever photo uploads
        // the base class has collected.
        editEntity.setPHOTOS(mPhotoUploadEntities);

        LogUtils.e("TASKCREAT", GsonUtil.toJson(editEntity));
        mModel.uploadAcceptTask(editEntity);

    }

    private void initView() {
        // Titles are capped at 40 characters and content at 200 at input time.
        fCreateTaskEdtTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        fCreateTaskEdtContant.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        List<BaseDataEntity.BaseDataContentEntity> listState = BaseDataBeanHelper.getInstance()
                .query("PRIORITY");

        if (Lists.isNotEmpty(listState)) {
            for (BaseDataEntity.BaseDataContentEntity entity : listState) {
            }
        }

        // Maps the checked button id to a priority code: General to "6", Instancy to "7",
        // Emergency to "8". Any other id leaves the previous code unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.f_create_task_rbtGeneral == i) {
                    priority = "6";
                } else if (R.id.f_create_task_rbtInstancy == i) {
                    priority = "7";
                } else if (R.id.f_create_task_rbtEmergency == i) {
                    priority = "8";
                }
            }
        });
        fCreateTaskRvPerson.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        fCreateTaskRvPerson.setAdapter(mAdapter = new CommonAdapter<WorkTaskPersonnelVoEntity>(R.layout.item_send_person, (helper, item) -> {
            ImageView imvHead = helper.getView(R.id.item_send_person_imvHead);
            GlideUtils.displayPhoto(LibApplication.mContext,item.user_head,imvHead);
            TextView tvName = helper.getView(R.id.item_send_person_tvName);
            ImageView imvDel = helper.getView(R.id.item_send_person_del);
            imvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.remove(helper.getLayoutPosition());
                    mAdapter.notifyDataSetChanged();
                }
            });
            imvDel.setTag(helper.getLayoutPosition());
            tvName.setText(item.getZzfld0000h7());
        }));

        fCreateTaskRvPerson.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        fCreateTaskRvPerson.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dip2px(getBaseActivity(), 15f), 2));
        // This adapter replaces the one set just above. Its delete handler also drops the matching
        // entries from personBeans, by the id in zzfld0000h6. It then posts a DEL_LIST event so
        // onMessageEvent re-applies the six-item cap and the count label.
        fCreateTaskRvPerson.setAdapter(mAdapter = new CommonAdapter<WorkTaskPersonnelVoEntity>(R.layout.item_send_person, (helper, item) -> {
            ImageView imvHead = helper.getView(R.id.item_send_person_imvHead);
            TextView tvName = helper.getView(R.id.item_send_person_tvName);
            ImageView imvDel = helper.getView(R.id.item_send_person_del);
            GlideUtils.displayPhoto(LibApplication.mContext, item.user_head, imvHead);
            imvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read before remove, because after removal the same position
                    // points to a different receiver or to none.
                    WorkTaskPersonnelVoEntity removed = (WorkTaskPersonnelVoEntity) mAdapter.getItem(helper.getLayoutPosition());
                    if (removed != null) removePersonBean(removed.getZzfld0000h6());
                    mAdapter.remove(helper.getLayoutPosition());
                    mAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_DEL_LIST));
                }
            });
            imvDel.setTag(helper.getLayoutPosition());
            tvName.setText(item.getZzfld0000h7());
        }));

        // The photo holder is built inside the file layout. Its datas are what createTask reads
        // and what onActivityResult feeds.
        mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getBaseActivity(), mLinearLayout,
                true, null, 4, 2);

        mAddPhotoViewHolder.setMaragins(0,0,0, ConvertUtils.dp2px(8));
    }

    private void removePersonBean(String userbp) {
        // Iterates backwards so removing an entry does not shift entries not yet visited. Every
        // bean with a matching userbp is removed, not just the first; TextUtils.equals also treats
        // two nulls as a match.
        for (int i = personBeans.size() - 1; i >= 0; i--) {
            TaskPersonBean bean = personBeans.get(i);
            if (bean != null && TextUtils.equals(bean.getUserbp(), userbp)) {
                personBeans.remove(i);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
            // The event payload is cast to an ArrayList of TaskPersonBean without a check.
            List<TaskPersonBean> items = (ArrayList<TaskPersonBean>) event.objectEvent;
            // New picks are merged into the existing receivers and then deduplicated. The result
            // of removeDupliById replaces the list reference.
            personBeans.addAll(items);
            personBeans = TerminalPersonModel.removeDupliById(personBeans);
            LogUtils.d(personBeans.size());
            // personnelVoEntities is rebuilt from scratch, skipping null beans. userbp maps to
            // zzfld0000h6 and usertxt to zzfld0000h7.
            personnelVoEntities = new ArrayList<>();
            for (TaskPersonBean item: personBeans) {
                if(item == null){
                    continue;
                }
                WorkTaskPersonnelVoEntity vo = new WorkTaskPersonnelVoEntity();
                vo.setZzfld0000h6(item.getUserbp());
                vo.setZzfld0000h7(item.getUsertxt());
                vo.user_head = item.getUser_head();
                personnelVoEntities.add(vo);
            }

            // With more than six receivers only the first six are shown, and the label shows the
            // full count. For example, 9 receivers show 6 tiles and "查看全部(9)". With six or fewer,
            // all are shown and the label is hidden.
            if (personnelVoEntities.size() > 6) {
                fCreateTaskTvLookPerson.setVisibility(View.VISIBLE);
                mAdapter.setNewData(personnelVoEntities.subList(0, 6));
                fCreateTaskTvLookPerson.setText("查看全部(" + personnelVoEntities.size() + ")");
            } else {
                mAdapter.setNewData(personnelVoEntities);
                fCreateTaskTvLookPerson.setVisibility(View.GONE);
            }
        }else if(event.type == SimpleEventType.ON_TYPE_TASK_PEISION_DEL_LIST){
            // Re-renders from personnelVoEntities using the same six-item rule as the pick branch.
            if (personnelVoEntities.size() > 6) {
                fCreateTaskTvLookPerson.setVisibility(View.VISIBLE);
                mAdapter.setNewData(personnelVoEntities.subList(0, 6));
                fCreateTaskTvLookPerson.setText("查看全部(" + personnelVoEntities.size() + ")");
            } else {
                mAdapter.setNewData(personnelVoEntities);
                fCreateTaskTvLookPerson.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data intent are ignored. The intent is tagged with the work-task
        // category and code Z0053, the same values createTask uses for the image entities.
        if (mAddPhotoViewHolder != null&&data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "工作任务");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, "Z0053");
        }
    }

    @OnClick({R.id.f_create_task_tvAddPerson, R.id.f_create_task_tvLookPerson,
            R.id.f_create_task_drop_down_layoutTime, R.id.f_create_task_tvAddFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_create_task_drop_down_layoutTime://结束时间
                String pattern = "yyyy-MM-dd HH:mm";
                // The picker returns the chosen moment as a millisecond string, which is parsed
                // into mEndTime. With an offset of 0, the displayed text is that same moment in
                // yyyy-MM-dd HH:mm form.
                DateUtils.getYMDHMPicker(getBaseActivity(),18, s -> {
                    mEndTime = Long.parseLong(s);
                    String times = TimeUtils.getString(mEndTime, new SimpleDateFormat(pattern), 0, 0);
                    fCreateTaskTvTime.setText(times);
                });
                break;
            case R.id.f_create_task_tvAddPerson://添加接受人员
                // Current receivers are converted back to TaskPersonBean and passed as KEY_LIST,
                // with zzfld0000h6 put into username. The picker's answer arrives later through
                // onMessageEvent.
                ArrayList<TaskPersonBean> taskPersonBeans = Lists.newArrayList();
                if (Lists.isNotEmpty(personnelVoEntities)){
                    for (WorkTaskPersonnelVoEntity entity : personnelVoEntities) {
                        TaskPersonBean taskPersonBean = new TaskPersonBean();
                        taskPersonBean.setUsername(entity.getZzfld0000h6());
                        taskPersonBean.setUsertxt(entity.getZzfld0000h7());
                        taskPersonBeans.add(taskPersonBean);
                    }
                }
                IntentBuilder.Builder().putExtra("KEY_LIST",taskPersonBeans)
                        .startParentActivity(getBaseActivity(), TaskReceiverPersonFragment.class);
                break;
            case R.id.f_create_task_tvLookPerson://查看所有人员
                // The full deduplicated personBeans list is passed, not the six shown in the grid.
                IntentBuilder.Builder().putExtra("KEY_LIST",personBeans)
                        .startParentActivity(getBaseActivity(),TaskPersonFragment.class);
                break;
            default:
                break;
        }
    }
}
