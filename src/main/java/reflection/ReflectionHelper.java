package reflection;

import holders.CustomTypeHolder;

import java.lang.reflect.Constructor;

public class ReflectionHelper {
    public static final CustomTypeHolder INSTANCE = new CustomTypeHolder();

    public static String describe(Constructor<?> constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }

    // Only the module system's refusal has a known remedy worth adding to the message.
    public static String troubleshootingNote(Exception e) {
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nThe declaring package is not opened to reflection; open it or register an InstanceCreator." : "";
    }
}
