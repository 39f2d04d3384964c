/*
 * Wraps a set of share, lottery, invite-group, feed and partner-share HTTP endpoints as typed
 * calls. Each method puts its arguments into a string map. Most methods encode the map into a GET
 * query URL, while the two group create/join calls send it as a POST body instead. The request
 * carries the caller's header map, a failed request becomes a MatrixException, and the response
 * body is handed to the result type's static format method for parsing. No mutable state is shared
 * between calls, so the methods can be called in any order.
 */
package com.lenovo.club.share.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.share.C2CPartnerShareInfo;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.share.ShareContent;
import com.lenovo.club.share.ShareSwitch;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only final endpoint strings, so one instance can serve many calls; each call builds its
 * own map and client.
 */
public class ShareContentService {

  /**
   * All endpoint URLs are fixed when the instance is constructed, by prefixing the host system
   * property to a path, so that property must be set before construction; if it is unset, Java
   * concatenation puts the text "null" in front of each path.
   */
  final private String SHARE_CONTENT_URL = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/spread/siteSpread/sharing";

  final private String SHARE_SWITCH_URL = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/spread/appClubQuery";

  final private String SHARE_LOTTERY_URL = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/common/luckDraw/helpShare";

  final private String SHARE_QR_CODE = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/common/luckDraw/shareSunCode";

  final private String SHARE_DRAW = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/common/luckDraw/shareDraw";

  final private String INVITE_ACTIVITY = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/app/invite/activity";

  final private String INVITE_OPEN_GROUP = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/app/invite/group/create";

  final private String INVITE_GROUP = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/app/invite/group";

  final private String INVITE_HELP_GROUP = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/app/invite/group/join";

  /**
   * Feed endpoint used by GetFeed; unlike the others its path has no /mapi/v2 prefix.
   */
  final private String INVITE_ACTIVITY_LIKE = System.getProperty(SDKProperties.host.key()) + "/common/page/feed";

  final private String SHARE_PARTNER_C2C = System.getProperty(SDKProperties.host.key()) + "/mapi/v2/app/c2cPartner/share";

  public ShareContent shareContent(SDKHeaderParams headerParams, String shared, int channel,
                                   String typeLabel) throws MatrixException {
    // Passing empty strings for activityId and groupId means the full overload skips both optional
    // keys, so only shared, channel and typeLabel are sent.
    return this.shareContent(headerParams, shared, channel, typeLabel, "", "");
  }

  public ShareContent shareContent(SDKHeaderParams headerParams, String shared, int channel,
                                   String typeLabel, String activityId, String groupId) throws MatrixException {
    // Capacity 5 covers the three fixed keys plus the two optional ones.
    Map<String, String> map = new HashMap<String, String>(5);
    map.put("shared", shared);
    // The int channel is sent as its decimal text, so channel 3 becomes "3".
    map.put("channel", String.valueOf(channel));
    map.put("typeLabel", typeLabel);
    // An optional key is added only when its value is not blank, so the server never gets an empty
    // activityId or groupId parameter.
    if (!StringUtils.isBlank(activityId)) {
      map.put("activityId", activityId);
    }
    if (!StringUtils.isBlank(groupId)) {
      map.put("groupId", groupId);
    }
    String parameterUrl;
    try {
      // Turns the map into a query string on the base URL; an encoding failure is reported to
      // callers as E_UNSUPPORTED_ENCODING rather than a checked Java exception.
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_CONTENT_URL);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      // The client is picked for the final URL, and the caller's SDK header map is attached to the
      // GET request.
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      // Only a cause of type InvalidKeyException maps to E_PRIVATE_KEY_EXCEPTION; every other
      // failure, including one with no cause, is reported as a connect timeout.
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }

    // Parsing of the raw body, including any error payload from the server, is left entirely to
    // ShareContent.format.
    return ShareContent.format(body);
  }

  /**
   * Unlike shareContent, channel is already a String here and is passed on unchanged, and no
   * optional keys exist.
   */
  public ShareSwitch shareSwitch(SDKHeaderParams headerParams, String shared, String channel,
                                 String typeLabel) throws MatrixException {
    Map<String, String> map = new HashMap<String, String>(3);
    map.put("shared", shared);
    map.put("channel", channel);
    map.put("typeLabel", typeLabel);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_SWITCH_URL);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }

    // The reply is parsed as a ShareSwitch; the lottery, QR-code and draw calls below reuse this
    // same result type.
    return ShareSwitch.format(body);
  }


  /**
   * Sends the draw id and the sharing user as two query parameters; both are put in the map as
   * given, blank or not.
   */
  public ShareSwitch shareLotteryHelp(SDKHeaderParams headerParams, String drawZeroId, String shareUser) throws MatrixException {
    Map<String, String> map = new HashMap<String, String>(2);
    map.put("drawZeroId", drawZeroId);
    map.put("shareUser", shareUser);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_LOTTERY_URL);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }

    return ShareSwitch.format(body);
  }

  /**
   * The page and scene values go into the query string as given, and the reply is parsed as a
   * ShareSwitch.
   */
  public ShareSwitch shareQRCode(SDKHeaderParams headerParams, String page, String scene) throws MatrixException {
    Map<String, String> map = new HashMap<String, String>(2);
    map.put("page", page);
    map.put("scene", scene);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_QR_CODE);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }

    return ShareSwitch.format(body);
  }

  /**
   * Single-parameter GET; the same draw id key is also used by shareLotteryHelp.
   */
  public ShareSwitch shareDraw(SDKHeaderParams headerParams, String drawZeroId) throws MatrixException {
    Map<String, String> map = new HashMap<String, String>(1);
    map.put("drawZeroId", drawZeroId);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_DRAW);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    return ShareSwitch.format(body);
  }

  /**
   * Reads one invite activity by id through a GET query; the reply is parsed by
   * InviteActivity.format.
   */
  public InviteActivity getInviteActivity(SDKHeaderParams headerParams, String activityId) throws MatrixException {
    Map<String, String> map = new HashMap<String, String>(1);
    map.put("activityId", activityId);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, INVITE_ACTIVITY);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    return InviteActivity.format(body);
  }

  /**
   * Sends its parameters as a POST body to the plain base URL, so there is no query-encoding step
   * and only the network or key error can occur.
   */
  public InviteActivity getInviteOpenGroup(SDKHeaderParams headerParams, String activityId, boolean fromJoinGroup) throws MatrixException {
    Map<String, String> map = new HashMap<>();
    map.put("activityId", activityId);
    // The boolean travels as the text "true" or "false".
    map.put("fromJoinGroup", String.valueOf(fromJoinGroup));
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(INVITE_OPEN_GROUP)
          .post(INVITE_OPEN_GROUP, headerParams.getHederaMap(), map).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    return InviteActivity.format(body);
  }

  /**
   * GET lookup of one group; fromCreateGroup is sent as "true" or "false" alongside the group id.
   */
  public InviteActivity getInviteGroup(SDKHeaderParams headerParams, String groupId, boolean fromCreateGroup) throws MatrixException {
    Map<String, String> map = new HashMap<>(2);
    map.put("groupId", groupId);
    map.put("fromCreateGroup", String.valueOf(fromCreateGroup));
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, INVITE_GROUP);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    return InviteActivity.format(body);
  }

  /**
   * POST to the join endpoint with only the group id in the body; the reply is parsed by
   * InviteActivity.format, like the other invite calls.
   */
  public InviteActivity getInviteHelpGroup(SDKHeaderParams headerParams, String groupId) throws MatrixException {
    Map<String, String> map = new HashMap<>();
    map.put("groupId", groupId);
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(INVITE_HELP_GROUP)
          .post(INVITE_HELP_GROUP, headerParams.getHederaMap(), map).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    return InviteActivity.format(body);
  }

  /**
   * Pages are requested by number and size; both ints are sent as decimal text, so page 2 with
   * pageSize 20 adds page=2 and pageSize=20 to the query.
   */
  public HomeFeedV2 GetFeed(SDKHeaderParams headerParams, String code, int page, int pageSize, String scenario) throws MatrixException {
    Map<String, String> map = new HashMap<>(2);
    map.put("code", code);
    map.put("page", String.valueOf(page));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("scenario", scenario);

    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, INVITE_ACTIVITY_LIKE);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    // The feed reply is parsed by HomeFeedV2.format, not by one of the share result types.
    return HomeFeedV2.format(body);
  }

  /**
   * Looks up partner share data for one goods code through a GET query.
   */
  public C2CPartnerShareInfo getC2CPartnerShare(SDKHeaderParams headerParams, String goodsCode) throws MatrixException {
    Map<String, String> map = new HashMap<>(1);
    map.put("goodsCode", goodsCode);
    String parameterUrl;
    try {
      parameterUrl = StringUtils.getParameterUrl(map, SHARE_PARTNER_C2C);
    } catch (UnsupportedEncodingException e) {
      throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
    }
    String body;
    try {
      body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(parameterUrl)
          .query(parameterUrl, headerParams.getHederaMap()).getBody();
    } catch (HttpclientException e) {
      Throwable throwable = e.getCause();
      if (null != throwable && throwable instanceof InvalidKeyException) {
        throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
      } else {
        throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
      }
    }
    // Error handling matches the other calls, so callers see the same two MatrixException kinds
    // from every method here.
    return C2CPartnerShareInfo.format(body);
  }

}
