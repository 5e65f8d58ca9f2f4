/*
 * Callback with no arguments and no result, invoked by Signal0.emit.
 */
package cn.talvatro.signalslot.slots;

public interface Slot0 {
    void invoke();
}
