/*
 * Data access contract for inbound seals: a live list of all seals, plus suspending insert and
 * delete-all calls that take a Kotlin continuation.
 */
package app.seal.inbound;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InboundSealDao {
    LiveData<List<InboundSeal>> getAllSeals();

    Object insert(InboundSeal inboundSeal, Continuation<? super Unit> continuation);


    Object deleteAll(Continuation<? super Unit> continuation);

}
