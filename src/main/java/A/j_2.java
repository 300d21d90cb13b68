package A;

// Listener whose future completes when its request does.
public class j_2 {
    public j0.i_2 c;
}
