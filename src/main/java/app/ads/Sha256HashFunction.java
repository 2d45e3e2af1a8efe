/*
 * Wraps a SHA-256 MessageDigest for the hash function base class. It records the digest length,
 * the fixed name returned by toString, and whether the digest can be cloned.
 */
package app.ads;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256HashFunction extends HashFunctionBase implements Serializable {

    public final MessageDigest digest;
    public final int digestLength;
    public final String name;
    public final boolean cloneable;

    public Sha256HashFunction() {
        super(18, false);
        try {
            this.digest = MessageDigest.getInstance("SHA-256");
            this.digestLength = this.digest.getDigestLength();
            this.name = "Hashing.sha256()";
            boolean supportsClone = false;
            try {
                // Cloning is tried once at construction; a CloneNotSupportedException leaves
                // cloneable false.
                this.digest.clone();
                supportsClone = true;
            } catch (CloneNotSupportedException e) {
                // digest cannot be cloned
            }
            this.cloneable = supportsClone;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so a missing algorithm is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
