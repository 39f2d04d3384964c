/*
 * Wraps a list of Forum objects in one public field, value.
 */
package com.lenovo.club.app.service.forums;

import com.lenovo.club.forums.Forum;

import java.util.List;

/**
 * 文件描述：列表<br>
 */
public class ForumsList {
    public List<Forum> value;
}
