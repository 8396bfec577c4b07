package com.zalderio.snowbeer.app.entity.expensepolicy;

import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.List;

/**
 * @ClassName ：TerminalDevDetailEntity
 * @Description : 终端开发详情
 */
public class TerminalDevDetailEntity {
//    终端id 非空
//    终端名称 非空
//    代表处编码 非空
//    协议id 非空
//    appuser	协同 planid非空
//    curcoopration
//    targetcoopration
//    completedate
//    isconfirmnegotiate
//    有批注的时候传 格式为 remarks 为空传 ""
    public String tmncd,tmnnm,regioncd, remark,appuser = Global.getAppuser(),
            curcoopration,targetcoopration,completedate,protocolid,planid,tpaddress;

    /**
     * appuser above is filled from Global.getAppuser() each time an instance is built, so it holds
     * the user of that moment. This int reads 0 when unset.
     */
    public int isconfirmnegotiate;

    /**
     {
         "remark": "测试",
             "createtime": "20190401164059"
     }
     */
    public static class Remark{
        /**
         * The sample createtime is yyyyMMddHHmmss with no separators, unlike ProtocolEntity's.
         */
        public String remark, createtime;
    }

    public static class ProtocolEntity{
        /**
         "protocolid":"5B3BF7D853444940A89A10B7DA191B1F",
         "regioncd":"Z001",
         "description":"巩固双专协议",
         "protocoldetailurl":"asdfasdfasdf",
         "protocolcd":"CG01",
         "createtime":"2019-4-2 14:49:56"
         */
        public String protocolid, regioncd, description, protocoldetailurl,protocolcd,createtime;
    }

    public List<Remark> remarks;

    public List<ProtocolEntity> protocols;

    public List<TalkShopDetailsEntity> details;

}
