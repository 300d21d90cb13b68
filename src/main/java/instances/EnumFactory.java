package instances;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

// Makes an empty EnumSet (kind 0) or EnumMap (kind 1) for the enum named by the type's first argument.
public class EnumFactory implements InstanceFactory {
    private final Type type;
    private final int kind;

    public EnumFactory(Type type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object d() {
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        if (!(arg instanceof Class) || !((Class) arg).isEnum()) {
            throw new IllegalArgumentException("Invalid enum collection type: " + type);
        }
        return kind == 0 ? EnumSet.noneOf((Class) arg) : new EnumMap((Class) arg);
    }
}
