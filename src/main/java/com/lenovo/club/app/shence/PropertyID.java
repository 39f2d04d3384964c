/*
 * Defines the property key strings and the fixed property values used alongside the event names in
 * EventID. Keys are String constants whose values are mostly snake_case names. Most allowed values
 * are enums whose constant names are the text itself, so name() returns, for example, "联想app".
 * Only VALUE_PAY_CLICK_TYPE keeps its text in a separate field. The last three enums use event or
 * key names as identifiers, tying an event name to the keys listed for it.
 */
package com.lenovo.club.app.shence;

/**
 * Holds only constants and nested enums, with no instance state.
 */
public class PropertyID {

    // --------------------app系统参数Begin--------------------
    public static final String SUPER_WEBSITE_NAME = "website_name"; // 站点名称
    /**
     * The SUPER_ prefix is dropped in the key, so SUPER_WEBSITE_CD maps to "website_cd".
     */
    public static final String SUPER_WEBSITE_CD = "website_cd"; // 站点代码
    public static final String SUPER_PLAT_FORM = "plat_form"; // 所属平台
    public static final String SUPER_MEMBER_TYPE = "member_type"; // 会员类型
    public static final String SUPER_MEMBER_LEVEL = "member_level"; // 会员等级
    /**
     * The key "itemid" has no underscore, unlike "goods_id" in GOODS_ID, so keys cannot be built
     * by joining words.
     */
    public static final String SUPER_ITEM_ID = "itemid"; // 商品ID
    public static final String LENOVO_ID = "lenovoid"; // 乐享会员ID
    public static final String PASSPORT = "passport"; // 黑钻会员ID
    public static final String SUPER_SDK_NAME = "sdk_name"; // 所属SDK
    // --------------------app系统参数End--------------------

    // --------------------商城页面参数Begin--------------------
    public static final String CLICK_NAME = "click_name"; //点击名称
    public static final String JUMP_ID = "jump_id"; //跳转ID
    public static final String JUMP_TYPE = "jump_type"; // 跳转类型
    public static final String PICTURE_URL = "picture_url"; // 图片URL
    public static final String IS_APPLET = "is_applet"; // 是否小程序
    public static final String IS_POSTER = "is_poster"; // 是否海报
    public static final String IS_LINK = "is_link"; // 是否链接
    public static final String IS_JUMP = "is_jump"; // 是否跳转
    // --------------------商城页面参数End--------------------

    // --------------------组件首页参数Begin--------------------
    public enum VALUE_PAGE_TYPE {
        /**
         * Java accepts Chinese letters in identifiers, so name() on this constant returns the
         * Chinese text unchanged.
         */
        APP原生页面,
        H5页面
    }
    public static final String PAGE_TYPE = "page_type"; // 页面类型
    public static final String CLICK_POSITION = "click_position"; // 点击位置
    /**
     * CLICK_DIRECTION and CLICK_POSITION each have a matching VALUE_ enum further down,
     * VALUE_CLICK_DIRECTION and VALUE_CLICK_POSITION.
     */
    public static final String CLICK_DIRECTION = "click_direction"; // 点击方位

    // --------------------组件列表首页参数End--------------------

    // --------------------搜索页面参数Begin--------------------
    public static final String SEARCH_POSITION = "search_position"; // 搜索位置
    public static final String SEARCH_TITLE = "search_title"; // 搜索标题
    public static final String DETAIL_NAME = "detail_name"; // 跳转详情
    public static final String KEY_NAME = "key_name"; // 关键词
    public static final String KEY_WORD = "key_word"; // 搜索词
    public static final String KEY_WORD_TYPE = "key_word_type"; // 搜索词类型
    public static final String IS_SUCCESS = "is_success"; // 是否成功
    // --------------------搜索页面参数End--------------------

    // ------------------------注册登录参数Begin------------------------
    public static final String SHARE_ID = "share_id"; //分享人ID
    public static final String MONITOR_CODE = "monitor_code"; //推广监测码
    public static final String STAY_TIME = "stay_time"; //停留时间
    public static final String GET_TYPE = "get_type"; //获取方式
    public static final String REGISTER_TYPE = "register_type"; //注册类型
    public static final String SERVICE_TYPE = "service_type"; //业务类型
    public static final String IS_PASSWORD = "is_password"; //是否已有密码
    public static final String BIND_INFO = "bind_info"; //绑定信息
    // ------------------------注册登录参数End------------------------

    // --------------------logo组件页面参数Begin--------------------
    public static final String BANNER_NAME = "banner_name"; // banner名称
    public static final String ICON_NAME = "icon_name"; // 图标名称
    public static final String VESSEL_POSITION = "vessel_position"; //载体位置
    public static final String VESSEL_NAME = "vessel_name"; //载体名称
    public static final String TAB_NAME = "tab_name"; //TAB名称
    public static final String TAB_POSITION = "tab_position"; //TAB位置
    public static final String LAYER_NAME = "layer_name"; //弹层名称
    public static final String DETAIL_TAB_NAME = "detail_tab_name"; //详情TAB
    public static final String DETAIL_OWNER = "detail_owner"; //详情所属
    public static final String ELEMENT_NUMBER = "element_number"; //元素数量
    public static final String ELEMENT_TITLE = "element_title"; //元素标题
    public static final String ELEMENT_SUBTITLE = "element_subtitle"; //元素副标题
    public static final String ELEMENT_FLAGS = "element_flags"; //元素主体标识
    public static final String ELEMENT_DESCRIBE = "element_describe"; //元素描述
    public static final String VESSEL_TYPE = "vessel_type"; // 载体类型
    public static final String POSITION_NUMBER = "position_number"; // 位置数目
    public static final String AREA_NAME = "area_name"; // 区域名称
    public static final String TAB_FLAGS = "tab_flags"; // TAB标识
    public static final String TARGET_URL = "target_url"; // 目标URL
    /**
     * The constant has a USER_ prefix that the key "app_push_id" lacks; USER_RANDOM_ID likewise
     * maps to "random_id".
     */
    public static final String USER_APP_PUSH_ID = "app_push_id"; // PUSH标示
    public static final String USER_RANDOM_ID = "random_id"; // 随机标识
    public static final String DEVICE_TYPE = "device_type"; // 设备类型

    // --------------------logo组件页面参数End--------------------

    // --------------------商城页面参数----------------------------------------------------
    public static final String ASSEMBLY_NAME = "assembly_name"; // 组件名称
    public static final String ASSEMBLY_TYPE = "assembly_type"; // 组件类型
    public static final String ASSEMBLY_TITLE = "assembly_title"; // 组件标题
    public static final String ASSEMBLY_SUBTITLE = "assembly_subtitle"; // 组件副标题
    public static final String TARGET_GOODS_ID = "target_goods_id"; // 目标商品
    public static final String ASSEMBLY_POSITION = "assembly_position"; // 组件位置
    public static final String VIEW_DURATION = "view_duration"; // 浏览时长
    public static final String VIEW_SOURCE = "view_source"; // 商品查看来源
    public static final String PAGE_NAME = "page_name"; // 页面名称
    public static final String PAGE_POSITION = "page_position"; // 页面位置
    public static final String PAGE_URL = "page_url"; // 页面URL
    public static final String URL_NAME = "url_name"; // 链接名称
    public static final String GOODS_ID = "goods_id"; // 商品ID
    /**
     * The key "goodstitle" joins the words with no underscore, while GOODS_ID uses "goods_id".
     */
    public static final String GOODS_TITLE = "goodstitle"; // 商品标题
    public static final String BASE_PRICE = "base_price"; // 商品价格
    public static final String DISCOUNT = "discount"; // 直降
    /**
     * SHARE_TYPE ("share_type") and SHARE_WAY ("share_way") are separate keys even though their
     * notes read the same.
     */
    public static final String SHARE_TYPE = "share_type"; // 分享方式
    public static final String SHARE_DETAIL = "share_detail"; // 分享详情
    public static final String RELATED_GOODS_ID = "related_goods_id"; // 关联商品ID
    public static final String RELATED_GOODS_NAME = "related_goods_name"; // 关联商品名称
    public static final String SECKILL_PRICE = "seckill_price"; // 秒杀价格
    public static final String ACTIVE_DETAIL = "active_detail"; // 互动详情
    public static final String FAIL_REASON = "fail_reason"; // 失败原因
    public static final String SHARE_WAY = "share_way"; // 分享方式
    public static final String ACTIVE_TYPE = "active_type"; // 互动类型
    public static final String CONTENT_ID = "content_id"; // 内容ID
    /**
     * BELONG_TAB_1 maps to "belong_tab1", with no underscore before the digit.
     */
    public static final String BELONG_TAB_1 = "belong_tab1"; // 所属TAB页
    public static final String BELONG_TAB_2 = "belong_tab2"; // 所属TAB页2
    public static final String CONTENT_NAME = "content_name"; // 内容名称
    public static final String SEND_PERSON = "send_person"; // 发送人
    public static final String COMMENT_NUMBER = "comment_number"; // 评论数量
    public static final String LIKE_NUMBER = "like_number"; // 点赞数量
    public static final String VIEW_NUMBER = "view_number"; // 浏览数量
    public static final String CONTENT_TYPE = "content_type"; // 内容类型
    public static final String SEND_PERSON_LEVEL = "send_person_level"; // 发送人等级
    public static final String FORWARD_PAGE_NAME = "forward_page_name"; // 前向页面
    public static final String FORUM = "forum"; //论坛
    public static final String POSTS_NUMBER = "posts_number"; //贴子数
    /**
     * The key is just "feedback" and does not carry the constant's CUSTOMIZE_UPLOAD part.
     */
    public static final String CUSTOMIZE_UPLOAD_FEEDBACK = "feedback"; // 定制上传反馈
    // --------------------商城页面参数----------------------------------------------------




    // --------------------商城页面参数----------------------------------------------------
    public enum VALUE_SUPER_WEBSITE_NAME {
        /**
         * A single-constant enum, so name() can give only one text, "商城站".
         */
        商城站
    }
    public enum VALUE_SUPER_PLAT_FORM {
        联想app
    }
    public enum VALUE_SUPER_MEMBER_TYPE {
        /**
         * The names start with the Latin letters C and B, and name() returns "C端会员" and "B端会员" as
         * written.
         */
        C端会员, B端会员
    }
    public enum VALUE_SUPER_SDK_NAME {
        /**
         * Mixes ASCII and Chinese names; Android and iOS keep their exact case in name().
         */
        Android, iOS, H5, 服务端
    }
    // --------------------商城页面参数----------------------------------------------------

    // --------------------组件首页参数----------------------------------------------------
    public enum VALUE_JUMP_TYPE {
        /**
         * url is lowercase, so name() yields "url", not "URL".
         */
        帖子, url, 商品, 视频, 搜索
    }

    public enum VALUE_CLICK_DIRECTION {
        左侧,右侧
    }
    public enum VALUE_CLICK_POSITION {
        扫一扫, 消息按钮, 活动图, 论坛tab, 论坛小加号
    }

    public enum VALUE_CONTENT_TYPE {
        /**
         * An identifier cannot start with a digit, so _0元抽奖 has a leading underscore, and name()
         * returns "_0元抽奖" including it; VALUE_PAGE_NAME uses the same form.
         */
        帖子,想Show动态, 种草, 想Show, 好物种草, C2C活动, 摇一摇, 发票, 商品, _0元抽奖, 商品评价, 随手拍, 其他
    }
    public enum VALUE_SHARE_WAY {
        微信,朋友圈,微博,QQ,复制url, 保存本地
    }

    public enum VALUE_ACTIVE_TYPE {
        /**
         * Within one enum each name must be unique or the class does not compile, so a label
         * already in this list cannot be added again.
         */
        点赞,取消点赞,评论,删除评论,收藏,取消收藏,分享,立即购买,举报, 点击高亮词, 点击视频, 点击版块, 点击打赏, 提交投票, 删除内容
    }

    public enum VALUE_ACTIVE_DETAIL {
        内容互动,评论互动
    }
    /**
     * The constant list spans several lines but forms one enum. banner also appears in
     * VALUE_AREA_NAME, which is allowed because separate enum types may repeat a name without
     * clashing.
     */
    public enum VALUE_ASSEMBLY_NAME {
        通栏,一行两栏,一行三栏,一行四栏,一行五栏,banner,金刚位,每日上新,联想,种草组合,热销榜,
        广告两个,商品两个,单品广告两个,热销榜三个, 新用户通栏, 新用户组件, 横滑组件, 百宝箱,
        推荐滚动消息, 新秒杀组件, FEED组件, 头部按钮, 会员身份, 我的订单, 我的设备, 列横向轮播, 列一行N栏, 列N栏竖向轮播,
        新横滑组件, 设备组件, 附近网点组件, 知识库组件, 圈子组件, 新banner组件,
        /**
         * An underscore inside a name does not split it: 搜索视图_扫一扫 is one constant, and its name()
         * keeps the underscore.
         */
        logo, 活动, tab跳转, tab切换, 消息, 搜索视图, 搜索视图_扫一扫, 一带N视图, 抽奖弹层,
        AI创作,私定图生图,私定文生图,私定重新创作弹窗,超值购,推荐商品,搜索列表,首页二楼,视频
    }

    public enum VALUE_CLICK_NAME {
        /**
         * The "tab_" part is in the text, so tab_电脑.name() returns "tab_电脑".
         */
        点击,关闭,全部设备,添加设备,输入SN,确定,tab_电脑,tab_手机,tab_平板,tab_更多设备,浮层关闭按钮,
        我的设备页面_已绑定,我的设备页面_待绑定,我的设备页面_右上角加号,已绑定设备
    }

    // --------------------组件首页参数----------------------------------------------------

    // --------------------摇一摇页面参数-------------------------------------------------------
    public enum VALUE_VESSEL_NAME {
        竖向组件
    }

    public enum VALUE_STORE_NAME {
        更多门店, 寻找附近的联想门店, 电话, 地图, 详情
    }
    // --------------------摇一摇页面参数----------------------------------------------------

    // --------------------我的设备页面参数----------------------------------------------------
    public enum VALUE_DEVICE_DES_NAME {
        全部设备, 添加设备, 复制, 我的设备, 最佳拍档, 去延保
    }

    public enum VALUE_DEVICE_TYPE {
        /**
         * SIOT设备 keeps its capital letters in name().
         */
        PC, PAD, 手机, SIOT设备
    }
    // --------------------我的设备页面参数----------------------------------------------------

    // --------------------组件页面参数----------------------------------------------------
    public enum VALUE_AREA_NAME {
        /**
         * This banner is a separate constant from VALUE_ASSEMBLY_NAME.banner; the two belong to
         * different types and are not equal, although their name() strings match.
         */
        列表,banner,置顶
    }
    // --------------------组件页面参数----------------------------------------------------

    // --------------------extertal参数参数----------------------------------------------------
    public enum VALUE_VIEW_SOURCE {
        分类页图片,分类页模块
    }
    // --------------------extertal参数参数----------------------------------------------------

    // --------------------搜索页面参数----------------------------------------------------
    public enum VALUE_KEY_WORD_TYPE {
        推荐词,热门词,预置词,自填,模糊匹配词,最近搜索词,热搜榜
    }
    // --------------------搜索页面参数----------------------------------------------------

    // --------------------注册登录页面参数----------------------------------------------------
    public enum VALUE_GET_TYPE {
        手机号, 邮箱
    }
    public enum VALUE_SERVICE_TYPE {
        快捷登录, 注册, 三方登录绑定, 忘记密码, 绑定手机号
    }
    public enum VALUE_REGISTER_TYPE {
        C端会员注册, C端会员升级, B端用户直接注册
    }
    // --------------------注册登录页面参数----------------------------------------------------

    // --------------------支付完成页面参数----------------------------------------------------
    public enum VALUE_PAGE_NAME {
        /**
         * The page-name list spans four lines, and each name() is the page text, for example
         * "C2C_合伙人" with its underscore.
         */
        登录,注册,首页,服务页,分类,社区,购物车,我的,论坛,发布页,想Show,想Show动态,他人页,好物种草,随手拍,版块详情,帖子详情,种草详情,C2C_合伙人,C2C_个人中心,更多频道,商品对比,
        Ta的关注和粉丝,H5页面,发帖页,发想说页,设置页,我的订单,订单搜索,分享活动,社区商店,底导,商品详情页,摇一摇,发票,_0元抽奖,
        我的社区,我的想Show,我的帖子,智生活首页,我的设备,支付完成,首屏广告,广告弹窗,搜索商品,搜索社区,邀请有礼,权限管理,订单详情,我的定制,账号与安全,
        找回密码,修改密码,直播,x,设置
    }
    public enum VALUE_PAGE_NAME_OTHER {
        /**
         * Kept apart from VALUE_PAGE_NAME; the caller chooses which enum to use, and name() of
         * either returns plain text.
         */
        通知,接口异常登出
    }
    // --------------------支付完成页面参数----------------------------------------------------

    // --------------------商城页面页面参数----------------------------------------------

    public enum VALUE_GOODS_DETAIL_TYPE {
        导航,返回,更多,分享,橱窗位,视频,图片,N款可选,价格位置,降价通知,提醒我,取消提醒,优惠说明,商品标题,
        /**
         * Labels for detail-page elements; names like 收藏 and 取消收藏 are distinct constants, so each
         * needs its own entry.
         */
        广告,热搜榜,促销语,以旧换新,选择,私人定制,选件,送至,服务标签,评价,商品配置,推荐,底导,客服,收藏,取消收藏,购物车,活动规则,服务,直播,详情,详情广告
    }

    // --------------------商城页面页面参数----------------------------------------------

    public enum VALUE_PAY_CLICK_TYPE {
        /**
         * Unlike the other enums, each constant stores a display label: getValue() on
         * BOTTOM_AGREEMENT_CHECK returns "底部协议勾选", while name() returns "BOTTOM_AGREEMENT_CHECK".
         */
        BOTTOM_AGREEMENT_CHECK("底部协议勾选"),
        AGREEMENT_CONTEXT("数据委托处理条款"),
        REMIND_DIALOG_CONFIRM("提示弹窗-同意并立即支付"),
        REMIND_DIALOG_AGREEMENT("提示弹窗-数据委托处理条款"),
        REMIND_DIALOG_CLOSE("提示弹窗-关闭"),
        AGREEMENT_DIALOG_CONFIRM("协议内容弹框-我已阅读并同意"),
        /**
         * The semicolon ends the constant list so that the field and constructor can follow.
         */
        AGREEMENT_DIALOG_CLOSE("协议内容弹框-关闭");

        /**
         * Set once for each constant by the constructor below.
         */
        public String value;

        /**
         * Enum constructors are implicitly private; each constant above calls it with its label.
         */
        VALUE_PAY_CLICK_TYPE(String s) {
            this.value = s;
        }

        /**
         * Returns the same string as reading value directly.
         */
        public String getValue() {
            return value;
        }
    }

    public enum APP_EVENT_NAME {
        /**
         * Each name() equals an EventID value: app_ItemAssemblyClick matches
         * EventID.APP_ITEM_ASSEMBLY_CLICK, and TopIconClick matches EventID.TOP_ICON_CLICK.
         */
        app_ItemAssemblyClick, TopIconClick
    }

    public enum COMMON_ATTRIBUTE_NAME {
        /**
         * These names are spelled like key strings: assembly_name.name() equals ASSEMBLY_NAME, and
         * page_type, picture_url and page_name likewise equal PAGE_TYPE, PICTURE_URL and
         * PAGE_NAME.
         */
        assembly_name, assembly_title, assembly_subtitle, assembly_type, page_type, picture_url, page_name
    }

    public enum Property_TopIconClick {
        /**
         * Each name equals a key constant in this class; for example, tab_flags equals TAB_FLAGS
         * ("tab_flags") and assembly_position equals ASSEMBLY_POSITION, so renaming either side
         * breaks the match.
         */
        assembly_name, assembly_position, page_url, page_type, tab_position, tab_flags
    }
}
