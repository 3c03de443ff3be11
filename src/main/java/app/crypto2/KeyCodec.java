/*
 * Contract for turning a public or private key source into a java.security key; either method may
 * throw IOException.
 */
package app.crypto2;

import f6.PrivateKeySource;
import k6.PublicKeySource;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyCodec {
    PublicKey readPublicKey(PublicKeySource publicKeySource) throws IOException;

    PrivateKey readPrivateKey(PrivateKeySource privateKeySource) throws IOException;
}
