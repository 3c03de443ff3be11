/*
 * Holds the Compose state of an online icon browser backed by IconCache, and turns a picked icon's
 * SVG text into an editable document or a thumbnail bitmap. Every list is a plain MutableState
 * that screens read directly and write directly or through the setters. reset clears the selection
 * and the search but keeps the loaded collection list and the scroll counters. importSvg checks
 * isImporting after its download, so the flag must be set before an import starts.
 */
package app.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.iconify.IconCache
import app.iconify.IconFetchTask
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.svg.ImportedSvg
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The online icon browser over the Iconify cache (DependencyProvider builds it, also named
 * IconCacheViewModel): the collections ([loadWatchList]), the icons of the selected collection
 * ([loadSuggestionsCoroutine]), a search ([searchCoroutine]) and the import of a picked icon's SVG
 * ([importSvg]). Each list's state is null until loaded, and its flag is set while the last load
 * failed.
 */
class SvgImportViewModel(val iconCache: IconCache, val appContext: Context) : ViewModel() {
    /** Set by the browser's first-time setup (ResetCoroutine), cleared by an import; a load or import that ends after that is dropped. */
    var isImporting = false

    /** The collections, and whether their last load failed. */
    val _bitmapState: MutableState<List<IconifyCollection>?> = mutableStateOf(null)
    val _isLoadingState = mutableStateOf(false)

    /** The open collection, its icons, and whether their last load failed. */
    val selectedCollection = mutableStateOf<IconifyCollection?>(null)
    val suggestionsState: MutableState<List<OnlineIcon>?> = mutableStateOf(null)
    val busy = mutableStateOf(false)

    /** The search text, its results, whether the search failed, and whether it found nothing. */
    val searchingQuery = mutableStateOf("")
    val searchResults: MutableState<List<OnlineIcon>?> = mutableStateOf(null)
    val searchFailedState = mutableStateOf(false)
    val isEmptyState = mutableStateOf(false)

    /** The picked icon, and the colour filter (null: all, true: coloured sets, false: monochrome). */
    val selectedId = mutableStateOf<OnlineIcon?>(null)
    val selectedBitmap = mutableStateOf<Boolean?>(null)

    /** The collection list's first visible item, its offset and the counts row's scroll, kept while a collection is open. */
    val loadCounter = mutableIntStateOf(0)
    val retryCounter = mutableIntStateOf(0)
    val cancelCounter = mutableIntStateOf(0)

    /**
     * Setters for screens that take callbacks instead of the state objects.
     */
    fun setBusy(value: Boolean) { busy.value = value }
    fun setQuery(value: String) { searchingQuery.value = value }
    fun setSelectedId(value: OnlineIcon?) { selectedId.value = value }
    fun setSelectedColor(value: Boolean?) { selectedBitmap.value = value }
    fun setLoadCounter(value: Int) { loadCounter.intValue = value }
    fun setRetryCounter(value: Int) { retryCounter.intValue = value }
    fun setCancelCounter(value: Int) { cancelCounter.intValue = value }

    /**
     * Downloads [icon]'s SVG through the cache (memory, disk, then the server) and reads it:
     * [EditableItem] with the document, [ERROR] when it can't be had or read, [CANCELLED] when
     * the browser closed meanwhile.
     */
    suspend fun importSvg(icon: OnlineIcon): Any {
        // A failed download returns ERROR before the flag is checked, so it reports ERROR even if
        // the browser has closed.
        val text = IconFetchTask(iconCache, icon).run() ?: return ERROR
        // Checked after the suspending download, because the browser may have closed while it ran.
        if (!isImporting) return CANCELLED
        // The document is read off the main thread by the first commit's ReadTextSuspend (a compiled suspend block).
        @Suppress("UNCHECKED_CAST")
        val svg = withContext(Dispatchers.Default, ReadTextSuspend(text, null) as suspend CoroutineScope.() -> ImportedSvg?)
        // A null parse result is also reported as ERROR; callers tell the outcomes apart by
        // EditableItem type or by identity against CANCELLED and ERROR.
        return svg?.let { EditableItem(it) } ?: ERROR
    }

    /**
     * [request]'s SVG (through the cache, as [importSvg]) drawn into a [size] pixel square, its
     * currentColor in [color]; null when it can't be had or read.
     */
    suspend fun loadThumbnail(request: OnlineIcon, color: Int, size: Int): Bitmap? {
        // No isImporting check here, so a thumbnail is still returned after the browser closes.
        val text = IconFetchTask(iconCache, request).run() ?: return null
        return withContext(Dispatchers.Default) {
            runCatching {
                // size must be positive, since createBitmap throws otherwise, and runCatching
                // turns that into null.
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                // The viewport matches the bitmap, so the SVG is scaled into the square. The CSS
                // gives currentColor the RGB of color with its alpha dropped; for example,
                // 0xFF2196F3 becomes #2196F3.
                val options = RenderOptions().viewPort(0f, 0f, size.toFloat(), size.toFloat())
                    .css("svg { color: #%06X }".format(color and 0xFFFFFF))
                // A parse or render error throws and becomes null through runCatching.
                SVG.getFromString(text).renderToCanvas(Canvas(bitmap), options)
                bitmap
            }.getOrNull()
        }
    }

    /** Closes the open collection and clears the search and the picked icon. */
    fun reset() {
        // Leaves _bitmapState, its failure flag and the three counters alone, so the collection
        // list and its scroll position survive.
        selectedCollection.value = null
        suggestionsState.value = null
        busy.value = false
        searchingQuery.value = ""
        searchResults.value = null
        searchFailedState.value = false
        isEmptyState.value = false
        selectedId.value = null
        selectedBitmap.value = null
    }

    companion object {
        /** The outcomes of an import besides the document. */
        val CANCELLED = Any()
        /**
         * Both are bare Any instances, so only reference equality identifies them.
         */
        val ERROR = Any()
    }
}
