/*
 * Edits a terminal's labels and picks a supplying distributor. addLabel converts the checked
 * labels into upload records through getEntity. It adds deletion records, flagged "X", for
 * previously saved labels that are no longer checked. It then posts all records in one
 * terminalService.addOrUpdateTerminalType request and dismisses the holder on success. The head
 * bean's max_level, 1 to 4, decides which level's code identifies a label and how many levels are
 * copied. toPickDistributor opens a single-select dealer screen, and setPickedDistributor stores
 * its first result in the bean.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.GzCricleHViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.zalderio.snowbeer.app.db.entity.UpLabelArrayEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.SupplyDealerSelectFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class GzCircleHViewHolderModel extends BaseModel {
    public GzCircleHViewHolderModel(Context activity) {
        super(activity);
    }

    /**
     * isAdd is passed unchanged to getEntity, so it controls record ids both for new records and
     * for deletion records. content is the user-typed name used only for "other" codes.
     */
    public void addLabel(List<TerminalLabelDownEntity> checkedBean, List<TerminalLabelDownEntity> checkedBean_old, TerminalLabelDwonHeadEntity bean,
                         String content, TerminalEntity terminalEntity, int isAdd, GzCricleHViewHolder gzCricleHViewHolder) {
        UpLabelArrayEntity entity_bean = new UpLabelArrayEntity();
        entity_bean.setAppuser(Global.getAppuser());
        ArrayList<TerminalLabelEntity> lists = new ArrayList<>();
        // Every checked label becomes a record, even one that was already saved; only old labels
        // get the deletion check.
        for (TerminalLabelDownEntity addUpLableEntity : checkedBean) {
            TerminalLabelEntity upLabelEntity = getEntity(addUpLableEntity, content, terminalEntity, bean, isAdd);
            lists.add(upLabelEntity);
        }
        if (Lists.isEmpty(lists)) {
            // 未选中任何标签时，旧标签全部标记为删除
            for (TerminalLabelDownEntity addUpLableEntity : checkedBean_old) {
                // The record is built with the same ids as an update, so the backend can find the
                // saved label it deletes.
                TerminalLabelEntity upLabelEntity = getEntity(addUpLableEntity, content, terminalEntity, bean, isAdd);
                upLabelEntity.setZzfld00017d("X");
                lists.add(upLabelEntity);
            }

        } else {
            // A snapshot of the new records. Deletion records are appended to lists inside the
            // loop, so comparing against the snapshot avoids a ConcurrentModificationException and
            // never matches an old label against a deletion record.
            List<TerminalLabelEntity> addList = new ArrayList<>();
            addList.addAll(lists);
            // 旧标签不在本次选中项中时，标记为删除
            for (TerminalLabelDownEntity addUpLableEntity : checkedBean_old) {
                // true means "not found among the new records". It becomes false on the first new
                // record whose code at the max_level level matches.
                boolean isHas = true;
                for (TerminalLabelEntity oldEntity : addList) {
                    // Only the deepest level's code is compared. For example, at level 2 an old
                    // label with ztype2_num "0102" survives if any new record has zzfld000177
                    // "0102". If max_level is outside 1 to 4, nothing matches and every old label
                    // is flagged for deletion.
                    if (bean.getMax_level() == 1) {
                        if (TextUtils.equals(oldEntity.getZzfld000175(), addUpLableEntity.getZtype1_num())) {
                            isHas = false;
                        }
                    } else if (bean.getMax_level() == 2) {
                        if (TextUtils.equals(oldEntity.getZzfld000177(), addUpLableEntity.getZtype2_num())) {
                            isHas = false;
                        }

                    } else if (bean.getMax_level() == 3) {
                        if (TextUtils.equals(oldEntity.getZzfld000179(), addUpLableEntity.getZtype3_num())) {
                            isHas = false;
                        }
                    } else if (bean.getMax_level() == 4) {
                        if (TextUtils.equals(oldEntity.getZzfld00017b(), addUpLableEntity.getZtype4_num())) {
                            isHas = false;
                        }
                    }
                    // Stops scanning once a match is found; the flag cannot turn back to true.
                    if (!isHas) {
                        break;
                    }
                }

                // A deletion record is added only when no new record carries this label's code.
                if (isHas) {
                    TerminalLabelEntity updelLabelEntity = getEntity(addUpLableEntity, content, terminalEntity, bean, isAdd);
                    updelLabelEntity.setZzfld00017d("X");
                    lists.add(updelLabelEntity);
                }

            }
        }

        // The list holds the new records first, followed by any deletion records.
        entity_bean.setItZdTypeLst(lists);
        String url = CrmNetworkUtils.getUrl();
        OkGo.<ResponseJson<Object>>post(url)
            .tag(activity)
            .upJson(new CRMRequestHttpData()
                .setData("terminalService.addOrUpdateTerminalType")
                .setPara(new ResponseJson<>().setData(entity_bean))
                .toJson())
            .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    // Failure covers a null response, a null body and a body whose isOk is false.
                    // In each case the holder stays open.
                    if (response != null && response.body() != null && response.body().isOk()) {
                        SnowToast.showSuccess("提交成功");

                        // Closing the holder only after success lets the user retry after an
                        // error.
                        gzCricleHViewHolder.dismiss();
                    } else
                        SnowToast.showError(UIUtils.getString(R.string.message_error));
                }
            }.putType(new TypeToken<ResponseJson<Object>>() {
            }.getType()));
    }

    /**
     * Builds one upload record for a label. It sets the ids according to isAdd, copies the
     * terminal and head data, fills the code and name pairs down to max_level, and applies content
     * to an "other" code.
     */
    private TerminalLabelEntity getEntity(TerminalLabelDownEntity addUpLableEntity, String content,
                                          TerminalEntity terminalEntity, TerminalLabelDwonHeadEntity bean, int isAdd) {
        // Read even when isAdd is not 1, although only the isAdd 1 branch uses it.
        List<TerminalLabelEntity> etZdType = terminalEntity.getEtZdType();
        TerminalLabelEntity upLabelEntity = new TerminalLabelEntity();
        // With isAdd 0 the ids are blank strings, which presents the record as new. Any value
        // other than 0 or 1 leaves the ids unset.
        if (isAdd == 0) {

            upLabelEntity.setRecord_id("");
            upLabelEntity.setParent_id("");
            upLabelEntity.setObject_id("");

        } else if (isAdd == 1) {
            // Copies the ids of the saved label whose code matches at max_level. The loop does not
            // break, so if several match, the last one wins. If none match, the ids stay unset.
            for (TerminalLabelEntity terminalLabelEntity : etZdType) {
                switch (bean.getMax_level()) {
                    case 1:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000175(), addUpLableEntity.getZtype1_num())) {
                            upLabelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            upLabelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            upLabelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000177(), addUpLableEntity.getZtype2_num())) {
                            upLabelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            upLabelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            upLabelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 3:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld000179(), addUpLableEntity.getZtype3_num())) {
                            upLabelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            upLabelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            upLabelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                    case 4:
                        if (TextUtils.equals(terminalLabelEntity.getZzfld00017b(), addUpLableEntity.getZtype4_num())) {
                            upLabelEntity.setRecord_id(terminalLabelEntity.getRecord_id());
                            upLabelEntity.setParent_id(terminalLabelEntity.getParent_id());
                            upLabelEntity.setObject_id(terminalLabelEntity.getObject_id());
                        }
                        break;
                }
            }
        }

        upLabelEntity.setPartner(terminalEntity.getPartner());
        // The head's id and type description are written into every record, whatever the level.
        upLabelEntity.setZzfld000173(bean.getId());
        upLabelEntity.setZzfld000174(bean.getType_desc());

        // Each level also fills every level above it. For example, max_level 3 sets the codes and
        // names for levels 1, 2 and 3 and leaves level 4 empty.
        switch (bean.getMax_level()) {
            case 1:
                upLabelEntity.setZzfld000175(addUpLableEntity.getZtype1_num());
                upLabelEntity.setZzfld000176(addUpLableEntity.getZtype1_name());
                break;
            case 2:
                upLabelEntity.setZzfld000175(addUpLableEntity.getZtype1_num());
                upLabelEntity.setZzfld000176(addUpLableEntity.getZtype1_name());
                upLabelEntity.setZzfld000177(addUpLableEntity.getZtype2_num());
                upLabelEntity.setZzfld000178(addUpLableEntity.getZtype2_name());
                break;
            case 3:
                upLabelEntity.setZzfld000175(addUpLableEntity.getZtype1_num());
                upLabelEntity.setZzfld000176(addUpLableEntity.getZtype1_name());
                upLabelEntity.setZzfld000177(addUpLableEntity.getZtype2_num());
                upLabelEntity.setZzfld000178(addUpLableEntity.getZtype2_name());
                upLabelEntity.setZzfld000179(addUpLableEntity.getZtype3_num());
                upLabelEntity.setZzfld00017a(addUpLableEntity.getZtype3_name());
                break;
            case 4:
                upLabelEntity.setZzfld000175(addUpLableEntity.getZtype1_num());
                upLabelEntity.setZzfld000176(addUpLableEntity.getZtype1_name());
                upLabelEntity.setZzfld000177(addUpLableEntity.getZtype2_num());
                upLabelEntity.setZzfld000178(addUpLableEntity.getZtype2_name());
                upLabelEntity.setZzfld000179(addUpLableEntity.getZtype3_num());
                upLabelEntity.setZzfld00017a(addUpLableEntity.getZtype3_name());
                upLabelEntity.setZzfld00017b(addUpLableEntity.getZtype4_num());
                upLabelEntity.setZzfld00017c(addUpLableEntity.getZtype4_name());
                break;
        }
        // "其他" 类标签使用用户输入的名称
        if (TextUtils.equals(upLabelEntity.getZzfld000175(), "99")) {
            // The checks run from level 1 down and only the first match applies. At level 2, a
            // label whose level-1 code is "99" gets content as its level-1 name, even if its
            // level-2 code is "9999". Empty content keeps the downloaded name.
            if (!TextUtils.isEmpty(content))
                upLabelEntity.setZzfld000176(content);
        } else if (TextUtils.equals(upLabelEntity.getZzfld000177(), "9999")) {
            if (!TextUtils.isEmpty(content))
                upLabelEntity.setZzfld000178(content);
        } else if (TextUtils.equals(upLabelEntity.getZzfld000179(), "999999")) {
            if (!TextUtils.isEmpty(content))
                upLabelEntity.setZzfld00017a(content);
        } else if (TextUtils.equals(upLabelEntity.getZzfld00017b(), "99999999")) {
            if (!TextUtils.isEmpty(content))
                upLabelEntity.setZzfld00017c(content);
        }

        return upLabelEntity;
    }
    /**
     * The dealer screen is started for single selection, capped at one item, with the current
     * partner id pre-selected when there is one.
     */
    public void toPickDistributor(DistributorsEntity pickedDistributor) {
        ArrayList<String> list = Lists.newArrayList();//已获取到的经销商id，用于判断回显
        if (pickedDistributor != null) {
            list.add(pickedDistributor.getPartner());
        }
        IntentBuilder.Builder()
                .putExtra("KEY_LIST", list)
                .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                .putExtra("KEY_SELECT_COUNT", 1)
                .putExtra("KEY_SELECT_NUM", 0)
                .putExtra("KEY_TERMINAL_CHANGE", true)
                .putExtra("KEY_IS_HIGH_FILTER_PICK_DISTRIBUTOR", true)
                .startParentActivity(activity, SupplyDealerSelectFragment.class);
    }
    /**
     * Only the first result is kept. An empty or null result shows an error and clears the earlier
     * pick, so the bean never keeps a stale distributor.
     */
    public void setPickedDistributor(List<DistributorsEntity> result, GzCricleHBean bean) {
        if (Lists.isNotEmpty(result)) {
            bean.setPickedDistributor(result.get(0));
        } else {
            SnowToast.showError(UIUtils.getString(R.string.MessageFragment_toast_un_pick_distributor));
            bean.setPickedDistributor(null);
        }

    }
}
