/*
 * Stand-in for the app's server (not to be had here): the endpoints StubServer answers, each
 * computing its answer from the request and StubState, in the JSON shapes that the SDK beans'
 * format(...) methods and the Retrofit models read. answer() returns null for paths it does not
 * know; StubServer then logs them and answers an empty success envelope.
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

final class Endpoints {

    private final StubServer server;
    private final StubState st;

    Endpoints(StubServer server) {
        this.server = server;
        this.st = server.state;
    }

    Object answer(StubServer.Req r) {
        String p = r.path;
        switch (p) {
            // ---- key exchange (PreService)
            case "/mapi/v2/pre/public":
                return ok(server.serverPublicKey());
            case "/mapi/v2/pre/secret": {
                String[] sdk = server.newCodecKey();
                String[] js = server.newCodecKey();
                return ok(o("pkey", sdk[0], "iv", sdk[1], "sversion", "1", "spkey", js[0], "siv", js[1]));
            }

            // ---- sign-in
            case "/users/send_sms":
                return sendCode(r, r.p("mobile"), true);
            case "/mapi/v2/lenovoid/send/sms":
                return sendCode(r, r.p("account"), false);
            case "/users/login":
                return login(r, r.p("mobile"), r.p("captcha"));
            case "/common/domain/get":
                // The domains of the web pages (this server's host), on which the app sets the web passport.
                return ok(List.of(java.net.URI.create(server.baseUrl()).getHost()));
            case "/mapi/v2/lenovoid/password/login":
                return passwordLogin(r);
            case "/users/get_user_tgt":
                return tgtByCode(r);
            case "/mapi/v2/lenovoid/st":
                return serviceTicket(r);
            case "/users/settingPwd":
                return setPassword(r);

            // ---- the Me tab, user info
            case "/users/show":
            case "/users/show_check":
            case "/users/baseInfo":
            case "/users/detailInfo":
            case "/users/otherPageInfo":
            case "/mapi/backend/v3/users/show":
            case "/mapi/backend/v3/users/detailInfo":
                // A Lenovo ID account made elsewhere that has not joined the club (StubState.User
                // .clubProfile false) has no club user info: its own asks answer the club's 20201
                // (on which the app opens its nickname page), others' asks find no such user;
                // /users/add with the nickname typed makes its club profile and answers the User.
                {
                    long asked = r.l("uid", r.l("clubId", -1));
                    StubState.User u = asked > 0 ? st.usersByUid.get(asked) : r.user;
                    if (u != null && !u.clubProfile) {
                        return u == r.user ? error(20201, "no club profile", "请先设置昵称") : error(42, "no such user", "用户不存在");
                    }
                }
                return showUser(r);
            case "/users/add": {
                if (r.user == null) return notSignedIn();
                String refused = st.joinClub(r.user, r.p("nickname", ""));
                return refused == null ? ok(user(r.user, true)) : error(51, "nickname refused", refused);
            }
            case "/mapi/backend/v3/phone/associate/info":
                return phoneInfo(r);

            // ---- forums
            case "/forums/tree":
            case "/forums_v2/tree":
            case "/new_forums/tree":
                return forumTree(r);
            case "/forums/get":
            case "/forums_v2/get": {
                StubState.Forum f = st.forums.get(r.l("id", -1));
                return f == null ? error(40, "no such forum", "版块不存在") : ok(forum(f, r.user, true));
            }
            case "/follow/create":
            case "/follow/destroy":
            case "/follow/show":
                return follow(r, p.endsWith("create") ? Boolean.TRUE : p.endsWith("destroy") ? Boolean.FALSE : null);
            case "/follow/follows": {
                long uid = r.l("uid", r.user == null ? -1 : r.user.uid);
                StubState.User u = st.usersByUid.get(uid);
                List<Object> list = new ArrayList<>();
                if (u != null) for (long id : st.follows.getOrDefault(u.uid, new ArrayList<>())) list.add(forum(st.forums.get(id), u, false));
                return ok(o("forums", list));
            }

            // ---- posts
            case "/articles/timeline":
            case "/articles/timeline_hot":
                return articles(r, r.l("forum_id", -1), -1);
            case "/articles/user_timeline":
                return articles(r, -1, r.l("uid", r.user == null ? -1 : r.user.uid));
            case "/articles/recommend_list":
            case "/articles/new_recommend_list":
            case "/articles/event_list":
            case "/articles/recommend/listV26":
            case "/articles/recommend/listV267":
            case "/articles/recommend/listV275":
            case "/articles/recommend/listV277":
                return articles(r, -1, -1);
            case "/articles/show": {
                StubState.Post post = st.posts.get(r.l("article_id", -1));
                if (post == null) return error(41, "no such article", "帖子不存在");
                synchronized (st) {
                    post.readCount++;
                }
                // A post naming shop goods is a want-to-buy post: its detail carries them.
                Map<String, Object> shown = article(post, r.user);
                shown.put("Want_buy_products", wantBuyProducts(post));
                shown.put("content", highlighted(post));
                return ok(shown);
            }
            case "/articles/add":
                return publish(r, r.p("content"), null);
            case "/articles/add_v2":
                return publish(r, textOf(r.p("content_json")), r.p("content_json"));
            case "/articles/upload_pic":
                return uploadPicture(r);
            case "/articles/reply":
                return reply(r);
            case "/replys/timeline":
            case "/replys/timeline_bypage":
            case "/replys/host_timeline":
                return replies(r);
            case "/favorites/add":
            case "/favorites/destory":
                return favourite(r, p.endsWith("add"));
            case "/favorites/show_user_list":
                return favourites(r);

            // ---- main screen: top tabs, modules, bottom bar, tips, unread counts
            case "/common/button/top_v2":
                return topTabs(r);
            case "/common/home/all_v2":
            case "/common/home/all":
                return homeAll(r);
            case "/common/button/bottom":
                return bottomBar(r);
            // The seckill module's next round, asked when a round has ended (HomeModule of the
            // type asked: 10 the module, 17 and 18 the rows of two and three): the goods in stock,
            // the round from now for an hour.
            case "/common/home/seckill": {
                int type = r.i("type", 10);
                List<StubState.Goods> inStock = new ArrayList<>();
                synchronized (st) {
                    for (StubState.Goods g : st.goods.values()) if (g.stock > 0) inStock.add(g);
                }
                Map<String, Object> m = module(100 + type, type, 0, "秒杀", goodsBanners(inStock, type == 17 ? 2 : 3));
                long now = System.currentTimeMillis();
                m.put("seckillStartTime", now);
                m.put("seckillEndTime", now + 3600_000L);
                return ok(m);
            }
            case "/loginprompt/get_login_prompt_info":
                return loginTips(r);
            case "/msg/unread/count":
                return unreadCount(r);

            // ---- the Me tab
            case "/common/signin/status":
                return signinStatus(r);
            case "/signin/v2/add":
            case "/common/signin/add":
                return signinAdd(r);
            case "/membercenter/personalConfig_v2":
            case "/membercenter/personalConfig_v3":
                return personalConfig(r);
            case "/users/showObtainNickname":
                return obtainNickname(r);
            case "/users/selectObtainNickname":
                return selectNickname(r);
            case "/mall/product/intelligentRecommendation":
                return aiRecommend(r);
            case "/mall/order/logistics":
                return orderLogistics(r);
            case "/common/button/listUC2":
                return orderButtons(r);

            // ---- session from a sign-in token, itcode binding (UserLoginFragment)
            case "/users/getSessionID":
                return sessionOfToken(r);
            case "/users/is_bind_itcode":
                return isBindItcode(r);
            case "/users/send_vercode":
                return sendItcodeCode(r);
            case "/users/auth_vercode":
                return authItcodeCode(r);
            case "/users/bind_itcode":
                return bindItcode(r);

            // The lenovosay page (想Show): says published with add_v4, listed by the timelines,
            // shown, commented and liked; its header of users (the friends block): the says' authors.
            case "/lenovo_say/articles/timeline":
                return says(r, -1);
            case "/lenovo_say/articles/user_timeline":
                return says(r, r.l("uid", r.user == null ? -1 : r.user.uid));
            case "/lenovo_say/articles/show": {
                StubState.Say say = st.says.get(r.l("article_id", -1));
                if (say == null) return error(41, "no such say", "内容不存在");
                synchronized (st) {
                    say.readCount++;
                }
                return ok(say(say, r.user));
            }
            case "/lenovo_say/articles/add":
            case "/lenovo_say/articles/add_v2":
            case "/lenovo_say/articles/add_v3":
            case "/lenovo_say/articles/add_v4":
                return addSay(r, p);
            case "/lenovo_say/comment/timeline":
                return sayComments(r);
            case "/lenovo_say/comment/add":
            case "/lenovo_say/comment/add_v2":
                return addSayComment(r);
            case "/lenovo_say/like/article":
            case "/lenovo_say/like/article/del":
                return likeSay(r, !p.endsWith("del"));
            case "/lenovo_say/like/article/list":
                return sayLikers(r);
            case "/friend/home_users":
                return sayAuthors(r);
            // The club messages' 帖子动态 (ArticleDynamics): replies by others to the session user's
            // posts, newest first, `limit` from `start`.
            case "/articles/dynamic_list": {
                if (r.user == null) return notSignedIn();
                int start = Math.max(0, r.i("start", 0));
                int limit = Math.max(1, r.i("limit", 20));
                List<Object> list = new ArrayList<>();
                int total;
                synchronized (st) {
                    List<Object[]> toMe = new ArrayList<>();
                    for (StubState.Post post : st.posts.values()) {
                        if (post.authorId != r.user.uid) continue;
                        for (StubState.Reply rp : post.replies) if (rp.authorId != r.user.uid) toMe.add(new Object[]{rp, post});
                    }
                    toMe.sort((a, b) -> Long.compare(((StubState.Reply) b[0]).id, ((StubState.Reply) a[0]).id));
                    total = toMe.size();
                    for (int i = start; i < total && list.size() < limit; i++) {
                        StubState.Reply rp = (StubState.Reply) toMe.get(i)[0];
                        StubState.Post post = (StubState.Post) toMe.get(i)[1];
                        StubState.User author = st.usersByUid.get(rp.authorId);
                        list.add(o("nid", rp.id, "start_content", "回复了你的帖子", "title", post.subject, "end_content", rp.content,
                                "create_at", rp.createdAt, "is_new", false, "article_id", post.id, "reply_id", rp.id,
                                "username", author == null ? "" : author.nickname,
                                "avatar", server.baseUrl() + "/img/avatar-" + rp.authorId + ".png"));
                    }
                }
                return ok(o("dynamic_list", list, "next_start", start + list.size(), "total_number", total));
            }
            // A reply (ReplyService.replyDetailed, Reply): with its post and the reply it answers.
            case "/replys/show": {
                long id = r.l("id", -1);
                synchronized (st) {
                    for (StubState.Post post : st.posts.values()) {
                        for (StubState.Reply rp : post.replies) {
                            if (rp.id != id) continue;
                            Map<String, Object> m = replyJson(rp, post, r.user);
                            for (StubState.Reply to : post.replies) if (to.id == rp.toReplyId) m.put("reply", replyJson(to, post, r.user));
                            return ok(m);
                        }
                    }
                }
                return error(42, "no such reply", "回复不存在");
            }
            // The price-drop reminder page (ReminderApi): the goods' price now, with the watch the
            // session user set on it; a watch set below that price.
            case "/mall/product/products_v2/price_for_subscribe": {
                StubState.Goods g = goodsOf(r.p("code", ""));
                if (g == null) return error(44, "no such goods", "商品不存在");
                String watched;
                synchronized (st) {
                    watched = r.user == null ? null : st.priceWatches.getOrDefault(r.user.uid, new LinkedHashMap<>()).get(g.code);
                }
                return ok(o("price", g.price, "priceReduceInfo", watched == null ? "" : "已设置降到¥" + watched + "时提醒"));
            }
            case "/mapi/touch/v3/goods/priceReduceSubscribe": {
                if (r.user == null) return notSignedIn();
                StubState.Goods g = goodsOf(r.p("goodsCode", ""));
                if (g == null) return error(44, "no such goods", "商品不存在");
                double want;
                try {
                    want = Double.parseDouble(r.p("subscriptionPrice", ""));
                } catch (NumberFormatException e) {
                    want = -1;
                }
                if (want <= 0 || want >= Double.parseDouble(g.price)) return error(47, "price out of range", "提醒价格需低于当前价格");
                synchronized (st) {
                    st.priceWatches.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(g.code, String.format("%.2f", want));
                }
                return ok(o("status", 0, "massage", "设置成功，降价后将通知你"));
            }
            // The compare page (CompareResut): the goods of the codes and rows of their price, stock
            // and category, each marked when all the goods agree.
            case "/commodity/comparison/index": {
                List<StubState.Goods> gs = new ArrayList<>();
                for (String c : r.p("codes", "").split(",")) if (goodsOf(c.trim()) != null) gs.add(goodsOf(c.trim()));
                List<Object> products = new ArrayList<>();
                List<String> prices = new ArrayList<>(), stocks = new ArrayList<>(), categories = new ArrayList<>();
                for (StubState.Goods g : gs) {
                    products.add(o("code", g.code, "name", g.name, "thumbnail", image(g), "url", detailUrl(g)));
                    prices.add("¥" + g.price);
                    stocks.add(g.stock > 0 ? "有货" : "缺货");
                    categories.add(g.category);
                }
                List<Object> config = new ArrayList<>();
                config.add(o("id", "price", "name", "价格", "isGroup", 0, "isSame", new java.util.HashSet<>(prices).size() <= 1 ? 1 : 0, "list", prices));
                config.add(o("id", "stock", "name", "库存", "isGroup", 0, "isSame", new java.util.HashSet<>(stocks).size() <= 1 ? 1 : 0, "list", stocks));
                config.add(o("id", "category", "name", "分类", "isGroup", 0, "isSame", new java.util.HashSet<>(categories).size() <= 1 ? 1 : 0, "list", categories));
                return ok(o("products", products, "config", config));
            }

            case "/common/open_ad":
                return splashAd(r.i("type", 0));
            case "/common/version/latestV2":
                return latestRelease(r);
            case "/mapi/v2/smartPush/get/list":
                return pushedNotices(r);
            // The emoji sets (EmotionV20.formatEmotions): each set's codes and picture files, the
            // zip of the pictures (StubServer makes it from the same sets), shown names and flags.
            case "/common/emotions/V20":
            case "/common/emotions/V26": {
                Map<String, Object> items = new LinkedHashMap<>();
                Map<String, Object> urls = new LinkedHashMap<>();
                Map<String, Object> names = new LinkedHashMap<>();
                Map<String, Object> shows = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> set : st.emojiSets.entrySet()) {
                    List<Object> list = new ArrayList<>();
                    for (String e : set.getValue()) list.add(o("code", "[" + e + "]", "url", e + ".png"));
                    items.put(set.getKey(), list);
                    urls.put(set.getKey(), server.baseUrl() + "/emoji/" + set.getKey() + ".zip");
                    names.put(set.getKey(), st.emojiSetNames.get(set.getKey()));
                    shows.put(set.getKey(), true);
                }
                return ok(o("updateTime", st.emojiUpdated, "items", items, "urls", urls, "names", names, "shows", shows));
            }
            // The share dialog's content switches (ShareSwitch): each asked label ("18" poster,
            // "19" share command) with its setting.
            case "/mapi/v2/spread/appClubQuery": {
                Map<String, Object> flags = new LinkedHashMap<>();
                for (String label : r.p("channel", "").split(",")) {
                    if (!label.isEmpty()) flags.put(label, st.contentSwitches.getOrDefault(label, false));
                }
                return ok(o("msg", "", "status", 0, "timecost", 0, "data", flags));
            }
            // The emoji font's record (EmojiBase.format): one entry per picture of the emoji sets,
            // numbered in order, each code the HTML entity of a private-use character (the font's
            // glyph), and the font file that StubServer serves under the record's file name.
            case "/common/emotions/getEmoji": {
                List<Object> list = new ArrayList<>();
                for (List<String> set : st.emojiSets.values()) {
                    for (int i = 0; i < set.size(); i++) {
                        int n = list.size();
                        list.add(o("id", n + 1, "code", "&#x" + Integer.toHexString(0xE000 + n) + ";"));
                    }
                }
                String file = "emoji-" + st.emojiUpdated / 1000 + ".ttf";
                return ok(o("fileName", file, "fileType", "ttf", "id", 1, "updateTime", (int) (st.emojiUpdated / 1000),
                        "downloadUrl", server.baseUrl() + "/emoji/font/" + file, "emojiList", list));
            }

            // The home tab's search hint (DefaultHotKey, res.data): the largest category of the
            // catalogue, a word that finds the most goods.
            case "/mall/search/default_hotword": {
                List<String> words = categoriesByGoods();
                String word = words.isEmpty() ? "" : words.get(0);
                return ok(o("data", o("id", 1, "showWord", word, "type", "1", "terminal", r.p("terminal", "2"),
                        "channel", "", "isDelete", "0", "status", "1", "toUrlApp", "", "toUrlWap", "", "toUrlPc", "",
                        "fromUrl", "", "updateBy", "", "updateTime", 0, "startTime", 0, "endTime", 0)));
            }
            // A post's highlighted replies (Replys): picked by moderators, which nothing here does,
            // so a post has none.
            case "/replys/wonderful_list": {
                StubState.Post post = st.posts.get(r.l("article_id", -1));
                if (post == null) return error(41, "no such article", "帖子不存在");
                return ok(o("replys", new ArrayList<>(), "max_id", 0, "since_id", 0, "total_number", 0));
            }

            // ---- home feed
            case "/common/page/feed":
            case "/common/home/feed":
            case "/common/home/new_feed":
                return homeFeed(r);

            // ---- shop
            case "/mall/java/mall/classification":
                return classification();
            case "/mapi/touch/v3/product/detail/data":
                return goodsDetail(r);
            case "/cart/v2/add/item":
            case "/mapi/shop/v3/cart/v2/add/item":
            case "/mall/java/mall/cart/addItem":
                return addToCart(r);
            case "/cart/v2/get":
            case "/mall/java/mall/cart/getCart":
                return cart(r);
            case "/cart/v2/total/count":
            case "/mall/java/mall/cart/getTotalCount":
                return r.user == null ? inner(true, "", 0) : inner(true, "", st.cartCount(r.user));
            case "/cart/v2/delete/item":
            case "/mall/java/mall/cart/deleteItem":
                return deleteCartItems(r, p.startsWith("/cart/v2"));
            case "/cart/v2/update/item/quantity":
            case "/mall/java/mall/cart/udpateItemQuantity":
                return updateQuantity(r, p.startsWith("/cart/v2"));
            case "/cart/v2/check/item":
                return checkCartItems(r);
            case "/cart/v2/get/coupons":
                return couponStatus(r);
            case "/cart/v2/cartSoldOutSimilarRecommend":
                return similarGoods(r);
            case "/cart/v2/top/navigation":
                return cartNavigation(r);
            case "/mapi/v2/address/user/dispatch":
                return dispatchAddress(r);
            case "/mall/java/mall/address/add":
            case "/mapi/shop/v3/mall/address/add":
                if (r.user == null) return notSignedIn();
                return inner(true, "", st.addAddress(r.user, r.params).get("id"));
            case "/mall/java/mall/address/getAddressByPage":
                return addressList(r);
            case "/mall/java/mall/address/delete":
                return deleteAddress(r);
            case "/mall/java/mall/address/setDefault":
                return setDefaultAddress(r);
            case "/mall/java/mall/cart/checkoutV2":
            case "/mapi/shop/v3/cart/v2/checkout":
                return checkout(r);
            case "/mapi/shop/v3/cart/v2/submitOrder":
                return submitOrder(r);

            // ---- payment: never paid
            case "/mapi/shop/v3/mall/pay/invokePay":
                return error(30, "payment is not available", "暂不支持支付");
            case "/mapi/shop/v3/mall/pay/tradeQuery":
            case "/mall/java/mall/pay/trade/result":
                return payResult(r);

            // Finding a password (Lenovo ID): whether the account is one the server knows; an image
            // code drawn as /mapi/touch/v3/captcha/png draws it, kept under the app's randomKey; the
            // typed image code (used up either way) sends the account the sign-in code; that code
            // sets the new password, which password sign-in then takes.
            case "/mapi/v2/lenovoid/exist": {
                boolean known;
                synchronized (st) {
                    known = st.usersByAccount.containsKey(r.p("destination", "").trim());
                }
                return ok(o("ret", "0", "msg", known ? "" : "该账号不存在", "isExist", known ? "1" : "0"));
            }
            case "/mapi/v2/lenovoid/forgot/password/imgCode": {
                Map<String, Object> drawn = (Map<String, Object>) ((Map<String, Object>) captcha()).get("res");
                synchronized (st) {
                    st.captchas.put(r.p("randomKey", ""), st.captchas.remove((String) drawn.get("codeid")));
                }
                Map<String, Object> answer = ok(drawn.get("png"));
                answer.put("code", 0);
                return answer;
            }
            case "/mapi/v2/lenovoid/forgot/password/send/sms": {
                String account = r.p("destination", "").trim();
                String text;
                boolean known;
                synchronized (st) {
                    text = st.captchas.remove(r.p("randomKey", ""));
                    known = st.usersByAccount.containsKey(account);
                }
                if (text == null || !text.equalsIgnoreCase(r.p("code", "").trim())) return ok(o("code", "1", "msg", "图形验证码错误", "data", ""));
                if (!known) return ok(o("code", "2", "msg", "该账号不存在", "data", ""));
                sendCode(r, account, false);
                return ok(o("code", "000000", "msg", "验证码已发送", "data", ""));
            }
            case "/mapi/v2/lenovoid/update/password": {
                String password = r.p("password", "");
                if (password.length() < 6) return ok(o("ret", "1", "msg", "密码至少6位", "data", ""));
                StubState.User u = st.userByCode(r.p("account", "").trim(), r.p("verifycode"));
                if (u == null) return ok(o("ret", "1", "msg", "验证码错误", "data", ""));
                synchronized (st) {
                    u.password = password;
                }
                return ok(o("ret", "0", "msg", "", "data", ""));
            }

            case "/mapi/touch/v3/product/detail/pop":
                return goodsLayer(r);

            // The search screen's hot words (MallHotKeys, res.data): the catalogue's categories,
            // the one with the most goods first (each word finds goods).
            case "/mall/search/hotword": {
                List<Object> data = new ArrayList<>();
                for (String w : categoriesByGoods()) {
                    data.add(o("word", w, "type", 1, "wapUrl", "", "pcUrl", "", "pic", "", "needLogin", false));
                }
                return ok(o("data", data));
            }
            // The search screen's ranking (HotWorkList, res.data): the goods that the most carts
            // and orders hold first, each opening its goods page.
            case "/mall/search/hotlist": {
                Map<String, Integer> held = new LinkedHashMap<>();
                for (String code : st.goods.keySet()) held.put(code, 0);
                for (List<StubState.CartItem> cart : st.carts.values()) {
                    for (StubState.CartItem c : cart) held.computeIfPresent(c.code, (k, v) -> v + 1);
                }
                for (StubState.Order order : st.orders.values()) {
                    for (StubState.CartItem c : order.items) held.computeIfPresent(c.code, (k, v) -> v + 1);
                }
                List<String> codes = new ArrayList<>(held.keySet());
                codes.sort((a, b) -> held.get(b) - held.get(a));
                List<Object> data = new ArrayList<>();
                for (String code : codes) {
                    StubState.Goods g = st.goods.get(code);
                    data.add(o("word", g.name, "appUrl", detailUrl(g), "wapUrl", detailUrl(g), "wxUrl", ""));
                }
                return ok(o("data", data));
            }
            // Goods search (MallItemsResult): the goods whose name, description or category holds
            // the word (innerKey, else key), from max_id (the count already shown) on, count a page.
            case "/mall/search": {
                String word = r.p("innerKey", r.p("key", "")).trim();
                List<StubState.Goods> found = new ArrayList<>();
                for (StubState.Goods g : st.goods.values()) {
                    if (word.isEmpty() || g.name.contains(word) || g.desc.contains(word) || g.category.contains(word)) found.add(g);
                }
                // The goods page's compare asks for the goods of the codes (gcodes), in that order.
                if (!r.p("gcodes", "").isEmpty()) {
                    found.clear();
                    for (String c : r.p("gcodes", "").split(",")) if (goodsOf(c.trim()) != null) found.add(goodsOf(c.trim()));
                }
                StubState.CouponTemplate forCoupon = st.couponTemplates.get(r.p("couponId", ""));
                if (forCoupon != null) found.removeIf(g -> !g.category.equals(forCoupon.category)); // the coupon's goods
                int from = (int) Math.min(found.size(), Math.max(0, r.l("max_id", 0)));
                int to = Math.min(found.size(), from + Math.max(1, r.i("count", 20)));
                List<Object> items = new ArrayList<>();
                for (StubState.Goods g : found.subList(from, to)) {
                    items.add(o("code", g.code, "name", g.name, "brief", g.desc, "commodityCategoryName", g.category,
                            "appPrice", g.price, "wapPrice", g.price, "pcPrice", g.price, "basePrice", g.price,
                            "stockNum", String.valueOf(g.stock), "wapIconUrl", image(g), "path", image(g),
                            "wapDetailUrl", detailUrl(g), "pcDetailUrl", detailUrl(g), "isShowPrice", "1"));
                }
                return ok(o("catagoryId", 0, "crumb", "", "resultType", 0, "totalNum", found.size(), "rc", found.size(),
                        "next_max_id", to, "success", true, "resultMsg", "", "url", "", "key", word,
                        "filter", new ArrayList<>(), "otherCatlist", new ArrayList<>(), "items", items));
            }
            // The club centre's counts (ClubMsgCount): the session user's posts and followed boards.
            case "/msg/club/count": {
                if (r.user == null) return notSignedIn();
                return ok(o("articleNum", st.postsOf(-1, r.user.uid).size(), "lsArticleNum", 0, "coins", 0,
                        "friendNum", st.follows.getOrDefault(r.user.uid, new ArrayList<>()).size()));
            }
            // Extended warranty (YanBaoService): days credited (add), their sum less the days spent
            // (yanbao_amount), the records newest first before max_time (yanbao_list), devices
            // bound by serial (bind_device, device_list, get_device, del_device) and exchanges of
            // 3/6/12 months (90/180/360 days) for a bound device (use_yanbao, exchange_list).
            case "/common/yanbao/add": {
                if (r.user == null) return notSignedIn();
                Map<String, Object> rec = o("score", r.i("score", 0), "reasonDesc", "签到奖励", "createTime", System.currentTimeMillis());
                synchronized (st) {
                    st.yanbaoRecords.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(0, rec);
                }
                return ok(rec);
            }
            case "/common/yanbao/yanbao_amount":
                if (r.user == null) return notSignedIn();
                return ok(o("score", st.yanbaoDays(r.user.uid)));
            case "/common/yanbao/yanbao_list": {
                if (r.user == null) return notSignedIn();
                long before = r.l("max_time", 0);
                List<Object> list = new ArrayList<>();
                synchronized (st) {
                    for (Map<String, Object> rec : st.yanbaoRecords.getOrDefault(r.user.uid, new ArrayList<>())) {
                        if ((before <= 0 || (Long) rec.get("createTime") < before) && list.size() < r.i("count", 20)) list.add(rec);
                    }
                }
                return ok(o("userYbs", list));
            }
            case "/common/yanbao/bind_device": {
                if (r.user == null) return notSignedIn();
                String sn = r.p("id", "").trim();
                if (sn.isEmpty()) return error(47, "device id missing", "请输入设备序列号");
                synchronized (st) {
                    List<Map<String, Object>> mine = st.yanbaoDevices.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
                    for (Map<String, Object> d : mine) if (sn.equals(d.get("id"))) return error(50, "device bound", "该设备已绑定");
                    long now = System.currentTimeMillis();
                    Map<String, Object> d = o("id", sn, "uid", r.user.uid, "create_time", now, "update_time", now, "status", 0,
                            "type", r.i("type", 0), "can_exchange", true, "display_name", sn, "is_exchange", false,
                            "is_expire", false, "expire_date", "", "exchange_validate", 0, "expires", 0);
                    mine.add(d);
                    return ok(d);
                }
            }
            case "/common/yanbao/get_device":
            case "/common/yanbao/del_device": {
                if (r.user == null) return notSignedIn();
                synchronized (st) {
                    List<Map<String, Object>> mine = st.yanbaoDevices.getOrDefault(r.user.uid, new ArrayList<>());
                    for (Map<String, Object> d : mine) {
                        if (!d.get("id").equals(r.p("id"))) continue;
                        if (p.endsWith("del_device")) mine.remove(d);
                        return ok(d);
                    }
                }
                return error(20202, "no such device", "设备不存在");
            }
            case "/common/yanbao/device_list": {
                if (r.user == null) return notSignedIn();
                synchronized (st) {
                    return ok(o("errMsg", "", "devices", new ArrayList<>(st.yanbaoDevices.getOrDefault(r.user.uid, new ArrayList<>()))));
                }
            }
            case "/common/yanbao/use_yanbao": {
                if (r.user == null) return notSignedIn();
                int months = r.i("ticket_type", 0);
                int days = months == 12 ? 360 : months == 6 ? 180 : months == 3 ? 90 : 0;
                if (days == 0) return error(20203, "bad ticket type", "请选择延保时长");
                if (st.yanbaoDays(r.user.uid) < days) return ok(o("result", false, "msg", "延保天数不足"));
                synchronized (st) {
                    for (Map<String, Object> d : st.yanbaoDevices.getOrDefault(r.user.uid, new ArrayList<>())) {
                        if (!d.get("id").equals(r.p("device_id"))) continue;
                        if (Boolean.TRUE.equals(d.get("is_exchange"))) return ok(o("result", false, "msg", "该设备已兑换"));
                        d.put("is_exchange", true);
                        d.put("can_exchange", false);
                        st.yanbaoExchanges.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(0, o("id", String.valueOf(st.nextId()),
                                "uid", r.user.uid, "create_time", System.currentTimeMillis(), "device_id", d.get("id"),
                                "device_type", d.get("type"), "exchange_service", months, "fail_reason", "", "status", 0,
                                "days", days, "device", d));
                        return ok(o("result", true, "msg", ""));
                    }
                }
                return error(20202, "no such device", "设备不存在");
            }
            case "/common/yanbao/exchange_list": {
                if (r.user == null) return notSignedIn();
                long before = r.l("max_time", 0);
                List<Object> list = new ArrayList<>();
                synchronized (st) {
                    for (Map<String, Object> e : st.yanbaoExchanges.getOrDefault(r.user.uid, new ArrayList<>())) {
                        if ((before <= 0 || (Long) e.get("create_time") < before) && list.size() < r.i("count", 20)) list.add(e);
                    }
                }
                return ok(o("exchanges", list));
            }
            // The club search (SearchService): users whose nickname holds the keyword (users,
            // uid order, from max_id on) and posts whose subject or content holds it (articles).
            case "/search/user": {
                String word = r.p("keyword", "").trim();
                long maxId = r.l("max_id", 0);
                List<Object> users = new ArrayList<>();
                long last = 0;
                synchronized (st) {
                    for (StubState.User u : st.usersByUid.values()) {
                        if (word.isEmpty() || !u.nickname.contains(word) || (maxId > 0 && u.uid <= maxId)) continue;
                        if (users.size() >= r.i("count", 20)) break;
                        users.add(user(u, false));
                        last = u.uid;
                    }
                }
                return ok(o("users", users, "max_id", last, "since_id", 0));
            }
            case "/search/article": {
                String word = r.p("keyword", "").trim();
                long maxId = r.l("max_id", 0);
                List<Object> list = new ArrayList<>();
                long last = 0;
                for (StubState.Post post : st.postsOf(-1, -1)) {
                    if (word.isEmpty() || !(post.subject.contains(word) || post.content.contains(word))) continue;
                    if (maxId > 0 && post.id >= maxId) continue;
                    if (list.size() >= r.i("count", 20)) break;
                    list.add(article(post, r.user));
                    last = post.id;
                }
                return ok(o("articles", list, "stick_articles", new ArrayList<>(), "max_id", last, "total_number", list.size(), "index", list.size()));
            }
            // The Me tab's "my replies" (ReplyService.byMe, Replys): the session user's replies
            // on all posts, newest first, below max_id, count a page.
            case "/replys/by_me": {
                if (r.user == null) return notSignedIn();
                long maxId = r.l("max_id", 0);
                List<Object> list = new ArrayList<>();
                long last = 0;
                int total = 0;
                synchronized (st) {
                    List<Object[]> mine = new ArrayList<>();
                    for (StubState.Post post : st.posts.values()) {
                        for (StubState.Reply rp : post.replies) if (rp.authorId == r.user.uid) mine.add(new Object[]{rp, post});
                    }
                    mine.sort((a, b) -> Long.compare(((StubState.Reply) b[0]).id, ((StubState.Reply) a[0]).id));
                    total = mine.size();
                    for (Object[] m : mine) {
                        StubState.Reply rp = (StubState.Reply) m[0];
                        if (maxId > 0 && rp.id >= maxId) continue;
                        if (list.size() >= Math.max(1, r.i("count", 20))) break;
                        list.add(replyJson(rp, (StubState.Post) m[1], r.user));
                        last = rp.id;
                    }
                }
                return ok(o("replys", list, "max_id", last, "since_id", 0, "total_number", total));
            }
            // The points list (CoinsDetail): the session user's coin records; the stand-in keeps
            // only the coins' balance (given by the operator, spent on exchanges and gifts), no
            // records, so each page holds none.
            case "/gold_exchange/coinsdetail": {
                if (r.user == null) return notSignedIn();
                int page = Math.max(1, r.i("page", 1));
                return ok(o("code", 100000, "msg", "", "data", o("current_page", page, "last_page", 1,
                        "per_page", r.i("pageSize", 20), "from", 0, "to", 0, "total", 0, "next_page_url", "",
                        "prev_page_url", "", "data", new LinkedHashMap<>())));
            }
            // Following users (FriendService): the session user follows friend_id (create) or stops
            // (destroy); friends lists the users that uid follows, followers those that follow uid,
            // from cursor on, size a page; show tells whether the session user follows friend_id.
            case "/friend/create":
            case "/friend/destroy": {
                if (r.user == null) return notSignedIn();
                StubState.User other = st.usersByUid.get(r.l("friend_id", -1));
                if (other == null || other.uid == r.user.uid) return error(46, "no such user", "用户不存在");
                synchronized (st) {
                    List<Long> mine = st.friends.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
                    mine.remove(other.uid);
                    if (p.endsWith("create")) mine.add(other.uid);
                }
                boolean back = st.friends.getOrDefault(other.uid, new ArrayList<>()).contains(r.user.uid);
                return ok(o("user", user(r.user, false), "follow", user(other, false), "noticeStatus", p.endsWith("create") ? (back ? 2 : 1) : 0));
            }
            case "/friend/show": {
                if (r.user == null) return notSignedIn();
                StubState.User other = st.usersByUid.get(r.l("friend_id", -1));
                if (other == null) return error(46, "no such user", "用户不存在");
                boolean follows = st.friends.getOrDefault(r.user.uid, new ArrayList<>()).contains(other.uid);
                return ok(o("user", user(r.user, false), "follow", follows ? user(other, false) : null, "noticeStatus", 0));
            }
            case "/friend/friends":
            case "/friend/followers": {
                long uid = r.l("uid", r.user == null ? -1 : r.user.uid);
                List<Long> uids = new ArrayList<>();
                synchronized (st) {
                    if (p.endsWith("friends")) uids.addAll(st.friends.getOrDefault(uid, new ArrayList<>()));
                    else for (Map.Entry<Long, List<Long>> e : st.friends.entrySet()) if (e.getValue().contains(uid)) uids.add(e.getKey());
                }
                int cursor = Math.max(0, r.i("cursor", 0));
                int size = Math.max(1, r.i("size", 20));
                List<Object> users = new ArrayList<>();
                for (int i = cursor; i < uids.size() && users.size() < size; i++) {
                    Map<String, Object> m = user(st.usersByUid.get(uids.get(i)), false);
                    // how the session user stands to each: 0 not followed, 1 followed, 2 both ways
                    boolean mine = r.user != null && st.friends.getOrDefault(r.user.uid, new ArrayList<>()).contains(uids.get(i));
                    boolean back = r.user != null && st.friends.getOrDefault(uids.get(i), new ArrayList<>()).contains(r.user.uid);
                    m.put("noticeStatus", mine ? (back ? 2 : 1) : 0);
                    users.add(m);
                }
                return ok(o("users", users, "noticeStatus", 0, "page", o("total_number", uids.size(), "next_cursor", cursor + users.size())));
            }
            // The level page (UserService.getGradeInfo, a User): the user's posts as threads, none
            // marked digest, the days since the account's creation as login days, and what the
            // next of 10 levels (5 login days and 5 posts a level) still asks.
            case "/users/gradeInfo": {
                long uid = r.l("uid", -1);
                StubState.User u = uid > 0 ? st.usersByUid.get(uid) : r.user;
                if (u == null) return error(42, "no such user", "用户不存在");
                Map<String, Object> m = user(u, false);
                int days = (int) ((System.currentTimeMillis() - u.createdAt) / 86_400_000L) + 1;
                int threads = st.postsOf(-1, u.uid).size();
                int level = Math.min(10, 1 + Math.min(days, threads) / 5);
                m.put("level", level);
                m.put("userMaxLevel", 10);
                m.put("login_days", days);
                m.put("current_threads", threads);
                m.put("current_digest", 0);
                m.put("next_level_login_days", Math.max(0, level * 5 - days));
                m.put("next_level_threads", Math.max(0, level * 5 - threads));
                m.put("next_level_digest", 0);
                return ok(m);
            }
            // Registration (AccountService.registerEnterpriseAccount, LoginInfo): a new account for
            // the mobile and the code sent to it, with the password typed (at least 6 characters);
            // answered as a sign-in of that account. A mobile that has an account is refused.
            case "/users/regist": {
                String mobile = r.p("mobile", "").trim();
                if (mobile.isEmpty()) return error(22, "account or code missing", "请输入手机号和验证码");
                if (st.usersByAccount.containsKey(mobile)) return error(24, "account exists", "该手机号已注册");
                if (r.p("pwd", "").length() < 6) return error(25, "password too short", "密码至少6位");
                Object answer = login(r, mobile, r.p("captcha"));
                StubState.User u = st.usersByAccount.get(mobile);
                if (u != null) {
                    synchronized (st) {
                        u.password = r.p("pwd");
                    }
                    st.account.registered(u.uid);
                    if ("1".equals(r.p("isEnterprise"))) st.enterpriseApply(u, r.p("enterpriseName"), r.p("enterpriseEmail"), r.p("enterpriseIdNumber"));
                }
                return answer;
            }
            // Private messages (DirectMessageService, PC forms): send stores one from the session
            // user to to_uid; list gives the session user's conversations, newest first, each its
            // last message, its count and whether the other side wrote last (is_new); conversation
            // the messages with to_uid, oldest first; plid a conversation's id (the other's uid).
            case "/pm/send": {
                if (r.user == null) return notSignedIn();
                StubState.User to = st.usersByUid.get(r.l("to_uid", -1));
                String content = r.p("content", "").trim();
                if (to == null || to.uid == r.user.uid) return error(46, "no such user", "用户不存在");
                if (content.isEmpty()) return error(47, "content missing", "请输入内容");
                synchronized (st) {
                    st.pms.add(o("id", st.nextId(), "from", r.user.uid, "to", to.uid, "content", content, "created_at", System.currentTimeMillis()));
                }
                return ok(true);
            }
            case "/pm/list": {
                if (r.user == null) return notSignedIn();
                long me = r.user.uid;
                Map<Long, List<Map<String, Object>>> byOther = new LinkedHashMap<>();
                synchronized (st) {
                    for (Map<String, Object> m : st.pms) {
                        long from = (Long) m.get("from"), to = (Long) m.get("to");
                        if ((from != me && to != me) || CommunityCalls.pmDeleted(st, me, m)) continue;
                        byOther.computeIfAbsent(from == me ? to : from, k -> new ArrayList<>()).add(m);
                    }
                }
                List<Long> others = new ArrayList<>(byOther.keySet());
                others.sort((a, b) -> Long.compare((Long) last(byOther.get(b)).get("created_at"), (Long) last(byOther.get(a)).get("created_at")));
                int start = Math.max(0, r.i("start", 0));
                int limit = Math.max(1, r.i("limit", 20));
                List<Object> list = new ArrayList<>();
                int unread = 0;
                for (int i = 0; i < others.size(); i++) {
                    Map<String, Object> m = last(byOther.get(others.get(i)));
                    boolean fresh = (Long) m.get("from") != me;
                    if (fresh) unread++;
                    if (i < start || list.size() >= limit) continue;
                    StubState.User from = st.usersByUid.get((Long) m.get("from")), to = st.usersByUid.get((Long) m.get("to"));
                    list.add(o("plid", others.get(i), "content", m.get("content"), "sum", byOther.get(others.get(i)).size(),
                            "is_new", fresh, "success", true, "sender_uid", from.uid, "receiver_uid", to.uid,
                            "created_at", m.get("created_at"), "sender", user(from, false), "receiver", user(to, false)));
                }
                return ok(o("list", list, "next_start", start + list.size(), "unread_count", unread));
            }
            case "/pm/conversation": {
                if (r.user == null) return notSignedIn();
                long me = r.user.uid, other = r.l("to_uid", -1);
                List<Map<String, Object>> all = new ArrayList<>();
                synchronized (st) {
                    for (Map<String, Object> m : st.pms) {
                        long from = (Long) m.get("from"), to = (Long) m.get("to");
                        if (((from == me && to == other) || (from == other && to == me)) && !CommunityCalls.pmDeleted(st, me, m)) all.add(m);
                    }
                }
                int start = Math.max(0, r.i("start", 0));
                int limit = Math.max(1, r.i("limit", 20));
                List<Object> list = new ArrayList<>();
                for (int i = start; i < all.size() && list.size() < limit; i++) {
                    Map<String, Object> m = all.get(i);
                    list.add(o("content", m.get("content"), "created_at", m.get("created_at"),
                            "author", user(st.usersByUid.get((Long) m.get("from")), false)));
                }
                return ok(o("list", list, "next_start", start + list.size()));
            }
            case "/pm/plid":
                if (r.user == null) return notSignedIn();
                return st.usersByUid.containsKey(r.l("to_uid", -1)) ? ok(r.l("to_uid", -1)) : error(46, "no such user", "用户不存在");
            // The account cancellation texts (LogoutText, UserService.getLogoutText), built from the
            // session user: the notice (what the account holds), the rights given up (to be agreed),
            // the reasons offered, the result; the cancellation pages read them in that order.
            case "/authority/getLogoutText": {
                if (r.user == null) return notSignedIn();
                int posts = st.postsOf(-1, r.user.uid).size();
                int follows = st.friends.getOrDefault(r.user.uid, new ArrayList<>()).size();
                List<Object> held = new ArrayList<>();
                held.add(o("title", "账号 " + r.user.account, "desc", "昵称 " + r.user.nickname));
                held.add(o("title", "帖子 " + posts + " 篇", "desc", "注销后不再显示"));
                held.add(o("title", "关注 " + follows + " 人", "desc", "注销后一并清除"));
                List<Object> rights = new ArrayList<>();
                rights.add(o("title", "积分与延保", "desc", "注销后不可找回"));
                rights.add(o("title", "订单与售后", "desc", "注销后无法查询"));
                List<Object> reasons = new ArrayList<>();
                for (String reason : new String[]{"不再使用", "账号重复", "其他原因"}) reasons.add(o("title", reason));
                List<Object> done = new ArrayList<>();
                done.add(o("title", "账号 " + r.user.account + " 已注销", "desc", "感谢使用"));
                List<Object> res = new ArrayList<>();
                res.add(o("title", "注销须知", "list", held));
                res.add(o("title", "放弃的权益", "showCheck", true, "url", server.baseUrl() + "/pages/cancellation-agreement", "list", rights));
                res.add(o("title", "注销原因", "list", reasons));
                res.add(o("title", "注销完成", "list", done));
                return ok(res);
            }
            // The account's cancellation (AccountService.logoutUser, LogoutState): a TGT this server
            // handed out for loginName's account and a reason cancel that account (StubState.cancel);
            // any other ticket is refused with ret 1.
            case "/authority/logoutUser": {
                StubState.User u;
                synchronized (st) {
                    u = st.tgts.get(r.p("tgt", "").trim());
                }
                if (u == null || !u.account.equals(r.p("loginName", "").trim()))
                    return ok(o("ret", "1", "msg", "身份验证已失效，请重新验证"));
                if (r.p("reason", "").trim().isEmpty() || "null".equals(r.p("reason")))
                    return ok(o("ret", "1", "msg", "请选择注销原因"));
                st.cancel(u);
                return ok(o("ret", "0", "msg", "注销成功"));
            }
            // The user centre's more buttons (UserCenterMoreBtns, IdxBanners): the user's posts,
            // favourites and follows with their counts (0 for a guest), each opening the club centre.
            case "/common/button/listMore": {
                long uid = r.user == null ? -1 : r.user.uid;
                String[][] b = {{"我的帖子", String.valueOf(uid < 0 ? 0 : st.postsOf(-1, uid).size())},
                        {"我的收藏", String.valueOf(st.favourites.getOrDefault(uid, new ArrayList<>()).size())},
                        {"我的关注", String.valueOf(st.follows.getOrDefault(uid, new ArrayList<>()).size())}};
                List<Object> btns = new ArrayList<>();
                for (int i = 0; i < b.length; i++) {
                    btns.add(o("id", i + 1, "type", 0, "title", b[i][0], "txt", b[i][0] + " " + b[i][1], "name", b[i][0],
                            "pic", server.baseUrl() + "/img/more-" + (i + 1) + ".png", "url", "act:clubcenter", "login", 1));
                }
                return ok(btns);
            }
            // The lottery's shakes (UserShake): the session user's times, 0 until incr_shake_times
            // gives some; decr_shake_times takes them (never below 0).
            case "/lotterymng/show_shake_times":
            case "/lotterymng/incr_shake_times":
            case "/lotterymng/decr_shake_times": {
                if (r.user == null) return notSignedIn();
                int times;
                synchronized (st) {
                    int now = st.shakeTimes.getOrDefault(r.user.uid, 0);
                    int by = Math.max(0, r.i("times", 1));
                    if (p.endsWith("incr_shake_times")) now += by;
                    if (p.endsWith("decr_shake_times")) now = Math.max(0, now - by);
                    st.shakeTimes.put(r.user.uid, now);
                    times = now;
                }
                return ok(o("uid", r.user.uid, "times", times, "last_update", System.currentTimeMillis(), "curr_day_get_times", times));
            }
            // The enterprise membership (AccountService get/updateEnterpriseInfo, sendEnterpriseEmail):
            // the session user's application, made at an enterprise registration or by update (name,
            // email, tax number); until its email is confirmed it is not activated (isActivated "0")
            // and waits for approval (approvalStatus "0"); a user without one gets empty fields.
            case "/users/getEnterpriseInfo": {
                if (r.user == null) return notSignedIn();
                Map<String, Object> e;
                synchronized (st) {
                    e = st.enterprises.get(r.user.uid);
                }
                Map<String, Object> info = o("lenovoid", String.valueOf(r.user.uid), "memberType", "0",
                        "isActivated", "", "approvalStatus", "", "enterpriseName", "", "enterpriseEmail", "", "enterpriseTax", "");
                if (e != null) info.putAll(e);
                return ok(info);
            }
            case "/users/updateEnterpriseInfo": {
                if (r.user == null) return notSignedIn();
                if (r.p("enterpriseName", "").trim().isEmpty() || !r.p("enterpriseEmail", "").contains("@")
                        || r.p("enterpriseIdNumber", "").trim().isEmpty()) {
                    return ok(o("successCode", "0", "successMsg", "请填写企业名称、邮箱和税号"));
                }
                st.enterpriseApply(r.user, r.p("enterpriseName"), r.p("enterpriseEmail"), r.p("enterpriseIdNumber"));
                return ok(o("successCode", "1", "successMsg", "申请已提交，请查收验证邮件"));
            }
            case "/users/sendEnterpriseEmail": {
                if (r.user == null) return notSignedIn();
                synchronized (st) {
                    return ok(st.enterprises.containsKey(r.user.uid));
                }
            }
            // The app's switches (/common/all_switch_by_version) are answered by LiveRooms.
            case "/mapi/shop/v3/mall/pay/cashier":
                return cashier(r);
            case "/mapi/v2/settlement/invoice/saveCommonInvoiceInfo":
                return saveInvoiceHead(r);
            case "/mapi/shop/v3/mall/address/getAddressByPage":
                return addressList(r);
            case "/mapi/touch/v3/goods/resource/getCouponList":
                return goodsCoupons(r);
            case "/mapi/shop/v3/cart/v2/coupon/bind":
                return bindCoupons(r);
            case "/cart/v2/getCartItemCoupons":
                return cartItemCoupons(r);
            case "/cart/v2/coupon/bind":
                return cartBindCoupons(r);
            case "/cart/v2/personalPosition":
                return engravingPositions(r);
            case "/cart/v2/personalPiclist":
                return engravingPatterns(r);
            case "/mapi/v2/order/get/list":
                return orderList(r);
            case "/mapi/v2/order/get/detail":
                return orderDetail(r);
            case "/mapi/v2/order/refund/sort":
                return cancelReasons(r);
            case "/mapi/v2/order/cancel":
                return cancelOrder(r);
            case "/mapi/v2/order/updata/deliveryaddress":
                return changeOrderAddress(r);
            case "/mapi/touch/v3/goods/stock/userAddressList":
                return deliveryAddresses(r);
            case "/mapi/touch/v3/goods/stock/stockWithDelivery":
                return stockWithDelivery(r);
            case "/mapi/touch/v3/product/detail/hideMenu":
                return goodsMenu();
            case "/mapi/shop/v3/cart/v2/addfavorites":
            case "/mapi/shop/v3/cart/v2/delfavorites":
                return favorite(r, p.endsWith("/addfavorites"));
            case "/mapi/touch/v3/spread/siteSpread/shareInfo":
                return goodsShare(r);
            case "/cart/v2/couponGoToOrder":
                return couponCart(r);
            case "/mapi/touch/v3/captcha/png":
                return captcha();
            case "/mapi/touch/v3/kcode/check":
                return checkLCode(r);
            case "/mall/java/mall/address/getProvinces":
            case "/mall/java/mall/address/getCities":
            case "/mall/java/mall/address/getCountyList":
            case "/mall/java/mall/address/getTownList":
            case "/mapi/shop/v3/mall/address/getProvinces":
            case "/mapi/shop/v3/mall/address/getCities":
            case "/mapi/shop/v3/mall/address/getCountyList":
            case "/mapi/shop/v3/mall/address/getTownList":
                return boroughs(r);
            case "/cart/v2/purchaseNotice":
                return inner(true, "", st.purchaseNotice);
            case "/cart/v2/update/item":
                return modifyCartItem(r);
            case "/cart/v2/smSafetyCheck":
                return letteringCheck(r);

            // The club home's recommended block (ClubHomeModes): one mode whose items are the
            // posts with the most replies, then the most reads (none while nothing is posted).
            case "/articles/recommend/club/listV277": {
                List<StubState.Post> hot = st.postsOf(-1, -1);
                hot.sort((a, b) -> a.replies.size() != b.replies.size() ? b.replies.size() - a.replies.size() : b.readCount - a.readCount);
                List<Object> items = new ArrayList<>();
                for (StubState.Post post : hot.subList(0, Math.min(5, hot.size()))) items.add(article(post, r.user));
                List<Object> modes = new ArrayList<>();
                if (!items.isEmpty()) modes.add(o("id", 1, "type", 1, "sort", 1, "title", "热门帖子", "more_name", "", "more_url", "", "items", items));
                return ok(o("modes", modes, "max_id", 0, "index", 0, "since_id", 0, "total_number", modes.size()));
            }
            // The club home's banners (IdxBanners, type 8): the newest posts, each opening its
            // detail; other types stay unanswered.
            case "/common/button/list":
                if (r.i("type", 0) != 8) return null;
                return ok(o("btns", postBanners(st.postsOf(-1, -1), 5)));
            // The service centres (NetWorkValue "list"; the service page's store module reads the
            // same answer as HomeModule "cityList"): those of the city asked, nearest the user's
            // position first, with the distance in km.
            case "/common/servicecenter/list_by_city":
            case "/common/servicecenter/list_all": {
                String city = p.endsWith("list_all") ? null : r.p("city_code", "");
                double lat, lng;
                try {
                    lat = Double.parseDouble(r.p("user_lat", ""));
                    lng = Double.parseDouble(r.p("user_lng", ""));
                } catch (NumberFormatException e) {
                    lat = Double.NaN;
                    lng = Double.NaN;
                }
                final double la = lat, ln = lng;
                // Kilometres from the user's position (degrees) to a centre.
                java.util.function.ToDoubleFunction<StubState.Store> km = s -> {
                    double dLat = Math.toRadians(s.lat - la), dLng = Math.toRadians(s.lng - ln);
                    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(la))
                            * Math.cos(Math.toRadians(s.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
                    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                };
                List<StubState.Store> found = new ArrayList<>();
                for (StubState.Store s : st.stores) if (city == null || s.cityCode.equals(city)) found.add(s);
                if (!Double.isNaN(lat) && !Double.isNaN(lng)) found.sort(java.util.Comparator.comparingDouble(km));
                List<Object> list = new ArrayList<>();
                for (StubState.Store s : found) {
                    list.add(o("stationname", s.name, "address", s.address, "phone", s.phone, "cityCode", s.cityCode,
                            "distance", Double.isNaN(lat) || Double.isNaN(lng) ? "" : String.format("%.1f", km.applyAsDouble(s)),
                            "lat", String.valueOf(s.lat), "lng", String.valueOf(s.lng), "servicetime", s.hours,
                            "servicetime_desc", "", "bgImg", ""));
                }
                return ok(o("list", list, "cityList", list));
            }
            // The cities that have service centres (CityValue): grouped by the pinyin's first letter.
            case "/common/servicecenter/all_city": {
                Map<String, List<Object>> groups = new java.util.TreeMap<>();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (StubState.Store s : st.stores) {
                    if (!seen.add(s.cityCode)) continue;
                    groups.computeIfAbsent(s.pinyin.substring(0, 1).toUpperCase(), k -> new ArrayList<>())
                            .add(o("citycode", s.cityCode, "cityname", s.cityName, "pinyin", s.pinyin));
                }
                return ok(groups);
            }
            // A board's digest posts (Articles): those that moderators marked, which nothing here
            // does, so none.
            case "/articles/timeline_digest":
                return ok(o("articles", new ArrayList<>(), "stick_articles", new ArrayList<>(), "max_id", 0,
                        "total_number", 0, "index", 0));
            // The smart life club's feed (SmartLifeList): the posts, newest first, from max_id on,
            // count a page, each with its picture and detail page.
            case "/community/smart_timeline_v3": {
                long maxId = r.l("max_id", 0);
                int count = Math.max(1, r.i("count", 20));
                List<Object> items = new ArrayList<>();
                long last = 0;
                List<StubState.Post> all = st.postsOf(-1, -1);
                for (StubState.Post post : all) {
                    if (maxId > 0 && post.id >= maxId) continue;
                    if (items.size() >= count) break;
                    StubState.User author = st.usersByUid.get(post.authorId);
                    items.add(o("id", post.id, "sort", items.size() + 1, "pic_url", postImage(post), "mini_url", postImage(post),
                            "pic_type", 0, "subject", post.subject, "business_key", String.valueOf(post.id),
                            "read_count", post.readCount, "user", author == null ? null : user(author, false),
                            "detail_url", server.baseUrl() + "/detail/" + post.id));
                    last = post.id;
                }
                return ok(o("articles", items, "index", items.size(), "total_number", all.size(), "max_id", last));
            }

            // The club messages' 联想说动态 (SayDynamicList): comments by others on the session
            // user's says, newest first, page `pageNum` (from 0) of `limit`.
            case "/lenovo_say/articles/dynamic_list": {
                if (r.user == null) return notSignedIn();
                int limit = Math.max(1, r.i("limit", 20));
                int start = Math.max(0, r.i("pageNum", 0)) * limit;
                List<Object> list = new ArrayList<>();
                int total;
                synchronized (st) {
                    List<Object[]> toMe = new ArrayList<>();
                    for (StubState.Say say : st.says.values()) {
                        if (say.authorId != r.user.uid) continue;
                        for (StubState.Reply c : say.comments) if (c.authorId != r.user.uid) toMe.add(new Object[]{c, say});
                    }
                    toMe.sort((a, b) -> Long.compare(((StubState.Reply) b[0]).id, ((StubState.Reply) a[0]).id));
                    total = toMe.size();
                    for (int i = start; i < total && list.size() < limit; i++) {
                        StubState.Reply c = (StubState.Reply) toMe.get(i)[0];
                        StubState.Say say = (StubState.Say) toMe.get(i)[1];
                        StubState.User author = st.usersByUid.get(c.authorId);
                        list.add(o("id", say.id, "author_id", say.authorId, "comment_id", c.id, "comment_uid", c.authorId,
                                "content", c.content, "comment_nickname", author == null ? "" : author.nickname, "isread", 0,
                                "create_at", StubState.format(c.createdAt), "comment_time", StubState.format(c.createdAt),
                                "user", author == null ? null : user(author, false)));
                    }
                }
                return ok(o("articles", list, "max_id", 0, "total_number", total));
            }
            // The club messages' 系统消息 (PcNotifications): the notices sent to the session user,
            // newest first, `limit` from `start`; a notice sent (add_pc) to a user by uid.
            case "/notification/list_pc": {
                if (r.user == null) return notSignedIn();
                int start = Math.max(0, r.i("start", 0));
                int limit = Math.max(1, r.i("limit", 20));
                List<Object> list = new ArrayList<>();
                int total;
                synchronized (st) {
                    List<StubState.PcNotice> mine = new ArrayList<>();
                    for (StubState.PcNotice n : st.pcNotices) if (n.toUid == r.user.uid) mine.add(0, n);
                    total = mine.size();
                    for (int i = start; i < total && list.size() < limit; i++) {
                        StubState.PcNotice n = mine.get(i);
                        list.add(o("nid", n.id, "type", "pc", "content", n.note, "create_at", n.createdAt, "is_new", true, "article_id", 0));
                    }
                }
                return ok(o("system_notifications_pc", list, "next_start", start + list.size(), "total_number", total));
            }
            case "/notification/add_pc": {
                if (r.user == null) return notSignedIn();
                long to = r.l("to_uid", -1);
                String note = r.p("note", "");
                if (!st.usersByUid.containsKey(to)) return error(48, "no such user", "用户不存在");
                if (note.trim().isEmpty()) return error(43, "empty note", "内容不能为空");
                st.sendPcNotice(r.user, to, note);
                return ok(true);
            }

            // The photo gallery (随手拍, GalleryTagFragment): the posts of its board (经验分享) that
            // carry pictures, newest, most replied or (recommended) newest; its banners: those posts.
            case "/camera/get_forum":
                return ok(forum(st.forums.get(GALLERY_FORUM), r.user, true));
            case "/camera/banner":
                return ok(o("btns", postBanners(galleryPosts(), 5)));
            case "/camera/timeline":
            case "/camera/recommend_timeline":
            case "/camera/hot_timeline":
                return galleryArticles(r, p.endsWith("hot_timeline"));
            // The want-to-buy posts (想要买, WantoBuyArticlesListFragment): the posts that name a
            // goods item of the shop, with those goods; its top banners: the same posts.
            // 圈儿俱乐部 (MyCircleInfo): the newest posts of the boards the session user follows (of
            // all boards for a guest or a user following none), how many are newer than lastTime
            // (ms), and their authors' avatars.
            case "/community/circleInfo": {
                long lastTime = r.l("lastTime", 0);
                List<Long> followed = r.user == null ? new ArrayList<>() : st.follows.getOrDefault(r.user.uid, new ArrayList<>());
                List<Object> list = new ArrayList<>();
                List<Object> avatars = new ArrayList<>();
                int updates = 0;
                for (StubState.Post post : st.postsOf(-1, -1)) {
                    if (!followed.isEmpty() && !followed.contains(post.forumId)) continue;
                    if (post.createdAt > lastTime) updates++;
                    if (list.size() < 5) list.add(article(post, r.user));
                    String avatar = server.baseUrl() + "/img/avatar-" + post.authorId + ".png";
                    if (avatars.size() < 5 && !avatars.contains(avatar)) avatars.add(avatar);
                }
                return ok(o("updateCount", updates == 0 ? "" : String.valueOf(updates), "moreUrl", "act:club",
                        "articles", list, "userAvatars", avatars));
            }
            case "/community/want_buy_timeline":
                return wantBuyArticles(r);
            case "/community/want_buy_all":
                return ok(o("data", o("wanybuybanner", postBanners(wantBuyPosts(), 5))));
            // The sign-in page (NewSignInCalFragment): the user's sign-in state with its streak,
            // and the month's calendar, each day marked when the user signed in on it.
            case "/signin/v2/assetsAndStatus": {
                if (r.user == null) return notSignedIn();
                int streak = st.signinStreak(r.user);
                SigninTasks tasks = new SigninTasks(server);
                return ok(o("continueCount", streak, "isLimitYanBao", false, "isSign", st.signedInToday(r.user),
                        "notifyStatus", tasks.reminderOf(r.user), "assets", Arrays.asList(o("name", "连续签到", "total", streak + "天", "url", ""), tasks.beansAsset(r.user))));
            }
            case "/signin/v2/cal":
                return signinCalendar(r);
            // The invite activity (邀请有礼, ShareInviteActivityHome/Details): one activity; a user
            // opens a group in it, friends help the group; it succeeds when enough friends helped.
            case "/mapi/v2/app/invite/activity":
                if (!INVITE_ACTIVITY.equals(r.p("activityId"))) return error(48, "no such activity", "活动不存在");
                return ok(inviteActivity(r.user));
            case "/mapi/v2/app/invite/group/create": {
                if (r.user == null) return notSignedIn();
                if (!INVITE_ACTIVITY.equals(r.p("activityId"))) return error(48, "no such activity", "活动不存在");
                return ok(inviteGroup(st.openInviteGroup(INVITE_ACTIVITY, r.user.uid), r.user));
            }
            case "/mapi/v2/app/invite/group":
            case "/mapi/v2/app/invite/group/join": {
                StubState.InviteGroup g = st.inviteGroups.get(r.l("groupId", -1));
                if (g == null) return error(49, "no such group", "团不存在");
                if (p.endsWith("join")) {
                    if (r.user == null) return notSignedIn();
                    synchronized (st) {
                        if (g.owner == r.user.uid || g.helpers.contains(r.user.uid)) return error(50, "already in", "您已在团中");
                        if (g.helpers.size() >= INVITE_FRIENDS) return error(51, "group full", "该团已满");
                        g.helpers.add(r.user.uid);
                    }
                    Map<String, Object> a = inviteGroup(g, r.user);
                    a.put("message", "助力成功");
                    return ok(a);
                }
                return ok(inviteGroup(g, r.user));
            }

            // ---- lottery (ActivityService)
            case "/mapi/v2/activity/lotterydrawaddressapp":
                return lotteryDraw(r);
            default:
                return null;
        }
    }

    /**
     * The web pages the answers link to: a post (/detail/<id>, its detail_url) and goods
     * (/product/<code>.html); null for any other path.
     */
    String page(StubServer.Req r) {
        if (r.path.startsWith("/detail/")) {
            StubState.Post post;
            try {
                post = st.posts.get(Long.parseLong(r.path.substring(8)));
            } catch (NumberFormatException e) {
                post = null;
            }
            if (post == null) return html("帖子不存在", "");
            StubState.User author = st.usersByUid.get(post.authorId);
            StringBuilder body = new StringBuilder();
            body.append("<p>").append(esc(author == null ? "" : author.nickname)).append(" · ")
                    .append(StubState.format(post.createdAt)).append("</p>");
            for (String line : post.content.split("\n")) body.append("<p>").append(esc(line)).append("</p>");
            for (String pic : post.picIds) body.append("<img src=\"").append(server.baseUrl()).append("/img/pic/").append(pic).append("\"/>");
            synchronized (st) {
                for (StubState.Reply rp : post.replies) {
                    StubState.User ra = st.usersByUid.get(rp.authorId);
                    body.append("<p>").append(rp.floor).append("# ").append(esc(ra == null ? "" : ra.nickname))
                            .append(": ").append(esc(rp.content)).append("</p>");
                }
            }
            return html(post.subject, body.toString());
        }
        java.util.regex.Matcher member = java.util.regex.Pattern.compile("/member/([0-9]+)\\.html$").matcher(r.path);
        if (member.find()) {
            StubState.User u = st.usersByUid.get(Long.parseLong(member.group(1)));
            if (u == null) return html("会员不存在", "");
            return html("会员中心", "<p>" + esc(u.nickname) + "</p><p>帖子 " + st.postsOf(-1, u.uid).size() + "</p>");
        }
        java.util.regex.Matcher goodsPage = java.util.regex.Pattern.compile("/product/([^/]+)\\.html$").matcher(r.path);
        if (goodsPage.find()) {
            StubState.Goods g = st.goods.get(goodsPage.group(1));
            if (g == null) return html("商品不存在", "");
            return html(g.name, "<img src=\"" + image(g) + "\"/><p>" + esc(g.desc) + "</p><p>¥" + g.price
                    + "</p><p>库存 " + g.stock + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ sign-in

    private Object sendCode(StubServer.Req r, String account, boolean boolAnswer) {
        if (account == null || account.trim().isEmpty()) return error(21, "account missing", "请输入手机号");
        String code = st.sendCode(account.trim());
        System.err.println("stub: sign-in code for " + account.trim() + " is " + code);
        return boolAnswer ? ok(true) : ok(o("ret", "0", "msg", "验证码已发送", "data", ""));
    }

    private Object login(StubServer.Req r, String account, String code) {
        if (account == null || code == null) return error(22, "account or code missing", "请输入手机号和验证码");
        String session = st.signIn(account.trim(), code);
        if (session == null) return error(23, "wrong code", "验证码错误");
        StubState.User u = st.userOfSession(session);
        return ok(o("lenovoid", u.uid, "sessionid", session, "token", session, "itemid", 0,
                "issueMsg", "", "tgt", "TGT-" + session, "cerp-passport", "passport=" + session));
    }

    /** Password sign-in (LoginResult): a TGT only when the account's password is the one typed. */
    private Object passwordLogin(StubServer.Req r) {
        String account = r.p("account", "").trim();
        StubState.User u = st.checkPassword(account, r.p("password"));
        if (u == null) {
            return ok(o("ret", "1", "msg", "账号或密码错误", "tgt", "", "lenovoId", "", "errcode", "USS-0101", "isMFA", 0));
        }
        return ok(o("ret", "0", "msg", "", "tgt", st.newTgt(u), "lenovoId", String.valueOf(u.uid), "errcode", "", "isMFA", 0));
    }

    /** TGT for a phone number and the code sent to it (UserTgt). */
    private Object tgtByCode(StubServer.Req r) {
        String mobile = r.p("mobile", "").trim();
        StubState.User u = st.userByCode(mobile, r.p("captcha"));
        if (u == null) return error(23, "wrong code", "验证码错误");
        return ok(o("tgt", st.newTgt(u)));
    }

    /** Service ticket for a TGT this server handed out (StResult, code "000000"). */
    private Object serviceTicket(StubServer.Req r) {
        String stData = st.serviceTicket(r.p("tgt"));
        if (stData == null) return ok(o("code", "USS-0160", "msg", "登录已失效，请重新登录", "data", ""));
        return ok(o("code", "000000", "msg", "", "data", stData));
    }

    /** Sets the session user's password (oldPwd must match a password set before) → ChangePasswordResult. */
    private Object setPassword(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String newPwd = r.p("newPwd", "");
        if (newPwd.length() < 6) return ok(o("ret", "1", "msg", "密码至少6位"));
        synchronized (st) {
            if (r.user.password != null && !r.user.password.equals(r.p("oldPwd"))) return ok(o("ret", "1", "msg", "原密码错误"));
            r.user.password = newPwd;
        }
        return ok(o("ret", "0", "msg", "密码设置成功"));
    }

    private Object showUser(StubServer.Req r) {
        long uid = r.l("uid", r.l("clubId", -1));
        StubState.User u = uid > 0 ? st.usersByUid.get(uid) : r.user;
        if (u == null && uid <= 0) return notSignedIn();
        if (u == null) return error(42, "no such user", "用户不存在");
        return ok(user(u, true));
    }

    private Object phoneInfo(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return ok(o("ret", 0, "isPhoneAccount", true, "msg", "", "tips", "",
                "obj", o("lenovoid", String.valueOf(r.user.uid), "phone", AccountCalls.associatedPhone(server, r.user), "correlationTime", r.user.createdAt)));
    }

    Map<String, Object> user(StubState.User u, boolean detail) {
        Map<String, Object> m = o("uid", u.uid, "nickname", u.nickname, "avatar", server.baseUrl() + "/img/avatar-" + u.uid + ".png",
                "gender", "n", "description", "", "createdAt", StubState.format(u.createdAt), "level", 1, "level_name", "新手");
        if (detail) {
            int articles = st.postsOf(-1, u.uid).size();
            int replies = 0;
            synchronized (st) {
                for (StubState.Post p : st.posts.values()) for (StubState.Reply rp : p.replies) if (rp.authorId == u.uid) replies++;
            }
            m.put("mobile", u.account);
            m.put("loginName", u.account);
            m.put("articleNum", articles);
            m.put("replyNum", replies);
            m.put("followerNum", 0);
            m.put("friendNum", st.follows.getOrDefault(u.uid, new ArrayList<>()).size());
            m.put("coins", 0);
            m.put("coupon_count", 0);
            m.put("bind_mobile", true);
            m.put("allow_modify_nick", true);
            m.put("signed", false);
            m.put("accountIsExists", true);
            m.put("status", "0"); // UType common (1 is frozen)
            m.put("memberType", "0");
        }
        AccountCalls.profile(server, u, m);
        return m;
    }

    // ------------------------------------------------------------------ forums and posts

    private Object forumTree(StubServer.Req r) {
        List<Object> tree = new ArrayList<>();
        for (StubState.Forum f : st.forumTree) {
            // The app reads three levels (group, section, boards: ForumsTreeApiService and
            // LoadForums merge each group's sections): a group holds one section of its boards.
            Map<String, Object> group = forum(f, r.user, false);
            Map<String, Object> section = forum(f, r.user, true);
            List<Object> sections = new ArrayList<>();
            sections.add(section);
            group.put("forum_tree", sections);
            tree.add(group);
        }
        return ok(o("forum_tree", tree));
    }

    Map<String, Object> forum(StubState.Forum f, StubState.User viewer, boolean withChildren) {
        Map<String, Object> m = o("id", f.id, "pid", f.pid, "name", f.name, "des", f.des,
                "icon", server.baseUrl() + "/img/forum-" + f.id + ".png",
                "article_count", st.postCount(f, false), "reply_count", st.replyCount(f, false),
                "today_article_count", st.postCount(f, true), "today_reply_count", st.replyCount(f, true),
                "is_follow", st.isFollowing(viewer, f.id), "moderators", "", "forum_types", forumTypes(f),
                "moderators_v2", new ArrayList<>());
        List<Object> children = new ArrayList<>();
        if (withChildren) for (StubState.Forum c : f.children) children.add(forum(c, viewer, true));
        m.put("forum_tree", children);
        return m;
    }

    private static List<Object> forumTypes(StubState.Forum f) {
        List<Object> list = new ArrayList<>();
        int order = 1;
        for (Map.Entry<Long, String> e : f.types.entrySet()) {
            list.add(o("fid", f.id, "tid", e.getKey(), "name", e.getValue(), "display_order", order++,
                    "icon", "", "moderators", 0, "old_type_id", 0, "status", 1));
        }
        return list;
    }

    private Object follow(StubServer.Req r, Boolean on) {
        if (r.user == null) return notSignedIn();
        StubState.Forum f = st.forums.get(r.l("forum_id", -1));
        if (f == null) return error(40, "no such forum", "版块不存在");
        if (on != null) st.setFollow(r.user, f.id, on);
        return ok(o("user", user(r.user, false), "forum", forum(f, r.user, false)));
    }

    private Object articles(StubServer.Req r, long forumId, long authorId) {
        List<StubState.Post> all = st.postsOf(forumId, authorId);
        long typeId = r.l("type_id", 0);
        if (typeId > 0) all.removeIf(p -> p.typeId != typeId);
        long maxId = r.l("max_id", 0);
        long sinceId = r.l("since_id", 0);
        int count = Math.max(1, r.i("count", r.i("pageSize", 20)));
        List<Object> list = new ArrayList<>();
        long last = 0;
        for (StubState.Post p : all) {
            if (maxId > 0 && p.id >= maxId) continue;
            if (sinceId > 0 && p.id <= sinceId) continue;
            if (list.size() >= count) break;
            list.add(article(p, r.user));
            last = p.id;
        }
        return ok(o("articles", list, "stick_articles", new ArrayList<>(), "max_id", last,
                "total_number", all.size(), "index", list.size()));
    }

    Map<String, Object> article(StubState.Post p, StubState.User viewer) {
        StubState.User author = st.usersByUid.get(p.authorId);
        StubState.Forum f = st.forums.get(p.forumId);
        Map<String, Object> m = o("id", p.id, "old_id", 0, "subject", p.subject, "content", p.content,
                "create_at", StubState.format(p.createdAt), "creatAt", StubState.format(p.createdAt),
                "reply_count", p.replies.size(), "like_count", CommunityCalls.likeCount(st, p.id), "read_count", p.readCount, "readCount", p.readCount,
                "author_id", p.authorId, "pic_ids", p.picIds, "all_pics", p.picIds,
                "preview_pics", p.picIds.subList(0, Math.min(3, p.picIds.size())), "source", 0, "is_favorite", st.isFavourite(viewer, p.id),
                "is_liked", CommunityCalls.liked(st, p.id, viewer), "is_stick", false, "is_hot", false, "is_digest", false,
                "detail_url", server.baseUrl() + "/detail/" + p.id,
                "can_delete", viewer != null && viewer.uid == p.authorId,
                "user", author == null ? null : user(author, false));
        if (f != null) m.put("forum", forum(f, viewer, false));
        Map<String, Object> poll = CommunityCalls.pollOf(st, p.id, viewer);
        if (poll != null) { m.put("vote", poll); m.put("discuz_poll", poll); }
        CommunityMessages.putRewards(server, p, m);
        return m;
    }

    /** The community page's entry links: their words, and their act: (the first five) or lenovoclub: paths. */
    private static final String[][] COMMUNITY_LINKS = {{"全部版块", "bankuai"}, {"官方社区", "club"}, {"联想说", "lenovosay"},
            {"消息", "message"}, {"资讯", "news"}, {"服务网点", "serviceSite"}, {"智能生活", "wiseLifeClub"}};

    /**
     * A post's text as its detail shows it: the words that name another post, goods, an entry link of
     * the community page or a goods category highlighted (club:associate of type 0 with the post's id,
     * 1 with the goods page, 2 with the app link, 3 with the word searched), the longest word first.
     */
    private String highlighted(StubState.Post post) {
        String text = post.content == null ? "" : post.content;
        Map<String, String> words = new LinkedHashMap<>();
        synchronized (st) {
            for (StubState.Post p : st.posts.values()) if (p != post) words.put(p.subject, "0\" id=\"" + p.id);
            for (StubState.Goods g : st.goods.values()) words.put(g.name, "1\" id=\"" + detailUrl(g));
            for (StubState.Goods g : st.goods.values()) words.putIfAbsent(g.category, "3\" id=\"" + g.category);
        }
        for (int i = 0; i < 5; i++) words.putIfAbsent(COMMUNITY_LINKS[i][0], "2\" id=\"act:" + COMMUNITY_LINKS[i][1]);
        List<String> longestFirst = new ArrayList<>();
        for (String w : words.keySet()) if (!w.trim().isEmpty()) longestFirst.add(java.util.regex.Pattern.quote(w));
        longestFirst.sort((a, b) -> b.length() - a.length());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(String.join("|", longestFirst)).matcher(text);
        StringBuffer shown = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(shown, java.util.regex.Matcher.quoteReplacement("<club:associate type=\"" + words.get(m.group())
                    + "\">" + m.group() + "</club:associate>"));
        }
        return m.appendTail(shown).toString();
    }

    private Object publish(StubServer.Req r, String content, String contentJson) {
        if (r.user == null) return notSignedIn();
        String subject = r.p("subject", "");
        if (subject.trim().isEmpty() && (content == null || content.trim().isEmpty())) {
            return error(43, "empty post", "内容不能为空");
        }
        long forumId = r.l("forum_id", 101);
        if (!st.forums.containsKey(forumId)) return error(40, "no such forum", "版块不存在");
        long typeId = r.l("type_id", 0);
        if (typeId != 0 && !st.forums.get(forumId).types.containsKey(typeId)) return error(46, "no such subject", "主题分类不存在");
        // The PC form's pictures (pic_urls: ids of uploads) go in its text as [img] tags, at full size (…/0).
        for (String id : r.p("pic_urls", "").split(",")) {
            if (st.pictures.containsKey(id.trim())) content += "\n[img]" + server.baseUrl() + "/img/pic/" + id.trim() + "/0[/img]";
        }
        StubState.Post post = st.publish(r.user, forumId, typeId, subject, content, contentJson);
        List<String> pics = picturesOf(contentJson);
        synchronized (st) {
            for (String id : pics) if (st.pictures.containsKey(id)) post.picIds.add(id);
        }
        return ok(article(post, r.user));
    }

    /** Ids of the pictures in an editor's content_json: the `line` of each item of type 2. */
    private static List<String> picturesOf(String contentJson) {
        List<String> ids = new ArrayList<>();
        if (contentJson == null) return ids;
        try {
            com.google.gson.JsonElement root = com.google.gson.JsonParser.parseString(contentJson);
            com.google.gson.JsonElement list = root.isJsonObject() ? root.getAsJsonObject().get("list") : root;
            if (list != null && list.isJsonArray()) {
                for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    com.google.gson.JsonObject item = e.getAsJsonObject();
                    if (item.has("type") && "2".equals(item.get("type").getAsString()) && item.has("line")) {
                        ids.add(item.get("line").getAsString());
                    }
                }
            }
        } catch (Exception ignored) {
            // not JSON: no pictures
        }
        return ids;
    }

    /** Stores the uploaded picture (file part "picture") for the session user → UploadImgResult `pic_id`. */
    private Object uploadPicture(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        byte[] bytes = r.files.get("picture");
        if (bytes == null && !r.files.isEmpty()) bytes = r.files.values().iterator().next();
        if (bytes == null || bytes.length == 0) return error(47, "no picture", "请选择图片");
        return ok(o("pic_id", st.addPicture(bytes), "token", ""));
    }

    /** The text of an editor's content_json (strings under "content"/"text"), or the raw value. */
    private static String textOf(String contentJson) {
        if (contentJson == null) return "";
        try {
            StringBuilder sb = new StringBuilder();
            collectText(com.google.gson.JsonParser.parseString(contentJson), sb);
            return sb.length() == 0 ? contentJson : sb.toString();
        } catch (Exception e) {
            return contentJson;
        }
    }

    private static void collectText(com.google.gson.JsonElement e, StringBuilder sb) {
        if (e.isJsonArray()) {
            for (com.google.gson.JsonElement c : e.getAsJsonArray()) collectText(c, sb);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, com.google.gson.JsonElement> en : e.getAsJsonObject().entrySet()) {
                com.google.gson.JsonElement v = en.getValue();
                // AddPostActivity's ArticleContent: {"type":0,"line":text} (type 2: a picture id).
                boolean textLine = en.getKey().equals("line") && e.getAsJsonObject().has("type")
                        && "0".equals(e.getAsJsonObject().get("type").getAsString());
                if ((textLine || en.getKey().equals("content") || en.getKey().equals("text")) && v.isJsonPrimitive()) {
                    if (sb.length() > 0) sb.append('\n');
                    sb.append(v.getAsString());
                } else {
                    collectText(v, sb);
                }
            }
        }
    }

    private Object reply(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Post post = st.posts.get(r.l("article_id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        String content = r.p("content", "");
        if (content.trim().isEmpty()) return error(43, "empty reply", "内容不能为空");
        StubState.Reply rp = st.reply(r.user, post, r.l("reply_id", 0), content);
        return ok(replyJson(rp, post, r.user));
    }

    Map<String, Object> replyJson(StubState.Reply rp, StubState.Post post, StubState.User viewer) {
        StubState.User author = st.usersByUid.get(rp.authorId);
        return o("id", rp.id, "article_id", rp.articleId, "content", rp.content, "author_id", rp.authorId,
                "create_at", StubState.format(rp.createdAt), "replyId", rp.toReplyId, "pic_ids", new ArrayList<>(),
                "reply_count", 0, "like_count", CommunityCalls.likeCount(st, rp.id), "is_liked", CommunityCalls.liked(st, rp.id, viewer), "floor", rp.floor, "floor_num", rp.floor,
                "user", author == null ? null : user(author, false), "article", article(post, viewer));
    }

    private Object replies(StubServer.Req r) {
        StubState.Post post = st.posts.get(r.l("article_id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        long maxId = r.l("max_id", 0);
        int count = Math.max(1, r.i("count", r.i("page_count", 20)));
        // timeline_bypage: page page_num (from 1) of page_count replies.
        int skip = Math.max(0, r.i("page_num", 1) - 1) * count;
        List<Object> list = new ArrayList<>();
        long last = 0;
        synchronized (st) {
            for (StubState.Reply rp : post.replies) {
                if (maxId > 0 && rp.id <= maxId) continue;
                if (skip-- > 0) continue;
                if (list.size() >= count) break;
                list.add(replyJson(rp, post, r.user));
                last = rp.id;
            }
        }
        return ok(o("replys", list, "max_id", last, "since_id", 0, "total_number", post.replies.size()));
    }

    private Object favourite(StubServer.Req r, boolean on) {
        if (r.user == null) return notSignedIn();
        StubState.Post post = st.posts.get(r.l("business_id", -1));
        if (post == null) return error(41, "no such article", "帖子不存在");
        st.setFavourite(r.user, post.id, on);
        if (!on) return ok(true);
        return ok(o("favorite_id", post.id, "favorite_create_time", StubState.format(System.currentTimeMillis()),
                "article", article(post, r.user)));
    }

    private Object favourites(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> list = new ArrayList<>();
        List<Long> ids;
        Map<Long, Long> times;
        synchronized (st) {
            ids = new ArrayList<>(st.favourites.getOrDefault(r.user.uid, new ArrayList<>()));
            times = new LinkedHashMap<>(st.favouriteTimes.getOrDefault(r.user.uid, new LinkedHashMap<>()));
        }
        for (long id : ids) {
            StubState.Post post = st.posts.get(id);
            if (post == null) continue;
            list.add(o("favorite_id", id, "favorite_create_time", StubState.format(times.getOrDefault(id, 0L)),
                    "article", article(post, r.user)));
        }
        return ok(o("favorites", list, "max_id", 0, "total_number", list.size()));
    }

    // ------------------------------------------------------------------ main screen

    /** The ad placed on the space, with a picture this server draws; an ad without picture when none is placed. */
    private Object splashAd(int space) {
        StubState.SplashAd ad;
        synchronized (st) {
            ad = st.splashAds.get(space);
        }
        if (ad == null) {
            return ok(o("pic", "", "residence_Time", 0, "url", "", "flag", "", "flags", "", "id", 0, "buttonPic", ""));
        }
        return ok(o("pic", server.baseUrl() + "/img/ad/splash-" + ad.id + ".png", "residence_Time", ad.seconds,
                "url", ad.url, "flag", "", "flags", "", "id", ad.id, "buttonPic", ""));
    }

    /**
     * The newest published release for the version the app reports (header versionCode), with the
     * address of its package; the app's own version when nothing newer is published.
     */
    private Object latestRelease(StubServer.Req r) {
        int current;
        try {
            current = Integer.parseInt(r.headers.getOrDefault("versioncode", "0").trim());
        } catch (NumberFormatException e) {
            current = 0;
        }
        StubState.Release rel;
        synchronized (st) {
            rel = st.releases.isEmpty() ? null : st.releases.lastEntry().getValue();
        }
        if (rel == null || rel.code <= current) {
            return ok(o("versionCode", current, "versionName", "", "updateLog", "", "minVersionCode", 0,
                    "flag", false, "downloadUrl", ""));
        }
        return ok(o("versionCode", rel.code, "versionName", rel.name, "updateLog", rel.log,
                "minVersionCode", rel.minCode, "flag", current < rel.minCode,
                "downloadUrl", server.baseUrl() + "/download/club-" + rel.code + ".apk"));
    }
    /**
     * The notices pushed between the versions the app holds and those the counters told it
     * (oldGlobalVersion..newGlobalVersion of everyone's, oldSingleVersion..newSingleVersion of
     * the user's).
     */
    private Object pushedNotices(StubServer.Req r) {
        int oldGlobal = r.i("oldGlobalVersion", 0), newGlobal = r.i("newGlobalVersion", 0);
        int oldSingle = r.i("oldSingleVersion", 0), newSingle = r.i("newSingleVersion", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (st) {
            int global = 0, single = 0;
            for (StubState.Notice n : st.notices) {
                boolean take = false;
                if (n.uid == 0) {
                    global++;
                    take = global > oldGlobal && global <= newGlobal;
                } else if (r.user != null && n.uid == r.user.uid) {
                    single++;
                    take = single > oldSingle && single <= newSingle;
                }
                if (take) {
                    list.add(o("messageId", String.valueOf(n.id), "planId", String.valueOf(n.id), "activityId", "",
                            "activityType", 0, "banner", "", "title", n.title, "desc", n.desc, "url", n.url,
                            "intelligentAgentUrl", ""));
                }
            }
        }
        return ok(o("pushList", list, "couponList", new ArrayList<>()));
    }

    /**
     * Top tabs of the home tab (TabData): the pages this server fills, home (1), community (5) and
     * the AI assistant (6, LeAi). With the AI tab natively shown (leAiTapSwitch 1) the tab row
     * reads newSelectTitle/newUnselectTitle (the switch as this server's operator sets it, on unless
     * set off); leAiBaseDomainUrl lists the host of the assistant's page.
     */
    private Object topTabs(StubServer.Req r) {
        LeAi leAi = new LeAi(server);
        List<Object> tabs = new ArrayList<>();
        tabs.add(o("selectTitle", "推荐", "unselectTitle", "推荐", "newSelectTitle", "推荐", "newUnselectTitle", "推荐",
                "titleType", 0, "bgType", 0, "pageType", 1, "type", 0, "isTop", 0, "fontColor", "#333333"));
        // The home tab's activity picture in the title bar, an "act:" link to the partner (C2C) home.
        ((Map<String, Object>) tabs.get(0)).put("defaultPic2", server.baseUrl() + "/img/home-act-c2c.png");
        ((Map<String, Object>) tabs.get(0)).put("pic2Url", "act:c2c");
        tabs.add(o("selectTitle", "社区", "unselectTitle", "社区", "newSelectTitle", "社区", "newUnselectTitle", "社区",
                "titleType", 0, "bgType", 0, "pageType", 5, "type", 0, "isTop", 0, "fontColor", "#333333"));
        tabs.add(leAi.tab());
        Object nativeAi;
        synchronized (st) {
            nativeAi = st.switches.getOrDefault("leAiTapSwitch", 1);
        }
        return ok(o("topTab", tabs, "leAiTapSwitch", nativeAi, "leAiBaseDomainUrl", leAi.domain()));
    }

    /**
     * Modules of a page (HomeAll: res.modelsInfo) by pageType: 1 home (a banner of the goods and
     * the feed module, type 23, whose tabs are "all" and each category), 3 service (the boards of
     * the service group and the newest posts there), 4 Me (the user's newest posts), 5 community
     * (the newest posts and a feed tab per board).
     */
    private Object homeAll(StubServer.Req r) {
        int pageType = r.i("pageType", 1);
        List<Object> modules = new ArrayList<>();
        long id = pageType * 100L;
        if (pageType == 3) {
            String hello = r.user == null ? "智能服务" : "你好，" + r.user.nickname;
            List<Object> bar = new ArrayList<>();
            bar.add(o("id", 1, "type", 0, "title", hello, "txt", hello, "url", ""));
            modules.add(module(id, 35, 0, "", bar));
            // The service page's entry links (QuickLinkNewModule, type 5), as the server configures
            // them: "act:" links that ActOperate opens (warranty centre, robot, community shop) and
            // "lenovoclub:" links that LenovoCLubOperate opens (the smart device sorts, my devices).
            List<Object> serviceLinks = new ArrayList<>();
            String[][] serviceEntries = {{"延保中心", "act:warranty"}, {"智能客服", "act:robot"},
                    {"社区商店", "act:shequshangdian"}, {"智能设备", "lenovoclub://com.lenovo.app/deviceSiot"},
                    {"我的设备", "lenovoclub://com.lenovo.app/myDeviceList"}};
            for (int i = 0; i < serviceEntries.length; i++) {
                serviceLinks.add(o("id", i + 1, "type", 0, "title", serviceEntries[i][0], "txt", serviceEntries[i][0],
                        "pic", server.baseUrl() + "/img/service-link-" + (i + 1) + ".png", "url", serviceEntries[i][1]));
            }
            modules.add(module(id + 5, 5, 1, "", serviceLinks));
            // Its more link (act:more), to the user centre's more buttons (MoreServiceFragment).
            serviceLinks.add(o("id", serviceEntries.length + 1, "type", 0, "title", "更多服务", "txt", "更多服务",
                    "pic", server.baseUrl() + "/img/service-link-more.png", "url", "act:more"));
            List<Object> boards = new ArrayList<>();
            StubState.Forum group = st.forums.get(200L);
            for (StubState.Forum f : group.children) {
                boards.add(o("id", f.id, "type", 0, "title", f.name, "subTitle", st.postCount(f, false) + "篇帖子",
                        "desc", f.des, "img", server.baseUrl() + "/img/forum-" + f.id + ".png",
                        "pic", server.baseUrl() + "/img/forum-" + f.id + ".png", "url", ""));
            }
            modules.add(module(id + 1, 6, 1, group.name, boards));
            List<Object> posts = postBanners(st.postsOf(200, -1), 5);
            if (!posts.isEmpty()) modules.add(module(id + 2, 6, 2, "最新求助", posts));
            // The service page's 新手入门 (type 36): the posts of 经验分享; its 常见问题 (type 39):
            // the questions of 问题求助, each opening its post.
            List<Object> guides = postBanners(st.postsOf(102, -1), 10);
            if (!guides.isEmpty()) modules.add(module(id + 6, 36, 3, "新手入门", guides));
            List<Object> questions = postBanners(st.postsOf(201, -1), 10);
            for (Object q : questions) ((Map<String, Object>) q).put("subTitle", ((Map<String, Object>) q).get("subject")); // the row's text
            if (!questions.isEmpty()) modules.add(module(id + 7, 39, 4, "常见问题", questions));
            // The service page's 我的设备 (type 37: the user's devices come from the device query,
            // a guest sees its empty state) and 圈儿俱乐部 (type 40: its posts from /community/circleInfo).
            modules.add(module(id + 8, 37, 5, "我的设备", new ArrayList<>()));
            modules.add(module(id + 9, 40, 6, "圈儿俱乐部", new ArrayList<>()));
        } else if (pageType == 4) {
            if (r.user != null) {
                List<Object> posts = postBanners(st.postsOf(-1, r.user.uid), 5);
                if (!posts.isEmpty()) modules.add(module(id + 1, 6, 1, "我的帖子", posts));
            }
        } else if (pageType == 5) {
            // The community page's entry links (QuickLinkNewModule, type 5), each an "act:" link
            // that ActOperate opens: all boards, the club's home, the lenovosay page, the messages,
            // the news; and "lenovoclub:" links that LenovoCLubOperate opens: the service centres,
            // the smart life club.
            List<Object> links = new ArrayList<>();
            String[][] entries = COMMUNITY_LINKS;
            for (int i = 0; i < entries.length; i++) {
                String url = i < 5 ? "act:" + entries[i][1] : "lenovoclub://com.lenovo.app/" + entries[i][1];
                links.add(o("id", i + 1, "type", 0, "title", entries[i][0], "txt", entries[i][0],
                        "pic", server.baseUrl() + "/img/link-" + entries[i][1] + ".png", "url", url));
            }
            modules.add(module(id + 3, 5, 0, "", links));
            // Further entry links of the community page: the photo gallery, the want-to-buy posts,
            // the invite activity.
            links.add(o("id", 8, "type", 0, "title", "随手拍", "txt", "随手拍", "pic", server.baseUrl() + "/img/link-suishoupai.png", "url", "act:suishoupai"));
            links.add(o("id", 9, "type", 0, "title", "想要买", "txt", "想要买", "pic", server.baseUrl() + "/img/link-wantbuy.png", "url", "act:wantbuy"));
            links.add(o("id", 10, "type", 0, "title", "邀请有礼", "txt", "邀请有礼", "pic", server.baseUrl() + "/img/link-invitation.png",
                    "url", "lenovoclub://com.lenovo.app/invitation?activityId=" + INVITE_ACTIVITY));
            List<Object> posts = postBanners(st.postsOf(-1, -1), 5);
            if (!posts.isEmpty()) modules.add(module(id + 1, 6, 1, "最新帖子", posts));
            List<Object> tabs = new ArrayList<>();
            for (StubState.Forum g : st.forumTree) {
                for (StubState.Forum f : g.children) {
                    tabs.add(o("id", f.id, "type", 0, "title", f.name, "desc", st.postCount(f, false) + "篇",
                            "prouctNo", "forum-" + f.id, "url", ""));
                }
            }
            modules.add(module(id + 2, 23, 2, "社区", tabs));
        } else {
            List<Object> banners = new ArrayList<>();
            for (StubState.Goods g : st.goods.values()) {
                banners.add(o("id", idOf(g), "type", 0, "title", g.name, "subTitle", g.category, "desc", g.desc,
                        "img", image(g), "pic", image(g), "url", "url:" + detailUrl(g), "prouctNo", g.code,
                        "prouctName", g.name, "price", g.price, "showPrice", g.price, "thumbnail", image(g)));
            }
            modules.add(module(id + 1, 6, 1, "", banners));
            List<Object> tabs = new ArrayList<>();
            tabs.add(o("id", 1, "type", 0, "title", "全部", "desc", "为你推荐", "prouctNo", "all", "url", ""));
            Map<String, Integer> byCat = new LinkedHashMap<>();
            for (StubState.Goods g : st.goods.values()) byCat.merge(g.category, 1, Integer::sum);
            int n = 2;
            for (Map.Entry<String, Integer> e : byCat.entrySet()) {
                tabs.add(o("id", n++, "type", 0, "title", e.getKey(), "desc", e.getValue() + "件商品",
                        "prouctNo", e.getKey(), "url", ""));
            }
            modules.add(module(id + 2, 23, 2, "猜你喜欢", tabs));
            // The home page's further modules (ModuleContainer's types), placed before the feed
            // module: each lays out the catalogue's goods (the first n, as many as its layout
            // holds: the capsules 1-4 exactly that many), titled by what it shows; the combined
            // modules (15, 31) hold nested modules of the goods.
            Object[][] kinds = {{1, 1, "精选"}, {2, 2, "双拼"}, {3, 3, "三拼"}, {4, 4, "四拼"}, {26, 5, "五拼"},
                    {27, 5, "新手攻略"}, {8, 0, "官方品牌"}, {9, 5, "热门推荐"}, {10, 5, "秒杀"}, {11, 3, "每日上新"},
                    {12, 5, "热卖"}, {13, 5, "智能推荐"}, {14, 3, "新人"}, {16, 2, "我要买"}, {28, 4, "盒子"},
                    {29, 5, "限时秒杀"}, {30, 3, "新人专区"}, {41, 5, "轮播"}, {51, 0, "领券"}, {15, 2, "组合推荐"}, {31, 2, "多列推荐"}};
            List<StubState.Goods> all = new ArrayList<>(st.goods.values());
            int floor = 3;
            for (Object[] k : kinds) {
                int type = (Integer) k[0];
                List<Object> items = goodsBanners(all, (Integer) k[1]);
                Map<String, Object> m = module(id + floor, type, floor, (String) k[2], items);
                m.put("subTitle", k[2] + "好物");
                if (type == 28) {
                    m.put("left", items.subList(0, items.size() / 2));
                    m.put("right", items.subList(items.size() / 2, items.size()));
                } else if (type == 16) {
                    // 我要买: the want-to-buy posts, each with the first goods it names.
                    items = postBanners(wantBuyPosts(), 2);
                    for (Object b : items) {
                        Map<String, Object> banner = (Map<String, Object>) b;
                        StubState.Goods g = goodsNamed(st.posts.get((Long) banner.get("id"))).get(0);
                        banner.put("all_pics", java.util.Collections.singletonList(banner.get("img")));
                        banner.put("productGoods", o("id", idOf(g), "subject", g.name, "price", g.price, "thumbnail", image(g)));
                    }
                    m.put("banners", items);
                } else if (type == 51) {
                    // 我的优惠券: the shop's coupons, each marked when the session user holds it.
                    items = new ArrayList<>();
                    synchronized (st) {
                        for (StubState.CouponTemplate t : st.couponTemplates.values()) {
                            items.add(o("id", items.size() + 1, "type", 0, "title", t.name, "img", server.baseUrl() + "/img/coupon-" + t.id + ".png",
                                    "hoverImg", server.baseUrl() + "/img/coupon-" + t.id + "-held.png", "url", "",
                                    "extendsInfo", "{\"couponIds\":\"" + t.id + "\",\"couponStatus\":" + st.hasCoupon(r.user, t.id) + "}"));
                        }
                    }
                    m.put("banners", items);
                } else if (type == 15 || type == 31) {
                    // Each banner a cell of nested modules: two goods (19) / a goods column (33).
                    List<Object> cells = new ArrayList<>();
                    for (int c = 0; c < 2; c++) {
                        List<Object> inner = new ArrayList<>();
                        inner.add(module(id + floor * 10 + c, type == 15 ? 19 : 33, floor, k[2] + "" + (c + 1),
                                goodsBanners(all.subList(c * 2, all.size()), 2)));
                        cells.add(o("id", c + 1, "type", 0, "title", k[2] + "" + (c + 1), "item", inner));
                    }
                    m.put("banners", cells);
                    // Further nested modules: in 组合推荐 (15) a row each of two and three seckill
                    // goods (17, 18), two posters (20), the hot list (22) and the ad posters (25);
                    // in 多列推荐 (31) a goods banner (32) under the first column and a box of the
                    // goods in two columns (34) under the second.
                    long now = System.currentTimeMillis();
                    if (type == 15) {
                        Object[][] nested = {{17, 2, "两件秒杀"}, {18, 3, "三件秒杀"}, {20, 2, "海报"}, {22, 3, "热卖榜"}, {25, 2, "广告海报"}};
                        for (Object[] nk : nested) {
                            Map<String, Object> inner = module(id + floor * 10 + cells.size(), (Integer) nk[0], floor, (String) nk[2],
                                    goodsBanners(all, (Integer) nk[1]));
                            if ((Integer) nk[0] < 20) {
                                inner.put("seckillStartTime", now - 3600_000L);
                                inner.put("seckillEndTime", now + 3600_000L);
                            }
                            List<Object> row = new ArrayList<>();
                            row.add(inner);
                            cells.add(o("id", cells.size() + 1, "type", 0, "title", nk[2], "item", row));
                        }
                    } else {
                        ((List<Object>) ((Map<String, Object>) cells.get(0)).get("item"))
                                .add(module(id + floor * 10 + 2, 32, floor, "横向推荐", goodsBanners(all, 3)));
                        Map<String, Object> box = module(id + floor * 10 + 3, 34, floor, "商品盒子", goodsBanners(all, 4));
                        box.put("multiColumns", java.util.Arrays.asList(goodsBanners(all, 2), goodsBanners(all.subList(2, all.size()), 2)));
                        ((List<Object>) ((Map<String, Object>) cells.get(1)).get("item")).add(box);
                    }
                }
                if (type == 10 || type == 29) {
                    long now = System.currentTimeMillis();
                    m.put("seckillStartTime", now - 3600_000L);
                    m.put("seckillEndTime", now + 3600_000L);
                }
                modules.add(modules.size() - 1, m);
                floor++;
            }
        }
        return ok(o("modelsInfo", modules));
    }

    /** The first n goods as IdxBanner items of a home module (url "url:" opens the goods page). */
    private List<Object> goodsBanners(List<StubState.Goods> goods, int n) {
        List<Object> list = new ArrayList<>();
        for (StubState.Goods g : goods) {
            if (list.size() >= n) break;
            list.add(o("id", idOf(g), "type", 0, "title", g.name, "subTitle", g.category, "txt", g.name, "subTxt", g.category,
                    "desc", g.desc, "img", image(g), "pic", image(g), "url", "url:" + detailUrl(g), "prouctNo", g.code,
                    "prouctName", g.name, "price", g.price, "showPrice", g.price, "basePrice", g.price, "thumbnail", image(g),
                    "subject", g.name, "content", g.desc, "all_pics", java.util.Collections.singletonList(image(g)),
                    "discountPercentage", discountPercentage(g.price, g.price)));
        }
        return list;
    }

    /** The percentage the show price takes off the market price, as the home adapters read it ("12.50"). */
    private static String discountPercentage(String showPrice, String basePrice) {
        double base = Double.parseDouble(basePrice);
        return String.format(java.util.Locale.ROOT, "%.2f", base > 0 ? (1 - Double.parseDouble(showPrice) / base) * 100 : 0);
    }

    private static Map<String, Object> module(long id, int type, int floor, String title, List<Object> banners) {
        return o("id", id, "type", type, "floor", floor, "sort", floor, "version", "1", "title", title,
                "subTitle", "", "moreTitle", "", "moreUrl", "", "bgType", 0, "bgSwitch", false, "banners", banners);
    }

    /** Posts as IdxBanner items (url "article:<id>" opens the post). */
    private List<Object> postBanners(List<StubState.Post> posts, int max) {
        List<Object> list = new ArrayList<>();
        for (StubState.Post p : posts) {
            if (list.size() >= max) break;
            StubState.Forum f = st.forums.get(p.forumId);
            String img = postImage(p);
            list.add(o("id", p.id, "type", 0, "refType", 0, "refId", String.valueOf(p.id), "title", p.subject,
                    "subject", p.subject, "content", p.content, "subTitle", f == null ? "" : f.name,
                    "img", img, "pic", img, "url", "article:" + p.id, "read_count", p.readCount));
        }
        return list;
    }

    /** Goods by code, or by the numeric id the answers give (idOf), as some screens send that. */
    private StubState.Goods goodsOf(String key) {
        if (key == null || key.isEmpty()) return null;
        StubState.Goods g = st.goods.get(key);
        if (g != null) return g;
        for (StubState.Goods x : st.goods.values()) if (String.valueOf(idOf(x)).equals(key)) return x;
        return null;
    }

    /** The post's first picture, else a generated one. */
    private String postImage(StubState.Post p) {
        return p.picIds.isEmpty() ? server.baseUrl() + "/img/post-" + p.id + ".png" : server.baseUrl() + "/img/pic/" + p.picIds.get(0);
    }

    static long idOf(StubState.Goods g) {
        String digits = g.code.replaceAll("\\D", "");
        return digits.isEmpty() ? Math.abs(g.code.hashCode()) : Long.parseLong(digits);
    }

    /**
     * The bottom bar (CommonBottoms): the five tabs of the main screen, unselected and selected;
     * the cart tab's badge is the number of goods in the session user's cart.
     */
    private Object bottomBar(StubServer.Req r) {
        String[] names = {"首页", "分类", "服务", "购物车", "我的"};
        String[] keys = {"home", "classify", "service", "cart", "me"};
        int cartCount = r.user == null ? 0 : st.cartCount(r.user);
        List<Object> unselect = new ArrayList<>();
        List<Object> select = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int num = i == 3 ? cartCount : 0;
            String off = server.baseUrl() + "/img/tab-" + keys[i] + "-off.png";
            String on = server.baseUrl() + "/img/tab-" + keys[i] + "-on.png";
            unselect.add(o("fontColor", "#666666", "pic", off, "txt", names[i], "bottomButtonType", 0, "url", "",
                    "num", num, "flag", "", "flags", "", "servicepic", off, "servicetxt", names[i], "actUrl", "", "aiShow", false));
            select.add(o("fontColor", "#E1140A", "pic", on, "txt", names[i], "bottomButtonType", 0, "url", "",
                    "num", num, "flag", "", "flags", "", "servicepic", on, "servicetxt", names[i], "actUrl", "", "aiShow", false));
        }
        return ok(o("unselect", unselect, "select", select, "background", o("bgImg", "#FFFFFF", "bgType", 0, "type", 0)));
    }

    /** Sign-in prompt (LoginTips): a prompt only when not signed in; no small advert. */
    private Object loginTips(StubServer.Req r) {
        return ok(o("login_prompt", r.user == null ? "登录后查看更多精彩内容" : "",
                "little_win_info", o("type", 1, "pic", "", "url", "")));
    }

    /** Unread messages of the session user: replies by others to the user's posts. */
    private Object unreadCount(StubServer.Req r) {
        int n = 0;
        if (r.user != null) {
            synchronized (st) {
                for (StubState.Post p : st.posts.values()) {
                    if (p.authorId != r.user.uid) continue;
                    for (StubState.Reply rp : p.replies) if (rp.authorId != r.user.uid) n++;
                }
            }
        }
        return ok(o("unreadCount", n, "mall", new ArrayList<>()));
    }

    // ------------------------------------------------------------------ the Me tab

    private Object signinStatus(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return ok(o("uid", r.user.uid, "source", 0, "is_signin", st.signedInToday(r.user),
                "continue_count", st.signinStreak(r.user), "is_limit_yanbao", false, "notify_status", 0));
    }

    /** Daily sign-in (Signin): records today for the session user; result false when already done. */
    private Object signinAdd(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        boolean first = st.signInToday(r.user);
        if (first) st.shakeTimes.merge(r.user.uid, 1, Integer::sum); // a shake of the lottery with each day's sign-in
        int streak = st.signinStreak(r.user);
        return ok(o("success", true, "result", first, "msg", first ? "签到成功" : "今天已经签到过了",
                "create_time", System.currentTimeMillis(), "newContinueCount", streak,
                "rewardTips", first ? "已连续签到" + streak + "天" : "", "rewardSubTips", "", "couponUrl", "", "detailUrl", "",
                "addYbTip", "", "addYbErrReason", ""));
    }

    /** The user-centre config (UserConfig): sign button, navigation buttons with the user's counts. */
    private Object personalConfig(StubServer.Req r) {
        boolean in = r.user != null;
        boolean signed = in && st.signedInToday(r.user);
        Map<String, Object> sign = o("id", 1, "type", 0, "txt", signed ? "已签到" : "签到", "name", "签到",
                "pic", server.baseUrl() + "/img/sign-on.png", "pic_unsign", server.baseUrl() + "/img/sign-off.png",
                "url", "lenovoclub://com.lenovo.app/signinpage" /* the sign-in page (SigninPage) */, "login", in ? 1 : 0, "font_color", "#333333", "flag", "", "flags", "");
        List<Object> buttons = new ArrayList<>();
        int posts = in ? st.postsOf(-1, r.user.uid).size() : 0;
        int favs = in ? st.favourites.getOrDefault(r.user.uid, new ArrayList<>()).size() : 0;
        int follows = in ? st.follows.getOrDefault(r.user.uid, new ArrayList<>()).size() : 0;
        String[][] b = {{"帖子", String.valueOf(posts)}, {"收藏", String.valueOf(favs)}, {"关注", String.valueOf(follows)}};
        for (int i = 0; i < b.length; i++) {
            buttons.add(o("id", i + 2, "type", 0, "txt", b[i][1], "name", b[i][0], "url", "act:clubcenter", "login", 1,
                    "pic", "", "font_color", "#333333", "flag", "", "flags", ""));
        }
        int vip = r.i("userVipType", -1);
        // A signed-in user's member card, to the user's member page (a web page: url:), where the operator set it.
        List<Object> card = new ArrayList<>();
        if (in && Integer.valueOf(1).equals(st.switches.get("meMemberCard"))) card.add(o("id", 5, "type", 0, "txt", "会员卡", "name", "会员卡", "pic", server.baseUrl() + "/img/member-card-750x200.png",
                "url", "url:" + server.baseUrl() + "/m.store.example/member/" + r.user.uid + ".html", "flag", "", "flags", ""));
        return ok(o("vipTypeName", in && vip >= 0 ? "会员" : "", "sign", sign, "card", card,
                "userRole", new ArrayList<>(), "naviButtons", buttons));
    }

    private Object obtainNickname(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, Object> nick = o("imgurl", server.baseUrl() + "/img/avatar-" + r.user.uid + ".png", "nickName", r.user.nickname);
        return ok(o("email", "", "iscombine", "0", "mobile", r.user.account, "clubNickimg", nick, "lenovoNickimg", nick));
    }

    /** Takes the chosen nickname (nikeName) for the session user → res: true. */
    private Object selectNickname(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String nick = r.p("nikeName", "").trim();
        if (nick.isEmpty()) return error(45, "nickname missing", "请输入昵称");
        synchronized (st) {
            r.user.nickname = nick;
        }
        return ok(true);
    }

    /** Recommended goods (MallAiRecommendGoods): the catalogue minus what is already in the user's cart. */
    private Object aiRecommend(StubServer.Req r) {
        List<String> inCart = new ArrayList<>();
        if (r.user != null) {
            synchronized (st) {
                for (StubState.CartItem c : st.cartOf(r.user)) inCart.add(c.code);
            }
        }
        List<Object> products = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (inCart.contains(g.code) || g == goodsOf(r.p("mainId"))) continue;
            products.add(o("id", idOf(g), "price", g.price, "refId", detailUrl(g), "subject", g.name, "description", g.desc,
                    "thumbnail", image(g), "flag", r.p("scenario", ""), "basePrice", g.price, "label", g.category,
                    "deliverPriceDesc", ""));
        }
        return ok(o("products", products, "flag", r.p("scenario", "")));
    }

    /** Logistics of the user's orders: only paid orders ship (paid by the shop's operator, never at the cashier). */
    private Object orderLogistics(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> shipped = new ArrayList<>();
        synchronized (st) {
            for (StubState.Order o1 : st.orders.values()) {
                if (o1.uid == r.user.uid && o1.paid) shipped.add(o("orderCode", o1.orderCode));
            }
        }
        return ok(o("success", true, "type", 0, "t", shipped));
    }

    /** Order buttons of the user centre (UserCenterOrderBtns); "待付款" carries the unpaid order count, each links to its order page. */
    private Object orderButtons(StubServer.Req r) {
        int unpaid = 0;
        int all = 0;
        if (r.user != null) {
            synchronized (st) {
                for (StubState.Order o1 : st.orders.values()) {
                    if (o1.uid != r.user.uid) continue;
                    all++;
                    if (!o1.paid) unpaid++;
                }
            }
        }
        List<Object> row = new ArrayList<>();
        String[][] b = {{"待付款", String.valueOf(unpaid), "act:unPayOrder"}, {"待发货", "0", "act:unShipOrder"},
                {"待收货", "0", "act:unConfirmOrder"}, {"全部订单", String.valueOf(all), "act:allOrder"}};
        for (int i = 0; i < b.length; i++) {
            row.add(o("id", i + 1, "type", 0, "title", b[i][0], "txt", b[i][0], "subTxt", b[i][1],
                    "pic", server.baseUrl() + "/img/order-" + (i + 1) + ".png", "url", b[i][2]));
        }
        // The order states are the header's buttons row; "全部订单" is its link to all orders.
        return ok(o("buttons", o("orders", row.subList(0, 3)), "orders", o("orders", row.subList(3, 4)),
                "banners", new ArrayList<>(), "tools", o()));
    }

    // ------------------------------------------------------------------ session from token, itcode

    /** AuthToken for a sign-in token this server issued (Authorization: Lenovosso <token>). */
    private Object sessionOfToken(StubServer.Req r) {
        if (r.user == null || r.session == null) return error(11, "token not valid", "登录已失效，请重新登录");
        return ok(o("sessionid", r.session, "token", r.session, "lenovoid", r.user.uid, "cerp-passport", ""));
    }

    private Object isBindItcode(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String itcode = st.itcodeOf(r.user);
        return ok(o("bind", itcode != null, "reason", itcode != null ? 0 : 1, "reasondesc", itcode != null ? itcode : "未绑定"));
    }

    private Object sendItcodeCode(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String itcode = r.p("itcode", "").trim();
        if (itcode.isEmpty()) return error(21, "itcode missing", "请输入ITCode");
        String code = st.sendCode("itcode:" + itcode);
        System.err.println("stub: itcode code for " + itcode + " is " + code);
        return ok(o("succ", true));
    }

    private Object authItcodeCode(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String itcode = r.p("itcode", "").trim();
        boolean okCode = st.verifyItcode(r.user, itcode, r.p("vercode"));
        return okCode ? ok(o("succ", true)) : error(23, "wrong code", "验证码错误");
    }

    private Object bindItcode(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        boolean bound = st.bindItcode(r.user, r.p("itcode", "").trim());
        return bound ? ok(o("succ", true)) : error(24, "itcode not verified", "请先验证ITCode");
    }

    // ------------------------------------------------------------------ cart tab

    /** Status of the cart's goods coupons (list: coupon ids): none is bound here → status "0" each. */
    private Object couponStatus(StubServer.Req r) {
        List<Object> list = new ArrayList<>();
        // Status 1 (the item's coupon button shows) for goods of a category the shop has coupons for.
        for (String id : r.p("list", "").split("[,;]")) {
            StubState.Goods g = goodsOf(id.trim());
            if (g != null) list.add(o("id", g.code, "status", st.couponsFor(g.category).isEmpty() ? 0 : 1));
        }
        return inner(true, "", list);
    }

    /** Goods like `code` (same category, in stock, not itself) as NewCartResult `products` (RecommendData). */
    private Object similarGoods(StubServer.Req r) {
        StubState.Goods base = goodsOf(r.p("code", ""));
        List<Object> products = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if (base == null || g == base || !g.category.equals(base.category) || g.stock <= 0) continue;
            products.add(o("id", idOf(g), "refId", detailUrl(g), "businessKey", "goods", "subject", g.name,
                    "thumbnail", image(g), "price", g.price, "basePrice", g.price, "deliverPriceDesc", "", "readCount", 0,
                    "picUrl", image(g)));
        }
        return ok(o("success", true, "resultCode", 0, "resultMsg", "", "version", 1, "flag", "", "desc", "", "products", products));
    }

    /** Colours of the cart page's top bar (NewTopNavigation). */
    private Object cartNavigation(StubServer.Req r) {
        Map<String, Object> plain = o("backgroundColor", "#FFFFFF", "backgroundPic", "");
        return ok(o("background", plain, "edit", o("backgroundColor", "#333333", "backgroundPic", ""),
                "message", o("backgroundColor", "#333333", "backgroundPic", ""), "title", o("backgroundColor", "#333333", "backgroundPic", "")));
    }

    /**
     * The delivery area of the cart (DispatchBean): with optType, stores the given area for the
     * user; without, answers the stored area, else the default address's.
     */
    private Object dispatchAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> area;
        synchronized (st) {
            if (!r.p("optType", "").isEmpty()) {
                area = new LinkedHashMap<>();
                for (String k : Arrays.asList("addressId", "areaName", "areaCode", "cityName", "cityCode", "provinceName", "provinceCode")) {
                    area.put(k, r.p(k, ""));
                }
                st.dispatchAreas.put(r.user.uid, area);
            } else {
                area = st.dispatchAreas.get(r.user.uid);
                if (area == null) {
                    for (Map<String, String> a : st.addressesOf(r.user)) if ("1".equals(a.get("isdefault"))) area = a;
                }
            }
        }
        if (area == null) return inner(true, "", null);
        return inner(true, "", o("id", area.getOrDefault("addressId", area.getOrDefault("id", "")),
                "provinceCode", area.getOrDefault("provinceCode", ""), "provinceNo", area.getOrDefault("provinceCode", ""),
                "cityCode", area.getOrDefault("cityCode", ""), "cityNo", area.getOrDefault("cityCode", ""),
                "countyCode", area.getOrDefault("areaCode", area.getOrDefault("countyCode", "")),
                "countyNo", area.getOrDefault("areaCode", area.getOrDefault("countyCode", "")),
                "consigneeType", "0", "type", r.p("optType", "0")));
    }

    // ------------------------------------------------------------------ home feed and shop

    /** The catalogue's categories, the one with the most goods first (the search hot words). */
    private List<String> categoriesByGoods() {
        Map<String, Integer> byCat = new LinkedHashMap<>();
        for (StubState.Goods g : st.goods.values()) byCat.merge(g.category, 1, Integer::sum);
        List<String> words = new ArrayList<>(byCat.keySet());
        words.sort((a, b) -> byCat.get(b) - byCat.get(a));
        return words;
    }

    /**
     * Feed page (HomeFeedV2), pages counted from 0: code "all" → all goods, a category → its goods,
     * "forum-<id>" → the board's posts, newest first.
     */
    private Object homeFeed(StubServer.Req r) {
        int page = Math.max(0, r.i("page", 0));
        int size = Math.max(1, r.i("pageSize", 10));
        String code = r.p("code", "all");
        List<Object> all = new ArrayList<>();
        if (code.startsWith("forum-")) {
            long forumId;
            try {
                forumId = Long.parseLong(code.substring(6));
            } catch (NumberFormatException e) {
                forumId = -1;
            }
            for (StubState.Post p : st.postsOf(forumId, -1)) {
                String img = postImage(p);
                all.add(o("id", p.id, "refId", String.valueOf(p.id), "subject", p.subject, "title", p.subject,
                        "price", "", "basePrice", "", "thumbnail", img, "cover", img, "url", "article:" + p.id,
                        "business_key", "article", "label", "", "deliverPriceDesc", ""));
            }
        } else {
            for (StubState.Goods g : st.goods.values()) {
                if ("all".equals(code) || code.equals(g.category) || code.equals(g.code)) all.add(product(g));
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = page * size; i < all.size() && list.size() < size; i++) list.add(all.get(i));
        return ok(o("refId", code + "-" + page, "desc", "", "recommend", list));
    }

    private Map<String, Object> product(StubState.Goods g) {
        String img = image(g);
        return o("id", idOf(g), "code", g.code, "refId", detailUrl(g), "subject", g.name, "title", g.name, "name", g.name,
                "price", g.price, "basePrice", g.price, "thumbnail", img, "cover", img, "url", detailUrl(g),
                "business_key", "goods", "label", g.category, "deliverPriceDesc", "");
    }

    String image(StubState.Goods g) {
        return server.baseUrl() + "/img/goods-" + g.code + ".png";
    }

    /**
     * The goods page. Its path holds "m.store.example/product/", the form GoodsUrlHelper.URLS takes
     * for a goods address, so the app opens its native goods page (detail/data with this wapUrl)
     * rather than a web view; the page itself is served by page().
     */
    String detailUrl(StubState.Goods g) {
        return server.baseUrl() + "/m.store.example/product/" + g.code + ".html";
    }

    /**
     * Category tree (Classifications res.nodes) of the catalogue, three levels as the classify tab
     * shows them: a menu entry per category, one group in it, the goods of the category as items
     * (icon, goods page url, remark = goods code).
     */
    private Object classification() {
        Map<String, List<StubState.Goods>> byCat = new LinkedHashMap<>();
        for (StubState.Goods g : st.goods.values()) byCat.computeIfAbsent(g.category, k -> new ArrayList<>()).add(g);
        List<Object> nodes = new ArrayList<>();
        int order = 1;
        for (Map.Entry<String, List<StubState.Goods>> e : byCat.entrySet()) {
            List<Object> items = new ArrayList<>();
            int o3 = 1;
            for (StubState.Goods g : e.getValue()) {
                items.add(o("name", g.name, "icons", image(g), "url", detailUrl(g), "level", 3, "maxlevel", 3,
                        "orders", o3++, "isBlank", 0, "isDisplay", 1, "remark", g.code,
                        "advertise", new ArrayList<>(), "children", new ArrayList<>()));
            }
            List<Object> groups = new ArrayList<>();
            groups.add(o("name", e.getKey() + " · " + e.getValue().size() + "件", "icons", "", "url", "", "level", 2,
                    "maxlevel", 3, "orders", 1, "isBlank", 0, "isDisplay", 1, "remark", "",
                    "advertise", new ArrayList<>(), "children", items));
            nodes.add(o("name", e.getKey(), "icons", "", "url", "", "level", 1, "maxlevel", 3, "orders", order++,
                    "isBlank", 0, "isDisplay", 1, "remark", "", "advertise", new ArrayList<>(), "children", groups));
        }
        return ok(o("nodes", nodes));
    }

    /**
     * Goods detail (GoodsDetailResultJson): components by showType — 10001 pictures, 11002 price,
     * 11007 title, 11008 selling points, 19002 quantity, 18001 the add-to-cart button — and `additional` with the user's cart
     * count and the goods' stock.
     */
    private Object goodsDetail(StubServer.Req r) {
        String code = r.p("code", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/product/([^/?#.]+)").matcher(r.p("wapUrl", ""));
        if (code.isEmpty() && m.find()) code = m.group(1);
        StubState.Goods g = goodsOf(code);
        if (g == null) return error(44, "no such goods", "商品不存在");
        List<Object> pics = new ArrayList<>();
        pics.add(o("imageUrl", image(g), "videoUrl", "", "type", "image"));
        List<Object> points = new ArrayList<>();
        points.add(g.desc);
        points.add(g.stock > 0 ? "现货，库存" + g.stock + "件" : "暂时缺货");
        List<Object> components = new ArrayList<>();
        components.add(o("id", 1, "title", "", "showType", 10001, "world", o("name", g.name, "desc", g.desc, "list", pics)));
        components.add(o("id", 2, "title", "", "showType", 11002,
                "world", o("priceDesc", o("price", g.price, "currencySymbol", "¥", "promotionDesc", "", "desc", ""),
                        "actData", new GoodsAiLive(server).seckill(r.user, g)))); // a seckill to come, with the user's reminder
        components.add(o("id", 3, "title", "", "showType", 11007, "world", g.name));
        components.add(o("id", 4, "title", "", "showType", 11008, "world", points));
        components.add(o("id", 5, "title", "", "showType", 19002, "world", 1));
        // 13001: the selected row (GoodsParamSelect): the goods' spec and the number to buy, which
        // the choose layer's number writes into and adding to the cart and buying at once read.
        components.add(o("id", 13, "title", "", "showType", 13001, "world", o("label", "已选", "specInfo", g.name, "num", 1, "unit", "件")));
        // 13003: the service block (GoodsService) of goods whose services the shop offers on their page.
        if (st.pageServices.contains(g.code)) components.add(o("id", 14, "title", "", "showType", 13003, "world", ShopPages.pageServices(g)));
        // 18001: the bottom buttons (Buy): adding to the cart and buying at once (CartSettle's
        // directBuy), disabled when out of stock.
        List<Object> buttons = new ArrayList<>();
        buttons.add(o("type", 2, "name", "加入购物车", "price", g.price, "link", "", "disable", g.stock > 0 ? 0 : 1,
                "isInstallment", false, "layerType", 0, "isRiskControl", GoodsAiLive.riskControlled(st, g)));
        buttons.add(o("type", 1, "name", "立即购买", "price", g.price, "link", "", "disable", g.stock > 0 ? 0 : 1,
                "isInstallment", false, "layerType", 0, "isRiskControl", GoodsAiLive.riskControlled(st, g)));
        new GoodsAiLive(server).deviceButtons(g, buttons); // bought for one device: its serial asked first
        new GoodsAiLive(server).stateButtons(r.user, g, buttons); // sold out: the notice; a sale to come: reserve it
        components.add(o("id", 6, "title", "", "showType", 18001, "world", buttons));
        components.add(o("id", 20, "title", "", "showType", 13006, "world", GoodsAiLive.serviceLabels())); // the service labels: the purchase instructions
        new CartSettle(server).offerSeckill(g, components); // a seckill running: its price and tag
        // 13002: the personal customization block (GoodsCustom) of goods that take an engraving.
        if (st.engravable.contains(g.code)) {
            List<Object> customs = new ArrayList<>();
            customs.add(o("name", "个性镭雕", "type", 1, "promotion", ""));
            components.add(o("id", 7, "title", "", "showType", 13002, "world", o("label", "私人定制", "list", customs)));
        }
        // 13002's type-2 entry (私定C) for goods that take a C-face lettering, from its lowest price.
        if (st.letteringPositions.containsKey(g.code)) customBlock(components).add(o("name", "C面刻字", "type", 2,
                "promotion", String.format("¥%.2f起", st.letteringPositions.get(g.code).stream().mapToDouble(p -> (Double) p[2]).min().orElse(0))));
        Map<String, Object> detail = o("salesType", 0, "code", 0, "marketable", g.stock > 0 ? 1 : 0,
                "categoryCode", g.category, "maxPurchase", g.stock, "basePrice", Double.parseDouble(g.price),
                "skuId", g.code, "materialNumber", g.code);
        Map<String, Object> additional = o("cartNum", r.user == null ? 0 : st.cartCount(r.user), "gcode", g.code,
                "isReducePrice", g.stock > 0, "isPk", st.goods.values().stream().filter(x -> x.category.equals(g.category)).count() > 1, "limitPurchaseNum", g.stock, "thumbnail", image(g),
                "currentTime", System.currentTimeMillis(), "favoritesStatus", "0", "detail", detail);
        detail.put("faId", g.code); // the coupon layer asks for the coupons of these goods by it
        detail.put("buOwner", g.category); // the business line the page asks the goods' rules of (GoodsAiLive)
        additional.put("coreParamsCompare", 1); // shows the core parameters floor
        new GoodsAiLive(server).subsidyPriceRule(g, additional); // a national subsidy offered: its price detail (type 14)
        new GoodsAiLive(server).hourlyGoods(g, additional); // hourly delivery offered: its lecoo code
        goodsFloors(r.user, g, components);
        components.add(o("id", 12, "title", "", "showType", 15001, "world", o("flag", ""))); // the recommendations floor: GoodsAiLive fills it
        detail.put("productGroupCode", g.category); // the delivery floor's stock query names it
        additional.put("favoritesStatus", st.isFavorite(r.user, g.code) ? "0" : "1"); // "0": collected
        int after = 0;
        for (int i = 0; i < components.size(); i++) if (((Map<?, ?>) components.get(i)).get("showType").equals(11008)) after = i + 1;
        components.add(after, o("id", 11, "title", "", "showType", 13005, "world", deliveryFloor(g, deliveryAddress(r.user, null))));
        Map<String, Object> lCoded = st.lCodes.containsKey(g.code) ? o("type", 2, "isC2C", 0) : null; // opens on its L code page
        return ok(o("c2c", false, "support", true, "code", g.code, "monitorCode", r.p("monitorCode", ""),
                "wapUrl", detailUrl(g), "shareType", 0, "additional", additional, "components", components,
                "redirect", lCoded, // redirect
                // The AI assistant's entry (its half-screen web layer on the assistant's page), where the operator set it.
                "aiAssistant", Integer.valueOf(1).equals(st.switches.get("goodsAiAssistant"))
                        ? o("needLogin", true, "icon", server.baseUrl() + "/img/leai-entry.png", "linkUrl", server.baseUrl() + "/leai/chat?pmf_source=goods") : null));
    }

    /**
     * The address goods go to for the user: the one of the given id among theirs, else the one the
     * last delivery query chose (dispatchAreas), else their default address; null without any.
     */
    Map<String, String> deliveryAddress(StubState.User user, String id) {
        if (user == null) return null;
        synchronized (st) {
            List<Map<String, String>> all = st.addressesOf(user);
            Map<String, String> chosen = st.dispatchAreas.get(user.uid);
            String want = id != null && !id.isEmpty() ? id : chosen == null ? null : chosen.getOrDefault("addressId", chosen.get("id"));
            Map<String, String> fallback = null;
            for (Map<String, String> a : all) {
                if (a.get("id").equals(want)) return a;
                if ("1".equals(a.get("isdefault"))) fallback = a;
            }
            return fallback;
        }
    }

    /** The delivery floor (GoodsAddress, showType 13005): where the goods go and whether they are in stock. */
    Map<String, Object> deliveryFloor(StubState.Goods g, Map<String, String> address) {
        StringBuilder to = new StringBuilder();
        if (address != null) {
            for (String k : Arrays.asList("provinceCode", "cityCode", "countyCode", "townshipCode", "address")) {
                String v = address.getOrDefault(k, "");
                if (!v.isEmpty()) to.append(to.length() > 0 ? " " : "").append(v);
            }
        }
        Map<String, Object> floor = o("label", "送至", "dispatchString", to.toString(), "dispatchAddr", address == null ? null : consignee(address),
                "stockStatus", g.stock > 0 ? "有货" : "无货", "deliveryTime", g.stock > 0 ? "库存" + g.stock + "件" : "暂时缺货",
                "salesNumber", 0, "stockActivityType", 0, "deliveryMethod", new ArrayList<>());
        new GoodsAiLive(server).hourlyFloor(g, address, floor); // hourly delivery: its lecoo code, the centre's stock where chosen
        return floor;
    }

    /** The address layer's list (UserAddressV2Result): the signed-in user's addresses, for express delivery. */
    private Object deliveryAddresses(StubServer.Req r) {
        List<Object> list = new ArrayList<>();
        if (r.user != null) {
            synchronized (st) {
                for (Map<String, String> a : st.addressesOf(r.user)) list.add(consignee(a));
            }
        }
        List<Object> methods = new ArrayList<>();
        methods.add(o("typeName", "快递配送", "type", 1, "desc", "", "buttonName", "选择其他地址"));
        methods.add(o("typeName", "到店自提", "type", 4, "desc", "", "buttonName", "选择门店")); // GoodsAiLive's store layer
        Map<String, Object> result = o("title", "送至", "deliveryMethod", o("title", "配送方式", "list", methods),
                "addressList", o("title", "我的收货地址", "type", 1, "list", list));
        new GoodsAiLive(server).hourlyAddresses(r, methods, result); // hourly delivery offered: its method and addresses
        return ok(o("status", "0", "message", "", "result", result));
    }

    /**
     * The stock where the goods go (AddressDeliverResult): the floor for the address of the request's
     * id, which the server keeps as the user's delivery address from then on.
     */
    private Object stockWithDelivery(StubServer.Req r) {
        StubState.Goods g = goodsOf(r.p("gcode", ""));
        if (g == null) return error(44, "no such goods", "商品不存在");
        Map<String, String> address = deliveryAddress(r.user, r.p("id", ""));
        if (address != null) {
            synchronized (st) {
                st.dispatchAreas.put(r.user.uid, new LinkedHashMap<>(address));
            }
        }
        return ok(o("isReducePrice", false, "stockWithCdt", deliveryFloor(g, address)));
    }

    /** The goods page's more menu (TopRightHideMenu): the shop's configured entries. */
    private Object goodsMenu() {
        List<Object> items = new ArrayList<>();
        synchronized (st) {
            for (String[] m : st.goodsMenu) items.add(o("name", m[0], "url", m[1], "image", ""));
        }
        return ok(o("items", items, "shareSupport", true));
    }

    /** What sharing the goods (gcode) hands on (ShareBean): its name, description, picture and page. */
    private Object goodsShare(StubServer.Req r) {
        StubState.Goods g = goodsOf(r.p("gcode", ""));
        if (g == null) return error(44, "no such goods", "商品不存在");
        return ok(o("code", g.code, "title", g.name, "miaoshu", g.desc, "faName", g.name, "picpath", image(g),
                "url", r.p("url", detailUrl(g)), "basePrice", g.price, "shareType", r.p("isC2C", "0"),
                "isSupportCommand", false, "isSupportPlaybill", false, "isGetSiteSpreadSharing", false));
    }

    /**
     * The cart as a coupon sees it (the go-collect page's bar): the user's checked goods of the
     * coupon's category, their total and how far it is from the coupon's threshold.
     */
    private Object couponCart(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.CouponTemplate t = st.couponTemplates.get(r.p("couponId", ""));
        if (t == null) return ok(o("success", false, "resultCode", "1", "resultMsg", "优惠券不存在", "version", 1, "t", null));
        long cents = 0;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) {
                StubState.Goods g = st.goods.get(c.code);
                if (c.check == 1 && g.category.equals(t.category)) cents += StubState.cents(g.price) * c.num;
            }
        }
        long lack = StubState.cents(t.threshold) - cents;
        Map<String, Object> cart = o("title", t.name, "totalPrice", price(cents), "afterDiscount", price(cents),
                "stip", lack > 0 ? "还差¥" + StubState.yuan(lack) + "可用券" : "已满足用券条件", "vendors", new ArrayList<>());
        return ok(o("success", true, "resultCode", "0", "resultMsg", "", "version", 1, "t", cart));
    }

    /** A captcha (CaptchaResult): its id and a PNG (base64) of four random characters, kept to check. */
    Object captcha() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) text.append(chars.charAt(st.random.nextInt(chars.length())));
        String id = String.valueOf(st.nextId());
        synchronized (st) {
            st.captchas.put(id, text.toString());
            st.lastCaptcha = text.toString();
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D gr = img.createGraphics();
        gr.setColor(java.awt.Color.WHITE);
        gr.fillRect(0, 0, 120, 40);
        gr.setColor(java.awt.Color.DARK_GRAY);
        gr.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 24));
        gr.drawString(text.toString(), 20, 30);
        gr.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return ok(o("codeid", id, "png", java.util.Base64.getEncoder().encodeToString(png.toByteArray())));
    }

    /**
     * Checks an L code with its captcha (LCodeResult): authCode says the captcha matched (it is
     * used up either way); data's resultCode "00" that the code is one the shop handed out and not
     * used by another user, which it then belongs to.
     */
    private Object checkLCode(StubServer.Req r) {
        boolean auth;
        String goods = null;
        boolean free = false;
        synchronized (st) {
            String text = st.captchas.remove(r.p("codeid", ""));
            auth = text != null && text.equalsIgnoreCase(r.p("code", "").trim());
            String kcode = r.p("kcode", "").trim();
            for (Map.Entry<String, List<String>> e : st.lCodes.entrySet()) if (e.getValue().contains(kcode)) goods = e.getKey();
            Long owner = st.lCodesUsed.get(kcode);
            free = goods != null && r.user != null && (owner == null || owner == r.user.uid);
            if (auth && free) st.lCodesUsed.put(kcode, r.user.uid);
        }
        if (!auth) return ok(o("authCode", false, "data", o("success", false, "resultCode", "01", "resultMsg", "验证码错误，请重新输入！")));
        if (!free) return ok(o("authCode", true, "data", o("success", false, "resultCode", "02",
                "resultMsg", goods == null ? "L码无效" : r.user == null ? "请先登录" : "L码已被使用")));
        return ok(o("authCode", true, "data", o("success", true, "resultCode", "00", "resultMsg", "", "t", goods)));
    }

    /** Collects the goods (gcode) for the signed-in user or drops it: rc 0 done, -1 already so. */
    private Object favorite(StubServer.Req r, boolean on) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = goodsOf(r.p("gcode", ""));
        if (g == null) return ok(o("rc", "1", "msg", "商品不存在"));
        boolean changed = st.setFavorite(r.user, g.code, on);
        return ok(o("rc", changed ? "0" : "-1", "msg", ""));
    }

    /**
     * The goods page's floors from the state: the coupon row of the goods' category (11003), its
     * core parameters (11009), its buyers' comments (14001) and its full configuration (16001), the
     * latter three before the bottom buttons.
     */
    private void goodsFloors(StubState.User user, StubState.Goods g, List<Object> components) {
        List<Object> tags = new ArrayList<>();
        for (StubState.CouponTemplate t : st.couponsFor(g.category)) tags.add(o("typeName", "券", "name", t.name, "type", 1));
        components.add(2, o("id", 7, "title", "", "showType", 11003, "world", o("button", "领券", "list", tags,
                "cashOutInfo", "", "isLayer", true, "layer", new GoodsAiLive(server).couponLayer(user, g, o("title", "优惠", "list", new ArrayList<>())))));
        List<Object> params = new ArrayList<>();
        List<Object> configs = new ArrayList<>();
        String[][] rows = {{"商品名称", g.name}, {"商品编号", g.code}, {"类别", g.category}, {"价格", "¥" + g.price},
                {"库存", String.valueOf(g.stock)}};
        for (int i = 0; i < rows.length; i++) {
            if (i >= 2) params.add(o("paramName", rows[i][0], "paramValue", rows[i][1]));
            configs.add(o("id", g.code + "-" + i, "parameterId", String.valueOf(i), "sortOrder", i,
                    "parameterName", rows[i][0], "parameterValue", rows[i][1]));
        }
        int at = components.size() - 1;
        components.add(at++, o("id", 8, "title", "", "showType", 11009, "world", params));
        components.add(at++, o("id", 9, "title", "", "showType", 14001, "world", o("evaluate", evaluate(g))));
        components.add(at, o("id", 10, "title", "", "showType", 16001, "world", o("params", configs)));
    }

    /** The goods' comments block (Evaluate): its count, good rate, levels and comments, and its comment page. */
    Map<String, Object> evaluate(StubState.Goods g) {
        List<Object> list = new ArrayList<>();
        int good = 0;
        synchronized (st) {
            for (StubState.GoodsComment c : st.goodsComments.getOrDefault(g.code, new ArrayList<>())) {
                if (c.score >= 4) good++;
                list.add(o("userName", c.user, "edesc", c.text, "escore", c.score, "etime", StubState.format(c.at),
                        "gname", g.name, "userPhoto", ""));
            }
        }
        int rate = list.isEmpty() ? 100 : good * 100 / list.size();
        List<Object> levels = new ArrayList<>();
        levels.add(o("level", 1, "title", "好评(" + good + ")"));
        levels.add(o("level", 2, "title", "其他(" + (list.size() - good) + ")"));
        Map<String, Object> total = o("title", "评价(" + list.size() + ")", "total", String.valueOf(list.size()),
                "favorRate", rate, "favorableFate", "好评率" + rate + "%", "goodnum", String.valueOf(good), "levelList", levels);
        return o("total", total, "evaluateList", list, "evaluateLink", server.baseUrl() + "/m.store.example/comment/" + g.code + ".html");
    }

    /** The coupons of the goods' category (faId is the goods code), each marked held or not by the signed-in user. */
    private Object goodsCoupons(StubServer.Req r) {
        StubState.Goods g = goodsOf(r.p("faId", ""));
        String category = g != null ? g.category : r.p("categoryCode", "");
        List<Object> list = new ArrayList<>();
        for (StubState.CouponTemplate t : st.couponsFor(category)) {
            list.add(o("has", st.hasCoupon(r.user, t.id), "templeteType", 1, "thumbnail", "",
                    "salesCouponInfo", o("id", t.id, "name", t.name, "title", t.amount, "couponName", t.name,
                            "condition", "满" + t.threshold + "可用", "description", "限" + t.category + "类商品", "priceSymbol", "¥",
                            "type", 1, "typeName", "满减券", "terminal", "", "validityTime", "", "refundAble", 0, "score", 0)));
        }
        return inner(true, "", o("salesCouponTemplateWithHasCouponList", list,
                "virtualCoinSalesCouponTemplateWithHasCouponList", new GoodsAiLive(server).ledouCoupons(r.user, g)));
    }

    /** Binds the coupons (salesCouponId, comma-separated) to the signed-in user; names those it could not bind. */
    private Object bindCoupons(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> ids = new ArrayList<>();
        for (String id : r.p("salesCouponId", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) return inner(false, "未选择优惠券", o("bindFailCouponids", ids));
        List<String> failed = new GoodsAiLive(server).takeEducationCoupons(r.user, ids); // the goods' education coupons: certified users only
        failed.addAll(st.bindCoupons(r.user, ids));
        return inner(failed.isEmpty(), failed.isEmpty() ? "领取成功" : "部分优惠券未领取", o("bindFailCouponids", failed));
    }

    /**
     * The coupons of a cart item's goods category (CartItemCoupon), status 1 where the user holds it,
     * each with the cart's goods of that category (ticked as checked in the cart) and how far they reach its threshold.
     */
    Object cartItemCoupons(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Goods g = null;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) if (c.itemId.equals(r.p("cartItemId", ""))) g = st.goods.get(c.code);
        }
        List<Object> list = new ArrayList<>();
        if (g != null) for (StubState.CouponTemplate t : st.couponsFor(g.category)) {
            Map<String, Object> info = o("id", t.id, "name", t.name, "title", t.amount, "condition", "满" + t.threshold + "可用",
                    "description", "限" + t.category + "类商品", "terminal", "全平台", "validityTime", "长期有效");
            List<Object> items = new ArrayList<>();
            long cents = 0;
            synchronized (st) {
                for (StubState.CartItem c : st.cartOf(r.user)) {
                    StubState.Goods cg = st.goods.get(c.code);
                    if (!cg.category.equals(t.category)) continue;
                    items.add(o("itemId", c.itemId, "imgUrl", image(cg), "num", c.num, "checked", c.check == 1,
                            "price", price(StubState.cents(cg.price))));
                    if (c.check == 1) cents += StubState.cents(cg.price) * c.num;
                }
            }
            long lack = StubState.cents(t.threshold) - cents;
            list.add(o("full", lack <= 0, "stip", lack > 0 ? "还差¥" + StubState.yuan(lack) + "可用券" : "已满足用券条件", "items", items,
                    "coupon", o("id", t.id, "salesCouponId", t.id,
                    "name", t.name, "description", info.get("description"), "status", st.hasCoupon(r.user, t.id) ? 1 : 0,
                    "type", 1, "usescope", t.usescope, "amount", price(StubState.cents(t.amount)),
                    "conditions", price(StubState.cents(t.threshold)),
                    "salesCouponTemplate", o("templeteType", 1, "salesCouponInfo", info))));
        }
        return ok(o("success", true, "resultCode", "0", "resultMsg", "", "version", 1, "t", list));
    }

    /** The cart's bind (BindCouponResult): salesCouponId to the signed-in user. */
    private Object cartBindCoupons(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> ids = new ArrayList<>();
        for (String id : r.p("salesCouponId", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        List<String> failed = ids.isEmpty() ? ids : st.bindCoupons(r.user, ids);
        boolean done = !ids.isEmpty() && failed.isEmpty();
        return ok(o("success", done, "resultCode", done ? "0" : "1", "resultMsg", done ? "领取成功" : "优惠券领取失败",
                "version", 1, "t", String.join(",", failed)));
    }

    private Object addToCart(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> codes = new ArrayList<>();
        for (String c : r.p("gcodes", r.p("gcode", "")).split("[,;]")) {
            StubState.Goods g = goodsOf(c.trim());
            if (g != null) codes.add(g.code);
        }
        int added = st.addToCart(r.user, codes, r.i("icount", 1), r.i("itemtype", 0));
        if (added == 0) return inner(false, "商品不存在", st.cartCount(r.user));
        if (r.p("personalization", null) != null) personalizeCartItem(r.user, codes.get(0), r.p("personalization"));
        return inner(true, "加入购物车成功", st.cartCount(r.user));
    }

    private Map<String, Object> price(long cents) {
        String y = StubState.yuan(cents);
        return o("amount", y, "currencyCode", "CNY", "showAmount", y);
    }

    private Object cart(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return cartResult(r.user, true, "");
    }

    /** A NewCartResult envelope: res = {success, resultCode, resultMsg, version, t = the user's cart}. */
    Map<String, Object> cartResult(StubState.User u, boolean success, String msg) {
        return ok(o("success", success, "resultCode", success ? 0 : 1, "resultMsg", msg, "version", 1, "t", cartJson(u)));
    }

    private Map<String, Object> cartJson(StubState.User user) {
        List<Object> sorted = new ArrayList<>();
        int total = 0;
        int checked = 0;
        long checkedCents = 0;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(user)) {
                StubState.Goods g = st.goods.get(c.code);
                long unit = StubState.cents(g.price);
                total += c.num;
                if (c.check == 1) {
                    checked += c.num;
                    checkedCents += unit * c.num + CartSettle.optionCents(st, c.itemId); // with its options
                }
                Map<String, Object> item = o("id", c.code, "itemId", c.itemId, "num", c.num, "check", c.check,
                        "name", g.name, "gdesc", g.desc, "imgUrl", image(g), "url", detailUrl(g),
                        "price", price(unit), "stock", g.stock, "marketable", true, "purchaseEnable", true,
                        "invalid", g.stock <= 0 /* sold out */, "showPrice", true, "type", c.itemType, "maxPurchase", g.stock,
                        "createTime", StubState.format(c.createdAt), "skus", skus(c, g, unit),
                        "promotions", new ArrayList<>(), "gifts", new ArrayList<>(), "services", new ArrayList<>(),
                        "containsService", ShopPages.takesServices(g)); // goods that take services (ShopPages)
                if (!st.personalizationsOf(c.itemId).isEmpty()) item.put("personalizations", cartPersonalizations(c)); // read from the item
                if (!CartSettle.optionsFor(st, g).isEmpty()) item.put("attributes", o("isOptions", 1)); // options sold with it (CartSettle)
                // Goods with options chosen are an option item (2), read with all its skus; others stand alone (0).
                sorted.add(o("itemType", ((List<?>) item.get("skus")).size() > 1 ? 2 : 0, "item", item));
            }
        }
        List<Object> vendors = new ArrayList<>();
        if (!sorted.isEmpty()) {
            vendors.add(o("id", "1", "name", "自营", "invalid", false, "sorted", sorted,
                    "totalDiscount", price(0), "afterDiscount", price(checkedCents)));
        }
        Map<String, Object> cart = o("num", total, "totalNum", total, "totalNumChecked", checked,
                "purchaseEnableNum", total, "invalidNum", 0, "title", "购物车", "stip", "",
                "totalPrice", price(checkedCents), "totalDiscount", price(0), "afterDiscount", price(checkedCents),
                "vendors", vendors, "empty", sorted.isEmpty(), "secKill", false, "checkedAll", checked == total && total > 0,
                "timestamp", System.currentTimeMillis());
        List<String> codes = new ArrayList<>();
        for (Object row : sorted) codes.add((String) ((Map<?, ?>) ((Map<?, ?>) row).get("item")).get("id"));
        cart.put("goodsCouponList", String.join(",", codes)); // the goods whose coupon button the cart asks about
        return cart;
    }

    /**
     * The goods of a cart item as the cart rows read them (NewItem.skus → NewGoods: name, picture,
     * price, quantity, checked, stock): the item's own goods (marked isOptions where options are
     * sold with it), then the options chosen with it.
     */
    @SuppressWarnings("unchecked")
    private List<Object> skus(StubState.CartItem c, StubState.Goods g, long unit) {
        List<Object> skus = new ArrayList<>();
        skus.add(o("id", c.code, "itemId", c.itemId, "name", g.name, "gdesc", g.desc, "imgUrl", image(g),
                "url", detailUrl(g), "num", c.num, "check", c.check, "stock", g.stock, "marketable", true,
                "maxPurchase", g.stock, "price", price(unit), "xiaoji", price(unit * c.num), "showPrice", true,
                "type", c.itemType, "salesType", 0, "presellway", 0, "invalid", false, "purchaseEnable", true,
                "createTime", StubState.format(c.createdAt), "gifts", new ArrayList<>(), "services", new ArrayList<>(),
                "options", new ArrayList<>(), "discountInfoList", new ArrayList<>(), "optionGift", new ArrayList<>(),
                "containsService", ShopPages.takesServices(g))); // goods that take services (ShopPages)
        if (!CartSettle.optionsFor(st, g).isEmpty()) ((Map<String, Object>) skus.get(0)).put("attributes", o("isOptions", 1));
        for (Map.Entry<String, Integer> op : new CartSettle(server).optionsOf(c.itemId).entrySet()) { // the options chosen (CartSettle)
            StubState.Goods og = st.goods.get(op.getKey());
            long ou = StubState.cents(og.price);
            skus.add(o("id", og.code, "itemId", c.itemId, "name", og.name, "gdesc", og.desc, "imgUrl", image(og), "url", detailUrl(og),
                    "num", op.getValue(), "check", c.check, "stock", og.stock, "marketable", true, "price", price(ou),
                    "xiaoji", price(ou * op.getValue()), "showPrice", true, "type", 0, "invalid", false, "purchaseEnable", true));
        }
        return skus;
    }

    private List<String> itemIds(StubServer.Req r) {
        List<String> ids = new ArrayList<>();
        for (String key : Arrays.asList("itemIds", "itemId", "itemids", "ids", "id")) {
            String v = r.p(key);
            if (v != null) for (String s : v.split("[,;@|]")) if (!s.trim().isEmpty()) ids.add(s.trim());
        }
        return ids;
    }

    private Object deleteCartItems(StubServer.Req r, boolean answerCart) {
        if (r.user == null) return notSignedIn();
        List<String> ids = itemIds(r);
        synchronized (st) {
            st.cartOf(r.user).removeIf(c -> ids.contains(c.itemId) || ids.contains(c.code));
        }
        return answerCart ? cartResult(r.user, true, "") : inner(true, "", st.cartCount(r.user));
    }

    /** Checks or unchecks cart items (itemId: one or more ids, active: true/false) → the cart. */
    private Object checkCartItems(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> ids = itemIds(r);
        boolean active = !"false".equalsIgnoreCase(r.p("active", "true")) && !"0".equals(r.p("active"));
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) {
                if (ids.contains(c.itemId) || ids.contains(c.code)) c.check = active ? 1 : 0;
            }
        }
        return cartResult(r.user, true, "");
    }

    private Object updateQuantity(StubServer.Req r, boolean answerCart) {
        if (r.user == null) return notSignedIn();
        List<String> ids = itemIds(r);
        int n = r.i("icount", r.i("num", r.i("quantity", -1)));
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) {
                if ((ids.contains(c.itemId) || ids.contains(c.code)) && n > 0) c.num = Math.min(n, st.goods.get(c.code).stock);
            }
        }
        return answerCart ? cartResult(r.user, true, "") : inner(true, "", st.cartCount(r.user));
    }

    private Object addressList(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Map<String, String>> all;
        synchronized (st) {
            all = new ArrayList<>(st.addressesOf(r.user));
        }
        int pageNum = Math.max(1, r.i("pageNum", 1));
        int pageSize = Math.max(1, r.i("pageSize", 20));
        List<Object> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && list.size() < pageSize; i++) list.add(consignee(all.get(i)));
        int pages = (all.size() + pageSize - 1) / pageSize;
        return inner(true, "", o("list", list, "totalCount", all.size(), "totalPage", pages, "currentPage", pageNum));
    }

    /** An address as Consignee reads it: the typed fields, with its number fields as numbers. */
    static Map<String, Object> consignee(Map<String, String> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        for (String k : Arrays.asList("isdefault", "isdeleted", "shopId", "queryShopId")) {
            try {
                m.put(k, Integer.parseInt(a.getOrDefault(k, "0")));
            } catch (NumberFormatException e) {
                m.put(k, 0);
            }
        }
        m.put("needComplete", false);
        m.put("consigneeType", a.getOrDefault("type", "SH"));
        return m;
    }

    private Object deleteAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String id = r.p("id", "");
        boolean removed;
        synchronized (st) {
            removed = st.addressesOf(r.user).removeIf(a -> id.equals(a.get("id")));
        }
        return removed ? inner(true, "", id) : inner(false, "地址不存在", null);
    }

    private Object setDefaultAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String id = r.p("id", "");
        boolean found = false;
        synchronized (st) {
            for (Map<String, String> a : st.addressesOf(r.user)) if (id.equals(a.get("id"))) found = true;
            if (found) for (Map<String, String> a : st.addressesOf(r.user)) a.put("isdefault", id.equals(a.get("id")) ? "1" : "0");
        }
        return found ? inner(true, "", id) : inner(false, "地址不存在", null);
    }

    /**
     * Checks the cart before the settlement page (NewSettlementOrder): success when checked items
     * exist and each is in stock; else resultCode and message. No order is made here.
     */
    private Object checkout(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        int checked = 0;
        String problem = null;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(r.user)) {
                if (c.check != 1) continue;
                checked++;
                StubState.Goods g = st.goods.get(c.code);
                if (c.num > g.stock) problem = g.name + " 库存不足";
            }
        }
        if (checked == 0) problem = "请选择要结算的商品";
        // The shop hands out no coupon codes: a code typed on the page is unknown.
        if (problem == null && !r.p("couponCode", "").isEmpty()) problem = "优惠码无效";
        Map<String, Object> res = o("success", problem == null, "resultCode", problem == null ? "0" : "21000",
                "resultMsg", problem == null ? "" : problem, "version", 1, "url", "");
        if (problem == null) res.put("t", orderInfo(r.user, r.p("consigneeId", "")));
        if (problem == null) offerChoices((Map<String, Object>) res.get("t"), r);
        if (problem == null) offerMore((Map<String, Object>) res.get("t"), r.user);
        return ok(res);
    }

    private Object submitOrder(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.placeOrder(r.user);
        if (order == null) return inner(false, "没有选中的商品", null);
        StubState.OrderTerms terms = placeOn(order, r);
        // An order paid by company transfer is not paid at the cashier: the app shows the orders.
        Map<String, Object> placed = o("orderCode", order.orderCode, "ordernumber", Long.parseLong(order.orderCode),
                "orderMoney", order.total, "paid", false, "payStatus", 0, "corporatePaymentJump", "3".equals(terms.payType));
        // An order the coupons took to nothing has nothing to pay: no cashier (jumpOther); it is not marked paid.
        placed.put("jumpOther", StubState.cents(order.total) <= 0);
        return inner(true, "", placed);
    }

    private Object payResult(StubServer.Req r) {
        String code = r.p("orderCode", r.p("orderId", ""));
        StubState.Order order = st.orders.get(code);
        return inner(true, "未支付", o("orderCode", code, "paid", false, "payStatus", 0,
                "tradeStatus", "NOT_PAID", "orderMoney", order == null ? null : order.total));
    }

    private Object lotteryDraw(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String drawId = r.p("drawId", "default");
        String prize = st.draw(r.user, drawId);
        boolean won = prize != null;
        String msg = won ? "恭喜获得" + prize : "很遗憾，未中奖";
        Map<String, Object> data = o("msg", msg, "prizetype", won ? "1" : "0", "name", won ? prize : "",
                "angle", String.valueOf(won ? 60 * (1 + st.prizes.getOrDefault(drawId, st.prizes.get("default")).indexOf(prize)) : 0),
                "msgtype", won ? "1" : "0", "wapurl", "", "url", "", "appurl", "", "tpCoupon", "");
        return ok(o("prizeCenterUrl", server.baseUrl() + "/prize", "toast", msg, "flag", won, "msg", msg, "data", data));
    }

    /**
     * The goods page's choose layer (product/detail/pop: code, spectype): the goods' choices as
     * GoodsDetailResultJson, the goods page's own answer less its display components (pictures,
     * price, title, selling points, buttons): what is left to choose here is the quantity (19002),
     * the goods' services (13003) and specs (11001, as a list or in pictures by spectype) where it offers them.
     */
    @SuppressWarnings("unchecked")
    private Object goodsLayer(StubServer.Req r) {
        Map<String, Object> answer = (Map<String, Object>) goodsDetail(r);
        if (!Integer.valueOf(0).equals(answer.get("status"))) return answer;
        Map<String, Object> res = (Map<String, Object>) answer.get("res");
        ((List<Object>) res.get("components")).removeIf(c -> !List.of(19002, 13003).contains(((Map<String, Object>) c).get("showType")));
        Map<String, Object> specs = GoodsAiLive.specs(server, r.p("code", ""), r.p("spectype", "1").equals("2"));
        if (specs != null) ((List<Object>) res.get("components")).add(0, o("id", 13, "title", "", "showType", 11001, "world", o("gcode", r.p("code", ""), "data", List.of(specs))));
        return answer;
    }

    /**
     * What the order confirm page shows (NewOrderInfo) for the user's checked cart items: the
     * address chosen (consigneeId), else the default one, as consignee (none when the user has no
     * address), the items (checkOutCart,
     * the cart's vendors less the unchecked items) and their totals (statistics; no freight, no
     * discount). Nothing is ordered here.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> orderInfo(StubState.User u, String consigneeId) {
        Map<String, Object> cart = cartJson(u);
        long cents = 0;
        int num = 0;
        for (Object v : (List<Object>) cart.get("vendors")) {
            ((List<Object>) ((Map<String, Object>) v).get("sorted")).removeIf(
                    s -> !Integer.valueOf(1).equals(((Map<String, Object>) ((Map<String, Object>) s).get("item")).get("check")));
        }
        Map<String, Object> consignee = null;
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(u)) {
                if (c.check != 1) continue;
                num += c.num;
                cents += StubState.cents(st.goods.get(c.code).price) * c.num + CartSettle.optionCents(st, c.itemId);
            }
            for (Map<String, String> a : st.addressesOf(u)) {
                if (consigneeId.equals(a.get("id")) || consignee == null && "1".equals(a.get("isdefault"))) consignee = consignee(a);
            }
        }
        if (consignee != null) consignee.putIfAbsent("type", "SH");
        for (Object v : (List<Object>) cart.get("vendors")) {
            for (Object sorted : (List<Object>) ((Map<String, Object>) v).get("sorted")) {
                List<Object> ways = new ArrayList<>();
                ways.add(o("type", "1", "name", "快递配送", "isdefault", 1, "pickAddress", "", "pickTime", "", "arrivalTime", ""));
                Map<String, Object> item = (Map<String, Object>) ((Map<String, Object>) sorted).get("item");
                item.put("canUseWareHouses", ways);
                // No tags, configurations or store for these goods.
                item.put("attributes", o("tagMsgs", new ArrayList<>()));
                for (Object sku : (List<Object>) item.get("skus")) ((Map<String, Object>) sku).put("attributes", o("tagMsgs", new ArrayList<>()));
            }
        }
        Map<String, Object> total = price(cents);
        Map<String, Object> zero = price(0);
        Map<String, Object> checkOutCart = o("vendors", cart.get("vendors"), "num", num, "totalNum", num,
                "totalPrice", total, "totalDiscount", zero, "freight", zero, "needSN", false, "seckill", false,
                "comefrom", "cart", "checkoutType", "0");
        Map<String, Object> statistics = o("currencyCode", "CNY", "checkoutType", "0", "totalPrice", total,
                "totalPay", total, "freight", zero, "totalDiscount", zero, "totalSave", zero,
                "promotionDiscount", zero, "couponDiscount", zero);
        // The ways this server takes: paid online, sent by courier; no gift cash coupons.
        List<Object> payTypes = new ArrayList<>();
        payTypes.add(o("type", "1", "name", "在线支付", "isdefault", 1, "skus", ""));
        Map<String, Object> info = o("checkoutType", "0", "needSN", false, "checkOutCart", checkOutCart,
                "statistics", statistics, "successMsg", "", "usablePayTypes", payTypes, "paymentTypeId", "1",
                "giftCashCouponApiVo", o("isCanUseCashCoupon", 0, "bestNum", 0, "totalCashCoupon", 0, "usableCashCoupon", 0));
        // The page's bottom: what is paid (no savings: no discounts here), and which parts to show
        // (no coupons, beans, points or red packets; the invoice and pay type are chosen).
        String y = StubState.yuan(cents);
        Map<String, Object> pay = o("desc", "商品总额", "amount", y, "showAmount", y, "symbol", "", "currency_symbol", "¥",
                "currencyName", "CNY", "virtualCoin", 0, "showVirtualCoin", "", "type", "");
        List<Object> priceList = new ArrayList<>();
        priceList.add(pay);
        info.put("attachment", o("AGREE_PROTOCOL", new ArrayList<>(), "BOTTOM_PRICE", o("priceList", priceList,
                "actuallyPay", pay, "savePrice", o("desc", "已节省", "amount", "0.00", "showAmount", "0.00", "symbol", "",
                        "currency_symbol", "¥", "currencyName", "CNY", "virtualCoin", 0, "showVirtualCoin", "", "type", ""))));
        Map<String, Object> view = new LinkedHashMap<>();
        for (String k : Arrays.asList("showCouponCode", "showLeBean", "showCoupon", "showCashCoupon", "showInner",
                "showCustomerManager", "showOrderMark", "showGiftCashCoupon", "showRuleCashCoupon", "showTimeLimitedRedPocket",
                "showNewCashCoupon", "showEnterprisePoints", "showInvoiceAddress", "showHuiXiangPoints")) view.put(k, 0);
        for (String k : Arrays.asList("showAddress", "showPayType", "showDeliverType", "showInvoice")) view.put(k, 1);
        info.put("discountsViewInfo", view);
        if (consignee != null) info.put("consignee", consignee);
        return info;
    }

    /**
     * The cashier of an unpaid order of the user (CashierInfoResult `t`): its amount, number and
     * the ways to pay it offered here (Alipay, WeChat; paying is never done, see invokePay).
     */
    private Object cashier(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.orders.get(r.p("orderCode", ""));
        if (order == null || order.uid != r.user.uid) return inner(false, "订单不存在", null);
        if (order.paid) return inner(false, "订单已支付", null);
        List<Object> channels = new ArrayList<>();
        channels.add(o("code", "1", "name", "支付宝", "icon", server.baseUrl() + "/img/pay-1.png", "selected", 1, "message", "", "terminal", 2));
        channels.add(o("code", "16", "name", "微信", "icon", server.baseUrl() + "/img/pay-16.png", "selected", 0, "message", "", "terminal", 2));
        Map<String, Object> payTypes = o("platPayChannelList", channels, "installmentChannelList", new ArrayList<>(), "orderTypeTips", "");
        Map<String, Object> portal = o("totalFee", price(StubState.cents(order.total)), "outTradeNo", order.orderCode,
                "expirationTime", StubState.format(order.createdAt + 24 * 3600_000L));
        return inner(true, "", o("suppprtPayType", payTypes, "payPortalOrder", portal));
    }

    /** Stores an invoice head (custType, invoiceType, taxno, customername) for the user → `data` with its id. */
    private Object saveInvoiceHead(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, Object> head = o("id", st.nextId(), "customername", r.p("customername", ""),
                "custType", r.i("custType", 0), "invoiceType", r.i("invoiceType", 0), "taxno", r.p("taxno", ""),
                "taxNoType", 0, "isshared", 0, "isDelete", 0, "isvalid", 1, "ischeck", 0);
        synchronized (st) {
            st.invoiceHeads.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(head);
        }
        return ok(o("success", true, "msg", "", "data", head));
    }

    /** The coupons the user holds that could apply to the checked cart items: [available, unavailable] (CouponInfo). */
    private List<List<Object>> couponsOf(StubState.User u, List<String> chosen) {
        Map<String, Long> byCategory = new LinkedHashMap<>();
        List<Object> available = new ArrayList<>();
        List<Object> unavailable = new ArrayList<>();
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(u)) {
                if (c.check != 1) continue;
                StubState.Goods g = st.goods.get(c.code);
                byCategory.merge(g.category, StubState.cents(g.price) * c.num, Long::sum);
            }
            for (String id : st.boundCoupons.getOrDefault(u.uid, new ArrayList<>())) {
                StubState.CouponTemplate t = st.couponTemplates.get(id);
                if (t == null || !byCategory.containsKey(t.category)) continue;
                boolean usable = byCategory.get(t.category) >= StubState.cents(t.threshold);
                long now = System.currentTimeMillis();
                Map<String, Object> coupon = o("id", t.id, "salesCouponId", t.id, "name", t.name,
                        "description", t.name, "amount", price(StubState.cents(t.amount)),
                        "conditions", price(StubState.cents(t.threshold)), "money", t.amount, "type", 0, "status", 0,
                        "classification", 0, "usescope", 0, "superposition", 0, "channel", 0, "shopid", "1",
                        "terminal", "全平台", "fromtime", StubState.format(now - 86_400_000L),
                        "totime", StubState.format(now + 30 * 86_400_000L),
                        "selectedState", usable && chosen.contains(t.id) ? 1 : 0);
                // The coupon as the confirm page's coupon list draws it (a money coupon: its amount, threshold, name, time).
                coupon.put("salesCouponTemplate", o("templeteType", 1, "salesCouponInfo", o("name", t.name, "title", t.amount,
                        "condition", "满" + t.threshold + "可用", "description", t.name, "terminal", "全平台",
                        "validityTime", coupon.get("fromtime") + " - " + coupon.get("totime"))));
                (usable ? available : unavailable).add(coupon);
            }
        }
        List<List<Object>> both = new ArrayList<>();
        both.add(available);
        both.add(unavailable);
        return both;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** Cents the chosen coupons take off: each chosen coupon the user holds and may use here. */
    @SuppressWarnings("unchecked")
    private long couponCents(StubState.User u, List<String> chosen) {
        long off = 0;
        for (Object c : couponsOf(u, chosen).get(0)) {
            Map<String, Object> coupon = (Map<String, Object>) c;
            if (chosen.contains(coupon.get("id"))) off += StubState.cents((String) coupon.get("money"));
        }
        return off;
    }

    /**
     * The choices the order confirm page offers besides the address (NewOrderInfo): a second way to
     * pay (company transfer, type 3), the invoices (an electronic one, to a person or a company; a
     * company's VAT one), and the user's coupons for these goods; the coupons chosen (couponids)
     * come off the total.
     */
    @SuppressWarnings("unchecked")
    private void offerChoices(Map<String, Object> info, StubServer.Req r) {
        ((List<Object>) info.get("usablePayTypes")).add(o("type", "3", "name", "对公转账", "isdefault", 0, "skus", ""));
        List<Object> invoices = new ArrayList<>();
        for (int head = 0; head < 2; head++) {
            List<Object> types = new ArrayList<>();
            types.add(o("id", 0, "name", "电子普通发票"));
            if (head == 1) types.add(o("id", 2, "name", "增值税专用发票"));
            invoices.add(o("id", head, "name", head == 0 ? "个人" : "单位", "type", types));
        }
        info.put("usableInvoices", invoices);
        List<String> chosen = ids(r.p("couponids", ""));
        List<List<Object>> coupons = couponsOf(r.user, chosen);
        info.put("couponListResultVo", o("availableList", coupons.get(0), "unAvailableList", coupons.get(1)));
        ((Map<String, Object>) info.get("discountsViewInfo")).put("showCoupon", 1);
        long off = couponCents(r.user, chosen);
        if (off == 0) return;
        Map<String, Object> statistics = (Map<String, Object>) info.get("statistics");
        long total = StubState.cents((String) ((Map<String, Object>) statistics.get("totalPrice")).get("amount"));
        statistics.put("couponDiscount", price(off));
        statistics.put("totalDiscount", price(off));
        statistics.put("totalSave", price(off));
        statistics.put("totalPay", price(total - off));
        Map<String, Object> bottom = (Map<String, Object>) ((Map<String, Object>) info.get("attachment")).get("BOTTOM_PRICE");
        for (String k : Arrays.asList("actuallyPay", "savePrice")) {
            Map<String, Object> m = (Map<String, Object>) bottom.get(k);
            String y = StubState.yuan(k.equals("savePrice") ? off : total - off);
            m.put("amount", y);
            m.put("showAmount", y);
        }
    }

    /** Keeps what the buyer chose with the order just placed (paytype, couponids, the invoice head); the coupons come off its total. */
    private StubState.OrderTerms placeOn(StubState.Order order, StubServer.Req r) {
        StubState.OrderTerms t = new StubState.OrderTerms();
        t.payType = r.p("paytype", "1");
        t.payName = "3".equals(t.payType) ? "对公转账" : "在线支付";
        t.couponIds = r.p("couponids", "");
        long off = 0;
        synchronized (st) {
            // The order's items have left the cart: the coupons are weighed against them.
            List<StubState.CartItem> cart = st.cartOf(r.user);
            List<StubState.CartItem> kept = new ArrayList<>(cart);
            cart.clear();
            cart.addAll(order.items);
            off = couponCents(r.user, ids(t.couponIds));
            cart.clear();
            cart.addAll(kept);
            t.discount = StubState.yuan(off);
            order.total = StubState.yuan(StubState.cents(order.total) - off);
            t.invoiceType = r.p("invoiceType", "");
            String head = r.p("invoiceheadcontent", "");
            for (Map<String, Object> h : st.invoiceHeads.getOrDefault(r.user.uid, new ArrayList<>())) {
                if (String.valueOf(h.get("id")).equals(r.p("invoiceId", ""))) head = String.valueOf(h.get("customername"));
            }
            t.invoiceHead = head;
            for (Map<String, String> a : st.addressesOf(r.user)) {
                if (r.p("consigneeId", "").equals(a.get("id")) || t.address == null && "1".equals(a.get("isdefault"))) {
                    t.address = new LinkedHashMap<>(a);
                }
            }
            st.orderTerms.put(order.orderCode, t);
        }
        return t;
    }

    /** One order as the order pages read it (MallOrder): its goods, state, money, pay type and invoice. */
    Map<String, Object> orderJson(StubState.Order order) {
        StubState.OrderTerms t = st.orderTerms.getOrDefault(order.orderCode, new StubState.OrderTerms());
        List<Object> products = new ArrayList<>();
        long goodsCents = 0;
        for (StubState.CartItem c : order.items) {
            StubState.Goods g = st.goods.get(c.code);
            long cents = StubState.cents(g.price) * c.num;
            goodsCents += cents;
            products.add(o("productName", g.name, "productCode", g.code, "productPhoto", image(g), "productNumber", c.num,
                    "orderItemId", c.itemId, "productPay", price(cents), "gspecStr", "", "isMainSku", "1", "isPhysical", 1,
                    "isGift", "0", "title", g.name,
                    // The device a paid order shipped (its first goods) carries its serial, and its services to buy.
                    "snCode", order.paid && products.isEmpty() ? OrdersCustom.deviceSn(order) : "",
                    "canPurchaseService", order.paid && products.isEmpty() && ShopPages.takesServices(g)));
            thinkRemark(c, products.get(products.size() - 1));
        }
        List<Object> buttons = new ArrayList<>();
        if (t.cancelled) {
            buttons.add(o("type", 7, "desc", "删除订单", "url", ""));
        } else {
            buttons.add(o("type", 15, "desc", "修改地址", "url", ""));
            buttons.add(o("type", 16, "desc", "取消订单", "url", ""));
            buttons.add(o("type", 1, "desc", "立即付款", "url", ""));
        }
        String status = t.cancelled ? "已取消" : "待支付";
        int statusCode = t.cancelled ? 3 : 0;
        if (order.paid && !t.cancelled) {
            // A paid order: shipped, received or being refunded, with the buttons of that state.
            Object[] paid = OrdersCustom.paidState(st, order);
            statusCode = (Integer) paid[0];
            status = (String) paid[1];
            buttons = OrdersCustom.paidButtons(st, order);
        }
        List<Object> deliveries = new ArrayList<>();
        Map<String, String> a = t.address;
        if (a != null) {
            deliveries.add(o("innerAddressId", a.get("id"), "shipName", a.get("name"), "shipMobile", a.get("mobile"),
                    "shipAddr", a.get("address"), "deliverAreaName", a.get("provinceCode"), "proviceAbbreviation", a.get("provinceCode"),
                    "shipCity", a.get("cityCode"), "deliverCounty", a.get("countyCode"), "shipArea", a.getOrDefault("townshipCode", ""),
                    "money", price(0), "advanceFreightMoney", price(0)));
        }
        return o("orderCode", order.orderCode, "statusCode", statusCode, "statusCodeDesc", status,
                "showOrderStatusDes", status,
                // The detail's status line (placeholders like {icon:pending} allowed): the order's state.
                "multiOrderStatus", status,
                "createTime", StubState.format(order.createdAt),
                "expireTime", StubState.format(order.createdAt + 24 * 3600_000L), "payStatus", order.paid ? "1" : "0",
                "logistics", order.paid ? OrdersCustom.track(st, order) : null,
                "paymentType", t.payName, "products", products, "buttons", buttons, "moreButtons", new ArrayList<>(),
                "deliveries", deliveries, "costItem", price(goodsCents), "discount", price(StubState.cents(t.discount)),
                "amountMoney", price(StubState.cents(order.total)), "freight", price(0),
                "giftCashCoupon", price(0), "presellDeduction", price(0),
                "amountPriceDes", "实付款：¥" + order.total, "orderAddType", "1", "tenant", o("timeFormat", "yyyy-MM-dd HH:mm:ss"),
                "taxCompany", t.invoiceHead, "invoiceType", t.invoiceType, "taxType", t.invoiceHead.isEmpty() ? "" : "电子普通发票",
                "canAddToCart", false);
    }

    /** The user's orders, newest first, of one state (orderStatus: "" all, "0" unpaid), or those matching searchText. */
    private Object orderList(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String state = r.p("orderStatus", "");
        String text = r.p("searchText", "");
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("pageNum", 1));
        List<Object> all = new ArrayList<>();
        synchronized (st) {
            for (StubState.Order order : st.orders.values()) {
                if (order.uid != r.user.uid) continue;
                boolean cancelled = st.orderTerms.getOrDefault(order.orderCode, new StubState.OrderTerms()).cancelled;
                if (!state.isEmpty() && !("0".equals(state) && !cancelled && !order.paid)) continue;
                boolean matches = text.isEmpty() || order.orderCode.contains(text);
                for (StubState.CartItem c : order.items) matches |= st.goods.get(c.code).name.contains(text);
                if (matches) all.add(0, orderJson(order));
            }
        }
        List<Object> pageOf = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return inner(true, "", o("totalPageNum", (all.size() + size - 1) / size, "datas", new ArrayList<>(pageOf)));
    }

    private Object orderDetail(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.orders.get(r.p("orderCode", ""));
        if (order == null || order.uid != r.user.uid) return inner(false, "订单不存在", null);
        synchronized (st) {
            return inner(true, "", orderJson(order));
        }
    }

    /** Sends an unpaid order of the user (orderId) to another address: name, mobile, province, city, county, address. */
    private Object changeOrderAddress(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.orders.get(r.p("orderId", ""));
        if (order == null || order.uid != r.user.uid) return ok(o("success", false, "resultMsg", "订单不存在"));
        synchronized (st) {
            StubState.OrderTerms t = st.orderTerms.computeIfAbsent(order.orderCode, k -> new StubState.OrderTerms());
            if (t.cancelled || order.paid) return ok(o("success", false, "resultMsg", "订单地址不能修改"));
            Map<String, String> a = new LinkedHashMap<>();
            a.put("name", r.p("name", ""));
            a.put("mobile", r.p("mobile", ""));
            a.put("provinceCode", r.p("province", ""));
            a.put("cityCode", r.p("city", ""));
            a.put("countyCode", r.p("county", ""));
            a.put("address", r.p("address", ""));
            t.address = a;
        }
        return ok(o("success", true, "resultMsg", ""));
    }

    /** The reasons a buyer may give for cancelling an order (OrderRefundState). */
    private Object cancelReasons(StubServer.Req r) {
        List<Object> reasons = new ArrayList<>(Arrays.asList("不想买了", "信息填写错误", "其他渠道价格更低"));
        return inner(true, "", o("context", "订单取消后无法恢复", "category", reasons));
    }

    /** Cancels an unpaid order of the user (orderCode, reason); its goods are not put back in the cart. */
    private Object cancelOrder(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Order order = st.orders.get(r.p("orderCode", ""));
        if (order == null || order.uid != r.user.uid) return inner(false, "订单不存在", null);
        synchronized (st) {
            StubState.OrderTerms t = st.orderTerms.computeIfAbsent(order.orderCode, k -> new StubState.OrderTerms());
            if (t.cancelled) return ok(o("success", false, "resultMsg", "订单已取消"));
            t.cancelled = true;
            t.cancelReason = r.p("reason", "");
        }
        return ok(o("success", true, "resultMsg", "订单已取消"));
    }

    /**
     * The engraving positions of the goods of the code (PersonalizationPositionList): its A-face
     * positions with their prices, and the goods as the machine; goods without any: an error.
     */
    private Object engravingPositions(StubServer.Req r) {
        String code = r.p("code", "");
        List<Object[]> positions = st.engravingPositions.getOrDefault(code, List.of());
        StubState.Goods g = st.goods.get(code);
        if (positions.isEmpty() && !st.letteringPositions.containsKey(code) || g == null) return error(70, "goods takes no engraving", "该商品不支持个性定制");
        List<Object> a = new ArrayList<>();
        for (Object[] p : positions) {
            double price = (Double) p[2];
            a.add(o("code", p[0], "priceName", p[1], "personalType", "A", "pttype", 1, "price", price,
                    "activityPrice", price, "showPrice", "¥" + String.format("%.2f", price)));
        }
        Map<String, Object> answer = o("A面", a, "C面", letteringFaces(code), "machineInfo", o("machineTitle", g.name, "machineName", g.name,
                "machineType", g.category, "machineProductType", "C"));
        new OrdersCustom(server).aiFields(code, answer); // goods with the AI picture: its tab's pictures and status
        return ok(answer);
    }

    /** The goods' customization block (13002) among the components, added empty where there is none. */
    @SuppressWarnings("unchecked")
    private List<Object> customBlock(List<Object> components) {
        for (Object c : components) {
            Map<String, Object> m = (Map<String, Object>) c;
            if (m.get("showType").equals(13002)) return (List<Object>) ((Map<String, Object>) m.get("world")).get("list");
        }
        List<Object> customs = new ArrayList<>();
        components.add(o("id", 7, "title", "", "showType", 13002, "world", o("label", "私人定制", "list", customs)));
        return customs;
    }

    /** The C-face lettering positions of the goods of the code, priced as the A face's (pttype 2: words only), with the engraving fonts. */
    private List<Object> letteringFaces(String code) {
        List<Object> c = new ArrayList<>();
        for (Object[] p : st.letteringPositions.getOrDefault(code, List.of())) {
            double price = (Double) p[2];
            c.add(o("code", p[0], "priceName", p[1], "personalType", "C", "pttype", 2, "price", price,
                    "activityPrice", price, "showPrice", "¥" + String.format("%.2f", price),
                    "fontList", new OrdersCustom(server).fontList()));
        }
        return c;
    }

    /**
     * The patterns of the engraving position of the code (PersonalizationPicList): grouped by their
     * category in the order first met, each with its picture; a position without patterns: an error.
     */
    private Object engravingPatterns(StubServer.Req r) {
        String code = r.p("code", "");
        List<Object[]> patterns = code.matches("\\d+") ? st.engravingPatterns.get(Long.parseLong(code)) : null;
        if (patterns == null) return error(71, "no patterns for the position", "该位置没有可选图案");
        Map<String, List<Object>> byCate = new LinkedHashMap<>();
        for (Object[] p : patterns) {
            byCate.computeIfAbsent((String) p[0], k -> new ArrayList<>()).add(o("code", p[1], "name", p[2],
                    "path", server.baseUrl() + "/img/pattern-" + p[1] + ".png", "pttype", 1));
        }
        List<Object> data = new ArrayList<>();
        int order = 1;
        for (Map.Entry<String, List<Object>> e : byCate.entrySet()) {
            data.add(o("cateCode", Integer.parseInt(code) * 10 + order, "cateName", e.getKey(), "sortOrder", order++, "picArr", e.getValue()));
        }
        return ok(o("code", code, "data", data));
    }

    /** The personalizations of a request (a JSON list of objects): per object its plain fields, as text. */
    private static List<Map<String, String>> personalizations(String json) {
        List<Map<String, String>> list = new ArrayList<>();
        com.google.gson.JsonElement root;
        try {
            root = com.google.gson.JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return list;
        }
        if (!root.isJsonArray()) return list;
        for (com.google.gson.JsonElement e : root.getAsJsonArray()) {
            if (!e.isJsonObject()) continue;
            Map<String, String> p = new LinkedHashMap<>();
            for (Map.Entry<String, com.google.gson.JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) p.put(f.getKey(), f.getValue().getAsString());
            }
            if (p.get("ptside") != null && !p.get("ptside").isEmpty()) list.add(p);
        }
        return list;
    }

    /** The goods just added to the cart take the personalizations the goods page sent with them. */
    private void personalizeCartItem(StubState.User user, String code, String json) {
        synchronized (st) {
            for (StubState.CartItem c : st.cartOf(user)) {
                if (c.code.equals(code)) st.personalize(c.itemId, personalizations(json));
            }
        }
    }

    /**
     * A cart item's personalizations as the cart's goods carry them (NewGoods.personalizations →
     * Personalization): the kept fields, the item's quantity and subtotal, and the face's
     * name (ptsideMsg: its position's name, by its code).
     */
    private List<Object> cartPersonalizations(StubState.CartItem c) {
        return personalizationRows(c, st.personalizationsOf(c.itemId));
    }

    /**
     * The rows of an item's kept personalizations, as the cart (Personalization) and the order
     * detail (CtoInfo) read them: the kept fields, the face's name (ptsideMsg: its position's name
     * by its code, else the price's name, else the face), the item's quantity and subtotal.
     */
    private List<Object> personalizationRows(StubState.CartItem c, List<Map<String, String>> kept) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> p : kept) {
            Map<String, Object> m = new LinkedHashMap<>(p);
            long each = 0;
            try {
                each = StubState.cents(p.getOrDefault("price", "0"));
            } catch (NumberFormatException ignored) {
            }
            String name = p.getOrDefault("priceID", "");
            for (List<Object[]> positions : List.of(st.letteringPositions.getOrDefault(c.code, List.of()),
                    st.engravingPositions.getOrDefault(c.code, List.of()))) {
                for (Object[] pos : positions) if (String.valueOf(pos[0]).equals(p.get("ptcode"))) name = (String) pos[1];
            }
            m.put("ptsideMsg", name.isEmpty() ? p.get("ptside") + "面定制" : name);
            m.put("num", c.num);
            m.put("xiaoji", StubState.yuan(each * c.num));
            m.put("invalid", false);
            list.add(m);
        }
        return list;
    }

    /**
     * A cart item's change (NewCartResult): opsType 4 puts the given personalizations (a JSON list)
     * in place of the item's; the cart after it.
     */
    private Object modifyCartItem(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String itemId = r.p("itemId", "");
        if (r.i("opsType", 0) != 4) return cartResult(r.user, false, "暂不支持该修改");
        synchronized (st) {
            boolean found = false;
            for (StubState.CartItem c : st.cartOf(r.user)) found |= c.itemId.equals(itemId);
            if (!found) return cartResult(r.user, false, "购物车中没有该商品");
            st.personalize(itemId, personalizations(r.p("personalization", "[]")));
        }
        return cartResult(r.user, true, "");
    }

    /**
     * The check of a lettering's words (SMSafetyCheck): words of 1 to 15 characters without markup
     * pass; others are refused.
     */
    private Object letteringCheck(StubServer.Req r) {
        String words = r.p("ptWord", "");
        int length = words.codePointCount(0, words.length());
        if (length == 0 || length > 15 || words.contains("<") || words.contains(">")) {
            return error(72, "words not allowed", "刻字内容不符合要求");
        }
        return ok(o("ptWord", words));
    }

    /**
     * An ordered item's personalizations as the order detail reads them (OrderProduct.thinkRemark:
     * JSON text of a list of CtoInfo, personalizationRows). Only items that have them.
     */
    @SuppressWarnings("unchecked")
    private void thinkRemark(StubState.CartItem c, Object product) {
        List<Map<String, String>> kept = st.orderPersonalizations.get(c.itemId);
        if (kept == null || kept.isEmpty()) return;
        ((Map<String, Object>) product).put("thinkRemark", new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(personalizationRows(c, kept)));
    }

    private Object says(StubServer.Req r, long authorId) {
        List<StubState.Say> all = st.saysOf(authorId);
        long maxId = r.l("max_id", 0);
        long sinceId = r.l("since_id", 0);
        int count = Math.max(1, r.i("count", 20));
        List<Object> list = new ArrayList<>();
        long last = 0;
        for (StubState.Say s : all) {
            if (maxId > 0 && s.id >= maxId) continue;
            if (sinceId > 0 && s.id <= sinceId) continue;
            if (list.size() >= count) break;
            list.add(say(s, r.user));
            last = s.id;
        }
        return ok(o("articles", list, "max_id", last, "total_number", all.size()));
    }

    Map<String, Object> say(StubState.Say s, StubState.User viewer) {
        StubState.User author = st.usersByUid.get(s.authorId);
        List<String> pics = new ArrayList<>();
        for (String id : s.picIds) pics.add(server.baseUrl() + "/img/pic/" + id);
        List<Object> products = new ArrayList<>();
        for (String code : s.codes) {
            StubState.Goods g = st.goods.get(code);
            if (g == null) continue;
            products.add(o("id", idOf(g), "subject", g.name, "description", g.desc, "thumbnail", image(g),
                    "detailUrl", detailUrl(g), "detail_url", detailUrl(g), "price", g.price, "base_price", g.price, "flag", ""));
        }
        return o("id", s.id, "content", s.content, "comment_count", s.comments.size(), "read_count", s.readCount,
                "like_count", s.likedBy.size(), "author_id", s.authorId, "device_name", "", "device_show_name", "",
                "device_url", "", "is_liked", viewer != null && s.likedBy.contains(viewer.uid),
                "comment_time", StubState.format(s.createdAt), "create_at", StubState.format(s.createdAt),
                "user", author == null ? null : user(author, false), "pic_ids", s.picIds, "all_pics", pics,
                "preview_pics", pics.subList(0, Math.min(3, pics.size())), "detail_url", server.baseUrl() + "/say/" + s.id,
                "codes", String.join(",", s.codes), "products", products);
    }

    /** add (v1-v4): content, pic_urls (uploaded picture ids, comma separated), codes (goods codes). */
    private Object addSay(StubServer.Req r, String path) {
        if (r.user == null) return notSignedIn();
        String content = r.p("content", "");
        if (content.trim().isEmpty()) return error(43, "empty say", "内容不能为空");
        List<String> pics = new ArrayList<>();
        for (String id : r.p("pic_urls", "").split(",")) if (!id.trim().isEmpty()) pics.add(id.trim());
        List<String> codes = new ArrayList<>();
        for (String c : r.p("codes", "").split(",")) if (!c.trim().isEmpty()) codes.add(c.trim());
        StubState.Say say = st.addSay(r.user, content, pics, codes);
        if (path.endsWith("add")) return ok(say(say, r.user));
        if (!path.endsWith("v4")) return ok(true); // ResultBoolean: res is the outcome itself
        return ok(o("result", true, "tips", "发布成功"));
    }

    private Object sayComments(StubServer.Req r) {
        StubState.Say say = st.says.get(r.l("article_id", -1));
        if (say == null) return error(41, "no such say", "内容不存在");
        List<Object> list = new ArrayList<>();
        synchronized (st) {
            for (StubState.Reply c : say.comments) list.add(sayComment(c, say, r.user));
        }
        if (!"1".equals(r.p("is_desc")) && !"true".equals(r.p("is_desc"))) java.util.Collections.reverse(list);
        return ok(o("comments", list, "max_id", 0, "since_id", 0, "total_number", list.size()));
    }

    private Map<String, Object> sayComment(StubState.Reply c, StubState.Say say, StubState.User viewer) {
        StubState.User author = st.usersByUid.get(c.authorId);
        return o("id", c.id, "old_id", 0, "article_id", say.id, "author_id", c.authorId, "content", c.content,
                "like_count", CommunityCalls.likeCount(st, c.id), "is_liked", CommunityCalls.liked(st, c.id, viewer), "floor_num", c.floor, "floor", c.floor + "楼",
                "create_at", StubState.format(c.createdAt), "article", say(say, viewer),
                "user", author == null ? null : user(author, false));
    }

    private Object addSayComment(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        StubState.Say say = st.says.get(r.l("article_id", -1));
        if (say == null) return error(41, "no such say", "内容不存在");
        String content = r.p("content", "");
        if (content.trim().isEmpty()) return error(43, "empty comment", "内容不能为空");
        return ok(sayComment(st.commentOn(r.user, say, content), say, r.user));
    }

    private Object likeSay(StubServer.Req r, boolean on) {
        if (r.user == null) return notSignedIn();
        StubState.Say say = st.says.get(r.l("id", -1));
        if (say == null) return error(41, "no such say", "内容不存在");
        synchronized (st) {
            say.likedBy.remove(r.user.uid);
            if (on) say.likedBy.add(r.user.uid);
            return ok(o("succ", true, "like_count", say.likedBy.size(), "id", say.id));
        }
    }

    private Object sayLikers(StubServer.Req r) {
        StubState.Say say = st.says.get(r.l("id", -1));
        if (say == null) return error(41, "no such say", "内容不存在");
        List<Object> users = new ArrayList<>();
        synchronized (st) {
            for (long uid : say.likedBy) users.add(0, user(st.usersByUid.get(uid), false));
        }
        return ok(o("users", users, "max_id", 0, "total_number", users.size()));
    }

    /** The users the lenovosay page heads with: the authors of says, newest first, but the asking user. */
    private Object sayAuthors(StubServer.Req r) {
        long uid = r.l("uid", 0);
        int cursor = Math.max(0, r.i("cursor", 0));
        int size = Math.max(1, r.i("size", 12));
        List<Long> authors = new ArrayList<>();
        for (StubState.Say s : st.saysOf(-1)) if (s.authorId != uid && !authors.contains(s.authorId)) authors.add(s.authorId);
        List<Object> users = new ArrayList<>();
        for (int i = cursor; i < authors.size() && users.size() < size; i++) users.add(user(st.usersByUid.get(authors.get(i)), false));
        return ok(o("users", users, "page", o("total_number", authors.size(), "next_cursor", cursor + users.size()),
                // the header's title (LenovoSayFollowLayout reads it): authors to follow, code 0 (the follows page)
                "noticeStatus", o("noticeCode", 0, "noticeDesc", "推荐关注")));
    }

    /** Days start_day to end_day (yyyyMMdd), each marked when the session user signed in on it. */
    private Object signinCalendar(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        java.time.format.DateTimeFormatter in = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
        java.time.LocalDate day = java.time.LocalDate.parse(r.p("start_day", ""), in);
        java.time.LocalDate end = java.time.LocalDate.parse(r.p("end_day", ""), in);
        List<Long> signed;
        synchronized (st) {
            signed = new ArrayList<>(st.signins.getOrDefault(r.user.uid, new ArrayList<>()));
        }
        List<Object> days = new ArrayList<>();
        for (int n = 0; !day.isAfter(end) && n < 62; day = day.plusDays(1), n++) {
            long start = day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            days.add(o("day", day.toString(), "signin", signed.contains(start)));
        }
        return ok(o("yanbaoValue", 0, "cashCouponMax", 0, "continueCount", st.signinStreak(r.user), "growthValue", 0,
                "signinCalList", days));
    }

    /** The invite activity this server runs, and the friends' help a group needs. */
    private static final String INVITE_ACTIVITY = "1001";
    private static final int INVITE_FRIENDS = 3;
    private static final long INVITE_HOURS = 24;

    /** The activity as the user sees it: joining when the user opened a group in it. */
    private Map<String, Object> inviteActivity(StubState.User u) {
        StubState.InviteGroup g = u == null ? null : st.inviteGroupOf(INVITE_ACTIVITY, u.uid);
        String img = server.baseUrl() + "/img/invite-" + INVITE_ACTIVITY + ".png";
        return o("activityId", INVITE_ACTIVITY, "activityName", "邀请好友助力", "groupNumber", INVITE_FRIENDS, "groupStatus", 1,
                "status", 2, "isValidActivity", true, "isJoining", g != null, "groupId", g == null ? "" : String.valueOf(g.id),
                "isEnterpriseActivity", false, "isEnterpriseUser", false, "isNewEnterpriseUser", false,
                "rules", "邀请" + INVITE_FRIENDS + "位好友助力即可领取奖励", "awardType", 4, "awardImage", img, "backgroundImage", img,
                "adPicUrl", "", "adUrl", "", "awardExtra", "", "enterpriseCertificationUrl", "", "expired", 0,
                "isHelp", false, "isValidGroup", false, "members", new ArrayList<>(), "pageCopyList", new ArrayList<>(),
                "progress", 0, "userId", u == null ? 0 : u.uid, "message", "");
    }

    /** A group: its members (the owner, then the helpers), the help still needed, running, succeeded or ended. */
    private Map<String, Object> inviteGroup(StubState.InviteGroup g, StubState.User viewer) {
        List<Object> members = new ArrayList<>();
        boolean helped;
        int needed;
        synchronized (st) {
            for (long uid : concat(g.owner, g.helpers)) {
                StubState.User m = st.usersByUid.get(uid);
                members.add(o("id", uid, "nickname", m == null ? "" : m.nickname, "avatar", server.baseUrl() + "/img/avatar-" + uid + ".png"));
            }
            helped = viewer != null && g.helpers.contains(viewer.uid);
            needed = Math.max(0, INVITE_FRIENDS - g.helpers.size());
        }
        long expires = g.createdAt + INVITE_HOURS * 3_600_000L;
        int status = needed == 0 ? 2 : System.currentTimeMillis() < expires ? 1 : 3;
        Map<String, Object> a = inviteActivity(st.usersByUid.get(g.owner));
        a.put("activity", inviteActivity(st.usersByUid.get(g.owner)));
        a.put("groupId", String.valueOf(g.id));
        a.put("status", status);
        a.put("members", members);
        a.put("progress", needed);
        a.put("expired", expires / 1000);
        a.put("isValidGroup", status != 3);
        a.put("isHelp", helped);
        if (status == 2) a.put("rewards", o("type", 4, "value", "10", "status", 1, "bagId", 0, "isDelivery", 0));
        return a;
    }

    private static List<Long> concat(long first, List<Long> rest) {
        List<Long> all = new ArrayList<>();
        all.add(first);
        all.addAll(rest);
        return all;
    }

    /** The board the photo gallery posts to and lists (CameraService's get_forum). */
    private static final long GALLERY_FORUM = 102;

    /** The gallery board's posts that carry pictures, newest first. */
    private List<StubState.Post> galleryPosts() {
        List<StubState.Post> all = st.postsOf(GALLERY_FORUM, -1);
        all.removeIf(p -> p.picIds.isEmpty());
        return all;
    }

    private Object galleryArticles(StubServer.Req r, boolean hot) {
        List<StubState.Post> all = galleryPosts();
        if (hot) all.sort((a, b) -> b.replies.size() - a.replies.size());
        return pageOfPosts(r, all, false);
    }

    /** The goods of the shop a post names (in its subject or text). */
    private List<StubState.Goods> goodsNamed(StubState.Post p) {
        List<StubState.Goods> named = new ArrayList<>();
        for (StubState.Goods g : st.goods.values()) {
            if ((p.subject != null && p.subject.contains(g.name)) || (p.content != null && p.content.contains(g.name))) named.add(g);
        }
        return named;
    }

    private List<StubState.Post> wantBuyPosts() {
        List<StubState.Post> all = st.postsOf(-1, -1);
        all.removeIf(p -> goodsNamed(p).isEmpty());
        return all;
    }

    private Object wantBuyArticles(StubServer.Req r) {
        return pageOfPosts(r, wantBuyPosts(), true);
    }

    /** A page of the posts (max_id, count), each with the goods it names when withGoods. */
    private Object pageOfPosts(StubServer.Req r, List<StubState.Post> all, boolean withGoods) {
        long maxId = r.l("max_id", 0);
        long sinceId = r.l("since_id", 0);
        int count = Math.max(1, r.i("count", 20));
        List<Object> list = new ArrayList<>();
        long last = 0;
        for (StubState.Post p : all) {
            if (maxId > 0 && p.id >= maxId) continue;
            if (sinceId > 0 && p.id <= sinceId) continue;
            if (list.size() >= count) break;
            Map<String, Object> a = article(p, r.user);
            if (withGoods) a.put("Want_buy_products", wantBuyProducts(p));
            list.add(a);
            last = p.id;
        }
        return ok(o("articles", list, "max_id", last, "total_number", all.size(), "index", r.i("index", 0) + list.size()));
    }
    /** The goods a post names, as its want-to-buy products (Product). */
    private List<Object> wantBuyProducts(StubState.Post p) {
        List<Object> products = new ArrayList<>();
        for (StubState.Goods g : goodsNamed(p)) {
            products.add(o("id", idOf(g), "subject", g.name, "description", g.desc, "thumbnail", image(g),
                    "detailUrl", detailUrl(g), "detail_url", detailUrl(g), "price", g.price, "base_price", g.price, "flag", ""));
        }
        return products;
    }
    private static Map<String, Object> last(List<Map<String, Object>> list) {
        return list.get(list.size() - 1);
    }

    /**
     * The settlement's region levels (SettlementBorough `t`: code, name): the areas under the
     * province, city and county named in the request, walked down the area tree by name.
     */
    private Object boroughs(StubServer.Req r) {
        int depth = r.path.endsWith("/getProvinces") ? 0 : r.path.endsWith("/getCities") ? 1 : r.path.endsWith("/getCountyList") ? 2 : 3;
        String[] names = {r.p("province", ""), r.p("city", ""), r.p("county", "")};
        long parent = 0;
        List<Object> list = new ArrayList<>();
        synchronized (st) {
            for (int level = 0; level < depth && parent >= 0; level++) {
                long found = -1;
                for (long id : st.ext.areasUnder(parent)) if (names[level].equals(st.ext.areas.get(id)[0])) found = id;
                parent = found;
            }
            if (parent >= 0) for (long id : st.ext.areasUnder(parent)) list.add(o("code", String.valueOf(id), "name", st.ext.areas.get(id)[0]));
        }
        return inner(true, "", list);
    }

    /**
     * More of what the order confirm page offers (NewOrderInfo): the coupon code row (no code
     * taken off: couponCodeDiscount 0), no city subsidy status for the order (citySubsidyStatus 0;
     * the tip of a national subsidy the user claimed, GoodsAiLive), the
     * shop's great-value buys for the categories of the checked goods (those not in the cart),
     * and pick-up at the service centres of the consignee's city besides courier delivery.
     */
    @SuppressWarnings("unchecked")
    private void offerMore(Map<String, Object> info, StubState.User u) {
        ((Map<String, Object>) info.get("discountsViewInfo")).put("showCouponCode", 1);
        ((Map<String, Object>) info.get("statistics")).put("couponCodeDiscount", price(0));
        info.put("greenSubsidyRelatedInfo", o("citySubsidyStatus", 0, "subsidizedCities", 0, "itemId", 0, "realName", "", "confirmParam", ""));
        List<Object> buys = new ArrayList<>();
        Map<String, Object> consignee = (Map<String, Object>) info.get("consignee");
        List<StubState.Store> near = new ArrayList<>();
        synchronized (st) {
            java.util.Set<String> categories = new java.util.HashSet<>();
            java.util.Set<String> inCart = new java.util.HashSet<>();
            for (StubState.CartItem c : st.cartOf(u)) {
                inCart.add(c.code);
                if (c.check == 1) categories.add(st.goods.get(c.code).category);
            }
            for (String[] offer : st.greatValueBuys) {
                StubState.Goods g = st.goods.get(offer[1]);
                if (!categories.contains(offer[0]) || inCart.contains(g.code)) continue;
                buys.add(o("productCode", g.code, "productName", g.name, "productDesc", g.desc, "productImageUrl", image(g),
                        "greatValuePrice", offer[2], "discount", "省" + StubState.yuan(StubState.cents(g.price) - StubState.cents(offer[2]))));
            }
            if (consignee != null) {
                String where = consignee.get("provinceCode") + "" + consignee.get("cityCode");
                for (StubState.Store s : st.stores) if (where.contains(s.cityName)) near.add(s);
            }
        }
        info.put("greatValuePurchaseVoList", buys);
        new GoodsAiLive(server).subsidyTip(u, consignee, info); // a national subsidy claimed for the consignee's city: its tip
        if (near.isEmpty()) return;
        Map<String, Object> cart = (Map<String, Object>) info.get("checkOutCart");
        for (Object v : (List<Object>) cart.get("vendors")) {
            for (Object sorted : (List<Object>) ((Map<String, Object>) v).get("sorted")) {
                Map<String, Object> item = (Map<String, Object>) ((Map<String, Object>) sorted).get("item");
                StubState.Store s = near.get(0);
                ((List<Object>) item.get("canUseWareHouses")).add(o("type", "2", "name", "上门自提", "isdefault", 0,
                        "pickAddress", s.name + " " + s.address, "pickTime", s.hours, "arrivalTime", ""));
            }
        }
    }
}
