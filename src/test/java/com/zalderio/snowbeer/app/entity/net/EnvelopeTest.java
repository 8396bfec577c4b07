/*
 * Checks the request and response envelope that the network jobs rely on, against a backend that
 * SessionFlow starts before each test and that is stopped after it. call() builds a request body
 * through CRMRequestHttpData. decode() passes a raw OkHttp response to a JsonCallback of the
 * wanted type, so each test runs the same encode, post and decode path as the app. The tests cover
 * the signed header and data fields, a business error that surfaces as HttpException with the
 * server's message, and two token-loss cases that must send the signed-in HomeActivity back to
 * LoginActivity.
 */
package com.zalderio.snowbeer.app.entity.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.LoginActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The envelope rules the jobs rest on: signed fields, business errors, token loss. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    /**
     * The signed-in home screen; the token-loss tests hand it to JsonCallback, so the logout has
     * an activity to start LoginActivity from.
     */
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        // The backend must be running before DownloadJobTest.home() logs in against it.
        SessionFlow.startBackend();
        home = DownloadJobTest.home();
    }

    @After
    public void stop() {
        // Stops the backend after every test, because the @Before method starts a fresh one each
        // time.
        Server.stop();
    }

    /**
     * Wraps the uri and parameters in CRMRequestHttpData and serialises them into the complete
     * JSON body that OkGo posts, signature fields included.
     */
    private static String call(String uri, Map<String, String> para) {
        return new CRMRequestHttpData().setData(uri).setPara(new ResponseJson<Map<String, String>>().setData(para)).toJson();
    }

    /**
     * With no activity the plain callback decodes the response; with one, the activity-bound
     * callback is used, which the token tests need for the switch to login. setType has to come
     * before convertResponse so the body is parsed into T.
     */
    private static <T> T decode(Response raw, TypeToken<T> type, HomeActivity activity) throws Throwable {
        JsonCallback<T> callback = activity == null ? new JsonCallback<T>() {
        } : new JsonCallback<T>(activity) {
        };
        callback.setType(type.getType());
        return callback.convertResponse(raw);
    }

    @Test
    public void requestIsSignedAndAnswered() throws Throwable {
        Map<String, String> para = new HashMap<>();
        para.put("appuser", "S001");
        String body = call("productsService.get", para);
        // The body nests API_ATTRS and REQUEST_DATA under REQUEST.
        JsonObject request = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("REQUEST");
        JsonObject attrs = request.getAsJsonObject("API_ATTRS");
        JsonObject data = request.getAsJsonObject("REQUEST_DATA");
        // Each header attribute and each data field must be present and non-empty.
        for (String key : new String[]{"Api_ID", "App_ID", "App_Token", "Sign", "Time_Stamp"}) {
            assertFalse(key, attrs.get(key).getAsString().isEmpty());
        }
        for (String key : new String[]{"BUS_DATA", "BUS_PARA", "SIGN", "USER_TOKEN"}) {
            assertFalse(key, data.get(key).getAsString().isEmpty());
        }
        // BUS_DATA is Base64, read with the MIME decoder so line breaks are tolerated, wrapping
        // JSON whose uri is the service being called.
        assertEquals("productsService.get", new JsonParser().parse(new String(Base64.getMimeDecoder().decode(data.get("BUS_DATA").getAsString()),
                StandardCharsets.UTF_8)).getAsJsonObject().get("uri").getAsString());

        // Posts synchronously with execute() and decodes the answer as a list of maps;
        // productsService.get must answer with errcode 200 and three entries.
        ResponseJson<List<Map<String, String>>> answer = decode(OkGo.post(CrmNetworkUtils.getUrl()).upJson(body).execute(),
                new TypeToken<ResponseJson<List<Map<String, String>>>>() {
                }, null);
        assertEquals(200, answer.errcode);
        assertEquals(3, answer.data.size());
    }

    @Test
    public void businessErrorSurfacesWithTheServersMessage() throws Throwable {
        Map<String, String> para = new HashMap<>();
        para.put("account", "S001");
        para.put("password", "0");
        // A wrong password must make decode throw HttpException with ResponseHttpData.ERROR_CODE
        // and the server's message. Reaching fail() would mean the error was decoded as a success.
        try {
            decode(OkGo.post(CrmNetworkUtils.getUrl()).upJson(call("loginService.login", para)).execute(),
                    new TypeToken<ResponseJson<Object>>() {
                    }, null);
            fail();
        } catch (HttpException e) {
            assertEquals(ResponseHttpData.ERROR_CODE, e.RETURN_CODE);
            assertEquals("账号或密码错误", e.RETURN_DESC);
        }
    }

    @Test
    public void lostAppTokenLogsOut() throws Throwable {
        // The backend is restarted after the @Before login, so the app token from that login is
        // not recognised and the call fails with APP_TOKEN_IS_FAIL.
        SessionFlow.startBackend();
        try {
            decode(OkGo.post(CrmNetworkUtils.getUrl()).upJson(call("productsService.get", new HashMap<>())).execute(),
                    new TypeToken<ResponseJson<Object>>() {
                    }, home);
            fail();
        } catch (HttpException e) {
            assertEquals(ResponseHttpData.APP_TOKEN_IS_FAIL, e.RETURN_CODE);
        }
        // The switch to login is not yet recorded when the exception is thrown, so the looper is
        // pumped before the started activity is read.
        SessionFlow.pump(200);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void badTokenErrcodeLogsOut() throws Throwable {
        // errcode 1112 inside an otherwise ordinary response is enough to log out; decode returns
        // without throwing here.
        String json = "{\"errcode\":1112,\"msg\":\"no authority\",\"data\":null,\"ts\":0}";
        // The payload is gzip-compressed and then Base64-encoded twice, the layers decode has to
        // unwrap to reach the errcode.
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String returnData = Base64.getEncoder().encodeToString(Base64.getEncoder().encode(gz.toByteArray()));
        String envelope = "{\"RESPONSE\":{\"RETURN_CODE\":\"S1B00000\",\"RETURN_DESC\":\"\",\"RETURN_DATA\":\"" + returnData + "\"}}";
        // A hand-built 200 response goes straight to decode, with no server call.
        Response raw = new Response.Builder().request(new Request.Builder().url(CrmNetworkUtils.getUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), envelope)).build();
        decode(raw, new TypeToken<ResponseJson<Object>>() {
        }, home);
        // Unlike the lost-token case, no pump is needed: the LoginActivity start is already
        // recorded when decode returns.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
