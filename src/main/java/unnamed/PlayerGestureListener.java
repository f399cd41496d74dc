package unnamed;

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

/**
 * Touch handling shared by three player screens; mode decides which screen activity is and so
 * which gestures apply.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * 0 means EpisodePlayer, 1 means LivePlayer, and any other value means MoviePlayer. activity
     * must be of that type, or the first cast in a callback throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public PlayerGestureListener(AppCompatActivity appCompatActivity, int n2) {
        this.mode = n2;
        this.activity = appCompatActivity;
    }

    // A horizontal swipe on the live player switches to the next or previous channel.
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f2, float f3) {
        float f4;
        float f5;
        switch (this.mode) {
            default: {
                return super.onFling(motionEvent, motionEvent2, f2, f3);
            }
            case 1: {
                LivePlayer lv;
                lv = (LivePlayer)this.activity;
                DisplayMetrics displayMetrics = lv.getBaseContext().getResources().getDisplayMetrics();
                f5 = motionEvent2.getY() - motionEvent.getY();
                f4 = motionEvent2.getX() - motionEvent.getX();
                // A fling counts only when horizontal travel exceeds vertical travel and the x
                // velocity's magnitude exceeds the horizontal travel. Anything else returns false.
                if (Math.abs(f4) <= Math.abs(f5) || !(Math.abs(f2) > Math.abs(f4))) break;
                // The swipe must also cover more than a quarter of the screen width, e.g. 270 px
                // on a 1080 px wide screen.
                f3 = (float)displayMetrics.widthPixels / 4.0f;
                if (f4 > f3) {
                    // A right swipe moves to the next channel. It is ignored on the last row or
                    // when no channel is current (-1).
                    if (lv.channelList.getCount() <= lv.currentChannelPosition + 1 || lv.currentChannelPosition == -1) break;
                    // All four calls derive the index from currentChannelPosition, so they agree
                    // only while nothing before playChannel changes it.
                    lv.channelList.setSelection(lv.currentChannelPosition + 1);
                    lv.channelList.setItemChecked(lv.currentChannelPosition + 1, true);
                    lv.playChannel(lv.currentChannelPosition + 1);
                    lv.updateEpg();
                    return true;
                }
                if (!(f4 < -f3)) break;
                // A left swipe moves to the previous channel. Nothing happens on the first row or
                // when no channel is current.
                if (lv.currentChannelPosition <= 0) break;
                lv.channelList.setSelection(lv.currentChannelPosition - 1);
                lv.channelList.setItemChecked(lv.currentChannelPosition - 1, true);
                lv.playChannel(lv.currentChannelPosition - 1);
                lv.updateEpg();
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true claims the down event. Without that, a detector whose result is returned from
     * a touch handler would not get the rest of the gesture, and no scroll, fling or tap would
     * follow.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    // A vertical drag on the right quarter changes the volume, on the left quarter the brightness.
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f2, float f3) {
        switch (this.mode) {
            default: {
                // Only mostly vertical drags are handled, and the side depends on where the drag
                // started. Drags starting in the middle half, and horizontal drags, go to super.
                if (Math.abs(f2) < Math.abs(f3)) {
                    float f5 = motionEvent.getX();
                    motionEvent.getY();
                    motionEvent2.getRawY();
                    MoviePlayer main = (MoviePlayer)this.activity;
                    DisplayMetrics displayMetrics = main.getBaseContext().getResources().getDisplayMetrics();
                    int n2 = displayMetrics.widthPixels;
                    int n3 = displayMetrics.heightPixels;
                    if ((double)f5 > 3.0 * (double)n2 / 4.0) {
                        // The integer division happens before the float conversion, and half the
                        // screen height spans the whole volume range. E.g. height 1920 with
                        // maxVolume 15 gives 960 / 15 = 64 px per level.
                        float step = n3 / 2 / main.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        // Levels are counted from the total drag dy, and current minus previous is
                        // applied. E.g. dy 200 with f3 of 10 gives 190 / 64 = 2 and 200 / 64
                        // = 3, so one level up. An upward drag makes f3 positive and raises the
                        // level.
                        int previous = (int)((dy - f3) / step);
                        int current = (int)(dy / step);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                // The level is clamped to 0..maxVolume after adding, so a large
                                // delta cannot overshoot.
                                main.currentVolume += delta;
                                if (main.currentVolume > main.maxVolume) {
                                    main.currentVolume = main.maxVolume;
                                } else if (main.currentVolume < 0) {
                                    main.currentVolume = 0;
                                }
                                main.operationBackground.setImageResource(R.drawable.video_volumn_bg);
                                main.operationOverlay.setVisibility(View.VISIBLE);
                                // Stream 3 is the music stream. Flags 0 keep the system volume
                                // panel from showing over this overlay.
                                main.audioManager.setStreamVolume(3, main.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = main.operationPercent.getLayoutParams();
                                // Multiplying before dividing keeps integer precision. E.g. a 300
                                // px bar at level 7 of 15 is 300 * 7 / 15 = 140 px.
                                layoutParams.width = main.findViewById(R.id.operation_full).getLayoutParams().width
                                        * main.currentVolume / main.maxVolume;
                                main.operationPercent.setLayoutParams(layoutParams);
                                // Cancelling before start restarts the countdown from the
                                // beginning on every change.
                                main.operationHideTimer.cancel();
                                main.operationHideTimer.start();
                            }
                        }
                        // A drag in the strip is consumed even when no level boundary was crossed.
                        return true;
                    }
                    if ((double)f5 < (double)n2 / 4.0) {
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        float height = n3;
                        // One 0.01 brightness step covers height / 200 px, e.g. 9.6 px on a 1920
                        // px screen. About half the height covers the whole range.
                        int previous = (int)((dy - f3) * 200.0f / height);
                        int current = (int)(dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
                                // Brightness is clamped to 0.01..1.0. The floor keeps the window
                                // value inside the 0..1 override range and above zero, since a
                                // negative screenBrightness would mean following the system
                                // setting.
                                main.currentBrightness += delta * 0.01f;
                                if (main.currentBrightness > 1.0f) {
                                    main.currentBrightness = 1.0f;
                                } else if (main.currentBrightness < 0.01f) {
                                    main.currentBrightness = 0.01f;
                                }
                                main.operationBackground.setImageResource(R.drawable.video_brightness_bg);
                                main.operationOverlay.setVisibility(View.VISIBLE);
                                WindowManager.LayoutParams attributes = main.getWindow().getAttributes();
                                attributes.screenBrightness = main.currentBrightness;
                                main.getWindow().setAttributes(attributes);
                                ViewGroup.LayoutParams layoutParams = main.operationPercent.getLayoutParams();
                                // The full bar width is scaled by the 0.01..1.0 brightness and
                                // truncated to int.
                                layoutParams.width = (int)(main.findViewById(R.id.operation_full).getLayoutParams().width
                                        * main.currentBrightness);
                                main.operationPercent.setLayoutParams(layoutParams);
                                main.operationHideTimer.cancel();
                                main.operationHideTimer.start();
                            }
                        }
                        return true;
                    }
                }
                return super.onScroll(motionEvent, motionEvent2, f2, f3);
            }
            case 1: {
                // Same steps as the MoviePlayer branch, on LivePlayer's fields, with brightness
                // and hideInfoTimer in place of currentBrightness and operationHideTimer.
                if (Math.abs(f2) < Math.abs(f3)) {
                    float f5 = motionEvent.getX();
                    motionEvent.getY();
                    motionEvent2.getRawY();
                    LivePlayer lv = (LivePlayer)this.activity;
                    DisplayMetrics displayMetrics = lv.getBaseContext().getResources().getDisplayMetrics();
                    int n2 = displayMetrics.widthPixels;
                    int n4 = displayMetrics.heightPixels;
                    if ((double)f5 > 3.0 * (double)n2 / 4.0) {
                        float step = n4 / 2 / lv.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int)((dy - f3) / step);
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
                                lv.audioManager.setStreamVolume(3, lv.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = lv.operationPercent.getLayoutParams();
                                layoutParams.width = lv.findViewById(R.id.operation_full).getLayoutParams().width
                                        * lv.currentVolume / lv.maxVolume;
                                lv.operationPercent.setLayoutParams(layoutParams);
                                lv.hideInfoTimer.cancel();
                                lv.hideInfoTimer.start();
                            }
                        }
                        return true;
                    }
                    if ((double)f5 < (double)n2 / 4.0) {
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        float height = n4;
                        int previous = (int)((dy - f3) * 200.0f / height);
                        int current = (int)(dy * 200.0f / height);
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
                return super.onScroll(motionEvent, motionEvent2, f2, f3);
            }
            case 0: {
                // Same steps as the MoviePlayer branch, on EpisodePlayer's fields.
                if (Math.abs(f2) < Math.abs(f3)) {
                    float f5 = motionEvent.getX();
                    motionEvent.getY();
                    motionEvent2.getRawY();
                    EpisodePlayer episodePlayer = (EpisodePlayer)this.activity;
                    DisplayMetrics displayMetrics = episodePlayer.getBaseContext().getResources().getDisplayMetrics();
                    int n2 = displayMetrics.widthPixels;
                    int n3 = displayMetrics.heightPixels;
                    if ((double)f5 > 3.0 * (double)n2 / 4.0) {
                        float step = n3 / 2 / episodePlayer.maxVolume;
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        int previous = (int)((dy - f3) / step);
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
                                episodePlayer.audioManager.setStreamVolume(3, episodePlayer.currentVolume, 0);
                                ViewGroup.LayoutParams layoutParams = episodePlayer.operationPercent.getLayoutParams();
                                layoutParams.width = episodePlayer.findViewById(R.id.operation_full).getLayoutParams().width
                                        * episodePlayer.currentVolume / episodePlayer.maxVolume;
                                episodePlayer.operationPercent.setLayoutParams(layoutParams);
                                episodePlayer.operationHideTimer.cancel();
                                episodePlayer.operationHideTimer.start();
                            }
                        }
                        return true;
                    }
                    if ((double)f5 < (double)n2 / 4.0) {
                        float dy = motionEvent2.getY() - motionEvent.getY();
                        float height = n3;
                        int previous = (int)((dy - f3) * 200.0f / height);
                        int current = (int)(dy * 200.0f / height);
                        if (previous != current) {
                            int delta = current - previous;
                            if (delta != 0) {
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
                return super.onScroll(motionEvent, motionEvent2, f2, f3);
            }
        }
    }

    /**
     * The tap is always consumed. Movie mode resets the info bar timer, and episode mode shows the
     * controls.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode) {
            default: {
                ((MoviePlayer)this.activity).resetInfoBarTimer();
                break;
            }
            case 1: {
                LivePlayer livePlayer = (LivePlayer)this.activity;
                // With the left menu open, a tap closes it and refreshes the EPG, but only once
                // playerFragment exists; otherwise the tap does nothing. With the menu closed, the
                // info bar is hidden before the menu opens.
                if (livePlayer.leftMenu.getVisibility() == View.VISIBLE) {
                    if (livePlayer.playerFragment == null) break;
                    livePlayer.hideLeftMenu();
                    livePlayer.updateEpg();
                    break;
                }
                livePlayer.hideInfoBar();
                livePlayer.showLeftMenu();
                break;
            }
            case 0: {
                EpisodePlayer episodePlayer = (EpisodePlayer)this.activity;
                episodePlayer.showControls();
            }
        }
        return true;
    }
}
