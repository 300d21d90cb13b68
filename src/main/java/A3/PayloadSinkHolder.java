package A3;

public class PayloadSinkHolder {
    public PayloadSink a_3;
}
