/*
 * Fragment that shows a scanned text result in a selectable text view. The text comes from the
 * "result" argument and is empty when there are no arguments or no such key.
 */
package com.lenovo.club.app.zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.databinding.FragmentQrscanBinding;

/**
 * 显示扫码得到的文字（非链接的二维码内容），文字在参数 "result" 中
 */
public class QRScanResultFragment extends BaseFragment {

    public static final String KEY_RESULT = "result";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        FragmentQrscanBinding binding = FragmentQrscanBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        binding.qrscanTv.setText(args == null ? "" : args.getString(KEY_RESULT, ""));
        binding.qrscanTv.setTextIsSelectable(true);
        return binding.getRoot();
    }
}
