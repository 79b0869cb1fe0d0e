package app.consignment;

/**
 * One row of warehouses_table: a warehouse of a city, keyed locally by transId.
 */
public class WarehouseEntity {
    private int transId;

    private int cityId;

    private int warehouseId;

    private String name;

    public int getTransId() {
        return transId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * The server's id of the warehouse, which the app stores as the destination warehouse.
     */
    public int getId() {
        return warehouseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
