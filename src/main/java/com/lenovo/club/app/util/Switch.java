/*
 * Holds app-wide feature switches as static fields, filled from a server CheckOutSwitch by
 * setAllSwitchResult. That method also persists some of them through AppContext, including a
 * validated domain whitelist. getDomain reads the whitelist back, falling back to defaultDomain,
 * and isLenovoDomain matches a host against it.
 */
package com.lenovo.club.app.util;

import android.text.TextUtils;

import com.lenovo.club.allswitch.CheckOutSwitch;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.util.GsonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Switch {

  /**
   * Before setAllSwitchResult runs, recommendSwitch and the four status flags below start true,
   * the other booleans false, leAiNativeSwitch 0 and the strings and list empty.
   */
  public static boolean serviceSwitch;
  public static boolean lotterySwitch;
  public static boolean nativelotterySwitch;
  public static boolean lotteryLuckSwitch;
  public static boolean recommendSwitch = true;
  public static boolean wapOpenSwitch;
  public static int leAiNativeSwitch;
  public static boolean checkClipBoard;
  // true ab test
  public static boolean abTtestStatus;

  public static boolean checkoutStatus = true;
  public static boolean orderNativeStatus = true;
  public static boolean thirdLoginStatus = true;
  public static boolean smartUploadLog = true;
  public static String leAiWakeUpJumpUrl = "";
  /**
   * Filled in place by syncLeAiBaseDomainUrls and never reassigned, so any holder of this
   * reference sees each update.
   */
  public static List<String> leAiBaseDomainList = new ArrayList<>();
  /**
   * The fallback whitelist that getDomain returns while no server list is stored.
   */
  private static final String[] defaultDomain = new String[]{
          "youdemai.com", "baiying.cn", "thinkpad.com",
          "lenovo.cn", "lenovo.com", "lenovouat.com", "lenovo.com.cn"};

  public static void setAllSwitchResult(CheckOutSwitch checkOutSwitch) {
    // checkOutSwitch must be non-null.
    thirdLoginStatus = checkOutSwitch.isThirdLoginStatus();
    serviceSwitch = checkOutSwitch.isServiceStatus();
    recommendSwitch = checkOutSwitch.isRecommendSwitch();
    wapOpenSwitch = checkOutSwitch.isWapOpenStatus();
    leAiWakeUpJumpUrl = checkOutSwitch.getLeAiWakeUpJumpUrl();
    // Rebuilds leAiBaseDomainList from the comma-separated string. On the next step, a null popup
    // config is stored as the JSON of an empty list.
    syncLeAiBaseDomainUrls(checkOutSwitch.getLeAiBaseDomainUrl());
    //  新人券浮窗样式
    AppContext.set("KEY_COUPON_WINDOW_STYLE",
                    GsonTools.createGsonString(checkOutSwitch.getPopupConfig() == null ? new ArrayList<>() : checkOutSwitch.getPopupConfig()));
    if (TextUtils.equals("0","1")){
      leAiNativeSwitch = 1;
    }else if (TextUtils.equals("0","2")){
      leAiNativeSwitch = 0;
    }else{
      try {
        // A null or non-numeric tap switch value makes parseInt throw, which leaves
        // leAiNativeSwitch at 0.
        leAiNativeSwitch = Integer.parseInt(checkOutSwitch.getLeAiTapSwitch());
      }catch (Exception e){
        leAiNativeSwitch = 0;
      }
    }
    AppContext.set("KEY_CLUB_SWITCH", serviceSwitch);
    String securityDomainUrlWhitelist = checkOutSwitch.getSecurityDomainUrlWhitelist();
    // An empty whitelist string leaves the previously stored list in place, so getDomain keeps
    // returning it.
    if (!StringUtils.isEmpty(securityDomainUrlWhitelist)) {
      AppContext.set("KEY_WEB_LENOVO_DOMAIN",
              GsonTools.createGsonString(validDomain(securityDomainUrlWhitelist.split(","))));
    }
  }

  /**
   * 验证域名
   * */
  private static String[] validDomain(final String[] inputDomain) {
    List<String> list = new ArrayList<>();
    // Accepts 3 to 255 characters made of dot-separated labels. Each label starts with a letter or
    // digit and has at most 63 characters, and at least one dot is required. For example, "a.com"
    // passes while "localhost" does not.
    Pattern p = Pattern.compile("^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");//长度要求，3-255字符长度
    for (String domain : inputDomain) {
      Matcher m = p.matcher(domain);
      if (m.find()) {
        // group() is the whole match, which the anchors make identical to the input entry.
        list.add(m.group()); // 当条件满足时，将返回域名
      }
    }
    return list.toArray(new String[list.size()]);
  }

  public static String[] getDomain() {
    String defaultStr = "";
    String domainJson = AppContext.get("KEY_WEB_LENOVO_DOMAIN", defaultStr);//读取本地 存储的自配白名单
    // Covers both a missing key and a stored empty string.
    if (StringUtils.isEmpty(domainJson)) {//自配白名单为空
      return defaultDomain;
    }
    return GsonTools.changeGsonToBean(domainJson, String[].class);
  }

  /**
   * 判断是否为leno域名
   */
  public static boolean isLenovoDomain(String url) {
    if (StringUtils.isEmpty(url)) {//url 为空
      return false;
    }
    url = url.trim().toLowerCase();

    for (String domain : getDomain()) {//后台的 白名单
      if (!StringUtils.isEmpty(domain)) {
        domain = domain.trim().toLowerCase();
        if (url.equals(domain)) {//匹配完全相同的地址
          return true;
        }
        if (url.endsWith("." + domain)) {//单独考虑二级域名
          return true;
        }
      }
    }
    return false;
  }

  /** 同步leai反查白名单 */
  public static void syncLeAiBaseDomainUrls(String domainList) {
    // Clearing first keeps entries from an earlier call from surviving. Empty pieces such as the
    // middle of "a,,b" are skipped, and the rest are trimmed.
    leAiBaseDomainList.clear();
    if (!TextUtils.isEmpty(domainList)) {
      String[] split = domainList.split(",");
      for (String base : split) {
        if (!TextUtils.isEmpty(base)) {
          leAiBaseDomainList.add(base.trim());
        }
      }
    }
  }
}
