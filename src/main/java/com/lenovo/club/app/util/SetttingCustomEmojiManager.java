/*
 * Keeps the custom emoji set in CustomEmojiManager up to date. init fetches the emoji description;
 * on success the zip is downloaded again when there was no earlier download, the files are gone,
 * or the server's update time is newer than the stored one. Otherwise the existing files are
 * loaded straight into memory. A finished unzip records the update time and download flag and then
 * runs the same load. Loading runs in the background: it clears the manager's emoji, fills the
 * name, show and per-group mappings, and notifies once at the end.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.os.SystemClock;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.emotion.impl.EmotionActionImplV20;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.emotion.Emotion;
import com.lenovo.club.emotion.EmotionV20;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.commom.MyAsycTask;
import com.rockerhieu.emojicon.customemoji.bean.CustomEmojicon;
import com.rockerhieu.emojicon.customemoji.service.CustomEmojiManager;
import com.rockerhieu.emojicon.util.FileUtils;
import com.rockerhieu.emojicon.util.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetttingCustomEmojiManager {

    protected String TAG = getClass().getSimpleName();


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SetttingCustomEmojiManager instance;
    /**
     * Held weakly so the singleton does not keep the caller's Context alive; the file helpers
     * below read it through get().
     */
    private WeakReference<Context> mContext;

    private SetttingCustomEmojiManager() {
    }

    private void loadCustomEmotionFailed() {
        Logger.error("Emotion--> 获取表情描述Json数据失败！");
    }

    public static SetttingCustomEmojiManager getInstance() {
        if (instance == null) {
            instance = new SetttingCustomEmojiManager();
        }
        return instance;
    }

    /**
     * Minimum gap of 100 seconds between download attempts after the first one in a process.
     */
    private static final long MAX_TIME_GAP = 100 * 1000L;
    /**
     * Static, so attempts are counted per process; together with MAX_DOWNLOAD_COUNT it caps
     * downloads at five.
     */
    private static int requestCount = 0;
    private static int MAX_DOWNLOAD_COUNT = 5;

    /**
     * 初始化表情
     */
    public void init(Context c) {
        this.mContext = new WeakReference<>(c);
        CustomEmojiManager.getInstance().init();

        // A failure only logs. Success hands the data to requestEmotionV20Suceess. The request id
        // is 0, and the cache key is built by getChacheKey.
        new EmotionActionImplV20(c).getEmotionV20(new ActionCallbackListner<EmotionV20>() {
            @Override
            public void onSuccess(EmotionV20 data, int requestId) {
                requestEmotionV20Suceess(data);
            }

            @Override
            public void onFailure(ClubError error) {
                loadCustomEmotionFailed();
            }
        }, 0, getChacheKey("Emotion_V26_"));
    }

    private void requestEmotionV20Suceess(EmotionV20 data) {
        Logger.debug("Emotion-->", "请求json成功！！");
        // Local files are reused only when all three checks hold: the download flag is set and
        // both emoji file checks succeed. Otherwise old files are cleared and the "smiley" zip is
        // fetched again.
        if (AppContext.get("HAS_DOWNLOAD_EMOJI_ZIP", false)
                && FileUtils.isEmojiFileExits(mContext.get())
                && FileUtils.isEmojiFileExits_list(mContext.get())) {//原先是否有下载过
            if (isUpdate(data.updateTime)) {//检测是否需要更新
                Logger.debug("Emotion-->download:", "表情更新了，清楚数据开始下载");
                FileUtils.clearEmojiFiles(mContext.get());
                downloadZip(data, data.zipUrpMap.get("smiley"), "allemoji.zip");
            } else {
                Logger.debug("Emotion-->download:", "表情准备就绪，开始初始化表情");
                initEmojiToMemery(data, true);
            }
        } else {
            Logger.debug("Emotion-->download:", "表情不存在，开始下载");
            FileUtils.clearEmojiFiles(mContext.get());
            downloadZip(data, data.zipUrpMap.get("smiley"), "allemoji.zip");
        }
    }

    /**
     * 是否需要更新表情
     */
    private boolean isUpdate(Long updateTime) {
        // A missing server time counts as 100, matching what onUnZipSuccess stores. With the
        // stored default of 0, a first check returns true; stored 1500 against server 1600 also
        // asks for an update.
        if (updateTime == null) {
            updateTime = 100L;
        }
        return AppContext.get("HAS_DOWNLOAD_EMOJI_ZIP_UPDATE_TIME", 0L) < updateTime;
    }

    /**
     * 下载表情压缩包
     */
    private synchronized void downloadZip(final EmotionV20 data, String url, final String name) {

        /**
         * 记录上次下载的时间，
         * 如果与本次的间隔小于固定时间间隔，或下载次数已达上限，就return
         * 防止请求死循环
         */
        long lastTimeTag = AppContext.get("HAS_DOWNLOAD_EMOJI_ZIP_TIME_TAG", 0L);
        long currentTimeTag = SystemClock.elapsedRealtime();
        long timeGap = currentTimeTag - lastTimeTag;
        // Reads as (count not zero and gap under 100 s) or count at least 5. The first attempt in
        // a process always passes, later ones are skipped within 100 s of the previous start, and
        // at most five run.
        if (requestCount != 0 && timeGap < MAX_TIME_GAP || requestCount >= MAX_DOWNLOAD_COUNT) {
            Logger.debug("Emotion-->download:", "程序异常出现重复下载的情况，return");
            return;
        }

        // The time is stamped before the download starts, so the gap is measured from the start of
        // the last attempt, not from its end.
        AppContext.set("HAS_DOWNLOAD_EMOJI_ZIP_TIME_TAG", SystemClock.elapsedRealtime());
        requestCount++;
        CustomEmojiManager.getInstance().downLoadEmojiTask(url, FileUtils.getEmojiPath(mContext.get(), "", name), new CustomEmojiManager.onLoadUnZIpEvent() {
            @Override
            public void onUnZipSuccess(String filePath) {
                // Stored only after a successful unzip, so a failed download keeps the old time
                // and the next successful fetch tries again.
                AppContext.set("HAS_DOWNLOAD_EMOJI_ZIP_UPDATE_TIME", data.updateTime == null ? 100L : data.updateTime.longValue());
                AppContext.set("HAS_DOWNLOAD_EMOJI_ZIP", true);
                // The file at the path the callback reports is deleted before the emoji are
                // loaded.
                new File(filePath).delete();
                initEmojiToMemery(data, true);
            }

            @Override
            public void onUnZIpFailed(String des) {
                Logger.debug("Emotion-->", "下载数据失败...");
                // Clearing the flag sends the next successful fetch down the download branch.
                AppContext.set("HAS_DOWNLOAD_EMOJI_ZIP", false);

            }
        });
    }

    /**
     * 将emojiData初始化进内存
     */
    private void initEmojiToMemery(final EmotionV20 data, final boolean isnotify) {
        new MyAsycTask<Void>() {
            @Override
            public Void doInBackground() {
                // The manager is emptied first so a reload does not keep entries from an earlier
                // set.
                CustomEmojiManager.getInstance().clearCustomEmoji();
                //1,存入namesMap
                CustomEmojiManager.getInstance().setNamesMaping(data.namesMap);
                //2,存入showMap
                CustomEmojiManager.getInstance().setSHowsMapping(data.showMap);
                Logger.debug("Emotion", data.showMap.toString());
                //3,emotionsMap
                for (Map.Entry<String, List<Emotion>> entry : data.emotionsMap.entrySet()) {
                    String key = entry.getKey();
                    List<Emotion> cuEmoItems = entry.getValue();
                    // Each group is paired with the zip URL stored under the same key in
                    // zipUrpMap, which supplies its URL base.
                    addEntryItem(key, cuEmoItems, data.zipUrpMap.get(key), false);//先不刷新界面，最后统一刷新
                }
                return null;
            }

            @Override
            public void onAcquireDataComplete(Void aVoid) {
                Logger.debug(SetttingCustomEmojiManager.this.TAG, "是否刷新" + isnotify);
                // Both the reuse path and the download path pass true, so the UI is notified once,
                // after all groups are in.
                if (isnotify) {
                    CustomEmojiManager.getInstance().notifyDataSetChanged();
                }

            }
        }.execute();
    }


    /**
     * 存入emotions
     */
    private void addEntryItem(String leftname, List<Emotion> list, String zipurl, boolean isNotify) {

        ArrayList<AbsEmojicon> emitemList = new ArrayList<>();
        emitemList.clear();
        // Each emoji is registered on its own and also collected into the group's list, which is
        // stored under leftname.
        for (Emotion item2 : list) {
            CustomEmojicon emojicon = emotionParseCustomEmoji(item2, zipurl);
            emitemList.add(emojicon);
            CustomEmojiManager.getInstance().putEmotion(emojicon, isNotify);
        }
        CustomEmojiManager.getInstance().putCustomEmoji(leftname, emitemList);
    }

    /**
     * 返回emoji
     */
    private CustomEmojicon emotionParseCustomEmoji(Emotion item, String url_base) {
        String code = item.getCode();
        String key = item.getUrl();
        // Trace with url_base "a/b/smiley.zip", code "[ok]" and url "[ok.png]": zipName is
        // "smiley", fileName is "ok.png", the name is "ok", the URL is "a/b/smiley/ok.png", and
        // the path is the emoji file for folder "smiley" and name "ok.png". The first and last
        // characters of code and url are always dropped.
        String zipName = url_base.substring(url_base.lastIndexOf("/") + 1, url_base.lastIndexOf("."));
        String fileName = key.substring(1, key.length() - 1);
        CustomEmojicon emojicon = new CustomEmojicon();
        emojicon.setName(code.substring(1, code.length() - 1));
        emojicon.setUrl(url_base.substring(0, url_base.lastIndexOf(".")) + "/" + fileName);
        emojicon.setFileName(fileName);
        emojicon.setPath(FileUtils.getEmojiPath(mContext.get(), zipName, fileName));
        Logger.debug("Emotion--", emojicon.getPath());
        return emojicon;
    }

    private String getParentName(String en) {
        return StringUtils.string2Unicode(en);
    }

    /**
     * 取url最后一段（含"/"）    aaa/abc.png = /abc.png
     */
    private String getName(String fileName) {
        return fileName.substring(fileName.lastIndexOf("/"), fileName.length());
    }

    /**
     * Prefixes the class's simple name, e.g. "Emotion_V26_" becomes
     * "SetttingCustomEmojiManager_Emotion_V26_".
     */
    private String getChacheKey(String str) {
        return getClass().getSimpleName() + "_" + str;
    }

}
