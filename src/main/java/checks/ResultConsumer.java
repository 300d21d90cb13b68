package checks;

public interface ResultConsumer extends R.g_2 {
}
