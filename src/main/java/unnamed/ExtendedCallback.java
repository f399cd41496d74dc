/*
 * Marker interface combining xp and ObjectFilter, adding no members.
 */
package unnamed;

public interface ExtendedCallback extends xp, ObjectFilter {
}
