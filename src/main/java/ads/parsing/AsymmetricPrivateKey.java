package ads.parsing;

/** A private key of an asymmetric key pair of the ad SDK. */
public class AsymmetricPrivateKey {
}
