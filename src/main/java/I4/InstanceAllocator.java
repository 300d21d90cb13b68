package I4;

import com.google.gson.internal.UnsafeAllocator;

// Allocates an instance without running any constructor.
public class InstanceAllocator {
    public static final InstanceAllocator instance = new InstanceAllocator();

    public <T> T newInstance(Class<T> cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
