/*
 * Abstract base that keeps a frame's position, size, flags, pts and data in final fields; the
 * ByteBuffer reference is stored as passed, so its contents can still change.
 */
package io.frames;

import java.nio.ByteBuffer;

public abstract class FrameHeader {
	public final long position;
	public final long size;
	public final int flags;
	public final long pts;
	public final ByteBuffer data;

	public FrameHeader(
			final long position, final long size, final int flags, final long pts, final ByteBuffer data) {
		this.position = position;
		this.size = size;
		this.flags = flags;
		this.pts = pts;
		this.data = data;
	}
}
