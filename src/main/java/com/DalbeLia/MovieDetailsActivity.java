/*
 * Shows the details of one movie taken from the MOVIE intent extra, and ends the screen at once if
 * the extra is missing. onCreate binds the views, fills them through populateViews, starts a
 * ContentLoadTask and routes the play button to a LoginClickListener. onResume gives the play
 * button focus each time the screen comes back. populateViews also turns the numeric rating into
 * five star images.
 */
package com.DalbeLia;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import unnamed.ContentLoadTask;
import unnamed.IntentExtras;
import unnamed.LoginClickListener;
import unnamed.MovieItem;

public class MovieDetailsActivity extends AppCompatActivity {

    public TextView titleView;
    public TextView yearView;
    public TextView genreView;
    public TextView castView;
    public TextView plotView;
    public ImageView imageView;
    public ImageView backgroundView;
    public ImageButton playButton;

    /* Movie details */
    public MovieItem movie;

    /**
     * Reads every field of movie and looks up the star views by id, so setContentView must have
     * run and movie must be non-null before this is called. Because it is public, calling it again
     * after movie changes redraws the whole screen.
     */
    public final void populateViews() {
        titleView.setText(movie.title);
        yearView.setText(movie.year);
        genreView.setText(movie.genre);
        castView.setText(movie.cast);
        plotView.setText(movie.plot);
        Glide.with(this).load(movie.image).into(imageView);
        Glide.with(this).load(movie.backdrop).into(backgroundView);

        // rating
        if (movie.rating > 9.5) {
            ((ImageView) findViewById(R.id.star4)).setImageResource(R.drawable.ic_star_gold);
        } else if (movie.rating > 8.5) {
            ((ImageView) findViewById(R.id.star4)).setImageResource(R.drawable.ic_star_half);
        } else {
            ((ImageView) findViewById(R.id.star4)).setImageResource(R.drawable.ic_star_grey);
        }
        // Each star covers two points of the rating, with star0 the lowest. A star is gold above
        // its upper threshold, half one point below that, and grey otherwise. For example, 7.0
        // gives star4 grey (not above 8.5), star3 half (above 6.5 but not 7.5), and star2, star1
        // and star0 gold.
        if (movie.rating > 7.5) {
            ((ImageView) findViewById(R.id.star3)).setImageResource(R.drawable.ic_star_gold);
        } else if (movie.rating > 6.5) {
            ((ImageView) findViewById(R.id.star3)).setImageResource(R.drawable.ic_star_half);
        } else {
            ((ImageView) findViewById(R.id.star3)).setImageResource(R.drawable.ic_star_grey);
        }
        if (movie.rating > 5.5) {
            ((ImageView) findViewById(R.id.star2)).setImageResource(R.drawable.ic_star_gold);
        } else if (movie.rating > 4.5) {
            ((ImageView) findViewById(R.id.star2)).setImageResource(R.drawable.ic_star_half);
        } else {
            ((ImageView) findViewById(R.id.star2)).setImageResource(R.drawable.ic_star_grey);
        }
        if (movie.rating > 3.5) {
            ((ImageView) findViewById(R.id.star1)).setImageResource(R.drawable.ic_star_gold);
        } else if (movie.rating > 2.5) {
            ((ImageView) findViewById(R.id.star1)).setImageResource(R.drawable.ic_star_half);
        } else {
            ((ImageView) findViewById(R.id.star1)).setImageResource(R.drawable.ic_star_grey);
        }
        // star0 is grey only at 0.5 or below, so any higher rating shows at least half a star.
        if (movie.rating > 1.5) {
            ((ImageView) findViewById(R.id.star0)).setImageResource(R.drawable.ic_star_gold);
        } else if (movie.rating > 0.5) {
            ((ImageView) findViewById(R.id.star0)).setImageResource(R.drawable.ic_star_half);
        } else {
            ((ImageView) findViewById(R.id.star0)).setImageResource(R.drawable.ic_star_grey);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // prepare intent data
        if (Build.VERSION.SDK_INT >= 33) {
            movie = (MovieItem) IntentExtras.getMovieExtra(getIntent());
        } else {
            movie = (MovieItem) getIntent().getSerializableExtra("MOVIE");
        }
        // The return right after finish() stops the rest of onCreate from reading a null movie.
        if (null == movie) {
            finish();
            return;
        }

        // The layout is inflated only once a movie is known, so the view lookups below never run
        // without one.
        setContentView(R.layout.movie_details);

        // elements
        titleView = findViewById(R.id.title);
        yearView = findViewById(R.id.year);
        genreView = findViewById(R.id.genre);
        castView = findViewById(R.id.cast);
        plotView = findViewById(R.id.plot);
        imageView = findViewById(R.id.image);
        backgroundView = findViewById(R.id.background);
        playButton = findViewById(R.id.playVideo);

        // populate views
        populateViews();

        // start loading task
        new ContentLoadTask(this, 3).execute();

        // play button listener
        playButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs after onCreate and again on every return to this screen, so the D-pad always lands
        // on the play button.
        playButton.requestFocus();
    }
}
