/*
 * Defines a typed request and result pair: a subclass turns an input into an Intent to launch and
 * parses the returned result code and Intent into an output, and getSynchronousResult may answer
 * without any launch.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    public static final class ContractResult<T> {
        private final T value;

        public ContractResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }

    // No result is available without launching by default
    public ContractResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }
}
