package play.club.clubtag.model;

/**
 * Posted on the EventBus after a picture was liked: the picture's id and its new counts.
 */
public class LikeEvent {

    private final int likeCount;
    private final int userLikeCount;
    private final String picId;

    public LikeEvent(int likeCount, int userLikeCount, String picId) {
        this.likeCount = likeCount;
        this.userLikeCount = userLikeCount;
        this.picId = picId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getUserLikeCount() {
        return userLikeCount;
    }

    public String getPicId() {
        return picId;
    }

    /** The picture's id, as {@link #getPicId()}. */
    public String getId() {
        return picId;
    }
}
