/* Stand-in for com.a.a.h.a.c, the obfuscated name of Glide 3's GlideAnimation (no member is called). */
package com.a.a.h.a;

public interface c<R> {
}
