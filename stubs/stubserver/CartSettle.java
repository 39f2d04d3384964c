/*
 * Stand-in for the shop's cart and settlement services on the app's server (not to be had here):
 * the order confirm page's invoice dialog (the invoice index: the user's company invoice heads; a
 * head updated), the addresses of the confirm page and of the v3 address pages (one shown,
 * updated, deleted; an area's codes looked up by its names), cart goods moved to the favourites,
 * the restock reminder of sold-out goods, the cashier's risk notices (none), goods bought at once
 * (at their seckill price while the operator's seckill runs, one each), the home page's coupons
 * taken. The invoice heads are
 * Endpoints' (saveCommonInvoiceInfo); the addresses, favourites and cart are StubState's. Another
 * user's head or address is refused. Every answer is computed from the request and StubState.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.inner;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class CartSettle {

    /** What users keep with the cart besides its items. */
    static final class State {
        /** uid → the goods the user is buying at once from the goods page (not in the cart). */
        final Map<Long, StubState.CartItem> buyNow = new LinkedHashMap<>();
        /** cart item id → the options chosen with its goods: option goods code → how many. */
        final Map<String, Map<String, Integer>> options = new LinkedHashMap<>();
    }

    /** How many of a goods one user may buy at its seckill price at once. */
    static final int SECKILL_LIMIT = 1;

    /** The buyType of a settlement of goods bought at once (BuyResult.buyType, sent back by the checkout). */
    static final String BUY_NOW = "1";

    /** The address fields the edit pages send (the rest, id and owner, stay as kept). */
    private static final List<String> ADDRESS_FIELDS = Arrays.asList("name", "mobile", "provinceCode", "provinceNo",
            "cityCode", "cityNo", "countyCode", "countyNo", "townshipCode", "townshipNo", "address", "type",
            "longitude", "latitude", "zip");

    private final StubServer server;
    private final StubState st;
    private final State cs;

    CartSettle(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.cs = server.state.cartSettle;
    }

    /** Answers the settlement's paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/v2/settlement/invoice/index":
                return invoiceIndex(r);
            case "/mapi/v2/invoice/updateCommonInvoiceInfo":
                return updateInvoiceHead(r);
            case "/mall/java/mall/address/getAddressDetail":
            case "/mapi/shop/v3/mall/address/getAddressDetail":
                return addressDetail(r);
            case "/mall/java/mall/address/update":
            case "/mapi/shop/v3/mall/address/update":
                return updateAddress(r);
            case "/mapi/shop/v3/mall/address/delete":
                return deleteAddress(r);
            case "/mapi/shop/v3/mall/address/getAreaCodeByName":
                return areaCodes(r);
            case "/mapi/shop/v3/mall/pay/getPayRiskContent":
                // The cashier's risk notices by pay type (RiskContent): none for the ways this
                // shop offers (paying stays unpaid, see Endpoints' invokePay).
                return ok(o());
            case "/mapi/shop/v3/goods/directBuy":
                return directBuy(r);
            case "/mapi/shop/v3/cart/v2/checkout":
            case "/mapi/shop/v3/cart/v2/submitOrder":
                return BUY_NOW.equals(r.p("buyType", "")) ? settleBoughtAtOnce(r) : null;
            case "/mapi/shop/v3/app/coupon/home/bind":
                return bindHomeCoupon(r);
            case "/cart/v2/detailPagePromotion":
                return promotions(r);
            case "/cart/v2/update/item":
                return "1".equals(r.p("opsType", "")) ? updateOptions(r) : null;
            case "/cart/v2/checkedCartItem":
                return checkForCoupon(r);
            case "/cart/v2/addfavorites_v2":
                return favoriteFromCart(r);
            case "/cart/v2/stock/subscribe":
                return subscribeStock(r);
            default:
                return null;
        }
    }

    /** How many of one option may go with one goods. */
    static final int OPTION_LIMIT = 5;

    /** The options sold with a goods: the accessories with a notebook; none with other goods. */
    static List<StubState.Goods> optionsFor(StubState st, StubState.Goods g) {
        List<StubState.Goods> found = new ArrayList<>();
        if (g == null || !"笔记本".equals(g.category)) return found;
        synchronized (st) {
            for (StubState.Goods o : st.goods.values()) if ("配件".equals(o.category)) found.add(o);
        }
        return found;
    }

    /**
     * The promotions of a goods shown in the cart's option and gift dialogs (CartPromotions, by
     * code): its options, each with its state (1 on sale, 0 sold out), stock and limit; no gifts or
     * packs (the shop runs none). An unknown goods → the inner status 1 and why.
     */
    private Object promotions(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("code", ""));
        if (g == null) return ok(o("status", 1, "msg", "商品不存在"));
        List<Object> option = new ArrayList<>();
        Map<String, Object> status = o(), stock = o(), limit = o(), urls = o();
        for (StubState.Goods og : optionsFor(st, g)) {
            option.add(o("id", og.code, "code", og.code, "goodsName", og.name, "productPrice", Double.parseDouble(og.price),
                    "path", server.endpoints.image(og), "promotionName", "选配", "promotionType", 0, "quantity", 1,
                    "inTime", true, "expired", false, "currencyCode", "CNY"));
            status.put(og.code, og.stock > 0 ? 1 : 0);
            stock.put(og.code, og.stock);
            limit.put(og.code, OPTION_LIMIT);
            urls.put(og.code, server.endpoints.detailUrl(og));
        }
        return ok(o("status", 0, "msg", "", "data", o("goodsStatus", status, "salesNumber", stock, "limitedNumber", limit,
                "goodsDetailUrl", urls, "option", option, "gifts", new ArrayList<>(), "giftsSelectable", new ArrayList<>(),
                "packs", new ArrayList<>())));
    }

    /**
     * The options chosen in the cart's option dialog (itemId, opsType 1, options: a JSON list of
     * gcode and num) kept with the cart item, replacing those before (an empty list drops them)
     * → the cart. One not sold with the goods, sold out, or more than the limit → refused, as kept.
     */
    private Object updateOptions(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.CartItem item = null;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) if (c.itemId.equals(r.p("itemId", ""))) item = c;
        }
        if (item == null) return server.endpoints.cartResult(r.user, false, "购物车中没有该商品");
        List<StubState.Goods> offered = optionsFor(st, st.goods.get(item.code));
        Map<String, Integer> chosen = new LinkedHashMap<>();
        try {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.p("options", "[]")).getAsJsonArray()) {
                com.google.gson.JsonObject op = e.getAsJsonObject();
                StubState.Goods og = st.goods.get(op.get("gcode").getAsString());
                int num = op.get("num").getAsInt();
                if (og == null || !offered.contains(og)) return server.endpoints.cartResult(r.user, false, "该选配不可与此商品搭配");
                if (og.stock <= 0 || num < 1 || num > Math.min(OPTION_LIMIT, og.stock)) {
                    return server.endpoints.cartResult(r.user, false, og.name + "数量超出可选范围");
                }
                chosen.put(og.code, num);
            }
        } catch (RuntimeException e) {
            return server.endpoints.cartResult(r.user, false, "选配参数有误");
        }
        synchronized (st) {
            if (chosen.isEmpty()) cs.options.remove(item.itemId);
            else cs.options.put(item.itemId, chosen);
        }
        return server.endpoints.cartResult(r.user, true, "");
    }

    /** What the options kept with a cart item cost together (cents), 0 when none. */
    static long optionCents(StubState st, String itemId) {
        long cents = 0;
        synchronized (st) {
            for (Map.Entry<String, Integer> op : st.cartSettle.options.getOrDefault(itemId, new LinkedHashMap<>()).entrySet()) {
                cents += StubState.cents(st.goods.get(op.getKey()).price) * op.getValue();
            }
        }
        return cents;
    }

    /** The options kept with a cart item (code → how many), empty when none. */
    Map<String, Integer> optionsOf(String itemId) {
        synchronized (st) {
            return new LinkedHashMap<>(cs.options.getOrDefault(itemId, new LinkedHashMap<>()));
        }
    }

    /**
     * Goods ticked or unticked in the cart's coupon dialog (itemId, checked; cartItemId the dialog's
     * item): kept as the cart item's check, then the dialog's coupons as they now stand.
     */
    private Object checkForCoupon(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        boolean found = false;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) {
                if (!c.itemId.equals(r.p("itemId", ""))) continue;
                c.check = "true".equals(r.p("checked", "")) ? 1 : 0;
                found = true;
            }
        }
        if (!found) return ok(o("success", false, "resultCode", "1", "resultMsg", "商品已不在购物车中", "version", 1, "t", null));
        return server.endpoints.cartItemCoupons(r);
    }

    /**
     * The invoice dialog's index (SettlementInvoice): the user's company heads (custType 1), newest
     * first. No VAT profile (expertVat): the shop audits those outside the app, and none is held here.
     */
    private Object invoiceIndex(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> company = new ArrayList<>();
        synchronized (st) {
            for (Map<String, Object> h : st.invoiceHeads.getOrDefault(r.user.uid, new ArrayList<>())) {
                if (Integer.valueOf(1).equals(h.get("custType"))) company.add(0, h);
            }
        }
        return ok(o("company", company));
    }

    /** Updates one of the user's invoice heads (id; customername, taxno, custType) → `data` with the head as now kept. */
    private Object updateInvoiceHead(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String name = r.p("customername", "").trim();
        if (name.isEmpty()) return error(2, "customername is empty", "请填写发票抬头");
        synchronized (st) {
            for (Map<String, Object> h : st.invoiceHeads.getOrDefault(r.user.uid, new ArrayList<>())) {
                if (!String.valueOf(h.get("id")).equals(r.p("id", ""))) continue;
                h.put("customername", name);
                h.put("taxno", r.p("taxno", ""));
                h.put("custType", r.i("custType", (Integer) h.get("custType")));
                h.put("invoiceType", r.i("invoiceType", (Integer) h.get("invoiceType")));
                return ok(o("success", true, "msg", "", "data", new LinkedHashMap<>(h)));
            }
        }
        return error(3, "no such invoice head", "发票抬头不存在");
    }

    /** The user's address of the id, or null (none, or another user's). */
    private Map<String, String> ownAddress(StubServer.Req r) {
        String id = r.p("id", "");
        for (Map<String, String> a : st.addressesOf(r.user)) if (id.equals(a.get("id"))) return a;
        return null;
    }

    /**
     * The refusal of an address that is not the user's (none, or another user's): the v3 pages read
     * only the answer's status, the older ones the inner success.
     */
    private static Object noAddress(StubServer.Req r) {
        return r.path.startsWith("/mapi/shop/v3/") ? error(4, "no such address", "地址不存在") : inner(false, "地址不存在", null);
    }

    /** One address of the user (Consignee); another user's is refused as not found. */
    private Object addressDetail(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Map<String, String> a = ownAddress(r);
            return a == null ? noAddress(r) : inner(true, "", consignee(a));
        }
    }

    /** Deletes one address of the user (the v3 address page); another user's is refused. */
    private Object deleteAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Map<String, String> a = ownAddress(r);
            if (a == null) return noAddress(r);
            st.addressesOf(r.user).remove(a);
            return inner(true, "", a.get("id"));
        }
    }

    /** Updates one address of the user with the fields sent (default too); another user's is refused. */
    private Object updateAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Map<String, String> a = ownAddress(r);
            if (a == null) return noAddress(r);
            for (String k : ADDRESS_FIELDS) if (r.params.containsKey(k)) a.put(k, r.params.get(k));
            a.put("updatetime", StubState.format(System.currentTimeMillis()));
            if ("1".equals(r.p("isdefault", r.p("isDefault", "")))) {
                for (Map<String, String> o : st.addressesOf(r.user)) o.put("isdefault", o == a ? "1" : "0");
            }
            return inner(true, "", a.get("id"));
        }
    }

    /** The codes of the areas named (province, city, county, township), walked down the area tree; an unknown name is refused. */
    private Object areaCodes(StubServer.Req r) {
        String[] keys = {"province", "city", "county", "township"};
        Map<String, Object> codes = new LinkedHashMap<>();
        long parent = 0;
        synchronized (st) {
            for (String k : keys) {
                String name = r.p(k, "");
                if (name.isEmpty()) break;
                long found = -1;
                for (long id : st.ext.areasUnder(parent)) if (name.equals(st.ext.areas.get(id)[0])) found = id;
                // A city standing for its own county (sent under both names) is the same area.
                if (found < 0 && parent > 0 && name.equals(st.ext.areas.get(parent)[0])) found = parent;
                if (found < 0) return error(5, "no such area", "未找到地区：" + name);
                codes.put(k, String.valueOf(found));
                parent = found;
            }
        }
        return inner(true, "", codes);
    }

    /** An address as Consignee reads it: the typed fields, with its number fields as numbers. */
    private static Map<String, Object> consignee(Map<String, String> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        for (String k : Arrays.asList("isdefault", "isdeleted", "shopId", "queryShopId")) {
            try {
                m.put(k, Integer.parseInt(a.getOrDefault(k, "0")));
            } catch (NumberFormatException e) {
                m.put(k, 0);
            }
        }
        m.putIfAbsent("type", "SH");
        m.put("consigneeType", m.get("type"));
        m.put("needComplete", false);
        return m;
    }

    /**
     * Cart goods moved to the favourites (gcode, itemIds): the goods favoured and its items gone
     * from the cart → the cart (response_source "cart"); goods already favoured stay in the cart,
     * and the answer says so (response_source "favorites", rc -1).
     */
    @SuppressWarnings("unchecked")
    private Object favoriteFromCart(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = st.goods.get(r.p("gcode", ""));
        if (g == null) return ok(o("response_source", "favorites", "rc", "1", "msg", "商品不存在"));
        if (!st.setFavorite(r.user, g.code, true)) {
            return ok(o("response_source", "favorites", "rc", "-1", "msg", "该商品已在收藏夹中"));
        }
        List<String> ids = Arrays.asList(r.p("itemIds", "").split(","));
        synchronized (st) {
            st.cartOf(r.user).removeIf(c -> ids.contains(c.itemId) || c.code.equals(g.code));
        }
        Map<String, Object> cart = server.endpoints.cartResult(r.user, true, "");
        ((Map<String, Object>) cart.get("res")).put("response_source", "cart");
        return cart;
    }

    /**
     * The restock reminder of sold-out goods (productCode) for the signed-in user (StockSubscribeState):
     * kept with the goods page's (GoodsAiLive), and told as kept when asked again; goods in stock
     * need none, unknown goods are refused.
     */
    private Object subscribeStock(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = st.goods.get(r.p("productCode", ""));
        if (g == null) return subscribed(false, "1", "商品不存在");
        if (g.stock > 0) return subscribed(false, "2", "商品有货，无需订阅到货通知");
        synchronized (st) {
            if (!st.goodsAiLive.stockSubscriptions.computeIfAbsent(r.user.uid, k -> new java.util.LinkedHashSet<>()).add(g.code)) {
                return subscribed(true, "0000", "您已订阅该商品，到货后将通知您");
            }
        }
        return subscribed(true, "0000", "订阅成功，" + g.name + "到货后将通知您");
    }

    private static Object subscribed(boolean success, String code, String msg) {
        return ok(o("success", success, "resultCode", code, "resultMsg", msg, "version", 1, "t", null));
    }

    /**
     * The home page's coupon module (领券) taking its coupons (salesCouponId, comma-separated) for
     * the signed-in user (CollectCouponData): result 2 when all are now held (those held before
     * count as held), 1 when some could not be taken, 0 when none (unknown coupons), with why.
     */
    private Object bindHomeCoupon(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> ids = new ArrayList<>();
        for (String id : r.p("salesCouponId", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        List<String> fresh = new ArrayList<>();
        for (String id : ids) if (!st.hasCoupon(r.user, id)) fresh.add(id);
        List<String> failed = fresh.isEmpty() ? fresh : st.bindCoupons(r.user, fresh);
        if (ids.isEmpty() || failed.size() == ids.size()) {
            return ok(o("result", 0, "message", "优惠券不存在或已领完", "failedCouponIds", ids));
        }
        String message = !failed.isEmpty() ? "部分优惠券未领取" : fresh.isEmpty() ? "您已领取过该优惠券" : "领取成功";
        return ok(o("result", failed.isEmpty() ? 2 : 1, "message", message, "failedCouponIds", failed));
    }

    /**
     * Buying at once on the goods page (gcodes, icount): the goods and quantity kept as the user's
     * buy-now item, and the settlement opened for it (BuyResult code 0, buyType BUY_NOW); more than
     * the stock → code 2 and why (the page's not-enough dialog).
     */
    private Object directBuy(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = st.goods.get(r.p("gcodes", ""));
        if (g == null) return error(6, "no such goods", "商品不存在");
        int n = Math.max(1, r.i("icount", 1));
        if (n > g.stock) {
            return ok(o("code", "2", "message", g.stock > 0 ? g.name + "库存仅剩" + g.stock + "件" : g.name + "已售罄",
                    "title", "库存不足", "url", "", "buyType", 0, "isSeckill", false));
        }
        boolean seckill = seckillOf(g) != null;
        if (seckill && n > SECKILL_LIMIT) {
            return ok(o("code", "2", "message", g.name + "秒杀每人限购" + SECKILL_LIMIT + "件",
                    "title", "超出限购数量", "url", "", "buyType", 0, "isSeckill", true));
        }
        StubState.CartItem item = new StubState.CartItem();
        item.itemId = String.valueOf(st.nextId());
        item.code = g.code;
        item.num = n;
        synchronized (st) {
            cs.buyNow.put(r.user.uid, item);
        }
        return ok(o("code", "0", "data", o("resultCode", "00", "resultMsg", ""), "buyType", Integer.parseInt(BUY_NOW),
                "isSeckill", seckill, "message", "", "title", "", "url", ""));
    }

    /** The goods' seckill if one is running now ({price, end}), else null. */
    String[] seckillOf(StubState.Goods g) {
        synchronized (st) {
            GoodsAiLive.Seckill k = st.goodsAiLive.seckills.get(g.code);
            long now = System.currentTimeMillis();
            return k == null || k.start > now || k.end <= now ? null : new String[]{k.price, String.valueOf(k.end)};
        }
    }

    /**
     * The goods page's price block (11002) of goods with a seckill running: the seckill price, the
     * usual price crossed out, and the seckill's tag and count-down (actData, the tag on the left).
     */
    @SuppressWarnings("unchecked")
    void offerSeckill(StubState.Goods g, List<Object> components) {
        String[] s = seckillOf(g);
        if (s == null) return;
        long now = System.currentTimeMillis();
        for (Object c : components) {
            Map<String, Object> m = (Map<String, Object>) c;
            if (!Integer.valueOf(11002).equals(m.get("showType"))) continue;
            Map<String, Object> world = (Map<String, Object>) m.get("world");
            world.put("priceDesc", o("price", s[0], "currencySymbol", "¥", "promotionDesc", "", "desc", "秒杀价"));
            world.put("crossedPrice", o("price", g.price, "currencySymbol", "¥", "promotionDesc", "", "desc", ""));
            world.put("actData", o("leftDesc", "限时秒杀", "leftDescPosition", 1, "activityType", 3,
                    "currentTime", now, "activityEndTime", Long.parseLong(s[1]), "countdownTime", Long.parseLong(s[1]),
                    "isRemind", false, "activityInfo", new ArrayList<>()));
        }
    }

    /**
     * The checkout and submit of goods bought at once: answered as Endpoints answers the cart's,
     * with the user's buy-now item standing for the cart meanwhile; the cart itself is left as it
     * was. An order placed uses the item up. A seckill settlement (isSeckill true, as the confirm
     * page sends for goods the goods page bought at their seckill) is priced at the seckill price
     * while the seckill runs; once it has ended the confirm page is told so.
     */
    private Object settleBoughtAtOnce(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            StubState.CartItem item = cs.buyNow.get(r.user.uid);
            if (item == null) return inner(false, "请重新选择商品", null);
            StubState.Goods g = st.goods.get(item.code);
            String[] seckill = "true".equals(r.p("isSeckill", "")) ? seckillOf(g) : null;
            if ("true".equals(r.p("isSeckill", "")) && seckill == null) return error(7, "seckill over", "秒杀活动已结束");
            String price = g.price;
            if (seckill != null) g.price = seckill[0];
            List<StubState.CartItem> cart = st.cartOf(r.user);
            List<StubState.CartItem> kept = new ArrayList<>(cart);
            cart.clear();
            cart.add(item);
            try {
                return server.endpoints.answer(r);
            } finally {
                g.price = price;
                if (!cart.contains(item)) cs.buyNow.remove(r.user.uid);
                cart.clear();
                cart.addAll(kept);
            }
        }
    }
}
