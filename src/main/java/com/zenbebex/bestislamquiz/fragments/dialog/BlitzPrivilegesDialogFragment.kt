/*
 * Shows a yes/no dialog for blitz privileges that cannot be cancelled by the user. Button clicks
 * forward to lambdas registered through the setters, and dismissal runs an optional callback after
 * the framework's own handling. The binding is set in onViewCreated and cleared in onDestroyView.
 * Reading it outside that window throws.
 */
package com.zenbebex.bestislamquiz.fragments.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.databinding.DialogFragmentBlitzPrivilegesBinding

class BlitzPrivilegesDialogFragment: DialogFragment(R.layout.dialog_fragment_blitz_privileges) {

    private var onYesButtonClick: (() -> Unit)? = null
    private var onNoButtonClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    private var _binding: DialogFragmentBlitzPrivilegesBinding? = null
    private val binding: DialogFragmentBlitzPrivilegesBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogFragmentBlitzPrivilegesBinding.bind(view)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only an explicit dismiss closes the dialog. The yes and no buttons do not dismiss it
        // themselves.
        dialog?.setCancelable(false)
        initListeners(binding)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after super, on every dismissal path.
        onDismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnYesButtonClickListener(block: () -> Unit) {
        this.onYesButtonClick = block
    }

    fun setOnNoButtonClickListener(block: () -> Unit) {
        this.onNoButtonClick = block
    }

    fun setOnDismissListener(block: () -> Unit) {
        this.onDismiss = block
    }

    private fun initListeners(binding: DialogFragmentBlitzPrivilegesBinding) {
        binding.btnYes.setOnClickListener{ onYesButtonClick?.invoke() }
        binding.btnNo.setOnClickListener { onNoButtonClick?.invoke() }
    }
}
