/*
 * Holds references to a player's control views: a close button, album art, three seek bars and
 * three text labels inside an outer ConstraintLayout. The constructor only stores the views, and
 * getRoot returns the root for attaching.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerControlsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    
    public final Button closeButton;
    
    public final FrameLayout frame;
    
    public final View divider;
    
    public final ShapeableImageView albumArt;
    
    /**
     * The three SeekBars share one type, so only the field names tell volume, progress and balance
     * apart.
     */
    public final SeekBar volumeSeek;
    
    public final SeekBar progressSeek;
    
    public final SeekBar balanceSeek;
    
    public final TextView titleText;
    
    public final TextView artistText;
    
    public final TextView timeText;
    
    public final View footer;
    /**
     * Arguments are stored by position, so passing the seek bars or the text views in a different
     * order compiles but binds the wrong controls.
     */
    public PlayerControlsBinding(ConstraintLayout rootView, Button closeButton,
            FrameLayout frame, View divider,
            ShapeableImageView albumArt, SeekBar volumeSeek,
            SeekBar progressSeek, SeekBar balanceSeek,
            TextView titleText, TextView artistText,
            TextView timeText, View footer) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.frame = frame;
        this.divider = divider;
        this.albumArt = albumArt;
        this.volumeSeek = volumeSeek;
        this.progressSeek = progressSeek;
        this.balanceSeek = balanceSeek;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
