/*
 * Stand-in for the shop server's paths of an order after it is placed, the warranty of ordered
 * goods, the customization's fonts and pictures, and the mall's lookups (not to be had here):
 *  - an order's receipt confirmed, its deletion, a refund applied for and its state, its logistics
 *    (the order's own and the user's newest), its service reservation and the warranties offered
 *    on receipt, the awards and the lottery draw of its payment; each for the signed-in user's own
 *    order only (another user's is refused as not found). The cashier never pays: an order is
 *    paid (and handed to the courier) only by the shop's operator (StubServer.payOrder); what needs
 *    a paid order is refused for an unpaid one with the reason: receipt (nothing shipped), a
 *    refund (nothing paid), logistics; a paid order's state and buttons for the order pages
 *    (paidState, paidButtons, track); a cancelled or received order may be deleted and is then
 *    gone from the user's orders;
 *  - the extended warranty a paid order offers, granted to its device (claimed, or with the device
 *    bound); the comment page of the goods received;
 *  - the services the shop sells for a shipped device, by its SN (the cart's services of its
 *    goods), one bought at once (the settlement then places an unpaid order of it); a serial not
 *    of the user's paid orders is refused;
 *  - the payment-complete page's ads (an outside service: its plain stand-in places none);
 *  - the warranty products of an order (the ordered goods), their warranty received and the SN
 *    bound, kept per order; a member device deleted (the devices of ExtendFunc);
 *  - a pattern's preview on the goods; the engraving fonts (each font file a copy of a font this
 *    machine has, served by fontPath); a customization picture uploaded (kept, served at
 *    /img/pic/<id>); an ordered item's customization changed or its picture taken off (kept with
 *    the order item);
 *  - the AI picture: its keywords and frame types, a picture made for the words sent (picture
 *    making is an outside service: its plain stand-in draws the words on a plain square, kept and
 *    fetched by the task's id);
 *  - the mall's lookups: a goods code to its goods page, the search box's suggestions, the goods
 *    recommended under the user's orders.
 * Every answer is computed from the request and StubState.
 */
package stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static stubserver.StubServer.error;
import static stubserver.StubServer.inner;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class OrdersCustom {

    /** The engraving fonts: id, shown name, the file of this machine's font it is a copy of. */
    static final String[][] FONTS = {
            {"F01", "黑体", "DejaVuSans.ttf"},
            {"F02", "宋体", "DejaVuSerif.ttf"},
            {"F03", "等宽", "DejaVuSansMono.ttf"},
    };
    private static final String FONT_DIR = "/usr/share/fonts/truetype/dejavu/";

    /** The AI picture's keywords (code, name, content) and frame types (code, name, describe). */
    private static final String[][] KEYWORDS = {{"1", "风景", "山川湖海"}, {"2", "动物", "猫和狗"}, {"3", "节日", "新年烟花"}};
    private static final String[][] FRAME_TYPES = {{"1", "水彩", "水彩画风格"}, {"2", "素描", "黑白素描风格"}, {"3", "卡通", "卡通插画风格"}};

    /** What users did with their orders and customizations. */
    static final class State {
        /** Orders whose receipt the user confirmed. */
        final Set<String> received = new LinkedHashSet<>();
        /** orderCode → the refund applied for: reason, category, time. */
        final Map<String, Map<String, String>> refunds = new LinkedHashMap<>();
        /** Orders whose warranty the user received. */
        final Set<String> warrantyReceived = new LinkedHashSet<>();
        /** orderCode → the SN of the device its extended warranty was granted to. */
        final Map<String, String> grants = new LinkedHashMap<>();
        /** orderCode → the SN of its device: bound to its warranty, or the one the shop shipped (shipDevice). */
        final Map<String, String> warrantySn = new LinkedHashMap<>();
        /** customPicCode → the uploaded picture's address, with its goods code and uploader. */
        final Map<String, Map<String, String>> uploads = new LinkedHashMap<>();
        /** taskId → the AI picture made: prompt, goodsCode, url, uid. */
        final Map<String, Map<String, String>> aiPictures = new LinkedHashMap<>();
    }

    private final StubServer server;
    private final StubState st;
    private final State s;

    OrdersCustom(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.s = server.state.ordersCustom;
    }

    /** The file of this machine's font that an engraving font's address (/personal/font/<id>.ttf) names, else null. */
    static Path fontPath(String path) {
        if (!path.startsWith("/personal/font/")) return null;
        for (String[] f : FONTS) {
            if (path.equals("/personal/font/" + f[0] + ".ttf")) {
                Path p = Paths.get(FONT_DIR + f[2]);
                return Files.exists(p) ? p : null;
            }
        }
        return null;
    }

    /** Answers this part's paths, else null. */
    Object answer(StubServer.Req r) throws Exception {
        synchronized (st) {
            switch (r.path) {
                case "/mapi/v2/order/confirm":
                    return confirm(r);
                case "/mapi/v2/order/delete":
                    return delete(r);
                case "/mapi/v2/order/chargeback":
                    return chargeback(r);
                case "/mapi/v2/order/return/state":
                    return refundState(r);
                case "/mapi/v2/order/get/logistics":
                    return logistics(r);
                case "/mapi/v2/order/lookup/logistics":
                    return newestLogistics(r);
                case "/mapi/v2/activity/getDrawByOrder":
                    return drawOfOrder(r);
                case "/obtain/adreat/all":
                    return ok(new ArrayList<>());
                case "/mapi/v2/order/payment/award":
                    return award(r);
                case "/mapi/shop/v3/order/get/serviceReservationLink":
                    return reservationLink(r);
                case "/mapi/v2/order/getServiceBySn":
                    return servicesBySn(r);
                case "/mapi/v2/cart/purchase/directBuy":
                    return buyService(r);
                case "/mapi/shop/v3/order/getWarrantyPop":
                    return warrantyPop(r);
                case "/webadded/common/yanbao/registerGrant":
                    return grant(r, r.p("deviceId", ""), r.p("orderCode", ""), false);
                case "/webadded/membership/device/bindGrant":
                    return grant(r, r.p("sn", ""), r.p("subOrder", ""), true);
                case "/mapi/v2/order/getCommentUrl":
                    return commentUrl(r);
                case "/mapi/v2/order/warranty/products":
                    return warrantyProducts(r);
                case "/mapi/v2/order/warranty/receive":
                    return warrantyReceive(r);
                case "/mapi/v2/order/warranty/bindSn":
                    return warrantyBindSn(r);
                case "/cart/v2/personalPrint":
                    return personalPrint(r);
                case "/membership/device/del":
                    return deleteDevice(r);
                case "/mapi/shop/v3/personal/fonts":
                    return fonts();
                case "/personal/uploadPic":
                    return uploadPic(r);
                case "/mapi/v2/customize/update":
                    return customUpdate(r, false);
                case "/mapi/v2/customize/cancel/pic":
                    return customUpdate(r, true);
                case "/personal/getBaiDuApiKeywordsAndFrameType":
                    return keywordsAndFrameTypes();
                case "/personal/createImage":
                    return createImage(r);
                case "/personal/getBaiduAiPic":
                    return aiPicture(r);
                case "/common/recommendResources/new_recommend_resources":
                    return recommend(r);
                case "/mall/product/detailPageUrl":
                    return codeToUrl(r);
                case "/mall/search/suggest":
                    return suggest(r);
                default:
                    return null;
            }
        }
    }

    // ------------------------------------------------------------------ orders

    /** The signed-in user's order of the request's orderCode (or orderId), else null. */
    private StubState.Order ownOrder(StubServer.Req r) {
        StubState.Order order = st.orders.get(r.p("orderCode", r.p("orderId", "")));
        return order == null || r.user == null || order.uid != r.user.uid ? null : order;
    }

    private boolean cancelled(StubState.Order order) {
        StubState.OrderTerms t = st.orderTerms.get(order.orderCode);
        return t != null && t.cancelled;
    }

    /**
     * A paid order's state for the order pages (statusCode, its words): being refunded (6) once a
     * refund is applied for, received (8) once its receipt is confirmed, else shipped (2).
     */
    static Object[] paidState(StubState st, StubState.Order order) {
        if (st.ordersCustom.refunds.containsKey(order.orderCode)) return new Object[]{6, "退款中"};
        if (st.ordersCustom.received.contains(order.orderCode)) return new Object[]{8, "已收货"};
        return new Object[]{2, "待收货"};
    }

    /**
     * A paid order's buttons (OrderBtn type, desc): being refunded, the refund's state (12);
     * received, deleting it (7), its warranty products (5) and the warranty to claim (23);
     * shipped, a refund (3), its logistics (13) and the receipt (10).
     */
    static List<Object> paidButtons(StubState st, StubState.Order order) {
        List<Object> buttons = new ArrayList<>();
        if (st.ordersCustom.refunds.containsKey(order.orderCode)) {
            buttons.add(o("type", 12, "desc", "查看退款", "url", ""));
        } else if (st.ordersCustom.received.contains(order.orderCode)) {
            buttons.add(o("type", 7, "desc", "删除订单", "url", ""));
            buttons.add(o("type", 5, "desc", "质保延保", "url", ""));
            buttons.add(o("type", 23, "desc", "领取质保", "url", ""));
        } else {
            buttons.add(o("type", 3, "desc", "申请退款", "url", ""));
            buttons.add(o("type", 13, "desc", "查看物流", "url", ""));
            buttons.add(o("type", 10, "desc", "确认收货", "url", ""));
        }
        return buttons;
    }

    /** The courier number of a paid order (one package): its code behind the courier's letters. */
    static String waybill(StubState.Order order) {
        return "SF" + order.orderCode;
    }

    /**
     * A paid order's one package (DeliveryTrack, logtype 0): handed to the courier when paid, and
     * signed for once its receipt is confirmed; its steps (logistics0) newest first.
     */
    static Map<String, Object> track(StubState st, StubState.Order order) {
        boolean signed = st.ordersCustom.received.contains(order.orderCode);
        List<Object> steps = new ArrayList<>();
        if (signed) steps.add(step(StubState.format(System.currentTimeMillis()), "您的快件已签收，感谢使用顺丰速运"));
        steps.add(step(StubState.format(order.paidAt), "您的订单已交由顺丰速运揽收，运单号 " + waybill(order)));
        return o("logtype", 0, "logisticsNo", waybill(order), "logisticsName", "顺丰速运",
                "logisticsStatusName", signed ? "已签收" : "运输中", "logisticsDesc", ((Map<?, ?>) steps.get(0)).get("content"),
                "shipTime", StubState.format(order.paidAt), "expectDate", StubState.format(order.paidAt + 2 * 24 * 3600_000L),
                "imageUrl", "", "logistics0", steps);
    }

    private static Map<String, Object> step(String time, String words) {
        return o("createTime", time, "content", words, "lgtime", time, "lgdesc", words, "logtype", "0");
    }

    /** Receipt confirmed (OrderActionStatus): only a paid (shipped) order not being refunded, once. */
    private Object confirm(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (!order.paid || cancelled(order)) return ok(o("success", false, "resultMsg", "订单尚未发货，不能确认收货"));
        if (s.refunds.containsKey(order.orderCode)) return ok(o("success", false, "resultMsg", "订单退款中，不能确认收货"));
        if (!s.received.add(order.orderCode)) return ok(o("success", false, "resultMsg", "订单已确认收货"));
        return ok(o("success", true, "resultMsg", "已确认收货"));
    }

    /** Deletes a cancelled (or received) order of the user (OrderOperateResult): it is gone from the user's orders. */
    private Object delete(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (!cancelled(order) && !s.received.contains(order.orderCode)) {
            return ok(o("success", false, "resultMsg", "订单进行中，不能删除"));
        }
        st.orders.remove(order.orderCode);
        st.orderTerms.remove(order.orderCode);
        return ok(o("success", true, "resultMsg", "订单已删除"));
    }

    /** A refund applied for (MallItemsResult: success, resultMsg): kept for a paid order; an unpaid one has nothing to refund. */
    private Object chargeback(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (r.p("revokeReason", "").trim().isEmpty() && r.p("revokeCategory", "").trim().isEmpty()) {
            return ok(o("success", false, "resultMsg", "请选择退款原因"));
        }
        if (!order.paid) return ok(o("success", false, "resultMsg", "订单未支付，无需退款"));
        if (s.refunds.containsKey(order.orderCode)) return ok(o("success", false, "resultMsg", "已申请过退款"));
        Map<String, String> refund = new LinkedHashMap<>();
        refund.put("reason", r.p("revokeReason", ""));
        refund.put("category", r.p("revokeCategory", ""));
        refund.put("time", StubState.format(System.currentTimeMillis()));
        s.refunds.put(order.orderCode, refund);
        return ok(o("success", true, "resultMsg", "退款申请已提交"));
    }

    /** The refund's state (OrderRefundState): the refund applied for, else that there is none. */
    private Object refundState(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return inner(false, "订单不存在", null);
        Map<String, String> refund = s.refunds.get(order.orderCode);
        if (refund == null) return inner(false, "该订单没有退款申请", null);
        String step = "退款申请已提交：" + refund.get("reason");
        List<Object> track = List.of(o("createTime", refund.get("time"), "content", step, "lgtime", refund.get("time"), "lgdesc", step));
        return inner(true, "", o("payWay", "在线支付", "refundStatus", "退款处理中", "refundAmount", order.total,
                "title", "退款处理中", "context", refund.get("reason"),
                "refundPaperWorker", o("title", "退款原因：" + refund.get("category"), "context", refund.get("reason")),
                "refundContentList", track, "category", new ArrayList<>()));
    }

    /** An order's logistics (OrderTrace: success, t its package): none until it is paid and shipped. */
    private Object logistics(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (!order.paid) return ok(o("success", false, "resultMsg", "订单尚未发货，暂无物流信息"));
        return ok(o("success", true, "resultMsg", "", "t", track(st, order)));
    }

    /** The user's newest shipped orders (MallOrderLogisticsResult), as /mall/order/logistics: none ships unpaid. */
    private Object newestLogistics(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> shipped = new ArrayList<>();
        for (StubState.Order order : st.orders.values()) {
            if (order.uid == r.user.uid && order.paid) shipped.add(o("orderCode", order.orderCode));
        }
        return ok(o("success", true, "type", 0, "t", shipped));
    }

    /** The lottery draw a payment of the user's order opens (LotteryDrawType: drawId, drawType): none, as the shop runs no payment draw. */
    private Object drawOfOrder(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return error(75, "no such order", "订单不存在");
        return ok(o("drawId", "", "drawType", "", "orderCode", order.orderCode));
    }

    /** The awards a payment of the user's order won (AwardResult list): none, as the shop gives no payment awards. */
    private Object award(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return error(75, "no such order", "订单不存在");
        return ok(new ArrayList<>());
    }

    /**
     * The service reservation of the user's order (ServiceReservationLink): none outside the shop
     * (type 0), no reservation text or page and no trade-in: the shop reserves no services.
     */
    private Object reservationLink(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return error(75, "no such order", "订单不存在");
        return ok(o("externalServiceReservationType", 0, "serviceReservationContent", "", "serviceReservationUrl", "", "tradeInUrl", ""));
    }

    /**
     * The extended warranty the user's order offers (OrderWarrantyResponse): for a paid order
     * whose device has none yet, one warranty (type 1) for the device shipped, with the pop that
     * asks to claim it (cancel, 确认领取); else none to claim (an empty warrantyList, the reason
     * in msg).
     */
    private Object warrantyPop(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return error(75, "no such order", "订单不存在");
        if (!order.paid || s.grants.containsKey(order.orderCode)) {
            String msg = !order.paid ? "订单未支付，暂无可领取的延保" : "延保已领取";
            return ok(o("warrantyType", 0, "msg", msg, "warrantyList", new ArrayList<>(), "warrantyActivityDesc", ""));
        }
        StubState.Goods g = st.goods.get(order.items.get(0).code);
        String sn = deviceSn(order);
        Map<String, Object> body = o("mainOrder", order.orderCode, "subOrder", order.orderCode, "deviceSn", sn, "showSn", sn,
                "bindStatus", 0, "goodsCode", g.code, "goodsName", g.name, "thumb", server.baseUrl() + "/img/goods-" + g.code + ".png",
                "materials", "[{\"code\":\"YB12\",\"name\":\"一年延保\"}]");
        Map<String, Object> pop = o("code", 0, "title", "领取一年延保", "content", "为设备 " + sn + " 领取一年延保服务",
                "buttons", List.of(o("type", 1, "desc", "取消"), o("type", 2, "desc", "确认领取")));
        return ok(o("warrantyType", 1, "msg", "", "warrantyList", List.of(body), "warrantyActivityDesc", "购机赠送一年延保",
                "popConfirm", pop));
    }

    /**
     * The extended warranty granted to the device of the SN (GrantDTO), claimed (registerGrant:
     * deviceId, orderCode) or with the device bound (bindGrant: sn, subOrder, which also puts the
     * device among the user's member devices): the user's paid order that shipped that device,
     * once; status 0 with the pop that tells it, else status 1 and why.
     */
    private Object grant(StubServer.Req r, String sn, String orderCode, boolean bind) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.orders.get(orderCode);
        if (order == null || order.uid != r.user.uid || !order.paid || !deviceSn(order).equals(sn.trim())) {
            return ok(o("status", o("value", 1, "desc", "fail"), "msg", "未找到该设备的订单", "url", ""));
        }
        if (s.grants.containsKey(order.orderCode)) return ok(o("status", o("value", 1, "desc", "fail"), "msg", "该设备已领取延保", "url", ""));
        s.grants.put(order.orderCode, sn.trim());
        if (bind) {
            StubState.Goods g = st.goods.get(order.items.get(0).code);
            st.ext.devices.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(sn.trim(), new Object[]{1, 1, g.name, "0"});
        }
        Map<String, Object> pop = o("code", 0, "title", "延保领取成功", "content", "设备 " + sn.trim() + " 已获得一年延保",
                "buttons", List.of(o("type", 4, "desc", "知道了"), o("type", 5, "desc", "去查看")));
        return ok(o("status", o("value", 0, "desc", "success"), "msg", "延保领取成功", "singleDevicePop", pop,
                "url", ""));
    }

    /**
     * The comment page of the user's received goods (Comment: res is its address): the newest
     * received order's first goods; none received: refused.
     */
    private Object commentUrl(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order newest = null;
        for (StubState.Order order : st.orders.values()) {
            if (order.uid == r.user.uid && s.received.contains(order.orderCode)) newest = order;
        }
        if (newest == null) return error(77, "nothing to comment", "暂无可评价的订单");
        return ok(server.baseUrl() + "/m.store.example/comment/" + newest.items.get(0).code + ".html?orderCode=" + newest.orderCode);
    }

    // ------------------------------------------------------------------ warranty

    /** The order's goods that carry a warranty (WarrantyProducts res.t): each ordered goods with its count. */
    private Object warrantyProducts(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在", "t", new ArrayList<>()));
        List<Object> products = new ArrayList<>();
        for (StubState.CartItem c : order.items) {
            StubState.Goods g = st.goods.get(c.code);
            products.add(o("gName", g.name, "productPhoto", server.baseUrl() + "/img/goods-" + g.code + ".png",
                    "orderId", order.orderCode, "num", c.num, "url", server.endpoints.detailUrl(g)));
        }
        return ok(o("success", true, "resultMsg", "", "t", products));
    }

    // ------------------------------------------------------------------ services of a device

    /** The user's paid order that shipped the device of the SN, else null. */
    private StubState.Order orderOfDevice(StubServer.Req r, String sn) {
        if (r.user == null || sn == null || sn.trim().isEmpty()) return null;
        for (StubState.Order order : st.orders.values()) {
            if (order.uid == r.user.uid && order.paid && deviceSn(order).equals(sn.trim())) return order;
        }
        return null;
    }

    /**
     * The services the shop sells for the device of the SN (ServiceBySnResponse: rc, errorMsg,
     * machineNo, data: category, list of code, name, appPrice), those of the cart's service list
     * for the device's goods; a serial not of the user's paid orders: rc 1 and why.
     */
    @SuppressWarnings("unchecked")
    private Object servicesBySn(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String sn = r.p("machineNo", "").trim();
        StubState.Order order = orderOfDevice(r, sn);
        if (order == null) return ok(o("rc", 1, "errorMsg", "未找到该SN对应的订单", "machineNo", sn, "data", new ArrayList<>()));
        List<Object> wraps = new ArrayList<>();
        for (Object x : ShopPages.servicesOf(st.goods.get(order.items.get(0).code))) {
            Map<String, Object> group = (Map<String, Object>) x;
            List<Object> list = new ArrayList<>();
            for (Object y : (List<Object>) group.get("data")) {
                Map<String, Object> service = (Map<String, Object>) y;
                list.add(o("code", service.get("code"), "name", service.get("name"), "appPrice", service.get("yuan")));
            }
            wraps.add(o("category", group.get("category"), "list", list));
        }
        return ok(o("rc", 0, "errorMsg", "", "machineNo", sn, "data", wraps));
    }

    /**
     * A service of the device of the SN bought at once (gcodes, sn; OperateResult): the
     * service kept among the shop's goods (named with the device's goods) and made the user's
     * buy-now item, so that the settlement opened next (buyType 1) places an unpaid order of it,
     * paid at the cashier as any order (where paying is refused). A serial not of the user's paid
     * orders, or a service not sold for its goods: refused with why.
     */
    @SuppressWarnings("unchecked")
    private Object buyService(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = orderOfDevice(r, r.p("sn", ""));
        if (order == null) return ok(o("success", false, "resultMsg", "未找到该SN对应的订单"));
        StubState.Goods device = st.goods.get(order.items.get(0).code);
        // The dialog sends the service's code as the goods bought (gcodes), with the device's sn.
        String code = r.p("gcodes", r.p("servicecode", ""));
        for (Object x : ShopPages.servicesOf(device)) {
            for (Object y : (List<Object>) ((Map<String, Object>) x).get("data")) {
                Map<String, Object> service = (Map<String, Object>) y;
                if (!code.equals(service.get("code"))) continue;
                StubState.Goods g = st.goods.get(code);
                if (g == null) {
                    g = new StubState.Goods();
                    g.code = code;
                    g.name = service.get("name") + "（" + device.name + "）";
                    g.desc = String.valueOf(service.get("brief"));
                    g.price = String.valueOf(service.get("yuan"));
                    g.stock = device.stock;
                    g.category = "服务";
                    st.goods.put(code, g);
                }
                StubState.CartItem item = new StubState.CartItem();
                item.itemId = String.valueOf(st.nextId());
                item.code = code;
                item.num = 1;
                st.cartSettle.buyNow.put(r.user.uid, item);
                return ok(o("success", true, "resultMsg", ""));
            }
        }
        return ok(o("success", false, "resultMsg", "该设备不支持此服务"));
    }

    /** The SN of the device an order shipped: the shop's letters before the order's code. */
    static String deviceSn(StubState.Order order) {
        return "PF" + order.orderCode.substring(Math.max(0, order.orderCode.length() - 16));
    }

    /** The order's warranty received (OrderActionStatus, t: the SN of the device shipped); a paid order only, once. */
    private Object warrantyReceive(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (!order.paid) return ok(o("success", false, "resultMsg", "订单未支付，不能领取质保"));
        if (!s.warrantyReceived.add(order.orderCode)) return ok(o("success", false, "resultMsg", "质保已领取"));
        return ok(o("success", true, "resultMsg", "质保已领取", "t", deviceSn(order)));
    }

    /** An SN bound to the order's received warranty (OrderActionStatus, t: the SN); an SN of 8-20 letters and digits. */
    private Object warrantyBindSn(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        String sn = r.p("snCode", "").trim();
        if (!sn.matches("[A-Za-z0-9]{8,20}")) return ok(o("success", false, "resultMsg", "SN码格式不正确"));
        if (!s.warrantyReceived.contains(order.orderCode)) return ok(o("success", false, "resultMsg", "请先领取质保"));
        s.warrantySn.put(order.orderCode, sn);
        // The device of the SN joins the user's member devices (the device page), bound.
        StubState.Goods g = st.goods.get(order.items.get(0).code);
        st.ext.devices.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(sn, new Object[]{1, 1, g.name, "0"});
        return ok(o("success", true, "resultMsg", "绑定成功", "t", sn));
    }

    /** A member device of the user deleted (MemberShipDeviceResult), bound or pre-bound: gone from the user's devices. */
    private Object deleteDevice(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, Object[]> mine = st.ext.devices.get(r.user.uid);
        boolean had = mine != null && mine.remove(r.p("sn", "").trim()) != null;
        return ok(o("code", had ? "0" : "1", "msg", had ? "" : "设备不存在",
                "data", o("result", had, "message", had ? "删除成功" : "设备不存在")));
    }

    // ------------------------------------------------------------------ customization

    /**
     * The preview of a pattern engraved on the goods (PersonalizationPrint: code, data): a picture
     * of the goods with the pattern (code) on it; a pattern the shop does not have: refused.
     */
    private Object personalPrint(StubServer.Req r) {
        String pattern = r.p("code", "");
        String goods = r.p("goodsCodes", "");
        for (List<Object[]> patterns : st.engravingPatterns.values()) {
            for (Object[] p : patterns) {
                if (String.valueOf(p[1]).equals(pattern)) {
                    return ok(o("code", pattern, "data", List.of(server.baseUrl() + "/img/print-" + goods + "-" + pattern + ".png")));
                }
            }
        }
        return error(76, "no such pattern", "图案不存在");
    }

    /** The engraving fonts (CustomizeFontFamilyItem list): each with the address of its file. */
    List<Object> fontList() {
        List<Object> fonts = new ArrayList<>();
        for (String[] f : FONTS) {
            if (!Files.exists(Paths.get(FONT_DIR + f[2]))) continue;
            fonts.add(o("fontId", f[0], "fontName", f[1], "ttfUrl", server.baseUrl() + "/personal/font/" + f[0] + ".ttf"));
        }
        return fonts;
    }

    private Object fonts() {
        return ok(fontList());
    }

    /** A customization picture uploaded (PersonalUploadPic): kept, with its address and code; no file: refused. */
    private Object uploadPic(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) return error(71, "no picture", "请选择图片");
        String id = st.addPicture(file);
        String code = "CP" + id;
        Map<String, String> up = new LinkedHashMap<>();
        up.put("url", server.baseUrl() + "/img/pic/" + id);
        up.put("goodsCode", r.p("goodsCode", ""));
        up.put("uid", String.valueOf(r.user.uid));
        s.uploads.put(code, up);
        return ok(o("customPicCode", code, "fileUrl", up.get("url"), "attachmentId", id));
    }

    /**
     * An ordered item's customization changed (operateType and its fields: PTWord words, PTUrl a
     * picture, fontId/fontName) or its picture cancelled: kept with the order item (what the order
     * pages show); the user's not-cancelled order only.
     */
    private Object customUpdate(StubServer.Req r, boolean cancelPic) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = ownOrder(r);
        if (order == null) return ok(o("success", false, "resultMsg", "订单不存在"));
        if (cancelled(order)) return ok(o("success", false, "resultMsg", "订单已取消"));
        String itemId = r.p("orderItemId", "");
        StubState.CartItem item = null;
        for (StubState.CartItem c : order.items) if (c.itemId.equals(itemId)) item = c;
        if (item == null) return ok(o("success", false, "resultMsg", "订单商品不存在"));
        List<Map<String, String>> kept = st.orderPersonalizations.computeIfAbsent(itemId, k -> new ArrayList<>());
        if (cancelPic) {
            kept.removeIf(m -> m.get("ptUrl") != null && !m.get("ptUrl").isEmpty());
            return ok(o("success", true, "resultMsg", "定制图片已取消"));
        }
        String words = r.p("PTWord", "");
        String pic = r.p("PTUrl", "");
        if (words.trim().isEmpty() && pic.isEmpty()) return ok(o("success", false, "resultMsg", "请填写定制内容"));
        Map<String, String> m = kept.isEmpty() ? new LinkedHashMap<>() : kept.get(0);
        if (kept.isEmpty()) kept.add(m);
        if (!words.isEmpty()) m.put("ptword", words);
        if (!pic.isEmpty()) m.put("ptUrl", pic);
        for (String[] f : new String[][]{{"fontId", "fontId"}, {"fontName", "fontName"}, {"pttype", "pttype"}, {"PTCode", "ptcode"}}) {
            if (!r.p(f[0], "").isEmpty()) m.put(f[1], r.p(f[0], ""));
        }
        return ok(o("success", true, "resultMsg", "定制内容已修改", "t", o("orderCode", order.orderCode, "orderItemId", itemId)));
    }

    /** Goods whose customization page offers the AI picture (shop codes of digits, as the picture's fetch sends them). */
    static final Set<String> AI_GOODS = Set.of("1005");

    /**
     * The AI picture's fields of the engraving positions (PersonalizationPositionList) of goods
     * that offer it: the machine's pictures (machinePics: the A face the picture goes on, the
     * made picture's size, width then height, its price) and aiStatus 1; other goods: none.
     */
    void aiFields(String code, Map<String, Object> positions) {
        if (!AI_GOODS.contains(code)) return;
        String img = server.baseUrl() + "/img/machine-" + code;
        double price = (Double) st.engravingPositions.get(code).get(0)[2]; // a picture of one's own costs the first position's price
        positions.put("machinePics", o("aPic", img + "-a.png", "aLogoPic", img + "-logo.png", "aNotNeedPrintPic", img + "-blank.png",
                "cPic", img + "-c.png", "materialNumber", code, "limitSize", List.of(1024, 1024),
                "originalPrice", price, "activityPrice", price));
        positions.put("aiStatus", 1);
        positions.put("agreementUrl", server.baseUrl() + "/m.store.example/ai-agreement.html");
    }

    /** The AI picture's keywords and frame types (KeyWordsAndFrameType). */
    private Object keywordsAndFrameTypes() {
        List<Object> keywords = new ArrayList<>();
        for (String[] k : KEYWORDS) keywords.add(o("code", Integer.parseInt(k[0]), "name", k[1], "content", k[2]));
        List<Object> frames = new ArrayList<>();
        for (String[] f : FRAME_TYPES) {
            frames.add(o("code", Integer.parseInt(f[0]), "name", f[1], "describe", f[2], "checked", false,
                    "url", server.baseUrl() + "/img/ai-frame-" + f[0] + ".png"));
        }
        return ok(o("data", o("keywords", keywords, "frameType", frames)));
    }

    /**
     * A picture made for the words sent (CreateImageResult): the plain stand-in of the picture
     * service draws the words on a plain picture of the size asked (width, height; else a 512
     * square) and keeps it under a task id; no words: refused.
     */
    private Object createImage(StubServer.Req r) throws Exception {
        if (r.user == null) return notSignedIn();
        String prompt = r.p("prompt", "").trim();
        if (prompt.replace("，", "").trim().isEmpty()) return error(72, "no words", "请输入描述文字");
        int width = Math.max(64, Math.min(2048, r.i("width", 512)));
        int height = Math.max(64, Math.min(2048, r.i("height", 512)));
        String id = st.addPicture(picture(prompt, width, height));
        String task = "T" + id;
        Map<String, String> made = new LinkedHashMap<>();
        made.put("prompt", prompt);
        made.put("goodsCode", r.p("goodsCode", ""));
        made.put("url", server.baseUrl() + "/img/pic/" + id);
        made.put("uid", String.valueOf(r.user.uid));
        s.aiPictures.put(task, made);
        return ok(o("log_id", Long.parseLong(id), "status", 0, "data", o("primary_task_id", Long.parseLong(id), "task_id", task)));
    }

    /** The picture made for a task of the user (BaiduAiPicResult); an unknown task: refused. */
    private Object aiPicture(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> made = s.aiPictures.get(r.p("taskId", ""));
        if (made == null || !made.get("uid").equals(String.valueOf(r.user.uid))) return error(73, "no such task", "图片任务不存在");
        return ok(o("status", 0, "data", List.of(o("code", 1, "url", made.get("url")))));
    }

    /** A plain picture of the words: of the given size, its colour following the words, the words written on it. */
    private static byte[] picture(String words, int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (words.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        int y = 60;
        for (int i = 0; i < words.length() && y < height - 12; i += 16, y += 40) {
            g.drawString(words.substring(i, Math.min(words.length(), i + 16)), 24, y);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ mall lookups

    /**
     * The goods recommended under the user's orders (MallAiRecommendGoodsNew): the catalogue's
     * goods that the user has neither ordered nor in the cart, a page (page, pageSize) of them.
     */
    private Object recommend(StubServer.Req r) {
        Set<String> held = new LinkedHashSet<>();
        if (r.user != null) {
            for (StubState.CartItem c : st.cartOf(r.user)) held.add(c.code);
            for (StubState.Order order : st.orders.values()) {
                if (order.uid == r.user.uid) for (StubState.CartItem c : order.items) held.add(c.code);
            }
        }
        List<Object> goods = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (held.contains(g.code)) continue;
            goods.add(o("id", Endpoints.idOf(g), "subject", g.name, "price", g.price, "basePrice", g.price,
                    "thumbnail", server.baseUrl() + "/img/goods-" + g.code + ".png", "refId", server.endpoints.detailUrl(g),
                    "flag", r.p("scenario", ""), "deliverPriceDesc", ""));
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(goods.size(), (Math.max(1, r.i("page", 1)) - 1) * size);
        return ok(o("recommendResources", new ArrayList<>(goods.subList(from, Math.min(goods.size(), from + size))), "desc", "为你推荐"));
    }

    /** A goods code to its goods page (CodeTransform: res is the address); an unknown code: refused. */
    private Object codeToUrl(StubServer.Req r) {
        StubState.Goods g = st.goods.get(r.p("code", "").trim());
        if (g == null) return error(74, "no such goods", "商品不存在");
        return ok(server.endpoints.detailUrl(g));
    }

    /**
     * The search box's suggestions (FastSuggest): the categories of the goods whose name,
     * description or category holds the words typed, each with how many of them it has (normal),
     * and the goods whose name holds them (detail), as /mall/search finds them.
     */
    private Object suggest(StubServer.Req r) {
        String key = r.p("key", "").trim();
        List<Object> normal = new ArrayList<>();
        List<Object> detail = new ArrayList<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        if (!key.isEmpty()) {
            for (StubState.Goods g : st.goods.values()) {
                if (g.name.contains(key)) {
                    detail.add(o("word", g.name, "type", "1", "code", g.code, "url", server.endpoints.detailUrl(g), "resultCount", "1"));
                }
                if (g.name.contains(key) || g.desc.contains(key) || g.category.contains(key)) categories.merge(g.category, 1, Integer::sum);
            }
        }
        for (Map.Entry<String, Integer> c : categories.entrySet()) {
            normal.add(o("word", c.getKey(), "type", "0", "code", "", "url", "", "resultCount", String.valueOf(c.getValue())));
        }
        return ok(o("normal", normal, "detail", detail, "rc", normal.size() + detail.size(), "kw", key));
    }
}
