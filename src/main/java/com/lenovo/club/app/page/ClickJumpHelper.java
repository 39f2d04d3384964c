/*
 * Routes a tap to a screen by its jump type. The article type parses the target id as a long and
 * opens the post detail. The ad and goods types both open the mall web page with the target id
 * unchanged. The activity type, the no-jump type and any unlisted value do nothing.
 */
package com.lenovo.club.app.page;

import android.content.Context;

import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;

public class ClickJumpHelper {

    /** 跳转对象类型 - 正常帖子 */
    public static final int TYPE_ARTICLE = 0;
    /** 跳转对象类型 - 广告 */
    public static final int TYPE_AD = 2;
    /** 跳转对象类型 - 商品 */
    public static final int TYPE_GOODS = 3;
    /** 跳转对象类型 - 活动 */
    public static final int TYPE_ACT = 4;
    /** 跳转对象类型 - 无跳转 */
    public static final int TYPE_NONE = 8;

    public static void jump(Context context, int jumpType, String targetId) {
        switch (jumpType) {
            case TYPE_ARTICLE:
                Article article = new Article();
                // targetId must be a decimal number here, since Long.parseLong throws otherwise.
                article.setId(Long.parseLong(targetId));
                UIHelper.showPostDetail(context, article);
                break;
            case TYPE_AD:
                UIHelper.openMallWeb(context, targetId);
                break;
            case TYPE_GOODS:
                UIHelper.openMallWeb(context, targetId);
                break;
            case TYPE_ACT:
                break;
            case TYPE_NONE:
                break;
        }
    }

}
