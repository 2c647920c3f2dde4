/*
 * Builds the picker dialog from values that the chained setters store before it is shown.
 * onCreateDialog lists each pair's value as a row, hands the tapped pair to the consumer, adds a
 * cancel button and, when a color is set, tints that button once the dialog appears.
 */
package com.dz.libraries.views.keypairs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

/**
 * A list dialog of key pairs: picking a row hands it to the consumer and closes the dialog.
 */
class ExtKeyPairDialogFragment : AppCompatDialogFragment() {
    private var title = ""
    private var color = 0
    private var cancel = ""
    private var extKeyValuePairs = ArrayList<ExtKeyPair>()
    /**
     * When this is null, tapping a row still closes the dialog but reports nothing.
     */
    private var onSelectedConsumer: ((ExtKeyPair) -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setColor(color: Int) = apply { this.color = color }

    fun setCancel(cancel: String) = apply { this.cancel = cancel }

    fun setExtKeyValuePairs(pairs: ArrayList<ExtKeyPair>) = apply { extKeyValuePairs = pairs }

    fun setOnSelectedConsumer(consumer: (ExtKeyPair) -> Unit) = apply { onSelectedConsumer = consumer }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(extKeyValuePairs.map { it.value }.toTypedArray()) { _, which ->
                onSelectedConsumer?.invoke(extKeyValuePairs[which])
            }
            .setNegativeButton(cancel, null)
            .create()
        // A color of 0 means none was chosen. The negative button can only be fetched once the
        // dialog shows, which is why a show listener is used.
        if (color != 0) {
            dialog.setOnShowListener {
                // The color is a color resource id resolved through ContextCompat.getColor, not a
                // raw ARGB value.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), color))
            }
        }
        return dialog
    }

    companion object {
        /**
         * The setters are meant to be chained on this new instance before the fragment is shown.
         */
        fun newInstance() = ExtKeyPairDialogFragment()
    }
}
