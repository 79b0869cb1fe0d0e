package com.fenmezo.rider.drive.tpl.logistics.wrdc;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.SealDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub.TransitToHubInboundDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound.InboundSealDatabase;
import com.fenmezo.rider.drive.tpl.logistics.wrdc.util.RiderDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app keeps each database in a static field, which outlives a Robolectric test and its files:
 * forgetDatabases lets the queued AsyncTasks (the status seeding) finish, then closes and drops
 * them all, as a new process would. valueOf waits for the first value of a Room LiveData, which
 * Room computes on a background thread.
 */
public final class RoomTestSupport {
    public static void awaitAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("AsyncTasks still running");
        }
    }

    public static void forgetDatabases() throws Exception {
        awaitAsyncTasks();
        forget(RiderDatabase.class, "instance");
        forget(SealDatabase.class, "INSTANCE");
        forget(TransitToHubDatabase.class, "INSTANCE");
        forget(TransitToHubInboundDatabase.class, "INSTANCE");
        forget(InboundSealDatabase.class, "instance");
    }

    private static void forget(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        RoomDatabase database = (RoomDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    public static <T> T valueOf(LiveData<T> liveData) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        for (int i = 0; i < 500 && liveData.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        liveData.removeObserver(observer);
        return liveData.getValue();
    }
}
