/*
 * Binds the Baidu AI text-to-image prompt layout: its views are located by resource id and held as
 * final fields, so callers reach each view through a field instead of calling findViewById. There
 * are two ways in. inflate adds the layout's views directly into a caller-supplied parent and then
 * runs bind on that parent. bind can also be called on any container that already holds these
 * views. bind checks all thirteen views in a fixed order and throws at the first one it cannot
 * find, so a binding that is returned always has every field set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.MultiTextAndDoneEditText;
import com.lenovo.club.app.widget.TagGroup;

/**
 * Every public view field is final and is set once by the private constructor, which runs only
 * after bind has found each view, so none of them is ever null on a returned binding.
 */
public final class PrivateBaiduaiTextToImgLayoutBinding implements ViewBinding {
    /**
     * This is typed as a plain View because bind accepts any container. When the binding comes
     * from inflate, this is the caller's parent and not a view inflated here.
     */
    private final View rootView;
    public final TextView baiduAiClear;
    public final TextView baiduAiConfirm;
    public final View baiduAiConfirmLayer;
    public final TextView baiduAiEditNum;
    public final TextView baiduAiEditSum;
    public final MultiTextAndDoneEditText baiduAiEt;
    public final RecyclerView baiduAiFrametypeRv;
    public final ConstraintLayout baiduAiPromptLayout;
    public final ImageView baiduAiRecommendRefresh;
    public final TagGroup baiduKeywordsGroup;
    public final Group groupBaiduKeywords;
    public final TextView tvBaiduAiStyleDesc;
    public final TextView tvBaiduAiStyleTitle;

    /**
     * The constructor is private, so bind is the only way to create an instance. That keeps the
     * rule that every argument has already been null-checked.
     */
    private PrivateBaiduaiTextToImgLayoutBinding(View rootView, TextView baiduAiClear, TextView baiduAiConfirm, View baiduAiConfirmLayer, TextView baiduAiEditNum, TextView baiduAiEditSum, MultiTextAndDoneEditText baiduAiEt, RecyclerView baiduAiFrametypeRv, ConstraintLayout baiduAiPromptLayout, ImageView baiduAiRecommendRefresh, TagGroup baiduKeywordsGroup, Group groupBaiduKeywords, TextView tvBaiduAiStyleDesc, TextView tvBaiduAiStyleTitle) {
        this.rootView = rootView;
        this.baiduAiClear = baiduAiClear;
        this.baiduAiConfirm = baiduAiConfirm;
        this.baiduAiConfirmLayer = baiduAiConfirmLayer;
        this.baiduAiEditNum = baiduAiEditNum;
        this.baiduAiEditSum = baiduAiEditSum;
        this.baiduAiEt = baiduAiEt;
        this.baiduAiFrametypeRv = baiduAiFrametypeRv;
        this.baiduAiPromptLayout = baiduAiPromptLayout;
        this.baiduAiRecommendRefresh = baiduAiRecommendRefresh;
        this.baiduKeywordsGroup = baiduKeywordsGroup;
        this.groupBaiduKeywords = groupBaiduKeywords;
        this.tvBaiduAiStyleDesc = tvBaiduAiStyleDesc;
        this.tvBaiduAiStyleTitle = tvBaiduAiStyleTitle;
    }

    /**
     * This returns the container passed to bind. After inflate, that is the same parent the caller
     * supplied, so the binding does not own a separate root.
     */
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the sibling bindings, there is no attach flag and no overload without a parent. The
     * layout's views always go straight into the parent, and the parent becomes the binding root.
     */
    public static PrivateBaiduaiTextToImgLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to the non-null parent. So the parsed views end up
            // as children of parent, and bind then searches parent for them.
            inflater.inflate(R.layout.private_baiduai_text_to_img_layout, parent);
            return bind(parent);
        }
        // A null parent fails here with the message "parent", before anything is inflated.
        throw new NullPointerException("parent");
    }

    /**
     * Each view is looked up by id under rootView and cast to its declared type. A view with a
     * matching id but a different class fails with ClassCastException at that cast, not with the
     * NullPointerException below.
     */
    public static PrivateBaiduaiTextToImgLayoutBinding bind(View rootView) {
        // id always holds the id most recently looked up. When a lookup returns null, the nested
        // ifs fall through to the throw, and id still names that view. For example, if
        // baidu_ai_clear and baidu_ai_confirm are found but baidu_ai_confirm_layer is missing, the
        // message names baidu_ai_confirm_layer.
        int id = R.id.baidu_ai_clear;
        TextView baiduAiClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_clear);
        if (baiduAiClear != null) {
            id = R.id.baidu_ai_confirm;
            TextView baiduAiConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_confirm);
            if (baiduAiConfirm != null) {
                id = R.id.baidu_ai_confirm_layer;
                // No cast is applied here, so any view class carrying this id is accepted for
                // baiduAiConfirmLayer.
                View baiduAiConfirmLayer = ViewBindings.findChildViewById(rootView, R.id.baidu_ai_confirm_layer);
                if (baiduAiConfirmLayer != null) {
                    id = R.id.baidu_ai_edit_num;
                    TextView baiduAiEditNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_edit_num);
                    if (baiduAiEditNum != null) {
                        id = R.id.baidu_ai_edit_sum;
                        TextView baiduAiEditSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_edit_sum);
                        if (baiduAiEditSum != null) {
                            id = R.id.baidu_ai_et;
                            // MultiTextAndDoneEditText is a project type. The cast only requires
                            // that the view carrying baidu_ai_et is an instance of it.
                            MultiTextAndDoneEditText baiduAiEt = (MultiTextAndDoneEditText) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_et);
                            if (baiduAiEt != null) {
                                id = R.id.baidu_ai_frametype_rv;
                                RecyclerView baiduAiFrametypeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_frametype_rv);
                                if (baiduAiFrametypeRv != null) {
                                    id = R.id.baidu_ai_prompt_layout;
                                    ConstraintLayout baiduAiPromptLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_prompt_layout);
                                    if (baiduAiPromptLayout != null) {
                                        id = R.id.baidu_ai_recommend_refresh;
                                        ImageView baiduAiRecommendRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.baidu_ai_recommend_refresh);
                                        if (baiduAiRecommendRefresh != null) {
                                            id = R.id.baidu_keywords_group;
                                            TagGroup baiduKeywordsGroup = (TagGroup) ViewBindings.findChildViewById(rootView, R.id.baidu_keywords_group);
                                            if (baiduKeywordsGroup != null) {
                                                id = R.id.group_baidu_keywords;
                                                // A ConstraintLayout Group is found by id like any
                                                // other view, so it must be present under rootView
                                                // for bind to succeed.
                                                Group groupBaiduKeywords = (Group) ViewBindings.findChildViewById(rootView, R.id.group_baidu_keywords);
                                                if (groupBaiduKeywords != null) {
                                                    id = R.id.tv_baidu_ai_style_desc;
                                                    TextView tvBaiduAiStyleDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_baidu_ai_style_desc);
                                                    if (tvBaiduAiStyleDesc != null) {
                                                        id = R.id.tv_baidu_ai_style_title;
                                                        TextView tvBaiduAiStyleTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_baidu_ai_style_title);
                                                        if (tvBaiduAiStyleTitle != null) {
                                                            // This point is reached only when all thirteen
                                                            // lookups returned non-null. The constructor
                                                            // arguments follow the field order, not the order of
                                                            // the lookups.
                                                            return new PrivateBaiduaiTextToImgLayoutBinding(rootView, baiduAiClear, baiduAiConfirm, baiduAiConfirmLayer, baiduAiEditNum, baiduAiEditSum, baiduAiEt, baiduAiFrametypeRv, baiduAiPromptLayout, baiduAiRecommendRefresh, baiduKeywordsGroup, groupBaiduKeywords, tvBaiduAiStyleDesc, tvBaiduAiStyleTitle);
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
        // getResourceName turns the failing id into its full resource name, so the message reads
        // as a readable name and not as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
