package app.transition;

import c.v.c_2;
import c.v.d_2;
import c.v.e_2;
import c.v.y;

/**
 * Sets M(0), then adds three transitions in this order.
 */
public class TransitionSetup extends y {
    public TransitionSetup() {
        M(0);
        I(new c_2());
        I(new e_2());
        I(new d_2());
    }
}
