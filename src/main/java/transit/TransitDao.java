package transit;

import androidx.lifecycle.LiveData;

import hub.OrderDetail;

import java.util.List;

/**
 * The packages scanned for the transit-to-hub outbound flow (transit_hub_table).
 */
public interface TransitDao {
    LiveData<List<OrderDetail>> getAll();

    void insert(OrderDetail orderDetail);

    void deleteAll();
}
