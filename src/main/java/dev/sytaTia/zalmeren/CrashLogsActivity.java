package dev.sytaTia.zalmeren;

import app.main.CrashLogsContent;

import app.ui2.MessageSender;

import android.os.Bundle;

import d.l_2;

import app.compose.ComposeViewKt;

import collections.persistent.d_2;

public final class CrashLogsActivity extends l_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView is not called directly. Calling this helper again replaces the content of
        // an existing compose view instead of adding a second one.
        ComposeViewKt.setComposeContent(this, new d_2(new CrashLogsContent(new MessageSender(), this, 3), true, -1081456972));
    }
}
