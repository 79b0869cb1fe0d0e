/*
 * Fills the order-status table with 23 fixed rows on a background thread. The constructor takes
 * the DAOs from the database on the caller's thread. execute then runs doInBackground off the main
 * thread, where each row is a separate insert call, made one at a time in id order.
 */
package app.prefs;

import android.os.AsyncTask;

import app.consignment.OrderStatus;
import app.dao.MainDao;
import app.dao.OrderStatusDao;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

public class StatusSeedTask extends AsyncTask<Void, Void, Void> {
    private OrderStatusDao statusDao;
    private MainDao itemDao;

    public StatusSeedTask(RiderDatabase db) {
        statusDao = db.orderStatusDao();
        itemDao = db.orderDao();
    }

    /**
     * Returns null because the result type is Void; no onPostExecute is defined, so the caller is
     * not told when seeding has finished.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // Same ids, labels and colours as ShipmentStatusList, but the last integer differs for ids
        // 1, 2, 19, 20, 21 and 22; for example, id 19 is seeded with 5 while that list uses 190.
        statusDao.insert(new OrderStatus(1, "Call a Rider",          "rgb(102,51,255)",   160));
        statusDao.insert(new OrderStatus(2, "Processing Request",    "rgb(102,102,255)",  150));
        statusDao.insert(new OrderStatus(3, "Rider on its way",      "rgb(102,153,255)",    140));
        statusDao.insert(new OrderStatus(4, "Collected",             "rgb(102,204,255)",    10));
        statusDao.insert(new OrderStatus(5, "Rider Rejected",        "rgb(035,121,215)",    60));
        statusDao.insert(new OrderStatus(6, "QC Rejected - Hub",     "rgb(142,182,248)",    70));
        statusDao.insert(new OrderStatus(7, "Awaiting Dispatch",     "rgb(111,160,244)",    40));
        statusDao.insert(new OrderStatus(8, "Out for Delivery",      "rgb(073,129,223)",   20));
        statusDao.insert(new OrderStatus(9, "Awaiting Return",       "rgb(040,168,235)",   30));
        statusDao.insert(new OrderStatus(10, "Delivered",            "rgb(0,198,255)",    150));
        statusDao.insert(new OrderStatus(11, "Returned",             "rgb(72,89,131)",  160));
        statusDao.insert(new OrderStatus(12, "Cancelled",            "rgb(043,145,237)",    120));
        statusDao.insert(new OrderStatus(13, "DC Exception",         "rgb(031,107,195)",    130));
        statusDao.insert(new OrderStatus(14, "Delivery Attempt Failed",   "rgb(19,74,159)", 90));
        statusDao.insert(new OrderStatus(15, "Out for Return",            "rgb(132,179,252)",50));
        statusDao.insert(new OrderStatus(16, "Return Attempt Failed",     "rgb(072,141,251)", 110));
        statusDao.insert(new OrderStatus(17, "Ready for Delivery",        "rgb(073,129,223)", 35));
        statusDao.insert(new OrderStatus(18, "Delivery in Progress",      "rgb(102,204,255)", 15));
        statusDao.insert(new OrderStatus(19, "In Transit",                "rgb(0,42,255)", 5));
        statusDao.insert(new OrderStatus(20, "Return In Transit",        "rgb(110,42,255)", 95));
        statusDao.insert(new OrderStatus(21, "Awaiting Transit",         "rgb(102,54,255)", 3));
        statusDao.insert(new OrderStatus(22, "Return To Origin",         "rgb(102,54,255)", 7));
        statusDao.insert(new OrderStatus(23, "Lost",                     "rgb(252,140,3)", 230));

        return null;
    }
}
