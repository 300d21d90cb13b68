package W1;

/** Hands rendered parts to PDF view a. */
public class m_2 {
    public final g_2 a;

    public m_2(g_2 a) {
        this.a = a;
    }
}
