/*
 * Loads the forum tree for a user and keeps it as a ForumsList of top forums with flattened
 * children; getSingleForum gives a second view with everything at one level. executRequest stores
 * the listener and calls startLoadForum, which sets uid and calls executeNet. asyncLoadData calls
 * ForumsService.forums with mModle and uid and reshapes the list through getAllForumList. The
 * constructor's isSingle flag only chooses mModle: 1 if true, 0 if false.
 */
package com.lenovo.club.app.service.forums;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.service.ForumsService;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载板块树<br>
 */
public class LoadForums extends NetManager<ForumsList> {
    private ForumsService forumsService;
    private int mModle = 0;
    /**
     * Every getSingleForum call reuses this object, so each call returns the same ForumsList and
     * replaces its value list.
     */
    private ForumsList mForumList = new ForumsList();
    private long uid;


    public LoadForums(boolean isSingle) {
        if (isSingle) {
            mModle = 1;
        } else {
            mModle = 0;
        }
        forumsService = new ForumsService();
    }

    /**
     * 加载板块<br>
     */
    @Override
    public ForumsList asyncLoadData(ClubError errorResult) {
        ForumsList forums = null;
        try {
            // getAllForumList does no null checks. A null list at any level therefore throws and
            // is reported through the generic catch with an empty code.
            List<Forum> forumsList = forumsService.forums(sdkHeaderParams, mModle, uid);
            forums = getAllForumList(forumsList);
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
    public void onLoadSuccess(ForumsList object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    private void startLoadForum(String userid) {
        // A null or empty userid becomes uid 0. A non-numeric string throws NumberFormatException
        // here, on the caller's thread, before executeNet is reached.
        if (TextUtils.isEmpty(userid)) {
            uid = 0;
        } else {
            uid = Long.parseLong(userid);

        }
        executeNet();
    }

    /**
     * Reads result from the last successful load, so a load must finish first. It rebuilds
     * mForumList on every call, flattening the two levels of result into one list. Any forum whose
     * trimmed name ends with "综合讨论" or is already "VIBE UI" is renamed "VIBE UI" and moved to
     * the front. For example, [a, b,
     * x综合讨论] becomes [VIBE UI, a, b]. The renaming changes the shared objects held in result.
     */
    public ForumsList getSingleForum() {
        mForumList.value = new ArrayList<Forum>(1);
        mForumList.value.clear();
        for (Forum forum : result.value) {
            for (Forum AddForum : forum.getForums()) {
                String name = AddForum.getName().trim();
                // Children stored by a load were already renamed from the 综合讨论 suffix to VIBE UI
                // by getAllForumList, so the equals check is what matches them here. Each match is
                // inserted at index 0, so the last match found ends up first.
                if (name.endsWith("综合讨论") || name.equals("VIBE UI")) {
                    AddForum.setName("VIBE UI");
                    mForumList.value.add(0, AddForum);
                } else {
                    mForumList.value.add(AddForum);
                }
                SDKLogger.debug("AddForum" + AddForum.getName() + "---" + AddForum.getId());
            }
        }
        return mForumList;
    }

    /**
     * Builds new top-level Forum copies carrying id, name, counts, icon, pid and moderators, but
     * the flattened children are the service's own objects, not copies. Each copy's forums list
     * becomes the concatenation of all its grandchild lists. Any grandchild whose trimmed name
     * ends with 综合讨论 is first renamed VIBE UI. For example, a top forum T with sections S1[a,
     * b综合讨论] and S2[c] yields a copy of T with forums [a, VIBE UI, c].
     */
    private ForumsList getAllForumList(List<Forum> lits) {
        ForumsList forumsList = new ForumsList();
        forumsList.value = new ArrayList<Forum>(6);
        forumsList.value.clear();
        for (Forum foru : lits) {
            Forum mainForum = new Forum();
            Logger.debug("Froum-->" + mainForum.getName() + "  " + mainForum.getId() + mainForum.getModerators());
            mainForum.setId(foru.getId());
            mainForum.setName(foru.getName());
            mainForum.setArticleCount(foru.getArticleCount());
            mainForum.setIcon(foru.getIcon());
            mainForum.setReplyCount(foru.getReplyCount());
            mainForum.setPid(foru.getPid());
            mainForum.setModerators(foru.getModerators());
            List<Forum> temp = new ArrayList<Forum>(1);

            for (Forum fison : foru.getForums()) {
                Logger.debug("Froum---->  " + fison.getName() + "  " + fison.getId() + fison.getModerators());
                for (Forum child : fison.getForums()) {
                    Logger.debug("Froum------>    " + child.getName() + "  " + child.getId() + child.getModerators());
                    if (child.getName().trim().endsWith("综合讨论")) {
                        child.setName("VIBE UI");
                    }
                }
                temp.addAll(fison.getForums());
            }
            mainForum.setForums(temp);
            forumsList.value.add(mainForum);
        }
        return forumsList;
    }

    private void debugForums(List<Forum> forums) {
        if (forums == null || forums.size() == 0) {
            return;
        }
        for (Forum f : forums) {
            SDKLogger.debug("ForumsTree--id= " + f.getId() + "name= " + f.getName() + "count:=" + f.getArticleCount());
            if (f.getForums() != null) {
                debugForums(f.getForums());
            }
        }
    }

    @Override
    public void executRequest(ActionCallbackListner<ForumsList> resultListner) {
        this.resultListner = resultListner;
        // Passes "0", so this overload always loads with uid 0.
        startLoadForum("0");
    }

    /**
     * The userId is parsed in startLoadForum, which handles empty and non-numeric values.
     */
    public void executRequest(ActionCallbackListner<ForumsList> resultListner, String userId) {
        this.resultListner = resultListner;
        startLoadForum(userId);
    }

}
