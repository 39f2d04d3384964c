/*
 * Stand-in for the AI assistant's shopping and order side of the app's server (not to be had
 * here): the answer to a question whose words (LeAi.PANELS) pick one of these panels: the answer's
 * text and the page's call to the app that opens the panel (leaiDialog), with the data the panel
 * takes from the signed-in user's orders, cart, coupons, checkout (what the assistant is to buy,
 * kept) and the goods the question names; and the agent paths those panels then ask
 * (AgentCallApi), answered from the same state in the shape the app's beans read. Payment is
 * never made here: orders stay unpaid. Goods the operator offers at the shop's stores (its service
 * centres, picked up there or sent home from there) make the checkout an OMO one: its store row,
 * the stores' stock of the goods near a place or an address, and the store chosen, kept.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class AiShopPanels {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final StubServer server;
    private final StubState st;

    AiShopPanels(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    /** The answer opening the panel of the type (LeAi.PANELS) the question's words picked: its text and event; else null. */
    @SuppressWarnings("unchecked")
    LeAi.Events chat(String question, StubState.User user, int type) {
        List<String> lines = new ArrayList<>();
        // The user's orders, rights and checkout are for the signed-in user only.
        if (user == null && (type == 25 || type == 26 || type == 27 || type == 31 || type == 21 || type == 22)) {
            lines.add("请先登录后再问我");
            return LeAi.growing(lines);
        }
        Map<String, Object> params = o("sessionId", "leai-" + question.hashCode(),
                "dialogId", String.valueOf(Math.abs(question.hashCode() % 100000)));
        synchronized (st) {
            switch (type) {
                case 25:
                case 26:
                case 27: {
                    List<StubState.Order> mine = ordersOf(user);
                    String named = orderCodeIn(question);
                    if (named == null && mine.isEmpty()) {
                        lines.add("你还没有订单");
                        return LeAi.growing(lines);
                    }
                    String code = named != null ? named : mine.get(0).orderCode;
                    if (type == 25) {
                        lines.add("你有 " + mine.size() + " 个订单：");
                        for (StubState.Order order : mine) lines.add("- " + order.orderCode + " ¥" + order.total);
                        params.put("orderMainCode", named);
                    } else {
                        lines.add((type == 26 ? "订单 " : "订单物流 ") + code);
                        params.put("orderCode", code);
                    }
                    break;
                }
                case 16: {
                    // Two goods or more named (or those of the categories named): the compare.
                    List<StubState.Goods> found = goodsIn(question);
                    if (found.size() < 2) return null;
                    List<String> codes = new ArrayList<>();
                    List<String> categories = new ArrayList<>();
                    for (StubState.Goods g : found) {
                        codes.add(g.code);
                        if (!categories.contains(g.category)) categories.add(g.category);
                    }
                    lines.add("为你对比 " + found.size() + " 件商品：" + String.join("、", names(found)));
                    params.put("goodsIds", codes);
                    params.put("categoryLevels", categories);
                    break;
                }
                case 3: {
                    // The goods the question names (else every goods), listed by the panel's goods/more.
                    List<StubState.Goods> found = goodsIn(question);
                    if (found.isEmpty()) found = new ArrayList<>(st.goods.values());
                    List<String> codes = new ArrayList<>();
                    for (StubState.Goods g : found) codes.add(g.code);
                    dialogs().put((String) params.get("dialogId"), codes);
                    lines.add("为你推荐 " + found.size() + " 件商品：" + String.join("、", names(found)));
                    break;
                }
                case 31: {
                    // The member rights panel, on its goods rights: the shop's coupons, taken or not.
                    int held = 0;
                    for (StubState.CouponTemplate c : st.couponTemplates.values()) if (st.hasCoupon(user, c.id)) held++;
                    lines.add("你有 " + st.couponTemplates.size() + " 项会员权益，已领取 " + held + " 项");
                    params.put("defaultType", "1");
                    params.put("onlyType", "-1");
                    break;
                }
                case 47: {
                    // The detail of the coupon of the goods (or category) the question names.
                    StubState.CouponTemplate coupon = null;
                    for (StubState.Goods g : goodsIn(question)) {
                        for (StubState.CouponTemplate c : st.couponsFor(g.category)) if (coupon == null) coupon = c;
                    }
                    if (coupon == null) return null;
                    lines.add(coupon.name + "：" + coupon.category + "商品满" + coupon.threshold + "元减" + coupon.amount + "元");
                    params.put("couponDetail", o("name", coupon.name, "validityTime", "领取后30天内有效", "platform", "商城App",
                            "description", coupon.category + "商品满" + coupon.threshold + "元减" + coupon.amount + "元"));
                    break;
                }
                case 4: {
                    // The goods named first (on top), then the others of its category, then the rest.
                    StubState.Goods g = goodsNamed(question);
                    if (g == null) return null;
                    List<Object> infos = new ArrayList<>(List.of(goodsInfo(g)));
                    for (StubState.Goods other : st.goods.values()) if (other != g && other.category.equals(g.category)) infos.add(goodsInfo(other));
                    for (StubState.Goods other : st.goods.values()) if (!other.category.equals(g.category)) infos.add(goodsInfo(other));
                    ((Map<String, Object>) infos.get(0)).put("selected", true);
                    lines.add(g.name + " 的全部相关配置：共 " + infos.size() + " 件");
                    params.put("goodsInfos", infos);
                    break;
                }
                case 15: {
                    // How the goods named meets what the question asks: budget, stock, buyers' score, coupons.
                    StubState.Goods g = goodsNamed(question);
                    if (g == null) return null;
                    List<Object> scores = new ArrayList<>();
                    Matcher budget = Pattern.compile("(\\d+)\\s*元").matcher(question);
                    if (budget.find()) {
                        scores.add(score("预算" + budget.group(1) + "元以内", "¥" + g.price,
                                StubState.cents(g.price) <= Long.parseLong(budget.group(1)) * 100));
                    }
                    scores.add(score("有现货", g.stock > 0 ? "库存" + g.stock + "件" : "暂时缺货", g.stock > 0));
                    double avg = averageScore(g);
                    scores.add(score("买家好评", avg > 0 ? String.format("%.1f 分", avg) : "暂无评价", avg >= 4));
                    List<StubState.CouponTemplate> coupons = st.couponsFor(g.category);
                    scores.add(score("有优惠", coupons.isEmpty() ? "暂无优惠券" : coupons.get(0).name, !coupons.isEmpty()));
                    int met = 0;
                    for (Object sc : scores) if ((Boolean) ((Map<?, ?>) sc).get("is_satisfied")) met++;
                    lines.add(g.name + " 满足你的 " + met + "/" + scores.size() + " 项需求");
                    Map<String, Object> goods = goodsInfo(g);
                    goods.put("recommend_score", scores);
                    params.put("goods", goods);
                    break;
                }
                case 17:
                case 28: {
                    // The goods the question names (else every goods), by category (spu), listed by goods/more.
                    List<StubState.Goods> found = goodsIn(question);
                    if (found.isEmpty()) found = new ArrayList<>(st.goods.values());
                    List<String> codes = new ArrayList<>();
                    for (StubState.Goods g : found) codes.add(g.code);
                    dialogs().put((String) params.get("dialogId"), codes);
                    params.put("spuId", found.get(0).category);
                    lines.add((type == 28 ? "可用乐豆购买的 " : "为你推荐 ") + found.size() + " 件商品：" + String.join("、", names(found)));
                    break;
                }
                case 19:
                case 20: {
                    StubState.Goods g = goodsNamed(question);
                    if (g == null) return null;
                    params.put("goodsCode", g.code);
                    if (type == 19) {
                        lines.add(g.name + " 的商品详图");
                        break;
                    }
                    // What is given with the goods (StubState.gifts), one each.
                    List<Object> gifts = new ArrayList<>();
                    for (String code : st.gifts.getOrDefault(g.code, List.of())) {
                        StubState.Goods gift = st.goods.get(code);
                        gifts.add(o("quantity", 1, "gcode", gift.code, "name", gift.name, "url", server.endpoints.detailUrl(gift),
                                "thumbnail", server.baseUrl() + "/img/goods-" + gift.code + ".png"));
                    }
                    if (gifts.isEmpty()) {
                        lines.add(g.name + " 没有赠品");
                        return LeAi.growing(lines);
                    }
                    lines.add(g.name + " 赠送：" + gifts.size() + " 件");
                    params.put("gifts", gifts);
                    break;
                }
                case 21:
                case 22: {
                    // The assistant's checkout of the user: of the goods named, else the one kept.
                    Checkout c = checkout(user, goodsNamed(question));
                    if (c == null) {
                        lines.add("请告诉我要买哪件商品");
                        return LeAi.growing(lines);
                    }
                    StubState.Goods g = st.goods.get(c.code);
                    lines.add((type == 21 ? "价格明细：" : "为你下单：") + g.name + " ¥" + g.price);
                    params.put("goodsCode", c.code);
                    params.put("addressId", c.addressId);
                    break;
                }
                case 1:
                case 2: {
                    // The chat to share: its page, and (type 2) a picture of it (one colour, StubServer.png).
                    String url = server.baseUrl() + "/leai/chat";
                    params.put("url", url);
                    lines.add(type == 1 ? "要分享这段对话吗？" : "分享图已生成");
                    if (type == 2) {
                        try {
                            params.put("imgBase64", java.util.Base64.getEncoder().encodeToString(StubServer.png(url + params.get("sessionId"))));
                        } catch (java.io.IOException e) {
                            return null;
                        }
                    }
                    break;
                }
                default:
                    return null;
            }
        }
        LeAi.Events e = LeAi.growing(lines);
        e.data.add(event(type, params));
        return e;
    }

    /** The page's call to the app (HomeIntent.doAppGeneralFunc, "leaiDialog") that opens the panel of the type. */
    static String event(int type, Map<String, Object> params) {
        return GSON.toJson(o("eventName", "leaiDialog", "jsFuncName", "sendDataToAppCli",
                "params", o("data", o("type", type, "params", GSON.toJson(params)))));
    }

    /** Answers the panels' agent paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/shop/v3/enjoy/order/list":
                return orderList(r);
            case "/mapi/shop/v3/enjoy/order/getDetail":
                return orderDetail(r);
            case "/mapi/shop/v3/enjoy/order/getLogisticsInfo":
                return logistics(r);
            case "/mapi/touch/v3/enjoy/goods/record/compareSummary":
                return compareSummary(r);
            case "/mapi/touch/v3/enjoy/goods/more":
                return moreGoods(r);
            case "/mapi/touch/v3/enjoy/goods/spu/name/list":
                return spuList(r);
            case "/mapi/touch/v3/enjoy/new/detail":
                return sampleDetail(r);
            case "/mapi/touch/v3/enjoy/standard/getInfo":
                return checkoutInfo(r);
            case "/mapi/touch/v3/enjoy/standard/modify":
                return modifyCheckout(r);
            case "/mapi/touch/v3/enjoy/stock/getOMOStockInfo":
                return omoStock(r);
            case "/mapi/touch/v3/goods/detail/specSwitch":
                return specSwitch(r);
            case "/mapi/touch/v3/enjoy/is/standard":
                return isStandard(r);
            case "/mapi/touch/v3/enjoy/get/faId":
                return ok(o(r.p("gcode", ""), o("fabaseinfoesID", "FA-" + r.p("gcode", ""))));
            case "/mapi/shop/v3/enjoy/quick/cashier":
                // The one way this server takes: paid online (never paid here).
                return ok(o("platPayChannelList", List.of(o("code", "1", "name", "在线支付", "message", "", "icon", "", "selected", 1))));
            case "/mapi/touch/v3/enjoy/queryRights":
                return rights(r);
            case "/mapi/touch/v3/enjoy/mall/bindCoupon":
                return takeRights(r, List.of(r.p("couponId", "")));
            case "/mapi/touch/v3/enjoy/receiveRights":
                // Rights of type "0" are the goods rights: every coupon of the shop.
                return takeRights(r, "0".equals(r.p("couponType", "")) ? new ArrayList<>(st.couponTemplates.keySet()) : List.of());
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ goods

    /** The goods a list panel's answer named, by the panel's dialogId, kept for each server's state. */
    private static final Map<StubState, Map<String, List<String>>> DIALOGS = new WeakHashMap<>();

    private Map<String, List<String>> dialogs() {
        synchronized (DIALOGS) {
            return DIALOGS.computeIfAbsent(st, k -> new LinkedHashMap<>());
        }
    }

    /** The goods whose name (or its first word) or category the question names. */
    private List<StubState.Goods> goodsIn(String question) {
        List<StubState.Goods> found = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (question.contains(g.name.split(" ")[0]) || question.contains(g.category)) found.add(g);
        }
        return found;
    }

    /** The goods whose name (its first word) the question names, else the first of a category it names, else null. */
    private StubState.Goods goodsNamed(String question) {
        for (StubState.Goods g : st.goods.values()) if (question.contains(g.name.split(" ")[0])) return g;
        List<StubState.Goods> found = goodsIn(question);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The buyers' average score of the goods, 0 without comments. */
    private double averageScore(StubState.Goods g) {
        List<StubState.GoodsComment> comments = st.goodsComments.getOrDefault(g.code, new ArrayList<>());
        double sum = 0;
        for (StubState.GoodsComment c : comments) sum += c.score;
        return comments.isEmpty() ? 0 : sum / comments.size();
    }

    /** One row of the goods match (ScoreItem): what is asked, what the goods has, met or not. */
    private static Map<String, Object> score(String asked, String has, boolean met) {
        return o("requirements", asked, "product_features", has, "is_satisfied", met);
    }

    private static List<String> names(List<StubState.Goods> goods) {
        List<String> names = new ArrayList<>();
        for (StubState.Goods g : goods) names.add(g.name);
        return names;
    }

    /** A goods as the agent's goods beans read it (AiSingleGoodsData): its coupons as tags, its orders as sales. */
    private Map<String, Object> goodsInfo(StubState.Goods g) {
        List<String> tags = new ArrayList<>();
        for (StubState.CouponTemplate c : st.couponsFor(g.category)) tags.add(c.name);
        String url = server.endpoints.detailUrl(g);
        // Bought with points (leDouInfo): a tenth of the price in 乐豆, 100 乐豆 a yuan, the rest in cash.
        long points = StubState.cents(g.price) / 10;
        return o("code", g.code, "name", g.name, "brief", g.desc, "basePrice", g.price, "deliveryPrice", g.price,
                "wapDeliveryPrice", g.price, "imgUrl", server.baseUrl() + "/img/goods-" + g.code + ".png",
                "url", url, "wapDetailUrl", url, "tags", tags, "sales", sales(g), "categoryLevel", g.category,
                "points", String.valueOf(points), "leDouInfo", o("app", o("cash", StubState.yuan(StubState.cents(g.price) - points),
                        "points", points), "exchangeAppUrl", url));
    }

    /** How many of the goods the orders hold. */
    private int sales(StubState.Goods g) {
        int sales = 0;
        for (StubState.Order order : st.orders.values()) {
            for (StubState.CartItem c : order.items) if (c.code.equals(g.code)) sales += c.num;
        }
        return sales;
    }

    /**
     * The compare card of goods of one category (AiConfigCompareCardResult): each goods with its
     * coupons as promotions and its price, stock and buyers' score as the compared parameters.
     */
    private Object compareSummary(StubServer.Req r) {
        List<Object> data = new ArrayList<>();
        synchronized (st) {
            for (String code : r.p("goodsIds", "").replaceAll("[\\[\\]\"]", "").split(",")) {
                StubState.Goods g = st.goods.get(code.trim());
                if (g == null) continue;
                List<String> promotions = new ArrayList<>();
                for (StubState.CouponTemplate c : st.couponsFor(g.category)) promotions.add("jinequan-" + c.name);
                int sum = 0;
                List<StubState.GoodsComment> comments = st.goodsComments.getOrDefault(g.code, new ArrayList<>());
                for (StubState.GoodsComment c : comments) sum += c.score;
                String score = comments.isEmpty() ? "暂无评价" : String.format("%.1f 分（%d 条）", (double) sum / comments.size(), comments.size());
                data.add(o("series", g.category, "goodsInfo", goodsInfo(g), "promotionTags", promotions,
                        "configList", List.of(o("parameterId", "price", "parameterName", "价格", "parameterValue", "¥" + g.price),
                                o("parameterId", "stock", "parameterName", "库存", "parameterValue", String.valueOf(g.stock)),
                                o("parameterId", "score", "parameterName", "评价", "parameterValue", score))));
            }
        }
        if (data.size() < 2) return ok(o("rc", 1, "rm", "请选择至少两件商品对比", "data", data));
        return ok(o("rc", 0, "rm", "", "data", data));
    }

    /** The goods an answer's list panel names (dialogId), of one category (spuId) when asked, cheapest first when asked (orderBy), a page of them. */
    private Object moreGoods(StubServer.Req r) {
        List<String> codes = dialogs().get(r.p("dialogId", ""));
        if (codes == null) return error(404, "no such dialog", "推荐已失效，请重新提问");
        String by = r.p("orderBy", "default");
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            List<StubState.Goods> goods = new ArrayList<>();
            String spu = r.p("spuId", "");
            for (String c : codes) if (spu.isEmpty() || st.goods.get(c).category.equals(spu)) goods.add(st.goods.get(c));
            if (by.startsWith("price")) goods.sort((a, b) -> Long.compare(StubState.cents(a.price), StubState.cents(b.price)));
            if (by.startsWith("sales")) goods.sort((a, b) -> Integer.compare(sales(a), sales(b)));
            if (by.endsWith("_desc")) java.util.Collections.reverse(goods);
            int size = r.i("pageSize", goods.size());
            int page = Math.max(0, r.i("pageNum", 0));
            for (int i = page * size; i < Math.min(goods.size(), (page + 1) * size); i++) out.add(goodsInfo(goods.get(i)));
        }
        return ok(out);
    }

    /** The categories (spu) of the goods an answer's list panel names (AiGoodsSpuData), each with its count. */
    private Object spuList(StubServer.Req r) {
        List<String> codes = dialogs().get(r.p("dialogId", ""));
        if (codes == null) return ok(o("rc", 1, "rm", "推荐已失效，请重新提问"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        synchronized (st) {
            for (String c : codes) counts.merge(st.goods.get(c).category, 1, Integer::sum);
        }
        List<Object> spus = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) spus.add(o("spuId", e.getKey(), "spuName", e.getKey(), "total", e.getValue()));
        return ok(o("rc", 0, "rm", "", "data", o("allGoodsTotal", codes.size(), "spuDetails", spus)));
    }

    /** The detail pictures of a goods (SampleGoodsDetail): its picture. */
    private Object sampleDetail(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return error(44, "no such goods", "商品不存在");
        return ok(o("detail", List.of(o("p", List.of(server.baseUrl() + "/img/goods-" + g.code + ".png"), "v", List.of())),
                "config", List.of()));
    }

    // ------------------------------------------------------------------ the assistant's checkout

    /**
     * What the assistant is to buy for a user: one goods, sent to one of the user's addresses, the
     * coupons chosen (null: the best); for goods offered at the shop's stores, the store chosen
     * (0: none yet) and who picks the goods up there.
     */
    static final class Checkout {
        String code;
        String addressId = "";
        String couponIds;
        int omoStore;
        String omoName;
        String omoMobile;
    }

    /** Goods the shop offers at its stores: how (omoType "1" picked up there, "2" sent home from there) and each store's stock. */
    static final class Offer {
        String omoType;
        /** The stock of the goods at each of the shop's stores (StubState.stores, store id = index + 1). */
        int[] stock;
    }

    /** What the operator set on the assistant's shop side. */
    static final class State {
        /** goods code → its offer at the shop's stores. */
        final Map<String, Offer> offers = new LinkedHashMap<>();
    }

    /** Each user's checkout, kept for each server's state. */
    private static final Map<StubState, Map<Long, Checkout>> CHECKOUTS = new WeakHashMap<>();

    private Map<Long, Checkout> checkouts() {
        synchronized (CHECKOUTS) {
            return CHECKOUTS.computeIfAbsent(st, k -> new LinkedHashMap<>());
        }
    }

    /** The user's checkout, of the goods when one is named (sent to the default address); null when none is named or kept. */
    private Checkout checkout(StubState.User user, StubState.Goods named) {
        Checkout c = checkouts().get(user.uid);
        if (named != null && (c == null || !c.code.equals(named.code))) {
            c = new Checkout();
            c.code = named.code;
            for (Map<String, String> a : st.addressesOf(user)) if ("1".equals(a.get("isdefault"))) c.addressId = a.get("id");
            checkouts().put(user.uid, c);
        }
        return c;
    }

    /** A money amount as the checkout's beans read it (ActuallyPay, Price ...). */
    private static Map<String, Object> money(String desc, String symbol, long cents) {
        return o("desc", desc, "symbol", symbol, "currency_symbol", "¥", "amount", StubState.yuan(cents),
                "showAmount", StubState.yuan(cents), "currencyName", "CNY");
    }

    /**
     * The checkout as the pre-order (PreOrderInfo): the price, the coupons of the goods' category
     * the user holds and may use at it (the best one chosen unless the user chose), what they take
     * off and what is left to pay; paid online.
     */
    private Map<String, Object> preOrder(StubState.User user, Checkout c) {
        StubState.Goods g = st.goods.get(c.code);
        long price = StubState.cents(g.price);
        List<StubState.CouponTemplate> usable = new ArrayList<>();
        for (StubState.CouponTemplate t : st.couponsFor(g.category)) {
            if (st.hasCoupon(user, t.id) && price >= StubState.cents(t.threshold)) usable.add(t);
        }
        List<String> chosen = new ArrayList<>();
        if (c.couponIds != null) {
            for (StubState.CouponTemplate t : usable) if (List.of(c.couponIds.split(",")).contains(t.id)) chosen.add(t.id);
        } else if (!usable.isEmpty()) {
            StubState.CouponTemplate best = usable.get(0);
            for (StubState.CouponTemplate t : usable) if (StubState.cents(t.amount) > StubState.cents(best.amount)) best = t;
            chosen.add(best.id);
        }
        long off = 0;
        List<Object> available = new ArrayList<>();
        for (StubState.CouponTemplate t : usable) {
            boolean on = chosen.contains(t.id);
            if (on) off += StubState.cents(t.amount);
            String condition = "满" + t.threshold + "元可用";
            String description = t.category + "商品满" + t.threshold + "元减" + t.amount + "元";
            available.add(o("id", t.id, "name", t.name, "description", description, "selectedState", on ? 1 : 0,
                    "salesCouponTemplate", o("templeteType", 1, "thumbnail", "", "salesCouponInfo", o("id", t.id, "name", t.name,
                            "title", t.name, "type", 1, "condition", condition, "validityTime", "领取后30天内有效",
                            "description", description, "terminal", "3"))));
        }
        off = Math.min(off, price);
        Map<String, Object> couponRow = money("优惠券", "-", off);
        couponRow.put("leXiangPopType", "coupon");
        couponRow.put("greyPromptText", usable.isEmpty() ? "无可用优惠券" : "");
        List<Object> rows = List.of(money("商品总价", "", price), couponRow, money("运费", "", 0));
        Map<String, Object> zero = o("amount", "0", "currencyCode", "CNY", "showAmount", "0");
        Map<String, Object> pre = o("attachment", o("BOTTOM_PRICE", o("actuallyPay", money("实付", "", price - off),
                        "savePrice", money("节省", "", off), "priceList", rows)),
                "discountsViewInfo", o("showCoupon", 1, "showLeBean", 0, "showTimeLimitedRedPocket", 0, "showAddress", 1),
                "statistics", o("leBeanDiscount", zero, "timeLimitedRedPocket", zero),
                "couponListResultVo", o("availableList", available, "unAvailableList", List.of(),
                        "selectedCouponIds", String.join(",", chosen)),
                "quickCashierVoList", List.of(o("code", "1", "name", "在线支付", "message", "", "icon", "", "frontSelected", 1)));
        // Goods offered at the shop's stores: the checkout's one item with its store (omoStockInfo),
        // and who picks it up there once chosen.
        int store = omoStore(user, c);
        if (store > 0) {
            pre.put("checkOutCart", o("vendors", List.of(o("sorted", List.of(o("itemType", 0, "item", o("materialCode", g.code,
                    "attributes", o("omoStockInfo", storeInfo(store, g, 1, null)))))))));
            if (c.omoName != null) pre.put("omoPickUpInfo", o("omoConsigneeName", c.omoName, "omoConsigneeMobile", c.omoMobile));
        }
        return pre;
    }

    /** The store of the user's checkout: the one chosen while it still has the goods, else the first with stock in the city of the checkout's address, else the first with stock; 0 when the goods is not offered at stores. */
    private int omoStore(StubState.User user, Checkout c) {
        Offer offer = st.aiShop.offers.get(c.code);
        if (offer == null) return 0;
        if (c.omoStore > 0 && offer.stock[c.omoStore - 1] > 0) return c.omoStore;
        String city = "";
        for (Map<String, String> a : st.addressesOf(user)) if (a.get("id").equals(c.addressId)) city = a.getOrDefault("cityCode", "");
        for (int i = 0; i < offer.stock.length; i++) {
            if (offer.stock[i] > 0 && !city.isEmpty() && inCity(st.stores.get(i), city)) return i + 1;
        }
        for (int i = 0; i < offer.stock.length; i++) if (offer.stock[i] > 0) return i + 1;
        return 0;
    }

    /** The checkout's omoType (Info): the offer's when it has a store, else "" (delivered by the shop). */
    private String omoType(StubState.User user, Checkout c) {
        return omoStore(user, c) > 0 ? st.aiShop.offers.get(c.code).omoType : "";
    }

    private static boolean inCity(StubState.Store s, String city) {
        return city.startsWith(s.cityName) || s.cityName.startsWith(city);
    }

    /** One store with the goods (OmoInfo): where it is, its hours, how far (km < 0: not known), and whether its stock covers the number bought. */
    private Map<String, Object> storeInfo(int id, StubState.Goods g, int buyNum, Double km) {
        StubState.Store s = st.stores.get(id - 1);
        int stock = st.aiShop.offers.get(g.code).stock[id - 1];
        String[] hours = s.hours.split("-");
        return o("storeId", id, "storeName", s.name, "storeAddress", s.cityName + s.address, "storeTel", s.phone.split("/")[0],
                "businessHours", "营业时间 " + s.hours, "businessHoursBegin", hours[0], "businessHoursEnd", hours[1],
                "latitude", String.valueOf(s.lat), "longitude", String.valueOf(s.lng),
                "distance", km == null ? null : km, "distanceText", km == null ? "" : String.format("%.1fkm", km),
                "stockSufficient", stock >= buyNum, "stockStatus", stock >= buyNum ? "有货" : "无货",
                "deliveryTypeList", List.of(Integer.parseInt(st.aiShop.offers.get(g.code).omoType)),
                "deliveryNameList", List.of("1".equals(st.aiShop.offers.get(g.code).omoType) ? "到店自提" : "门店配送"),
                "image", server.baseUrl() + "/img/goods-" + g.code + ".png");
    }

    /**
     * The stores' stock of the goods (OmoStockInfo, in the shop's inner wrapper): the stores it is
     * offered at within the distance (metres) of the position given, else in the city named, else
     * in the city of the user's address of the id given (with that address, and where it is sent,
     * for goods sent home); with inventoryFilterFlag "1" only those whose stock covers buyNum.
     * Goods not offered at stores: refused in the wrapper's form.
     */
    private Object omoStock(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            StubState.Goods g = st.goods.get(r.p("skuId", ""));
            Offer offer = g == null ? null : st.aiShop.offers.get(g.code);
            if (offer == null) return ok(o("success", false, "resultCode", "1", "resultMsg", "该商品暂不支持门店服务"));
            int buyNum = Math.max(1, r.i("buyNum", 1));
            boolean filter = "1".equals(r.p("inventoryFilterFlag", "1"));
            double[] at = null;
            try {
                at = new double[]{Double.parseDouble(r.p("latitude", "")), Double.parseDouble(r.p("longitude", ""))};
            } catch (NumberFormatException e) {
                // no position: by city or address
            }
            Map<String, String> address = null;
            for (Map<String, String> a : st.addressesOf(r.user)) if (a.get("id").equals(r.p("addressId", ""))) address = a;
            String city = address != null ? address.getOrDefault("cityCode", "") : r.p("cityName", "");
            if (at == null && city.isEmpty()) return ok(o("success", false, "resultCode", "2", "resultMsg", "请选择地址"));
            double within = r.l("distance", 5000) / 1000.0;
            List<Object[]> near = new ArrayList<>();
            for (int i = 0; i < offer.stock.length; i++) {
                StubState.Store s = st.stores.get(i);
                Double km = at == null ? null : km(at[0], at[1], s.lat, s.lng);
                boolean here = km != null ? km <= within : inCity(s, city);
                if (here && (!filter || offer.stock[i] >= buyNum)) near.add(new Object[]{i + 1, km});
            }
            near.sort((a, b) -> Double.compare(a[1] == null ? 0 : (Double) a[1], b[1] == null ? 0 : (Double) b[1]));
            List<Object> stores = new ArrayList<>();
            for (Object[] n : near) stores.add(storeInfo((Integer) n[0], g, buyNum, (Double) n[1]));
            Map<String, Object> t = o("stockInfoResults", stores);
            if (address != null) {
                t.put("dispatchString", String.join(" ", address.getOrDefault("provinceCode", ""), address.getOrDefault("cityCode", ""),
                        address.getOrDefault("countyCode", ""), address.getOrDefault("address", "")).trim());
                t.put("memberaddrs", o("id", address.get("id"), "name", address.get("name"), "mobile", address.get("mobile"),
                        "provinceCode", address.get("provinceCode"), "cityCode", address.get("cityCode"),
                        "countyCode", address.get("countyCode"), "address", address.get("address")));
            }
            return ok(o("success", true, "resultCode", "0", "resultMsg", "", "t", t));
        }
    }

    /** The distance in km between two positions (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** The user's checkout (Info): its pre-order; none kept, refused. */
    private Object checkoutInfo(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Checkout c = checkouts().get(r.user.uid);
            if (c == null) return error(404, "no checkout", "请先告诉我要买哪件商品");
            return ok(o("preOrderInfo", preOrder(r.user, c), "omoType", omoType(r.user, c)));
        }
    }

    /**
     * Changes the user's checkout (ModifyReturn): another goods (goodsCode, its coupons chosen
     * anew), another of the user's addresses (consigneeId), the coupons chosen (couponids), the
     * coupons to take first (salesCouponId), the store of goods offered at stores (omoVid, with who
     * picks it up there). Kept, so the next ask shows it.
     */
    private Object modifyCheckout(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Checkout c = checkouts().get(r.user.uid);
            if (c == null) return ok(o("rc", 1, "rm", "请先告诉我要买哪件商品"));
            String code = r.p("goodsCode", c.code);
            String address = r.p("consigneeId", c.addressId);
            boolean mine = false;
            for (Map<String, String> a : st.addressesOf(r.user)) mine |= address.equals(a.get("id"));
            // A store chosen (omoVid) for goods offered at stores: one of the offer's, that has the
            // goods, taken the offer's way (omoType); picked up there by a person named, with a phone.
            Offer offer = st.aiShop.offers.get(code);
            int store = 0;
            if (!r.p("omoVid", "").isEmpty()) {
                try {
                    store = Integer.parseInt(r.p("omoVid", ""));
                } catch (NumberFormatException e) {
                    store = -1;
                }
                if (offer == null || store < 1 || store > offer.stock.length || !offer.omoType.equals(r.p("omoType", ""))) {
                    return ok(o("rc", 1, "rm", "门店不存在"));
                }
                if (offer.stock[store - 1] < 1) return ok(o("rc", 1, "rm", "该门店库存不足，请换个门店"));
                if ("1".equals(offer.omoType) && (r.p("omoConsigneeName", "").isEmpty() || r.p("omoConsigneeMobile", "").isEmpty())) {
                    return ok(o("rc", 1, "rm", "请填写取货人信息"));
                }
            }
            boolean pickup = store > 0 && "1".equals(offer.omoType);
            if (!st.goods.containsKey(code) || !(mine || pickup)) return ok(o("rc", 1, "rm", "商品或地址不存在"));
            if (!r.p("salesCouponId", "").isEmpty()) st.bindCoupons(r.user, List.of(r.p("salesCouponId", "").split(",")));
            c.couponIds = code.equals(c.code) ? r.p("couponids") : null;
            if (!code.equals(c.code)) {
                c.omoStore = 0;
                c.omoName = null;
                c.omoMobile = null;
            }
            if (store > 0) {
                c.omoStore = store;
                c.omoName = pickup ? r.p("omoConsigneeName", "") : null;
                c.omoMobile = pickup ? r.p("omoConsigneeMobile", "") : null;
            }
            c.code = code;
            if (mine) c.addressId = address;
            return ok(o("rc", 0, "rm", "修改成功", "data", o("preOrderInfo", preOrder(r.user, c), "omoType", omoType(r.user, c))));
        }
    }

    /**
     * The goods' choices (GoodsSku) as the config switch reads them: its model among the goods of
     * its category (one chosen); a model chosen (selectSpec {"型号": name}) switches the goods.
     */
    private Object specSwitch(StubServer.Req r) {
        synchronized (st) {
            StubState.Goods g = st.goods.get(r.p("gcode", ""));
            if (g == null) return error(44, "no such goods", "商品不存在");
            String wanted = r.p("selectSpec", "");
            for (StubState.Goods other : st.goods.values()) {
                if (other.category.equals(g.category) && wanted.contains("\"" + other.name + "\"")) g = other;
            }
            List<Object> models = new ArrayList<>();
            for (StubState.Goods other : st.goods.values()) {
                if (other.category.equals(g.category)) {
                    models.add(o("name", other.name, "gcode", other.code, "tag", other == g ? 1 : 2,
                            "thumbnail", server.baseUrl() + "/img/goods-" + other.code + ".png"));
                }
            }
            return ok(o("result", o("gcode", g.code, "data", List.of(o("categoryName", "型号", "notes", "", "gcode", g.code,
                    "list", models)))));
        }
    }

    /** Whether the assistant may buy the goods (StandardGoods): not those sold on an L code; the coupons of its category the user has not taken. */
    private Object isStandard(StubServer.Req r) {
        String code = r.p("gcode", "");
        synchronized (st) {
            StubState.Goods g = st.goods.get(code);
            if (g == null) return error(44, "no such goods", "商品不存在");
            List<String> untaken = new ArrayList<>();
            if (r.user != null) for (StubState.CouponTemplate t : st.couponsFor(g.category)) if (!st.hasCoupon(r.user, t.id)) untaken.add(t.id);
            return ok(o("code", code, "isStandard", !st.lCodes.containsKey(code), "unGetCouponIds", untaken));
        }
    }

    // ------------------------------------------------------------------ member rights

    /** A coupon of the shop as a member right (RightsCoupon): held (has 1) once the user took it. */
    private Map<String, Object> right(StubState.User user, StubState.CouponTemplate c) {
        return o("coupon", o("id", c.id, "name", c.name, "title", c.name, "condition", "满" + c.threshold + "元可用",
                "description", c.category + "商品满" + c.threshold + "元减" + c.amount + "元", "shopId", "1",
                "templateType", 1, "terminal", "3", "fromTime", "", "toTime", ""), "has", st.hasCoupon(user, c.id) ? 1 : 0);
    }

    /** The user's member rights (PersonRightsData): the shop's coupons as goods rights; no service or store rights here. */
    private Object rights(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> goods = new ArrayList<>();
        synchronized (st) {
            for (StubState.CouponTemplate c : st.couponTemplates.values()) goods.add(right(r.user, c));
        }
        return ok(o("success", true, "resultCode", "0", "resultMsg", "", "t", o("goodsCoupon", goods,
                "goodsCouponCount", goods.size(), "serviceCoupon", new ArrayList<>(), "serviceCouponCount", 0,
                "storeCoupon", AiAssistantCalls.storeRights(st, r.user), "storeCouponCount", AiAssistantCalls.STORE_COUPONS.length, "message", "")));
    }

    /** Takes one coupon (couponId), or all goods rights (couponType "0"), for the user; kept as the user's coupons. */
    private Object takeRights(StubServer.Req r, List<String> ids) {
        if (r.user == null) return notSignedIn();
        List<String> failed = st.bindCoupons(r.user, ids);
        boolean ok = !ids.isEmpty() && failed.size() < ids.size();
        return ok(o("success", ok, "resultCode", ok ? "0" : "1", "resultMsg", ok ? "领取成功" : "领取失败"));
    }

    // ------------------------------------------------------------------ orders

    /** The user's orders, newest first. */
    private List<StubState.Order> ordersOf(StubState.User user) {
        List<StubState.Order> mine = new ArrayList<>();
        for (StubState.Order order : st.orders.values()) if (order.uid == user.uid) mine.add(0, order);
        return mine;
    }

    /** The order code a question names (a run of ten digits), or null. */
    private static String orderCodeIn(String question) {
        Matcher m = Pattern.compile("\\d{10}").matcher(question);
        return m.find() ? m.group() : null;
    }

    /** The user's order of the code, or null when there is none or it is another user's. */
    private StubState.Order orderOf(StubServer.Req r, String code) {
        StubState.Order order = st.orders.get(code);
        return order == null || order.uid != r.user.uid ? null : order;
    }

    /** The AI order list (AiOrderListData): the user's orders, newest first, of one order code when asked, a page of them. */
    private Object orderList(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String only = r.p("orderMainCode", "");
        int size = Math.max(1, r.i("pageSize", 5));
        int page = Math.max(1, r.i("pageNum", 1));
        List<Object> all = new ArrayList<>();
        Endpoints shop = new Endpoints(server);
        synchronized (st) {
            for (StubState.Order order : ordersOf(r.user)) {
                if (only.isEmpty() || only.equals(order.orderCode)) all.add(shop.orderJson(order));
            }
        }
        List<Object> pageOf = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return ok(o("datas", new ArrayList<>(pageOf), "pageNum", page, "pageSize", size, "totalCount", all.size(),
                "totalPageNum", (all.size() + size - 1) / size));
    }

    /** The AI order detail (AiOrderDetailData) of one of the user's orders; another's is refused. */
    private Object orderDetail(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            StubState.Order order = orderOf(r, r.p("orderCode", ""));
            if (order == null) return error(404, "no such order", "订单不存在");
            Map<String, Object> d = new Endpoints(server).orderJson(order);
            for (Object p : (List<?>) d.get("products")) {
                @SuppressWarnings("unchecked") Map<String, Object> product = (Map<String, Object>) p;
                product.put("paySubtotal", product.get("productPay"));
                product.put("agentPrice", product.get("productPay"));
            }
            // Where it goes: one address (the list of the shop's order detail is not read here).
            d.remove("deliveries");
            Map<String, String> a = addressOf(order);
            d.put("deliveryAddressInfo", o("shipName", a.get("name"), "shipMobile", a.get("mobile"),
                    "deliverAreaName", a.get("provinceCode"), "shipCity", a.get("cityCode"),
                    "deliverCounty", a.get("countyCode"), "shipArea", a.getOrDefault("townshipCode", ""), "shipAddr", a.getOrDefault("address", "")));
            return ok(d);
        }
    }

    /** Where the order goes: the address it was placed with (or changed to), else the user's default one. */
    private Map<String, String> addressOf(StubState.Order order) {
        StubState.OrderTerms t = st.orderTerms.get(order.orderCode);
        if (t != null && t.address != null) return t.address;
        for (Map<String, String> a : st.addresses.getOrDefault(order.uid, new ArrayList<>())) {
            if ("1".equals(a.get("isdefault"))) return a;
        }
        return new LinkedHashMap<>();
    }

    /**
     * The order's one package (AiLogisticsInfo): an unpaid order is not shipped, so its package
     * has no carrier and no track yet.
     */
    private Object logistics(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            StubState.Order order = orderOf(r, r.p("orderCode", ""));
            if (order == null) return error(404, "no such order", "订单不存在");
            StringBuilder goods = new StringBuilder();
            for (StubState.CartItem c : order.items) {
                goods.append(goods.length() > 0 ? "，" : "").append(st.goods.get(c.code).name).append(" ×").append(c.num);
            }
            Map<String, String> a = addressOf(order);
            String status = order.paid ? "待发货" : "待付款，未发货";
            return ok(List.of(o("orderType", "0", "orderAddtype", "1", "logisticsStatusName", status,
                    "logisticsStatus", order.paid ? "1" : "0", "logisticsName", "待分配", "logisticsNo", "",
                    "packageDesc", goods.toString(), "shipAddress", a.getOrDefault("address", ""),
                    "imageUrl", server.baseUrl() + "/img/goods-" + order.items.get(0).code + ".png",
                    "track", new ArrayList<>(), "shipTime", "", "expectDate", "")));
        }
    }
}
