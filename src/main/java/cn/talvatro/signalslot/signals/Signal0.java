/*
 * Keeps Slot0 callbacks in connection order and calls each one every time emit runs.
 */
package cn.talvatro.signalslot.signals;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import cn.talvatro.signalslot.slots.Slot0;

public class Signal0 {
    public Signal0(@NonNull Object sender) {
        this.sender = sender;
    }

    public void connect(@NonNull Slot0 slot) {
        slots.add(slot);
    }

    /**
     * Adds the other signal's emit as a slot, so emitting this one also emits that one.
     */
    public void connect(@NonNull Signal0 signal) {
        connect(signal::emit);
    }

    public void emit() {
        for (Slot0 slot : slots) {
            slot.invoke();
        }
    }

    private final Object sender;
    private final List<Slot0> slots = new ArrayList<>();
}
