/*
 * Stand-in for the app's server (not to be had here) on the goods page, the AI assistant's tab and
 * the live room: the goods page's stock check of a quantity (from the goods' stock), its seckill
 * activity (placed by the operator) with the reminder and the reservation a user makes on it, and
 * the back-in-stock notice of sold-out goods, kept per user; the AI assistant's history (the
 * questions the signed-in user asked the assistant's chat, listed by summary and deleted), its
 * input toolbar and shortcut entries, and its deep-thinking switch kept per user; a live room's
 * subscription, kept per user and room, the lottery the operator placed in a room and the
 * enterprise leads its viewers send; the 乐豆 (the shop's points) the operator gave an account, and
 * the coupons the operator priced in 乐豆 on goods, exchanged by a user for them; the shop's service
 * labels and purchase instructions of goods, as made plain or to the user's own design; the goods
 * page's ads, pop ads and promotion message, of which the operator places none here; the goods
 * page's pickup stores (the shop's service centres near the address, the one chosen kept per user),
 * the map service's city of a position (a plain stand-in), the price refreshed as the goods detail
 * gives it, the goods' comments asked on each opening, its recommendations (the catalogue's other
 * goods) and the assistant's summary of the goods (no voice: the speech service's plain stand-in);
 * the SN, IMEI and MTM check of services bought for one device (a device the shop shipped or the
 * user bound passes); the national subsidy the operator offers on goods in some cities, the
 * discount layer's subsidy row by the city of the address the goods go to, and its claim (the
 * binding) kept per user and city; the education coupons the operator offered on goods, in the coupon layer's
 * education row as the user's education certification (the assistant's) allows: offered to certify,
 * in progress, or taken once it passed, and the certification's status the row asks;
 * the hourly delivery (小时达) the operator offered on goods from one of the
 * shop's service centres, with the centre's own stock: the goods page's delivery layer offers it
 * with the centre's lecoo code, the addresses a user adds for it there are kept (in the user's
 * address book, and as the user's hourly-delivery addresses), the one chosen is kept as where the
 * goods go, and the delivery floor and the stock check then answer from the centre's stock.
 * Every answer is computed from the request and StubState.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class GoodsAiLive {

    /** One question a user asked the assistant: the history's row. */
    static final class Asked {
        long id;
        String session;
        String question;
        long at;
    }

    /** A lottery the operator placed in a live room: its ids, prize, comment to send and end. */
    static final class Lottery {
        String activityId;
        String dataId;
        String prize;
        int number;
        String comment;
        long endsAt;
    }

    /** A coupon the operator placed on goods that a user exchanges for 乐豆: its id, name, amount, threshold and price in 乐豆. */
    static final class LedouCoupon {
        String id;
        String name;
        String amount;
        String threshold;
        long score;
    }

    /** A seckill the operator placed on a goods: its price, when it starts and ends (ms). */
    static final class Seckill {
        String price;
        long start;
        long end;
    }

    /** A national subsidy the operator offers on a goods: the amount off (yuan) and the cities (names) it is offered in. */
    static final class Subsidy {
        String amount;
        Set<String> cities;
    }

    /** Hourly delivery (小时达) the operator offered on a goods: the service centre's lecoo code, the centre and its stock of the goods. */
    static final class Hourly {
        String lecooCode;
        StubState.Store store;
        int stock;
    }

    /** What the operator placed and users did on these paths. */
    static final class State {
        /** goods code → its seckill, as the operator placed it. */
        final Map<String, Seckill> seckills = new LinkedHashMap<>();
        /** uid → goods code → the mobile the user reserved the goods' sale to come with. */
        final Map<Long, Map<String, String>> reservations = new LinkedHashMap<>();
        /** uid → the sold-out goods codes the user asked to be told of when back in stock. */
        final Map<Long, Set<String>> stockSubscriptions = new LinkedHashMap<>();
        /** uid → the goods codes whose seckill the user asked to be reminded of. */
        final Map<Long, Set<String>> reminders = new LinkedHashMap<>();
        /** uid → the questions the user asked the assistant, in order asked. */
        final Map<Long, List<Asked>> asked = new LinkedHashMap<>();
        /** uid → whether the assistant thinks deeply for the user (off unless switched on). */
        final Map<Long, Boolean> deepThinking = new LinkedHashMap<>();
        /** room id → the minutes after which a signed-in viewer is asked for an enterprise lead. */
        final Map<String, Integer> leadPrompts = new LinkedHashMap<>();
        /** The enterprise leads sent from live rooms: uid, name, phone, company, purchase number. */
        final List<Map<String, String>> leads = new ArrayList<>();
        /** room id → the lottery running in it. */
        final Map<String, Lottery> lotteries = new LinkedHashMap<>();
        /** uid → the live rooms the user subscribed to. */
        final Map<Long, Set<String>> liveSubscriptions = new LinkedHashMap<>();
        /** account → the 乐豆 the account holds (given by the operator, spent on coupons). */
        final Map<String, Long> ledou = new LinkedHashMap<>();
        /** goods code → the coupons exchanged for 乐豆 on it. */
        final Map<String, List<LedouCoupon>> ledouCoupons = new LinkedHashMap<>();
        /** uid → the ids of the 乐豆 coupons the user exchanged. */
        final Map<Long, Set<String>> ledouExchanged = new LinkedHashMap<>();
        /** The goods codes the operator sells under the account risk check (their buy buttons ask it). */
        final Set<String> riskControlled = new LinkedHashSet<>();
        /** The accounts the operator's risk control flagged: refused by the risk check. */
        final Set<String> riskyAccounts = new LinkedHashSet<>();
        /** uid → the id of the store the user last chose to pick goods up at (a service centre's). */
        final Map<Long, String> pickupStores = new LinkedHashMap<>();
        /**
         * goods code → how the goods' buy button asks for the device it is bought for (1: its SN,
         * 2: its IMEI, 3: its MTM): services the shop sells for one device, as the extended
         * warranty of the seed.
         */
        final Map<String, Integer> boughtForADevice = new LinkedHashMap<>(Map.of("G5001", 1));
        /** goods code → the codes of the goods offered as its specs (its models, itself among them), as the operator grouped them. */
        final Map<String, List<String>> specs = new LinkedHashMap<>();
        /** goods code → the national subsidy the operator offers on it. */
        final Map<String, Subsidy> subsidies = new LinkedHashMap<>();
        /** uid → the cities (names) whose national subsidy the user claimed (bound) on a goods page. */
        final Map<Long, Set<String>> subsidiesBound = new LinkedHashMap<>();
        /** goods code → the education coupons the operator offered on it, taken by users whose education certification passed. */
        final Map<String, List<StubState.CouponTemplate>> educationCoupons = new LinkedHashMap<>();
        /** uid → the ids of the education coupons the user took. */
        final Map<Long, Set<String>> educationTaken = new LinkedHashMap<>();
        /** goods code → its hourly delivery, as the operator offered it. */
        final Map<String, Hourly> hourly = new LinkedHashMap<>();
        /** uid → the ids of the addresses the user added for hourly delivery, in order added. */
        final Map<Long, List<String>> hourlyAddresses = new LinkedHashMap<>();
        /** uid → the id of the hourly-delivery address the goods go to (chosen in the delivery layer). */
        final Map<Long, String> hourlyChosen = new LinkedHashMap<>();
    }

    /** The assistant's shortcut entries: id, name, type (1: a question asked, 2: a tool), what it asks or opens. */
    private static final String[][] SHORTCUTS = {
            {"11", "查订单", "1", "我的订单"}, {"12", "找优惠", "1", "优惠券"}, {"13", "扫SN码", "2", "sn"},
    };

    /** The shop's purchase instructions: title, what it says, and what it says of goods made to the user's design (null: the same). */
    private static final String[][] INSTRUCTIONS = {
            {"正品保障", "联想官方直营，正品行货，全国联保", null},
            {"7天无理由退货", "签收后7天内可无理由退货", "定制商品不支持7天无理由退货"},
            {"顺丰包邮", "全场顺丰发货，免运费", null},
    };

    private final StubServer server;
    private final StubState st;
    private final State s;

    GoodsAiLive(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.s = server.state.goodsAiLive;
    }

    /** Answers this file's paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/touch/v3/goods/stock/stockCheck":
                return stockCheck(r);
            case "/mapi/touch/v3/goods/stock/storeLayerInfo":
                return storeLayer(r);
            case "/mapi/touch/v3/goods/stock/stockWithDelivery":
                // A store chosen for pickup, or an hourly-delivery address, is kept for the user; the floor itself is Endpoints'.
                keepPickupStore(r);
                keepHourlyChoice(r);
                return null;
            case "/mapi/touch/v3/goods/stock/addAddress":
                return addHourlyAddress(r);
            case "/mapi/touch/v3/goods/stock/lbsLocation":
                return lbsLocation(r);
            case "/mapi/touch/v3/goods/price/single":
                return singlePrice(r);
            case "/mapi/touch/v3/ai/assistant/productSummary":
                return productSummary(r);
            case "/mapi/touch/v3/ai/assistant/resourcePositionConfig":
                // AssistantDialogAd: a plain stand-in for the ad service, no ad or coupon placed at the assistant's entry.
                return ok(o());
            case "/mapi/touch/v3/goods/check/sn":
                return checkSn(r);
            case "/mapi/touch/v3/goods/check/imei":
                return checkImei(r);
            case "/mapi/touch/v3/goods/check/mtm":
                return checkMtm(r);
            case "/mapi/touch/v3/goods/detail/specPic":
                return specPic(r);
            case "/mapi/touch/v3/goods/detail/accountRiskVerify":
                return riskVerify(r);
            case "/mapi/touch/v3/goods/detail/ruleInstruction":
                return rules(r);
            case "/mapi/touch/v3/goods/detail/evaluateInfo":
                return evaluateInfo(r);
            case "/mapi/touch/v3/product/detail/intelligentRecommendation":
                return recommendations(r);
            case "/mapi/touch/v3/goods/setRemind":
                return remind(r);
            case "/mapi/touch/v3/goods/addReservation":
                return reserve(r);
            case "/mapi/shop/v3/cart/v2/stock/subscribe":
                return stockSubscribe(r);
            case "/leai/chat/stream":
                // The question is kept for the asker's history; the chat itself answers it (LeAi).
                asked(r);
                return null;
            case "/mapi/touch/v3/enjoy/getHistoryList":
                return history(r);
            case "/mapi/touch/v3/enjoy/deleteHistory":
                return deleteHistory(r);
            case "/mapi/touch/v3/enjoy/getToolbar":
                return ok(o("tools1", List.of(o("type", 0, "icon", "", "text", "深度思考", "selectedText", "深度思考(已开启)", "defaultSelect", false)),
                        "tools2", List.of(o("type", 1, "icon", "", "text", "拍照", "selectedText", "", "defaultSelect", false),
                                o("type", 2, "icon", "", "text", "相册", "selectedText", "", "defaultSelect", false))));
            case "/mapi/touch/v3/enjoy/shortcut/entry/getList":
                return shortcuts();
            case "/mapi/touch/v3/enjoy/thinking/config":
                return thinking(r, null);
            case "/mapi/touch/v3/enjoy/thinking/config/update":
                return thinking(r, r.p("enableThinking"));
            case "/mapi/touch/v3/goods/resource/queryLedouNumber":
                return ledouNumber(r);
            case "/mapi/touch/v3/goods/resource/ledouexchangeCoupon":
                return ledouExchange(r);
            case "/mapi/touch/v3/goods/detail/purchaseInstruction":
                return purchaseInstruction(r);
            case "/mapi/touch/v3/goods/promote/queryMessage":
                // SalesPromotion: no promotion message placed (status other than "0", none listed).
                return ok(o("status", "1", "message", "", "result", o("title", "", "promotionMsg", List.of())));
            case "/mapi/touch/v3/goods/promote/advertiseList":
                // GoodsAdResult: no ad placed above or below the goods' pictures.
                return ok(o("result", List.of()));
            case "/mapi/touch/v3/goods/promote/querySubsidizedByLbs":
                return subsidyByCity(r);
            case "/mapi/touch/v3/goods/promote/subsidizedLbsBindOperate":
                return bindSubsidy(r);
            case "/mapi/touch/v3/goods/promote/popAds":
                // DetailPopAds: no pop ad placed (no content, no popup).
                return ok(o());
            case "/mapi/touch/v3/app/live/room/subscribe":
                return subscribeLive(r);
            case "/mapi/v2/app/live/room/lottery/info":
                return lotteryInfo(r);
            case "/mapi/touch/v3/enjoy/live/bizLead/add":
                return lead(r);
            case "/mapi/touch/v3/enjoy/queryEducationalCertificationsStatus":
                return educationStatus(r);
            case EDUCATION_PAGE:
                return educationPage();
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ goods page

    /**
     * The buy buttons of goods bought for one device: a single buy button (type 31) whose
     * layerType has the choose layer ask the device's SN, IMEI or MTM first; other goods' buttons
     * stay as they are.
     */
    void deviceButtons(StubState.Goods g, List<Object> buttons) {
        Integer layer = s.boughtForADevice.get(g.code);
        if (layer == null) return;
        buttons.clear();
        buttons.add(o("type", 31, "name", "立即购买", "price", g.price, "link", "", "disable", g.stock > 0 ? 0 : 1,
                "isInstallment", false, "layerType", layer, "isRiskControl", false));
    }

    /**
     * The model of the device of the serial: one the shop shipped (in an order, or bound to an
     * order's warranty), else one the user bound (a member device or an extended warranty's);
     * null when the shop knows no such device.
     */
    private String modelOf(StubState.User user, String serial) {
        synchronized (st) {
            String order = null;
            for (Map.Entry<String, String> e : st.ordersCustom.warrantySn.entrySet()) {
                if (e.getValue().equals(serial)) order = e.getKey();
            }
            StubState.Order o = order == null ? null : st.orders.get(order);
            if (o != null && !o.items.isEmpty()) return st.goods.get(o.items.get(0).code).name;
            if (user == null) return null;
            Object[] device = st.ext.devices.getOrDefault(user.uid, new LinkedHashMap<>()).get(serial);
            if (device != null) return String.valueOf(device[2]);
            for (Map<String, Object> d : st.yanbaoDevices.getOrDefault(user.uid, new ArrayList<>())) {
                if (serial.equals(d.get("id"))) return String.valueOf(d.get("display_name"));
            }
            return null;
        }
    }

    /**
     * The SN check of goods bought for one device (data: res, msg): an SN of 8-20 letters and
     * digits of a device the shop knows passes and names its model; a malformed or unknown one,
     * or goods not sold by SN, is refused with why.
     */
    private Object checkSn(StubServer.Req r) {
        String sn = r.p("sn", "").trim();
        String refused = s.boughtForADevice.containsKey(r.p("materialCode", "")) ? null : "该商品无需SN认证";
        if (refused == null && !sn.matches("[A-Za-z0-9]{8,20}")) refused = "SN码格式不正确，请输入8-20位字母或数字";
        String model = refused == null ? modelOf(r.user, sn) : null;
        if (refused == null && model == null) refused = "未查询到该SN对应的设备，请核对后重新输入";
        return refused != null ? ok(o("data", o("res", false, "msg", refused)))
                : ok(o("data", o("res", true, "msg", "适用机型：" + model, "productModel", model)));
    }

    /**
     * The IMEI check of goods bought for one device (result: success, message): an IMEI of 15
     * digits of a device the shop knows passes; a malformed or unknown one is refused with why.
     */
    private Object checkImei(StubServer.Req r) {
        String imei = r.p("imei", "").trim();
        String refused = s.boughtForADevice.containsKey(r.p("goodsCode", "")) ? null : "该商品无需IMEI认证";
        if (refused == null && !imei.matches("\\d{15}")) refused = "IMEI格式不正确，请输入15位数字";
        String model = refused == null ? modelOf(r.user, imei) : null;
        if (refused == null && model == null) refused = "未查询到该IMEI对应的设备，请核对后重新输入";
        return ok(o("result", o("success", refused == null, "message", refused == null ? "适用机型：" + model : refused)));
    }

    /**
     * The MTM check of goods bought for one device (data: buy_state, mtm_price, product_model):
     * the device of the serial known to the shop can have the goods (1, with its model and the
     * goods' price); another cannot (0).
     */
    private Object checkMtm(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("materialCode", ""));
        String sn = r.p("sn", "").trim();
        String model = g != null && s.boughtForADevice.containsKey(g.code) && sn.matches("[A-Za-z0-9]{8,20}") ? modelOf(r.user, sn) : null;
        return ok(o("data", o("buy_state", model == null ? 0 : 1, "mtm_price", model == null ? "" : g.price,
                "product_model", model == null ? "" : model)));
    }

    /**
     * The stock check of a quantity (GoodsStockCheckResult): "100000" while the goods have that
     * many in stock, else "100017" with the most that can be bought.
     */
    private Object stockCheck(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        int want = r.i("buyNum", 0);
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        if (want < 1) return StubServer.error(45, "quantity missing", "请选择购买数量");
        synchronized (st) {
            Hourly h = s.hourly.get(g.code);
            if (h != null && !r.p("lecooCode", "").isEmpty()) {
                // hourly delivery: the service centre's own stock
                if (!h.lecooCode.equals(r.p("lecooCode", ""))) return ok(o("code", "100017", "msg", "该门店不支持小时达", "limitNum", 0));
                if (want <= h.stock) return ok(o("code", "100000", "msg", "", "limitNum", h.stock));
                return ok(o("code", "100017", "msg", h.stock > 0 ? "小时达门店库存不足，最多可购买" + h.stock + "件" : "小时达门店已售罄",
                        "limitNum", h.stock));
            }
            if (want <= g.stock) return ok(o("code", "100000", "msg", "", "limitNum", g.stock));
            return ok(o("code", "100017", "msg", g.stock > 0 ? "库存不足，最多可购买" + g.stock + "件" : "商品已售罄",
                    "limitNum", g.stock));
        }
    }

    /** The store layer's tabs (StoreType): the stores near the address, and near where the device is. */
    private static final List<Object> STORE_TYPES = List.of(o("typeName", "选择门店", "buttonName", "", "type", 1),
            o("typeName", "当前定位", "buttonName", "", "type", 2));

    /**
     * The goods' pickup stores (AddressStoreResult.Result): the shop's service centres in the city
     * of the user's address of the id given (or of the city or position the device located),
     * nearest first where a position is known, each with the goods' stock; the store asked for,
     * else the one the user last chose, marked current. No address → scenario 2, no store there →
     * scenario 1, with the words the layer shows for them. Unknown goods refused.
     */
    private Object storeLayer(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        Map<String, Object> desc = o(
                "noAddress", o("tipDesc", "请先选择收货地址，查看附近门店", "addressInfo", o("text", "暂无收货地址", "textEnd", "去选择")),
                "addressNoStore", o("tipDesc", "该地址附近暂无门店，换个地址试试", "addressInfo", o("text", "该地址附近暂无门店", "textEnd", "切换地址")),
                "addressNoStoreAndLbs", o("tipDesc", "该地址附近暂无门店，换个地址试试", "addressInfo", o("text", "该地址附近暂无门店", "textEnd", "修改地址")));
        double[] at = position(r.p("latitude", ""), r.p("longitude", ""));
        synchronized (st) {
            Map<String, String> address = null;
            if (r.user != null) for (Map<String, String> a : st.addressesOf(r.user)) if (a.get("id").equals(r.p("addressId", ""))) address = a;
            String city = address != null ? address.getOrDefault("cityCode", "") : r.p("cityName", "");
            String dispatch = address == null ? "" : String.join(" ", address.getOrDefault("provinceCode", ""),
                    address.getOrDefault("cityCode", ""), address.getOrDefault("countyCode", ""), address.getOrDefault("address", "")).trim();
            if (address == null && city.isEmpty() && at == null) {
                return ok(o("scenarioType", 2, "storeType", STORE_TYPES, "descEnum", desc, "dispatchString", "", "storeList", List.of()));
            }
            String chosen = r.p("storeId", s.pickupStores.get(r.user == null ? -1L : r.user.uid));
            List<Object[]> near = new ArrayList<>();
            for (int i = 0; i < st.stores.size(); i++) {
                StubState.Store c = st.stores.get(i);
                boolean inCity = !city.isEmpty() && (city.startsWith(c.cityName) || c.cityName.startsWith(city));
                double km = at == null ? -1 : km(at[0], at[1], c.lat, c.lng);
                if (inCity || (city.isEmpty() && km >= 0 && km <= 50)) near.add(new Object[]{i + 1, c, km});
            }
            near.sort((a, b) -> Double.compare((Double) a[2], (Double) b[2]));
            if (near.isEmpty()) {
                return ok(o("scenarioType", 1, "storeType", STORE_TYPES, "descEnum", desc, "dispatchString", dispatch, "storeList", List.of()));
            }
            List<Object> list = new ArrayList<>();
            for (Object[] n : near) {
                StubState.Store c = (StubState.Store) n[1];
                double km = (Double) n[2];
                String[] hours = c.hours.split("-");
                list.add(o("storeId", n[0], "storeName", c.name, "storeAddress", c.cityName + c.address, "storeTel", c.phone.split("/")[0],
                        "businessHours", "营业时间 " + c.hours, "businessHoursBegin", hours[0], "businessHoursEnd", hours[1],
                        "latitude", String.valueOf(c.lat), "longitude", String.valueOf(c.lng),
                        "distance", km < 0 ? null : km, "distanceText", km < 0 ? "" : String.format("%.1fkm", km),
                        "stockSufficient", g.stock > 0, "stockStatus", g.stock > 0 ? "有货" : "无货", "salesNumber", 0,
                        "deliveryNameList", List.of("到店自提"), "deliveryTypeList", List.of(4),
                        "isCurrentStore", String.valueOf(n[0]).equals(chosen)));
                hourlyStore(g, c, list.get(list.size() - 1)); // the centre of the goods' hourly delivery
            }
            return ok(o("scenarioType", 0, "storeType", STORE_TYPES, "descEnum", desc, "dispatchString", dispatch.isEmpty() ? "" : "送至：" + dispatch,
                    "storeList", list));
        }
    }

    /** Keeps the store the user chose to pick goods up at (deliveryType 3 or 4 with a store id of the shop's). */
    private void keepPickupStore(StubServer.Req r) {
        String store = r.p("storeId", "");
        String type = r.p("deliveryType", "");
        if (r.user == null || store.isEmpty() || !(type.equals("3") || type.equals("4"))) return;
        synchronized (st) {
            try {
                int i = Integer.parseInt(store);
                if (i >= 1 && i <= st.stores.size()) s.pickupStores.put(r.user.uid, store);
            } catch (NumberFormatException ignored) {
                // not one of the shop's stores: nothing kept
            }
        }
    }

    // ------------------------------------------------------------------ hourly delivery

    /** The goods' hourly delivery where the operator offered it: the detail's lecoo code (GoodsDetailResultAdditional). */
    void hourlyGoods(StubState.Goods g, Map<String, Object> additional) {
        synchronized (st) {
            Hourly h = s.hourly.get(g.code);
            if (h != null) additional.put("lecooCode", h.lecooCode);
        }
    }

    /**
     * The delivery floor (GoodsAddress) of goods offered by hourly delivery: its hourlyReach with
     * the centre's lecoo code, 3 (hourly delivery chosen) where the goods go to an hourly-delivery
     * address a user chose, with the centre's stock; else 2 (offered).
     */
    void hourlyFloor(StubState.Goods g, Map<String, String> address, Map<String, Object> floor) {
        synchronized (st) {
            Hourly h = s.hourly.get(g.code);
            if (h == null) return;
            boolean chosen = address != null && s.hourlyChosen.containsValue(address.get("id"));
            floor.put("hourlyReach", o("lecooCode", h.lecooCode, "isHourlyReach", chosen ? 3 : 2, "imageUrl", "",
                    "content", o("title", "小时达", "desc", h.store.name + "发货，最快1小时送达")));
            if (!chosen) return;
            floor.put("stockStatus", h.stock > 0 ? "有货" : "无货");
            floor.put("deliveryTime", h.store.name + (h.stock > 0 ? "库存" + h.stock + "件，最快1小时送达" : "暂时缺货"));
        }
    }

    /** A store card (AddressStoreResult.Store) of the centre that delivers the goods hourly: 小时达 among its ways, with the centre's own stock. */
    @SuppressWarnings("unchecked")
    private void hourlyStore(StubState.Goods g, StubState.Store c, Object store) {
        Hourly h = s.hourly.get(g.code);
        if (h == null || h.store != c) return;
        Map<String, Object> card = (Map<String, Object>) store;
        card.put("deliveryNameList", List.of("到店自提", "小时达"));
        card.put("deliveryTypeList", List.of(4, 2));
        card.put("stockSufficient", h.stock > 0);
        card.put("stockStatus", h.stock > 0 ? "有货" : "无货");
    }

    /** The rule of the goods' hourly delivery (GoodsRulesResult's lecooRule), where the operator offered it: its centre, reach and stock. */
    private void hourlyRule(StubState.Goods g, Map<String, Object> result) {
        synchronized (st) {
            Hourly h = s.hourly.get(g.code);
            if (h == null) return;
            result.put("lecooRule", o("title", "小时达配送说明", "contentTitle", "", "floorTitle", "", "linkName", "", "link", "",
                    "content", List.of(o("label", "发货门店：", "content", h.store.name + "（" + h.store.cityName + h.store.address + "）"),
                            o("label", "配送范围：", "content", "仅限" + h.store.cityName + "市内的小时达地址，最快1小时送达。"),
                            o("label", "门店库存：", "content", "以门店库存为准，超出库存请选择快递配送。"))));
        }
    }

    /** The goods' hourly delivery whose lecoo code the request names, where the layer does not hide it; else null. */
    private Hourly hourlyAsked(StubServer.Req r, String codeKey) {
        Hourly h = s.hourly.get(r.p("gcode", ""));
        if (h == null || !h.lecooCode.equals(r.p(codeKey, "")) || "true".equals(r.p("isSelectedNotSupportLecoo", "false"))) return null;
        return h;
    }

    /**
     * The delivery layer's hourly delivery (UserAddressV2Result): for goods offered by it, its
     * method (type 2) and the user's hourly-delivery addresses (lecooAddressList, type 2), the one
     * the goods go to chosen.
     */
    void hourlyAddresses(StubServer.Req r, List<Object> methods, Map<String, Object> result) {
        synchronized (st) {
            if (hourlyAsked(r, "lecooCode") == null) return;
            methods.add(1, o("typeName", "小时达", "type", 2, "desc", "", "buttonName", "选择新地址"));
            List<Object> list = new ArrayList<>();
            if (r.user != null) {
                List<String> mine = s.hourlyAddresses.getOrDefault(r.user.uid, List.of());
                for (Map<String, String> a : st.addressesOf(r.user)) {
                    if (!mine.contains(a.get("id"))) continue;
                    Map<String, Object> c = Endpoints.consignee(a);
                    c.put("addressType", 2);
                    c.put("lbsAddr", false);
                    c.put("select", a.get("id").equals(s.hourlyChosen.get(r.user.uid)));
                    list.add(c);
                }
            }
            result.put("lecooAddressList", o("title", "小时达地址", "type", 2, "list", list));
        }
    }

    /** The most hourly-delivery addresses a user keeps; one more asks which to delete (code 1005). */
    private static final int HOURLY_ADDRESSES = 5;

    /**
     * An address added in the delivery layer's new-address dialog of hourly delivery
     * (XiaoshidaAddAddress: status "0", data code, msg, addressId): kept in the user's address
     * book and as the user's hourly-delivery address (code 1001), in place of the one of delAddrId
     * where given. Refused with why: missing or malformed fields (1030), an unknown lecoo code or
     * an address outside the service centre's city (1013), too many addresses (1005).
     */
    private Object addHourlyAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> fields = new LinkedHashMap<>();
        for (String k : List.of("name", "mobile", "provinceCode", "provinceNo", "cityCode", "cityNo", "countyCode", "countyNo",
                "townshipCode", "townshipNo", "address", "longitude", "latitude")) fields.put(k, r.p(k, "").trim());
        String refused = null, code = "1030";
        if (fields.get("name").isEmpty()) refused = "请输入收货人姓名";
        else if (!fields.get("mobile").matches("1\\d{10}")) refused = "请输入正确的手机号";
        else if (fields.get("provinceCode").isEmpty() || fields.get("cityCode").isEmpty() || fields.get("countyCode").isEmpty()
                || fields.get("townshipCode").isEmpty()) refused = "请选择所在地区";
        else if (fields.get("address").length() < 5) refused = "详细地址至少5个字";
        synchronized (st) {
            Hourly h = null;
            for (Hourly x : s.hourly.values()) if (x.lecooCode.equals(r.p("lecooCode", ""))) h = x;
            if (refused == null && h == null) {
                refused = "该门店不支持小时达";
                code = "1013";
            } else if (refused == null && !fields.get("cityCode").startsWith(h.store.cityName)) {
                refused = "该地址不在" + h.store.name + "小时达配送范围内";
                code = "1013";
            }
            if (refused != null) return ok(o("status", "0", "message", "", "data", o("code", code, "msg", refused, "addressId", "")));
            List<String> mine = s.hourlyAddresses.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
            String drop = r.p("delAddrId", "");
            if (!drop.isEmpty()) {
                if (!mine.remove(drop)) {
                    return ok(o("status", "0", "message", "", "data", o("code", "1030", "msg", "要删除的地址不存在", "addressId", "")));
                }
                st.addressesOf(r.user).removeIf(a -> drop.equals(a.get("id")));
                if (drop.equals(s.hourlyChosen.get(r.user.uid))) s.hourlyChosen.remove(r.user.uid);
            }
            if (mine.size() >= HOURLY_ADDRESSES) {
                return ok(o("status", "0", "message", "", "data", o("code", "1005", "msg", "小时达地址已满，请删除一个地址后再添加", "addressId", "")));
            }
            fields.put("type", "SH");
            String id = st.addAddress(r.user, fields).get("id");
            mine.add(id);
            return ok(o("status", "0", "message", "", "data", o("code", "1001", "msg", "地址添加成功", "addressId", id)));
        }
    }

    /**
     * Keeps the hourly-delivery address the goods go to, where the delivery layer chose one of
     * the user's for goods offered by it (queryLecoo with the centre's lecoo code); another
     * address chosen ends it.
     */
    private void keepHourlyChoice(StubServer.Req r) {
        String id = r.p("id", "");
        if (r.user == null || id.isEmpty()) return;
        synchronized (st) {
            boolean hourly = "true".equals(r.p("queryLecoo", "")) && s.hourly.containsKey(r.p("gcode", ""))
                    && s.hourly.get(r.p("gcode", "")).lecooCode.equals(r.p("lecooCode", ""))
                    && s.hourlyAddresses.getOrDefault(r.user.uid, List.of()).contains(id);
            if (hourly) s.hourlyChosen.put(r.user.uid, id);
            else s.hourlyChosen.remove(r.user.uid);
        }
    }

    /**
     * Where a position lies (ConsigneeForLbsLocation): a plain stand-in for the map service, which
     * names the city of the shop's nearest service centre within 50 km (lbsStatus 0), else none
     * (lbsStatus 1). A malformed position refused.
     */
    private Object lbsLocation(StubServer.Req r) {
        double[] at = position(r.p("latitude", ""), r.p("longitude", ""));
        if (at == null) return StubServer.error(50, "malformed position", "定位信息有误");
        StubState.Store nearest = null;
        double best = 50;
        synchronized (st) {
            for (StubState.Store c : st.stores) {
                double km = km(at[0], at[1], c.lat, c.lng);
                if (km <= best) {
                    best = km;
                    nearest = c;
                }
            }
        }
        if (nearest == null) return ok(o("lbsStatus", 1));
        return ok(o("lbsStatus", 0, "provinceName", nearest.cityName, "provinceCode", nearest.cityCode, "cityName", nearest.cityName + "市",
                "cityCode", nearest.cityCode, "areaName", "", "areaCode", "", "townName", "", "townCode", "", "addressDetail", ""));
    }

    /** A latitude and longitude given as text, else null. */
    private static double[] position(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat), b = Double.parseDouble(lng);
            return Math.abs(a) <= 90 && Math.abs(b) <= 180 ? new double[]{a, b} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The distance in km between two positions (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /**
     * The goods' price refreshed (RefreshPrice's result): the price block, its activity, the bottom
     * buttons and the delivery floor as the goods detail gives them now (the operator's price, a
     * seckill running or to come, the stock). Unknown goods refused.
     */
    private Object singlePrice(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("goodsCode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        Map<String, Object> world = o("priceDesc", o("price", g.price, "currencySymbol", "¥", "promotionDesc", "", "desc", ""),
                "actData", seckill(r.user, g));
        List<Object> components = new ArrayList<>();
        components.add(o("id", 2, "title", "", "showType", 11002, "world", world));
        new CartSettle(server).offerSeckill(g, components);
        List<Object> buttons = new ArrayList<>();
        buttons.add(o("type", 2, "name", "加入购物车", "price", g.price, "link", "", "disable", g.stock > 0 ? 0 : 1,
                "isInstallment", false, "layerType", 0, "isRiskControl", riskControlled(st, g)));
        buttons.add(o("type", 1, "name", "立即购买", "price", g.price, "link", "", "disable", g.stock > 0 ? 0 : 1,
                "isInstallment", false, "layerType", 0, "isRiskControl", riskControlled(st, g)));
        stateButtons(r.user, g, buttons);
        Map<String, Object> floor = server.endpoints.deliveryFloor(g, server.endpoints.deliveryAddress(r.user, null));
        Map<String, Object> result = o("isReducePrice", false, "isReducePriceTop", false, "pricePosition", 0,
                "price", world, "activity", world.get("actData"), "button", buttons, "stockWithCdt", floor);
        subsidyPriceRule(g, result); // a national subsidy offered: its price detail
        return ok(o("status", 0, "message", "", "result", result));
    }

    /**
     * The assistant's summary of the goods (ProductSummary) for its entry on the goods page: a
     * title and what it says of the goods (name, description, price, stock), sentence by sentence
     * as its subtitles. The spoken summary is an outside speech service: its plain stand-in makes
     * no voice, on which the page offers no spoken explanation. Unknown goods refused.
     */
    private Object productSummary(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("productCode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        List<String> said = List.of(g.name + "，" + g.desc + "。", "现售价" + g.price + "元。",
                g.stock > 0 ? "现货充足，下单即发。" : "暂时缺货，可预约到货通知。");
        List<Object> subtitles = new ArrayList<>();
        for (String line : said) subtitles.add(o("text", line, "words", List.of()));
        return ok(o("title", g.name + " 解读", "content", String.join("", said), "dialogId", 0, "voice", "", "subtitles", subtitles));
    }

    /** Whether the operator sells the goods under the account risk check. */
    static boolean riskControlled(StubState st, StubState.Goods g) {
        synchronized (st) {
            return st.goodsAiLive.riskControlled.contains(g.code);
        }
    }

    /**
     * The account risk check of a risk-controlled goods' buy buttons (RiskVerifyResult): passed
     * unless the operator's risk control flagged the signed-in account (then refused with why).
     * Unknown goods refused.
     */
    /**
     * The goods' specs (SKU of GoodsSku) as the choose layer shows them, or null when the goods
     * offers none: its models, the goods itself chosen (tag 1), each with its picture (the goods'
     * own, as the goods page serves it); as a list with the switch to pictures (bigPic), or as
     * pictures with the switch back to the list (smallPic).
     */
    static Map<String, Object> specs(StubServer server, String code, boolean pictures) {
        StubState st = server.state;
        synchronized (st) {
            List<String> codes = st.goodsAiLive.specs.get(code);
            if (codes == null) return null;
            List<Object> items = new ArrayList<>();
            for (String c : codes) {
                StubState.Goods g = st.goods.get(c);
                items.add(o("name", g.name, "firstName", g.name, "secondName", "¥" + g.price, "gcode", g.code,
                        "tag", c.equals(code) ? 1 : 2, "thumbnail", server.baseUrl() + "/img/goods-" + g.code + ".png"));
            }
            return o("categoryName", "型号", "notes", "", "gcode", code, pictures ? "smallPic" : "bigPic",
                    pictures ? "列表" : "大图", "list", items);
        }
    }

    /** The choose layer's specs switched to pictures (SwitchResult): the goods' specs with their pictures. */
    private Object specPic(StubServer.Req r) {
        String code = r.p("gcode", "");
        if (!st.goods.containsKey(code)) return StubServer.error(44, "no such goods", "商品不存在");
        Map<String, Object> sku = specs(server, code, true);
        return ok(o("result", o("gcode", code, "data", sku == null ? List.of() : List.of(sku))));
    }

    private Object riskVerify(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        synchronized (st) {
            boolean risky = s.riskyAccounts.contains(r.user.account);
            return ok(o("success", true, "status", 0, "riskControlPassed", !risky,
                    "msg", risky ? "您的账号存在风险，暂不支持购买该商品" : ""));
        }
    }

    /**
     * The goods' rules (GoodsRules) of its business line (bu, the goods' category): the price rule
     * the discount layer explains (the crossed price, the price paid now less the user's coupons,
     * the 乐豆 coupons), for goods that take an engraving the rule of made-to-design goods, and for
     * goods offered by hourly delivery its rule. No pre-sale rule (the shop runs none). Unknown
     * goods, or another business line's, refused.
     */
    private Object rules(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        if (!g.category.equals(r.p("bu", ""))) return StubServer.error(51, "no such business line", "业务线有误");
        Map<String, Object> price = o("title", "价格说明", "contentTitle", "", "floorTitle", "", "linkName", "", "link", "",
                "content", List.of(
                        o("label", "划线价：", "content", "商品曾经展示过的销售价，仅供参考，并非原价。"),
                        o("label", "到手价：", "content", "现售价¥" + g.price + "减去您可用的优惠券后的价格，以结算页为准。"),
                        o("label", "乐豆券：", "content", "用乐豆兑换的优惠券，兑换后计入您的优惠券，不退乐豆。")));
        Map<String, Object> result = o("priceRule", price);
        if (st.engravable.contains(g.code)) {
            result.put("personalRule", o("title", "私人定制说明", "content",
                    List.of(o("label", "", "content", "定制商品一经下单不支持7天无理由退货。"))));
        }
        hourlyRule(g, result); // the hourly delivery's, where the operator offered it
        return ok(o("result", result, "status", "0", "message", ""));
    }

    /**
     * The goods' description and comments (GoodsDetailDescResult), asked on every opening of the
     * goods page: no description pictures (the shop keeps the goods' pictures in its preview),
     * the parameters already in the detail, and the comments as they stand now. Unknown goods refused.
     */
    private Object evaluateInfo(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        return ok(o("goodsInfo", o("detail", List.of(), "config", List.of()), "evaluate", server.endpoints.evaluate(g)));
    }

    /**
     * The goods page's recommendations (GoodsIntelligentRecommendResult): the catalogue's other
     * goods in stock, those of the goods' own category first for goods no longer sold (scenario
     * opdp), at most six, each with its goods page; no ads. Unknown goods refused.
     */
    private Object recommendations(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("productId", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        boolean sameFirst = "opdp".equals(r.p("scenario", "pdp"));
        List<StubState.Goods> others = new ArrayList<>();
        synchronized (st) {
            for (StubState.Goods x : st.goods.values()) if (x != g && x.stock > 0) others.add(x);
        }
        if (sameFirst) others.sort((a, b) -> Boolean.compare(!a.category.equals(g.category), !b.category.equals(g.category)));
        List<Object> products = new ArrayList<>();
        for (StubState.Goods x : others.subList(0, Math.min(6, others.size()))) {
            products.add(o("subject", x.name, "price", x.price, "thumbnail", server.endpoints.image(x), "refId", server.endpoints.detailUrl(x)));
        }
        return ok(o("flag", sameFirst ? "opdp" : "pdp", "desc", "", "advertises", List.of(), "products", products));
    }

    /**
     * The seckill activity of the goods' price floor (GoodsActivity), where the operator placed
     * one to come: its start, the reminder button and whether the user asked to be reminded; else
     * null (a running one is CartSettle.offerSeckill's).
     */
    Map<String, Object> seckill(StubState.User user, StubState.Goods g) {
        synchronized (st) {
            Long start = startOf(g.code);
            if (start == null) return null;
            boolean reminded = user != null && s.reminders.getOrDefault(user.uid, Set.of()).contains(g.code);
            long now = System.currentTimeMillis();
            return o("realActivityStartTime", start, "leftDescPosition", 1, "leftDesc", "即将秒杀",
                    "isRemind", reminded, "button", "提醒我", "currentTime", now, "countdownTime", start,
                    "activityEndTime", s.seckills.get(g.code).end, "activityType", 1, "activityInfo", List.of(o("title", "秒杀", "desc", List.of("限时秒杀，每人限购1件"), "isLayer", 0)));
        }
    }

    /**
     * The seckill reminder (remindStatus 1: remind me, 2: no more): kept for the user; refused
     * (success false, resultMsg) for goods with no seckill to come.
     */
    private Object remind(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("goodsCode", "");
        int status = r.i("remindStatus", 0);
        synchronized (st) {
            if (startOf(code) == null) return ok(o("success", false, "resultMsg", "该商品暂无待开始的秒杀"));
            if (status != 1 && status != 2) return ok(o("success", false, "resultMsg", "提醒状态有误"));
            Set<String> mine = s.reminders.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>());
            if (status == 1) mine.add(code);
            else mine.remove(code);
            return ok(o("success", true, "resultMsg", status == 1 ? "设置成功" : "取消成功"));
        }
    }

    /** When the goods' seckill starts, if one is placed and yet to start; else null. */
    private Long startOf(String code) {
        Seckill k = s.seckills.get(code);
        return k == null || k.start < System.currentTimeMillis() ? null : k.start;
    }

    /**
     * The goods page's bottom buttons that follow the goods' state: for sold-out goods the
     * back-in-stock notice (type 4); for goods whose sale is to come (a seckill placed) a
     * reservation button (type 7), shown as reserved and disabled (type 20) once the user reserved.
     */
    void stateButtons(StubState.User user, StubState.Goods g, List<Object> buttons) {
        synchronized (st) {
            if (g.stock <= 0) buttons.add(o("type", 4, "name", "到货通知", "price", g.price, "link", "", "disable", 0,
                    "isInstallment", false, "layerType", 0, "isRiskControl", false));
            if (startOf(g.code) == null) return;
            boolean reserved = user != null && s.reservations.getOrDefault(user.uid, Map.of()).containsKey(g.code);
            buttons.add(o("type", reserved ? 20 : 7, "name", reserved ? "已预约" : "立即预约", "price", g.price, "link", "",
                    "disable", reserved ? 1 : 0, "isInstallment", false, "layerType", 0, "isRiskControl", false));
        }
    }

    /**
     * A reservation of the goods' sale to come, with the mobile to tell: kept for the user;
     * refused (success false, resultMsg) for goods with no sale to come or a malformed mobile.
     */
    private Object reserve(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("goodsCode", "");
        String mobile = r.p("mobile", "").trim();
        synchronized (st) {
            if (startOf(code) == null) return ok(o("success", false, "resultMsg", "该商品暂未开放预约"));
            if (!mobile.matches("1\\d{10}")) return ok(o("success", false, "resultMsg", "请输入正确的手机号"));
            s.reservations.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(code, mobile);
            return ok(o("success", true, "resultMsg", "预约成功"));
        }
    }

    /**
     * The back-in-stock notice of sold-out goods (InnerResponseWrapper): kept for the user, told
     * once; refused for goods in stock and for a notice the user already asked for.
     */
    private Object stockSubscribe(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = st.goods.get(r.p("productCode", ""));
        if (g == null) return StubServer.inner(false, "商品不存在", false);
        synchronized (st) {
            if (g.stock > 0) return StubServer.inner(false, "商品有货，无需订阅", false);
            if (!s.stockSubscriptions.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>()).add(g.code)) {
                return StubServer.inner(false, "您已订阅该商品的到货通知", false);
            }
            return StubServer.inner(true, "订阅成功，到货后将通知您", true);
        }
    }

    /**
     * The goods' price rule (GDRADeliveryPriceRule) for goods the operator offers a national
     * subsidy on, put in the goods detail's (or refreshed price's) map: the price after the
     * subsidy, and the subsidy as a price detail of type 14, which the discount layer's subsidy
     * row asks for by the address's city. Other goods get none.
     */
    void subsidyPriceRule(StubState.Goods g, Map<String, Object> into) {
        synchronized (st) {
            Subsidy sub = s.subsidies.get(g.code);
            if (sub == null) return;
            String after = String.format("%.2f", Math.max(0, Double.parseDouble(g.price) - Double.parseDouble(sub.amount)));
            into.put("deliveryPriceRule", o("deliveryPrice", o("price", after, "currencySymbol", "¥", "type", 0, "desc", "国补到手价"),
                    "deliveryPriceDetail", List.of(o("type", 14, "price", sub.amount, "desc", "国家补贴",
                            "list", List.of(o("desc", String.join("、", sub.cities) + "可享，下单立减" + sub.amount + "元")))),
                    "bestCouponList", List.of(), "offerDetailList", List.of()));
        }
    }

    /**
     * The order confirm page's national subsidy tip (NewOrderInfo's citySubsidyTip), put in the
     * order info for the first checked goods whose subsidy the user claimed in the consignee's
     * city: what it takes off, the goods' price after it, its rule; none for other orders.
     */
    void subsidyTip(StubState.User u, Map<String, Object> consignee, Map<String, Object> info) {
        if (u == null || consignee == null) return;
        synchronized (st) {
            String city = cityOf(String.valueOf(consignee.get("cityCode")));
            if (!s.subsidiesBound.getOrDefault(u.uid, Set.of()).contains(city)) return;
            for (StubState.CartItem c : st.cartOf(u)) {
                Subsidy sub = s.subsidies.get(c.code);
                if (c.check != 1 || sub == null || !sub.cities.contains(city)) continue;
                StubState.Goods g = st.goods.get(c.code);
                String after = String.format("%.2f", Math.max(0, Double.parseDouble(g.price) - Double.parseDouble(sub.amount)));
                info.put("citySubsidyTip", o("highLightText", city + "国家补贴", "tipText", "下单立减" + sub.amount + "元，到手价",
                        "rightButtonText", "查看详情", "ruleNameText", city + "国家补贴规则", "url", "",
                        "moneyMark", "¥", "subsidyDiscountPrice", after, "popHeadText", city + "国家补贴 立减" + sub.amount + "元",
                        "popFirstFloorLeftText", "国家补贴", "popFirstFloorRightText", "立减", "popSecondFloorGoodPicUrl", "",
                        "popSecondFloorGoodName", g.name, "popSecondFloorGoodDesc", g.desc, "popSecondFloorSubsidyPrice", after,
                        "popSecondFloorOriginPrice", g.price, "popSecondFloorPriceFlag", "补贴价", "popThirdFloorTipText", "补贴以下单时为准"));
                return;
            }
        }
    }

    /** The city (its name) of a city code the app sends: an area of the area tree by its number, else the name itself. */
    private String cityOf(String code) {
        try {
            Object[] area = st.ext.areas.get(Long.parseLong(code));
            return area == null ? code : String.valueOf(area[0]);
        } catch (NumberFormatException e) {
            return code;
        }
    }

    /**
     * The discount layer's national subsidy row (InnerResponseWrapper of NationalSubsidyInfo) of
     * the goods in the city sent (the address the goods go to): where the operator offers a
     * subsidy on the goods there, its card, claimed (claimStatus 1, with what it takes off) once
     * the user bound that city's subsidy, else offered to claim (claimStatus 0, a bind button);
     * goods with no subsidy, or a city it is not offered in, refused (success false, why).
     */
    private Object subsidyByCity(StubServer.Req r) {
        synchronized (st) {
            Subsidy sub = s.subsidies.get(r.p("goodsCode", ""));
            if (sub == null) return StubServer.inner(false, "该商品暂无国家补贴", null);
            String city = cityOf(r.p("cityCode", ""));
            if (!sub.cities.contains(city)) return StubServer.inner(false, "当前收货地址暂不支持国家补贴", null);
            boolean bound = r.user != null && s.subsidiesBound.getOrDefault(r.user.uid, Set.of()).contains(city);
            Map<String, Object> card = o("classification", "1", "classificationName", city + "国家补贴", "classificationImg", "",
                    "promotionText", "下单立减" + sub.amount + "元", "cornerHintText", bound ? "已领取" : "",
                    "claimStatus", bound ? "1" : "0", "claimButtonType", "2", "claimButtonText", bound ? "已领取" : "立即领取",
                    "claimButtonUrl", "", "cardBoldText", bound ? "已领取" + city + "国家补贴，下单立减" + sub.amount + "元" : "",
                    "cardLeftTopText", "", "unbindingPermission", "1", "unbindingPopupText", "解绑后将不再享受" + city + "国家补贴，确认解绑吗？",
                    "terminalType", 2, "jumpUrlType", "0", "weChatAppUrl", "");
            return StubServer.inner(true, "", o("type", "2", "needRealName", "0", "cartTitle", "国家补贴", "cartTag", city,
                    "citySubsidyRealNameUrl", "", "bindInfoList", List.of(), "stateSubsidiesLbsClassificationDTO", card));
        }
    }

    /**
     * The national subsidy of the city sent claimed (operateType 1) or given up (2) by the
     * signed-in user on goods offered it there (itemId): kept per user and city (InnerResponseWrapper
     * `t` true); goods with no subsidy, a city it is not offered in, a claim already made, one to
     * give up not made, or another operation refused (success false, why).
     */
    private Object bindSubsidy(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String op = r.p("operateType", "");
        synchronized (st) {
            Subsidy sub = s.subsidies.get(r.p("itemId", ""));
            if (sub == null) return StubServer.inner(false, "该商品暂无国家补贴", false);
            String city = cityOf(r.p("cityCode", ""));
            if (!sub.cities.contains(city)) return StubServer.inner(false, "当前收货地址暂不支持国家补贴", false);
            Set<String> mine = s.subsidiesBound.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>());
            if (op.equals("1")) {
                return mine.add(city) ? StubServer.inner(true, "领取成功", true) : StubServer.inner(false, "您已领取" + city + "国家补贴", false);
            }
            if (op.equals("2")) {
                return mine.remove(city) ? StubServer.inner(true, "解绑成功", true) : StubServer.inner(false, "您尚未领取" + city + "国家补贴", false);
            }
            return StubServer.inner(false, "操作类型有误", false);
        }
    }

    /** The signed-in user's 乐豆 (LeDouNumberQueryResult: message "success", the amount); none asked signed out. */
    private Object ledouNumber(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            return ok(o("message", "success", "status", "200", "ledou_user_amount", s.ledou.getOrDefault(r.user.account, 0L),
                    "bottomBtnInfo", List.of()));
        }
    }

    /**
     * The goods' 乐豆 coupons (DiscountCouponTemplate, virtualCoinMessage): exchangeable (bindFlag)
     * while the user has not exchanged it and holds its price in 乐豆.
     */
    List<Object> ledouCoupons(StubState.User user, StubState.Goods g) {
        List<Object> list = new ArrayList<>();
        if (g == null) return list;
        synchronized (st) {
            long have = user == null ? 0 : s.ledou.getOrDefault(user.account, 0L);
            for (LedouCoupon c : s.ledouCoupons.getOrDefault(g.code, List.of())) {
                boolean has = user != null && s.ledouExchanged.getOrDefault(user.uid, Set.of()).contains(c.id);
                list.add(o("has", has, "templeteType", 1, "thumbnail", "",
                        "salesCouponInfo", o("id", c.id, "name", c.name, "title", c.amount, "couponName", c.name,
                                "condition", "满" + c.threshold + "可用", "description", c.score + "乐豆兑换", "priceSymbol", "¥",
                                "type", 1, "typeName", "满减券", "terminal", "", "validityTime", "", "refundAble", 0, "score", c.score),
                        "virtualCoinMessage", o("bindFlag", !has && have >= c.score, "info", has ? "已兑换" : "乐豆兑换", "score", c.score)));
            }
        }
        return list;
    }

    /**
     * A 乐豆 coupon exchanged by the signed-in user: its price taken from the user's 乐豆 and the
     * coupon kept as the user's; refused for an unknown coupon, one exchanged already, or too few 乐豆.
     */
    private Object ledouExchange(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String id = r.p("couponId", "");
        synchronized (st) {
            LedouCoupon found = null;
            for (List<LedouCoupon> l : s.ledouCoupons.values()) for (LedouCoupon c : l) if (c.id.equals(id)) found = c;
            if (found == null) return StubServer.error(47, "no such coupon", "优惠券不存在");
            Set<String> mine = s.ledouExchanged.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>());
            if (mine.contains(id)) return StubServer.error(48, "exchanged already", "您已兑换过该优惠券");
            long have = s.ledou.getOrDefault(r.user.account, 0L);
            if (have < found.score) return StubServer.error(49, "too few ledou", "乐豆不足");
            s.ledou.put(r.user.account, have - found.score);
            mine.add(id);
            return ok(o("success", true, "resultMsg", "兑换成功", "ledou_user_amount", have - found.score));
        }
    }

    /** The goods page's service labels (showType 13006's Label list): the purchase instructions' titles. */
    static List<Object> serviceLabels() {
        List<Object> list = new ArrayList<>();
        for (String[] i : INSTRUCTIONS) list.add(o("isSupport", true, "name", i[0]));
        return list;
    }

    /**
     * The goods' purchase instructions (PurchaseInstruction): each with whether it holds, and what
     * it says; for goods made to the user's design (personalMake) those that do not hold say so.
     * Unknown goods refused.
     */
    private Object purchaseInstruction(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return StubServer.error(44, "no such goods", "商品不存在");
        boolean personal = "true".equals(r.p("personalMake", "false"));
        List<Object> list = new ArrayList<>();
        for (String[] i : INSTRUCTIONS) {
            boolean holds = !personal || i[2] == null;
            list.add(o("isSupport", holds, "title", i[0], "url", "", "content", List.of(o("name", holds ? i[1] : i[2]))));
        }
        return ok(o("title", "服务说明", "list", list, "serviceList", List.of()));
    }

    // ------------------------------------------------------------------ AI assistant

    /** Keeps a question put to the assistant's chat by a signed-in user, in the chat session it belongs to. */
    private void asked(StubServer.Req r) {
        String q = r.p("input", r.p("question", "")).trim();
        if (r.user == null || q.isEmpty()) return;
        synchronized (st) {
            Asked a = new Asked();
            a.id = st.nextId();
            a.session = r.p("sessionId", "leai-session-" + a.id);
            a.question = q;
            a.at = System.currentTimeMillis();
            s.asked.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(a);
        }
    }

    /** The user's history (AiHistoryData), newest first, those whose question holds summary, one page. */
    private Object history(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String summary = r.p("summary", "");
        int size = Math.max(1, r.i("pageSize", 20));
        int page = Math.max(1, r.i("pageNum", 1));
        List<Object> rows = new ArrayList<>();
        int total;
        synchronized (st) {
            List<Asked> mine = new ArrayList<>(s.asked.getOrDefault(r.user.uid, List.of()));
            mine.removeIf(a -> !a.question.contains(summary));
            java.util.Collections.reverse(mine);
            total = mine.size();
            for (Asked a : mine.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))) {
                String time = StubState.format(a.at);
                rows.add(o("uid", String.valueOf(r.user.uid), "id", String.valueOf(a.id), "sessionId", a.session,
                        "sessionSummary", a.question, "timeScope", "今天", "createTime", time, "startTime", time,
                        "updateTime", time, "endTime", time, "turn", 1));
            }
        }
        return ok(o("data", rows, "pageView", o("total", total, "pageSize", size, "pageNum", page)));
    }

    /** Deletes the user's history rows of the ids given (rma 1: all of them); refused without any. */
    private Object deleteHistory(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Set<String> ids = new LinkedHashSet<>(List.of(r.p("ids", "").split(",")));
        ids.remove("");
        boolean all = r.i("rma", 0) == 1;
        if (ids.isEmpty() && !all) return StubServer.error(46, "nothing to delete", "请选择要删除的记录");
        synchronized (st) {
            List<Asked> mine = s.asked.getOrDefault(r.user.uid, new ArrayList<>());
            int before = mine.size();
            mine.removeIf(a -> all || ids.contains(String.valueOf(a.id)));
            return ok(o("msg", before == mine.size() ? "没有可删除的记录" : "删除成功"));
        }
    }

    /** The assistant's shortcut entries (ShortcutEntryItemWrapper). */
    private static Object shortcuts() {
        List<Object> list = new ArrayList<>();
        int sort = 0;
        for (String[] e : SHORTCUTS) {
            list.add(o("id", e[0], "entryName", e[1], "entryImage", "", "routeSource", "", "sourceOption", "",
                    "ports", "app", "entryType", e[2], "typeConfig", e[3], "sort", sort++, "status", 1,
                    "createTime", "", "updateTime", ""));
        }
        return ok(o("rc", 0, "rm", "", "data", list));
    }

    /**
     * The user's deep-thinking switch (AiSwitchR1ThinkResult), set to enable when given ("true"
     * or "false"; anything else is refused); the answer says success at its top, as the switch reads it.
     */
    private Object thinking(StubServer.Req r, String enable) {
        if (r.user == null) return notSignedIn();
        Map<String, Object> answer;
        synchronized (st) {
            if (enable != null && !enable.equals("true") && !enable.equals("false")) {
                answer = ok(o("enableThinking", s.deepThinking.getOrDefault(r.user.uid, false), "code", 1, "msg", "参数有误"));
                answer.put("success", false);
                return answer;
            }
            if (enable != null) s.deepThinking.put(r.user.uid, Boolean.parseBoolean(enable));
            boolean on = s.deepThinking.getOrDefault(r.user.uid, false);
            answer = ok(o("enableThinking", on, "code", 0, "msg", on ? "深度思考已开启" : "深度思考已关闭"));
        }
        answer.put("success", true);
        return answer;
    }

    // ------------------------------------------------------------------ live room

    /** The room's lottery activities (LiveInfo's `activities`): the one running, if any. */
    List<Object> lotteryActivities(String roomId) {
        synchronized (st) {
            Lottery l = s.lotteries.get(roomId);
            if (l == null) return List.of();
            return List.of(o("activityId", l.activityId, "dataId", l.dataId,
                    "activityStatus", l.endsAt > System.currentTimeMillis() ? 1 : 2));
        }
    }

    /**
     * A room's lottery (LiveLotteryInfo) of the ids the room gave: its prize, the comment that
     * joins it, its end (s) and status; the user not joined yet. Other ids refused.
     */
    private Object lotteryInfo(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Lottery l = s.lotteries.get(r.p("roomId", ""));
            if (l == null || !l.activityId.equals(r.p("activityId", "")) || !l.dataId.equals(r.p("dataId", ""))) {
                return StubServer.error(61, "no such lottery", "抽奖活动不存在");
            }
            boolean running = l.endsAt > System.currentTimeMillis();
            return ok(o("activityStatus", running ? 1 : 2, "comment", l.comment, "endTime", l.endsAt / 1000,
                    "lotteryResult", 0, "type", 2, "rulesUrl", "", "showPrizeUrl", "",
                    "prize", List.of(o("cover", "", "name", l.prize, "number", l.number))));
        }
    }

    /** The room's prompts (LiveInfo's `popOpt`, minutes; 0: none): the enterprise lead's, where the operator set it. */
    Map<String, Object> prompts(String roomId) {
        synchronized (st) {
            return o("loginpop", 0, "commentpop", s.leadPrompts.getOrDefault(roomId, 0), "upmemberlvlpop", 0);
        }
    }

    /**
     * An enterprise purchase lead from a live room's form (LivingPurchaseSubmitMessage): kept;
     * refused without a name or company, with a malformed phone or a purchase number other than 1-5.
     */
    private Object lead(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String name = r.p("name", "").trim();
        String phone = r.p("phone", "").trim();
        String company = r.p("companyName", "").trim();
        String num = r.p("purchaseNum", "");
        if (name.isEmpty() || company.isEmpty()) return StubServer.error(62, "name and company needed", "请填写姓名和公司名称");
        if (!phone.matches("1\\d{10}")) return StubServer.error(63, "malformed phone", "请输入正确的手机号");
        if (!num.isEmpty() && !num.matches("[1-5]")) return StubServer.error(64, "malformed purchase number", "采购数量有误");
        synchronized (st) {
            s.leads.add(Map.of("uid", String.valueOf(r.user.uid), "name", name, "phone", phone, "companyName", company, "purchaseNum", num));
            return ok(o("msg", "提交成功", "code", "0", "data", String.valueOf(s.leads.size())));
        }
    }

    /** Whether the user subscribed to the room. */
    boolean subscribed(StubState.User user, String roomId) {
        synchronized (st) {
            return user != null && s.liveSubscriptions.getOrDefault(user.uid, Set.of()).contains(roomId);
        }
    }

    /** Subscribes the user to a room (SubscribeResultData: status 200); a room the server lacks is refused. */
    private Object subscribeLive(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String room = r.p("roomId", "");
        synchronized (st) {
            LiveRooms.Room on = st.live.rooms.get(room);
            if (on == null) return ok(o("status", 404, "msg", "直播间不存在"));
            if (on.startedAt <= System.currentTimeMillis()) return ok(o("status", 400, "msg", "直播已开始"));
            boolean added = s.liveSubscriptions.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>()).add(room);
            return ok(o("status", 200, "msg", added ? "预约成功" : "已预约"));
        }
    }

    // ------------------------------------------------------------------ education coupons

    /** The shop's page on the education certification, which the education row's button opens. */
    static final String EDUCATION_PAGE = "/m.store.example/edu/certification.html";

    /**
     * The user's education certification as the shop tells it (LayerEduInfo's isCert, the status's
     * approveStatus): 1 once one of the assistant's education certifications (students', teachers',
     * gaokao students') passed, 0 while one is pending review and none passed, 2 otherwise (signed
     * out too).
     */
    int educationCert(StubState.User user) {
        if (user == null) return 2;
        synchronized (st) {
            java.util.Collection<Map<String, String>> certs = st.aiAccount.certifications.getOrDefault(user.uid, Map.of()).values();
            if (certs.stream().anyMatch(c -> "1".equals(c.get("status")))) return 1;
            return certs.isEmpty() ? 2 : 0;
        }
    }

    /** The signed-in user's education certification (EduCertStatusResult), as the coupon layer's education row asks it. */
    private Object educationStatus(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return ok(o("ret", "0", "msg", "", "data", o("approveStatus", String.valueOf(educationCert(r.user)))));
    }

    /** The shop's page on the education certification: where it is done (the assistant's panels). */
    private static String educationPage() {
        return "<html><head><meta charset=\"utf-8\"><title>教育认证</title></head><body><h3>教育认证</h3>"
                + "<p>在 AI 助手中说「学生认证」「教师认证」或「高考生认证」，填写信息完成认证后即可领取教育专享券。</p></body></html>";
    }

    /**
     * The goods' coupon layer (GoodsPromotionCouponLayer) with its education row (eduInfo) where the
     * operator offered education coupons on the goods: the user's certification (isCert) and what
     * it allows: the certification offered (its page), told in progress, or, once passed, the
     * coupons, each marked taken or not; the goods' only education coupon is handed to a certified
     * user at once (the row tells it taken), several are taken one by one.
     */
    Map<String, Object> couponLayer(StubState.User user, StubState.Goods g, Map<String, Object> layer) {
        int cert = educationCert(user);
        List<Object> coupons = new ArrayList<>();
        synchronized (st) {
            List<StubState.CouponTemplate> offered = s.educationCoupons.getOrDefault(g.code, List.of());
            if (offered.isEmpty()) return layer;
            Set<String> taken = user == null ? Set.of() : s.educationTaken.computeIfAbsent(user.uid, k -> new LinkedHashSet<>());
            if (cert == 1 && offered.size() == 1) taken.add(offered.get(0).id);
            for (StubState.CouponTemplate t : offered) {
                coupons.add(o("has", taken.contains(t.id), "templeteType", 1, "thumbnail", "",
                        "salesCouponInfo", o("id", t.id, "name", t.name, "title", t.amount, "couponName", t.name,
                                "condition", "满" + t.threshold + "可用", "description", "教育认证用户专享", "priceSymbol", "¥",
                                "type", 1, "typeName", "满减券", "terminal", "", "validityTime", "", "refundAble", 0, "score", 0)));
            }
        }
        Map<String, Object> edu = o("title", "教育优惠", "desc", "在校生、高考生、在职教师认证后专享", "isCert", cert);
        if (cert == 1) {
            edu.put("content", "认证成功，可领取教育专享券");
            edu.put("salesCouponTemplateWithHasCouponList", coupons);
        } else if (cert == 0) {
            edu.put("content", "教育认证进行中，通过后可领取教育专享券");
        } else {
            edu.put("content", "完成教育认证，领取教育专享券");
            edu.put("button", o("name", "去认证", "linkUrl", server.baseUrl() + EDUCATION_PAGE));
        }
        layer.put("eduInfo", edu);
        return layer;
    }

    /**
     * Takes the education coupons among the ids (removed from them) for the user: kept where the
     * user's education certification passed; answers those refused (not certified, taken already).
     */
    List<String> takeEducationCoupons(StubState.User user, List<String> ids) {
        List<String> refused = new ArrayList<>();
        synchronized (st) {
            Set<String> education = new LinkedHashSet<>();
            for (List<StubState.CouponTemplate> offered : s.educationCoupons.values()) for (StubState.CouponTemplate t : offered) education.add(t.id);
            for (java.util.Iterator<String> it = ids.iterator(); it.hasNext(); ) {
                String id = it.next();
                if (!education.contains(id)) continue;
                it.remove();
                if (educationCert(user) != 1 || !s.educationTaken.computeIfAbsent(user.uid, k -> new LinkedHashSet<>()).add(id)) refused.add(id);
            }
        }
        return refused;
    }
}
