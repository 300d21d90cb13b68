package I4;

import com.google.gson.internal.UnsafeAllocator;

// Allocates an instance without running any constructor.
public class w_2 {
    public static final w_2 a = new w_2();

    public <T> T a(Class<T> cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
