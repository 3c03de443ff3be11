/*
 * Activity that, once the superclass onCreate has run, sets its Compose content to a
 * ComposableLambdaImpl wrapping a CrashLogsContent made from a new MessageSender and this
 * activity; the null argument leaves the parent composition context unset.
 */
package dev.sytaTia.zalmeren;

import app.main.CrashLogsContent;

import app.ui2.MessageSender;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CrashLogsActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-1081456972, true, new CrashLogsContent(new MessageSender(), this, 3)));
    }
}
