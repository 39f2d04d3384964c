/* Stand-in for com.bun.miitmdid.interfaces.IdSupplier (OAID SDK, not served): the device's advertising ids and whether they may be used. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();
}
