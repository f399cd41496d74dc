/*
 * Plain holder of a count, a head index and a 16-slot array.
 */
package unnamed;

public final class ElementBuffer {
    public int count;
    public int head;
    public Object[] elements = new Object[16];
}
