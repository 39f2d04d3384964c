/*
 * Attaches the given watcher to a TextView so that binding the same view again replaces its
 * watcher instead of stacking another one.
 */
package com.lenovo.club.app.ai.dialog

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.lenovo.club.app.R

class AddTextWatcherBinder1(private val textWatcher: AiPageGaoKaoStudentDialogTextWatcher) : (View, TextView) -> Unit {
    override fun invoke(itemView: View, textView: TextView) {
        // The tag under R.id.tv_top_title holds the watcher attached last time; if it is absent or
        // not a TextWatcher, the cast gives null and nothing is removed.
        val oldWatcher =
            textView.getTag(R.id.tv_top_title) as? TextWatcher
        oldWatcher?.let {
            textView.removeTextChangedListener(it)
        }
        textView.addTextChangedListener(textWatcher)
        // The tag is the only record of which watcher to remove on the next call, so it must be
        // written after every attach.
        textView.setTag(R.id.tv_top_title, textWatcher)
    }
}
