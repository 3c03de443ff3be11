package app.ui2;

import app.launcher.AppInfo;
import app.dao.AppComponent;
import app.dao.RuleWithDetails;
import app.main.MainViewModel2;
import app.main.SuggestionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind interprets the Object fields differently; kind 2 comes only from the second
 * constructor.
 */
public final class ClickHandler implements Function0 {
    public final Object callback;
    public final h0.a0 flag;
    public final Object host;
    public final Object message;
    public final Object owner;
    public final Object pending;
    public final Object title;
    public final int kind;

    public ClickHandler(int kind, MainViewModel2 mainViewModel2, h0.a0 flag, h0.a0 pending, h0.a0 title, h0.a0 owner, h0.a0 message, h0.a0 callback) {
        this.kind = kind;
        this.host = mainViewModel2;
        this.flag = flag;
        this.pending = pending;
        this.title = title;
        this.owner = owner;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                h0.a0 mutableState = this.flag;
                Long l = (Long) mutableState.getValue();
                MainViewModel2 mainViewModel2 = (MainViewModel2) this.host;
                // A stored id is scheduled only when one exists; kind 0 passes true and kind 1
                // passes false here and to createPack.
                if (l != null) {
                    long value = l.longValue();
                    mainViewModel2.scheduleCheck(true, value);
                }
                if (((Boolean) ((h0.a0) this.pending).getValue()).booleanValue()) {
                    mainViewModel2.createPack((String) ((h0.a0) this.title).getValue(), (String) ((h0.a0) this.owner).getValue(), (String) ((h0.a0) this.message).getValue(), true);
                    ((h0.a0) this.callback).setValue(Boolean.FALSE);
                }
                // Both the id and the pending flag are reset in every case, so the same click does
                // not repeat the scheduling or the pack creation.
                mutableState.setValue(null);
                ((h0.a0) this.pending).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                h0.a0 mutableState2 = this.flag;
                Long l2 = (Long) mutableState2.getValue();
                MainViewModel2 mainViewModel22 = (MainViewModel2) this.host;
                if (l2 != null) {
                    long value2 = l2.longValue();
                    mainViewModel22.scheduleCheck(false, value2);
                }
                if (((Boolean) ((h0.a0) this.pending).getValue()).booleanValue()) {
                    mainViewModel22.createPack((String) ((h0.a0) this.title).getValue(), (String) ((h0.a0) this.owner).getValue(), (String) ((h0.a0) this.message).getValue(), false);
                    ((h0.a0) this.callback).setValue(Boolean.FALSE);
                }
                mutableState2.setValue(null);
                ((h0.a0) this.pending).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // If a rule exists, this only raises the flag; otherwise it refreshes suggestions
                // for the single component built from the app's package and class names.
                if (((RuleWithDetails) this.host) != null) {
                    this.flag.setValue(Boolean.TRUE);
                } else {
                    AppInfo appInfo = (AppInfo) this.title;
                    ((SuggestionViewModel) this.pending).refresh(null, Z.d_2.z(new AppComponent(appInfo.packageName, appInfo.className)), true, f5.x_2.o, new F.m_2((MessageSender) this.owner, (String) this.message, (Function0) this.callback, 5));
                }
                return Unit.INSTANCE;
        }
    }

    public ClickHandler(RuleWithDetails ruleWithDetails, SuggestionViewModel suggestionViewModel, AppInfo appInfo, h0.a0 flag, MessageSender messageSender, String message, Function0 callback) {
        this.kind = 2;
        this.host = ruleWithDetails;
        this.pending = suggestionViewModel;
        this.title = appInfo;
        this.flag = flag;
        this.owner = messageSender;
        this.message = message;
        this.callback = callback;
    }
}
