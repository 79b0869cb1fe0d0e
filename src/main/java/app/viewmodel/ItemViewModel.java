/*
 * Exposes a scanner-order repository to screens, created from the application in the constructor.
 * Remote calls take an ApiCallback and return nothing, while local lookups, counts and flag
 * updates go straight to the repository's stored orders. Orders are observed as LiveData through
 * observeItems.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.consignment.ConsignmentRecord;
import app.orders.repository.ScannerOrderRepository;
import com.google.gson.JsonArray;

import java.util.List;

public class ItemViewModel extends AndroidViewModel {
    private ScannerOrderRepository repository;

    public ItemViewModel(Application application) {
        super(application);
        repository = new ScannerOrderRepository(application);
    }


    public void saveSample(JsonArray body, ApiCallback callback) {
        // The JSON array is posted as is; success or failure is delivered to callback.
        repository.postOrders(body, callback);
    }

    public int getCount() {
        // Returns the repository's pending count synchronously, not as LiveData.
        return repository.getPendingOrderCount();
    }

    public void clearAll() {
        // clearAll resets orders, while finishSession below deletes them all; the two call
        // different repository operations.
        repository.resetOrders();
    }

    public void finishSession() {
        repository.deleteAllOrders();
    }

    public LiveData<List<ConsignmentRecord>> observeItems() {
        return repository.getOrders();
    }

    public ConsignmentRecord findItem(String seal) {
        // findItem looks an order up by number and findItemByCode uses the repository's separate
        // find, both with the same string.
        return  repository.getOrderByNumber(seal);
    }

    public ConsignmentRecord findItemByCode(String seal) {
        return  repository.findOrder(seal);
    }

    public void fetchItem(String consignmentId, int userId, int userType, ApiCallback callback) {
        repository.fetchScannedOrder(consignmentId, userId, userType, callback);
    }

    public void saveItem(ConsignmentRecord consignmentRecord) {
        repository.saveOrder(consignmentRecord);
    }

    public void setActive(boolean isActive) {
        // The boolean goes to the repository's sync-flag update.
        repository.updateSyncFlag(isActive);
    }

    public void setFlag(boolean synced, String sync) {
        // Both the synced flag and the sync string are handed over unchanged.
        repository.updateOrderStatus(synced,sync);
    }
}
