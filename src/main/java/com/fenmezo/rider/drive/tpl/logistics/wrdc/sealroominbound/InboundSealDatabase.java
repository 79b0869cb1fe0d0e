/*
 * Declares the Room database that exposes the inbound-seal DAO and keeps one process-wide instance
 * of it, built lazily by Companion.getDatabase under a lock and held in a volatile static field.
 */
package com.fenmezo.rider.drive.tpl.logistics.wrdc.sealroominbound;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.seal.inbound.InboundSealDao;

public abstract class InboundSealDatabase extends RoomDatabase {

    public abstract InboundSealDao getInboundSealDao();

    private static volatile InboundSealDatabase instance;

    /**
     * Returns null until getDatabase or setInstance has stored an instance.
     */
    public static final InboundSealDatabase  getInstance() {
       return instance;
    }
    public static final void setInstance(InboundSealDatabase instance) {
        InboundSealDatabase.instance = instance;
    }

    public static final InboundSealDatabase.Companion companion = new InboundSealDatabase.Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Double-checked locking on the companion: the second read under the lock stops two
         * threads from each building a database, and the application context keeps the singleton
         * from holding an Activity.
         */
        public final InboundSealDatabase  getDatabase(Context context) {
            InboundSealDatabase tempInstance = InboundSealDatabase.getInstance();
            if (tempInstance != null) {
                return tempInstance;
            }
            synchronized(this) {
                tempInstance = InboundSealDatabase.getInstance();
                if (tempInstance != null) {
                    return tempInstance;
                }
                RoomDatabase db =  Room.databaseBuilder(context.getApplicationContext(),
                        InboundSealDatabase.class, "room_inbound").build();
                tempInstance = (InboundSealDatabase)db;
                setInstance(tempInstance = (InboundSealDatabase)db);
                return tempInstance;
            }
        }
    }


}
