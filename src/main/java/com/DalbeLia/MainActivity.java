/*
 * Builds the home screen from values held in Global: expiry text, message, background, logo and
 * the icons of six navigation buttons. A horizontal single-row RecyclerView gets a MenuAdapter,
 * and no items are added to it here. Each icon is loaded only when its URL is non-null and
 * non-empty, otherwise the layout's own image stays. Once every view and listener is set up,
 * onCreate starts four CategoryLoadTasks and an UpdateCheckTask.
 */
package com.DalbeLia;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import unnamed.CategoryLoadTask;
import unnamed.DisconnectClickListener;
import unnamed.MainNavClickListener;
import unnamed.MenuAdapter;
import unnamed.UpdateCheckTask;

public class MainActivity extends AppCompatActivity {
	public MenuAdapter menuAdapter;
	public GridLayoutManager layoutManager;
	public RecyclerView menuList;

	/**
	 * Raw list with no element type, so its entries are not type-checked.
	 */
	public final ArrayList menuItems = new ArrayList();
	public int latestSeriesCount = 0;
	public int latestMoviesCount = 0;
	public ImageView appLogo;
	public ImageView categoryBackground;
	public TextClock timeClock;
	public int latestLiveCount = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// expire time
		TextView expireTime = findViewById(R.id.expire_time);
		expireTime.setText(Global.expire);

		// time textclock
		timeClock = findViewById(R.id.time_id);
		TextClock dateClock = findViewById(R.id.date_id);

		// From API 21 the time uses the HH:mm pattern, and a null 12-hour format makes TextClock
		// use the 24-hour one on 12-hour devices; older releases get separate kk:mm and hh:mm
		// patterns.
		if (Build.VERSION.SDK_INT >= 21) {
			timeClock.setFormat24Hour("HH:mm");
			timeClock.setFormat12Hour(null);
		} else {
			timeClock.setFormat24Hour("kk:mm");
			timeClock.setFormat12Hour("hh:mm");
		}

		// background image
		Glide.with(MainActivity.this).load(Global.background).into((ImageView)findViewById(R.id.background));

		// category bg
		categoryBackground = findViewById(R.id.bg_cat);

		// app logo
		appLogo = findViewById(R.id.app_logo);
		// A null or empty logo URL leaves the layout's default image in place.
		if (Global.logo != null && Global.logo.length() > 0) {
			Glide.with(MainActivity.this).load(Global.logo).into(appLogo);
		}

		// main message
		TextView mainMessage = findViewById(R.id.main_message);
		mainMessage.setText(Global.msg);

		// nav buttons
		menuList = findViewById(R.id.bqtList);
		// One span with horizontal orientation makes the grid a single scrolling row.
		layoutManager = new GridLayoutManager(this,
				// span count
				1,
				// horizontal list
				RecyclerView.HORIZONTAL,
				// list is not reversed
				false);
		menuList.setLayoutManager(layoutManager);

		menuAdapter = new MenuAdapter(this, this);
		menuList.setAdapter(menuAdapter);

		// setting button
		if (Global.menu_settings != null && Global.menu_settings.length() > 0) {
			Glide.with(MainActivity.this).load(Global.menu_settings).into((ImageView)findViewById(R.id.img_config));
		}
		// The five icon buttons share MainNavClickListener and are told apart by the numbers 0 to
		// 4; logout uses DisconnectClickListener instead.
		findViewById(R.id.btn_config).setOnClickListener(new MainNavClickListener(this, 0));

		// account
		if (Global.icon_user != null && Global.icon_user.length() > 0) {
			Glide.with(MainActivity.this).load(Global.icon_user).into((ImageView)findViewById(R.id.img_account));
		}
		findViewById(R.id.btn_account).setOnClickListener(new MainNavClickListener(this, 1));

		// favorites
		if (Global.icon_favoris != null && Global.icon_favoris.length() > 0) {
			Glide.with(MainActivity.this).load(Global.icon_favoris).into((ImageView)findViewById(R.id.img_fav));
		}
		findViewById(R.id.btn_fav).setOnClickListener(new MainNavClickListener(this, 2));

		// notify
		if (Global.icon_notify != null && Global.icon_notify.length() > 0) {
			Glide.with(MainActivity.this).load(Global.icon_notify).into((ImageView)findViewById(R.id.img_notify));
		}
		findViewById(R.id.btn_notify).setOnClickListener(new MainNavClickListener(this, 3));

		// match-web btn
		if (Global.icon_match != null && Global.icon_match.length() > 0) {
			Glide.with(MainActivity.this).load(Global.icon_match).into((ImageView)findViewById(R.id.img_match));
		}
		findViewById(R.id.btn_match).setOnClickListener(new MainNavClickListener(this, 4));

		// logout btn
		if (Global.icon_logout != null && Global.icon_logout.length() > 0) {
			Glide.with(MainActivity.this).load(Global.icon_logout).into((ImageView)findViewById(R.id.img_logout));
		}
		findViewById(R.id.btn_logout).setOnClickListener(new DisconnectClickListener(this));

		// category load tasks
		CategoryLoadTask livecategoryLoadTask = new CategoryLoadTask(this, 0);
		// The four category tasks differ only in the number passed, 0 to 3, and each is started
		// with an empty argument array.
		livecategoryLoadTask.execute(new String[0]);

		CategoryLoadTask vodcategoryLoadTask = new CategoryLoadTask(this, 1);
		vodcategoryLoadTask.execute(new String[0]);

		CategoryLoadTask seriescategoryLoadTask = new CategoryLoadTask(this, 2);
		seriescategoryLoadTask.execute(new String[0]);

		CategoryLoadTask configLoadTask = new CategoryLoadTask(this, 3);
		configLoadTask.execute(new String[0]);

		UpdateCheckTask updateCheckTask = new UpdateCheckTask(this);
		updateCheckTask.execute();
	}
}
