/*
 * Exposes the stored inbound seals to the UI and forwards inserts and bulk deletes to an
 * InboundSealRepository built in init from the shared database's dao. Writes run on Dispatchers.IO
 * inside viewModelScope, which ties them to the ViewModel's lifetime.
 */
package app.seal.inbound

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound.InboundSealDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboundSealViewModel(application: Application) : AndroidViewModel(application) {

    private val dao: InboundSealRepository
    val seals: LiveData<List<InboundSeal>>

    init {
        val sealDao = InboundSealDatabase.companion.getDatabase(application).inboundSealDao
        dao = InboundSealRepository(sealDao)
        // seals is the repository's own LiveData, so observers see its updates directly.
        seals = dao.seals
    }

    fun deleteAllSeals() {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    fun insert(seal: InboundSeal) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(seal)
        }
    }
}
