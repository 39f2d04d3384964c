package com.lenovo.club.app.pageinfo;

import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;

/**
 * Page, page-time and event tracking. In ClubMonitor, the overloads without an upload flag act as
 * if it were false, and page or event names outside the configured whitelist are dropped.
 */
public interface Monitor {

  /**
   * 页面事件监控
   *
   * @param pageName 页面描述
   * @param eventType 页面事件类型
   */
  void pageAction(String pageName, EventType eventType);
  /**
   * When isUpImmediat is true, the record is buffered first and then all pending data is pushed,
   * not just this record.
   */
  void pageAction(String pageName, EventType eventType,boolean isUpImmediat);
  /**
   * 页面时长监控
   *
   * @param eventInfo 事件内容
   * @param eventType 事件类型
   */
  void pageTimeAction(String eventInfo, long time,EventType eventType);
  /**
   * time is stored unchanged. PageTimeHelper supplies the page's start timestamp in milliseconds
   * and always sets the push flag.
   */
  void pageTimeAction(String eventInfo, long time,EventType eventType,boolean isUpImmediat);
  /**
   * 事件监控
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   */
  void eventAction(String eventInfo, EventType eventType);

  /**
   * 事件监控
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param isUpImmediat 是否立即上传
   */
  void eventAction(String eventInfo, EventType eventType,boolean isUpImmediat);
  /**
   * 事件监控（附带extraInfo）
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   */
  void eventAction(String eventInfo, EventType eventType,String extraInfo);

  /**
   * 事件监控
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   * @param isUpImmediat 是否立即上传
   */
  void eventAction(String eventInfo, EventType eventType,String extraInfo,boolean isUpImmediat);

  /**
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   * @param pageInfo 页面信息
   */
  void eventAction(String eventInfo, EventType eventType,String extraInfo,String pageInfo);

  /**
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   * @param pageInfo 页面信息
   * @param isUpImmediat 是否立即上传
   */
  void eventAction(String eventInfo, EventType eventType,String extraInfo,String pageInfo,boolean isUpImmediat);


  /**
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   */
  void eventAction(String eventInfo, EventType eventType, MultiInfoHelper.MultiInfo extraInfo);

  /**
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   * @param isUpImmediat 是否立即上传
   */
  void eventAction(String eventInfo, EventType eventType,MultiInfoHelper.MultiInfo extraInfo,boolean isUpImmediat);

  /**
   * 事件监控（不经过事件白名单过滤）
   *
   * @param eventInfo 内容信息
   * @param eventType 事件类型
   * @param extraInfo 附加信息
   * @param isUpImmediat 是否立即上传
   */
  void eventSkipWhiteListAction(String eventInfo, EventType eventType,String extraInfo,boolean isUpImmediat);



  /**
   * 保存log到本地
   */
   void saveLog();

  /**
   * 上传所有的监控log
   */
  void pushMonitorData();
}
