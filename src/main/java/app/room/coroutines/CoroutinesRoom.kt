/*
 * Runs a Room Callable from a suspend function and returns its result, either on the calling
 * thread or inside withContext on a chosen dispatcher.
 */
package app.room.coroutines

import androidx.room.RoomDatabase
import androidx.room.h_2
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R? {
            // When both db checks pass, the callable runs at once with no dispatcher switch.
            if (db.y() && db.s()) {
                return callable.call()
            }

            // Use the transaction dispatcher if we are on a transaction coroutine, otherwise
            // use our pool dispatchers.
            val transactionDispatcher =
                coroutineContext[TransactionContextElement.Key]?.transactionDispatcher
                    ?: if (inTransaction) {
                        // inTransaction matters only when the coroutine context carries no
                        // transaction dispatcher.
                        h_2.b(db)
                    } else {
                        h_2.a(db)
                    }

            return withContext(transactionDispatcher) {
                return@withContext callable.call()
            }
        }
    }
}
