/*
 * Exception record that adds nothing and so serializes exactly as BaseUploadData.
 */
package com.lenovo.app.apm.sdk.upload.bean

class ExceptionData : BaseUploadData()
{

}
