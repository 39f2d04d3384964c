/*
 * Stand-in for the live-room side of the app's server (not to be had here): the app's switches
 * (CheckOutSwitch, /common/all_switch_by_version: live rooms on, and the AI tab's switch and
 * domain as the top tabs give them), a live room's info (LiveInfo: its session, the catalogue's
 * goods as its products, the comments and likes sent to it), the comment and like calls that
 * change it (a comment is also pushed to the room's socket, LiveSocket), and the prices of its goods.
 * The room's video comes from the live SDK's own service, not this server.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class LiveRooms {

    /** One room on air, in StubState.live. */
    static final class Room {
        String roomId;
        int sessionId;
        String title;
        long startedAt = System.currentTimeMillis();
        int praise;
        int views;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    /** The rooms by id; one is seeded on air. */
    static final class State {
        final Map<String, Room> rooms = new LinkedHashMap<>();

        State() {
            Room r = new Room();
            r.roomId = "1001";
            r.sessionId = 501;
            r.title = "新品直播间";
            rooms.put(r.roomId, r);
        }

        Room bySession(int sessionId) {
            for (Room r : rooms.values()) if (r.sessionId == sessionId) return r;
            return null;
        }
    }

    private final StubServer server;
    private final StubState st;

    LiveRooms(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    /** Answers the live rooms' paths and the switches, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/common/all_switch_by_version":
                return switches();
            case "/mapi/v2/app/live/room/info":
                return info(r);
            case "/mapi/v2/app/live/room/comment":
                return comment(r);
            case "/mapi/v2/app/live/room/praiseAdd":
                return praise(r);
            case "/mall/product/get/details_and_price":
                return prices(r);
            default:
                return null;
        }
    }

    /**
     * The app's switches (CheckOutSwitch, res): this server's settings by their names (st.switches);
     * live rooms are on while a room is on air; the AI tab's switch and domain as in the top tabs.
     */
    private Object switches() {
        LeAi leAi = new LeAi(server);
        Map<String, Object> all;
        synchronized (st) {
            all = new LinkedHashMap<>(st.switches);
        }
        all.putAll(o("live_status", st.live.rooms.isEmpty() ? 0 : 1, "live_list_url", server.baseUrl() + "/live/list",
                "leAiBaseDomainUrl", leAi.domain()));
        all.putIfAbsent("leAiTapSwitch", "1");
        return ok(all);
    }

    private Object info(StubServer.Req r) {
        Room room = st.live.rooms.get(r.p("roomId", ""));
        if (room == null) return error(60, "no such room", "直播间不存在");
        List<Object> products = new ArrayList<>();
        Map<String, Object> group = new LinkedHashMap<>();
        Object top = null;
        int sort = 0;
        for (StubState.Goods g : st.goods.values()) {
            Map<String, Object> p = o("id", g.code, "productCode", g.code, "productName", g.name,
                    "productDescription", g.desc, "price", g.price, "sort", ++sort, "sessionId", room.sessionId,
                    "productType", 1, "explainStatus", sort == 1 ? 1 : 0, "explainNum", 0,
                    "productImgurl", server.baseUrl() + "/img/goods-" + g.code + ".png",
                    "productWapLinkurl", server.baseUrl() + "/product/" + g.code + ".html", "createtime", room.startedAt);
            group.put(g.code, p);
            if (top == null) top = p;
        }
        products.add(group);
        List<Object> messages;
        synchronized (st) {
            room.views++;
            messages = new ArrayList<>(room.messages);
        }
        // A room not on air yet (sessionStatus 0) shows its cover (type 1), its start (ms) and the
        // user's subscription to it.
        boolean upcoming = room.startedAt > System.currentTimeMillis();
        return ok(o("view", room.views, "type", upcoming ? 1 : 0, "praise", room.praise, "sessionId", room.sessionId,
                "activities", new GoodsAiLive(server).lotteryActivities(room.roomId), // the lottery running
                "popOpt", new GoodsAiLive(server).prompts(room.roomId), // the enterprise lead's prompt
                "reserveButton", upcoming ? 1 : 0, "reserveStatus", new GoodsAiLive(server).subscribed(r.user, room.roomId) ? 1 : 0,
                "activityid", 0, "messageTotal", messages.size(), "sessionStatus", upcoming ? 0 : 1, "commentStatus", 1,
                "barrageStatus", 1, "title", room.title, "roomName", room.title,
                "avatar", server.baseUrl() + "/img/live-" + room.roomId + ".png",
                "flowImgurl", server.baseUrl() + "/img/live-flow-" + room.roomId + ".png",
                "startTime", upcoming ? String.valueOf(room.startedAt) : StubState.format(room.startedAt), "shareUrl", server.baseUrl() + "/live/" + room.roomId,
                "messageList", messages, "postList", new ArrayList<>(), "productList", products, "topProduct", top,
                "couponList", new ArrayList<>()));
    }

    /** A comment of the signed-in user to the room of the session; listed in the room's messages. */
    private Object comment(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        Room room = st.live.bySession(r.i("sessionId", -1));
        String text = r.p("comment", "").trim();
        if (room == null) return error(60, "no such room", "直播间不存在");
        if (text.isEmpty()) return error(61, "empty comment", "评论不能为空");
        Map<String, Object> message = o("publishTime", System.currentTimeMillis(), "lenovoId", String.valueOf(r.user.uid),
                "messageType", "comment", "sessionId", room.sessionId, "username", r.user.nickname, "message", text,
                "avatar", "", "honor", "");
        synchronized (st) {
            room.messages.add(message);
        }
        // Everyone in the room gets the comment over the room's socket.
        if (server.liveSocket() != null) server.liveSocket().push(room.sessionId, "message", message);
        return ok(o("status", 200, "msg", "评论成功"));
    }

    /** The room's goods by code (codes separated by commas): the catalogue's name, price and page. */
    private Object prices(StubServer.Req r) {
        Map<String, Object> byCode = new LinkedHashMap<>();
        int id = 0;
        for (String code : r.p("code", "").split(",")) {
            StubState.Goods g = st.goods.get(code.trim());
            id++;
            if (g == null) continue;
            byCode.put(g.code, o("id", id, "basePrice", g.price, "price", g.price, "description", g.desc,
                    "detailUrl", server.baseUrl() + "/product/" + g.code + ".html", "subject", g.name,
                    "thumbnail", server.baseUrl() + "/img/goods-" + g.code + ".png"));
        }
        return ok(byCode);
    }

    /** Likes added to the room. */
    private Object praise(StubServer.Req r) {
        Room room = st.live.rooms.get(r.p("roomId", ""));
        if (room == null) return error(60, "no such room", "直播间不存在");
        synchronized (st) {
            room.praise += Math.max(0, r.i("count", 1));
        }
        return ok(o("status", 200, "msg", String.valueOf(room.praise)));
    }
}
