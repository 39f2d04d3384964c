/*
 * Stand-in for com.a.a.h.b.j, the obfuscated name of Glide 3's SimpleTarget: the app overrides
 * onResourceReady; com.a.a.m hands the Glide 4 result on to it.
 */
package com.a.a.h.b;

import com.a.a.h.a.c;

public abstract class j<Z> {
    public abstract void onResourceReady(Z resource, c glideAnimation);
}
