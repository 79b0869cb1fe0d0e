package app.io;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ThreadFactory;

// Names the threads of SingleThreadExecutorFactory's executors.
final class SingleThreadFactory {

    static final ThreadFactory INSTANCE = new NamedThreadFactory("SingleThreadExecutor");
}
