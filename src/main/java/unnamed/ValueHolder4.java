/*
 * Mutable holder identified by its key: equals and hashCode use only the key, so the selected and
 * enabled flags and the counter can change without moving it in hash maps or sets.
 */
package unnamed;

public final class ValueHolder4
{
    public final Object key;

    public boolean selected;
    public IntCounter counter;
    public boolean enabled;

    public ValueHolder4(final Object key)
    {
        this.key = key;
        this.counter = new IntCounter(0);
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj != null && ValueHolder4.class == obj.getClass())
        {
            return this.key.equals(((ValueHolder4)obj).key);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return this.key.hashCode();
    }
}
