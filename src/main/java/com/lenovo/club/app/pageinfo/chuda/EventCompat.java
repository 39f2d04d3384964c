/*
 * Builds tracking EventInfo records for user actions such as page views, product clicks, cart
 * adds, orders, payment, search, settlement, favorites, sharing, pushes and app start. Most
 * factories follow one path: ask SceneCompat for the scene of a given SceneTYPE ordinal, read the
 * current and previous page class from ClassNameHelper, turn those classes into display names
 * through pageNameInfoMap, pack them with the caller's arguments into an ExData via its Builder,
 * and pass the scene's track ID, an EventData.EventID id and name, and the ExData to
 * EventInfo.createEventInfo. The only state shared by the methods is the static page-name map,
 * loaded once when the class initializes.
 */
package com.lenovo.club.app.pageinfo.chuda;

import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.PropertiesUtils;
import com.lenovo.club.app.util.StringUtils;

import java.util.HashMap;

public class EventCompat {

    //页面名称
    private static HashMap<String, String> pageNameInfoMap = PropertiesUtils.getPageInfosMapping(BaseApplication.context(), "pagenameinfo.properties");

    //进入一个新场景
    public static void createEventScene(int sceneType) {
        // The returned Scene is discarded, so this call matters only for whatever
        // SceneCompat.getCurrentScene does internally when asked for sceneType, before later
        // factories query scenes.
        SceneCompat.getCurrentScene(sceneType);
    }

    //浏览页面
    public static EventInfo creatTimePageEventInfo(String currentPageClass) {
        // Unlike the other page-view factories, the page class comes from the argument rather than
        // from ClassNameHelper, and no previous page is recorded.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.浏览.ordinal());
        // The map is read twice: a class with no entry yields "" instead of null, so the builder
        // gets a non-null page name. The same two-lookup pattern is repeated for every current and
        // previous page name in this class.
        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));

        ExData exData = new ExData.Builder()
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .create();
        // The event name sent is the enum constant's own name(), so renaming a constant in
        // EventData.EventID changes the name attached to every event of that kind.
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.浏览.getId(), EventData.EventID.浏览.name(), exData);
    }

    //web页浏览页面
    public static EventInfo creatTimeWebPageEventInfo(String currentUrl, String currentUrlTitle) {
        // Same 浏览 scene and event as creatTimePageEventInfo, but the class is taken from
        // ClassNameHelper and the web page's URL and title are added to ExData.
        String currentPageClass = ClassNameHelper.getClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.浏览.ordinal());
        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));

        ExData exData = new ExData.Builder()
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .currentUrl(currentUrl)
                .currentUrlTitle(currentUrlTitle)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.浏览.getId(), EventData.EventID.浏览.name(), exData);
    }

    /**
     * 商品详情页
     *
     * @param productCode 产品号
     * @return
     */
    public static EventInfo creatTimeNativeGoodsPageEventInfo(String productCode) {
        String currentPageClass = ClassNameHelper.getClassName();
        // A native product page view uses the same 浏览 scene and event as the other views; only the
        // productCode in ExData sets it apart.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.浏览.ordinal());
        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));

        ExData exData = new ExData.Builder()
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .productCode(productCode)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.浏览.getId(), EventData.EventID.浏览.name(), exData);
    }


    /**
     * 点击商品
     *
     * @param productCode 产品号
     * @param targetPath
     * @return
     */
    public static EventInfo creatClickGoodsEventInfo(String productCode, String targetPath) {
        String currentPageClass = ClassNameHelper.getClassName();
        // From this factory on, each method also records the previous page, read from
        // ClassNameHelper.getPrePageClassName() and mapped through the same table, so ExData
        // carries both ends of the navigation.
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Here the scene type and the event ID use the same constant name; some later factories
        // pair them differently, for example creatSearchShowEventInfo and the push and message
        // factories.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.点击商品.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .productCode(productCode)
                .targetPath(targetPath)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.点击商品.getId(), EventData.EventID.点击商品.name(), exData);
    }

    /**
     * 加购
     *
     * @param productCode 产品号
     * @return
     */
    public static EventInfo creatAddCartEventInfo(String productCode) {
        // Native add-to-cart overload keyed by productCode; the two-string overload below records
        // the web case with URL and title instead of a product code, under the same 加购 scene and
        // event.
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.加购.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .productCode(productCode)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.加购.getId(), EventData.EventID.加购.name(), exData);
    }

    //wap加购
    public static EventInfo creatAddCartEventInfo(String currentUrl, String currentUrlTitle) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.加购.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .currentUrl(currentUrl)
                .currentUrlTitle(currentUrlTitle)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.加购.getId(), EventData.EventID.加购.name(), exData);
    }

    //下单
    public static EventInfo creatSubmitOrderEventInfo(String orderCode) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // orderCode is stored unchanged; the same ExData field is filled by creatPayEventInfo and
        // creatSettlementNativeEventInfo, and the event ID alone tells these cases apart.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.下单.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .orderCode(orderCode)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.下单.getId(), EventData.EventID.下单.name(), exData);
    }

    //搜索
    public static EventInfo creatSearchEventInfo(String key, String category, String subCategory, String series, String couponData, String giftCouponData) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.搜索.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        // Optional filters are normalized: any value StringUtils.isEmpty reports as empty becomes
        // null, so an unused filter reaches the builder as null rather than "". The key is passed
        // as given. E.g. category "" and series "X" give category null and series "X".
        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .key(key)
                .category(StringUtils.isEmpty(category) ? null : category)
                .subCategory(StringUtils.isEmpty(subCategory) ? null : subCategory)
                .series(StringUtils.isEmpty(series) ? null : series)
                .couponId(StringUtils.isEmpty(couponData) ? null : couponData)
                .giftCouponId(StringUtils.isEmpty(giftCouponData) ? null : giftCouponData)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.搜索.getId(), EventData.EventID.搜索.name(), exData);
    }

    //搜索结果页浏览
    public static EventInfo creatSearchShowEventInfo(String key, String category, String subCategory, String series, String couponData, String giftCouponData) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Takes the same arguments and normalizes them the same way as creatSearchEventInfo, but
        // is recorded under the 浏览 scene and 浏览 event, so the result page counts as a page view
        // that carries the search terms rather than as a 搜索 event.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.浏览.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .key(key)
                .category(StringUtils.isEmpty(category) ? null : category)
                .subCategory(StringUtils.isEmpty(subCategory) ? null : subCategory)
                .series(StringUtils.isEmpty(series) ? null : series)
                .couponId(StringUtils.isEmpty(couponData) ? null : couponData)
                .giftCouponId(StringUtils.isEmpty(giftCouponData) ? null : giftCouponData)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.浏览.getId(), EventData.EventID.浏览.name(), exData);
    }

    //支付
    public static EventInfo creatPayEventInfo(String orderCode) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Same shape as creatSubmitOrderEventInfo, with the 支付 scene and event in place of 下单.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.支付.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .orderCode(orderCode)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.支付.getId(), EventData.EventID.支付.name(), exData);
    }

    //wap结算页
    public static EventInfo creatSettlementWapEventInfo(String currentUrl, String currentUrlTitle) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Both settlement factories use the 结算 scene and event; this wap variant stores URL and
        // title, while the native one stores the order code and product.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.结算.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .currentUrl(currentUrl)
                .currentUrlTitle(currentUrlTitle)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.结算.getId(), EventData.EventID.结算.name(), exData);
    }

    //原生结算页
    public static EventInfo creatSettlementNativeEventInfo(String orderCode, String productId) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.结算.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .orderCode(orderCode)
                .productCode(productId)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.结算.getId(), EventData.EventID.结算.name(), exData);
    }

    //点击收藏页--web收藏
    public static EventInfo creatFavoriteEventInfo(String currentUrl, String currentUrlTitle) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Both favorite overloads share the 点击收藏 scene and event; this one stores the web URL and
        // title, the single-argument one a product code.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.点击收藏.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .currentUrl(currentUrl)
                .currentUrlTitle(currentUrlTitle)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.点击收藏.getId(), EventData.EventID.点击收藏.name(), exData);
    }

    //点击收藏页--商品
    public static EventInfo creatFavoriteEventInfo(String productCode) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.点击收藏.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .productCode(productCode)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.点击收藏.getId(), EventData.EventID.点击收藏.name(), exData);
    }

    /**
     * 主页面点击， 具体入口点击
     *
     * @param targetPath
     * @param areaID     点击区域
     * @return
     */
    public static EventInfo creatMainPageEventInfo(String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.主页面点击.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        // The scheme parser classifies targetPath; only an HttpOperate result has its path
        // cropped, and any other path is stored in ExData exactly as given.
        AbsOperate absOperate = ButtonHelper.Scheme.ofUri(targetPath);
        //判断是否是wap页
        String croppedPath = targetPath;
        if (absOperate instanceof HttpOperate) {
            // crop's output becomes the targetPath stored in ExData, but the event-ID choice below
            // still tests the uncropped targetPath.
            croppedPath = absOperate.crop(targetPath);
        }

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .targetPath(croppedPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();

        if ((!StringUtils.isEmpty(targetPath) && targetPath.startsWith("http"))
                || ButtonHelper.Scheme.ofUri(targetPath) instanceof HttpOperate) {
            return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.点击wap.getId(), EventData.EventID.点击wap.name(), exData);
        } else {
            return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.原生点击.getId(), EventData.EventID.原生点击.name(), exData);
        }
    }

    /**
     * wap点击跳转
     *
     * @param targetPath 跳转目标页面
     * @param areaID     点击区域
     * @return
     */
    public static EventInfo creatWapEventInfo(String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // The scene constant 点击Wap and the event constant 点击wap belong to different enums despite
        // the similar names. Unlike creatMainPageEventInfo, targetPath is neither classified nor
        // cropped, and the event is always 点击wap.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.点击Wap.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.点击wap.getId(), EventData.EventID.点击wap.name(), exData);
    }

    //启动APP
    public static EventInfo creatStartAPPEventInfo() {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // The page names come from whatever ClassNameHelper reports at the moment of the call, so
        // the values recorded for app start depend on when the caller invokes this.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.APP启动.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.APP启动.getId(), EventData.EventID.APP启动.name(), exData);
    }

    /**
     * push消息推送
     *
     * @param planId
     * @param messageId
     * @param targetPath 跳转目标页面
     * @param areaID     点击区域
     * @return
     */
    public static EventInfo creatPushEventInfo(String planId, String messageId, String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // In the push, 消息, 消息通道 and 消息中心 factories the scene type names the channel, while the
        // event ID is 原生点击 in all four; planId, messageId and targetPath are stored unchanged,
        // with no cropping.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.push.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .planId(planId)
                .messageId(messageId)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.原生点击.getId(), EventData.EventID.原生点击.name(), exData);
    }

    //消息
    public static EventInfo creatMessageEventInfo(String planId, String messageId, String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.消息.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .planId(planId)
                .messageId(messageId)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.原生点击.getId(), EventData.EventID.原生点击.name(), exData);
    }

    //消息通道---通知
    public static EventInfo creatNoticeEventInfo(String planId, String messageId, String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.消息通道.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .planId(planId)
                .messageId(messageId)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.原生点击.getId(), EventData.EventID.原生点击.name(), exData);
    }

    //消息中心
    public static EventInfo creatMessageCenterEventInfo(String planId, String messageId, String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.消息中心.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .planId(planId)
                .messageId(messageId)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.原生点击.getId(), EventData.EventID.原生点击.name(), exData);
    }

    /**
     * 分享
     *
     * @param currentUrl
     * @param currentUrlTitle
     * @param productCode     产品号
     * @param articleId       文章id
     * @param content         分享内容
     * @param isPoster        是否为海报分享
     * @param platform        分享平台
     * @return
     */
    public static EventInfo creatShareEventInfo(String currentUrl, String currentUrlTitle, String productCode, String articleId, String content, boolean isPoster, ExData.Platform platform) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.分享.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        // isPoster is a primitive, so it is set on every share event; a null platform is recorded
        // as "", otherwise as the enum constant's name().
        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .currentUrl(currentUrl)
                .currentUrlTitle(currentUrlTitle)
                .productCode(productCode)
                .articleId(articleId)
                .content(content)
                .isPoster(isPoster)
                .platform(platform != null ? platform.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.分享.getId(), EventData.EventID.分享.name(), exData);
    }

    /**
     * APP在线时长
     *
     * @return
     */
    public static EventInfo creatAppTimeEventInfo() {
        // Builds a new Scene directly instead of asking SceneCompat, so the track ID is whatever
        // this new Scene reports. The ExData carries no fields, and the event is sent as 浏览 rather
        // than under an event ID of its own.
        Scene scene = new Scene(Scene.SceneTYPE.APP在线时长.ordinal());
        ExData exData = new ExData.Builder().create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.浏览.getId(), EventData.EventID.浏览.name(), exData);
    }

    /**
     * 外部唤起进入APP
     *
     * @param targetPath 跳转目标页面
     * @param areaID     点击区域
     * @return
     */
    public static EventInfo creatThirdStartAPPEventInfo(String targetPath, ExData.AreaID areaID) {
        String currentPageClass = ClassNameHelper.getClassName();
        String previousPageClass = ClassNameHelper.getPrePageClassName();
        // Recorded under the 外部唤起 scene but with the APP启动 event, the same event ID that
        // creatStartAPPEventInfo sends; unlike that method, it also stores targetPath and the area
        // fields.
        Scene scene = SceneCompat.getCurrentScene(Scene.SceneTYPE.外部唤起.ordinal());

        String currentPageName = (pageNameInfoMap.get(currentPageClass) == null ? "" : pageNameInfoMap.get(currentPageClass));
        String previousPageName = (pageNameInfoMap.get(previousPageClass) == null ? "" : pageNameInfoMap.get(previousPageClass));

        ExData exData = new ExData.Builder()
                .previousPageName(previousPageName)
                .currentPageName(currentPageName)
                .currentPageClass(currentPageClass)
                .targetPath(targetPath)
                .areaID(areaID != null ? areaID.getId() : "")
                .currentPageAreaName(areaID != null ? areaID.name() : "")
                .create();
        return EventInfo.createEventInfo(scene.getTrackID(), EventData.EventID.APP启动.getId(), EventData.EventID.APP启动.name(), exData);
    }
}
