/*
 * Extra push fields; when type equals TYPE_KEFU, the message is a smart customer-service message.
 */
package com.lenovo.club.app.jpush.bean

data class JPushExtrasBean(
    var activityId: String? = null,
    var banner: String? = null,
    var activityType: String? = null,
    var appUrl: String? = null,
    var intelligentAgentUrl: String? = null,
    /**
     * ocim_message: 智能客服消息
     */
    var type: String? = null
) {

    companion object{
        //智能客服type
        const val TYPE_KEFU = "ocim_message"

    }
}
