/*
 * Reads the recent notifications from the local database as LiveData and deletes one notification
 * by id inside the view model's coroutine scope.
 */
package com.app.bmspulsa.ui.notifikasi.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.bmspulsa.database.AppDatabase
import com.app.bmspulsa.database.NotifDao
import kotlinx.coroutines.launch

class NotifViewModel(application: Application) : AndroidViewModel(application) {

    private val dao: NotifDao = AppDatabase.getDatabase(application).notifDao()

    /**
     * asLiveData collects the DAO stream only while this LiveData has active observers.
     */
    val notifications = dao.getRecentNotifications().asLiveData()

    fun deleteNotif(id: Int) {
        viewModelScope.launch {
            dao.deleteById(id)
        }
    }
}
