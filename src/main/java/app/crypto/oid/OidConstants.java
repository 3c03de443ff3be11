/*
 * Holds object identifier constants as SortKey values that are built once when the interface is
 * first initialized.
 */
package app.crypto.oid;

import asn1.SortKey;

public interface OidConstants {
	public static SortKey sha1  = createSha1();

	/**
	 * Only the last SortKey built here is returned and stored in sha1, so adding a line before the
	 * return changes nothing.
	 */
	public static SortKey createSha1() {
		{
			new SortKey("1.3.14.3.2.2"); /* md4WithRsa */
			new SortKey("1.3.14.3.2.3"); /* md5WithRsa */
			new SortKey("1.3.14.3.2.4"); /* md4WithRsaEncryption */
			new SortKey("1.3.14.3.2.6"); /* desEcb */
			new SortKey("1.3.14.3.2.7"); /* desCbc */
			new SortKey("1.3.14.3.2.8"); /* desOfb */
			new SortKey("1.3.14.3.2.9");
			new SortKey("1.3.14.3.2.17");

			return new SortKey("1.3.14.3.2.26"); /* sha1 */
		}
	}

	public static SortKey dsaWithSha1  = new SortKey("1.3.14.3.2.27");

	public static SortKey sha1WithRsa  = new SortKey("1.3.14.3.2.29");

	public static SortKey elGamal  = new SortKey("1.3.14.7.2.1.1");
}
