/*
 * Stores favorite channels, movies and series in a local SQLite database and reads them back
 * either as model objects or as JSON arrays. The constructor opens the writable database at once,
 * which makes the platform run onCreate or onUpgrade before any query. Each reader scans its whole
 * table with the same cursor loop, and each isFavorite check counts the rows matching one id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoritesDatabase extends SQLiteOpenHelper {
  /**
   * Held open for the helper's lifetime; every query method here reads through it and none closes
   * it.
   */
  public final SQLiteDatabase sqL;
  
  public FavoritesDatabase(Context paramContext) {
    // Version 1 of favorites.db; raising this number makes onUpgrade drop and rebuild all three
    // tables.
    super(paramContext, "favorites.db", null, 1);
    this.sqL = getWritableDatabase();
  }
  
  public final ArrayList getFavoriteChannels() {
    // The tables carry no primary key or unique constraint, so an id stored twice yields two list
    // entries.
    Cursor cursor = this.sqL.rawQuery("select * from fav_channel", null);
    cursor.moveToFirst();
    ArrayList<Channel> channels = new ArrayList();
    // The loop runs getCount times after moveToFirst, so an empty table skips it and returns an
    // empty list; each pass reads the current row and then advances.
    for (int i = 0; i < cursor.getCount(); i++) {
      Channel item = new Channel();
      item.id = cursor.getInt(cursor.getColumnIndex("id"));
      item.title = cursor.getString(cursor.getColumnIndex("title"));
      item.image = cursor.getString(cursor.getColumnIndex("image"));
      item.url = cursor.getString(cursor.getColumnIndex("url"));
      channels.add(item);
      cursor.moveToNext();
    } 
    cursor.close();
    return channels;
  }
  
  /**
   * Same table scan as getFavoriteChannels, but each row becomes a JSONObject with the keys id,
   * title, image and url.
   */
  public final JSONArray getFavoriteChannelsJson() {
    JSONArray data = new JSONArray();
    Cursor cursor = this.sqL.rawQuery("select * from fav_channel", null);
    cursor.moveToFirst();
    try {
      for (int i = 0; i < cursor.getCount(); i++) {
        JSONObject object = new JSONObject();
        object.put("id", cursor.getInt(cursor.getColumnIndex("id")));
        object.put("title", cursor.getString(cursor.getColumnIndex("title")));
        object.put("image", cursor.getString(cursor.getColumnIndex("image")));
        object.put("url", cursor.getString(cursor.getColumnIndex("url")));
        data.put(object);
        cursor.moveToNext();
      } 
    } catch (JSONException e) {
      e.printStackTrace();
    } 
    cursor.close();
    return data;
  }
  
  /**
   * Movie rows add rating, read as a double, and year, kept as text, to the channel fields.
   */
  public final ArrayList getFavoriteMovies() {
    Cursor cursor = this.sqL.rawQuery("select * from fav_movies", null);
    cursor.moveToFirst();
    ArrayList<MovieItem> favoriteMovies = new ArrayList();
    for (int i = 0; i < cursor.getCount(); i++) {
      MovieItem item = new MovieItem();
      item.id = cursor.getInt(cursor.getColumnIndex("id"));
      item.title = cursor.getString(cursor.getColumnIndex("title"));
      item.image = cursor.getString(cursor.getColumnIndex("image"));
      item.url = cursor.getString(cursor.getColumnIndex("url"));
      item.rating = cursor.getDouble(cursor.getColumnIndex("rating"));
      item.year = cursor.getString(cursor.getColumnIndex("year"));
      favoriteMovies.add(item);
      cursor.moveToNext();
    } 
    cursor.close();
    return favoriteMovies;
  }
  
  /**
   * JSON form of getFavoriteMovies; the same early stop on JSONException applies.
   */
  public final JSONArray getFavoriteMoviesJson() {
    JSONArray data = new JSONArray();
    Cursor cursor = this.sqL.rawQuery("select * from fav_movies", null);
    cursor.moveToFirst();
    try {
      for (int i = 0; i < cursor.getCount(); i++) {
        JSONObject object = new JSONObject();
        object.put("id", cursor.getInt(cursor.getColumnIndex("id")));
        object.put("title", cursor.getString(cursor.getColumnIndex("title")));
        object.put("image", cursor.getString(cursor.getColumnIndex("image")));
        object.put("url", cursor.getString(cursor.getColumnIndex("url")));
        object.put("rating", cursor.getDouble(cursor.getColumnIndex("rating")));
        object.put("year", cursor.getString(cursor.getColumnIndex("year")));
        data.put(object);
        cursor.moveToNext();
      } 
    } catch (JSONException e) {
      e.printStackTrace();
    } 
    cursor.close();
    return data;
  }
  
  /**
   * fav_series has no url column, so series items and their JSON carry no url.
   */
  public final ArrayList getFavoriteSeries() {
    Cursor cursor = this.sqL.rawQuery("select * from fav_series", null);
    cursor.moveToFirst();
    ArrayList<SeriesItem> favoriteItems = new ArrayList();
    for (int i = 0; i < cursor.getCount(); i++) {
      SeriesItem item = new SeriesItem();
      item.id = cursor.getInt(cursor.getColumnIndex("id"));
      item.title = cursor.getString(cursor.getColumnIndex("title"));
      item.image = cursor.getString(cursor.getColumnIndex("image"));
      item.rating = cursor.getDouble(cursor.getColumnIndex("rating"));
      item.year = cursor.getString(cursor.getColumnIndex("year"));
      favoriteItems.add(item);
      cursor.moveToNext();
    } 
    cursor.close();
    return favoriteItems;
  }
  
  public final JSONArray getFavoriteSeriesJson() {
    JSONArray data = new JSONArray();
    Cursor cursor = this.sqL.rawQuery("select * from fav_series", null);
    cursor.moveToFirst();
    try {
      for (int i = 0; i < cursor.getCount(); i++) {
        JSONObject object = new JSONObject();
        object.put("id", cursor.getInt(cursor.getColumnIndex("id")));
        object.put("title", cursor.getString(cursor.getColumnIndex("title")));
        object.put("image", cursor.getString(cursor.getColumnIndex("image")));
        object.put("rating", cursor.getDouble(cursor.getColumnIndex("rating")));
        object.put("year", cursor.getString(cursor.getColumnIndex("year")));
        data.put(object);
        cursor.moveToNext();
      } 
    } catch (JSONException e) {
      e.printStackTrace();
    } 
    cursor.close();
    return data;
  }
  
  public final boolean isFavoriteChannel(Channel item) {
    // The item's integer id is concatenated into the query text. Only the row count matters, so
    // duplicate rows still give true and no match gives false.
    String q = "select * from fav_channel where id=" + item.id;
    Cursor cursor = this.sqL.rawQuery(q, null);
    cursor.moveToFirst();
    boolean favorite = cursor.getCount() > 0;
    cursor.close();
    return favorite;
  }
  
  /**
   * Same row-count check as isFavoriteChannel, against fav_movies.
   */
  public final boolean isFavoriteMovie(MovieItem item) {
    String q = "select * from fav_movies where id=" + item.id;
    Cursor cursor = this.sqL.rawQuery(q, null);
    cursor.moveToFirst();
    boolean favorite = cursor.getCount() > 0;
    cursor.close();
    return favorite;
  }
  
  /**
   * Same row-count check as isFavoriteChannel, against fav_series.
   */
  public final boolean isFavoriteSeries(SeriesItem favoriteItem) {
    String q = "select * from fav_series where id=" + favoriteItem.id;
    Cursor cursor = this.sqL.rawQuery(q, null);
    cursor.moveToFirst();
    boolean favorite = cursor.getCount() > 0;
    cursor.close();
    return favorite;
  }
  
  @Override
  public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav_channel(id integer, title varchar(200), image varchar(1024), url varchar(1024));");
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav_movies(id integer, title varchar(200), image varchar(1024), url varchar(1024), rating real, year varchar(16));");
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav_series(id integer, title varchar(200), image varchar(1024), rating real, year varchar(16));");
  }
  
  @Override
  public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fav_channel");
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fav_movies");
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS fav_series");
    onCreate(sqLiteDatabase);
  }
}
