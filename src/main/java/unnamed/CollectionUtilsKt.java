/*
 * Collection and array helpers. They build new insertion-ordered sets that add one element or a
 * whole set to an existing set, turn an array into a list whose kind depends on its length,
 * estimate an iterable's size, and copy a range of an array. The set builders copy the receiver
 * first, so the input set itself is left unchanged, and both copy helpers end in the same
 * System.arraycopy call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionUtilsKt extends StdlibHelpers {

    public static final LinkedHashSet plusElement(Set set, Object element) {
        KotlinIntrinsics.checkNotNullParameter(set, "<this>");
        // Capacity comes from mapCapacity of the old size plus one, so adding to a set of 3 sizes
        // it for 4 entries. A duplicate element leaves the result equal to the input.
        LinkedHashSet result = new LinkedHashSet(KotlinIntrinsics.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    public static final LinkedHashSet plusCollection(Set set, Set elements) {
        KotlinIntrinsics.checkNotNullParameter(set, "<this>");
        KotlinIntrinsics.checkNotNullParameter(elements, "elements");
        Number size = elements.size();
        // With a receiver of size 5 and elements of size 2, capacity is mapCapacity(7). Elements
        // already in the receiver are kept once, at their original position.
        LinkedHashSet result = new LinkedHashSet(KotlinIntrinsics.mapCapacity(size != null ? size.intValue() + set.size() : set.size() * 2));
        result.addAll(set);
        CollectionHelpers.addAll(result, elements);
        return result;
    }

    public static final List toListOfArray(Object[] $this$asList) {
        int size = $this$asList.length;
        // Zero elements give the shared EmptyList, one element gives listOf of that element, and
        // two or more are copied into a new ArrayList through ArrayAsCollection.
        return size != 0 ? size != 1 ? new ArrayList(new ArrayAsCollection($this$asList, false)) : StdlibHelpers.listOf($this$asList[0]) : EmptyList.INSTANCE;
    }

    public static final int collectionSizeOrDefault(Iterable iterable) {
        KotlinIntrinsics.checkNotNullParameter(iterable, "<this>");
        // Non-collections have no known size, so 10 is returned as the estimate.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    // Bits of the mask select default values for the offset and range arguments.
    public static void copyRangeWithDefaults(Object[] objArr, Object[] objArr2, int destinationOffset, int startIndex, int endIndex, int $mask) {
        if (($mask & 2) != 0) {
            destinationOffset = 0;
        }
        if (($mask & 4) != 0) {
            startIndex = 0;
        }
        if (($mask & 8) != 0) {
            endIndex = objArr.length;
        }
        // copyRange takes the source first and then the offset, so objArr is the source and
        // objArr2 the destination.
        copyRange(objArr, destinationOffset, objArr2, startIndex, endIndex);
    }

    public static final void copyRange(Object[] $this$copyRangeImpl, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        KotlinIntrinsics.checkNotNullParameter($this$copyRangeImpl, "<this>");
        KotlinIntrinsics.checkNotNullParameter(destination, "destination");
        // Copies endIndex minus startIndex elements. For example, start 2 and end 5 copy three
        // items to destination[destinationOffset] onward. System.arraycopy throws if the range
        // runs past either array.
        System.arraycopy($this$copyRangeImpl, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
