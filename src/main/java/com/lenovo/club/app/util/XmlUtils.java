/*
 * Turns XML into an object of the given type with XStream, using DOM parsing in UTF-8. It reads
 * that type's alias annotations and skips elements it does not know. Null input or any parse
 * failure gives null. The byte-array overload wraps the bytes in a stream and delegates to the
 * stream overload.
 */
package com.lenovo.club.app.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * XML 转 Java 对象（XStream，按类上的 @XStreamAlias 注解读取；只允许 type 所在包的类型），解析失败返回 null
 */
public class XmlUtils {

    @SuppressWarnings("unchecked")
    public static <T> T toBean(Class<T> type, InputStream is) {
        if (is == null) {
            return null;
        }
        XStream xmStream = new XStream(new DomDriver("UTF-8"));
        xmStream.ignoreUnknownElements();
        // Allows types in the target's package and its subpackages, e.g. com.x.Foo allows
        // com.x.**; a class with no package gets ** instead.
        xmStream.allowTypesByWildcard(new String[]{type.getPackage() == null ? "**" : type.getPackage().getName() + ".**"});
        xmStream.processAnnotations(type);
        try {
            // The cast is unchecked, so if the root element maps to another type, the
            // ClassCastException appears at the caller's assignment and is not caught here.
            return (T) xmStream.fromXML(is);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T toBean(Class<T> type, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return toBean(type, new ByteArrayInputStream(bytes));
    }
}
