/*
 * Holds one film's fields as plain public data; Serializable so it can travel in an Intent, which
 * requires every field to stay serializable.
 */
package unnamed;

import java.io.Serializable;

/**
 * A film, passed as the "MOVIE" extra.
 */
public final class MovieItem implements Serializable {
    public int id;
    public String title;
    public String image;
    public String url;
    public String year;
    public String releaseDate;
    public String genre;
    public String cast;
    public String plot;
    public String backdrop;
    public Double rating;
}
