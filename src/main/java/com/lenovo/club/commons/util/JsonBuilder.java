/*
 * The constructor writes the opening brace, each append writes one key/value pair through key and
 * quote, and flip adds the closing brace once. toString returns the text so far, so it lacks the
 * brace until flip. For example, new JsonBuilder().append("a", "x").append("n", 2).flip() gives
 * {"a":"x","n":2}, and a builder flipped with no fields gives {}.
 */
package com.lenovo.club.commons.util;

/**
 * Writes one flat JSON object: append each field, then flip to close it.
 */
public class JsonBuilder {

    private final StringBuilder sb;
    private boolean flipped;

    public JsonBuilder() {
        this(16);
    }

    /**
     * capacity only sizes the initial StringBuilder, which grows as needed.
     */
    public JsonBuilder(int capacity) {
        sb = new StringBuilder(capacity);
        sb.append('{');
    }

    public JsonBuilder append(String key, String value) {
        key(key);
        // A null value is written as the literal null, without quotes.
        if (value == null) sb.append("null");
        else quote(value);
        return this;
    }

    public JsonBuilder append(String key, int value) {
        key(key);
        sb.append(value);
        return this;
    }

    public JsonBuilder append(String key, long value) {
        key(key);
        sb.append(value);
        return this;
    }

    public JsonBuilder appendStrArr(String key, String[] values) {
        key(key);
        if (values == null) {
            sb.append("null");
            return this;
        }
        sb.append('[');
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(',');
            if (values[i] == null) sb.append("null");
            else quote(values[i]);
        }
        sb.append(']');
        return this;
    }

    /**
     * Closes the object; later appends are not allowed.
     */
    public JsonBuilder flip() {
        // Calling flip again adds nothing.
        if (!flipped) {
            sb.append('}');
            flipped = true;
        }
        return this;
    }

    private void key(String key) {
        if (flipped) throw new IllegalStateException("JsonBuilder already flipped");
        // A length above 1 means something follows the opening brace, so a comma separates this
        // pair from the one before it.
        if (sb.length() > 1) sb.append(',');
        quote(key);
        sb.append(':');
    }

    private void quote(String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
