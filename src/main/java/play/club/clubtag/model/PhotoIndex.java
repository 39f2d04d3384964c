package play.club.clubtag.model;

/**
 * EventBus message naming a picture (its id in message) with its like count (index) and the
 * user's own like count.
 */
public class PhotoIndex {

    private final String message;
    private final int index;
    private final int userLikeCount;

    public PhotoIndex(String message, int index, int userLikeCount) {
        this.message = message;
        this.index = index;
        this.userLikeCount = userLikeCount;
    }

    public String getMessage() {
        return message;
    }

    public int getIndex() {
        return index;
    }

    public int getUserLikeCount() {
        return userLikeCount;
    }
}
