/*
 * Posts a daily notification showing a random quiz question and keeps the alarm chain going.
 * showPush schedules an exact wake-up alarm 24 hours ahead that targets this receiver. onReceive
 * makes sure the USER channel exists on Android O and later, reads one question from
 * LocalDatabase, and posts it with a tap action that opens MainActivity. It then calls showPush
 * again so the next alarm is set. Each call to showPush replaces the pending alarm, so the 24-hour
 * countdown restarts from the latest call.
 */
package com.zenbebex.bestislamquiz

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zenbebex.bestislamquiz.db.LocalDatabase

class AlarmReceiver : BroadcastReceiver() {
    private val TAG = "AlarmReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: ")
        // Channels exist only from API 26, and creating one again with the same id does not add a
        // duplicate, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "USER",
                "User-specific notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "Make sound"
            notificationManager.createNotificationChannel(channel)
        }
        val notificationIntent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP brings back
        // an existing MainActivity instead of stacking another one.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val localDatabase = LocalDatabase(context)
        val newQuestion = localDatabase.getRandomQuestion()
        // If no question comes back, nothing is posted, but the next alarm is still scheduled
        // below.
        newQuestion?.let {
            val notification = NotificationCompat.Builder(context, "USER")
                .setContentTitle("А вы знаете ответ?")
                .setContentText(it.question)
                .setSmallIcon(R.drawable.logo)
                .setColor(ContextCompat.getColor(context, R.color.green))
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .build()
            // The fixed id 1 makes each new question replace the previous notification if it is
            // still showing.
            NotificationManagerCompat.from(context).notify(1, notification)
        }
        // Rescheduling here is what makes the alarm repeat, since each alarm set by showPush fires
        // once.
        context.showPush()
    }

    companion object {
        /**
         * The delay is in milliseconds: 86400000 ms is 24 hours.
         */
        val alarmInterval = 86400000

        fun Context.showPush() {
            val intent = Intent(this, AlarmReceiver::class.java)
            val alarmIntent =
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE)
            val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze; older
            // versions fall back to setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmMgr.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + alarmInterval,
                    alarmIntent
                )
            } else {
                alarmMgr.setExact(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + alarmInterval,
                    alarmIntent
                )
            }
        }
    }
}
