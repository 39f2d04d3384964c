/*
 * Keeps the app's emoji font file and emoji list in step with the server's emoji data. init first
 * applies the cached EmojiBase from AppContext, then queries the server. When the server answers,
 * setEmojiData compares the new data with the cached copy and either downloads a new font, adopts
 * the new list without downloading, or does nothing. A download runs on its own thread and writes
 * to a ".tmp" file that is renamed into place. Only after a font file is in place does the code
 * store the new EmojiBase, refresh the list in LenovoEmojiManager and the cached File, and send a
 * local broadcast so views can redraw.
 */
package com.lenovo.club.app.util;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.emoji.EmojiContract;
import com.lenovo.club.app.core.emoji.impl.QueryEmojiImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.emoji.Emoji;
import com.lenovo.club.emoji.EmojiBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class LenovoEmojiHelper {
    private final static String TAG = "LenovoEmojiHelper";
    /**
     * Font file of the EmojiBase last applied by setData. It stays null until a matching file
     * exists under files/font. It is only replaced when the new file exists, so a missing file
     * leaves the earlier value in place.
     */
    private File file;

    private LenovoEmojiHelper() {
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, and class loading
     * makes that creation thread-safe.
     */
    private static class LenovoEmojiHelperHolder {
        private final static LenovoEmojiHelper INSTANCE = new LenovoEmojiHelper();
    }

    public static LenovoEmojiHelper getInstance() {
        return LenovoEmojiHelperHolder.INSTANCE;
    }

    public void init(){
        // Runs before the network query, so a font and list cached from an earlier run are usable
        // at once, even if the query fails.
        setData();
        initLenovoEmoji();
    }

    private void setEmojiData(EmojiBase newData) throws IOException {
        String newFileName = newData.getFileName();
        String newDownloadUrl = newData.getDownloadUrl();
        int newUpdateTime = newData.getUpdateTime();
        List<Emoji> newEmojiList = newData.getEmojiList();
        // Incomplete server data is ignored and the cached state is kept. An updateTime of 0
        // counts as missing.
        if(StringUtils.isEmpty(newDownloadUrl) || StringUtils.isEmpty(newFileName) || newUpdateTime == 0 ||
                newEmojiList == null || newEmojiList.isEmpty()){
            return;
        }
        EmojiBase oldData = AppContext.getEmojiBase();
        String path = FileUtil.sanitizePathTraversal(AppContext.getInstance().getFilesDir().getAbsolutePath()+"/font/" + newData.getFileName());
        File file = new File(path);
        // Nothing is cached, but the font file may already be on disk from an earlier run. In that
        // case the data is adopted without downloading.
        if(oldData == null){
            if(!file.exists()){
                downloadFile(null,newData);
            }else if(file.exists()){
                AppContext.setEmojiBase(newData);
                setData();
                sendBroadcast();
            }
        }else{
            String oldFileName = oldData.getFileName();
            String oldPath = FileUtil.sanitizePathTraversal(AppContext.getInstance().getFilesDir().getAbsolutePath()+"/font/" + oldFileName);
            File oldFile = new File(oldPath);
            // Passing null as the old data means the download step deletes nothing.
            if(!oldFile.exists()){//old font file is missing
                downloadFile(null,newData);
                return;
            }
            int oldUpdateTime = oldData.getUpdateTime();
            // Example: old "a.ttf" with time 5 and new "a.ttf" with time 6 triggers a download.
            // Both names give the same path, so downloadFile deletes no file and the tmp rename
            // writes over it.
            if(!oldFileName.equals(newFileName) || oldUpdateTime != newUpdateTime){
                Logger.error(TAG,"文件产生了更新，重新下载新文件，并讲新旧数据传递给方法");
                downloadFile(oldData,newData);
            }else{
                // Same font and time, so the codes are compared position by position. Pairs where
                // either code is empty are skipped. If either list is null or empty, the lists
                // count as the same and nothing is updated.
                boolean isSame = true;
                List<Emoji> oldEmojiList = oldData.getEmojiList();
                newEmojiList = newData.getEmojiList();
                if(oldEmojiList != null && !oldEmojiList.isEmpty() && newEmojiList != null && !newEmojiList.isEmpty()){
                    if(oldEmojiList.size() != newEmojiList.size()){
                        isSame = false;
                    }else{
                        for(int i=0;i<oldEmojiList.size();i++){
                            Emoji oldEmoji = oldEmojiList.get(i);
                            Emoji newEmoji = newEmojiList.get(i);

                            if(StringUtils.isEmpty(oldEmoji.getCode()) || StringUtils.isEmpty(newEmoji.getCode())){
                                continue;
                            }
                            if(!oldEmoji.getCode().equals(newEmoji.getCode())){
                                isSame = false;
                            }
                        }
                    }

                }
                // Only the list changed, so the existing font file is reused and nothing is
                // downloaded.
                if(!isSame){
                    Logger.error(TAG,"检测到emojiList产生了变化");
                    AppContext.setEmojiBase(newData);
                    setData();
                    sendBroadcast();
                }
            }
        }

    }

    private void initLenovoEmoji(){
        QueryEmojiImpl queryEmojiBase = new QueryEmojiImpl();
        // Only setEmojiBase acts; the other callbacks are empty. Any exception from setEmojiData
        // is printed, so the cached state stays as it was.
        queryEmojiBase.attachView(new EmojiContract.View() {

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int type) {

            }

            @Override
            public void setEmojiBase(EmojiBase emojiBase) {
                try {
                    setEmojiData(emojiBase);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        queryEmojiBase.queryEmojiBase();
    }

    private void sendBroadcast(){
        Intent intent = new Intent();
        intent.setAction("com.lenovo.club.action.LENOVO_EMOJI");
        // Sent through LocalBroadcastManager, so only receivers in this process that registered
        // for this action see it.
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(intent);
    }

    /**
     * Pushes the cached list to LenovoEmojiManager even when the font file is missing. The file
     * field is only updated once the file exists.
     */
    private void setData(){
        try {
            EmojiBase emojiBase = AppContext.getEmojiBase();
            if(emojiBase == null || StringUtils.isEmpty(emojiBase.getFileName())){
                return;
            }
            List<Emoji> emojiList = emojiBase.getEmojiList();
            LenovoEmojiManager.getInstance().setEmojiList(emojiList);
            String fileName = emojiBase.getFileName();
            String path = FileUtil.sanitizePathTraversal(AppContext.getInstance().getFilesDir().getAbsolutePath()+"/font/" + fileName);
            File file = new File(path);
            if(!file.exists()){
                return;
            }
            this.file = file;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public File getFile() {
        return file;
    }

    /**
     * Runs on a new thread, so setData and sendBroadcast are called off the main thread. The old
     * font is deleted only after the new file is saved and only when its path differs.
     */
    private void downloadFile(final EmojiBase oldData, final EmojiBase newData){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String downloadUrl = newData.getDownloadUrl();
                    String path = FileUtil.sanitizePathTraversal(AppContext.getInstance().getFilesDir().getAbsolutePath()+"/font/" + newData.getFileName());
                    boolean isSuccess = getFileFromNetWorkAndSaveToSDCard(downloadUrl, path);
                    File file = new File(path);
                    // On a failed download the cached EmojiBase is left unchanged, so the next
                    // query compares against the old data again.
                    if(isSuccess && file.exists()){
                        if(oldData != null){
                            String oldPath = FileUtil.sanitizePathTraversal(AppContext.getInstance().getFilesDir().getAbsolutePath()+"/font/" + oldData.getFileName());
                            if(!path.equals(oldPath)){
                                File oldFile = new File(oldPath);
                                if(oldFile.exists()){
                                    oldFile.delete();
                                }
                            }
                        }
                        AppContext.setEmojiBase(newData);
                        setData();
                        sendBroadcast();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns true only on HTTP 200 when the copy and the rename both succeed. Any exception,
     * other status or failed rename returns false. Connect and read timeouts are 5 and 10 seconds.
     */
    private boolean getFileFromNetWorkAndSaveToSDCard(String url, String path) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        HttpURLConnection conn = null;
        try {
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj
                    .openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(false);
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                File f = new File(path);
                // Bytes go to a sibling ".tmp" file, so a broken transfer never replaces a
                // complete font at path.
                File tmp = new File(path + ".tmp");
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
                if (!tmp.exists()) {
                    tmp.createNewFile();
                }
                fos = new FileOutputStream(tmp);
                bos = new BufferedOutputStream(fos);
                is = conn.getInputStream();
                bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len = 0;
                while (conn.getContentLength() < Integer.MAX_VALUE
                        && ((len = bis.read(buffer)) != -1)) {
                    bos.write(buffer, 0, len);
                    bos.flush();
                }
                bos.close();
                // A rename failure leaves the ".tmp" file behind and reports failure.
                if (!tmp.renameTo(f)) {
                    return false;
                }
            } else {
                Logger.debug(TAG, "请求失败");
                return false;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "e=" + e);
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }

                if (bos != null) {
                    bos.close();
                }

                if (is != null) {
                    is.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                Logger.debug(TAG, "e=" + e);
            }
        }
        return true;
    }


    /**
     * Loads the font bundled in assets, not the downloaded file held in the file field. Returns
     * null if loading throws.
     */
    public Typeface getTypefaceFromAssets() {
        Typeface mTypeface = null;
        try {
            mTypeface = Typeface.createFromAsset(AppContext.context().getAssets(), "lenovo-emoji.ttf");
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
        if (null == mTypeface) {
            return null;
        }
        return mTypeface;
    }

}
