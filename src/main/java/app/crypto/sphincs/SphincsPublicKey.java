/*
 * SPHINCS-256 public key in X.509 form, with the same bytes-and-OID rules for equality and hashing
 * as the private key.
 */
package app.crypto.sphincs;

import pqc.KeyIdentifiers;
import pqc.WatchRuleQuery;

import asn1.SortKey;

import params.ListListener;

import app.typeface.creator.TypefaceCreator;

import util.ResourceUtil;

import x509.AlgorithmIdentifier;
import x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
	public transient SortKey algorithmOid;

	public transient ListListener params;

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SphincsPublicKey)) {
			return false;
		}
		SphincsPublicKey other = (SphincsPublicKey) obj;
		return algorithmOid.matches(other.algorithmOid) && Arrays.equals(ResourceUtil.copyBytes(params.keyBytes), ResourceUtil.copyBytes(other.params.keyBytes));
	}

	public String getAlgorithm() {
		return "SPHINCS-256";
	}

	public byte[] getEncoded() {
		try {
			// If params carries an algorithm name, encoding goes to TypefaceCreator; otherwise a
			// SubjectPublicKeyInfo is built with the SPHINCS identifier wrapping the OID, plus a
			// copy of the key bytes. Null comes back on IOException.
			return (params.algorithmName != null ? TypefaceCreator.encodeKeyInfo(params) : new SubjectPublicKeyInfo(new AlgorithmIdentifier(KeyIdentifiers.sphincsIdentifier, new WatchRuleQuery(new AlgorithmIdentifier(algorithmOid))), ResourceUtil.copyBytes(params.keyBytes))).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	public String getFormat() {
		return "X.509";
	}

	public int hashCode() {
		// Hash is hashBytes(key copy) * 37 plus the OID value's hash.
		return ResourceUtil.hashBytes(ResourceUtil.copyBytes(params.keyBytes)) * 37 + algorithmOid.value.hashCode();
	}
}
