package app.style

/** What is added around an icon's content: the icon set's [app.effect2.PaddingMode]. */
typealias OverlayType = app.effect2.PaddingMode
