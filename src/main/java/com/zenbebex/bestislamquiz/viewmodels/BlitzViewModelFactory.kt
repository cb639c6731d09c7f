/*
 * Builds a BlitzViewModel from the repository and database it holds, whatever class is requested,
 * and casts the result to the requested type.
 */
package com.zenbebex.bestislamquiz.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenbebex.bestislamquiz.Repository
import com.zenbebex.bestislamquiz.db.LocalDatabase

class BlitzViewModelFactory(
    val repository: Repository,
    val localDatabase: LocalDatabase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BlitzViewModel(repository, localDatabase) as T
    }
}
