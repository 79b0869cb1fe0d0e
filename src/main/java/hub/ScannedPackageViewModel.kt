package hub

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubDatabase.Companion as TransitDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The packages scanned for the transit-to-hub outbound flow (transit_hub_table), for
 * TransitToHubSealFragment.
 */
class ScannedPackageViewModel(application: Application) : AndroidViewModel(application) {

    private val dao = TransitDb.getDatabase(application).transitDao

    fun orderDetails(): LiveData<List<OrderDetail>> = dao.all

    /** Keeps a package scanned for the outbound flow; one already kept is left as it is. */
    fun insert(orderDetail: OrderDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(orderDetail)
        }
    }

    /** Empties the table once its packages are assigned to a seal, so the next flow starts afresh. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            dao.deleteAll()
        }
    }
}
