/*
 * Builds a new in-memory list on every call: 23 shipment statuses with ids 1 to 23 in ascending
 * order, each with a label, an rgb() colour string and one more integer. Each caller gets its own
 * list, so changing it affects no other caller.
 */
package app.prefs;

import app.consignment.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class ShipmentStatusList {

    public List<OrderStatus> getStatuses() {
        List<OrderStatus> orderStatuses = new ArrayList<>();
        // Labels and colours match the rows StatusSeedTask inserts, but the last argument differs
        // for ids 1, 2, 19, 20, 21 and 22. For example, id 1 has 165 here and 160 there, so values
        // read from this list and from the database disagree for those ids.
        orderStatuses.add(new OrderStatus(1, "Call a Rider",          "rgb(102,51,255)", 165));
        orderStatuses.add(new OrderStatus(2, "Processing Request",    "rgb(102,102,255)", 155));
        orderStatuses.add(new OrderStatus(3, "Rider on its way",      "rgb(102,153,255)", 140));
        // Some colour strings repeat: ids 4 and 18, 8 and 17, and 21 and 22 each share a colour,
        // so colour alone does not identify a status.
        orderStatuses.add(new OrderStatus(4, "Collected",             "rgb(102,204,255)", 10));
        orderStatuses.add(new OrderStatus(5, "Rider Rejected",        "rgb(035,121,215)", 60));
        orderStatuses.add(new OrderStatus(6, "QC Rejected - Hub",     "rgb(142,182,248)", 70));
        orderStatuses.add(new OrderStatus(7, "Awaiting Dispatch",     "rgb(111,160,244)", 40));
        orderStatuses.add(new OrderStatus(8, "Out for Delivery",      "rgb(073,129,223)", 20));
        orderStatuses.add(new OrderStatus(9, "Awaiting Return",       "rgb(040,168,235)", 30));
        orderStatuses.add(new OrderStatus(10, "Delivered",            "rgb(0,198,255)", 150));
        orderStatuses.add(new OrderStatus(11, "Returned",             "rgb(72,89,131)", 160));
        orderStatuses.add(new OrderStatus(12, "Cancelled",            "rgb(043,145,237)", 120));
        orderStatuses.add(new OrderStatus(13, "DC Exception",         "rgb(031,107,195)", 130));
        orderStatuses.add(new OrderStatus(14, "Delivery Attempt Failed",   "rgb(19,74,159)", 90));
        orderStatuses.add(new OrderStatus(15, "Out for Return",            "rgb(132,179,252)",50));
        orderStatuses.add(new OrderStatus(16, "Return Attempt Failed",     "rgb(072,141,251)", 110));
        orderStatuses.add(new OrderStatus(17, "Ready for Delivery",        "rgb(073,129,223)", 35));
        orderStatuses.add(new OrderStatus(18, "Delivery in Progress",      "rgb(102,204,255)", 15));
        orderStatuses.add(new OrderStatus(19, "In Transit",                "rgb(0,42,255)", 190));
        orderStatuses.add(new OrderStatus(20, "Return In Transit",         "rgb(110,42,255)", 200));
        orderStatuses.add(new OrderStatus(21, "Awaiting Transit",          "rgb(102,54,255)", 210));
        orderStatuses.add(new OrderStatus(22, "Return To Origin",          "rgb(102,54,255)", 220));
        orderStatuses.add(new OrderStatus(23, "Lost",                      "rgb(252,140,3)", 230));

        return orderStatuses;
    }
}
