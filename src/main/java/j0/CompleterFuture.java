package j0;

import com.google.common.util.concurrent.AbstractFuture;

import core.CancellationFailure;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// The one future class behind every future name; a Completer sets it.
public class CompleterFuture extends AbstractFuture<Object> implements pending.PendingResult, concurrency.ResultFuture,
        concurrency.CancelableFuture, app.tasks.OutcomeFuture {
    public boolean complete(Object value) {
        return set(value);
    }

    // A cancelled future reports CancellationFailure, the type callers test for.
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return super.get();
        } catch (CancellationException e) {
            throw (CancellationFailure) new CancellationFailure(e.getMessage()).initCause(e);
        }
    }
}
