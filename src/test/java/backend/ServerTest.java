package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerTest {
    private static Server server;
    private static String token;

    @BeforeClass
    public static void start() throws Exception {
        server = Server.start(0);
        token = post("{\"REQUEST\":{\"API_ATTRS\":{\"Api_ID\":\"cre.cresys.openapi.apptoken\"},\"REQUEST_DATA\":{}}}")
                .getAsJsonObject("RESPONSE").getAsJsonObject("RETURN_DATA").get("User_Access_Token").getAsString();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void loginChecksThePasswordHash() throws Exception {
        JsonObject wrong = call("loginService.login", login("S001", "Wrong#2024"));
        assertEquals(1101, wrong.get("errcode").getAsInt());
        JsonObject user = call("loginService.login", login("S001", "Sales#2024")).getAsJsonObject("data");
        assertEquals("X", user.get("appxs").getAsString());
        assertEquals("127", user.getAsJsonObject("qykey").get("zone").getAsString());
    }

    @Test
    public void submissionShowsInLaterListAndPagingEnds() throws Exception {
        call("planService.uploadPlanList", "{\"appuser\":\"S001\",\"description\":\"new plan\"}");
        JsonArray plans = call("visitingService.getPlanAndTerm", "{\"appuser\":\"S001\"}").getAsJsonObject("data").getAsJsonArray("visitplans");
        assertEquals("new plan", plans.get(plans.size() - 1).getAsJsonObject().get("description").getAsString());
        JsonObject page = call("baseDataService.getTerminal", "{\"appuser\":\"S001\",\"pageNo\":\"1\"}").getAsJsonObject("data");
        assertEquals(3, page.getAsJsonArray("cont").size());
        assertEquals(1, page.get("totalPage").getAsInt());
        assertTrue(call("productsService.get", "{\"appuser\":\"S001\",\"pageNo\":\"2\"}").getAsJsonArray("data").size() == 0);
    }

    private static String login(String account, String pwd) throws Exception {
        return "{\"account\":\"" + account + "\",\"password\":\"" + sha("CRCLDAP+" + account + "+" + sha(pwd)) + "\"}";
    }

    private static JsonObject call(String uri, String data) throws Exception {
        String busData = b64("{\"uri\":\"" + uri + "\"}");
        String busPara = b64("{\"data\":" + data + ",\"errcode\":0}");
        JsonObject rsp = post("{\"REQUEST\":{\"API_ATTRS\":{\"Api_ID\":\"x\",\"App_Token\":\"" + token + "\"},\"REQUEST_DATA\":{\"BUS_DATA\":\""
                + busData + "\",\"BUS_PARA\":\"" + busPara + "\"}}}").getAsJsonObject("RESPONSE");
        byte[] gz = Base64.getDecoder().decode(Base64.getDecoder().decode(rsp.get("RETURN_DATA").getAsString()));
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(gz));
        return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject post(String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/openapi").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
