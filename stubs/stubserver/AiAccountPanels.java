/*
 * Stand-in for the AI assistant's account, service and input panels on the app's server (not to
 * be had here): the answer opening the panel that the words of a question pick (LeAi.PANELS), with its
 * data from the signed-in user's state (feedback and ratings given, devices bound, the forms
 * submitted, the service phones linked, the numbers charged), or asking for an input tool; and the
 * agent paths those panels call: the feedback types and the feedback and satisfaction a user
 * submits, the driver catalogue's nodes, a driver's install notes, the enterprise lookups (known
 * companies, tax numbers), the enterprise, plus-VIP and education forms with their pictures and
 * codes (kept, and shown on the next ask; refused with the reason where what they need is
 * missing); the education panels' copy, stages, real-name links (the account confirmed as
 * holding a shared real name kept) and admission-card choice; a certification pending review (held
 * so by the operator) withdrawn for another way, or its email address or number changed.
 * The devices bound are ExtendFunc's. Every answer is computed from the request and StubState.
 */
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.error;
import static stubserver.StubServer.notSignedIn;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;

final class AiAccountPanels {

    /** The panels (leaiDialog types) answered here; the words that pick them are LeAi.PANELS. */
    static final Set<Integer> TYPES = Set.of(5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18, 23, 24, 30, 32, 33, 34, -1, -2, -3);

    /** The input tools (leaiInputTool 1-3) and the answer that asks for each. */
    private static final String[] INPUT_TOOLS = {"请拍摄要识别的物品", "请扫描设备上的SN码", "请从相册选择图片"};

    /** The feedback types: id, name, sub types. */
    private static final String[][] FEEDBACK_TYPES = {
            {"1", "回答有误", "事实错误", "答非所问"},
            {"2", "内容不全", "缺少步骤", "缺少链接"},
            {"3", "体验不佳", "回答太慢", "格式混乱"},
    };

    /** The driver parts every device has: part id, part name, driver name. */
    private static final String[][] DRIVER_PARTS = {
            {"11", "驱动程序", "设备驱动"}, {"12", "固件", "固件升级包"}, {"13", "工具", "设备管理工具"},
    };

    /** What users submitted through the panels. */
    static final class State {
        /** uid → the feedback given: "session: types text". */
        final Map<Long, List<String>> feedback = new LinkedHashMap<>();
        /** session → the score given to it. */
        final Map<String, Integer> ratings = new LinkedHashMap<>();
        /** uid → panel type → the form the user submitted through it (the latest). */
        final Map<Long, Map<Integer, Map<String, String>>> forms = new LinkedHashMap<>();
        /** uid → the service phones linked to the account, in the order linked. */
        final Map<Long, List<String>> servicePhones = new LinkedHashMap<>();
        /** uid → the numbers the user asked the assistant to charge, in the order asked. */
        final Map<Long, List<String>> phoneCharges = new LinkedHashMap<>();
        /** uid → the rule id of the education certification the user last asked for. */
        final Map<Long, String> educationAsked = new LinkedHashMap<>();
        /** The certificates' pictures uploaded: address → bytes. */
        final Map<String, byte[]> certificates = new LinkedHashMap<>();
        /** uid → rule id → the education certification the user passed (its form). */
        final Map<Long, Map<String, Map<String, String>>> certifications = new LinkedHashMap<>();
        /** uid → whether the admission card skips the real name (1) or not (0), as the user chose last. */
        final Map<Long, Integer> admissionSkip = new LinkedHashMap<>();
        /** id card (upper case) → the account the user confirmed as holding that real name (associateAccount). */
        final Map<String, Long> realNameHolders = new LinkedHashMap<>();
        /** Whether a certification submitted stays pending review ("status" 0) instead of passing at once. */
        boolean holdForReview;
    }

    private final StubServer server;
    private final StubState st;
    private final State ai;

    AiAccountPanels(StubServer server) {
        this.server = server;
        this.st = server.state;
        this.ai = server.state.aiAccount;
    }

    /** Answers the panels' paths, else null. */
    Object answer(StubServer.Req r) {
        switch (r.path) {
            case "/mapi/touch/v3/enjoy/feedback/type":
                return feedbackTypes();
            case "/mapi/touch/v3/enjoy/feedback/submit":
                return feedback(r);
            case "/mapi/touch/v3/enjoy/satisfaction/submit":
                return satisfaction(r);
            case "/mapi/touch/v3/enjoy/driver/nodeList":
                return nodes(r.l("id", 0));
            case "/mapi/touch/v3/enjoy/queryDriverDetail":
                return driverDetail(r.p("driverId", ""));
            case "/mapi/touch/v3/enjoy/reserve/information/submit/company":
                return companies(r.p("company", ""));
            case "/mapi/touch/v3/enjoy/leai/getEnterpriseTax":
                return tax(r.p("customerName", ""));
            case "/mapi/touch/v3/enjoy/leai/submitAudit":
                return enterpriseAudit(r);
            case "/mapi/touch/v3/enjoy/enterprise/diamondAudit":
                return diamondAudit(r);
            case "/mapi/touch/v3/enjoy/dict/product":
                return ok(List.of(CATEGORIES).stream().map(c -> o("label", c[0], "value", c[1])).toList());
            case "/mapi/touch/v3/enjoy/enterprise/submit/sms":
                return paymentDaysCode(r.p("phone", ""));
            case "/mapi/touch/v3/enjoy/enterprise/submit":
                return paymentDays(r);
            case "/mapi/touch/v3/enjoy/smb/enterprise/name":
                return enterpriseName(r);
            case "/mapi/touch/v3/enjoy/smb/enterprise/options":
                return enterpriseOptions();
            case "/mapi/touch/v3/enjoy/smb/enterprise/submit":
                return enterpriseProfile(r);
            case "/common/servicecenter/sendMobileVercode":
                return serviceCode(r.p("mobile", "").trim());
            case "/common/servicecenter/servicePhoneList":
                return servicePhones(r);
            case "/mapi/touch/v3/enjoy/getRechargePhoneNumRecord":
                return chargeRecords(r);
            case "/mapi/touch/v3/enjoy/sms/canSend":
                return plusCode(r.p("mobile", "").trim());
            case "/mapi/touch/v3/enjoy/member/audit":
                return plusAudit(r);
            case "/mapi/touch/v3/enjoy/getEduAuthResult":
                return educationStatus(r);
            case "/mapi/touch/v3/enjoy/uploadCertificateImage":
                return certificateImage(r);
            case "/mapi/touch/v3/enjoy/addEduApprove":
                return certify(r);
            case "/mapi/touch/v3/enjoy/dict/authCopywritingData":
                return educationCopy();
            case "/mapi/touch/v3/enjoy/getEduStageList":
                return stages();
            case "/mapi/touch/v3/enjoy/getStudentAuthType":
                return studentWay(r);
            case "/mapi/touch/v3/enjoy/queryAssociatedAccounts":
                return associatedAccounts(r);
            case "/mapi/touch/v3/enjoy/associateAccount":
                return associate(r);
            case "/mapi/touch/v3/enjoy/refuse":
                return withdraw(r);
            case "/mapi/touch/v3/enjoy/updateIdNo":
                return updatePending(r);
            case "/mapi/touch/v3/enjoy/getSkipRealNameStatus":
                return skipAllowed(r);
            case "/mapi/touch/v3/enjoy/admissionCardSkipRealNameStatus":
            case "/mapi/touch/v3/enjoy/saveAdmissionCardSkipRealName":
                return admissionSkip(r, r.path.endsWith("saveAdmissionCardSkipRealName"));
            default:
                return null;
        }
    }

    /** The answer to the question opening the panel of the type, with its data from the user's state. */
    LeAi.Events chat(String question, StubState.User user, int type) {
        if (type < 0) {
            return events(INPUT_TOOLS[-type - 1], new Gson().toJson(o("eventName", "leaiInputTool", "jsFuncName",
                    "sendDataToAppCli", "params", o("type", -type, "customCameraMode", 0))));
        }
        String session;
        synchronized (st) {
            // The satisfaction asked for is of the chat so far (its latest session); other panels open a new one.
            if (type == 10 && !st.leAiSessions.isEmpty()) {
                session = st.leAiSessions.get(st.leAiSessions.size() - 1);
            } else {
                session = new LeAi(server).newSession();
            }
        }
        Map<String, Object> params = o("sessionId", session, "dialogId", "dialog-" + type + "-" + session);
        String text;
        List<Object[]> devices = devices(user);
        switch (type) {
            case 6: {
                List<String> mine = user == null ? new ArrayList<>() : feedbackOf(user.uid);
                text = "你已提交 " + mine.size() + " 条反馈";
                params.putAll(o("title", "我的反馈", "type", 0, "content", mine.isEmpty() ? "暂无反馈" : String.join("\n", mine)));
                break;
            }
            case 10: {
                Integer score;
                synchronized (st) {
                    score = ai.ratings.get(session);
                }
                text = score == null ? "请为本次对话评分" : "本次对话已评价 " + score + " 星";
                break;
            }
            case 8: {
                Map<String, String> form = form(user, 8);
                text = form == null ? "填写员工信息并上传营业执照，认证钻石PLUS会员"
                        : "你的钻石PLUS会员认证审核中：" + form.get("realName") + "（" + form.get("department") + " " + form.get("position") + "）";
                break;
            }
            case 11: {
                List<String> phones = new ArrayList<>();
                synchronized (st) {
                    if (user != null) phones.addAll(ai.servicePhones.getOrDefault(user.uid, List.of()));
                }
                text = phones.isEmpty() ? "输入手机号和验证码查询你的服务账号" : "你已关联的服务手机号：" + String.join("、", phones);
                break;
            }
            case 13: {
                // The number the question names is charged (kept as a record), else the latest one charged, else the account's.
                String mobile = phoneIn(question);
                synchronized (st) {
                    List<String> charged = user == null ? new ArrayList<>() : ai.phoneCharges.computeIfAbsent(user.uid, k -> new ArrayList<>());
                    if (mobile != null && user != null) charged.add(mobile);
                    if (mobile == null) mobile = !charged.isEmpty() ? charged.get(charged.size() - 1) : user == null ? "" : phoneIn(user.account);
                }
                text = mobile == null || mobile.isEmpty() ? "请输入要充值的手机号" : "为 " + mobile + " 充话费";
                params.put("mobile", mobile == null ? "" : mobile);
                break;
            }
            case 18: {
                String[] edu = educationOf(question);
                synchronized (st) {
                    if (user != null) ai.educationAsked.put(user.uid, edu[3]);
                }
                Map<String, String> c = user == null ? null : certification(user, edu[3]);
                boolean pending = c != null && PENDING.equals(c.get("status"));
                // Asked to change the email address of a students' certification pending review: the panel opens for it.
                boolean editEmail = pending && question != null && question.contains("邮箱") && EMAIL_WAY.equals(c.get("approveType"));
                text = c == null ? "请填写信息完成" + edu[2]
                        : editEmail ? "请修改你的认证邮箱（审核中：" + c.get("idNo") + "）"
                        : "你的" + edu[2] + (pending ? "审核中：" : "已通过：") + shown(c) + holder(user);
                params.put("eduCertType", o("type", editEmail ? "edit_email" : edu[1], "name", edu[2], "id", edu[3]));
                params.put("serviceDesc", List.of(o("title", "《教育优惠服务协议》", "url", server.baseUrl() + "/agreement/education")));
                break;
            }
            case 9:
            case 23:
            case 24:
            case 30:
                text = enterpriseText(user, type);
                break;
            case 7:
                text = user == null ? "请先登录后完善资料" : user.nickname + "，完善资料后可获得更准确的推荐（已绑定设备 " + devices.size() + " 台）";
                break;
            case 33:
            case 34:
                // Drivers are of the devices bound that the catalogue knows (a gadget id).
                devices.removeIf(d -> "0".equals(String.valueOf(d[3])));
                if (devices.isEmpty()) {
                    // No device bound: the answer asks for one first.
                    type = 12;
                    text = "你还没有绑定设备，请先绑定设备";
                } else if (type == 33) {
                    text = "为你的 " + devices.get(0)[2] + " 找到 " + DRIVER_PARTS.length + " 个驱动";
                    params.put("partList", parts(devices.get(0)));
                    params.put("osList", "Windows 11");
                } else {
                    text = devices.get(0)[2] + " 的" + DRIVER_PARTS[0][2] + "安装说明";
                    params.put("driverId", driverId(devices.get(0), 0));
                }
                break;
            default:
                text = "好的";
        }
        return events(text, AiShopPanels.event(type, params));
    }

    private static LeAi.Events events(String text, String call) {
        LeAi.Events e = new LeAi.Events();
        e.data.add(text);
        e.data.add(call);
        return e;
    }

    private List<String> feedbackOf(long uid) {
        synchronized (st) {
            return new ArrayList<>(ai.feedback.getOrDefault(uid, new ArrayList<>()));
        }
    }

    /** The user's devices bound (ExtendFunc's): {device type, bind state, product name, gadget id}. */
    private List<Object[]> devices(StubState.User user) {
        List<Object[]> list = new ArrayList<>();
        if (user == null) return list;
        synchronized (st) {
            for (Object[] d : st.ext.devices.getOrDefault(user.uid, new LinkedHashMap<>()).values()) {
                if ((Integer) d[1] == 1) list.add(d);
            }
        }
        return list;
    }

    /** A driver's id: the device's gadget id and the part's place. */
    private static int driverId(Object[] device, int part) {
        return Integer.parseInt(String.valueOf(device[3])) * 10 + part + 1;
    }

    /** The device's driver parts (DriverPart), one driver each. */
    private List<Object> parts(Object[] device) {
        List<Object> parts = new ArrayList<>();
        for (int i = 0; i < DRIVER_PARTS.length; i++) {
            int id = driverId(device, i);
            parts.add(o("PartName", DRIVER_PARTS[i][1], "OrderNum", String.valueOf(i + 1), "PartID", DRIVER_PARTS[i][0],
                    "drivelist", List.of(o("FilePath", server.baseUrl() + "/download/driver-" + id + ".exe",
                            "FileName", "driver-" + id + ".exe", "DriverName", device[2] + " " + DRIVER_PARTS[i][2],
                            "UpdateTime", "2026-01-01", "DriverEdtionId", String.valueOf(id), "FileSize", (i + 1) * 12 + "MB"))));
        }
        return parts;
    }

    /** A driver's install notes (AiDriverDetailStatus): its device and part, from its id. */
    private Object driverDetail(String driverId) {
        int id;
        try {
            id = Integer.parseInt(driverId.trim());
        } catch (NumberFormatException e) {
            return error(40, "driver missing", "驱动不存在");
        }
        int part = id % 10 - 1;
        String device = deviceName(id / 10);
        if (part < 0 || part >= DRIVER_PARTS.length || device == null) return error(40, "driver missing", "驱动不存在");
        String html = "&lt;b&gt;" + device + " " + DRIVER_PARTS[part][2] + "&lt;/b&gt;&lt;br/&gt;1. 下载 driver-" + id
                + ".exe&lt;br/&gt;2. 双击运行并按提示安装&lt;br/&gt;3. 重启电脑";
        return ok(o("code", 0, "success", true, "resultCode", "0", "message", "",
                "result", o("status", 0, "driver_install_detail_response",
                        o("success", true, "resultCode", "0", "resultMsg", "", "t", o("FDescriptionContent", html)))));
    }

    /** The name of the device of the gadget id (ExtendFunc's sorts), else null. */
    private String deviceName(int gadget) {
        int id = 0;
        for (String[] names : st.ext.deviceSorts.values()) {
            for (String name : names) if (++id == gadget) return name;
        }
        return null;
    }

    /**
     * The driver catalogue's nodes under id (AiDeviceItemStatus): 0 → the device sorts, a sort
     * (100 + n) → its devices (leaves, the gadget id).
     */
    private Object nodes(long id) {
        List<Object> data = new ArrayList<>();
        int sort = 0;
        int gadget = 0;
        for (Map.Entry<String, String[]> e : st.ext.deviceSorts.entrySet()) {
            sort++;
            if (id == 0) data.add(o("id", 100 + sort, "parentId", 0, "nodeName", e.getKey(), "nodeLevel", "1", "isLeaf", 0));
            for (String name : e.getValue()) {
                gadget++;
                if (id == 100 + sort) data.add(o("id", gadget, "parentId", id, "nodeName", name, "nodeLevel", "2",
                        "picturePath", server.baseUrl() + "/img/device-" + gadget + ".png", "isLeaf", 1));
            }
        }
        return ok(o("status", 0, "msg", "", "success", true, "data", data));
    }

    // ---- the enterprise panels (9, 23, 24, 30)

    /** The companies the enterprise lookups know: name, tax number. */
    private static final String[][] COMPANIES = {
            {"联想（北京）有限公司", "91110108700000000X"},
            {"联想移动通信科技有限公司", "91350200MA2Y000001"},
            {"北京智行科技有限公司", "91110105MA00000002"},
    };

    /** The product categories enterprises buy (dict/product, the profile's products): label, value. */
    private static final String[][] CATEGORIES = {{"笔记本", "1"}, {"台式机", "2"}, {"显示器", "3"}, {"服务器", "4"}};

    /** The quantities an enterprise profile picks from. */
    private static final String[] QUANTITIES = {"1-10台", "11-50台", "50台以上"};

    /** What the user submitted through the panel of the type, or null. */
    private Map<String, String> form(StubState.User user, int type) {
        if (user == null) return null;
        synchronized (st) {
            return ai.forms.getOrDefault(user.uid, Map.of()).get(type);
        }
    }

    private void keep(StubState.User user, int type, Map<String, String> form) {
        synchronized (st) {
            ai.forms.computeIfAbsent(user.uid, k -> new LinkedHashMap<>()).put(type, form);
        }
    }

    /** The company's tax number, or null for a company the lookups do not know. */
    private static String taxOf(String company) {
        for (String[] c : COMPANIES) if (c[0].equals(company.trim())) return c[1];
        return null;
    }

    /** The known companies whose names hold the words typed (AiQueryCompanyData). */
    private static Object companies(String words) {
        List<String> names = new ArrayList<>();
        for (String[] c : COMPANIES) if (!words.trim().isEmpty() && c[0].contains(words.trim())) names.add(c[0]);
        return ok(o("msg", "", "data", names));
    }

    /** The company's tax number (AiEnterpriseTaxResponse). */
    private static Object tax(String company) {
        String tax = taxOf(company);
        return ok(tax == null ? o("ret", "1", "message", "未查询到该企业的税号") : o("ret", "0", "message", "", "result", o("tax", tax)));
    }

    /** The enterprise VIP audit (name, tax number, email), kept; refused where the tax number is not the company's or the email is none. */
    private Object enterpriseAudit(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String company = r.p("enterpriseName", "").trim();
        String tax = r.p("enterpriseTaxNum", "").trim();
        String email = r.p("enterpriseEmail", "").trim();
        if (!tax.equals(taxOf(company))) return ok(o("ret", "1", "msg", "企业名称与税号不一致"));
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ok(o("ret", "1", "msg", "请输入正确的企业邮箱"));
        keep(r.user, 23, Map.of("company", company, "tax", tax, "email", email));
        return ok(o("ret", "0", "msg", "已提交，审核结果将发送至 " + email));
    }

    /** The diamond audit of an enterprise VIP (mobile, the proof's picture), kept; the enterprise audit comes first. */
    private Object diamondAudit(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> enterprise = form(r.user, 23);
        byte[] picture = r.files.get("file");
        if (enterprise == null) return ok(o("ret", 1, "msg", "请先完成企业会员认证"));
        if (picture == null || picture.length == 0) return ok(o("ret", 1, "msg", "请上传企业采购凭证"));
        keep(r.user, 24, Map.of("mobile", r.p("mobile", ""), "company", enterprise.get("company"),
                "picture", String.valueOf(picture.length)));
        return ok(o("ret", 0, "msg", "已提交钻石会员审核"));
    }

    /** The code sent to the phone of a payment days application (AiEnterpriseVerifyCodeResponse). */
    private Object paymentDaysCode(String phone) {
        if (!phone.matches("1\\d{10}")) return ok(o("code", 1, "message", "手机号格式不正确"));
        st.sendCode(phone);
        return ok(o("code", 0, "message", "验证码已发送"));
    }

    /** The payment days application (company, categories, phone and its code), kept; refused with a wrong code. */
    private Object paymentDays(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String phone = r.p("phone", "");
        String code = st.lastCodeFor(phone);
        if (code == null || !code.equals(r.p("code", "").trim())) return ok(o("code", 1, "message", "验证码错误"));
        List<String> picked = new ArrayList<>();
        for (String[] c : CATEGORIES) if (("," + r.p("categorys", "") + ",").contains("," + c[1] + ",")) picked.add(c[0]);
        keep(r.user, 9, Map.of("company", r.p("company", ""), "categories", String.join("、", picked), "phone", phone));
        return ok(o("code", 0, "message", "提交成功"));
    }

    /** The company of the user's enterprise (its audit, else its profile), else empty. */
    private Object enterpriseName(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> form = form(r.user, 23);
        if (form == null) form = form(r.user, 30);
        return ok(form == null ? "" : form.get("company"));
    }

    /** The choices of the enterprise profile (EnterpriseOptions). */
    private Object enterpriseOptions() {
        List<Object> products = new ArrayList<>();
        for (String[] c : CATEGORIES) products.add(o("label", c[0], "value", c[1]));
        List<Object> numbers = new ArrayList<>();
        for (String q : QUANTITIES) numbers.add(o("label", q, "value", q));
        return ok(o("productOptions", products, "numberOptions", numbers, "agreementLinks",
                o("termsOfUse", server.baseUrl() + "/agreement/terms", "privacyPolicy", server.baseUrl() + "/agreement/privacy")));
    }

    /** The enterprise profile (name, phone, company, product, quantity), kept (AiSubmitMessage). */
    private Object enterpriseProfile(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> form = new LinkedHashMap<>();
        for (String k : new String[]{"name", "phone", "company", "productSeries", "purchaseQuantity"}) {
            if (r.p(k, "").trim().isEmpty()) return ok(o("code", 1, "msg", "请填写完整的企业资料"));
            form.put(k, r.p(k, "").trim());
        }
        if (!form.get("phone").matches("1\\d{10}")) return ok(o("code", 1, "msg", "手机号格式不正确"));
        keep(r.user, 30, form);
        return ok(o("code", 0, "msg", "提交成功"));
    }

    /** The answer's text for an enterprise panel: what the user submitted through it, else what it asks for. */
    private String enterpriseText(StubState.User user, int type) {
        Map<String, String> form = form(user, type);
        Map<String, String> enterprise = form(user, 23);
        switch (type) {
            case 9:
                return form == null ? "填写企业信息即可申请账期服务"
                        : "你的账期申请已提交：" + form.get("company") + "（" + form.get("categories") + "），我们将致电 " + form.get("phone");
            case 23:
                return form == null ? "填写企业名称、税号和邮箱即可认证企业会员"
                        : "你的企业会员认证审核中：" + form.get("company") + "（" + form.get("tax") + "）";
            case 24:
                if (form != null) return "你的钻石会员审核已提交：" + form.get("company") + "，联系电话 " + form.get("mobile");
                return enterprise == null ? "请先完成企业会员认证，再申请直升钻石会员"
                        : enterprise.get("company") + " 已提交企业认证，上传采购凭证即可直升钻石会员";
            default:
                return form == null ? "留下采购意向，为你定制方案"
                        : "已收到你的采购意向：" + form.get("productSeries") + " " + form.get("purchaseQuantity");
        }
    }

    // ---- the account and fee panels (8, 11, 13)

    /** The phone number the question names, or null. */
    private static String phoneIn(String question) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(question == null ? "" : question);
        return m.find() ? m.group() : null;
    }

    /** A code sent to the phone (Boolean; sendMobileVercode). */
    private Object serviceCode(String mobile) {
        if (phoneIn(mobile) == null || !phoneIn(mobile).equals(mobile)) return error(20267, "bad mobile", "手机号格式不正确");
        st.sendCode(mobile);
        return ok(true);
    }

    /**
     * The service phones linked to the user (AiQueryAccountData): type 0 lists them; type 1 links
     * the phone with the code sent to it (a wrong code is refused: 20268) and names it the latest.
     */
    private Object servicePhones(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String mobile = r.p("mobile", "").trim();
        List<String> mine;
        synchronized (st) {
            mine = ai.servicePhones.computeIfAbsent(r.user.uid, k -> new ArrayList<>());
            if (r.i("type", 0) == 1) {
                String code = st.lastCodeFor(mobile);
                if (code == null || !code.equals(r.p("vercode", "").trim())) return error(20268, "wrong code", "验证码错误");
                if (!mine.contains(mobile)) mine.add(mobile);
            }
            List<Object> mobiles = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) mobiles.add(o("bindMobileId", i + 1, "mobile", mine.get(i)));
            return ok(o("mobiles", mobiles, "lastMobileId", r.i("type", 0) == 1 ? mine.indexOf(mobile) + 1 : 0));
        }
    }

    /** The numbers the user had charged through the assistant, newest first (AiQueryPhoneChargeRecord). */
    private Object chargeRecords(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        List<String> data;
        synchronized (st) {
            data = new ArrayList<>(ai.phoneCharges.getOrDefault(r.user.uid, List.of()));
        }
        java.util.Collections.reverse(data);
        return ok(o("msg", "", "data", data));
    }

    /** A code sent to the mobile of a plus-VIP authentication (AiPlusVipVerifyCodeResponse). */
    private Object plusCode(String mobile) {
        if (phoneIn(mobile) == null || !phoneIn(mobile).equals(mobile)) return ok(o("code", 1, "message", "手机号格式不正确"));
        st.sendCode(mobile);
        return ok(o("code", 0, "message", "验证码已发送"));
    }

    /** The plus-VIP authentication (the employee's details, the code sent, the licence's picture), kept (AiPlusAuthResponse). */
    private Object plusAudit(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String mobile = r.p("mobile", "").trim();
        String code = st.lastCodeFor(mobile);
        if (code == null || !code.equals(r.p("captcha", "").trim())) return ok(o("ret", 1, "msg", "验证码错误"));
        byte[] picture = r.files.get("file");
        if (picture == null || picture.length == 0) return ok(o("ret", 1, "msg", "请选择营业执照"));
        Map<String, String> form = new LinkedHashMap<>();
        for (String k : new String[]{"realName", "department", "position", "email", "mobile"}) form.put(k, r.p(k, "").trim());
        form.put("picture", String.valueOf(picture.length));
        keep(r.user, 8, form);
        return ok(o("ret", 0, "msg", "认证信息已提交，请等待审核"));
    }

    // ---- the education panels (18)

    /** The education certifications: the words that ask for one, its type (eduCertType), name and rule id. */
    private static final String[][] EDUCATION = {
            {"教师", "edu_discount_2", "在职教师认证", "2"},
            {"高考", "edu_discount_5", "高考生认证", "5"},
            {"学生", "edu_discount_1", "在校生认证", "1"},
    };

    /** The certification the question asks for (students' by default). */
    private static String[] educationOf(String question) {
        for (String[] e : EDUCATION) if (question != null && question.contains(e[0])) return e;
        return EDUCATION[EDUCATION.length - 1];
    }

    /** The education stages a student picks from (getEduStageList, the copy's qualifications): name, code. */
    private static final String[][] STAGES = {{"专科", "1"}, {"本科", "2"}, {"硕士研究生", "3"}, {"博士研究生", "4"}};

    /** The name of the stage of the code, or null. */
    private static String stageName(String code) {
        for (String[] s : STAGES) if (s[1].equals(code)) return s[0];
        return null;
    }

    /** The user's certification of the rule id, or null. */
    private Map<String, String> certification(StubState.User user, String rule) {
        if (user == null) return null;
        synchronized (st) {
            return ai.certifications.getOrDefault(user.uid, Map.of()).get(rule);
        }
    }

    /** The passed certification that gave the user's real name (a name and an id card), or null. */
    private Map<String, String> realName(StubState.User user) {
        synchronized (st) {
            for (Map<String, String> c : ai.certifications.getOrDefault(user.uid, Map.of()).values()) {
                if (!c.get("idCard").isEmpty() && !PENDING.equals(c.get("status"))) return c;
            }
        }
        return null;
    }

    /**
     * The user's certification of the rule and the way (approveType) asked (AiStudentAuthQueryExistStatus);
     * none yet: the account's mobile, with the real name where another certification gave it.
     */
    private Object educationStatus(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> c = certification(r.user, r.p("approveRuleId", ""));
        String way = c == null ? "" : c.get("approveType");
        if (!way.isEmpty() && !way.equals(r.p("approveType", way))) c = null;
        String mobile = c != null && !c.get("mobile").isEmpty() ? c.get("mobile") : phoneIn(r.user.account);
        Map<String, Object> data = o("mobile", mobile == null ? "" : mobile);
        Map<String, String> known = c != null ? c : realName(r.user);
        if (known != null && !known.get("idCard").isEmpty()) {
            data.putAll(o("verificationStatus", 1, "realName", known.get("name"), "idCard", known.get("idCard")));
        }
        if (c != null) {
            String stage = stageName(c.get("educationalStage"));
            data.putAll(o("id", c.get("rule") + "-" + r.user.uid, "approveStatus", Integer.parseInt(c.get("status")),
                    "idNo", c.get("idNo"), "idPhotoUrl", c.get("idPhotoUrl"), "school", c.get("school"), "educationBackGround", c.get("educationBackGround"),
                    "graduateDate", c.get("graduateDate"), "educationalStage", stage == null ? "" : stage,
                    "educationalStageKey", stage == null ? -1 : Integer.parseInt(c.get("educationalStage"))));
        }
        return ok(o("ret", "0", "msg", "", "data", data));
    }

    /** The way (approveType) of the user's students' certification (AiStudentHasAuthStatus); -1: none yet. */
    private Object studentWay(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> c = certification(r.user, EDUCATION[2][3]);
        String way = c == null ? "" : c.get("approveType");
        return ok(o("ret", "0", "msg", "", "data", o("approveType", way.isEmpty() ? -1 : Integer.parseInt(way))));
    }

    /** The panels' copy (AiCopyWriteResult): the admission card's tabs and validity, the qualifications to pick from. */
    private static Object educationCopy() {
        List<String> qualifications = new ArrayList<>();
        for (String[] s : STAGES) qualifications.add(s[0]);
        return ok(o("realNameAuthButtonTip", "实名认证：填写本人身份信息并上传准考证", "unRealNameAuthButtonTip", "跳过实名：仅需考生号和准考证照片",
                "collegeExamStuExDate", "高考生认证有效期至 " + (java.time.Year.now().getValue() + 1) + "-08-31",
                "academicQualifications", qualifications));
    }

    /** The education stages (AiEduStageResult). */
    private static Object stages() {
        List<Object> data = new ArrayList<>();
        for (String[] s : STAGES) data.add(o("stageName", s[0], "stageCode", s[1]));
        return ok(o("ret", "0", "msg", "", "data", data));
    }

    /**
     * The accounts that share the user's real name (AiRealNameList): status 0 without a real name,
     * 1 where it is the user's alone, 2 (to be confirmed) where other accounts' certifications hold
     * the same id card and none of them is kept as its holder yet.
     */
    private Object associatedAccounts(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> mine = realName(r.user);
        List<Object> linked = new ArrayList<>();
        boolean confirmed = false;
        if (mine != null) {
            for (StubState.User u : sharing(r.user, mine)) {
                linked.add(o("lenovoId", String.valueOf(u.uid), "loginName", u.account, "current", u == r.user ? "1" : "0"));
            }
            synchronized (st) {
                confirmed = ai.realNameHolders.containsKey(mine.get("idCard").toUpperCase());
            }
        }
        return ok(o("ret", "0", "msg", "", "data", o("lenovoId", String.valueOf(r.user.uid), "status", mine == null ? 0 : linked.size() > 1 && !confirmed ? 2 : 1,
                "name", mine == null ? "" : mine.get("name"), "idCard", mine == null ? "" : mine.get("idCard"), "linkedAccounts", linked)));
    }

    /** The accounts that share the user's real name (their id card), the user's own among them. */
    private List<StubState.User> sharing(StubState.User user, Map<String, String> mine) {
        List<StubState.User> users = new ArrayList<>();
        synchronized (st) {
            for (Map.Entry<Long, Map<String, Map<String, String>>> e : ai.certifications.entrySet()) {
                boolean same = e.getValue().values().stream().anyMatch(c -> c.get("idCard").equalsIgnoreCase(mine.get("idCard")));
                StubState.User u = st.usersByUid.get(e.getKey());
                if (same && u != null) users.add(u);
            }
        }
        return users;
    }

    /** The account kept as holding the user's real name, told after a certification passed ("" while none is). */
    private String holder(StubState.User user) {
        Map<String, String> mine = realName(user);
        synchronized (st) {
            Long uid = mine == null ? null : ai.realNameHolders.get(mine.get("idCard").toUpperCase());
            StubState.User u = uid == null ? null : st.usersByUid.get(uid);
            return u == null ? "" : "，实名关联账号：" + u.account;
        }
    }

    /**
     * The account (assignLenovoId) picked in the real-name list as holding the user's real name, kept
     * (AiAuthCommonResult); the list then no longer asks. Refused without a real name, or for an
     * account that does not share it.
     */
    private Object associate(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map<String, String> mine = realName(r.user);
        if (mine == null) return ok(o("ret", "1", "msg", "请先完成实名认证"));
        String assign = r.p("assignLenovoId", "").trim();
        for (StubState.User u : sharing(r.user, mine)) {
            if (String.valueOf(u.uid).equals(assign)) {
                synchronized (st) {
                    ai.realNameHolders.put(mine.get("idCard").toUpperCase(), u.uid);
                }
                return ok(o("ret", "0", "msg", "关联成功"));
            }
        }
        return ok(o("ret", "1", "msg", "该账号未使用此实名信息"));
    }

    /** Whether the admission card may skip the real name (SkipRealNameStatus): 1 until the user has a real name. */
    private Object skipAllowed(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        return ok(o("ret", "0", "msg", "", "data", o("skipStatus", realName(r.user) == null ? 1 : 0)));
    }

    /**
     * The admission card's choice (SaveAdmissionCardSkipRealName): the one kept (0 once the user has a
     * real name), or, saved, skip 0 or 1; a user with a real name cannot skip it.
     */
    private Object admissionSkip(StubServer.Req r, boolean save) {
        if (r.user == null) return notSignedIn();
        boolean named = realName(r.user) != null;
        int skip = r.i("skip", -1);
        synchronized (st) {
            if (save) {
                if (skip != 0 && skip != 1) return ok(o("ret", "1", "msg", "参数错误"));
                if (skip == 1 && named) return ok(o("ret", "1", "msg", "你已完成实名认证，无需跳过实名"));
                ai.admissionSkip.put(r.user.uid, skip);
            }
            return ok(o("ret", "0", "msg", "", "data", o("skipStatus", named ? 0 : ai.admissionSkip.getOrDefault(r.user.uid, 0))));
        }
    }

    /** A certificate's picture, kept for the user (UploadStudentCertImage): its address. */
    private Object certificateImage(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        byte[] picture = r.files.get("file");
        if (picture == null || picture.length == 0) return ok(o("ret", "1", "msg", "请选择图片"));
        String url;
        synchronized (st) {
            url = server.baseUrl() + "/leai/certificate/" + r.user.uid + "-" + (ai.certificates.size() + 1) + ".png";
            ai.certificates.put(url, picture);
        }
        return ok(o("ret", "0", "msg", "", "data", o("imgUrl", url)));
    }

    /**
     * The certification of the rule sent, else of the one the user last asked for (AiAuthCommonResult),
     * kept and passed, or pending review while the operator holds certifications for it. The email
     * way (approveType 1) needs the school and a school's edu address (idNo) that no other account's
     * certification holds; the others a certificate picture the user uploaded and an id card number
     * of 18 characters, or, where the admission card skips the real name (isSkip 1), the candidate's
     * number; a student's card (approveType 4) a stage of the list; a code sent, the one sent to the
     * mobile. One pending review of the rule is not sent again.
     */
    private Object certify(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String rule;
        String way = r.p("approveType", "");
        boolean email = EMAIL_WAY.equals(way);
        synchronized (st) {
            if (!email && !ai.certificates.containsKey(r.p("idPhotoUrl", ""))) return ok(o("ret", "1", "msg", "请上传证件照片"));
            rule = r.p("approveRuleId", ai.educationAsked.getOrDefault(r.user.uid, "1"));
            Map<String, String> kept = certification(r.user, rule);
            if (kept != null && PENDING.equals(kept.get("status"))) return ok(o("ret", "1", "msg", "你的认证正在审核中，请耐心等待"));
        }
        boolean skip = "1".equals(r.p("isSkip", ""));
        if (!way.matches("\\d{0,2}")) return ok(o("ret", "1", "msg", "认证方式不正确"));
        if (email && r.p("school", "").trim().isEmpty()) return ok(o("ret", "1", "msg", "请填写学校"));
        if (email && !eduMail(r.p("idNo", ""))) return ok(o("ret", "1", "msg", "请填写学校的edu邮箱"));
        if (email && heldByOther(r.user, r.p("idNo", ""))) return ok(o("ret", "1", "msg", "该邮箱已被其他账号用于认证"));
        if (!email && skip && r.p("idNo", "").trim().isEmpty()) return ok(o("ret", "1", "msg", "请填写考生号"));
        if (!email && !skip && !r.p("idCard", "").trim().matches("\\d{17}[\\dXx]")) return ok(o("ret", "1", "msg", "身份证号格式不正确"));
        if (way.equals("4") && stageName(r.p("educationalStage", "")) == null) return ok(o("ret", "1", "msg", "请选择教育阶段"));
        String code = r.p("captcha", "");
        if (!code.isEmpty() && !code.equals(st.lastCodeFor(r.p("mobile", "").trim()))) return ok(o("ret", "1", "msg", "验证码错误"));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("rule", rule);
        form.put("approveType", way);
        for (String k : new String[]{"name", "idCard", "mobile", "idNo", "idPhotoUrl", "educationalStage", "graduateDate", "school", "educationBackGround"}) {
            form.put(k, (skip || email) && (k.equals("name") || k.equals("idCard")) ? "" : r.p(k, "").trim());
        }
        synchronized (st) {
            form.put("status", ai.holdForReview ? PENDING : "1");
            ai.certifications.computeIfAbsent(r.user.uid, k -> new LinkedHashMap<>()).put(rule, form);
        }
        return ok(o("ret", "0", "msg", "认证信息已提交"));
    }

    /** A certification's status while pending review (DataAuth approveStatus 0); "1" passed. */
    private static final String PENDING = "0";

    /** The email way of the students' certification (approveType 1): a school's edu address as its number. */
    private static final String EMAIL_WAY = "1";

    /** Whether the address is a school's edu email address (name@edu.cn, name@school.edu.cn). */
    private static boolean eduMail(String address) {
        return address.trim().matches("[^@\\s]+@([^@\\s]+\\.)?edu\\.cn");
    }

    /** Whether another account's email certification holds the address. */
    private boolean heldByOther(StubState.User user, String address) {
        synchronized (st) {
            for (Map.Entry<Long, Map<String, Map<String, String>>> e : ai.certifications.entrySet()) {
                if (e.getKey() == user.uid) continue;
                for (Map<String, String> c : e.getValue().values()) {
                    if (EMAIL_WAY.equals(c.get("approveType")) && c.get("idNo").equalsIgnoreCase(address.trim())) return true;
                }
            }
        }
        return false;
    }

    /** What a certification is told by: its email address, its candidate's number (real name skipped), or the name. */
    private static String shown(Map<String, String> c) {
        if (EMAIL_WAY.equals(c.get("approveType"))) return "邮箱 " + c.get("idNo");
        return c.get("name").isEmpty() ? "考生号 " + c.get("idNo") : c.get("name");
    }

    /** The user's certification pending review of the id (rule-uid, as educationStatus gives it), with its rule; else null. */
    private Map.Entry<String, Map<String, String>> pending(StubState.User user, String id) {
        synchronized (st) {
            for (Map.Entry<String, Map<String, String>> e : ai.certifications.getOrDefault(user.uid, Map.of()).entrySet()) {
                if ((e.getKey() + "-" + user.uid).equals(id.trim()) && PENDING.equals(e.getValue().get("status"))) return e;
            }
        }
        return null;
    }

    /**
     * The certification pending review of the id withdrawn, as the user changes its way (refuse,
     * AiChangeAuthWayResult): it is dropped, and the panel's other way starts anew. Refused for an
     * id that is no pending certification of the user's.
     */
    private Object withdraw(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map.Entry<String, Map<String, String>> c = pending(r.user, r.p("id", ""));
        if (c == null) return ok(o("ret", "1", "msg", "没有审核中的认证"));
        synchronized (st) {
            ai.certifications.get(r.user.uid).remove(c.getKey());
        }
        return ok(o("ret", "0", "msg", "已撤回审核中的认证，请选择新的认证方式"));
    }

    /**
     * The number (idNo) of the certification pending review of the id changed, and its picture
     * where one is sent (updateIdNo, AiAuthCommonResult); it stays pending. The email way needs a
     * school's edu address other than the one kept, that no other account's certification holds; a
     * picture, one the user uploaded.
     */
    private Object updatePending(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        Map.Entry<String, Map<String, String>> c = pending(r.user, r.p("id", ""));
        if (c == null) return ok(o("ret", "1", "msg", "没有审核中的认证"));
        String idNo = r.p("idNo", "").trim();
        String picture = r.p("idPhotoUrl", "");
        Map<String, String> form = c.getValue();
        synchronized (st) {
            if (EMAIL_WAY.equals(form.get("approveType")) && !eduMail(idNo)) return ok(o("ret", "1", "msg", "请填写学校的edu邮箱"));
            if (EMAIL_WAY.equals(form.get("approveType")) && heldByOther(r.user, idNo)) return ok(o("ret", "1", "msg", "该邮箱已被其他账号用于认证"));
            if (idNo.isEmpty()) return ok(o("ret", "1", "msg", "请填写证件号"));
            if (idNo.equals(form.get("idNo"))) return ok(o("ret", "1", "msg", "请修改后再提交"));
            if (!picture.isEmpty() && !ai.certificates.containsKey(picture)) return ok(o("ret", "1", "msg", "请上传证件照片"));
            form.put("idNo", idNo);
            if (!picture.isEmpty()) form.put("idPhotoUrl", picture);
        }
        return ok(o("ret", "0", "msg", "修改成功，请等待审核"));
    }

    /** The feedback types (AiFeedbackType) with their sub types. */
    private static Object feedbackTypes() {
        List<Object> data = new ArrayList<>();
        for (String[] t : FEEDBACK_TYPES) {
            List<Object> subs = new ArrayList<>();
            for (int i = 2; i < t.length; i++) subs.add(o("id", t[0] + (i - 1), "name", t[i]));
            data.add(o("id", t[0], "name", t[1], "userFeedbackSubTypeRespDTOS", subs));
        }
        return ok(o("msg", "", "data", data));
    }

    /** The signed-in user's feedback on one of the assistant's sessions, kept with the names of the sub types picked. */
    private Object feedback(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String session = r.p("sessionId", "");
        String text = r.p("feedbackText", "").trim();
        List<String> picked = new ArrayList<>();
        String types = r.p("feedbackTypeList", "");
        for (String[] t : FEEDBACK_TYPES) {
            for (int i = 2; i < t.length; i++) {
                if (types.contains("\"" + t[0] + (i - 1) + "\"")) picked.add(t[i]);
            }
        }
        synchronized (st) {
            if (!st.leAiSessions.contains(session)) return error(41, "no such session", "会话不存在");
            if (picked.isEmpty() && text.isEmpty()) return error(42, "feedback missing", "请选择反馈类型或填写反馈内容");
            ai.feedback.computeIfAbsent(r.user.uid, k -> new ArrayList<>())
                    .add(String.join("、", picked) + (text.isEmpty() ? "" : "：" + text));
        }
        return ok(o("msg", "感谢您的反馈"));
    }

    /** The rating (1-5) of one of the assistant's sessions; a session is rated once (AiBaseResponse rc, rm). */
    private Object satisfaction(StubServer.Req r) {
        if (r.user == null) return notSignedIn();
        String session = r.p("sessionId", "");
        int score = r.i("score", 0);
        synchronized (st) {
            if (!st.leAiSessions.contains(session)) return ok(o("rc", 1, "rm", "会话不存在"));
            if (score < 1 || score > 5) return ok(o("rc", 1, "rm", "请先评分"));
            if (ai.ratings.containsKey(session)) return ok(o("rc", 1, "rm", "本次对话已评价"));
            ai.ratings.put(session, score);
            String reasons = r.p("ratingOption", "");
            if (!reasons.isEmpty()) {
                ai.feedback.computeIfAbsent(r.user.uid, k -> new ArrayList<>()).add(score + "星：" + reasons);
            }
        }
        return ok(o("rc", 0, "rm", "感谢您的评价"));
    }
}
