/*
 * Shows a tappable list of tag names that starts with a string-array resource and is then handed
 * names fetched through CameraTagInfosActionImpl, which reports back through showTagInfos. Item
 * clicks go to a TagItemClickListener built with this view. show and hide toggle visibility, and
 * the coordinates of the last finished touch are kept for callers through two getters.
 */
package play.club.clubtag.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.club.app.core.camera.CameraTagInfosConstract;
import com.lenovo.club.app.core.camera.impl.CameraTagInfosActionImpl;
import com.lenovo.club.camera.TagInfo;
import com.lenovo.club.camera.TagInfos;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.R;
import play.club.clubtag.camera.adapter.TagMenuAdapter;

public class TagsMenus extends LinearLayout implements CameraTagInfosConstract.CameraTagInfosView {
    private ListView listView;
    OnTagSelectedListener listener;
    private String[] menuItems;
    TagMenuAdapter adapter;

    /**
     * Both stay -1 until an up or cancel event arrives, so the getters return -1 before any touch
     * has finished.
     */
    private float lastTouchX = -1;
    private float lastTouchY = -1;

    public TagsMenus(Context context) {
        this(context, null);
    }

    public TagsMenus(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tags_menu, this);
        listView = (ListView) findViewById(R.id.lv_tagsMenu);
        // These resource names fill the list before any fetched tags are passed to the adapter.
        menuItems = getResources().getStringArray(R.array.image_tag_menus);
        adapter = new TagMenuAdapter(menuItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TagItemClickListener(this));
        // The fetch starts as soon as the view is built; the action object is not kept, and its
        // result comes back through showTagInfos.
        new CameraTagInfosActionImpl(this).getTagList();
    }

    public void clear() {

    }

    public void show() {
        setVisibility(VISIBLE);
        // Raising the view in its parent keeps the menu drawn above its siblings.
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setOnTagSelectedListner(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTagSelectedListener {
        void onTagSelected(String tagName);
    }

    /**
     * The wait and failure callbacks do nothing, so a failed load leaves the resource items
     * showing.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showLoadFailMsg(String msg, int type) {

    }

    @Override
    public void showTagInfos(TagInfos result) {
        // A null result leaves the current items unchanged.
        if (result != null) {
            List<TagInfo> tagInfos = result.getTags();
            // This local list shadows the field, which keeps the resource array; tags named A then
            // B become [A, B] in order.
            ArrayList<String> menuItems = new ArrayList<String>();
            for (TagInfo tagInfo : tagInfos) {
                menuItems.add(tagInfo.getName());
            }
            adapter.updateTags(menuItems);
        }
    }

    public float getmLastTouchX() {
        return lastTouchX;
    }

    public float getmLastTouchY() {
        return lastTouchY;
    }

    // Remembers where the last touch ended or was cancelled.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // The parent's result is returned, so recording coordinates never changes whether the
        // event is consumed.
        return super.onTouchEvent(ev);
    }

}
