/*
 * Starts coroutines or resumes continuations through the dispatcher's cancellable resume path, and
 * reports any throwable raised on the way to the completion before rethrowing it.
 * startCoroutineCancellable builds an unintercepted coroutine from the block and receiver, wraps
 * it with the context's interceptor and resumes it with Unit. resumeCancellable does the same for
 * an existing continuation. Both send failures through failAndRethrow, which relies on an
 * unchecked-rethrow helper so checked throwables escape without a throws clause.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CancellableCoroutinesKt {
   // Resumes the completion with the failure, then rethrows it.
   private static final void failAndRethrow(Continuation<?> completion, Throwable e) {
      try {
         completion.resumeWith(ResultKt.createFailure(e));
         // Throwing inside the try lands in the catch below, which rethrows the same object
         // unchecked; if resumeWith itself throws, that throwable is rethrown instead.
         throw e;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         // The onCancellation handler is handed straight to the cancellable resume and may be
         // null.
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         failAndRethrow(completion, e);
      }
   }

   public static final void resumeCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
         // No cancellation handler is given here, unlike startCoroutineCancellable.
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         failAndRethrow(completion, e);
      }
   }

   public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // Only bit 4 of mask is read: mask 4 passes null as the handler, mask 0 passes
      // onCancellation through, and marker is ignored.
      startCoroutineCancellable(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
