/*
 * Shows the delivery description from the settlement notice as HTML text. Each time the view is
 * created it asks the notice presenter for the notice, and the presenter answers through
 * retrieveNotice or showError. The text view is bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallSettlementNoticeNewContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementNoticeNewPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.settlement.NoticeContent;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;

public class DeliverDescFragment extends BaseFragment implements MallSettlementNoticeNewContract.View {

    private MallSettlementNoticeNewPresenterImpl mNoticePresentImpl;

    @BindView(R.id.tv_content)
    TextView mContent;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_deliver_desc, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter outlives view recreation, so it is created and attached once and then
        // reused for each new view.
        if (mNoticePresentImpl == null) {
            mNoticePresentImpl = new MallSettlementNoticeNewPresenterImpl();
            mNoticePresentImpl.attachView(this);
        }
        mNoticePresentImpl.getSettlementNotice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears mContent, so retrieveNotice must not touch it after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Leaves the text unchanged when there is no notice content or the description is empty, and
     * also when the view has already been unbound.
     */
    @Override
    public void retrieveNotice(NoticesWrapper noticesWrapper) {
        NoticeContent noticeContent = noticesWrapper.getNoticeContent();
        if (noticeContent != null) {
            String deliveryDesc = noticeContent.getDeliveryDesc();
            if(!StringUtils.isEmpty(deliveryDesc) && mContent != null){
                mContent.setText(Html.fromHtml(deliveryDesc));
            }
        }
    }

    /**
     * No wait indicator is shown on this screen.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * The error is only toasted; the flag is ignored and the text keeps whatever it showed before.
     */
    @Override
    public void showError(ClubError error, int flag) {
        AppContext.showToast(error.getErrorMessage());
    }
}
