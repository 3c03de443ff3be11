/*
 * Prepares an empty target file on construction, then lazily opens a write-only file channel on it
 * and an archive stream that wraps that same channel.
 */
package app.archive;

import app.stream.ArchiveStream;

import java.io.File;
import java.io.IOException;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

public class FileOutputChannel implements Channel {

	public final File file;
	public FileChannel channel;
	public ArchiveStream archiveStream;
	
	/**
	 * @param file target {@link File}
	 * @throws IOException if target {@link File} is a directory
	 */
	public FileOutputChannel(File file) throws IOException {
		if ( file.isDirectory() )
			throw new IOException("Not file: " + file);
		File parent = file.getParentFile();
		if ( parent != null ) {
			if ( !parent.exists() )
				parent.mkdirs();
		}
		// An existing file is deleted first, and a new empty one is created in its place.
		if ( file.exists() )
			file.delete();
		file.createNewFile();
		this.file = file;
	}
	
	public final FileChannel getChannel() throws IOException {
		FileChannel channel = this.channel;
		if ( channel != null )
			return channel;
		synchronized (this) {
			// The channel is opened with WRITE only, so it cannot read and needs the file to
			// exist, which the constructor arranged.
			return this.channel = FileChannel.open(file.toPath(), StandardOpenOption.WRITE);
		}
	}
	
	@Override
	public final void close() throws IOException {
		// Neither close nor isOpen opens the channel: before the first getChannel call, isOpen
		// reports false and close does nothing.
		if ( channel != null )
			channel.close();
	}
	
	@Override
	public final boolean isOpen() {
		return channel != null && channel.isOpen();
	}
	
	public final ArchiveStream getArchiveStream() throws IOException {
		ArchiveStream stream = this.archiveStream;
		if ( stream == null )
			this.archiveStream = stream = new ArchiveStream(getChannel());
		return stream;
	}
	
	public final long position2() throws IOException {
		return getChannel().position();
	}
}
