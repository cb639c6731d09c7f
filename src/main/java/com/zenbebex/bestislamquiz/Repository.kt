/*
 * Loads the two question collections from Firestore and turns each callback-based query into a
 * suspend function. Each loader suspends until its query completes, maps every document onto its
 * model class and resumes with that list. On failure it reports the exception through showError
 * and resumes with an empty list, so callers get no exception and must treat an empty list as a
 * possible failure.
 */
package com.zenbebex.bestislamquiz

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenbebex.bestislamquiz.config.QUESTIONS_BLITZ_COLLECTION
import com.zenbebex.bestislamquiz.config.QUESTIONS_COLLECTION
import com.zenbebex.bestislamquiz.model.BlitzQuestionData
import com.zenbebex.bestislamquiz.model.Question
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * class for accessing data from firestore database.
 */
class Repository @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * The completion listener resumes the continuation once in either branch, since resuming twice
     * would throw.
     */
    suspend fun getAllQuestions() = suspendCoroutine<List<Question>> { continuation ->
        Firebase.firestore.collection(QUESTIONS_COLLECTION)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    continuation.resume(it.result.documents.map { documentSnapshot ->
                        documentSnapshot.toObject(Question::class.java)!!
                    })
                } else {
                    showError(it.exception!!)
                    continuation.resume(emptyList())
                }
            }
    }

    private fun showError(e: Exception) {
        e.printStackTrace()
        // A Toast needs a Looper thread, so posting to the main looper lets this run from any
        // thread; when both messages are null the text is empty.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, (e.message ?: "") + (e.cause?.message ?: ""), Toast.LENGTH_SHORT)
                .show()
        }
    }

    suspend fun getBlitzQuestions() = suspendCoroutine<List<BlitzQuestionData>> {
        Firebase.firestore.collection(QUESTIONS_BLITZ_COLLECTION)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    it.resume(task.result.documents.map { doc ->
                        doc.toObject(BlitzQuestionData::class.java)!!
                    })
                } else {
                    showError(task.exception!!)
                    it.resume(emptyList())
                }
            }
    }
}
