/*
 * Creates a new single-thread ExecutorService whose worker thread comes from SerialThreadFactory,
 * so tasks submitted to it run one at a time in submission order.
 */
package app.io;

import app.inject.InstanceFactory;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialExecutorFactory implements InstanceFactory {
   @Override
   public final Object create() {
      ExecutorService service = Executors.newSingleThreadExecutor(SerialThreadFactory.INSTANCE);
      Preconditions.checkNotNull(service);
      return service;
   }
}
