/*
 * Stand-in for the AI assistant's side of the app's server (not to be had here): the AI top tab
 * of the home tab (TabData: pageType 6, leAiTapSwitch, leAiBaseDomainUrl, newSelectTitle), the
 * assistant's web page that tab loads, and its server-sent event streams (SseManger): the chat
 * answer to a question (ending, when it finds goods of the catalogue to compare, with the page's
 * call to the app that opens the compare dialog), the goods compare and the buying suggestion of
 * the compare dialog; the chat sessions the page hands the app to start an AI call with, and the
 * shortcuts of the assistant's input. Every
 * answer is computed from the request and the catalogue in StubState.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.o;

final class LeAi {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer sent as a text/event-stream: one "data:" event per entry. */
    static final class Events {
        final List<String> data = new ArrayList<>();
    }

    /** Words of a question and the panel (leaiDialog type) the answer to it opens; the first word found wins. */
    static final String[][] PANELS = {
            {"物流", "27"}, {"快递", "27"},
            {"订单详情", "26"}, {"订单", "25"},
            {"对比", "16"}, {"比较", "16"}, {"哪个好", "16"},
            {"更多", "3"},
            {"优惠券", "47"}, {"权益", "31"},
            {"配置", "4"}, {"适合", "15"}, {"匹配", "15"}, {"推荐", "17"}, {"详图", "19"}, {"赠品", "20"},
            {"价格明细", "21"}, {"多少钱", "21"}, {"下单", "22"}, {"乐豆", "28"}, {"分享图", "2"}, {"分享", "1"},
            {"我的反馈", "6"}, {"反馈", "5"}, {"满意度", "10"}, {"完善资料", "7"}, {"提醒", "14"},
            {"绑定设备", "12"}, {"其他设备", "32"}, {"安装说明", "34"}, {"驱动", "33"},
            {"PLUS会员", "8"}, {"钻石", "24"}, {"企业会员", "23"}, {"账期", "9"}, {"采购意向", "30"},
            {"服务账号", "11"}, {"话费", "13"},
            {"学生认证", "18"}, {"教师认证", "18"}, {"高考", "18"},
            // A negative type is the input tool of that number (leaiInputTool): capture, SN scan, photo.
            {"拍照", "-1"}, {"扫码", "-2"}, {"相册", "-3"},
    };

    /** The panel the question's words pick, or 0. */
    static int panelOf(String question) {
        for (String[] w : PANELS) if (question.contains(w[0])) return Integer.parseInt(w[1]);
        return 0;
    }

    private final StubServer server;
    private final StubState st;

    LeAi(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    /**
     * Where the assistant's pages are, which the app checks a page's url against (leAiBaseDomainUrl):
     * this server's host with their path, as the shop's pages share the host.
     */
    String domain() {
        return "127.0.0.1:" + server.port() + "/leai";
    }

    /** The AI top tab (pageType 6): its page is this server's chat page. */
    Map<String, Object> tab() {
        return o("selectTitle", "AI助手", "unselectTitle", "AI助手", "newSelectTitle", "AI助手",
                "newUnselectTitle", "AI助手", "titleType", 0, "bgType", 0, "pageType", 6, "type", 0, "isTop", 0,
                "fontColor", "#333333", "url", server.baseUrl() + "/leai/chat");
    }

    /** A new chat session of the assistant, kept in the server's state. */
    String newSession() {
        synchronized (st) {
            String id = "leai-session-" + (st.leAiSessions.size() + 1);
            st.leAiSessions.add(id);
            return id;
        }
    }

    /**
     * The RTC room of a call on one of the assistant's sessions, for the signed-in user; a session
     * the server never made gets no room.
     */
    private Map<String, Object> startCall(StubServer.Req r) {
        String session = r.p("sessionId", "");
        if (r.user == null) return o("rc", 401, "rm", "请先登录");
        synchronized (st) {
            int i = st.leAiSessions.indexOf(session);
            if (i < 0) return o("rc", 404, "rm", "会话不存在");
            return o("rc", 0, "rm", "", "data", o("appId", "leai", "roomId", "room-" + (i + 1),
                    "userId", String.valueOf(r.user.uid), "token", "t-" + (i + 1) + "-" + r.user.uid,
                    "sessionId", session, "businessId", "leai"));
        }
    }

    /** Answers the assistant's paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/leai/chat":
                return page();
            case "/leai/chat/stream": {
                // The panel the question's words pick (AiAccountPanels, AiShopPanels), else the goods found.
                String q = r.p("input", r.p("question", ""));
                int type = panelOf(q);
                Events panel = type == 0 ? null : AiAccountPanels.TYPES.contains(type)
                        ? new AiAccountPanels(server).chat(q, r.user, type) : new AiShopPanels(server).chat(q, r.user, type);
                return panel != null ? panel : chat(q);
            }
            case "/mapi/touch/v3/enjoy/goods/record/compare":
                return compare(codes(r));
            case "/mapi/touch/v3/enjoy/goods/buy/suggest":
                return suggest(codes(r));
            case "/leai/session":
                return StubServer.ok(o("sessionId", newSession()));
            case "/mapi/touch/v3/enjoy/rtc/video/startVideoChat":
                return StubServer.ok(startCall(r));
            default:
                return null;
        }
    }

    /**
     * The chat page: its appCallBackFunc('appLeAiInputText', json) (what the app calls with the
     * typed question) posts the question to the chat stream and shows the answer as it comes.
     */
    private String page() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>AI助手</title></head><body>"
                + "<div id=\"chat\"></div><script>\n"
                + "window.appCallBackFunc = function (name, json) {\n"
                + "  if (name === 'appLeAiCallGetSessionId') {\n"
                + "    fetch('/leai/session', {method: 'POST'}).then(function (res) { return res.json(); }).then(function (j) {\n"
                + "      HomeIntent.doAppGeneralFunc(JSON.stringify({eventName: 'doAppAiCall',\n"
                + "          params: {sessionid: j.res.sessionId, rtcType: '1'}})); });\n"
                + "    return;\n"
                + "  }\n"
                + "  if (name !== 'appLeAiInputText') return;\n"
                + "  var q = (JSON.parse(json).data || {}).input || '';\n"
                + "  var box = document.createElement('p'); box.textContent = q; chat.appendChild(box);\n"
                + "  var a = document.createElement('p'); chat.appendChild(a);\n"
                + "  fetch('/leai/chat/stream', {method: 'POST', headers: {'Accept': 'text/event-stream'},\n"
                + "      body: JSON.stringify({input: q})}).then(function (res) {\n"
                + "    var reader = res.body.getReader(), dec = new TextDecoder(), buf = '';\n"
                + "    function read() { return reader.read().then(function (c) {\n"
                + "      if (c.done) return; buf += dec.decode(c.value);\n"
                + "      var ev = buf.split('\\n\\n'); buf = ev.pop();\n"
                + "      ev.forEach(function (e) {\n"
                + "        var d = e.split('\\n').map(function (l) { return l.substring(5).trim(); }).join('\\n');\n"
                + "        if (d.charAt(0) === '{') HomeIntent.doAppGeneralFunc(d); else a.textContent = d;\n"
                + "      });\n"
                + "      return read(); }); }\n"
                + "    return read();\n"
                + "  });\n"
                + "};\n</script></body></html>";
    }

    /** The goods of the catalogue whose name or category the question names, growing event by event. */
    Events chat(String question) {
        List<StubState.Goods> found = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (question.contains(g.category) || question.contains(g.name)) found.add(g);
        }
        List<String> lines = new ArrayList<>();
        if (found.isEmpty()) {
            lines.add("没有找到与“" + question + "”相关的商品");
        } else {
            lines.add("关于“" + question + "”，找到 " + found.size() + " 件商品：");
            for (StubState.Goods g : found) lines.add("- " + g.name + " ¥" + g.price + "（库存 " + g.stock + "）");
        }
        Events e = growing(lines);
        if (found.size() > 1) e.data.add(compareDialog(found));
        return e;
    }

    /**
     * The page's call to the app (HomeIntent.doAppGeneralFunc, "leaiDialog") that opens the
     * compare dialog (type 16) for the goods found, with their categories.
     */
    private static String compareDialog(List<StubState.Goods> found) {
        List<String> codes = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        for (StubState.Goods g : found) {
            codes.add(g.code);
            if (!categories.contains(g.category)) categories.add(g.category);
        }
        String params = GSON.toJson(o("dialogId", String.valueOf(Math.abs(codes.hashCode() % 100000)),
                "sessionId", "leai-" + codes.hashCode(), "goodsIds", codes, "categoryLevels", categories));
        return GSON.toJson(o("eventName", "leaiDialog", "jsFuncName", "sendDataToAppCli",
                "params", o("data", o("type", 16, "params", params))));
    }

    /** A markdown list of the goods' name, category, price and stock, one item per goods. */
    private Events compare(List<StubState.Goods> goods) {
        List<String> lines = new ArrayList<>();
        lines.add("**" + goods.size() + " 件商品对比**");
        lines.add("");
        for (StubState.Goods g : goods) lines.add("- " + g.name + "（" + g.category + "）：¥" + g.price + "，库存 " + g.stock);
        return growing(lines);
    }

    /** The cheapest of the goods in stock is suggested, with what the others cost more. */
    private Events suggest(List<StubState.Goods> goods) {
        StubState.Goods best = null;
        for (StubState.Goods g : goods) {
            if (g.stock > 0 && (best == null || Double.parseDouble(g.price) < Double.parseDouble(best.price))) best = g;
        }
        List<String> lines = new ArrayList<>();
        if (best == null) {
            lines.add("所选商品均无货");
        } else {
            lines.add("建议购买：" + best.name + "（¥" + best.price + "）");
            for (StubState.Goods g : goods) {
                if (g == best) continue;
                lines.add("- " + g.name + " 贵 ¥" + String.format("%.2f", Double.parseDouble(g.price) - Double.parseDouble(best.price)));
            }
        }
        return growing(lines);
    }

    /** Each event holds the answer so far (the dialog shows the latest event whole). */
    static Events growing(List<String> lines) {
        Events e = new Events();
        StringBuilder sofar = new StringBuilder();
        for (String line : lines) {
            if (sofar.length() > 0) sofar.append('\n');
            sofar.append(line);
            e.data.add(sofar.toString());
        }
        return e;
    }

    /** The goods named by goodsCodes (a JSON array, or codes separated by commas). */
    private List<StubState.Goods> codes(StubServer.Req r) {
        List<StubState.Goods> list = new ArrayList<>();
        String raw = r.p("goodsCodes", "");
        for (String c : raw.replaceAll("[\\[\\]\"]", "").split(",")) {
            StubState.Goods g = st.goods.get(c.trim());
            if (g != null) list.add(g);
        }
        return list;
    }

    /** Sends the events one by one, flushing each, as text/event-stream. */
    static void send(HttpExchange ex, Events events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String d : events.data) {
                StringBuilder b = new StringBuilder();
                for (String line : d.split("\n", -1)) b.append("data: ").append(line).append('\n');
                b.append('\n');
                os.write(b.toString().getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }
}
