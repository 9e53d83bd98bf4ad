/*
 * A Function0 whose type code picks the work: type 0 groups the entries of an ItemSource by key
 * into a FrozenMap, and any other type loads the asset named ad_quality_data.pb through a Context.
 * The payload must match the type, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class LazyDataSupplier implements Function0 {
    public final int type;
    public final Object payload;

    public LazyDataSupplier(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Object obj;
        TaskBucket bucket;
        switch (this.type) {
            case 0:
                ItemSource itemSource = (ItemSource) this.payload;
                ArrayList arrayList = ((ItemSource) itemSource).items;
                FontMemoryCache fontMemoryCache = new FontMemoryCache(arrayList.size());
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    MapEntry mapEntry = (MapEntry) arrayList.get(i);
                    int id = mapEntry.key;
                    Object obj2 = mapEntry.extra;
                    // An entry with an extra value is keyed on IntKey(id, extra), so entries with
                    // the same id but different extras fall into separate groups; without an
                    // extra, the boxed id is the key.
                    if (obj2 != null) {
                        obj = new IntKey(id, mapEntry.extra);
                    } else {
                        obj = Integer.valueOf(id);
                    }
                    int indexOf = fontMemoryCache.indexOf(obj);
                    // A negative index means the key is absent, and its complement is the slot to
                    // fill: indexOf -3 gives slot 2.
                    boolean z = indexOf < 0;
                    Object obj3 = mapEntry;
                    if (!z) {
                        Object obj4 = fontMemoryCache.values[indexOf];
                        if (obj4 == null) {
                            obj3 = mapEntry;
                        } else if (!(obj4 instanceof TaskBucket)) {
                            Object[] emptyObjects = ObjectArrays.empty;
                            bucket = new TaskBucket(2);
                            bucket.add(obj4);
                            bucket.add(mapEntry);
                            obj3 = bucket;
                        } else {
                            ((TaskBucket) obj4).add(mapEntry);
                            obj3 = obj4;
                        }
                    }
                    if (z) {
                        int i2 = ~indexOf;
                        fontMemoryCache.keys[i2] = obj;
                        fontMemoryCache.values[i2] = obj3;
                    } else {
                        fontMemoryCache.values[indexOf] = obj3;
                    }
                }
                return new FrozenMap(fontMemoryCache);
            default:
                return NodeRunner.load((Context) this.payload, "ad_quality_data.pb");
        }
    }
}
