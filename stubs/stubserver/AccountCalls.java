/*
 * Stand-in for the app's account services on its server (not to be had here): the personal info a
 * user changes (nickname, gender, birthday, residence, avatar: kept, and shown by every later read
 * of the user, Endpoints.user), the push id bound to the signed-in user and the notification
 * settings' items with the switches a user sets; and for the device risk service (risk-ctrl, the
 * tracking module): its RSA public key, the AES key and iv handed out for it, the device
 * fingerprint's token (refreshed, bound to the user), the events tracked (kept), and the probes.
 * Every answer is computed from the request and the kept state.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class AccountCalls {

    /** The notification settings' categories: code, name, push tag, description. */
    private static final String[][] NOTICE_CATEGORIES = {
            {"TRADE", "交易物流", "trade", "订单发货、签收和退款的进度"},
            {"SUBSCRIBE", "订阅通知", "subscribe", "到货、降价和开售提醒"},
            {"SERVICE", "客服消息", "service", "客服的回复"},
            {"INTERACT", "互动消息", "interact", "评论、点赞和关注"},
    };

    /** The app's permissions as the permission management page lists them: title, what for, remark. */
    private static final String[][] PERMISSIONS = {
            {"相机", "拍照发帖、更换头像、扫码", "用到时才会询问"},
            {"相册与存储", "选择图片发帖、更换头像、保存图片", "用到时才会询问"},
            {"位置", "查找附近的服务网点、填写收货地址", "用到时才会询问"},
            {"麦克风", "语音输入、与智能助手对话", "用到时才会询问"},
            {"通知", "订单、订阅与客服消息提醒", "可在通知设置中管理"},
    };

    /** How long a device token lasts (ms). */
    static final long TOKEN_LIFETIME_MS = 24 * 3600 * 1000L;

    /** What users set on their accounts, and the device risk service's keys, tokens and events. */
    static final class State {
        /** uid → the personal info fields the user set (gender, address, description, birthday, newBirthday, avatar). */
        final Map<Long, Map<String, Object>> profiles = new LinkedHashMap<>();
        /** uid → the push registration id bound to the user. */
        final Map<Long, String> pushIds = new LinkedHashMap<>();
        /** uid → category code → the status the user set ("1" on, "0" off). */
        final Map<Long, Map<String, String>> noticeSwitches = new LinkedHashMap<>();
        /** The risk service's AES key/iv pairs (Base64) handed out at auth/aesKey. */
        final List<String[]> riskKeys = new ArrayList<>();
        /** device token → {deviceId, expireTime, uid (0: none bound)}. */
        final Map<String, Object[]> deviceTokens = new LinkedHashMap<>();
        /** The events tracked (event/track), as the app sent them (JSON). */
        final List<String> events = new ArrayList<>();
        /** The agreements to the privacy policy: "who type time". */
        final List<String> privacyAgreements = new ArrayList<>();
        /** The privacy policy in force: its text, when it was updated and its version (the operator publishes new ones). */
        String policy = PRIVACY_POLICY;
        long policyUpdated = POLICY_UPDATED;
        int policyVersion = 1;
        /** How often the privacy policy was asked for. */
        int policyAsks;
        /** who (uid:... or device:...) → when the policy was last agreed to. */
        final Map<String, Long> policyAgreed = new LinkedHashMap<>();
        /** The pages' visit logs and smart logs uploaded, the latest 500: "path logs". */
        final List<String> pageLogs = new ArrayList<>();
        /** The users who turned the personal recommendation off. */
        final java.util.Set<Long> recommendOff = new java.util.HashSet<>();
        /** The users who turned face sign-in on. */
        final java.util.Set<Long> faceLogin = new java.util.HashSet<>();
        /** How often the AES key was asked for. */
        int keyAsks;
        /** The register gift package the operator placed: its title ("" none) and its gifts {name, value}. */
        String giftTitle = "";
        final List<String[]> gifts = new ArrayList<>();
        /** The users registered here (/users/regist) who have not yet been given the register gift package. */
        final java.util.Set<Long> giftDue = new java.util.HashSet<>();

        /** Marks the user just registered here as due the register gift package. */
        synchronized void registered(long uid) {
            giftDue.add(uid);
        }
    }

    private final StubServer server;
    private final StubState st;
    private final State ac;

    AccountCalls(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ac = server.state.account;
    }

    /** Answers this part's paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            // ---- personal info
            case "/users/update":
                return update(r);
            case "/users/upload_avatar":
                return uploadAvatar(r);

            // ---- push
            case "/users/uid/bind":
                return bindPush(r, r.p("rid", "").trim());
            case "/users/uid/unbind":
                return bindPush(r, null);
            case "/mapi/touch/v3/message/jpush/getConfigList":
                return noticeSettings(r);
            case "/mapi/touch/v3/message/jpush/setConfigStatus":
                return setNotice(r);

            // ---- the device risk service
            case "/risk-ctrl/api/v1/auth/pubKey":
                return ok(Base64.getEncoder().encodeToString(riskRsa().getPublic().getEncoded()));
            case "/risk-ctrl/api/v1/auth/aesKey":
                return riskAesKey(r);
            case "/risk-ctrl/api/v1/auth/probe":
                return riskProbe(r);
            case "/risk-ctrl/api/v1/device/fingerprint":
                return fingerprint(r);
            case "/risk-ctrl/api/v1/device/refreshToken":
                return refreshToken(r);
            case "/risk-ctrl/api/v1/device/userBind":
                return riskUserBind(r);
            case "/risk-ctrl/api/v1/event/track":
                return track(r);
            // ---- settings → permission management: the app's permissions and the personal recommendation switch
            case "/authority/getAuthority": {
                List<Object> list = new ArrayList<>();
                for (String[] p : PERMISSIONS) {
                    list.add(o("title", p[0], "synopsis", p[1], "remark", p[2], "log", "", "url", ""));
                }
                return ok(list);
            }
            case "/common/get_recommend_switch":
                if (r.user == null) return notSignedIn();
                synchronized (ac) {
                    return ok(ac.recommendOff.contains(r.user.uid) ? 0 : 1);
                }
            case "/common/set_recommend_switch": {
                if (r.user == null) return notSignedIn();
                String status = r.p("status", "");
                if (!status.matches("[01]")) return error(54, "malformed status", "状态不正确");
                synchronized (ac) {
                    if ("0".equals(status)) ac.recommendOff.add(r.user.uid);
                    else ac.recommendOff.remove(r.user.uid);
                }
                return ok(true);
            }
            case "/pages/logs":
            case "/pages/other":
            case "/smart/source/smart/logs":
                return pageLogs(r);
            case "/common/probe":
                // The club's heartbeat (ClubService's ProbRunnable, once a minute).
                return ok(o("result", r.user == null ? "guest" : "user"));
            case "/mapi/v2/pre/probe":
                // The request key's probe (PreService.probe): answered once the payload was read
                // with a key this server handed out.
                return ok(o("result", true, "prode", r.p("prode", "")));

            // ---- the Me tab's own parts
            case "/users/show_coins":
                return r.user == null ? notSignedIn() : ok(server.endpoints.user(r.user, true));
            case "/users/register_gift_package":
                return r.user == null ? notSignedIn() : registerGift(r);
            case "/privacyPolicy/getInfo":
                return privacyPolicy(r);
            case "/mapi/touch/v3/privacy/policy/agree":
                return privacyAgree(r);
            case "/download/download_pem":
                return ok(o("PEM", oaidPem()));
            case "/idmapping/convert":
                return idConvert(r);

            // ---- mobile binding and checks
            case "/users/is_bind_mobile":
                if (r.user == null) return notSignedIn();
                return ok(o("isMobile", mobileOf(r.user) == null ? 0 : 1, "mobile", mobileOf(r.user) == null ? 0 : Long.parseLong(mobileOf(r.user))));
            case "/users/is_publish":
                // Publishing needs a bound mobile.
                return r.user == null ? notSignedIn() : ok(mobileOf(r.user) != null);
            case "/users/send_mobile_vercode":
                return sendMobileCode(r, r.p("mobile", "").trim());
            case "/users/bind_mobile_vercode":
                return bindMobile(r);
            case "/mapi/v2/lenovoid/sms/verify/captcha":
                return verifyCaptcha(r);
            case "/mapi/backend/v3/phone/associated":
                return associatePhone(r);
            case "/mapi/backend/v3/lenovoid/mfa/send":
                return mfaSend(r);
            case "/mapi/backend/v3/lenovoid/mfa/token":
                return mfaToken(r);

            // ---- third-party accounts, WeChat, one-click and face sign-in, national ID: plain
            // stand-ins for outside services; nothing is bound here and their sign-ins are refused.
            case "/users/bind_info":
                return r.user == null ? notSignedIn()
                        : ok(o("qq", "0", "qqinfo", "", "wb", "0", "wbinfo", "", "wc", "0", "wcinfo", "", "gridSecurity", ""));
            case "/users/cancel_bind":
                return r.user == null ? notSignedIn() : ok(o("retcode", "1", "retMsg", "未绑定该第三方账号"));
            case "/users/is/bind/chat":
                // ret 0 with no lenovoId: this WeChat is bound to no account.
                return ok(o("ret", "0", "msg", "", "tgt", "", "lenovoId", "", "errcode", ""));
            case "/users/bind/chat":
                return ok(o("ret", "1", "msg", "微信绑定服务暂不可用", "tgt", "", "lenovoId", "", "errcode", "1"));
            case "/mapi/v2/cpd/report": {
                // An ad channel's install report (content, source): kept with the logs.
                String content = r.p("content", "").trim();
                if (content.isEmpty()) return error(54, "no report", "上报内容为空");
                synchronized (ac) {
                    ac.pageLogs.add(r.path + " " + r.p("source", "") + " " + content);
                    if (ac.pageLogs.size() > 500) ac.pageLogs.remove(0);
                }
                return ok(o("result", true));
            }
            case "/mapi/backend/v3/login/wechat/access_token":
            case "/mapi/backend/v3/login/wechat/user_info":
            case "/users/oneClickLogin":
            case "/mapi/v2/lenovoid/bindthird/login":
            case "/face_login/research_compare":
            case "/mapi/backend/v3/national/auth":
            case "/mapi/backend/v3/national/bind":
                return error(20, "sign-in not supported here", "请使用验证码登录");
            case "/face_login/query_is_allow_face_login":
                return faceSwitch(r, null);
            case "/face_login/set_open_or_close_face_login":
                return faceSwitch(r, r.p("isAllow", ""));
            case "/mapi/backend/v3/national/valid":
                return r.user == null ? notSignedIn() : ok(o("ret", "0", "msg", "", "data", o("isValid", "0", "expireDate", 0), "certificateLink", ""));
            case "/mapi/backend/v3/national/certificate/info":
                return r.user == null ? notSignedIn() : ok(o("ret", "1", "msg", "未进行实名认证"));
            case "/mapi/backend/v3/national/cancel/certificate":
            case "/mapi/v2/lenovoid/unbind/nationalCer":
                return r.user == null ? notSignedIn() : ok(o("ret", "1", "msg", "未进行实名认证"));
            case "/mapi/backend/v3/national/refresh":
                return r.user == null ? notSignedIn() : ok(o("ret", "1", "msg", "国家网络身份认证服务暂不可用"));
            default:
                return null;
        }
    }

    /** The pages' visit logs, error logs and smart logs the app uploads (logs, a JSON text), kept (the latest 500). */
    private Object pageLogs(StubServer.Req r) {
        String logs = r.p("logs", "").trim();
        if (logs.isEmpty()) return error(54, "no logs", "日志为空");
        synchronized (ac) {
            ac.pageLogs.add(r.path + " " + logs);
            if (ac.pageLogs.size() > 500) ac.pageLogs.remove(0);
        }
        return ok(o("result", true));
    }

    /** The privacy policy's text and its date. */
    private static final String PRIVACY_POLICY = "我们重视你的个人信息和隐私保护，请阅读《隐私政策》。";
    private static final long POLICY_UPDATED = 1_767_225_600_000L; // 2026-01-01

    /** Who asks or agrees: the signed-in user, else the device. */
    private static String who(StubServer.Req r) {
        return r.user != null ? "uid:" + r.user.uid : "device:" + r.headers.getOrDefault("deviceid", r.headers.getOrDefault("imei", ""));
    }

    /**
     * The register gift package (MainActivity asks after a new registration, RegisterGiftsDialog shows
     * it): the one the operator placed, given once to a user registered here; an older user, or one
     * who has had it, gets an empty title, on which MainActivity shows none.
     */
    private Object registerGift(StubServer.Req r) {
        synchronized (ac) {
            if (ac.giftTitle.isEmpty() || !ac.giftDue.remove(r.user.uid)) {
                return ok(o("title", "", "giftList", new ArrayList<>()));
            }
            List<Object> gifts = new ArrayList<>();
            for (String[] g : ac.gifts) gifts.add(o("name", g[0], "value", g[1]));
            return ok(o("title", ac.giftTitle, "giftList", gifts));
        }
    }

    /**
     * The privacy policy in force: switchStatus 1 (the app asks to agree again) when the operator
     * published a version after the first and the user (or device) has not agreed since.
     */
    private Object privacyPolicy(StubServer.Req r) {
        synchronized (ac) {
            ac.policyAsks++;
            Long agreed = ac.policyAgreed.get(who(r));
            boolean ask = ac.policyVersion > 1 && (agreed == null || agreed < ac.policyUpdated);
            return ok(o("content", ac.policy, "switchStatus", ask ? 1 : 0, "updateTime", ac.policyUpdated, "version", ac.policyVersion));
        }
    }

    /** An agreement to the privacy policy (type: "init" at the first start, "update" to a new version), kept for the user or the device. */
    private Object privacyAgree(StubServer.Req r) {
        String type = r.p("type", "").trim();
        if (type.isEmpty()) return error(54, "no agreement type", "缺少同意类型");
        String who = who(r);
        long now = System.currentTimeMillis();
        synchronized (ac) {
            ac.privacyAgreements.add(who + " " + type + " " + now);
            ac.policyAgreed.put(who, now);
        }
        return o("status", 0, "success", true, "time", now);
    }

    /** The OAID SDK's certificate: a plain stand-in (the risk service's public key, PEM-armoured). */
    private String oaidPem() {
        String b64 = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.UTF_8)).encodeToString(riskRsa().getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----\n";
    }

    /**
     * Converts ids of the forum's older numbering (reverse 1) to today's or back (reverse 0): posts
     * (type 0) and users (type 1) have one numbering here, so an id that names a post or a user maps
     * to itself; unknown ids are left out of the answer (id → converted id).
     */
    private Object idConvert(StubServer.Req r) {
        int type = r.i("type", 0);
        Map<String, Object> map = new LinkedHashMap<>();
        synchronized (st) {
            for (String id : r.p("ids", "").split(",")) {
                long n;
                try {
                    n = Long.parseLong(id.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                boolean known = type == 0 ? st.posts.containsKey(n) : st.usersByUid.containsKey(n);
                if (known) map.put(id.trim(), String.valueOf(n));
            }
        }
        return ok(map);
    }

    /** The mobile bound to the user: the one bound here, else the account when it is a mobile number; or null. */
    private String mobileOf(StubState.User u) {
        synchronized (st) {
            Map<String, Object> set = ac.profiles.get(u.uid);
            if (set != null && set.get("mobile") != null) return (String) set.get("mobile");
        }
        return u.account != null && u.account.matches("1[0-9]{10}") ? u.account : null;
    }

    private Object sendMobileCode(StubServer.Req r, String mobile) {
        if (r.user == null) return notSignedIn();
        if (!mobile.matches("1[0-9]{10}")) return error(55, "malformed mobile", "请输入正确的手机号");
        st.sendCode(mobile);
        return ok(true);
    }

    /** The code sent to the mobile, checked (and used up); true when it is the one sent. */
    private boolean codeOk(String mobile, String code) {
        synchronized (st) {
            StubState.Code c = st.codes.get(mobile);
            if (c == null || code == null || !c.code.equals(code.trim())
                    || System.currentTimeMillis() - c.sentAt > StubState.CODE_LIFETIME_MS) {
                return false;
            }
            st.codes.remove(mobile);
            return true;
        }
    }

    private Object bindMobile(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String mobile = r.p("mobile", "").trim();
        if (!codeOk(mobile, r.p("vercode"))) return error(23, "wrong code", "验证码错误");
        synchronized (st) {
            ac.profiles.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put("mobile", mobile);
        }
        return ok(true);
    }

    /** The SMS code of the account checked (code "0"), or refused with why. */
    private Object verifyCaptcha(StubServer.Req r) {
        String account = r.p("account", "").trim();
        if (!codeOk(account, r.p("captcha"))) return ok(o("code", "1", "msg", "验证码错误", "data", ""));
        return ok(o("code", "0", "msg", "", "data", ""));
    }

    /** The phone associated with the account, changed with the code sent to the new phone (ret 0). */
    private Object associatePhone(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String phone = r.p("phone", "").trim();
        if (!phone.matches("1[0-9]{10}")) return ok(o("ret", 1, "msg", "请输入正确的手机号"));
        if (!codeOk(phone, r.p("captcha"))) return ok(o("ret", 1, "msg", "验证码错误"));
        synchronized (st) {
            ac.profiles.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put("mobile", phone);
        }
        return ok(o("ret", 0, "msg", "关联手机号已更换"));
    }

    /**
     * The associated phone of the user (Endpoints' associate/info): the one bound or changed to,
     * else a mobile-number account; "" for an account without one (an e-mail account), on which
     * the app asks to bind one before a reply.
     */
    static String associatedPhone(StubServer server, StubState.User u) {
        synchronized (server.state) {
            Map<String, Object> set = server.state.account.profiles.get(u.uid);
            if (set != null && set.get("mobile") != null) return (String) set.get("mobile");
            return u.account != null && u.account.matches("1[0-9]{10}") ? u.account : "";
        }
    }

    /** The two-step sign-in's code, sent to a known account's mobile. */
    private Object mfaSend(StubServer.Req r) {
        String account = r.p("account", "").trim();
        StubState.User u = st.usersByAccount.get(account);
        if (u == null) return ok(o("ret", "1", "msg", "账号不存在", "isNeedPic", "0"));
        String mobile = mobileOf(u);
        if (mobile == null) return ok(o("ret", "1", "msg", "账号未绑定手机号", "isNeedPic", "0"));
        st.sendCode(account);
        String serial = Long.toHexString(st.random.nextLong());
        return ok(o("ret", "0", "msg", "", "isNeedPic", "0", "data", o("serialKey", serial, "imgsrc", "")));
    }

    /** The two-step sign-in: the code sent to the account gives a ticket (tgt) of the account; a wrong code is refused. */
    private Object mfaToken(StubServer.Req r) {
        String account = r.p("account", "").trim();
        StubState.User u = st.usersByAccount.get(account);
        if (u == null || !codeOk(account, r.p("verifyCode"))) return ok(o("ret", "1", "msg", "验证码错误"));
        return ok(o("ret", "0", "msg", "", "data", o("cookie", "", "tgt", st.newTgt(u), "lenovoId", String.valueOf(u.uid))));
    }

    /**
     * The face sign-in switch of the signed-in user (ret "0": on), as the user set it; turned on
     * only with a face picture given. Face matching itself is not done here.
     */
    private Object faceSwitch(StubServer.Req r, String isAllow) {
        StubState.User u = r.user;
        if (u == null) {
            String name = r.p("loginName", r.p("lenovoId", ""));
            u = st.usersByAccount.get(name);
            if (u == null) {
                try {
                    u = st.usersByUid.get(Long.parseLong(name));
                } catch (NumberFormatException ignored) {
                    // not a uid
                }
            }
        }
        if (u == null) return ok(o("ret", "1", "msg", "账号不存在", "fileId", ""));
        synchronized (ac) {
            if (isAllow != null) {
                if ("1".equals(isAllow) && r.p("imageBase64", "").isEmpty()) return ok(o("ret", "1", "msg", "请先录入人脸", "fileId", ""));
                if ("1".equals(isAllow)) ac.faceLogin.add(u.uid);
                else ac.faceLogin.remove(u.uid);
            }
            return ok(o("ret", ac.faceLogin.contains(u.uid) ? "0" : "1", "msg", "", "fileId", ""));
        }
    }

    // ------------------------------------------------------------------ personal info

    /**
     * The fields the user changed, over the user's info (Endpoints.user): avatar, gender, residence,
     * description and birthday, as kept by /users/update and /users/upload_avatar.
     */
    static void profile(StubServer server, StubState.User u, Map<String, Object> shown) {
        synchronized (server.state) {
            Map<String, Object> set = server.state.account.profiles.get(u.uid);
            if (set != null) shown.putAll(set);
        }
    }

    private Object update(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, Object> set = new LinkedHashMap<>();
        String birthday = r.p("birthday", "0").trim();
        // The app always sends a birthday: "00" (or "0") when none is meant; else MMdd or yyyyMMdd.
        if (!birthday.matches("0+")) {
            if (!birthday.matches("[0-9]{3,4}|[0-9]{8}")) return error(52, "malformed birthday", "生日格式不正确");
            int v = Integer.parseInt(birthday);
            int year = birthday.length() == 8 ? v / 10000 : 0;
            int month = v % 10000 / 100;
            int day = v % 100;
            if (month < 1 || month > 12 || day < 1 || day > 31 || year != 0 && (year < 1900 || year > 2100)) {
                return error(52, "malformed birthday", "生日格式不正确");
            }
            set.put("birthday", v);
            set.put("newBirthday", (year > 0 ? year + "-" : "") + String.format("%02d-%02d", month, day));
        }
        String gender = r.p("gender", "");
        if (!gender.isEmpty()) {
            if (!gender.matches("[mfn]")) return error(52, "malformed gender", "性别不正确");
            set.put("gender", gender);
        }
        String address = r.p("address", "").trim();
        if (!address.isEmpty()) {
            if (address.length() > 30) return error(52, "residence too long", "所在地不能超过30个字");
            set.put("address", address);
        }
        String description = r.p("description", "").trim();
        if (!description.isEmpty()) set.put("description", description);
        String picId = r.p("pic_id", "").trim();
        if (!picId.isEmpty()) {
            if (st.pictureAt("/img/pic/" + picId) == null) return error(47, "no such picture", "图片不存在");
            set.put("avatar", server.baseUrl() + "/img/pic/" + picId);
        }
        String nickname = r.p("nickname", "").trim();
        synchronized (st) {
            if (!nickname.isEmpty() && !nickname.equals(r.user.nickname)) {
                if (nickname.length() > 20) return error(51, "nickname refused", "昵称不能超过20个字");
                String refused = st.joinClub(r.user, nickname);
                if (refused != null) return error(51, "nickname refused", refused);
            }
            ac.profiles.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).putAll(set);
        }
        return ok(server.endpoints.user(r.user, true));
    }

    private Object uploadAvatar(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        byte[] bytes = r.files.get("picture");
        if (bytes == null || bytes.length == 0) return error(47, "no picture", "请选择图片");
        String id = st.addPicture(bytes);
        synchronized (st) {
            ac.profiles.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>())
                    .put("avatar", server.baseUrl() + "/img/pic/" + id);
        }
        return ok(server.endpoints.user(r.user, true));
    }

    // ------------------------------------------------------------------ push

    /**
     * Binds the push id to the signed-in user (rid), or unbinds it (null). The app unbinds at
     * sign-out after its session is gone: then the push id its requests carry (the BaseInfo
     * header's rid) names the binding to end.
     */
    private Object bindPush(StubServer.Req r, String rid) {
        if (rid == null && r.user == null) {
            String sent = headerRid(r);
            if (sent.isEmpty()) return notSignedIn();
            synchronized (st) {
                ac.pushIds.values().removeIf(sent::equals);
            }
            return ok(o("result", true));
        }
        if (r.user == null) return notSignedIn();
        if (rid != null && rid.isEmpty()) return error(53, "no registration id", "推送标识为空");
        synchronized (st) {
            if (rid == null) ac.pushIds.remove(r.user.uid);
            else ac.pushIds.put(r.user.uid, rid);
        }
        return ok(o("result", true));
    }

    /** The push id the app's requests carry (rid of the BaseInfo header, Base64 JSON), or "". */
    private static String headerRid(StubServer.Req r) {
        try {
            JsonObject info = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(r.headers.getOrDefault("baseinfo", "")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return str(info, "rid").trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private Object noticeSettings(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<Object> items = new ArrayList<>();
        synchronized (st) {
            Map<String, String> set = ac.noticeSwitches.getOrDefault(r.user.uid, Map.of());
            for (String[] c : NOTICE_CATEGORIES) {
                items.add(o("categoryCode", c[0], "categoryName", c[1], "tag", c[2], "desc", c[3],
                        "status", set.getOrDefault(c[0], "1")));
            }
        }
        return ok(o("result", items, "message", ""));
    }

    private Object setNotice(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String code = r.p("categoryCode", "");
        String status = r.p("status", "");
        boolean known = false;
        for (String[] c : NOTICE_CATEGORIES) known |= c[0].equals(code);
        if (!known) return error(54, "no such category", "没有这类通知");
        if (!status.matches("[01]")) return error(54, "malformed status", "状态不正确");
        synchronized (st) {
            ac.noticeSwitches.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(code, status);
        }
        return ok(true);
    }

    // ------------------------------------------------------------------ the device risk service

    /** The risk service's RSA key pair: one for the process, made on its first ask (4096 bits take a while). */
    private static KeyPair riskRsa;

    private static synchronized KeyPair riskRsa() {
        if (riskRsa == null) {
            try {
                // 4096 bits: the app encrypts its own (2048-bit) public key, Base64 text, with it.
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(4096);
                riskRsa = g.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return riskRsa;
    }

    /**
     * The AES key and iv of the risk service's requests: handed out for the app's public key,
     * encrypted with the service's (pubKey, Base64); a pubKey that is not such refused.
     */
    private Object riskAesKey(StubServer.Req r) {
        synchronized (ac) {
            ac.keyAsks++;
        }
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, riskRsa().getPrivate());
            String appKey = new String(c.doFinal(Base64.getMimeDecoder().decode(r.p("pubKey", ""))), StandardCharsets.UTF_8);
            java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getMimeDecoder().decode(appKey.trim())));
        } catch (Exception e) {
            return error(41, "malformed public key", "公钥无效");
        }
        String[] key = newKey();
        String[] js = newKey();
        return ok(o("pkey", key[0], "iv", key[1], "sversion", "1", "spkey", js[0], "siv", js[1]));
    }

    private String[] newKey() {
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        st.random.nextBytes(key);
        st.random.nextBytes(iv);
        String[] pair = {Base64.getEncoder().encodeToString(key), Base64.getEncoder().encodeToString(iv)};
        synchronized (ac) {
            ac.riskKeys.add(pair);
        }
        return pair;
    }

    /** The JSON of a risk request's encrypted field (hex AES/CBC with a key handed out here), or null. */
    private JsonObject decrypted(String hex) {
        if (hex == null || !hex.matches("(?i)[0-9a-f]+") || hex.length() % 32 != 0) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        List<String[]> keys;
        synchronized (ac) {
            keys = new ArrayList<>(ac.riskKeys);
        }
        for (String[] k : keys) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(k[0]), "AES"),
                        new IvParameterSpec(Base64.getDecoder().decode(k[1])));
                String t = new String(c.doFinal(bytes), StandardCharsets.UTF_8).trim();
                if (t.startsWith("{")) return JsonParser.parseString(t).getAsJsonObject();
            } catch (Exception ignored) {
                // not this key
            }
        }
        return null;
    }

    /** The risk service's answer to data it can't read: 110062, on which the app fetches a new key. */
    private static Object unknownKey() {
        return error(110062, "unknown key", "密钥不存在，请初始化密钥");
    }

    private Object riskProbe(StubServer.Req r) {
        JsonObject probe = decrypted(r.p("encryptData"));
        return probe == null ? unknownKey() : ok(str(probe, "encryptData"));
    }

    /** The device token for the device the fingerprint describes (kept, with its expiry). */
    private Object fingerprint(StubServer.Req r) {
        JsonObject device = decrypted(r.p("data"));
        if (device == null) return unknownKey();
        // One device, one id: taken from what the app tells of the device (DeviceInfo's deviceInfo).
        String deviceId = "D" + Integer.toHexString((str(device, "appKey") + device.get("deviceInfo")).hashCode());
        return ok(newToken(deviceId, r.user == null ? 0 : r.user.uid));
    }

    private Map<String, Object> newToken(String deviceId, long uid) {
        String token = "DT" + Long.toHexString(st.random.nextLong() & Long.MAX_VALUE);
        long expires = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
        synchronized (ac) {
            ac.deviceTokens.put(token, new Object[]{deviceId, expires, uid});
        }
        return o("deviceId", deviceId, "deviceToken", token, "expireTime", expires);
    }

    /** A new token for a known one (the old one ends); an unknown token: 30010, on which the app takes a new fingerprint. */
    private Object refreshToken(StubServer.Req r) {
        JsonObject asked = decrypted(r.p("data"));
        if (asked == null) return unknownKey();
        Object[] old;
        synchronized (ac) {
            old = ac.deviceTokens.remove(str(asked, "deviceToken"));
        }
        if (old == null) return error(30010, "unknown device token", "设备标识无效");
        Map<String, Object> fresh = newToken((String) old[0], (Long) old[2]);
        return ok(o("deviceToken", fresh.get("deviceToken"), "expireTime", fresh.get("expireTime")));
    }

    /** Binds the user (a known uid) to the device's token; data false for an unknown user or token. */
    private Object riskUserBind(StubServer.Req r) {
        JsonObject bind = decrypted(r.p("data"));
        if (bind == null) return unknownKey();
        long uid;
        try {
            uid = Long.parseLong(str(bind, "userId"));
        } catch (NumberFormatException e) {
            uid = -1;
        }
        StubState.User u = st.usersByUid.get(uid);
        if (u == null) return ok(o("data", false));
        synchronized (ac) {
            Object[] token = ac.deviceTokens.get(str(bind, "deviceToken"));
            if (token == null) return ok(o("data", false));
            token[2] = uid;
        }
        return ok(o("data", true));
    }

    private Object track(StubServer.Req r) {
        JsonObject event = decrypted(r.p("data"));
        if (event == null) return unknownKey();
        synchronized (ac) {
            ac.events.add(event.toString());
        }
        return ok("tracked");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}
