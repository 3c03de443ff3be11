/*
 * Static pass-throughs to Android framework members: JobInfo.Builder content-trigger settings,
 * LocaleList and LocaleSpan construction, the system pointer icon, and EditorInfo hint locales.
 * Each method forwards its arguments unchanged, and the two noOp methods have empty bodies.
 */
package compat.platform;

import android.app.job.JobInfo;
import android.content.Context;
import android.net.Uri;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.PointerIcon;
import android.view.inputmethod.EditorInfo;

import java.util.Locale;

/**
 * Every framework member used below comes from API level 24 or later, so callers must be on such a
 * device before calling in.
 */
public abstract class PlatformHelper {

    public static void noOpFirst() {
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long value) {
        builder.setTriggerContentMaxDelay(value);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    // 1000 is the default (arrow) system pointer type
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static void noOpSecond() {
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long value) {
        builder.setTriggerContentUpdateDelay(value);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void clearHintLocales(EditorInfo info) {
        // A null hint list tells the input method that the field states no locale preference.
        info.hintLocales = null;
    }

    public static void setHintLocales(EditorInfo info, LocaleList localeList) {
        info.hintLocales = localeList;
    }
}
