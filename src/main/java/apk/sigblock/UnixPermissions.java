/*
 * Formats and compares the 16-bit value at offset 40 of an entry as Unix permission bits, reading
 * it again on every call.
 */
package apk.sigblock;

public final class UnixPermissions {
    public final DeleteStatement entry;

    public UnixPermissions(DeleteStatement entry) {
        this.entry = entry;
    }

    public int externalAttributes() {
        return entry.readUint16(40);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the current value, so they change if the entry's bytes change.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final var that = (UnixPermissions) o;
        return this.externalAttributes() == that.externalAttributes();
    }

    @Override
    public int hashCode() {
        return this.externalAttributes();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Output is octal with a leading 0, then '-' and three rwx groups that ignore bits above
        // the lowest nine, so 0644 prints as 0644 -rw-r--r--.
        sb.append("0" + Integer.toOctalString(externalAttributes())).append(' ');
        StringBuilder builder = new StringBuilder("-");

        int base = 1;
        for (int i = 0; i < 2; i++)
            base *= 8;
        // owner bits
        int x = externalAttributes() % (base * 8) / base;
        builder.append(new String(new byte[]{(byte) ((x & 4) != 0 ? 'r' : '-'),
                (byte) ((x & 2) != 0 ? 'w' : '-'),
                (byte) ((x & 1) != 0 ? 'x' : '-')}));

        // group bits
        x = externalAttributes() % 64 / 8;
        builder.append(new String(new byte[]{(byte) ((x & 4) != 0 ? 'r' : '-'),
                (byte) ((x & 2) != 0 ? 'w' : '-'),
                (byte) ((x & 1) != 0 ? 'x' : '-')}));

        // other bits
        x = externalAttributes() % 8;
        builder.append(new String(new byte[]{(byte) ((x & 4) != 0 ? 'r' : '-'),
                (byte) ((x & 2) != 0 ? 'w' : '-'),
                (byte) ((x & 1) != 0 ? 'x' : '-')}));

        sb.append(builder.toString());
        return sb.toString();
    }
}
