package com.fenmezo.rider.drive.tpl.logistics.wrdc.util;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.CityDao;
import app.dao.MainDao;
import app.dao.OrderStatusDao;
import app.dao.RegionDao;
import app.dao.ScannerOrderDao;
import app.dao.WarehouseDao;
import app.prefs.StatusSeedTask;

/**
 * The app's main Room database, schema version 13 (RiderDatabase_Impl), one instance per process.
 * The repositories read it on the main thread, so main-thread queries are allowed. The order
 * statuses are seeded once, when the file is created.
 */
public abstract class RiderDatabase extends RoomDatabase {
    private static volatile RiderDatabase instance;

    public abstract CityDao cityDao();

    public abstract RegionDao regionDao();

    public abstract MainDao orderDao();

    public abstract OrderStatusDao orderStatusDao();

    public abstract ScannerOrderDao scannerOrderDao();

    public abstract WarehouseDao getWarehouseDao();

    public static synchronized RiderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), RiderDatabase.class, "rider_database")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(SupportSQLiteDatabase db) {
                            new StatusSeedTask(instance).execute();
                        }
                    })
                    .build();
        }
        return instance;
    }
}
