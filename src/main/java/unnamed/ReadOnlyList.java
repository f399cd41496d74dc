/*
 * An abstract List base that builds equality, hashing, index searches, iterators and sub-lists on
 * size() and iteration. Every positional mutator throws UnsupportedOperationException. Iterators
 * and sub-lists are ReadOnlyIterator, ReadOnlyListIterator and ReadOnlySubList objects built over
 * this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Any List can compare equal, not only another ReadOnlyList, provided the sizes match and
        // the elements agree pairwise in order.
        if (!(obj instanceof List)) {
            return false;
        }
        Collection other = (Collection) obj;
        Checks.checkNotNullParameter(other, "other");
        // Checking the size first lets the loop call otherIterator.next() without testing
        // hasNext().
        if (size() != other.size()) {
            return false;
        }
        Iterator otherIterator = other.iterator();
        for (Object next : this) {
            if (!Checks.areEqual(next, otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (Object element : this) {
            // Follows the List hashCode formula, so equal lists hash alike. For example, [1, 2]
            // gives (1*31+1)*31+2 = 994, and an empty list gives 1.
            hash = (hash * 31) + (element != null ? element.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        int index = 0;
        for (Object next : this) {
            if (Checks.areEqual(next, element)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        ListIterator iterator = listIterator(size());
        while (iterator.hasPrevious()) {
            if (Checks.areEqual(iterator.previous(), element)) {
                // After previous() returns an element, nextIndex() equals that element's index, so
                // a backward scan returns the last matching position.
                return iterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }
}
