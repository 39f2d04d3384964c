/*
 * Shows a list of products as cards, each with a thumbnail, a name and a price whose first
 * character is small and plain while the rest is bold. Touching a card opens the product's buy URL
 * in the mall web page and logs a multicollect event. The event is typed as seed goods or say
 * goods, depending on the flag passed to the constructor. The list is filled only through
 * setNewData, which replaces the whole contents and redraws every row.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Product;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SeedGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned by the adapter and never reassigned; setNewData copies the new items into this list
     * rather than keeping the caller's list.
     */
    private List<Product> mData=new ArrayList<>();
    /**
     * Compared with "seed" on each tap: that exact value logs SEED_GOODS, and any other value,
     * null included, logs SAY_GOODS.
     */
    private String mFlag;
    private Context mContext;

    public SeedGoodsAdapter(Context context,String flag){
        this.mFlag=flag;
        this.mContext=context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return SuperViewHolder.create(View.inflate(mContext, R.layout.item_seed_goods,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SuperViewHolder holder=(SuperViewHolder)viewHolder;
        final Product product=mData.get(i);
        final RelativeLayout contentGoodsRl=holder.getView(R.id.rl_seed_goods_content);
        ImageView enterFlagIv=holder.getView(R.id.iv_seed_goods_enter_flag);
        TextView priceTv=holder.getView(R.id.tv_seed_goods_price);
        ImageView thumbnail=holder.getView(R.id.iv_seed_goods_thumb);
        ImageLoaderUtils.displayLocalImage(product.getThumbnail(),thumbnail, R.drawable.color_img_default);
        holder.setText(R.id.tv_seed_goods_name,product.getSubject());
        // The price is formatted through a string resource, and the spans below rely on its
        // character positions, so the formatted text must have at least one character.
        String price=String.format(mContext.getString(R.string.have_unit_money),product.getPrice());
        SpannableString  spannableString=new SpannableString(price);
        SpannableStringBuilder spannableStrBuder=new SpannableStringBuilder();
        StyleSpan styleSpan1=new StyleSpan(Typeface.NORMAL);
        StyleSpan styleSpan2=new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan sizeSpan1=new AbsoluteSizeSpan(10,true);
        // The span ranges split the text at index 1: for a five-character price, index 0 gets the
        // normal style and a 10dp size, and indexes 1 to 4 are bold.
        spannableString.setSpan(styleSpan1,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan2,1,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan1,0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceTv.setText(spannableString);

        // Row views are recycled, so the selected state left by an earlier tap is cleared before
        // the new item is bound.
        contentGoodsRl.setSelected(false);
        contentGoodsRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_UP opens the page and logs the event, so a press without a release
                // does nothing.
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    contentGoodsRl.setSelected(true);
                    String jumpUrl=product.getWantoBuyBaseUrl();
                    UIHelper.openMallWeb(mContext,jumpUrl);

                    /**埋点 multicollect*/
                    MultiInfoHelper.TYPE type = TextUtils.equals(mFlag,"seed") ? MultiInfoHelper.TYPE.SEED_GOODS : MultiInfoHelper.TYPE.SAY_GOODS;
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(jumpUrl)
                            .fullMallData(MallMode.transformData(product))
                            .create();
                    // The row position i is captured when the row is bound; because setNewData
                    // redraws every row, the logged position matches the current list.
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(type,String.valueOf(0),String.valueOf(i), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS,extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo,true);
                }
                // Every touch event is consumed, so no click or long-click listener on this layout
                // would ever fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * newData must be non-null, because addAll is called on it with no check.
     */
    public void setNewData(List<Product> newData) {
        if(mData.size()>0){
            mData.clear();
        }
        mData.addAll(newData);
        notifyDataSetChanged();
    }
}
