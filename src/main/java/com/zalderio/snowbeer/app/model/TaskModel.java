package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.SaleTaskEntity;
import com.zalderio.snowbeer.app.entity.TaskCommitEntity;
import com.zalderio.snowbeer.app.entity.TaskDetailEntity;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MyCreateTaskEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskModel extends BaseModel {

    /**
     * Shared parameter map, filled with the app user only by the constructor and only when
     * Global.getUser() is non-null. Only getTaskPersonalList sends it, so a model built without a
     * user sends an empty map there.
     */
    private Map<String, String> param = Maps.newHashMap();


    // 我的工作
    public static String MY_WORK_TASK = "MY_WORK_TASK";
    // 我的发布
    public static String COMMIT_WORK_TASK = "COMMIT_WORK_TASK";
    // 关闭工作
    public static String OMPLETED_WORK_TASK = "OMPLETED_WORK_TASK";

    // 区别责任人的标记 接口调用需要
    public static String A = "A";
    public static String B = "B";

    /**
     * Status "02" passed to commitTask; on success it posts the state-change event and closes the
     * screen.
     */
    public static String TASKCOMMIT = "02";
    //关闭任务 “03”
    public static String TASK_FINISH = "03";
    //拒绝任务传 00
    public static String TASK_REFUSE = "00";
    //阅读 传"01"
    public static String TASK_READ = "01";

    /**
     * The app user is read once here, so a later login does not reach param. The other methods
     * either read Global.getAppuser() at call time or take the user from the caller's map.
     */
    public TaskModel(Context activity) {
        super(activity);
        if (Global.getUser() != null)
            param.put("appuser", Global.getAppuser());
    }

    /**
     * 获取我的任务
     *
     * @param map
     */

    public void getTask(Map<String, String> map, JsonCallback<ResponseJson<List<SaleTaskEntity>>> callBack) {
        // The caller's map is sent exactly as given, with nothing added here. The callback goes to
        // execute without a setType call, unlike getMyTaskList.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("myWorkTasksService.getMyWorkTaskList").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<List<SaleTaskEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack);
    }

    /**
     * 获取我的创建的任务
     *
     * @param map
     */

    public void getMyCreateTask(Map<String, String> map, JsonCallback<ResponseJson<List<TaskInfoEntity>>> callBack) {
        // Like getTask, this sends the caller's map untouched and passes the callback on without
        // setting a type.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.getMyCreatedTaskList").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<List<TaskInfoEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack);
    }


    /**
     * 获取我的任务
     *
     * @param map
     */

    public void getMyTaskList(Map<String, String> map, JsonCallback<ResponseJson<ReleaseTaskBean>> callBack) {
        // The Gson TypeToken is set on the callback so that the generic
        // ResponseJson<ReleaseTaskBean> type survives erasure. setType returns the callback, so it
        // can be passed straight to execute.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("myWorkTasksService.getMyTasks").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<ReleaseTaskBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<ReleaseTaskBean>>() {
                }.getType()));
    }

    /**
     * 获取我发布的任务
     *
     * @param map
     */

    public void getMyReleaseTaskList(Map<String, String> map, JsonCallback<ResponseJson<ReleaseTaskBean>> callBack) {
        // Same shape as getMyTaskList but calls the release-task service, so one ReleaseTaskBean
        // type serves both lists.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.getMyReleaseTask").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<ReleaseTaskBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<ReleaseTaskBean>>() {
                }.getType()));
    }

    /**
     * 我的创建 发布
     *
     * @param entity
     */
    public void uploadAcceptTask(TaskInfoEntity entity) {
        // Creates and publishes a new task. The whole entity is serialised as the para data.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.uploadNewWorkTask").setPara(new ResponseJson().setData(entity));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        // false is passed here, while commitTask and finishMyCreatedTask call
                        // showLoadingDialog with no argument.
                        TaskModel.this.showLoadingDialog(false);
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // The toast and the MSG_REFRESH event fire only for a successful response,
                        // but the offline save and finish below run either way. The screen
                        // therefore closes even when the response is not successful.
                        if (response.isSuccessful()) {
                            SnowToast.showShort(R.string.text_submit_success, true);
                            EventBus.getDefault().post(new MyCreateTaskEvent(MyCreateTaskEvent.MSG_REFRESH));
                        }
                        OfflineHelper.getInstance().save(activity.get());
                        finish();
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * 人员列表
     */
    public void getTaskPersonalList(JsonCallback<ResponseJson<TaskPersonalEntity>> callBack) {
        // Sends the shared param map, so the app user is present only if it was set at
        // construction.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.getWorkTaskPersonnelList").setPara(new ResponseJson().setData(param));
        OkGo.<ResponseJson<TaskPersonalEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<TaskPersonalEntity>>() {
                }.getType()));

    }


    public void getTaskPersonalListNew(JsonCallback<ResponseJson<TaskPerson>> callBack){
            // Passing null for both filters makes TextUtils.isEmpty skip them, so only appuser is
            // sent.
            getTaskPersonalListNew(null,null,callBack);
    }
    /**
     * 人员列表
     */
    public void getTaskPersonalListNew(String salesOffice, String salesGroup,JsonCallback<ResponseJson<TaskPerson>> callBack) {
        // A fresh map is built for each call, so filters from one call never carry into the next,
        // unlike with the shared param field.
        Map<String, String> term_param = Maps.newHashMap();
        term_param.put("appuser", Global.getAppuser());
        // Empty or null office and group values are left out rather than sent blank. For example,
        // ("X", "") sends appuser and im_office only.
        if(!TextUtils.isEmpty(salesOffice)){
            term_param.put("im_office", salesOffice);
        }
        if(!TextUtils.isEmpty(salesGroup)){
            term_param.put("im_group", salesGroup);
        }
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.getWorkTaskPersonnelNewList").setPara(new ResponseJson().setData(term_param));
        OkGo.<ResponseJson<TaskPerson>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<TaskPerson>>() {
                }.getType()));

    }

    /**
     * 在责任人阅读、拒绝；
     *
     * @param type
     * @param taskCommitEntity
     */
    public void commitTask(String type, TaskCommitEntity taskCommitEntity) {
        // The status is written into the caller's entity before sending, so the entity keeps it
        // afterwards. The values are TASK_REFUSE "00", TASK_READ "01", TASKCOMMIT "02" and
        // TASK_FINISH "03".
        taskCommitEntity.setStatus(type);
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.batchCheckTasks").setPara(new ResponseJson().setData(taskCommitEntity));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        //执行阅读到需要刷新的地方
                        if (TextUtils.equals(type, TaskModel.TASKCOMMIT)) {
                            // Type "02" refreshes the state-change list and "01" refreshes the
                            // task list. "00" and "03" post no event, but every type still saves
                            // offline below.
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_CHANGE_STATE_LIST));
                        } else if (TextUtils.equals(type, TaskModel.TASK_READ)) {
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_D_REFRESH_LIST));
                        }
                        OfflineHelper.getInstance().save(activity.get());
                        // Only a "02" commit closes the screen; a read, refuse or finish status
                        // leaves it open.
                        if (TextUtils.equals(type, TaskModel.TASKCOMMIT)) {
                            finish();
                        }

                    }

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        TaskModel.this.showLoadingDialog();
                    }

                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));

    }

    /**
     * 获取任务详情
     *
     * @param map
     */
    public void getTaskDetails(Map<String, String> map, JsonCallback<ResponseJson<TaskDetailEntity>> callBack) {
        // Calls the same service as getMyWorkTaskDetails, but the reply is parsed into
        // TaskDetailEntity instead of TaskInfoEntity.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("myWorkTasksService.getWorkTaskDetail").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<TaskDetailEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<TaskDetailEntity>>() {
                }.getType()));
    }

    /**
     * 待办 已办 关闭我创建的任务
     *
     * @param map
     * @param callBack
     */
    public void getMyCreatedTaskDetails(Map<String, String> map, JsonCallback<ResponseJson<TaskInfoEntity>> callBack) {
        // Detail of a task the user created, as opposed to getMyWorkTaskDetails, which fetches a
        // task assigned to the user.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.getMyCreatedTaskDetail").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<TaskInfoEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<TaskInfoEntity>>() {
                }.getType()));
    }

    /**
     * 待办 已办 关闭我的任务
     *
     * @param map
     * @param callBack
     */
    public void getMyWorkTaskDetails(Map<String, String> map, JsonCallback<ResponseJson<TaskInfoEntity>> callBack) {
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("myWorkTasksService.getWorkTaskDetail").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<TaskInfoEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<TaskInfoEntity>>() {
                }.getType()));
    }

    /**
     * 结束我创建的任务
     *
     * @param taskId
     */
    public void finishMyCreatedTask(String taskId) {
        // This local map shadows the field, so the app user is read at call time and sent together
        // with the task id.
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("workTaskId", taskId);
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.endMyCreatedTask").setPara(new ResponseJson().setData(param));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // Unlike uploadAcceptTask, no isSuccessful check gates the refresh event
                        // or the finish.
                        EventBus.getDefault().post(new MyCreateTaskEvent(MyCreateTaskEvent.MSG_REFRESH));
                        finish();
                    }

                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        TaskModel.this.showLoadingDialog();
                    }
                });
    }


    /**
     * 批量查看任务
     */
    public void batchCheckTask(Map<String, Object> taskParam, JsonCallback<ResponseJson<Object>> callBack) {
        // Uses the same batchCheckTasks service as commitTask, but sends the caller's map
        // untouched. No status is set here, and the caller's callback replaces the built-in event
        // handling.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workTaskService.batchCheckTasks").setPara(new ResponseJson().setData(taskParam));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack);
    }
}
