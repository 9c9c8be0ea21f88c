package com.elderex.cleaner.timer;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The app loads in worker threads and answers through Handlers: run the main looper until done. */
public final class Wait {

    private Wait() {
    }

    /**
     * The condition is tested after each looper pass; the method fails with an AssertionError
     * after about 5 s.
     */
    public static void until(BooleanSupplier condition) {
        // Uses wall-clock time, since worker threads run in real time and do not follow the
        // looper's clock.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The pause gives worker threads time to post their answer before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
