/*
 * Shows an invoice fetched from the URL passed under INVOICE_URL_KEY. onCreateView binds the views
 * with ButterKnife and then runs initData. initData creates a RemotePDFViewPager with this
 * fragment as its DownloadFile.Listener. onSuccess checks whether the downloaded file decodes as
 * an image, adds either a photo pager or the PDF pager to the container, and then enables the
 * download button. That button opens a share dialog for the invoice URL and records a tracking
 * event. onDestroyView closes the PDF adapter and deletes the downloaded file.
 */
package com.lenovo.club.app.page.mall.order;

import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.lenovo.club.app.page.mall.order.adapter.PhotoPreviewAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.dialog.ShareInvoiceDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import play.club.photopreview.view.ClubHackyViewPager;

/**
 * 发票预览页
 */

public class InvoicePreviewFragment extends BaseFragment implements DownloadFile.Listener {
    /**
     * Argument key for the invoice URL. It is read in initData and again for the share dialog and
     * tracking, so the same arguments bundle must stay attached.
     */
    public static final String INVOICE_URL_KEY = "INVOICE_URL_KEY";

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.fl_container)
    ViewGroup mRootView;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release the
     * bound views.
     */
    private Unbinder unbinder;
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Local path of the downloaded file, set only in onSuccess. If no download succeeds it stays
     * null, and nothing is deleted.
     */
    private String mPdfPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invoice_preview, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Only the PDF branch of onSuccess sets a PDFPagerAdapter on this pager here. close runs
        // before the file below is deleted.
        if (remotePDFViewPager != null && remotePDFViewPager.getAdapter() != null) {
            PDFPagerAdapter pdfPagerAdapter = (PDFPagerAdapter) remotePDFViewPager.getAdapter();
            pdfPagerAdapter.close();
        }
        // Any exception during deletion is printed and swallowed, so view teardown continues.
        try {
            if (!StringUtils.isEmpty(mPdfPath)) {
                File file = new File(mPdfPath);
                file.delete();
                Logger.debug(TAG, "删除发票缓存---> " + mPdfPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments there is no URL, so the error state and a toast are shown, and
        // remotePDFViewPager stays null.
        if (bundle == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            AppContext.showToast("数据错误");
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        String invoicesUrl = bundle.getString(INVOICE_URL_KEY);
        // Passing this registers onSuccess, onFailure and onProgressUpdate as the download
        // callbacks.
        remotePDFViewPager = new RemotePDFViewPager(getActivity(), invoicesUrl, this);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // A callback can arrive after the activity has gone or is finishing; this guard skips
        // touching views then.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        mPdfPath = destinationPath;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The download button is wired only after a successful fetch, and it routes to this
        // fragment's onClick.
        mTvDownload.setOnClickListener(this);
        mTvDownload.setVisibility(View.VISIBLE);
        // The same downloaded file is shown as a single image in a ClubHackyViewPager when it
        // decodes as a bitmap, and as PDF pages otherwise.
        if(isImageFile(destinationPath)){
            ArrayList<String> imgPaths = new ArrayList<>();
            imgPaths.add(destinationPath);
            ClubHackyViewPager viewPager = new ClubHackyViewPager(getActivity());
            viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRootView.addView(viewPager);
            viewPager.setAdapter(new PhotoPreviewAdapter(getActivity(), imgPaths));
        }
        else {
            PDFPagerAdapter adapter = new PDFPagerAdapter(getActivity(), destinationPath);
            remotePDFViewPager.setAdapter(adapter);
            mRootView.addView(remotePDFViewPager);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Same guard as onSuccess before the error state and toast are shown.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast("pdf下载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    /**
     * inJustDecodeBounds reads only the header. decodeFile leaves outWidth at -1 when the file is
     * not a decodable image, so a PDF returns false.
     */
    private static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth != -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                ShareInvoiceDialog dialog = new ShareInvoiceDialog(getActivity());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The click is wired only from onSuccess, which follows a download started from a
                // non-null arguments bundle, so getArguments is read here without a check.
                dialog.setShareInfo(getArguments().getString(INVOICE_URL_KEY));
                dialog.show();
                //神策数据埋点
                HashMap<String, Object> properties = new HashMap<>();
                //分享点击
                properties.put("share_detail", "下载发票");
                //页面类型
                properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                //页面名称
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.发票.name());
                //内容id
                properties.put("share_id", getArguments().getString(INVOICE_URL_KEY));
                //内容类型
                properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.发票.name());
                // Reports a ShareClick event whose share_id is the invoice URL, together with
                // fixed page and content type names.
                ShenCeHelper.track("ShareClick", properties);
                break;
        }
        // Auto-tracking runs for every click, including clicks on ids other than tv_download.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
