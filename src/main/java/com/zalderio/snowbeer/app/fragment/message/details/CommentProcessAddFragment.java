/*
 * Lets the user write a comment (点评) and send it with MessageModel, using target fields read from
 * the launching intent's "KEY_PARAM" bundle. Recipients come in through two kinds of SimpleEvent.
 * Task persons are deduplicated into personBeans and shown as cards in a two-column RecyclerView.
 * Org/person tags are shown in a TagFlowLayout, and their ids, joined with commas, form `users`.
 * Sending needs non-empty text and non-empty `users`; on success it posts a refresh event and
 * closes the screen. Back press asks for confirmation before finishing.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.WorkTaskPersonnelVoEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentCheckOrgPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.comment.CommentAddEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des: 添加点评
 */
public class CommentProcessAddFragment extends BaseFragment<MessageModel> implements FragmentBackHelper {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.f_add_comment_btnAdd)
    TextView fAddCommentBtnAdd;
    @BindView(R.id.f_add_comment_rvPerson)
    RecyclerView mRecyclerView;
    /**
     * Replaced by the bundle's "TYPE" value and sent as the comment type.
     */
    private String mType = "";
    //存储已选中的人员
    ArrayList<WorkTaskPersonnelVoEntity> personnelVoEntities = new ArrayList<>();
    /**
     * Collects task persons across check events, deduplicated each time; removePersonBean deletes
     * entries whose card was removed, so a rebuild leaves them out.
     */
    ArrayList<TaskPersonBean> personBeans = new ArrayList<>();
    /**
     * Stays null until initView runs, and onMessageEvent calls it without a check, so initView
     * must run before any person event is handled.
     */
    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.f_add_comment_et_commit_content)
    EditText etCommitContent;
    private String name;
    private String to_uid;
    private String to_name;
    private String parent_id;//父guid
    private String remake;//备注
    private String to_position;
    private String ldsj;
    @BindView(R.id.f_add_comment_flowlayout)
    TagFlowLayout flowLayout;
    TagAdapter adapter;
    TagAdapter<CommentCheckOrgPersonBean> tagAdapter;

    /**
     * Replaced as a whole by the list from each ON_TYPE_COMMENT_PERSON_CHECK bundle;
     * getCommentString reads it to rebuild `users`.
     */
    ArrayList<CommentCheckOrgPersonBean> orgPersonBeans = new ArrayList<>();
    /**
     * Comma-joined recipient ids. It is set from the event bundle and recomputed after a tag is
     * closed, and commitEvalute refuses to send while it is empty.
     */
    String users;
    private String partner_id;
    EtTaskSumBean taskSumBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so that it exists before any request is made; onDestroy cancels its pending
        // calls.
        mModel = new MessageModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_add_comment_process, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("点评");
        // All target fields of the comment come from this bundle; a missing key gives null, which
        // uploadCommon passes on as it is.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        parent_id = bundle.getString("parent_id");
        mType = bundle.getString("TYPE");
        to_uid = bundle.getString("to_uid");
        to_name = bundle.getString("to_name");
        name = bundle.getString("name");
        to_position = bundle.getString("to_position");
        ldsj = bundle.getString("ldsj");
        remake = bundle.getString("remake");
        partner_id = bundle.getString("partner_id");
        // Menu item "发送点评" always shows on the toolbar; returning true consumes the click after
        // validation starts.
        mToolbar.getMenu().add(0, 0, 0, "发送点评").setOnMenuItemClickListener(item -> {
            commitEvalute();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Limits the comment body to 1000 characters.
        etCommitContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});

        initView();
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
            List<TaskPersonBean> entities = (ArrayList<TaskPersonBean>) event.objectEvent;
            personBeans.addAll(entities);
            // Deduplicates after merging, so choosing the same person again adds no second card.
            personBeans = TerminalPersonModel.removeDupliById(personBeans);
            LogUtils.d(personBeans.size());
            // The display list is rebuilt from scratch, so it always mirrors personBeans; null
            // entries are skipped.
            personnelVoEntities = new ArrayList<>();
            for (TaskPersonBean entity : personBeans) {
                if (entity == null) {
                    continue;
                }
                WorkTaskPersonnelVoEntity personnelVoEntity = new WorkTaskPersonnelVoEntity();
                // The username goes into zzfld0000h6, the key that removePersonBean and
                // onViewClicked rely on; the display text goes into zzfld0000h7.
                personnelVoEntity.setZzfld0000h6(entity.getUsername());
                personnelVoEntity.setZzfld0000h7(entity.getUsertxt());
                personnelVoEntity.user_head = entity.getUser_head();
                personnelVoEntities.add(personnelVoEntity);
            }

            mAdapter.setNewData(personnelVoEntities);
        } else if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_DEL_LIST) {
            // Resets the rows to personnelVoEntities, for example after a card's delete button
            // posts this event.
            mAdapter.setNewData(personnelVoEntities);
        } else if (event.type == SimpleEventType.ON_TYPE_COMMENT_PERSON_CHECK) {
            Bundle bundle = (Bundle) event.objectEvent;
            orgPersonBeans = bundle.getParcelableArrayList("list");
            users = bundle.getString("users");
            // datas points to the same list as orgPersonBeans, so closing a tag also shrinks the
            // list that getCommentString reads. Example: tags with ids 1 and 2 give "1,2"; closing
            // the first gives "2".
            List<CommentCheckOrgPersonBean> datas = orgPersonBeans;
            tagAdapter = new TagAdapter<CommentCheckOrgPersonBean>(datas) {
                @Override
                public View getView(FlowLayout parent, int position, CommentCheckOrgPersonBean bean) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_add_p, flowLayout, false);
                    TextView tv = view.findViewById(R.id.layout_comment_tvName);
                    tv.setText(bean.getName());
                    ImageView imvDe = view.findViewById(R.id.layout_comment_imvClose);
                    imvDe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is captured when the tag view is built; notifyDataChanged
                            // rebuilds every tag view, so later clicks get fresh positions.
                            datas.remove(position);
                            tagAdapter.notifyDataChanged();
                            users = getCommentString();
                        }
                    });
                    return view;
                }
            };
            flowLayout.setAdapter(tagAdapter);
        }
    }

    private void initView() {
        // Each cell shows the person's photo and name, and a delete button that removes the person
        // from both the adapter and personBeans.
        mAdapter = new CommonAdapter<WorkTaskPersonnelVoEntity>(R.layout.item_send_person, (helper, item) -> {
            ImageView imvHead = helper.getView(R.id.item_send_person_imvHead);
            GlideUtils.displayPhoto(LibApplication.mContext, item.user_head, imvHead);
            TextView tvName = helper.getView(R.id.item_send_person_tvName);
            ImageView imvDel = helper.getView(R.id.item_send_person_del);
            imvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at the current layout position before removing it, so the
                    // right username is dropped from personBeans.
                    WorkTaskPersonnelVoEntity removed = (WorkTaskPersonnelVoEntity) mAdapter.getItem(helper.getLayoutPosition());
                    if (removed != null) removePersonBean(removed.getZzfld0000h6());
                    mAdapter.remove(helper.getLayoutPosition());
                    mAdapter.notifyDataSetChanged();
                    // Tells listeners that the list changed; the ON_TYPE_TASK_PEISION_DEL_LIST
                    // branch above handles this by resetting the adapter data.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_DEL_LIST));
                }
            });

            imvDel.setTag(helper.getLayoutPosition());
            tvName.setText(item.getZzfld0000h7());
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void removePersonBean(String username) {
        // Walks backwards so that removing by index does not skip the following element; every
        // entry with a matching username is removed.
        for (int i = personBeans.size() - 1; i >= 0; i--) {
            TaskPersonBean bean = personBeans.get(i);
            if (bean != null && TextUtils.equals(bean.getUsername(), username)) {
                personBeans.remove(i);
            }
        }
    }

    /**
     * Flattens the tags: a tag with children adds only its children, and any other tag adds
     * itself. Example: org X with children of ids 7 and 9, plus person of id 4, gives "7,9,4". An
     * empty or null list gives "".
     */
    public String getCommentString() {
        String comment = "";
        List<CommentCheckOrgPersonBean> list = orgPersonBeans;
        List<CommentCheckOrgPersonBean> beans = new ArrayList<>();
        if (Lists.isNotEmpty(list)) {
            for (CommentCheckOrgPersonBean bean : list) {
                if (Lists.isNotEmpty(bean.getChildren())) {
                    beans.addAll(bean.getChildren());
                } else {
                    beans.add(bean);
                }
            }
        }
        if (Lists.isNotEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                comment = comment + beans.get(i).getId();
                // Puts commas only between ids, so the string has no trailing comma.
                if (i != beans.size() - 1) {
                    comment = comment + ",";
                }
            }
        }
        return comment;
    }

    private void commitEvalute() {
        String content = etCommitContent.getText().toString();
        // The content check comes first, so empty text is reported even when no recipients are
        // chosen either.
        if (TextUtils.isEmpty(content)) {
            SnowToast.showShort("请填写点评内容！", false);
            return;
        }
        if (TextUtils.isEmpty(users)) {
            SnowToast.showShort("请@相关组织或人员！", false);
            return;
        }
        uploadCommon(content);
    }

    /**
     * Builds the request. parent_id is sent as guid, ctime is the current time formatted by
     * TimeUtil.getNowSS, and txt1 is the current user's ex_potion.
     */
    private void uploadCommon(String result) {
        CommentAddEntity entity = new CommentAddEntity();
        entity.setFrom_name(Global.getName());
        entity.setType(mType);
        entity.setContent(result);
        entity.setFrom_uid(Global.getAppuser());
        entity.setUsers(users);
        entity.setTo_uid(to_uid);
        entity.setTo_name(to_name);
        entity.setGuid(parent_id);
        String ctime = TimeUtil.getNowSS(System.currentTimeMillis());
        entity.setCtime(ctime);
        entity.setPartner_id(partner_id);
        entity.setName(name);
        entity.setTo_position(to_position);
        entity.setLdsj(ldsj);
        entity.setTxt1(Global.getUser().getEx_potion());
        entity.setRemake(remake);
        mModel.getCommentAdd(entity, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // Acts only on a successful response with a body; in any other case the screen
                // stays open with its input kept.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_COMMENT_REFRESH_AFTER));
                    SnowToast.showSuccess("点评发送成功！");
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and cancels this fragment's model requests.
        if (unbinder != null) unbinder.unbind();
        if (mModel != null) mModel.cancel();
    }

    @Override
    public boolean onBackPressed() {
        initDialog();
        return true;
    }

    void initDialog() {
        // Only the "确定" button runs finish(), and it discards the entered text.
        DialogUtils.showVisitDialog(getBaseActivity(), "返回", "已输入的信息将不会被保存，确定？", "取消", "确定", v -> finish());
    }

    @OnClick(R.id.f_add_comment_btnAdd)
    public void onViewClicked() {
        // Turns the displayed cards back into TaskPersonBean objects with only username and
        // usertxt set. They are passed as "KEY_LIST", so CommentReceiverPersonFragment opens with
        // the current selection.
        ArrayList<TaskPersonBean> taskPersonBeans = Lists.newArrayList();
        if (Lists.isNotEmpty(personnelVoEntities)) {
            for (WorkTaskPersonnelVoEntity entity : personnelVoEntities) {
                TaskPersonBean taskPersonBean = new TaskPersonBean();
                taskPersonBean.setUsername(entity.getZzfld0000h6());
                taskPersonBean.setUsertxt(entity.getZzfld0000h7());
                taskPersonBeans.add(taskPersonBean);
            }
        }
        IntentBuilder.Builder().putExtra("KEY_LIST", taskPersonBeans).startParentActivity(getBaseActivity(), CommentReceiverPersonFragment.class);
    }
}
