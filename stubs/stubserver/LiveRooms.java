/*
 * Stand-in for the live-room side of the app's server (not to be had here): the app's switches
 * (CheckOutSwitch, /common/all_switch_by_version: live rooms on, and the AI tab's switch and
 * domain as the top tabs give them), a live room's info (LiveInfo: its session, the catalogue's
 * goods as its products, the comments and likes sent to it), the comment and like calls that
 * change it (a comment is also pushed to the room's socket, LiveSocket), and the prices of its goods;
 * the coupons the operator offers in a room (from the shop's coupon templates, with the user's
 * taken state), a viewer's ask to explain a goods (kept per goods and user), a viewer's buy of a
 * goods (kept as the room's buyers and told to the room's socket as an order tip), and a report
 * of the room or of a comment in it (kept per user; a repeat or malformed one refused).
 * The room's video comes from the live SDK's own service, not this server.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        /** The shop's coupon template ids the operator offers in the room. */
        final List<String> couponIds = new ArrayList<>();
        /** goods code → the uids who asked the anchor to explain it. */
        final Map<String, Set<Long>> explainAsks = new LinkedHashMap<>();
        /** The buys of the room's goods: uid and goods code, in order. */
        final List<String[]> buyers = new ArrayList<>();
        /** The reports of the room and its comments: uid, type (0 room, 1 comment), reason, comment. */
        final List<String[]> reports = new ArrayList<>();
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
            case "/mapi/v2/app/live/coupon/list":
                return coupons(r);
            case "/mapi/v2/app/live/room/explain":
                return explain(r);
            case "/mapi/v2/app/live/room/orderBuy":
                return orderBuy(r);
            case "/mapi/v2/app/live/room/report":
                return report(r);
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
                    "productType", 1, "explainStatus", sort == 1 ? 1 : 0, "explainNum", explainNum(room, g.code),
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
                "couponList", couponIds(room)));
    }

    private int explainNum(Room room, String code) {
        synchronized (st) {
            return room.explainAsks.getOrDefault(code, Set.of()).size();
        }
    }

    private List<String> couponIds(Room room) {
        synchronized (st) {
            return new ArrayList<>(room.couponIds);
        }
    }

    /**
     * The coupons of the ids asked (LiveCouponInfo), from the shop's coupon templates: amount, name,
     * and whether the signed-in user took it already (obtainStatus 2) or may take it (1).
     */
    private Object coupons(StubServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.p("couponIds", "").split(",")) {
            StubState.CouponTemplate t = st.couponTemplates.get(id.trim());
            if (t == null) continue;
            boolean taken = st.hasCoupon(r.user, t.id);
            list.add(o("id", t.id, "name", t.name, "amount", t.amount, "obtainStatus", taken ? 2 : 1,
                    "obtainStatusShow", taken ? "去使用" : "立即领取", "useInterval", "满" + t.threshold + "元可用，领取后30天内有效"));
        }
        return ok(list);
    }

    /** The room of the request's session and the goods of its productId, or the refusal (LiveCommonResult) the app shows. */
    private Object goodsOfRoom(StubServer.Req r, Object[] roomAndGoods) {
        Room room = st.live.bySession(r.i("sessionId", -1));
        StubState.Goods g = st.goods.get(r.p("productId", ""));
        if (room == null) return ok(o("status", 404, "msg", "直播间不存在"));
        if (g == null) return ok(o("status", 404, "msg", "该商品不在直播间"));
        roomAndGoods[0] = room;
        roomAndGoods[1] = g;
        return null;
    }

    /** A viewer's ask to explain a goods of the room: kept once per user (the goods' explainNum); a repeat is told. */
    private Object explain(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        Object[] found = new Object[2];
        Object refused = goodsOfRoom(r, found);
        if (refused != null) return refused;
        Room room = (Room) found[0];
        StubState.Goods g = (StubState.Goods) found[1];
        synchronized (st) {
            if (!room.explainAsks.computeIfAbsent(g.code, k -> new LinkedHashSet<>()).add(r.user.uid))
                return ok(o("status", 409, "msg", "你已请求过讲解该商品，主播稍后讲解"));
        }
        return ok(o("status", 200, "msg", "请求成功"));
    }

    /** A viewer's buy of a goods of the room: kept as the room's buyers, and told to the room's socket as an order tip. */
    private Object orderBuy(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        Object[] found = new Object[2];
        Object refused = goodsOfRoom(r, found);
        if (refused != null) return refused;
        Room room = (Room) found[0];
        StubState.Goods g = (StubState.Goods) found[1];
        synchronized (st) {
            room.buyers.add(new String[]{String.valueOf(r.user.uid), g.code});
        }
        String name = r.user.nickname == null || r.user.nickname.isEmpty() ? String.valueOf(r.user.uid) : r.user.nickname;
        if (server.liveSocket() != null) server.liveSocket().push(room.sessionId, "orderBuy",
                o("message", name + "正在下单", "lenovoId", String.valueOf(r.user.uid), "honor", ""));
        return ok(o("status", 200, "msg", "ok"));
    }

    /**
     * A report of the room (type 0) or of a comment in it (type 1) with its reason: kept for the
     * user. No such room, no reason, a comment not in the room, or the user's repeat are refused.
     */
    private Object report(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        Room room = st.live.rooms.get(r.p("roomId", ""));
        String type = r.p("type", "");
        String reason = r.p("message", "").trim();
        String comment = r.p("comment", "").trim();
        if (room == null) return error(60, "no such room", "直播间不存在");
        if (!type.equals("0") && !type.equals("1")) return error(62, "bad report type", "举报类型有误");
        if (reason.isEmpty()) return error(63, "no reason", "请选择举报原因");
        synchronized (st) {
            if (type.equals("1")) {
                boolean inRoom = false;
                for (Map<String, Object> m : room.messages) inRoom |= comment.equals(m.get("message"));
                if (!inRoom) return error(64, "no such comment", "举报的评论不存在");
            }
            for (String[] done : room.reports) {
                if (done[0].equals(String.valueOf(r.user.uid)) && done[1].equals(type) && done[3].equals(comment))
                    return error(65, "reported already", "你已举报过，请等待处理");
            }
            room.reports.add(new String[]{String.valueOf(r.user.uid), type, reason, comment});
        }
        return ok(true);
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
