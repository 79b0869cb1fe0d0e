/*
 * Declares a Room database that exposes one RalvoLixInboundDao and keeps a single shared instance
 * in the static volatile INSTANCE field. Companion.getDatabase returns that instance without
 * locking when it exists and otherwise builds the database file "my_room_TH_Inbound" once under
 * the Companion's lock.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.roomDb.transittohub;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import ralvolix.inbound.RalvoLixInboundDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TransitToHubInboundDatabase extends RoomDatabase {
    public abstract RalvoLixInboundDao getInboundDao();

    private static volatile TransitToHubInboundDatabase INSTANCE;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the shared database, building it on first use
        public final TransitToHubInboundDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            TransitToHubInboundDatabase tmpInstance = INSTANCE;
            if (tmpInstance != null) {
                return tmpInstance;
            }
            synchronized (this) {
                // INSTANCE is read once into the local so the check and the returned value come
                // from the same read, picking up a database that an earlier lock holder built.
                tmpInstance = INSTANCE;
                if (tmpInstance != null) {
                    return tmpInstance;
                }
                // The application context is passed so the shared instance, which outlives any
                // single screen, holds no caller context.
                RoomDatabase instance = Room.databaseBuilder(
                                context.getApplicationContext(),
                                TransitToHubInboundDatabase.class,
                                "my_room_TH_Inbound")
                        .build();
                Intrinsics.checkNotNullExpressionValue(instance, "databaseBuilder(\n       \u2026                ).build()");
                TransitToHubInboundDatabase tmpInstance1 = (TransitToHubInboundDatabase) instance;
                INSTANCE = tmpInstance1;
                return tmpInstance1;
            }
        }
    }
}
