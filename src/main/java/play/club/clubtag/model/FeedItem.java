/*
 * Wraps a list of photo items, keeping the given list itself rather than a copy.
 */
package play.club.clubtag.model;

import java.util.List;

public class FeedItem {
    private List<PhotoItem> mPhotoItems;

    public List<PhotoItem> getPhotoItems() {
        return mPhotoItems;
    }

    public void setPhotoItems(List<PhotoItem> items) {
        mPhotoItems = items;
    }
}
