package n3;

public class c_2 {
}
