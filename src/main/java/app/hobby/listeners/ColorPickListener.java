/*
 * Applies a colour chosen in the colour dialog as the hobby's cover. The colour card shows the
 * colour, the image placeholder and picture cover are hidden, and the cancel-colour button
 * appears.
 */
package app.hobby.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.hobby.addHobbyActivity;

import app.colorpicker.listener.ColorSelectListener;

public final class ColorPickListener implements ColorSelectListener {
    public final addHobbyActivity activity;

    public ColorPickListener(addHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(Object item, int color) {
        CardView cardView = this.activity.findViewById(R.id.cardview_color);
        cardView.setCardBackgroundColor(color);
        this.activity.findViewById(R.id.imageView_color).setVisibility(View.INVISIBLE);
        cardView.setVisibility(View.VISIBLE);
        TextView textView = this.activity.findViewById(R.id.textView48);
        // The picture field gets the colour dialog's text, not the int color passed in. The same
        // field holds a cover image path elsewhere and holds this colour text afterwards.
        this.activity.hobby.setPicture(this.activity.colorDialog.colorText.getText().toString());
        textView.setText(this.activity.colorDialog.colorText.getText().toString());
        this.activity.pictureView.setVisibility(View.INVISIBLE);
        this.activity.coverCard.setVisibility(View.INVISIBLE);
        this.activity.findViewById(R.id.cancel_color).setVisibility(View.VISIBLE);
    }
}
