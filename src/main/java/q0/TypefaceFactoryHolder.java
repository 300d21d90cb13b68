package q0;

public class TypefaceFactoryHolder {
    public static final TypefaceFactory a = new TypefaceFactory();
}
