/*
 * Holds process-wide custom emoji data behind a lazily created singleton. It keeps emoji sets
 * keyed by folder name in insertion order, a map from emoji code to emoji, and a combined regex
 * that matches either {name} style codes or any other registered code as a literal. putEmotion
 * feeds both the map and the regex, and can notify observers through the base class. The class
 * also caches decoded drawables behind soft references. It downloads an emoji zip in the
 * background, checks that every entry stays inside the target folder, unzips it there and reports
 * the result to a listener on the main thread.
 */
package com.rockerhieu.emojicon.customemoji.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.rockerhieu.emojicon.util.StringUtils;
import com.rockerhieu.emojicon.util.ZIP;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extends the observer base so registered watchers hear about putEmotion changes.
 */
public class CustomEmojiManager extends INotifyDataChanged {

    private static CustomEmojiManager instance;
    /**
     * 自定义表情
     */
    private LinkedHashMap<String, ArrayList<AbsEmojicon>> customEmoji = new LinkedHashMap<>(); //必须保留顺序问题
    /**
     * Keyed by emoji code; a later emotion with the same code replaces the earlier one.
     */
    private HashMap<String, AbsEmojicon> emotiones = new HashMap<>();
    //自定义表情的gif
    private static HashMap<String, SoftReference<Drawable>> customBitmap = new HashMap<>();
    private CustomEmojiManager() {
        // Field initializers run before this body, so zhengze and otherEmojiCode are already set
        // and allZz starts as the brace pattern alone.
        initZz();
    }

    /**
     * An opening brace, one or more characters that are not a closing brace, then a closing brace;
     * codes of this form need no entry of their own in allZz.
     */
    private String zhengze = "\\{[^\\}]+\\}"; //表情如 {玲}
    /**
     * Codes with no brace part, joined into allZz as escaped literals.
     */
    private ArrayList<String> otherEmojiCode = new ArrayList<>(); //其余的表情
    private String allZz;
    private Pattern sinaPatten = Pattern.compile(zhengze);

    private Map<String, String> namesMaping;
    private Map<String, Boolean> mShowsMapping;

    /**
     * Returns false when no mapping is set or the path is not in it, otherwise the mapped flag.
     */
    public Boolean getShowStat(String emojiPath){
        if(null == mShowsMapping){
            return false;
        }
        if(mShowsMapping.containsKey(emojiPath)){
            return mShowsMapping.get(emojiPath);
        }
        return false;
    }

    public String getMappingName(String now){
        if(null == namesMaping){
            return now;
        }
        return namesMaping.get(now);
    }

    public void setNamesMaping(Map<String, String> namesMaping) {
        this.namesMaping = namesMaping;
    }

    public void setSHowsMapping(Map<String, Boolean> showsMapping){
        this.mShowsMapping= showsMapping;
    }

    public void clearCustomEmoji() {
        customEmoji.clear();
        emotiones.clear();
        otherEmojiCode.clear();
    }


    public interface onLoadUnZIpEvent {
        public void onUnZipSuccess(String name);

        public void onUnZIpFailed(String error);
    }

    /**
     * Created on first call; callers then share the one instance.
     */
    public static CustomEmojiManager getInstance() {
        if (instance == null) {
            instance = new CustomEmojiManager();
        }
        return instance;
    }

    public void init(){
    }

    /**
     * Replaces any set already under this name while keeping that name's original position in the
     * order.
     */
    public void putCustomEmoji(String name, ArrayList<AbsEmojicon> emotions) {
        customEmoji.put(name, emotions);
    }


    /**
     * 获取自定义表情展示
     *
     * @param name
     * @return
     */
    public ArrayList<AbsEmojicon> getEmojiList(String name) {
        // Null for a name that was never stored.
        return customEmoji.get(name);
    }

    /**
     * 已有的各套自定义表情的名称（按加入顺序）
     */
    public java.util.Set<String> getCustomEmojiNames() {
        // A live view of the keys, in insertion order.
        return customEmoji.keySet();
    }

    public AbsEmojicon getEmojicon(String emoji) {
        return emotiones.get(emoji);
    }

    public void putEmotion(AbsEmojicon emotion, boolean isNotify) {
        // The code must be in otherEmojiCode before initZz rebuilds the pattern.
        addOtherEmojiCode(emotion);
        this.emotiones.put(emotion.getEmoji(), emotion);
        initZz();
        if (isNotify) {
            // The base class posts to the main thread, so callers on any thread can ask for it.
            notifyDataSetChanged();
        }
    }

    /**
     * 单纯的表情（不是微博的那种）
     * @param emotion
     */
    private void addOtherEmojiCode(AbsEmojicon emotion) {
        String emojiCode = emotion.getEmoji();
        Matcher matcher = sinaPatten.matcher(emojiCode);
        // find() matches anywhere, so a code that merely contains a {…} part is also left to the
        // brace pattern.
        if (!matcher.find()) {
            otherEmojiCode.add(emojiCode);
        }
    }

    /**
     * 所有表情的正则
     *
     * @return
     */
    public String getAllEmojiCodeZZ() {
        return allZz;
    }

    private void initZz() {
        // Example: with literal codes "a+b" and ":)" the result is \{[^\}]+\}|a\+b|:\) once the
        // trailing bar is dropped.
        StringBuilder zz = new StringBuilder(zhengze);
        zz.append("|");
        for (String emojiCode : otherEmojiCode) {
            zz.append(escapeExprSpecialWord(emojiCode)).append("|");
        }
        // Removes the last bar; with no literal codes that is the bar right after the brace
        // pattern, leaving the pattern alone.
        zz.deleteCharAt(zz.length() - 1);
        allZz = zz.toString();
    }

    public boolean isEmojiEmpty() {
        // True before any set is stored and after clearCustomEmoji.
        return customEmoji.size() == 0;
    }

    private String escapeExprSpecialWord(String keyword) {
        // Blank input is returned as given.
        if (StringUtils.isNotBlank(keyword)) {
            // The backslash comes first so backslashes added for later characters are not escaped
            // again; "a.b" becomes a\.b.
            String[] fbsArr = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    private Drawable putEmotionDrawableMemory(Context context, String path) {
        // Decodes the whole file and caches a fresh drawable under its path, replacing any cleared
        // reference.
        Bitmap fileBitmap = BitmapFactory.decodeFile(path);
        Drawable drawable = new BitmapDrawable(context.getResources(), fileBitmap);
        SoftReference<Drawable> reference = new SoftReference<>(drawable);
        customBitmap.put(path, reference);
        return drawable;
    }

    /**
     * 从动态表情的内存里面获取Drawable
     *
     * @param context
     * @param path
     * @return
     */
    public Drawable getEmotionFromMemory(Context context, String path) {
        // Rebuilds when there is no entry or its soft reference has been cleared; otherwise
        // returns the cached drawable.
        if (customBitmap.get(path) == null || customBitmap.get(path).get() == null) {
            return putEmotionDrawableMemory(context, path);
        } else {
            return customBitmap.get(path).get();
        }
    }

    public void downLoadEmojiTask(final String url, final String path, final onLoadUnZIpEvent listener) {
        // The listener is called from onPostExecute on the main thread with the zip path, on
        // success and on failure alike.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean result = getPicFromNetWorkAndSaveToSDCard(url, path);
                if (result) { //下载到本地
                    //执行解压操作
                    try {
                        // Unzips beside the archive: "/x/emoji/pack.zip" extracts into "/x/emoji";
                        // a path with no slash makes substring throw, and the catch turns that
                        // into failure.
                        String folder = path.substring(0, path.lastIndexOf("/"));
                        // The whole archive is rejected, before anything is written, if any entry
                        // would land outside the folder.
                        if (!entriesStayInside(path, folder)) {
                            return false;
                        }
                        ZIP.UnZipFolder(path, folder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                // False here means the download itself failed.
                return result;
            }

            @Override
            protected void onPostExecute(Boolean bool) {
                if (bool) {
                    listener.onUnZipSuccess(path);
                } else {
                    listener.onUnZIpFailed(path);
                }
            }
        }.execute();
    }

    private static boolean entriesStayInside(String zipPath, String folder) throws IOException {
        // Canonical paths resolve ".." segments and links, so an entry named ../x resolves above
        // base and fails the check.
        File base = new File(folder).getCanonicalFile();
        // The trailing separator keeps a sibling such as /a/bc from passing as inside /a/b.
        String basePrefix = base.getPath().endsWith(File.separator) ? base.getPath() : base.getPath() + File.separator;
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                File target = new File(base, entries.nextElement().getName()).getCanonicalFile();
                // The base folder itself counts as inside.
                if (!target.equals(base) && !target.getPath().startsWith(basePrefix)) {
                    return false;
                }
            }
        } finally {
            // Closed even when the check returns early.
            zipFile.close();
        }
        return true;
    }

    /** 通过网络下载文件并将它保存到SD卡 */
    public java.lang.Boolean getPicFromNetWorkAndSaveToSDCard(String path, String fileName) {
        HttpURLConnection conn = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection)url.openConnection();
            // 5 second connect timeout and 10 second read timeout.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(false);
            // Any status other than 200 is treated as failure.
            if (conn.getResponseCode() == 200) { // 请求成功
                File file = new File(fileName);
                // Creates missing parent directories so the output stream can open the file.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileOutputStream truncates an existing file, so an earlier download is
                // overwritten.
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                is = conn.getInputStream();
                bis = new BufferedInputStream(is);
                byte[] buff = new byte[1024];
                while (conn.getContentLength() < Integer.MAX_VALUE) {
                    int bytes = bis.read(buff);
                    // read returns -1 at the end of the stream, which ends the copy.
                    if (bytes == -1) break;
                    bos.write(buff, 0, bytes);
                    bos.flush();
                }
                // The finally block still closes the streams and disconnects after this return.
                return true;
            } else {
                System.out.println("请求失败");
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a failed write, ends in false.
            System.out.println("e=" + e.toString());
        } finally {
            try {
                if (fos != null) fos.close();
                if (bos != null) bos.close();
                if (is != null) is.close();
                if (bis != null) bis.close();
                if (conn != null) conn.disconnect();
            } catch (Exception e2) {
                System.out.println("e=" + e2.toString());
            }

        }
        return false;
    }
}
