package app.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.dorletec.template.WebViewActivity;

/**
 * Click listener for the play/pause button: toggles the activity's media player and updates
 * the button label ({@code ||} shown while playing, {@code >} while paused). Does nothing when
 * there is no player.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

  public final WebViewActivity activity;
  public final TextView label;

  public PlayPauseClickListener(WebViewActivity activity, TextView label) {
    this.activity = activity;
    this.label = label;
  }

  @Override
  public final void onClick(View view) {
    MediaPlayer player = this.activity.mediaPlayer;
    if (player == null) {
      return;
    }
    if (player.isPlaying()) {
      player.pause();
      label.setText(">");
    } else {
      player.start();
      label.setText("||");
    }
  }
}
