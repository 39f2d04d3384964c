/*
 * Kotlin extension helpers used across the app: measuring views, a global click debounce,
 * shrinking text to fit a width, turning nulls into empty values, replacing list contents,
 * deep-copying Serializable objects, converting between dp, sp and px, and reading Gson fields
 * with fallbacks. The functions work independently of each other. Only isFastClick keeps state, in
 * the file-level lastClickTime that every caller shares. Unit conversions read the system display
 * metrics, not those of a particular Context.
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
import java.util.LinkedList

/**
 * Time in milliseconds of the last click that isFastClick accepted. Starting at -1 lets the very
 * first call pass.
 */
private var lastClickTime: Long = -1L

/**
 * 获取View的宽度
 */
fun View.measuredWidth(): Float {
    // 必须先测量
    measure(
        View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // UNSPECIFIED for both dimensions measures the view's desired size with no parent limit, which
    // can differ from its laid-out width. The call also overwrites the view's stored measured
    // size.
    return measuredWidth.toFloat()
}

/**
 * 获取View的高度
 */
fun View.measuredHeight(): Float {
    // Same unconstrained measure as measuredWidth, here read for height.
    measure(
        View.MeasureSpec.makeMeasureSpec(
            0, View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight.toFloat()
}

/**
 * Returns true when called within gapTime ms of the last accepted call. A rejected call does not
 * move the timestamp, so the window counts from the last accepted click. Example: a click accepted
 * at 5000, then calls at 5600 and 6100 with the default gap, return true and then false.
 */
fun isFastClick(gapTime: Int = 1000): Boolean {
    val currentTime = System.currentTimeMillis()
    return if (currentTime - lastClickTime < gapTime) {
        Logger.info("click too fast, ignore this operation")
        true
    } else {
        lastClickTime = currentTime
        false
    }
}

/**
 * Posted so the view has a real width. Starting at maxTextSize, lowers a copy of the paint by 1
 * per step until contentStr fits, then passes that size to renderBlock; the view's own paint is
 * left untouched. Example: with max 20, if 17 is the first size that fits, renderBlock receives
 * 17.
 */
fun TextView.fitTextSize(
    maxTextSize: Float,
    contentStr: String,
    renderBlock: (availTextSize: Float) -> Unit
) = post {
    var availTextSize = maxTextSize
    val availWidth = this.width
    val mTextPaint = TextPaint(paint)
    mTextPaint.textSize = availTextSize
    while (mTextPaint.measureText(contentStr) > availWidth) {
        mTextPaint.textSize = --availTextSize
    }
    renderBlock(availTextSize)
}
/**
 * Same search, measured against the given availWidth instead of the view's width; still posted, so
 * renderBlock runs later on the UI thread.
 */
fun TextView.fitTextSizeWithFixedWidth(
    availWidth:Int,
    maxTextSize: Float,
    contentStr: String,
    renderBlock: (availTextSize: Float) -> Unit
) = post {
    var availTextSize = maxTextSize
    val mTextPaint = TextPaint(paint)
    mTextPaint.textSize = availTextSize
    while (mTextPaint.measureText(contentStr) > availWidth) {
        mTextPaint.textSize = --availTextSize
    }
    renderBlock(availTextSize)
}
/**
 * Synchronous form of the search: returns the size directly without posting, so it works before
 * layout.
 */
fun TextView.getTextSizeWithFixedWidthSync(
    availWidth:Int,
    maxTextSize: Float,
    contentStr: String,
):Float{
    var availTextSize = maxTextSize
    val mTextPaint = TextPaint(paint)
    mTextPaint.textSize = availTextSize
    while (mTextPaint.measureText(contentStr) > availWidth) {
        mTextPaint.textSize = --availTextSize
    }
    return availTextSize
}
/**
 * The selection is set in a later message on the view's queue, after setText has returned, placing
 * the caret after the last character.
 */
fun EditText.setTextAndSelectionEnd(text: String) {
    setText(text)
    post {
        setSelection(text.length)
    }
}
/**
 * Maps null or "" to null and returns any other string unchanged.
 */
fun String?.isNotNullOrEmpty(): String? {
    return if (TextUtils.isEmpty(this)) null else this
}

fun Int?.valueOrEmpty(): String {
    return this?.toString() ?: ""
}

fun Double?.valueOrEmpty(): String {
    return this?.toString() ?: ""
}

fun Long?.valueOrEmpty(): String {
    return this?.toString() ?: ""
}


fun String?.valueOrEmpty(): String {
    return this ?: ""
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
 * Replaces contents in place, so every holder of this same list object sees the new items.
 */
fun <T> MutableList<T>.clearAndAddAll(newValue: List<T>) {
    clear()
    addAll(newValue)
}

/**
 * A receiver that is not a List yields null. Otherwise null elements are dropped and the rest are
 * returned as T through an unchecked cast.
 */
fun <T> Any.map2List(): List<T>? {
    return try {
        val list = this as? List<*>
        list?.filter { it != null }?.map { it as T }?.toList()
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Same filtering, but the result is a new ArrayList in every case, empty when the receiver is not
 * a List.
 */
fun <T> Any.map2ArrayList(): ArrayList<T> {
    return try {
        val list = this as? List<*>
        ArrayList(list?.filter { it != null }?.map { it as T }?.toList() ?: listOf())
    } catch (e: Exception) {
        ArrayList()
    }
}

/**
 * 深度克隆
 */
fun <T : Serializable> T?.deepCopy(): T? {
    if (this == null) {
        return null;
    }
    // Round-trips through Java serialization in memory, so the copy shares no objects with the
    // original. Every non-transient object reachable from the receiver must be Serializable, or
    // writeObject throws.
    var byteArrayOutputStream = ByteArrayOutputStream()
    var objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
    objectOutputStream.writeObject(this)
    objectOutputStream.close()
    var byteArrayInputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
    var objectInputStream = ObjectInputStream(byteArrayInputStream);
    return objectInputStream.readObject() as T
}

fun String.logger() {
    Logger.debug("JsonData:", this);
}


/**
 * px ---> dp   dp是设计师标准单位，px是运行时单位
 */
fun Number.px2dp(): Float {
    return (this.toFloat()) / (Resources.getSystem().displayMetrics.density)
}


/**
 * dp ---> px   dp是设计师标准单位，px是运行时单位
 */
fun Number.dp2px(): Int {
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at density
    // 2.75 is 27.5, plus 0.5 gives 28px.
    return ((this.toFloat()) * (Resources.getSystem().displayMetrics.density) + 0.5f).toInt()
}

/**
 * dp ---> px
 */
fun Number.dp2pxFloat(): Float {
    return (this.toFloat()) * (Resources.getSystem().displayMetrics.density)
}

/**
 * sp ---> px   sp针对字体，px是运行时单位
 */
fun Number.sp2px(): Int {
    // scaledDensity includes the user's font scale: 14sp at density 3 and scale 1.15 is 48.3, plus
    // 0.5 truncates to 48px.
    return ((this.toFloat()) * (Resources.getSystem().displayMetrics.scaledDensity) + 0.5f).toInt()
}

fun Number.sp2pxFloat(): Float {
    return (this.toFloat()) * (Resources.getSystem().displayMetrics.scaledDensity)
}


/**
 * Returns the receiver so calls chain: cond.yes { a() }.no { b() } runs exactly one of the two
 * blocks.
 */
fun Boolean.yes(block: () -> Unit): Boolean {
    if (this) block()
    return this
}

fun Boolean.no(block: () -> Unit): Boolean {
    if (!this) block()
    return this
}

fun Resources.isScreenPortrait(): Boolean {
    return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}


fun Activity.activityRoot(): FrameLayout {
    // android.R.id.content is the container holding the activity's layout; the !! and the cast
    // throw if it is absent or not a FrameLayout.
    return window.decorView.findViewById<View>(android.R.id.content)!! as FrameLayout
}

/**
 * Example: "abcdef".cut(4) gives "abcd".
 */
fun String.cut(maxLen: Int): String {
    return if (this.length > maxLen) substring(0, maxLen) else this
}

/**
 * A missing member gives false through the null check, and any exception thrown while converting
 * the value also gives false.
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
 * Same pattern as getLong, with a caller-chosen default: a string "abc" makes asInt throw
 * NumberFormatException, so defValue is returned.
 */
fun JsonObject.getInt(memberName: String, defValue: Int = 0): Int {
    return try {
        get(memberName)?.asInt ?: defValue
    } catch (e: Exception) {
        defValue
    }
}
