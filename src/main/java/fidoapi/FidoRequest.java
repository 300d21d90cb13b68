package fidoapi;

// A FIDO request: the relying party and the challenge to answer.
public class FidoRequest {
    public final String rpId;
    public final byte[] challenge;

    public FidoRequest(String rpId, byte[] challenge) {
        this.rpId = rpId;
        this.challenge = challenge;
    }
}
