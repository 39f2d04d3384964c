/*
 * Wraps a popup layout whose RelativeLayout root is the only view it exposes, with no required
 * children, so bind has nothing to search.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class PopBaiduPicDownloadLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private PopBaiduPicDownloadLayoutBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PopBaiduPicDownloadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopBaiduPicDownloadLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_baidu_pic_download_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopBaiduPicDownloadLayoutBinding bind(View rootView) {
        // With no child lookups to fail, this null check is the only validation before the cast; a
        // non-null root of another type still fails there with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopBaiduPicDownloadLayoutBinding((RelativeLayout) rootView);
    }
}
