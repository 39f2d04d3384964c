package quanotor;

/**
 * API 响应数据模型。
 *
 * <p>字段说明：
 * <ul>
 *   <li>{@code success}  — 请求是否成功</li>
 *   <li>{@code code}     — 业务状态码</li>
 *   <li>{@code desc}     — 描述信息</li>
 *   <li>{@code data}     — 业务数据，结构见 {@link ApiData}</li>
 * </ul>
 */
public class ApiResponse2 {

    /**
     * Gson fills these fields by name. A missing "success" key leaves it false, so the response
     * counts as a business failure.
     */
    private boolean success;
    private String code;
    private String desc;
    private ApiData data;

    /** 获取请求是否成功 */
    public boolean isSuccess() {
        return success;
    }

    /** 获取数据 */
    public ApiData getData() {
        return data;
    }

    // =========================================================================
    // 内部模型
    // =========================================================================

    /**
     * 业务数据载体，包含日志相关配置。
     */
    public static final class ApiData {

        /** 是否需要日志 */
        private boolean needLog;

        /** 日志级别 */
        private int logLevel;

        /** 是否需要日志 */
        public boolean isNeedLog() {
            return needLog;
        }

        /** 获取日志级别 */
        public int getLogLevel() {
            return logLevel;
        }
    }
}
