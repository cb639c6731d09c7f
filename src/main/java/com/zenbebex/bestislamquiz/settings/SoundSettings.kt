/*
 * Stores a sound on/off flag, on by default, in private shared preferences. It also wraps a view's
 * click listener so that a button-press sound plays, when the flag is on, before the given
 * listener runs.
 */
package com.zenbebex.bestislamquiz.settings

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.view.View
import androidx.core.content.edit
import com.zenbebex.bestislamquiz.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SoundSettings @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    var isSoundEnabled: Boolean
        get() = prefs.getBoolean("sound_enabled", true) // default: ON
        set(enabled) {
            prefs.edit {
                putBoolean("sound_enabled", enabled)
            }
        }

    companion object {
        fun View.setSoundClickListener(onClickListener: View.OnClickListener) {

            // Built once when the listener is attached, but the flag is read from preferences on
            // each click, so toggling sound takes effect at once.
            val soundSettings = SoundSettings(context)

            setOnClickListener {
                if (soundSettings.isSoundEnabled) {
                    val clickSound = MediaPlayer.create(context, R.raw.btn_press)
                    // Each click creates its own player, which releases itself when playback
                    // finishes.
                    clickSound.setOnCompletionListener { it.release() }
                    clickSound.start()
                }

                onClickListener.onClick(this)
            }
        }
    }
}
