package F3;

public class m_2 {
}
