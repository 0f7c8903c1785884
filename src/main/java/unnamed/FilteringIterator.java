/*
 * Lazy iterator that yields only the elements of a backing sequence that pass a predicate, with
 * the mode chosen by the constructor. Mode 0 skips failing elements and keeps going; mode 1 ends
 * the whole iteration at the first failing element. hasNext and next share one element of
 * lookahead through nextValue and state. hasNext may therefore consume source elements early, but
 * no element is yielded twice.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, MappedMarker {
    public Object nextValue;
    /**
     * 0 for a FilteredSequence and 1 for a MappedSequence; hasNext, next and remove branch on it.
     */
    public final int mode;
    public final ObjectList sequence;
    public final Iterator iterator;
    /**
     * Lookahead state: -1 means not yet computed, 1 means nextValue holds a ready element, and 0
     * means the source is exhausted or iteration has stopped.
     */
    public int state;

    public FilteringIterator(FilteredSequence filteredSequence) {
        this.mode = 0;
        this.sequence = filteredSequence;
        this.iterator = filteredSequence.sequence.iterator();
        this.state = -1;
    }

    /**
     * Pulls source elements until one has a predicate result equal to sendWhen. With sendWhen
     * false, elements the predicate accepts are skipped, which inverts the filter.
     */
    public void advanceToMatch() {
        while (true) {
            Iterator it = this.iterator;
            if (it.hasNext()) {
                Object next = it.next();
                FilteredSequence filteredSequence = (FilteredSequence) this.sequence;
                if (((Boolean) filteredSequence.predicate.invoke(next)).booleanValue() == filteredSequence.sendWhen) {
                    this.nextValue = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    /**
     * Examines exactly one source element. If the predicate accepts it, it becomes the next value;
     * otherwise state goes to 0 and iteration ends even if later elements would pass. For [1, 2,
     * 5, 3] with x < 3, it yields 1 and 2.
     */
    public void advanceToMapped() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            if ((Boolean) ((UnaryFunction) (LambdaBase) ((MappedSequence) this.sequence).predicate).invoke(next)) {
                this.state = 1;
                this.nextValue = next;
                return;
            }
        }
        this.state = 0;
    }

    public FilteringIterator(MappedSequence mappedSequence) {
        this.mode = 1;
        this.sequence = mappedSequence;
        this.iterator = ((ObjectList) mappedSequence.sequence).iterator();
        this.state = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceToMapped();
                }
                return this.state == 1;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextValue;
                // Clearing the slot and resetting state to -1 makes the following hasNext or next
                // pull a fresh element.
                this.nextValue = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceToMapped();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
