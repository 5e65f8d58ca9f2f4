/*
 * Drives Timer on Robolectric's main looper, advancing virtual time with idle and counting timeOut
 * emissions; JUnit builds a fresh instance per test, so each starts with a zero count.
 */
package cn.talvatro.utility;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.talvatro.signalslot.signals.Signal0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    @Test
    public void repeatsUntilStopped() {
        // At 100 ms intervals nothing fires by 99 ms, and by 300 ms it has fired at 100, 200 and
        // 300.
        timer.interval.set(100);
        timer.start();
        assertTrue(timer.active().get());
        idle(99);
        assertEquals(0, count);
        idle(201);
        assertEquals(3, count);
        assertTrue(timer.active().get());
        timer.stop();
        assertFalse(timer.active().get());
        idle(500);
        assertEquals(3, count);
    }

    @Test
    public void restartKeepsOneChain() {
        // Restarting at 50 ms moves the first timeout to 150, so nothing fires by 149 and only 150
        // and 250 have fired by 250.
        timer.start(100);
        idle(50);
        timer.start();
        idle(99);
        assertEquals(0, count);
        idle(101);
        assertEquals(2, count);
    }

    @Test
    public void singleShotWithNullIntervalFiresOnceAtOnce() {
        timer.singleShot.set(true);
        timer.interval.set(null);
        timer.start();
        idle(0);
        assertEquals(1, count);
        assertFalse(timer.active().get());
        idle(500);
        assertEquals(1, count);
    }

    @Test
    public void slotCanStopTimer() {
        // Runs after the counting slot from the initializer, so one timeout is counted before the
        // stop.
        timer.timeOut.connect(timer::stop);
        timer.start(100);
        idle(500);
        assertEquals(1, count);
        assertFalse(timer.active().get());
    }

    @Test
    public void staticSingleShotsRunSlotAndSignalOnce() {
        final Signal0 signal = new Signal0(this);
        signal.connect(() -> count += 10);
        // By 200 ms both have run once: 1 from the slot plus 10 through the signal.
        Timer.singleShot(100, () -> count++);
        Timer.singleShot(200, signal);
        idle(99);
        assertEquals(0, count);
        idle(101);
        assertEquals(11, count);
        idle(500);
        assertEquals(11, count);
    }

    /**
     * Advances the main looper's virtual clock, running tasks that fall due in that span.
     */
    private void idle(long msec) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(msec));
    }

    private int count;
    private final Timer timer = new Timer();
    {
        timer.timeOut.connect(() -> count++);
    }
}
