/*
 * Enumerates exactly two message versions, VERSION_1 and VERSION_2.
 */
package tv.ixtavik.commentlib.entity;

/**
 * @description: 弹幕版本
 */
public enum MessageVersion {
    VERSION_1, VERSION_2;
}
