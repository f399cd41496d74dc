/*
 * Settings screen with two spinners, one for movies and one for series, sharing a single adapter
 * over the grid_size string array. Each spinner gets a GridSizeSelectListener marked 0 or 1 to
 * tell the two apart. Each starts on the entry that matches the current Global grid size.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.DalbeLia.Global;
import com.DalbeLia.R;

public class SettingsGridFragment extends Fragment {
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.settings_grid, container, false);
      ArrayAdapter adapter = new ArrayAdapter(this.getContext(), android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.grid_size));
      Spinner spinner = view.findViewById(R.id.spinner_movies);
      spinner.setAdapter(adapter);
      spinner.setOnItemSelectedListener(new GridSizeSelectListener(0));
      // Entry i corresponds to grid size i + 4, so size 5 selects index 1. Sizes below 4 leave the
      // spinner on its default entry.
      if(Global.movies_grid_size >= 4) {
         spinner.setSelection(Global.movies_grid_size - 4);
      }

      spinner = view.findViewById(R.id.spinner_series);
      spinner.setAdapter(adapter);
      spinner.setOnItemSelectedListener(new GridSizeSelectListener(1));
      // Same offset as the movies spinner, applied to series_grid_size.
      if(Global.series_grid_size >= 4) {
         spinner.setSelection(Global.series_grid_size - 4);
      }

      return view;
   }
}
