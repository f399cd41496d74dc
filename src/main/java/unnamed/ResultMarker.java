package unnamed;

/**
 * Declares nothing beyond ReflectedMember, serving only as a marker type.
 */
public interface ResultMarker extends ReflectedMember {
}
