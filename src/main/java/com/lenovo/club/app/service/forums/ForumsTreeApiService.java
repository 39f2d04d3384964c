/*
 * Loads the forum tree for a user through ForumsService and flattens the children of each
 * top-level forum. buildRequestparams sets the API variant and the user id and returns this;
 * executRequest then stores the listener and calls executeNet. asyncLoadData calls forums_v2 or
 * forums and passes the list through mergeDataList before the callbacks deliver it.
 */
package com.lenovo.club.app.service.forums;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.service.ForumsService;

import java.util.ArrayList;
import java.util.List;

public class ForumsTreeApiService extends NetManager<List<Forum>> {
    private ForumsService forumsService = new ForumsService();
    private int mModle = 0;
    private long uid;

    public static final int FORUM_TREE_OLD = 1;
    public static final int FORUM_TREE_V2 = 2;

    /**
     * Defaults to the v2 call. Any value other than FORUM_TREE_V2, not only FORUM_TREE_OLD,
     * selects the older forums call.
     */
    private int mApiTag = FORUM_TREE_V2;

    @Override
    public List<Forum> asyncLoadData(ClubError errorResult) {
        List<Forum> forums = null;
        try {

            if (mApiTag == FORUM_TREE_V2) {
                forums = forumsService.forums_v2(sdkHeaderParams, mModle, uid);
                // If the service returns a null list, mergeDataList throws NullPointerException,
                // and the generic catch reports it with an empty code.
                forums = mergeDataList(forums);
            } else {
                forums = forumsService.forums(sdkHeaderParams, mModle, uid);
                forums = mergeDataList(forums);
            }

        } catch (MatrixException me) {
            processException(errorResult, me.getFactor().getErrorCode() + "", me.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:" + "ErrorCode= " + me.getFactor().getErrorCode() + " ;Error_cn" +
                    me.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(errorResult, "", "板块获取网络异常，请稍后再试...");
        }
        return forums;
    }

    @Override
    public void onLoadSuccess(List<Forum> object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public ForumsTreeApiService buildRequestparams(String userid, int tag) {
        this.mApiTag = tag;

        // This runs on the caller's thread. A null or empty userid maps to uid 0, and a
        // non-numeric one throws NumberFormatException here, outside asyncLoadData's error
        // handling.
        if (TextUtils.isEmpty(userid)) {
            uid = 0;
        } else {
            uid = Long.parseLong(userid);

        }
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<List<Forum>> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Replaces each top forum's children with the concatenation of its grandchildren, in place,
     * and skips children whose own list is null. For example, a top forum with sections S1[x, y],
     * S2[z] and S3 (null list) ends up with [x, y, z]. A top forum with a null child list ends up
     * with an empty list.
     */
    private List<Forum> mergeDataList(List<Forum> list) {
        for (Forum forum : list) {
            List<Forum> sectionList = new ArrayList<Forum>();
            if (forum.getForums() != null) {
                for (Forum section : forum.getForums()) {
                    if (section.getForums() != null) {
                        sectionList.addAll(section.getForums());
                    }
                }
            }
            forum.setForums(sectionList);
        }
        return list;
    }

}
