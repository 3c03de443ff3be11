/*
 * Exposes a whole byte array as an always-open archive channel whose reads are sub-streams over
 * that array.
 */
package app.archive;

import app.io.ByteSliceInputStream;

import java.io.InputStream;

public final class ByteArrayChannel extends AbstractArchiveChannel {
	
	public final byte[] data;
	public final int offset;
	public final int length;

	public ByteArrayChannel(byte[] data) {
		int length = data.length;
		// For any array, including an empty one where -1 is clamped to 0, offset ends as 0 and
		// length ends as data.length.
		int offset = data.length <= 0? data.length - 1 : 0;
		if ( offset < 0 )
			offset = 0;
		int maxlen = data.length - offset;
		if ( length > maxlen )
			length = maxlen;
		this.data=data;
		this.offset=offset;
		this.length=length;
	}
	
	@Override
	public final boolean isOpen() {
		return true;
	}
	
	@Override
	public final void close() {
		// NOP
	}
	
	public final InputStream slice(long start, long size) {
		return new ByteSliceInputStream(data, (int) (start + offset), (int) size);
	}
}
