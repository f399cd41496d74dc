/*
 * Holds one season's number, which episode filtering matches on, and the name shown in its row.
 */
package unnamed;

import java.io.Serializable;

/**
 * A season row of a series: its number and label. Serializable, so any added field must be
 * serializable too.
 */
public final class Season implements Serializable {
    public int number;
    public String name;
}
