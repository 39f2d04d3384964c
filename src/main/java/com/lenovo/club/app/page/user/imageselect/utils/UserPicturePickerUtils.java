package com.lenovo.club.app.page.user.imageselect.utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import play.club.gallery.utils.GalleryResultParser;
import play.club.gallery.utils.PhotoMetadataUtils;

public class UserPicturePickerUtils {

    /**
     * The pictures picked through {@link com.lenovo.club.app.page.user.imageselect.UserImagePicker},
     * in the order picked; empty when the result holds none.
     */
    public static List<Uri> obtainResult(Intent data) {
        return GalleryResultParser.obtainResult(data);
    }

    /**
     * The file paths of the picked pictures, one per picture, in the order picked.
     */
    public static List<String> obtainResult(ContentResolver resolver, Intent data) {
        List<String> result = new ArrayList<String>();
        for (Uri uri : obtainResult(data)) {
            result.add(PhotoMetadataUtils.getPath(resolver, uri));
        }
        return result;
    }
}
