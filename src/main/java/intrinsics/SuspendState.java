/*
 * Caches Kotlin's COROUTINE_SUSPENDED marker in a static field for Java callers.
 */
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
