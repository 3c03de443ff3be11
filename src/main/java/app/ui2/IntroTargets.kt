/*
 * The intro tour's handles: the sections it steps through, the store of where each one lies on
 * screen, and a holder for the rectangles it last drew.
 */
package app.ui2

import androidx.compose.ui.geometry.Rect

/** The parts of the main screen the intro tour points at, in the order of its steps. */
enum class SectionKind { SOURCE, REFRESH, ADVANCED_OPTIONS, APP_ROW, WATCHED_ICONS, BUILD, PROFILE, SETTINGS, INFO }

/**
 * The first commit's CacheHolder under the name ThemeHolder uses: its store holds where each section the screen marked
 * with sectionModifier lies, in root coordinates (a snapshot map, so the tour follows layout changes).
 */
typealias IntroTargets = CacheHolder

/** The last highlight rectangles the tour drew, kept while the next step's targets are not laid out. */
class RectCache {
    /**
     * Starts empty, so before any step has drawn there is nothing to keep showing.
     */
    var rects: List<Rect> = emptyList()
}
