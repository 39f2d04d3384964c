/*
 * Binds a list of SayDetail posts into RecyclerView rows, choosing one of ten row layouts by how
 * many picture ids a post has. Binding first fills the author, content, like state, product strip
 * and footer actions, then loads the pictures through a chain of show methods in which each binds
 * its own slot and calls the next smaller one. Single-picture posts are scaled to fit a size
 * limit, and the result is cached per URL in a map that later binds read back. Like taps call a
 * like or unlike service and write the server's count back into the same SayDetail. The public
 * refresh and delete methods find a post by id so other screens can update it here.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.PreviewActivity;
import com.lenovo.club.app.page.article.adapter.WantoBuyArticlesListAdapter;
import com.lenovo.club.app.page.article.adapter.WantoBuyProuductAdapter;
import com.lenovo.club.app.page.lenovosay.BitmapInfo;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.lenovosay.DeleteSayLikeApiService;
import com.lenovo.club.app.service.lenovosay.LikeSayApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.ReplayTagHandler;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.MyURLSpan;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.SayDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class LenovoSayHomeAdapterV3 extends BaseRecyclerAdapter<SayDetail>{

    /**
     * Context of the most recently bound row. onBindViewData sets it on every bind, and the image
     * callbacks, click listeners and showLikedView all read it, so it must be set before any of
     * them run.
     */
    private Context mContext;
    /**
     * Optional listener for the share button. If it is null, a share tap only records the click.
     */
    private onShareSay shareSay;
    /**
     * Display size in pixels for each single-picture URL, worked out once when that picture first
     * loads. Rebinding the same URL reads it back so the slot is sized before the image arrives.
     */
    private HashMap<String,BitmapInfo> map;

    /**
     * View-type codes, one for each picture count from 1 to 9. TYPE_IMAGE_0 covers posts with no
     * picture array, an empty array or more than nine pictures.
     */
    private static final int TYPE_IMAGE_0  = 100;
    private static final int TYPE_IMAGE_1  = 111;
    private static final int TYPE_IMAGE_2  = 222;
    private static final int TYPE_IMAGE_3  = 333;
    private static final int TYPE_IMAGE_4  = 444;
    private static final int TYPE_IMAGE_5  = 555;
    private static final int TYPE_IMAGE_6  = 666;
    private static final int TYPE_IMAGE_7  = 777;
    private static final int TYPE_IMAGE_8  = 888;
    private static final int TYPE_IMAGE_9  = 999;

    /**
     * The map is created here, so it is never null once the adapter is built, even though later
     * code still checks it.
     */
    public LenovoSayHomeAdapterV3() {
        if(map==null) {
            map = new HashMap<String, BitmapInfo>();
        }
    }

    /**
     * Gets the row type from the length of the post's picture-id array, for example 3 ids give
     * TYPE_IMAGE_3. A null array, length 0 or length 10 or more gives TYPE_IMAGE_0. A position
     * outside mDatas or a null item is handed to the base class instead.
     */
    @Override
    public int getItemRealViewType(int position) {
        if (mDatas != null && position < mDatas.size() && mDatas.get(position) != null) {
            String[] arr = mDatas.get(position).getPicIds();
            if (arr == null) {
                return TYPE_IMAGE_0;
            } else {
                switch (arr.length) {
                    case 1:
                        return TYPE_IMAGE_1;
                    case 2:
                        return TYPE_IMAGE_2;
                    case 3:
                        return TYPE_IMAGE_3;
                    case 4:
                        return TYPE_IMAGE_4;
                    case 5:
                        return TYPE_IMAGE_5;
                    case 6:
                        return TYPE_IMAGE_6;
                    case 7:
                        return TYPE_IMAGE_7;
                    case 8:
                        return TYPE_IMAGE_8;
                    case 9:
                        return TYPE_IMAGE_9;
                    default:
                        return TYPE_IMAGE_0;
                }
            }
        }
        return super.getItemRealViewType(position);
    }

    /**
     * Inflates the layout that has as many image slots as the view type needs. TYPE_IMAGE_0 and
     * any unknown type use the layout with no picture slots.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_IMAGE_1:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_1,parent);
            case TYPE_IMAGE_2:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_2,parent);
            case TYPE_IMAGE_3:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_3,parent);
            case TYPE_IMAGE_4:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_4,parent);
            case TYPE_IMAGE_5:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_5,parent);
            case TYPE_IMAGE_6:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_6,parent);
            case TYPE_IMAGE_7:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_7,parent);
            case TYPE_IMAGE_8:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_8,parent);
            case TYPE_IMAGE_9:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content_9,parent);
            default:
                return SuperViewHolder.create(parent.getContext(), R.layout.item_lenovosay_home_content,parent);
        }
    }

    /**
     * Here position indexes mDatas directly, which is why the refresh methods add
     * getHeadersCount() when they notify. The text and buttons are bound before the images, and
     * the image step is picked from the holder's view type, not from the array length.
     */
    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, final int position) {
        // Stored in the field so later async callbacks in this row can reach resources and start
        // activities.
        mContext = holder.itemView.getContext();
        final SayDetail mDetail = mDatas.get(position);
        if(mDetail==null)return;
        // Turns the raw ids into full URLs. The result is null when the post has no ids, which
        // only happens for TYPE_IMAGE_0, and that type binds no images.
        String[] photoImgUrls = getImageUrl(mDetail.getPicIds());
        doSwitchData(mContext,(SuperViewHolder) holder,position);
        switch (holder.getItemViewType()){
            case TYPE_IMAGE_1:
                showOneImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_2:
                showTwoImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_3:
                showThreeImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_4:
                showFourImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_5:
                showFiveImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_6:
                showSixImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_7:
                showSevenImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_8:
                showEightImage((SuperViewHolder) holder,photoImgUrls);
                break;
            case TYPE_IMAGE_9:
                showNineImage((SuperViewHolder) holder,photoImgUrls);
                break;
            // TYPE_IMAGE_0 rows show no pictures, including posts with more than nine.
            default:
                break;
        }
    }

    /**
     * Binds slot 9 from index 8 and then falls through to showEightImage. The chain continues down
     * to showOneImage, so a nine-picture row fills slots 9 through 1 in that order. Each slot
     * number k reads picIds[k-1].
     */
    private void showNineImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=9) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_9);
            String url = picIds[8];
            handleImageAndEvent(img,url,picIds,8);
        }
        showEightImage(holder,picIds);
    }

    /**
     * Binds slot 8 from index 7, then continues down the chain to slot 1.
     */
    private void showEightImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=8) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_8);
            String url = picIds[7];
            handleImageAndEvent(img,url,picIds,7);
        }
        showSevenImage(holder,picIds);
    }

    /**
     * Binds slot 7 from index 6, then continues down the chain.
     */
    private void showSevenImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=7) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_7);
            String url = picIds[6];
            handleImageAndEvent(img,url,picIds,6);
        }
        showSixImage(holder,picIds);
    }

    /**
     * Binds slot 6 from index 5, then continues down the chain.
     */
    private void showSixImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=6) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_6);
            String url = picIds[5];
            handleImageAndEvent(img,url,picIds,5);
        }
        showFiveImage(holder,picIds);
    }

    /**
     * Binds slot 5 from index 4, then continues down the chain.
     */
    private void showFiveImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=5) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_5);
            String url = picIds[4];
            handleImageAndEvent(img,url,picIds,4);
        }
        showFourImage(holder,picIds);
    }

    /**
     * Binds slot 4 from index 3, then continues down the chain.
     */
    private void showFourImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=4) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_4);
            String url = picIds[3];
            handleImageAndEvent(img,url,picIds,3);
        }
        showThreeImage(holder,picIds);
    }

    /**
     * Binds slot 3 from index 2, then continues down the chain.
     */
    private void showThreeImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=3) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_3);
            String url = picIds[2];
            handleImageAndEvent(img,url,picIds,2);
        }
        showTwoImage(holder,picIds);
    }

    /**
     * Binds slot 2 from index 1, then ends the chain with showOneImage.
     */
    private void showTwoImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=2) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_2);
            String url = picIds[1];
            handleImageAndEvent(img,url,picIds,1);
        }
        showOneImage(holder,picIds);
    }

    /**
     * Last step of the chain, binding slot 1 from index 0. Only a post with exactly one picture
     * gets its size from the cache.
     */
    private void showOneImage(SuperViewHolder holder, String[] picIds) {
        if(picIds!=null && picIds.length>=1) {
            ImageView img = (ImageView) holder.getView(R.id.lenovosay_img_1);
            String url = picIds[0];
            // When the size is already in the cache, the slot gets its final width, height and
            // left margin before loading starts. This keeps a recycled row from first showing the
            // previous picture's size.
            if(picIds.length==1 && map!=null){
                BitmapInfo info = map.get(url);
                if(info!=null) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    linearParams.width = info.getWidth();
                    linearParams.height = info.getHeight();
                    linearParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_15);
                    img.setLayoutParams(linearParams);
                }
            }
            handleImageAndEvent(img,url,picIds,0);
        }
    }

    /**
     *  将图片 id 转换成完整的图片地址，已是 http 地址的保持不变
     */
    private String[] getImageUrl(String[] mDatas) {
        if (mDatas != null && mDatas.length != 0) {
            final String[] photoImgList = new String[mDatas.length];
            for (int i = 0; i < mDatas.length; i++) {
                // Empty ids and ids that do not start with "http" go through
                // ImageUtils.getImagePath at PICTURE600 size. Anything that starts with "http" is
                // kept as it is. The output array keeps the same order and length as the input, so
                // slot indexes still line up.
                if (TextUtils.isEmpty(mDatas[i]) || !mDatas[i].startsWith("http")) {
                    photoImgList[i] = ImageUtils.getImagePath(0, mDatas[i], ImageUtils.ImageSize.PICTURE600);
                } else {
                    photoImgList[i] = mDatas[i];
                }
            }
            return photoImgList;
        }
        // Both a null and an empty input give null, never an empty array.
        return null;
    }

    /**
     * Loads url into view and makes a tap open the full picture list at index pos. picIds must be
     * the already-resolved URL array, because the preview receives it unchanged.
     */
    private void handleImageAndEvent(final ImageView view, final String url, final String[] picIds, final int pos){
        // The URL is stored as a tag on the view under the slot-1 id for every slot. When the load
        // finishes, the callback compares it so that a result for a view that has since been
        // rebound to another URL is dropped.
        view.setTag(R.id.lenovosay_img_1, url);
        ImageLoaderUtils.displayLocalImage(mContext, url, R.drawable.color_img_default, new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                // A stale load stops here and does not touch the view or the size cache.
                if (!url.equals(view.getTag(R.id.lenovosay_img_1))) {
                    return;
                }
                // Scaling only happens for single-picture posts whose size is not cached yet.
                // Cached or multi-picture loads go straight to setImageDrawable.
                if(picIds.length==1 && map!=null && !map.containsKey(url)){
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    float max_width = mContext.getResources().getDimensionPixelOffset(R.dimen.space_260);
                    float max_height = mContext.getResources().getDimensionPixelOffset(R.dimen.space_230);

                    // Pictures smaller than both limits keep their own size. If either side
                    // reaches its limit, the picture is scaled down so it fits both.
                    if(width<max_width && height<max_height){

                    }else {
                        // The ratio tells which side limits the scale. Example with limits 520x460
                        // (maxRatio about 1.13): a 1040x520 picture has ratio 2.0, so the width
                        // becomes 520 and the height becomes 520*520/1040 = 260. A 600x900 picture
                        // has ratio 0.67, so the height becomes 460 and the width becomes
                        // 600*460/900 = 306 with integer division.
                        double ratio = (double) width / height;
                        double maxRatio = max_width / max_height;
                        if (ratio > maxRatio) {
                            int max_width_new = (int) max_width;
                            int max_height_new = max_width_new * height / width;//高度等比例缩放
                            width = max_width_new;
                            height = max_height_new;
                        } else {
                            int max_height_new = (int) max_height;
                            int max_width_new = width * max_height_new / height;
                            height = max_height_new;
                            width = max_width_new;
                        }
                    }
                    // The computed size is cached even when the layout update below fails. Later
                    // binds of this URL then size the slot up front in showOneImage.
                    if(map!=null) {
                        map.put(url, new BitmapInfo(width, height));
                    }
                    // The cast assumes the slot's parent is a LinearLayout. Any exception is
                    // printed and the drawable is still set below.
                    try{
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        linearParams.width = width;
                        linearParams.height = height;
                        linearParams.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_15);
                        view.setLayoutParams(linearParams);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                view.setImageDrawable(resource);
            }
        });
        // Each tap builds a new list from picIds, so the preview gets every picture of the post
        // and starts at this slot's index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> mLarPicsLst = new ArrayList<>();
                for (String item : picIds) {
                    Logger.debug("PicSize= " + item);
                    mLarPicsLst.add(item);
                }
                Intent intent = PreviewActivity.newIntent(mContext, null, mLarPicsLst, pos);
                // The preview grows out of a zero-size rectangle at the center of the tapped
                // picture.
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                mContext.startActivity(intent, options.toBundle());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Binds everything except the pictures, in a fixed order. showLikedView relies on mContext
     * having been set in onBindViewData.
     */
    private void doSwitchData(Context context, SuperViewHolder holder, int position) {
        final SayDetail mDetail = mDatas.get(position);

        showUserAndContent(context,holder,mDetail);     //展示发表说说的用户和内容

        showLikedView(holder,mDetail);

        showProduct(holder,mDetail);

        showBottom(context,holder,mDetail,position);
    }

    /**
     * Fills the comment counter and sets up the share, comment and like buttons. The listeners
     * keep mDetail and position, so they act on the post that was bound at that time.
     */
    private void showBottom(final Context mContext, final SuperViewHolder holder, final SayDetail mDetail, final int position){
        ((TextView) holder.getView(R.id.wanttosay_home_item_comment_tv))
                .setText(mDetail.getCommentCount() > 0 ? StringUtils.int2WanStr(mDetail.getCommentCount())
                        : mContext.getResources().getString(R.string.tv_lenovosay_Comment));
        ((LinearLayout) holder.getView(R.id.wanttosay_home_item_share_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shareSay!=null){
                    shareSay.shareSay(mDetail);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Opens the post's detail page and then records an SQContentClick event. The event carries
        // the product ids and names, the author, the counts and the post's data index.
        holder.getView(R.id.wanttosay_home_item_comment_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("openSayHomeComment", EventType.Click, true);
                UIHelper.openSayDetail(mContext, String.valueOf(mDetail.getId()), true);

                HashMap<String, Object> params = new HashMap<>();
                params.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
                params.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                List<Product> prods = mDetail.getProducts();
                // Builds two parallel lists, so related_goods_id[j] and related_goods_name[j]
                // describe the same product. With no products, both keys still get empty lists.
                if (prods != null && prods.size() > 0) {
                    String[] prodId = new String[prods.size()];
                    String[] prodName = new String[prods.size()];
                    Product pi;
                    for (int j = 0; j < prods.size(); j++) {
                        pi = prods.get(j);
                        prodId[j] = String.valueOf(pi.getId());
                        prodName[j] = pi.getSubject();
                    }
                    params.put("related_goods_id", Arrays.asList(prodId));
                    params.put("related_goods_name", Arrays.asList(prodName));
                } else {
                    params.put("related_goods_id", new ArrayList<String>());
                    params.put("related_goods_name", new ArrayList<String>());
                }
                params.put("content_name", mDetail.getContent());
                if (mDetail.getUser() != null) {
                    params.put("send_person", mDetail.getUser().getNickname());
                    params.put("send_person_level", mDetail.getUser().getGroup());
                }
                // view_number is sent as a fixed 0 for this event, while onActivePoint sends the
                // read count.
                params.put("view_number", 0);
                params.put("like_number", mDetail.getLikeCount());
                params.put("comment_number", mDetail.getCommentCount());
                params.put("click_position", String.valueOf(position));
                params.put("content_id", String.valueOf(mDetail.getId()));
                params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
                params.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                ShenCeHelper.track("SQContentClick", params);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A signed-out user only triggers a login broadcast, and the like state does not change. A
        // signed-in tap sends the like or unlike request that matches the current state and
        // records the action at once, before the server replies.
        holder.getView(R.id.wanttosay_home_item_like_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogined(mContext)){
                    // The login request goes out as a local broadcast limited to the app's own
                    // package. It carries the page type and source page as extras.
                    Intent intent = new Intent("com.lenovo.club.action.LOGIN");
                    intent.setPackage("com.lenovo.club.app");
                    intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    intent.putExtra("KEY_SOURCE_PAGE",PropertyID.VALUE_PAGE_NAME.想Show.name());
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mDetail.isLiked()) {
                    cancelLikeSay(holder, mDetail);
                    onActivePoint(mDetail, PropertyID.VALUE_ACTIVE_TYPE.取消点赞.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                } else {
                    likeSay(holder, mDetail);
                    onActivePoint(mDetail, PropertyID.VALUE_ACTIVE_TYPE.点赞.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                }
                ((LinearLayout) holder.getView(R.id.wanttosay_home_item_like_layout)).setEnabled(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Records an SQContentActive event with the like or unlike type and detail passed in by the
     * caller. The values are read from mDetail when this runs, which is before the server updates
     * the like count. The product lists are always present, and empty when there are no products.
     */
    private void onActivePoint(SayDetail mDetail, String activeType, String activeDetail) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content_id", String.valueOf(mDetail.getId()));
        params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
        List<Product> prods = mDetail.getProducts();
        List<String> prodId = new ArrayList<>();
        List<String> prodName = new ArrayList<>();

        if (prods != null && prods.size() > 0) {
            for (int j = 0; j < prods.size(); j++) {
                prodId.add(String.valueOf(prods.get(j).getId()));
                prodName.add(prods.get(j).getSubject());
            }
        }
        params.put("related_goods_id", prodId);
        params.put("related_goods_name", prodName);
        params.put("content_name", mDetail.getContent());
        if (mDetail.getUser() != null) {
            params.put("send_person", mDetail.getUser().getNickname());
            params.put("send_person_level", mDetail.getUser().getGroup());
        }
        params.put("view_number", mDetail.getReadCount());
        params.put("like_number", mDetail.getLikeCount());
        params.put("comment_number", mDetail.getCommentCount());
        params.put("active_type", activeType);
        params.put("active_detail", activeDetail);
        ShenCeHelper.track("SQContentActive", params);
    }

    /**
     * The user block is skipped when the post has no user, so the name and avatar views keep
     * whatever an earlier bind left there.
     */
    private void showUserAndContent(final Context mContext, final SuperViewHolder holder, final SayDetail mDetail){
        if(mDetail.getUser()!=null) {
            ((SuperTextView) holder.getView(R.id.wanttosay_home_item_name_tv))
                    .vTypeTextImageWithOther(StringUtils.shortUserNameSeven(mDetail.getUser().getNickname()), mDetail.getUser().getvType(), mDetail.getUser().getGroup());
            // The avatar URL from the user record wins. If it comes back empty, a 70-size path is
            // built from the author id and avatar field.
            String imgUrlNew = StringUtils.getImgUrl(mDetail.getUser().getAvatarUrl());
            if (TextUtils.isEmpty(imgUrlNew)) {
                imgUrlNew = ImageUtils.getImagePath(mDetail.getAuthorId(), mDetail.getUser().getAvatar(),
                        ImageUtils.ImageSize.AVATAR70);
            }
            ((AvatarView) holder.getView(R.id.wanttosay_home_item_face_iv)).setUserInfo(
                    mDetail.getAuthorId(), mDetail.getUser().getNickname(), mDetail.getUser().getAvatar());
            ((AvatarView) holder.getView(R.id.wanttosay_home_item_face_iv)).setAvatarUrl(imgUrlNew);
            ((AvatarView) holder.getView(R.id.wanttosay_home_item_face_iv)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showUserCenter(mContext, mDetail.getAuthorId(), mDetail.getUser().getNickname(),
                                    mDetail.getUser().getAvatar());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }

        // Passed to UBBDecoder.decode as the line limit for the post's content.
        int maxLine = 1;
        // The content is processed in this order: unescape HTML once, decode UBB, remove img tags
        // from the decoded output, filter the remaining UBB, and collapse runs of line breaks. For
        // example, "a<br/> <br/>b" becomes "a<br/>b". The text is wrapped in a span and then
        // parsed with Html.fromHtml.
        final Spanned htmlbody = Html.fromHtml("<span>"
                + UBBDecoder.filterUbb(deleteImgtag(UBBDecoder.decode(HTMLUtil
                .htmlUnEscapeOnce(mDetail
                                .getContent()),
                new ReplayTagHandler(), maxLine)))
                .replaceAll("(<br/>[\\s]*)+", "<br/>") + "</span>");
        ((TextView) holder.getView(R.id.wanttosay_home_item_content_tv)).setText(htmlbody);
        // Runs after setText so the link handling works on the parsed text that is now in the
        // view.
        MyURLSpan.parseLinkText(((TextView) holder.getView(R.id.wanttosay_home_item_content_tv)), htmlbody);
    }

    /**
     * Shows the post's products as a horizontal strip, or hides the strip when there are none.
     * Each bind creates a new layout manager and a new adapter for the nested list.
     */
    private void showProduct(SuperViewHolder holder, final SayDetail mDetail) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.lenovosay_product_layout);
        if(mDetail.getProducts()==null || mDetail.getProducts().size()==0){
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Asks the nested list to prefetch its first three items.
            layoutManager.setInitialPrefetchItemCount(3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            WantoBuyProuductAdapter toBuyProuductAdapter = new WantoBuyProuductAdapter(mContext,mDetail.getProducts());
            recyclerView.setAdapter(toBuyProuductAdapter);
            toBuyProuductAdapter.setOnWantoBuyListener(new WantoBuyArticlesListAdapter.OnWantoBuyListClickListener() {
                @Override
                public void goProductDetail(Product product, int index) {
                    if(product == null){
                        return;
                    }
                    UIHelper.openMallWeb(mContext,product.getWantoBuyBaseUrl());
                    //产品埋点
                    MultiInfoHelper.Extra extras = new MultiInfoHelper.Extra.Builder(product.getWantoBuyBaseUrl())
                            .fullMallData(MallMode.transformData(product))
                            .create();

                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SAY_FLOOR,
                            String.valueOf(0), String.valueOf(index),
                            new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extras));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                }

                // Article callbacks from the shared listener interface are deliberately left empty
                // here.
                @Override
                public void goArticleDetail(Article articles, int index) {

                }

                @Override
                public void goLickArticle(long articleId) {

                }
            });
        }
    }

    /**
     * Redraws the like icon, the text color and the counter from mDetail. The like callbacks call
     * it again after changing the model.
     */
    private void showLikedView(SuperViewHolder holder,SayDetail mDetail){
        if (mDetail.isLiked()) {
            ((ImageView) holder.getView(R.id.wanttosay_home_item_like_iv))
                    .setImageResource(R.drawable.lenovosay_home_liked_img);
            ((TextView) holder.getView(R.id.wanttosay_home_item_like_tv))
                    .setTextColor(mContext.getResources().getColor(
                            R.color.wanttosay_home_text_color_e2a));
        } else {
            ((ImageView) holder.getView(R.id.wanttosay_home_item_like_iv))
                    .setImageResource(R.drawable.lenovosay_home_like_img);
            ((TextView) holder.getView(R.id.wanttosay_home_item_like_tv))
                    .setTextColor(mContext.getResources().getColor(
                            R.color.wanttosay_home_text_color_999));
        }

        ((TextView) holder.getView(R.id.wanttosay_home_item_like_tv))
                .setText(mDetail.getLikeCount() > 0 ? StringUtils.int2WanStr(mDetail.getLikeCount())
                        : mContext.getResources().getText(R.string.tv_wantobuy_like));
    }

    /**
     * Removes every img tag that has at least one whitespace after "img". A bare "<img>" does not
     * match and stays. Null or empty input is returned unchanged.
     */
    private String deleteImgtag(String body) {
        if (!TextUtils.isEmpty(body)) {
            body = body.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
        }
        return body;
    }

    /**
     * Sends a like for the post. On success the post becomes liked, takes its count from the
     * server's LikeResult rather than adding one, and is redrawn on the holder captured at tap
     * time. Both outcomes turn the like button back on.
     */
    private void likeSay(final SuperViewHolder holder, final SayDetail mDetail) {
        LikeSayApiService service = new LikeSayApiService();
        service.buildRequestParam(String.valueOf(mDetail.getId()));
        service.executRequest(new ActionCallbackListner<LikeResult>() {
            @Override
            public void onSuccess(LikeResult data, int responseCode) {
                AppContext.showToast(mContext.getString(R.string.lenovosay_like_suc_tip),
                        0, 0, Gravity.CENTER);
                // After a successful like, a local broadcast carries a notice type and a
                // point-type label.
                String DIALOG_NOTICE_SIMPLE = "NOTICE_ACTION_DIALOG_SIMPLE";
                Intent intent = new Intent(DIALOG_NOTICE_SIMPLE);
                intent.setPackage("com.lenovo.club.app");
                intent.putExtra("noticeType", String.valueOf(4));
                intent.putExtra("pointType","社区-想说列表");
                LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);

                mDetail.setLiked(true);
                mDetail.setLikeCount(data.getLikeCount());
                showLikedView(holder,mDetail);
                ((LinearLayout) holder.getView(R.id.wanttosay_home_item_like_layout)).setEnabled(true);
            }

            @Override
            public void onFailure(ClubError error) {
                AppContext.showToast(error.getErrorMessage());
                ((LinearLayout) holder.getView(R.id.wanttosay_home_item_like_layout)).setEnabled(true);
            }
        });
    }

    /**
     * Mirror of likeSay for removing a like. It does not send a notice broadcast, and it also
     * takes the new count from the server.
     */
    private void cancelLikeSay(final SuperViewHolder holder, final SayDetail mDetail) {
        DeleteSayLikeApiService service = new DeleteSayLikeApiService();
        service.buildRequestParam(String.valueOf(mDetail.getId()));
        service.executRequest(new ActionCallbackListner<LikeResult>() {
            @Override
            public void onSuccess(LikeResult data, int responseCode) {
                AppContext.showToast(mContext.getString(R.string.lenovosay_like_cancel_tip),
                        0, 0, Gravity.CENTER);
                mDetail.setLiked(false);
                mDetail.setLikeCount(data.getLikeCount());
                showLikedView(holder,mDetail);
                ((LinearLayout) holder.getView(R.id.wanttosay_home_item_like_layout)).setEnabled(true);
            }

            @Override
            public void onFailure(ClubError error) {
                AppContext.showToast(error.getErrorMessage());
                ((LinearLayout) holder.getView(R.id.wanttosay_home_item_like_layout)).setEnabled(true);
            }
        });
    }

    /**
     * Replaces any earlier share listener. Passing null turns share taps off.
     */
    public void setOnShareSay(onShareSay shareSay) {
        this.shareSay = shareSay;
    }

    /**
     * Updates the first post with this id and redraws only that row. The data index is shifted by
     * the header count to get the adapter position. If no post has the id, nothing happens.
     */
    public void refreshPraise(long id,int likeCount,boolean isLike) {
        if(mDatas != null && mDatas.size() > 0) {
            for(int i=0; i < mDatas.size(); i++) {
                SayDetail info = mDatas.get(i);
                if(info!=null && info.getId() == id) {
                    info.setLiked(isLike);
                    info.setLikeCount(likeCount);
                    notifyItemChanged(i+getHeadersCount());
                    return;
                }
            }
        }
    }

    /**
     * Removes the first post with this id and redraws the whole list. Later posts move up one
     * index.
     */
    public void deleteArticle(long id) {
        if(mDatas != null && mDatas.size() > 0) {
            for(int i=0; i < mDatas.size(); i++) {
                SayDetail info = mDatas.get(i);
                if(info!=null && info.getId() == id) {
                    mDatas.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Same lookup as refreshPraise, but it only changes the comment count.
     */
    public void refreshComment(long id,int commentCount){
        if(mDatas != null && mDatas.size() > 0) {
            for(int i=0; i < mDatas.size(); i++) {
                SayDetail info = mDatas.get(i);
                if(info!=null && info.getId() == id) {
                    info.setCommentCount(commentCount);
                    notifyItemChanged(i+getHeadersCount());
                    return;
                }
            }
        }
    }

    /**
     * Callback for the share button. It receives the post bound to the tapped row.
     */
    public interface onShareSay{
        void shareSay(SayDetail detail);
    }
}
