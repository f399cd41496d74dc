package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.DalbeLia.Global;

//This class handles the on item selected function for the channels, movies and series players
public final class PlayerSelectionListener implements AdapterView.OnItemSelectedListener {
	public final int kind;
	public PlayerSelectionListener(int kind) {
		this.kind = kind;
	}
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// kind 0 stores the live player, 1 the movie player, any other value the series player.
		if(this.kind==0){
			//Set player live to the position of the selected item in the player-spinner
			Global.player_live = position;
			//Save player live to preferences
			Global.edGlobal.putInt("player_live", Global.player_live);
			Global.edGlobal.commit();
		} else if(this.kind==1){
			//Set player movies to the position of the selected item in the player-spinner
			Global.player_movies = position;
			//Save player movie to preferences
			Global.edGlobal.putInt("player_movies", Global.player_movies);
			Global.edGlobal.commit();
		} else{
			//Set player series to the position of the selected item in the player-spinner
			Global.player_series = position;
			//Save player series to preferences
			Global.edGlobal.putInt("player_series", Global.player_series);
			Global.edGlobal.commit();
		}
	}
	@Override
	public final void onNothingSelected(AdapterView parent) {
		
	}
}
