/*
 * Opens the settings screen: a background image, a fixed left-hand menu and a content area. The
 * menu lists three entries, starts with the first one checked and selected, and sends clicks to a
 * ChannelClickListener. A SettingsFragment is added to the content area only on a fresh start.
 */
package com.DalbeLia;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import unnamed.ChannelClickListener;
import unnamed.SettingsFragment;

public class SettingsActivity extends AppCompatActivity {

    public ImageView background;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Initialize */
        setContentView(R.layout.activity_settings);

        // background
        background = findViewById(R.id.background);
        // If Global.bg_settings fails to load, Global.background is shown instead.
        Glide.with(this).load(Global.bg_settings).error(Global.background).into(background);

        // ChannelClickListener receives positions in this list, so the order of the entries
        // decides which index each click reports.
        final String[] settingList = {"Media Player", "Grid Size", "About"};

        // Setting list view
        ListView menuList = findViewById(R.id.setting_list);
        ArrayAdapter<String> mLArray = new ArrayAdapter<>(this, R.layout.setting_list_item, settingList);
        menuList.setAdapter(mLArray);
        menuList.setFocusableInTouchMode(true);
        menuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // setSelectedPosition in left menu
        menuList.setItemChecked(0, true);
        menuList.setItemsCanFocus(true);
        menuList.setSelection(0);
        menuList.setOnItemClickListener(new ChannelClickListener(this, 1));

        // Default showing page; a recreated screen keeps the page restored from its saved state.
        if (savedInstanceState == null) {
            // add rather than replace is enough here, because the content area is empty on a fresh
            // start.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content, new SettingsFragment());
            fragmentTransaction.commit();
        }
    }

}
