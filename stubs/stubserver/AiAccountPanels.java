/*
 * Stand-in for the AI assistant's account, service and input panels on the app's server (not to
 * be had here): the answer opening the panel that the words of a question pick (LeAi.PANELS), with its
 * data from the signed-in user's state (feedback and ratings given, devices bound), and the agent
 * paths those panels call: the feedback types and the feedback and satisfaction a user submits
 * (kept, and shown on the next ask), the driver catalogue's nodes, a driver's install notes. The
 * devices bound are ExtendFunc's. Every answer is computed from the request and StubState.
 */
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class AiAccountPanels {

    /** The panels (leaiDialog types) answered here; the words that pick them are LeAi.PANELS. */
    static final Set<Integer> TYPES = Set.of(5, 6, 7, 10, 12, 14, 32, 33, 34, -1, -2, -3);

    /** The input tools (leaiInputTool 1-3) and the answer that asks for each. */
    private static final String[] INPUT_TOOLS = {"请拍摄要识别的物品", "请扫描设备上的SN码", "请从相册选择图片"};

    /** The feedback types: id, name, sub types. */
    private static final String[][] FEEDBACK_TYPES = {
            {"1", "回答有误", "事实错误", "答非所问"},
            {"2", "内容不全", "缺少步骤", "缺少链接"},
            {"3", "体验不佳", "回答太慢", "格式混乱"},
    };

    /** The driver parts every device has: part id, part name, driver name. */
    private static final String[][] DRIVER_PARTS = {
            {"11", "驱动程序", "设备驱动"}, {"12", "固件", "固件升级包"}, {"13", "工具", "设备管理工具"},
    };

    /** What users submitted through the panels. */
    static final class State {
        /** uid → the feedback given: "session: types text". */
        final Map<Long, List<String>> feedback = new LinkedHashMap<>();
        /** session → the score given to it. */
        final Map<String, Integer> ratings = new LinkedHashMap<>();
    }

    private final StubServer server;
    private final StubState st;
    private final State ai;

    AiAccountPanels(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ai = server.state.aiAccount;
    }

    /** Answers the panels' paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/touch/v3/enjoy/feedback/type":
                return feedbackTypes();
            case "/mapi/touch/v3/enjoy/feedback/submit":
                return feedback(r);
            case "/mapi/touch/v3/enjoy/satisfaction/submit":
                return satisfaction(r);
            case "/mapi/touch/v3/enjoy/driver/nodeList":
                return nodes(r.l("id", 0));
            case "/mapi/touch/v3/enjoy/queryDriverDetail":
                return driverDetail(r.p("driverId", ""));
            default:
                return null;
        }
    }

    /** The answer opening the panel of the type, with its data from the user's state. */
    LeAi.Events chat(StubState.User user, int type) {
        if (type < 0) {
            return events(INPUT_TOOLS[-type - 1], new Gson().toJson(o("eventName", "leaiInputTool", "jsFuncName",
                    "sendDataToAppCli", "params", o("type", -type, "customCameraMode", 0))));
        }
        String session;
        synchronized (st) {
            // The satisfaction asked for is of the chat so far (its latest session); other panels open a new one.
            if (type == 10 && !st.leAiSessions.isEmpty()) {
                session = st.leAiSessions.get(st.leAiSessions.size() - 1);
            } else {
                session = new LeAi(server).newSession();
            }
        }
        Map<String, Object> params = o("sessionId", session, "dialogId", "dialog-" + type + "-" + session);
        String text;
        List<Object[]> devices = devices(user);
        switch (type) {
            case 6: {
                List<String> mine = user == null ? new ArrayList<>() : feedbackOf(user.uid);
                text = "你已提交 " + mine.size() + " 条反馈";
                params.putAll(o("title", "我的反馈", "type", 0, "content", mine.isEmpty() ? "暂无反馈" : String.join("\n", mine)));
                break;
            }
            case 10: {
                Integer score;
                synchronized (st) {
                    score = ai.ratings.get(session);
                }
                text = score == null ? "请为本次对话评分" : "本次对话已评价 " + score + " 星";
                break;
            }
            case 7:
                text = user == null ? "请先登录后完善资料" : user.nickname + "，完善资料后可获得更准确的推荐（已绑定设备 " + devices.size() + " 台）";
                break;
            case 33:
            case 34:
                // Drivers are of the devices bound that the catalogue knows (a gadget id).
                devices.removeIf(d -> "0".equals(String.valueOf(d[3])));
                if (devices.isEmpty()) {
                    // No device bound: the answer asks for one first.
                    type = 12;
                    text = "你还没有绑定设备，请先绑定设备";
                } else if (type == 33) {
                    text = "为你的 " + devices.get(0)[2] + " 找到 " + DRIVER_PARTS.length + " 个驱动";
                    params.put("partList", parts(devices.get(0)));
                    params.put("osList", "Windows 11");
                } else {
                    text = devices.get(0)[2] + " 的" + DRIVER_PARTS[0][2] + "安装说明";
                    params.put("driverId", driverId(devices.get(0), 0));
                }
                break;
            default:
                text = "好的";
        }
        return events(text, AiShopPanels.event(type, params));
    }

    private static LeAi.Events events(String text, String call) {
        LeAi.Events e = new LeAi.Events();
        e.data.add(text);
        e.data.add(call);
        return e;
    }

    private List<String> feedbackOf(long uid) {
        synchronized (st) {
            return new ArrayList<>(ai.feedback.getOrDefault(uid, new ArrayList<>()));
        }
    }

    /** The user's devices bound (ExtendFunc's): {device type, bind state, product name, gadget id}. */
    private List<Object[]> devices(StubState.User user) {
        List<Object[]> list = new ArrayList<>();
        if (user == null) return list;
        synchronized (st) {
            for (Object[] d : st.ext.devices.getOrDefault(user.uid, new LinkedHashMap<>()).values()) {
                if ((Integer) d[1] == 1) list.add(d);
            }
        }
        return list;
    }

    /** A driver's id: the device's gadget id and the part's place. */
    private static int driverId(Object[] device, int part) {
        return Integer.parseInt(String.valueOf(device[3])) * 10 + part + 1;
    }

    /** The device's driver parts (DriverPart), one driver each. */
    private List<Object> parts(Object[] device) {
        List<Object> parts = new ArrayList<>();
        for (int i = 0; i < DRIVER_PARTS.length; i++) {
            int id = driverId(device, i);
            parts.add(o("PartName", DRIVER_PARTS[i][1], "OrderNum", String.valueOf(i + 1), "PartID", DRIVER_PARTS[i][0],
                    "drivelist", List.of(o("FilePath", server.baseUrl() + "/download/driver-" + id + ".exe",
                            "FileName", "driver-" + id + ".exe", "DriverName", device[2] + " " + DRIVER_PARTS[i][2],
                            "UpdateTime", "2026-01-01", "DriverEdtionId", String.valueOf(id), "FileSize", (i + 1) * 12 + "MB"))));
        }
        return parts;
    }

    /** A driver's install notes (AiDriverDetailStatus): its device and part, from its id. */
    private Object driverDetail(String driverId) {
        int id;
        try {
            id = Integer.parseInt(driverId.trim());
        } catch (NumberFormatException e) {
            return error(40, "driver missing", "驱动不存在");
        }
        int part = id % 10 - 1;
        String device = deviceName(id / 10);
        if (part < 0 || part >= DRIVER_PARTS.length || device == null) return error(40, "driver missing", "驱动不存在");
        String html = "&lt;b&gt;" + device + " " + DRIVER_PARTS[part][2] + "&lt;/b&gt;&lt;br/&gt;1. 下载 driver-" + id
                + ".exe&lt;br/&gt;2. 双击运行并按提示安装&lt;br/&gt;3. 重启电脑";
        return ok(o("code", 0, "success", true, "resultCode", "0", "message", "",
                "result", o("status", 0, "driver_install_detail_response",
                        o("success", true, "resultCode", "0", "resultMsg", "", "t", o("FDescriptionContent", html)))));
    }

    /** The name of the device of the gadget id (ExtendFunc's sorts), else null. */
    private String deviceName(int gadget) {
        int id = 0;
        for (String[] names : st.ext.deviceSorts.values()) {
            for (String name : names) if (++id == gadget) return name;
        }
        return null;
    }

    /**
     * The driver catalogue's nodes under id (AiDeviceItemStatus): 0 → the device sorts, a sort
     * (100 + n) → its devices (leaves, the gadget id).
     */
    private Object nodes(long id) {
        List<Object> data = new ArrayList<>();
        int sort = 0;
        int gadget = 0;
        for (Map.Entry<String, String[]> e : st.ext.deviceSorts.entrySet()) {
            sort++;
            if (id == 0) data.add(o("id", 100 + sort, "parentId", 0, "nodeName", e.getKey(), "nodeLevel", "1", "isLeaf", 0));
            for (String name : e.getValue()) {
                gadget++;
                if (id == 100 + sort) data.add(o("id", gadget, "parentId", id, "nodeName", name, "nodeLevel", "2",
                        "picturePath", server.baseUrl() + "/img/device-" + gadget + ".png", "isLeaf", 1));
            }
        }
        return ok(o("status", 0, "msg", "", "success", true, "data", data));
    }

    /** The feedback types (AiFeedbackType) with their sub types. */
    private static Object feedbackTypes() {
        List<Object> data = new ArrayList<>();
        for (String[] t : FEEDBACK_TYPES) {
            List<Object> subs = new ArrayList<>();
            for (int i = 2; i < t.length; i++) subs.add(o("id", t[0] + (i - 1), "name", t[i]));
            data.add(o("id", t[0], "name", t[1], "userFeedbackSubTypeRespDTOS", subs));
        }
        return ok(o("msg", "", "data", data));
    }

    /** The signed-in user's feedback on one of the assistant's sessions, kept with the names of the sub types picked. */
    private Object feedback(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String session = r.p("sessionId", "");
        String text = r.p("feedbackText", "").trim();
        List<String> picked = new ArrayList<>();
        String types = r.p("feedbackTypeList", "");
        for (String[] t : FEEDBACK_TYPES) {
            for (int i = 2; i < t.length; i++) {
                if (types.contains("\"" + t[0] + (i - 1) + "\"")) picked.add(t[i]);
            }
        }
        synchronized (st) {
            if (!st.leAiSessions.contains(session)) return error(41, "no such session", "会话不存在");
            if (picked.isEmpty() && text.isEmpty()) return error(42, "feedback missing", "请选择反馈类型或填写反馈内容");
            ai.feedback.computeIfAbsent(r.user.uid, k -> new ArrayList<>())
                    .add(String.join("、", picked) + (text.isEmpty() ? "" : "：" + text));
        }
        return ok(o("msg", "感谢您的反馈"));
    }

    /** The rating (1-5) of one of the assistant's sessions; a session is rated once (AiBaseResponse rc, rm). */
    private Object satisfaction(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String session = r.p("sessionId", "");
        int score = r.i("score", 0);
        synchronized (st) {
            if (!st.leAiSessions.contains(session)) return ok(o("rc", 1, "rm", "会话不存在"));
            if (score < 1 || score > 5) return ok(o("rc", 1, "rm", "请先评分"));
            if (ai.ratings.containsKey(session)) return ok(o("rc", 1, "rm", "本次对话已评价"));
            ai.ratings.put(session, score);
            String reasons = r.p("ratingOption", "");
            if (!reasons.isEmpty()) {
                ai.feedback.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(score + "星：" + reasons);
            }
        }
        return ok(o("rc", 0, "rm", "感谢您的评价"));
    }
}
