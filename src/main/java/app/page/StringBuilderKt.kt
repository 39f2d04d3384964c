/*
 * Appends only non-null, non-empty strings and returns the builder for chaining.
 */
package app.page

fun StringBuilder.appendNotEmpty(str: String?) = apply {
    if (!str.isNullOrEmpty()) {
        append(str)
    }
}
