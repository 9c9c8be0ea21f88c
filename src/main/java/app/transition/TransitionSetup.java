/*
 * Combines bounds, transform and image-matrix changes into one transition whose parts run at the
 * same time, so a view that moves, resizes and rescales its image animates as a single step.
 */
package app.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

/**
 * Sets ORDERING_TOGETHER, then adds three transitions in this order.
 */
public class TransitionSetup extends TransitionSet {
    public TransitionSetup() {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
        addTransition(new ChangeTransform());
        addTransition(new ChangeImageTransform());
    }
}
