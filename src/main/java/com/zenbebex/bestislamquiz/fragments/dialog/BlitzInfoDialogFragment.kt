/*
 * Shows the blitz info layout as a dialog over a transparent window and, after each dismissal,
 * runs the callback last given to setOnDismissListener. The callback is read only when onDismiss
 * runs, so it can be set any time before then.
 */
package com.zenbebex.bestislamquiz.fragments.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.databinding.DialogFragmentBlitzInfoBinding

class BlitzInfoDialogFragment: DialogFragment(R.layout.dialog_fragment_blitz_info) {

    /**
     * Stays null until set; a dismissal with no callback does nothing more.
     */
    private var onDismiss: (() -> Unit)? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it refers to a view only while one
     * exists.
     */
    private var _binding: DialogFragmentBlitzInfoBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogFragmentBlitzInfoBinding.bind(view)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnDismissListener(block: () -> Unit) {
        this.onDismiss = block
    }
}
