/*
 * Converts many kinds of server beans (article modes, home modules, index and search banners,
 * search results, recommendations, live products) into one MallMode, which holds a module's header
 * fields plus a single nested Mall item for one product or link. Most static transformData
 * variants first copy the header fields from the source module. They then pick one element by
 * position and turn it into a Mall through a matching Mall.changeMall overload. The dataTitle
 * field carries a tracking label, which some factories build by joining strings. The only static
 * value is TYPE_HOTSELL, which decides whether the typed banner conversion builds an item at all.
 */
package com.lenovo.club.app.pageinfo.modle.mall;

import android.text.Html;
import android.text.TextUtils;

import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;
import com.lenovo.club.article.Product;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.home.ProductV2;
import com.lenovo.club.live.bean.LiveProduct;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.search.Banner;

import java.util.List;

/**
 * Display model for one module row: header fields describe the module, and mall holds the single
 * item shown for the chosen position.
 */
public class MallMode {

    /**
     * Only type value for which changeMall(IdxBanner, int) returns an item;
     * transformData(HomeModule, int, int) passes its type straight through, so any other type
     * leaves mall null.
     */
    public static int TYPE_HOTSELL = 1001;
    private long id;
    // 标题
    private String title;
    // 小标题值
    private String subTitle;
    // 更多名称
    private String moreName;
    // 更多跳转地址
    private String moreUrl;
    // 排序
    private int sort;

    // 显示类型
    private int type;

    /**
     * Item for this row; it stays null when a factory gets position -1, a null article, a null
     * Mall argument or a type other than TYPE_HOTSELL.
     */
    private Mall mall;
    // 数据埋点标识
    private String dataTitle;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMoreName(String moreName) {
        this.moreName = moreName;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMall(Mall mall) {
        this.mall = mall;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Copies the header from a Mode; position has no -1 guard here and must be a valid index into
     * mode.getArticles(); subTitle and dataTitle stay null.
     */
    public static MallMode transformData(Mode mode, int position) {
        MallMode mallMode = new MallMode();
        mallMode.setType(mode.getType());
        mallMode.setId(mode.getId());
        mallMode.setMoreName(mode.getMoreName());
        mallMode.setMoreUrl(mode.getMoreUrl());
        mallMode.setSort(mode.getSort());
        mallMode.setTitle(mode.getTitle());
        mallMode.setMall(Mall.changeMall(mode.getArticles().get(position)));
        return mallMode;
    }


    /**
     * Sets only the item from a Product; id, sort and type stay 0 and the header strings stay
     * null.
     */
    public static MallMode transformData(Product product) {
        MallMode mallMode = new MallMode();
        mallMode.setMall(Mall.changeMall(product));
        return mallMode;
    }

    /**
     * 数据转换不带position
     *
     * @param homeModule
     * @param mall
     * @return
     */
    public static MallMode transformData(HomeModule homeModule, Mall mall) {
        // The caller's Mall is stored as given, so a null mall leaves the row without an item.
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        mallMode.setDataTitle(homeModule.getDataTitle());
        mallMode.setMall(mall);
        return mallMode;
    }

    /**
     * 从homemodule得到depend显示的数据
     *
     * @param homeModule
     * @param position
     * @return
     */
    public static MallMode transformData(HomeModule homeModule, int position) {
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        mallMode.setDataTitle(homeModule.getDataTitle());
        // Skips the item for -1, a null banner list or an index past the end; e.g. with 3 banners,
        // position 2 converts the third banner and position 3 leaves mall null.
        if (position != -1 && homeModule.getBanners() != null && homeModule.getBanners().size() > position) {
            mallMode.setMall(Mall.changeMall(homeModule.getBanners().get(position)));
        }
        return mallMode;
    }

    /**
     * Each explicit argument overrides the module's value when it is set: numbers count as unset
     * at 0, and strings when StringUtils.isEmpty says so. For example, hID 0 falls back to
     * homeModule.getId(), while hTitle "Deals" is used as is.
     */
    public static MallMode transformData(HomeModule homeModule, int position, int homeProductDetailType, long hID, String moreTitle, String moreUrl, int hSort, String hTitle, String hSubTitle, String hDataTitle, MallMode.Mall m) {
        MallMode mallMode = new MallMode();
        if (0 != homeProductDetailType) {
            mallMode.setType(homeProductDetailType);
        } else {
            mallMode.setType(homeModule.getType());
        }
        if (0 != hID) {
            mallMode.setId(hID);
        } else {
            mallMode.setId(homeModule.getId());
        }
        if (!StringUtils.isEmpty(moreTitle)) {
            mallMode.setMoreName(moreTitle);
        } else {
            mallMode.setMoreName(homeModule.getMoreTitle());
        }
        if (!StringUtils.isEmpty(moreUrl)) {
            mallMode.setMoreUrl(moreUrl);
        } else {
            mallMode.setMoreUrl(homeModule.getMoreUrl());
        }
        if (0 != hSort) {
            mallMode.setSort(hSort);
        } else {
            mallMode.setSort(homeModule.getSort());
        }
        if (!StringUtils.isEmpty(hTitle)) {
            mallMode.setTitle(hTitle);
        } else {
            mallMode.setTitle(homeModule.getTitle());
        }
        if (!StringUtils.isEmpty(hSubTitle)) {
            mallMode.setSubTitle(hSubTitle);
        } else {
            mallMode.setSubTitle(homeModule.getSubTitle());
        }
        if (!StringUtils.isEmpty(hDataTitle)) {
            mallMode.setDataTitle(hDataTitle);
        } else {
            mallMode.setDataTitle(homeModule.getDataTitle());
        }
        // A supplied Mall wins; otherwise the banner at position is converted with no null or size
        // check, so position must be -1 or a valid index into getBanners().
        if (m != null) {
            mallMode.setMall(m);
        } else {
            if (position != -1) {
                mallMode.setMall(Mall.changeMall(homeModule.getBanners().get(position)));
            }
        }

        return mallMode;
    }

    /**
     * 从banner上得到depend的数据
     *
     * @param homeModule
     * @param idxBanners
     * @param position
     * @return
     */
    public static MallMode transformData(HomeModule homeModule, List<IdxBanner> idxBanners, int position) {
        // Header comes from homeModule, but the item comes from the separately passed idxBanners,
        // which position indexes; that list must hold the index unless position is -1.
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        mallMode.setDataTitle(homeModule.getDataTitle());
        if (position != -1) {
            mallMode.setMall(Mall.changeMall(idxBanners.get(position)));
        }
        return mallMode;
    }

    /**
     * The type is forwarded to changeMall(IdxBanner, int), so even a valid position gives a null
     * mall unless type equals TYPE_HOTSELL.
     */
    public static MallMode transformData(HomeModule homeModule, int position, int type) {
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        mallMode.setDataTitle(homeModule.getDataTitle());
        if (position != -1) {
            mallMode.setMall(Mall.changeMall(homeModule.getBanners().get(position), type));
        }

        return mallMode;
    }

    /**
     * Chooses the item from the module's left or right list, with position indexing the chosen
     * list, and marks the column in dataTitle.
     */
    public static MallMode transformDataLeftRight(HomeModule homeModule, int position, boolean isLeft) {
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        // Prefix goes before the module's label, e.g. "X" becomes "(左)X" for the left side; string
        // concatenation turns a null label into "(左)null".
        mallMode.setDataTitle((isLeft ? "(左)" : "(右)") + homeModule.getDataTitle());
        if (position != -1) {
            if (isLeft) {
                mallMode.setMall(Mall.changeMall(homeModule.getLeft().get(position)));
            } else {
                mallMode.setMall(Mall.changeMall(homeModule.getRight().get(position)));
            }
        }
        return mallMode;
    }


    /**
     * Uses changeMallArticle, which keeps only id and subject; a null article leaves mall null
     * while the header is still filled.
     */
    public static MallMode transformDataServiceArticle(HomeModule homeModule, Article article) {
        MallMode mallMode = new MallMode();
        mallMode.setType(homeModule.getType());
        mallMode.setId(homeModule.getId());
        mallMode.setMoreName(homeModule.getMoreTitle());
        mallMode.setMoreUrl(homeModule.getMoreUrl());
        mallMode.setSort(homeModule.getSort());
        mallMode.setTitle(homeModule.getTitle());
        mallMode.setSubTitle(homeModule.getSubTitle());
        mallMode.setDataTitle(homeModule.getDataTitle());
        if (article != null) {
            mallMode.setMall(Mall.changeMallArticle(article));
        }
        return mallMode;
    }

    /**
     * The argument variants set only the item; all header fields and dataTitle keep their
     * defaults.
     */
    public static MallMode transformDataArgument(String refId, String flag, String flags, String title) {
        MallMode mallMode = new MallMode();
        mallMode.setMall(Mall.changeMall(refId, flag, flags, title));
        return mallMode;
    }

    public static MallMode transformDataArgument(IdxBanner idxBanner) {
        MallMode mallMode = new MallMode();
        mallMode.setMall(Mall.changeMall(idxBanner));
        return mallMode;
    }
    public static MallMode transformDataArgument(Banner idxBanner) {
        MallMode mallMode = new MallMode();
        mallMode.setMall(Mall.changeMall(idxBanner));
        return mallMode;
    }
    /**
     * Label layout: the fixed search-list prefix, the search key (empty when TextUtils.isEmpty),
     * then "_", the name with HTML stripped, "_", position, "_", code. For example, key "phone",
     * name "<b>X1</b>", position 4 and code "C9" end in "phone_X1_4_C9".
     */
    public static MallMode transformData(MallItem mallItem, int position, String searchKey) {
        MallMode mallMode = new MallMode();
        String dataTitle = "latag_app_search_搜索结果列表-" + (TextUtils.isEmpty(searchKey) ? "" : searchKey) + "_" + Html.fromHtml(mallItem.getName()).toString() + "_" + position + "_" + mallItem.getCode();
        mallMode.setDataTitle(dataTitle);
        mallMode.setMall(Mall.changeMall(mallItem));
        return mallMode;
    }
    /**
     * Activity label: actName, "_", moduleName, the fixed tag suffix, then position, the wap
     * detail URL and the raw name, which, unlike the search variant, is not HTML-stripped.
     */
    public static MallMode transformData(MallItem mallItem, int position, String actName,String moduleName) {
        MallMode mallMode = new MallMode();
        String dataTitle = "latag_app_" + actName + "_" + moduleName + "-活动标签_" + position + "_" + mallItem.getWapDetailUrl() + "_"+mallItem.getName();
        mallMode.setDataTitle(dataTitle);
        mallMode.setMall(Mall.changeMall(mallItem));
        return mallMode;
    }
    /**
     * Same label layout as the MallItem activity variant, with refId and subject in place of URL
     * and name.
     */
    public static MallMode transformData(ProductV2 productV2, int position, String actName,String moduleName) {
        MallMode mallMode = new MallMode();
        String dataTitle = "latag_app_" + actName + "_" + moduleName + "-活动标签_" + position + "_" + productV2.getRefId() + "_"+productV2.getSubject();
        mallMode.setDataTitle(dataTitle);
        mallMode.setMall(Mall.changeMall(productV2));
        return mallMode;
    }
    /**
     * Same activity label layout, taking refId and subject from the recommendation.
     */
    public static MallMode transformData(MallAiRecommendGood mallItem, int position, String actName,String moduleName) {
        MallMode mallMode = new MallMode();
        String dataTitle = "latag_app_" + actName + "_" + moduleName + "-活动标签_" + position + "_" + mallItem.getRefId() + "_"+mallItem.getSubject();
        mallMode.setDataTitle(dataTitle);
        mallMode.setMall(Mall.changeMall(mallItem));
        return mallMode;
    }
    /**
     * Stores the caller's label verbatim, with no prefix or position added.
     */
    public static MallMode transformLiveProduct(LiveProduct liveProduct, String dataTitle) {
        MallMode mallMode = new MallMode();
        mallMode.dataTitle = dataTitle;
        mallMode.setMall(Mall.changeMall(liveProduct));
        return mallMode;
    }
    /**
     * One displayable item; each changeMall overload fills only the fields its source provides,
     * and the rest stay null or 0.
     */
    public static class Mall {


        private String thumbnail;

        private String title;

        private String price;

        private long id;

        private String refId;

        private String basePrice;

        /**
         * Numeric discount; 0 when the banner's discount string is empty.
         */
        private double discount;

        private String prouctNo;

        private String discountPercentage;

        private String flag;

        private String flags;

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setProuctNo(String prouctNo) {
            this.prouctNo = prouctNo;
        }

        public void setDiscountPercentage(String discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        /**
         * Id comes from getOldId rather than getId, and the subject is HTML-unescaped once through
         * HTMLUtil before use as title.
         */
        public static MallMode.Mall changeMall(Article article) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(article.getThumbnail());
            mall.setId(article.getOldId());
            mall.setRefId(article.getRefId());
            // 标题
            mall.setTitle(HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
            // 价格
            mall.setPrice(article.getPrice());
            return mall;
        }

        /**
         * Product carries no refId here; basePrice is copied next to price for display of both.
         */
        public static Mall changeMall(Product product) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(product.getThumbnail());
            mall.setId(product.getId());
            // 标题
            mall.setTitle(product.getSubject());
            // 价格
            mall.setPrice(product.getPrice());
            mall.setThumbnail(product.getThumbnail());
            mall.setBasePrice(product.getBasePrice());
            return mall;
        }
        /**
         * Same field mapping as the Product overload, reading the newer product bean.
         */
        public static Mall changeMall(ProductV2 productV2) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(productV2.getThumbnail());
            mall.setId(productV2.getId());
            // 标题
            mall.setTitle(productV2.getSubject());
            // 价格
            mall.setPrice(productV2.getPrice());
            mall.setThumbnail(productV2.getThumbnail());
            mall.setBasePrice(productV2.getBasePrice());
            return mall;
        }
        /**
         * Maps a recommendation with the same fields as the product overloads; refId is not copied
         * here although the activity label uses it.
         */
        public static MallMode.Mall changeMall(MallAiRecommendGood mallItem) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(mallItem.getThumbnail());
            mall.setId(mallItem.getId());
            // 标题
            mall.setTitle(mallItem.getSubject());
            // 价格
            mall.setPrice(mallItem.getPrice());
            mall.setThumbnail(mallItem.getThumbnail());
            mall.setBasePrice(mallItem.getBasePrice());
            return mall;
        }
        /**
         * Index-banner mapping: refId takes the banner's url, title takes the unescaped product
         * name, and price takes showPrice; discount, product number, percentage and both flag
         * fields are also copied.
         */
        public static MallMode.Mall changeMall(IdxBanner idxBanner) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(idxBanner.getThumbnail());
            mall.setId(idxBanner.getId());
            mall.setRefId(idxBanner.getUrl());
            // 标题
            mall.setTitle(HTMLUtil.htmlUnEscapeOnce(idxBanner.getProuctName()));
            // 价格
            mall.setPrice(idxBanner.getShowPrice());
            mall.setBasePrice(idxBanner.getBasePrice());
            // TextUtils.isEmpty covers null and ""; any other value must parse as a double, e.g.
            // "8.5" gives 8.5, and non-numeric text throws NumberFormatException.
            mall.setDiscount(TextUtils.isEmpty(idxBanner.getDiscount()) ? 0 : Double.parseDouble(idxBanner.getDiscount()));
            mall.setProuctNo(idxBanner.getProuctNo());
            mall.setDiscountPercentage(idxBanner.getDiscountPercentage());
            mall.setFlag(idxBanner.getFlag());
            mall.setFlags(idxBanner.getFlags());
            return mall;
        }

        /**
         * Returns null for any type but TYPE_HOTSELL; otherwise it reads refId, subject and price,
         * not url, product name and showPrice, and copies no base price or discount.
         */
        public static MallMode.Mall changeMall(IdxBanner idxBanner, int type) {
            if (type != TYPE_HOTSELL)
                return null;
            MallMode.Mall mall = new MallMode.Mall();
            mall.setThumbnail(idxBanner.getThumbnail());
            mall.setId(idxBanner.getId());
            mall.setRefId(idxBanner.getRefId());
            // 标题
            mall.setTitle(HTMLUtil.htmlUnEscapeOnce(idxBanner.getSubject()));
            // 价格
            mall.setPrice(idxBanner.getPrice());
            mall.setFlag(idxBanner.getFlag());
            mall.setFlags(idxBanner.getFlags());
            return mall;
        }

        /**
         * Builds a link-only item from raw values; thumbnail, price and id stay unset.
         */
        public static MallMode.Mall changeMall(String refId, String flag, String flags, String title) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setRefId(refId);
            mall.setFlag(flag);
            mall.setFlags(flags);
            mall.setTitle(title);
            return mall;
        }

        /**
         * Search banner mapping: url goes into refId; no thumbnail or price is available.
         */
        public static MallMode.Mall changeMall(Banner banner) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setId(banner.getId());
            mall.setRefId(banner.getUrl());
            mall.setTitle(banner.getTitle());
            mall.setFlag(banner.getFlag());
            mall.setFlags(banner.getFlags());
            return mall;
        }

        /**
         * Unlike changeMall(Article), uses getId instead of getOldId and keeps the subject without
         * HTML unescaping.
         */
        public static MallMode.Mall changeMallArticle(Article article) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setId(article.getId());
            mall.setTitle(article.getSubject());
            return mall;
        }

        /**
         * The live product code goes into prouctNo and its wap link into refId; id stays 0.
         */
        public static Mall changeMall(LiveProduct liveProduct) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setProuctNo(liveProduct.getProductCode());
            mall.setRefId(liveProduct.getProductWapLinkurl());
            mall.setTitle(liveProduct.getProductName());
            mall.setPrice(liveProduct.getPrice());
            return mall;
        }

        /**
         * Html.fromHtml(...).toString() strips markup from the name, e.g. "<b>X1</b>" becomes
         * "X1"; the price is the app price.
         */
        public static Mall changeMall(MallItem mallItem) {
            MallMode.Mall mall = new MallMode.Mall();
            mall.setProuctNo(mallItem.getCode());
            mall.setRefId(mallItem.getWapDetailUrl());
            mall.setTitle(Html.fromHtml(mallItem.getName()).toString());
            mall.setPrice(mallItem.getAppPrice());
            return mall;
        }
    }
}
