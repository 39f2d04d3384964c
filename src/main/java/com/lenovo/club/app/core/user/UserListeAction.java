package com.lenovo.club.app.core.user;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.reply.Replys;

/**
 * 【我的接口】- 【@我】 Dao
 */
public interface UserListeAction extends BaseAction {



        /**
         * 【我】相关回复, 获取回复列表
         * @param id	用户ID
         * @param action	action (my,to,at,聊)
         * @param max_id 最大id
         * @param min_id 最小id
         * @param page_size 返回数量
         * @param refresh 到底部刷新数量
         * @param listener 返回
         */
        void toMeList(int type, long id, long max_id, long min_id, int page_size, boolean refresh, String action, ActionCallbackListner<Replys> listener);


        /**
         * Here the listener is the first parameter, unlike toMeList where it is the last. replyId
         * is a primitive long.
         */
        void delReply(ActionCallbackListner<Boolean> listener, long replyId);
}
