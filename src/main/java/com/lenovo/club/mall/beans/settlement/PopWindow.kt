/*
 * Describes a settlement pop-up window built from a Jackson JsonNode by the companion's
 * formatTOObject, which copies seven keys through JsonWrapper into a new instance.
 */
package com.lenovo.club.mall.beans.settlement

import com.lenovo.club.commons.util.JsonWrapper
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.codehaus.jackson.map.JsonNode

class PopWindow : Serializable{

    var type:Int?=-1
    var link:String?=null
    var desc:String?=null
    var confirmBtnText:String?=null
    var cancelBtnText:String?=null
    var title:String?=null
    /**
     * The 0 and -1 defaults apply only before parsing; formatTOObject overwrites every field.
     */
    var popNum:Int?=0

    companion object {

        @JvmStatic
        fun formatTOObject(vJson: JsonNode?): PopWindow? {
            // Null input returns null, so callers must handle a missing window.
            vJson ?: return null
            val mJson = JsonWrapper(vJson)
            val obj = PopWindow()
            obj.type = mJson.getInt("type")
            obj.link = mJson.getString("link")
            obj.desc = mJson.getString("desc")
            obj.confirmBtnText = mJson.getString("confirmBtnText")
            obj.cancelBtnText = mJson.getString("cancelBtnText")
            obj.title = mJson.getString("title")
            obj.popNum = mJson.getInt("popNum")
            return obj
        }
    }





}
