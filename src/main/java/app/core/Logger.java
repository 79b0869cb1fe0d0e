/*
 * Wraps android.util.Log.d with a tag fixed at construction, returning Log's result.
 */
package app.core;

import android.util.Log;

public final class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public int d(String message) {
        return Log.d(tag, message);
    }
}
