/*
 * Thin layer over InboundSealDao. It fetches the DAO's LiveData once at construction, so every
 * getSeals caller shares one observable list. It forwards insert and deleteAll and turns any
 * result that is not the suspension marker into Unit.
 */
package app.seal.inbound;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InboundSealRepository {
    private final InboundSealDao sealDao;

    private final LiveData<List<InboundSeal>> allSeals;

    public InboundSealRepository(InboundSealDao sealDao) {
        Intrinsics.checkNotNullParameter(sealDao, "sealDao");
        this.sealDao = sealDao;
        // Fetched once only; the LiveData itself requeries when the table changes, so it never
        // needs to be fetched again.
        this.allSeals = sealDao.getAllSeals();
    }

    // Passes the suspension marker through when the DAO call suspends
    public final Object deleteAll(Continuation<? super Unit> $completion) {
        Object result = this.sealDao.deleteAll($completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final LiveData<List<InboundSeal>> getSeals() {
        return this.allSeals;
    }

    public final Object insert(InboundSeal seal, Continuation<? super Unit> $completion) {
        Object result = sealDao.insert(seal, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
