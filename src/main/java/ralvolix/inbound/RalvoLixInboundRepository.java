package ralvolix.inbound;

import androidx.lifecycle.LiveData;

import d8.i_2;

import java.util.List;

import r7.t_2;
import u7.d_2;

/**
 * Thin wrapper over the DAO. entries is fetched once at construction, so every getEntries caller
 * shares the same LiveData.
 */
public final class RalvoLixInboundRepository {
    private final RalvoLixInboundDao dao;
    private final LiveData<List<RalvoLixInbound>> entries;

    public RalvoLixInboundRepository(RalvoLixInboundDao thInboundDao) {
        i_2.f(thInboundDao, "thInboundDao");
        this.dao = thInboundDao;
        this.entries = thInboundDao.getAll();
    }

    public final LiveData<List<RalvoLixInbound>> getEntries() {
        return this.entries;
    }

    public final Object insert(RalvoLixInbound ralvoLixInbound, d_2<? super t_2> continuation) {
        Object objInsert = this.dao.insert(ralvoLixInbound, continuation);
        // If the DAO returns the very object that v7.b_2.c() gives, that object is passed on
        // unchanged; any other result is replaced by t_2.a.
        return objInsert == v7.b_2.c() ? objInsert : t_2.a;
    }

    public final Object update(RalvoLixInbound ralvoLixInbound, d_2<? super t_2> continuation) {
        Object objUpdate = this.dao.update(ralvoLixInbound, continuation);
        return objUpdate == v7.b_2.c() ? objUpdate : t_2.a;
    }

    public final Object deleteAll(d_2<? super t_2> continuation) {
        Object objDeleteAll = this.dao.deleteAll(continuation);
        return objDeleteAll == v7.b_2.c() ? objDeleteAll : t_2.a;
    }
}
