/*
 * Builds the ViewPager pages for previewing a list of image URLs. Each page is a FrameLayout
 * holding a zoomable PhotoView and, when a full-size address can be derived from the URL, a
 * bottom-centred button that loads that full-size image over the preview. Taps and long presses
 * are forwarded to the OnSigleTapListener given at construction. Once a full-size image has
 * loaded, the adapter replaces that position's entry in the shared list with the full-size URL, so
 * later getItem calls and rebuilt pages use it. The nested ImageSizeLoader sends HEAD requests on
 * a thread pool and posts each size back through a main-thread Handler.
 */
package com.lenovo.club.app.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import play.club.clubtag.transferimage.style.view.photoview.PhotoView;
import play.club.clubtag.utils.ImageLoaderUtils;

public class PhotoPageAdapter extends PagerAdapter {

    private static final String TAG = "PhotoPageAdapter";
    private static final String SUFFIX = ".thumb.jpg";
    private static final String INFIX = "/pic/";

    /**
     * Shared with the caller and changed in place by displayOriginView, so the caller's list and
     * this adapter stay in step.
     */
    private List<String> mPreviewImages;

    private OnSigleTapListener mSigleTapListener;  //单击事件

    public PhotoPageAdapter(OnSigleTapListener sigleTapListener, List<String> previewImages) {
        mSigleTapListener = sigleTapListener;
        mPreviewImages = previewImages;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing rather than failing.
        return mPreviewImages == null ? 0 : mPreviewImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page object returned by instantiateItem is the FrameLayout itself, so identity
        // comparison is enough.
        return view == obj;
    }

    @Override
    public View instantiateItem(ViewGroup container, int pos) {
        FrameLayout parentLayout = newParentLayout(container.getContext(), pos);
        container.addView(parentLayout);
        return parentLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public String getItem(int position) {
        // Returns "" for a null list; a position outside the list's range still throws from
        // List.get.
        return mPreviewImages == null ? "" : mPreviewImages.get(position);
    }

    /**
     * Builds one page and wires its listeners; pos is captured by the listeners and used to index
     * mPreviewImages, so it must be a valid index when they fire.
     */
    private FrameLayout newParentLayout(Context context, int pos) {
        final PhotoView imageView = new PhotoView(context);
        imageView.enable();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        FrameLayout parentLayout = new FrameLayout(context);
        ViewGroup.LayoutParams params2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLayout.setLayoutParams(params2);
        parentLayout.addView(imageView);   //生成PhotoView
        //触发单击事件关闭页面
        if (mSigleTapListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSigleTapListener.onSigleTap();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //长按，弹出保存图片框
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press passes the URL currently at pos; because the list entry may
                    // be swapped for the full-size URL, this can be the full-size address after it
                    // has loaded.
                    mSigleTapListener.onLongClick(v, mPreviewImages.get(pos), pos);
                    return true;
                }
            });
        }

        final String originUrl;
        // A null or empty result from analyseOriginPhoto means no full-size version is known, so
        // the button is not added.
        if (!StringUtils.isEmpty((originUrl = analyseOriginPhoto(mPreviewImages.get(pos))))) {

            final TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.bg_corner_4_solid_black30);
            textView.setText(R.string.tv_photo_preview_origin);
            textView.setGravity(Gravity.CENTER);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params3.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.space_52);
            textView.setLayoutParams(params3);

            parentLayout.addView(textView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Loading starts only on a button tap, not when the page is built.
                    displayOriginView(view, context, originUrl, imageView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // Replaces the earlier long-click listener on the same view, so on pages with a
            // full-size version a long press always reports originUrl rather than the list entry.
            if (mSigleTapListener != null)
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mSigleTapListener.onLongClick(v, originUrl, pos);
                        return true;
                    }
                });
        }

        // Runs after the listeners are set up and shows the list entry itself, which is the
        // thumbnail until the full-size image replaces it.
        ImageLoaderUtils.displaySafeImage(
                mPreviewImages.get(pos), imageView, R.drawable.color_img_default);
        return parentLayout;
    }

    /**
     * Derives a full-size URL from a preview URL, or returns null. Example: "x/a.jpg.thumb.jpg"
     * becomes "x/a.jpg", cut at the first ".thumb.jpg". Example: "h/pic/k/200" has a numeric last
     * segment below 1000, so it becomes "h/pic/k/0". "h/pic/k/1200", a non-numeric last segment,
     * or a URL already ending in "/0" gives null.
     */
    private String analyseOriginPhoto(String url) {

        if (url.endsWith(SUFFIX)) {
            return url.substring(0, url.indexOf(SUFFIX));
        }

        if (url.contains(INFIX) && !url.endsWith("/0")) {
            String lastStr = url.substring(url.lastIndexOf("/") + 1);
            try {
                int num = Integer.valueOf(lastStr);
                if (num < 1000) return url.substring(0, url.lastIndexOf("/")) + "/0";
            } catch (NumberFormatException e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Loads originUrl into the same PhotoView and, on success, hides the tapped button and records
     * the new URL at that position.
     */
    private void displayOriginView(final View clickedView, final Context context, final String originUrl,
                                   final ImageView imageView, final int position) {
        Logger.debug(TAG, "originUrl--> " + originUrl);

        ClubMonitor.getMonitorInstance().eventAction("doLoadOriginPhoto", EventType.Click, true);

        Drawable drawable;
        // Copies the current drawable through its ConstantState so the thumbnail stays on screen
        // as the placeholder while the full-size image loads; a transparent drawable is used when
        // there is nothing to copy.
        if (imageView.getDrawable() != null && imageView.getDrawable().getConstantState() != null)
            drawable = imageView.getDrawable().getConstantState().newDrawable();
        else
            drawable = null;
        ImageLoaderUtils.displayLocalImage(originUrl, imageView,
                drawable == null ? new ColorDrawable(Color.TRANSPARENT) : drawable,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        AppContext.showToast(R.string.tv_photo_preview_origin_error);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                   DataSource dataSource, boolean b) {
                        clickedView.setVisibility(View.GONE);
                        Logger.debug(TAG, "start" + mPreviewImages.toString());
                        // Remove then insert at the same index keeps the list size and every other
                        // page's position unchanged.
                        mPreviewImages.remove(position);
                        mPreviewImages.add(position, originUrl);
                        Logger.debug(TAG, "end" + mPreviewImages.toString());
                        // Returning false lets Glide set the loaded drawable on the PhotoView as
                        // usual.
                        return false;
                    }
                });
    }

    /**
     * Implemented by the hosting screen: a tap is reported without arguments, and a long press is
     * reported with the pressed view, the chosen URL and the page index.
     */
    public interface OnSigleTapListener {
        void onSigleTap();

        void onLongClick(View view, String url, int pos);
    }

    /**
     * Fetches remote file sizes in the background and writes a formatted size into a TextView. The
     * TextView's tag guards against stale results when a view is reused for another URL.
     */
    private static class ImageSizeLoader {

        /**
         * 可以设置多线程
         */
        private Executor THREAD_POOL_EXECUTOR;
        /**
         * 个数
         */
        private static final int CUP_COUNT = Runtime.getRuntime().availableProcessors();
        /**
         * 核心线程数
         */
        private static final int CORE_POOL_SIZE = CUP_COUNT + 1;
        /**
         * 最大线程数
         */
        private static final int MAXIMUN_POOL_SIZE = CUP_COUNT * 2 + 1;
        /**
         * 闲置线程存活时间
         */
        private static final long KEEP_ALIVE = 10L;

        /**
         * 设置tag
         */
        private static final int KEY_PHOTO_URL = R.mipmap.logo;
        /**
         * 主线程
         */
        private Handler mMainHandler;
        /**
         * 发送结果给主线程的消息类型
         */
        private static final int MESSAGE_POST_RESULT = 1;

        private Context mContext;

        private static final String TAG = "ImageSizeLoader";

        private ImageSizeLoader(Context context) {
            mContext = context;
            // Each loader owns its own pool. Because the LinkedBlockingQueue is unbounded, tasks
            // wait in the queue rather than adding threads beyond CORE_POOL_SIZE. For example,
            // with 4 processors the pool has a core of 5 threads and a maximum of 9.
            THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUN_POOL_SIZE,
                    KEEP_ALIVE, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), sThreadFactory);

            // Handler(Callback) binds to the looper of the constructing thread, so the loader must
            // be created on the main thread or another looper thread for results to reach the UI.
            mMainHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    LoaderResult result = (LoaderResult) message.obj;
                    TextView textView = result.textView;
                    String urlTag = (String) textView.getTag(KEY_PHOTO_URL);
                    Logger.debug(TAG,"Size--> " + result.size + "---url--->" + urlTag);
                    // Updates the text only when the view's tag still names this result's URL; a
                    // result for an older URL is dropped.
                    if (urlTag.equals(result.url)) {
                        textView.setText(mContext.getResources().getString(
                                R.string.tv_photo_preview_origin_size, FileUtil.getFileSize(result.size)));
                    }
                    return true;
                }
            });
        }

        /**
         * 一个线程池工厂，用于在线程池中工作的新的线程。
         */
        private static final ThreadFactory sThreadFactory = new ThreadFactory() {
            // Static, so thread numbering continues across all loaders: PreviewPhotoSize#1, #2,
            // and so on.
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "PreviewPhotoSize#" + mCount.getAndIncrement());
            }
        };

        public static ImageSizeLoader with(Context context) {
            // Creates a fresh loader, with its own pool and Handler, on every call.
            return new ImageSizeLoader(context);
        }

        public void loadImageSize(final String url, final TextView textView) {
            // Set before the task is queued so the Handler can compare it with the result's URL.
            textView.setTag(KEY_PHOTO_URL, url);
            Runnable loadRunnable = new Runnable() {
                @Override
                public void run() {
                    long length = loadSize(url);
                    LoaderResult result = new LoaderResult(textView, url, length);
                    mMainHandler.obtainMessage(MESSAGE_POST_RESULT, result).sendToTarget();
                }
            };
            THREAD_POOL_EXECUTOR.execute(loadRunnable);
        }

        //>> ----- 获取网络图片的大小 ----- <<
        private long loadSize(String url) {
            // Returns 0 when the request fails or the response code is not 200, and -1 when a 200
            // response carries no Content-Length header.
            long length = 0;
            HttpURLConnection conn = null;
            //打开链接
            try {
                URL imgUrl = new URL(url);
                conn = (HttpURLConnection) imgUrl.openConnection();

                // HEAD asks for headers only, so the length is read without downloading the image.
                conn.setRequestMethod("HEAD");

                conn.setRequestProperty("User-Agent", "LenovoHttpClient");
                //设置发送网络数据的毫秒的出错时间
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);//设置获取网络数据的超时时间

                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    // Disconnects in finally, so the connection is released on both success and
                    // exception.
                    conn.disconnect();
                }
            }
            return length;
        }

        /**
         * 返回数据的类
         */
        private static class LoaderResult {
            /**
             * Carries the target view, the requested URL and the size from the worker thread to
             * the Handler.
             */
            public TextView textView;
            public String url;
            public long size;

            public LoaderResult(TextView textView, String url, long size) {
                this.textView = textView;
                this.url = url;
                this.size = size;
            }
        }
    }
}
