/*
 * Gives read access to a bundled SQLite food table through one lazily created instance. The
 * constructor opens the database, first copying data.db from the app assets into the app database
 * directory when no file exists there. searchFoods builds a LIKE pattern and hands it to
 * queryFoods. queryFoods reopens the database if needed and maps each row's foodName and calorie
 * columns into ArticleModel objects. On failure it returns an empty or partial list instead of
 * throwing.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.ArticleModel;

public class FoodDatabase {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static FoodDatabase instance;
    /**
     * Null until openDatabase succeeds, and still null after a failed asset copy.
     */
    private SQLiteDatabase database;
    private Context context;

    private FoodDatabase(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity or
        // another shorter-lived context.
        this.context = context.getApplicationContext();
        openDatabase(); // 直接在构造函数中打开数据库
    }

    private boolean copyDatabaseFromAssets(String destinationPath) {
        File destFile = new File(destinationPath);

        // 确保目录存在
        File destDir = destFile.getParentFile();
        // The parent is the database directory, and it must exist before FileOutputStream can
        // create the file inside it.
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                Log.e("SQLdm", "创建数据库目录失败");
                return false;
            }
        }

        InputStream in = null;
        FileOutputStream out = null;
        try {
            // 从assets复制数据库文件
            in = context.getAssets().open("data.db");
            out = new FileOutputStream(destinationPath);
            // Copies in 4096-byte chunks. read returns -1 at end of stream and may fill less than
            // the whole buffer, so only the bytes actually read are written.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e("SQLdm", "复制数据库出错: " + e.getMessage());
            e.printStackTrace();
            // A partial copy is removed, so the next open copies the asset again.
            destFile.delete();
            return false;
        } finally {
            // Both streams are closed whether the copy succeeded or failed.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls still construct only one instance.
     * App.getContext must already return a context on that first call.
     */
    public static synchronized FoodDatabase getInstance() {
        if (instance == null) {
            instance = new FoodDatabase(App.getContext());
        }
        return instance;
    }

    private void openDatabase() {
        // Returns at once when the database is already open, so queryFoods can call this freely.
        if (database != null && database.isOpen()) {
            return;
        }

        // 数据库文件不存在时从assets复制到应用的数据库目录
        String databasePath = context.getDatabasePath("data.db").getAbsolutePath();
        File databaseFile = new File(databasePath);

        // Copies only when the file is absent, so an existing file is kept as it is and a changed
        // asset is not copied over it.
        if (!databaseFile.exists()) {
            boolean copySuccess = copyDatabaseFromAssets(databasePath);
            // On failure the database field stays null, and every later query calls openDatabase
            // again, retrying the copy.
            if (!copySuccess) {
                Log.e("SQLdm", "复制数据库失败");
                return;
            }
        }

        // 打开复制后的数据库
        database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
    }

    private List<ArticleModel> queryFoods(String sql, String[] selectionArgs) {
        List<ArticleModel> foodList = new ArrayList<>();
        Cursor cursor = null;

        try {
            // 确保数据库已打开
            if (database == null || !database.isOpen()) {
                openDatabase();
            }

            // If opening failed, database is still null here, this call throws, and the catch
            // below returns the empty list.
            cursor = database.rawQuery(sql, selectionArgs);

            // moveToFirst returns false when there are no rows, so a search with no matches
            // returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ArticleModel food = new ArticleModel();
                    // getColumnIndexOrThrow throws IllegalArgumentException if the column is
                    // missing; the catch then returns the rows gathered so far.
                    food.name = cursor.getString(cursor.getColumnIndexOrThrow("foodName"));
                    food.calorie = cursor.getString(cursor.getColumnIndexOrThrow("calorie"));
                    foodList.add(food);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("SQLdm", "查询失败: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return foodList;
    }

    // 根据关键词搜索食物
    public List<ArticleModel> searchFoods(String keyword) {
        // The keyword is bound as a parameter rather than spliced into the SQL, but % and _ inside
        // it still act as LIKE wildcards. "apple" becomes "%apple%" and matches any foodName
        // containing it. A null keyword becomes "%null%" through concatenation.
        String sql = "select * from food_calorie where foodName like ?";
        String[] selectionArgs = new String[]{"%" + keyword + "%"};
        return queryFoods(sql, selectionArgs);
    }
}
