/*
 * Groups the pages opened under one entry type: a Scene keeps its type int, a stack of page hash
 * codes and a trackID taken from its creation time in milliseconds. SceneTYPE compares those ints
 * against ordinals, so reordering its constants changes which types match.
 */
package com.lenovo.club.app.pageinfo.chuda;

import java.util.Stack;

public class Scene {
    private Stack<Integer> pageHashCodeStack = new Stack<>();
    private int mType;
    private String trackID;

    public Scene(int mType) {
        this.mType = mType;
        // Two scenes created in the same millisecond get the same trackID.
        trackID = String.valueOf(System.currentTimeMillis());
    }

    public void addPageHashCode(int hashCode) {
        pageHashCodeStack.add(hashCode);
    }

    /**
     * The hash must be present, because indexOf returns -1 otherwise and remove(-1) throws; this
     * is why callers check containPage first. remove(int) removes by index, so when a hash was
     * added twice only the lowest entry goes.
     */
    public void removePageHashCode(int hashCode) {
        int i = pageHashCodeStack.indexOf(hashCode);
        pageHashCodeStack.remove(i);
    }

    public boolean containPage(int hashCode) {
        return pageHashCodeStack.contains(hashCode);
    }

    public boolean isEmpty() {
        return pageHashCodeStack.isEmpty();
    }

    public boolean isExistType(int type) {
        return type == mType;
    }

    public String getTrackID() {
        return trackID;
    }

    public enum SceneTYPE {
        搜索,
        push,
        消息,
        消息中心,
        消息通道,
        外部唤起,
        启动页广告,
        首次下载安装,

        主页面点击,
        加购,
        下单,
        支付,
        结算,
        点击收藏,
        点击Wap,
        APP启动,
        浏览,
        分享,
        APP在线时长,
        点击商品;

        /**
         * 是否重置
         *
         * @return 搜索 类型会即时替换
         */
        public static boolean isNeedResetScene(int type) {
            return SceneTYPE.搜索.ordinal() == type;
        }

        /**
         * 是否需要开始一个新的场景
         */
        public static boolean isNeedNewScene(int type) {
            // True for the first nine constants, ordinals 0 to 8 from 搜索 through 主页面点击. For
            // example, 加购 at ordinal 9 gives false.
            return SceneTYPE.搜索.ordinal() == type
                    || SceneTYPE.push.ordinal() == type
                    || SceneTYPE.消息.ordinal() == type
                    || SceneTYPE.消息中心.ordinal() == type
                    || SceneTYPE.消息通道.ordinal() == type
                    || SceneTYPE.外部唤起.ordinal() == type
                    || SceneTYPE.启动页广告.ordinal() == type
                    || SceneTYPE.首次下载安装.ordinal() == type
                    || SceneTYPE.主页面点击.ordinal() == type;
        }
    }
}
