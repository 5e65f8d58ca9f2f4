/*
 * Mutable holder whose get returns the value last passed to the constructor or to set; null is
 * accepted.
 */
package cn.talvatro.property;

public class ReadWriteProperty<T> implements ReadProperty<T> {
    public ReadWriteProperty(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    private T value;
}
