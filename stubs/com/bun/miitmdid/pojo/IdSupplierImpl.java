/* Stand-in for com.bun.miitmdid.pojo.IdSupplierImpl (OAID SDK, not served): the supplier of a device without OAID support: not supported, no id. */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
