package com.lenovo.club.commons.util;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.map.JsonNode;
import org.codehaus.jackson.map.JsonTypeMapper;

/**
 * Reads one JSON value (a server reply or a node of it) by key. A key that is absent or holds
 * JSON null gives null for nodes and strings, and the given default (0 / false without one) for
 * numbers and flags. Numbers sent as text are parsed.
 */
public class JsonWrapper {

    private static final JsonFactory FACTORY = new JsonFactory();

    private final JsonNode rootNode;

    /**
     * Parses the text; null gives E_JSON_NULL, text that is no JSON gives E_JSON_FORMAT_EXCEP.
     */
    public JsonWrapper(String json) throws MatrixException {
        if (json == null) throw new MatrixException(ExcepFactor.E_JSON_NULL);
        JsonNode node;
        try {
            node = new JsonTypeMapper().read(FACTORY.createJsonParser(new StringReader(json)));
        } catch (IOException | RuntimeException e) {
            throw new MatrixException(ExcepFactor.E_JSON_FORMAT_EXCEP, e);
        }
        if (node == null) throw new MatrixException(ExcepFactor.E_JSON_FORMAT_EXCEP);
        this.rootNode = node;
    }

    public JsonWrapper(JsonNode node) {
        this.rootNode = node;
    }

    public JsonNode getRootNode() {
        return rootNode;
    }

    /**
     * The value under key as it is (a NullNode for JSON null), or null when absent.
     */
    public JsonNode getJsonNode(String key) {
        if (rootNode == null || key == null) return null;
        return rootNode.getFieldValue(key);
    }

    /**
     * The value under key wrapped, or null when absent or JSON null.
     */
    public JsonWrapper getNode(String key) {
        JsonNode node = value(key);
        return node == null ? null : new JsonWrapper(node);
    }

    public String get(String key) {
        return getString(key);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        JsonNode node = value(key);
        if (node == null) return defaultValue;
        return text(node);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        JsonNode node = value(key);
        if (node == null) return defaultValue;
        if (node.isNumber()) return node.getIntValue();
        if (node.isBoolean()) return node.getBooleanValue() ? 1 : 0;
        try {
            return Integer.parseInt(text(node).trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text(node).trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        JsonNode node = value(key);
        if (node == null) return defaultValue;
        if (node.isNumber()) return node.getLongValue();
        try {
            return Long.parseLong(text(node).trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(text(node).trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public double getDouble(String key) {
        return getDouble(key, 0d);
    }

    public double getDouble(String key, double defaultValue) {
        JsonNode node = value(key);
        if (node == null) return defaultValue;
        if (node.isNumber()) return node.getDoubleValue();
        try {
            return Double.parseDouble(text(node).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JsonNode node = value(key);
        if (node == null) return defaultValue;
        if (node.isBoolean()) return node.getBooleanValue();
        if (node.isNumber()) return node.getIntValue() != 0;
        String s = text(node).trim();
        if ("true".equalsIgnoreCase(s) || "1".equals(s)) return true;
        if ("false".equalsIgnoreCase(s) || "0".equals(s)) return false;
        return defaultValue;
    }

    /**
     * The elements of the array under key as text; empty when absent or not an array.
     */
    public String[] getStringArr(String key) {
        JsonNode node = value(key);
        if (node == null || !node.isArray()) return new String[0];
        String[] arr = new String[node.size()];
        for (int i = 0; i < arr.length; i++) {
            JsonNode item = node.getElementValue(i);
            arr[i] = item == null || item.isNull() ? null : text(item);
        }
        return arr;
    }

    /**
     * The fields of the root object as text, for a form post.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        if (rootNode == null || !rootNode.isObject()) return map;
        Iterator<String> names = rootNode.getFieldNames();
        while (names.hasNext()) {
            String name = names.next();
            JsonNode node = rootNode.getFieldValue(name);
            map.put(name, node == null || node.isNull() ? null : text(node));
        }
        return map;
    }

    private JsonNode value(String key) {
        JsonNode node = getJsonNode(key);
        if (node == null || node.isNull() || node.isMissingNode()) return null;
        return node;
    }

    private static String text(JsonNode node) {
        return node.isValueNode() ? node.getValueAsText() : node.toString();
    }

    @Override
    public String toString() {
        return String.valueOf(rootNode);
    }
}
