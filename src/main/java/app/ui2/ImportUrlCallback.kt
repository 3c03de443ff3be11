/*
 * Adapts a two-argument import result for onLoad: kind 0 casts the first argument to ImportedSvg,
 * and any other kind casts it to OnlineImageImport.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.svg.ImportedSvg
import app.main.OnlineImageImport

class ImportUrlCallback(private val onLoad: (Any?, String) -> Unit, private val isImporting: MutableState<Boolean>, private val kind:Int ) : (Any?, Any?) -> Unit {
    override fun invoke(imported: Any?, url: Any?) {
        when(kind){
            0->{ val svg = imported as ImportedSvg

                val short_url = url as String

                // Cleared before onLoad runs; a mismatched type throws at the cast before this
                // point.
                isImporting.value = false
                onLoad(svg, short_url)
            }else->{
            val image = imported as OnlineImageImport
            val short_url = url as String

            isImporting.value = false
            onLoad(image, short_url) }}
    }
}
