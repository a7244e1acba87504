// Stand-in for the mediation server behind mediation.example and mediation-center.example, which
// can't be had here: it takes the form fields code and inbo (JSON) at app/{news,mediation,client}/
// apic.shtml and answers {"resultstate","message","outbo"} from mediation-data.json beside it and
// the request. Changes live until the server stops.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class MediationServer {
    public static final String DATA = "stubs/server/mediation-data.json";
    private final JsonObject data;
    private final HttpServer server;

    private MediationServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String path : new String[]{"news", "mediation", "client"}) {
            server.createContext("/arbitrate/app/" + path + "/apic.shtml", this::handle);
        }
        server.start();
    }

    /** Starts a server on a loopback port, 0 for a free one. */
    public static MediationServer start(int port) throws IOException {
        return new MediationServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        JsonObject inbo = form.containsKey("inbo") ? new JsonParser().parse(form.get("inbo")).getAsJsonObject() : new JsonObject();
        byte[] bytes;
        synchronized (this) {
            bytes = new Gson().toJson(answer(String.valueOf(form.get("code")).replaceFirst(".*_", ""), inbo)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a code, named without its controller. */
    JsonObject answer(String code, JsonObject in) {
        switch (code) {
            case "lunBo":
                return ok(data.getAsJsonArray("banners"));
            case "hotNewsList":
                return ok(filter("news", n -> n.get("hot").getAsBoolean()));
            case "newsList":
                return ok(data.getAsJsonArray("news"));
            case "getListByType":
                return ok(filter("docs", d -> d.get("type").getAsString().equals(str(in, "type"))));
            case "login": {
                JsonObject client = find("clients", c -> c.has("account") && str(c, "account").equals(str(in, "account"))
                        && str(c, "password").equals(str(in, "password")));
                return client == null ? fail("账号或密码错误") : ok(publicClient(client));
            }
            case "myClient": {
                JsonObject client = byId("clients", str(in, "clientid"));
                return client == null ? fail("用户不存在") : ok(publicClient(client));
            }
            case "getConsultList":
                return ok(filter("consults", m -> in.has("caseid") ? str(m, "caseId").equals(str(in, "caseid"))
                        : str(m, "toClientId").equals(str(in, "clientid"))));
            case "getMediationAgencyList":
                return ok(filter("agencies", a -> str(a, "agencyName").contains(str(in, "agencyname"))));
            case "getMediationAgencyById": {
                JsonObject agency = byId("agencies", str(in, "id"));
                if (agency == null) return fail("机构不存在");
                JsonObject out = agency.deepCopy();
                out.add("members", members(agency.get("id").getAsString()));
                return ok(out);
            }
            case "getListByClientIdAndCaseType":
                return ok(cases(c -> str(c, "clientId").equals(str(in, "clientid")) && str(c, "tabindex").equals(str(in, "tabindex"))));
            case "searchCase": {
                String keyword = str(in, "keyword");
                return ok(cases(c -> str(c, "clientId").equals(str(in, "clientid")) && (str(c, "caseExplain").contains(keyword)
                        || str(c, "applyClientName").contains(keyword) || str(c, "nameList").contains(keyword))));
            }
            case "countByState": {
                JsonArray counts = new JsonArray();
                for (int state = 0; state <= 8; state++) {
                    final int s = state;
                    JsonObject row = new JsonObject();
                    row.addProperty("caseState", state);
                    row.addProperty("count", filter("cases", c -> str(c, "clientId").equals(str(in, "clientid")) && c.get("caseState").getAsInt() == s).size());
                    counts.add(row);
                }
                return ok(counts);
            }
            default:
                return caseAction(code, in);
        }
    }

    /** The codes that act on one case, given by inbo's id. */
    private JsonObject caseAction(String code, JsonObject in) {
        JsonObject c = byId("cases", str(in, "id"));
        if (c == null) return fail("案件不存在");
        switch (code) {
            case "getCaseById":
                return ok(fullCase(c));
            case "confirmMediator": {
                c.addProperty("confirmMediatorId", str(in, "mediatorid"));
                c.addProperty("caseState", 6);
                return ok(c.get("caseId"), "确认成功");
            }
            case "sendNotice":
                return ok(c.get("caseId"), "已向" + c.get("nameList").getAsString().replaceAll("[\\[\\]\"]", "").replace(",", "、") + "发送调解通知");
            case "sendClosedNotice":
                return ok(c.get("caseId"), "结案通知已发送");
            case "closeCase":
                c.addProperty("caseState", 8);
                return ok(c.get("caseId"), "结案成功");
            case "zipCase":
                return ok(new Gson().toJsonTree("https://mediation.example/arbitrate/uploads/zip/" + str(c, "caseId") + ".zip"), "归档成功");
            default:
                return fail("未知的请求");
        }
    }

    private JsonArray cases(Predicate<JsonObject> test) {
        return each(filter("cases", test), this::withMediator);
    }

    private JsonObject withMediator(JsonObject c) {
        JsonObject out = c.deepCopy();
        JsonObject mediator = byId("clients", str(c, "mediatorId"));
        if (mediator != null) {
            out.add("mediatorName", mediator.get("identifyName"));
            out.add("mediatorTel", mediator.get("phone"));
        }
        return out;
    }

    private JsonObject fullCase(JsonObject c) {
        JsonObject out = withMediator(c);
        out.add("mediators", each(filter("clients", m -> c.has("mediatorIds") && c.getAsJsonArray("mediatorIds").contains(m.get("id"))), this::publicClient));
        out.add("agencyMembers", members(str(c, "agencyId")));
        if (c.has("files")) c.getAsJsonArray("files").forEach(d -> out.addProperty(d.getAsString(), str(c, "caseId") + "-" + d.getAsString() + ".pdf"));
        out.addProperty("unreadCount", filter("consults", m -> str(m, "caseId").equals(str(c, "caseId")) && !m.get("readflag").getAsBoolean()).size());
        return out;
    }

    private JsonArray members(String agencyId) {
        return each(filter("clients", m -> !agencyId.isEmpty() && str(m, "agencyId").equals(agencyId)), this::publicClient);
    }

    private static JsonArray each(JsonArray rows, UnaryOperator<JsonObject> change) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(change.apply(row.getAsJsonObject())));
        return out;
    }

    /** A client as others see it: no password, its agency's name added. */
    private JsonObject publicClient(JsonObject client) {
        JsonObject out = client.deepCopy();
        out.remove("password");
        JsonObject agency = byId("agencies", str(client, "agencyId"));
        if (agency != null) out.add("agencyName", agency.get("agencyName"));
        return out;
    }

    private JsonArray filter(String table, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private JsonObject find(String table, Predicate<JsonObject> test) {
        JsonArray found = filter(table, test);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonObject byId(String table, String id) {
        String key = table.equals("cases") ? "caseId" : "id";
        return find(table, o -> str(o, key).equals(id));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject ok(JsonElement outbo) {
        return ok(outbo, "成功");
    }

    private static JsonObject ok(JsonElement outbo, String message) {
        JsonObject answer = fail(message);
        answer.addProperty("resultstate", 0);
        if (!outbo.equals(new JsonArray())) answer.add("outbo", outbo);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultstate", 1);
        answer.addProperty("message", message);
        return answer;
    }
}
