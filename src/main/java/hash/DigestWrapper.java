package hash;

import java.security.MessageDigest;

/** A message digest kept in a pool, so that keys can be hashed without making a digest each time. */
public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
