/*
 * Binds an input panel layout with a LinearLayout root, made of twenty-nine typed child views:
 * image buttons, lists, text fields, tag containers and spacer views. inflate creates the layout,
 * optionally attaches it to a parent, and then calls bind. bind can also be called on a root
 * obtained elsewhere. bind fetches each child by resource id in alphabetical field order and stops
 * at the first one missing, throwing with that resource's name. Only when every child is present
 * does it call the private constructor, which stores the references unchanged for callers to read
 * through the public final fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiImagePreviewGridView;
import com.lenovo.club.app.ai.widget.AiInputTagViewGroup;

public final class ViewInputAiBinding implements ViewBinding {
    /**
     * This is the LinearLayout passed to bind. It is exposed only through getRoot, whose return
     * type narrows ViewBinding's View to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are public final and set once in the constructor, so callers read them directly
     * but cannot reassign them, although the views themselves stay mutable.
     */
    @NonNull
    public final AiImagePreviewGridView aiImagePreviewGrid;

    @NonNull
    public final AiInputTagViewGroup aiInputTagVg;

    @NonNull
    public final RelativeLayout audioInputBtn;

    @NonNull
    public final View bottomVGap;

    @NonNull
    public final FrameLayout flTextInputBtn;

    @NonNull
    public final ImageView ivAudioNew;

    @NonNull
    public final ImageView ivFunCamera;

    @NonNull
    public final ImageView ivPlusBtn;

    @NonNull
    public final ImageView ivTextInput;

    @NonNull
    public final ImageView ivTextSend;

    @NonNull
    public final ConstraintLayout llAudioCombineLayout;

    @NonNull
    public final LinearLayout llInputC;

    @NonNull
    public final LinearLayout llInputLabel;

    @NonNull
    public final LinearLayout llOriginalLl;

    @NonNull
    public final LinearLayout llPicPermissionLayout;

    @NonNull
    public final RecyclerView rvAiInputTag;

    @NonNull
    public final RecyclerView rvAiPicChooseForVoiceModel;

    @NonNull
    public final RecyclerView rvAiPicChooseList;

    /**
     * Declared as a FrameLayout, so bind casts the found view to this type, and the layout must
     * declare it as a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout rvAudioView;

    @NonNull
    public final RecyclerView rvInputBottomOptionList;

    @NonNull
    public final RecyclerView rvInputTopBubblesList;

    @NonNull
    public final RecyclerView rvInputTopOptionList;

    @NonNull
    public final RelativeLayout rvUnloginBtn;

    @NonNull
    public final ScrollView slTagCon;

    @NonNull
    public final View topVGap;

    @NonNull
    public final TextView tvAiContentDesc;

    @NonNull
    public final TextView tvAiUnlogin;

    @NonNull
    public final TextView tvRequestPicPermission;

    /**
     * An EditText, so the cast in bind throws ClassCastException if the view carrying this id is
     * only a TextView.
     */
    @NonNull
    public final EditText tvTextInput;

    /**
     * Private, so instances come only from bind, which passes views already checked for null.
     * Parameters follow the same alphabetical order as the fields. Adding a view means updating
     * the field, this signature, a lookup in bind and the constructor call, all in matching
     * positions.
     */
    private ViewInputAiBinding(@NonNull LinearLayout rootView,
            @NonNull AiImagePreviewGridView aiImagePreviewGrid, @NonNull AiInputTagViewGroup aiInputTagVg,
            @NonNull RelativeLayout audioInputBtn, @NonNull View bottomVGap,
            @NonNull FrameLayout flTextInputBtn, @NonNull ImageView ivAudioNew, @NonNull ImageView ivFunCamera,
            @NonNull ImageView ivPlusBtn, @NonNull ImageView ivTextInput, @NonNull ImageView ivTextSend,
            @NonNull ConstraintLayout llAudioCombineLayout, @NonNull LinearLayout llInputC,
            @NonNull LinearLayout llInputLabel, @NonNull LinearLayout llOriginalLl,
            @NonNull LinearLayout llPicPermissionLayout, @NonNull RecyclerView rvAiInputTag,
            @NonNull RecyclerView rvAiPicChooseForVoiceModel, @NonNull RecyclerView rvAiPicChooseList,
            @NonNull FrameLayout rvAudioView, @NonNull RecyclerView rvInputBottomOptionList,
            @NonNull RecyclerView rvInputTopBubblesList, @NonNull RecyclerView rvInputTopOptionList,
            @NonNull RelativeLayout rvUnloginBtn, @NonNull ScrollView slTagCon, @NonNull View topVGap,
            @NonNull TextView tvAiContentDesc, @NonNull TextView tvAiUnlogin,
            @NonNull TextView tvRequestPicPermission, @NonNull EditText tvTextInput) {
        // These are plain reference assignments, so if a child is later replaced in the hierarchy,
        // its field still points to the old view.
        this.rootView = rootView;
        this.aiImagePreviewGrid = aiImagePreviewGrid;
        this.aiInputTagVg = aiInputTagVg;
        this.audioInputBtn = audioInputBtn;
        this.bottomVGap = bottomVGap;
        this.flTextInputBtn = flTextInputBtn;
        this.ivAudioNew = ivAudioNew;
        this.ivFunCamera = ivFunCamera;
        this.ivPlusBtn = ivPlusBtn;
        this.ivTextInput = ivTextInput;
        this.ivTextSend = ivTextSend;
        this.llAudioCombineLayout = llAudioCombineLayout;
        this.llInputC = llInputC;
        this.llInputLabel = llInputLabel;
        this.llOriginalLl = llOriginalLl;
        this.llPicPermissionLayout = llPicPermissionLayout;
        this.rvAiInputTag = rvAiInputTag;
        this.rvAiPicChooseForVoiceModel = rvAiPicChooseForVoiceModel;
        this.rvAiPicChooseList = rvAiPicChooseList;
        this.rvAudioView = rvAudioView;
        this.rvInputBottomOptionList = rvInputBottomOptionList;
        this.rvInputTopBubblesList = rvInputTopBubblesList;
        this.rvInputTopOptionList = rvInputTopOptionList;
        this.rvUnloginBtn = rvUnloginBtn;
        this.slTagCon = slTagCon;
        this.topVGap = topVGap;
        this.tvAiContentDesc = tvAiContentDesc;
        this.tvAiUnlogin = tvAiUnlogin;
        this.tvRequestPicPermission = tvRequestPicPermission;
        this.tvTextInput = tvTextInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call. This is the view to add to a parent or to
        // set as content when inflate ran without attaching.
        return rootView;
    }

    @NonNull
    public static ViewInputAiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, the inflater returns the layout root itself. Passing true
        // would return parent instead, and bind would then search and cast the parent rather than
        // the layout root.
        View root = inflater.inflate(R.layout.view_input_ai, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation. A null parent with attachToParent true fails
            // here with NullPointerException, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputAiBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // it naming the missing view. For example, if every view up to ll_input_c is found but
        // ll_input_label is not, id holds R.id.ll_input_label at the break. The exception then
        // names that resource, and none of the later lookups run.
        missingId: {
            // CHECKSTYLE:OFF
            id = R.id.ai_image_preview_grid;
            // CHECKSTYLE:ON
            AiImagePreviewGridView aiImagePreviewGrid = (AiImagePreviewGridView) ViewBindings.findChildViewById(rootView, id);
            // A null result means the search found no view with this id. Breaking out skips every
            // later lookup and the constructor call.
            if (aiImagePreviewGrid == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ai_input_tag_vg;
            // CHECKSTYLE:ON
            AiInputTagViewGroup aiInputTagVg = (AiInputTagViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (aiInputTagVg == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.audio_input_btn;
            // CHECKSTYLE:ON
            RelativeLayout audioInputBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (audioInputBtn == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.bottom_v_gap;
            // CHECKSTYLE:ON
            View bottomVGap = ViewBindings.findChildViewById(rootView, id);
            if (bottomVGap == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.fl_text_input_btn;
            // CHECKSTYLE:ON
            FrameLayout flTextInputBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTextInputBtn == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_audio_new;
            // CHECKSTYLE:ON
            ImageView ivAudioNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAudioNew == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_fun_camera;
            // CHECKSTYLE:ON
            ImageView ivFunCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFunCamera == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_plus_btn;
            // CHECKSTYLE:ON
            ImageView ivPlusBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlusBtn == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_text_input;
            // CHECKSTYLE:ON
            ImageView ivTextInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTextInput == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_text_send;
            // CHECKSTYLE:ON
            ImageView ivTextSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTextSend == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_audio_combine_layout;
            // CHECKSTYLE:ON
            ConstraintLayout llAudioCombineLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAudioCombineLayout == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_input_c;
            // CHECKSTYLE:ON
            LinearLayout llInputC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInputC == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_input_label;
            // CHECKSTYLE:ON
            LinearLayout llInputLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInputLabel == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_original_ll;
            // CHECKSTYLE:ON
            LinearLayout llOriginalLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOriginalLl == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.ll_pic_permission_layout;
            // CHECKSTYLE:ON
            LinearLayout llPicPermissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPicPermissionLayout == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_ai_input_tag;
            // CHECKSTYLE:ON
            RecyclerView rvAiInputTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAiInputTag == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_ai_pic_choose_for_voice_model;
            // CHECKSTYLE:ON
            RecyclerView rvAiPicChooseForVoiceModel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAiPicChooseForVoiceModel == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_ai_pic_choose_list;
            // CHECKSTYLE:ON
            RecyclerView rvAiPicChooseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAiPicChooseList == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_audio_view;
            // CHECKSTYLE:ON
            FrameLayout rvAudioView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvAudioView == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_input_bottom_option_list;
            // CHECKSTYLE:ON
            RecyclerView rvInputBottomOptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInputBottomOptionList == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_input_top_bubbles_list;
            // CHECKSTYLE:ON
            RecyclerView rvInputTopBubblesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInputTopBubblesList == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_input_top_option_list;
            // CHECKSTYLE:ON
            RecyclerView rvInputTopOptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInputTopOptionList == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rv_unlogin_btn;
            // CHECKSTYLE:ON
            RelativeLayout rvUnloginBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rvUnloginBtn == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.sl_tag_con;
            // CHECKSTYLE:ON
            ScrollView slTagCon = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (slTagCon == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.top_v_gap;
            // CHECKSTYLE:ON
            View topVGap = ViewBindings.findChildViewById(rootView, id);
            if (topVGap == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_ai_content_desc;
            // CHECKSTYLE:ON
            TextView tvAiContentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAiContentDesc == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_ai_unlogin;
            // CHECKSTYLE:ON
            TextView tvAiUnlogin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAiUnlogin == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_request_pic_permission;
            // CHECKSTYLE:ON
            TextView tvRequestPicPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRequestPicPermission == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_text_input;
            // CHECKSTYLE:ON
            EditText tvTextInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (tvTextInput == null) {
                break missingId;
            }

            // This call is reached only when all twenty-nine lookups returned non-null. Many
            // arguments share a type, including six RecyclerViews and five ImageViews, so a
            // swapped pair would still compile but would bind fields to the wrong views. The root
            // cast to LinearLayout happens here, last.
            return new ViewInputAiBinding((LinearLayout) rootView, aiImagePreviewGrid, aiInputTagVg, audioInputBtn,
                    bottomVGap, flTextInputBtn, ivAudioNew, ivFunCamera, ivPlusBtn, ivTextInput, ivTextSend,
                    llAudioCombineLayout, llInputC, llInputLabel, llOriginalLl, llPicPermissionLayout,
                    rvAiInputTag, rvAiPicChooseForVoiceModel, rvAiPicChooseList, rvAudioView,
                    rvInputBottomOptionList, rvInputTopBubblesList, rvInputTopOptionList, rvUnloginBtn,
                    slTagCon, topVGap, tvAiContentDesc, tvAiUnlogin, tvRequestPicPermission, tvTextInput);
        }
        // getResourceName turns the integer id into its full resource name, so the message names
        // the view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        // For a layout that lacks tv_text_input, the message is the fixed prefix followed by the
        // full resource name ending in id/tv_text_input.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
