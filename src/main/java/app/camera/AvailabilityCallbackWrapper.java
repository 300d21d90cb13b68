package app.camera;

import android.hardware.camera2.CameraManager;

import compat.CameraKey;

import java.util.concurrent.Executor;

// Re-posts a caller's camera availability callbacks onto its executor until disable() is called.
public class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    public final CameraManager.AvailabilityCallback wrappedCallback;
    private final Executor executor;
    private volatile boolean disabled;

    public AvailabilityCallbackWrapper(Executor executor, CameraKey key) {
        this.executor = executor;
        this.wrappedCallback = key;
    }

    public void disable() {
        disabled = true;
    }

    // The flag is read when the posted task runs, so deliveries queued before disable() are dropped.
    private void post(Runnable delivery) {
        executor.execute(() -> {
            if (!disabled) {
                delivery.run();
            }
        });
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        post(() -> wrappedCallback.onCameraAvailable(cameraId));
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        post(() -> wrappedCallback.onCameraUnavailable(cameraId));
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
        post(new RunnableTask(this, 0));
    }
}
