package fido;

// The app-side FIDO API client.
public class FidoClient {
}
