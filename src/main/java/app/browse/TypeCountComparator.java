/*
 * Orders categories by count, highest first. For example, counts 3 and 7 compare so that 7 sorts
 * before 3.
 */
package app.browse;

import com.elderex.cleaner.timer.typeBrowse.type;

import java.util.Comparator;

public class TypeCountComparator implements Comparator {

    public TypeCountComparator() {
        super();
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 != null && o2 != null) {
            // o2 is compared before o1 to get descending order.
            return Integer.compare(((type) o2).getCount(), ((type) o1).getCount());
        } else {
            return -1;
        }

    }
}
