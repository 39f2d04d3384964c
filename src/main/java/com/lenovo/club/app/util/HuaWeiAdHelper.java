/*
 * Reads one row of install attribution data for this app from an external content provider and
 * reports it through a ReportCPDContract presenter. The constructor attaches a view that stores
 * the report's boolean result in AppContext under a fixed key and only logs errors. cpdReport
 * calls getTrackId with the app's package name. getTrackId packs the row's times, track id and
 * optional referrer into an Info object and serialises it, and the report is sent only when that
 * string is non-empty.
 */
package com.lenovo.club.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.cpd.ReportCPDContract;
import com.lenovo.club.app.core.cpd.impl.ReportCPDPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.cpd.ReportResult;

public class HuaWeiAdHelper {

    /**
     * The provider's columns are addressed by the fixed INDEX_ constants below; column 0 is never
     * read.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";

    /**
     * 点击华为应用市场时的时间
     */
    private static final int INDEX_ENTER_AG_TIME = 1;

    /**
     * 安装结束时间
     */
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;

    /**
     * 下载开始时间
     */
    private static final int INDEX_START_DOWNLOAD_TIME = 3;

    /**
     * The row must have more than 4 columns, that is at least 5, before any field is read.
     */
    private static final int INDEX_TRACKID = 4;

    /**
     * Optional: read only when the row has at least 6 columns.
     */
    private static final int INDEX_REFERRER_EX = 5;

    /**
     * Created and given its view in init, so it is set from construction onward.
     */
    private ReportCPDContract.Presenter mPresenter;
    private static final String TAG = "HuaWeiAdHelper";

    public HuaWeiAdHelper() {
        init();
    }

    private void init() {
        mPresenter = new ReportCPDPresenterImpl();
        mPresenter.attachView(new ReportCPDContract.View() {
            @Override
            public void showResult(ReportResult result) {
                AppContext.set("KEY_HUAWEI_INSTALL", result.isResult());
                Logger.debug(TAG, "result.getPem()--> " + result.isResult());
            }

            @Override
            public void showError(ClubError error, int code) {
                Logger.debug(TAG, "showError");
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showWaitDailog() {
            }
        });
    }

    public void cpdReport(Context mContext) {
        // Despite its name, getTrackId returns the serialised whole Info object, not the bare
        // track id, and returns null on any failure; no report is made when StringUtils.isEmpty
        // rejects it.
        String trackId = getTrackId(mContext, mContext.getPackageName());
        if (!StringUtils.isEmpty(trackId)) {
            mPresenter.report(trackId, "huawei");
        }
    }

    private String getTrackId(Context context, String packageName) {
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = context.getContentResolver();
        Logger.debug(TAG, "packageName= " + packageName);
        Cursor cursor = null;
        String huaweiInfo = null;
        try {
            cursor = resolver.query(uri, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                // With zero rows, moveToFirst leaves no current row, so the getString calls throw,
                // and the catch below leaves huaweiInfo null.
                cursor.moveToFirst();
                // Example: a 5-column row fills the three times and the track id but leaves
                // referrer null; a row of 6 or more columns also fills referrer.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    Info info = new Info();
                    info.setClickTime(cursor.getString(INDEX_ENTER_AG_TIME));
                    info.setInstalledTime(cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    info.setDownloadTime(cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    info.setTrackId(cursor.getString(INDEX_TRACKID));
                    Logger.debug(TAG, "enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME));
                    Logger.debug(TAG, "installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    Logger.debug(TAG, "download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Logger.debug(TAG, "track id = " + cursor.getString(INDEX_TRACKID));
                    if (cursor.getColumnCount() > INDEX_REFERRER_EX) {
                        info.setReferrer(cursor.getString(INDEX_REFERRER_EX));
                        Logger.debug(TAG, "referrer = " + cursor.getString(INDEX_REFERRER_EX));
                    }
                    // createGsonString turns info into the string that cpdReport passes to the
                    // presenter.
                    huaweiInfo = GsonTools.createGsonString(info);
                } else {
                    Logger.error(TAG, "AppGallery not support");
                }
            }
        } catch (Exception ex) {
        } finally {
            // The cursor is closed on every path, including after an exception the catch has
            // absorbed.
            if (cursor != null) {
                cursor.close();
            }
        }
        Logger.debug(TAG, "huaweiInfo = " + huaweiInfo);
        return huaweiInfo;
    }

    /**
     * Non-static inner bean whose getters and setters expose the five string fields that are
     * serialised; each value is read straight from the cursor.
     */
    class Info {
        private String clickTime;
        private String installedTime;
        private String downloadTime;
        private String trackId;
        private String referrer;

        public String getClickTime() {
            return clickTime;
        }

        public void setClickTime(String clickTime) {
            this.clickTime = clickTime;
        }

        public String getInstalledTime() {
            return installedTime;
        }

        public void setInstalledTime(String installedTime) {
            this.installedTime = installedTime;
        }

        public String getDownloadTime() {
            return downloadTime;
        }

        public void setDownloadTime(String downloadTime) {
            this.downloadTime = downloadTime;
        }

        public String getTrackId() {
            return trackId;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        public String getReferrer() {
            return referrer;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }
    }
}
