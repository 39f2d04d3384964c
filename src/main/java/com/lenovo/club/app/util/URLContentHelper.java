package com.lenovo.club.app.util;

import com.lenovo.club.app.service.utils.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * URL内容处理帮助类，了解内容具体信息
 *
 */
public class URLContentHelper {
    private static final String TAG = "URLContentHelper";

    private String url;
    private onResultListener listener;

    public URLContentHelper(String url) {
        this.url = url;
    }

    public void execute() {
        new CheckUrlContentTask().execute(this.url);
    }

    public void setOnResultListener(onResultListener listener) {
        this.listener = listener;
    }


    public interface onResultListener {
        void onResult(boolean isImage);
    }

    public class CheckUrlContentTask extends ClubAsyncTask<String, String, Boolean> {

        @Override
        protected Boolean doInBackground(String... url) {
            Boolean isImage = false;
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                String filehead, filehexhead;
                connection = (HttpURLConnection) new URL(url[0]).openConnection();
                connection.connect();
                input = connection.getInputStream();
                byte[] buffer = new byte[3];
                int total = 0, n;
                while (total < 3 && (n = input.read(buffer, total, 3 - total)) != -1) {
                    total += n;
                }
                filehexhead = bytesToHexString(buffer);
                filehead = filehexhead;
                if (!StringUtils.isEmpty(filehexhead)) {
                    filehead = filehexhead.toUpperCase();
                }

                isImage = checkType(filehead);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return isImage;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (listener != null) {
                listener.onResult(aBoolean);
            }
        }
    }

    private String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    private boolean checkType(String filehead) {
        Logger.debug(TAG, "文件头：" + filehead);
        if (StringUtils.isEmpty(filehead)) {
            return false;
        }
        // 文件头：ZIP/JAR、PNG、JPEG
        switch (filehead) {
            case "504B03":
            case "89504E":
            case "FFD8FF":
                return true;
        }
        return false;
    }
}
