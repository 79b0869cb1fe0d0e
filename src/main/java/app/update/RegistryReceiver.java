/*
 * Forwards every broadcast this receiver gets, with its context and intent unchanged, to the
 * ReceiverRegistry passed to its constructor, and keeps no other state of its own.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Hands each broadcast to the registry that registered it.
final class RegistryReceiver extends BroadcastReceiver {

    private final ReceiverRegistry registry;

    RegistryReceiver(ReceiverRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registry.onReceive(context, intent);
    }
}
