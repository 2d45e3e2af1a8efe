package app.ads;

import android.view.View;

import java.util.Objects;

/** Dispatches a click on the button to {@link ClickTarget#handleClick}. */
public final class ButtonClickListener implements View.OnClickListener {

  public final ClickTarget target;

  public ButtonClickListener(ClickTarget target) {
    Objects.requireNonNull(target);
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    target.handleClick(true);
  }
}
