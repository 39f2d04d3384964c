/*
 * Stand-in for the community pages' calls on the app's server (not to be had here): the smart life
 * club's home header (its title, the posts most read as its banners, its entry links), the post
 * search page's hot words (the words of the most read posts' subjects), the publish
 * menu's weather (a plain stand-in for the weather service: the city of the nearest service centre
 * and a weather computed from the place and the day), and the picture code that a picture upload
 * asks for once a user uploaded many pictures within the hour (drawn, kept under the app's key,
 * checked on the upload); and the share content: what the share panel fetches for a post, goods,
 * a draw or a page (a share code made for the item and user, kept, with its link and command),
 * what a share code copied resolves to (the item it was made for), a friend's help with a draw
 * shared, a draw's share counted, and a partner's share reward for goods. Every answer is computed
 * from the request and StubState.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class CommunityPages {

    /** Pictures a user may upload within the hour before the upload asks for a picture code. */
    static final int UPLOADS_WITHOUT_CODE = 3;
    /** How long a right picture code lets its user upload without another one. */
    static final long CODE_HOLDS_MS = 10 * 60_000L;

    /** What users did on the community's pages. */
    static final class State {
        /** uid → when each of the user's pictures was uploaded (the last hour's). */
        final Map<Long, List<Long>> uploads = new LinkedHashMap<>();
        /** uid → until when a right picture code lets the user upload. */
        final Map<Long, Long> codeHoldsUntil = new LinkedHashMap<>();
        /** share code → the share it was made for. */
        final Map<String, Share> shares = new LinkedHashMap<>();
        /** "draw:sharer uid" → the uids that helped that user's draw, in order. */
        final Map<String, List<Long>> drawHelps = new LinkedHashMap<>();
        /** "draw:uid" → how often the user shared the draw. */
        final Map<String, Integer> drawShares = new LinkedHashMap<>();
    }

    /** A share made on the share panel: by whom (0: a guest), of what, on which channel. */
    static final class Share {
        String code;
        long uid;
        String typeLabel;
        String shared;
        int channel;
        String activityId;
        String groupId;
        long at = System.currentTimeMillis();
    }

    private final StubServer server;
    private final StubState st;
    private final State ps;

    CommunityPages(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ps = server.state.communityPages;
    }

    /** Answers the community pages' paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/community/home/all":
                return smartLifeHeader();
            case "/lenovo_say/weather/info":
                return weather(r);
            case "/common/button/hotkey_lists":
                return hotKeys();
            case "/articles/upload/imgCode":
                return pictureCode(r);
            case "/articles/upload_pic":
                return checkUploadCode(r);
            case "/mapi/v2/spread/siteSpread/sharing":
                return sharing(r);
            case "/mapi/v2/spread/siteSpread/getCommend":
                return commend(r);
            case "/mapi/v2/common/luckDraw/helpShare":
                return helpDraw(r);
            case "/mapi/v2/common/luckDraw/shareDraw":
                return shareDraw(r);
            case "/mapi/v2/app/c2cPartner/share":
                return partnerShare(r);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ the smart life club's home

    /** The entry links of the header's row: their words and the app's act: links. */
    private static final String[][] ENTRY_LINKS = {{"全部版块", "act:bankuai"}, {"联想说", "act:lenovosay"},
            {"资讯", "act:news"}, {"官方社区", "act:club"}};

    /**
     * The smart life home's header (SmartLifeHeaderTypes): its top bar (type 1: the title, and the
     * posts and today's posts counted as its subtitle), the posts most read as its banners (type 8,
     * each opening the post by its "article:{id:N}" link) and its entry links (type 4).
     */
    private Object smartLifeHeader() {
        List<StubState.Post> all = st.postsOf(-1, -1);
        long dayStart = StubState.dayStart();
        int today = 0;
        for (StubState.Post p : all) if (p.createdAt >= dayStart) today++;
        Map<String, Object> nav = o("appId", 1, "id", 1, "title", "智能生活", "titleType", 0, "titleColor", "#FFFFFF",
                "titleBgPic", "", "bannerBgPic", "", "subTitle", all.size() + " 篇帖子 · 今日 " + today + " 篇",
                "subTitleColor", "#FFFFFF", "type", 1, "version", "1");
        List<StubState.Post> mostRead = new ArrayList<>(all);
        mostRead.sort((a, b) -> Integer.compare(b.readCount, a.readCount)); // stable: newest first among equals
        List<Object> banners = new ArrayList<>();
        for (StubState.Post p : mostRead) {
            if (banners.size() >= 3) break;
            String img = picture(p);
            banners.add(o("id", p.id, "type", 0, "refType", 0, "refId", String.valueOf(p.id), "title", p.subject,
                    "subject", p.subject, "pic", img, "img", img, "url", "article:{id:" + p.id + "}", "read_count", p.readCount));
        }
        List<Object> links = new ArrayList<>();
        for (String[] link : ENTRY_LINKS) {
            links.add(o("type", 0, "title", link[0], "pic", server.baseUrl() + "/img/link-" + link[1].substring(4) + ".png",
                    "url", link[1]));
        }
        List<Object> types = new ArrayList<>();
        types.add(o("type", 1, "items", nav));
        types.add(o("type", 8, "items", banners));
        types.add(o("type", 4, "items", links));
        return ok(types);
    }

    /** How many hot words the post search page shows. */
    static final int HOT_WORDS = 10;

    /**
     * The post search page's hot words (HotKeys: res.hotKeys[].txt): the words of the most read
     * posts' subjects (split at spaces and punctuation; of posts read alike, the newest first),
     * each once, so that each word searched finds its post.
     */
    private Object hotKeys() {
        List<StubState.Post> mostRead = new ArrayList<>(st.postsOf(-1, -1));
        mostRead.sort((a, b) -> Integer.compare(b.readCount, a.readCount));
        java.util.Set<String> words = new java.util.LinkedHashSet<>();
        for (StubState.Post p : mostRead) {
            for (String w : p.subject.split("[\\s\\p{Punct}，。！？、：；]+")) {
                if (words.size() < HOT_WORDS && !w.isEmpty()) words.add(w);
            }
        }
        List<Object> keys = new ArrayList<>();
        for (String w : words) keys.add(o("txt", w));
        return ok(o("hotKeys", keys));
    }

    /** The post's first picture, else one made for it. */
    private String picture(StubState.Post p) {
        return p.picIds.isEmpty() ? server.baseUrl() + "/img/post-" + p.id + ".png" : server.baseUrl() + "/img/pic/" + p.picIds.get(0);
    }

    // ------------------------------------------------------------------ weather

    private static final String[] SKIES = {"晴", "多云", "阴", "小雨"};
    private static final String[] WINDS = {"东", "南", "西", "北", "东北", "西南"};

    /**
     * The weather at a place (Weather, as the weather service gives it): the city of the service
     * centre nearest to the longitude and latitude sent, a temperature from the latitude and the
     * month, the sky and wind from the place and the day. A place not sent or malformed is refused.
     */
    private Object weather(StubServer.Req r) {
        double lng, lat;
        try {
            lng = Double.parseDouble(r.p("longitude", "").trim());
            lat = Double.parseDouble(r.p("latitude", "").trim());
        } catch (NumberFormatException e) {
            return error(41, "no place given", "无法获取位置");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return error(41, "no such place", "无法获取位置");
        StubState.Store nearest = null;
        double best = Double.MAX_VALUE;
        synchronized (st) {
            for (StubState.Store s : st.stores) {
                double d = (s.lat - lat) * (s.lat - lat) + (s.lng - lng) * (s.lng - lng);
                if (d < best) {
                    best = d;
                    nearest = s;
                }
            }
        }
        java.time.LocalDate day = java.time.LocalDate.now();
        int month = day.getMonthValue();
        long temperature = Math.round(28 - (lat - 22) * 0.7 - 12 * Math.cos(Math.PI * (month - 1) / 6.0) - 6);
        int seed = Math.abs((int) (Math.round(lat * 10) * 31 + Math.round(lng * 10)) + day.getDayOfYear());
        String city = nearest == null ? "" : nearest.cityName;
        Map<String, Object> live = o("province", city, "city", city, "adcode", nearest == null ? "" : nearest.cityCode,
                "weather", SKIES[seed % SKIES.length], "temperature", String.valueOf(temperature),
                "winddirection", WINDS[seed % WINDS.length], "windpower", "≤" + (2 + seed % 3),
                "humidity", String.valueOf(40 + seed % 50), "reporttime", day + " 08:00:00");
        List<Object> lives = new ArrayList<>();
        lives.add(live);
        return ok(o("status", "1", "count", "1", "info", "OK", "infocode", "10000", "lives", lives));
    }

    // ------------------------------------------------------------------ the picture code of uploads

    /** A picture code (UploadImgCodeResult) drawn for the app's key and kept under it to check. */
    private Object pictureCode(StubServer.Req r) {
        String key = r.p("randomKey", "").trim();
        if (key.isEmpty()) return error(41, "no key", "获取验证码失败");
        @SuppressWarnings("unchecked")
        Map<String, Object> drawn = (Map<String, Object>) ((Map<String, Object>) server.endpoints.captcha()).get("res");
        synchronized (st) {
            st.captchas.put(key, st.captchas.remove((String) drawn.get("codeid")));
        }
        return ok(o("imgCode", drawn.get("png")));
    }

    /**
     * A picture upload: once the user uploaded UPLOADS_WITHOUT_CODE pictures within the hour, it
     * asks for a picture code (error 20466, which the app answers with the code dialog); a right
     * code (used up) lets the user upload for CODE_HOLDS_MS. The picture itself is stored by
     * Endpoints (null: passed on).
     */
    private Object checkUploadCode(StubServer.Req r) {
        if (r.user == null) return null; // refused by Endpoints
        long now = System.currentTimeMillis();
        synchronized (st) {
            List<Long> times = ps.uploads.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
            times.removeIf(t -> t < now - 3_600_000L);
            boolean held = ps.codeHoldsUntil.getOrDefault(r.user.uid, 0L) > now;
            if (!held && times.size() >= UPLOADS_WITHOUT_CODE) {
                String key = r.p("randomKey", "").trim();
                String code = r.p("code", "").trim();
                if (key.isEmpty() || code.isEmpty()) return error(20466, "picture code needed", "请输入图片验证码");
                String text = st.captchas.remove(key);
                if (text == null || !text.equalsIgnoreCase(code)) return error(20466, "wrong picture code", "图片验证码错误");
                ps.codeHoldsUntil.put(r.user.uid, now + CODE_HOLDS_MS);
            }
            times.add(now);
        }
        return null;
    }

    // ------------------------------------------------------------------ share content

    /** The share types whose `shared` is the item's code (goods, partner goods, a draw, an activity); the rest send a link. */
    private static final java.util.Set<String> CODE_TYPES = java.util.Set.of("5", "1", "11", "12");
    private static final java.util.regex.Pattern POST_LINK = java.util.regex.Pattern.compile("/detail/(\\d+)(?:[?#].*)?$");
    private static final java.util.regex.Pattern GOODS_LINK = java.util.regex.Pattern.compile("/product/([A-Za-z0-9]+)\\.html");
    private static final java.util.regex.Pattern SHARE_CODE = java.util.regex.Pattern.compile("[#¥$€₴]([A-Za-z0-9]{6,})[#¥$€₴]");

    /**
     * What the share panel fetches for an item (ShareContent: res.status 200, data = Content): the
     * share code of this user and item (made once, kept), the link that carries it (`spreadUrl`),
     * the command to copy (`password`, the code between ¥ signs), the channel asked, and for a known
     * post or goods its title, text and picture (`conf`). Nothing to share is refused.
     */
    private Object sharing(StubServer.Req r) {
        String shared = r.p("shared", "").trim();
        String type = r.p("typeLabel", "").trim();
        int channel = r.i("channel", -1);
        if (shared.isEmpty() || type.isEmpty() || channel < 0) return error(41, "nothing to share", "分享内容为空");
        long uid = r.user == null ? 0 : r.user.uid;
        Share share = null;
        synchronized (st) {
            for (Share s : ps.shares.values()) {
                if (s.uid == uid && s.typeLabel.equals(type) && s.shared.equals(shared)) share = s;
            }
            if (share == null) {
                share = new Share();
                share.code = newShareCode();
                share.uid = uid;
                share.typeLabel = type;
                share.shared = shared;
                ps.shares.put(share.code, share);
            }
            share.channel = channel;
            if (!r.p("activityId", "").isEmpty()) share.activityId = r.p("activityId");
            if (!r.p("groupId", "").isEmpty()) share.groupId = r.p("groupId");
        }
        Map<String, Object> conf = conf(share);
        String title = conf == null ? "" : (String) conf.get("themes");
        Map<String, Object> data = o("password", "¥" + share.code + "¥ 复制这段话打开联想App查看：" + title,
                "spreadUrl", spreadUrl(share), "haveConf", conf != null, "sharingChannel", channel);
        if (conf != null) data.put("conf", conf);
        return ok(o("status", 200, "msg", "", "timecost", 0, "data", data));
    }

    /**
     * A command copied and read back by the app (ShareCodeProductInfo): the share its code was made
     * for, with the item's title, text, picture and price (goods: their price; a draw: its sharer
     * and the draw to help); an unknown code is told as gone (res.status other than 200).
     */
    private Object commend(StubServer.Req r) {
        java.util.regex.Matcher m = SHARE_CODE.matcher(r.p("commends", ""));
        Share share;
        synchronized (st) {
            share = m.find() ? ps.shares.get(m.group(1)) : null;
        }
        if (share == null) return ok(o("status", 404, "msg", "口令已失效"));
        Map<String, Object> conf = conf(share);
        StubState.Goods g = goodsOf(share);
        Map<String, Object> data = o("channel", Integer.parseInt(share.typeLabel.replaceAll("\\D", "0")),
                "price", g == null ? "" : g.price, "basePrice", g == null ? "" : g.price,
                "spreadUrl", spreadUrl(share), "haveConf", conf != null, "sharedJSON", "");
        if (conf != null) data.put("conf", conf);
        if ("11".equals(share.typeLabel)) {
            data.put("lenovoId", String.valueOf(share.uid));
            data.put("detailUrl", spreadUrl(share));
            data.put("img", server.baseUrl() + "/img/draw-" + share.shared + ".png");
            data.put("zeroDrawId", share.shared);
        }
        return ok(o("status", 200, "msg", "", "data", data));
    }

    /**
     * A friend's help with a draw a user shared (ShareSwitch): kept once per friend; the sharer's
     * own help, a draw the user did not share, a second help, or a guest refused.
     */
    private Object helpDraw(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        String draw = r.p("drawZeroId", "").trim();
        long sharer = r.l("shareUser", -1);
        synchronized (st) {
            boolean shared = false;
            for (Share s : ps.shares.values()) shared |= s.uid == sharer && "11".equals(s.typeLabel) && s.shared.equals(draw);
            if (!shared) return error(44, "no such draw share", "助力的抽奖不存在");
            if (sharer == r.user.uid) return error(45, "own share", "不能为自己助力");
            List<Long> helpers = ps.drawHelps.computeIfAbsent(draw + ":" + sharer, k -> new ArrayList<>());
            if (helpers.contains(r.user.uid)) return error(46, "helped already", "你已经为好友助力过了");
            helpers.add(r.user.uid);
            return ok(o("status", 200, "msg", "助力成功，好友已获得" + helpers.size() + "次助力", "timecost", 0,
                    "data", o("18", false, "19", false)));
        }
    }

    /** A draw shared by the signed-in user (ShareSwitch), counted for the user; no draw, or a guest, refused. */
    private Object shareDraw(StubServer.Req r) {
        if (r.user == null) return StubServer.notSignedIn();
        String draw = r.p("drawZeroId", "").trim();
        if (draw.isEmpty()) return error(44, "no draw", "抽奖不存在");
        int times;
        synchronized (st) {
            times = ps.drawShares.merge(draw + ":" + r.user.uid, 1, Integer::sum);
        }
        return ok(o("status", 200, "msg", "已分享" + times + "次", "timecost", 0, "data", o("18", false, "19", false)));
    }

    /**
     * A partner's share of goods (C2CPartnerShareInfo): the share activity of the goods' category
     * (its id, the category as its group, a month from today) and the reward a sale through the share
     * brings (1% of the price as cash, the same in points); unknown goods refused.
     */
    private Object partnerShare(StubServer.Req r) {
        StubState.Goods g;
        List<String> categories = new ArrayList<>();
        synchronized (st) {
            g = st.goods.get(r.p("goodsCode", "").trim());
            for (StubState.Goods x : st.goods.values()) if (!categories.contains(x.category)) categories.add(x.category);
        }
        if (g == null) return error(44, "no such goods", "商品不存在");
        long cents = StubState.cents(g.price) / 100;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        return ok(o("title", g.category + "分享赚", "content", "分享" + g.name + "，好友下单你得奖励",
                "cash", StubState.yuan(cents), "rightsPoints", String.valueOf(cents / 100),
                "activityEndTime", day.format(new java.util.Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)),
                "activity", o("id", String.valueOf(categories.indexOf(g.category) + 1), "groupId", g.category)));
    }

    /** A new share code: eight letters and digits not used yet. */
    private String newShareCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(chars.charAt(st.random.nextInt(chars.length())));
            code = b.toString();
        } while (ps.shares.containsKey(code));
        return code;
    }

    /** The link a share sends: the item's page (a post's detail, the goods page, the shared link) carrying the share code. */
    private String spreadUrl(Share share) {
        StubState.Goods g = goodsOf(share);
        String link = g != null ? server.endpoints.detailUrl(g)
                : "11".equals(share.typeLabel) ? server.baseUrl() + "/draw/" + share.shared + ".html"
                : CODE_TYPES.contains(share.typeLabel) ? server.baseUrl() + "/share/" + share.shared : share.shared;
        return link + (link.contains("?") ? "&" : "?") + "sharecode=" + share.code;
    }

    /** The goods a share is of (by code, or by its goods page link), or null. */
    private StubState.Goods goodsOf(Share share) {
        synchronized (st) {
            if (CODE_TYPES.contains(share.typeLabel)) return st.goods.get(share.shared);
            java.util.regex.Matcher m = GOODS_LINK.matcher(share.shared);
            return m.find() ? st.goods.get(m.group(1)) : null;
        }
    }

    /** The share's content (Conf) for a known post or goods: title, text, picture; else null. */
    private Map<String, Object> conf(Share share) {
        String title = null, text = null, picture = null, tag = "";
        StubState.Goods g = goodsOf(share);
        if (g != null) {
            title = g.name;
            text = g.desc;
            picture = server.endpoints.image(g);
            tag = "自营";
        } else {
            java.util.regex.Matcher m = POST_LINK.matcher(share.shared);
            StubState.Post p;
            synchronized (st) {
                p = m.find() ? st.posts.get(Long.parseLong(m.group(1))) : null;
            }
            if (p != null) {
                title = p.subject;
                text = p.content == null ? "" : p.content;
                picture = picture(p);
            }
        }
        if (title == null) return null;
        return o("themes", title, "themePrefix", "", "description", text, "sharePicture", picture, "customUploadPic", "",
                "picturePattern", 0, "APPdownLoad", server.baseUrl() + "/download", "faType", tag,
                "label", Integer.parseInt(share.typeLabel.replaceAll("\\D", "0")), "sharingChannel", share.channel,
                "curPage", 1, "offset", 0, "pageSize", 1, "tableNo", "");
    }
}
