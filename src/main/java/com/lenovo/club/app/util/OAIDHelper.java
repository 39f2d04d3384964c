/*
 * Hands an OAID supplier to the callback: getDeviceIds ignores its context and package name and
 * calls onIdsValid with a new IdSupplierImpl, never onCertValid.
 */
package com.lenovo.club.app.util;

import android.content.Context;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

/**
 * 获取设备的 OAID，结果通过 {@link AppIdsUpdater} 回调
 */
public class OAIDHelper {

    private final AppIdsUpdater mAppIdsUpdater;

    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        mAppIdsUpdater = appIdsUpdater;
    }

    /**
     * 没有 OAID 服务可用（SDK 不在构建中），回调一个不支持 OAID 的结果
     */
    public void getDeviceIds(Context context, String pkgName) {
        if (mAppIdsUpdater != null) {
            mAppIdsUpdater.onIdsValid(new IdSupplierImpl());
        }
    }

    public interface AppIdsUpdater {
        void onCertValid(boolean isValid);

        void onIdsValid(IdSupplier idSupplier);
    }
}
