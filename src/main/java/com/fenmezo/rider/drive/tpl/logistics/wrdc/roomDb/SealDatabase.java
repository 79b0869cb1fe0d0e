/*
 * Declares a Room database that exposes one SealDao and keeps a single process-wide instance in
 * the static volatile INSTANCE field. Callers go through Companion.getDatabase, which returns the
 * cached instance without taking a lock and builds the database file named "my_room" only when
 * none exists yet.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import seal.SealDao;

public abstract class SealDatabase extends RoomDatabase {

    public abstract SealDao getSealDao();

    private static volatile SealDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the shared database, building it on first use
        public final SealDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SealDatabase tmpInstance = INSTANCE;
            if (tmpInstance != null) {
                return tmpInstance;
            }
            // Locking on the one static Companion object serialises first-time builds, so two
            // threads that both passed the unlocked check cannot each create a database.
            synchronized (this) {
                if (INSTANCE != null) {
                    return INSTANCE;
                }
                // The application context is used because the shared instance lives as long as the
                // process and would otherwise keep a caller's activity alive.
                RoomDatabase instance = Room.databaseBuilder(
                                context.getApplicationContext(),
                                SealDatabase.class,
                                "my_room")
                        .build();
                Intrinsics.checkNotNullExpressionValue(instance, "databaseBuilder(\n       \u2026                ).build()");
                SealDatabase tmpInstance1 = (SealDatabase) instance;
                INSTANCE = tmpInstance1;
                return tmpInstance1;
            }
        }
    }
}
