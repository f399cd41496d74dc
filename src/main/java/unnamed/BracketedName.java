/*
 * Holds a label that prints wrapped in angle brackets, so the label done prints as <done>.
 */
package unnamed;

public final class BracketedName {
    public final String label;
    public BracketedName(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return "<" + this.label + '>';
    }
}
