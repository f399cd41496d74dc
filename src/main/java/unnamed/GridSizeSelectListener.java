/*
 * Saves the grid size chosen in a spinner as the selected position plus 4. Mode 0 sets
 * movies_grid_size and any other mode sets series_grid_size; the value goes into both Global and
 * the preferences editor, which is then committed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.DalbeLia.Global;

public final class GridSizeSelectListener implements AdapterView.OnItemSelectedListener {
    public final int mode;

    public GridSizeSelectListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:

                // Position 0 gives 4, so position 2 stores 6.
                Global.movies_grid_size = position + 4;
                Global.edGlobal.putInt("movies_grid_size", Global.movies_grid_size);
                Global.edGlobal.commit();
                return;
            default:
                Global.series_grid_size = position + 4;
                Global.edGlobal.putInt("series_grid_size", Global.series_grid_size);
                Global.edGlobal.commit();
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
