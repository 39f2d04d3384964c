/*
 * Direct-message operations that deliver a DirectMessages list or one sent DirectMessage to the
 * caller's listener.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.directmessage.DirectMessage;
import com.lenovo.club.directmessage.DirectMessages;

public interface ImAction extends BaseAction {

    /**
     * The implementation uses uId, plid (as a last id) and page to fetch the list; refresh and
     * cachekey come along with the call.
     */
    void getDMList(ActionCallbackListner<DirectMessages> listner, long uId, long plid, int page, boolean refresh, String cachekey);

    void sendMessage(ActionCallbackListner<DirectMessage> listner, long plid, String txtcontent);
}
