/*
 * Wraps an Android Handler to emit timeOut after interval milliseconds, either once or repeatedly
 * until stopped. start posts the shared runnable and marks the timer active only if posting
 * succeeded. The static singleShot helpers build a one-off timer and connect the given slot or
 * signal before starting it.
 */
package cn.talvatro.utility;

import android.os.Handler;
import android.support.annotation.NonNull;

import cn.talvatro.property.ReadProperty;
import cn.talvatro.property.ReadWriteProperty;
import cn.talvatro.signalslot.signals.Signal0;
import cn.talvatro.signalslot.slots.Slot0;

public class Timer {
    public final Signal0 timeOut = new Signal0(this);
    public final ReadWriteProperty<Integer> interval = new ReadWriteProperty<>(0);
    private final ReadWriteProperty<Boolean> active = new ReadWriteProperty<>(false);
    public @NonNull ReadProperty<Boolean> active() { return active; }
    public final ReadWriteProperty<Boolean> singleShot = new ReadWriteProperty<>(false);

    public static void singleShot(int msec, @NonNull Slot0 slot) {
        final Timer timer = new Timer();
        timer.interval.set(msec);
        timer.singleShot.set(true);

        timer.timeOut.connect(slot);

        timer.start();
    }

    public static void singleShot(int msec, @NonNull Signal0 signal0) {
        final Timer timer = new Timer();
        timer.interval.set(msec);
        timer.singleShot.set(true);

        timer.timeOut.connect(signal0);

        timer.start();
    }

    public void start() {
        // Restarting an active timer first removes its pending run, so the old post is not left
        // queued beside the new one.
        if (active.get()==null?false:active.get()) {
            stop();
        }

        final Integer msec = interval.get();
        // A null interval counts as 0 ms.
        if (handler.postDelayed(runnable, msec==null?0:msec)) {
            active.set(true);
        }
    }

    public void start(int msec) {
        interval.set(msec);
        start();
    }

    public void stop() {
        if (active.get()==null?false:active.get()) {
            handler.removeCallbacks(runnable);
            active.set(false);
        }
    }

    /**
     * Bound to the Looper of the thread that creates the Timer, so timeOut is emitted on that
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Repeating timers re-arm themselves; single-shot timers become inactive.
            if (!(singleShot.get()==null?false:singleShot.get())) {
                final Integer msec = interval.get();
                // Re-armed before emitting, so a slot that calls stop cancels this next run.
                handler.postDelayed(this, msec==null?0:msec);
            } else {
                active.set(false);
            }

            timeOut.emit();
        }
    };
}
