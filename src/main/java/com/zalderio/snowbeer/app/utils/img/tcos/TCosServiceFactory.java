/*
 * Builds and caches one COS SDK service per region, keyed in a static map. Each new service gets
 * an HTTPS config for that region and short-lived credentials read from the current user's storage
 * entity. A renewal request drops the cached entry first, so the next lookup rebuilds it with
 * whatever credentials the user model holds at that moment.
 */
package com.zalderio.snowbeer.app.utils.img.tcos;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.TCOSEntity;
import com.zalderio.snowbeer.app.model.UserModel;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * TCosServiceFactory
 * 腾讯云存储服务工厂
 */
public class TCosServiceFactory {
    /**
     * Maps a region to its service. It is filled lazily by getCosXmlService, and an entry is
     * removed only when a renewal is requested for that region.
     */
    private static Map<String, CosXmlService> mCosXmlServiceMap = new HashMap<>();

    /**
     * 获取 腾讯云存储 操作服务类
     * 每一个服务器大区建立唯一 CosXmlService 实例
     *
     * @param context   apk Context
     * @param region    服务器大区
     * @param isRenewal 是否需要重新构建
     * @return CosXmlService 对象
     */
    public static CosXmlService getCosXmlService(Context context, String region, boolean isRenewal) {
        //如果需要重新构建，先将之前建立的服务移除
        if (isRenewal) {
            mCosXmlServiceMap.remove(region);
        }
        CosXmlService cosXmlService = mCosXmlServiceMap.get(region);
        // A miss happens on first use of a region or right after a renewal. It builds the config,
        // then the credentials, and stores the result, so later calls with the same region get the
        // same instance.
        if (cosXmlService == null) {
            CosXmlServiceConfig cosXmlServiceConfig = getCosXmlServiceConfig(region);
            QCloudCredentialProvider qCloudCredentialProvider = getCredentialProviderWithIdAndKey();
            cosXmlService = new CosXmlService(context, cosXmlServiceConfig, qCloudCredentialProvider);
            mCosXmlServiceMap.put(region, cosXmlService);
        }
        return cosXmlService;
    }

    /**
     * 获取 腾讯云存储 操作服务类
     * 使用当前用户配置的服务器大区,无需指定服务器大区
     *
     * @param context   apk Context
     * @param isRenewal 是否需要重新构建
     * @return CosXmlService 对象
     */
    public static CosXmlService getCosXmlService(Context context, boolean isRenewal) {
        // The region is the zone of the current user's storage entity, read on every call. A
        // changed zone therefore selects or builds a different cached service.
        return getCosXmlService(context, UserModel.getInstance().getTcosEntity().getZone(), isRenewal);
    }

    /**
     * 获取腾讯操作配置类
     *
     * @param region 服务器大区
     * @return CosXmlServiceConfig
     */
    private static CosXmlServiceConfig getCosXmlServiceConfig(String region) {
        return new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(true)
                .isHttps(true).builder();

    }

    /**
     * 获取操作权限类
     *
     * @return QCloudCredentialProvider
     */
    private static QCloudCredentialProvider getCredentialProviderWithIdAndKey() {
        TCOSEntity tcosEntity = UserModel.getInstance().getTcosEntity();
        // The entity is read only when a service is built, so a cached service keeps these
        // credentials until it is renewed. The last argument is the credential lifetime in
        // seconds.
        return new ShortTimeCredentialProvider(
                tcosEntity.getSecret(),
                tcosEntity.getKey(),
                14400L);// 14400 秒，即4个小时
    }
}
