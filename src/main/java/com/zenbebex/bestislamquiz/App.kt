/*
 * Hilt application class that also initializes Firebase once, when the process starts.
 */
package com.zenbebex.bestislamquiz

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    private val TAG = "App"
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
