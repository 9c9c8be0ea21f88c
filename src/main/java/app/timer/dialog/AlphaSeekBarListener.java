/*
 * Previews a transparency setting as it changes. Each seek bar move shows the raw progress in the
 * title, stores it as a fraction on the shared holder and applies it to the card.
 */
package app.timer.dialog;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elderex.MagicTodoPre.R;

public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AlphaDialogHolder owner;
    public final TextView title;
    public final Context context;
    public final CardView card;

    public AlphaSeekBarListener(AlphaDialogHolder holder, TextView t, Context c, CardView cv) {
        this.owner = holder;
        this.title = t;
        this.context = c;
        this.card = cv;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        title.setText(context.getString(R.string.alpha_title) + progress);
        // Progress is divided by 100.0, so 40 becomes 0.4. A bar from 0 to 100 therefore covers
        // fully transparent to opaque.
        owner.alpha = progress / 100.0;
        card.setAlpha((float) owner.alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
