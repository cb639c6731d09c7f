/*
 * Shows a game-over dialog for blitz mode with exit, new-game and optional second-chance buttons,
 * and moves the host activity's banner view into its own container. The dialog cannot be cancelled
 * by the user, so it stays until the host dismisses it. Callers register lambdas through the
 * setters. Clicks read the callback fields when they happen, so a lambda set after the dialog is
 * shown still fires. The view binding lives only between onViewCreated and onDestroyView.
 */
package com.zenbebex.bestislamquiz.fragments.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenbebex.bestislamquiz.MainActivity
import com.zenbebex.bestislamquiz.R
import com.zenbebex.bestislamquiz.databinding.DialogFragmentBlitzGameOverBinding
import com.google.android.material.button.MaterialButton

class BlitzGameOverDialogFragment:
    DialogFragment(R.layout.dialog_fragment_blitz_game_over) {
    private var onExitButtonClick: (() -> Unit)? = null
    private var onNewGameButtonClick: (() -> Unit)? = null
    private var onSecondChanceButtonClick: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    /**
     * Null outside the view's lifetime. The binding getter throws if it is read then, for example
     * through getSecondChanceButton before the view exists.
     */
    private var _binding: DialogFragmentBlitzGameOverBinding? = null
    private val binding: DialogFragmentBlitzGameOverBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DialogFragmentBlitzGameOverBinding.bind(view)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do nothing. The buttons only run their callbacks, so a
        // callback must dismiss the dialog.
        dialog?.setCancelable(false)

        // A missing bundle or key is not true, so the second-chance button shows by default.
        if (arguments?.getBoolean("hasGivedSecondChance") == true) {
            binding.btnSecondChance.visibility = View.GONE
        }else{
            binding.btnSecondChance.visibility = View.VISIBLE
        }
        showIronSourceBanner()
        initListeners(binding)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    private fun showIronSourceBanner() {
        val activity = requireActivity() as MainActivity
        // The banner is detached first because a View that still has a parent cannot be added to
        // another one.
        activity.detachBanner()
        binding.bannerContainer.addView(activity.banner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setOnExitButtonClickListener(block: () -> Unit) {
        this.onExitButtonClick = block
    }

    fun setOnNewGameButtonClickListener(block: () -> Unit) {
        this.onNewGameButtonClick = block
    }

    fun setOnSecondChanceButtonClickListener(block: () -> Unit) {
        this.onSecondChanceButtonClick = block
    }

    fun setOnDismissListener(block: () -> Unit) {
        this.onDismiss = block
    }

    /**
     * This is valid only while the view exists, because it goes through the binding getter.
     */
    fun getSecondChanceButton(): MaterialButton{
        return binding.btnSecondChance
    }

    private fun initListeners(binding: DialogFragmentBlitzGameOverBinding) {
        binding.btnExit.setOnClickListener { onExitButtonClick?.invoke() }
        binding.btnNewGame.setOnClickListener { onNewGameButtonClick?.invoke() }
        binding.btnSecondChance.setOnClickListener { onSecondChanceButtonClick?.invoke() }
    }
}
