/*
 * Declares a Room database that exposes one TransitDao and holds a single shared instance in the
 * static volatile INSTANCE field. Companion.getDatabase returns that instance directly when it is
 * set and otherwise builds the database file "my_room_TH" once under the Companion's lock.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import transit.TransitDao;

public abstract class TransitToHubDatabase extends RoomDatabase {
    public abstract TransitDao getTransitDao();

    private static volatile TransitToHubDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the shared database, building it on first use
        public final TransitToHubDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            TransitToHubDatabase tmpInstance = INSTANCE;
            if (tmpInstance != null) {
                return tmpInstance;
            }
            // The lock on the Companion object makes first-time builds run one at a time, so
            // racing callers end up with the same database.
            synchronized (this) {
                // Re-checking inside the lock returns the instance that a thread holding the lock
                // earlier has already built.
                if (INSTANCE != null) {
                    return INSTANCE;
                }
                // Building from the application context means the process-long instance keeps no
                // reference to a short-lived caller context.
                RoomDatabase instance = Room.databaseBuilder(
                                context.getApplicationContext(),
                                TransitToHubDatabase.class,
                                "my_room_TH")
                        .build();
                Intrinsics.checkNotNullExpressionValue(instance, "databaseBuilder(\n       \u2026                ).build()");
                TransitToHubDatabase tmpInstance1 = (TransitToHubDatabase) instance;
                INSTANCE = tmpInstance1;
                return tmpInstance1;
            }
        }
    }
}
