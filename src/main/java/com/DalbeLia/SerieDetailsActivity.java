/*
 * Shows one series taken from the SERIE intent extra, with a season list and an episode list.
 * onCreate binds the detail views and both lists, sends season clicks to SerieItemClickListener
 * mode 0 and episode clicks to mode 1, then starts a ContentLoadTask. The seasons and episodes
 * lists and both adapters are not filled or created here, so they stay empty or null until other
 * code sets them.
 */
package com.DalbeLia;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.ContentLoadTask;
import unnamed.EpisodeListAdapter;
import unnamed.SeriesItem;
import unnamed.IntentExtras;
import unnamed.SerieItemClickListener;
import unnamed.SeasonAdapter;

public class SerieDetailsActivity extends AppCompatActivity {

    public TextView titleView;
    public TextView yearView;
    public TextView genreView;
    public TextView castView;
    public TextView plotView;
    public ImageView imageView;
    public ImageView background;

    /* Serie details */
    public SeriesItem serie = null;

    /**
     * Raw ArrayLists with no element type, so any code reading them must cast each element.
     */
    public final ArrayList seasons = new ArrayList<>();
    public final ArrayList episodes = new ArrayList<>();

    /* Seasons */
    public ListView seasonList;
    public SeasonAdapter seasonAdapter;

    /* Episodes */
    public ListView episodeList;
    public EpisodeListAdapter episodeAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepare intent data
        if (Build.VERSION.SDK_INT >= 33) {
            serie = (SeriesItem) IntentExtras.getSerieExtra(getIntent());
        } else {
            serie = (SeriesItem) getIntent().getSerializableExtra("SERIE");
        }
        // finish() does not leave onCreate, so the layout is still inflated and wired when no
        // series arrived.
        if (null == serie) finish();

        setContentView(R.layout.serie_details);

        // elements
        titleView = findViewById(R.id.title);
        yearView = findViewById(R.id.year);
        genreView = findViewById(R.id.genre);
        castView = findViewById(R.id.cast);
        plotView = findViewById(R.id.plot);
        imageView = findViewById(R.id.image);
        background = findViewById(R.id.background);
        episodeList = findViewById(R.id.list_episode);
        seasonList = findViewById(R.id.list_season);

        // The same listener class serves both lists; 0 marks the season list and 1 the episode
        // list.
        seasonList.setOnItemClickListener(new SerieItemClickListener(this, 0));
        episodeList.setOnItemClickListener(new SerieItemClickListener(this, 1));

        // start loading task
        new ContentLoadTask(this, 5).execute();
    }

    @Override
    public final void onResume() {
        // Only calls through to the default handling; no state is refreshed on resume.
        super.onResume();
    }
}
