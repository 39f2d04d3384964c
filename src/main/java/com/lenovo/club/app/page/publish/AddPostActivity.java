/*
 * Runs one screen that either writes a new forum post or replies to an article; reply mode is on
 * when the launch bundle carries an Article. The body is a list of text and image items held by
 * RecyclerListAdapter. New posts also get a header with title, forum and subject, and every list
 * gets a footer with add-text and add-image buttons. Title, text and removal changes call
 * changeSubmit, which sets the selected look of the title-bar submit button. Submitting runs the
 * checks, then sends at once or first uploads images through UploadImage; failed uploads open a
 * retry dialog. A post body is built as JSON, while a reply takes the first text item plus an id
 * list and a pics JSON for the images.
 */
package com.lenovo.club.app.page.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.article.AddAction;
import com.lenovo.club.app.core.article.impl.AddActionImpl;
import com.lenovo.club.app.core.user.impl.UserRegistrationActionImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.page.forum.SubjectPopWinsow;
import com.lenovo.club.app.page.forum.view.ForumPopWinsow;
import com.lenovo.club.app.page.forum.view.ForumView;
import com.lenovo.club.app.page.publish.UploadImage.UploadBean;
import com.lenovo.club.app.page.publish.adapter.RecyclerListAdapter;
import com.lenovo.club.app.page.publish.adapter.SpaceItemDecoration;
import com.lenovo.club.app.page.publish.bean.ArticleContent;
import com.lenovo.club.app.page.publish.bean.ArticleContentList;
import com.lenovo.club.app.page.publish.photoselect.CustomPicker;
import com.lenovo.club.app.page.publish.photoselect.utils.CustomPicturePickerUtils;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.FileUtil;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.KeyboardHelper;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.BottomLineTextView;
import com.lenovo.club.app.widget.EmojiKeyworldView;
import com.lenovo.club.app.widget.ItCodeBindDialog;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.dialog.CustomUploadImgProgress;
import com.lenovo.club.app.widget.dialog.RetryDialog;
import com.lenovo.club.app.widget.helper.OnOffsetListener;
import com.lenovo.club.app.widget.helper.OnStartDragListener;
import com.lenovo.club.app.widget.helper.SimpleItemTouchHelperCallback;
import com.lenovo.club.app.widget.helper.TestLayoutManager;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.ForumSubject;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.user.ItcodeBinder;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.IOnEmojiconBackspaceClickedListener;
import com.rockerhieu.emojicon.IOnEmojiconClickedListener;
import com.rockerhieu.emojicon.commom.AbsEmojicon;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import play.club.gallery.engine.GlideEngine;

public class AddPostActivity extends BaseActivity implements View.OnClickListener,
        IOnEmojiconClickedListener, IOnEmojiconBackspaceClickedListener,
        EmojiKeyworldView.OnToolEditListener, RecyclerListAdapter.IEditListener,
        EmojiKeyworldView.OnViewVisibilityListener,OnStartDragListener,
        OnOffsetListener {
    /**
     * Cap on image items in a new post. addImageFromGallery lets the picker choose only the slots
     * left, and doSubmitPost rejects a post with more than this many images.
     */
    public static int IMG_MAX_SIZE = 50;
    /**
     * Keys read in onCreate from the nested "BUNDLE_KEY_ARGS" bundle. A non-null value under
     * PARAMS_KEY_OBJECT switches the screen to reply mode. PARAMS_KEY_FORUM is also the extra key
     * of the broadcast sent after a post succeeds.
     */
    public static String PARAMS_KEY_OBJECT = "PARAMS_KEY_OBJECT_";
    public static String PARAMS_KEY_REPLY = "PARAMS_KEY_REPLY";
    public static String PARAMS_KEY_FORUM = "PARAMS_KEY_FORUM";
    public static String PARAMS_KEY_REPLY_CONTENT = "PARAMS_KEY_REPLY_CONTENT";
    public static String PARAMS_KEY_SHARE_SEND = "PARAMS_KEY_SHARE_SEND";
    public static String PARAMS_KEY_SHARE_SEND_MULTIPLE = "PARAMS_KEY_SHARE_SEND_MULTIPLE";

    /**
     * Passed to the picker's forResult and matched in onActivityResult, so only results from this
     * picker add images.
     */
    public static final int REQUEST_CODE_ADD_IMAGE = 0x01;
    private TitleBar tb_titleBar;
    /**
     * Forum the post goes to. It is set from the launch bundle or the forum popup, and
     * doSubmitPost will not send a post while it is null.
     */
    private Forum mForum;
    /**
     * Subject picked in the subject popup. showSubjectView resets it, and doAddAction sends its
     * tid, or 0 when it is null.
     */
    private ForumSubject mForumSubject;
    private BottomLineTextView tv_add_plate;
    private TextView tv_subject_theme;
    private ForumPopWinsow mForumPopWinsow;
    private ImageView iv_add_text;
    private ImageView iv_add_img;
    private EditText et_add_title;
    private RecyclerView recyclerView;
    private RecyclerListAdapter adapter;
    private EmojiKeyworldView emoji_keyworld_view;

    private TextView mToolbarSubmit;
    /**
     * Upload job of the current attempt; each upload call replaces it. The progress dialog's
     * cancel handler cancels this job.
     */
    private UploadImage uploadImage;
    /**
     * Made in showUploadProgress when an upload starts. The onProgress callbacks use it without a
     * null check, so they depend on onStart having run first.
     */
    private CustomUploadImgProgress progress;
    /**
     * Article being replied to. A non-null value is the only test isReply uses, and that test
     * picks the mode for the whole screen.
     */
    private Article mreplyArticle;
    /**
     * Reply being answered. When it is null, the reply goes out with parent id 0L and the hint
     * uses a generic string instead of a nickname.
     */
    private Reply mReply;
    private String hint;
    /**
     * Draft reply text from the caller. When present it becomes the first text item in place of
     * the hint.
     */
    private String mReplyContent;
    /**
     * Single shared image path. In the starting-content choice it wins over the multiple-path
     * list.
     */
    private String mShareSendUri;
    private SubjectPopWinsow mSubjectPopWinsow;
    /**
     * List of shared image paths. It is used only when there is no single shared path and no reply
     * hint.
     */
    private List<String> mShareSendMutipleUri;
    /**
     * Made only for new posts in initHeaderRecyclerView. onStartDrag and setField act on it.
     */
    private ItemTouchHelper mItemTouchHelper;
    //获取读sd卡的权限回调接口
    private PermissionUtils.PermissionGrant mReadPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    addImageFromGallery();
                    break;
            }
        }
    };
    /**
     * Only removals are watched. Deleting an item can change hasTexts or hasImgs, so the submit
     * state is checked again; additions call changeSubmit themselves.
     */
    private RecyclerView.AdapterDataObserver myAdapterDataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            changeSubmit();
        }

    };
    /**
     * Passes soft-keyboard show and hide events to the emoji view. The listener is added in Init
     * and removed in onDestroy.
     */
    private LenovoSoftKeyboardStateHelper helper;
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        // Sets the window's root view background to the day colour behind the layout.
        Window window = getWindow();
        View decorView = window.getDecorView();
        View rootView = decorView.getRootView();
        rootView.setBackgroundResource(R.color.day_windows_bg);

        // Without this bundle every field stays null, and the screen opens as an empty new post
        // with one blank text item.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_KEY_ARGS");
        if (bundle != null) {
            mreplyArticle = (Article) bundle.getSerializable(PARAMS_KEY_OBJECT);
            mReply = (Reply) bundle.getSerializable(PARAMS_KEY_REPLY);
            mForum = (Forum) bundle.getSerializable(PARAMS_KEY_FORUM);
            mReplyContent = bundle.getString(PARAMS_KEY_REPLY_CONTENT);
            mShareSendUri = bundle.getString(PARAMS_KEY_SHARE_SEND);
            mShareSendMutipleUri = bundle.getStringArrayList(PARAMS_KEY_SHARE_SEND_MULTIPLE);
            Logger.info("ReplyIdTag", (mReply != null ? mReply.getId() : 0L) + "回复界面的replyId");
        }
        // The order matters. initPageinfo and Init both call isReply, so they run after the bundle
        // is read. delayInitEmotj needs recyclerView and emoji_keyworld_view, which Init sets.
        initPageinfo();
        Init();
        delayInitEmotj();
    }

    /**
     * Reply mode depends only on the article; mReply alone does not turn it on.
     */
    private boolean isReply() {
        return mreplyArticle != null;
    }

    /**
     * Sends a page-begin event whose name ends in "_2" for a reply and "_1" for a new post.
     */
    private void initPageinfo() {
        if (isReply()) {
            ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName() + "_2", EventType.Begin);
        } else {
            ClubMonitor.getMonitorInstance().pageAction(getClass().getSimpleName() + "_1", EventType.Begin);
        }
    }

    /**
     * Runs the emoji panel setup 100 ms later on the current thread's looper. The isFinishing
     * check skips it if the screen closed in that gap.
     */
    private void delayInitEmotj() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    emoji_keyworld_view.init(recyclerView, getSupportFragmentManager());
                }
            }
        }, 100);
    }

    /**
     * Builds the title bar, the submit button, the item list and the emoji toolbar. In reply mode
     * it then relabels the submit button, shows the article subject as the title and hides
     * add-text.
     */
    private void Init() {
        tb_titleBar = findViewById(R.id.tb_titleBar);
        tb_titleBar.setTitleText(getResources().getString(R.string.lenovo_publish_discuss_title));
        tb_titleBar.setLeftImageview(R.drawable.ic_club_arrow_left_gray_v2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with any text or image asks to confirm the discard; an empty editor
                // closes at once.
                if (adapter.hasTexts()||adapter.hasImgs()) {
                    showAbandonDialog();
                } else {
                    AddPostActivity.this.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The right-hand title view is the submit button, and onClick finds it by the id
        // tv_titleBar_text_right. Its selected state is set by changeSubmit.
        mToolbarSubmit = tb_titleBar.getTv_titleBarRightTitleView();
        mToolbarSubmit.setVisibility(View.VISIBLE);
        mToolbarSubmit.setBackgroundResource(R.drawable.bg_bord_corners_2_theme_gray_color_selector);
        mToolbarSubmit.setOnClickListener(AddPostActivity.this);
        mToolbarSubmit.setText(getResources().getText(R.string.lenovo_btn_publish));
        mToolbarSubmit.setTextColor(getResources().getColorStateList(R.color.text_color_theme_lightgray));

        // The list has to be built after mToolbarSubmit is set. Shared images make
        // addPhotoPathItem call changeSubmit, which writes to that button.
        initHeaderRecyclerView();
        emoji_keyworld_view = findViewById(R.id.emoji_keyworld_view);
        emoji_keyworld_view.setOnToolEditListener(this);
        emoji_keyworld_view.setOnViewVisibilityListener(this);

        if (isReply()) {
            mToolbarSubmit.setText(getResources().getText(R.string.lenovo_btn_reply));
            // The article subject is unescaped once and shown bold and black in the title through
            // Html.fromHtml.
            tb_titleBar.setTitleText(Html.fromHtml("<font color='#000000'><b>" + HTMLUtil.htmlUnEscapeOnce(mreplyArticle.getSubject()) + "</b></font> "));
            // Replies have no add-text action, so the toolbar copy of the button is hidden as well
            // as the footer copy.
            View addTextV = emoji_keyworld_view.findViewById(R.id.iv_add_text);
            addTextV.setVisibility(View.GONE);
        }
        // The helper watches the decor view to detect the soft keyboard and tells the emoji view.
        helper = new LenovoSoftKeyboardStateHelper(getWindow().getDecorView());
        helper.addLenovoSoftKeyboardStateListener(emoji_keyworld_view);
    }


    /**
     * Sets up the list: layout manager, 8 dp spacing, the header (title, forum, subject) and the
     * footer (add buttons). It also creates the adapter and picks the starting items.
     */
    private void initHeaderRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new TestLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.space_8);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // Inflated with the RecyclerView as parent but not attached, so the rows get its layout
        // params; the adapter adds them later.
        View header = LayoutInflater.from(this).inflate(R.layout.header_add_post, recyclerView, false);
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_add_post, recyclerView, false);

        et_add_title = (EditText) header.findViewById(R.id.et_add_title);
        tv_add_plate = (BottomLineTextView) header.findViewById(R.id.tv_add_plate);
        tv_subject_theme = (TextView) header.findViewById(R.id.tv_subject_theme);
        // The underline and subject row stay hidden until a forum with subjects is set, in
        // showSubjectView.
        tv_add_plate.setLine(false);
        tv_subject_theme.setVisibility(View.GONE);

        iv_add_text = footer.findViewById(R.id.iv_add_text);
        iv_add_img = footer.findViewById(R.id.iv_add_img);


        iv_add_text.setOnClickListener(this);
        iv_add_img.setOnClickListener(this);

        // In reply mode the footer add-text button is hidden. The hint is "@" plus the unescaped
        // nickname, or "@" plus a generic string when there is no parent reply.
        if (isReply()) {
            iv_add_text.setVisibility(View.GONE);
            if (mReply != null) {
                hint = "@" + HTMLUtil.htmlUnEscapeOnceWithoutDBC(mReply.getUser().getNickname());
            } else {
                hint = "@" + getResources().getString(R.string.tv_retry_hint);
            }
        }

        // When the title gains focus, the emoji view gets false for that field; when it loses
        // focus, it gets true.
        et_add_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                emoji_keyworld_view.setVisibleEmoji((EditText) v, !hasFocus);
            }
        });
        // Each edit of the title checks the submit state again, because hasContent needs a
        // non-empty title.
        et_add_title.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSubmit();
            }
        });
        tv_add_plate.setOnClickListener(this);
        tv_subject_theme.setOnClickListener(this);
        // A forum given at launch shows its name and may show the subject row. Without one, the
        // label shows a hint.
        if (mForum != null) {
            tv_add_plate.setText(mForum.getName());
            showSubjectView();
        } else {
            tv_add_plate.setHint(getResources().getString(R.string.tv_add_post_forum_hint));
        }
        // The observer and the reply flag are set before any item is added, so the starting items
        // already follow reply rules.
        adapter = new RecyclerListAdapter(this, this, this);
        adapter.registerAdapterDataObserver(myAdapterDataObserver);
        adapter.setReply(isReply());
        adapter.setTextWatcherListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSubmit();
            }
        });
        adapter.setEditListener(this);
        recyclerView.setAdapter(adapter);
        // Drag reordering and the title and forum header exist only for new posts. A reply list
        // holds only its items and the footer.
        if(!isReply()) {
            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            adapter.addHeaderView(header);
        }
        adapter.addFootView(footer);
        // Starting content: in reply mode, a hint item or the draft text. For a new post, the
        // single shared image, else the shared image list, else one empty text item. Example:
        // replying to nickname "Ann" with no draft gives one text item "@Ann".
        if (!StringUtils.isEmpty(hint)) {
            if (StringUtils.isEmpty(mReplyContent)) {
                adapter.addTextItem(hint);
            } else {
                adapter.addTextItemContent(mReplyContent);
            }
        } else {
            if (mShareSendUri != null) {
                addPhotoPathItem(Arrays.asList(mShareSendUri));
            } else if (mShareSendMutipleUri != null) {
                addPhotoPathItem(mShareSendMutipleUri);
            } else {
                adapter.addTextItem();
            }
        }
    }

    @Override
    public void onCurrentEditText(EditText editText, boolean visible) {
        emoji_keyworld_view.setVisibleEmoji(editText, visible);
    }

    /**
     * Picking a forum clears any earlier subject choice, so a subject from the old forum is never
     * submitted with the new forum.
     */
    private void showSubjectView() {
        mForumSubject = null;
        tv_subject_theme.setText("");
        if (mForum != null && mForum.getForumSubjects().size() > 0) {
            tv_subject_theme.setVisibility(View.VISIBLE);
            tv_add_plate.setLine(true);
        } else {
            tv_add_plate.setLine(false);
            tv_subject_theme.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_plate:
                openAllPlate();
                break;
            case R.id.tv_subject_theme:
                openSubjectView();
                break;
            case R.id.iv_add_text:
                addText();
                break;
            case R.id.iv_add_img:
                addImage();
                break;
            case R.id.tv_titleBar_text_right:
                // With no network, tapping submit only shows a toast; the button stays enabled.
                if (!TDevice.hasInternet()) {
                    AppContext.showToast(R.string.warn_network_error);
                    break;
                }

                // The analytics event is sent before doReplayAction's login and text checks, so it
                // is recorded even when the reply is then refused.
                if (isReply()) {
                    // An article with any want-to-buy products is reported with a different
                    // content type than a plain post.
                    if (mreplyArticle.getWantoBuyProductList() != null && mreplyArticle.getWantoBuyProductList().size() > 0) {
                        onActivePoint(mreplyArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                    } else {
                        onActivePoint(mreplyArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.评论.name(), PropertyID.VALUE_ACTIVE_DETAIL.评论互动.name());
                    }
                    doReplayAction();
                } else {
                    doSubmitPost();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends one "SQContentActive" analytics event with the article's id, subject, forum name (when
     * it has a forum), author and counts, plus the given type strings. The author must be
     * non-null.
     */
    private void onActivePoint(Article mreplyArticle, String ClubPostContent, String ClubActiveType, String ClubActiveDetail) {
        HashMap<String, Object> map = new HashMap<>();
        if (mreplyArticle.getForum() != null) {
            map.put("forum", mreplyArticle.getForum().getName());
        }
        map.put("content_id", String.valueOf(mreplyArticle.getId()));
        map.put("content_type", ClubPostContent);

        // Product ids and subjects go in as two parallel lists. With no products, both are empty
        // lists rather than left out.
        List<Product> wantoBuyProductList = mreplyArticle.getWantoBuyProductList();
        List<String> related_goods_id = new ArrayList<>();
        List<String> related_goods_name = new ArrayList<>();
        if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
            for (int i = 0; i < wantoBuyProductList.size(); i++) {
                related_goods_id.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                related_goods_name.add(wantoBuyProductList.get(i).getSubject());
            }
        }
        map.put("related_goods_id", related_goods_id);
        map.put("related_goods_name", related_goods_name);
        map.put("content_name", mreplyArticle.getSubject());
        map.put("send_person", mreplyArticle.getUser().getNickname());
        map.put("send_person_level", mreplyArticle.getUser().getGroup());
        map.put("view_number", mreplyArticle.getReadCount());
        map.put("like_number", mreplyArticle.getLikeCount());
        map.put("comment_number", mreplyArticle.getRelyCount());
        map.put("active_type", ClubActiveType);
        map.put("active_detail", ClubActiveDetail);
        ShenCeHelper.track("SQContentActive", map);
    }

    /**
     * Opens the forum picker above the title bar. The popup and its selection listener are made on
     * the first call only and reused after that.
     */
    private void openAllPlate() {
        KeyboardHelper.hideKeyboard(this);
        if (mForumPopWinsow == null) {
            mForumPopWinsow = new ForumPopWinsow(this);
            mForumPopWinsow.setAnimationStyle(R.style.PopupAnimationSlide);
            mForumPopWinsow.setOnItemSelected(new ForumView.OnItemSelected() {

                // mForum is replaced at once. For forum 1377 the label is written only once the user
                // is found bound or the itcode bind succeeds (see isBindItcode and bindItcode);
                // other forums show their name immediately.
                @Override
                public void onForumSelected(Forum forum) {
                    mForum = forum;
                    if (forum.getId() == 1377) {
                        isBindItcode();
                    } else {
                        tv_add_plate.setText(forum.getName());
                    }
                    showSubjectView();
                    changeSubmit();
                    mForumPopWinsow.dismiss();
                }
            });
        }
        // A y offset of minus the title-bar height shifts the popup up by that height.
        mForumPopWinsow.showAtLocation(tb_titleBar, Gravity.NO_GRAVITY, 0, -tb_titleBar.getHeight());
    }

    /**
     * The subject popup is made once. setForum runs on every open, so the list follows the current
     * forum and marks the current pick.
     */
    private void openSubjectView() {
        KeyboardHelper.hideKeyboard(this);
        if (mSubjectPopWinsow == null) {
            mSubjectPopWinsow = new SubjectPopWinsow(this);
            mSubjectPopWinsow.setOnItemSelected(new SubjectPopWinsow.OnItemSelected() {
                @Override
                public void OnItemSelected(int position, View view, ForumSubject forumSubject) {
                    mForumSubject = forumSubject;
                    tv_subject_theme.setText(forumSubject.getName());
                }
            });
        }
        mSubjectPopWinsow.setForum(mForum, mForumSubject);
        mSubjectPopWinsow.showAsDropDown(tv_subject_theme, 0, 0);
    }

    /**
     * Returns a one-entry Bundle that holds the string resource under the title key.
     */
    private Bundle getBundle(int resId) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", getResources().getString(resId));
        return bundle;
    }

    /**
     * Turns line breaks into HTML breaks. For example, "a\r\nb\nc" becomes "a<br/>b<br/>c". Null
     * or empty input comes back unchanged, and a lone "\r" is left as is.
     */
    private String getParseEnterString(String content) {
        if (!TextUtils.isEmpty(content)) {
            content = content.replaceAll("\\r\\n|\\n", "<br/>");
        }
        return content;
    }

    /**
     * Appends an empty text item and scrolls to the end of the list. Focus is requested 400 ms
     * later, once the row has been scrolled in; if the adapter returns no EditText, nothing is
     * focused.
     */
    @Override
    public void addText() {
        adapter.addTextItem();
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                EditText editText = adapter.getPositionEditText();
                if (editText != null) {
                    editText.requestFocus();
                }
            }
        }, 400);
    }

    @Override
    public void addImage() {
        requestReadPermission();
    }

    /**
     * 请求读sd卡权限
     */
    private void requestReadPermission() {
        // In browse mode the exit prompt is shown and no permission is requested.
        if (TDevice.isBrowseMode()) {
            TDevice.showBrowseExitView(this);
            return;
        }
        // Android 13 and later ask for the media-images permission; older versions ask for the
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.requestPermission(this, PermissionUtils.CODE_READ_MEDIA_IMAGES, mReadPermissionGrant);
        } else {
            PermissionUtils.requestPermission(this, PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE, mReadPermissionGrant);
        }
    }

    /**
     * A reply may hold one image, so a second add is refused with a toast. A post gets the
     * remaining slots; for example, with 12 images the picker allows 38 more and counts 12 as
     * already chosen.
     */
    private void addImageFromGallery() {
        if (isReply()) {
            if (adapter.hasImgs()) {
                AppContext.showToast(getResources().getString(R.string.tv_reply_img_worning));
                return;
            }
            openGallerByUris(null, 1, 0);
        } else {
            if (adapter.getImgSize() >= IMG_MAX_SIZE) {
                AppContext.showToast(getResources().getString(R.string.tv_post_img_worning, IMG_MAX_SIZE));
                return;
            }
            openGallerByUris(null, IMG_MAX_SIZE - adapter.getImgSize(), adapter.getImgSize());
        }
    }

    // 图片选择器
    private void openGallerByUris(List<Uri> selectedPhotos, int count, int seletedCount) {
        // Opens the picker with no camera, Glide loading and no preselected items. The result
        // comes back in onActivityResult with REQUEST_CODE_ADD_IMAGE.
        GlideEngine imageEngine = new GlideEngine();
        CustomPicker.from(this).count(count).seletedCount(seletedCount).enableCamera(false)
                .setEngine(imageEngine).resume(selectedPhotos).forResult(REQUEST_CODE_ADD_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. The chosen Uris come from the
        // result intent.
        if (requestCode == REQUEST_CODE_ADD_IMAGE && resultCode == RESULT_OK) {
            addPhotoItem(CustomPicturePickerUtils.obtainResult(data));
        }
    }

    /**
     * 处理读取图片权限的申请结果
     *
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.debug(TAG, "onRequestPermissionsResult");
        // Only non-empty results for the two image codes are passed to PermissionUtils, which
        // calls mReadPermissionGrant when access is granted.
        if (permissions != null && permissions.length > 0) {
            switch (requestCode) {
                case PermissionUtils.CODE_WRITE_EXTERNAL_STORAGE:
                case PermissionUtils.CODE_READ_MEDIA_IMAGES:
                    PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mReadPermissionGrant);
                    break;
            }
        }
    }

    // 选择图片后，加入图片到列表
    private void addPhotoItem(List<Uri> selectedPhotos) {
        // An empty or null pick changes nothing, not even the submit state.
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            return;
        }
        // Each Uri is stored as its string form. The adapter also counts these items in
        // getImgSize.
        for (Uri uri : selectedPhotos) {
            adapter.addImageItem(uri.toString());
        }
        // A reply scrolls to the end after 200 ms. A post gets a new empty text item after the
        // images so writing can go on below them.
        if (isReply()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }, 200);
        } else {
            addText();
        }
        changeSubmit();
    }

    /**
     * Does the same as addPhotoItem but takes plain path strings, such as the shared paths given
     * at launch.
     */
    private void addPhotoPathItem(List<String> selectedPhotos) {
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            return;
        }
        for (String path : selectedPhotos) {
            adapter.addImageItem(path);
        }
        if (isReply()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            }, 200);
        } else {
            addText();
        }
        changeSubmit();
    }

    public String getString(String str) {
        if (str == null) {
            return "";
        }
        for (int i = str.length() - 1; i > 0; i++) {
            str.charAt(i);
        }
        return null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused.
        KeyboardHelper.hideKeyboard(this);
    }
    @Override
    public void initView() {

    }
    @Override
    public void initData() {

    }

    /**
     * Asks the server whether the account is bound. If it is, the forum label is written from
     * mForum as it is when the answer arrives. If not, the bind dialog opens. A null result or a
     * failure leaves the label unchanged.
     */
    private void isBindItcode() {
        new UserRegistrationActionImpl(BaseApplication.context())
                .isBindItcode(new ActionCallbackListner<ItcodeBinder>() {

                    @Override
                    public void onSuccess(ItcodeBinder itcodeBinder, int responsecode) {
                        if (itcodeBinder == null) {
                            return;
                        }
                        if (itcodeBinder.isBind()) {
                            tv_add_plate.setText(mForum.getName());
                            return;
                        }
                        showItcodeBindDlg();
                    }

                    @Override
                    public void onFailure(ClubError error) {
                    }
                });
    }

    /**
     * The bind dialog cannot be dismissed by back or an outside touch. Each call builds a new
     * dialog, and OK starts the code check and then closes this one.
     */
    private void showItcodeBindDlg() {
        final ItCodeBindDialog itCodeBindDlg = new ItCodeBindDialog(this, R.style.AwakenDialog, 0);
        itCodeBindDlg.setCanceledOnTouchOutside(false);
        itCodeBindDlg.setCancelable(false);
        itCodeBindDlg.setOnBindClickListener(new ItCodeBindDialog.OnItcodeBindDialogClickListener() {

            @Override
            public void onOk(String itcode, String vercode) {
                authVerifyCode(itcode, vercode);
                itCodeBindDlg.dismiss();
            }
        }).show();
    }

    /**
     * A false or null check result reopens the bind dialog. A true result goes on to bindItcode. A
     * failure with an error shows its message and reopens the dialog, while a null error does
     * nothing.
     */
    private void authVerifyCode(final String itcode, String vercode) {
        new UserRegistrationActionImpl(BaseApplication.context()).authVercode(new ActionCallbackListner<Boolean>() {

            @Override
            public void onSuccess(Boolean is, int responsecode) {
                if (is == null || !is) {
                    showItcodeBindDlg();
                    return;
                }
                bindItcode(itcode);
            }

            @Override
            public void onFailure(ClubError error) {
                if (error != null) {
                    AppContext.showToast(error.getErrorMessage());
                    showItcodeBindDlg();
                }
            }
        }, itcode, vercode);
    }

    /**
     * On success the forum label is written whatever Boolean comes back. A failure with an error
     * shows a toast and reopens the bind dialog.
     */
    private void bindItcode(String itcode) {
        new UserRegistrationActionImpl(BaseApplication.context()).bindItcode(new ActionCallbackListner<Boolean>() {

            @Override
            public void onSuccess(Boolean t, int responsecode) {
                tv_add_plate.setText(mForum.getName());
            }

            @Override
            public void onFailure(ClubError error) {
                if (error != null) {
                    AppContext.showToast(error.getErrorMessage());
                    showItcodeBindDlg();
                }
            }
        }, itcode);
    }

    /**
     * Back first closes the emoji panel if it is open. Next, a non-empty editor asks before
     * discarding. Only then does the default back handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emoji_keyworld_view.close()) {
                return true;
            }
            if (adapter.hasTexts() || adapter.hasImgs()) {
                showAbandonDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Detaches the observer and keyboard listener, releases the forum popup, and deletes the image
     * thumbnail files held by the adapter's items.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(myAdapterDataObserver);
        }
        if (helper != null) {
            helper.removeLenovoSoftKeyboardStateListener(emoji_keyworld_view);
        }
        if (mForumPopWinsow != null) {
            mForumPopWinsow.release();
        }
        deleteAllSmallImg();
    }

    /**
     * Emoji input and backspace act on whichever EditText the emoji view currently holds.
     */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(emoji_keyworld_view.getEditTextBox());
    }

    @Override
    public void onEmojiconClicked(AbsEmojicon emojicon) {
        EmojiconsFragment.input(emoji_keyworld_view.getEditTextBox(), emojicon);
    }

    @Override
    public void onDeleteEmojiconClicked(AbsEmojicon emojicon) {
        EmojiconsFragment.backspace(emoji_keyworld_view.getEditTextBox());
    }

    /**
     * Builds the post body as JSON. Text items, marked by isNo, become type 0, with their text
     * taken from getImgPath and line breaks turned into <br/>. Uploaded images become type 2 with
     * their server id, and failed images are left out. Example: text "hi\nyo", uploaded image id
     * "55" and one failed image give two entries, "hi<br/>yo" and "55".
     */
    private String getContent(ArrayList<UploadBean> items) {
        ArticleContentList articleContentList = new ArticleContentList();
        ArrayList<ArticleContent> articles = new ArrayList<ArticleContent>();
        int length = items.size();
        for (int i = 0; i < length; i++) {
            UploadBean uploadBean = items.get(i);
            if (uploadBean.isNo()) {
                ArticleContent content = new ArticleContent();
                content.setType(0);
                content.setLine(getParseEnterString(uploadBean.getImgPath()));
                articles.add(content);
            } else if (uploadBean.isSuccess()) {
                ArticleContent content = new ArticleContent();
                content.setType(2);
                content.setLine(uploadBean.getId());
                articles.add(content);
            }
        }
        articleContentList.setList(articles);
        return GsonTools.createGsonString(articleContentList);
    }

    /**
     * A reply body is only the first text item, converted; with no text item it is "".
     * startAddReplyService converts it again, which changes nothing because no newline is left.
     */
    private String getReplyContent(ArrayList<UploadBean> items) {
        int length = items.size();
        for (int i = 0; i < length; i++) {
            UploadBean uploadBean = items.get(i);
            if (uploadBean.isNo()) {
                return getParseEnterString(uploadBean.getImgPath());
            }
        }
        return "";
    }

    /**
     * The selected state only changes how the button looks; taps still reach onClick. doSubmitPost
     * and doReplayAction run their own checks.
     */
    private void changeSubmit() {
        mToolbarSubmit.setSelected(isReply() ? adapter.hasTexts() : hasContent());
    }

    /**
     * Needs a title, a forum and some text or image. The subject is not checked here, so the
     * button can look ready while doSubmitPost still refuses a missing subject.
     */
    private boolean hasContent() {
        if (StringUtils.isEmpty(et_add_title.getText().toString())) {
            return false;
        }
        if (mForum == null) {
            return false;
        }
        return adapter.hasTexts()||adapter.hasImgs();
    }

    /**
     * Checks run in this order and stop at the first failure: login, title present, title at most
     * 80 chars (UTF-16 units), forum chosen, subject text present when the forum has subjects,
     * image cap, some text or image.
     * The button is disabled only after all checks pass, so a rejected tap leaves it usable.
     */
    private void doSubmitPost() {
        KeyboardHelper.hideKeyboard(this);
        // When not logged in, a local login broadcast is sent and the post is dropped; nothing is
        // kept for after login.
        if (!LoginUtils.isLogined(this)) {
            Intent loginIntent = new Intent("com.lenovo.club.action.LOGIN");
            loginIntent.setPackage("com.lenovo.club.app");
            loginIntent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            loginIntent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发帖页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent);
            return;
        }
        String subjectStr = et_add_title.getText().toString();
        if (TextUtils.isEmpty(subjectStr)) {
            AppContext.showToast(R.string.warn_post_title_empty);
            return;
        }
        if (subjectStr.length() > 80) {
            AppContext.showToast(R.string.warn_post_title_limit);
            return;
        }
        if (mForum == null) {
            AppContext.showToast(R.string.warn_select_forum);
            return;
        }
        // The test reads the subject label's text, not mForumSubject. The label is cleared
        // together with mForumSubject whenever the forum changes.
        if (mForum.getForumSubjects().size() > 0 && TextUtils.isEmpty(tv_subject_theme.getText().toString())) {
            AppContext.showToast(R.string.warn_post_select_theme);
            return;
        }
        if (adapter.getImgSize() > IMG_MAX_SIZE) {
            AppContext.showToast(getResources().getString(R.string.tv_post_img_worning, IMG_MAX_SIZE));
            return;
        }
        if (!adapter.hasTexts() && !adapter.hasImgs()) {
            AppContext.showToast(R.string.warn_post_content_empty);
            return;
        }
        // The button stays disabled only until the upload's onStart, doAddAction or a send helper
        // re-enables it; from then the progress or wait dialog is showing.
        mToolbarSubmit.setEnabled(false);
        // This item list is used for both the upload and the body, so the upload results are read
        // back from the same UploadBean objects.
        ArrayList<UploadBean> items = adapter.getActionContents();
        if (!adapter.hasImgs()) {
            doAddAction(subjectStr, items);
        } else {
            doUploadAndAction(subjectStr, items);
        }
    }

    /**
     * Each upload makes a new progress dialog. Cancelling it stops the current upload task.
     */
    private void showUploadProgress() {
        progress = new CustomUploadImgProgress(this);
        progress.show(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // uploadImage is checked for null before cancelling the upload task.
                if (uploadImage != null) {
                    uploadImage.cancelTask();
                }
            }
        });
    }

    /**
     * Each attempt builds a new UploadImage over the same items. onFinish sends the post when
     * every image succeeded, or opens the retry dialog with the number of failures.
     */
    private void doUploadAndAction(final String subjectStr, final ArrayList<UploadBean> items) {
        uploadImage = new UploadImage(AddPostActivity.this, new UploadImage.OnUploadProgress() {

            @Override
            public void onStart() {
                showUploadProgress();
                // The button is enabled again once the progress dialog is on screen.
                mToolbarSubmit.setEnabled(true);
            }

            @Override
            public void onProgress(UploadBean bean) {
                // Shows the thumbnail being uploaded and a message built from the item's position.
                progress.setImageView(bean.getSmallImgPath());
                progress.setMessage(getResources().getString(R.string.tv_img_uploading_position, bean.getPosition()));
            }

            @Override
            public void onFinish(ArrayList<UploadBean> items) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                // Failures are image items that are not marked success; text items are never
                // counted.
                int fail = uploadFail(items).size();
                if (fail > 0) {
                    showFailActionImgDialog(subjectStr, fail, items);
                } else {
                    doAddAction(subjectStr, items);
                }
            }

            @Override
            public void onImgCode() {
            }

            @Override
            public void onCancel() {
            }
        }, items);
        uploadImage.executeUpload(null, null);
    }

    /**
     * The right button posts with the images that did upload, since getContent drops failed ones.
     * The left button starts a new upload round over the same items.
     */
    private void showFailActionImgDialog(final String subjectStr, int failSize, final ArrayList<UploadBean> items) {
        RetryDialog dialog = new RetryDialog(this);
        dialog.setMessage(getResources().getString(R.string.tv_uploading_msg, failSize));
        dialog.setOnListener(new RetryDialog.OnListener() {

            @Override
            public void onRightClick(View view) {
                doAddAction(subjectStr, items);
            }

            @Override
            public void onLeftClick(View view) {
                doUploadAndAction(subjectStr, items);
            }
        });
        dialog.show();
    }

    /**
     * Sends the post. Any leftover progress dialog is cancelled, the wait dialog is shown, the
     * JSON body is built, and addArticle is called with the forum id, the subject tid (0 when
     * none) and the title.
     */
    private void doAddAction(String subjectStr, ArrayList<UploadBean> items) {
        if (progress != null && progress.isShowing()) {
            progress.cancel();
        }
        showWaitDialog(R.string.warn_upload_post);
        // The button is enabled again here, so a later failure leaves it usable without any
        // further step.
        mToolbarSubmit.setEnabled(true);
        String content = getContent(items);
        Logger.info("Content", "--------" + content);
        AddAction addAction = new AddActionImpl(this);
        // Both ids are cast from their getter types to int before the call.
        addAction.addArticle(content, (int) mForum.getId(), (int) (mForumSubject == null ? 0 : mForumSubject.getTid()), subjectStr,
                new ActionCallbackListner<Article>() {

                    @Override
                    public void onSuccess(Article article, int responsecode) {
                        addArticleSuccess(article);
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        addArticleFailed(error);
                    }
                });
    }

    /**
     * After a post succeeds: show the server tips, hide the wait dialog, drop this screen from
     * AppManager, broadcast the lottery intent with the forum, then finish.
     */
    private void addArticleSuccess(Article article) {
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(article.getTips());
        hideWaitDialog();
        AppManager.getAppManager().removeActivity(this);

        Intent postIntent = new Intent("ARTICLE_LOTTERY_SHOW");
        postIntent.putExtra(PARAMS_KEY_FORUM, mForum);
        postIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(postIntent);
        finish();
    }

    /**
     * After a failure, the server's message is shown and the draft stays for another try.
     */
    private void addArticleFailed(ClubError error) {
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(error.getErrorMessage());
        hideWaitDialog();
    }

    /**
     * Checks login, then requires text, since images alone are not a valid reply. The body is the
     * first text item; without images it is sent at once, otherwise after upload.
     */
    private void doReplayAction() {
        KeyboardHelper.hideKeyboard(this);
        if (!LoginUtils.isLogined(this)) {
            Intent loginIntent = new Intent("com.lenovo.club.action.LOGIN");
            loginIntent.setPackage("com.lenovo.club.app");
            loginIntent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            loginIntent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.发帖页.name());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(loginIntent);
            return;
        }
        if (!adapter.hasTexts()) {
            AppContext.showToast(R.string.str_reply_content_not_empty);
            return;
        }
        ArrayList<UploadBean> items = adapter.getActionContents();
        // Extracted before the upload, so later text edits do not change what is sent.
        final String subjectStr = getReplyContent(items);
        mToolbarSubmit.setEnabled(false);
        if (!adapter.hasImgs()) {
            startAddReplyService(subjectStr, null, null);
        } else {
            doUploadAndReply(subjectStr, items);
        }
    }

    /**
     * Works like doUploadAndAction for replies. Once every image succeeds, the successful items
     * are turned into the image parameters for the reply.
     */
    private void doUploadAndReply(final String content, final ArrayList<UploadBean> items) {
        uploadImage = new UploadImage(AddPostActivity.this, new UploadImage.OnUploadProgress() {

            @Override
            public void onStart() {
                showUploadProgress();
                mToolbarSubmit.setEnabled(true);
            }

            @Override
            public void onProgress(UploadBean bean) {
                // The progress dialog shows only the thumbnail here; unlike the post flow, no
                // position message is set.
                progress.setImageView(bean.getSmallImgPath());
            }

            @Override
            public void onFinish(ArrayList<UploadBean> items) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                int fail = uploadFail(items).size();
                if (fail > 0) {
                    showFailReplyImgDialog(content, fail, items);
                } else {
                    ArrayList<UploadBean> beans = uploadSuceess(items);
                    priseRepyImage(content, beans);
                }
            }

            @Override
            public void onImgCode() {
            }

            @Override
            public void onCancel() {
            }
        }, items);
        uploadImage.executeUpload(null, null);
    }

    /**
     * Builds the reply image parameters from the uploaded items: a comma-separated id list and a
     * "{\"pics\": [...]}" string with each image's id, type and thumbnail file size. For example,
     * ids 7 and 9 give "7,9". With no items, both stay null and the reply is sent with no images.
     */
    private void priseRepyImage(String content, ArrayList<UploadBean> beans) {
        StringBuilder ids = null;
        StringBuilder imgJson = null;
        if (beans.size() > 0) {
            imgJson = new StringBuilder();
            imgJson.append("{\"pics\": [");
            ids = new StringBuilder();
            for (UploadBean bean : beans) {
                // A comma follows every id, and deleteCharAt later removes the final one.
                ids.append(bean.getId()).append(",");
                File imgFile = new File(bean.getSmallImgPath());
                imgJson.append(StringUtils.getImageTypeSize(bean.getId(), ImageUtils.getImageType(imgFile), imgFile.length()));
            }
            // The last character of the pics list is removed before the array is closed with "]}".
            imgJson.deleteCharAt(imgJson.length() - 1);
            ids.deleteCharAt(ids.length() - 1);
            imgJson.append("]}");
        }
        startAddReplyService(content, ids == null ? null : ids.toString(), imgJson == null ? null : imgJson.toString());
    }

    /**
     * The right button sends the reply with only the images that uploaded. The left button uploads
     * the same items again.
     */
    private void showFailReplyImgDialog(final String content, int failSize, final ArrayList<UploadBean> items) {
        RetryDialog dialog = new RetryDialog(this);
        dialog.setMessage(getResources().getString(R.string.tv_uploading_msg, failSize));
        dialog.setOnListener(new RetryDialog.OnListener() {

            @Override
            public void onRightClick(View view) {
                ArrayList<UploadBean> beans = uploadSuceess(items);
                priseRepyImage(content, beans);
            }

            @Override
            public void onLeftClick(View view) {
                doUploadAndReply(content, items);
            }
        });
        dialog.show();
    }

    /**
     * Shows the wait dialog, enables the button again, converts line breaks, and calls addReply.
     * The parent reply id is 0L when there is none, and the two image arguments may be null.
     */
    private void startAddReplyService(String subjectStr, String bindata, String bindatatype) {
        showWaitDialog(R.string.warn_upload_reply);
        mToolbarSubmit.setEnabled(true);
        String content = getParseEnterString(subjectStr);
        AddActionImpl addAction = new AddActionImpl(this);
        addAction.addReply(mReply != null ? mReply.getId() : 0L, mreplyArticle.getId(), content, bindata, bindatatype,
                new ActionCallbackListner<Reply>() {

                    @Override
                    public void onSuccess(Reply reply, int responsecode) {
                        replySuccess(reply);
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        replyFailed(error);
                    }
                });
    }

    /**
     * After a reply succeeds: hide the wait dialog, show the tips, send the lottery broadcast and
     * the reply-refresh broadcast, then finish.
     */
    private void replySuccess(Reply reply) {
        hideWaitDialog();
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(reply.getTips());

        Intent postIntent = new Intent("REPLY_LOTTERY_SHOW");
        postIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(postIntent);

        Intent replyIntent = new Intent("com.lenovo.club.action.REPLTY_FRESH");
        replyIntent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(replyIntent);
        finish();
    }


    private void replyFailed(ClubError error) {
        hideWaitDialog();
        mToolbarSubmit.setEnabled(true);
        AppContext.showToast(error.getErrorMessage());
    }

    /**
     * Only image items count: a text item is marked isNo, and it never counts as failed.
     */
    private ArrayList<UploadBean> uploadFail(ArrayList<UploadBean> items) {
        ArrayList<UploadBean> fail = new ArrayList<>();
        for (UploadBean item : items) {
            if (!item.isSuccess() && !item.isNo()) {
                fail.add(item);
            }
        }
        return fail;
    }

    /**
     * Keeps the items marked success, in list order, for priseRepyImage.
     */
    private ArrayList<UploadBean> uploadSuceess(ArrayList<UploadBean> items) {
        ArrayList<UploadBean> success = new ArrayList<>();
        for (UploadBean item : items) {
            if (item.isSuccess()) {
                success.add(item);
            }
        }
        return success;
    }

    /**
     * The dialog can be dismissed by an outside touch. The right button discards the draft and
     * finishes the screen; the left button only closes the dialog.
     */
    private void showAbandonDialog() {
        final RetryDialog retryDialog = new RetryDialog(this);
        retryDialog.setCanceledOnTouchOutside(true);
        retryDialog.setTitle(R.string.tv_abandon_title);
        retryDialog.setMessage(R.string.tv_abandon_msg);
        retryDialog.setLeftButton(R.string.tv_cancel);
        retryDialog.setRightButton(R.string.tv_abandon);
        retryDialog.setOnListener(new RetryDialog.OnListener() {

            @Override
            public void onRightClick(View view) {
                retryDialog.dismiss();
                finish();
            }

            @Override
            public void onLeftClick(View view) {
                retryDialog.dismiss();
            }
        });
        retryDialog.show();
    }

    /**
     * Deletes the thumbnail files of image items on destroy, after any reply has already read
     * their sizes. Text items and empty paths are skipped.
     */
    private void deleteAllSmallImg() {
        ArrayList<UploadBean> items = adapter.getActionContents();
        for (UploadBean item : items) {
            if (!item.isNo()) {
                if (!StringUtils.isEmpty(item.getSmallImgPath())) {
                    FileUtil.deleteFileWithPath(item.getSmallImgPath());
                }
            }
        }
    }

    /**
     * Called by the emoji view's visibility listener. The footer add buttons come back, but
     * add-text stays hidden in reply mode.
     */
    @Override
    public void showView() {
        if (!isReply()) {
            iv_add_text.setVisibility(View.VISIBLE);
        }
        iv_add_img.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        iv_add_text.setVisibility(View.GONE);
        iv_add_img.setVisibility(View.GONE);
    }


    /**
     * Drag works only for new posts, since mItemTouchHelper is created only there.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }


    @Override
    public void onRemove(int position) {

    }

    @Override
    public void OnOffset(RecyclerView.ViewHolder viewHolder, float offsetX, float offsetY) {
        setField(offsetX,offsetY);
    }

    // 通过反射修改拖拽起始坐标
    private void setField(float offsetX, float offsetY) {
        try {
            Class<ItemTouchHelper> cls = ItemTouchHelper.class;
            Field declaredField = cls.getDeclaredField("mSelectedStartX");
            declaredField.setAccessible(true);
            declaredField.set(mItemTouchHelper, offsetX);
            Field declaredField1 = cls.getDeclaredField("mSelectedStartY");
            declaredField1.setAccessible(true);
            declaredField1.set(mItemTouchHelper, offsetY);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
