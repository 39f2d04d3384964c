/*
 * Holds a list of UserYanBao entries in a public field, filled in by YanbaoRecord.
 */
package com.lenovo.club.app.service.general;

import com.lenovo.club.general.UserYanBao;

import java.util.List;

/**
 * 我的延保列表
 */

public class UserYanBaoList {
    public List<UserYanBao> value;
}
