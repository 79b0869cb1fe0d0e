/*
 * Declares inserts, a LiveData list and an id lookup for OrderStatus records.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.consignment.OrderStatus;

import java.util.List;

public interface OrderStatusDao {
    long insert(OrderStatus City);
    LiveData<List<OrderStatus>> getAll();
    void insertAll(List<OrderStatus> City);
    OrderStatus getById(int id);
}
