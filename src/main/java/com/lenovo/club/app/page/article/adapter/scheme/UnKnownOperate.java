/*
 * Fallback handler that reads the banner URL itself, ignoring the url argument, and tests four
 * forms in order: an image-viewer command carrying JSON, an article detail link recognised by
 * DetailType, a robot question recognised by RobotAskManager, and a user-level marker. Anything
 * else is trimmed to its first "http" and opened as an image preview or in the mall web view. Only
 * a bad showImage payload returns false; every other branch returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.article.postdetail.DetailType;
import com.lenovo.club.app.page.extendfunc.robot.RobotAskManager;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UnKnownOperate extends AbsOperate {

    private static final String SHOWIMAGE = "ima-api:action=showImage&data=";

    public UnKnownOperate(String cropString) {
        super(cropString);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String url) {
        Logger.debug(TAG, "operate---> ");
        url = banner.getUrl();
        String data;//showImage
        // The payload after the prefix must be a JSON object. For example,
        // {"index":1,"urls":"a.jpg,b.jpg"} opens a two-image preview at the second image. A
        // missing "index" falls back to 0 through optInt, while a missing "urls" makes getString
        // throw, and the method returns false.
        if (url.startsWith(SHOWIMAGE)) {//showImage
            data = url.substring(SHOWIMAGE.length());
            try {
                JSONObject json = new JSONObject(data);
                int index = json.optInt("index");
                String[] urls = json.getString("urls").split(",");
                UIHelper.showImagePreview(context, index, urls);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        } else if (DetailType.isArticleDetailUrl(url)) {//article detail
            DetailType detailType = new DetailType();
            detailType.openDetailWithArticleUrl(context, url);
        } else if (RobotAskManager.isMobileQuestion(url)) {
            RobotAskManager ask = new RobotAskManager();
            ask.askRobotWithUrlQuestion(url);
        } else if (url.startsWith("CLUB_APP_USER_LEVEL:")) {  //会员等级跳转
            UIHelper.showSimpleBack(context, SimpleBackPage.USER_LEVEL);
        } else {
            if (!url.startsWith("http") && url.contains("http")) {
                url = url.substring(url.indexOf("http"));
            }
            // StringUtils.isImgUrl decides between the in-app image preview and the mall web view.
            if (StringUtils.isImgUrl(url)) {
                Logger.info("picUrl", url);
                ArrayList<String> picUrls = new ArrayList<String>();
                picUrls.add(url);
                // Images opened this way go through PreviewActivity as a one-item list starting at
                // position 0, not through UIHelper as in the showImage branch.
                context.startActivity(PreviewActivity.newIntent(context,null,picUrls,0));
            }else {
                UIHelper.openMallWeb(context, url);
            }

        }
        return true;
    }
}
