package marker

/**
 * Marks the app's own screens; it has no members.
 */
interface ActivityMarker
