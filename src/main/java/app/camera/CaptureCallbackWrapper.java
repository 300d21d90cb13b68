/*
 * Wraps a camera capture callback so each event the camera reports is forwarded, with all its
 * arguments, to the same method of the wrapped callback on the caller's executor. Each override
 * builds a lambda and hands it to execute, so the camera thread never runs the caller's code
 * itself, and events reach the caller in whatever order and on whatever thread the executor
 * chooses.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.concurrent.Executor;

// Re-posts every capture callback onto the caller's executor.
public class CaptureCallbackWrapper extends CameraCaptureSession.CaptureCallback {
    /**
     * Decides the thread and order of every forwarded call; a serial executor keeps events in the
     * order they arrived.
     */
    private final Executor executor;
    private final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(Executor executor, CameraCaptureSession.CaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession s, CaptureRequest r, long timestamp, long frame) {
        executor.execute(() -> callback.onCaptureStarted(s, r, timestamp, frame));
    }

    @Override
    public void onReadoutStarted(CameraCaptureSession s, CaptureRequest r, long timestamp, long frame) {
        executor.execute(() -> callback.onReadoutStarted(s, r, timestamp, frame));
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult partial) {
        executor.execute(() -> callback.onCaptureProgressed(s, r, partial));
    }

    /**
     * The lambda captures the result object by reference, and the executor runs the delivery
     * later.
     */
    @Override
    public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) {
        executor.execute(() -> callback.onCaptureCompleted(s, r, result));
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) {
        executor.execute(() -> callback.onCaptureFailed(s, r, failure));
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession s, int sequenceId, long frame) {
        executor.execute(() -> callback.onCaptureSequenceCompleted(s, sequenceId, frame));
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession s, int sequenceId) {
        // An aborted sequence reports no frame number, so only the session and sequence id are
        // forwarded.
        executor.execute(() -> callback.onCaptureSequenceAborted(s, sequenceId));
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession s, CaptureRequest r, Surface target, long frame) {
        executor.execute(() -> callback.onCaptureBufferLost(s, r, target, frame));
    }
}
