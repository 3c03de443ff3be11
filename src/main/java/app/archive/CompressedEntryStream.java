/*
 * Opens one archive entry's data from a byte-array channel as stored or deflated bytes, depending
 * on the entry's compression method. For any other method, openStream probes the data with a raw
 * inflater. It then writes the chosen method back to the entry, its channel and this object, so
 * later opens take a direct case.
 */
package app.archive;

import apk.entry.BaseEntry;
import apk.entry.EntryRecord;
import apk.sigblock.MergeableEntry;
import apk.sigblock.SigblockChannel;
import app.util.Texts;

import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Archive entry whose data is read from a {@link ByteArrayChannel}.
 * An entry with an unknown compression method is probed as deflate data
 * and falls back to stored data if that fails.
 */
public final class CompressedEntryStream extends BaseEntry {

	public final ByteArrayChannel archive;
	public final EntryRecord     entry;

	public CompressedEntryStream(ByteArrayChannel archive, EntryRecord entry) {
		super(entryName(entry));
		this.archive = archive;
		this.entry = entry;
		compressionMethod = entry.mergeable.getCompressionMethod();
	}
	
	private static String entryName(EntryRecord entry) {
		MergeableEntry e = entry.mergeable;
		String name = Texts.toStringOrNull(e.getPath());
		// An entry with no readable path gets a placeholder name built from its index; for
		// example, index 3 gives ".error_file_path_3".
		if (name == null) name = ".error_file_path_" + e.index;
		return name;
	}

	@Override
	public final InputStream openStream() {
		MergeableEntry e;
		InputStream ins;
		
		// 0 = stored, 8 = deflated
		switch ( entry.mergeable.getCompressionMethod() ) {
			case 0 :
				e = entry.mergeable;
				// The slice size is getModTime() unless the method is 8, when getHeaderOffset() is
				// used instead.
				return archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
			default :
				// unknown method: check whether the data inflates
				try {
					byte[] dummy = new byte[1024];
					e = entry.mergeable;
					ins = archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
					// A raw inflater (no zlib header) reads up to 1024 bytes. Only a thrown
					// exception marks the data as stored, so a read that yields nothing still
					// counts as deflate.
					new InflaterInputStream(ins, new Inflater(true), 0x200).read(dummy, 0, 1024);
					e.setCompressionMethod(   8);
					entry.getChannel().setCompressionMethod(8);
					compressionMethod = 8;
				} catch (Throwable ignore) {
					e = entry.mergeable;
					e.setCompressionMethod(   0);
					entry.getChannel().setCompressionMethod(  0);
					compressionMethod = 0;
					long mt = e.getModTime();
					long ho = e.getHeaderOffset();
					// After falling back to stored, the smaller of the two size fields is raised
					// to the larger, and the larger is also written to the channel. For example,
					// modTime 100 and headerOffset 120 give a 120-byte slice.
					if (mt > ho) {
						e.setHeaderOffset(mt);
						SigblockChannel ch = entry.getChannel();
						ch.writeLong(ch.getPosition(), mt);
						return archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
					} else if (ho > mt) {
						e.setModTime(ho);
						SigblockChannel ch = entry.getChannel();
						ch.writeLong(ch.base + 16, ho);
						return archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
					}
					return archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
				}
				// probe succeeded: read it as deflated
			case 8 :
				e = entry.mergeable;
				ins = archive.slice(e.dataOffset, e.getCompressionMethod() != 8?  e.getModTime() : e.getHeaderOffset());
				return new InflaterInputStream(ins, new Inflater(true), 0x200);
		}
	}
}
