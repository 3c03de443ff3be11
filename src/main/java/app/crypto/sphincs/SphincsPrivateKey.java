/*
 * SPHINCS-256 private key that reports the PKCS#8 format and derives equality, hashing and
 * encoding from its algorithm OID and the key bytes in params.
 */
package app.crypto.sphincs;

import asn1.AlgorithmId;
import asn1.SortKey;

import params.ArrayAllocator;
import params.KeyParameters;

import app.ui2.ShapePaths;

import util.ResourceUtil;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey implements PrivateKey, Key {
	/**
	 * These fields are transient, so default Java serialization skips them and they are null after
	 * deserialization.
	 */
	public transient SortKey algorithmOid;
	public transient AlgorithmId keyData;

	public transient ArrayAllocator params;

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SphincsPrivateKey)) {
			return false;
		}
		SphincsPrivateKey other = (SphincsPrivateKey) obj;
		// Compares the key bytes through copies, so neither key's array is handed to Arrays.equals
		// directly, and the OID is compared with matches.
		return algorithmOid.matches(other.algorithmOid) && Arrays.equals(ResourceUtil.copyBytes(params.keyBytes), ResourceUtil.copyBytes(other.params.keyBytes));
	}

	public String getAlgorithm() {
		return "SPHINCS-256";
	}

	public byte[] getEncoded() {
		try {
			String pname = ((KeyParameters) params).algorithmName;
			// Encoding is built from params and keyData; callers must check for null, because an
			// IOException makes this method return null instead of throwing.
			return ShapePaths.toPrivateKeyInfo(params, keyData).getEncoded();
		} catch (IOException e) {
			return null;
		}
	}

	public String getFormat() {
		return "PKCS#8";
	}

	public int hashCode() {
		// Uses the same two inputs as equals, the key bytes and the OID value, so keys that agree
		// on both get equal hashes.
		return ResourceUtil.hashBytes(ResourceUtil.copyBytes(params.keyBytes)) * 37 + algorithmOid.value.hashCode();
	}
}
