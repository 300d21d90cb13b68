/*
 * Forwards a camera device's four state notifications (opened, disconnected, error and closed) by
 * submitting each to the executor, with the device and error code passed through unchanged.
 * Because delivery is asynchronous, the wrapped callback may run after the platform's call has
 * already returned.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

// Re-posts a camera device's state callbacks onto the caller's executor.
public class StateCallbackWrapper extends CameraDevice.StateCallback {
    private final Executor executor;
    private final CameraDevice.StateCallback callback;

    public StateCallbackWrapper(Executor executor, CameraDevice.StateCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        executor.execute(() -> callback.onOpened(camera));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        executor.execute(() -> callback.onDisconnected(camera));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        executor.execute(() -> callback.onError(camera, error));
    }

    @Override
    public void onClosed(CameraDevice camera) {
        executor.execute(() -> callback.onClosed(camera));
    }
}
