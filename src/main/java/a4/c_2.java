package a4;

public interface c_2 {
    Object get();
}
