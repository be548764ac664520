// Stands in for LitePal's org.litepal.FluentQuery: select / where / order chained into find(Class).
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String columns = "*";
    private String condition;
    private String[] args;
    private String orderBy;

    FluentQuery select(String columns) {
        this.columns = columns;
        return this;
    }

    /** The first value is the SQL condition with ?, the others are bound to the ? in order. */
    public FluentQuery where(String... conditionAndArgs) {
        if (conditionAndArgs != null && conditionAndArgs.length > 0) {
            condition = conditionAndArgs[0];
            args = Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /** Runs the query on the model's table; each row's columns fill the fields of the same name. */
    public <T> List<T> find(Class<T> modelClass) {
        String sql = "SELECT " + columns + " FROM " + modelClass.getSimpleName()
                + (condition != null ? " WHERE " + condition : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "");
        List<Field> fields = new ArrayList<>(LitePal.columns(modelClass));
        List<T> result = new ArrayList<>();
        Cursor cursor = LitePal.database(modelClass).rawQuery(sql, args);
        try {
            // Needs a public field named id, or a RuntimeException is thrown below; LitePal models
            // need no such field.
            fields.add(modelClass.getField("id"));
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        setField(model, field, cursor, index);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void setField(Object model, Field field, Cursor cursor, int index)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == long.class) {
            field.setLong(model, cursor.getLong(index));
        } else if (type == int.class) {
            field.setInt(model, cursor.getInt(index));
        } else if (type == double.class) {
            field.setDouble(model, cursor.getDouble(index));
        } else {
            // Any other type is read as text, and boolean or date fields, which LitePal stores,
            // are never filled because LitePal.columns leaves them out.
            field.set(model, cursor.getString(index));
        }
    }
}
