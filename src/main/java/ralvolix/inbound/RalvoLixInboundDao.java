/*
 * Declares data access for the inbound table: an observable list of all rows, and three writes
 * that take a Kotlin continuation and return Object.
 */
package ralvolix.inbound;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RalvoLixInboundDao {

    LiveData<List<RalvoLixInbound>> getAll();

    Object insert(RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation);


    Object update(RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
