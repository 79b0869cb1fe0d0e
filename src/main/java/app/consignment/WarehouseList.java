/*
 * An ArrayList of WarehouseItem whose contains, indexOf, lastIndexOf and remove reject
 * non-WarehouseItem arguments, null included, with false or -1 before reaching the inherited
 * search. Its size routes through countItems to the inherited size.
 */
package app.consignment;

import java.util.ArrayList;

public final class WarehouseList extends ArrayList<WarehouseItem> {

    @Override
    public final boolean contains(Object other) {
        // A null or wrongly typed argument stops here, so a list that holds a null element still
        // reports contains(null) as false.
        if (!(other instanceof WarehouseItem))
            return false;
        return containsItem((WarehouseItem) other);
    }

    public boolean containsItem(WarehouseItem warehouseItem) {
        return super.contains(warehouseItem);
    }

    /**
     * Returns the same count as ArrayList.size through countItems.
     */
    @Override
    public final int size() {
        return countItems();
    }

    public int countItems() {
        return super.size();
    }

    @Override
    public final int indexOf(Object other) {
        if (!(other instanceof WarehouseItem))
            return -1;
        return indexOfItem((WarehouseItem) other);
    }

    public int indexOfItem(WarehouseItem warehouseItem) {
        return super.indexOf(warehouseItem);
    }

    @Override
    public final int lastIndexOf(Object other) {
        if (!(other instanceof WarehouseItem))
            return -1;
        return lastIndexOfItem((WarehouseItem) other);
    }

    public int lastIndexOfItem(WarehouseItem warehouseItem) {
        return super.lastIndexOf(warehouseItem);
    }

    /**
     * Only remove(Object) is replaced; remove(int) by index is untouched, and matches are decided
     * by WarehouseItem.equals.
     */
    @Override
    public final boolean remove(Object other) {
        if (!(other instanceof WarehouseItem))
            return false;
        return removeItem((WarehouseItem) other);
    }

    public boolean removeItem(WarehouseItem warehouseItem) {
        return super.remove(warehouseItem);
    }
}
