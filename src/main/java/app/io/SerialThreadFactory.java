package app.io;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ThreadFactory;

// Names the threads of SerialExecutorFactory's executors.
final class SerialThreadFactory {

    static final ThreadFactory INSTANCE = new NamedThreadFactory("SerialExecutor");
}
