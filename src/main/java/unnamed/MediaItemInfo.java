package unnamed;

import java.io.Serializable;

/**
 * Plain serializable holder. Renaming or retyping a field changes its serialized form.
 */
public final class MediaItemInfo implements Serializable {

    public String description;

    public String title;

    public String url;

    public int version;
}
