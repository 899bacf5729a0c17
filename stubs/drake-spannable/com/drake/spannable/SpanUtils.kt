// Stand-in for drake's spannable (com.github.liangjingkanji:spannable): replaceSpan sets the span returned by
// `replacement` on every occurrence of oldValue (null leaves that occurrence as it is).
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: MatchResult.() -> Any?
): CharSequence {
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    val matches = Regex(Regex.escape(oldValue), options).findAll(this).toList()
    if (matches.isEmpty()) return this
    val builder = SpannableStringBuilder(this)
    matches.forEach { match ->
        match.replacement()?.let {
            builder.setSpan(it, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}
