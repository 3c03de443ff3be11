package app.main

import app.svg.ImportedSvg

/** An imported SVG that can still be edited. */
data class EditableItem(val svg: ImportedSvg) : ServiceMarker
