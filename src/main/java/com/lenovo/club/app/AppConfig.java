/*
 * Holds the string keys used for stored settings and provides a small key-value store kept in a
 * private properties file. getAppConfig must run first, since it captures the Context that every
 * file operation uses. get() loads the whole file into a Properties object, and each set or remove
 * call reads that object, changes it in memory and then rewrites the full file through setProps.
 * getSharedPreferences is a separate static path to the default SharedPreferences, a different
 * store from the properties file.
 */
package com.lenovo.club.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.lenovo.club.app.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 应用程序配置类：用于保存用户相关信息及设置
 *
 */
public class AppConfig {
    public static final String TITLEDESC = "app.club.lenovo_TITLE_PARAMS";


    public static final String AB_TEST_STATUS = "AB_TEST_STATUS";


    public static final String IS_REMIND_APP_INFO = "IS_REMIND_APP_INFO";
    /**
     * The key string ends in a version-like suffix, so changing the suffix makes values saved
     * under the old string unreachable through this constant.
     */
    public static final String GUIDE_AUDIO_RECOGNITION_KEY = "GUIDE_AUDIO_RECOGNITION_KEY_7.3.4";


    /**
     * Carries the same suffix as GUIDE_AUDIO_RECOGNITION_KEY, so the two keys only stay paired if
     * both are changed together.
     */
    public static final String GUIDE_AUDIO_REFUSE_TIME_KEY = "GUIDE_AUDIO_REFUSE_TIME_KEY_7.3.4";

    /**
     * The value is four terms joined by '$'; splitting it with String.split needs the '$' escaped,
     * because it is a regex anchor.
     */
    public static final String KEY_SEARCH_KEYWORD = "小区$公司$餐厅$酒店";

    public static final String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";

    //获取验证码 二次验证
    public static final String KEY_LENOVO_ACCOUNT_VERIFICATION = "KEY_LENOVO_ACCOUNT_VERIFICATION";

    /**
     * 是否是简约模式
     */
    public static final String KEY_SIMPLE_MODE = "KEY_SIMPLE_MODE";

    /**
     * 企业跳转H5域名配置
     */
    public static final String KEY_WEB_DOMAIN = "KEY_WEB_DOMAIN";

    public static final String KEY_AUDIO_AI_SWITCH = "KEY_AUDIO_AI_SWITCH";

    public static final String KEY_CLUB_SWITCH = "KEY_CLUB_SWITCH";

    /**
     * 1:首次进入私信页面引导
     */
    public static final String KEY_FIRST_IN_PRIVATE_AI = "KEY_FIRST_IN_PRIVATE_AI";

    public static final String KEY_FIRST_IN_PRIVATE_CUSTOM_A="KEY_FIRST_IN_PRIVATE_CUSTOM_A";

    public static final String KEY_PRIVATE_CUSTOM_C = "KEY_PRIVATE_CUSTOM_C";

    public static final String KEY_FIRST_IN_PRIVATE_AI_IMAGE = "KEY_FIRST_IN_PRIVATE_AI_IMAGE";

    public static final String KEY_BROWSE_AGREEMENT = "KEY_BROWSE_AGREEMENT";

    //首页相关存储数据
    public static final String KEY_GUIDE_INSTALL = "KEY_GUIDE_INSTALL";
    //华为新装app标记
    public static final String KEY_HUAWEI_INSTALL = "KEY_HUAWEI_INSTALL";
    public static final String KEY_FIRST_INSTALL = "KEY_FIRST_INSTALL";
    public static final String KEY_FIRST_LOTTERY = "KEY_FIRST_LOTTERY";
    public static final String KEY_KEZI_FONT_LIST = "KEY_KEZI_FONT_LIST";
    public static final String KEY_LENOVO_LOGIN_ACCOUNT = "KEY_LENOVO_LOGIN_ACCOUNT";

    public static final String KEY_LENOVO_MEMBER_TYPE = "KEY_LENOVO_MEMBER_TYPE";

    //隐私权限 点击连续两次退出
    public static final String KEY_DOUBLE_CLICK_EXIT = "KEY_DOUBLE_CLICK_EXIT";

    public static final String SYSTEM_ALERT_WINDOW_KEY = "SYSTEM_ALERT_WINDOW_KEY";

    //个人中心保存是否关闭与否
    public static final String KEY_NIGHT_MODE_SWITCH = "night_mode_switch";

    private static final String APP_CONFIG = "config";
    //是否有新版本
    public static final String HAS_NEW_UPDATE = "HAS_NEW_UPDATE";
    //是否有新修复补丁
    public static final String HAS_NEW_FIX_PATCH = "HAS_NEW_FIX_PATCH";
    //下载的表情包zip
    public static final String HAS_DOWNLOAD_EMOJI_ZIP = "HAS_DOWNLOAD_EMOJI_ZIP";
    //下载的表情包zip的tagTime
    public static final String HAS_DOWNLOAD_EMOJI_ZIP_TIME_TAG = "HAS_DOWNLOAD_EMOJI_ZIP_TIME_TAG";
    //下载的表情包zip的更新时间
    public static final String HAS_DOWNLOAD_EMOJI_ZIP_UPDATE_TIME = "HAS_DOWNLOAD_EMOJI_ZIP_UPDATE_TIME";
    //是否开启长按剪切板
    public static final String KEY_CLIPBOARD_SWITCH = "KEY_CLIPBOARD_SWITCH";

    public static final String KEY_EMOJI_BASE = "KEY_EMOJI_BASE";
    public static final String KEY_RECENT_LOGIN_INFO = "KEY_RECENT_LOGIN_INFO";

    //应用唯一标识id
    public static final String CONF_APP_UNIQUEID = "APP_UNIQUEID";

    public static final String KEY_LENOVO_ID = "KEY_LENOVO_ID";
    /**
     * The stored key string ends in "_V2" while the constant name does not, so values saved under
     * a key without the suffix are not read through it.
     */
    public static final String KEY_LENOVO_ITEM_ID = "KEY_LENOVO_ITEM_ID_V2";

    public static final String KEY_LENOVO_VIP_TYPE = "KEY_LENOVO_VIP_TYPE";

    public static final String KEY_LENOVO_TGT_DATA = "KEY_LENOVO_TGT_DATA";
    public static final String KEY_LENOVO_WEB_COOKIE_OLD = "KEY_LENOVO_WEB_COOKIE";
    /**
     * The OLD constant and this CIPHER constant are distinct key strings, so a value written under
     * one is never returned when looking up the other.
     */
    public static final String KEY_LENOVO_WEB_COOKIE = "KEY_LENOVO_WEB_COOKIE_CIPHER";
    public static final String KEY_LENOVO_SSO_TOKEN = "KEY_LENOVO_SSO_TOKEN";

    public static final String KEY_USERNAME = "KEY_USERNAME";
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";

    /**
     * These five keys come as a group (version, key, IV, plus a separate key/IV pair for JS), so
     * code that reads one set of stored secrets must read the matching set.
     */
    public static final String KEY_SCR_VERSION = "KEY_SECRET_VERSION"; //保存加密版本号
    public static final String KEY_SCR_KEY = "KEY_SECRET_KEY"; //保存加密秘钥
    public static final String KEY_SCR_IV = "KEY_SECRET_IV"; //保存加密偏移量
    public static final String KEY_SCR_JSKEY = "KEY_SECRET_JSKEY"; //保存加密秘钥 JS专用
    public static final String KEY_SCR_JSIV = "KEY_SECRET_JSIV"; //保存加密偏移量 JS专用

    public static final String KEY_LENOVO_RANK_VIP = "KEY_LENOVO_RANK_VIP";
    public static final String KEY_LENOVO_RANK_VIP_NAME = "KEY_LENOVO_RANK_VIP_NAME";


    public static final String CONF_COOKIE = "cookie";

    /**
     * The value starts with a separator, so it is appended straight onto a base directory path
     * with no separator added.
     */
    public static final String FONT_DIR_NAME = "/font";


    public static final String KEY_PAGE_TYPE = "KEY_PAGE_TYPE";
    public static final String KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE = "KEY_TAB_HOME_LAST_SELECTED_PAGE_TYPE";


    //是否已经授权当前位置信息(弹窗授权框)
    public static final String KEY_ALREADY_REQUEST_LOCATION_IN_GOODS_DETAIL = "KEY_ALREADY_REQUEST_LOCATION_IN_GOODS_DETAIL";

    public static final String KEY_ALREADY_REQUEST_LOCATION_IN_AI_CALL = "KEY_ALREADY_REQUEST_LOCATION_IN_AI_CALL";

    public static final String KEY_LIVING_DIALOG_PURCHASE = "KEY_LIVING_DIALOG_PURCHASE";//促销弹窗没点击 今日不见
    public static final String KEY_LIVING_DIALOG_UPGRADE_ENTERPRISE_VIP = "KEY_LIVING_DIALOG_UPGRADE_ENTERPRISE_VIP";//是否成为企业会员弹窗 点击今日不再提醒


    //注册埋点需要
    public static final String KEY_TRACK_APP_KEY = "com.lenovo.android";
    public static final String RID = "club.lenovo.com.cn";


    //登录成功后获得apptoken
    public static final String KEY_SESSION_TOKEN_ID_OLD = "KEY_SESSION_TOKEN_ID";
    public static final String KEY_SESSION_TOKEN_ID = "KEY_SESSION_TOKEN_ID_CIPHER";

    //埋点上报数据使用的uuid
    public static final String KEY_LENOVO_WNM_UUID = "KEY_LENOVO_WNM_UUID";
    public static final String KEY_LENOVO_WNM_UUID_TIMESTAMP = "KEY_LENOVO_WNM_UUID_TIMESTAMP";


    /**
     * Evaluated once when the class is loaded. The trailing separator lets a file name be appended
     * directly, for example "…/LenovoClub/lenovo_img/" + "a.jpg".
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "LenovoClub" + File.separator + "lenovo_img" + File.separator;

    /**
     * Also fixed at class load, from FileUtil.getBaseFilePath for the Downloads directory, and it
     * ends with a separator for the same reason as DEFAULT_SAVE_IMAGE_PATH.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = FileUtil.getBaseFilePath(Environment.DIRECTORY_DOWNLOADS)
            + File.separator + "LenovoClub" + File.separator + "download" + File.separator;

    public static final String KEY_IS_WIFI_SHOW_PICS = "com.lenovo.club.app_KEY_IS_WIFI_SHOW_PICS_V";

    public static final String MAP_LOCATION_OPTION = "BAIDU_MAP_LOCATION_OPTION";

    public static final String MAP_LOCATION_OPTION_TIME = "BAIDU_MAP_LOCATION_OPTION_TIME";

    public static final String KEY_TRACKING_ELAPSED_TIME = "KEY_TRACKING_ELAPSED_TIME";

    public static final String KEY_TRACKING_TIME = "KEY_TRACKING_TIME";

    //首页弹窗
    public static final String KEY_COUPON_WINDOW_DATA = "KEY_COUPON_WINDOW_DATA";
    public static final String KEY_COUPON_WINDOW_STYLE = "KEY_COUPON_WINDOW_STYLE";
    public static final String KEY_COUPON_SMALL_WINDOW_CLOSE = "KEY_COUPON_SMALL_WINDOW_CLOSE";

    //商品详情弹窗
    public static final String KEY_GOODS_DETAIL_POP_AD_DIALOG_SHOW_TIME = "KEY_GOODS_DETAIL_POP_AD_DIALOG_SHOW_TIME";

    //首页下拉刷新展示时间
    public static final String KEY_HOME_PULL_DISPLAY_TIME= "KEY_HOME_PULL_DISPLAY_TIME";

    //首页当前选择的页面
    public static final String KEY_SOURCE_PAGE= "KEY_SOURCE_PAGE";

    //记忆上一次通话使用的功能类型
    public static final String KEY_LAST_TIME_USE_RTC_CALL_TYPE = "KEY_LAST_TIME_USE_RTC_CALL_TYPE_1";

    //品类标签创意页 埋点 KEY_MAIN_TAB
    public static final String KEY_MAIN_TAB = "KEY_MAIN_TAB";


    public static final String VALUE_SM_APPID = "lenovo-android";
    public static final String KEY_SM_DEVICE_ID = "KEY_SM_DEVICE_ID";

    public static final String KEY_SAFE_AGREEMENT = "KEY_SAFE_AGREEMENT_1";  //安全协议 key:true 已点击同意 之后不再显示
    public static final String KEY_SAFE_AGREEMENT_AGREE_TIME = "KEY_SAFE_AGREEMENT_AGREE_TIME";

    public static final String KEY_WEB_LENOVO_DOMAIN = "KEY_WEB_LENOVO_DOMAIN";//公有云等点击h5的地址前缀

    public static final String KEY_SESSION_ID_OLD = "KEY_SESSION_ID"; //单聊ID 格式：接收者id_发起者id 用_隔开
    public static final String KEY_SESSION_ID = "KEY_SESSION_ID_CIPHER"; //单聊ID 格式：接收者id_发起者id 用_隔开

    public static final String KEY_BIND_MOBILE = "KEY_BIND_MOBILE";

    public static final String KEY_DARK_SYSTEM = "KEY_DARK_SYSTEM"; // 黑夜模式适配，跟随系统:default 1  ,日间模式：close 2，夜间模式：open   3

    public static final String KEY_DARK_CUSTOM = "KEY_DARK_CUSTOM"; // 黑夜模式适配，自定义:default 1  ,日间模式：close 2，夜间模式：open   3

    public static final String KEY_NOTIFICATION_REPLY="KEY_NOTIFICATION_REPLY"; //保存是否接收回复 默认1，接收；0，不接收
    public static final String KEY_NOTIFICATION_SYS_MSG="KEY_NOTIFICATION_SYS_MSG"; //保存是否接收系统消息 默认1，接收；0，不接收

    /**
     * Set only by the first getAppConfig call and held by the static singleton for the life of the
     * process; get and setProps need it to locate the config directory.
     */
    private Context mContext;
    private static AppConfig appConfig;

    /**
     * Creates the instance lazily, with no locking. Only the first call's context is stored; the
     * context passed to any later call is ignored.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    /**
     * Static and independent of the singleton, so it can be called before getAppConfig; values
     * stored here are not visible through get(key).
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 获取单个配置属性
     */
    public String get(String key) {
        // Returns null when the key is absent, and also when the file could not be read, because
        // get() then returns an empty Properties.
        Properties props = get();
        return (props != null) ? props.getProperty(key) : null;
    }

    /**
     * Returns a fresh Properties on every call, never null. If any step fails, the exception is
     * printed and whatever was loaded (possibly nothing) is returned, so an unreadable file looks
     * like an empty config.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            //读取配置文件
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            if (!dirConf.exists()) {
                dirConf.mkdirs();
            }
            File confFile = new File(dirConf, APP_CONFIG);
            if (!confFile.exists()) {
                // Creating an empty file on first use stops the FileInputStream below from
                // throwing FileNotFoundException, so a first run yields an empty config instead of
                // a logged error.
                confFile.createNewFile();
            }
            fis = new FileInputStream(confFile);
            props.load(fis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return props;
    }

    /**
     * Opening the FileOutputStream truncates the existing file, so p must be the complete
     * configuration; callers pass the result of get() plus their changes. Errors are only printed.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            //把config建立到file中
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            if (!dirConf.exists()) {
                dirConf.mkdirs();
            }
            File confFile = new File(dirConf, APP_CONFIG);
            if (!confFile.exists()) {
                confFile.createNewFile();
            }
            fos = new FileOutputStream(confFile);
            // Passing null as the comment makes store write only its date comment line before the
            // entries.
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存多个设置
     */
    public void set(Properties ps) {
        // putAll replaces values for keys that already exist and keeps every other stored key,
        // because it starts from the loaded file.
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    /**
     * 设置单个属性
     */
    public void set(String key, String value) {
        // setProperty goes through Hashtable.put, so a null key or value throws
        // NullPointerException outside any try block, and the file is left unchanged.
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * 移除配置属性
     */
    public void remove(String... key) {
        // Keys not present are ignored. Calling with no arguments still rewrites the file with its
        // current content.
        Properties props = get();
        for (String k : key) {
            props.remove(k);
        }
        setProps(props);
    }


}
