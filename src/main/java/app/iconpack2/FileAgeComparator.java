/*
 * Orders File objects newest first by last-modified time, because the arguments are compared in
 * reverse: a file stamped 200 sorts before one stamped 100.
 */
package app.iconpack2;

import java.io.File;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class FileAgeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        long lastModified = file.lastModified();
        File file2 = (File) obj2;
        long lastModified2 = file2.lastModified();
        return Intrinsics.compare(lastModified2, lastModified);
    }
}
