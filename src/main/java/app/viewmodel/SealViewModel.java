package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.api.ApiCallback;
import app.consignment.Consignment;
import app.consignment.OrderStatus;
import app.consignment.ParcelableConsignment;
import app.orders.repository.OrderRepository;
import app.request.OrderDetailRequestList;
import app.request.RequestParams;
import app.time.DateTimeValue;

import java.util.List;

/**
 * Pass-through over one OrderRepository. Most methods return nothing and report only through
 * ApiCallback.
 */
public class SealViewModel extends AndroidViewModel {
    private final OrderRepository repository;
    private final LiveData<List<Consignment>> allSeals;
    private final LiveData<List<ParcelableConsignment>> sealStatuses;
    private final List<Consignment> cachedSeals;
    private final LiveData<Integer> sealCount;
    private final List<ParcelableConsignment> pendingSeals;
    private final List<ParcelableConsignment> archivedSeals;
    private final List<Consignment> sealHistory;
    private  LiveData<List<OrderStatus>> sealList;

    /**
     * Every list and LiveData field is read once, here. The plain List getters hand back what was
     * loaded now, and no method in this class reloads them.
     */
    public SealViewModel(Application application) {
        super(application);
        this.repository = new OrderRepository(application);
        allSeals = repository.getLiveOrders();
        sealStatuses = repository.getLiveConsignments();
        cachedSeals = repository.loadAllOrders();
        sealCount = repository.getLiveOrderCount();
        pendingSeals = repository.loadAllConsignments();
        archivedSeals = repository.loadConsignments();
        sealHistory = repository.loadActiveOrders();
    }

    /**
     * Returns the list loaded in the constructor; calling this does not reload it.
     */
    public List<ParcelableConsignment> getPendingSeals() {
        return pendingSeals;
    }

    /**
     * Arguments go on in the same order, limit first, then offset.
     */
    public LiveData<List<Consignment>> getSealsInRange(int limit, int offset) {
        return repository.getPagedOrdersLive(limit, offset);
    }

    /**
     * Returns the repository's result, not the argument.
     */
    public Consignment refreshSeal(Consignment seal) {
        return repository.insertOrder(seal);
    }

    public Consignment findSealByCode(String barcode) {
        return repository.findOrderByBarcode(barcode);
    }

    public Consignment findSealByName(String name) {
        return repository.findOrderByConsignment(name);
    }

    public Consignment copySeal(Consignment seal) {
        return repository.updateOrder(seal);
    }

    public void addSealEntry(String seal, int action, int count,
                             ApiCallback callback) {
        repository.fetchOrders(seal, action, count, callback);
    }

    public void updateSealStatus(int sealId, String store, ApiCallback callback) {
        repository.fetchSealStatus(sealId, store, callback);
    }

    public LiveData<List<Consignment>> getSealsByFilter(int sealId, DateTimeValue time) {
        return repository.getOrdersBySealLive(sealId, time);
    }

    public void updateSealDetails(String store, int sealId, int value,
                                  int amount, boolean completed, ApiCallback callback) {
        repository.verifyPackage(store, sealId, value, amount,
                completed, callback);
    }

    /**
     * Each call reads from the repository again and overwrites sealList. Observe the returned
     * value rather than an earlier one.
     */
    public LiveData<List<OrderStatus>> getSealList() {
        return  sealList = repository.getLiveManifests();
    }

    public void updateSealInfo(int sealId, String store, int action, int status, ApiCallback callback) {
        repository.fetchSealDetails(sealId, store, action, status, callback);
    }

    /**
     * Constructor-time snapshot, the same as getPendingSeals.
     */
    public List<ParcelableConsignment> getArchivedSeals() {
        return archivedSeals;
    }

    public LiveData<List<Consignment>> getFilteredSeals(int txSeal, int start, int limit,
                                                       int rider, int value, int status) {
        return repository.getFilteredOrdersLive(txSeal, start, limit, rider, value, status);
    }

    /**
     * callback comes before barcode here, matching the repository call's order.
     */
    public void saveSealRecord(long recordId, int status, ApiCallback callback, String barcode) {
        repository.fetchRecordStatus(recordId, status, callback, barcode);
    }

    public OrderStatus getSealSummary(int manifest) {
        return repository.loadManifest(manifest);
    }

    public void markSealDone(int txSeal, int status, ApiCallback callback) {
        repository.fetchBagDetails(txSeal, status, callback);
    }

    public void submitManifestBag(String filter, String barcode,
                                  ApiCallback callback) {
        repository.submitManifestBag(filter, barcode, callback);
    }

    /**
     * Hands off to the async insert, so this returns before any result exists.
     */
    public void addSeal(ParcelableConsignment consignment) {
        repository.insertConsignmentAsync(consignment);
    }

    public void addSeals(List<ParcelableConsignment> consignments) {
        repository.insertConsignmentsAsync(consignments);
    }

    public void removeSeal(Consignment seal) {
        repository.removeOrder(seal);
    }

    public void saveSummaries(List<OrderStatus> manifests) {
        repository.saveManifestsAsync(manifests);
    }

    /**
     * Logs the seal number at error level before every lookup.
     */
    public List<Consignment> fetchSealsByNumber(int seal) {
        Log.e("Seal Number",seal+"");
        return repository.findOrdersBySeal(seal);
    }

    public void setSealOwner(String barcode, String fingerprint) {
        repository.sendErrorEmail(barcode, fingerprint);
    }

    public void createSeal(String filter, int seal, String rider,
                           String shop, ApiCallback callback) {
        repository.registerGroupBarcode(filter, seal, rider, shop, callback);
    }

    public void deleteSeal(String recordId, int recordType, ApiCallback callback) {
        repository.fetchOrderStatus(recordId, recordType, callback);
    }

    public void updateSeal(ParcelableConsignment seal) {
        repository.deleteConsignmentAsync(seal);
    }

    public void archiveSeal(Consignment seal) {
        repository.updateOrderAsync(seal);
    }

    public void restoreSeal(Consignment seal) {
        repository.updateStatusAsync(seal);
    }

    /**
     * Nine arguments go on positionally. Any reordering on the repository side must be mirrored
     * here.
     */
    public void addSealWithMetadata(int page, int limit, int filter, int offset, int id,
                                   int amount, OrderDetailRequestList body, boolean complete, ApiCallback callback) {
        repository.fetchBulkOrders(page, limit, filter, offset, id, amount,
                body, complete, callback);
    }

    /**
     * destination stays a float and value a double; neither is converted on the way through.
     */
    public void addSealDetails(String seal, int start, int count, String status, String barcode,
                              float destination, double value, String locale, String externalOrderId,
                              int delivery, ApiCallback callback) {
        repository.updateOrderDetails(seal, start, count, status, barcode, destination,
                value, locale, externalOrderId, delivery, callback);
    }

    public void logSeal(String barcode, int sealNo, int page, int itemsPerPage, int citySeal,
                       ApiCallback callback) {
        repository.fetchOrderById(barcode, sealNo, page, itemsPerPage, citySeal, callback);
    }

    public void eraseSealItem(RequestParams consignments, int rider, ApiCallback callback) {
        repository.transitOrder(consignments, rider, callback);
    }

    public void saveSealItem(RequestParams consignments, ApiCallback callback) {
        repository.receiveTransit(consignments, callback);
    }

    /**
     * id is a boxed Long and is forwarded unchanged, null included.
     */
    public void fetchPagedSeals(Long id, int destination, int seal, int last,
                               int page, int perPage, OrderDetailRequestList filter,
                               ApiCallback callback) {
        repository.fetchPagedOrders(id, destination, seal, last, page, perPage, filter,
                callback);
    }

    public void registerSeal(String deviceId, String phone, String networkType, String connectivity,
                              int locationPermission) {
        repository.logErrorToServer(deviceId, phone, networkType, connectivity, locationPermission);
    }

    public void confirmSeal(RequestParams filter, ApiCallback callback) {
        repository.checkContainerExists(filter, callback);
    }

    /**
     * manifest is a String and manifest1 an int. Both pass on in this order.
     */
    public void exportSeals(List<ParcelableConsignment> orders, String manifest,
                                    String filter, int manifest1, int success, String page,
                                    ApiCallback callback) {
        repository.assignOrdersToRider(orders, manifest, filter, manifest1, success, page,
                callback);
    }

    public void removeSealByCode2(String seal, ApiCallback callback) {
        repository.fetchPincodeInfo(seal, callback);
    }

    public void submitSeal(OrderDetailRequestList filter, ApiCallback callback) {
        repository.checkContainer(filter, callback);
    }

    public void cancelSealItem(RequestParams filter, ApiCallback callback) {
        repository.submitOrderUpdate(filter, callback);
    }

    public void approveSeal(OrderDetailRequestList filter, ApiCallback callback) {
        repository.submitBulkOrders(filter, callback);
    }

    public void rejectSeal(String seal, ApiCallback callback) {
        repository.fetchOrderByNumber(seal, callback);
    }

    public void updateSealNote(Long sealId, String store, ApiCallback callback) {
        repository.fetchOrderHistory(sealId, store, callback);
    }

    public void updateSealState(String seal, String store, ApiCallback callback) {
        repository.fetchTrackingInfo(seal, store, callback);
    }

    /**
     * Returns a plain int at call time, unlike getSealCount, which must be observed.
     */
    public int countSeals() {
        return repository.countOrders();
    }

    /**
     * The same LiveData instance, fetched once in the constructor.
     */
    public LiveData<Integer> getSealCount() {
        return sealCount;
    }

    public void clearSeals() {
        repository.clearOrders();
    }

    public void purgeSeal(String seal) {
        repository.removeOrdersByNumber(seal);
    }

    public void replaceSeals(List<ParcelableConsignment> seals) {
        repository.saveConsignmentsAsync(seals);
    }

    public void discardSeal(Consignment seal) {
        repository.deleteOrderAsync(seal);
    }

    public void restoreSeals(List<Consignment> seals) {
        repository.insertOrdersAsync(seals);
    }

    public LiveData<List<ParcelableConsignment>> getSealStatuses() {
        return sealStatuses;
    }

    /**
     * Constructor-time snapshot; it is not refreshed by later writes made through this class.
     */
    public List<Consignment> getCachedSeals() {
        return cachedSeals;
    }

    public void lockSeal(String seal, ApiCallback callback) {
        repository.fetchOrderTracking(seal, callback);
    }

    public ParcelableConsignment findSeal(String barcode) {
        return repository.findConsignment(barcode);
    }

    public void addSealRecord(String seal, int blocks, String store,
                              String external, ApiCallback callback) {
        repository.saveGroupBarcode(seal, blocks, store, external, callback);
    }
}
