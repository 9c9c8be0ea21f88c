package app.timer.ui;

import android.view.View;
import android.widget.Toast;

import com.elderex.cleaner.timer.main.MainFragment;

public class ToastClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ToastClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Test feedback that shows a short fixed toast; it needs the fragment attached so
        // getContext() can supply a context.
        Toast.makeText(fragment.getContext(), "被点击", Toast.LENGTH_SHORT).show();
    }
}
