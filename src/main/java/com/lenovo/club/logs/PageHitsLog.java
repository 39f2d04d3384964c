/*
 * Validates the JSON reply of a log upload. A reply whose status is anything but zero becomes a
 * MatrixException built from that reply, while a null reply is accepted silently.
 */
package com.lenovo.club.logs;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

/*
 * <p>Description:日志实体类 </p>
 */
public class PageHitsLog {
    /**
     * 接收添加日志请求的返回值
     *
     * @param json json数据
     * @throws MatrixException 异常信息
     */
    public static void format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            // 如果操作失败
            int status = jsonWrapper.getInt("status", -1);
            if (status != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }
    }


}
