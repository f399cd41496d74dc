/*
 * Plays the live channels of one sub-category and lets the user browse them from a slide-in
 * channel menu. onCreate reads the category and sub-category from the launching Intent and fills
 * the channel adapter from the sub-category's own list, from the favorites database or through a
 * background load task. It then starts the first channel. playChannel swaps in a player fragment
 * and records currentChannelPosition, which updateEpg reads to show the current programme, and
 * selectCategory replaces the list with a sibling sub-category. Key presses switch between the
 * left menu and the info bar, which fade in or out over 300 ms.
 */
package com.DalbeLia;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Category;
import unnamed.Channel;
import unnamed.ChannelAdapter;
import unnamed.ChannelClickListener;
import unnamed.ChannelFavoriteLongClickListener;
import unnamed.IntentExtras;
import unnamed.LiveClickListener;
import unnamed.LiveCountDownTimer;
import unnamed.LiveDataLoadTask;
import unnamed.LivePlayerAnimatorListener;
import unnamed.LivePlayerKeyListener;
import unnamed.MediaPlayerWrapper;
import unnamed.PlayerGestureListener;
import unnamed.PlayerTouchListener;

public class LivePlayer extends AppCompatActivity {

	/**
	 * Position of subCategory within category.items, or -1 when there is no parent category or no
	 * item has a matching type; selectCategory sets it after each switch.
	 */
	public int categoryIndex = -1;

	public LinearLayout leftMenu;
	public LinearLayout infoBar;

	public ImageView background;

	public MediaPlayerWrapper playerFragment = null;
	public FrameLayout videoContainer;

	public ListView channelList;
	public ChannelAdapter channelAdapter;
	/**
	 * Index into channelAdapter.items of the channel that last started playing; -1 means none, and
	 * updateEpg then shows no programme data.
	 */
	public int currentChannelPosition = -1;

	public TextView categoryName;
	public TextView channelName;
	public TextView channelIndex;
	public ImageView channelLogo;

	public LiveCountDownTimer infoTimer;
	public LiveCountDownTimer hideInfoTimer;

	/**
	 * Formats EPG start and end times as 24-hour hours and minutes in the device's default time
	 * zone.
	 */
	public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public Category category = null;
	public Category subCategory = null;

	// gesture detector
	public GestureDetector gestureDetector;

	// volume and brightness
	public View volumeBrightnessView;
	public ImageView operationPercent;
	public ImageView operationBg;

	public int maxVolume;
	public int currentVolume = -1;
	public float brightness = -1.0f;

	public AudioManager audioManager;

	public static final int DEFAULT_VALUE = 0;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_player);

		// category and sub-category
		if (Build.VERSION.SDK_INT >= 33) {
			// From API 33 the extras are read through IntentExtras; older releases read them with
			// getSerializableExtra under the keys CATEGORY and SUBCATEGORY.
			category = (Category) IntentExtras.getCategoryExtra(getIntent());
			subCategory = (Category) IntentExtras.getSubcategoryExtra(getIntent());
		} else {
			category = (Category) getIntent().getSerializableExtra("CATEGORY");
			subCategory = (Category) getIntent().getSerializableExtra("SUBCATEGORY");
		}
		// Without a sub-category there is nothing to play, so the activity closes before any view
		// is set up; a null category only leaves the category arrows unwired.
		if (subCategory == null) {
			finish();
			return;
		}

		// category index
		if (category != null) {
			// Matches by type, not by object. Example: if the items have types 4, 7 and 9 and
			// subCategory.type is 7, categoryIndex becomes 1.
			for (int i = 0; i < category.items.size(); i++) {
				Category c = category.items.get(i);
				if (subCategory.type == c.type) {
					categoryIndex = i;
					break;
				}
			}
			
			// prev category button
			ImageView prev = findViewById(R.id.prevCat);
			// The previous and next arrows are wired only when a parent category exists, because
			// switching needs its item list.
			prev.setOnClickListener(new LiveClickListener(this, 0));
			
			// next category button
			ImageView next = findViewById(R.id.nextCat);
			next.setOnClickListener(new LiveClickListener(this, 1));
		}

		// background
		background = findViewById(R.id.background);
		Glide.with(LivePlayer.this).load(Global.background).into(background);

		// video container
		videoContainer = findViewById(R.id.videoContainer);

		// left-menu
		leftMenu = findViewById(R.id.left_menu);

		// channel list
		channelList = findViewById(R.id.list_chn);

		// info-bar
		infoBar = findViewById(R.id.info_bar);
		categoryName = findViewById(R.id.cat_name);
		channelName = findViewById(R.id.chn_name);
		channelIndex = findViewById(R.id.chn_index);
		channelLogo = findViewById(R.id.chn_logo);

		// timers
		infoTimer = new LiveCountDownTimer(this, 3500, 500, 2);

		// channel adapter
		channelAdapter = new ChannelAdapter(this);

		// Positive types use subCategory.channels when it already holds entries and otherwise
		// start LiveDataLoadTask; type 0 lists favorite channels from the database; a negative
		// type closes the screen.
		if (subCategory.type > 0) {
			categoryName.setText(subCategory.name);

			if (subCategory.channels.isEmpty()) {
				LiveDataLoadTask task = new LiveDataLoadTask(this, subCategory, 1);
				task.execute();
			} else {
				channelAdapter.items.addAll(subCategory.channels);
			}
		} else if (subCategory.type == 0) {
			categoryName.setText(R.string.favorites_live);
			channelAdapter.items.addAll(Global.db.getFavoriteChannels());
		} else {
			finish();
		}
		channelList.setAdapter(channelAdapter);

		// click listener
		channelList.setOnItemClickListener(new ChannelClickListener(this, 0));

		// key listener
		channelList.setOnKeyListener(new LivePlayerKeyListener(this));

		// long click listener
		channelList.setOnItemLongClickListener(new ChannelFavoriteLongClickListener(this));

		// video container
		videoContainer.setOnClickListener(new LiveClickListener(this, 2));

		// volume and brightness
		volumeBrightnessView = findViewById(R.id.operation_volume_brightness);
		operationPercent = findViewById(R.id.operation_percent);
		operationBg = findViewById(R.id.operation_bg);
		// Maximum and current volume come from STREAM_MUSIC, and brightness starts at the midpoint
		// 0.5.
		audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		brightness = 0.5f;

		// gesture detector
		gestureDetector = new GestureDetector(this, new PlayerGestureListener(this, 1));

		hideInfoTimer = new LiveCountDownTimer(this, 1500, 500, 3);

		// on touch event
		videoContainer.setOnTouchListener(new PlayerTouchListener(this, 1));


		// The screen opens with the channel menu shown and the info bar hidden, so the first key
		// presses act on the menu.
		leftMenu.setVisibility(View.VISIBLE);
		infoBar.setVisibility(View.GONE);

		channelList.requestFocus();
		// With channels already present, the first is selected, checked, scrolled into view and
		// played; an empty list, such as while the load task runs, plays nothing here.
		if (!channelAdapter.items.isEmpty()) {
			channelList.setSelection(0);
			channelList.setItemChecked(0, true);
			channelList.smoothScrollToPositionFromTop(0, 0, 100);
			playChannel(0);
		}

		new LiveCountDownTimer(this, 300, 300, 0).start();
	}

	/**
	 * Returns early on an empty list or a null entry; otherwise position must be a valid index or
	 * get throws. Each call takes a player from Global.getLivePlayer and replaces whatever
	 * fragment is in videoContainer.
	 */
	public final void playChannel(int position) {
		if (channelAdapter.items.isEmpty()) {
			return;
		}
		Channel channel = channelAdapter.items.get(position);
		if (channel == null) {
			return;
		}

		playerFragment = Global.getLivePlayer();
		getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
			.replace(R.id.videoContainer, (Fragment)playerFragment).commit();

		// The source is set and onResume called on the wrapper directly after the transaction is
		// committed.
		playerFragment.setSource(1, channel.url);
		playerFragment.onResume();

		// Channel numbers shown to the user are one-based: position 0 displays as 1.
		channelIndex.setText(String.valueOf(position + 1));
		channelName.setText(channel.title);
		// A missing or failing logo shows the no_image drawable instead.
		Glide.with(LivePlayer.this).load(channel.image).error(R.drawable.no_image).into(channelLogo);

		// Recorded last, so currentChannelPosition changes only after the channel's playback has
		// been set up.
		currentChannelPosition = position;
	}

	/**
	 * Stops infoTimer and hides the info bar at once, then slides the menu in from one width off
	 * the left edge while fading it from transparent to opaque.
	 */
	public final void showLeftMenu() {
		infoTimer.cancel();
		infoBar.setVisibility(View.GONE);

		leftMenu.setAlpha(0);
		leftMenu.setTranslationX(-leftMenu.getWidth());
		leftMenu.setVisibility(View.VISIBLE);
		// A ViewPropertyAnimator keeps its listener between animations, so clearing it stops the
		// listener from an earlier hideLeftMenu from firing when this slide-in ends.
		leftMenu.animate()
			.translationX(0)
			.alpha(1f)
			.setDuration(300)
			.setListener(null);
		leftMenu.requestFocus();
	}

	/**
	 * Changes only position and alpha, not visibility; any work after the animation is left to the
	 * LivePlayerAnimatorListener.
	 */
	public final void hideLeftMenu() {
		leftMenu.animate()
			.translationX(-leftMenu.getWidth())
			.alpha(0f)
			.setDuration(300)
			.setListener(new LivePlayerAnimatorListener(this, 1));
	}

	/**
	 * Needs a non-null category and a valid index into its subCategories. The list is cleared
	 * before the swap so old channels never show under the new name, and no channel of it is
	 * current until one of the new list plays.
	 */
	public final void selectCategory(int catIndex) {
		channelAdapter.items.clear();
		currentChannelPosition = -1;
		channelList.setSelection(ListView.INVALID_POSITION);
		channelList.smoothScrollToPositionFromTop(0, 0, 100);
		channelAdapter.notifyDataSetChanged();

		// sub-category
		subCategory = category.items.get(catIndex);
		categoryName.setText(subCategory.name);
		// Unloaded channels are fetched by LiveDataLoadTask; loaded ones are shown with the first
		// row focused and checked, and nothing is played here directly.
		if (subCategory.channels.isEmpty()) {
			LiveDataLoadTask task = new LiveDataLoadTask(this, subCategory, 1);
			task.execute();
		} else {
			channelAdapter.items.addAll(subCategory.channels);
			channelAdapter.notifyDataSetChanged();
			channelList.requestFocus();
			channelList.setSelection(0);
			channelList.setItemChecked(0, true);
			channelList.smoothScrollToPositionFromTop(0, 0, 100);
			new LiveCountDownTimer(this, 300, 300, 1).start();
		}

		categoryIndex = catIndex;
	}

	/**
	 * Fills the EPG row of the info bar. Title, times and progress start empty or 0 and stay so
	 * when no player exists or no channel is current.
	 */
	public final void updateEpg() {
		infoTimer.cancel();
		String progTitle = "";
		String progStart = "";
		String progEnd = "";
		int progress = 0;

		// The info bar is shown and infoTimer restarted only when a player exists.
		if (playerFragment != null) {
			// player
			playerFragment.setAspectRatio(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

			// left menu
			leftMenu.setVisibility(View.GONE);

			// info bar
			infoBar.setAlpha(0);
			infoBar.setVisibility(View.VISIBLE);
			infoBar.animate()
				.alpha(1f)
				.setDuration(300)
				.setListener(null);

			// info bar timer
			infoTimer.start();

			// get channel
			Channel channel = currentChannelPosition >= 0 ? channelAdapter.items.get(currentChannelPosition) : null;
			if (channel != null) {
				// EPG fields are compared in epoch seconds, so the clock is divided by 1000 here
				// and the times are multiplied back for Date below.
				long currentTime = System.currentTimeMillis() / 1000;
				// A zero start, or an end not after the start, counts as no EPG; this also keeps
				// the duration below from being zero.
				if (channel.epgStart > 0 && channel.epgEnd > channel.epgStart) {
					if (currentTime >= channel.epgStart && currentTime <= channel.epgEnd) {
						progTitle = channel.epgTitle;
						progStart = timeFormat.format(new Date(channel.epgStart * 1000));
						progEnd = timeFormat.format(new Date(channel.epgEnd * 1000));

						long progDuration = channel.epgEnd - channel.epgStart;
						long elapsed = currentTime - channel.epgStart;
						// Integer division rounds down: start 1000, end 4600 and now 1900 give
						// elapsed 900 of 3600, so progress is 25, and at the end bound it reaches
						// 100.
						progress = (int)((elapsed * 100) / progDuration);
					} else {
						progTitle = "No epg available";
					}
				} else {
					progTitle = "No epg available";
				}
			}
		}

		// The views are written even without a player, which clears any earlier programme.
		ProgressBar pb = findViewById(R.id.epg_progress);
		TextView title = findViewById(R.id.epg_current_title);
		TextView start = findViewById(R.id.epg_current_time);
		TextView end = findViewById(R.id.epg_current_delay);
		pb.setProgress(progress);
		title.setText(progTitle);
		start.setText(progStart);
		end.setText(progEnd);
	}

	/**
	 * Each handled key returns true, so no further handling runs; other keys go to the default
	 * handling at the end.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.isLongPress()) {
			super.onKeyDown(keyCode, event);
		}

		switch (event.getKeyCode()) {

			// With the menu hidden, UP plays the next higher position and DOWN the previous one;
			// at either end of the list nothing changes but the info bar still shows. With nothing
			// selected, getSelectedItemPosition is -1, so UP plays position 0 and DOWN does
			// nothing.
			case KeyEvent.KEYCODE_DPAD_UP:
				if (leftMenu.getVisibility() != View.VISIBLE) {
					// next channel
					int itemCount = channelList.getCount();
					int nextPos = channelList.getSelectedItemPosition() + 1;

					if (nextPos < itemCount) {
						channelList.setSelection(nextPos);
						channelList.setItemChecked(nextPos, true);
						channelList.smoothScrollToPositionFromTop(nextPos, 0, 100);
						playChannel(nextPos);
					}

					updateEpg();
					return true;
				}
				// With the menu open the key is left to the default handling.
				break;

			case KeyEvent.KEYCODE_DPAD_DOWN:
				if (leftMenu.getVisibility() != View.VISIBLE) {
					// previous channel
					int currentPos = channelList.getSelectedItemPosition();

					if (currentPos > 0) {
						channelList.setSelection(currentPos - 1);
						channelList.setItemChecked(currentPos - 1, true);
						channelList.smoothScrollToPositionFromTop(currentPos - 1, 0, 100);
						playChannel(currentPos - 1);
					}

					updateEpg();
					return true;
				}
				break;

			// INFO always hides the menu and shows the info bar.
			case KeyEvent.KEYCODE_INFO:
				hideLeftMenu();
				updateEpg();
				return true;

			// MENU, like the center and enter keys below, toggles: an open menu gives way to the
			// info bar, otherwise the info bar fades out and the menu slides in.
			case KeyEvent.KEYCODE_MENU:
				if (leftMenu.getVisibility() == View.VISIBLE) {
					hideLeftMenu();
					updateEpg();
				} else {
					hideInfoBar();
					showLeftMenu();
				}
				return true;

			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				if (leftMenu.getVisibility() == View.VISIBLE) {
					hideLeftMenu();
					updateEpg();
				} else {
					hideInfoBar();
					showLeftMenu();
				}
				return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Cancels infoTimer first, then fades the bar out; visibility is left to the listener that
	 * runs after the fade.
	 */
	public final void hideInfoBar() {
		infoTimer.cancel();
		infoBar.animate()
			.alpha(0f)
			.setDuration(300)
			.setListener(new LivePlayerAnimatorListener(this, 0));
	}
}
