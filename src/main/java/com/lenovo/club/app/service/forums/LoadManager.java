/*
 * Shares one LoadForums loader across all callers and answers forum-tree requests from its stored
 * result when it can.
 */
package com.lenovo.club.app.service.forums;

import com.lenovo.club.app.service.ActionCallbackListner;

public class LoadManager {
    //没有板块树，就初始化
    private   LoadForums mLoadForumService;
    private ActionCallbackListner<ForumsList> resultListner;
    private   static LoadManager instance = null;
    /**
     * The isSignle flag only takes effect on the first call, which creates the instance. Later
     * calls return that instance unchanged, whatever flag they pass.
     */
    public static  final LoadManager getInstance(boolean isSignle) {
        if (instance==null){
            instance = new LoadManager();
            instance.init(isSignle);
        }
        return instance;
    }

    private void init(boolean isSignle){
        mLoadForumService = new LoadForums(isSignle);
    }

    public void getAllForumList(ActionCallbackListner<ForumsList> resultListner, int mPageTag){
        getAllForumList(resultListner,mPageTag,false,"0");
    }

    public void getAllForumList(ActionCallbackListner<ForumsList> resultListner, int mPageTag,boolean forcceRefresh,String uid) {
        this.resultListner =  resultListner;
        // If getResult() is non-null and no refresh is forced, the listener is called at once on
        // the caller's thread, with mPageTag as its tag. Otherwise the loader starts a request for
        // uid, and mPageTag is not passed on.
        if (mLoadForumService.getResult()!=null && !forcceRefresh){
            this.resultListner.onSuccess(mLoadForumService.getResult(),mPageTag);
        }else{
            mLoadForumService.executRequest(resultListner,uid);
        }
    }
}
