/*
 * Downloads a file from a URL to a local path and reports the saved path to a listener.
 * buildRequestparams must set the URL and target path first. executRequest checks that both are
 * non-empty, reporting code -1 at once if either is missing, and otherwise calls executeNet. The
 * download helper catches its own exceptions, so asyncLoadData never fills in clubError and
 * signals failure only by returning null.
 */
package com.lenovo.club.app.service.upload;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadFileApi extends NetManager<String> {
    private String fileUrl;
    private String savePath;

    public LoadFileApi(){}
    /**
     * Returns true only when the server answers 200 and the copy loop finishes. A non-200 reply,
     * or any exception during connect, file creation or copying, returns false and can leave an
     * empty or partial file at FileName. The connection uses a 5 s connect timeout and a 10 s read
     * timeout.
     */
    private Boolean getPicFromNetWorkAndSaveToSDCard(String myurl,String FileName) {
        boolean flag = false;
        HttpURLConnection localHttpURLConnection=null;
        FileOutputStream localFileOutputStream=null;
        BufferedOutputStream localBufferedOutputStream=null;
        InputStream localInputStream =null;
        BufferedInputStream localBufferedInputStream=null;
        try {
            URL myfileurl =new URL(myurl);
            localHttpURLConnection =(HttpURLConnection)myfileurl.openConnection();
            localHttpURLConnection.setConnectTimeout(5000);
            localHttpURLConnection.setReadTimeout(10000);
            localHttpURLConnection.setDoInput(true);
            localHttpURLConnection.setDoOutput(false);
            if (localHttpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {//获得的StatusCode必须是HTTP_OK(200),才算请求成功;
                // An existing file is overwritten from the start, because FileOutputStream opens
                // in truncating mode.
                File file=new File(FileName);
                // A bare file name with no parent directory makes getParentFile return null. The
                // resulting exception is caught and the method returns false.
                if(!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                if(!file.exists())
                    file.createNewFile();
                localFileOutputStream=new FileOutputStream(file);
                localBufferedOutputStream=new BufferedOutputStream(localFileOutputStream);
                localInputStream = localHttpURLConnection.getInputStream();
                localBufferedInputStream = new BufferedInputStream(localInputStream);
                byte[] buffer = new byte[1024];
                int length =0;
                while (localHttpURLConnection.getContentLength()<Integer.MAX_VALUE) {//判断是否超过最大字节数
                    // Copies at most 1024 bytes per write until read returns -1 at end of stream.
                    // For example, a 2500-byte body read in full chunks takes writes of 1024, 1024
                    // and 452 bytes.
                    if ((length =localBufferedInputStream.read(buffer)) == -1) {
                        break;
                    }
                    localBufferedOutputStream.write(buffer, 0, length);
                    localBufferedOutputStream.flush();
                }
                flag = true;
            }else {
                System.out.println("请求失败");
                flag=false;
            }
        } catch (Exception e) {
            System.out.println("e="+e.toString());
            flag=false;
        }finally {
            // Each resource is closed only if it was opened. An exception while closing one skips
            // the remaining closes in this block.
            try {
                if(localFileOutputStream !=null)
                    localFileOutputStream.close();
                if(localBufferedOutputStream !=null)
                    localBufferedOutputStream.close();
                if(localInputStream !=null)
                    localInputStream.close();
                if(localBufferedInputStream !=null)
                    localBufferedInputStream.close();
                if(localHttpURLConnection !=null)
                    localHttpURLConnection.disconnect();
            }catch(Exception e){
                System.out.println("e="+e.toString());
            }
        }
        return flag;
    }
    /**
     * Returns savePath when the download succeeded and null otherwise.
     */
    @Override
    public String asyncLoadData(ClubError clubError) {
        boolean b = getPicFromNetWorkAndSaveToSDCard(fileUrl, savePath);
        return b ? savePath : null;
    }

    @Override
    public void onLoadSuccess(String result, int requestTag) {
        this.result = result;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * Only stores the values; they are validated later in executRequest, not here.
     */
    public LoadFileApi buildRequestparams(String fileUrl, String savePath) {
        this.fileUrl = fileUrl;
        this.savePath = savePath;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<String> resultListner) {
        this.resultListner=resultListner;
        // The listener is stored before this check so that the failure can be delivered to it.
        // TextUtils.isEmpty is true for both null and "", and in either case executeNet is never
        // started.
        if (TextUtils.isEmpty(fileUrl)||TextUtils.isEmpty(savePath)){
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数没有初始化..."));
            return;
        }
        executeNet();
    }
}
