package app.schema;

/**
 * A single schema migration between {@link #startVersion} and {@link #endVersion}.
 */
public abstract class Migration {
    /**
     * <code>startVersion</code> is the schema version before applying this migration and
     * <code>endVersion</code> is the schema version after applying this migration.
     */
    public final int startVersion;
    public final int endVersion;

    /**
     * Versions are stored as given; nothing checks that endVersion differs from or follows
     * startVersion.
     */
    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Should run the necessary migrations on the given database.
     *
     * @param database The database instance
     */
    public abstract void migrate(z2.WritableSqliteDatabase database);
}
