package app.main

import app.svg.ImportedSvg

/** An imported SVG that can still be edited. */
data class Editable(val svg: ImportedSvg) : ServiceMarker
