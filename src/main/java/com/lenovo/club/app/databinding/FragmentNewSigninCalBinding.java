/*
 * Binds the 35 required child views of the fragment_new_signin_cal layout, under a LinearLayout
 * root, to typed final fields so calling code can reach each one without its own lookups. Both
 * inflate methods inflate that layout and pass the result to bind. bind searches for every view in
 * a fixed order and builds an instance through the private constructor only when all were found.
 * One entry, the included sign page title, is stored as a SignPageTitleBinding created from the
 * found view rather than as the view itself. Any absent view ends binding with a
 * NullPointerException naming its resource ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import it.sephiroth.android.library.widget.HListView;

/**
 * Holds only view references and one nested binding. No listeners or data are set here, so wiring
 * up the views is left to the caller.
 */
public final class FragmentNewSigninCalBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root it is given to that type.
     */
    private final LinearLayout rootView;

    /**
     * Declared as the app's BannerView. The generic lookup in bind is cast to this type on
     * assignment, so a view of another class under this ID fails there with a ClassCastException
     * rather than a null.
     */
    public final BannerView bannerview;

    public final CheckBox checkNotify;

    public final ConstraintLayout clTaskList;

    /**
     * A Guideline is a ConstraintLayout helper view, so it is found and required like any other
     * child even though it only serves positioning.
     */
    public final Guideline guidelineThird;

    /**
     * Typed as CapsuleIamgeView, so the view under img_card_1 must be that class or a subclass,
     * while imgCard2 beside it is a plain ImageView.
     */
    public final CapsuleIamgeView imgCard1;

    public final ImageView imgCard2;

    public final ImageView imgDoSign;

    /**
     * Holds the result of SignPageTitleBinding.bind on the view found under
     * include_sign_page_title, not that view itself.
     */
    public final SignPageTitleBinding includeSignPageTitle;

    /**
     * Like every field here, it is final and non-null on any built instance, because the
     * constructor runs only after its lookup passed.
     */
    public final LinearLayout linBody;

    public final LinearLayout linHead;

    public final LinearLayout linSignCal;

    public final FrameLayout listHead;

    public final LoadingBar loadingBar;

    /**
     * Two RecyclerViews are bound under separate IDs, recycle_task and recyclerView. They are
     * distinct fields and must not be confused when attaching adapters.
     */
    public final RecyclerView recycleTask;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rlCardBanner;

    public final RelativeLayout rlLoading;

    public final RelativeLayout rlSignHead;

    public final NestedScrollView scrollView;

    /**
     * Typed as HListView from the it.sephiroth library, so that class must be on the classpath and
     * the view under sign_calendar must be of that type.
     */
    public final HListView signCalendar;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TabLayout tlTask;

    public final TextView tvDoSign;

    public final TextView tvGoReceive;

    public final TextView tvMonth;

    public final TextView tvMoreTask;

    public final TextView tvReload;

    public final TextView tvRewardNum;

    public final TextView tvRewardSubtitle;

    public final TextView tvRewardSubtitle2;

    public final TextView tvRewardTips;

    public final TextView tvRewardTitle;

    public final TextView tvRewardUnit;

    public final TextView tvSignSubtitle;

    public final TextView tvSignedOpen;

    /**
     * Private, so only bind creates instances. The argument list must line up with the call in
     * bind, where 36 references are passed by position. Most are TextView, LinearLayout or
     * RecyclerView, so a swapped pair of the same type would still compile.
     */
    private FragmentNewSigninCalBinding(LinearLayout rootView, BannerView bannerview,
            CheckBox checkNotify, ConstraintLayout clTaskList, Guideline guidelineThird,
            CapsuleIamgeView imgCard1, ImageView imgCard2, ImageView imgDoSign,
            SignPageTitleBinding includeSignPageTitle, LinearLayout linBody, LinearLayout linHead,
            LinearLayout linSignCal, FrameLayout listHead, LoadingBar loadingBar,
            RecyclerView recycleTask, RecyclerView recyclerView, ConstraintLayout rlCardBanner,
            RelativeLayout rlLoading, RelativeLayout rlSignHead, NestedScrollView scrollView,
            HListView signCalendar, SwipeRefreshLayout swipeRefreshLayout, TabLayout tlTask,
            TextView tvDoSign, TextView tvGoReceive, TextView tvMonth, TextView tvMoreTask,
            TextView tvReload, TextView tvRewardNum, TextView tvRewardSubtitle,
            TextView tvRewardSubtitle2, TextView tvRewardTips, TextView tvRewardTitle,
            TextView tvRewardUnit, TextView tvSignSubtitle, TextView tvSignedOpen) {
        this.rootView = rootView;
        this.bannerview = bannerview;
        this.checkNotify = checkNotify;
        this.clTaskList = clTaskList;
        this.guidelineThird = guidelineThird;
        this.imgCard1 = imgCard1;
        this.imgCard2 = imgCard2;
        this.imgDoSign = imgDoSign;
        // Stores the nested binding object, which bind produced before the remaining lookups ran.
        this.includeSignPageTitle = includeSignPageTitle;
        this.linBody = linBody;
        this.linHead = linHead;
        this.linSignCal = linSignCal;
        this.listHead = listHead;
        this.loadingBar = loadingBar;
        this.recycleTask = recycleTask;
        this.recyclerView = recyclerView;
        this.rlCardBanner = rlCardBanner;
        this.rlLoading = rlLoading;
        this.rlSignHead = rlSignHead;
        this.scrollView = scrollView;
        this.signCalendar = signCalendar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tlTask = tlTask;
        this.tvDoSign = tvDoSign;
        this.tvGoReceive = tvGoReceive;
        this.tvMonth = tvMonth;
        this.tvMoreTask = tvMoreTask;
        this.tvReload = tvReload;
        this.tvRewardNum = tvRewardNum;
        this.tvRewardSubtitle = tvRewardSubtitle;
        this.tvRewardSubtitle2 = tvRewardSubtitle2;
        this.tvRewardTips = tvRewardTips;
        this.tvRewardTitle = tvRewardTitle;
        this.tvRewardUnit = tvRewardUnit;
        this.tvSignSubtitle = tvSignSubtitle;
        this.tvSignedOpen = tvSignedOpen;
    }

    /**
     * Returns the LinearLayout root with its own type, narrowing the View declared by the
     * interface.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root's layout_ attributes have no container to be resolved
     * against, and the view is left detached.
     */
    public static FragmentNewSigninCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, since parent.addView is then
     * called directly.
     */
    public static FragmentNewSigninCalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself, which
        // bind needs. A non-null parent still lets it build matching layout params for that root.
        View root = inflater.inflate(R.layout.fragment_new_signin_cal, parent, false);
        // Attaching happens here by hand, after inflation and before binding. A missing view
        // therefore throws from bind after the root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout that lacks any required ID fails during
        // inflation.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be the LinearLayout root of this layout, or the final cast
     * throws ClassCastException. Each found child must match its declared type, or its assignment
     * throws. An absent child throws NullPointerException.
     */
    public static FragmentNewSigninCalBinding bind(View rootView) {
        // Reassigned to each ID just before it is searched, so at the throw it names the lookup
        // that failed.
        int id;
        // The 35 checks nest in a fixed order. The first null skips every deeper check and leaves
        // this block for the throw, and only the innermost level returns.
        missingId: {
            // Example: if tv_month were absent, the 24 lookups before it succeed and the nested
            // title binding is built. id then becomes R.id.tv_month, its lookup yields null, and
            // the message ends with the full resource name of tv_month. Later views such as
            // tv_reload are never searched.
            id = R.id.bannerview;
            BannerView bannerview = ViewBindings.findChildViewById(rootView, id);
            if (bannerview != null) {
                id = R.id.check_notify;
                CheckBox checkNotify = ViewBindings.findChildViewById(rootView, id);
                if (checkNotify != null) {
                    id = R.id.cl_task_list;
                    ConstraintLayout clTaskList = ViewBindings.findChildViewById(rootView, id);
                    if (clTaskList != null) {
                        id = R.id.guideline_third;
                        Guideline guidelineThird = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineThird != null) {
                            id = R.id.img_card_1;
                            CapsuleIamgeView imgCard1 = ViewBindings.findChildViewById(rootView, id);
                            if (imgCard1 != null) {
                                id = R.id.img_card_2;
                                ImageView imgCard2 = ViewBindings.findChildViewById(rootView, id);
                                if (imgCard2 != null) {
                                    id = R.id.img_do_sign;
                                    ImageView imgDoSign = ViewBindings.findChildViewById(rootView, id);
                                    if (imgDoSign != null) {
                                        id = R.id.include_sign_page_title;
                                        // Found as a plain View because it is the root of an
                                        // included layout and is handed to another binding next,
                                        // not stored directly.
                                        View includeSignPageTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (includeSignPageTitle != null) {
                                            // Runs as soon as the include is found, before
                                            // lin_body and every later lookup, so any exception it
                                            // raises surfaces ahead of a missing view further
                                            // down. Afterwards id is reassigned, so it no longer
                                            // points at the include.
                                            SignPageTitleBinding includeSignPageTitleBinding = SignPageTitleBinding.bind(includeSignPageTitle);
                                            id = R.id.lin_body;
                                            LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
                                            if (linBody != null) {
                                                id = R.id.lin_head;
                                                LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
                                                if (linHead != null) {
                                                    id = R.id.lin_sign_cal;
                                                    LinearLayout linSignCal = ViewBindings.findChildViewById(rootView, id);
                                                    if (linSignCal != null) {
                                                        id = R.id.list_head;
                                                        FrameLayout listHead = ViewBindings.findChildViewById(rootView, id);
                                                        if (listHead != null) {
                                                            // Unlike most IDs in this layout, loadingBar,
                                                            // recyclerView, scrollView and swipeRefreshLayout
                                                            // are camel case. Each lookup must use the ID
                                                            // exactly as declared.
                                                            id = R.id.loadingBar;
                                                            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (loadingBar != null) {
                                                                id = R.id.recycle_task;
                                                                RecyclerView recycleTask = ViewBindings.findChildViewById(rootView, id);
                                                                if (recycleTask != null) {
                                                                    id = R.id.recyclerView;
                                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (recyclerView != null) {
                                                                        id = R.id.rl_card_banner;
                                                                        ConstraintLayout rlCardBanner = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlCardBanner != null) {
                                                                            id = R.id.rl_loading;
                                                                            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rlLoading != null) {
                                                                                id = R.id.rl_sign_head;
                                                                                RelativeLayout rlSignHead = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rlSignHead != null) {
                                                                                    id = R.id.scrollView;
                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.sign_calendar;
                                                                                        HListView signCalendar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (signCalendar != null) {
                                                                                            id = R.id.swipeRefreshLayout;
                                                                                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (swipeRefreshLayout != null) {
                                                                                                id = R.id.tl_task;
                                                                                                TabLayout tlTask = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tlTask != null) {
                                                                                                    // The ID tv_do_Sign has an uppercase S that the
                                                                                                    // field name tvDoSign hides, so a change to this ID
                                                                                                    // in the layout must be matched here.
                                                                                                    id = R.id.tv_do_Sign;
                                                                                                    TextView tvDoSign = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvDoSign != null) {
                                                                                                        id = R.id.tv_go_receive;
                                                                                                        TextView tvGoReceive = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvGoReceive != null) {
                                                                                                            id = R.id.tv_month;
                                                                                                            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvMonth != null) {
                                                                                                                id = R.id.tv_more_task;
                                                                                                                TextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvMoreTask != null) {
                                                                                                                    id = R.id.tv_reload;
                                                                                                                    TextView tvReload = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvReload != null) {
                                                                                                                        id = R.id.tv_reward_num;
                                                                                                                        TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvRewardNum != null) {
                                                                                                                            id = R.id.tv_reward_subtitle;
                                                                                                                            TextView tvRewardSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvRewardSubtitle != null) {
                                                                                                                                id = R.id.tv_reward_subtitle2;
                                                                                                                                TextView tvRewardSubtitle2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvRewardSubtitle2 != null) {
                                                                                                                                    id = R.id.tv_reward_tips;
                                                                                                                                    TextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvRewardTips != null) {
                                                                                                                                        id = R.id.tv_reward_title;
                                                                                                                                        TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvRewardTitle != null) {
                                                                                                                                            id = R.id.tv_reward_unit;
                                                                                                                                            TextView tvRewardUnit = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvRewardUnit != null) {
                                                                                                                                                id = R.id.tv_sign_subtitle;
                                                                                                                                                TextView tvSignSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvSignSubtitle != null) {
                                                                                                                                                    // Last of the 35 lookups. Reaching its check means
                                                                                                                                                    // every earlier view and the nested title binding
                                                                                                                                                    // were obtained.
                                                                                                                                                    id = R.id.tv_signed_open;
                                                                                                                                                    TextView tvSignedOpen = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvSignedOpen != null) {
                                                                                                                                                        // Passes the nested binding, not the raw include
                                                                                                                                                        // view, in the includeSignPageTitle position. The
                                                                                                                                                        // cast of rootView to LinearLayout happens only on
                                                                                                                                                        // this path.
                                                                                                                                                        return new FragmentNewSigninCalBinding((LinearLayout) rootView, bannerview, checkNotify, clTaskList, guidelineThird, imgCard1, imgCard2, imgDoSign, includeSignPageTitleBinding, linBody, linHead, linSignCal, listHead, loadingBar, recycleTask, recyclerView, rlCardBanner, rlLoading, rlSignHead, scrollView, signCalendar, swipeRefreshLayout, tlTask, tvDoSign, tvGoReceive, tvMonth, tvMoreTask, tvReload, tvRewardNum, tvRewardSubtitle, tvRewardSubtitle2, tvRewardTips, tvRewardTitle, tvRewardUnit, tvSignSubtitle, tvSignedOpen);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. getResourceName turns the last assigned id into a
        // readable name for the message. If a failure occurs inside SignPageTitleBinding.bind
        // instead, that exception propagates and this line is not reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
