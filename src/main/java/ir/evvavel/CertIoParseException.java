/*
 * A certificate parsing exception whose cause is the IOException stored in a public field.
 */
package ir.evvavel;

import java.io.IOException;
import java.security.cert.CertificateParsingException;

public final class CertIoParseException extends CertificateParsingException {
    public IOException ioCause;

    public CertIoParseException(String message) {
        super(message);
    }

    @Override
    public final Throwable getCause() {
        return ioCause;
    }
}
