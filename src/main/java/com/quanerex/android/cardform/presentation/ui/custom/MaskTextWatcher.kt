package com.quanerex.android.cardform.presentation.ui.custom

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

/**
 *	Mask Watcher for editText.
 *
 *	@property mask Mask to apply to the editText
 */
internal open class MaskTextWatcher(
    private val mask: String
) : TextWatcher {
    private var updating = false
    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    // '$' marks a position of the mask that the user fills in
    override fun afterTextChanged(editable: Editable) {
        if (updating) return
        val length = editable.length
        if (deleting) {
            if (length > 0 && mask.isNotEmpty() && mask[length - 1] != '$') {
                editable.delete(length - 1, length)
            }
            return
        }
        updating = true
        if (length < mask.length && length > 0) {
            when {
                mask[length] != '$' -> applyCharWithoutFilters(editable, mask[length]) {
                    editable.append(it)
                }
                mask[length - 1] != '$' -> {
                    if (mask[length - 1] != editable[length - 1]) {
                        applyCharWithoutFilters(editable, mask[length - 1]) {
                            editable.insert(length - 1, it.toString())
                        }
                    }
                }
            }
        }
        updating = false
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Apply the given change without allowing filters
     */
    fun applyTextWithoutFilters(
        editableText: Editable,
        text: String,
        editableAction: (String) -> Unit
    ) {
        val filters = editableText.filters
        editableText.filters = emptyArray()
        editableAction.invoke(text)
        editableText.filters = filters
    }

    /**
     * Apply the given change without allowing filters
     */
    private fun applyCharWithoutFilters(
        editableText: Editable,
        text: Char,
        editableAction: (Char) -> Unit
    ) {
        val filters = editableText.filters
        editableText.filters = emptyArray()
        editableAction.invoke(text)
        editableText.filters = filters
    }
}
