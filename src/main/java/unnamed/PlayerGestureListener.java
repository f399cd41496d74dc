/*
 * Turns touch gestures into player controls for three activities, chosen by mode: 0 drives an
 * EpisodePlayer, 1 a LivePlayer and any other value a MoviePlayer, each cast from the stored
 * activity. Vertical drags that start in the right quarter of the screen step the music stream
 * volume, and those in the left quarter step the window brightness. Each change shows a bar sized
 * to the new level and restarts a timer. On the live player a long, fast horizontal fling moves to
 * the neighbouring channel and a single tap toggles the channel menu; on the other two a tap shows
 * controls or resets the info bar timer.
 */
package unnamed;

import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.DalbeLia.EpisodePlayer;
import com.DalbeLia.LivePlayer;
import com.DalbeLia.MoviePlayer;
import com.DalbeLia.R;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The mode must match the activity's class, since each handler casts to the class its mode
     * selects.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public PlayerGestureListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // A horizontal swipe on the live player switches to the next or previous channel.
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            default: {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            case 1: {
                LivePlayer lv = (LivePlayer)this.activity;
                DisplayMetrics displayMetrics = lv.getBaseContext().getResources().getDisplayMetrics();
                float dy = e2.getY() - e1.getY();
                float dx = e2.getX() - e1.getX();
                // Needs a move more horizontal than vertical and a horizontal speed above the
                // distance covered: dx 400 and dy 50 with velocityX 1200 passes, with velocityX
                // 300 it does not.
                if (Math.abs(dx) <= Math.abs(dy) || !(Math.abs(velocityX) > Math.abs(dx))) break;
                // The swipe must also cover more than a quarter of the screen width, 270 pixels on
                // a screen 1080 pixels wide.
                float minDistance = displayMetrics.widthPixels / 4.0f;
                if (dx > minDistance) {
                    // A rightward swipe moves to the next row; with 10 rows and position 9 the
                    // count check stops it, and position -1 is also refused.
                    if (lv.channelList.getCount() <= lv.currentChannelPosition + 1 || lv.currentChannelPosition == -1) break;
                    lv.channelList.setSelection(lv.currentChannelPosition + 1);
                    lv.channelList.setItemChecked(lv.currentChannelPosition + 1, true);
                    // The list's selection and check mark are moved before playback switches, and
                    // the EPG view is updated after it.
                    lv.playChannel(lv.currentChannelPosition + 1);
                    lv.updateEpg();
                    return true;
                }
                if (!(dx < -minDistance)) break;
                // A leftward swipe moves to the previous row; positions 0 and -1 both stop it, so
                // it never goes below the first row.
                if (lv.currentChannelPosition <= 0) break;
                lv.channelList.setSelection(lv.currentChannelPosition - 1);
                lv.channelList.setItemChecked(lv.currentChannelPosition - 1, true);
                lv.playChannel(lv.currentChannelPosition - 1);
                lv.updateEpg();
                return true;
            }
        }
        // Reached only when no channel changed, so the fling is reported as unhandled.
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Every down event is accepted, so the gesture is reported as handled from its first
        // touch.
        return true;
    }

    // A vertical drag on the right quarter changes the volume, on the left quarter the brightness.
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (this.mode) {
            default: {
                // Only the current scroll step is tested, so a diagonal drag may adjust the level
                // on some steps and reach the base class on others.
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    float startX = e1.getX();
                    MoviePlayer moviePlayer = (MoviePlayer)this.activity;
                    DisplayMetrics displayMetrics = moviePlayer.getBaseContext().getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    // Zones use e1, where the drag began, so crossing into the middle keeps the
                    // zone; on a 1080-pixel-wide screen the right zone starts past 810 and the
                    // left ends below 270.
                    if (startX > 3.0 * screenWidth / 4.0) {
                        // Half the screen height covers the whole volume range; integer division
                        // means a height of 1920 with maxVolume 15 gives 960 / 15 = 64 pixels per
                        // level.
                        float step = screenHeight / 2 / moviePlayer.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        // Levels are counted from the total drag dy, and current minus previous is
                        // applied. E.g. dy 200 with distanceY of 10 gives 190 / 64 = 2 and
                        // 200 / 64 = 3, so one level up. An upward drag makes distanceY positive
                        // and raises the level.
                        int previous = (int)((dy - distanceY) / step);
                        int current = (int)(dy / step);
                        // previous and current are level indexes, not pixels, so small moves
                        // within one step leave the volume alone.
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                moviePlayer.currentVolume += delta;
                                // A step may cross several levels at once, so the result is
                                // clamped to 0..maxVolume.
                                if (moviePlayer.currentVolume > moviePlayer.maxVolume) {
                                    moviePlayer.currentVolume = moviePlayer.maxVolume;
                                } else if (moviePlayer.currentVolume < 0) {
                                    moviePlayer.currentVolume = 0;
                                }
                                // The overlay's background switches to the volume image before it
                                // is shown, since the same overlay also serves brightness.
                                moviePlayer.operationBackground.setImageResource(R.drawable.video_volumn_bg);
                                moviePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                // Flags 0 keep the system volume panel from showing over this
                                // overlay.
                                moviePlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, moviePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = moviePlayer.operationPercent.getLayoutParams();
                                // Multiplying before dividing keeps integer precision: a full bar
                                // of 300 with volume 7 of 15 gives 2100 / 15 = 140.
                                layoutParams.width = moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width
                                        * moviePlayer.currentVolume / moviePlayer.maxVolume;
                                moviePlayer.operationPercent.setLayoutParams(layoutParams);
                                // Cancel then start restarts the countdown at every level change.
                                moviePlayer.operationHideTimer.cancel();
                                moviePlayer.operationHideTimer.start();
                            }
                        }
                        // A vertical drag in a side zone is consumed even when no level changed.
                        return true;
                    }
                    if (startX < screenWidth / 4.0) {
                        float dy = e2.getY() - e1.getY();
                        // Each 1/200 of the screen height is one brightness step of 0.01, so on a
                        // 2000-pixel screen a step is 10 pixels and half the height sweeps the
                        // full range.
                        int previous = (int)((dy - distanceY) * 200.0f / screenHeight);
                        int current = (int)(dy * 200.0f / screenHeight);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                // Several steps in one scroll add several hundredths; the sum is
                                // then kept between 0.01 and 1.0.
                                moviePlayer.currentBrightness += delta * 0.01f;
                                if (moviePlayer.currentBrightness > 1.0f) {
                                    moviePlayer.currentBrightness = 1.0f;
                                } else if (moviePlayer.currentBrightness < 0.01f) {
                                    moviePlayer.currentBrightness = 0.01f;
                                }
                                moviePlayer.operationBackground.setImageResource(R.drawable.video_brightness_bg);
                                moviePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                // The window's attributes are read, changed and written back, so
                                // the brightness applies to this window only, not the system
                                // setting.
                                WindowManager.LayoutParams attributes = moviePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = moviePlayer.currentBrightness;
                                moviePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = moviePlayer.operationPercent.getLayoutParams();
                                // The bar width is truncated toward zero: 300 at brightness 0.5
                                // gives 150.
                                layoutParams.width = (int)(moviePlayer.findViewById(R.id.operation_full).getLayoutParams().width
                                        * moviePlayer.currentBrightness);
                                moviePlayer.operationPercent.setLayoutParams(layoutParams);
                                moviePlayer.operationHideTimer.cancel();
                                moviePlayer.operationHideTimer.start();
                            }
                        }
                        return true;
                    }
                }
                // Horizontal steps and drags begun in the middle half are left to the base class.
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            case 1: {
                // The live branch mirrors the movie branch on LivePlayer's fields, with its
                // brightness stored in brightness and its bar inside volumeBrightnessView.
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    float startX = e1.getX();
                    LivePlayer lv = (LivePlayer)this.activity;
                    DisplayMetrics displayMetrics = lv.getBaseContext().getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    if (startX > 3.0 * screenWidth / 4.0) {
                        // The same step rule: a 1080-pixel height with maxVolume 15 gives 540 / 15
                        // = 36 pixels per level.
                        float step = screenHeight / 2 / lv.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int)((dy - distanceY) / step);
                        int current = (int)(dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                lv.currentVolume += delta;
                                if (lv.currentVolume > lv.maxVolume) {
                                    lv.currentVolume = lv.maxVolume;
                                } else if (lv.currentVolume < 0) {
                                    lv.currentVolume = 0;
                                }
                                lv.operationBg.setImageResource(R.drawable.video_volumn_bg);
                                lv.volumeBrightnessView.setVisibility(View.VISIBLE);
                                lv.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, lv.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = lv.operationPercent.getLayoutParams();
                                layoutParams.width = lv.findViewById(R.id.operation_full).getLayoutParams().width
                                        * lv.currentVolume / lv.maxVolume;
                                lv.operationPercent.setLayoutParams(layoutParams);
                                // The live player restarts its hideInfoTimer on each level change.
                                lv.hideInfoTimer.cancel();
                                lv.hideInfoTimer.start();
                            }
                        }
                        return true;
                    }
                    if (startX < screenWidth / 4.0) {
                        float dy = e2.getY() - e1.getY();
                        // Brightness steps again follow 1/200 of the screen height; truncation
                        // toward zero means a total of 2.5 steps counts as 2.
                        int previous = (int)((dy - distanceY) * 200.0f / screenHeight);
                        int current = (int)(dy * 200.0f / screenHeight);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                lv.brightness += delta * 0.01f;
                                if (lv.brightness > 1.0f) {
                                    lv.brightness = 1.0f;
                                } else if (lv.brightness < 0.01f) {
                                    lv.brightness = 0.01f;
                                }
                                lv.operationBg.setImageResource(R.drawable.video_brightness_bg);
                                lv.volumeBrightnessView.setVisibility(View.VISIBLE);
                                WindowManager.LayoutParams attributes = lv.getWindow().getAttributes();
                                attributes.screenBrightness = lv.brightness;
                                lv.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = lv.operationPercent.getLayoutParams();
                                layoutParams.width = (int)(lv.findViewById(R.id.operation_full).getLayoutParams().width
                                        * lv.brightness);
                                lv.operationPercent.setLayoutParams(layoutParams);
                                lv.hideInfoTimer.cancel();
                                lv.hideInfoTimer.start();
                            }
                        }
                        return true;
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            case 0: {
                // Episode mode repeats the same zones and steps on EpisodePlayer, with
                // operationHideTimer restarted after each change.
                if (Math.abs(distanceX) < Math.abs(distanceY)) {
                    float startX = e1.getX();
                    EpisodePlayer episodePlayer = (EpisodePlayer)this.activity;
                    DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;
                    int screenHeight = displayMetrics.heightPixels;
                    if (startX > 3.0 * screenWidth / 4.0) {
                        // With integer division a height of 2000 and maxVolume 15 gives 1000 / 15
                        // = 66 pixels per level, dropping the remainder.
                        float step = screenHeight / 2 / episodePlayer.maxVolume;
                        float dy = e2.getY() - e1.getY();
                        int previous = (int)((dy - distanceY) / step);
                        int current = (int)(dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                episodePlayer.currentVolume += delta;
                                if (episodePlayer.currentVolume > episodePlayer.maxVolume) {
                                    episodePlayer.currentVolume = episodePlayer.maxVolume;
                                } else if (episodePlayer.currentVolume < 0) {
                                    episodePlayer.currentVolume = 0;
                                }
                                episodePlayer.operationBackground.setImageResource(R.drawable.video_volumn_bg);
                                episodePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                episodePlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, episodePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                // Volume 0 empties the bar and maxVolume fills the full
                                // operation_full width.
                                layoutParams.width = episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width
                                        * episodePlayer.currentVolume / episodePlayer.maxVolume;
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.operationHideTimer.cancel();
                                episodePlayer.operationHideTimer.start();
                            }
                        }
                        return true;
                    }
                    if (startX < screenWidth / 4.0) {
                        float dy = e2.getY() - e1.getY();
                        int previous = (int)((dy - distanceY) * 200.0f / screenHeight);
                        int current = (int)(dy * 200.0f / screenHeight);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                // Starting at 0.5, a scroll step that crosses three levels raises
                                // it to 0.53.
                                episodePlayer.currentBrightness += delta * 0.01f;
                                if (episodePlayer.currentBrightness > 1.0f) {
                                    episodePlayer.currentBrightness = 1.0f;
                                } else if (episodePlayer.currentBrightness < 0.01f) {
                                    episodePlayer.currentBrightness = 0.01f;
                                }
                                episodePlayer.operationBackground.setImageResource(R.drawable.video_brightness_bg);
                                episodePlayer.operationOverlay.setVisibility(View.VISIBLE);
                                WindowManager.LayoutParams attributes = episodePlayer.getWindow().getAttributes();
                                attributes.screenBrightness = episodePlayer.currentBrightness;
                                episodePlayer.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                // At the 0.01 floor a 300-pixel bar is 3 pixels wide.
                                layoutParams.width = (int)(episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width
                                        * episodePlayer.currentBrightness);
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.operationHideTimer.cancel();
                                episodePlayer.operationHideTimer.start();
                            }
                        }
                        return true;
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Every tap is reported as handled, whatever the mode.
        switch (this.mode) {
            default: {
                ((MoviePlayer)this.activity).resetInfoBarTimer();
                break;
            }
            case 1: {
                LivePlayer livePlayer = (LivePlayer)this.activity;
                // With the menu open, a tap closes it and refreshes the EPG only when
                // playerFragment exists; without one the menu stays open.
                if (livePlayer.leftMenu.getVisibility() == View.VISIBLE) {
                    if (livePlayer.playerFragment == null) break;
                    livePlayer.hideLeftMenu();
                    livePlayer.updateEpg();
                    break;
                }
                // With the menu closed, the info bar is hidden before the menu is shown.
                livePlayer.hideInfoBar();
                livePlayer.showLeftMenu();
                break;
            }
            case 0: {
                // Episode mode only shows the controls; it falls out of the switch to the shared
                // return.
                EpisodePlayer episodePlayer = (EpisodePlayer)this.activity;
                episodePlayer.showControls();
            }
        }
        return true;
    }
}
