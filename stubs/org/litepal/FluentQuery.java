// Stands in for LitePal (org.litepal), which is not served.
package org.litepal;

import android.database.DatabaseUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A where() query: the first condition is the SQL selection, the rest are its arguments.
 */
public class FluentQuery {

    private final String selection;
    private final String[] args;

    FluentQuery(String[] conditions) {
        selection = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, selection, args);
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(LitePal.getDatabase(), modelClass.getSimpleName(), selection, args);
    }
}
