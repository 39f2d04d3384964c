/*
 * Callbacks a view implements to receive either a loaded IdMap or a message explaining why loading
 * failed.
 */
package com.lenovo.club.app.core.idmap.view;

import com.lenovo.club.idmapping.IdMap;

public interface IdMapView {

    void showLoadFailMsg(String msg);

    void showSwapMap(IdMap map);
}
