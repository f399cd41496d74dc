/*
 * Holds one series' fields as public data; Serializable so it can travel in an Intent, so any
 * field added must be serializable too.
 */
package unnamed;

import java.io.Serializable;

/**
 * A series, passed as the "SERIE" extra.
 */
public final class SeriesItem implements Serializable {
    public int id;
    public String title;
    public String image;
    public String year;
    public String releaseDate;
    public String genre;
    public String cast;
    public String plot;
    public String backdrop;
    public Double rating;
}
