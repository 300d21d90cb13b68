package store;

import core.CameraInfoException;

import java.util.ArrayList;
import java.util.Map;

// The cameras known by id; cameraIds is the order they are reported in.
public class CameraRegistry {
    public Object cameraIds;
    private final Map<String, Object> cameras;

    public CameraRegistry(Map<String, Object> cameras) {
        this.cameras = cameras;
        this.cameraIds = new ArrayList<>(cameras.keySet());
    }

    public Object getCamera(String id) throws CameraInfoException {
        Object camera = cameras.get(id);
        if (camera == null) {
            throw new CameraInfoException("Unknown camera: " + id);
        }
        return camera;
    }
}
