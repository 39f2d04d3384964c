/*
 * Reads push counters and a push-config value from HTTP response headers and acts on them on the
 * main thread. parseHeader only posts messages to a main-looper Handler. It sends one config
 * message right away for each PUSH-GLOBAL-CONFIG header, then a notice message with the single and
 * global counters, delayed three seconds. The handler compares the counters with values stored
 * through AppContext and asks PushNoticeHelper for notices when either has grown. It also uses the
 * config value to switch log upload on or off and to request push configs.
 */
package com.lenovo.club.app.notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.pageinfo.chuda.PushConfigsManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PushNoticeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.Switch;
import com.lenovo.club.commons.http.HttpHeaderListener;

import java.util.Map;

/**
 * 处理http的报文判断消息
 */
public class HandleHttpHeaderListener implements HttpHeaderListener {
	public static final String HEADER_SINGLE = "PUSH-SINGLE";
	public static final String HEADER_GLOBAL = "PUSH-GLOBAL";

	public static final String PUSH_GLOBAL_CONFIG = "PUSH-GLOBAL-CONFIG";
	public static final String PUSH_GLOBAL_CONFIG_KEY = "PUSH_GLOBAL_CONFIG_KEY";
	private Handler mHandler;
	private static final int NOTICE_MSG = 1001;
	private static final int CONFIG_MSG = 1002;
	private static final int TIME_DELAY_OFFSET = 3000;
	private static final String TAG = "HandleHttpHeaderListene";


	public HandleHttpHeaderListener() {
		mHandler = getMainHandler();
	}

	@Override
	public void parseHeader(Map<String, String> headers) {
		// Missing headers default to "0", so a notice message is still posted for a response
		// without push headers.
		String single = "0";
		String global = "0";
		for (String key : headers.keySet()) {
			if (HEADER_SINGLE.equals(key)) {
				single = headers.get(key);
				continue;
			}
			if (HEADER_GLOBAL.equals(key)) {
				global = headers.get(key);
				continue;
			}
			if (PUSH_GLOBAL_CONFIG.equals(key)) {
				String configValue = headers.get(key);
				Message message = new Message();
				message.what = CONFIG_MSG;
				message.obj = configValue;
				mHandler.sendMessage(message);
			}
		}
		Message message = new Message();
		message.what = NOTICE_MSG;
		message.obj = new String[]{single, global};
		mHandler.sendMessageDelayed(message, TIME_DELAY_OFFSET);

	}


	/**
	 * 比较保存的数据是否一致，不指则进行通知
	 *
	 * @param singleNew
	 * @param globalNew
	 */
	private void handleValue(int singleNew, int globalNew) {
		int single = 0;
		boolean isLogin = LoginUtils.isLogined(AppContext.context());
		if (isLogin) {
			// The per-user single counter is stored under PUSH-SINGLE plus the login uid; when
			// logged out the stored value counts as 0.
			String key = HEADER_SINGLE + AppContext.getInstance().getLoginUid();
			single = AppContext.get(key, 0);
		}
		int global = AppContext.get(HEADER_GLOBAL, 0);
		// Example: stored global 5 and header global 7 fetch notices with (5, 7, single,
		// singleNew); equal or lower values do nothing.
		if (singleNew > single || globalNew > global) {//发现增量则进行通知处理
			PushNoticeHelper.getInstance().getPushNotice(global, globalNew, single, singleNew);
		}


	}

	/**
	 * 当推送未开启或者获取失败将不上传错误日志
	 *
	 * @param configValue
	 */
	private void handleConfigValue(String configValue) {

		// An empty value or "0" turns smart log upload off; any other value turns it on before the
		// numbers are compared.
		if (!"0".equals(configValue) && !StringUtils.isEmpty(configValue)) {
			if (!Switch.smartUploadLog) {
				Switch.smartUploadLog = true;
			}
			Logger.debug(TAG, "configValue--" + configValue);
			String localStartTime = AppContext.get(PUSH_GLOBAL_CONFIG, "0");
			try {
				// A non-numeric local or server value throws NumberFormatException, which is
				// caught below, so no configs are requested.
				int locaLong = Integer.parseInt(localStartTime);
				int serverLong = Integer.parseInt(configValue);
				if (serverLong > locaLong) {
					PushConfigsManager.INSTANCE.requestPushConfigs(locaLong, serverLong);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			Switch.smartUploadLog = false;
		}
	}

	private Handler getMainHandler() {

		// mHandler is still null when this runs from the constructor, so each listener creates its
		// own Handler; the class lock only serialises that creation.
		synchronized (HandleHttpHeaderListener.class) {
			if (mHandler == null) {
				mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
					@Override
					public boolean handleMessage(Message msg) {
						switch (msg.what) {
							case NOTICE_MSG: {
								try {
									// Non-numeric counter values are caught here and the message
									// is dropped.
									String[] value = (String[]) msg.obj;
									int singleNew = Integer.parseInt(value[0]);
									int globalNew = Integer.parseInt(value[1]);
									handleValue(singleNew, globalNew);
								}catch (Exception e){
									e.printStackTrace();
								}
							}
							break;
							case CONFIG_MSG: {
								String configValue = (String) msg.obj;
								handleConfigValue(configValue);

							}
							break;
						}
						return false;
					}
				});
			}
			return mHandler;
		}
	}
}
