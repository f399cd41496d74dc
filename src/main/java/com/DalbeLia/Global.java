/*
 * Holds app-wide state in static fields that the activities read directly, and declares data calls
 * implemented in the native library native-lib. The static block loads that library when the class
 * is first initialised, so it is present before any native method runs; if loading fails, the
 * class cannot be used. The three player factories build a new player on each call, choosing the
 * implementation from player_live, player_movies or player_series.
 */
package com.DalbeLia;

import android.content.SharedPreferences;

import unnamed.AlternatePlayerFragment;
import unnamed.FavoritesDatabase;
import unnamed.MediaPlayerWrapper;
import unnamed.VlcPlayerFragment;

public class Global {

	static {
		System.loadLibrary("native-lib");
	}

	public static native String getLogin();
	public static native String getRestore();
	public static native String getUpdate();
	public static native String getHomeCategories();
	public static native String getLiveCategoryEpg(int category_id);
	public static native String getLiveStreams(int category_id);
	public static native String getLatestLive();
	public static native String getMovieStreams(int category_id);
	public static native String getMovieDetails(int movie_id);
	public static native String getLatestMovies();
	public static native String getSeries(int category_id);
	public static native String getSubCategories(int category_id);
	public static native String getCategories(int parent_id);
	public static native String getSerieDetails(int series_id);
	public static native String getLatestSeries();
	public static native String decode64(String str);

	public static int version;
	public static int status;

	public static String url_match;
	/**
	 * Empty defaults show as blank text until assigned, while expire and the image fields start as
	 * null.
	 */
	public static String model = "";
	public static String sn = "";
	public static String mac = "";
	public static String password = "0000";
	public static String code = "";
	public static String expire;
	public static String bg_settings;
	public static String background;
	public static String logo;
	public static String menu_settings;
	public static String icon_favoris;
	public static String icon_logout;
	public static String icon_match;
	public static String icon_notify;
	public static String icon_settings;
	public static String icon_user;
	public static String msg;
	public static String link;
	public static FavoritesDatabase db;

	public static int movies_grid_size = 6;
	public static int series_grid_size = 6;
	/**
	 * For each selector, 0 picks VlcPlayerFragment and 1 picks AlternatePlayerFragment; any other
	 * value makes the matching factory return null. The default 0 selects the first.
	 */
	public static int player_live;
	public static int player_movies;
	public static int player_series;

	public static int year;
	public static SharedPreferences spGlobal;
	public static SharedPreferences.Editor edGlobal;


	/**
	 * A new instance is made on each call, and nothing is cached.
	 */
	public static MediaPlayerWrapper getLivePlayer(){

		switch (player_live) {
			case 0:
				return new VlcPlayerFragment();
			case 1:
				return new AlternatePlayerFragment();
			default:
				return null;
		}
	}

	public static MediaPlayerWrapper getMoviesPlayer(){

		switch (player_movies) {
			case 0:
				return new VlcPlayerFragment();
			case 1:
				return new AlternatePlayerFragment();
			default:
				return null;
		}
	}

	public static MediaPlayerWrapper getSeriesPlayer(){

		switch (player_series) {
			case 0:
				return new VlcPlayerFragment();
			case 1:
				return new AlternatePlayerFragment();
			default:
				return null;
		}
	}

}
