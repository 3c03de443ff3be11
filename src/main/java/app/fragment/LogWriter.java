/*
 * Characters build up in a buffer until a newline arrives. The buffered text is then logged under
 * the FragmentManager tag and the buffer is cleared. flush and close log any unfinished line in
 * the same way.
 */
package app.fragment;

import android.util.Log;

import java.io.Writer;

/** Writer that sends each completed line to the debug log. */
public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        // An empty buffer logs nothing, so two newlines in a row produce a single log entry, not a
        // blank one.
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushBuffer();
    }

    @Override // java.io.Flushable
    public final void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = chars[offset + i];
            // The newline itself is never stored. For example, writing "ab\ncd" logs "ab" and
            // keeps "cd" until the next newline, flush or close.
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
