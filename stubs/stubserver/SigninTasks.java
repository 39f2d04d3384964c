/*
 * Stand-in for the sign-in page's tasks on the app's server (not to be had here), and for the
 * feedback and the app's rating: the sign-in page's daily tasks for the session user (the day's
 * sign-in, a browse task counted from its start to its check, each marked done once finished,
 * and the cash reward card its operator places),
 * a task finished with its beans given, the student tasks with their rewards taken, the rules,
 * the banner, the sign-in reminder (kept, read back by assetsAndStatus), the invite code and the
 * recommended goods; the feedback a user sends (refused when empty) and the app's rating given
 * (its id linking the feedback sent after it); the home's parts: the club home's button row, the
 * news centre's news and videos, the alert the home shows at the start (placed by its operator)
 * and the numbers of the WeChat mini programs the app's links name. Every answer is computed
 * from the request and StubState; the beans earned show in the sign-in page's assets.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

public final class SigninTasks {

    /** The seconds a browse task's page must stay open. */
    public static final int BROWSE_SECONDS = 5;

    /** The daily tasks: code, title, task type (4: the sign-in, 5: browse), beans, button, reward shown. */
    private static final String[][] DAILY = {
            {"DAILY_SIGNIN", "每日签到", "4", "0", "去签到", "+1次摇一摇"},
            {"DAILY_BROWSE", "浏览精选帖子" + BROWSE_SECONDS + "秒", "5", "10", "去浏览", "+10乐豆"},
    };

    /** The student tasks: code, type, name, description, beans (type 11: the invite code). */
    private static final String[][] STUDENT = {
            {"STUDENT_SIGNIN", "1", "学生每日签到", "完成今日签到，领取20乐豆", "20"},
            {"STUDENT_INVITE", "11", "邀请同学", "邀请同学认证学生身份，各得50乐豆", "50"},
    };

    /** The shake lottery's prizes, won in turn: type (MyRewardAdapter's), name, value, description. */
    private static final String[][] PRIZES = {
            {"3", "10元优惠券", "10", "满100元可用"},
            {"2", "补签卡", "1", "可补签一天"},
            {"11", "100M流量", "100M", "填写手机号兑换"},
    };

    /** The sign-in page's rules. */
    private static final String[] RULES = {
            "1. 每天签到一次，连续签到天数越多奖励越多；",
            "2. 完成日常任务可得乐豆，每个任务每天一次；",
            "3. 学生任务完成后点击领取，乐豆即时到账。",
    };

    /** What users did on the sign-in page and sent as feedback. */
    static final class State {
        /** uid → day start → the codes of the daily tasks finished that day. */
        final Map<Long, Map<Long, Set<String>>> finished = new LinkedHashMap<>();
        /** uid → day start → the codes of the student tasks whose reward was taken that day. */
        final Map<Long, Map<Long, Set<String>>> rewarded = new LinkedHashMap<>();
        /** uid → task code → when the user began its browse (millis). */
        final Map<Long, Map<String, Long>> browsing = new LinkedHashMap<>();
        /** uid → the beans earned from the tasks. */
        final Map<Long, Integer> beans = new LinkedHashMap<>();
        /** uid → the sign-in reminder: "0" on, "1" off (off until set). */
        final Map<Long, String> reminder = new LinkedHashMap<>();
        /** uid → the user's invite code. */
        final Map<Long, String> inviteCodes = new LinkedHashMap<>();
        /** The feedback sent, in order: uid, content, contact, appEvaluationId. */
        final List<Map<String, Object>> feedback = new ArrayList<>();
        /** The ratings of the app given: id → uid, score, appid, versionCode. */
        final Map<Long, Map<String, Object>> ratings = new LinkedHashMap<>();
        /** The prizes won by shaking, in the order won: id → uid, prize index, create_time, used, mobile. */
        final Map<Long, Map<String, Object>> prizesWon = new LinkedHashMap<>();
        /** uid → the shakes the user made. */
        final Map<Long, Integer> shakes = new LinkedHashMap<>();
        /** The cash reward card the operator placed on the task list: money, its line, the line's font size; or null. */
        String[] cashReward;
        /** The club home's buttons the operator placed, in order: title, the app's link. */
        final List<String[]> clubButtons = new ArrayList<>(List.of(
                new String[]{"全部版块", "act:bankuai"}, new String[]{"签到", "act:qiandao"},
                new String[]{"摇一摇", "act:shake"}, new String[]{"资讯", "act:news"}));
        /** The news centre's news the operator published, oldest first: title, subtitle, author. */
        final List<String[]> news = new ArrayList<>(List.of(
                new String[]{"联想社区新版上线", "签到任务全新改版", "社区运营"},
                new String[]{"年度新品发布会回顾", "一文看尽全部新品", "联想资讯"},
                new String[]{"社区摇一摇活动开启", "每日签到可得摇一摇机会", "社区运营"}));
        /** The WeChat mini programs the app's links name by number (uid → the mini program's original id). */
        final Map<Integer, String> miniPrograms = new LinkedHashMap<>(Map.of(5, "gh_subsidy_hubei", 9, "gh_subsidy_jingtong"));
        /** The news centre's videos the operator published, in order: name, brief. */
        final List<String[]> videos = new ArrayList<>(List.of(
                new String[]{"新品开箱视频", "三分钟看懂新品"}, new String[]{"社区签到教程", "每日任务一步步做"}));
    }

    private final StubServer server;
    private final StubState st;
    private final State s;

    SigninTasks(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.s = server.state.signinTasks;
    }

    /** The feedback the user of the account sent, in order: its contents. */
    public static List<String> feedbackOf(StubServer server, String account) {
        synchronized (server.state) {
            StubState.User u = server.state.usersByAccount.get(account);
            List<String> out = new ArrayList<>();
            for (Map<String, Object> f : server.state.signinTasks.feedback) {
                if (u != null && Long.valueOf(u.uid).equals(f.get("uid"))) out.add((String) f.get("content"));
            }
            return out;
        }
    }

    /** Places the cash reward card on the task list: its money (yuan), its line and the line's font size (sp, as typed). */
    public static void placeCashReward(StubServer server, String money, String text, String fontSize) {
        synchronized (server.state) {
            server.state.signinTasks.cashReward = new String[]{money, text, fontSize};
        }
    }

    /** The score of the app's rating that the feedback of that content was sent after, or 0. */
    public static int ratingOfFeedback(StubServer server, String content) {
        synchronized (server.state) {
            State s = server.state.signinTasks;
            for (Map<String, Object> f : s.feedback) {
                Map<String, Object> rating = s.ratings.get((Long) f.get("appEvaluationId"));
                if (content.equals(f.get("content")) && rating != null) return (Integer) rating.get("score");
            }
            return 0;
        }
    }

    /** Answers the sign-in page's, the feedback's and the rating's paths, else null. */
    Object answer(StubServer.Req r) {
        synchronized (st) {
            switch (r.path) {
                case "/signin/v2/task/list":
                    return r.user == null ? notSignedIn() : ok(dailyTasks(r.user));
                case "/signin/v2/task/view/opt":
                    return browse(r);
                case "/signin/v2/task/finish":
                    return finish(r);
                case "/signin/v2/student/task/list":
                    return r.user == null ? notSignedIn() : ok(o("ret", "0", "msg", "", "data", studentTasks(r.user)));
                case "/signin/v2/student/task/receiveReward":
                    return receiveReward(r);
                case "/signin/v2/rule":
                    return ok(o("rules", List.of(RULES), "signMarketingDesc", "连续签到7天可领翻翻卡"));
                case "/signin/v2/getBanner":
                    return ok(banners());
                case "/signin/v2/add/signinNotify":
                    return reminder(r);
                case "/signin/v2/user/inviteCode":
                    return inviteCode(r);
                case "/common/signin/recommendation/list":
                    return ok(recommendations());
                case "/common/feedback/add":
                    return feedback(r);
                case "/common/app_evaluation/add":
                    return rating(r);
                case "/shake/lottery":
                    return shake(r);
                case "/lotterymng/lottery_list":
                    return prizesWon(r);
                case "/lotterymng/use_lottery":
                    return usePrize(r, null);
                case "/lotterymng/exchange_lottery":
                    return usePrize(r, r.p("mobile", "").trim());
                case "/common/button/listV2":
                    return clubButtons(r);
                case "/mall/news/get_news_by_year":
                    return news(r);
                case "/mall/news/video_center":
                    return videos();
                case "/common/protocol_mapping/get": {
                    // The mini programs' numbers (ProtocolMapping `wxminiproid`): number → its original id.
                    Map<String, Object> ids = new LinkedHashMap<>();
                    s.miniPrograms.forEach((uid, id) -> ids.put(String.valueOf(uid), o("id", id)));
                    return ok(o("wxminiproid", ids));
                }
                default:
                    return null;
            }
        }
    }

    /**
     * The club home's button row (type 4, IdxBanners `btns`): the operator's buttons in order, the
     * sign button reading "已签到" once the session user signed in today; other types none.
     */
    private Object clubButtons(StubServer.Req r) {
        List<Object> btns = new ArrayList<>();
        if (r.i("type", 0) == 4) {
            for (String[] b : s.clubButtons) {
                String title = "act:qiandao".equals(b[1]) && r.user != null && st.signedInToday(r.user) ? "已签到" : b[0];
                btns.add(o("id", btns.size() + 1, "type", 4, "title", title, "txt", title, "url", b[1], "pic", "", "img", ""));
            }
        }
        return ok(o("btns", btns));
    }

    /**
     * The news centre's news (NewsTexts): newest first, a page of `count` below `max_id` (the
     * news id, 1 for the first published; 0: from the newest), `next_max_id` the last id given, 0
     * when none is left.
     */
    private Object news(StubServer.Req r) {
        long below = r.i("max_id", 0) <= 0 ? s.news.size() + 1 : r.i("max_id", 0);
        int count = Math.max(1, r.i("count", 20));
        List<Object> list = new ArrayList<>();
        long last = 0;
        for (long id = Math.min(below - 1, s.news.size()); id >= 1 && list.size() < count; id--) {
            String[] n = s.news.get((int) id - 1);
            long day = 86_400_000L * (20_000 + id);
            list.add(o("newsId", id, "newsTitle", n[0], "newsVicetitle", n[1], "newsAuthor", n[2],
                    "newsContent", n[1], "imageUrl", "", "detailUrl", "",
                    "newsReleasedate", day, "newsCreatedate", day, "newsUpdatedate", day,
                    "newsIsfirst", id == s.news.size() ? "1" : "0", "newsValidflag", "1"));
            last = id;
        }
        return ok(o("news", list, "next_max_id", last > 1 ? last : 0));
    }

    /** The news centre's videos (VideoCenter): one group of type 5 (pictures and text), the videos in order. */
    private Object videos() {
        List<Object> list = new ArrayList<>();
        for (String[] v : s.videos) {
            int id = list.size() + 1;
            list.add(o("id", String.valueOf(id), "name", v[0], "brief", v[1], "image", "", "url", "",
                    "sort", id, "dataindex", id, "httlsort", id, "isBlank", 0, "tid", "", "floorId", "", "config", ""));
        }
        return ok(o("datas", List.of(o("name", "视频", "type", 5, "datas", list))));
    }

    /** The assets the sign-in page shows beside the streak: the beans the user earned from the tasks. */
    Map<String, Object> beansAsset(StubState.User u) {
        synchronized (st) {
            return o("name", "乐豆", "total", String.valueOf(s.beans.getOrDefault(u.uid, 0)), "url", "");
        }
    }

    /** The user's sign-in reminder: "0" on, "1" off. */
    String reminderOf(StubState.User u) {
        synchronized (st) {
            return s.reminder.getOrDefault(u.uid, "1");
        }
    }

    // ------------------------------------------------------------------ daily tasks

    private Set<String> finishedToday(StubState.User u) {
        return s.finished.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).computeIfAbsent(StubState.dayStart(), k -> new LinkedHashSet<>());
    }

    private boolean done(StubState.User u, String code) {
        return "DAILY_SIGNIN".equals(code) ? st.signedInToday(u) : finishedToday(u).contains(code);
    }

    /** The page a browse task opens: the newest post's page, as a post link the app opens (none while there is no post). */
    private String browseUrl() {
        long id = 0;
        for (long k : st.posts.keySet()) id = Math.max(id, k);
        return id == 0 ? "" : "https://api.club.brand-cn.example/articles/show?article_id=" + id;
    }

    private Map<String, Object> dailyTasks(StubState.User u) {
        List<Object> tasks = new ArrayList<>();
        for (String[] t : DAILY) {
            boolean done = done(u, t[0]);
            // A finished task shows "已完成" and does nothing when tapped (task type 0).
            tasks.add(o("code", t[0], "title", t[1], "taskType", done ? "0" : t[2], "reward", t[5],
                    "buttonName", done ? "已完成" : t[4], "colorType", done ? 2 : 0,
                    "icon", server.baseUrl() + "/img/task-" + t[0].toLowerCase() + ".png",
                    "url", "5".equals(t[2]) ? browseUrl() : "", "finishReward", "任务完成，获得" + t[5].substring(1)));
        }
        Map<String, Object> list = o("signInTaskResponseList", tasks, "exitTips", "");
        String[] c = s.cashReward;
        if (c != null) list.put("cashReward", o("money", c[0], "unit", "元", "moneyDesc", "签到现金奖励", "desc1", o("text", c[1], "fontSize", c[2])));
        return list;
    }

    private String[] daily(String code) {
        for (String[] t : DAILY) if (t[0].equals(code)) return t;
        return null;
    }

    /**
     * A browse task's steps: opt 1 begins it (the time kept), opt 2 drops a begun browse that was
     * too short, opt 3 asks for the times to check it by.
     */
    private Object browse(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("taskCode", "");
        String[] t = daily(code);
        if (t == null || !"5".equals(t[2])) return ok(o("result", false, "msg", "任务不存在"));
        if (finishedToday(r.user).contains(code)) return ok(o("result", false, "msg", "今天已完成该任务"));
        Map<String, Long> begun = s.browsing.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>());
        switch (r.i("opt", 0)) {
            case 1:
                begun.put(code, System.currentTimeMillis());
                return ok(o("result", true, "msg", ""));
            case 2:
                begun.remove(code);
                return ok(o("result", true, "msg", ""));
            case 3:
                if (!begun.containsKey(code)) return ok(o("result", false, "msg", "请先开始浏览任务"));
                return ok(o("result", true, "msg", "", "data", o("currentServerTime", System.currentTimeMillis(),
                        "viewStartTime", begun.get(code), "viewTaskRequireTime", BROWSE_SECONDS)));
            default:
                return ok(o("result", false, "msg", "操作不支持"));
        }
    }

    /** A daily task finished: a browse task only once its page stayed open long enough; its beans given once a day. */
    private Object finish(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("taskCode", "");
        String[] t = daily(code);
        if (t == null) return ok(o("result", false, "msg", "任务不存在"));
        if (done(r.user, code)) return ok(o("result", false, "msg", "今天已完成该任务"));
        if ("4".equals(t[2])) return ok(o("result", false, "msg", "请先签到"));
        Long begun = s.browsing.getOrDefault(r.user.uid, Map.of()).get(code);
        if (begun == null || System.currentTimeMillis() - begun < BROWSE_SECONDS * 1000L) {
            return ok(o("result", false, "msg", "浏览时间不足~"));
        }
        s.browsing.get(r.user.uid).remove(code);
        finishedToday(r.user).add(code);
        s.beans.merge(r.user.uid, Integer.parseInt(t[3]), Integer::sum);
        return ok(o("result", true, "msg", "任务完成"));
    }

    // ------------------------------------------------------------------ student tasks

    private Set<String> rewardedToday(StubState.User u) {
        return s.rewarded.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).computeIfAbsent(StubState.dayStart(), k -> new LinkedHashSet<>());
    }

    /** A student task's state: "0" to do, "1" done with its reward to take, "2" reward taken. */
    private String studentState(StubState.User u, String code) {
        if (rewardedToday(u).contains(code)) return "2";
        return "STUDENT_SIGNIN".equals(code) && st.signedInToday(u) ? "1" : "0";
    }

    private List<Object> studentTasks(StubState.User u) {
        // The user counts as a student once an education certification of the assistant passed.
        boolean student = st.aiAccount.certifications.getOrDefault(u.uid, Map.of()).values().stream().anyMatch(c -> !"0".equals(c.get("status")));
        List<Object> tasks = new ArrayList<>();
        int order = 0;
        for (String[] t : STUDENT) {
            String state = studentState(u, t[0]);
            tasks.add(o("code", t[0], "type", t[1], "name", t[2], "description", t[3], "note", "",
                    "goName", "2".equals(state) ? "已领取" : "1".equals(state) ? "领取" : "11".equals(t[1]) ? "去邀请" : "去完成",
                    "finished", state, "ledouValue", Integer.parseInt(t[4]), "points", 0, "wapOrder", ++order,
                    "unfinishedImagePath", server.baseUrl() + "/img/student-" + t[0].toLowerCase() + ".png",
                    "finishedImagePath", server.baseUrl() + "/img/student-" + t[0].toLowerCase() + "-done.png",
                    "appButtonPath", "lenovoclub://com.lenovo.app/dosignin", "wapButtonPath", "",
                    "isStudent", student ? 1 : 0, "validityType", 1));
        }
        return tasks;
    }

    /** A student task's reward taken: only once the task is done, once a day; its beans given. */
    private Object receiveReward(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("taskCode", "");
        for (String[] t : STUDENT) {
            if (!t[0].equals(code)) continue;
            String state = studentState(r.user, code);
            if ("2".equals(state)) return ok(o("ret", "1", "msg", "奖励已领取"));
            if (!"1".equals(state)) return ok(o("ret", "1", "msg", "任务未完成"));
            rewardedToday(r.user).add(code);
            s.beans.merge(r.user.uid, Integer.parseInt(t[4]), Integer::sum);
            return ok(o("ret", "0", "msg", "领取成功"));
        }
        return ok(o("ret", "1", "msg", "任务不存在"));
    }

    /** The user's invite code (made on first ask, then kept) with the page that takes it. */
    private Object inviteCode(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = s.inviteCodes.computeIfAbsent(r.user.uid, k -> String.format("S%06d", k % 1000000));
        return ok(o("ret", "0", "msg", "", "data", o("inviteCode", code, "note", "同学填写邀请码并认证学生身份，各得50乐豆",
                "url", server.baseUrl() + "/invite/" + code)));
    }

    // ------------------------------------------------------------------ the page's other parts

    /** The banner: the forums' pages, in the forum tree's order. */
    private List<Object> banners() {
        List<Object> out = new ArrayList<>();
        int rank = 0;
        for (StubState.Forum f : st.forums.values()) {
            if (rank == 3) break;
            out.add(o("name", f.name, "rank", ++rank, "imageUrl", server.baseUrl() + "/img/signin-banner-" + f.id + ".png",
                    "url", "lenovoclub://com.lenovo.app/forum?id=" + f.id));
        }
        return out;
    }

    /** The reminder set: notifyStatus 0 turns it on, 1 off; the answer tells whether it is on. */
    private Object reminder(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String status = r.p("notifyStatus", "");
        if (!"0".equals(status) && !"1".equals(status)) return error(21, "notifyStatus must be 0 or 1", "参数错误");
        s.reminder.put(r.user.uid, status);
        return ok("0".equals(status));
    }

    /** The recommended goods under the page: the shop's goods in stock. */
    private List<Object> recommendations() {
        List<Object> out = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (g.stock <= 0) continue;
            out.add(o("id", out.size() + 1, "refId", g.code, "businessKey", g.code, "subject", g.name,
                    "thumbnail", server.baseUrl() + "/img/goods/" + g.code + ".png", "picUrl", server.baseUrl() + "/img/goods/" + g.code + ".png",
                    "price", g.price, "basePrice", g.price, "deliverPriceDesc", "", "readCount", 0));
        }
        return out;
    }

    // ------------------------------------------------------------------ feedback and rating

    /** Feedback sent: kept with the rating it follows; empty content, or an unknown rating, refused. */
    private Object feedback(StubServer.Req r) {
        String content = r.p("content", "").trim();
        if (content.isEmpty()) return error(21, "feedback content is empty", "请输入反馈意见");
        long rating = r.l("appEvaluationId", 0);
        if (rating > 0 && !s.ratings.containsKey(rating)) return error(22, "no such rating", "评分不存在");
        s.feedback.add(o("uid", r.user == null ? 0L : r.user.uid, "content", content, "contact", r.p("contact", ""),
                "appEvaluationId", rating, "time", System.currentTimeMillis()));
        return ok(o("succ", true));
    }

    /** The app's rating given (score 1-5), kept; its id links the feedback sent after it. */
    private Object rating(StubServer.Req r) {
        int score = r.i("score", 0);
        if (score < 1 || score > 5) return error(21, "score must be 1-5", "评分无效");
        long id = st.nextId();
        s.ratings.put(id, o("uid", r.user == null ? 0L : r.user.uid, "score", score, "appid", r.i("appid", 0),
                "versionCode", r.p("versionCode", "")));
        return ok(o("id", id, "appEvaluationId", id));
    }

    // ------------------------------------------------------------------ the shake lottery

    /**
     * A shake: one of the user's shakes (StubState.shakeTimes, one given with each day's sign-in)
     * taken, and the next prize won and kept; with none left, no prize.
     */
    private Object shake(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int times = st.shakeTimes.getOrDefault(r.user.uid, 0);
        if (times <= 0) return ok(o("result", false, "times", 0));
        st.shakeTimes.put(r.user.uid, times - 1);
        int n = s.shakes.merge(r.user.uid, 1, Integer::sum);
        long id = st.nextId();
        s.prizesWon.put(id, o("uid", r.user.uid, "prize", (n - 1) % PRIZES.length, "create_time", System.currentTimeMillis(),
                "used", false, "mobile", 0L));
        return ok(o("result", true, "times", times - 1, "lottery", lottery(id)));
    }

    private Map<String, Object> lottery(long id) {
        Map<String, Object> l = s.prizesWon.get(id);
        String[] p = PRIZES[(Integer) l.get("prize")];
        return o("id", id, "uid", l.get("uid"), "lottery_id", (Integer) l.get("prize") + 1, "lottery_pack_id", 1,
                "create_time", l.get("create_time"), "can_use", !(Boolean) l.get("used"), "mobile", l.get("mobile"),
                "prize", o("id", (Integer) l.get("prize") + 1, "type", Integer.parseInt(p[0]), "name", p[1], "value", p[2],
                        "description", p[3], "coupon", "3".equals(p[0]) ? "CP" + id : ""));
    }

    /** The user's prizes: status 0 those not yet taken, 2 (the app's taken tab) those taken; newest first, before max_time. */
    private Object prizesWon(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        boolean used = r.i("status", 0) != 0;
        long before = r.l("max_time", 0);
        int count = Math.max(1, r.i("count", 20));
        List<Map<String, Object>> list = new ArrayList<>();
        List<Long> ids = new ArrayList<>(s.prizesWon.keySet());
        java.util.Collections.reverse(ids);
        for (long id : ids) {
            Map<String, Object> l = s.prizesWon.get(id);
            if (!Long.valueOf(r.user.uid).equals(l.get("uid")) || (Boolean) l.get("used") != used) continue;
            if (before > 0 && (Long) l.get("create_time") >= before) continue;
            if (list.size() < count) list.add(lottery(id));
        }
        return ok(o("list", list));
    }

    /**
     * A prize taken (use_lottery), once; or the data prize, once taken, exchanged to a phone
     * number (exchange_lottery), once, a malformed number refused. Only the user's own.
     */
    private Object usePrize(StubServer.Req r, String mobile) {
        if (r.user == null) return notSignedIn();
        long id = r.l("user_lottery_id", -1);
        Map<String, Object> l = s.prizesWon.get(id);
        if (l == null || !Long.valueOf(r.user.uid).equals(l.get("uid"))) return error(41, "no such prize", "奖品不存在");
        if (mobile == null) {
            if ((Boolean) l.get("used")) return error(42, "prize already taken", "奖品已领取");
            l.put("used", true);
        } else {
            if (!"11".equals(PRIZES[(Integer) l.get("prize")][0])) return error(44, "not a data prize", "该奖品不能兑换流量");
            if ((Long) l.get("mobile") != 0L) return error(45, "already exchanged", "流量已兑换");
            if (!mobile.matches("1[0-9]{10}")) return error(43, "malformed mobile", "手机号格式不正确");
            l.put("mobile", Long.parseLong(mobile));
            l.put("used", true);
        }
        Map<String, Object> lottery = lottery(id);
        return ok(o("id", id, "prize", lottery.get("prize")));
    }
}
