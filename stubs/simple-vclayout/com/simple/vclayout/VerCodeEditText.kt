// Stand-in for the com.simple.vclayout library (not served by any registry): only the members this app calls.
package com.simple.vclayout

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input for a verification code: once it holds as many characters as the code has (the
 * android:maxLength of the layout, 6 without one), the complete listener gets the code.
 */
class VerCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var onComplete: ((Editable?, String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                if (code.length == codeLength()) onComplete?.invoke(s, code)
            }
        })
    }

    private fun codeLength() =
        filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6

    fun setOnCompleteListener(listener: (editable: Editable?, code: String) -> Unit) {
        onComplete = listener
    }
}
