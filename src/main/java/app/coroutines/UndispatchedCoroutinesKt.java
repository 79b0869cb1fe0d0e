/*
 * Runs a coroutine block directly on the calling thread rather than dispatching it first.
 * startCoroutineUndispatched invokes the block under the completion's thread context and resumes
 * the completion itself unless the block suspended. startCoroutineUndispatchedResult runs the
 * block with a scope coroutine as its continuation. When that block finishes without suspending,
 * it completes the scope once and either returns the unboxed value or throws the recorded cause;
 * otherwise it returns the suspended marker.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public final class UndispatchedCoroutinesKt {
   public static final <R, T> void startCoroutineUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      // The probed continuation is the one the block receives and the one resumed below, so debug
      // tracking sees the whole run.
      Continuation probedCompletion = DebugProbesKt.probeCoroutineCreated(completion);

      Object result;
      try {
         CoroutineContext ctx = completion.getContext();
         // The thread context is swapped only around the block call and restored in the finally,
         // so a throwing block still leaves the thread's previous state in place.
         Object oldValue = ThreadContextKt.updateThreadContext(ctx, null);

         try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probedCompletion);
         } finally {
            ThreadContextKt.restoreThreadContext(ctx, oldValue);
         }
      } catch (Throwable e) {
         // A throw from the block is not propagated; it is delivered to the completion as a
         // failure result and the method returns.
         result = ResultKt.createFailure(e);
         probedCompletion.resumeWith(result);
         return;
      }

      // A suspended block resumes the completion on its own later, so resuming here would complete
      // it twice.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return;
      }
      probedCompletion.resumeWith(result);
   }

   public static final <T, R> Object startCoroutineUndispatchedResult(ScopeCoroutine<? super T> scope, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
      try {
         Object result;
         try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
         } catch (Throwable e) {
            // Turning a throw into a CompletedExceptionally lets failures follow the same
            // completion path as normal results.
            result = new CompletedExceptionally(e, false);
         }

         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
            // A state of waiting for children means the scope cannot finish yet, so control falls
            // through to return the suspended marker.
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
               if (state instanceof CompletedExceptionally) {
                  Throwable cause = ((CompletedExceptionally) state).cause;
                  Continuation<? super T> uCont = scope.uCont;
                  // When stack-trace recovery is on and uCont is a stack frame, the cause goes
                  // through recoverStackTrace first; otherwise it is thrown as is.
                  throw DebugKt.getRECOVER_STACK_TRACES() && uCont instanceof CoroutineStackFrame ? StackTraceRecoveryKt.recoverStackTrace(cause, uCont) : cause;
               }
               // unboxState strips the job's internal state wrapper, so the caller gets the
               // block's plain value.
               return JobSupportKt.unboxState(state);
            }
         }

         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      } catch (Throwable e) {
         // Any throwable, including the cause thrown above, leaves through the unchecked rethrow.
         throw rethrowUnchecked(e);
      }
   }

   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
