package q0;

public class e_2 {
    public static final TypefaceFactory a = new TypefaceFactory();
}
