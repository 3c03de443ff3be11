/*
 * Wraps public key parameters as a java.security.PublicKey. Equality and hash code come from
 * copies of the raw key bytes, and the algorithm name is the formatted parameter-set name. The
 * encoded form is an X.509 structure built from the parameters alone.
 */
package app.crypto.keys;

import app.crypto.params.KeyParameterSet;
import app.crypto.params.PublicKeyParams;
import app.lang.NameFormat;
import app.typeface.creator.TypefaceCreator;
import app.util.ResourceUtil;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyImpl implements PublicKey, Key {

	public transient PublicKeyParams keyInfo;

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (obj instanceof PublicKeyImpl) {
			PublicKeyImpl other = (PublicKeyImpl) obj;
			return Arrays.equals(ResourceUtil.copy(this.keyInfo.keyBytes), ResourceUtil.copy(other.keyInfo.keyBytes));
		}

		return false;
	}

	@Override
	public final String getAlgorithm() {
		return NameFormat.format(((KeyParameterSet) this.keyInfo.parameters).name);
	}

	@Override
	public final byte[] getEncoded() {
		try {
			// An IOException from encoding is turned into a null result, so callers must handle
			// null.
			return TypefaceCreator.encodeKeyInfo(this.keyInfo).getEncoded();	
		}
        catch (IOException e) { return null; }
	}

	@Override
	public final String getFormat() {
		return "X.509";
	}

	@Override
	public final int hashCode() {
		return ResourceUtil.hash(ResourceUtil.copy(this.keyInfo.keyBytes));
	}
}
