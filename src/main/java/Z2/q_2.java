package Z2;

// A location settings response.
public class q_2 {
    public final SettingsResult a;

    public q_2(SettingsResult a) {
        this.a = a;
    }
}
