/*
 * A LinearLayoutManager that refuses vertical scrolling, so its RecyclerView never scrolls
 * vertically itself.
 */
package com.lenovo.club.app.page.article.signin

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NewSignInCalFragmentInitView4(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false;
    }
}
