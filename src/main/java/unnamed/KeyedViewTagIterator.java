/*
 * The same four fields serve three roles. As an iterator over a ViewTagStore, cursor scans slots,
 * lastReturned is the slot to remove and expectedModCount mirrors the store's modCount. As a
 * view-tag setter, cursor is the tag key, lastReturned a minimum SDK level, collection the tag's
 * Class and expectedModCount the value passed to notifyStateChanged. readShortAt treats them as a
 * ByteBuffer window.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class KeyedViewTagIterator
{
    public int cursor;
    public int lastReturned;
    public Object collection;
    public int expectedModCount;

    /**
     * The no-argument constructor creates the shared ContextKey.defaultKey the first time it finds
     * it null; the int constructor skips this.
     */
    public KeyedViewTagIterator()
    {
        if (ContextKey.defaultKey == null)
        {
            ContextKey.defaultKey = new ContextKey(18);
        }
    }

    public KeyedViewTagIterator(int ignored)
    {
    }

    /**
     * Reads a short at position lastReturned + index when index is below the limit in
     * expectedModCount, else 0. For example, with base 4 and limit 10, index 2 reads bytes 6 and
     * 7, and index 10 yields 0.
     */
    public int readShortAt(int index)
    {
        if (index < this.expectedModCount)
        {
            return ((ByteBuffer) collection).getShort(lastReturned + index);
        } else
        {
            return 0;
        }
    }

    public abstract void setTagValue(View view, Object obj);

    public abstract boolean needsUpdate(Object obj, Object obj1);

    public abstract Object getTagValue(View view);

    public void checkForComodification()
    {
        if (((ViewTagStore) collection).modCount == expectedModCount)
        {
            return;
        } else
        {
            Preconditions3.failConcurrentModification();
            return;
        }
    }

    public void advanceToNextEntry()
    {
        while (true)
        {
            int index = cursor;
            ViewTagStore store = (ViewTagStore) collection;
            // Negative slot values mark entries to skip. For example, slots [-1, -1, 5] starting
            // from cursor 0 stop at 2; the loop also stops at size.
            if (index < store.size && store.slots[index] < 0)
            {
                cursor++;
            } else
            {
                return;
            }
        }
    }

    public void setDelegateTag(View view, Object obj)
    {
        // At or above the SDK level in lastReturned, the subclass stores the value itself. Below
        // it, the value goes into the view tag keyed by cursor, but only when needsUpdate reports
        // a change.
        if (Build.VERSION.SDK_INT >= lastReturned)
        {
            setTagValue(view, obj);
            return;
        }
        boolean isValid;
        if (Build.VERSION.SDK_INT >= lastReturned)
        {
            isValid = needsUpdate(getTagValue(view), obj);
        } else
        {
            Object tag = view.getTag(cursor);
            // A tag of any other type is treated as absent.
            if (!((Class) collection).isInstance(tag))
            {
                tag = null;
            }
            isValid = needsUpdate(tag, obj);
        }
        if (isValid)
        {
            DelegateWrapper compatDelegate = null;
            View.AccessibilityDelegate delegate = ViewAccessibility.getDelegate(view);
            if (delegate != null)
            {
                if ((delegate instanceof CompatDelegate))
                {
                    compatDelegate = ((CompatDelegate) delegate).wrapper;
                } else
                {
                    compatDelegate = new DelegateWrapper(delegate);
                }
            }
            // Reuses the wrapper of an existing CompatDelegate, wraps any other existing delegate,
            // or installs an empty wrapper.
            ViewAccessibility.setDelegate(view,
                    compatDelegate != null ? compatDelegate : new DelegateWrapper());
            view.setTag(cursor, obj);
            ViewAccessibility.notifyStateChanged(view, expectedModCount);
            return;
        } else
        {
            return;
        }
    }

    public boolean hasNext()
    {
        // Does not skip negative slots; advanceToNextEntry is what moves cursor onto a live slot.
        return cursor < ((ViewTagStore) collection).size;
    }

    public void remove()
    {
        ViewTagStore collectionModCount = (ViewTagStore) collection;
        checkForComodification();
        if (lastReturned != -1)
        {
            collectionModCount.beforeModification();
            collectionModCount.removeAt(lastReturned);
            // Clearing lastReturned makes a second remove without a new next fail. Resyncing
            // expectedModCount keeps this iterator's own removal from counting as a concurrent
            // change.
            lastReturned = -1;
            expectedModCount = collectionModCount.modCount;
            return;
        } else
        {
            Preconditions3.failState("Call next() before removing element from the iterator.");
            return;
        }
    }

}
