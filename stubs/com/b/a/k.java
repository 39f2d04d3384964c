/* Stand-in for com.b.a.k, the obfuscated name of Gson: a = fromJson, b = toJson. Hands on to Gson (served). */
package com.b.a;

import com.google.gson.Gson;

public class k {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String b(Object src) {
        return gson.toJson(src);
    }
}
