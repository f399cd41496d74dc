/*
 * One click listener class serving three buttons, picked by kind. Kinds 0 and 1 act on
 * LoginActivity and start their loading task only when prepareLogin accepts. Kind 0 passes true to
 * prepareLogin and kind 1 passes false. Any other kind starts MoviePlayer with
 * MovieDetailsActivity's film under the "MOVIE" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.Global;
import com.DalbeLia.LoginActivity;
import com.DalbeLia.MovieDetailsActivity;
import com.DalbeLia.MoviePlayer;

/**
 * kind 0 logs in with the typed code, 1 restores the device's code (both on LoginActivity), 2 plays
 * the film of a MovieDetailsActivity.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public LoginClickListener(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginActivity login = (LoginActivity) activity;
                // Global.code is overwritten before the check runs, and it stays changed even when
                // prepareLogin returns false.
                Global.code = login.codeInput.getText().toString();
                if (login.prepareLogin(true)) {
                    new ContentLoadTask(login, 1).execute();
                }
                return;
            }
            case 1: {
                LoginActivity login = (LoginActivity) activity;
                if (login.prepareLogin(false)) {
                    new DataLoadTask(login).execute();
                }
                return;
            }
            default: {
                MovieDetailsActivity details = (MovieDetailsActivity) activity;
                Intent intent = new Intent(details, MoviePlayer.class);
                intent.putExtra("MOVIE", details.movie);
                details.startActivity(intent);
            }
        }
    }
}
