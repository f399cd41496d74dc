/*
 * Two-argument function whose kind picks one of two jobs. Kind 0 takes a character sequence and a
 * start index and searches from that index for the first position where any string in the stored
 * list matches. It returns a pair of that position and the matched string's length, or null when
 * nothing matches. Any other kind returns the first argument's plus applied to the second, cast to
 * ContextElement.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class FindAnyOfFunction extends pf implements ad {
    public final int kind;
    /**
     * For kind 0 this must be a List of String; the cast in invoke is unchecked.
     */
    public final Object value;
    public final boolean ignoreCase;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                int intValue = ((Number) obj2).intValue();
                Checks.D(charSequence, "$this$$receiver");
                List list = (List) this.value;
                mk pair2 = null;
                // Only a single candidate with case-sensitive matching takes the direct search
                // below; every other case, including an empty list, walks the positions one at a
                // time.
                if (ignoreCase || list.size() != 1) {
                    // Negative starts are clamped to 0 on this path only; the single-string path
                    // passes the index through unchanged.
                    intValue = intValue < 0 ? 0 : intValue;
                    ge intProgression = new ie(intValue, charSequence.length());
                    boolean z2 = charSequence instanceof String;
                    int step = intProgression.c;
                    // The walk covers start through last inclusive, moving by step; the guards
                    // below skip it entirely when start already lies past last in the step's
                    // direction.
                    int last = intProgression.B;
                    // At each position the strings are tried in list order, so when two match at
                    // the same place the earlier one wins; String receivers are tested with fq.Y
                    // and other sequences with fq.Z.
                    if (z2) {
                        if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                Iterator it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it.next();
                                    String str = (String) obj;
                                    if (fq.Y(str, 0, ignoreCase, (String) charSequence, intValue, str.length())) {
                                        break;
                                    }
                                }
                                String str2 = (String) obj;
                                if (str2 != null) {
                                    pair2 = new mk(Integer.valueOf(intValue), str2);
                                    break;
                                } else if (intValue == last) {
                                    break;
                                } else {
                                    intValue += step;
                                }
                            }
                        }
                    } else if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                        while (true) {
                            Iterator it2 = list.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it2.next();
                                String str3 = (String) obj;
                                if (fq.Z(str3, charSequence, intValue, str3.length(), ignoreCase)) {
                                    break;
                                }
                            }
                            String str4 = (String) obj;
                            if (str4 != null) {
                                pair2 = new mk(Integer.valueOf(intValue), str4);
                                break;
                            } else if (intValue == last) {
                                break;
                            } else {
                                intValue += step;
                            }
                        }
                    }
                } else {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    } else if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    } else {
                        String str5 = (String) list.get(0);
                        // A negative index from fq.V leaves the result null.
                        int index = fq.V(charSequence, str5, intValue, false, 4);
                        if (index >= 0) {
                            pair2 = new mk(Integer.valueOf(index), str5);
                        }
                    }
                }
                if (pair2 != null) {
                    // Swaps the matched string for its length, so a match of "ab" at position 3
                    // returns (3, 2).
                    return new mk(pair2.a, Integer.valueOf(((String) pair2.A).length()));
                }
                return null;
            default:
                // Both casts are unchecked; arguments of other types throw ClassCastException.
                return ((r5) obj).plus((ContextElement) obj2);
        }
    }

    public FindAnyOfFunction(int kind, Object value, boolean ignoreCase) {
        super(2);
        this.kind = kind;
        this.value = value;
        this.ignoreCase = ignoreCase;
    }
}
