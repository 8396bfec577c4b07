/*
 * Keeps per-process user state in static fields behind a lazily created singleton: the
 * communication token, the QingYun and TCOS storage settings, and the current location and
 * address. The token and both storage settings are saved as JSON rows through TypeInfoHelper,
 * keyed by a type string. The location and address are saved in SPUtils. Getters reload from
 * storage when the value in memory is missing or incomplete. Setters update memory first and then
 * persist, so later reloads return what was last set.
 */
package com.zalderio.snowbeer.app.model;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.db.helper.TypeInfoHelper;
import com.zalderio.snowbeer.app.entity.CommunicationTokenInfo;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.utils.jsonutil.TokenInfoJsonHelper;
import com.britevel.cre.frame.utils.GsonUtil;

/**
 * @description: 用户相关 model
 */

public class UserModel {
    /**
     * Created only by getInstance; every other field is static, so all callers share one copy of
     * the state whatever instance they hold.
     */
    private static UserModel userModel;
    private static LatLng mNowLatlng;//当前所在有位置
    private static String nowAddress;//当前所在位置的地址
    /**
     * Starts as an empty object, so the availability check is false until a stored or set value
     * fills all five fields.
     */
    private static QingYunEntity qingYunEntity = new QingYunEntity();
    private static TCOSEntity tcosEntity = new TCOSEntity();

    /**
     * True only when all five fields are non-empty. A missing or partly filled configuration
     * counts as unavailable.
     */
    public boolean isQingYunAvailable(){
        if (qingYunEntity != null
                && !TextUtils.isEmpty(qingYunEntity.getBucket())
                && !TextUtils.isEmpty(qingYunEntity.getKey())
                && !TextUtils.isEmpty(qingYunEntity.getZone())
                && !TextUtils.isEmpty(qingYunEntity.getTarget())
                && !TextUtils.isEmpty(qingYunEntity.getSecret())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same all-or-nothing rule as the QingYun check, but it requires appid where that one requires
     * target.
     */
    public boolean isTCOSAvailable(){
        if (tcosEntity != null
                && !TextUtils.isEmpty(tcosEntity.getBucket())
                && !TextUtils.isEmpty(tcosEntity.getKey())
                && !TextUtils.isEmpty(tcosEntity.getZone())
                && !TextUtils.isEmpty(tcosEntity.getAppid())
                && !TextUtils.isEmpty(tcosEntity.getSecret())){
            return true;
        }else{
            return false;
        }
    }

    public QingYunEntity getQingYunEntity() {
        // initentity reloads all three stored records, so fetching an incomplete QingYun setting
        // also refreshes the token and TCOS values from storage.
        if (!isQingYunAvailable()){
            initentity();
        }
        // Covers a stored JSON that deserializes to null. The getter therefore never returns null,
        // but it can return an empty entity.
        if (qingYunEntity == null){
            qingYunEntity = new QingYunEntity();
        }
        return qingYunEntity;
    }

    /**
     * Stored under the same QINGYUN_INFO type that initentity reads, so the value survives a
     * restart.
     */
    public void setQingYunEntity(QingYunEntity qingYunEntity) {
        UserModel.qingYunEntity = qingYunEntity;
        TypeInfoEntity entity = new TypeInfoEntity();
        entity.setContent(TokenInfoJsonHelper.getQingYunJson(qingYunEntity));
        entity.setType("QINGYUN_INFO");
        TypeInfoHelper.getInstance().save(entity);
    }

    public TCOSEntity getTcosEntity() {
        if (!isTCOSAvailable()){
            // Unlike the QingYun getter, this reloads only the TCOS record and leaves the token
            // and QingYun values untouched.
            TypeInfoEntity tokenInfoEntity = TypeInfoHelper.getInstance().getTypeInfoEntity("TCOS_INFO");
            if (tokenInfoEntity != null && !TextUtils.isEmpty(tokenInfoEntity.getContent())) {
                tcosEntity = GsonUtil.fromJson(tokenInfoEntity.getContent(), TCOSEntity.class);
            }
        }
        if (tcosEntity == null){
            tcosEntity = new TCOSEntity();
        }
        return tcosEntity;
    }

    public void setTcosEntity(TCOSEntity tcosEntity) {
        UserModel.tcosEntity = tcosEntity;
        TypeInfoEntity entity = new TypeInfoEntity();
        entity.setContent(TokenInfoJsonHelper.getTCOSJson(tcosEntity));
        entity.setType("TCOS_INFO");
        TypeInfoHelper.getInstance().save(entity);
    }

    public String getLatitude() {
        // The persisted value wins over the in-memory one. For example, with nothing saved and
        // mNowLatlng at latitude 31.2, the result is "31.2".
        String latitude = SPUtils.getInstance().getString("latitude");
        if (TextUtils.isEmpty(latitude) && mNowLatlng != null){
            latitude = "" + mNowLatlng.latitude;
        }
        return latitude;
    }

    public String getLongitude() {
        String longitude = SPUtils.getInstance().getString("longitude");
        if (TextUtils.isEmpty(longitude) && mNowLatlng != null){
            longitude = "" + mNowLatlng.longitude;
        }
        return longitude;
    }

    public void setmNowLatlng(LatLng mNowLatlng) {
        // Null is ignored. So is any point whose latitude or longitude prints as Double.MIN_VALUE
        // ("4.9E-324"). When a point is ignored, the earlier saved coordinates and mNowLatlng stay
        // as they were.
        if (mNowLatlng != null && !TextUtils.equals("4.9E-324",""+mNowLatlng.latitude)
                && !TextUtils.equals("4.9E-324",""+mNowLatlng.longitude)) {
            SPUtils.getInstance().put("latitude",""+mNowLatlng.latitude);
            SPUtils.getInstance().put("longitude",""+mNowLatlng.longitude);
            UserModel.mNowLatlng = mNowLatlng;
        }
    }

    public LatLng getNowLatlng() {
        return mNowLatlng;
    }

    public String getNowAddress() {
        // Lazily filled from SPUtils. While nothing is saved, storage is read again on every call.
        if (TextUtils.isEmpty(nowAddress)){
            nowAddress = SPUtils.getInstance().getString("address");
        }
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        // Empty input is ignored, so this cannot clear a saved address.
        if (!TextUtils.isEmpty(nowAddress)){
            SPUtils.getInstance().put("address", nowAddress);
            UserModel.nowAddress = nowAddress;
        }
    }

    /**
     * Synchronized, so concurrent first calls cannot build two instances. The constructor loads
     * the stored records once.
     */
    public static synchronized UserModel getInstance() {
        if (null == userModel) {
            userModel = new UserModel();
        }
        return userModel;
    }
    private static CommunicationTokenInfo tokenInfo;

    private UserModel() {
        initentity();
    }

    /**
     * Each of the three records replaces its field only when the row exists and has non-empty
     * content. Otherwise the current in-memory value is kept.
     */
    private void initentity() {
        TypeInfoEntity tokenInfoEntity = TypeInfoHelper.getInstance().getTypeInfoEntity("COMMUNICATION_TOKEN_INFO");
        if (tokenInfoEntity != null && !TextUtils.isEmpty(tokenInfoEntity.getContent())) {
            tokenInfo = GsonUtil.fromJson(tokenInfoEntity.getContent(), CommunicationTokenInfo.class);
        }

        TypeInfoEntity qingyun_info = TypeInfoHelper.getInstance().getTypeInfoEntity("QINGYUN_INFO");
        if (qingyun_info != null && !TextUtils.isEmpty(qingyun_info.getContent())) {
            qingYunEntity = GsonUtil.fromJson(qingyun_info.getContent(), QingYunEntity.class);
        }

        TypeInfoEntity tcosEntity_info = TypeInfoHelper.getInstance().getTypeInfoEntity("TCOS_INFO");
        if (tcosEntity_info != null && !TextUtils.isEmpty(tcosEntity_info.getContent())) {
            tcosEntity = GsonUtil.fromJson(tcosEntity_info.getContent(), TCOSEntity.class);
        }
    }

    /**
     * Tries one reload from storage when nothing is in memory. It returns "" if no token has been
     * stored.
     */
    public String getAccessToken() {
        if (tokenInfo == null) {
            initentity();
        }
        return tokenInfo != null ? tokenInfo.getUser_Access_Token() : "";
    }

    public void setTokenInfo(String time, CommunicationTokenInfo tokenInfo) {
        // The time is written into the caller's own object, which then becomes the shared
        // in-memory token.
        tokenInfo.setLastTime(time);
        UserModel.tokenInfo = tokenInfo;
        TypeInfoEntity entity = new TypeInfoEntity();
        entity.setContent(TokenInfoJsonHelper.getTokenInfoJson(tokenInfo));
        entity.setType("COMMUNICATION_TOKEN_INFO");
        TypeInfoHelper.getInstance().save(entity);
    }
}
