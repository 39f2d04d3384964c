/*
 * Stand-in for the app's server (not to be had here): the in-memory data of StubServer.
 * Users and sessions, sign-in codes, forums, posts, replies, favourites, follows, goods (a small
 * seeded catalogue), carts, addresses, orders and lottery draws live here; every answer of
 * StubServer is computed from this state. Nothing is written to disk. Payment never succeeds:
 * orders stay unpaid unless the shop's operator marks one paid (StubServer.payOrder).
 */
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class StubState {

    static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    // ---- users, codes, sessions
    static final class User {
        long uid;
        String account;
        String nickname;
        /** Set by the user at /users/settingPwd; null until then (no password sign-in). */
        String password;
        long createdAt = System.currentTimeMillis();
        /**
         * Whether the account has a club profile (a nickname in the club). Every account that signs
         * in here first gets one; a Lenovo ID account made elsewhere (lenovoIdAccount) has none
         * until it joins the club with a nickname (joinClub).
         */
        boolean clubProfile = true;
    }

    /**
     * A Lenovo ID account made elsewhere, outside the club: it signs in with the codes sent to it,
     * but has no club profile yet (no nickname) until joinClub.
     */
    synchronized User lenovoIdAccount(String account) {
        User u = newAccount(account);
        u.clubProfile = false;
        return u;
    }

    /** Gives the user a club profile with the nickname; why the club refuses it, or null. */
    synchronized String joinClub(User u, String nickname) {
        if (nickname == null || nickname.trim().isEmpty()) return "请填写昵称";
        for (User other : usersByAccount.values()) {
            if (other != u && nickname.trim().equals(other.nickname)) return "该昵称已被使用";
        }
        u.nickname = nickname.trim();
        u.clubProfile = true;
        return null;
    }

    static final class Code {
        String code;
        long sentAt;
    }

    final Map<String, User> usersByAccount = new LinkedHashMap<>();
    final Map<Long, User> usersByUid = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, User> sessions = new LinkedHashMap<>();
    final Map<String, User> tgts = new LinkedHashMap<>();       // ticket-granting tickets handed out

    // ---- community
    static final class Forum {
        long id;
        long pid;
        String name;
        String des;
        List<Forum> children = new ArrayList<>();
        /** Subjects a post of this board is filed under: tid -> name. */
        Map<Long, String> types = new LinkedHashMap<>();
    }

    static final class Post {
        long id;
        long forumId;
        long typeId;
        long authorId;
        String subject;
        String content;
        String contentJson;
        /** Pictures of the post (ids of uploads), in order. */
        List<String> picIds = new ArrayList<>();
        long createdAt;
        int readCount;
        List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        long id;
        long articleId;
        long authorId;
        long toReplyId;
        String content;
        long createdAt;
        int floor;
    }

    final List<Forum> forumTree = new ArrayList<>();
    final Map<Long, Forum> forums = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, List<Long>> favourites = new LinkedHashMap<>();      // uid -> article ids
    final Map<Long, Map<Long, Long>> favouriteTimes = new LinkedHashMap<>(); // uid -> article -> time
    final Map<Long, List<Long>> follows = new LinkedHashMap<>();         // uid -> forum ids

    // ---- shop
    static final class Goods {
        String code;
        String name;
        String desc;
        String price;       // yuan, two decimals
        int stock;
        String category;
    }

    static final class CartItem {
        String itemId;
        String code;
        int num;
        int check = 1;
        int itemType;
        long createdAt = System.currentTimeMillis();
    }

    static final class Order {
        String orderCode;
        long uid;
        List<CartItem> items = new ArrayList<>();
        String total;
        boolean paid; // set only by the operator (StubServer.payOrder): the cashier never pays
        long paidAt; // when it was paid and handed to the courier
        long createdAt = System.currentTimeMillis();
    }

    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<Long, List<CartItem>> carts = new LinkedHashMap<>();
    final Map<Long, List<Map<String, String>>> addresses = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();

    final Map<Long, Map<String, String>> dispatchAreas = new LinkedHashMap<>(); // uid -> delivery area
    /** A buyer's comment on goods they bought. */
    static final class GoodsComment {
        String user;
        String text;
        int score; // 1..5
        long at = System.currentTimeMillis();
    }

    /** A coupon the shop hands out for the goods of one category: amount off at a threshold. */
    static final class CouponTemplate {
        String id;
        String category;
        String name;
        String threshold; // yuan
        String amount;    // yuan
        int usescope = 13; // 13: the goods of its category
    }

    final Map<String, List<GoodsComment>> goodsComments = new LinkedHashMap<>(); // goods code -> comments
    final Map<String, CouponTemplate> couponTemplates = new LinkedHashMap<>();
    final Map<Long, List<String>> boundCoupons = new LinkedHashMap<>();          // uid -> coupon template ids
    final Map<String, List<String>> gifts = new LinkedHashMap<>(); // goods code -> the goods given with it, one each

    {
        comment("G1001", "小林", "轻薄好带，续航够一天", 5);
        comment("G1001", "阿杰", "屏幕不错，风扇有点响", 4);
        coupon("CP01", "笔记本", "笔记本满4000减200", "4000.00", "200.00");
        coupon("CP02", "配件", "配件满99减10", "99.00", "10.00");
        gifts.put("G1001", List.of("G3001"));
        gifts.put("G1002", List.of("G3001", "G3002"));
    }

    private void comment(String code, String user, String text, int score) {
        GoodsComment c = new GoodsComment();
        c.user = user;
        c.text = text;
        c.score = score;
        goodsComments.computeIfAbsent(code, k -> new ArrayList<>()).add(c);
    }

    private void coupon(String id, String category, String name, String threshold, String amount) {
        CouponTemplate t = new CouponTemplate();
        t.id = id;
        t.category = category;
        t.name = name;
        t.threshold = threshold;
        t.amount = amount;
        couponTemplates.put(id, t);
    }

    synchronized List<CouponTemplate> couponsFor(String category) {
        List<CouponTemplate> found = new ArrayList<>();
        for (CouponTemplate t : couponTemplates.values()) if (t.category.equals(category)) found.add(t);
        return found;
    }

    synchronized boolean hasCoupon(User u, String id) {
        return u != null && boundCoupons.getOrDefault(u.uid, new ArrayList<>()).contains(id);
    }

    /** Binds the known, not yet held coupons among ids to the user; answers the ids that could not be bound. */
    synchronized List<String> bindCoupons(User u, List<String> ids) {
        List<String> held = boundCoupons.computeIfAbsent(u.uid, k -> new ArrayList<>());
        List<String> failed = new ArrayList<>();
        for (String id : ids) {
            if (!couponTemplates.containsKey(id) || held.contains(id)) failed.add(id);
            else held.add(id);
        }
        return failed;
    }
    final ExtendFunc.State ext = new ExtendFunc.State(); // the community shop, the robot's talks, device sorts, areas
    /** uid -> the codes of the goods the user collected (favourites), newest first. */
    final Map<Long, List<String>> goodsFavorites = new LinkedHashMap<>();
    /** The goods page's more menu as the shop configures it: name and the app link each opens. */
    final List<String[]> goodsMenu = new ArrayList<>();

    {
        goodsMenu.add(new String[]{"首页", "lenovoclub://com.lenovo.app/mainBottom?tab=0"});
        goodsMenu.add(new String[]{"消息", "lenovoclub://com.lenovo.app/message"});
        goodsMenu.add(new String[]{"购物车", "lenovoclub://com.lenovo.app/cart"});
        goodsMenu.add(new String[]{"降价通知", "lenovoclub://com.lenovo.app/reducePrice"});
    }

    /** goods code -> the L codes the shop handed out for it (goods sold only on an L code). */
    final Map<String, List<String>> lCodes = new LinkedHashMap<>();
    /** L code -> the uid that used it. */
    final Map<String, Long> lCodesUsed = new LinkedHashMap<>();
    /** captcha id -> its text; and the text of the last one drawn. */
    final Map<String, String> captchas = new LinkedHashMap<>();
    String lastCaptcha;

    {
        lCodes.put("G1003", new ArrayList<>(java.util.Arrays.asList("LC1003A", "LC1003B")));
    }

    synchronized boolean isFavorite(User u, String code) {
        return u != null && goodsFavorites.getOrDefault(u.uid, new ArrayList<>()).contains(code);
    }

    /** Adds or removes code in the user's favourites; false when it already was (or was not) there. */
    synchronized boolean setFavorite(User u, String code, boolean on) {
        List<String> l = goodsFavorites.computeIfAbsent(u.uid, k -> new ArrayList<>());
        if (on == l.contains(code)) return false;
        if (on) l.add(0, code);
        else l.remove(code);
        return true;
    }
    final LiveRooms.State live = new LiveRooms.State(); // live rooms on air, their comments and likes
    final List<String> leAiSessions = new ArrayList<>(); // the assistant's chat sessions, in order made
    final AiAccountPanels.State aiAccount = new AiAccountPanels.State(); // what the assistant's panels were given
    final OrdersCustom.State ordersCustom = new OrdersCustom.State(); // what users did with their orders and customizations
    final AccountCalls.State account = new AccountCalls.State(); // personal info set, push ids, notice switches, the risk service's tokens
    final AiAssistantCalls.State aiCalls = new AiAssistantCalls.State(); // the assistant's calls, voices, pictures, popup; live rooms' dress-up
    final GoodsAiLive.State goodsAiLive = new GoodsAiLive.State(); // seckills and reminders, the assistant's history and switches, live subscriptions
    final CommunityCalls.State community = new CommunityCalls.State(); // likes, reports, browse history, conversations deleted
    final CommunityPages.State communityPages = new CommunityPages.State(); // pictures uploaded, picture codes passed, shares made
    final CommunityMessages.State messages = new CommunityMessages.State(); // gifts on offer, coins given, gifts sent
    final CartSettle.State cartSettle = new CartSettle.State(); // what users keep with the cart and settlement
    final SigninTasks.State signinTasks = new SigninTasks.State(); // the sign-in page's tasks done, the feedback and ratings given
    final AiShopPanels.State aiShop = new AiShopPanels.State(); // goods the shop offers at its stores (picked up there or sent from there)

    /** Price-drop watches (the goods page's 降价通知): uid -> goods code -> the price (yuan) asked for. */
    final Map<Long, Map<String, String>> priceWatches = new LinkedHashMap<>();
    // ---- lenovosay: users' says (text, uploaded pictures, related goods codes), their comments and likes
    static final class Say {
        long id;
        long authorId;
        String content;
        List<String> picIds = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        long createdAt;
        int readCount;
        List<Long> likedBy = new ArrayList<>();
        List<Reply> comments = new ArrayList<>();
    }

    final Map<Long, Say> says = new LinkedHashMap<>();

    synchronized Say addSay(User author, String content, List<String> picIds, List<String> codes) {
        Say s = new Say();
        s.id = nextId();
        s.authorId = author.uid;
        s.content = content == null ? "" : content;
        for (String id : picIds) if (pictures.containsKey(id)) s.picIds.add(id);
        s.codes.addAll(codes);
        s.createdAt = System.currentTimeMillis();
        says.put(s.id, s);
        return s;
    }

    /** Says newest first, of one author or of everyone when authorId <= 0. */
    synchronized List<Say> saysOf(long authorId) {
        List<Say> out = new ArrayList<>();
        for (Say s : says.values()) if (authorId <= 0 || s.authorId == authorId) out.add(0, s);
        return out;
    }

    synchronized Reply commentOn(User author, Say say, String content) {
        Reply r = new Reply();
        r.id = nextId();
        r.articleId = say.id;
        r.authorId = author.uid;
        r.content = content;
        r.createdAt = System.currentTimeMillis();
        r.floor = say.comments.size() + 1;
        say.comments.add(r);
        return r;
    }

    // ---- pictures users uploaded (id -> bytes), served at /img/pic/<id> (ImageUtils.getImagePath)
    final Map<String, byte[]> pictures = new LinkedHashMap<>();

    synchronized String addPicture(byte[] bytes) {
        String id = String.valueOf(nextId());
        pictures.put(id, bytes);
        return id;
    }

    synchronized byte[] pictureAt(String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/img/pic/([0-9]+)").matcher(path);
        return m.find() ? pictures.get(m.group(1)) : null;
    }

    // ---- daily sign-in days (uid -> day starts), itcode binding (uid -> itcode, verified itcodes)
    final Map<Long, List<Long>> signins = new LinkedHashMap<>();
    final Map<Long, String> itcodes = new LinkedHashMap<>();
    final Map<Long, String> itcodesVerified = new LinkedHashMap<>();

    // ---- lottery: drawId -> prizes; uid -> draws made
    final Map<String, List<String>> prizes = new LinkedHashMap<>();
    final Map<Long, List<String>> drawsMade = new LinkedHashMap<>();

    /**
     * The app's switches as this server sets them (CheckOutSwitch's names): orders are confirmed
     * on the app's own page (online_payment_status 1), goods open on their native page
     * (wapOpenStatus 0).
     */
    final Map<String, Object> switches = new LinkedHashMap<>();
    /** uid -> the invoice heads the user saved. */
    final Map<Long, List<Map<String, Object>>> invoiceHeads = new LinkedHashMap<>();

    {
        switches.put("online_payment_status", 1);
        switches.put("wapOpenStatus", 0);
    }
    /**
     * What the buyer chose on the order confirm page, kept with the order: the pay type, the
     * coupons and what they took off, the invoice; and whether the buyer cancelled it.
     */
    static final class OrderTerms {
        String payType = "1";
        String payName = "在线支付";
        String couponIds = "";
        String discount = "0.00";
        String invoiceType = "";
        String invoiceHead = "";
        boolean cancelled;
        String cancelReason = "";
        /** Where the order goes (the address's fields as the address list gives them); the buyer may change it while unpaid. */
        Map<String, String> address;
    }

    /** orderCode -> the terms the order was placed on. */
    final Map<String, OrderTerms> orderTerms = new LinkedHashMap<>();

    {
        // Orders are listed on the app's own pages (OrderNativeSwitch).
        switches.put("order_native_status", 1);
    }
    /**
     * The emoji sets that the reply inputs offer (common/emotions): set -> its shown name, and
     * set -> the names of its pictures (code "[name]", file name.png).
     */
    final Map<String, String> emojiSetNames = new LinkedHashMap<>();
    final Map<String, List<String>> emojiSets = new LinkedHashMap<>();
    final long emojiUpdated = System.currentTimeMillis();

    {
        emojiSetNames.put("smiley", "Smiley");
        emojiSets.put("smiley", java.util.Arrays.asList("smile", "laugh", "wink", "cry", "angry", "cool", "love", "sleep"));
    }
    /** The share dialog's content switches by label ("18" poster, "19" share command): off. */
    final Map<String, Boolean> contentSwitches = new LinkedHashMap<>();
    /** A service centre (NetWork): its city, name, address, phones, position (BD-09) and hours. */
    static final class Store {
        final String cityCode, cityName, pinyin, name, address, phone, hours;
        final double lat, lng;

        Store(String cityCode, String cityName, String pinyin, String name, String address, String phone,
              double lat, double lng, String hours) {
            this.cityCode = cityCode;
            this.cityName = cityName;
            this.pinyin = pinyin;
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.lat = lat;
            this.lng = lng;
            this.hours = hours;
        }
    }

    /** The seeded service centres, by city. */
    final List<Store> stores = new ArrayList<>();

    {
        stores.add(new Store("010", "北京", "beijing", "北京海淀服务中心", "海淀区中关村大街1号", "010-12345678",
                39.983, 116.316, "09:00-18:00"));
        stores.add(new Store("010", "北京", "beijing", "北京朝阳服务中心", "朝阳区建国路2号", "010-87654321/2",
                39.915, 116.470, "09:30-18:30"));
        stores.add(new Store("021", "上海", "shanghai", "上海徐汇服务中心", "徐汇区漕溪北路3号", "021-11112222",
                31.195, 121.437, "10:00-19:00"));
    }
    /** The shop's purchase notices (NoticeContent): what the settlement's help texts say. */
    final Map<String, String> purchaseNotice = new LinkedHashMap<>();
    /** The shop's great-value buys: {category of the goods they go with, goods code, price in yuan}. */
    final List<String[]> greatValueBuys = new ArrayList<>();

    {
        purchaseNotice.put("invoiceDesc", "电子普通发票与纸质发票具有同等法律效力，订单完成后可在订单详情中下载。");
        purchaseNotice.put("couponDesc", "优惠券在有效期内、满足使用条件时可用，每单限用一张同类优惠券。");
        purchaseNotice.put("rechargeDesc", "充值商品到账后不支持退换。");
        purchaseNotice.put("greatValuePurchaseDesc", "超值购商品须与主商品一同购买，每单每种限购一件。");
        purchaseNotice.put("deliveryDesc", "快递配送：下单后48小时内发货；上门自提：到服务中心凭订单号提货。");
        purchaseNotice.put("hourTimeDesc", "");
        greatValueBuys.add(new String[]{"笔记本", "G3001", "79.00"});
        coupon("CP03", "平板", "平板两件免单券", "3998.00", "3998.00");
    }
    /**
     * Extended warranty (common/yanbao): uid -> the days credited to the user (each record: score,
     * reason, createTime), uid -> bound devices, uid -> exchanges (days spent on a device).
     */
    final Map<Long, List<Map<String, Object>>> yanbaoRecords = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> yanbaoDevices = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> yanbaoExchanges = new LinkedHashMap<>();

    /** The days a user holds: credited minus spent on exchanges. */
    synchronized int yanbaoDays(long uid) {
        int days = 0;
        for (Map<String, Object> r : yanbaoRecords.getOrDefault(uid, new ArrayList<>())) days += (Integer) r.get("score");
        for (Map<String, Object> e : yanbaoExchanges.getOrDefault(uid, new ArrayList<>())) days -= (Integer) e.get("days");
        return days;
    }

    /** Goods whose services (ShopPages) the shop offers on their goods page: its service block and choose layer. */
    final java.util.Set<String> pageServices = new java.util.HashSet<>();
    /** Goods that take a personal engraving (the goods page's customization block, type A). */
    final java.util.Set<String> engravable = new java.util.HashSet<>(java.util.Arrays.asList("G1001", "1005"));
    /**
     * The engraving positions of the goods that take an engraving (the customization page's
     * personalPosition): goods code -> per position {code, name, price in yuan}.
     */
    final Map<String, List<Object[]>> engravingPositions = new LinkedHashMap<>(Map.of("G1001", List.of(
            new Object[]{5001L, "A面图案镭雕", 99.0}, new Object[]{5002L, "A面文字镭雕", 49.0}),
            "1005", List.<Object[]>of(new Object[]{5003L, "A面AI图案镭雕", 129.0})));
    /**
     * The C-face letterings of the goods that take one (the goods page's customization block, type
     * 2 "C面刻字", and the C face of personalPosition): goods code -> per position {code, name,
     * price in yuan}.
     */
    final Map<String, List<Object[]>> letteringPositions = new LinkedHashMap<>(Map.of("G1002", List.<Object[]>of(
            new Object[]{5101L, "C面文字刻字", 59.0})));

    /**
     * The patterns each A-face engraving position offers (personalPiclist): position code -> per
     * pattern {category, code, name}, in the order shown.
     */
    final Map<Long, List<Object[]>> engravingPatterns = new LinkedHashMap<>(Map.of(
            5001L, List.<Object[]>of(new Object[]{"风景", 6001L, "山川"}, new Object[]{"风景", 6002L, "海浪"},
                    new Object[]{"动物", 6003L, "小猫"}),
            5002L, List.<Object[]>of(new Object[]{"文字", 6101L, "签名框"}),
            5003L, List.<Object[]>of(new Object[]{"风景", 6004L, "星空"})));
    /**
     * The personalizations (C/Z-face letterings, ...) of cart items, as the add-to-cart request's
     * `personalization` or a cart item modify (opsType 4) last gave them: cart item id -> per
     * personalization its fields (ptside, ptword, ptmode, pttype, ptcode, price, priceID, fontId, ...).
     */
    final Map<String, List<Map<String, String>>> cartPersonalizations = new LinkedHashMap<>();

    /** Keeps the personalizations of the cart item (an empty list takes them off). */
    synchronized void personalize(String itemId, List<Map<String, String>> personalizations) {
        if (personalizations.isEmpty()) cartPersonalizations.remove(itemId);
        else cartPersonalizations.put(itemId, personalizations);
    }

    synchronized List<Map<String, String>> personalizationsOf(String itemId) {
        return cartPersonalizations.getOrDefault(itemId, List.of());
    }
    /**
     * The personalizations of ordered items (an order item keeps its cart item's id): order item
     * id -> what its cart item had when the order was placed, as kept in cartPersonalizations.
     */
    final Map<String, List<Map<String, String>>> orderPersonalizations = new LinkedHashMap<>();

    /** The order's items take their personalizations with them out of the cart. */
    synchronized void keepPersonalizations(Order o) {
        for (CartItem c : o.items) {
            List<Map<String, String>> p = cartPersonalizations.remove(c.itemId);
            if (p != null) orderPersonalizations.put(c.itemId, p);
        }
    }
    /** Users following users (friend/create, friend/destroy): uid -> the uids the user follows, in order. */
    final Map<Long, List<Long>> friends = new LinkedHashMap<>();
    /** Private messages (pm/send), in the order sent: id, from, to, content, created_at (millis). */
    final List<Map<String, Object>> pms = new ArrayList<>();
    /** The lottery's shakes a user has (lotterymng incr/decr_shake_times): uid -> times, 0 until given. */
    final Map<Long, Integer> shakeTimes = new LinkedHashMap<>();

    /** Cancels the user's account: its sessions and tickets end and its password goes (no password sign-in after). */
    synchronized void cancel(User u) {
        sessions.values().removeIf(x -> x == u);
        tgts.values().removeIf(x -> x == u);
        u.password = null;
    }
    /** Enterprise membership applications: uid -> enterpriseName, enterpriseEmail, enterpriseTax, isActivated, approvalStatus. */
    final Map<Long, Map<String, Object>> enterprises = new LinkedHashMap<>();

    /** Files the user's enterprise application (not yet activated, waiting for approval). */
    synchronized void enterpriseApply(User u, String name, String email, String tax) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("enterpriseName", name == null ? "" : name.trim());
        e.put("enterpriseEmail", email == null ? "" : email.trim());
        e.put("enterpriseTax", tax == null ? "" : tax.trim());
        e.put("isActivated", "0");
        e.put("approvalStatus", "0");
        enterprises.put(u.uid, e);
    }
    /** A splash ad placed on an ad space (open_ad's type): the page it links to and its seconds on screen. */
    static final class SplashAd {
        long id;
        String url;
        int seconds;
    }

    final Map<Integer, SplashAd> splashAds = new LinkedHashMap<>();

    /** A release of the app: version code and name, the lowest version still allowed, its log. */
    static final class Release {
        int code;
        String name;
        int minCode;
        String log;
    }

    /** The app's releases published here, by version code; an update check gets the newest. */
    final java.util.TreeMap<Integer, Release> releases = new java.util.TreeMap<>();
    /** A notice the operator pushed (smartPush): to one user (uid) or to everyone (uid 0). */
    static final class Notice {
        long id;
        long uid;
        String title;
        String desc;
        String url;
        long at = System.currentTimeMillis();
    }

    /** The notices pushed, oldest first; the n-th notice of a user (or of everyone) is that list's version n. */
    final List<Notice> notices = new ArrayList<>();

    /** The app's third-party keys (wechat_APPID, ...) as the operator set them, by name. */
    final Map<String, String> sdkKeys = new LinkedHashMap<>();

    /** The version of the notices to the user (uid) or to everyone (0): how many were pushed. */
    synchronized int noticeVersion(long uid) {
        int n = 0;
        for (Notice x : notices) if (x.uid == uid) n++;
        return n;
    }
    /** A notice one user sent another (SystemNotificationService.addPcNotification), for the receiver's system messages. */
    static final class PcNotice {
        long id;
        long fromUid;
        long toUid;
        String note;
        long createdAt;
    }

    final List<PcNotice> pcNotices = new ArrayList<>();

    synchronized PcNotice sendPcNotice(User from, long toUid, String note) {
        PcNotice n = new PcNotice();
        n.id = nextId();
        n.fromUid = from.uid;
        n.toUid = toUid;
        n.note = note;
        n.createdAt = System.currentTimeMillis();
        pcNotices.add(n);
        return n;
    }
    /** A group a user opened in an invite activity: its owner and the friends who helped it. */
    static final class InviteGroup {
        long id;
        String activityId;
        long owner;
        List<Long> helpers = new ArrayList<>();
        long createdAt;
    }

    final Map<Long, InviteGroup> inviteGroups = new LinkedHashMap<>();

    /** The user's group in the activity, or null. */
    synchronized InviteGroup inviteGroupOf(String activityId, long uid) {
        for (InviteGroup g : inviteGroups.values()) if (g.owner == uid && g.activityId.equals(activityId)) return g;
        return null;
    }

    /** Opens the user's group in the activity (the one already open, if any). */
    synchronized InviteGroup openInviteGroup(String activityId, long uid) {
        InviteGroup g = inviteGroupOf(activityId, uid);
        if (g != null) return g;
        g = new InviteGroup();
        g.id = nextId();
        g.activityId = activityId;
        g.owner = uid;
        g.createdAt = System.currentTimeMillis();
        inviteGroups.put(g.id, g);
        return g;
    }

    StubState() {
        seed();
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** The seeded data: boards, a catalogue of goods and lottery prizes. Posts start empty. */
    private void seed() {
        Forum g1 = forum(100, 0, "社区交流", "讨论与分享");
        Forum g2 = forum(200, 0, "服务与反馈", "使用问题与建议");
        g1.children.add(forum(101, 100, "综合讨论", "随便聊聊"));
        g1.children.add(forum(102, 100, "经验分享", "使用心得"));
        g2.children.add(forum(201, 200, "问题求助", "遇到问题来这里"));
        g2.children.add(forum(202, 200, "意见建议", "说说你的想法"));
        forumTree.add(g1);
        forumTree.add(g2);

        goods("G1001", "轻薄笔记本 14英寸", "笔记本", "4999.00", 50);
        goods("G1002", "游戏笔记本 16英寸", "笔记本", "7999.00", 20);
        goods("G2001", "平板电脑 11英寸", "平板", "1999.00", 80);
        goods("G3001", "无线鼠标", "配件", "99.00", 500);
        goods("G3002", "蓝牙耳机", "配件", "299.00", 200);
        goods("G1003", "员工专享笔记本 14英寸", "笔记本", "3999.00", 10); // sold on an L code (lCodes)
        goods("1005", "刻绘定制笔记本 13英寸", "笔记本", "6999.00", 30); // a shop code of digits: its customization offers the AI picture
        goods("G5001", "延长保修服务 1年", "服务", "399.00", 999); // bought for one device by its SN (GoodsAiLive)

        List<String> p = new ArrayList<>();
        p.add("积分 10");
        p.add("优惠券 20元");
        p.add(null); // a miss
        prizes.put("default", p);
    }

    private Forum forum(long id, long pid, String name, String des) {
        Forum f = new Forum();
        f.id = id;
        f.pid = pid;
        f.name = name;
        f.des = des;
        if (pid != 0) {
            f.types.put(id * 10 + 1, "讨论");
            f.types.put(id * 10 + 2, "分享");
            f.types.put(id * 10 + 3, "提问");
        }
        forums.put(id, f);
        return f;
    }

    private void goods(String code, String name, String category, String price, int stock) {
        Goods g = new Goods();
        g.code = code;
        g.name = name;
        g.desc = name + "，官方正品";
        g.category = category;
        g.price = price;
        g.stock = stock;
        goods.put(code, g);
    }

    // ---- sign-in

    synchronized String sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Code c = new Code();
        c.code = code;
        c.sentAt = System.currentTimeMillis();
        codes.put(account, c);
        return code;
    }

    synchronized String lastCodeFor(String account) {
        Code c = codes.get(account);
        return c == null ? null : c.code;
    }

    /** Signs in only when the code is the one sent to this account; the code is used up. */
    synchronized String signIn(String account, String code) {
        Code c = codes.get(account);
        if (c == null || code == null || !c.code.equals(code.trim())
                || System.currentTimeMillis() - c.sentAt > CODE_LIFETIME_MS) {
            return null;
        }
        codes.remove(account);
        User u = usersByAccount.get(account);
        if (u == null) {
            u = newAccount(account);
            String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
            u.nickname = "用户" + tail;
        }
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, u);
        return session;
    }

    /** A new account, known by its account name and its uid. */
    private User newAccount(String account) {
        User u = new User();
        u.uid = 10_000_000_000L + usersByAccount.size() + 1;
        u.account = account;
        usersByAccount.put(account, u);
        usersByUid.put(u.uid, u);
        return u;
    }

    /** A ticket-granting ticket for the user (password or code sign-in). */
    synchronized String newTgt(User u) {
        String tgt = "TGT-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tgts.put(tgt, u);
        return tgt;
    }

    /** A service ticket for a known TGT; it is also a session (exchanged at /users/getSessionID). */
    synchronized String serviceTicket(String tgt) {
        User u = tgt == null ? null : tgts.get(tgt.trim());
        if (u == null) return null;
        String st = "ST-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(st, u);
        return st;
    }

    /** The user of this account when the password is the one the user set; else null. */
    synchronized User checkPassword(String account, String password) {
        User u = account == null ? null : usersByAccount.get(account.trim());
        if (u == null || u.password == null || password == null || !u.password.equals(password)) return null;
        return u;
    }

    /** Checks a sign-in code like signIn, without making a session; the user (created on first use) or null. */
    synchronized User userByCode(String account, String code) {
        String session = signIn(account, code);
        if (session == null) return null;
        return sessions.remove(session);
    }

    synchronized User userOfSession(String session) {
        return session == null ? null : sessions.get(session);
    }

    synchronized void signOut(String session) {
        sessions.remove(session);
    }

    // ---- community

    synchronized Post publish(User author, long forumId, long typeId, String subject, String content, String contentJson) {
        Post p = new Post();
        p.id = nextId();
        p.forumId = forumId;
        p.typeId = typeId;
        p.authorId = author.uid;
        p.subject = subject == null ? "" : subject;
        p.content = content == null ? "" : content;
        p.contentJson = contentJson;
        p.createdAt = System.currentTimeMillis();
        posts.put(p.id, p);
        return p;
    }

    synchronized Reply reply(User author, Post post, long toReplyId, String content) {
        Reply r = new Reply();
        r.id = nextId();
        r.articleId = post.id;
        r.authorId = author.uid;
        r.toReplyId = toReplyId;
        r.content = content == null ? "" : content;
        r.createdAt = System.currentTimeMillis();
        r.floor = post.replies.size() + 2;
        post.replies.add(r);
        return r;
    }

    /** Posts newest first, of a board (and its sub-boards) or of all boards when forumId <= 0. */
    synchronized List<Post> postsOf(long forumId, long authorId) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) {
            if (authorId > 0 && p.authorId != authorId) continue;
            if (forumId > 0 && p.forumId != forumId) {
                Forum f = forums.get(p.forumId);
                if (f == null || f.pid != forumId) continue;
            }
            out.add(0, p);
        }
        return out;
    }

    synchronized int postCount(Forum f, boolean today) {
        int n = 0;
        long dayStart = dayStart();
        for (Post p : posts.values()) {
            Forum pf = forums.get(p.forumId);
            boolean in = p.forumId == f.id || (pf != null && pf.pid == f.id);
            if (in && (!today || p.createdAt >= dayStart)) n++;
        }
        return n;
    }

    synchronized int replyCount(Forum f, boolean today) {
        int n = 0;
        long dayStart = dayStart();
        for (Post p : posts.values()) {
            Forum pf = forums.get(p.forumId);
            boolean in = p.forumId == f.id || (pf != null && pf.pid == f.id);
            if (!in) continue;
            for (Reply r : p.replies) if (!today || r.createdAt >= dayStart) n++;
        }
        return n;
    }

    static long dayStart() {
        long now = System.currentTimeMillis();
        long off = java.util.TimeZone.getDefault().getOffset(now);
        return (now + off) / 86_400_000L * 86_400_000L - off;
    }

    synchronized boolean isFavourite(User u, long articleId) {
        return u != null && favourites.getOrDefault(u.uid, new ArrayList<>()).contains(articleId);
    }

    synchronized void setFavourite(User u, long articleId, boolean on) {
        List<Long> l = favourites.computeIfAbsent(u.uid, k -> new ArrayList<>());
        Map<Long, Long> t = favouriteTimes.computeIfAbsent(u.uid, k -> new LinkedHashMap<>());
        l.remove(articleId);
        t.remove(articleId);
        if (on) {
            l.add(0, articleId);
            t.put(articleId, System.currentTimeMillis());
        }
    }

    synchronized boolean isFollowing(User u, long forumId) {
        return u != null && follows.getOrDefault(u.uid, new ArrayList<>()).contains(forumId);
    }

    synchronized void setFollow(User u, long forumId, boolean on) {
        List<Long> l = follows.computeIfAbsent(u.uid, k -> new ArrayList<>());
        l.remove(forumId);
        if (on) l.add(forumId);
    }

    // ---- cart, addresses, orders

    synchronized List<CartItem> cartOf(User u) {
        return carts.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    /** Adds count of each code to the user's cart, merging with an item of the same code. */
    synchronized int addToCart(User u, List<String> codes, int count, int itemType) {
        List<CartItem> cart = cartOf(u);
        int added = 0;
        for (String code : codes) {
            Goods g = goods.get(code);
            if (g == null) continue;
            CartItem found = null;
            for (CartItem c : cart) if (c.code.equals(code)) found = c;
            if (found == null) {
                found = new CartItem();
                found.itemId = "CI" + nextId();
                found.code = code;
                found.itemType = itemType;
                cart.add(0, found);
            }
            found.num = Math.min(g.stock, found.num + Math.max(1, count));
            added++;
        }
        return added;
    }

    synchronized int cartCount(User u) {
        int n = 0;
        for (CartItem c : cartOf(u)) n += c.num;
        return n;
    }

    synchronized List<Map<String, String>> addressesOf(User u) {
        return addresses.computeIfAbsent(u.uid, k -> new ArrayList<>());
    }

    synchronized Map<String, String> addAddress(User u, Map<String, String> fields) {
        Map<String, String> a = new LinkedHashMap<>(fields);
        a.remove("sessionid");
        a.remove("time");
        String id = String.valueOf(nextId());
        a.put("id", id);
        a.put("addressId", id);
        a.put("lenovoId", String.valueOf(u.uid));
        a.put("createtime", format(System.currentTimeMillis()));
        List<Map<String, String>> list = addressesOf(u);
        boolean makeDefault = list.isEmpty() || "1".equals(a.get("isdefault")) || "1".equals(a.get("isDefault"));
        if (makeDefault) for (Map<String, String> o : list) o.put("isdefault", "0");
        a.put("isdefault", makeDefault ? "1" : "0");
        list.add(a);
        return a;
    }

    synchronized Order placeOrder(User u) {
        List<CartItem> checked = new ArrayList<>();
        for (CartItem c : cartOf(u)) if (c.check == 1) checked.add(c);
        if (checked.isEmpty()) return null;
        Order o = new Order();
        o.orderCode = String.valueOf(nextId() + 9_000_000_000L);
        o.uid = u.uid;
        o.items.addAll(checked);
        long cents = 0;
        for (CartItem c : checked) cents += cents(goods.get(c.code).price) * c.num + CartSettle.optionCents(this, c.itemId);
        o.total = yuan(cents);
        keepPersonalizations(o);
        cartOf(u).removeAll(checked);
        orders.put(o.orderCode, o);
        return o;
    }

    // ---- daily sign-in, itcode

    synchronized boolean signedInToday(User u) {
        return signins.getOrDefault(u.uid, new ArrayList<>()).contains(dayStart());
    }

    /** Consecutive days signed in, ending today or yesterday. */
    synchronized int signinStreak(User u) {
        List<Long> days = signins.getOrDefault(u.uid, new ArrayList<>());
        long day = dayStart();
        if (!days.contains(day)) day -= 86_400_000L;
        int n = 0;
        while (days.contains(day)) {
            n++;
            day -= 86_400_000L;
        }
        return n;
    }

    /** Records today's sign-in; false when the user already signed in today. */
    synchronized boolean signInToday(User u) {
        List<Long> days = signins.computeIfAbsent(u.uid, k -> new ArrayList<>());
        long day = dayStart();
        if (days.contains(day)) return false;
        days.add(day);
        return true;
    }

    synchronized String itcodeOf(User u) {
        return itcodes.get(u.uid);
    }

    /** Checks the code sent for this itcode (used up); remembers the itcode as verified for the user. */
    synchronized boolean verifyItcode(User u, String itcode, String code) {
        Code c = codes.get("itcode:" + itcode);
        if (itcode.isEmpty() || c == null || code == null || !c.code.equals(code.trim())
                || System.currentTimeMillis() - c.sentAt > CODE_LIFETIME_MS) {
            return false;
        }
        codes.remove("itcode:" + itcode);
        itcodesVerified.put(u.uid, itcode);
        return true;
    }

    synchronized boolean bindItcode(User u, String itcode) {
        if (itcode.isEmpty() || !itcode.equals(itcodesVerified.get(u.uid))) return false;
        itcodes.put(u.uid, itcode);
        return true;
    }

    // ---- lottery

    /** One draw: picks from the draw's prizes (a miss included) and records it for the user. */
    synchronized String draw(User u, String drawId) {
        List<String> pool = prizes.getOrDefault(drawId, prizes.get("default"));
        String prize = pool.get(random.nextInt(pool.size()));
        drawsMade.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(drawId + ":" + (prize == null ? "" : prize));
        return prize;
    }

    // ---- helpers

    static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
