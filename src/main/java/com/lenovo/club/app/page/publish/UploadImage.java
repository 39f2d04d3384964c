/*
 * Uploads a list of local images through ArticleService, tracking each image in an UploadBean
 * whose state decides what is sent on each attempt. executeUpload starts one or two
 * UploadFileTasks that share a synchronized cursor over the list, so within a round each bean is
 * handed to only one task, and any token an upload returns is sent with later uploads. When the
 * server answers with error 20466, the round is cancelled and executeImgCode fetches a new image
 * code and shows a dialog. The dialog's answer starts a new round through executeUpload. Once no
 * bean is INIT or LOADING, onFinish reports the whole list once.
 */
package com.lenovo.club.app.page.publish;

import android.app.Activity;
import android.os.AsyncTask;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.RandomValueStringGenerator;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.dialog.UploadImgCodeDialog;
import com.lenovo.club.article.UploadImgCodeResult;
import com.lenovo.club.article.UploadImgResult;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

public class UploadImage {
    /**
     * onProgress and onFinish arrive through AsyncTask's main-thread callbacks. onStart, onImgCode
     * and onCancel run on whichever thread calls executeUpload, executeImgCode or cancelTask.
     */
    public interface OnUploadProgress {
        void onStart();

        void onProgress(UploadBean uploadBean);

        void onFinish(ArrayList<UploadBean> uploadBeans);

        void onImgCode();

        void onCancel();
    }

    /**
     * Per-image record holding the original path, the compressed path set by onInit, the server id
     * set on success, and a state code. The upload task reads the state to choose its step:
     * SMALL_FAIL rereads the original image and UPLOAD_FAIL resends the compressed file.
     */
    public static class UploadBean {


        /**
         * finish() treats INIT and LOADING as pending work and every other value as done.
         */
        public static final int INIT = 0;
        public static final int SMALL_FAIL = -1;
        public static final int UPLOAD_FAIL = -2;
        public static final int NO = -3;
        public static final int TOKEN_ERROR = -4;
        public static final int LOADING = 1;
        public static final int SUCCESS = 2;
        private int state;
        private int position;
        private String imgPath = "";
        private String smallImgPath = "";
        private String id;



        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getSmallImgPath() {
            return smallImgPath;
        }

        public void setSmallImgPath(String smallImgPath) {
            this.smallImgPath = smallImgPath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isNo() {
            return state == NO;
        }

        public boolean isSuccess() {
            return state == SUCCESS;
        }

        @Override
        public String toString() {
            return "UploadBean{" +
                    "state=" + state +
                    ", position=" + position +
                    ", imgPath='" + imgPath + '\'' +
                    ", smallImgPath='" + smallImgPath + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    private boolean cancel = false;
    /**
     * Set once onFinish has fired and never cleared, so each UploadImage reports onFinish at most
     * once.
     */
    private boolean mFinish = false;
    private Activity activity;
    private OnUploadProgress onUploadProgress;
    private ArrayList<UploadBean> imgeValues;
    /**
     * Shared cursor into imgeValues. It is advanced only under the lock in getNextUploadBean and
     * rewound to 0 by executeImgCode.
     */
    private int position;
    private UploadFileTask uploadFileTask;
    private UploadFileTask uploadFileTask2;
    private ImgCodeTask imgCodeTask;
    private SDKHeaderParams sdkHeaderParams;
    /**
     * Holds the latest non-empty token returned by an upload and is sent with every following
     * upload. It starts null.
     */
    private String mToken;
    /**
     * True from executeImgCode until an upload returns a token.
     */
    private boolean mWaitingForToken = false;
    private static final int TAG_THREAD_1 = 1;
    private static final int TAG_THREAD_2 = 2;

    public UploadImage(Activity activity, OnUploadProgress onUploadProgress, ArrayList<UploadBean> imgeValues) {
        this.activity = activity;
        this.onUploadProgress = onUploadProgress;
        sdkHeaderParams = SDKRequestConfig.getInstance().getSdkHederParams();
        this.imgeValues = imgeValues;
    }

    /**
     * Uses the given beans as they are, keeping their states and positions.
     */
    public UploadImage(Activity activity, OnUploadProgress onUploadProgress, UploadBean... uploadBeans) {
        this.activity = activity;
        this.onUploadProgress = onUploadProgress;
        sdkHeaderParams = SDKRequestConfig.getInstance().getSdkHederParams();
        imgeValues = new ArrayList<UploadBean>(Arrays.asList(uploadBeans));
    }

    /**
     * Wraps each path in a fresh INIT bean whose position is its index. With an empty array the
     * first task finds no bean, and finish reports the empty list.
     */
    public UploadImage(Activity activity, OnUploadProgress onUploadProgress, String... paths) {
        this.activity = activity;
        this.onUploadProgress = onUploadProgress;
        sdkHeaderParams = SDKRequestConfig.getInstance().getSdkHederParams();
        imgeValues = new ArrayList<UploadBean>();
        for (int i = 0; i < paths.length; i++) {
            UploadBean uploadBean = new UploadBean();
            uploadBean.setPosition(i);
            uploadBean.setState(UploadBean.INIT);
            uploadBean.setImgPath(paths[i]);
            imgeValues.add(uploadBean);
        }
    }

    /**
     * Hands out the bean at the cursor and advances the cursor; synchronized so the two tasks
     * never get the same bean in one pass. Returns null when the list is null, empty or used up.
     * With three beans, successive calls return indexes 0, 1 and 2, then null.
     */
    private synchronized UploadBean getNextUploadBean() {
        if (imgeValues == null || imgeValues.size() == 0) {
            return null;
        }
        if (position < imgeValues.size()) {
            return imgeValues.get(position++);
        }
        return null;
    }

    /**
     * Called from each task's onPostExecute, so it can run twice per round. Only a call that finds
     * no bean INIT or LOADING reports, and mFinish stops a second report.
     */
    private synchronized void finish() {
        Logger.debug("UploadImage", "finish ---> ");

        if (mFinish) {
            return;
        }
        boolean processEnd = true;
        for (UploadBean uploadBean : imgeValues) {
            int state = uploadBean.getState();
            if (state == UploadBean.LOADING || state == UploadBean.INIT) {
                processEnd = false;
                break;
            }
        }
        if (processEnd) {
            mFinish = true;
            Logger.debug("UploadImage", "onFinish ---> ");
            onUploadProgress.onFinish(imgeValues);
        }
    }

    /**
     * Starts a verify-code round. It rewinds the cursor so the next round revisits every bean,
     * while beans already SUCCESS fall through the state switch. It also makes thread 2 wait for a
     * fresh token and replaces any running code request.
     */
    public void executeImgCode() {
        position = 0;
        mWaitingForToken = true;
        if (imgCodeTask != null && !imgCodeTask.isCancelled()) {
            imgCodeTask.cancel(true);
        }
        onUploadProgress.onImgCode();
        imgCodeTask = new ImgCodeTask(createRandomKey());
        imgCodeTask.execute();
    }

    private String createRandomKey() {
        // Key length is 8 plus nextInt(12), so 8 to 19 characters: nextInt returning 0 gives 8,
        // and returning 11 gives 19.
        final int targetStringLength = new SecureRandom().nextInt(12) + 8;
        RandomValueStringGenerator randomValueStringGenerator = new RandomValueStringGenerator(targetStringLength);
        return randomValueStringGenerator.generate();
    }

    /**
     * Starts one upload round with a code and key. It clears cancel and stops earlier tasks but
     * does not move the cursor, so without a prior executeImgCode the round continues after the
     * last bean handed out.
     */
    public void executeUpload(String code, String randomKey) {
        Logger.debug("fileTask", "开启了新的任务");
        cancel = false;
        if (uploadFileTask != null && !uploadFileTask.isCancelled()) {
            uploadFileTask.cancel(true);
        }
        if (uploadFileTask2 != null && !uploadFileTask2.isCancelled()) {
            uploadFileTask2.cancel(true);
        }

        onUploadProgress.onStart();
        uploadFileTask = new UploadFileTask(onUploadProgress, code, randomKey, TAG_THREAD_1);
        // A second task runs only with two or more images; with one image, the first task handles
        // it alone.
        if (imgeValues.size() > 1) {
            uploadFileTask2 = new UploadFileTask(onUploadProgress, code, randomKey, TAG_THREAD_2);
        }
        uploadFileTask.execute();
        if (uploadFileTask2 != null) {
            uploadFileTask2.execute();
        }
    }

    /**
     * Stops both upload tasks with interruption; the code request and its dialog are left running.
     */
    public void cancelTask() {
        if (uploadFileTask != null && !uploadFileTask.isCancelled()) {
            uploadFileTask.cancel(true);
        }
        if (uploadFileTask2 != null && !uploadFileTask2.isCancelled()) {
            uploadFileTask2.cancel(true);
        }
        // onCancel is reported before cancel is set. The tasks check the flag at start, while
        // waiting and before each next image.
        onUploadProgress.onCancel();
        cancel = true;
    }

    private String getToken() {
        return mToken;
    }

    /**
     * Clearing the flag here is what releases thread 2 from its wait loop.
     */
    private synchronized void setToken(String token) {
        mWaitingForToken = false;
        mToken = token;
    }

    private synchronized boolean isWaitingForToken() {
        return mWaitingForToken;
    }

    /**
     * Requests a verify image for the random key off the main thread, then shows it in a dialog on
     * the main thread.
     */
    class ImgCodeTask extends AsyncTask<Void, Void, UploadImgCodeResult> {

        private ArticleService articleService;
        private String randomkey;

        public ImgCodeTask(String randomkey) {
            this.randomkey = randomkey;
            articleService = new ArticleService();
        }

        @Override
        protected UploadImgCodeResult doInBackground(Void... params) {
            // Any failure, MatrixException included, yields null, which onPostExecute turns into a
            // toast.
            try {
                return articleService.verifyImgCode(sdkHeaderParams, randomkey);
            } catch (MatrixException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UploadImgCodeResult result) {
            super.onPostExecute(result);
            // Nothing is shown once the activity is gone or finishing, since the dialog needs a
            // live window.
            if (activity == null || activity.isFinishing()) {
                return;
            }


            if (result != null) {
                UploadImgCodeDialog uploadImgCodeDialog = new UploadImgCodeDialog(activity);
                uploadImgCodeDialog.setCanceledOnTouchOutside(false);
                // The dialog gets the same key used for the request. Its callback passes the typed
                // code and the key to executeUpload, which starts the next round.
                uploadImgCodeDialog.setData(randomkey, result.getImgCode(), new UploadImgCodeDialog.CallBack() {
                    @Override
                    public void onCallback(String code, String randomKey) {
                        executeUpload(code, randomKey);
                    }
                });
                uploadImgCodeDialog.show();
            } else {
                AppContext.showToast(activity.getWindow().getDecorView(), "获取验证码失败！");
            }

        }
    }


    /**
     * Upload worker, one or two per round, both taking beans from the shared cursor. The String
     * result is null, or "20466" when the server rejected the code, which onPostExecute turns into
     * a new verify-code round.
     */
    class UploadFileTask extends AsyncTask<UploadBean, UploadBean, String> {
        private ArticleService articleService;
        private OnUploadProgress onUploadProgress;
        private String code;
        private String randomKey;
        private int threadTag;

        public UploadFileTask(OnUploadProgress onUploadProgress, String code, String randomKey, int threadTag) {
            this.onUploadProgress = onUploadProgress;
            this.code = code;
            this.randomKey = randomKey;
            this.threadTag = threadTag;
            articleService = new ArticleService();

        }

        @Override
        protected String doInBackground(UploadBean... params) {
            // A task started after cancelTask uploads nothing.
            if (cancel) {
                return null;
            }

            boolean flag = true;
            while (flag) {
                // Thread 2 stays in this loop while a verify-code round waits for its token. It
                // polls once a second and leaves when setToken() clears the flag, thread 1 has
                // finished, or the upload is cancelled. Thread 1 never waits, so its first upload
                // that returns a token is what lets thread 2 start.
                if (isWaitingForToken() && threadTag == TAG_THREAD_2
                        && uploadFileTask.getStatus() != AsyncTask.Status.FINISHED) {
                    try {
                        if (cancel) {
                            return null;
                        }

                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    flag = false;
                }
            }

            // Checked again because cancellation can arrive while thread 2 is waiting.
            if (cancel) {
                return null;
            }

            // Beans are pulled one at a time, so a faster task takes more of the list. With five
            // beans and a slow first upload in thread 1, thread 2 may upload indexes 1 to 4.
            UploadBean uploadBean = getNextUploadBean();
            while (uploadBean != null) {
                Logger.debug("UploadImage", "---> " + uploadBean.getPosition());
                try {
                    // Only INIT and the two failure states lead to an upload. SUCCESS, LOADING, NO
                    // and TOKEN_ERROR beans are passed over unchanged, which lets a rewound round
                    // skip finished images.
                    switch (uploadBean.getState()) {
                        case UploadBean.SMALL_FAIL:
                            onSmallFail(uploadBean, code, randomKey);
                            break;
                        case UploadBean.UPLOAD_FAIL:
                            onUploadFail(uploadBean, code, randomKey);
                            break;
                        case UploadBean.INIT:
                            onInit(uploadBean, code, randomKey);
                            break;
                    }
                } catch (MatrixException e) {
                    Logger.debug("UploadImage", "errorCode ---> " + e.getFactor().getErrorCode() + " message: " + e.getFactor().getErrorMsg());
                    if (20467 == e.getFactor().getErrorCode()) { //token无效过期
                        Logger.debug("UploadImage", "error ---> 20467");
                        // TOKEN_ERROR counts as done in finish(), and the loop moves on to the
                        // next bean.
                        uploadBean.setState(UploadBean.TOKEN_ERROR);

                    } else if (20466 == e.getFactor().getErrorCode()) {//验证码错误
                        Logger.debug("UploadImage", "error ---> 20466");
                        // Resetting to INIT lets the next round upload this bean again. Returning
                        // stops only this task; the other keeps taking beans until cancelTask sets
                        // cancel.
                        uploadBean.setState(UploadBean.INIT);
                        return String.valueOf(20466);
                    } else {
                        // Other server errors mark the bean so a later round resends it through
                        // onUploadFail.
                        uploadBean.setState(UploadBean.UPLOAD_FAIL);
                    }
                } catch (IOException e) {
                    // The IOException comes from onInit's compression or upload. It marks the bean
                    // so a later round reads the original image through onSmallFail.
                    uploadBean.setState(UploadBean.SMALL_FAIL);
                } catch (Exception e) {
                    // Other exceptions are only printed, and the bean keeps whatever state its
                    // step had already set.
                    e.printStackTrace();
                }
                // Stops taking beans after cancelTask or AsyncTask cancellation; the outcome of
                // the bean just handled is kept.
                uploadBean = (cancel || isCancelled()) ? null : getNextUploadBean();
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(UploadBean... values) {
            super.onProgressUpdate(values);

            onUploadProgress.onProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On a rejected code, both tasks are stopped and a new code is requested. cancelTask
            // sets cancel, so the finish check below is skipped and onFinish waits for a later
            // round.
            if (String.valueOf(20466).equals(s)) {
                cancelTask();
                executeImgCode();
            }
            if (!cancel) {
                finish();
            }


        }

        /**
         * Retry for a bean whose first attempt threw an IOException: it uploads the original
         * image's bytes from BitmapHelper. Server errors are rethrown to the loop's error-code
         * handling, and any other failure puts the bean back in SMALL_FAIL.
         */
        private void onSmallFail(UploadBean uploadBean, String code, String randomKey) throws MatrixException {
            uploadBean.setState(UploadBean.LOADING);
            // Each bean is published only when it turns LOADING, and publishProgress delivers it
            // to onProgress on the main thread. Its final state reaches the listener only through
            // onFinish.
            publishProgress(uploadBean);
            try {
                byte[] bytes = BitmapHelper.getBitmap(uploadBean.getImgPath());
                UploadImgResult uploadImgResult = articleService.uploadFile(sdkHeaderParams, bytes, code, randomKey, getToken());
                uploadBean.setId(uploadImgResult.getPicId());
                uploadBean.setState(UploadBean.SUCCESS);
                // Empty tokens are ignored, so the current token stays in use until a non-empty
                // one arrives.
                if (!StringUtils.isEmpty(uploadImgResult.getToken())) {
                    setToken(uploadImgResult.getToken());
                }
            } catch (MatrixException e) {
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                uploadBean.setState(UploadBean.SMALL_FAIL);
            } catch (Exception e) {
                e.printStackTrace();
                uploadBean.setState(UploadBean.SMALL_FAIL);
            }
        }

        /**
         * Retry for a bean whose upload got a server error. It resends the compressed file from
         * the earlier onInit without compressing again, and any exception propagates to the loop.
         */
        private void onUploadFail(UploadBean uploadBean, String code, String randomKey) throws MatrixException {
            uploadBean.setState(UploadBean.LOADING);
            publishProgress(uploadBean);
            UploadImgResult uploadImgResult = articleService.uploadFile(sdkHeaderParams, uploadBean.getSmallImgPath(), code, randomKey, getToken());
            uploadBean.setId(uploadImgResult.getPicId());
            uploadBean.setState(UploadBean.SUCCESS);
            if (!StringUtils.isEmpty(uploadImgResult.getToken())) {
                setToken(uploadImgResult.getToken());
            }
        }

        /**
         * First attempt: compresses the image, stores the compressed path for later UPLOAD_FAIL
         * retries, then uploads it. If compression throws, the bean is still INIT, and the loop's
         * IOException handler moves it to SMALL_FAIL.
         */
        private void onInit(UploadBean uploadBean, String code, String randomKey) throws MatrixException, IOException {
            /**
             * 压缩
             */
            String imagePath = BitmapHelper.getCompressBitmapPath(uploadBean.getImgPath());
            Logger.info("ImageFilepress", "imagePath---> " + imagePath);
            uploadBean.setSmallImgPath(imagePath);
            uploadBean.setState(UploadBean.LOADING);
            publishProgress(uploadBean);
            Logger.debug("UploadImage", "onInit position---> " + uploadBean.getPosition());
            Logger.debug("UploadImage", "onInit code---> " + code);
            Logger.debug("UploadImage", "onInit randomKey---> " + randomKey);
            // The token value is masked in the log, which shows only whether a token is set.
            Logger.debug("UploadImage", "onInit token---> " + (getToken() != null ? "***" : null));
            UploadImgResult uploadImgResult = articleService.uploadFile(sdkHeaderParams, imagePath, code, randomKey, getToken());
            uploadBean.setId(uploadImgResult.getPicId());
            uploadBean.setState(UploadBean.SUCCESS);
            if (!StringUtils.isEmpty(uploadImgResult.getToken())) {
                setToken(uploadImgResult.getToken());
            }
        }


        private void delete(String uriString) {
            File file = new File(uriString);
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
