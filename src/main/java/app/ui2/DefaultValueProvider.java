package app.ui2;

import app.effect2.CaseMode;
import app.effect2.ColorMode;
import app.effect2.InstallOptions;
import app.iconpack2.ArchiveEntry;
import app.iconpack2.IconPackType;
import app.iconpack2.ImageEditType;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the initial value for a remembered state, with the type chosen by mode.
 */
public final class DefaultValueProvider implements Function0 {
    public final int $switching_field;

    public DefaultValueProvider(int mode) {
        this.$switching_field = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                // Mode 0 starts at 90.0f.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Float.valueOf(90.0f), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                // Modes 7, 10, 15 and 24 build an androidx.compose.runtime.MutableIntState from 0 instead of going through
                // h0.b_2.x.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(UsageType.USAGE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(IconPackType.ICON_PACK, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 11:
                // Mode 11 returns a plain Attributes object that is not wrapped in a state.
                return new Attributes();
            case 12:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ImageEditType.NONE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ArchiveEntry.FULL_NAME, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CaseMode.AS_IS, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ColorMode.DEFAULT, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new A0.x_2(A0.x_2.d), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new A0.x_2(A0.x_2.b), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(InstallOptions.NAME_ASC, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 23: {
                h0.Z0_2 localConfig = WhatsNewTabs.defaultLocalConfig;
                // Mode 23 reads a local config value and returns null, so callers must handle a
                // null result.
                return null;
            }
            case 24:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Any mode above 28 yields a false Boolean state.
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
