/*
 * Holds the five required image children of the item_user_poster_five layout, each as a public
 * final field, plus the LinearLayout root exposed a second time. The inflate overloads create the
 * tree and pass it to bind. bind finds the five images by id, throws with the first missing id's
 * name if any is absent, and otherwise builds the holder with both root references.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemUserPosterFiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCapusuleFive;

    @NonNull
    public final ImageView imgCapusuleFour;

    @NonNull
    public final ImageView imgCapusuleOne;

    @NonNull
    public final ImageView imgCapusuleThree;

    @NonNull
    public final ImageView imgCapusuleTwo;

    /**
     * This field is not looked up by id. bind fills it with the root itself, so it and getRoot()
     * return the same object.
     */
    @NonNull
    public final LinearLayout linearLayout;

    private ItemUserPosterFiveBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView imgCapusuleFive, @NonNull ImageView imgCapusuleFour,
                                      @NonNull ImageView imgCapusuleOne, @NonNull ImageView imgCapusuleThree,
                                      @NonNull ImageView imgCapusuleTwo, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.imgCapusuleFive = imgCapusuleFive;
        this.imgCapusuleFour = imgCapusuleFour;
        this.imgCapusuleOne = imgCapusuleOne;
        this.imgCapusuleThree = imgCapusuleThree;
        this.imgCapusuleTwo = imgCapusuleTwo;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserPosterFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout parameters are applied to the root, and it stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserPosterFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_poster_five, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserPosterFiveBinding bind(@NonNull View rootView) {
        int id;
        // A missing image breaks out of this labeled block to the throw after it. The full case
        // returns from inside.
        missingId: {
        // The lookups run five, four, one, three, two. If both img_capusule_one and
        // img_capusule_two are missing, only img_capusule_one is reported.
        id = R.id.img_capusule_five;
        ImageView imgCapusuleFive = ViewBindings.findChildViewById(rootView, id);
        if (imgCapusuleFive == null) {
            break missingId;
        }

        id = R.id.img_capusule_four;
        ImageView imgCapusuleFour = ViewBindings.findChildViewById(rootView, id);
        if (imgCapusuleFour == null) {
            break missingId;
        }

        id = R.id.img_capusule_one;
        ImageView imgCapusuleOne = ViewBindings.findChildViewById(rootView, id);
        if (imgCapusuleOne == null) {
            break missingId;
        }

        id = R.id.img_capusule_three;
        ImageView imgCapusuleThree = ViewBindings.findChildViewById(rootView, id);
        if (imgCapusuleThree == null) {
            break missingId;
        }

        id = R.id.img_capusule_two;
        ImageView imgCapusuleTwo = ViewBindings.findChildViewById(rootView, id);
        if (imgCapusuleTwo == null) {
            break missingId;
        }

        // The root needs no lookup. It is cast directly, and this throws ClassCastException if the
        // layout root is not a LinearLayout, before the constructor runs.
        LinearLayout linearLayout = (LinearLayout) rootView;

        return new ItemUserPosterFiveBinding((LinearLayout) rootView, imgCapusuleFive,
                imgCapusuleFour, imgCapusuleOne, imgCapusuleThree, imgCapusuleTwo, linearLayout);
        }
        // id still holds the value set just before the failed lookup, so this resource name
        // matches the missing image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
