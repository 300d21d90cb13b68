/*
 * Delegates to ReflectionHelper to turn a constructor into a describing string.
 */
package L4;

import java.lang.reflect.Constructor;

public class ConstructorDescriber {
    public static String describe(Constructor<?> constructor) {
        return reflection.ReflectionHelper.describe(constructor);
    }
}
