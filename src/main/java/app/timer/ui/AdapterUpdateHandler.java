/*
 * Attaches the activity's four menu lists once a message arrives, on the handler's looper thread,
 * ignoring the message's contents. Each list gets a new MenuAdapter with its own MenuOpenListener,
 * which is set on the matching RecyclerView of the activity. Then it calls expend_function(null)
 * and turns listIcon and typeIcon. The lists are read only when the message is handled, so they
 * must be filled before it is sent, and each later message builds fresh adapters again.
 */
package app.timer.ui;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elderex.cleaner.timer.main.MainActivity;

import app.home.menu.MenuAdapter;
import app.home.menu.MenuOpenListener;

import java.util.ArrayList;

public class AdapterUpdateHandler extends Handler {
    public final MainActivity activity;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final ArrayList thirdList;
    public final ArrayList fourthList;

    public AdapterUpdateHandler(MainActivity context, ArrayList firstItems, ArrayList secondItems, ArrayList thirdItems, ArrayList fourthItems) {
        activity = context;
        firstList = firstItems;
        secondList = secondItems;
        thirdList = thirdItems;
        fourthList = fourthItems;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.mainFunctionsAdapter = new MenuAdapter(activity, firstList, 0, new MenuOpenListener(activity));
        activity.functionsAdapter = new MenuAdapter(activity, secondList, 0, new MenuOpenListener(activity));
        activity.listsAdapter = new MenuAdapter(activity, thirdList, 0, new MenuOpenListener(activity));
        activity.typeAdapter = new MenuAdapter(activity, fourthList, 0, new MenuOpenListener(activity));
        activity.mainFunctionsRecycler.setAdapter(activity.mainFunctionsAdapter);
        activity.functionsRecycler.setAdapter(activity.functionsAdapter);
        activity.listsRecycler.setAdapter(activity.listsAdapter);
        activity.typeRecycler.setAdapter(activity.typeAdapter);
        activity.expend_function(null);
        // A duration of 0 makes the animator jump straight to 90 degrees on start, so both icons
        // show the turned angle as soon as the lists are attached.
        ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(activity.listIcon, View.ROTATION, 90.0f);
        expandAnimator.setDuration(0L);
        expandAnimator.start();
        ObjectAnimator typeExpandAnimator = ObjectAnimator.ofFloat(activity.typeIcon, View.ROTATION, 90.0f);
        typeExpandAnimator.setDuration(0L);
        typeExpandAnimator.start();
    }
}
