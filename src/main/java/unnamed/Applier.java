/*
 * Declares a contract for walking a tree of nodes (down, up, current) and editing children by
 * index, alongside begin and end change notifications.
 */
package unnamed;

public interface Applier {
    void apply(TwoArgCallback callback, Object value);

    void clear();

    void down(Object node);

    Object getCurrent();

    void insertBottomUp(int index, Object instance);

    void insertTopDown(int index, Object instance);

    void move(int from, int to, int count);

    void onBeginChanges();

    void onEndChanges();

    void remove(int index, int count);

    void reuse();

    void up();
}
