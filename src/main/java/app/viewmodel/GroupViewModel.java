/*
 * Thin screen-facing wrapper over a group repository created from the application, passing group
 * ids and positions straight through. Observable and synchronous reads of a group's warehouses are
 * both offered.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.consignment.WarehouseEntity;
import app.orders.repository.GroupRepository;

import java.util.List;

public class GroupViewModel extends AndroidViewModel {
    private final GroupRepository repository;

    public GroupViewModel(Application application) {
        super(application);
        repository = new GroupRepository(application);
    }

    public LiveData<List<WarehouseEntity>> observeItemsByGroup(int id) {
        return repository.observeItemsByGroup(id);
    }

    /**
     * Unlike observeItemsByGroup, this returns the list directly instead of an observable.
     */
    public List<WarehouseEntity> getWarehouses(int id) {
        return repository.getItemsByGroup(id);
    }

    public void fetchWarehouses(int item, ApiCallback callback) {
        // Forwards item to the repository's group-item delete; the outcome is reported through
        // callback.
        repository.deleteGroupItem(item,callback);
    }

    public void moveItem(int id, int posId1, int flag, ApiCallback callback) {
        // The id, posId1 and flag values are passed unchanged, in the same order, and the result
        // comes through callback.
        repository.moveItem(id,posId1,flag,callback);
    }
}
