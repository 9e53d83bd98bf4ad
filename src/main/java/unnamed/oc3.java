/*
 * A registry backed by one ArrayList, searched in insertion order so the first matching entry
 * wins. findEncoder treats entries as EncoderEntry values, while findTranscoder and
 * getTranscodeTypes treat them as ClassPairBinding values, and register appends key-value pairs.
 * The three lookups run while holding the instance lock.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;

public final class oc3 implements LambdaInvoker {
    public final ArrayList entries;

    public oc3(int variant) {
        // Both variants start with an empty list.
        switch (variant) {
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public final DataEncoder findEncoder(Class cls) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                EncoderEntry entry = (EncoderEntry) this.entries.get(i);
                if (entry.type.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
            }
            return null;
        }
    }

    public final synchronized Transformer4 findTranscoder(Class cls, Class cls2) {
        // When the target already accepts the source type, no search is made and
        // PendingTask.identity is returned; for example, Integer to Number.
        if (cls2.isAssignableFrom(cls)) {
            return PendingTask.identity;
        }
        ArrayList list = this.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ClassPairBinding binding = (ClassPairBinding) list.get(i);
            // A binding matches when it accepts the source and yields a subtype of the target; if
            // none matches, IllegalArgumentException is thrown.
            if (binding.firstType.isAssignableFrom(cls) && cls2.isAssignableFrom(binding.secondType)) {
                return binding.binding;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public final synchronized ArrayList getTranscodeTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                ClassPairBinding binding = (ClassPairBinding) it.next();
                // Collects each distinct output type in first-seen order; an empty result means no
                // registered route exists.
                if (binding.firstType.isAssignableFrom(cls) && cls2.isAssignableFrom(binding.secondType) && !arrayList.contains(binding.secondType)) {
                    arrayList.add(binding.secondType);
                }
            }
        }
        return arrayList;
    }

    @Override
    public Object register(RegistryKey key, Object value, Object ignored) {
        // The value is paired with key; the third argument is not used, and null is returned.
        AbstractMap.SimpleImmutableEntry entry = new AbstractMap.SimpleImmutableEntry(key, value);
        this.entries.add(entry);
        return null;
    }

    public oc3(ArrayList entries) {
        this.entries = entries;
    }
}
