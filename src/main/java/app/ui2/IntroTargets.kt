package app.ui2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.geometry.Rect

/** The parts of the main screen the intro tour points at, in the order of its steps. */
enum class SectionKind { SOURCE, REFRESH, ADVANCED_OPTIONS, APP_ROW, WATCHED_ICONS, BUILD, PROFILE, SETTINGS, INFO }

/** Where each section the screen marked with sectionModifier lies, in root coordinates; observable, so the tour follows layout changes. */
class IntroTargets {
    val bounds = mutableStateMapOf<SectionKind, Rect>()
}

/** The last highlight rectangles the tour drew, kept while the next step's targets are not laid out. */
class RectCache {
    var rects: List<Rect> = emptyList()
}
