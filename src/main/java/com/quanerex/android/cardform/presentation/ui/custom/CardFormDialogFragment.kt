/*
 * Dialog fragment that inflates the card form layout into a transparent window, which touches
 * outside it cannot close and which is marked non-cancelable; instances come from newInstance.
 */
package com.quanerex.android.cardform.presentation.ui.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import sdk.card.form.core.R

/**
 * Card form dialog fragment.
 */
class CardFormDialogFragment : DialogFragment() {

    companion object {

        /**
         * New Instance.
         *
         * @return CardFormDialogFragment
         */
        fun newInstance() = CardFormDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.card_form_dialog, container, false)
        // The dialog is null when the fragment is embedded in a layout rather than shown as a
        // dialog, so the window settings are skipped in that case.
        dialog?.let {
            retainInstance = false
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
