/*
 * Routes one result value into MainViewModel2 by kind: 0 takes a status text, 1 an activity result
 * carrying an Intent, 2 a Boolean, and the rest a nullable Uri. Kinds 3 and 4 do the same thing,
 * and the fallback differs only in the string resource ID and the coroutine class it uses.
 */
package app.main

import android.net.Uri

class ResultCallback(val viewModel: MainViewModel2, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(kind){
            0->{
            val statusText = value as String
            with(viewModel) {
                setStatusText(statusText)

                // pendingInstall is cleared after the text is set.
                pendingInstall.value = null
            }
        }
            1->{
            val result = value as g.a_2
            val intent = result.p
            // A null intent or a missing extra yields an empty set and false.
            val set = (intent?.getStringArrayListExtra("editedKeys")?.toSet() ?: emptySet())
            val globalApplied = (intent?.getBooleanExtra("globalApplied", false) == true)
            // Nothing changes unless a key was edited or the global flag came back; the new keys
            // are added to the current updated keys rather than replacing them.
            if (set.isNotEmpty() || globalApplied) {
                val model = viewModel
                val mergedKeys = model.getUpdatedKeys() + set
                model.updatedKeys.value = mergedKeys
                if (globalApplied) B5.F_2.v(androidx.lifecycle.O_2.i(model), null, GlobalAppliedCoroutine(model, null), 3)
            }
        }
            2->{
            val booleanValue = value as Boolean
            with(viewModel) {
                // Busy is cleared for either value; only true starts the reload.
                setBusy(false)
                if (booleanValue) {
                    B5.F_2.v(androidx.lifecycle.O_2.i(this), null, ReloadAfterResultCoroutine(this, null), 3)
                }
            }
        }
            3->{
            // A null Uri is ignored.
            val uri = value as Uri?
            if (uri != null) {
                val model = viewModel
                model.showStep(2131755089, UriLoadCoroutine(model, uri, null))
            }
        }
            4->{
            val uri = value as Uri?
            if (uri != null) {
                val model = viewModel
                model.showStep(2131755089, UriLoadCoroutine(model, uri, null))
            }
        }
            else->{
            val uri = value as Uri?
            if (uri != null) {
                val model = viewModel
                model.showStep(2131755087, LoadUriCoroutine(model, uri, null))
            }
        }
        }
    }
}
