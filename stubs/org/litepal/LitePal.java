// Stands in for LitePal (org.litepal), which is not served.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Maps each model listed in assets/litepal.xml to a table named after the class, with one column per
 * persisted field; the field "id" is the row id.
 */
public class LitePal {

    /**
     * Only fields of these types are stored. LitePal itself also stores types such as
     * java.util.Date, char and byte arrays, which this stub skips.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(int.class, long.class, short.class,
            float.class, double.class, boolean.class, Integer.class, Long.class, Short.class, Float.class,
            Double.class, Boolean.class, String.class);

    private static SQLiteOpenHelper helper;

    static void initialize(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            String name = ((Element) doc.getElementsByTagName("dbname").item(0)).getAttribute("value");
            String version = ((Element) doc.getElementsByTagName("version").item(0)).getAttribute("value");
            NodeList mappings = doc.getElementsByTagName("mapping");
            List<Class<?>> models = new ArrayList<>();
            for (int i = 0; i < mappings.getLength(); i++) {
                models.add(Class.forName(((Element) mappings.item(i)).getAttribute("class")));
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, Integer.parseInt(version)) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                // Both version hooks are empty, and each open runs CREATE TABLE IF NOT EXISTS, so
                // a table that already exists never gets columns for newly added fields. LitePal
                // itself upgrades the tables when the version in litepal.xml rises.
                @Override
                public void onOpen(SQLiteDatabase db) {
                    for (Class<?> model : models) {
                        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                                .append(model.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field field : columns(model)) {
                            Class<?> t = field.getType();
                            if (!field.getName().equals("id")) {
                                sql.append(", ").append(field.getName()).append(t == String.class ? " TEXT"
                                        : t == float.class || t == double.class || t == Float.class || t == Double.class
                                        ? " REAL" : " INTEGER");
                            }
                        }
                        db.execSQL(sql.append(")").toString());
                    }
                }
            };
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Used by LitePalSupport. */
    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The persisted fields of a model, nearest class first; used by LitePalSupport. */
    public static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = model; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0
                        && TYPES.contains(field.getType()) && names.add(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static <T> List<T> query(Class<T> model, String selection, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(model);
        try (Cursor cursor = getDatabase().query(model.getSimpleName(), null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                T item = model.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    Class<?> t = field.getType();
                    Object value;
                    if (cursor.isNull(i)) {
                        value = null;
                    } else if (t == String.class) {
                        value = cursor.getString(i);
                    } else if (t == boolean.class || t == Boolean.class) {
                        value = cursor.getInt(i) != 0;
                    } else if (t == double.class || t == Double.class) {
                        value = cursor.getDouble(i);
                    } else if (t == float.class || t == Float.class) {
                        value = cursor.getFloat(i);
                    } else if (t == long.class || t == Long.class) {
                        value = cursor.getLong(i);
                    } else if (t == short.class || t == Short.class) {
                        value = cursor.getShort(i);
                    } else {
                        value = cursor.getInt(i);
                    }
                    if (value != null || !t.isPrimitive()) {
                        field.set(item, value);
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, "id = ?", new String[] {String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase().delete(modelClass.getSimpleName(), "id = ?", new String[] {String.valueOf(id)});
    }
}
