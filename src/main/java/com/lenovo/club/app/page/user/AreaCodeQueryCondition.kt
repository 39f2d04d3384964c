/*
 * Holds mutable address and coordinate strings, each starting empty, with no logic.
 */
package com.lenovo.club.app.page.user

class AreaCodeQueryCondition {
    var province = ""
    var city = ""
    var county = ""
    var township = ""
    var longitude = ""
    var latitude = ""
    var areaAddressDisplayText = ""
    var detailAddressDisplayText = ""
}
