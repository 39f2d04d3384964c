/*
 * Builds tracking descriptors that are serialized to JSON through GsonTools. A caller picks a TYPE
 * for where the item sits and gets a MultiDesc from one of the bannerDesc or btnDesc parsers to
 * classify where it leads, then passes both to combineInfo. The resulting MultiInfo copies the
 * enums' short names into string fields and serializes itself. Extra, assembled through its
 * Builder, carries the payload attached to the target.
 */
package com.lenovo.club.app.pageinfo.modle;

import android.text.TextUtils;

import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;

import java.util.ArrayList;
import java.util.List;

/**
 * page type defined
 */

public class MultiInfoHelper {

  /** get current article position info */
  public static String extractData(Mode mode, int position) {
    // Copies the module's header fields into a fresh Mode whose article list holds only the
    // article at position, so the JSON describes one item rather than the whole module; position
    // must index an existing article.
    Mode mode1 = new Mode();
    mode1.setType(mode.getType());
    mode1.setId(mode.getId());
    mode1.setMoreName(mode.getMoreName());
    mode1.setMoreUrl(mode.getMoreUrl());
    mode1.setSort(mode.getSort());
    mode1.setTitle(mode.getTitle());
    List<Article> result = new ArrayList<>();
    result.add(mode.getArticles().get(position));
    mode1.setArticles(result);
    return GsonTools.createGsonString(mode1);
  }

  /**
   * Pairs a target kind with its payload; the String constructor wraps the text as an Extra that
   * has only mainData set.
   */
  public static class MultiDesc {
    private EVENT_TYPE type;
    private Extra msg;

    public MultiDesc(EVENT_TYPE type, String msg) {
      this.type = type;
      this.msg = new Extra.Builder(msg).create();
    }

    public MultiDesc(EVENT_TYPE type, Extra msg) {
      this.type = type;
      this.msg = msg;
    }
  }

  /**
   * Unchangeable once built and has no getters; its fields reach output through Gson serialization
   * of the enclosing MultiInfo.
   */
  public static class Extra {
    private String mainData;
    private String price;//跳转goods的时候记录价格
    private String flag;
    private String flag1;
    private String tabId;//tab储存ID
    private String tabName;//tab栏目名称
    private String tabSubName;//分类栏目名称
    private MallMode fullMallData;

    private Extra(Builder builder) {
      mainData = builder.mainData;
      price = builder.price;
      flag = builder.flag;
      flag1 = builder.flag1;
      tabId = builder.tabId;
      tabName = builder.tabName;
      tabSubName = builder.tabSubName;
      fullMallData = builder.fullMallData;
    }

    /**
     * Only mainData is required; optional fields left unset stay null in the built Extra.
     */
    public static class Builder {
      private String mainData;
      private String price;//跳转goods的时候记录价格
      private String flag;
      private String flag1;
      private String tabId;//tab储存ID
      private String tabName;//tab栏目名称
      private String tabSubName;//分类栏目名称
      private MallMode fullMallData;

      public Builder(String mainData) {
        this.mainData = mainData;
      }

      public Builder price(String price) {
        this.price = price;
        return this;
      }

      /**
       * flag0 fills the field flag and flag1 fills the field flag1, whatever their parameters are
       * called.
       */
      public Builder flag0(String flag1) {
        this.flag = flag1;
        return this;
      }

      public Builder flag1(String flag2) {
        this.flag1 = flag2;
        return this;
      }

      public Builder tabId(String tabId) {
        this.tabId = tabId;
        return this;
      }

      public Builder tabName(String tabName) {
        this.tabName = tabName;
        return this;
      }

      public Builder tabSubName(String tabSubName) {
        this.tabSubName = tabSubName;
        return this;
      }

      public Builder fullMallData(MallMode fullMallData) {
        this.fullMallData = fullMallData;
        return this;
      }

      public Extra create() {
        return new Extra(this);
      }
    }
  }

  /**
   * Serialized form of one tracked item; the enum arguments are stored as their short strings, so
   * the JSON carries values such as "banner" and "goods" rather than the constant names.
   */
  public static class MultiInfo {
    private String typeId;
    private String positionId;
    private String position;
    private String flags;
    private String targetType;//目标点击类型：article,url,act,goods等详情看eveny的枚举类
    private Extra targetContent;

    private String typeName;

    public MultiInfo(TYPE type, String typeId, String positionId, String position, String flags, MultiDesc target) {
      this.typeName = type.name;
      this.typeId = typeId;
      this.positionId = positionId;
      this.position = position;
      this.flags = flags;
      this.targetType = target.type.name;
      this.targetContent = target.msg;
    }

    /**
     * Builds a dedup key of six parts joined by underscores, leaving out targetContent; BANNER,
     * typeId "12", positionId "3", GOODS and empty position and flags give "banner_12_3_goods__".
     */
    public String getEqualsKey() {
      return typeName + "_" + typeId + "_" + positionId + "_" + targetType + "_" + position + "_" + flags;
    }

    /**
     * Serializes the instance with GsonTools, so targetContent appears as a nested object.
     */
    public String getJson() {
      return GsonTools.createGsonString(this);
    }
  }

  /**
   * Short form: position and flags become empty strings, which still leave their separators in
   * getEqualsKey.
   */
  public static MultiInfo combineInfo(TYPE type,
                                      String typeId,
                                      String positionId,
                                      MultiDesc target) {
    return new MultiInfo(type, typeId, positionId, "", "", target);
  }

  public static MultiInfo combineInfo(TYPE type,
                                      String typeId,
                                      String positionId,
                                      String position,
                                      String flags,
                                      MultiDesc target) {
    return new MultiInfo(type, typeId, positionId, position, flags, target);
  }

  //======================= TYPE ========================

  public enum TYPE {
    BANNER("banner"),// order 1 banner曝光
    FLOOR("floor"),
    CART("cart"),// order 8 购物车
    ME("me"),// order 8 我的
    SEARCH_MALL("searchmall"),// order 商城搜索
    SEARCH_SEL_LOCATION("sellocation"),// order 搜索-选择货排页
    BUTTON("btn"),// order 顶部按钮
    ARTICLE_GOODS("articlegoods"),
    HOME_MODULE("module"),// order 8 首页模块
    SERVICE_MODULE("module_sales_service"),
    SERVICE_MODULE_TOP("module_sales_service_navtop"),
    MINE_MODULE("module_mine"),
    SMART_BANNER("smartbanner"),
    SMART_BTN("smartbtn"),
    SMART_FLOOR("smartfloor"),
    SEED_BANNER("seedbanner"),
    SEED_FLOOR("seedfloor"),
    SEED_GOODS("seedgoods"),
    SEED_SHARE("seedshare"),
    SAY_FLOOR("sayfloor"),
    SAY_GOODS("saygoods"),
    SIGN_GOODS("signgoods"),
    MODULE_ME("moduleme"),
    ORDER_ALL("all"),// order 我的订单（全部）
    ORDER_ARREARAGE("arrearage"),// order 我的订单（待支付）
    ORDER_BACK("back"),// order 我的订单（退货）
    ORDER_DELIVERY("delivery"),// order 我的订单（待发货）
    ORDER_SEARCH("search"),// order 4 订单查询
    ORDER_LOGISTICS("logistics"),// order 物流详情
    PAY_FINISH("payfinish"),
    INVITE_FEED("inviteFeed"),
    HOME_TOP("hometop"),
    MAIN_BOTTOM("mainbottom"),
    MAIN_DIALOG("maindialog"),//添加弹窗数据

    START_AD("startad"),//启动页

    PAY_COMPLETE_BANNER("paycompletedbanner"),//支付完成页

    ME_CARD("mecard"),//我的页 我的个人信息
    ME_DEVICE_TOOL("medevicetool"),//我的工具页面
    ME_SERVICE_TOOL("meservicetool"),//我的工具页面
    ME_MEMBER("memember"),//我的页面 有关会员的信息
    ME_MEMBER_LEVEL("mememberlevel"),//我的页面 会员等级的点击
    ME_MONEY("memoney"),//我的页面 金融
    ME_BANNER("mebanner"),//我的页面 中部推荐位
    LIVE_GOODS("livegoods");

    /**
     * This private string, not Enum.name(), is what MultiInfo records; SEARCH_MALL is written as
     * "searchmall".
     */
    private String name;

    TYPE(String name) {
      this.name = name;
    }
  }
  //=============================================================

  //=======================  EVENT_TYPE ========================
  // 埋点跳转类型

  public enum EVENT_TYPE {
    GOODS("goods"),
    ARTICLE("art"),
    WAP("url"),
    SERVICE("service"),
    ACT("act"),
    COMMENT("productcomment"),
    SEED("seed"),
    SAY("say"),
    UNKNOWN("unknown");

    /**
     * Recorded target string; WAP is written as "url" and ARTICLE as "art".
     */
    private String name;

    EVENT_TYPE(String goods) {
      this.name = goods;
    }
  }

  //===================  PARSER ============================ 解析跳转链接

  public static MultiDesc bannerDesc(int action, Extra msg) {
    // Action codes map 0 to ARTICLE, 2 to WAP and 3 to GOODS; every other value, 1 included,
    // yields UNKNOWN.
    if (action == 0) {
      return new MultiDesc(EVENT_TYPE.ARTICLE, msg);
    } else if (action == 3) {
      return new MultiDesc(EVENT_TYPE.GOODS, msg);
    } else if (action == 2) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else {
      return new MultiDesc(EVENT_TYPE.UNKNOWN, msg);
    }
  }

  public static MultiDesc bannerDesc(EVENT_TYPE type, Extra msg) {
    return new MultiDesc(type, msg);
  }

  /**
   * Unlike the other parsers, this one also extracts the target into mainData; targets must be
   * non-null.
   */
  public static MultiDesc bannerDesc(String targets) {
    if (targets.startsWith("article")) {
      // Takes the third colon-separated piece and drops its last character, so "article:a:42x"
      // yields "42"; fewer than three pieces, or an empty third piece, throws.
      String targetIdC = targets.split(":")[2];
      String targetId = targetIdC.substring(0, targetIdC.length() - 1);
      return bannerDesc(EVENT_TYPE.ARTICLE, new Extra.Builder(targetId).create());
    } else if (targets.startsWith("url:")) {
      String targetId = targets.substring(4);
      return bannerDesc(EVENT_TYPE.WAP, new Extra.Builder(targetId).create());
    } else if (targets.startsWith("http")) {
      return bannerDesc(EVENT_TYPE.WAP, new Extra.Builder(targets).create());
    } else if (!targets.startsWith("http") && targets.contains("http")) {
      int index = targets.indexOf("http");
      String targetId = targets.substring(index);
      return bannerDesc(EVENT_TYPE.WAP, new Extra.Builder(targetId).create());
    } else { // todo 还有没解析的，按链接解析会错
      return bannerDesc(EVENT_TYPE.UNKNOWN, new Extra.Builder(targets).create());
    }
  }

  /**
   * Classifies only; msg passes through unchanged whatever the target text is.
   */
  public static MultiDesc bannerDesc(String targets, Extra msg) {
    if (StringUtils.isEmpty(targets)) {
      return new MultiDesc(EVENT_TYPE.UNKNOWN, msg);
    } else if (targets.startsWith("article")) {
      return new MultiDesc(EVENT_TYPE.ARTICLE, msg);
    } else if (targets.startsWith("url:")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (targets.startsWith("url:")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (targets.startsWith("http")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (!targets.startsWith("http") && targets.contains("http")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else { // todo 还有没解析的，按链接解析会错
      return new MultiDesc(EVENT_TYPE.UNKNOWN, msg);
    }
  }

  public static MultiDesc btnDesc(String targets, Extra msg) {
    // TextUtils.isEmpty treats null as empty, so a null target gives UNKNOWN rather than an
    // exception.
    if (TextUtils.isEmpty(targets)) {
      return new MultiDesc(EVENT_TYPE.UNKNOWN, msg);
    } else if (targets.startsWith("article")) {
      return new MultiDesc(EVENT_TYPE.ARTICLE, msg);
    } else if (targets.startsWith("act")) {
      return new MultiDesc(EVENT_TYPE.ACT, msg);
    } else if (targets.startsWith("url:")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (targets.startsWith("http")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (!targets.startsWith("http") && targets.contains("http")) {
      return new MultiDesc(EVENT_TYPE.WAP, msg);
    } else if (targets.startsWith("act:") || targets.startsWith("lenovoclub:")) {
      return new MultiDesc(EVENT_TYPE.ACT, msg);
    } else { // todo 还有没解析的，按链接解析会错
      return new MultiDesc(EVENT_TYPE.UNKNOWN, msg);
    }
  }
}
