/*
 * Checks that a fresh start lands on the menu with the splash hidden, inside the App application,
 * and with exactly one alarm scheduled.
 */
package com.zenbebex.bestislamquiz

import android.app.AlarmManager
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    @Test
    fun startShowsTheMenuAndArmsTheDailyAlarm() {
        start()
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals(R.id.menu_fragment, destination)
        assertEquals(View.GONE, view<View>(R.id.splash).visibility)
        // Counts the alarms the AlarmManager shadow has recorded for the activity.
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(1, alarms.size)
    }
}
