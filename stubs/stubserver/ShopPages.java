/*
 * Stand-in for the shop's partner (C2C) side and the cart's services on the app's server (not to
 * be had here): the partner home (C2CService /c2c/home: banners, entries, recommended goods and a
 * floor per category), the partner's centre (/c2c/user/info), the share activities
 * (/c2c/share/activities) and a floor's page; the services that go with cart goods
 * (MallService serviceBindList) and a service's description (productWapDetail); the goods of the
 * browse mode's page (getProductDetail by the goods' numeric id). Every answer is computed from
 * the request and StubState.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class ShopPages {

    /** The categories whose goods take services (warranty and accident protection). */
    private static final String[] SERVICED = {"笔记本", "平板"};

    /** The services one goods takes: code suffix, group, name, years, per mille of the goods' price. */
    private static final Object[][] SERVICES = {
            {"EW1", "延长保修", "延保1年", 1, 50},
            {"EW2", "延长保修", "延保2年", 2, 90},
            {"AD1", "意外保护", "意外保1年", 1, 40}};

    private final StubServer server;
    private final StubState st;

    ShopPages(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    static boolean takesServices(StubState.Goods g) {
        for (String c : SERVICED) if (c.equals(g.category)) return true;
        return false;
    }

    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/c2c/home":
                return c2cHome();
            case "/c2c/user/info":
                return c2cUser(r);
            case "/c2c/share/activities":
                return shareActivities(r);
            case "/cart/v2/serviceBindList":
                return cartServices(r);
            case "/cart/v2/productWapDetail":
                return serviceDetail(r);
            case "/mapi/touch/v3/simple/getProductDetail":
                return browseDetail(r);
            default:
                return null;
        }
    }

    /** A floor's page (/c2c/floor/<n>.html, the n-th category): its goods; null for other paths. */
    String page(StubServer.Req r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/c2c/floor/(\\d+)\\.html$").matcher(r.path);
        if (!m.find()) return null;
        List<String> cats = categories();
        int n = Integer.parseInt(m.group(1));
        if (n < 1 || n > cats.size()) return "<!DOCTYPE html><html><body><p>楼层不存在</p></body></html>";
        StringBuilder body = new StringBuilder("<h1>" + cats.get(n - 1) + "</h1>");
        for (StubState.Goods g : goodsOf(cats.get(n - 1))) {
            body.append("<p><a href=\"").append(server.endpoints.detailUrl(g)).append("\">").append(g.name).append("</a> ¥").append(g.price).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---- partner (C2C)

    /**
     * The partner home: a banner per category (opening its floor's page), the entries (the
     * partner centre, the share activities), the two goods with the highest share reward, and a
     * floor per category with its goods in stock (reward: 1% of the price).
     */
    private Object c2cHome() {
        List<Object> banners = new ArrayList<>();
        List<Object> floors = new ArrayList<>();
        Map<String, Object> res = o("menu", new ArrayList<>(), "banermulti", banners, "titlenew", floors);
        List<String> cats = categories();
        List<StubState.Goods> all = new ArrayList<>();
        synchronized (st) {
            for (int i = 0; i < cats.size(); i++) {
                String floorUrl = server.baseUrl() + "/c2c/floor/" + (i + 1) + ".html";
                banners.add(o("imgUrl", server.baseUrl() + "/img/c2c-banner-" + (i + 1) + ".png", "linkUrl", floorUrl, "url", floorUrl));
                floors.add(o("name", cats.get(i) + "分享赚", "url", floorUrl, "step", String.valueOf(i + 1)));
                List<Object> cells = new ArrayList<>();
                for (StubState.Goods g : goodsOf(cats.get(i))) {
                    if (g.stock <= 0) continue;
                    all.add(g);
                    int coupon = 0;
                    for (StubState.CouponTemplate t : st.couponsFor(g.category)) coupon = Math.max(coupon, (int) Double.parseDouble(t.amount));
                    cells.add(o("score", reward(g), "picURL", server.baseUrl() + "/img/goods-" + g.code + ".png",
                            "productid", g.code, "productdetails", server.endpoints.detailUrl(g), "price", g.price,
                            "shareMsg", g.name + " " + g.desc, "couponamount", coupon, "productName", g.name,
                            "gcode", g.code, "gbrief", g.desc, "materialnumber", g.code));
                }
                res.put("step" + (i + 1), cells);
            }
        }
        List<Object> entries = new ArrayList<>();
        entries.add(o("name", "个人中心", "imgUrl", server.baseUrl() + "/img/c2c-user.png", "linkUrl", ""));
        entries.add(o("name", "分享活动", "imgUrl", server.baseUrl() + "/img/c2c-activities.png", "linkUrl", ""));
        res.put("share", entries);
        all.sort((a, b) -> Integer.compare(reward(b), reward(a)));
        List<Object> recommended = new ArrayList<>();
        for (int i = 0; i < all.size() && i < 2; i++) {
            recommended.add(o("imgUrl", server.baseUrl() + "/img/goods-" + all.get(i).code + ".png", "linkUrl", server.endpoints.detailUrl(all.get(i))));
        }
        res.put("activity", recommended);
        return ok(res);
    }

    /**
     * The signed-in partner's centre: the level by the orders they placed (none: 见习合伙人) and
     * the entries to their orders and the share activities.
     */
    private Object c2cUser(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int placed = 0;
        synchronized (st) {
            for (StubState.Order order : st.orders.values()) if (order.uid == r.user.uid) placed++;
        }
        String level = placed == 0 ? "见习合伙人" : placed < 5 ? "银牌合伙人" : "金牌合伙人";
        List<Object> menu = new ArrayList<>();
        menu.add(o("name", "我的订单", "url", "act:allOrder"));
        menu.add(o("name", "分享活动", "url", server.baseUrl() + "/c2c/floor/1.html"));
        return ok(o("levelName", level, "menu", menu));
    }

    /** A share activity per category (on for a month from today), at most pageSize. */
    private Object shareActivities(StubServer.Req r) {
        int size = r.i("pageSize", 10);
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        List<String> cats = categories();
        for (int i = 0; i < cats.size() && list.size() < size; i++) {
            String url = server.baseUrl() + "/c2c/floor/" + (i + 1) + ".html";
            list.add(o("activitiebegindate", day.format(new java.util.Date(now)),
                    "activitieenddate", day.format(new java.util.Date(now + 30L * 24 * 3600 * 1000)),
                    "platformcode", r.p("plat", ""), "activitiepicurl", server.baseUrl() + "/img/c2c-banner-" + (i + 1) + ".png",
                    "activitiedescptions", "分享" + cats.get(i) + "，成交得奖励", "activitiename", cats.get(i) + "分享赚",
                    "sharemessage", cats.get(i) + "分享赚", "activitieclassid", String.valueOf(i + 1),
                    "sharepicurl", server.baseUrl() + "/img/c2c-banner-" + (i + 1) + ".png", "activitieurl", url,
                    "activitystatus", "1"));
        }
        return ok(o("menu", new ArrayList<>(), "alist", list));
    }

    // ---- cart services

    /**
     * The services of the goods of code in the signed-in user's cart, by group; their prices by
     * the goods' price, their stock the goods' stock. Goods not in the cart, or of a category
     * without services, have none.
     */
    private Object cartServices(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g;
        synchronized (st) {
            g = null;
            for (StubState.CartItem c : st.cartOf(r.user)) if (c.code.equals(r.p("code", ""))) g = st.goods.get(c.code);
        }
        return ok(servicesOf(g));
    }

    /**
     * The services the shop sells for a goods, by group (MallService's shape: category,
     * categorycode, name, data: code, name, brief, price, stock); none for goods of a category
     * without services.
     */
    @SuppressWarnings("unchecked")
    static List<Object> servicesOf(StubState.Goods g) {
        List<Object> groups = new ArrayList<>();
        if (g == null || !takesServices(g)) return groups;
        long unit = StubState.cents(g.price);
        for (Object[] s : SERVICES) {
            Map<String, Object> group = null;
            for (Object x : groups) if (((Map<?, ?>) x).get("category").equals(s[1])) group = (Map<String, Object>) x;
            if (group == null) {
                group = o("category", s[1], "categorycode", s[0].toString().substring(0, 2), "name", s[1], "data", new ArrayList<>());
                groups.add(group);
            }
            double price = unit * (Integer) s[4] / 1000 / 100.0;
            ((List<Object>) group.get("data")).add(o("code", serviceCode(g, s), "name", s[2], "brief", s[2] + "，" + g.name,
                    "category", s[1], "categorycode", group.get("categorycode"),
                    "price", o("P_C", o("C_3", o("P_0", o("DV", o("V", price))))),
                    "stock", o("salesNumber", String.valueOf(g.stock)), "message", "", "yuan", String.format("%.2f", price)));
        }
        return groups;
    }

    /**
     * The same services as the goods page's service block shows them (GoodsService: label, list
     * of groups: cateName, cateCode, goodsList: code, serviceGoodsName, serviceGoodsBrief, price).
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> pageServices(StubState.Goods g) {
        List<Object> list = new ArrayList<>();
        for (Object x : servicesOf(g)) {
            Map<String, Object> group = (Map<String, Object>) x;
            List<Object> goodsList = new ArrayList<>();
            for (Object d : (List<Object>) group.get("data")) {
                Map<String, Object> s = (Map<String, Object>) d;
                goodsList.add(o("code", s.get("code"), "serviceGoodsName", s.get("name"), "serviceGoodsBrief", s.get("brief"), "price", "¥" + s.get("yuan")));
            }
            list.add(o("cateName", group.get("name"), "cateCode", group.get("categorycode"), "goodsList", goodsList));
        }
        return o("label", "服务", "list", list);
    }

    /** A service's description (result: {code: html}): what it covers, for how long, for which goods. */
    private Object serviceDetail(StubServer.Req r) {
        String code = r.p("code", "");
        synchronized (st) {
            for (StubState.Goods g : st.goods.values()) {
                if (!takesServices(g)) continue;
                for (Object[] s : SERVICES) {
                    if (!serviceCode(g, s).equals(code)) continue;
                    String html = "<p>" + s[2] + "：" + g.name + "自购买之日起" + s[3] + "年内"
                            + ("延长保修".equals(s[1]) ? "非人为故障免费维修" : "意外损坏免费维修一次") + "。</p>";
                    return ok(o("result", o(code, html)));
                }
            }
        }
        return error(40, "no such service", "服务不存在");
    }

    // ---- browse mode

    /** The goods of the numeric id (or code) as the browse mode's page shows them. */
    private Object browseDetail(StubServer.Req r) {
        String key = r.p("code", "");
        StubState.Goods g = null;
        synchronized (st) {
            for (StubState.Goods x : st.goods.values()) {
                if (x.code.equals(key) || x.code.replaceAll("\\D", "").equals(key)) g = x;
            }
        }
        if (g == null) return error(41, "no such goods", "商品不存在");
        String img = server.baseUrl() + "/img/goods-" + g.code + ".png";
        List<Object> pics = new ArrayList<>();
        pics.add(img);
        return ok(o("id", Integer.parseInt(g.code.replaceAll("\\D", "")), "subject", g.name, "description", g.desc,
                "thumbnail", img, "price", g.price, "basePrice", g.price, "detailUrl", server.endpoints.detailUrl(g),
                "detail", "<p>" + g.desc + "</p>", "windowsPics", pics));
    }

    // ---- helpers

    private List<String> categories() {
        List<String> cats = new ArrayList<>();
        synchronized (st) {
            for (StubState.Goods g : st.goods.values()) if (!cats.contains(g.category)) cats.add(g.category);
        }
        return cats;
    }

    private List<StubState.Goods> goodsOf(String category) {
        List<StubState.Goods> list = new ArrayList<>();
        synchronized (st) {
            for (StubState.Goods g : st.goods.values()) if (g.category.equals(category)) list.add(g);
        }
        return list;
    }

    /** The partner's reward for a sale: 1% of the price, in points. */
    private static int reward(StubState.Goods g) {
        return (int) (StubState.cents(g.price) / 10000);
    }

    private static String serviceCode(StubState.Goods g, Object[] service) {
        return "S" + g.code + service[0];
    }
}
