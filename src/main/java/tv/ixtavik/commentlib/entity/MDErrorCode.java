/*
 * Maps the IM error codes 3001 to 3004 to Chinese description strings; any other code returns the
 * generic unknown-error text.
 */
package tv.ixtavik.commentlib.entity;

public class MDErrorCode {

    /**
     * 获取错误提示
     */
    public static String getCodeString(int code){
        switch (code) {
            case 3001:
                return "im发送错误";
            case 3002:
                return "im内部错误";
            case 3003:
                return "im重连错误";
            case 3004:
                return "im关闭错误";
            default:
                return "未知错误";
        }
    }
}
