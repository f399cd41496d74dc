/*
 * Serializable episode record holding an id, title, season number and url.
 */
package unnamed;

import java.io.Serializable;

public final class Episode implements Serializable {
    public int id;
    public String title;
    public int season;
    public String url;
}
