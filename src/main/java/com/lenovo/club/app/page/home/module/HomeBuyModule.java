/*
 * Renders a home-feed block of product-linked posts: a header with title, subtitle and an optional
 * "more" link, one large card for the first banner, and up to three small tiles for the banners
 * after it. createView inflates the layout and captures the Context, then initView binds the
 * HomeModule, fills the views and wires the click listeners. Item clicks open the post detail
 * screen and report through onPoint to ClubMonitor and, for the home-module type, to ShenCeHelper.
 * The more link jumps via ButtonHelper and reports to ClubMonitor directly. Exposure of the top
 * layout goes to VisibleMonitor when RvRealVisibleUtil calls onRealVisible.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ActOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.ProductGoods;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * This instance handles clicks and real-visibility callbacks itself, so it serves as the listener
 * for every clickable area and for the visibility utility.
 */
public class HomeBuyModule extends AbsHomeModule<HomeModule>implements View.OnClickListener, RvRealVisibleInterface.OnRealVisibleListener {
    private TextView tv_home_buy_title;
    private TextView tv_home_buy_more;
    private TextView tv_home_buy_subtitle;
    private ImageView img_home_buy_one;
    private TextView tv_buy_goods_one_title;
    private TextView tv_buy_goods_one_content;
    private TextView tv_buy_goods_one_price;
    private TextView tv_goods_one_bigprice;
    private TextView tv_home_buy_lovenum;
    private ImageView img_home_buy_two;
    private TextView tv_buy_goods_two_title;
    private TextView tv_buy_goods_two_price;
    private TextView tv_goods_two_bigprice;
    private ImageView img_home_buy_three;
    private TextView tv_buy_goods_three_title;
    private TextView tv_buy_goods_three_price;
    private TextView tv_goods_three_bigprice;
    private ImageView img_home_buy_four;
    private TextView tv_buy_goods_four_title;
    private TextView tv_buy_goods_four_price;
    private TextView tv_goods_four_bigprice;
    /**
     * Set in createView from the parent; displayTitle, showDate, ArticGoods and onClick read it,
     * so it must be set before initView runs.
     */
    private Context context;
    /**
     * Reassigned to a fresh Article on every click; it only carries the banner id and a fixed
     * subject to UIHelper.showPostDetail.
     */
    private Article news;
    private ImageView img_home_buy_more;
    /**
     * Module bound in initView; the click and visibility handlers read banners, floor and URLs
     * from this field rather than from the constructor argument.
     */
    private HomeModule homeModule;
    public HomeBuyModule(ViewGroup parent, HomeModule module) {
        super(parent, module);
    }
    @Override
    View createView(ViewGroup parent) {
        // Captured here because the later binding code needs a Context for resources and string
        // formatting and gets it only from this field.
        context = parent.getContext();
        return LayoutInflater.from(context).
                inflate(R.layout.item_home_buy, parent, false);
    }

    @Override
    void initView(HomeModule module) {
        // Stored first so that showDate, which reads banners from this field instead of a
        // parameter, sees the same module.
        homeModule=module;
        LinearLayout lin_buy_one = getModuleView().findViewById(R.id.lin_buy_layout);
        tv_home_buy_title = getModuleView().findViewById(R.id.tv_home_buy_title);
        tv_home_buy_more = getModuleView().findViewById(R.id.tv_home_buy_more);
        img_home_buy_more = getModuleView().findViewById(R.id.img_home_buy_more);
        tv_home_buy_subtitle = getModuleView().findViewById(R.id.tv_home_buy_subtitle);
        CardView linearLayout = getModuleView().findViewById(R.id.card_goods);
        img_home_buy_one = getModuleView().findViewById(R.id.img_home_buy_one);//大图
        tv_buy_goods_one_title = getModuleView().findViewById(R.id.tv_buy_goods_one_title);
        tv_buy_goods_one_content = getModuleView().findViewById(R.id.tv_buy_goods_one_content);
        tv_buy_goods_one_price = getModuleView().findViewById(R.id.tv_buy_goods_one_price);
        tv_goods_one_bigprice = getModuleView().findViewById(R.id.tv_goods_one_bigprice);
        tv_home_buy_lovenum = getModuleView().findViewById(R.id.tv_home_buy_lovenum);
        img_home_buy_two = getModuleView().findViewById(R.id.img_home_buy_two);
        tv_buy_goods_two_title = getModuleView().findViewById(R.id.tv_buy_goods_two_title);
        tv_buy_goods_two_price = getModuleView().findViewById(R.id.tv_buy_goods_two_price);
        tv_goods_two_bigprice = getModuleView().findViewById(R.id.tv_goods_two_bigprice);
        img_home_buy_three = getModuleView().findViewById(R.id.img_home_buy_three);
        tv_buy_goods_three_title = getModuleView().findViewById(R.id.tv_buy_goods_three_title);
        tv_buy_goods_three_price = getModuleView().findViewById(R.id.tv_buy_goods_three_price);
        tv_goods_three_bigprice = getModuleView().findViewById(R.id.tv_goods_three_bigprice);
        img_home_buy_four = getModuleView().findViewById(R.id.img_home_buy_four);
        tv_buy_goods_four_title = getModuleView().findViewById(R.id.tv_buy_goods_four_title);
        tv_buy_goods_four_price = getModuleView().findViewById(R.id.tv_buy_goods_four_price);
        tv_goods_four_bigprice = getModuleView().findViewById(R.id.tv_goods_four_bigprice);
        LinearLayout lin_buy_goods_two=getModuleView().findViewById(R.id.lin_buy_goods_two);
        LinearLayout lin_buy_goods_three=getModuleView().findViewById(R.id.lin_buy_goods_three);
        LinearLayout lin_buy_goods_four=getModuleView().findViewById(R.id.lin_buy_goods_four);
        LinearLayout lin_home_buy_goods=getModuleView().findViewById(R.id.lin_home_buy_goods);
        LinearLayout lin_home_buy_more=getModuleView().findViewById(R.id.lin_home_buy_more);
        // Registration happens before the null check; onRealVisible itself returns early when no
        // module or banners are bound.
        RvRealVisibleUtil.getInstance().registerView(lin_buy_one,this);
        if (module != null) {
            if (TextUtils.isEmpty(module.getTitle())) {
                tv_home_buy_title.setVisibility(View.GONE);
            } else {
                tv_home_buy_title.setVisibility(View.VISIBLE);
                tv_home_buy_title.setText(module.getTitle());
            }
            if (TextUtils.isEmpty(module.getSubTitle())) {
                tv_home_buy_subtitle.setVisibility(View.GONE);
            } else {
                tv_home_buy_subtitle.setVisibility(View.VISIBLE);
                tv_home_buy_subtitle.setText(module.getSubTitle());
            }
            // Only the presence of the more URL is checked here; the URL itself is read again from
            // homeModule at click time.
            if (TextUtils.isEmpty(module.getMoreUrl())) {
                lin_home_buy_more.setVisibility(View.GONE);
            } else {
                lin_home_buy_more.setVisibility(View.VISIBLE);
            }
            // Only whether the font color is empty decides the palette; see displayTitle.
            displayTitle(module.getFontColor());
            // One banner shows only the large card. Two or more also show the tile row, and the
            // banner count decides how many tiles are filled. For example, 3 banners give the card
            // plus tiles two and three.
            if (module.getBanners().size() > 0) {
                if (module.getBanners().size() == 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    lin_home_buy_goods.setVisibility(View.GONE);
                    ArticGoods(module);
                }else {
                    linearLayout.setVisibility(View.VISIBLE);
                    lin_home_buy_goods.setVisibility(View.VISIBLE);
                    ArticGoods(module);
                    LinearGoods(module,module.getBanners().size());
                }
            }else{
                // With no banners both the card and the tile row are hidden, though the listeners
                // below are still attached.
                linearLayout.setVisibility(View.GONE);
                lin_home_buy_goods.setVisibility(View.GONE);
            }
            // Every listener points to this instance; onClick tells them apart by view id.
            lin_home_buy_more.setOnClickListener(this);
            linearLayout.setOnClickListener(this);
            lin_buy_goods_two.setOnClickListener(this);
            lin_buy_goods_three.setOnClickListener(this);
            lin_buy_goods_four.setOnClickListener(this);
        }
    }
    /**
     * Picks a light or dark header style. Any non-empty fontColor, whatever its value, gives a
     * white title, subtitle and more text plus the white arrow. An empty or null value gives the
     * dark title, the sub-title color and the default arrow. The color string itself is never
     * parsed.
     */
    private void displayTitle(String fontColor) {
        Drawable drawable;
        if (!TextUtils.isEmpty(fontColor)) {
            tv_home_buy_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_home_buy_subtitle.setTextColor(context.getResources().getColor(R.color.white));
            drawable = context.getResources().getDrawable(R.drawable.img_hotsell_next_arrow_white);
            img_home_buy_more.setImageDrawable(drawable);
            tv_home_buy_more.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_home_buy_title.setTextColor(context.getResources().getColor(R.color.home_black));
            tv_home_buy_subtitle.setTextColor(context.getResources().getColor(R.color.color_home_module_sub_title));
            drawable = context.getResources().getDrawable(R.drawable.img_hotsell_next_arrow);
            img_home_buy_more.setImageDrawable(drawable);
            tv_home_buy_more.setTextColor(context.getResources().getColor(R.color.color_home_module_sub_title));
        }
    }

    /**
     * Fills the small tiles from banners at indexes 1 to 3, since index 0 belongs to the large
     * card. bannlersize-1 is the number of banners left for tiles. So 2 banners fill tile two
     * only, and 6 banners still fill only three tiles, leaving indexes 4 and 5 unused.
     */
    private void LinearGoods(HomeModule module,int bannlersize) {
        if (bannlersize-1==1){
            showDate(img_home_buy_two,tv_buy_goods_two_price,tv_buy_goods_two_title,1);
        }else if (bannlersize-1==2){
            showDate(img_home_buy_two,tv_buy_goods_two_price,tv_buy_goods_two_title,1);
            showDate(img_home_buy_three,tv_buy_goods_three_price,tv_buy_goods_three_title,2);
        }else if (bannlersize-1>=3){
            showDate(img_home_buy_two,tv_buy_goods_two_price,tv_buy_goods_two_title,1);
            showDate(img_home_buy_three,tv_buy_goods_three_price,tv_buy_goods_three_title,2);
            showDate(img_home_buy_four,tv_buy_goods_four_price,tv_buy_goods_four_title,3);
        }
    }

    /**
     * Binds one tile from the banner at position in homeModule, so position must be a valid index
     * there. The parameter names mention tile two, but the views of any tile are passed in.
     */
    private void showDate(ImageView img_home_buy_two,TextView tv_buy_goods_two_price,TextView tv_buy_goods_two_title,int position) {
        ProductGoods productGoods = homeModule.getBanners().get(position).getProductGoods();
        // The banner's recommend picture wins; when it is empty the product thumbnail is used
        // instead, with a default color placeholder while loading.
        ImageLoaderUtils.displayLocalImage(TextUtils.isEmpty(homeModule.getBanners().get(position).getRecommend_pic()) ? productGoods.getThumbnail() : homeModule.getBanners().get(position).getRecommend_pic(), img_home_buy_two, DiskCacheStrategy.AUTOMATIC,R.drawable.color_img_default);
        // The price is inserted into the have_unit_money format resource, so the shape of the text
        // depends on that resource.
        String string = String.format(context.getString(R.string.have_unit_money), productGoods.getPrice());
        SpannableString spannableString = new SpannableString(string);
        // The spans split the text at index 1. The first character gets normal weight at 10dp (the
        // true flag makes the size density-independent), and every character from index 1 to the
        // end is bold. For a 6-character result, index 0 is small and indexes 1 to 5 are bold.
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_buy_goods_two_price.setText(spannableString);
        tv_buy_goods_two_title.setText(productGoods.getSubject());
    }

    /**
     * Fills the large card from the first banner; in the shown code it is only called when at
     * least one banner exists.
     */
    private void ArticGoods(HomeModule module) {
        IdxBanner banner = module.getBanners().get(0);
        String thumbnail = "";
        // The image falls back in order: the recommend picture, then the first entry of all_pics,
        // else the empty string left in thumbnail, which the loader receives along with the
        // default drawable.
        if (TextUtils.isEmpty(banner.getRecommend_pic())) {
            if (banner.getAll_pics().size() > 0) {
                thumbnail = banner.getAll_pics().get(0);
            }
        } else {
            thumbnail = banner.getRecommend_pic();
        }
        ImageLoaderUtils.displayLocalImageCenterCrop(thumbnail, img_home_buy_one, R.drawable.color_img_default,DiskCacheStrategy.AUTOMATIC);
        // The price uses the same format and spans as the small tiles, but the subject, content
        // and read count here come from the banner rather than from its product.
        String string = String.format(context.getString(R.string.have_unit_money), banner.getProductGoods().getPrice());
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_buy_goods_one_price.setText(spannableString);
        tv_buy_goods_one_title.setText(banner.getSubject());
        tv_buy_goods_one_content.setText(banner.getContent());
        // Concatenating with an empty string turns the numeric read count into text.
        tv_home_buy_lovenum.setText(banner.getRead_count() + "");
    }

    @Override
    public void onClick(View view) {
        // A new Article is built for each click, so no id from an earlier click is carried over.
        news =new Article();
        switch (view.getId()) {
            case R.id.card_goods:
                news.setId(homeModule.getBanners().get(0).getId());
                // The subject is a fixed label; only the id identifies which post opens.
                news.setSubject("帖子详情");
                UIHelper.showPostDetail(context, news);
                // Reporting happens after navigation starts and uses the same index the id was
                // taken from.
                onPoint(0);
                break;
            case R.id.lin_buy_goods_two://第二条数据
                news.setId(homeModule.getBanners().get(1).getId());
                news.setSubject("帖子详情");
                UIHelper.showPostDetail(context, news);
                onPoint(1);
                break;
            case R.id.lin_buy_goods_three://第三条数据
                // The tile may be in the layout without data. With fewer than 3 banners the click
                // is ignored, though the auto-track call at the end still runs.
                if (homeModule.getBanners().size() < 3) break;
                news.setId(homeModule.getBanners().get(2).getId());
                news.setSubject("帖子详情");
                UIHelper.showPostDetail(context, news);
                onPoint(2);
                break;
            case R.id.lin_buy_goods_four://第四条数据
                // The same guard applies to the fourth tile, which needs at least 4 banners.
                if (homeModule.getBanners().size() < 4) break;
                news.setId(homeModule.getBanners().get(3).getId());
                news.setSubject("帖子详情");
                UIHelper.showPostDetail(context, news);
                onPoint(3);
                break;
            case R.id.lin_home_buy_more://更多
                // The module's more URL is wrapped in a search Banner and routed through
                // ButtonHelper.doJump, so the URL itself decides the destination.
                Banner banner=new Banner();
                banner.setUrl(homeModule.getMoreUrl());
                ButtonHelper.doJump(view.getContext(), view, banner, PropertyID.VALUE_PAGE_NAME.首页.name(), ExData.AreaID.种草组合);
                // Position -1 is passed both to MallMode.transformData and to combineInfo, which
                // marks the event as the more link rather than one of the banners.
                MultiInfoHelper.Extra extra=new MultiInfoHelper.Extra.Builder(homeModule.getMoreTitle())
                        .fullMallData(MallMode.transformData(homeModule, -1))
                        .create();
                MultiInfoHelper.MultiInfo mreInfo=MultiInfoHelper.combineInfo(getType(),String.valueOf(homeModule.getFloor()),
                        String.valueOf(-1),String.valueOf(getTabPosition()),
                        getTabConfig()!=null?getTabConfig().getFlags():"", MultiInfoHelper.bannerDesc(homeModule.getMoreUrl(),extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, mreInfo, true);
                break;
        }
        // Runs for every click, including ones the switch ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Reports a click on the banner at position. The ShenCeHelper event is sent only for the
     * HOME_MODULE type, while the ClubMonitor event is sent for every type. position must be a
     * valid index, since only a missing or empty list is checked.
     */
    public void onPoint(int position) {
        // Missing or empty data ends the method before any index lookup.
        if(null ==homeModule||null == homeModule.getBanners()||homeModule.getBanners().size()==0)return;
        IdxBanner banner = homeModule.getBanners().get(position);
        if (banner == null)return;
        if (getType()== MultiInfoHelper.TYPE.HOME_MODULE){
            //神策
            Map<String, Object> properties = new HashMap<>();
            properties.put("assembly_type",String.valueOf(homeModule.getType()));//装配类型
            properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.种草组合.name());//装配名称
            properties.put("assembly_position",homeModule.getFloor());//楼层
            properties.put("assembly_title",homeModule.getTitle());//标题
            properties.put("assembly_subtitle",homeModule.getSubTitle());//副标题
            properties.put("element_title",banner.getTitle());//组合标题
            properties.put("element_subtitle",banner.getSubTitle());//组合副标题
            properties.put("element_describe",banner.getDesc());//组合描述
            // The banner URL is parsed once into an operate object. That object crops the URL for
            // page_url, and its class picks page_type.
            AbsOperate operate=ButtonHelper.Scheme.ofUri(banner.getUrl());
            properties.put("page_url",operate.crop(banner.getUrl()));
            // Article and act links count as native app pages and http links as H5. Any other
            // operate type leaves page_type out of the properties.
            if (operate instanceof ArticleOperate){
                properties.put("page_type",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            }else if (operate instanceof ActOperate){
                properties.put("page_type",PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            }else if (operate instanceof HttpOperate){
                properties.put("page_type",PropertyID.VALUE_PAGE_TYPE.H5页面.name());
            }
            properties.put("picture_url",banner.getImg());//图片路径
            properties.put("click_position", String.valueOf(position));//点击位置
            properties.put("tab_position",String.valueOf(getTabPosition()));//tab位置
            properties.put("tab_flags",getTabConfig()!=null?getTabConfig().getFlags():"");//tab标识
            properties.put("element_flags",banner.getFlags());//组合标识
            ShenCeHelper.track("ItemAssemblyClick", properties);
        }

        // Unlike onRealVisible, the extra here is keyed by the clicked banner's id.
        MultiInfoHelper.Extra extra1=new MultiInfoHelper.Extra.Builder(banner.getId()+"")
                .fullMallData(MallMode.transformData(homeModule, position))
                .create();
        MultiInfoHelper.MultiInfo info=MultiInfoHelper.combineInfo(getType(),String.valueOf(homeModule.getFloor()),
                String.valueOf(position),String.valueOf(getTabPosition()),
                getTabConfig()!=null?getTabConfig().getFlags():"",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE,extra1));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
    }

    /**
     * Called by RvRealVisibleUtil for the layout registered in initView; position comes from that
     * utility.
     */
    @Override
    public void onRealVisible(int position) {
        if(null ==homeModule||null == homeModule.getBanners()||homeModule.getBanners().size()==0)return;
        // The extra is keyed by the module id, not a banner id, so the exposure is recorded for
        // the block as a whole at the given position.
        MultiInfoHelper.Extra extra1=new MultiInfoHelper.Extra.Builder(homeModule.getId()+"")
                .fullMallData(MallMode.transformData(homeModule, position))
                .create();
        MultiInfoHelper.MultiInfo info=MultiInfoHelper.combineInfo(getType(),String.valueOf(homeModule.getFloor()),
                String.valueOf(position),String.valueOf(getTabPosition()),
                getTabConfig()!=null?getTabConfig().getFlags():"",
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE,extra1));
        VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, info);
    }
}
