package L4;

import java.lang.reflect.Constructor;

public class c_2 {
    public static String b(Constructor<?> constructor) {
        return reflection.ReflectionHelper.describe(constructor);
    }
}
