// Stands in for LitePal (org.litepal), which is not served.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

/**
 * Base of the models: saves, updates and deletes this object's row.
 */
public class LitePalSupport {

    // The row id, for models that declare no "id" field.
    private long id;

    private Field idField() {
        for (Field field : LitePal.columns(getClass())) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }

    private long rowId() throws IllegalAccessException {
        return ((Number) idField().get(this)).longValue();
    }

    private ContentValues values() throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : LitePal.columns(getClass())) {
            if (!field.getName().equals("id")) {
                Object value = field.get(this);
                values.putObject(field.getName(), value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
            }
        }
        return values;
    }

    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * A failure here surfaces as an IllegalStateException or a SQLException from insertOrThrow,
     * where LitePal throws its own LitePalSupportException.
     */
    public void saveThrows() {
        try {
            long rowId = rowId();
            if (rowId > 0) {
                update(rowId);
            } else {
                rowId = LitePal.getDatabase().insertOrThrow(getClass().getSimpleName(), null, values());
                Field field = idField();
                field.set(this, field.getType() == int.class ? (Object) (int) rowId : rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int update(long id) {
        try {
            return LitePal.getDatabase().update(getClass().getSimpleName(), values(), "id = ?",
                    new String[] {String.valueOf(id)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int delete() {
        try {
            return LitePal.delete(getClass(), rowId());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
