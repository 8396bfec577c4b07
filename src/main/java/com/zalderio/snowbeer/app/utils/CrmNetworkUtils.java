/*
 * Builds the CRM API address and chooses which host to reach it through. getUrl starts from the
 * OPENAPI resource or, when Global.isChangeToECSB() is true, from the ECSB_API base plus a Base64
 * path flag, and then puts FASTEST_IP in place of the host if one is set. setCanConnectAddress
 * fills FASTEST_IP: it leaves it empty if the domain answers, otherwise tries the domain's
 * resolved IP, otherwise times every IP in ips and keeps the quickest. checkConnect passes that
 * probe to RxUtil and then calls the given consumer, so getUrl results can change after each
 * probe.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.britevel.cre.frame.base.LibApplication;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Response;

/**
 * 接口地址及最快可用ip选择工具类
 */

public class CrmNetworkUtils {

    /**
     * Holds every IP resolved in this process; the HashSet drops repeats and nothing removes
     * entries, so later probes time earlier addresses again.
     */
    public static Set<String> ips = new HashSet<>();

    /**
     * Empty means the host from the resource strings is used; non-empty replaces that host in
     * getUrl.
     */
    public static String FASTEST_IP = "";

    public static String getUrl() {
        return getUrl(false);
    }

    public static String getUrl(boolean isAppTokenUrl) {
        return getUrl(isAppTokenUrl, false);
    }

    public static String getUpdateAppUrl() {
        return getUrl(false, true);
    }

    /**
     * Flag choice: only isAppTokenUrl gives the token flag, only isAppUpdateUrl gives the update
     * flag, and both or neither give the normal API flag.
     */
    private static String getUrl(boolean isAppTokenUrl, boolean isAppUpdateUrl) {
        String mURL = LibApplication.getApplication().getString(R.string.OPENAPI);
        String urlFlag = null;
        if (Global.isChangeToECSB()) {
            urlFlag = getAppApiUrlSSDP();
            if (isAppTokenUrl && !isAppUpdateUrl) {
                urlFlag = getAppTokenUrlSSDP();
            }
            if (isAppUpdateUrl && !isAppTokenUrl) {
                urlFlag = getAppUpdateUrlSSDP();
            }
            mURL = String.format("%s%s", LibApplication.getApplication().getString(R.string.ECSB_API),
                    urlFlag);
        }
        if (!TextUtils.isEmpty(FASTEST_IP)) {
            // Without ECSB the IP replaces the whole OPENAPI address with a fixed path. With ECSB
            // the flagged URL is rebuilt and only its ECSB_HOST text is replaced, so the path flag
            // is kept.
            mURL = "https://" + FASTEST_IP + "/openapi/?model=app";
            if (Global.isChangeToECSB()) {
                mURL = String.format("%s%s", LibApplication.getApplication().getString(R.string.ECSB_API),
                        urlFlag);
                mURL = mURL.replace(LibApplication.getApplication().getString(R.string.ECSB_HOST), FASTEST_IP);
            }
        }
        return mURL;
    }

    /**
     * When there is no network connection this does nothing, and success is never called.
     */
    public synchronized static void checkConnect(Consumer success) {
        //指配已知的ip

        if (NetworkUtils.isConnected()) {
            RxUtil.newThreadSubscribe(Observable.create(s -> {
                setCanConnectAddress();
                if (s != null)
                    s.onNext("");
            }), (onNext) -> {
                // onNext and onError both pass "" to success, so the caller carries on whether or
                // not the probe failed; only FASTEST_IP differs.
                Observable.just("").subscribe(success);
            }, (onError) -> {
                Observable.just("").subscribe(success);
            },() -> {
            });
        }
    }

    /**
     * 设置可以ping通域名对应的ip
     */
    public static void setCanConnectAddress() {
        //首先基于域名
        try {
            String mURL = LibApplication.getApplication().getString(R.string.OPENAPI);
            if (Global.isChangeToECSB()) {
                mURL = getUrl(true);
            }
            // Probe request with a CRMRequestHttpData(1) body and no app token, sent with
            // execute(), so this method waits for each reply or failure in turn.
            Response domainResponse = OkGo.post(mURL)
                    .upJson(new CRMRequestHttpData(1).toJsonWithOutAppToken()).execute();
            if (domainResponse != null) {
                domainResponse.close();
            }
            // isSuccessful reads the status code already received, so it can still be checked
            // after close. A success here clears FASTEST_IP so that getUrl goes back to the domain
            // name.
            if (domainResponse != null && domainResponse.isSuccessful()) {
                FASTEST_IP = "";
                return;
            }
        } catch (Exception e) {
            FASTEST_IP = "";
        }

        // Resolves ECSB_HOST or the fixed CRM host to one IP; an empty result skips straight to
        // timing the IPs already in ips.
        String ip = NetworkUtils.getDomainAddress(Global.isChangeToECSB() ? LibApplication.getApplication()
                .getString(R.string.ECSB_HOST) : "api.crm.example");
        if (!TextUtils.isEmpty(ip)) {
            ips.add(ip);
            //滤重 在滤掉不能ping通域名的ip
            try {
                String mURL = "https://" + ip + "/openapi/?model=app";
                if (Global.isChangeToECSB()) {
                    mURL = getUrl(true);
                    mURL = mURL.replace(LibApplication.getApplication().getString(R.string.ECSB_HOST), ip);
                }

                Response currentIpResponse = OkGo.post(mURL)
                        .upJson(new CRMRequestHttpData(1).toJsonWithOutAppToken()).execute();
                if (currentIpResponse != null) {
                    currentIpResponse.close();
                }
                if (currentIpResponse != null && currentIpResponse.isSuccessful()) {
                    FASTEST_IP = ip;
                    return;
                }
            } catch (Exception e) {
                FASTEST_IP = "";
            }
        }

        long time = 0;
        String tempIp = "";

        // Times each known IP; for example, if A answers in 120 ms and B in 80 ms, B is chosen.
        // IPs that fail or throw are skipped, and if none succeed tempIp stays "" and FASTEST_IP
        // is cleared.
        for (String ip1 : ips) {
            try {
                long start = System.currentTimeMillis();
                String mURL = "https://" + ip1 + "/openapi/?model=app";
                if (Global.isChangeToECSB()) {
                    mURL = getUrl(true);
                    mURL = mURL.replace(LibApplication.getApplication().getString(R.string.ECSB_HOST), ip1);
                }

                Response response = OkGo.post(mURL)
                        .upJson(new CRMRequestHttpData(1).toJsonWithOutAppToken()).execute();
                if (response != null && response.isSuccessful()) {
                    long end = System.currentTimeMillis();
                    long temp = end - start;
                    // time 0 means no success yet, so the first success is always taken and later
                    // ones replace it only when faster.
                    if (time == 0) {
                        time = temp;
                        tempIp = ip1;
                    } else {
                        if (time > temp) {
                            time = temp;
                            tempIp = ip1;
                        }
                    }

                }
                if (response != null) {
                    response.close();
                }
            } catch (Exception e) {

            }

        }
        FASTEST_IP = tempIp;

    }

    private static String getAppTokenUrlSSDP() {
        // Fills the ECSB_URL_SSDP_VALUE template with the app-token API id and version plus the
        // shared sub id, then Base64-encodes the bytes from the default charset.
        String urlFlag = String.format(LibApplication.getApplication().getResources().getString(R.string.ECSB_URL_SSDP_VALUE),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_APP_TOKEN),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_APP_TOKEN),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID));
        return EncodeUtils.base64Encode2String(urlFlag.getBytes());
    }

    private static String getAppApiUrlSSDP() {
        String urlFlag = String.format(LibApplication.getApplication().getResources().getString(R.string.ECSB_URL_SSDP_VALUE),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_NORMAL),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_NORMAL),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID));
        return EncodeUtils.base64Encode2String(urlFlag.getBytes());
    }

    private static String getAppUpdateUrlSSDP() {
        // Same template as the normal flag but with the update API id; it uses the normal version,
        // not a separate update version.
        String urlFlag = String.format(LibApplication.getApplication().getResources().getString(R.string.ECSB_URL_SSDP_VALUE),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_ID_APP_UPDATE),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_API_VERSION_NORMAL),
                LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_SUB_ID));
        return EncodeUtils.base64Encode2String(urlFlag.getBytes());
    }

}
