package app.ui2;

import B5.C_2;
import B5.F_2;
import Z.f_2;
import androidx.lifecycle.O_2;
import app.main.LoadWatchList;
import app.main.SvgImportViewModel;
import app.core.base.s_2;
import i5.c_2;
import j5.a_2;
import k5.i_2;
import r5.e_2;

/**
 * Coroutine body that runs the view model's first-time setup; each create returns a fresh copy
 * bound to the same view model.
 */
public final class ResetCoroutine extends i_2 implements e_2 {
    public final SvgImportViewModel viewModel;

    public ResetCoroutine(SvgImportViewModel svgImportViewModel, c_2 continuation) {
        super(2, continuation);
        this.viewModel = svgImportViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetCoroutine resetCoroutine = (ResetCoroutine) create((C_2) obj, (c_2) obj2);
        s_2 unit = s_2.a;
        // The invokeSuspend result is ignored and unit is always returned.
        resetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        f_2.T(obj);
        SvgImportViewModel svgImportViewModel = this.viewModel;
        // Runs the reset only once per view model
        if (!svgImportViewModel.initialized) {
            // The flag is set before the reset work so a second launch skips it.
            svgImportViewModel.initialized = true;
            svgImportViewModel.resetState();
            svgImportViewModel.current.setValue(null);
            Boolean bool = Boolean.FALSE;
            svgImportViewModel.busy.setValue(bool);
            // The watch list load is launched in the view model's scope, so it is cancelled with
            // the view model.
            F_2.v(O_2.i(svgImportViewModel), null, new LoadWatchList(svgImportViewModel, null), 3);
        }
        return s_2.a;
    }
}
