/*
 * Generic result callback: onSuccess receives an untyped Object and onError an Exception.
 */
package tv.ixtavik.commentlib.listener;

/**
 * @description: 回调方法
 */
public interface MDCallback {
    void onSuccess(Object t);
    void onError(Exception e);
}
