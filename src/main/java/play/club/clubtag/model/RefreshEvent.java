package play.club.clubtag.model;

/**
 * Posted on the EventBus when the photo lists should reload (after a picture was uploaded).
 */
public class RefreshEvent {

    private boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }

    /** Same flag as {@link #isRefresh()}. */
    public boolean needRefresh() {
        return refresh;
    }
}
