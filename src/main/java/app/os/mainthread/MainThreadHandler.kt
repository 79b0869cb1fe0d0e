package app.os.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    // Dispatcher on the main looper, or null if it could not be created.
    @JvmField
    val mainHandler: HandlerDispatcher? = runCatching {
        // Any exception here leaves mainHandler null instead of failing the object's
        // initialisation.
        createHandler(Looper.getMainLooper(), isAsync = true).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        // To create async handler, need api level 16.
        if (Build.VERSION.SDK_INT >= 16 && isAsync) {
            // To create async handler, need api level 28.
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, hence the null receiver.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                try {
                    // The hidden constructor's third argument, true, makes the handler
                    // asynchronous.
                    return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Fall through...
                }
            }
        }
        // Reached when async is not requested, below API 16, or when the constructor is missing.
        // Other reflection errors propagate.
        return Handler(looper)
    }
}
