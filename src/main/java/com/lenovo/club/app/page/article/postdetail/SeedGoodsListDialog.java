/*
 * Shows a product list in a dialog that is pinned to the bottom of the screen and fills the full
 * width. Its title includes the number of products. The public constructor stores the products and
 * a flag, builds the views, then binds the data, in that order. A helper view inside the layout
 * reapplies the window size when the configuration changes. The adapter is redrawn whenever the
 * window regains focus.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.SeedGoodsAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.article.Product;

import java.util.List;

public class SeedGoodsListDialog extends Dialog {
    /**
     * The two flag values callers can pass; the flag only reaches SeedGoodsAdapter, and the
     * constructor accepts any string.
     */
    public static final String FLAG_SEED = "seed";
    public static final String FLAG_SAY = "say";
    private RecyclerView mSeedGoodsRv;
    private List<Product> mProducts;
    private ImageView mCloseIv;
    private TextView mTitleTv;
    private SeedGoodsAdapter mGoodsAdapter;
    private String mFlag;
    private static final String TAG = "SeedGoodsListDialog";

    /**
     * Fields are set before initView and initData because initData reads both of them. The product
     * list must not be null, since its size goes into the title.
     */
    public SeedGoodsListDialog(Context context,List<Product> products,String flag) {
        this(context);
        mProducts = products;
        mFlag = flag;
        initView();
        initData();
    }

    /**
     * Private so that every dialog goes through the constructor that supplies products and flag.
     */
    private SeedGoodsListDialog(Context context) {
        super(context);
    }

    private void initView(){
        setCancelable(true);
        View dialogView = View.inflate(getContext(), R.layout.dialog_seed_goods_list, null);
        // Content is set before the window parameters are applied and before the child views are
        // looked up.
        setContentView(dialogView);
        //设置底部对话框的位置
        setDialogParams();

        mTitleTv = dialogView.findViewById(R.id.tv_seed_goods_list_title);
        mCloseIv = dialogView.findViewById(R.id.iv_close);
        mSeedGoodsRv = dialogView.findViewById(R.id.rv_seed_goods);
        //横竖切换
        RelativeLayout mContainer = dialogView.findViewById(R.id.dialog_container);
        // A plain child view is used only as a hook: when it receives a configuration change such
        // as rotation, the window size is recomputed from the new screen dimensions.
        mContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    private void setDialogParams() {
        Window window = getWindow();
        if (null != window) {
            // The window gets a transparent background and is pinned to the bottom with a custom
            // animation.
            window.setBackgroundDrawable(getContext().getResources().getDrawable(android.R.color.transparent));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wml = window.getAttributes();
            window.setWindowAnimations(R.style.dialog_animation);//添加动画
            // Height is the screen height minus the space_277 dimension. For example, a 2000 px
            // screen with an 800 px offset gives a 1200 px dialog. Width is the full screen width.
            wml.height = (int) (TDevice.getScreenHeight(getContext())- getContext().getResources().getDimensionPixelOffset(R.dimen.space_277));
            wml.width = (int) TDevice.getScreenWidth(getContext());
            window.setAttributes(wml);
        }
    }

    private void initData() {
        mCloseIv.setOnClickListener(v -> {
            dismiss();
        });
        // The flag goes straight to the adapter; the list scrolls vertically and is not reversed.
        mGoodsAdapter = new SeedGoodsAdapter(getContext(), mFlag);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        mSeedGoodsRv.setLayoutManager(layoutManager);
        mSeedGoodsRv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setNewData(mProducts);
        // The title string is formatted with the product count as its argument.
        mTitleTv.setText(String.format(getContext().getString(R.string.tv_seed_goods_list_title),mProducts.size()));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.debug(TAG, "onWindowFocusChanged:" + hasFocus);
        // Redraws the product rows each time focus comes back; any exception is logged and not
        // rethrown.
        if (hasFocus){
            try {
                mGoodsAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
        }
    }
}
