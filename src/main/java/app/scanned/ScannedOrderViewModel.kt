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

    /** Keeps a seal scanned for forwarding, replacing the stored seal of its number. */
    fun addScannedSeal(seal: ScannedSeal) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insertAll(listOf(seal))
        }
    }

    /**
     * Takes the seals out of seal_table once the transit that carries them is sent, as the sent
     * orders leave the orders table, so the next transit starts without them.
     */
    fun deleteScannedSeals(seals: List<ScannedSeal>) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteAll(seals)
        }
    }
}
