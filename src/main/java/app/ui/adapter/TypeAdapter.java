/*
 * Shows a single-choice list of types, marking the checked one with a visible check icon and the
 * theme's primary color. Binding reads each type's title and check state. Clicks go to a
 * TypeItemClickListener, which moves the check to the clicked type, rebinds every row and then
 * reports the position through TypeSelectListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter {
    public Context context;
    public TypeSelectListener listener;
    public List<type> types;
    /**
     * Shared scratch value for resolving theme colors during binding; it is filled and read within
     * the same bind.
     */
    public TypedValue typedValue = new TypedValue();

    /**
     * This callback receives the position of the clicked type after the checks have been updated.
     */
    public interface TypeSelectListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    public TypeAdapter(Context context, List<type> types, TypeSelectListener listener) {
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_type_set, parent, false));
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        type type = this.types.get(position);
        typeViewHolder.title.setText(type.getTitle());
        if (type.isCheck()) {
            // The checked row shows its icon and takes colorPrimary from the current theme as its
            // text color.
            typeViewHolder.checkIcon.setVisibility(View.VISIBLE);
            this.context.getTheme().resolveAttribute(R.attr.colorPrimary, this.typedValue, true);
            typeViewHolder.title.setTextColor(this.typedValue.data);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not they are checked.
            typeViewHolder.checkIcon.setVisibility(View.INVISIBLE);
            this.context.getTheme().resolveAttribute(R.attr.title_Color, this.typedValue, true);
            typeViewHolder.title.setTextColor(this.typedValue.data);
        }
        // The listener captures the position at bind time; each click rebinds all rows, so the
        // captured positions are refreshed on every selection.
        typeViewHolder.container.setOnClickListener(new TypeItemClickListener(this, type, position));
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ConstraintLayout container;
        public TextView title;

        public TypeViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.container = (ConstraintLayout) view.findViewById(R.id.item_important);
            this.checkIcon = (ImageView) view.findViewById(R.id.imageView_check);
        }
    }
}
