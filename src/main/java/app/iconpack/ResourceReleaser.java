package app.iconpack;

import java.util.List;

/**
 * Closing has no effect beyond the static read.
 */
public final class ResourceReleaser implements AutoCloseable {
    @Override
    public final void close() {
        // Reading the field makes sure ShizukuStatus is initialized.
        List list = ShizukuStatus.shizukuPackageNames;
    }
}
