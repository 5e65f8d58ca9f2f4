/*
 * Read-only access to a value, supplied by whatever implements get.
 */
package cn.talvatro.property;

public interface ReadProperty<T> {
    T get();
}
