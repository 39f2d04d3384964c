/*
 * A post-content subclass whose constructor fixes its type code at 1.
 */
package com.lenovo.club.app.page.publish.bean;

public class TextPost extends AbsPostContent {

    public TextPost() {
        setType(1);
    }
}
