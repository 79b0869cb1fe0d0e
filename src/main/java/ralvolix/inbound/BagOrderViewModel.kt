/*
 * Each write is launched on the IO dispatcher in viewModelScope and returns at once. The change
 * reaches the screen only through the LiveData of getInboundOrders.
 */
package ralvolix.inbound

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubInboundDatabase.Companion as InboundDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The transit-to-hub inbound orders of transit_hub_inbound_table, for RalvoLixInboundFragment.
 */
class BagOrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository wraps the inbound DAO taken from TransitToHubInboundDatabase.getDatabase.
     */
    private val repository = RalvoLixInboundRepository(InboundDatabase.getDatabase(application).inboundDao)

    fun getInboundOrders(): LiveData<List<RalvoLixInbound>> = repository.entries

    fun insert(order: RalvoLixInbound) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(order)
        }
    }

    /** Stores a changed row, e.g. one checked off as received. */
    fun update(order: RalvoLixInbound) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.update(order)
        }
    }
}
