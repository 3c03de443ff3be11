/*
 * Static helpers that each forward to a single Android platform constructor or call. They cover
 * the PackageInstaller install-constraint and preapproval builders and grapheme-cluster segment
 * finding over text measured with a TextPaint.
 */
package ui.input;

import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class PlatformInputApi {
    public static PackageInstaller.InstallConstraints.Builder newInstallConstraintsBuilder() {
        return new PackageInstaller.InstallConstraints.Builder();
    }

    public static PackageInstaller.PreapprovalDetails.Builder newPreapprovalDetailsBuilder() {
        return new PackageInstaller.PreapprovalDetails.Builder();
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    /**
     * Unchecked cast: a non-SegmentFinder argument throws ClassCastException, and null passes
     * through as null.
     */
    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void noOp() {
    }

    /**
     * Mutates the given builder in place; nothing is returned.
     */
    public static void setNotForegroundRequired(PackageInstaller.InstallConstraints.Builder builder) {
        builder.setAppNotForegroundRequired();
    }

    public static void setIcon(PackageInstaller.PreapprovalDetails.Builder builder, Bitmap bitmap) {
        builder.setIcon(bitmap);
    }
}
