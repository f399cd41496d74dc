/*
 * Serializable live channel: its id, name, logo URL and stream URL, plus the title, start and end
 * of its current programme.
 */
package unnamed;

import java.io.Serializable;

/**
 * A live channel with the programme airing now; the EPG start and end are epoch seconds.
 */
public final class Channel implements Serializable {
    public int id;
    public String title;
    public String image;
    public String url;
    public String epgTitle;
    public long epgStart;
    public long epgEnd;
}
