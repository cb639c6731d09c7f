/*
 * Shows a short toast; requireContext throws if the fragment is detached.
 */
package com.zenbebex.bestislamquiz.utils

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
