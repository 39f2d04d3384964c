/*
 * Collects analytics event-name strings as public constants, grouped by app area between Begin/End
 * marker comments, with no logic. Code refers to an event through these constants, but the string
 * value is what identifies it. Renaming a constant therefore leaves the event unchanged, while
 * editing a value produces a different event name. Two of these values also appear as constant
 * names in PropertyID.APP_EVENT_NAME, and the spellings must stay identical.
 */
package com.lenovo.club.app.shence;

/**
 * The values follow no single pattern, so each one must be copied exactly. Most are UpperCamel,
 * like "PowerClick", but some start lowercase, like "tabClick". Three carry an "app_" prefix:
 * app_PageView, app_ItemAssemblyClick and app_NativeProductView. The SQ group mixes
 * "SQBannerclick" with "SQContentClick". SHARE_WAY here holds the event "ShareWay", while
 * PropertyID.SHARE_WAY holds the key "share_way", so a static import of both names needs the class
 * name to tell them apart.
 */
public class EventID {

    // --------------------用户中心埋点Begin--------------------
    public static final String LOGIN_PAGE_IN = "loginPageIn"; //登录页面进入
    /**
     * Unlike "loginPageIn" in LOGIN_PAGE_IN, this value starts with a capital letter, and neither
     * value matches the upper-case constant name.
     */
    public static final String REGISTER_BUTTON_CLICK = "RegisterButtonClick"; // 注册按钮点击
    public static final String GET_CODE = "GetCode"; // 获取验证码
    // --------------------用户中心埋点End--------------------

    // --------------------首页组件列表埋点Begin--------------------

    // 组件页面进入
    public static final String APP_PAGE_VIEW = "app_PageView";
    //组件资源位曝光
    public static final String APP_ITEM_ASSEMBLY_CLICK = "app_ItemAssemblyClick";
    //顶部导航点击
    public static final String TOP_NAVIGATION_CLICK = "TopNavigationClick";
    //顶部导航查看
    public static final String TOP_NAVIGATION_VIEW = "TopNavigationView";
    //顶部图标点击
    public static final String TOP_ICON_CLICK = "TopIconClick";
    //组件资源位点击
    public static final String ITEM_ASSEMBLY_CLICK = "ItemAssemblyClick";
    //智联点击
    public static final String POWER_CLICK = "PowerClick";
    //推荐点击
    public static final String RECOMMEND_CLICK = "RecommendClick";
    //热点点击
    public static final String HOT_SEARCH_LIST_CLICK = "HotSearchListClick";
    //商品列表顶部组件查看
    public static final String GOODS_LIST_VIEW = "GoodsListView";
    // app原生商品详情页查看事件
    public static final String APP_NATIVE_PRODUCT_VIEW = "app_NativeProductView";
    // 分享点击
    public static final String SHARE_CLICK = "ShareClick";
    // 弹窗列表点击
    public static final String WINDOW_LIST_CLICK = "WindowListClick";
    // --------------------首页组件列表埋点End--------------------

    // --------------------商城详情埋点Begin--------------------
    //	载体点击
    public static final String VESSEL_CLICK = "VesselClick";
    //	Tab切换
    public static final String TAB_CLICK = "tabClick";
    // 秒杀点击
    public static final String SECKILL_CLICK = "SeckillClick";
    //	购物组件点击
    public static final String ITEM_TREASURE_CLICK = "ItemTreasureClick";
    // 通知点击
    public static final String FEED_MESSAGE_CLICK = "FeedMessageClick";
    //	FEED点击
    public static final String FEED_CLICK = "FeedClick";
    //POP弹窗点击
    public static final String POP_CLICK = "PopClick";
    // --------------------商城详情埋点End--------------------

    // --------------------logo组件点击埋点Begin--------------------
    // logo组件点击
    public static final String MY_ICON_CLICK = "MyIconClick";
    // 今日新单点击
    public static final String MY_NEW_DISTRIBUTION_CLICK = "MyNewDistributionClick";
    // 我的设备组件点击
    public static final String MY_EQUIPMENT_CLICK = "MyEquipmentClick";
    // 会员身份组件点击
    public static final String MY_MEMBER_CENTER = "MyMemberCenter";
    // 我的订单组件点击
    public static final String MY_ASSEMBLY_CLICK = "MyAssemblyClick";
    // banner点击
    public static final String MY_BANNER_CLICK = "MyBannerClick";
    // 待支付点击
    public static final String MY_TO_PAY_CLICK = "MyToPayClick";
    // 我的设备页面点击
    public static final String MY_DEVICES = "MyDevices";
    // 附近门店
    public static final String NEAR_BY_STORES = "NearbyStores";
    // --------------------logo组件点击埋点End--------------------

    // --------------------圈子组件点击埋点Begin--------------------
    //圈子banner点击
    public static final String SQ_BANNER_CLICK = "SQBannerclick";
    //圈子按钮点击
    public static final String SQ_ICON_CLICK = "SQIconclick";
    //圈子内容点击
    public static final String SQ_CONTENT_CLICK = "SQContentClick";
    // 圈子页面活跃点击
    public static final String SQ_CONTENT_ACTIVE = "SQContentActive";
    // 圈子内容发送点击
    public static final String SQ_CONTENT_SEND_CLICK = "SQContentSendClick";
    // 圈子内容浏览点击
    public static final String SQ_CONTENT_VIEW = "SQContentView";
    // 圈子内容离开点击
    public static final String SQ_CONTEN_LEAVE = "SQContenLeave";
    // --------------------圈子组件点击埋点End--------------------
    // 定制上传点击
    public static final String CUSTOMIZE_UPLOAD_CLICK ="CustomizeUploadClick";

    // --------------------提升频次组件点击埋点Begin--------------------
    //顶部导航点击
    public static final String LT_TAKE_TAB_CLICK = "LTTakeTabClick";
    //分享点击
    public static final String SHARE_WAY = "ShareWay";
    // 摇一摇区页面发起点击
    public static final String LT_SHAKE_JOIN = "LTShakeJoin";
    // tab点击
    public static final String LT_AREA_TAB_CLICK = "LTAreaTabClick";
    // 区域详情页tab点击
    public static final String LT_AREA_DETAIL_TAB_CLICK = "LTAreaDetailTabClick";
    // 区域详情页点击
    public static final String LT_AREA_DETAIL_CLICK = "LTAreaDetailClick";
    // --------------------提升频次组件点击埋点End--------------------


    // --------------------搜索埋点Begin--------------------
    //搜索结果点击
    public static final String SEARCH_RESULT_CLICK = "SearchResultClick";
    // 搜索栏目点击
    public static final String SEARCH_COLUM_CLICK = "SearchColumClick";
    // --------------------搜索埋点End--------------------

    // --------------------分类埋点Begin--------------------
    //分类tab点击
    public static final String CLASS_TAB_CLICK = "ClassTabClick";
    //分类图片点击
    public static final String CLASS_PCITURE_CLICK = "ClassPcitureClick";
    //分类详情点击
    public static final String CLASS_DETAIL_CLICK = "ClassDetailClick";
    // --------------------分类埋点End--------------------

    // --------------------支付完成埋点Begin--------------------

    public static final String PAY_SUCCESS_CLICK = "PaySuccessClick";

    // --------------------支付完成埋点End--------------------

}
