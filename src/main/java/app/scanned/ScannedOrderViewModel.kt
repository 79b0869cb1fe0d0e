package app.scanned

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.SealDatabase.Companion as SealDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scanned seals of seal_table, for SealAssignFragment.
 */
class ScannedOrderViewModel(application: Application) : AndroidViewModel(application) {

    private val dao = SealDb.getDatabase(application).sealDao

    fun getScannedSeals(): LiveData<List<ScannedSeal>> = dao.allSeals

    /** Stores the seals again, each replacing the stored seal of its number. */
    fun replaceScannedSeals(seals: List<ScannedSeal>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insertAll(seals)
        }
    }
}
