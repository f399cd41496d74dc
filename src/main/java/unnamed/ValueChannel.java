/*
 * Interface for reading and writing objects and for opening with an object, which returns a
 * BracketedName.
 */
package unnamed;

public interface ValueChannel {
    Object read();

    BracketedName open(Object obj);

    void write(Object obj);
}
