package x3;

public interface a_2 {
}
