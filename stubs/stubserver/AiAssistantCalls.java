/*
 * Stand-in for the AI assistant's call service and its pictures on the app's server (not to be had
 * here), and for a live room's dress-up: the voice call's conversation (started on one of the
 * assistant's chat sessions with the goods it was opened on, its voice changed, the user's location
 * told, stopped), kept per user; the voices the assistant speaks in, the one the user chose last
 * marked as chosen; the video call's voice changed and the call stopped; the questions offered for
 * a picture attached, and the pictures a user uploads to the assistant (served with the users' other pictures); the
 * perception popup the operator places for the home page, the chat session its click starts and
 * the clicks counted; the dress-up (words, pictures, an info card) the operator places in a live
 * room; the store coupons of the member rights panel, one received kept as the user's (a second
 * receive refused), and the stores where a held one is used, nearest first; the questions the search
 * page's AI tab recommends, on the goods in the user's cart first, then the catalogue's; the AI
 * devices a user signed in to by scanning their login code, kept per user. The voice and video
 * calls' media come from the RTC SDKs' own services, not this server.
 * Every answer is computed from the request and StubState.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class AiAssistantCalls {

    /** The voices the assistant speaks in: voice type, name, short name. The first is the default. */
    static final String[][] VOICES = {
            {"zh_female_wenrou", "温柔女声（默认）", "温柔女声"},
            {"zh_male_chenwen", "沉稳男声", "沉稳男声"},
            {"zh_female_huopo", "活泼女声", "活泼女声"},
    };

    /** The questions offered while a picture is attached to the assistant's input. */
    static final String[] PICTURE_QUESTIONS = {"这是什么型号？", "帮我找同款", "这个怎么使用？"};

    /**
     * The store coupons offered as member rights: type code, name, what it gives, its value (yuan),
     * the first and last day it shows.
     */
    static final String[][] STORE_COUPONS = {
            {"SC1001", "门店到店礼", "到店出示即可领取定制鼠标垫", "0", "2026-01-01", "2027-12-31"},
            {"SC1002", "门店换新券", "门店购机立减50元", "50", "2026-01-01", "2027-12-31"},
    };

    /** One voice call's conversation of a user. */
    static final class Conversation {
        int roomId;
        String session;
        String goodsCode;
        boolean active;
        /** The location the user told during the call ("" when the user did not allow it). */
        String latitude = "";
        String longitude = "";
        boolean located;
    }

    /** A popup the operator placed for the home page: what it shows and the chat it starts. */
    static final class Perception {
        int id;
        String popupContent;
        String sceneContent;
        String conversationContent;
    }

    /** What users did on these paths, and what the operator placed. */
    static final class State {
        /** uid → the user's voice call conversations, in the order started. */
        final Map<Long, List<Conversation>> conversations = new LinkedHashMap<>();
        /** uid → the voice type the user chose last (voice or video call). */
        final Map<Long, String> voices = new LinkedHashMap<>();
        /** uid → the video calls the user stopped. */
        final Map<Long, Integer> videoStops = new LinkedHashMap<>();
        /** uid → the addresses of the pictures the user uploaded to the assistant (StubState.pictures). */
        final Map<Long, List<String>> pictures = new LinkedHashMap<>();
        /** The popup placed for the home page, or null. */
        Perception perception;
        /** uid → the chat sessions the popup started for the user. */
        final Map<Long, List<String>> perceptionSessions = new LinkedHashMap<>();
        /** uid → the clicks of the assistant's messages the user made. */
        final Map<Long, Integer> perceptionClicks = new LinkedHashMap<>();
        /** room id → the dress-up the operator placed in the room (DressItemInfo). */
        final Map<String, List<Map<String, Object>>> dressUps = new LinkedHashMap<>();
        int nextRoom = 20001;
        /** uid → the store coupons the user received: type code → the coupon's code (its barcode). */
        final Map<Long, Map<String, String>> storeCoupons = new LinkedHashMap<>();
        /** uid → the MAC addresses of the AI devices the user signed in to, in the order scanned. */
        final Map<Long, List<String>> devices = new LinkedHashMap<>();
    }

    private final StubServer server;
    private final StubState st;
    private final State s;

    AiAssistantCalls(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.s = server.state.aiCalls;
    }

    /** Answers this file's paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/touch/v3/ai/assistant/startConversation":
                return start(r);
            case "/mapi/touch/v3/ai/assistant/stopConversation":
                return stop(r);
            case "/mapi/touch/v3/ai/assistant/updateConversation":
                return voice(r);
            case "/mapi/touch/v3/ai/assistant/updateLocationInfo":
                return location(r);
            case "/mapi/touch/v3/ai/assistant/voiceTypeList":
                return voices(r);
            case "/mapi/touch/v3/enjoy/rtc/video/updateVideoChat":
                return videoVoice(r);
            case "/mapi/touch/v3/enjoy/rtc/video/stopVideoChat":
                return videoStop(r);
            case "/mapi/touch/v3/enjoy/textImage/bubbles":
                return ok(o("rc", 0, "rm", "", "data", List.of(PICTURE_QUESTIONS)));
            case "/mapi/touch/v3/enjoy/uploadImage":
                return upload(r);
            case "/mapi/touch/v3/ai/lex/popup":
                return popup(r);
            case "/mapi/touch/v3/ai/lex/session":
                return perceptionSession(r);
            case "/mapi/touch/v3/ai/lex/click":
                return click(r);
            case "/mapi/touch/v3/enjoy/receiveCoupon":
                return receiveStoreCoupon(r);
            case "/mapi/touch/v3/enjoy/coupon/availableShops":
                return storesOf(r);
            case "/mapi/touch/v3/enjoy/recommendedForYou":
                return recommended(r);
            case "/mapi/touch/v3/bar/equipment/device/login/status/syns":
                return deviceLogin(r);
            case "/mapi/touch/v3/app/live/room/dressUp/info":
                return dressUp(r.p("roomId", ""));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ voice call

    /** The user's conversation on air, else null. */
    private Conversation active(long uid) {
        for (Conversation c : s.conversations.getOrDefault(uid, List.of())) if (c.active) return c;
        return null;
    }

    /**
     * A voice call's conversation (AgentRoomInfo) started on one of the assistant's chat sessions,
     * with the goods the assistant was opened on; one the user had on air is stopped first. An
     * unknown session is refused (the call screen then asks the user to enter again).
     */
    private Object start(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String session = r.p("sessionId", "");
        synchronized (st) {
            if (!st.leAiSessions.contains(session)) return error(404, "no such session", "会话不存在");
            Conversation old = active(r.user.uid);
            if (old != null) old.active = false;
            Conversation c = new Conversation();
            c.roomId = s.nextRoom++;
            c.session = session;
            c.goodsCode = r.p("goodsCode", "");
            c.active = true;
            s.conversations.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(c);
            return ok(o("sdkAppId", 1400000001, "roomId", c.roomId, "userId", "u" + r.user.uid,
                    "userSig", "sig-" + c.roomId + "-" + r.user.uid, "agentId", "agent-" + c.roomId,
                    "captionsMode", "1", "sessionId", session));
        }
    }

    /** The user's conversation on air stopped; none on air refused. */
    private Object stop(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Conversation c = active(r.user.uid);
            if (c == null) return error(404, "no conversation", "没有进行中的通话");
            c.active = false;
            return ok(o("roomId", c.roomId));
        }
    }

    /** The voice of the user's conversation on air changed, and kept as the user's choice. */
    private Object voice(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String type = r.p("voiceType", "");
        synchronized (st) {
            if (voiceOf(type) == null) return error(400, "no such voice", "没有这个音色");
            Conversation c = active(r.user.uid);
            if (c == null) return error(404, "no conversation", "没有进行中的通话");
            s.voices.put(r.user.uid, type);
            return ok(o("roomId", c.roomId, "voiceType", type));
        }
    }

    /**
     * The location the user told the conversation on air: where the user allowed it, the
     * coordinates (malformed ones refused), else none.
     */
    private Object location(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        boolean allowed = "true".equals(r.p("getPermission", "false"));
        String lat = r.p("latitude", "");
        String lng = r.p("longitude", "");
        if (allowed && !(coordinate(lat, 90) && coordinate(lng, 180))) return error(400, "bad location", "位置有误");
        synchronized (st) {
            Conversation c = active(r.user.uid);
            if (c == null) return error(404, "no conversation", "没有进行中的通话");
            c.located = allowed;
            c.latitude = allowed ? lat : "";
            c.longitude = allowed ? lng : "";
            return ok(true);
        }
    }

    private static boolean coordinate(String v, double limit) {
        try {
            double d = Double.parseDouble(v);
            return Math.abs(d) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The voices (AiVoiceType), the user's chosen one (else the first) marked as default. */
    private Object voices(StubServer.Req r) {
        String chosen;
        synchronized (st) {
            chosen = r.user == null ? null : s.voices.get(r.user.uid);
        }
        if (chosen == null) chosen = VOICES[0][0];
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] v : VOICES) {
            list.add(o("voiceType", v[0], "voiceName", v[1], "abbrName", v[2], "isDefault", v[0].equals(chosen)));
        }
        return ok(list);
    }

    private static String[] voiceOf(String type) {
        for (String[] v : VOICES) if (v[0].equals(type)) return v;
        return null;
    }

    /** The video call's voice changed (VoleRoomUpdateVoice: rc 0), kept as the user's choice; an unknown voice refused. */
    private Object videoVoice(StubServer.Req r) {
        if (r.user == null) return ok(o("rc", 401, "rm", "请先登录"));
        String type = r.p("voiceType", "");
        if (voiceOf(type) == null) return ok(o("rc", 400, "rm", "没有这个音色"));
        synchronized (st) {
            s.voices.put(r.user.uid, type);
        }
        return ok(o("rc", 0, "rm", "已切换为" + voiceOf(type)[2]));
    }

    /** The user's video call stopped, counted. */
    private Object videoStop(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            int n = s.videoStops.merge(r.user.uid, 1, Integer::sum);
            return ok(o("rc", 0, "rm", "", "stopped", n));
        }
    }

    // ------------------------------------------------------------------ pictures

    /**
     * A picture uploaded to the assistant (AiUploadImageResponse): kept, its address given; no
     * picture, or a file that is no JPEG, PNG, GIF or WebP picture, refused with the reason.
     */
    private Object upload(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        byte[] picture = r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (picture == null || picture.length == 0) return ok(o("imgurl", "", "msg", "请选择图片", "success", false));
        String kind = pictureKind(picture);
        if (kind == null) return ok(o("imgurl", "", "msg", "仅支持JPG、PNG、GIF、WEBP格式的图片", "success", false));
        synchronized (st) {
            String url = server.baseUrl() + "/img/pic/" + st.addPicture(picture);
            s.pictures.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(url);
            return ok(o("imgurl", url, "msg", "", "success", true));
        }
    }

    /** The picture's kind from its first bytes, or null. */
    static String pictureKind(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "webp";
        return null;
    }

    // ------------------------------------------------------------------ perception

    /** The popup placed for the home page (AIPerceptionInfo), its picture the assistant's; none placed: an empty one (no picture: not shown). */
    private Object popup(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Perception p = s.perception;
            if (p == null) return ok(o("id", -1, "pic", ""));
            return ok(o("id", p.id, "sceneContent", p.sceneContent, "popupContent", p.popupContent,
                    "conversationContent", p.conversationContent,
                    "pic", server.baseUrl() + "/img/perception/" + p.id + ".png", "fontColorValue", "#333333"));
        }
    }

    /**
     * The chat session the popup starts (SessionInfo): a new session of the assistant's chat holding
     * the question and its answer, kept for the user; no question refused (rc 1).
     */
    private Object perceptionSession(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String question = r.p("question", "").trim();
        String answer = r.p("answer", "").trim();
        if (question.isEmpty()) return ok(o("rc", 1, "rm", "问题不能为空"));
        synchronized (st) {
            String session = "S" + st.nextId();
            st.leAiSessions.add(session);
            s.perceptionSessions.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(session);
            return ok(o("rc", 0, "rm", "", "data", session, "conversationContent", answer, "pageView", "home"));
        }
    }

    /** A click of the assistant's message, counted for the user. */
    private Object click(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            int n = s.perceptionClicks.merge(r.user.uid, 1, Integer::sum);
            return ok(String.valueOf(n));
        }
    }

    // ------------------------------------------------------------------ live room

    /** The dress-up the operator placed in the room (LiveDressInfoResult); none for another room. */
    private Object dressUp(String roomId) {
        synchronized (st) {
            return ok(o("result", new ArrayList<>(s.dressUps.getOrDefault(roomId, List.of()))));
        }
    }

    // ------------------------------------------------------------------ store coupons

    private static String[] storeCoupon(String typeCode) {
        for (String[] c : STORE_COUPONS) if (c[0].equals(typeCode)) return c;
        return null;
    }

    /**
     * The member rights' store coupons (StoreCoupon: CouponsRightsInfo), each with the user's code
     * and state where the user received it. Called by the rights panel's answer.
     */
    static Map<String, Object> storeRights(StubState st, StubState.User user) {
        List<Object> list = new ArrayList<>();
        synchronized (st) {
            Map<String, String> held = st.aiCalls.storeCoupons.getOrDefault(user.uid, Map.of());
            for (String[] c : STORE_COUPONS) {
                String code = held.get(c[0]);
                list.add(o("typeCode", c[0], "typeName", c[1], "giftDesc", c[2], "subName", c[2], "giftSpec", "到店出示券码，店员扫码核销；每人限领一张",
                        "value", Float.parseFloat(c[3]), "giftFormatId", "0".equals(c[3]) ? "20" : "11",
                        "giftTypeCategory", "store", "relationType", 0, "couponTypeIdList", List.of(c[0]),
                        "showTimeStartTime", c[4], "showTimeEndTime", c[5], "useTimeStartTime", c[4], "useTimeEndTime", c[5],
                        "giftCode", code == null ? "" : code, "giftState", code == null ? "" : "1"));
            }
        }
        return o("couponsInfo", list);
    }

    /**
     * A store coupon received (CouponReceive): its code kept as the user's; an unknown coupon, or
     * one the user already holds, refused (no code: the panel shows the message).
     */
    private Object receiveStoreCoupon(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String id = r.p("couponId", "");
        if (storeCoupon(id) == null) return ok(o("success", false, "resultCode", "1", "resultMsg", "没有这张券"));
        synchronized (st) {
            Map<String, String> held = s.storeCoupons.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>());
            if (held.containsKey(id)) return ok(o("success", false, "resultCode", "2", "resultMsg", "您已领取过该券"));
            String code = "GC" + st.nextId();
            held.put(id, code);
            return ok(o("success", true, "resultCode", "0", "resultMsg", "领取成功", "t", o("state", 1, "couponCode", code)));
        }
    }

    /**
     * The stores where a store coupon the user holds is used (CouponStore), nearest to the user's
     * location first; a coupon the user does not hold refused (code 1).
     */
    private Object storesOf(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String id = r.p("couponId", "");
        synchronized (st) {
            if (!s.storeCoupons.getOrDefault(r.user.uid, Map.of()).containsKey(id)) {
                return ok(o("code", 1, "msg", "请先领取该券", "data", o("mall_list", new ArrayList<>()), "cost", 0.0));
            }
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(r.p("latitude", ""));
            lng = Double.parseDouble(r.p("longitude", ""));
        } catch (NumberFormatException e) {
            return ok(o("code", 2, "msg", "位置有误", "data", o("mall_list", new ArrayList<>()), "cost", 0.0));
        }
        List<StubState.Store> stores = new ArrayList<>(st.stores);
        stores.sort((a, b) -> Double.compare(km(a, lat, lng), km(b, lat, lng)));
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (StubState.Store x : stores) {
            int metres = (int) Math.round(km(x, lat, lng) * 1000);
            String[] hours = x.hours.split("-");
            list.add(o("id", "M" + (++n), "name", x.name, "address", x.address, "cityName", x.cityName,
                    "phone_number", x.phone, "business_hours", x.hours, "openingTime", hours[0], "closingTime", hours[1],
                    "latitude", String.valueOf(x.lat), "longitude", String.valueOf(x.lng), "lineDistance", metres,
                    "distance", metres < 1000 ? metres + "m" : String.format("%.1fkm", metres / 1000.0),
                    "mall_type", "1", "saleShopType", "1", "appointmentTimes", new ArrayList<>(), "pcUrl", "", "wapUrl", ""));
        }
        return ok(o("code", 0, "msg", "", "data", o("mall_list", list), "cost", 0.0));
    }

    /** The distance in km from the location to the store (haversine). */
    private static double km(StubState.Store x, double lat, double lng) {
        double dLat = Math.toRadians(x.lat - lat), dLng = Math.toRadians(x.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(x.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ------------------------------------------------------------------ recommended for you

    /**
     * The questions recommended to the user (AiSearchRecommend `data`), six at most: on the goods
     * in the user's cart first, then on the catalogue's other goods; not signed in refused (rc 401).
     */
    private Object recommended(StubServer.Req r) {
        if (r.user == null) return ok(o("rc", 401, "rm", "请先登录", "data", new ArrayList<>()));
        List<String> questions = new ArrayList<>();
        synchronized (st) {
            List<String> codes = new ArrayList<>();
            for (StubState.CartItem item : st.cartOf(r.user)) if (!codes.contains(item.code)) codes.add(item.code);
            for (String code : st.goods.keySet()) if (!codes.contains(code)) codes.add(code);
            for (String code : codes) {
                StubState.Goods g = st.goods.get(code);
                if (g != null && questions.size() < 6) questions.add(g.name + "适合我吗？");
            }
        }
        return ok(o("rc", 0, "rm", "", "data", questions));
    }

    // ------------------------------------------------------------------ AI devices

    /**
     * An AI device's login code scanned (AIBaJiLoginStatusInfo): the device (macAddress of the
     * code's address) kept as signed in to the user; an address without a device refused (code 1).
     */
    private Object deviceLogin(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]macAddress=([0-9A-Fa-f:\\-]{12,17})(&|$)").matcher(r.p("url", ""));
        if (!m.find()) return ok(o("code", 1, "msg", "无法识别该设备"));
        String mac = m.group(1).toUpperCase();
        synchronized (st) {
            List<String> mine = s.devices.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
            if (!mine.contains(mac)) mine.add(mac);
        }
        return ok(o("code", 0, "msg", ""));
    }
}
