/*
 * Stand-in for com.a.a.m, the obfuscated name of Glide 3's entry class (Glide): m.a(Activity) and
 * m.c(Context) = with, .a(model) = load, .j() = asBitmap, .b(target) = into. Hands on to Glide 4
 * (served): with(..).asBitmap().load(model).into(a CustomTarget that calls the app's target).
 */
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a.a.h.b.j;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class m {
    private m() {
    }

    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    public static Requests c(Context context) {
        return new Requests(Glide.with(context));
    }

    /** RequestManager: a(model) = load. */
    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Load a(Object model) {
            return new Load(manager, model);
        }
    }

    /** A load of one model: j() = asBitmap. */
    public static final class Load {
        private final RequestManager manager;
        private final Object model;

        Load(RequestManager manager, Object model) {
            this.manager = manager;
            this.model = model;
        }

        public BitmapLoad j() {
            return new BitmapLoad(manager, model);
        }
    }

    /** A bitmap load: b(target) = into. */
    public static final class BitmapLoad {
        private final RequestManager manager;
        private final Object model;

        BitmapLoad(RequestManager manager, Object model) {
            this.manager = manager;
            this.model = model;
        }

        public void b(final j<Bitmap> target) {
            manager.asBitmap().load(model).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    target.onResourceReady(resource, null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
