/*
 * Click or dismiss action that always ends by setting the given boolean state to false, with the
 * constructor's argument order setting kind. Kind 0 first records the timestamp of one crash
 * report in a .seen file, and kind 1 opens the notification settings screen; exceptions from
 * either side effect are caught and not rethrown.
 */
package app.main;

import android.content.Context;
import dev.sytaTia.zalmeren.MainActivity;
import app.core.base.Unit;
import f5.CollectionsKt;
import h0.MutableState;
import I3.ImageEditorUi;
import p5.FileUtils;
import r5.Function0;
import Z.AppStorage;
import Z.Results;
import Z4.CrashReport;

import java.io.File;

public final class PermissionRequester implements Function0 {
  public final MutableState state;

  public final MainActivity activity;

  public final int kind;

  public PermissionRequester(MainActivity activity, MutableState state) {
      this.kind = 0;
      this.state = state;

      this.activity = activity;
  }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                MainActivity activity = this.activity;
                // The report chosen by CollectionsKt.r0; when it is null no file is written.
                CrashReport report = (CrashReport) CollectionsKt.r0(AppStorage.loadCrashReports(activity));
                if (report != null) {
                    try {
                        // Stores the timestamp as text in .seen under the app files directory.
                        FileUtils.writeFile(new File(AppStorage.getFilesDirectory(activity), ".seen"), String.valueOf(report.timestamp));
                    } catch (Throwable e) {
                        Results.createFailure(e);
                    }
                }
                this.state.setValue(Boolean.FALSE);

                return Unit.INSTANCE;
            }
            default -> {
                Context context = this.activity;
                // Cleared before the launch attempt, so the state is false even when startActivity
                // throws.
                this.state.setValue(Boolean.FALSE);
                try {
                    context.startActivity(ImageEditorUi.createNotificationSettingsIntent(context));
                } catch (Throwable e) {
                    Results.createFailure(e);
                }

                return Unit.INSTANCE;
            }
        }
    }

  public PermissionRequester(MutableState state, MainActivity activity) {
      this.kind = 1;
      this.state = state;

      this.activity = activity;
  }
}
