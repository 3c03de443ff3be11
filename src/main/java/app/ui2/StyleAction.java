/*
 * A no-argument action with two modes, fixed by which constructor built it and kept in kind. Mode
 * 0 reports the installer of an InstallerOption, first running a stored action for one install
 * method. Mode 1 hands a freshly built SelectionState to onResult, but only while the current one
 * is inactive.
 */
package app.ui2;

import app.core.base.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.iconpack.InstallerOption;
import app.iconpack2.InstallMethod;
import app.typeface.creator.SigningKeyPair;
import app.util.ResourceUtil;

public final class StyleAction implements Function0 {
    public final int kind;
    public final Object state;
    public final Object source;
    public final Function1 onResult;

    public StyleAction(InstallerOption state, SigningKeyPair source, Function1 onResult) {
        this.kind = 0;
        this.state = state;
        this.source = source;
        this.onResult = onResult;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    InstallerOption option = (InstallerOption) this.state;
                    // For the SHIZUKU method, the action stored on the SigningKeyPair runs before
                    // the result is reported. Other methods go straight to onResult.
                    if (option.installer.method == InstallMethod.SHIZUKU) {
                        ((Function0) ((SigningKeyPair) this.source).action).invoke();
                    }
                    this.onResult.invoke(option.installer);
                    return Unit.INSTANCE;
                }
            default:
                // An active state leaves everything unchanged and reports nothing. Otherwise, the
                // source string is resolved through ResourceUtil and wrapped in a new state.
                if (!((SelectionState) this.state).isActive()) {
                    SelectionState selectionState = new SelectionState(ResourceUtil.resolve((String) this.source));
                    this.onResult.invoke(selectionState);
                }
                return Unit.INSTANCE;
        }
    }

    public StyleAction(SelectionState state, Function1 onResult, String source) {
        this.kind = 1;
        this.state = state;
        this.onResult = onResult;
        this.source = source;
    }
}
