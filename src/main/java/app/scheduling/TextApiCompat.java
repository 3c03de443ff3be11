/*
 * Static pass-throughs to Android APIs: builders for text classification and text selection
 * requests, a network requirement for jobs, line-spacing fallbacks for static layouts, and
 * display-cutout modes for windows. Three of the methods have empty bodies. Nothing is stored
 * between calls.
 */
package app.scheduling;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class TextApiCompat {
    /**
     * The span to classify runs from startIndex to endIndex within text.
     */
    public static TextClassification.Request.Builder newTextClassificationRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }

    public static TextClassificationContext.Builder newTextClassificationContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static TextSelection.Request.Builder newTextSelectionRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextSelection.Request.Builder(text, startIndex, endIndex);
    }

    public static void doNothing() {
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest network) {
        // The job will not run until a network matching this request is available.
        builder.setRequiredNetwork(network);
    }

    public static void enableLineSpacingFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is the framework value for short-edges cutout mode, which lets the window extend into
        // the cutout on the short edges of the screen.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void ignore() {
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is the framework value for always cutout mode, which lets the window extend into the
        // cutout on every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void skip() {
    }
}
