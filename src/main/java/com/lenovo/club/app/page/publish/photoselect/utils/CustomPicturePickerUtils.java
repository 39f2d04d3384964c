/*
 * Reads the selection that CustomImageSelectActivity returns in a result Intent. One overload
 * gives the raw list of content Uris, and the other resolves those Uris to file paths.
 */
package com.lenovo.club.app.page.publish.photoselect.utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.lenovo.club.app.page.publish.photoselect.CustomImageSelectActivity;

import java.util.ArrayList;
import java.util.List;

import play.club.gallery.utils.PhotoMetadataUtils;

public class CustomPicturePickerUtils {
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESULT_SELECTION);
    }
    /**
     * Resolves each Uri through PhotoMetadataUtils.getPath in selection order, so the result holds
     * exactly one path per selected Uri.
     */
    public static List<String> obtainResult(ContentResolver mContentResolver,Intent data) {
        List<Uri> list = data.getParcelableArrayListExtra(CustomImageSelectActivity.EXTRA_RESULT_SELECTION);
        List<String> result = new ArrayList<String>();
        for (Uri uri:list){
            result.add(PhotoMetadataUtils.getPath(mContentResolver,uri));
        }
        return result;
    }
}
