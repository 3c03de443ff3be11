/*
 * Forwards all writes to a wrapped stream while counting the bytes and feeding them to a checksum.
 */
package app.archive;

import app.checksum.Checksum;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Delegates to a source {@link OutputStream} and counts bytes and calculates {@code CRC} for them. 
 * @see #count
 */
public final class CountingOutputStream extends OutputStream {
	
	public final OutputStream out;
	public Checksum crc = new Checksum();
	/** Number of written bytes. */
	public long count;
	
	public CountingOutputStream(OutputStream delegate) {
		out = delegate;
		crc.value = 0xFFFFFFFFL;
	}

	@Override
	public final void close() throws IOException {
		out.close();
	}

	@Override
	public final void flush() throws IOException {
		out.flush();
	}

	@Override
	public final String toString() {
		return "["+count+"]: " + out.getClass().getSimpleName();
	}

	@Override
	public final void write(byte[] b, int off, int len) throws IOException {
		// Empty writes return before touching the delegate, so they neither add to the count nor
		// change the checksum.
		if ( len == 0 )
			return;
		out.write(b, off, len);
		// The count and checksum advance only after the delegate has accepted the bytes. Setting
		// crc to null turns checksumming off while counting continues.
		count += len;
		if ( crc != null ) crc.write(b, off, len);
	}

	@Override
	public final void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	@Override
	public final void write(int b) throws IOException {
		write(new byte[]{ (byte)b }, 0, 1);
	}
}
