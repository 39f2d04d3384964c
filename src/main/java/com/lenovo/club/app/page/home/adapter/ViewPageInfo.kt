/*
 * Holds a nullable title, a tag and an arguments Bundle as read-only properties.
 */
package com.lenovo.club.app.page.home.adapter

import android.os.Bundle

class ViewPageInfo (val title: String?, val tag: String, val args: Bundle) {

}
