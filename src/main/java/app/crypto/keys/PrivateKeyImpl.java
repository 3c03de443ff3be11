/*
 * Wraps private key parameters as a java.security.PrivateKey. Equality and hash code both come
 * from copies of the raw key bytes, so two instances with equal bytes are equal whatever their
 * attributes. The algorithm name is the formatted name of the parameter set, and the encoded form
 * is a PKCS#8 structure built from the parameters together with the attributes.
 */
package app.crypto.keys;

import app.asn.KeyAttributes;
import app.crypto.params.KeyParameterSet;
import app.crypto.params.PrivateKeyParams;
import app.lang.NameFormat;
import app.ui2.ShapePaths;
import app.util.ResourceUtil;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey, Key {

	public transient PrivateKeyParams keyInfo;
	public transient KeyAttributes provider;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof PrivateKeyImpl) {
			PrivateKeyImpl other = (PrivateKeyImpl) obj;
			return Arrays.equals(ResourceUtil.copy(this.keyInfo.keyBytes), ResourceUtil.copy(other.keyInfo.keyBytes));
		}

		return false;
	}

	@Override
	public final String getAlgorithm() {
		// Throws ClassCastException if the parameters are not a KeyParameterSet.
		return NameFormat.format(((KeyParameterSet) this.keyInfo.parameters).name);
	}

	@Override
	public final byte[] getEncoded() {
		try {
			// Any IOException while building the structure makes this return null rather than
			// throw.
			return ShapePaths.toPrivateKeyInfo(this.keyInfo, this.provider).getEncoded();	
		}
        catch (IOException e) { return null; }
	}

	@Override
	public final String getFormat() {
		return "PKCS#8";
	}

	@Override
	public final int hashCode() {
		return ResourceUtil.hash(ResourceUtil.copy(this.keyInfo.keyBytes));
	}
}
