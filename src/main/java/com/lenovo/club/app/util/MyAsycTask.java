/*
 * Base for background jobs. execute() submits doInBackground() to one static single-thread
 * executor, so tasks of every subclass run one at a time in submission order. Each result is
 * posted through a Handler to onAcquireDataComplete on the thread that created the task. The value
 * given to the constructor is kept for subclasses through getD. getPicFromNetWorkAndSaveToSDCard
 * blocks on network and file I/O, so it has to run off the main thread, for example inside
 * doInBackground.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 实现异步访问数据事务的类
 */
public abstract class MyAsycTask<E, D> {
    private static final int MESSAGE_POST_RESULT = 200;

    /**
     * The executor is static, so all instances share this one worker thread and its queue.
     */
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    // 在创建任务的线程上回调结果
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler's own handleMessage run afterwards; that method
            // does nothing by default.
            switch (msg.what) {
                case MESSAGE_POST_RESULT:// 数据访问完成
                    onAcquireDataComplete((E) msg.obj);
                    break;
            }
            return false;
        }

    });

    public MyAsycTask(D d) {
        this.d = d;
    }

    private D d;

    public D getD() {
        return d;
    }

    /**
     * 执行任务，多次任务将进行排队策略
     */
    public void execute() {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                E e = doInBackground();
                // The result, which may be null, travels in msg.obj and is cast back to E on the
                // handler thread.
                Message.obtain(handler, MESSAGE_POST_RESULT, e).sendToTarget();
            }
        });
    }

    public abstract E doInBackground();

    public abstract void onAcquireDataComplete(E e);


    public Boolean getPicFromNetWorkAndSaveToSDCard(String path, String filePath) {
        URL url;
        HttpURLConnection con = null;
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        try {
            url = new URL(path);
            con = (HttpURLConnection) url.openConnection();
            //设置请求超时
            con.setConnectTimeout(5000);
            con.setReadTimeout(10000);
            //设置允许输入
            con.setDoInput(true);
            //设置不允许输出
            con.setDoOutput(false);
            // Any status other than 200, including other 2xx codes, returns false without touching
            // the file.
            if (con.getResponseCode() == 200) {
                File file = new File(filePath);
                // getParentFile() is null for a bare file name; the resulting exception is caught
                // and the method returns false.
                if(!file.getParentFile().exists()){
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }

                // FileOutputStream truncates an existing file, so any earlier content at filePath
                // is overwritten.
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                is = con.getInputStream();
                bis = new BufferedInputStream(is);

                byte[] bytes = new byte[1024];
                int len;

                while (con.getContentLength() < Integer.MAX_VALUE) {
                    len = bis.read(bytes);
                    if (len == -1) {
                        break;
                    }
                    bos.write(bytes, 0, len);
                    bos.flush();
                }
            } else {
                System.out.println("请求失败");
                return false;
            }

            return true;

        } catch (Exception e) {
            System.out.println("e=" + e.toString());
            return false;
        } finally {
            // Errors while closing are only printed, and the return value chosen earlier is kept.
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
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e2) {
                System.out.println("e=" + e2.toString());
            }
        }
    }
}
