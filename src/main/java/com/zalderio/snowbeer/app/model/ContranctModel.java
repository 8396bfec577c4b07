/*
 * Fetches a dealer's contract execution detail from contractExecutService.getContractDetail. The
 * caller supplies both the parameter map and the context used as the request tag.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ContranctModel extends BaseModel {

    public ContranctModel(Context context) {
        super(context);
    }

    /**
     * 查询经销商合同执行
     *
     * @param callBack
     */
    public void getContract(Context context, Map<String, String> param, JsonCallback<ResponseJson<ContractEntity>> callBack) {
        // Tagged with the passed context, not the model's activity, so cancel() removes this
        // request only when the two are the same object.
        OkGo.<ResponseJson<ContractEntity>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(new CRMRequestHttpData().setData("contractExecutService.getContractDetail")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<ContractEntity>>() {
                }.getType()));
    }


}
