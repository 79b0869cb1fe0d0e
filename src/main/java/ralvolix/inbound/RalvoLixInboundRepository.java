/*
 * Wraps the inbound DAO for callers. The constructor fetches the DAO's observable list once. The
 * three write methods pass their continuation straight to the DAO. Each write hands back the
 * coroutine-suspended marker when the DAO returns it, and Unit.INSTANCE otherwise.
 */
package ralvolix.inbound;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RalvoLixInboundRepository {
    private final RalvoLixInboundDao dao;
    /**
     * Fetched once in the constructor, so every caller observes the same LiveData instance.
     */
    private final LiveData<List<RalvoLixInbound>> entries;

    public RalvoLixInboundRepository(RalvoLixInboundDao thInboundDao) {
        // A null DAO is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(thInboundDao, "thInboundDao");
        this.dao = thInboundDao;
        this.entries = thInboundDao.getAll();
    }

    public final LiveData<List<RalvoLixInbound>> getEntries() {
        return this.entries;
    }

    public final Object insert(RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation) {
        Object objInsert = this.dao.insert(ralvoLixInbound, continuation);
        // If the DAO returns the very object that IntrinsicsKt.getCOROUTINE_SUSPENDED() gives,
        // that object is passed on unchanged; any other result is replaced by Unit.INSTANCE.
        return objInsert == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objInsert : Unit.INSTANCE;
    }

    public final Object update(RalvoLixInbound ralvoLixInbound, Continuation<? super Unit> continuation) {
        Object objUpdate = this.dao.update(ralvoLixInbound, continuation);
        // Same pass-through rule as insert: the suspended marker is returned as is, and any other
        // result becomes Unit.INSTANCE.
        return objUpdate == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objUpdate : Unit.INSTANCE;
    }

    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Object objDeleteAll = this.dao.deleteAll(continuation);
        // Same pass-through rule for clearing the whole table.
        return objDeleteAll == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objDeleteAll : Unit.INSTANCE;
    }
}
