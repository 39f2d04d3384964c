/*
 * A post-content subclass whose constructor fixes its type code at 2.
 */
package com.lenovo.club.app.page.publish.bean;

public class ImgPost extends AbsPostContent {

    public ImgPost() {
        setType(2);
    }

}
