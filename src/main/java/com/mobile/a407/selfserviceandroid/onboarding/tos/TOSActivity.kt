/*
 * Turns the links already in a TextView's text into taps that call back into app code. Each
 * URLSpan is swapped for a ClickableSpan over the same range that passes the link's URL to
 * onClicked. The text is then put back and LinkMovementMethod is set so the view sends touches to
 * those spans.
 */
package com.mobile.a407.selfserviceandroid.onboarding.tos

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    // Builds a spannable copy of the text so the spans can be added and removed before the text is
    // assigned back.
    val spannableTest = SpannableStringBuilder.valueOf(text)
    val urls: Array<out URLSpan> = spannableTest.getSpans(0, spannableTest.length, URLSpan::class.java)
    urls.forEach {
        val startSpan = spannableTest.getSpanStart(it)
        val endSpan = spannableTest.getSpanEnd(it)
        spannableTest.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
// in here custom actions
                    onClicked?.invoke(it.url)
                }
            },
            startSpan,
            endSpan,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Removing the original URLSpan leaves only the custom span to handle a tap, so a null
        // onClicked makes the link do nothing.
        spannableTest.removeSpan(it)
    }
    text = spannableTest
    // Without this movement method, ClickableSpans in a TextView never receive clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
}
