/*
 * Slide-up panel with a horizontal list of past invoice titles, either common or VAT, from which
 * the user picks one. The caller stores the two lists first and then calls show with a status that
 * chooses which list fills the shared mData, while the panel animates its vertical offset. Tapping
 * a name passes a common invoice on unchanged, or turns a VAT record into a VatInvoice before
 * handing it to the pick listener.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.mall.beans.settlement.CommonInvoice;
import com.lenovo.club.mall.beans.settlement.VatInvoice;
import com.lenovo.club.mall.beans.settlement.VatInvoiceByUser;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryView extends RelativeLayout {

    private Context mContext;
    private RecyclerView mRecycleView;
    private InvoiceHistoryAdapter adapter;
    private List<CommonInvoice> mCommInvoiceList;
    private List<VatInvoiceByUser> mVatInvoiceList;
    private OnPickListener mListener;
    /**
     * Read directly by the inner adapter by position, and holds CommonInvoice or VatInvoiceByUser
     * entries.
     */
    private ArrayList<Object> mData = new ArrayList<Object>();

    public InvoiceHistoryView(Context context) {
        this(context, null);
    }

    public InvoiceHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view itself and uses a horizontal LinearLayoutManager, so
     * entries sit side by side.
     */
    private void init(Context context) {
        this.mContext = context;
        inflate(context, R.layout.view_invoice_history, this);

        mRecycleView = (RecyclerView) findViewById(R.id.hlv_history_content);
        adapter = new InvoiceHistoryAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(adapter);


    }

    /**
     * status 2 shows common invoices and 3 shows VAT invoices. Showing with nothing to show
     * returns without animating and leaves visibility unchanged. Showing moves the view from 0 to
     * -height. Hiding keeps the list and moves the view from the current offset back to 0 over
     * 100 ms.
     */
    public void show(int height, final boolean isShow, int status) {
        if (isShow && this.initListData(status)) {
            return;
        }

        ObjectAnimator translationY;
        if (isShow) {
            // The slide always starts from 0, even if the panel is already raised. Example: a
            // height of 300 moves the panel from 0 up to -300.
            translationY = ObjectAnimator.ofFloat(this, "translationY", new float[]{0.0F, (-height)});
        } else {
            translationY = ObjectAnimator.ofFloat(this, "translationY", new float[]{this.getTranslationY(), 0.0F});
        }
        translationY.addListener(new Animator.AnimatorListener() {
            public void onAnimationEnd(Animator animation) {
                // Visibility is set only when the animation ends; hiding uses INVISIBLE, which
                // keeps the panel's layout space.
                InvoiceHistoryView.this.setVisibility(isShow ? VISIBLE : INVISIBLE);
            }

            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
        translationY.setDuration(100L).start();
    }

    /**
     * Returns true when there is nothing to show. For any other status, or an empty or null common
     * invoice list, mData is left as it was, so the previous entries are shown again. For status 3,
     * mData only ever holds VAT entries.
     */
    private boolean initListData(int status) {
        switch (status) {
            case 2:
                if (mCommInvoiceList != null && mCommInvoiceList.size() > 0) {
                    if (mData.size() > 0) {
                        mData.clear();
                    }
                    mData.addAll(mCommInvoiceList);
                }
                break;
            case 3:
                if (mData.size() > 0) {
                    mData.clear();
                }
                if (mVatInvoiceList != null && mVatInvoiceList.size() > 0) {
                    mData.addAll(mVatInvoiceList);
                }
                break;

        }

        adapter.setData(mData);
        if (mData.size() <= 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Only stored here; the list is read at the next show call with status 3.
     */
    public void setVatInvoiceList(List<VatInvoiceByUser> vatInvoiceList) {
        this.mVatInvoiceList = vatInvoiceList;
    }

    /**
     * Only stored here; the list is read at the next show call with status 2.
     */
    public void setInvoiceList(List<CommonInvoice> commonInvoiceList) {
        this.mCommInvoiceList = commonInvoiceList;
    }


    public interface OnPickListener {
        void pickVatComplete(VatInvoice vat);
        void pickCommComplete(CommonInvoice comm);
    }

    public void setOnPickListener(OnPickListener listener) {
        mListener = listener;
    }

    /**
     * Binds each row from the outer mData by the runtime type of its entry and puts the click
     * handler on the name text rather than on the whole row.
     */
    class InvoiceHistoryAdapter extends BaseRecyclerAdapter<Object> {

        @Override
        public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
            SuperViewHolder superViewHolder = (SuperViewHolder) viewHolder;
            final Object obj = mData.get(position);

            if (obj instanceof VatInvoiceByUser) {
                final VatInvoiceByUser vat = (VatInvoiceByUser) obj;
                superViewHolder.setText(R.id.tv_customer_name, vat.getCustomername());
                superViewHolder.setOnClickListener(R.id.tv_customer_name, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.pickVatComplete(convertToVat(vat));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            if (obj instanceof CommonInvoice) {
                final CommonInvoice comm = (CommonInvoice) obj;
                superViewHolder.setText(R.id.tv_customer_name, comm.getCustomername());
                superViewHolder.setOnClickListener(R.id.tv_customer_name, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.pickCommComplete(comm);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Row views are inflated without a parent.
            return SuperViewHolder.create(View.inflate(parent.getContext(), R.layout.item_invoice_history, null));
        }
    }

    /**
     * Copies the user's VAT record field by field into a new VatInvoice, and the record's id
     * becomes the vatInvoiceId.
     */
    public VatInvoice convertToVat(VatInvoiceByUser entity) {
        VatInvoice vat = new VatInvoice();
        vat.setTaxNo(entity.getTaxno());
        vat.setPhNo(entity.getPhNo());
        vat.setBankName(entity.getBankname());
        vat.setAddress(entity.getAddress());
        vat.setAccountNo(entity.getAccountno());
        vat.setCustomerName(entity.getCustomername());
        vat.setVatInvoiceId(entity.getId());
        vat.setType(entity.getType());
        return vat;
    }
}
