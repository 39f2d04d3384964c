/*
 * Stand-in for the community's actions on the app's server (not to be had here): likes of posts,
 * replies and say comments (kept per user, counted on every later read of the item), deletes of
 * one's own posts, replies, says and say comments (another user's refused), reports of posts and
 * replies, the browse history (the posts a signed-in user opened, newest first; one or all
 * deleted), the deletion of a private conversation for one side, and the votes of posts. Every
 * answer is computed from the request and StubState.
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

final class CommunityCalls {

    /** What users did to the community's items. */
    static final class State {
        /** item id (post, reply or say comment) → the uids that liked it, in order. */
        final Map<Long, List<Long>> likes = new LinkedHashMap<>();
        /** Reports made: "uid:article:reply" → the reason given. */
        final Map<String, String> reports = new LinkedHashMap<>();
        /** uid → post id → when the user last opened it (the browse history). */
        final Map<Long, Map<Long, Long>> history = new LinkedHashMap<>();
        /** uid → the ids of the private messages the user deleted (with their conversation). */
        final Map<Long, Set<Long>> pmsDeleted = new LinkedHashMap<>();
        /** post id → the vote the post carries. */
        final Map<Long, Poll> polls = new LinkedHashMap<>();
    }

    /** A post's vote: its choices and, for each option, the uids that chose it. */
    static final class Poll {
        long articleId;
        boolean multiple;
        int maxChoices;
        long expiration;
        boolean visible;
        final Map<Long, String> options = new LinkedHashMap<>();
        final Map<Long, List<Long>> chosenBy = new LinkedHashMap<>();
        final Set<Long> voters = new java.util.LinkedHashSet<>();
    }

    /** The vote of a post as the detail reads it (Vote.formatTOObject), or null when the post has none. */
    static Map<String, Object> pollOf(StubState st, long postId, StubState.User viewer) {
        synchronized (st) {
            Poll p = st.community.polls.get(postId);
            if (p == null) return null;
            List<Object> options = new ArrayList<>();
            for (Map.Entry<Long, String> e : p.options.entrySet()) {
                List<Long> by = p.chosenBy.get(e.getKey());
                options.add(o("id", e.getKey(), "content", e.getValue(), "count", by.size(),
                        "is_selected", viewer != null && by.contains(viewer.uid), "image", o("url", "")));
            }
            return o("article_id", p.articleId, "multiple", p.multiple, "max_choices", p.maxChoices,
                    "expiration", p.expiration, "is_visible", p.visible,
                    "is_voted", viewer != null && p.voters.contains(viewer.uid), "votes", p.voters.size(), "options", options);
        }
    }

    /** How many users like the item. */
    static int likeCount(StubState st, long id) {
        synchronized (st) {
            return st.community.likes.getOrDefault(id, List.of()).size();
        }
    }

    /** Whether the viewer likes the item. */
    static boolean liked(StubState st, long id, StubState.User viewer) {
        synchronized (st) {
            return viewer != null && st.community.likes.getOrDefault(id, List.of()).contains(viewer.uid);
        }
    }

    /** Whether the user deleted the private message (its conversation) on their side. */
    static boolean pmDeleted(StubState st, long uid, Map<String, Object> message) {
        synchronized (st) {
            return st.community.pmsDeleted.getOrDefault(uid, Set.of()).contains((Long) message.get("id"));
        }
    }

    private final StubServer server;
    private final StubState st;
    private final State cs;

    CommunityCalls(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.cs = server.state.community;
    }

    /** Answers the community's action paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/articles/show":
                keepInHistory(r);
                return null; // answered by Endpoints
            case "/articles/like":
                return likePost(r);
            case "/replys/like":
                return likeReply(r);
            case "/lenovo_say/like/comment":
            case "/lenovo_say/like/comment/del":
                return likeSayComment(r, !r.path.endsWith("del"));
            case "/articles/destroy":
                return deletePost(r);
            case "/replys/destroy":
                return deleteReply(r);
            case "/lenovo_say/articles/destroy":
                return deleteSay(r);
            case "/lenovo_say/comment/destroy":
                return deleteSayComment(r);
            case "/articles/article_report":
                return report(r);
            case "/articles/browse_history_timeline":
                return history(r);
            case "/articles/del_single_article_browse_history":
            case "/articles/del_article_browse_history":
                return deleteHistory(r, r.path.contains("single") ? r.l("article_id", -1) : null);
            case "/pm/delete_v2":
                return deleteConversation(r);
            case "/vote/add":
                return addPoll(r);
            case "/vote/option_vote":
            case "/articles/discuz_vote":
                return votePoll(r);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ votes

    /** A post with a vote published (AddVote): its options from options_content's "content" list. */
    private Object addPoll(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> texts = new ArrayList<>();
        // options_content is {"content":["a","b",...]} (JsonBuilder.appendStrArr): its quoted strings, unescaped.
        String json = r.p("options_content", "");
        int open = json.indexOf('[');
        if (!json.contains("\"content\"") || open < 0 || !json.trim().endsWith("}")) return error(43, "malformed options", "投票选项格式不对");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json.substring(open));
        while (m.find()) {
            String t = m.group(1).replace("\\\"", "\"").replace("\\\\", "\\").trim();
            if (!t.isEmpty()) texts.add(t);
        }
        if (texts.size() < 2) return error(43, "too few options", "至少需要两个投票选项");
        String subject = r.p("subject", "");
        if (subject.trim().isEmpty()) return error(43, "empty subject", "标题不能为空");
        long forumId = r.l("forum_id", 101);
        if (!st.forums.containsKey(forumId)) return error(40, "no such forum", "版块不存在");
        StubState.Post post = st.publish(r.user, forumId, 0, subject, r.p("content", ""), null);
        Poll poll = new Poll();
        poll.articleId = post.id;
        poll.multiple = Boolean.parseBoolean(r.p("multiple", "false"));
        poll.maxChoices = poll.multiple ? Math.max(1, (int) r.l("max_choices", texts.size())) : 1;
        poll.expiration = r.l("expiration", -1) > 0 ? r.l("expiration", -1) : -1;
        poll.visible = !"false".equals(r.p("is_visible", "true"));
        synchronized (st) {
            for (String t : texts) {
                long id = st.nextId();
                poll.options.put(id, t);
                poll.chosenBy.put(id, new ArrayList<>());
            }
            cs.polls.put(post.id, poll);
        }
        return ok(pollOf(st, post.id, r.user));
    }

    /**
     * Options of a post's vote chosen (OptionVote, H5OptionVote: option_ids joined by commas): once a
     * user, within max_choices, before the expiration; res true when kept.
     */
    private Object votePoll(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Poll poll = cs.polls.get(r.l("article_id", -1));
            if (poll == null) return error(41, "no vote", "投票不存在");
            if (poll.expiration != -1 && poll.expiration <= System.currentTimeMillis()) return error(20460, "vote closed", "投票已结束");
            if (poll.voters.contains(r.user.uid)) return error(20461, "already voted", "您已经投过票了");
            Set<Long> ids = new java.util.LinkedHashSet<>();
            for (String id : r.p("option_ids", "").split(",")) {
                try {
                    if (!id.trim().isEmpty()) ids.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    return error(43, "malformed option", "投票选项不存在");
                }
            }
            if (ids.isEmpty() || !poll.options.keySet().containsAll(ids)) return error(43, "no such option", "请选择投票选项");
            if (ids.size() > poll.maxChoices) return error(43, "too many options", "最多可选" + poll.maxChoices + "项");
            for (long id : ids) poll.chosenBy.get(id).add(r.user.uid);
            poll.voters.add(r.user.uid);
        }
        return ok(true);
    }

    // ------------------------------------------------------------------ likes

    /** Adds the user's like of the item; false when the user already liked it. */
    private boolean like(StubState.User u, long id, boolean on) {
        synchronized (st) {
            List<Long> l = cs.likes.computeIfAbsent(id, k -> new ArrayList<>());
            if (on == l.contains(u.uid)) return false;
            if (on) l.add(u.uid);
            else l.remove(u.uid);
            return true;
        }
    }

    /** A post liked (LikeArticle): once per user; a second like is refused with the code the detail page reads as "liked". */
    private Object likePost(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Post post = st.posts.get(r.l("id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        if (!like(r.user, post.id, true)) return error(20453, "already liked", "您已经赞过了");
        return ok(o("id", st.nextId(), "target_id", post.id, "author_id", r.user.uid,
                "create_at", StubState.format(System.currentTimeMillis()),
                "article", server.endpoints.article(post, r.user)));
    }

    /** A reply liked (LikeReply): once per user; a second like is refused (20454, which the reply list leaves untold). */
    private Object likeReply(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long id = r.l("id", -1);
        synchronized (st) {
            for (StubState.Post post : st.posts.values()) {
                for (StubState.Reply rp : post.replies) {
                    if (rp.id != id) continue;
                    if (!like(r.user, rp.id, true)) return error(20454, "already liked", "您已经赞过了");
                    return ok(o("id", st.nextId(), "target_id", rp.id, "author_id", r.user.uid,
                            "create_at", StubState.format(System.currentTimeMillis()),
                            "reply", server.endpoints.replyJson(rp, post, r.user)));
                }
            }
        }
        return error(42, "no such reply", "回复不存在");
    }

    /** A say's comment liked or unliked (LikeResult). */
    private Object likeSayComment(StubServer.Req r, boolean on) {
        if (r.user == null) return notSignedIn();
        StubState.Reply c = sayComment(r.l("id", -1));
        if (c == null) return error(42, "no such comment", "评论不存在");
        like(r.user, c.id, on);
        return ok(o("succ", true, "like_count", likeCount(st, c.id), "id", c.id));
    }

    private StubState.Reply sayComment(long id) {
        synchronized (st) {
            for (StubState.Say say : st.says.values()) for (StubState.Reply c : say.comments) if (c.id == id) return c;
        }
        return null;
    }

    // ------------------------------------------------------------------ deletes and reports

    /** The session user's own post deleted (it leaves every list); another user's refused. */
    private Object deletePost(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Post post = st.posts.get(r.l("article_id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        if (post.authorId != r.user.uid) return error(48, "not the author", "只能删除自己的帖子");
        synchronized (st) {
            st.posts.remove(post.id);
            for (Map<Long, Long> h : cs.history.values()) h.remove(post.id);
        }
        return ok(true);
    }

    /** The session user's own reply deleted from its post; another user's refused. */
    private Object deleteReply(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long id = r.l("reply_id", -1);
        synchronized (st) {
            for (StubState.Post post : st.posts.values()) {
                for (StubState.Reply rp : post.replies) {
                    if (rp.id != id) continue;
                    if (rp.authorId != r.user.uid) return error(48, "not the author", "只能删除自己的回复");
                    post.replies.remove(rp);
                    return ok(true);
                }
            }
        }
        return error(42, "no such reply", "回复不存在");
    }

    /** The session user's own say deleted (DeleteActionResult: res true); another user's refused. */
    private Object deleteSay(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Say say = st.says.get(r.l("article_id", -1));
        if (say == null) return error(41, "no such say", "内容不存在");
        if (say.authorId != r.user.uid) return error(48, "not the author", "只能删除自己的内容");
        synchronized (st) {
            st.says.remove(say.id);
        }
        return ok(true);
    }

    /** A say comment deleted by its author or the say's author (DeleteComment); anyone else refused. */
    private Object deleteSayComment(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long id = r.l("comment_id", -1);
        synchronized (st) {
            for (StubState.Say say : st.says.values()) {
                for (StubState.Reply c : say.comments) {
                    if (c.id != id) continue;
                    if (c.authorId != r.user.uid && say.authorId != r.user.uid) return error(48, "not the author", "只能删除自己的评论");
                    say.comments.remove(c);
                    return ok(o("succ", true, "comment_count", say.comments.size(), "comment_id", c.id));
                }
            }
        }
        return error(42, "no such comment", "评论不存在");
    }

    /** A post or reply reported with a reason (ReportResult: res true); no reason, an unknown item or a second report refused. */
    private Object report(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String reason = r.p("message", "").trim();
        if (reason.isEmpty()) return error(47, "no reason", "请选择举报原因");
        long articleId = r.l("article_id", 0), replyId = r.l("reply_id", 0);
        synchronized (st) {
            boolean found = false;
            for (StubState.Post post : st.posts.values()) {
                if (replyId <= 0 && post.id == articleId) found = true;
                for (StubState.Reply rp : post.replies) if (replyId > 0 && rp.id == replyId) found = true;
            }
            if (!found) return error(41, "no such item", "内容不存在");
            String key = r.user.uid + ":" + articleId + ":" + replyId;
            if (cs.reports.containsKey(key)) return error(49, "already reported", "您已举报过");
            cs.reports.put(key, reason);
        }
        return ok(true);
    }

    // ------------------------------------------------------------------ browse history

    private void keepInHistory(StubServer.Req r) {
        if (r.user == null) return;
        long id = r.l("article_id", -1);
        synchronized (st) {
            if (!st.posts.containsKey(id)) return;
            Map<Long, Long> h = cs.history.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>());
            h.remove(id);
            h.put(id, System.currentTimeMillis());
        }
    }

    /**
     * The posts the session user opened, the last opened first, `count` a page; max_id is the
     * position after the last one given (0 for the first page, and when no more are left).
     */
    private Object history(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int from = (int) Math.max(0, r.l("max_id", 0));
        int count = Math.max(1, r.i("count", 20));
        List<Object> list = new ArrayList<>();
        int total;
        synchronized (st) {
            List<Map.Entry<Long, Long>> seen = new ArrayList<>(cs.history.getOrDefault(r.user.uid, new LinkedHashMap<>()).entrySet());
            java.util.Collections.reverse(seen);
            seen.removeIf(e -> !st.posts.containsKey(e.getKey()));
            total = seen.size();
            for (int i = from; i < total && list.size() < count; i++) {
                Map<String, Object> a = server.endpoints.article(st.posts.get(seen.get(i).getKey()), r.user);
                a.put("read_time", seen.get(i).getValue());
                list.add(a);
            }
        }
        int next = from + list.size();
        return ok(o("articles", list, "max_id", next < total ? next : 0, "total_number", total));
    }

    /** One post (articleId) or all (null) taken from the session user's history (ArticleBoolean). */
    private Object deleteHistory(StubServer.Req r, Long articleId) {
        if (r.user == null) return notSignedIn();
        synchronized (st) {
            Map<Long, Long> h = cs.history.getOrDefault(r.user.uid, new LinkedHashMap<>());
            if (articleId == null) {
                h.clear();
                return ok(true);
            }
            return h.remove(articleId) != null ? ok(true) : error(41, "not in the history", "浏览记录不存在");
        }
    }

    // ------------------------------------------------------------------ private messages

    /**
     * A conversation (plid: the other user's uid) deleted on the session user's side
     * (PmDeleteResult); sum: the conversations still unread (the other side wrote last), for the badge.
     */
    private Object deleteConversation(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        long me = r.user.uid, other = r.l("plid", -1);
        boolean found = false;
        Map<Long, Long> lastFrom = new LinkedHashMap<>(); // the other side → who wrote last
        synchronized (st) {
            Set<Long> gone = cs.pmsDeleted.computeIfAbsent(me, k -> new LinkedHashSet<>());
            for (Map<String, Object> m : st.pms) {
                long from = (Long) m.get("from"), to = (Long) m.get("to");
                if (from != me && to != me) continue;
                long side = from == me ? to : from;
                if (side == other) found |= gone.add((Long) m.get("id"));
                else if (!gone.contains((Long) m.get("id"))) lastFrom.put(side, from);
            }
        }
        if (!found) return error(46, "no such conversation", "会话不存在");
        int unread = 0;
        for (Map.Entry<Long, Long> e : lastFrom.entrySet()) if (e.getValue().equals(e.getKey())) unread++;
        return ok(o("plid", other, "sum", unread, "success", true));
    }
}
