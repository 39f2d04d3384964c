/*
 * Queries, binds and deletes membership devices through MemberShipDeviceService, with this
 * presenter as callback. Each request method stores a code in the shared tag field. onSuccess
 * routes on the errorCode it receives, using the same values: 111 query, 2220 or 2221 bind, 333
 * delete. A query can first show a cached result and then the fresh one, and it saves good fresh
 * results back to the cache.
 */
package com.lenovo.club.app.core.general.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.MemberShipDeviceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.MemberShipDeviceService;
import com.lenovo.club.general.MemberShipDeviceResult;
import com.rockerhieu.emojicon.util.StringUtils;

public class MemberShipDevicePresenterImpl extends BasePresenterImpl<MemberShipDeviceContract.View>
        implements MemberShipDeviceContract.Presenter, ActionCallbackListner<MemberShipDeviceResult> {
    /**
     * Hold the latest query's cache settings, which onSuccess reads back when the response
     * arrives.
     */
    private boolean isCache;
    private String cacheId;
    @Override
    public void queryMemberShipDevice(int pageIndex, int pageSize, int sort, int expired, boolean isCache,String cacheId) {
        // tag marks the request kind; onFailure reports errors with it.
        tag = 111;
        this.isCache = isCache;
        this.cacheId=cacheId;
        if (mView != null) {
            // When cacheId is non-empty and isCache is true, a cached bean under
            // "service_device_cache_key_" plus cacheId (for example, cacheId "7" gives
            // "service_device_cache_key_7") is shown at once.
            if (!StringUtils.isEmpty(cacheId)) {
                MemberShipDeviceResult bean = getCacheData("service_device_cache_key_" + cacheId, MemberShipDeviceResult.class);
                if (isCache && bean != null) {
                    mView.queryMemberShipDeviceSuccess(bean);
                }
            }
            // The network query is sent whether or not a cached result was shown, so the view may
            // receive queryMemberShipDeviceSuccess twice.
            new MemberShipDeviceService()
                    .buildQueryRequestParams(pageIndex, pageSize, sort, expired)
                    .executRequest(this);
        }
    }

    @Override
    public void bindMemberShipDevice(String cpuId, String type, String token) {
        // Type "0" tags the request 2220, and any other type, including null, tags it 2221; the
        // view later gets this value as code.
        if (TextUtils.equals(type, "0")) {
            tag = 2220;
        } else {
            tag = 2221;
        }
        if (mView != null) {
            new MemberShipDeviceService()
                    .buildBindRequestParams(cpuId, type, token)
                    .executRequest(this);
        }
    }

    @Override
    public void delMemberShipDevice(String token) {
        tag = 333;
        if (mView != null) {
            new MemberShipDeviceService()
                    .buildDelRequestParams(token)
                    .executRequest(this);
        }
    }


    @Override
    public void onSuccess(MemberShipDeviceResult result, int errorCode) {
        if (mView != null) {
            // Routing uses the errorCode from the response, not the tag field.
            switch (errorCode) {
                case 333:
                    mView.delMemberShipDeviceSuccess(result);
                    break;
                case 111:
                    // The result is cached only when caching was asked for and the response has
                    // data, so an empty response never replaces a cached one.
                    if (isCache && result != null && result.getData() != null) {
                        saveCacheData("service_device_cache_key_" + cacheId, result);
                    }
                    mView.queryMemberShipDeviceSuccess(result);
                    break;
                case 2220:
                case 2221:
                    mView.bindMemberShipDeviceSuccess(result, errorCode);
                    break;
                // An unknown code becomes a "401" failure. onFailure already hides the dialog, so
                // the return skips the hide below.
                default:
                    onFailure(ClubError.buildClubError("401", "返回结果未知......"));
                    return;
            }
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
