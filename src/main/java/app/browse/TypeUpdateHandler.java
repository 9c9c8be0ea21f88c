/*
 * Main-thread handler that applies the results of the two loader threads to the browse activity.
 * Message 0 follows the category load: it hides the progress bar, builds the adapter over
 * activity.types and sets the heading text. Any other message follows the task count and fills the
 * three priority labels. The handler runs on the looper of the thread that created it, so it must
 * be built on the UI thread for these view updates.
 */
package app.browse;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elderex.MagicTodoPre.R;
import com.elderex.cleaner.timer.typeBrowse.typeBrowsectivity;

import java.util.ArrayList;

import app.text.util.StringHelper;

public class TypeUpdateHandler extends Handler {
    public final typeBrowsectivity activity;

    public TypeUpdateHandler(typeBrowsectivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            activity.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
            activity.adapter = new TypeAdapter(activity, activity.types, new TypeHandlerCallback(this));
            // A null or empty list shows the no-categories text and leaves the list view's
            // visibility unchanged.
            if (activity.types != null && activity.types.size() != 0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.diyText.setText(R.string.my_diy);
            } else {
                activity.types = new ArrayList<>();
                activity.diyText.setText(R.string.has_no_diy);
            }
            // Set after both branches, so the list gets an adapter even when there are no
            // categories.
            activity.recyclerView.setAdapter(activity.adapter);

        } else {
            // Each label shows the no-items text at zero and 共N项 otherwise. For example, a
            // highCount of 4 gives 共4项.
            if (activity.highCount == 0) {
                activity.highText.setText(R.string.no_fairs);
            } else {
                String result = StringHelper.newBuilder("共").append(activity.highCount).append("项").toString();
                activity.highText.setText(result);
            }
            if (activity.middleCount == 0) {
                activity.middleText.setText(R.string.no_fairs);
            } else {
                String result2 = StringHelper.newBuilder("共").append(activity.middleCount).append("项").toString();
                activity.middleText.setText(result2);
            }
            if (activity.lowCount == 0) {
                activity.lowText.setText(R.string.no_fairs);
            } else {
                String result2 = StringHelper.newBuilder("共").append(activity.lowCount).append("项").toString();
                activity.lowText.setText(result2);
            }
        }

    }


}
