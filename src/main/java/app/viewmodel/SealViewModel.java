/*
 * Gives screens one entry point to an order repository created from the application. At
 * construction it reads three LiveData streams and four lists once, and its getters hand back
 * those stored objects instead of querying again. Every other method makes one repository call per
 * invocation. Methods that take an ApiCallback return nothing and leave the outcome to that
 * callback, while the rest return the repository's value or observable directly.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import callback.ApiCallback;
import app.consignment.Consignment;
import app.consignment.OrderStatus;
import app.consignment.ParcelableConsignment;
import app.orders.repository.OrderRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.joda.time.DateTime;

import java.util.List;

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

    public SealViewModel(Application application) {
        super(application);
        this.repository = new OrderRepository(application);
        // These seven reads run once here, so the stored values are whatever the repository
        // returned at construction.
        allSeals = repository.getAllOrders();
        sealStatuses = repository.getAllBagOrders();
        cachedSeals = repository.getOrdersList();
        sealCount = repository.getOrderCount();
        pendingSeals = repository.getBagOrdersList();
        archivedSeals = repository.getSyncedBagOrders();
        sealHistory = repository.getSyncedOrders();
    }

    public List<ParcelableConsignment> getPendingSeals() {
        // Returns the list read from the repository's bag-order list at construction.
        return pendingSeals;
    }

    public LiveData<List<Consignment>> getSealsInRange(int limit, int offset) {
        // limit and offset go through in that order to the status query.
        return repository.getOrdersByStatus(limit, offset);
    }

    public Consignment refreshSeal(Consignment seal) {
        // refreshSeal and copySeal both pass the whole object and return whatever the repository
        // finds for it.
        return repository.findOrder(seal);
    }

    public Consignment findSealByCode(String barcode) {
        // Lookups by consignment id and by tracking id go to two separate repository queries.
        return repository.getOrderByConsignmentId(barcode);
    }

    public Consignment findSealByName(String name) {
        return repository.getOrderByTrackingId(name);
    }

    public Consignment copySeal(Consignment seal) {
        return repository.findOrderByTrackingId(seal);
    }

    public void fetchOrders(String seal, int action, int count,
                             ApiCallback callback) {
        repository.fetchOrders(seal, action, count, callback);
    }

    public void receiveTransitBySeal(int sealId, String store, ApiCallback callback) {
        repository.receiveTransitBySeal(sealId, store, callback);
    }

    public LiveData<List<Consignment>> getOrders(int sealId, DateTime time) {
        // The observable is filtered by both the seal id and the given time.
        return repository.getFilteredOrders(sealId, time);
    }

    public void checkPackage(String store, int sealId, int value,
                                  int amount, boolean completed, ApiCallback callback) {
        repository.checkPackage(store, sealId, value, amount,
                completed, callback);
    }

    public LiveData<List<OrderStatus>> getSealList() {
        // Each call queries the repository again and overwrites sealList before returning the new
        // observable.
        return  sealList = repository.getAllOrderStatuses();
    }

    public void fetchSealDetails(int sealId, String store, int action, int status, ApiCallback callback) {
        repository.fetchSealDetails(sealId, store, action, status, callback);
    }

    public List<ParcelableConsignment> getPickedManifestOrdersList() {
        // Returns the synced bag-order list captured at construction.
        return archivedSeals;
    }

    public LiveData<List<Consignment>> getFilteredSeals(int txSeal, int start, int limit,
                                                       int rider, int value, int status) {
        // All six ints are passed in the same order they are received.
        return repository.getOrdersByStatuses(txSeal, start, limit, rider, value, status);
    }

    public void fetchOrderRecords(long recordId, int status, ApiCallback callback, String barcode) {
        repository.fetchOrderRecords(recordId, status, callback, barcode);
    }

    public OrderStatus getSealSummary(int manifest) {
        // Returns a single status record for the given manifest number, synchronously.
        return repository.getOrderStatus(manifest);
    }

    public void fetchSummary(int txSeal, int status, ApiCallback callback) {
        repository.fetchSummary(txSeal, status, callback);
    }

    public void removeFromManifestBag(String filter, String barcode,
                                  ApiCallback callback) {
        repository.removeFromManifestBag(filter, barcode, callback);
    }

    public void addSeal(ParcelableConsignment consignment) {
        // addSeal inserts one bag entry, savePickedOrders a whole list.
        repository.insertBagOrder(consignment);
    }

    public void savePickedOrders(List<ParcelableConsignment> consignments) {
        repository.insertBagOrders(consignments);
    }

    public void saveOrder(Consignment seal) {
        repository.insertOrder(seal);
    }

    public void saveOrderStatuses(List<OrderStatus> manifests) {
        repository.insertOrderStatuses(manifests);
    }

    public List<Consignment> fetchSealsByNumber(int seal) {
        // Logs the seal number at error level under the tag "Seal Number" before the query.
        Log.e("Seal Number",seal+"");
        // Returns a plain list synchronously, unlike the LiveData queries.
        return repository.getOrdersBySealNumber(seal);
    }

    public void sendErrorReport(String subject, String body) {
        repository.sendErrorReport(subject, body);
    }

    public void lockBag(String filter, int seal, String rider,
                           String shop, ApiCallback callback) {
        repository.lockBag(filter, seal, rider, shop, callback);
    }

    public void updateStatus(String recordId, int recordType, ApiCallback callback) {
        // Despite the name, this fetches the status from the server and reports it through
        // callback.
        repository.fetchOrderStatus(recordId, recordType, callback);
    }

    public void updateSeal(ParcelableConsignment seal) {
        repository.updateBagOrder(seal);
    }

    public void updateOrder(Consignment seal) {
        repository.updateOrder(seal);
    }

    public void updateOrderStatus(Consignment seal) {
        repository.updateOrderStatus(seal);
    }

    public void updateBulkStatus(int page, int limit, int filter, int offset, int id,
                                   int amount, JsonArray body, boolean complete, ApiCallback callback) {
        repository.updateBulkStatus(page, limit, filter, offset, id, amount,
                body, complete, callback);
    }

    public void updateOrderStatusOnServer(String seal, int start, int count, String status, String barcode,
                              float destination, double value, String locale, String externalOrderId,
                              int delivery, ApiCallback callback) {
        repository.updateOrderStatusOnServer(seal, count, start, status, barcode, destination,
                value, locale, externalOrderId, delivery, callback);
    }

    public void fetchOrdersPage(String barcode, int sealNo, int page, int itemsPerPage, int citySeal,
                       ApiCallback callback) {
        repository.fetchOrdersPage(barcode, sealNo, page, itemsPerPage, citySeal, callback);
    }

    public void sendTransit(JsonObject consignments, int rider, ApiCallback callback) {
        repository.sendTransit(consignments, rider, callback);
    }

    public void receiveTransit(JsonObject consignments, ApiCallback callback) {
        repository.receiveTransit(consignments, callback);
    }

    public void assignOrdersToSeal(Long id, int destination, int seal, int last,
                               int page, int perPage, JsonArray filter,
                               ApiCallback callback) {
        repository.updateStatusById(id, destination, seal, last, page, perPage, filter,
                callback);
    }

    public void logEvent(String deviceId, String phone, String networkType, String connectivity,
                              int locationPermission) {
        // Passes device id, phone, network type, connectivity and the location-permission value to
        // the repository's error logging, with no callback.
        repository.logError(deviceId, phone, networkType, connectivity, locationPermission);
    }

    public void lookupContainer(JsonObject filter, ApiCallback callback) {
        repository.checkContainer(filter, callback);
    }

    public void assignOrdersToBag(List<ParcelableConsignment> orders, String manifest,
                                    String filter, int manifest1, int success, String page,
                                    ApiCallback callback) {
        repository.assignOrdersToBag(orders, manifest, filter, manifest1, success, page,
                callback);
    }

    public void verifyPincode(String seal, ApiCallback callback) {
        repository.verifyPincode(seal, callback);
    }

    public void assignContainer(JsonArray filter, ApiCallback callback) {
        // Forwards the JSON array to the repository's bulk-return submission.
        repository.submitBulkReturn(filter, callback);
    }

    public void verifyPincodeRequest(JsonObject filter, ApiCallback callback) {
        repository.verifyPincodeRequest(filter, callback);
    }

    public void submitBulkReturnItems(JsonArray filter, ApiCallback callback) {
        repository.submitBulkReturnItems(filter, callback);
    }

    public void getRiderBagStatus(String seal, ApiCallback callback) {
        // Returns nothing itself; the consignment details for the seal arrive through callback.
        repository.fetchConsignmentDetails(seal, callback);
    }

    public void fetchOrderDetails(Long sealId, String store, ApiCallback callback) {
        repository.fetchOrderDetails(sealId, store, callback);
    }

    public void updateSealState(String seal, String store, ApiCallback callback) {
        // Forwards to the repository's return submission with the seal and store strings.
        repository.submitReturn(seal, store, callback);
    }

    public int getManifestOrderCount() {
        // Synchronous count, as opposed to the sealCount LiveData captured at construction.
        return repository.countOrders();
    }

    public LiveData<Integer> getSealCount() {
        // Hands back the same count observable on every call.
        return sealCount;
    }

    public void clearSeals() {
        // Deletes every stored order, not only those for one seal.
        repository.deleteAllOrders();
    }

    public void purgeSeal(String seal) {
        // Deletes the bag entries whose bag id matches seal.
        repository.deleteBagOrdersByBagId(seal);
    }

    public void discardBagSeals(List<ParcelableConsignment> seals) {
        repository.deleteBagOrders(seals);
    }

    public void discardSeal(Consignment seal) {
        repository.deleteOrder(seal);
    }

    public void discardSeals(List<Consignment> seals) {
        repository.deleteOrders(seals);
    }

    public LiveData<List<ParcelableConsignment>> getSealStatuses() {
        return sealStatuses;
    }

    public List<Consignment> getCachedSeals() {
        // Returns the order list captured at construction.
        return cachedSeals;
    }

    public void getManifestStatus(String seal, ApiCallback callback) {
        // The group barcode result arrives through callback.
        repository.fetchGroupBarcode(seal, callback);
    }

    public ParcelableConsignment findSeal(String barcode) {
        // Returns a bag entry found by barcode, whereas findSealByCode returns an order record.
        return repository.getBagOrder(barcode);
    }

    public void scanManifestBag(String seal, int blocks, String store,
                              String external, ApiCallback callback) {
        // Forwards seal, blocks, store and external unchanged to the repository's bag-order fetch.
        repository.fetchBagOrders(seal, blocks, store, external, callback);
    }
}
