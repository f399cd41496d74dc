package unnamed;

import java.io.Serializable;

/**
 * Serializable, so any added field must be serializable too.
 */
public final class SavedState implements Serializable {
    public int index;
    public String name;
}
