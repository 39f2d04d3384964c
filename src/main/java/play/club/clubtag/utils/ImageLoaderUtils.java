/*
 * Static helpers that start Glide image loads into ImageViews, plain Views used as backgrounds,
 * caller-supplied targets, a blocking bitmap fetch and a cache-only download. Most view-based
 * methods follow one path: checkContextValid drops the request when the context is null or its
 * activity is destroyed, chargeInit throws if Glide.get returns null, and then a request is built.
 * Most of those requests set the same placeholder and error image and turn off the display
 * transition before calling into(). No state is kept between calls except the error-message
 * constant; every request goes through Glide's process-wide instance. The methods that use
 * App.getApplication() skip the activity check, because that context has no destroyed state.
 */
package play.club.clubtag.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import play.club.clubtag.App;

public class ImageLoaderUtils {


    /**
     * Message passed to the ExceptionInInitializerError that chargeInit throws; no method writes
     * to this field.
     */
    private static String INITIALIZE_ENGINE_ERROR = "initialize error,image load engine can not be null";

    /**
     * Decides whether a Glide request may start, since Glide.with throws for an activity that is
     * already destroyed. It returns false for null and for a destroyed FragmentActivity or
     * Activity, and true for any other live context.
     */
    private static boolean checkContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof FragmentActivity) {
            return !(((FragmentActivity) context).isDestroyed());
        } else if (context instanceof Activity) {
            return !(((Activity) context).isDestroyed());
        } else {
            // Application, service and other non-activity contexts have no destroyed state to
            // check, so they always pass.
            return true;
        }
    }


    /**
     * 普通情况 使用Glide 普通加载，就是不设置任何特殊的东西的情况，使用这个。
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     */
    public static void displayLocalImage(String url, ImageView iv, int defaultImage) {

        // When the context is dead the method returns at once, so the ImageView keeps its current
        // drawable and shows no placeholder.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        // chargeInit must come before Glide.with in every method; it throws an Error rather than
        // returning a flag, so a failure stops the caller's flow.
        chargeInit(iv.getContext());
        // Glide.with(context) ties the request to that context's lifecycle, so the load is
        // cancelled when the activity or fragment host stops. withNoTransition makes the final
        // image replace the placeholder with no cross-fade.
        Glide.with(iv.getContext())
                .load(url)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * 使用压缩变换加载图片。
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     */
    public static void displaySafeImage(String url, ImageView iv, int defaultImage) {

        // Same checks and order as the plain string overload; the only difference is the
        // GlideCompressBitmapTransform step.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }
    /**
     * 普通情况 使用Glide 普通加载，就是不设置任何特殊的东西的情况，使用这个。
     *
     * @param resId        图片资源ID
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     */
    public static void displayLocalImage(int resId, ImageView iv, int defaultImage) {

        // Resource-ID overload: the int is loaded as an Android resource, and defaultImage shows
        // while it decodes and if decoding fails.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(resId)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }


    /**
     * Despite sharing a name with the plain overload, this one also applies
     * GlideCompressBitmapTransform. The listener runs before the ImageView is updated; if its
     * onResourceReady or onLoadFailed returns true, Glide does not set the image or error drawable
     * itself.
     */
    public static void displayLocalImage(String url, ImageView iv, int defaultImage, RequestListener listener) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(iv);
    }

    /**
     * 指定缓存模式加载图片。
     *
     * @param url      网络url 或者本地 uri
     * @param iv       显示图片的控件
     * @param cacheStr 缓存模式
     */
    public static void displayLocalImage(String url, ImageView iv, DiskCacheStrategy cacheStr, int defaultImage) {

        // The caller picks the disk cache policy. For example, DiskCacheStrategy.NONE fetches the
        // url again on every call, while ALL keeps both the source data and the decoded result.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(cacheStr)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }


    /**
     * 下载本地图片
     *
     * @param url   网络url 或者本地 uri
     * @param iv    显示图片的控件
     * @param drawable 占位和错误图片
     */
    public static void displayLocalImage(String url, ImageView iv, Drawable drawable) {

        // Drawable overload: one Drawable instance serves as both placeholder and error image, and
        // no transformation is applied.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * Like the Drawable overload above, but it adds GlideCompressBitmapTransform and a listener
     * whose true return stops Glide from setting the view.
     */
    public static void displayLocalImage(String url, ImageView iv, Drawable drawable, RequestListener listener) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(iv);
    }


    /**
     * 在非View模式下加载图片
     *
     * @param context      上下文
     * @param url          加载图片的url
     * @param defaultImage 默认图片
     * @param target
     * @param <Y>
     */
    public static <Y extends Target<Drawable>> void displayLocalImage(Context context, String url,
                                                                      int defaultImage, Y target) {
        // Variant with no view: the caller's Target gets the placeholder, the result or the error
        // drawable. The target's own getSize decides the decode size.
        if (!checkContextValid(context)) {
            return;
        }
        chargeInit(context);
        Glide.with(context).load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);
    }


    /**
     * 在非View模式下获取图片的drawable
     *
     * @param context 上下文
     * @param url     加载图片的url
     * @param drawable   默认图片
     * @param target
     * @param <Y>
     */
    public static <Y extends Target<Drawable>> void displayLocalImage(Context context, String url,
                                                                      Drawable drawable, Y target) {
        if (!checkContextValid(context)) {
            return;
        }
        chargeInit(context);
        // Unlike the int-placeholder target overload above, this one applies no transformation.
        Glide.with(context).load(url).error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);
    }


    /**
     * 在非View模式下加载图片
     *
     * @param context 上下文
     * @param model   加载图片的url/资源ID
     * @param drawable   默认图片
     * @param target
     * @param <Y>
     */
    public static <Y extends Target<Drawable>> void displayLocalImageCenterCrop(Context context, Object model,
                                                                                Drawable drawable, Y target) {
        // The model may be any type Glide can load, such as a String url or an Integer resource
        // ID. The only transformation set here is GlideCompressBitmapTransform.
        if (!checkContextValid(context)) {
            return;
        }

        chargeInit(context);
        Glide.with(context).load(model)
                .transform(new GlideCompressBitmapTransform())
                .error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);
    }


    /**
     * 下载本地图片
     *
     * @param url   网络url 或者本地 uri
     * @param iv    显示图片的控件
     * @param drawable 默认图片
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv, Drawable drawable,
                                                   DiskCacheStrategy cacheStrategy) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        // centerCrop is chained after the compress transform, and the caller's cacheStrategy
        // controls disk caching for this url.
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * 下载本地图片
     *
     * @param url   网络url 或者本地 uri
     * @param iv    显示图片的控件
     * @param defaultImage 默认图片
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv, int defaultImage,
                                                   DiskCacheStrategy cacheStrategy) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * 下载本地图片
     *
     * @param url      网络url 或者本地 uri
     * @param iv       显示图片的控件
     * @param drawable 占位和错误图片
     * @param listener 图片加载监听
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv, Drawable drawable,
                                                   RequestListener listener, DiskCacheStrategy cacheStrategy) {
        // This overload is the one that fades the image in; most of the others show it without a
        // transition.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .error(drawable)
                .placeholder(drawable)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .listener(listener)
                .into(iv);
    }

    /**
     * 下载本地图片
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     * @param listener     图片加载监听
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv, int defaultImage,
                                                   RequestListener listener,
                                                   DiskCacheStrategy cacheStrategy) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        // centerCrop with the caller's cache policy and listener, but no
        // GlideCompressBitmapTransform, unlike the Drawable overload above.
        Glide.with(iv.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(iv);
    }


    /**
     * The caller supplies the BitmapTransformation, which is chained after centerCrop, together
     * with a Drawable placeholder, a listener and a cache policy. The model may be any object
     * Glide accepts.
     */
    public static void displayLocalImageCenterCrop(Object uri, ImageView imageView,
                                                   BitmapTransformation transformation,
                                                   Drawable defaultImage, RequestListener listener,
                                                   DiskCacheStrategy cacheStrategy) {
        if (!checkContextValid(imageView.getContext())) {
            return;
        }

        chargeInit(imageView.getContext());
        Glide.with(imageView.getContext()).load(uri)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .transform(transformation)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(imageView);
    }


    /**
     * Same chain as the Drawable overload above, but the placeholder and error image are given as
     * a resource ID.
     */
    public static void displayLocalImageCenterCrop(Object uri, ImageView imageView,
                                                   BitmapTransformation transformation,
                                                   int placeHolderId,
                                                   RequestListener listener,
                                                   DiskCacheStrategy cacheStrategy) {
        if (!checkContextValid(imageView.getContext())) {
            return;
        }

        chargeInit(imageView.getContext());
        Glide.with(imageView.getContext()).load(uri)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .transform(transformation)
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(imageView);
    }

    /**
     * 下载本地图片
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv, int defaultImage) {
        // Simplest centerCrop path: compress transform, centerCrop, a shared placeholder and error
        // image, default caching.
        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }


    /**
     * 使用CenterCrop 的Mode 显示大小尺寸控件
     *
     * @param url
     * @param iv
     */
    public static void displayResDrawableImageCenterCrop(String url, ImageView iv, int defaultImage) {
        // The url string must hold a decimal resource ID. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException before any request starts, after the
        // context check has passed.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(Integer.parseInt(url))
                .centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * 下载本地图片
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param listener     图片加载的监听器
     * @param defaultImage 默认的图片
     */
    public static void displayLocalImageCenterCrop(String url, ImageView iv,
                                                   RequestListener listener,
                                                   int defaultImage) {
        // Argument order differs from the other listener overloads: the listener comes before the
        // int placeholder, and no cache policy is taken.
        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .listener(listener)
                .into(iv);
    }

    public static void displayLocalImageFitCenter(String url, ImageView iv, int defaultImage) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        // fitCenter scales the image down or up so the whole picture fits inside the view and
        // keeps its aspect ratio.
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .fitCenter()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }


    /**
     * Generic path for a caller-chosen transformation on a string url. displayLocalImageWithRound
     * uses it, so rounded loads get the same context check and placeholder handling.
     */
    public static void displayLocalImage(String url, ImageView iv, BitmapTransformation transformation, int defaultImage) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(transformation)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * Loads the image with its corners rounded by the given radius in pixels.
     */
    public static void displayLocalImageWithRound(String url, ImageView iv, int defaultImage, int roundingRadius) {
        // Delegating means the radius is in pixels, not dp. For example, a radius of 16 rounds
        // each corner by 16 device pixels at any screen density.
        displayLocalImage(url, iv, new RoundedCorners(roundingRadius), defaultImage);
    }

    public static void displayLocalImageFitCenter(String url, ImageView iv, DiskCacheStrategy cacheStr,
                                                  int defaultImage) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        // Same as the fitCenter overload above, but the caller decides disk caching.
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .diskCacheStrategy(cacheStr)
                .fitCenter()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }


    public static void displayLocalImageCenterInside(String url, ImageView iv, int defaultImage) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        // centerInside only scales large images down to fit; images smaller than the view keep
        // their size.
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerInside()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);

    }


    /**
     * 下载本地图片 对于GIF图会作为普通的bitmap 进行下载。
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位和错误图片
     */
    public static void displayLocalImageAsBitmap(String url, ImageView iv, int defaultImage) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);

    }

    /**
     * 下载本地图片,对于GIF图 只是作为普通的 bitmap 进行加载，缓存所有数据，按原始尺寸加载。
     * 指定占位缺省图和错误图。
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位图
     */
    public static void displayLocalImageAsBitmap(String url, ImageView iv, Drawable defaultImage) {

        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);
    }

    /**
     * 下载本地图片,对于GIF图 只是作为普通的 bitmap 进行加载。指定占位缺省图和错误图。
     *
     * @param url          网络url 或者本地 uri
     * @param iv           显示图片的控件
     * @param defaultImage 占位图
     * @param transition   显示的动画
     */
    public static void displayLocalImageAsBitmap(String url, ImageView iv,
                                                 Drawable defaultImage,
                                                 GenericTransitionOptions transition) {

        // The caller supplies the transition, for example a fade, in place of the withNoTransition
        // used elsewhere.
        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .asBitmap()
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(transition)
                .into(iv);
    }


    /**
     * 在非View模式下加载 加载图片的bitmap 模式。
     *
     * @param context      上下文
     * @param uri          加载图片的url 或者资源ID
     * @param defaultImage 默认的图片 Drawable
     * @param target       目标
     * @param <Y>          目标类型
     */
    public static <Y extends Target<Bitmap>> void displayLocalImageAsBitmap(Context context, Object uri,
                                                                             Drawable defaultImage,
                                                                             Y target) {
        if (!checkContextValid(context)) {
            return;
        }
        chargeInit(context);
        // Bitmap target variant with no view: the model may be a url or a resource ID, and the
        // compress transform is applied before the target receives the bitmap.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);

    }



    /**
     * 在非View模式下加载 加载图片的bitmap 模式。
     *
     * @param context      上下文
     * @param uri          加载图片的url 或者资源ID
     * @param defaultImage 默认的图片 Drawable
     * @param target       目标
     * @param <Y>          目标类型
     */
    public static <Y extends Target<Bitmap>> void displayLocalImageAsBitmap(Context context, Object uri,
                                                                             BitmapTransformation transformation,
                                                                             Drawable defaultImage,
                                                                             Y target) {
        // Bitmap target variant with a caller-chosen transformation in place of the compress
        // transform and a Drawable placeholder.
        if (!checkContextValid(context)) {
            return;
        }
        chargeInit(context);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .transform(transformation)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);
    }

    /**
     * 在非View模式下加载 加载图片的bitmap 模式。
     *
     * @param context      上下文
     * @param uri          加载图片的url 或者资源ID
     * @param defaultImage 默认的图片 Drawable
     * @param target       目标
     * @param <Y>          目标类型
     */
    public static <Y extends Target<Bitmap>> void displayLocalImageAsBitmap(Context context, Object uri,
                                                                             BitmapTransformation transformation,
                                                                             int defaultImage,
                                                                             Y target) {

        // Same as the Drawable overload above, with the placeholder and error image given as a
        // resource ID.
        if (!checkContextValid(context)) {
            return;
        }
        chargeInit(context);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .transform(transformation)
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(target);
    }


    /**
     * 通过Glide加载图片作为View的背景。
     *
     * @param url            加载图片的URL
     * @param target         目标View
     * @param defaultDrawableId 默认图片Id
     */
    public static void loadAsBackground(String url, View target,
                                        int defaultDrawableId) {
        // An empty or null url never reaches Glide: the default resource is set right away, even
        // before the context check.
        if (TextUtils.isEmpty(url)) {
            target.setBackgroundResource(defaultDrawableId);
            return;
        }

        // A dead context returns without touching the background, unlike the empty-url case above.
        if (!checkContextValid(target.getContext())) {
            return;
        }

        chargeInit(target.getContext());
        // A failed load sets the error drawable, the default image, as the view's background.
        Glide.with(target.getContext()).asBitmap().error(defaultDrawableId)
                .load(url).into(new CustomViewTarget<View, Bitmap>(target) {
            // Empty on purpose as written: when the request is cleared, the last background stays
            // on the view.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Here errorDrawable is the default image set through error(); if it is null,
                // setBackground(null) removes the background.
                view.setBackground(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is wrapped with the view's Resources so the BitmapDrawable takes the
                // display density into account.
                view.setBackground(new BitmapDrawable(view.getContext().getResources(), resource));
            }
        });
    }


    /**
     * 图片x轴自适应 y轴缩放
     *
     * @param url
     * @param iv
     */
    public static void displayImageAutoX(String url, final ImageView iv, int defaultImage, final int bitmapWidth) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        // No placeholder is set, and CustomTarget's no-argument constructor asks for the image at
        // its original size. This lets the intrinsic dimensions below match the source.
        Glide.with(iv.getContext()).load(url)
                .transform(new GlideCompressBitmapTransform())
                .error(defaultImage)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The height is scaled from the source's aspect ratio. For example,
                        // bitmapWidth 600 with a 1200x800 source gives 600*800/1200 = 400.
                        // Multiplying before dividing keeps integer precision: dividing 800/1200
                        // first would give 0.
                        int sourceWidth = resource.getIntrinsicWidth();//源图宽度
                        int sourceHeight = resource.getIntrinsicHeight();//源图高度
                        //按给定宽度与图片宽度的比例计算控件高度
                        int imgViewHeight = bitmapWidth * sourceHeight / sourceWidth;
                        // Only the height field of the existing LayoutParams changes. The view's
                        // width is not set here, so bitmapWidth should match the width the view
                        // actually has.
                        iv.getLayoutParams().height = imgViewHeight;
                        iv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Calls the CustomTarget base first, then sizes the view from the error
                        // drawable with the same ratio formula as a successful load.
                        super.onLoadFailed(errorDrawable);
                        int sourceWidth = errorDrawable.getIntrinsicWidth();//源图宽度
                        int sourceHeight = errorDrawable.getIntrinsicHeight();//源图高度
                        //按给定宽度与图片宽度的比例计算控件高度
                        int imgViewHeight = bitmapWidth * sourceHeight / sourceWidth;
                        iv.getLayoutParams().height = imgViewHeight;
                        iv.setImageDrawable(errorDrawable);
                    }

                    // Nothing is released or reset on clear, so the drawable stays in the
                    // ImageView after the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                })
        ;
    }

    /**
     * 调整图片的宽度和高度。
     *
     * @param url
     * @param iv
     * @param defaultImage
     */
    public static void displayLocalImage(String url, ImageView iv, int width, int height, int defaultImage) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        // override(width, height) fixes the decode size whatever the view's measured size.
        // centerCrop then fills that box, for example 200x200 for a square thumbnail.
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .override(width, height)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(iv);

    }

    /**
     * Blocking fetch: into(width, height) returns a future, and get() waits for it. Glide's get()
     * throws if called on the main thread, and load failures come out as the declared Exception.
     */
    public static Bitmap loadBitmap(String url, int width, int height, int defaultImage) throws Exception {
        // Uses the application context, so the request lives on after any activity and skips the
        // destroyed-activity check.
        chargeInit(App.getApplication());
        return Glide.with(App.getApplication())
                .asBitmap()
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .centerCrop()
                .error(defaultImage)
                .placeholder(defaultImage)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(width, height)
                .get();
    }

    //只下载图片到缓存，不显示
    public static void saveImgAndVisiable(String url, RequestListener requestListener) {
        chargeInit(App.getApplication());
        // downloadOnly fetches the source into Glide's disk cache without decoding it for display.
        // The listener receives the cached File, or null on failure; preload starts the request
        // with no view.
        Glide.with(App.getApplication()).downloadOnly().load(url).listener(requestListener).preload();
    }


    /**
     * 使用FitCenter模式显示图片，带淡入动画。
     *
     * @param url
     * @param iv
     * @param defaultImage
     * @param cacheStr
     */
    public static void displayLocalImageFitCenter(String url, ImageView iv, int defaultImage, DiskCacheStrategy cacheStr) {
        // No placeholder is set, so the ImageView keeps its current content until the image or
        // error drawable arrives, which then fades in.
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext())
                .load(url)
                .transform(new GlideCompressBitmapTransform())
                .fitCenter()
                .diskCacheStrategy(cacheStr)
                .error(defaultImage)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .into(iv);
    }



    /**
     * 检查 Glide 是否已初始化
     *
     * @param context
     */
    private static void chargeInit(Context context) {
        // Called before each request in this class. A null result from Glide.get is turned into an
        // Error that the caller has to catch.
        if (Glide.get(context) == null) {
            throw new ExceptionInInitializerError(INITIALIZE_ENGINE_ERROR);
        }
    }

    /**
     * Glide's clearMemory must run on the main thread. It empties the memory and bitmap-pool
     * caches but not the disk cache.
     */
    public static void clearMermeryCache() {
        chargeInit(App.getApplication());
        Glide.get(App.getApplication()).clearMemory();
    }

    /**
     * Sizes the ImageView and the PopupWindow to the image. The view is set to the given width,
     * and the height is scaled to keep the image's aspect ratio.
     */
    public static void displayLocalImageWH(String url, final ImageView iv, int defaultImage,
                                           final PopupWindow popupWindow, final int width) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext()).load(url)
                .error(defaultImage)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();

                        // Computed in double to avoid integer truncation. For example, width 500
                        // and a 1000x600 source give 0.5*600 = 300.0, then cast to 300.
                        double intrinsicHeight = (width / (double) intrinsicWidth) * (double) resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = (int) intrinsicHeight;
                        // setLayoutParams requests a new layout, so the new width and height take
                        // effect on the next pass.
                        iv.setLayoutParams(layoutParams);
                        // The popup gets the same height as the image view, so the popup matches
                        // the image without extra space.
                        popupWindow.setHeight((int) intrinsicHeight);
                        iv.setImageDrawable(resource);
                        // The view becomes VISIBLE only after a successful load, so callers can
                        // keep it hidden until then.
                        iv.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Same sizing as the PopupWindow overload, but with a double width and an optional window
     * LayoutParams to update instead of a popup.
     */
    public static void displayLocalImageWH(String url, final ImageView iv, int defaultImage,
                                           final WindowManager.LayoutParams windowParams, final double width) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }

        chargeInit(iv.getContext());
        Glide.with(iv.getContext()).load(url)
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();

                        // For example, width 360.0 and an 720x1080 source give 0.5*1080 = 540.0,
                        // so the view becomes 360x540.
                        double intrinsicHeight = (width / (double) intrinsicWidth) * (double) resource.getIntrinsicHeight();
                        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                        layoutParams.width = (int) width;
                        layoutParams.height = (int) intrinsicHeight;
                        iv.setLayoutParams(layoutParams);
                        iv.setImageDrawable(resource);
                        // Animated results must be started by hand, because a SimpleTarget does
                        // not start Animatable drawables the way Glide's ImageView targets do.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).start();
                        }
                        iv.setVisibility(View.VISIBLE);
                        // Only the params object is changed; the caller has to apply it to a
                        // window for the new height to show. A null windowParams is skipped.
                        if (windowParams != null) {
                            windowParams.height = (int)intrinsicHeight;
                        }
                    }
                });
    }

    /**
     * The ImageView only supplies the context for the check and for Glide.with. The result goes to
     * the caller's SimpleTarget, which does all sizing and display.
     */
    public static void displaySafeImageWithSpecialWH(String url, final ImageView iv,
                                                     int defaultImage,SimpleTarget<Drawable> simpleTarget) {
        if (!checkContextValid(iv.getContext())) {
            return;
        }
        chargeInit(iv.getContext());
        Glide.with(iv.getContext()).load(url)
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(simpleTarget);
    }
}
