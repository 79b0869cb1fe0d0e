/*
 * Declares inserting a WarehouseEntity and reading warehouses by city id, either once or as
 * LiveData.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.consignment.WarehouseEntity;

import java.util.List;

public interface WarehouseDao {
    long insert(WarehouseEntity Warehouse);


    List<WarehouseEntity> getWarehousesByCity(int cityId);
    LiveData<List<WarehouseEntity>> observeWarehousesByCity(int cityId);
}
