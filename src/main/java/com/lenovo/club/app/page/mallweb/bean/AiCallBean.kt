/*
 * A func message whose nullable params field holds an AiCallParam.
 */
package com.lenovo.club.app.page.mallweb.bean

class AiCallBean : FuncBean() {
    var params: AiCallParam? = null
}
