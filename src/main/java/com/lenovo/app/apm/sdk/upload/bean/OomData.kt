/*
 * OOM record with no fields of its own and one type constant.
 */
package com.lenovo.app.apm.sdk.upload.bean

class OomData :BaseUploadData(){
    companion object {
        const val TYPE_OOM = 1
    }
}
