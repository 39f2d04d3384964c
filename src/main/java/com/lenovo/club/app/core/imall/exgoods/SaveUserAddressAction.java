/*
 * Declares saving a user's name, address and phone, with progress and errors reported to the given
 * view.
 */
package com.lenovo.club.app.core.imall.exgoods;

import com.lenovo.club.app.core.imall.view.EditUserInfoView;

public interface SaveUserAddressAction {

    void saveUserAddr(EditUserInfoView view, int user_id, String order_name,String order_address, String order_tel);

}
