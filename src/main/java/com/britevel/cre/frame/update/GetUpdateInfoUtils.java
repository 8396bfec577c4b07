/*
 * Fetches app update information from a remote service and compares version strings. getUpdateInfo
 * serializes the package name and app type with Gson and Base64-encodes them into the biz part.
 * The sys part carries fixed codes, the token, device data and a serial built from time, a hashed
 * device id and random digits. The whole request goes out as JSON in one request parameter; the
 * callback decodes the response's returnData field into ReponseUpdateBean for the listener.
 * checkUpdate works separately: it accepts only "major.minor" versions and compares them as
 * zero-padded integers.
 */
package com.britevel.cre.frame.update;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.britevel.cre.frame.net.HttpUtil;
import com.britevel.cre.frame.net.RequestCallback;
import com.britevel.cre.frame.net.RequestParameter;
import com.britevel.cre.frame.update.bean.BizBean;
import com.britevel.cre.frame.update.bean.ReponseUpdateBean;
import com.britevel.cre.frame.update.bean.ReqdataUpdateBean;
import com.britevel.cre.frame.update.bean.RequestBean;
import com.britevel.cre.frame.update.bean.SysBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateInfoUtils {

	private static final String API_CODE = "M0029000005";
	private static final String KEYCODE = "YOUR_KEYCODE";
	private static final String APP_TYPE = "a";
	private static final String DEVICE_TYPE = "android";
	private static final String URL_KEY = "xmas-json";
	/**
	 * Passed as the request key and checked in both callbacks, so only responses tagged with this
	 * key reach the listener.
	 */
	private static final String API_KEY = "key_getupdateinfo";
	private static final String URL = "https://emap.example:443/emap/emapservice_v1";

	/**
	 * 获取升级信息
	 *
	 * @param context
	 * @param appPackageName 应用包名
	 * @param appCode 应用编码
	 * @param token 令牌
	 */
	public static void getUpdateInfo(Context context, String appPackageName, String appCode, String token,
									 final GetUpdateInfoListener getUpdateInfoListener) {
		// 构建请求参数
		RequestBean requestBean = new RequestBean();
		// biz发送参数
		ReqdataUpdateBean reqdataBean = new ReqdataUpdateBean();
		reqdataBean.setPackageName(appPackageName);
		reqdataBean.setAppType(APP_TYPE);
		String reqdataStr = new Gson().toJson(reqdataBean);

		BizBean bizBean = new BizBean();
		// getBytes uses the platform default charset. Android's Base64.DEFAULT inserts line breaks
		// into the encoded text.
		bizBean.setReqdata(Base64.encodeToString(reqdataStr.getBytes(),Base64.DEFAULT));
		requestBean.setBiz(bizBean);
		// sys配置参数
		SysBean sysBean = new SysBean();
		sysBean.setApicode(API_CODE);
		sysBean.setAppcode(appCode);
		sysBean.setKeycode(KEYCODE);
		sysBean.setToken(token);
		// The serial is "M", then appCode, the 14-digit timestamp, the 32-character MD5 hex of the
		// device id, and 6 random digits. For a 2-character appCode that is 55 characters.
		sysBean.setEmapsn("M" + appCode + getStringDate()+ md5DeviceId(getDeviceId(context)) + getRandomNumber());
		sysBean.setDevicetype(DEVICE_TYPE);
		// getDeviceId is called a second time. When no device id is available, each call returns
		// new random digits, so this id can differ from the one hashed into the serial.
		sysBean.setDeviceid(getDeviceId(context));
		sysBean.setApiversion("1.0");
		sysBean.setUsertoken("");
		sysBean.setNetworktype("");
		sysBean.setLocationx("");
		sysBean.setLocationy("");
		sysBean.setIsencrypt("false");

		requestBean.setSys(sysBean);

		HttpUtil httpUtil = new HttpUtil();
		List<RequestParameter> parameters = new ArrayList<>();
		RequestParameter parameter = new RequestParameter(URL_KEY,new Gson().toJson(requestBean));
		parameters.add(parameter);

		httpUtil.sendPost(API_KEY, URL, null, parameters, 0, null,
				new RequestCallback() {
					@Override
					public void onHeader(Response response, String key) {

					}

					@Override
					public void onSuccess(String result, String key) {
						if(API_KEY.equals(key)){
							try {
								JSONObject jsonObject = new JSONObject(result);
								String jsonString = jsonObject.getString("returnData");
								// returnData is Base64-decoded and turned into a string with the
								// default charset before parsing. Only JSONException, including a
								// missing returnData field, is routed to onError.
								byte[] data = Base64.decode(jsonString, Base64.DEFAULT);
								String realStr = new String(data);
								ReponseUpdateBean reponseUpdate = ReponseUpdateBean.objectFromData(realStr);
								getUpdateInfoListener.onSuccess(reponseUpdate);
							} catch (JSONException e) {
								e.printStackTrace();
								getUpdateInfoListener.onError(e.getMessage());
							}
						}
					}

					@Override
					public void onFail(String msg, String key) {
						if(API_KEY.equals(key)){
							// An empty or null message is passed on as "", so the listener never
							// receives null.
							if(!TextUtils.isEmpty(msg)){
								getUpdateInfoListener.onError(msg);
							}else{
								getUpdateInfoListener.onError("");
							}
						}
					}
				});
	}

	// 获取当前系统时间 格式 yyyyMMddHHmmss
	private static String getStringDate() {
		Date currentTime = new Date();
		// Uses the default locale and time zone, giving 14 digits such as yyyyMMddHHmmss.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateString = formatter.format(currentTime);
		return dateString;
	}

	/**
	 * 获取deviceId
	 */
	private static String getDeviceId(Context context) {
		String uniqueID = "";
		String deviceId = "";
		try {
			TelephonyManager phonyTT = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Failures here, for example a missing phone permission, are logged. The empty result
			// then takes the random fallback below.
			deviceId = phonyTT.getDeviceId();
		} catch (Exception e) {
			LogUtils.e("a", "" + e.getMessage());
		}

		// Without a device id, a 15-digit random string takes its place.
		if (TextUtils.isEmpty(deviceId)) {
			uniqueID = getRandomNumber15();
		}else{
			uniqueID = deviceId;
		}

		return uniqueID;
	}

	/**
	 * 对deviceId做MD5，deviceId为空时使用6位随机数
	 */
	private static String md5DeviceId(String deviceId) {

		String md5_deviceId = "";
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = getRandomNumber();

		}

		md5_deviceId = EncryptUtils.encryptMD5ToString(deviceId);
		return md5_deviceId;

	}

	/**
	 * 获取6位随机数
     */
	private static String getRandomNumber() {
		String ret = "";
		for (int i = 0; i < 6; i++) {
			// nextInt(10) yields a single digit 0–9 per pass, so ret holds six digits and may
			// start with 0.
			ret += new Random().nextInt(10);
		}
		if(ret.length() != 6){
			ret = "111111";
		}
		return ret;
	}

	/**
	 * 获取15位随机数
     */
	private static String getRandomNumber15() {
		String ret = "";
		for (int i = 0; i < 15; i++) {
			ret += new Random().nextInt(10);
		}
		if(ret.length() != 15){
			ret = "111111111111111";
		}
		return ret;
	}

	/**
	 * 校验版本号 是否合法
	 * @param version 版本号
	 * @return true 合法     false 非法
     */
	private static boolean checkVersion(String version) {
		// matches() requires the whole string to fit the pattern, so "v1.2-beta" is rejected.
		String pattern = "[0-9]{1,4}\\.[0-9]{1,4}";
		// Accepts, for example, "1.0" and "12.345", and rejects "1.2.3" and "10000.1".
		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(version);
		if (m.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检查是否满足需要升级规则：新版本号大于老版本号
	 * @param newVersion
	 * @param oldVersion
     */
	public static boolean checkUpdate(String newVersion, String oldVersion) {
		// An invalid version on either side gives false rather than an exception. Equal versions
		// also give false.
		if(checkVersion(newVersion) && checkVersion(oldVersion)){
			if(parseVersion(newVersion) > parseVersion(oldVersion)){
				return true;
			}
		}
		return false;
	}


	/**
	 * 解析版本号
	 * @param version 版本号
	 * @return int型的版本号
     */
	private static int parseVersion(String version) {
		String version_str = "";
		StringBuffer buffer = null;
		// Each part is left-padded to 4 digits and the parts are joined. "1.10" becomes "00010010"
		// → 10010, which beats "1.9" → 10009, so the minor part compares numerically. The largest
		// valid input, "9999.9999", gives 99999999 and fits in an int.
		String[] str = version.split("\\.");
		for (int i = 0; i < str.length; i++) {
			buffer = new StringBuffer(str[i]);
			while (buffer.length() < 4) {
				buffer.insert(0, "0");
			}
			str[i] = buffer.toString();
		}
		for (int i = 0; i < str.length; i++){
			version_str += str[i];
		}
		int result = Integer.parseInt(version_str);
		return result;
	}
}
