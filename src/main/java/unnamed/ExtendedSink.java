/*
 * Marker interface that extends id and declares nothing more.
 */
package unnamed;

public interface ExtendedSink extends id {
}
