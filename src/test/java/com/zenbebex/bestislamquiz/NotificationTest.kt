/*
 * Checks the daily notification path. A broadcast to AlarmReceiver posts a notification with a
 * cached quiz question when one exists, and in both tested cases it schedules the next alarm one
 * day later. Broadcasts go to the application context, and idle() lets the receiver run.
 * Notifications and alarms are read back from Robolectric's shadows of NotificationManager and
 * AlarmManager.
 */
package com.zenbebex.bestislamquiz

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zenbebex.bestislamquiz.db.LocalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    private val notifications
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Sends the alarm's broadcast to the receiver from the manifest; checks it re-arms for 24 h. */
    private fun deliverAndCheckRearmed() {
        // One day in milliseconds: 24 * 60 * 60 * 1000.
        val day = 86_400_000L
        val before = System.currentTimeMillis()
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        idle()
        val after = System.currentTimeMillis()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The receiver takes its own clock reading, so the trigger must be one day after some
        // moment between before and after. single() also fails unless exactly one alarm is
        // scheduled.
        assertTrue(alarm.triggerAtTime in before + day..after + day)
        // The alarm's PendingIntent must be a broadcast back to AlarmReceiver, so each delivery
        // arms the next one.
        val next = shadowOf(alarm.operation)
        assertTrue(next.isBroadcast)
        assertEquals(AlarmReceiver::class.java.name, next.savedIntent.component!!.className)
    }

    @Test
    fun alarmPostsACachedQuestionThatOpensTheAppAndRearms() {
        // Caches the quiz list first. The notification text must be one of its questions, and
        // tapping it must open MainActivity.
        LocalDatabase(app).setQuestions(quizQuestions)
        deliverAndCheckRearmed()
        val notification = notifications.single()
        val text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(text in quizQuestions.map { it.question })
        val open = shadowOf(notification.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(MainActivity::class.java.name, open.savedIntent.component!!.className)
    }

    @Test
    fun withNoCachedQuestionNothingIsPostedButTheAlarmRearms() {
        // With nothing cached, nothing is posted, but the alarm is still armed again.
        deliverAndCheckRearmed()
        assertEquals(0, notifications.size)
    }
}
