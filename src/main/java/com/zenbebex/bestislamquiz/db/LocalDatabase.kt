/*
 * Caches question lists as JSON strings in a private SharedPreferences file and keeps two alert
 * flags there. Each set method serializes a whole list with Gson, replacing any earlier list under
 * its key; each getRandom method parses the stored list again on every call and returns one random
 * element.
 */
package com.zenbebex.bestislamquiz.db

import android.content.Context
import com.zenbebex.bestislamquiz.model.BlitzQuestionData
import com.zenbebex.bestislamquiz.model.Question
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocalDatabase @Inject constructor(@ApplicationContext private val context: Context) {

    private val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun setQuestions(list: List<Question>) {
        prefs.edit().apply {
            putString("questions", Gson().toJson(list))
            // apply writes to disk in the background, but later reads see the new value at once.
            apply()
        }
    }

    fun getRandomQuestion() = try {
        Gson().fromJson<List<Question>>(prefs.getString("questions", "")!!,
            object : TypeToken<List<Question>>() {}.type).randomOrNull()
    } catch (e: Exception) {
        // Any exception while reading or parsing yields null, as does an empty stored list through
        // randomOrNull.
        null
    }

    fun setBlitzQuestions(blitzQuestions: List<BlitzQuestionData>) {
        prefs.edit().apply {
            putString("blitzQuestions", Gson().toJson(blitzQuestions))
            apply()
        }
    }

    fun getRandomBlitzQuestion() = try {
        Gson().fromJson<List<BlitzQuestionData>>(prefs.getString("blitzQuestions", "")!!,
            object : TypeToken<List<BlitzQuestionData>>() {}.type).randomOrNull()
    } catch (e: Exception) {
        null
    }

    /**
     * Both alert flags default to true, so an alert is needed until its dismiss method stores
     * false.
     */
    fun needHelpAlert() = prefs.getBoolean("helpAlert", true)

    fun needScAlert() = prefs.getBoolean("scAlert", true)

    fun dismissHelpAlert() {
        prefs.edit().apply {
            putBoolean("helpAlert", false)
            apply()
        }
    }


    fun dismissScAlert() {
        prefs.edit().apply {
            putBoolean("scAlert", false)
            apply()
        }
    }
}
