/*
 * Holds the resource ids of the container panel's views as int constants, so code can refer to
 * each view through one holder class.
 */
package ui;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.R;

/**
 * Ids of the container panel's views in fragment_barcode_layout (ScanFragment's container mode).
 */
public final class ViewIds {
    public static final int containerName = R.id.container_name;
    public static final int clContainer = R.id.cl_container;
    public static final int clOrders = R.id.cl_orders;
    public static final int ordersList = R.id.orders_list;
    public static final int ordersCount = R.id.orders_count;
    public static final int submitButton = R.id.submit_button;
    public static final int closeButton = R.id.close_button;

    /**
     * The private constructor keeps the holder from being instantiated, leaving only its static
     * ids for use.
     */
    private ViewIds() {
    }
}
