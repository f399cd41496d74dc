/*
 * Builds one of two pages depending on its arguments. about() makes an instance flagged "about",
 * which inflates settings_about with the app name and the package's versionName; without the flag
 * it inflates settings_player and wires its three spinners. The spinners share one ArrayAdapter
 * over the players string array, each starts at the index currently held in Global, and each
 * reports changes through a PlayerSelectionListener built with that spinner's index.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.DalbeLia.Global;
import com.DalbeLia.R;

/**
 * The settings page for the player of live TV, films and series (0 VLC, 1 Android's player), or,
 * with the "about" argument, the app's name and version.
 */
public class SettingsFragment extends Fragment {

    public static SettingsFragment about() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments Bundle rather than a field, so the choice survives the system
        // recreating the fragment.
        arguments.putBoolean("about", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment made with the plain constructor has null arguments and gets the player page.
        if (getArguments() != null && getArguments().getBoolean("about")) {
            View view = inflater.inflate(R.layout.settings_about, container, false);
            ((TextView) view.findViewById(R.id.app_name_text)).setText(R.string.app_name);
            try {
                // Flags 0 asks for basic package info, which includes versionName.
                String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
                ((TextView) view.findViewById(R.id.app_version_text)).setText("Version " + version);
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails, the version text keeps whatever the layout gives it and the
                // page is still returned.
                e.printStackTrace();
            }
            return view;
        }
        View view = inflater.inflate(R.layout.settings_player, container, false);
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.players));
        // spinners, players and the listener's index line up by position, 0 live, 1 movies, 2
        // series; reordering one array alone would tie a spinner to another setting.
        int[] spinners = {R.id.spinner_live, R.id.spinner_movies, R.id.spinner_series};
        int[] players = {Global.player_live, Global.player_movies, Global.player_series};
        for (int i = 0; i < spinners.length; i++) {
            Spinner spinner = view.findViewById(spinners[i]);
            spinner.setAdapter(adapter);
            // The stored value is used as a list position, so it must lie within the players
            // array; 1 selects its second entry.
            spinner.setSelection(players[i]);
            spinner.setOnItemSelectedListener(new PlayerSelectionListener(i));
        }
        return view;
    }
}
