/*
 * Holds one shared TypefaceFactory, created when the class loads.
 */
package q0;

public class TypefaceFactoryHolder {
    public static final TypefaceFactory typefaceFactory = new TypefaceFactory();
}
