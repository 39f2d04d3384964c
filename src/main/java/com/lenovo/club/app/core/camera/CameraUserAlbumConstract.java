/*
 * Pairs a paged request for one user's albums, keyed by userId and lastId, with a view that
 * receives UserAlbums.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.UserAlbums;

public interface CameraUserAlbumConstract {
    interface CameraUserAlbumView extends BaseView
    {
        public void showUserAlbums(UserAlbums cameras);
    }
    interface CameraUserAlbumAction
    {
        public void cameraUserAlbums(String userId, Long lastId, int pageSize);
    }
}
