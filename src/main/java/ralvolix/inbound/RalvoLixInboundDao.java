package ralvolix.inbound;

import androidx.lifecycle.LiveData;

import java.util.List;

import r7.t_2;
import u7.d_2;

/**
 * Each write takes a continuation and returns Object; getAll returns LiveData for observers.
 */
public interface RalvoLixInboundDao {

    LiveData<List<RalvoLixInbound>> getAll();

    Object insert(RalvoLixInbound ralvoLixInbound, d_2<? super t_2> continuation);


    Object update(RalvoLixInbound ralvoLixInbound, d_2<? super t_2> continuation);

    Object deleteAll(d_2<? super t_2> continuation);

}
