/*
 * Checks that Lazy defers its initializer until the first get, then returns the same cached object
 * without calling it again.
 */
package cn.talvatro.utility;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class LazyTest {
    @Test
    public void initRunsOnceOnFirstGet() {
        final int[] calls = {0};
        final Lazy<Object> lazy = new Lazy<>(() -> {
            calls[0]++;
            return new Object();
        });
        assertEquals(0, calls[0]);
        assertSame(lazy.get(), lazy.get());
        assertEquals(1, calls[0]);
    }
}
