/*
 * Shows a four-level tree for picking organisations and persons, with sales offices, groups and
 * stations as the upper levels and persons at the bottom, and reports the picks over EventBus.
 * Once the view exists, getTaskPersonalData fetches the data, flattens it into Node objects linked
 * by parent codes and hands them to initView, which builds the adapter. After that, all other code
 * reads the tree back through mAdapter.getAllNodes(), so submit and the select-all box rely on
 * that response having arrived. submit turns the checked nodes into nested
 * CommentCheckOrgPersonBean entries and a comma-joined string of checked person ids, posts both in
 * a Bundle and closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommentReceiverPersonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.bean.CommentCheckOrgPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.treelist.Node;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentReceiverPersonFragment extends BaseFragment {
    @BindView(R.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_task_cbAll)
    CheckBox fTaskCbAll;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_choose_sure)
    TextView tvChooseSure;
    @BindView(R.id.ll_base_bottom)
    LinearLayout llBaseBottom;
    /**
     * Person rows from the last successful load, after duplicate removal when the list is
     * non-empty; getTaskPersonalData turns each into a level 4 node.
     */
    private List<TaskPersonBean> mPosEntities = Lists.newArrayList();
    private CommentReceiverPersonAdapter mAdapter;
    /**
     * Preselected persons read from the host activity's intent extra "KEY_LIST" in onViewCreated;
     * checkSelect compares usernames against this list.
     */
    private ArrayList<TaskPersonBean> mTaskPerBeans = new ArrayList<>();
    /**
     * Sales office, group and station rows from the last load; they become the level 1, 2 and 3
     * nodes.
     */
    List<TaskPerson.EtSalesOfficeBean> bigArea = Lists.newArrayList();
    List<TaskPerson.EtSalesGroupBean> YWBList = Lists.newArrayList();
    List<TaskPerson.EtSalesStationBean> LzZList = Lists.newArrayList();
    /**
     * Assigned alongside mPosEntities from the same response data in getTaskPersonalData.
     */
    private List<TaskPersonBean> taskPersonBeans = Lists.newArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, then binds the @BindView fields and the @OnClick handler; the
        // returned unbinder is kept in the inherited mUnbinder field so the bindings can be
        // released later.
        View view = inflater.inflate(R.layout.f_comment_person_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("选择@的组织或人员");
        // Reads from the intent of the activity that launched this screen, not from fragment
        // arguments.
        mTaskPerBeans = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        // mAdapter is assigned only when this request succeeds, inside its callback.
        getTaskPersonalData();
    }

    /**
     * Builds a new adapter over the flat node list and attaches it; submit and the select-all box
     * later read the nodes back from this adapter through getAllNodes. Each divider is 1 px of
     * color_cccccc and is drawn after the last row as well.
     */
    private void initView(List<Node> mDatas) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mAdapter = new CommentReceiverPersonAdapter(mRecyclerView,
                getActivity(), mDatas, 0, R.mipmap.ic_arrowline_up_s, R.mipmap.ic_arrowline_down_n);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(UIUtils.getColor(R.color.color_cccccc)).showLastDivider().build());
    }

    /**
     * Requests the organisation and person lists and builds the node tree and views in the
     * callback. Nothing is shown if the response, its body or its data is null, or if the response
     * is not successful.
     */
    private void getTaskPersonalData() {
        TaskModel taskModel = new TaskModel(getBaseActivity());
        taskModel.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            TaskPerson entity = response.body().data;
                            if (entity == null) {
                                return;
                            }
                            // A missing person list becomes an empty one, so the person loop below
                            // adds nothing; both fields start from the same list.
                            mPosEntities = taskPersonBeans = entity.getEt_sub() != null ? entity.getEt_sub() : Lists.newArrayList();
                            // Duplicate removal runs only on a non-empty list.
                            if (Lists.isNotEmpty(mPosEntities)) {
                                mPosEntities = TerminalPersonModel.removeDupliById(taskPersonBeans);
                                taskPersonBeans = TerminalPersonModel.removeDupliById(taskPersonBeans);
                            }
                            bigArea = entity.getEt_sales_office();
                            YWBList = entity.getEt_sales_group();
                            LzZList = entity.getEt_sales_station();
                            // Parent codes link the levels: an office passes "-1" where the others
                            // pass a parent code, a group passes its office code zorg1 and a
                            // station its group code zorg2, so the adapter can nest them.
                            List<Node> mDatas = new ArrayList<>();
                            for (int i = 0; i < bigArea.size(); i++) {
                                mDatas.add(new Node(bigArea.get(i).getZorg1(),"-1",bigArea.get(i).getZorg1_txt(),1));
                            }
                            for (int i = 0; i < YWBList.size(); i++) {
                                mDatas.add(new Node(YWBList.get(i).getZorg2(),YWBList.get(i).getZorg1(),YWBList.get(i).getZorg2_txt(),2));
                            }
                            for (int i = 0; i < LzZList.size(); i++) {
                                mDatas.add(new Node(LzZList.get(i).getZorg3(),LzZList.get(i).getZorg2(),LzZList.get(i).getZorg3_txt(),3));
                            }
                            // Each person hangs under the deepest org code it has. Example: zorg3
                            // empty and zorg2 "G1" give a level 4 node under group G1; a person
                            // with no codes gets parent "-1" like an office, and submit then
                            // treats it as a root.
                            for (int i = 0; i < mPosEntities.size(); i++) {
                                if (!TextUtils.isEmpty(mPosEntities.get(i).getZorg3())) {
                                    mDatas.add(new Node(mPosEntities.get(i).getUsername(),
                                            mPosEntities.get(i).getZorg3(),mPosEntities.get(i).getUsertxt(),4));
                                }else if (!TextUtils.isEmpty(mPosEntities.get(i).getZorg2())) {
                                    mDatas.add(new Node(mPosEntities.get(i).getUsername(),
                                            mPosEntities.get(i).getZorg2(),mPosEntities.get(i).getUsertxt(),4));
                                }else if (!TextUtils.isEmpty(mPosEntities.get(i).getZorg1())) {
                                    mDatas.add(new Node(mPosEntities.get(i).getUsername(),
                                            mPosEntities.get(i).getZorg1(),mPosEntities.get(i).getUsertxt(),4));
                                } else {
                                    mDatas.add(new Node(mPosEntities.get(i).getUsername(),
                                            "-1",mPosEntities.get(i).getUsertxt(),4));
                                }
                            }
                            // Writes the whole node list as JSON to the error log on every load.
                            LogUtils.e(GsonUtil.toJson(mDatas));
                            initView(mDatas);
                            // The bottom bar with select-all and confirm stays hidden when there
                            // are no nodes.
                            if(Lists.isNotEmpty(mDatas)){
                                llBaseBottom.setVisibility(View.VISIBLE);
                            }
                            initChooseState();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs from the confirm text. It builds orgPersonBeans, one entry for each highest checked
     * node holding the nodes collected beneath it, and a comma-joined string of every checked
     * level 4 id; only that string decides whether the result is posted.
     */
    @Override
    protected void submit() {
        // Only nodes whose parent is "-1" start a walk here; deeper nodes are reached through
        // getChildren(). Appending "" turns ids into strings for TextUtils.equals whatever their
        // type.
        List<Node> list = mAdapter.getAllNodes();
        ArrayList<CommentCheckOrgPersonBean> orgPersonBeans = Lists.newArrayList();
        List<TaskPersonBean> posEntities = Lists.newArrayList();
        ArrayList<TaskPersonBean> posN =  Lists.newArrayList();
        if(Lists.isNotEmpty(list)){
            for (Node node : list) {
                // A checked root becomes one entry. For each group under it, a group with children
                // contributes the checked persons of each station, or the station itself when it
                // has no children; a group with no children contributes itself.
                if (node.isChecked() && TextUtils.equals(node.getpId() + "", "-1")) {//区中
                    TaskPersonBean str = new TaskPersonBean();
                    str.setUsername(node.getId() + "");
                    str.setUsertxt(node.getName());
                    posN.add(str);
                    List<CommentCheckOrgPersonBean> childrens = Lists.newArrayList();
                    CommentCheckOrgPersonBean bean = new CommentCheckOrgPersonBean();
                    bean.setName(node.getName());
                    bean.setId(node.getId() + "");
                    bean.setLevel(node.level);
                    bean.setpId("-1");
                    List<Node> noteYwb = node.getChildren();
                    if (Lists.isNotEmpty(noteYwb)) {
                        for (Node nodeY : noteYwb) {//业务部
                            List<Node> noteGzz = nodeY.getChildren();
                            if (Lists.isNotEmpty(noteGzz)) {//有工作组
                                for (Node nodeG : noteGzz) {//工作组
                                    if (Lists.isNotEmpty(nodeG.getChildren())) {
                                        List<Node> notePersons = nodeG.getChildren();
                                        for (Node nodeP : notePersons) {
                                            // A person counts only when checked and when its
                                            // parent is this station.
                                            if (nodeP.isChecked() && TextUtils.equals(nodeP.getpId() + "", nodeG.getId() + "")) {//人员
                                                CommentCheckOrgPersonBean bean1 = new CommentCheckOrgPersonBean();
                                                bean1.setName(nodeP.getName());
                                                bean1.setId(nodeP.getId() + "");
                                                bean1.setLevel(nodeP.level);
                                                bean1.setpId(nodeP.getId() + "");
                                                childrens.add(bean1);
                                            }
                                        }
                                    }else{
                                        // Any childless node at this depth is added whether or not
                                        // it is checked, and that includes a person attached
                                        // directly to a group.
                                        CommentCheckOrgPersonBean bean3 = new CommentCheckOrgPersonBean();
                                        bean3.setName(nodeG.getName());
                                        bean3.setId(nodeG.getId() + "");
                                        bean3.setLevel(nodeG.level);
                                        bean3.setpId(nodeG.getId() + "");
                                        childrens.add(bean3);
                                    }
                                }
                            }else{
                                // A group with nothing under it is listed as its own child entry.
                                CommentCheckOrgPersonBean bean2 = new CommentCheckOrgPersonBean();
                                bean2.setName(nodeY.getName());
                                bean2.setId(nodeY.getId() + "");
                                bean2.setLevel(nodeY.level);
                                bean2.setpId(nodeY.getId() + "");
                                childrens.add(bean2);
                            }
                        }
                    }
                    bean.setChildren(childrens);
                    orgPersonBeans.add(bean);
                }
                // An unchecked root node hands on its checked descendants, level by level below.
                if(!node.isChecked() && TextUtils.equals(node.getpId() + "", "-1") && Lists.isNotEmpty(node.getChildren())){
                    List<Node> noteYwb = node.getChildren();
                    for (Node nodeY : noteYwb) {
                        // The entry added for a checked level 2 node takes its own name, id and
                        // level.
                        if (nodeY.isChecked() && TextUtils.equals(nodeY.getpId() + "", node.getId() + "")) {//业务部
                            TaskPersonBean str = new TaskPersonBean();
                            str.setUsername(nodeY.getId() + "");
                            str.setUsertxt(nodeY.getName());
                            posN.add(str);
                            List<CommentCheckOrgPersonBean> childrens = Lists.newArrayList();
                            CommentCheckOrgPersonBean bean = new CommentCheckOrgPersonBean();
                            bean.setName(nodeY.getName());
                            bean.setId(nodeY.getId() + "");
                            bean.setLevel(nodeY.level);
                            // The entry's pId is the enclosing root's id.
                            bean.setpId(node.getId() + "");
                            List<Node> noteGzz = nodeY.getChildren();
                            // Unlike the checked-root branch, a station without persons adds
                            // nothing here; only checked persons under stations are collected.
                            if (Lists.isNotEmpty(noteGzz)) {//有工作组
                                for (Node nodeG : noteGzz) {//工作组
                                    if (Lists.isNotEmpty(nodeG.getChildren())) {
                                        List<Node> notePersons = nodeG.getChildren();
                                        for (Node nodeP : notePersons) {
                                            if (nodeP.isChecked() && TextUtils.equals(nodeP.getpId() + "", nodeG.getId() + "")) {//人员
                                                CommentCheckOrgPersonBean bean1 = new CommentCheckOrgPersonBean();
                                                bean1.setName(nodeP.getName());
                                                bean1.setId(nodeP.getId() + "");
                                                bean1.setLevel(nodeP.level);
                                                bean1.setpId(nodeP.getId() + "");
                                                childrens.add(bean1);
                                            }
                                        }
                                    }
                                }
                            }else{
                                // A checked group with no children lists itself as its only child.
                                CommentCheckOrgPersonBean bean3 = new CommentCheckOrgPersonBean();
                                bean3.setName(nodeY.getName());
                                bean3.setId(nodeY.getId() + "");
                                bean3.setLevel(nodeY.level);
                                bean3.setpId(nodeY.getId() + "");
                                childrens.add(bean3);
                            }
                            bean.setChildren(childrens);
                            orgPersonBeans.add(bean);
                        }
                        // An unchecked group with children is searched one level further, first
                        // for checked stations and then for checked persons of unchecked stations.
                        if(!nodeY.isChecked() && Lists.isNotEmpty(nodeY.getChildren())){
                            List<Node> noteGzz = nodeY.getChildren();
                            for (Node nodeG : noteGzz) {//工作组
                                // A checked station becomes its own top-level entry holding its
                                // checked persons.
                                if (nodeG.isChecked() && TextUtils.equals(nodeG.getpId() + "", nodeY.getId() + "")) {
                                    TaskPersonBean str = new TaskPersonBean();
                                    str.setUsername(nodeG.getId() + "");
                                    str.setUsertxt(nodeG.getName());
                                    posN.add(str);
                                    List<CommentCheckOrgPersonBean> childrens = Lists.newArrayList();
                                    CommentCheckOrgPersonBean bean2 = new CommentCheckOrgPersonBean();
                                    bean2.setName(nodeG.getName());
                                    bean2.setId(nodeG.getId() + "");
                                    bean2.setLevel(nodeG.level);
                                    bean2.setpId(nodeG.getId() + "");
                                    List<Node> notePersons = nodeG.getChildren();
                                    for (Node nodeP : notePersons) {
                                        if (nodeP.isChecked() && TextUtils.equals(nodeP.getpId() + "", nodeG.getId() + "")) {//人员
                                            CommentCheckOrgPersonBean bean1 = new CommentCheckOrgPersonBean();
                                            bean1.setName(nodeP.getName());
                                            bean1.setId(nodeP.getId() + "");
                                            bean1.setLevel(nodeP.level);
                                            bean1.setpId(nodeP.getId() + "");
                                            childrens.add(bean1);
                                        }
                                    }
                                    bean2.setChildren(childrens);
                                    orgPersonBeans.add(bean2);
                                }
                                if(!nodeG.isChecked() && Lists.isNotEmpty(nodeG.getChildren())){
                                    List<Node> notePersons = nodeG.getChildren();
                                    for (Node nodeP : notePersons) {
                                        // Under an unchecked station, each checked person adds an
                                        // entry for that person, with no children, to the list.
                                        if (nodeP.isChecked() && TextUtils.equals(nodeP.getpId() + "", nodeG.getId() + "")) {//人员
                                            TaskPersonBean str = new TaskPersonBean();
                                            str.setUsername(nodeP.getId() + "");
                                            str.setUsertxt(nodeP.getName());
                                            posN.add(str);
                                            CommentCheckOrgPersonBean bean2 = new CommentCheckOrgPersonBean();
                                            bean2.setName(nodeP.getName());
                                            bean2.setId(nodeP.getId() + "");
                                            bean2.setLevel(nodeP.level);
                                            bean2.setpId(nodeP.getId() + "");
                                            orgPersonBeans.add(bean2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A second pass, independent of the tree walk: every checked level 4 node, wherever it
            // sits, goes into posEntities, and only their ids form the users string.
            for (Node node : list) {
                if (node.isChecked() && node.level == 4) {
                    TaskPersonBean str = new TaskPersonBean();
                    str.setUsername(node.getId() + "");
                    str.setUsertxt(node.getName());
                    posEntities.add(str);
                }
            }
        }
        // Example: checked persons u1 and u2 give "u1,u2". With no checked person the string is
        // empty, and the screen stays open with a toast even if organisation nodes are checked.
        String users = getCommentString(posEntities);
        // Listeners for ON_TYPE_COMMENT_PERSON_CHECK find the nested selection under "list" and
        // the id string under "users".
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", orgPersonBeans);
        bundle.putString("users", users);
        if(!TextUtils.isEmpty(users)) {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_COMMENT_PERSON_CHECK, bundle));
            // finish() runs only on this path; the toast path leaves the selection as it was.
            finish();
        }else{
            SnowToast.showShort("请至少选择1个组织或人员", false);
        }
    }
    /**
     * Joins usernames with commas and no trailing separator: ["a","b","c"] gives "a,b,c", one item
     * gives "a", and an empty list gives "".
     */
    public String getCommentString(List<TaskPersonBean> posEntities){
        String comment = "";
        if(Lists.isNotEmpty(posEntities)){
            for (int i = 0; i <posEntities.size() ; i++) {
                comment +=posEntities.get(i).getUsername();
                if(i!=posEntities.size()-1){
                    comment +=",";
                }
            }
        }
        return comment;
    }
    /**
     * Calls initChooseState only for ON_TYPE_TASK_PEISION_CHECK and ignores other types; events
     * arrive only while this object is registered with EventBus.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK) {
            initChooseState();
        }
    }

    void initChooseState() {
    }

    private boolean checkIsInArea(String ywbCode) {
        return false;
    }

    @OnClick({R.id.f_task_cbAll, R.id.tv_choose_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_task_cbAll:
                for (int i = 0; i <mAdapter.getAllNodes().size() ; i++) {
                    mAdapter.getAllNodes().get(i).setChecked(fTaskCbAll.isChecked());
                }
                mAdapter.notifyDataSetChanged();;
                break;
            case R.id.tv_choose_sure:
                submit();
                break;
        }
    }

    /**
     * Returns true when any preselected person from the intent list has exactly this username;
     * TextUtils.equals treats two nulls as equal.
     */
    private boolean checkSelect(String employee) {
        for (TaskPersonBean entity : mTaskPerBeans) {
            if(TextUtils.equals(entity.getUsername(), employee)){
                return true;
            }
        }
        return false;
    }
    /**
     * Sorts and de-duplicates by one org code chosen by type: 1 uses zorg5, 2 uses zorg6, 3 uses
     * zorg7. Entries whose codes compare equal collapse to the first one added, and the result is
     * in ascending compareTo order. Example, type 1 with zorg5 values B, A, B: the result is [A,
     * first B].
     */
    public static ArrayList<EtorgLoginEntity> removeDupliById_(List<EtorgLoginEntity> persons,int type) {
        Set<EtorgLoginEntity> personSet = null;
        if(type == 1) {
            personSet = new TreeSet<>((o1, o2) -> o1.getZorg5().compareTo(o2.getZorg5()));
        }else if (type == 2) {
            personSet = new TreeSet<>((o1, o2) -> o1.getZorg6().compareTo(o2.getZorg6()));
        }
        else if (type == 3) {
            personSet = new TreeSet<>((o1, o2) -> o1.getZorg7().compareTo(o2.getZorg7()));
        }
        personSet.addAll(persons);
        return new ArrayList<>(personSet);
    }
}
