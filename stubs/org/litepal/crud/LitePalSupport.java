// Stands in for LitePal's org.litepal.crud.LitePalSupport: save() and delete() of one model row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts the row and fills id when id is 0, else updates the row with that id. */
    public boolean save() {
        // Reflection failures throw RuntimeException here, while LitePal's save() catches errors
        // and returns false.
        try {
            SQLiteDatabase db = LitePal.database(getClass());
            Field idField = getClass().getField("id");
            long id = idField.getLong(this);
            ContentValues values = new ContentValues();
            // Only int, long, double and String fields are written, so boolean fields that LitePal
            // would save are dropped.
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Double) {
                    values.put(field.getName(), (Double) value);
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            if (id == 0) {
                long newId = db.insert(getClass().getSimpleName(), null, values);
                if (newId == -1) {
                    return false;
                }
                idField.setLong(this, newId);
                return true;
            }
            return db.update(getClass().getSimpleName(), values, "id = ?",
                    new String[]{String.valueOf(id)}) > 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Deletes this model's row; gives the number of rows deleted. */
    public int delete() {
        try {
            Field idField = getClass().getField("id");
            long id = idField.getLong(this);
            if (id == 0) {
                return 0;
            }
            int rows = LitePal.database(getClass()).delete(getClass().getSimpleName(), "id = ?",
                    new String[]{String.valueOf(id)});
            idField.setLong(this, 0);
            return rows;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
