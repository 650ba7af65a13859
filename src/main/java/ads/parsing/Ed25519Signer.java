package ads.parsing;

/** An Ed25519 signer made from a raw private key. */
public final class Ed25519Signer {
}
