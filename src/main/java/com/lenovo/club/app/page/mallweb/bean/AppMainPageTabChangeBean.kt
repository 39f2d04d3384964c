/*
 * A func message whose nullable params field holds an AppMainPageTabChangeParam.
 */
package com.lenovo.club.app.page.mallweb.bean

class AppMainPageTabChangeBean : FuncBean() {

    var params: AppMainPageTabChangeParam? = null
}
