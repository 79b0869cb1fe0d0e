/*
 * Keeps a broadcast receiver registered for one IntentFilter only while the registry is active or
 * has at least one listener, and notifies StateUpdatedListeners of state changes. Subclasses
 * supply onReceive and may add listeners through the protected set. Every public method is
 * synchronized, and each change to the active flag or the listeners re-evaluates registration.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.AppContext;
import app.core.Logger;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

public abstract class ReceiverRegistry {

    protected final Set<StateUpdatedListener> listeners = new HashSet<>();

    private final Context context;

    protected final Logger manager;

    private final IntentFilter filter;

    private RegistryReceiver receiver = null;

    private volatile boolean active = false;
    
    protected ReceiverRegistry(Logger manager, IntentFilter filter, Context context) {
        this.manager = manager;
        this.filter = filter;
        // The stored context is the value returned by AppContext.of, and all registering and
        // unregistering goes through it.
        this.context = AppContext.of(context);
    }

    // Registers the receiver while active or while listeners exist, unregisters it otherwise
    private final void updateRegistration() {
        // At most one receiver exists at a time; unregistering clears the field, so the next
        // activation registers a new one. Callers hold the lock, so the check and the register are
        // not interleaved.
        if ((active || !listeners.isEmpty()) && receiver == null) {
            receiver = new RegistryReceiver(this);
            context.registerReceiver(receiver, filter);
        }
        if (!active && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    protected abstract void onReceive(Context context, Intent intent);

    public final synchronized void setActive(boolean active) {
        this.active = active;
        updateRegistration();
    }

    public final synchronized void unregisterListener(
            StateUpdatedListener listener) {
        manager.d("unregisterListener");
        // A null listener makes checkNotNull throw with this message before the set is touched.
        Preconditions.checkNotNull(listener, "Unregistered Play Core listener should not be null.");
        listeners.remove(listener);
        updateRegistration();
    }

    public final synchronized void notifyListeners(Object state) {
        // Iterating a copy lets a listener unregister itself inside onStateUpdate, since the lock
        // is reentrant, without breaking the loop.
        for (StateUpdatedListener listener : new HashSet<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }

    public final synchronized boolean isRegistered() {
        return receiver != null;
    }

}
