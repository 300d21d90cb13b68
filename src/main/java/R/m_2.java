package R;

// A surface whose future completes through p.
public class m_2 {
    public j0.i_2 p;
}
