/*
 * A certificate exception whose cause is the NoSuchProviderException stored in a public field.
 */
package ir.evvavel;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

public final class CertProviderException extends CertificateException {
    public NoSuchProviderException providerCause;

    public CertProviderException(String message) {
        super(message);
    }

    @Override
    public final Throwable getCause() {
        return providerCause;
    }
}
