package unnamed

/** The window's shape class: orientation, and whether the long side reaches 7:3 of the short one. */
sealed class ScreenShape

object WideLandscapeShape : ScreenShape()

object LandscapeShape : ScreenShape()

object TallPortraitShape : ScreenShape()

object PortraitShape : ScreenShape()
