// Stand-in for the mediation server behind https://mediation.example/arbitrate/ and
// https://mediation-center.example/arbitrate/, which can't be had here. It takes the POST form
// fields code and inbo (JSON) at app/news/apic.shtml, app/mediation/apic.shtml and
// app/client/apic.shtml and answers {"resultstate":…,"message":…,"outbo":…}, computed from
// mediation-data.json beside it and the request. Changes live until the server stops.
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

    public static void main(String[] args) throws IOException {
        System.out.println("mediation stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        JsonObject answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = fail("只接受POST请求");
        } else {
            JsonObject inbo = form.containsKey("inbo") ? new JsonParser().parse(form.get("inbo")).getAsJsonObject() : new JsonObject();
            synchronized (this) {
                answer = answer(String.valueOf(form.get("code")), inbo);
            }
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    JsonObject answer(String code, JsonObject in) {
        switch (code) {
            case "newsHeadInfoController_lunBo":
                return ok(data.getAsJsonArray("banners"));
            case "newsHeadInfoController_hotNewsList":
                return ok(filter("news", n -> n.get("hot").getAsBoolean()));
            case "newsHeadInfoController_newsList":
                return ok(data.getAsJsonArray("news"));
            case "legalDocController_getListByType":
                return ok(filter("docs", d -> d.get("type").getAsString().equals(str(in, "type"))));
            case "wapApiClientController_login": {
                JsonObject client = find("clients", c -> c.get("account").getAsString().equals(str(in, "account"))
                        && c.get("password").getAsString().equals(str(in, "password")));
                return client == null ? fail("账号或密码错误") : ok(publicClient(client));
            }
            case "wapApiClientController_myClient": {
                JsonObject client = byId("clients", str(in, "clientid"));
                return client == null ? fail("用户不存在") : ok(publicClient(client));
            }
            case "wapApiConsultController_getConsultList":
                return ok(filter("consults", m -> in.has("caseid") ? str(m, "caseId").equals(str(in, "caseid"))
                        : str(m, "toClientId").equals(str(in, "clientid"))));
            case "wapApiMediationAgencyController_getMediationAgencyList":
                return ok(filter("agencies", a -> str(a, "agencyName").contains(str(in, "agencyname"))));
            case "wapApiMediationAgencyController_getMediationAgencyById": {
                JsonObject agency = byId("agencies", str(in, "id"));
                if (agency == null) return fail("机构不存在");
                JsonObject out = agency.deepCopy();
                out.add("members", members(agency.get("id").getAsString()));
                return ok(out);
            }
            case "wapApiMediationCaseController_getListByClientIdAndCaseType":
                if (byId("clients", str(in, "clientid")) == null) return fail("用户不存在");
                return ok(cases(c -> str(c, "clientId").equals(str(in, "clientid")) && str(c, "tabindex").equals(str(in, "tabindex"))));
            case "wapApiMediationCaseController_searchCase": {
                String keyword = str(in, "keyword");
                if (keyword.isEmpty()) return fail("请输入关键字");
                return ok(cases(c -> str(c, "clientId").equals(str(in, "clientid")) && (str(c, "caseExplain").contains(keyword)
                        || str(c, "applyClientName").contains(keyword) || str(c, "nameList").contains(keyword))));
            }
            case "wapApiMediationCaseController_countByState": {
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
        if (!code.startsWith("wapApiMediationCaseController_")) return fail("未知的请求");
        if (c == null) return fail("案件不存在");
        switch (code) {
            case "wapApiMediationCaseController_getCaseById":
                return ok(fullCase(c));
            case "wapApiMediationCaseController_confirmMediator": {
                String mediator = str(in, "mediatorid");
                if (c.get("caseState").getAsInt() != 5) return fail("案件不在待选确认人状态");
                JsonObject member = find("clients", m -> str(m, "id").equals(mediator) && str(m, "agencyId").equals(str(c, "agencyId")));
                if (member == null) return fail("该调解员不属于本机构");
                c.addProperty("confirmMediatorId", mediator);
                c.addProperty("caseState", 6);
                return ok(c.get("caseId"), "确认成功");
            }
            case "wapApiMediationCaseController_sendNotice":
                return ok(c.get("caseId"), "已向" + c.get("nameList").getAsString().replaceAll("[\\[\\]\"]", "").replace(",", "、") + "发送调解通知");
            case "wapApiMediationCaseController_sendClosedNotice":
                return c.get("caseState").getAsInt() == 7 ? ok(c.get("caseId"), "结案通知已发送") : fail("案件尚未待结案");
            case "wapApiMediationCaseController_closeCase":
                if (c.get("caseState").getAsInt() != 7) return fail("案件尚未待结案");
                c.addProperty("caseState", 8);
                return ok(c.get("caseId"), "结案成功");
            case "wapApiMediationCaseController_zipCase":
                if (c.get("caseState").getAsInt() != 8) return fail("案件尚未结案");
                return ok(new Gson().toJsonTree("https://mediation.example/arbitrate/uploads/zip/" + str(c, "caseId") + ".zip"), "归档成功");
            default:
                return fail("未知的请求");
        }
    }

    private JsonArray cases(Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement c : filter("cases", test)) {
            out.add(withMediator(c.getAsJsonObject()));
        }
        return out;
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
        JsonArray mediators = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("mediatorIds")) {
            mediators.add(publicClient(byId("clients", id.getAsString())));
        }
        out.add("mediators", mediators);
        out.add("agencyMembers", members(str(c, "agencyId")));
        out.addProperty("unreadCount", filter("consults", m -> str(m, "caseId").equals(str(c, "caseId")) && !m.get("readflag").getAsBoolean()).size());
        return out;
    }

    private JsonArray members(String agencyId) {
        JsonArray out = new JsonArray();
        for (JsonElement m : filter("clients", m -> str(m, "agencyId").equals(agencyId) && !agencyId.isEmpty())) {
            out.add(publicClient(m.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject publicClient(JsonObject client) {
        JsonObject out = client.deepCopy();
        out.remove("password");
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
        JsonObject answer = new JsonObject();
        answer.addProperty("resultstate", 0);
        answer.addProperty("message", message);
        answer.add("outbo", outbo);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultstate", 1);
        answer.addProperty("message", message);
        return answer;
    }
}
