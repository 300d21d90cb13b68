package types;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

// A type and its raw class.
public class TypeInfo {
    public final Type type;
    public final Class rawType;

    public TypeInfo(Type type) {
        this.type = type;
        this.rawType = TypeToken.get(type).getRawType();
    }
}
