/*
 * Marker interface joining gf and df into one type, adding no members.
 */
package unnamed;

public interface CombinedSource extends gf, df {
}
