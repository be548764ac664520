// Stands in for LitePal's org.litepal.LitePal: only the calls the app makes, over android.database.sqlite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tablesMade = new HashSet<>();

    /** Opens (or creates) litepal.db of this app, dropping any handle and table memory from before. */
    public static synchronized void initialize(Context context) {
        if (database != null && database.isOpen()) {
            database.close();
        }
        tablesMade.clear();
        File file = context.getDatabasePath("litepal.db");
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public static FluentQuery where(String... conditionAndArgs) {
        return new FluentQuery().where(conditionAndArgs);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery select(String columns) {
        return new FluentQuery().select(columns);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().order("id").find(modelClass);
    }

    /** SUM of one column over all rows, as int or double (boxed); 0 when there are no rows. */
    @SuppressWarnings("unchecked")
    public static <T> T sum(Class<?> modelClass, String column, Class<T> type) {
        Cursor cursor = database(modelClass).rawQuery(
                "SELECT SUM(" + column + ") FROM " + modelClass.getSimpleName(), null);
        try {
            boolean has = cursor.moveToFirst() && !cursor.isNull(0);
            if (type == int.class || type == Integer.class) {
                return (T) Integer.valueOf(has ? cursor.getInt(0) : 0);
            } else if (type == double.class || type == Double.class) {
                return (T) Double.valueOf(has ? cursor.getDouble(0) : 0d);
            }
            throw new IllegalArgumentException("sum() cannot answer as " + type);
        } finally {
            cursor.close();
        }
    }

    /** Not in LitePal: the open database, with the model's table made if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (tablesMade.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    /** Not in LitePal: the model's public non-static fields of a stored type, id left out. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")
                    && sqlType(field.getType()) != null) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == long.class || type == int.class) {
            return "INTEGER";
        } else if (type == double.class) {
            return "REAL";
        } else if (type == String.class) {
            return "TEXT";
        }
        return null;
    }
}
