/*
 * Serializable tree node for a bouquet's content, sent between screens as an Intent extra. A
 * category holds its sub-categories in items and its content in channels, movies or series. Each
 * list starts empty, never null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bouquet's category or sub-category, passed as the "CATEGORY" and "SUBCATEGORY" extras. type
 * above 0 is a regular source, 0 favourites and -1 latest; a server sub-category keeps its kind
 * ("Live", "Vod", "Series") in section.
 */
public final class Category implements Serializable {
    public int id;
    public String name;
    public int type;
    public String section;
    public String imageUrl;
    public ArrayList<Category> items = new ArrayList<>();
    public ArrayList<Channel> channels = new ArrayList<>();
    public ArrayList<MovieItem> movies = new ArrayList<>();
    public ArrayList<SeriesItem> series = new ArrayList<>();
}
