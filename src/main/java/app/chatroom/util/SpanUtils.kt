/*
 * Extensions that style the first occurrence of a substring in a SpannableString: click handling,
 * color, an inline image or an absolute size. Each finds the match with indexOf and does nothing
 * when it is absent.
 */
package app.chatroom.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View

fun SpannableString.setClickSpan(color: Int, text: String, underline: Boolean = false, block: () -> Unit) {
    // In "Read terms and terms", text "terms" is spanned from 5 to 10; the second match stays
    // plain.
    val index = indexOf(text)
    if (index == -1) return;
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            block()
        }

        // Replaces the default link look, so color and underline come only from the arguments.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, index, index + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setColorSpan(text: String, color: Int) {
    val index = indexOf(text)
    if (index == -1) return;
    setSpan(ForegroundColorSpan(color), index, index + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setImageSpan(context: Context, flag: String, resId: Int) {
    val index = indexOf(flag)
    if (index == -1) return;
    setSpan(ImageSpan(context, resId), index, index + flag.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setSizeSpan(text: String, size: Int) {
    val index = indexOf(text)
    if (index == -1) return;
    // The true flag reads size as dp, so 16 means 16dp rather than 16 pixels.
    setSpan(AbsoluteSizeSpan(size, true), index, index + text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
