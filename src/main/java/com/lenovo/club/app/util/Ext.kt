/*
 * Top-level helpers for measuring views, filtering rapid clicks, shrinking text to fit a width,
 * turning nulls into empty strings, replacing or casting lists, deep-copying objects, converting
 * dp, sp and px, and reading Gson members with fallbacks. The functions are independent of each
 * other except isFastClick, which keeps one file-level timestamp shared by every caller. Unit
 * conversions read the system display metrics, and the JSON readers return the default on any
 * exception.
 */
package com.lenovo.club.app.util

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.JsonObject
import com.lenovo.club.app.service.utils.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedList

/**
 * Shared by all isFastClick calls, so a click accepted in one place also blocks clicks elsewhere
 * within the gap; starting at -1 lets the first call through.
 */
private var lastClickTime: Long = -1

fun View.measuredWidth(): Float {
    // UNSPECIFIED in both directions asks for the view's natural size with no parent limit, and
    // this result replaces the view's stored measured size.
    this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredWidth.toFloat()
}

fun View.measuredHeight(): Float {
    this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredHeight.toFloat()
}


/**
 * 判断是否快速点击，用于防重复点击
 *
 * @param gapTime 间隔时间，单位ms
 */
fun isFastClick(gapTime: Int = 1000): Boolean {
    val timeN = System.currentTimeMillis()
    // Only accepted clicks move lastClickTime, so with gapTime 1000, clicks at 0, 600 and 1100 ms
    // give false, true, false, because 1100 is measured from 0.
    return if (timeN - lastClickTime < gapTime) {
        Logger.info("click too fast, ignore this operation")
        true
    } else {
        lastClickTime = timeN
        false
    }
}

/**
 * 自适应字体大小，每次-1
 */
fun TextView.fitTextSize(maxTextSize: Float, contentStr: String, renderBlock: (Float) -> Unit) = this.post {
    // Posting runs this after layout so width holds the real value; renderBlock then gets a size
    // in pixels, one below the last size that still overflowed.
    var size = maxTextSize
    val fw = width
    // paint.TextSize=xx 每次都clone的,所以后续填数值需要全部填入
    val paint = TextPaint(paint)
    paint.textSize = size

    while (paint.measureText(contentStr) > fw) {
        paint.textSize = --size
    }
    renderBlock(size)
}

/**
 * Gives null for null or "" and the string itself otherwise, so callers can chain ?.let on
 * non-empty text.
 */
fun String?.isNotNullOrEmpty() = if (TextUtils.isEmpty(this)) null else this

fun Int?.valueOrEmpty() = this?.toString() ?: ""

fun Double?.valueOrEmpty(): String {
    return this?.toString() ?: ""
}

fun Long?.valueOrEmpty(): String {
    return this?.toString() ?: ""
}

fun <T> ArrayList<T>.clearAndAddAll(newValue: List<T>) {
    clear()
    addAll(newValue)
}

fun <T> LinkedList<T>.clearAndAddAll(newValue: List<T>) {
    clear()
    addAll(newValue)
}

/**
 * clear runs first, so passing the receiver itself as newValue leaves it empty.
 */
fun <T> MutableList<T>.clearAndAddAll(newValue: List<T>) {
    clear()
    addAll(newValue)
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.map2List(): List<T>? {
    return try {
        // A receiver that is not a List gives null, not an empty list; null elements are dropped,
        // and the element type is never checked, so a wrong T fails later where elements are read.
        val aList = this as? List<*>
        val bList = aList?.mapNotNull {
            it
        }?.toList()
        bList as? List<T>
    } catch (e: Exception) {
        emptyList()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.map2ArrayList(): ArrayList<T> {
    return try {
        val aList = this as? List<*>
        val bList = aList?.mapNotNull {
            it
        }?.toList()
        (bList as? List<T>)?.let { ArrayList<T>(it) } ?: ArrayList()
    } catch (e: Exception) {
        ArrayList()
    }
}

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
fun <T : Serializable> T?.deepCopy(): T? {
    if (this == null)
        return null
    // Copies by writing the whole object graph to memory with Java serialization and reading it
    // back; any reachable non-serializable object makes writeObject throw, and nothing here
    // catches it.
    val bos = ByteArrayOutputStream()
    with(ObjectOutputStream(bos)) {
        writeObject(this@deepCopy)
        close()
    }
    val bis = ByteArrayInputStream(bos.toByteArray())
    // The object read back is a new instance, so later changes to the copy don't reach the
    // original's serialized fields.
    return ObjectInputStream(bis).readObject() as T
}

fun String?.logger() {
    Logger.debug("JsonData:", this);
}

fun Number.px2dp(): Float {
    // At density 2.0, 30px gives 15 + 0.5, so 15.
    return (toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
}

fun Number.dp2px(): Int {
    // Rounds half up, so 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
    return (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Number.dp2pxFloat(): Float {
    return toFloat() * Resources.getSystem().displayMetrics.density
}

fun Number.sp2px(): Int {
    // scaledDensity includes the user's font scale, so 14 sp at 3.0 gives 42.
    return (toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}

fun Number.sp2pxFloat(): Float {
    return toFloat() * Resources.getSystem().displayMetrics.scaledDensity
}

/**
 * Both return the receiver, so calls chain as flag.yes { }.no { }.
 */
inline fun Boolean.yes(block: () -> Unit) = also { if (it) block() }

inline fun Boolean.no(block: () -> Unit) = also { if (!it) block() }

val Resources.isScreenPortrait: Boolean
    get() = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * The property getter already compiles to isScreenPortrait(), so this function needs another JVM
 * name.
 */
@JvmName("isScreenPortraitOf")
fun Resources.isScreenPortrait(): Boolean {
    return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.activityRoot(): FrameLayout =
    window.decorView.findViewById<View>(android.R.id.content) as FrameLayout

fun String.cut(maxLen: Int): String {
    return if (this.length > maxLen) {
        this.substring(0, maxLen)
    } else {
        this
    }
}

/**
 * A missing member gives false, and a JSON null or non-primitive value throws inside asBoolean and
 * also gives false.
 */
fun JsonObject.getBoolean(memberName: String): Boolean {
    return try {
        get(memberName)?.asBoolean ?: false
    } catch (e: Exception) {
        false
    }
}

fun JsonObject.getString(memberName: String, defValue: String = ""): String {
    return try {
        get(memberName)?.asString ?: defValue
    } catch (e: Exception) {
        defValue
    }
}

fun JsonObject.getLong(memberName: String, defValue: Long = 0): Long {
    return try {
        get(memberName)?.asLong ?: defValue
    } catch (e: Exception) {
        defValue
    }
}

/**
 * A numeric string such as "12" is parsed to 12, while "abc" throws and returns defValue.
 */
fun JsonObject.getInt(memberName: String, defValue: Int = 0): Int {
    return try {
        get(memberName)?.asInt ?: defValue
    } catch (e: Exception) {
        defValue
    }
}

@Suppress("RemoveEmptySecondaryConstructorBody")
inline fun String?.valueOrEmpty(): String {
    return this ?: ""
}

@JvmName("valueOrEmptyOf")
fun valueOrEmpty(value: String?): String {
    return value ?: ""
}

fun TextView.fitTextSizeWithFixedWidth(
    availWidth:Int,
    maxTextSize: Float,
    contentStr: String,
    renderBlock: (availTextSize: Float) -> Unit
) = post {
    // Same shrinking loop as fitTextSize, but against availWidth, so it doesn't depend on this
    // view's laid-out width.
    var availTextSize = maxTextSize
    val mTextPaint = TextPaint(paint)
    mTextPaint.textSize = availTextSize
    while (mTextPaint.measureText(contentStr) > availWidth) {
        mTextPaint.textSize = --availTextSize
    }
    renderBlock(availTextSize)
}
fun TextView.getTextSizeWithFixedWidthSync(
    availWidth:Int,
    maxTextSize: Float,
    contentStr: String,
):Float{
    // Runs on the caller's thread with no post and returns the size directly.
    var availTextSize = maxTextSize
    val mTextPaint = TextPaint(paint)
    mTextPaint.textSize = availTextSize
    while (mTextPaint.measureText(contentStr) > availWidth) {
        mTextPaint.textSize = --availTextSize
    }
    return availTextSize
}
fun EditText.setTextAndSelectionEnd(text: String) {
    setText(text)
    // The selection is set on a later pass of the UI queue, after setText has been handled.
    post {
        setSelection(text.length)
    }
}
