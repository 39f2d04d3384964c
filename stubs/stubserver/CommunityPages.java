/*
 * Stand-in for the community pages' calls on the app's server (not to be had here): the smart life
 * club's home header (its title, the posts most read as its banners, its entry links), the publish
 * menu's weather (a plain stand-in for the weather service: the city of the nearest service centre
 * and a weather computed from the place and the day), and the picture code that a picture upload
 * asks for once a user uploaded many pictures within the hour (drawn, kept under the app's key,
 * checked on the upload). Every answer is computed from the request and StubState.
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
            case "/articles/upload/imgCode":
                return pictureCode(r);
            case "/articles/upload_pic":
                return checkUploadCode(r);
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
}
