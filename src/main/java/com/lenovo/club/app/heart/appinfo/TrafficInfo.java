package com.lenovo.club.app.heart.appinfo;

import android.net.TrafficStats;

/**
 * This class is used to get traffic info.
 */
public class TrafficInfo {
	private static final String LOG_TAG = "Emmagee-TrafficInfo";
	private String uid;
	private static final int UNSUPPORTED = -1;

	/**
	 * TrafficInfo constructor.
	 * 
	 * @param uid
	 *            the uid of the monitored application.
	 */
	public TrafficInfo(String uid) {
		this.uid = uid;
	}

	/**
	 * Get the total amount of traffic.
	 * 
	 * @return the total amount of traffic in bytes, or -1 if unsupported.
	 */
	public long getTrafficInfo() {
		long totalTraffic;
		long trafficReceive = TrafficStats.getUidRxBytes(Integer
				.parseInt(uid));
		long trafficSend = TrafficStats.getUidTxBytes(Integer
				.parseInt(uid));
		// TrafficStats reports -1 when per-UID stats are unavailable. If either direction is -1,
		// the whole result is -1 rather than a partial sum.
		if (trafficReceive != UNSUPPORTED && trafficSend != UNSUPPORTED) {
			totalTraffic = trafficReceive + trafficSend;
		} else {
			totalTraffic = UNSUPPORTED;
		}
		return totalTraffic;
	}
}
