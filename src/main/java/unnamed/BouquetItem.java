/*
 * Data for one home-menu bouquet: its name, its id, and the logo and background image URLs that
 * the menu rows load.
 */
package unnamed;

import java.io.Serializable;

/**
 * A bouquet of the home menu. Plain serializable holder. Renaming or retyping a field changes its
 * serialized form.
 */
public final class BouquetItem implements Serializable {

    public String name;

    public String background;

    public String logo;

    public int id;
}
