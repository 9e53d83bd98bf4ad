/*
 * Describes a serializable class type: its name, kind, element list and type parameters. The
 * constructor turns the builder's per-element lists into parallel arrays indexed by element
 * position and builds a name set and a name-to-index map for lookups. Getters read straight from
 * these arrays, equality compares names, type parameters and the name and kind of each element,
 * and the hash is computed once on demand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SerialDescriptor2 implements TypeDescriptor, EntrySource {
    public final String serialName;
    public final DescriptorKind kind;
    public final int elementCount;
    public final List annotations;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final TypeDescriptor[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public final Map indexByName;
    public final TypeDescriptor[] typeParameterDescriptors;
    public final LazyValue hashCodeLazy;

    public SerialDescriptor2(String serialName, DescriptorKind kind, int elementCount, List typeParameters, FieldWriter builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementCount;
        this.annotations = builder.annotations;
        ArrayList names = builder.names;
        names.getClass();
        // The set is presized from the name count; if names were not a sized collection, 12 would
        // be assumed.
        HashSet nameSet = new HashSet(MapCapacity.capacityFor(ListFactory.collectionSizeOrDefault(names, 12)));
        CollectionUtils.addAllTo(names, nameSet);
        this.elementNameSet = nameSet;
        // These arrays are filled from the builder's parallel lists in the same order, so index i
        // refers to the same element in each.
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = LatestKeys.toArrayOrEmpty(builder.descriptors);
        this.elementAnnotations = (List[]) builder.annotationLists.toArray(new List[0]);
        this.elementOptional = CollectionUtils.toBooleanArray(builder.optionals);
        this.elementNames.getClass();
        // Wrapping the names yields items carrying both the value and its position, which the loop
        // below turns into (name, index) pairs.
        SwitchIterable indexedNames = new SwitchIterable(new KindCallback(this.elementNames, 7), 0);
        ArrayList entries = new ArrayList(ListFactory.collectionSizeOrDefault(indexedNames, 10));
        Iterator iterator = indexedNames.iterator();
        // pairs every element name with its index
        while (true) {
            IndexingIterator indexing = (IndexingIterator) iterator;
            if (!indexing.source.hasNext()) {
                break;
            }

            IndexedItem item = (IndexedItem) indexing.next();
            Object name = item.value;
            Integer index = item.index;
            entries.add(new ActionSize(name, index));
        }

        // For names a, b the map is {a=0, b=1}, which getElementIndex reads.
        this.indexByName = MapCapacity.toMap(entries);
        this.typeParameterDescriptors = LatestKeys.toArrayOrEmpty(typeParameters);
        // The hash is produced on the first hashCode call and cached, so later calls do not
        // recompute it.
        this.hashCodeLazy = new LazyValue(new ServiceFactory7(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNameSet() {
        return this.elementNameSet;
    }

    /**
     * Nullability and inline status are fixed to false for every descriptor of this class.
     */
    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        Integer index = (Integer) this.indexByName.get(name);
        // An unknown name returns -3 rather than throwing, e.g. "z" on elements a, b gives -3.
        return index != null ? index : -3;
    }

    @Override
    public final DescriptorKind getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SerialDescriptor2) {
            TypeDescriptor otherDescriptor = (TypeDescriptor) other;
            // Type parameters are compared with Arrays.equals, which calls equals on each
            // descriptor, while the element count is checked before the loop indexes both sides.
            if (this.serialName.equals(otherDescriptor.getSerialName()) && Arrays.equals(this.typeParameterDescriptors, ((SerialDescriptor2) other).typeParameterDescriptors) && otherDescriptor.getElementsCount() == this.elementCount) {
                int count = this.elementCount;

                // Each element is matched only by its serial name and kind, not by its own
                // elements, so the comparison does not recurse into nested descriptors; element
                // names are not compared.
                for (int i = 0; i < count; ++i) {
                    TypeDescriptor element = this.elementDescriptors[i];
                    if (!ObjectsUtil.areEqual(element.getSerialName(), otherDescriptor.getElementDescriptor(i).getSerialName()) || !ObjectsUtil.areEqual(element.getKind(), otherDescriptor.getElementDescriptor(i).getKind())) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int index) {
        // The index-based getters do no range check, so an index outside 0 to elementCount - 1
        // throws ArrayIndexOutOfBoundsException.
        return this.elementNames[index];
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.elementAnnotations[index];
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    @Override
    public final String toString() {
        // Joins one entry per index from 0 to elementCount - 1 with ", ", wrapped as serialName
        // followed by "(" and ending with ")".
        return CollectionUtils.joinToString(MathUtils.range(0, this.elementCount), ", ", this.serialName + '(', ")", new SwitchLambda(this, 27), 24);
    }
}
