/*
 * Stand-in for the community's gifts, friends and messages on the app's server (not to be had
 * here): the gifts a post's reward button offers, bought with the user's coins (the coins the
 * operator gave, less what the community shop's exchanges and the gifts spent) or given on from the
 * gifts the user received; the gifts each user sent and received, grouped and in detail; the people
 * a user may know (followed by those the user follows, or following the user); the message centre's
 * letters, made from the operator's notices, the gifts received, the replies to one's posts and the
 * orders placed, each deleted for its user. Every answer is computed from the request and StubState.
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

final class CommunityMessages {

    /** A gift of the reward dialog: its name and price in coins. */
    static final class Gift {
        final long id;
        final String name;
        final int coins;

        Gift(long id, String name, int coins) {
            this.id = id;
            this.name = name;
            this.coins = coins;
        }
    }

    /** One gift sent: who to whom, on which post, how many, when, and whether paid in coins or given on from gifts held. */
    static final class Send {
        long id;
        long from;
        long to;
        long articleId;
        long giftId;
        int count;
        long at;
        boolean paid;
    }

    /** What users did with gifts and messages. */
    static final class State {
        /** The gifts on offer, by id, in the order the dialog shows them. */
        final Map<Long, Gift> gifts = new LinkedHashMap<>();
        /** uid → the coins the operator gave the user. */
        final Map<Long, Integer> coinsGiven = new LinkedHashMap<>();
        /** Every gift sent, oldest first. */
        final List<Send> sends = new ArrayList<>();
        /** The message centre's letters: what each is made from ("gift:ID", "notice:ID", ...) → its id. */
        final Map<String, Long> letterIds = new LinkedHashMap<>();
        /** uid → the ids of the letters the user deleted. */
        final Map<Long, Set<Long>> lettersDeleted = new LinkedHashMap<>();

        {
            for (Gift g : new Gift[]{new Gift(1, "鲜花", 10), new Gift(2, "咖啡", 20), new Gift(3, "蛋糕", 50), new Gift(4, "跑车", 200)}) {
                gifts.put(g.id, g);
            }
        }
    }

    /** The coins the operator gave the user (the community shop's balance adds its exchanges' spending to this). */
    static int coinsGiven(StubState st, long uid) {
        synchronized (st) {
            return st.messages.coinsGiven.getOrDefault(uid, 0);
        }
    }

    /** The post's rewards as its detail reads them (Article: reward_users, presenter_count, total_reward_count). */
    static void putRewards(StubServer server, StubState.Post post, Map<String, Object> article) {
        article.putAll(new CommunityMessages(server).rewards(post.id));
    }

    private final StubServer server;
    private final StubState st;
    private final State ms;

    CommunityMessages(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ms = server.state.messages;
    }

    /** Answers the gift, friend and message paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/gift/list":
                return giftList();
            case "/gift/send":
                return send(r);
            case "/gift/my_gift_list":
                return held(r);
            case "/gift/sent_list":
                return grouped(r, true);
            case "/gift/sent_detail_list":
                return detail(r, true);
            case "/gift/received_detail_list":
                return detail(r, false);
            case "/articles/reward_ranking_list":
                return ranking(r);
            case "/friend/interested":
                return interested(r);
            case "/mapi/touch/v3/messageCenter/query/letterList":
                return letterList(r);
            case "/mapi/touch/v3/messageCenter/deleteLetter":
                return deleteLetter(r);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ gifts

    private Map<String, Object> giftJson(Gift g) {
        return o("id", g.id, "name", g.name, "img_src", server.baseUrl() + "/img/gift-" + g.id + ".png", "coins", g.coins);
    }

    /** The gifts on offer (Gifts.format: gifts, total_number). */
    private Object giftList() {
        List<Object> list = new ArrayList<>();
        for (Gift g : ms.gifts.values()) list.add(giftJson(g));
        return ok(o("gifts", list, "total_number", list.size()));
    }

    /** The user's coins: those given less those the community shop's exchanges and the gifts bought spent. */
    private int coins(long uid) {
        synchronized (st) {
            return ms.coinsGiven.getOrDefault(uid, 0) - st.ext.spent.getOrDefault(uid, 0);
        }
    }

    /** giftId → how many of it the user holds: received less given on. */
    private Map<Long, Integer> holding(long uid) {
        Map<Long, Integer> held = new LinkedHashMap<>();
        synchronized (st) {
            for (Send s : ms.sends) {
                if (s.to == uid) held.merge(s.giftId, s.count, Integer::sum);
                if (s.from == uid && !s.paid) held.merge(s.giftId, -s.count, Integer::sum);
            }
        }
        held.values().removeIf(n -> n <= 0);
        return held;
    }

    /**
     * A gift sent to a post's author (to_uid, article_id, gift_id, gift_count): cost_coins 1 buys
     * the gifts with the sender's coins (the price times the count), else they are given on from the
     * gifts the sender holds; too few coins or gifts, an unknown gift or post, or one's own post
     * refused. The post's rewards after it (PresenterUsers).
     */
    private Object send(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Gift g = ms.gifts.get(r.l("gift_id", -1));
        if (g == null) return error(70, "no such gift", "礼物不存在");
        int count = r.i("gift_count", 0);
        if (count < 1) return error(71, "no gift count", "请选择礼物数量");
        StubState.Post post = st.posts.get(r.l("article_id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        if (post.authorId != r.l("to_uid", -1)) return error(46, "not the author", "只能打赏帖子的作者");
        if (post.authorId == r.user.uid) return error(72, "own post", "不能给自己打赏");
        boolean paid = r.i("cost_coins", 0) == 1;
        synchronized (st) {
            if (paid) {
                int cost = g.coins * count;
                if (coins(r.user.uid) < cost) return error(73, "too few coins", "金币不足，无法打赏");
                st.ext.spent.merge(r.user.uid, cost, Integer::sum);
            } else if (holding(r.user.uid).getOrDefault(g.id, 0) < count) {
                return error(74, "too few gifts", "礼物数量不足");
            }
            Send s = new Send();
            s.id = st.nextId();
            s.from = r.user.uid;
            s.to = post.authorId;
            s.articleId = post.id;
            s.giftId = g.id;
            s.count = count;
            s.at = System.currentTimeMillis();
            s.paid = paid;
            ms.sends.add(s);
        }
        Map<String, Object> res = rewards(post.id);
        res.put("like_count", CommunityCalls.likeCount(st, post.id));
        res.put("users", res.remove("reward_users"));
        return ok(res);
    }

    /** A post's rewards: the senders, the latest first; how many sent; how many gifts in all. */
    private Map<String, Object> rewards(long articleId) {
        Set<Long> senders = new LinkedHashSet<>();
        int total = 0;
        synchronized (st) {
            for (int i = ms.sends.size() - 1; i >= 0; i--) {
                Send s = ms.sends.get(i);
                if (s.articleId != articleId) continue;
                senders.add(s.from);
                total += s.count;
            }
        }
        List<Object> users = new ArrayList<>();
        for (long uid : senders) users.add(server.endpoints.user(st.usersByUid.get(uid), false));
        return o("reward_users", users, "presenter_count", senders.size(), "total_reward_count", total);
    }

    /** A post's senders ranked by the gifts they sent (RewardChartFragment); an unknown post is an error. */
    private Object ranking(StubServer.Req r) {
        long articleId = r.l("article_id", -1);
        if (!st.posts.containsKey(articleId)) return error(41, "no such article", "帖子不存在");
        Map<Long, int[]> by = new LinkedHashMap<>();
        synchronized (st) {
            for (Send s : ms.sends) {
                if (s.articleId != articleId) continue;
                int[] n = by.computeIfAbsent(s.from, k -> new int[2]);
                n[0] += s.count;
                n[1] += ms.gifts.get(s.giftId).coins * s.count;
            }
        }
        List<Map.Entry<Long, int[]>> ranked = new ArrayList<>(by.entrySet());
        ranked.sort((a, b) -> b.getValue()[1] - a.getValue()[1]);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : ranked) {
            list.add(o("user", server.endpoints.user(st.usersByUid.get(e.getKey()), false),
                    "gift_num", e.getValue()[0], "coins", e.getValue()[1], "rank", list.size() + 1));
        }
        return ok(o("total_number", list.size(), "ranking_list", list));
    }

    /** The user (uid, else the session user) whose gifts are asked for. */
    private StubState.User whose(StubServer.Req r) {
        long uid = r.l("uid", 0);
        return uid > 0 ? st.usersByUid.get(uid) : r.user;
    }

    /** The gifts the user holds, a row a gift with its number (Gifts.format2: my_gift, total_gift_num). */
    private Object held(StubServer.Req r) {
        StubState.User u = whose(r);
        if (u == null) return r.user == null ? notSignedIn() : error(42, "no such user", "用户不存在");
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Long, Integer> e : holding(u.uid).entrySet()) {
            list.add(o("gift", giftJson(ms.gifts.get(e.getKey())), "gift_num", e.getValue()));
            total += e.getValue();
        }
        return ok(o("my_gift", list, "total_number", list.size(), "total_gift_num", total));
    }

    /** The gifts the user sent, a row a gift with the number sent (SentGifts: sent_list, total_gift_num). */
    private Object grouped(StubServer.Req r, boolean sent) {
        StubState.User u = whose(r);
        if (u == null) return r.user == null ? notSignedIn() : error(42, "no such user", "用户不存在");
        Map<Long, Integer> by = new LinkedHashMap<>();
        synchronized (st) {
            for (Send s : ms.sends) if ((sent ? s.from : s.to) == u.uid) by.merge(s.giftId, s.count, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Long, Integer> e : by.entrySet()) {
            list.add(o("gift", giftJson(ms.gifts.get(e.getKey())), "gift_num", e.getValue(), "article_id", 0, "max_time", 0));
            total += e.getValue();
        }
        return ok(o(sent ? "sent_list" : "received_list", list, "total_number", list.size(), "total_gift_num", total, "max_time", 0));
    }

    /**
     * One gift's sends by the user (sent) or to the user, the latest first, count a page before
     * max_time (0: from the latest): each with the other user, the number and the post; max_time
     * the time of the page's last, 0 when no more are left.
     */
    private Object detail(StubServer.Req r, boolean sent) {
        StubState.User u = whose(r);
        if (u == null) return r.user == null ? notSignedIn() : error(42, "no such user", "用户不存在");
        Gift g = ms.gifts.get(r.l("gift_id", -1));
        if (g == null) return error(70, "no such gift", "礼物不存在");
        long before = r.l("max_time", 0);
        int count = Math.max(1, r.i("count", 20));
        List<Send> all = new ArrayList<>();
        synchronized (st) {
            for (Send s : ms.sends) {
                if ((sent ? s.from : s.to) == u.uid && s.giftId == g.id && (before <= 0 || s.at < before)) all.add(0, s);
            }
        }
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Send s : all.subList(0, Math.min(count, all.size()))) {
            StubState.User other = st.usersByUid.get(sent ? s.to : s.from);
            list.add(o("gift", giftJson(g), "gift_num", s.count, "article_id", s.articleId,
                    "user", server.endpoints.user(other, false), "max_time", s.at));
            total += s.count;
        }
        long next = all.size() > count ? all.get(count - 1).at : 0;
        return ok(o(sent ? "sent_list" : "received_list", list, "total_number", list.size(), "total_gift_num", total, "max_time", next));
    }

    // ------------------------------------------------------------------ friends

    /**
     * People the user (uid) may know (Friends): those followed by the users the user follows, then
     * those who follow the user, leaving out the user and those followed already; size a page from
     * cursor. Each shows unfollowed (noticeStatus 0).
     */
    private Object interested(StubServer.Req r) {
        long uid = r.l("uid", r.user == null ? -1 : r.user.uid);
        if (!st.usersByUid.containsKey(uid)) return error(46, "no such user", "用户不存在");
        Set<Long> found = new LinkedHashSet<>();
        synchronized (st) {
            List<Long> mine = st.friends.getOrDefault(uid, new ArrayList<>());
            for (long f : mine) found.addAll(st.friends.getOrDefault(f, new ArrayList<>()));
            for (Map.Entry<Long, List<Long>> e : st.friends.entrySet()) if (e.getValue().contains(uid)) found.add(e.getKey());
            found.remove(uid);
            found.removeAll(mine);
        }
        List<Long> uids = new ArrayList<>(found);
        int cursor = Math.max(0, r.i("cursor", 0));
        int size = Math.max(1, r.i("size", 20));
        List<Object> users = new ArrayList<>();
        for (int i = cursor; i < uids.size() && users.size() < size; i++) {
            Map<String, Object> m = server.endpoints.user(st.usersByUid.get(uids.get(i)), false);
            m.put("noticeStatus", 0);
            users.add(m);
        }
        return ok(o("users", users, "noticeStatus", 0, "page", o("total_number", uids.size(), "next_cursor", cursor + users.size())));
    }

    // ------------------------------------------------------------------ the message centre's letters

    /** One letter of the message centre, made from what happened: its kind's key, title, text, time and link. */
    private static final class Letter {
        String key;
        String title;
        String content;
        long at;
        String url = "";
        String articleId = "";
    }

    /**
     * The letters of the session user of a type: "01" (the message centre's list) the operator's
     * notices to the user or everyone, the gifts the user received and the replies others made to
     * the user's posts; "03" (logistics) the user's orders; "02" (customer service) none, as no
     * service letter is sent here; any other type the notices. The newest first, those the user
     * deleted left out.
     */
    private List<Letter> letters(StubState.User u, String type) {
        List<Letter> all = new ArrayList<>();
        synchronized (st) {
            boolean home = "01".equals(type);
            if (!"02".equals(type) && !"03".equals(type)) {
                for (StubState.Notice n : st.notices) {
                    if (n.uid != 0 && n.uid != u.uid) continue;
                    Letter l = letter("notice:" + n.id, n.title, n.desc, n.at);
                    l.url = n.url == null ? "" : n.url;
                    all.add(l);
                }
            }
            if (home) {
                for (Send s : ms.sends) {
                    if (s.to != u.uid) continue;
                    StubState.User from = st.usersByUid.get(s.from);
                    StubState.Post post = st.posts.get(s.articleId);
                    Letter l = letter("gift:" + s.id, "收到礼物", from.nickname + " 在《" + (post == null ? "" : post.subject) + "》送给你 "
                            + s.count + " 个" + ms.gifts.get(s.giftId).name, s.at);
                    l.articleId = String.valueOf(s.articleId);
                    all.add(l);
                }
                for (StubState.Post post : st.posts.values()) {
                    if (post.authorId != u.uid) continue;
                    for (StubState.Reply rp : post.replies) {
                        if (rp.authorId == u.uid) continue;
                        StubState.User from = st.usersByUid.get(rp.authorId);
                        Letter l = letter("reply:" + rp.id, "新回复", from.nickname + " 回复了你的帖子《" + post.subject + "》：" + rp.content, rp.createdAt);
                        l.articleId = String.valueOf(post.id);
                        all.add(l);
                    }
                }
            }
            if ("03".equals(type)) {
                for (StubState.Order o : st.orders.values()) {
                    if (o.uid != u.uid) continue;
                    all.add(letter("order:" + o.orderCode, "订单已提交", "订单 " + o.orderCode + " 共 ¥" + o.total + "，" + (o.paid ? "已支付" : "待支付"), o.createdAt));
                }
            }
            Set<Long> gone = ms.lettersDeleted.getOrDefault(u.uid, Set.of());
            all.removeIf(l -> gone.contains(ms.letterIds.get(l.key)));
        }
        all.sort((a, b) -> a.at != b.at ? Long.compare(b.at, a.at) : Long.compare(ms.letterIds.get(b.key), ms.letterIds.get(a.key)));
        return all;
    }

    /** A letter of the key (its id kept the first time it is made). */
    private Letter letter(String key, String title, String content, long at) {
        ms.letterIds.computeIfAbsent(key, k -> st.nextId());
        Letter l = new Letter();
        l.key = key;
        l.title = title;
        l.content = content;
        l.at = at;
        return l;
    }

    /**
     * The session user's letters of the type (UserMessages: lstLetters, next), pageSize from the
     * position score (empty: the first); next is the position after the page, where the list ends
     * with an empty page. Each letter's socre is its id, which deleteLetter takes.
     */
    private Object letterList(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Letter> all = letters(r.user, r.p("type", r.p("letterType", "")));
        int from;
        try {
            from = r.p("score", "").isEmpty() ? 0 : Math.max(0, Integer.parseInt(r.p("score", "")));
        } catch (NumberFormatException e) {
            return error(43, "malformed score", "分页参数错误");
        }
        int size = Math.max(1, r.i("pageSize", 20));
        List<Object> list = new ArrayList<>();
        for (int i = from; i < all.size() && list.size() < size; i++) {
            Letter l = all.get(i);
            list.add(o("title", l.title, "content", l.content, "sendTime", l.at, "socre", ms.letterIds.get(l.key),
                    "imageUrl", "", "channelId", "", "link", o("url", l.url, "activity", "", "articleId", l.articleId)));
        }
        int pages = (all.size() + size - 1) / size;
        return ok(o("allPages", pages, "next", String.valueOf(from + list.size()), "lstLetters", list));
    }

    /**
     * One of the session user's letters (score: its id) deleted, gone from every later list
     * (DeleteMessage: success beside the status, the message in res); one not the user's, or gone
     * already, not deleted (success false and why).
     */
    private Object deleteLetter(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long id = r.l("score", -1);
        boolean found = false;
        for (Letter l : letters(r.user, r.p("type", r.p("letterType", "")))) found |= ms.letterIds.get(l.key) == id;
        if (found) {
            synchronized (st) {
                ms.lettersDeleted.computeIfAbsent(r.user.uid, k -> new LinkedHashSet<>()).add(id);
            }
        }
        Map<String, Object> answer = ok(o("message", found ? "删除成功" : "消息不存在或已删除"));
        answer.put("success", found);
        return answer;
    }
}
