/*
 * Stand-in for the extended-function side of the app's server (not to be had here): the
 * warranty centre's list and rules (YanBaoService warrantyCenterData, warrantyRules), the smart
 * device sorts (siotSortList), the robot's answers and their history (RobotService), and the
 * community shop where coins buy goods (UserExGoodsService: goods list, the user's coins, the
 * goods with the user's address and the areas, saving the address, the exchange, the user's
 * exchanges and one exchange's detail), and the user's member devices (getMemberShipDeviceList,
 * bindMemberShipDevice, and the AI assistant's my devices). Every answer is computed from the
 * request and State.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class ExtendFunc {

    /** One goods of the community shop, bought with coins. */
    static final class GoldGoods {
        int id;
        String name;
        String desc;
        int coins;
        int marketPrice;
        int stock;
        long start;
        long end;
    }

    /** One exchange a user made. */
    static final class Exchange {
        long orderId;
        long uid;
        GoldGoods goods;
        int count;
        String userName;
        String phone;
        String address;
        long createdAt = System.currentTimeMillis();
    }

    /** One question a user asked the robot, and its answer. */
    static final class Ask {
        long id;
        String question;
        String answer;
        long askTime;
        long answerTime;
    }

    /** The shop's goods, the users' exchanges, addresses and spent coins, the robot's talks, in StubState.ext. */
    static final class State {
        final Map<Integer, GoldGoods> goods = new LinkedHashMap<>();
        final Map<Long, Exchange> exchanges = new LinkedHashMap<>();
        final Map<Long, Map<String, String>> addresses = new LinkedHashMap<>();
        final Map<Long, Integer> spent = new LinkedHashMap<>();
        final Map<Long, List<Ask>> asks = new LinkedHashMap<>();
        /** The device sorts: name → the devices of that sort. */
        final Map<String, String[]> deviceSorts = new LinkedHashMap<>();
        /** The areas: id → {name, parent id}. */
        final Map<Long, Object[]> areas = new LinkedHashMap<>();
        /** The users' member devices: uid → sn → {device type, bind state 1 bound / 0 pre-bound, product name, gadget id}. */
        final Map<Long, Map<String, Object[]>> devices = new LinkedHashMap<>();

        State() {
            long day = 24L * 3600 * 1000;
            long now = System.currentTimeMillis();
            add(1, "社区纪念贴纸", "社区成员免费领取，每人一份", 0, 5, 200, now - day, now + 30 * day);
            add(2, "联想定制鼠标垫", "社区定制款，金币兑换", 500, 39, 50, now - day, now + 30 * day);
            add(3, "社区周年徽章", "周年活动限量兑换，已结束", 300, 29, 0, now - 60 * day, now - 30 * day);
            deviceSorts.put("智能音箱", new String[]{"联想智能音箱 S1", "联想智能音箱 Mini"});
            deviceSorts.put("智能照明", new String[]{"智能灯泡 L1", "智能台灯 D2"});
            deviceSorts.put("智能安防", new String[]{"智能摄像头 C1"});
            areas.put(11L, new Object[]{"北京市", 0L});
            areas.put(31L, new Object[]{"上海市", 0L});
            areas.put(1101L, new Object[]{"北京市", 11L});
            areas.put(3101L, new Object[]{"上海市", 31L});
            areas.put(110108L, new Object[]{"海淀区", 1101L});
            areas.put(110105L, new Object[]{"朝阳区", 1101L});
            areas.put(310115L, new Object[]{"浦东新区", 3101L});
            areas.put(110108001L, new Object[]{"中关村街道", 110108L});
            areas.put(110108002L, new Object[]{"海淀街道", 110108L});
            areas.put(110105001L, new Object[]{"建外街道", 110105L});
            areas.put(310115001L, new Object[]{"陆家嘴街道", 310115L});
        }

        /** The ids of the areas directly under parent (0: the provinces), in the order they were added. */
        List<Long> areasUnder(long parent) {
            List<Long> ids = new ArrayList<>();
            for (Map.Entry<Long, Object[]> e : areas.entrySet()) if ((Long) e.getValue()[1] == parent) ids.add(e.getKey());
            return ids;
        }

        private void add(int id, String name, String desc, int coins, int price, int stock, long start, long end) {
            GoldGoods g = new GoldGoods();
            g.id = id;
            g.name = name;
            g.desc = desc;
            g.coins = coins;
            g.marketPrice = price;
            g.stock = stock;
            g.start = start;
            g.end = end;
            goods.put(id, g);
        }
    }

    private final StubServer server;
    private final StubState st;
    private final State ext;

    ExtendFunc(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ext = server.state.ext;
    }

    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/common/warranty/list":
                return warranties(r);
            case "/common/warranty/desc":
                return ok(rules(r.i("type", 1), "<br/>"));
            case "/membership/device/gadgetTypeList":
                return deviceSorts();
            case "/common/mobile_ask":
                return ask(r);
            case "/common/mobile_ask/list":
                return askHistory(r);
            case "/membership/device/list":
                return memberDevices(r, false);
            case "/webadded/membership/device/list":
                return memberDevices(r, true);
            case "/membership/device/bind":
                return bindDevice(r);
            case "/gold_exchange/goodslist":
                return goldGoods(r);
            case "/gold_exchange/userlevel":
                return userCoins(r);
            case "/gold_exchange/exgoods":
                return exchangeGoods(r);
            case "/gold_exchange/arealist":
                return areas(r.l("areaid", 0));
            case "/gold_exchange/saveaddr":
                return saveAddress(r);
            case "/gold_exchange/createorder":
                return exchange(r);
            case "/gold_exchange/myexlist":
                return myExchanges(r);
            case "/gold_exchange/exdetail":
                return exchangeDetail(r);
            default:
                return null;
        }
    }

    // ---- the warranty centre

    /**
     * The user's warranty services (Warranties) of the filter status: those that come with paid
     * orders (paid only by the shop's operator, never at the cashier).
     */
    private Object warranties(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageNum", 1));
        List<Object> datas = new ArrayList<>();
        synchronized (st) {
            for (StubState.Order order : st.orders.values()) {
                if (order.uid != r.user.uid || !order.paid) continue;
                for (StubState.CartItem item : order.items) {
                    datas.add(o("id", datas.size() + 1, "orderId", order.orderCode, "gCode", item.code, "gName", item.code,
                            "status", 0, "sn", "", "lenovoId", String.valueOf(r.user.uid), "memberCode", "",
                            "createTime", time(order.createdAt), "thumbnail", "", "orderDetailUrl", "", "supportUrl", ""));
                }
            }
        }
        int from = Math.min(datas.size(), (page - 1) * size);
        List<Object> shown = datas.subList(from, Math.min(datas.size(), from + size));
        return ok(o("pageSize", size, "pageNum", page, "totalCount", datas.size(),
                "totalPageNum", (datas.size() + size - 1) / size, "version", 1, "datas", new ArrayList<>(shown)));
    }

    /** The rules of the warranty type: how the extended warranty days (YanBaoService) exchange. */
    private static String rules(int type, String lineBreak) {
        StringBuilder b = new StringBuilder(type == 1 ? "延保兑换规则" : "保修规则").append(lineBreak);
        int[][] table = {{90, 3}, {180, 6}, {360, 12}};
        for (int[] t : table) b.append("累计").append(t[0]).append("天延保可兑换").append(t[1]).append("个月延保服务").append(lineBreak);
        return b.append("兑换后延保天数扣除，不可撤回").toString();
    }

    // ---- smart devices

    /** The device sorts (SiotSortTypeData): each sort with its devices. */
    private Object deviceSorts() {
        List<Object> sorts = new ArrayList<>();
        int sortId = 0;
        int deviceId = 0;
        for (Map.Entry<String, String[]> e : ext.deviceSorts.entrySet()) {
            sortId++;
            List<Object> list = new ArrayList<>();
            for (String name : e.getValue()) {
                deviceId++;
                String img = server.baseUrl() + "/img/device-" + deviceId + ".png";
                list.add(o("name", name, "display", "1", "display_desc", e.getKey(), "display_id", String.valueOf(sortId),
                        "gadget_type_id", String.valueOf(deviceId), "logourl", img, "thumbnail_url", img,
                        "appurl", "", "buyurl", server.baseUrl() + "/device/" + deviceId + ".html",
                        "downloadurl", server.baseUrl() + "/download/device-app-" + deviceId + ".apk"));
            }
            sorts.add(o("display_desc", e.getKey(), "display_id", String.valueOf(sortId), "list", list));
        }
        return ok(sorts);
    }

    /** The smart device of the sorts whose gadget id the sn names ("G" + gadget id + "-" + serial): {name, sort, gadget id}. */
    private String[] deviceOfSn(String sn) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^G(\\d+)-.+").matcher(sn);
        if (!m.matches()) return null;
        int id = 0;
        for (Map.Entry<String, String[]> e : ext.deviceSorts.entrySet()) {
            for (String name : e.getValue()) {
                if (++id == Integer.parseInt(m.group(1))) return new String[]{name, e.getKey(), String.valueOf(id)};
            }
        }
        return null;
    }

    /** The order that shipped the device of the serial (the SN check's map, OrdersCustom.warrantySn), else null. */
    private StubState.Order shipped(String sn) {
        for (Map.Entry<String, String> e : st.ordersCustom.warrantySn.entrySet()) {
            StubState.Order o = st.orders.get(e.getKey());
            if (e.getValue().equals(sn) && o != null && !o.items.isEmpty()) return o;
        }
        return null;
    }

    /**
     * The user's member devices of the status asked (1 bound, 0 pre-bound), a page of pageSize
     * (MemberShipDeviceResult); for the AI assistant (AiMyDeviceData, with hasNextPage), status 2
     * is both, simpleMode 1 the device's own fields only, and a shipped device carries its
     * warranty's end (warrantyInfo), with warrantyOnly 1 without the services bought for it.
     */
    private Object memberDevices(StubServer.Req r, boolean ai) {
        if (r.user == null) return notSignedIn();
        int status = r.i("status", 1);
        int size = Math.max(1, r.i("pageSize", 20));
        int page = Math.max(1, r.i("pageNum", 1));
        List<Object> all = new ArrayList<>();
        synchronized (st) {
            for (Map.Entry<String, Object[]> e : ext.devices.getOrDefault(r.user.uid, new LinkedHashMap<>()).entrySet()) {
                Object[] d = e.getValue();
                if ((Integer) d[1] != status && !(ai && status == 2)) continue;
                String img = server.baseUrl() + "/img/device-" + d[3] + ".png";
                Map<String, Object> device = o("id", all.size() + 1, "deviceType", d[0], "clientid", 0, "isDelete", 0, "productPic", img,
                        "updateTime", "", "deviceSn", e.getKey(), "userid", String.valueOf(r.user.uid),
                        "productName", d[2], "createBy", "", "bindState", d[1], "createTime", "", "updateBy", "", "tenantId", 0,
                        "productSeries", "", "productNo", "G" + d[3], "detailUrl", server.baseUrl() + "/device/" + d[3] + ".html");
                if (!ai || r.i("simpleMode", 0) != 1) {
                    device.putAll(o("userName", r.user.nickname, "userCardCode", "", "logUrl", img,
                            "buyUrl", server.baseUrl() + "/device/" + d[3] + ".html",
                            "downUrl", server.baseUrl() + "/download/device-app-" + d[3] + ".apk", "showName", d[2], "showPrice", "",
                            "showWapDetailUrl", "", "showCode", "", "maxCallPrice", "", "YDMUrl", "", "maxCallPriceDesc", ""));
                }
                if (!ai || r.i("warrantyOnly", 0) != 1) device.put("service_code_list", new ArrayList<>());
                StubState.Order order = ai ? shipped(e.getKey()) : null;
                if (order != null) {
                    // A year from shipping, a second with the extended warranty granted to it.
                    long years = st.ordersCustom.grants.containsKey(order.orderCode) ? 2 : 1;
                    String end = time(order.paidAt + years * 365 * 24L * 3600 * 1000).substring(0, 10);
                    device.put("warrantyInfo", o("dateText", "保修至 " + end));
                }
                all.add(device);
            }
        }
        int from = Math.min(all.size(), (page - 1) * size);
        List<Object> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        if (ai) {
            return ok(o("code", "0", "msg", "", "data", o("pageNum", page, "pageSize", size, "total", all.size(),
                    "hasNextPage", from + size < all.size(), "list", list)));
        }
        return ok(o("code", "0", "msg", "", "data", o("pageNum", page, "total", all.size(), "offset", 0, "result", true,
                "message", "", "list", list)));
    }

    /** Binds (operaType 1) or unbinds (0) the user's device of the sn; a smart device (type 3) must name a known gadget. */
    private Object bindDevice(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String sn = r.p("sn", "").trim();
        int type = r.i("deviceType", 3);
        boolean bind = "1".equals(r.p("operaType"));
        synchronized (st) {
            Map<String, Object[]> mine = ext.devices.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>());
            if (!bind) {
                boolean had = mine.remove(sn) != null;
                return ok(o("code", had ? "0" : "1", "msg", had ? "" : "设备未绑定", "data", o("result", had, "message", had ? "解绑成功" : "设备未绑定")));
            }
            String[] device = deviceOfSn(sn);
            if (type == 3 && device == null) return ok(o("code", "1", "msg", "无法识别的设备", "data", o("result", false, "message", "无法识别的设备")));
            // Else a device of the catalogue's sorts, or one the shop shipped, under its goods' name.
            StubState.Order order = device == null ? shipped(sn) : null;
            String refused = "未查询到该SN对应的设备，请核对后重新输入";
            if (device == null && order == null) return ok(o("code", "1", "msg", refused, "data", o("result", false, "message", refused)));
            mine.put(sn, new Object[]{type, 1, device == null ? st.goods.get(order.items.get(0).code).name : device[0], device == null ? "0" : device[2]});
        }
        return ok(o("code", "0", "msg", "", "data", o("result", true, "message", "绑定成功")));
    }

    // ---- the robot

    /** The robot's answer (Question, type 1) to the question, from the topics it knows; kept in the user's history. */
    private Object ask(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String q = r.p("question", "").trim();
        if (q.isEmpty()) return error(60, "question missing", "请输入问题");
        String answer;
        if (q.contains("延保") || q.contains("保修")) answer = rules(1, "\n");
        else if (q.contains("金币") || q.contains("商店")) answer = "社区商店可用金币兑换礼品，您当前有" + coins(r.user.uid) + "金币";
        else if (q.contains("设备")) answer = "支持的智能设备分类：" + String.join("、", ext.deviceSorts.keySet());
        else answer = "暂时没有找到与“" + q + "”相关的答案";
        Ask a = new Ask();
        synchronized (st) {
            a.id = st.nextId();
            a.question = q;
            a.answer = answer;
            a.askTime = System.currentTimeMillis();
            a.answerTime = a.askTime + 1;
            ext.asks.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(a);
        }
        return ok(o("id", a.id, "uid", r.user.uid, "content", answer, "time", a.answerTime, "type", 1));
    }

    /** The user's earlier questions and answers asked before max_asktime, oldest first, at most count talks. */
    private Object askHistory(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long before = r.l("max_asktime", Long.MAX_VALUE);
        int count = Math.max(1, r.i("count", 20));
        List<Ask> talks = new ArrayList<>();
        synchronized (st) {
            for (Ask a : ext.asks.getOrDefault(r.user.uid, new ArrayList<>())) if (a.askTime < before) talks.add(a);
        }
        if (talks.size() > count) talks = talks.subList(talks.size() - count, talks.size());
        List<Object> list = new ArrayList<>();
        for (Ask a : talks) {
            list.add(o("id", a.id, "uid", r.user.uid, "ask", a.question, "answer", a.answer,
                    "asktime", a.askTime, "answertime", a.answerTime, "type", 0));
            list.add(o("id", a.id, "uid", r.user.uid, "ask", a.question, "answer", a.answer,
                    "asktime", a.askTime, "answertime", a.answerTime, "type", 1));
        }
        return ok(o("list", list));
    }

    // ---- the community shop

    /** The user's coins: what the operator gave (CommunityMessages) less what exchanges and gifts spent. */
    private int coins(long uid) {
        synchronized (st) {
            return CommunityMessages.coinsGiven(st, uid) - ext.spent.getOrDefault(uid, 0);
        }
    }

    private boolean exchanged(long uid, GoldGoods g) {
        for (Exchange e : ext.exchanges.values()) if (e.uid == uid && e.goods == g) return true;
        return false;
    }

    private Map<String, Object> goods(GoldGoods g, StubState.User user) {
        boolean over = g.end <= System.currentTimeMillis();
        int record = user != null && exchanged(user.uid, g) ? 1 : 0;
        return o("id", g.id, "item_type", 1, "item_name", g.name, "item_desc", g.desc,
                "item_pic", server.baseUrl() + "/img/gold-" + g.id + ".png", "item_status", 1,
                "start_time", time(g.start), "end_time", time(g.end), "item_count", g.stock, "item_num", g.stock,
                "item_site", "", "market_price", g.marketPrice, "coins_price", g.coins, "add_by", "",
                "create_time", time(g.start), "update_time", time(g.start), "isover", over ? 1 : 0,
                "record", record, "isbuy", record, "itemattr", 1);
    }

    /** The goods on exchange (status 1) or over (status 2), by coins in the order asked, a page of limit. */
    private Object goldGoods(StubServer.Req r) {
        boolean on = r.i("status", 1) == 1;
        boolean desc = "desc".equals(r.p("order"));
        int limit = Math.max(1, r.i("limit", 10));
        int page = Math.max(1, r.i("page", 1));
        long now = System.currentTimeMillis();
        List<GoldGoods> all = new ArrayList<>();
        synchronized (st) {
            for (GoldGoods g : ext.goods.values()) if ((g.end > now) == on) all.add(g);
        }
        all.sort((a, b) -> desc ? b.coins - a.coins : a.coins - b.coins);
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        List<Object> data = new ArrayList<>();
        synchronized (st) {
            for (GoldGoods g : all.subList(from, to)) data.add(goods(g, r.user));
        }
        int last = Math.max(1, (all.size() + limit - 1) / limit);
        Map<String, Object> list = o("total", all.size(), "per_page", limit, "current_page", page, "last_page", last,
                "next_page_url", page < last ? "?page=" + (page + 1) : "", "prev_page_url", page > 1 ? "?page=" + (page - 1) : "",
                "from", from + 1, "to", to, "data", data);
        return ok(o("code", 100000, "msg", "", "data", o("data", o("list", list))));
    }

    /** The user's coins (the shop's User: code, data.coins). */
    private Object userCoins(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return ok(o("code", "100000", "msg", "", "data", o("id", r.user.uid, "lenovoid", String.valueOf(r.user.uid),
                "uid", r.user.uid, "login_days", 0, "next_level_login_days", 0, "level", 1, "next_level", 2,
                "coins", coins(r.user.uid), "update_time", time(System.currentTimeMillis()), "lastDays", 0,
                "levelName", "", "nextLevelName", "", "thisLevelDays", 0)));
    }

    /** The goods to exchange with the user's saved address and the top areas (GoodsDetail body). */
    private Object exchangeGoods(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        GoldGoods g;
        Map<String, String> addr;
        synchronized (st) {
            g = ext.goods.get(r.i("item_id", -1));
            addr = ext.addresses.getOrDefault(r.user.uid, new LinkedHashMap<>());
        }
        if (g == null) return error(61, "no such goods", "商品不存在");
        return ok(o("body", o("addr", o("user_name", addr.getOrDefault("user_name", ""), "phone", addr.getOrDefault("phone", ""),
                "address", addr.getOrDefault("address", ""), "head", "", "tail", ""),
                "area", areaList(0), "goods", goods(g, r.user))));
    }

    private Map<String, Object> areaList(long parent) {
        List<Object> list = new ArrayList<>();
        for (long id : ext.areasUnder(parent)) {
            list.add(o("id", id, "name", ext.areas.get(id)[0], "code", String.valueOf(id), "body", "", "msg", ""));
        }
        return o("flag", list.isEmpty() ? "0" : "1", "list", list);
    }

    /** The areas under areaid (Areas). */
    private Object areas(long parent) {
        return ok(o("code", "100000", "msg", "", "data", areaList(parent)));
    }

    /** Keeps the user's address (name, address, phone) for later exchanges. */
    private Object saveAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String name = r.p("user_name", "");
        String address = r.p("address", "");
        String phone = r.p("phone", "");
        if (name.isEmpty() || address.isEmpty() || phone.isEmpty()) return error(62, "address incomplete", "请填写完整的收货信息");
        synchronized (st) {
            ext.addresses.put(r.user.uid, new LinkedHashMap<>(Map.of("user_name", name, "address", address, "phone", phone)));
        }
        return ok(true);
    }

    /**
     * The exchange of item_id (CreateOder): the goods must be on, in stock and not exchanged by the
     * user before, and the user's coins must cover it; the stock falls and the coins are spent.
     */
    private Object exchange(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int count = Math.max(1, r.i("count", 1));
        synchronized (st) {
            GoldGoods g = ext.goods.get(r.i("item_id", -1));
            String problem = null;
            if (g == null) problem = "商品不存在";
            else if (g.end <= System.currentTimeMillis()) problem = "兑换已结束";
            else if (g.stock < count) problem = "库存不足";
            else if (exchanged(r.user.uid, g)) problem = "您已兑换过该商品";
            else if (coins(r.user.uid) < g.coins * count) problem = "金币不足";
            else if (r.p("phone", "").isEmpty()) problem = "请填写手机号";
            if (problem != null) return ok(o("code", 100001, "msg", problem));
            Exchange e = new Exchange();
            e.orderId = st.nextId();
            e.uid = r.user.uid;
            e.goods = g;
            e.count = count;
            e.userName = r.p("user_name", "");
            e.phone = r.p("phone", "");
            e.address = r.p("address", "");
            ext.exchanges.put(e.orderId, e);
            g.stock -= count;
            ext.spent.merge(r.user.uid, g.coins * count, Integer::sum);
            return ok(o("code", 100000, "msg", "兑换成功", "data", o("order_id", String.valueOf(e.orderId))));
        }
    }

    /** The user's exchanges, newest first, a page of pagesize (ExGoodsListBean). */
    private Object myExchanges(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int size = Math.max(1, r.i("pagesize", 20));
        int page = Math.max(1, r.i("page", 1));
        List<Exchange> mine = new ArrayList<>();
        synchronized (st) {
            for (Exchange e : ext.exchanges.values()) if (e.uid == r.user.uid) mine.add(0, e);
        }
        int from = Math.min(mine.size(), (page - 1) * size);
        int to = Math.min(mine.size(), from + size);
        List<Object> data = new ArrayList<>();
        for (Exchange e : mine.subList(from, to)) {
            data.add(o("add_by", "", "address", e.address, "create_time", time(e.createdAt), "express_company_code", "",
                    "express_number", "", "id", e.orderId, "item_count", e.count, "item_id", e.goods.id,
                    "item_name", e.goods.name, "item_number", "", "item_pic", server.baseUrl() + "/img/gold-" + e.goods.id + ".png",
                    "item_price", e.goods.coins, "item_type", 1, "lenovoid", String.valueOf(e.uid), "order_id", e.orderId,
                    "order_status", "待发货", "phone", e.phone, "uid", e.uid, "update_time", time(e.createdAt), "user_name", e.userName));
        }
        int last = Math.max(1, (mine.size() + size - 1) / size);
        return ok(o("current_page", page, "last_page", last, "per_page", size, "from", from + 1, "to", to,
                "next_page_url", page < last ? "?page=" + (page + 1) : "", "prev_page_url", "", "total", mine.size(), "data", data));
    }

    /** One exchange of the user with its goods (ExDetailBean). */
    private Object exchangeDetail(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Exchange e;
        synchronized (st) {
            e = ext.exchanges.get(r.l("order_id", -1));
        }
        if (e == null || e.uid != r.user.uid) return error(63, "no such exchange", "兑换记录不存在");
        return ok(o("goods", goods(e.goods, r.user), "order", o("order_id", String.valueOf(e.orderId),
                "create_time", time(e.createdAt), "item_count", e.count, "item_price", String.valueOf(e.goods.coins),
                "user_name", e.userName, "phone", e.phone, "address", e.address, "express_company", "",
                "express_number", "", "code_passwd", "")));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
