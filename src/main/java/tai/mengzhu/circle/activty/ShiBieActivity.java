/*
 * Photographs a dish, sends the picture to a remote image-classification service, turns the
 * recognized names into kilocalories per 100 g from a built-in table, and lets the user save the
 * last match. The identify button goes to requestCameraPermissions, then takePhoto, which creates
 * the target file, sets photoPath and starts the camera with request code 100. onActivityResult
 * decodes and shrinks that file, and startRecognition resets foodName and calories before starting
 * a worker thread. On that thread, recognize fetches a token and tries three endpoints in order
 * through callRecognizeApi. The first filtered result goes back to the UI thread, where showResult
 * fills tvResult and the foodName and calories fields that the save button reads.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.shengcai.jilu.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ReLiangModel;

public class ShiBieActivity extends AdActivity {

    // UI组件
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ivFood)
    ImageView ivFood;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.shibie_btn)
    QMUIAlphaTextView shibie_btn;
    @BindView(R.id.save_btn)
    QMUIAlphaTextView save_btn;

    // 热量数据
    private static final Map<String, Integer> CALORIES = new HashMap<String, Integer>() {{
        // 主食（米/面/豆）
        put("米饭", 116);
        // showResult reads these values as kilocalories per 100 g. A recognized name finds its
        // entry by exact key, by an alias in ALIASES, or by substring containment against a key.
        put("面条", 137);
        put("馒头", 223);
        put("包子", 227);
        put("饺子", 250);
        put("馄饨", 120);
        put("粥", 46);
        put("油条", 388);
        put("烧饼", 246);
        put("面包", 312);

        // 粗粮、蛋类、肉类
        put("燕麦", 367);
        put("玉米", 112);
        put("红薯", 99);
        put("紫薯", 82);
        put("鸡蛋", 144);
        put("牛肉", 125);
        put("猪肉", 395);
        put("鸡肉", 167);
        put("鱼肉", 113);
        put("虾", 87);
        put("炸鸡", 279);

        // 蔬菜与家常菜
        put("青菜", 25);
        put("番茄炒蛋", 120);
        put("清炒西兰花", 34);
        put("宫保鸡丁", 194);
        put("鱼香肉丝", 156);
        put("水煮鱼", 208);
        put("麻婆豆腐", 127);
        put("红烧肉", 478);
        put("炒青菜", 20);
        put("炒土豆丝", 77);
        put("拍黄瓜", 16);
        put("凉拌木耳", 21);
        put("西红柿鸡蛋汤", 36);

        // 水果
        put("苹果", 52);
        put("香蕉", 89);
        put("草莓", 32);
        put("西瓜", 30);
        put("橙子", 47);
        put("芒果", 65);
        put("葡萄", 45);
        put("梨", 44);
        put("桃", 48);
        put("菠萝", 44);
        put("猕猴桃", 56);
        put("柚子", 41);
        put("柠檬", 37);
        put("樱桃", 46);
        put("荔枝", 70);
        put("龙眼", 71);
        put("哈密瓜", 34);
        put("火龙果", 51);
        put("木瓜", 39);

        put("牛油果", 160);
        put("榴莲", 147);
        // 饮品
        put("可乐", 43);
        put("奶茶", 60);
        put("果汁", 50);
        put("啤酒", 32);
        put("咖啡", 1);
        put("绿茶", 29);
        put("红茶", 29);
        put("酸奶", 72);
        put("牛奶", 54);
        put("豆浆", 16);
        put("矿泉水", 0);
        put("雪碧", 49);
        put("芬达", 49);
        put("气泡水", 0);
        put("功能饮料", 46);

        // 肉类
        put("牛肉", 125);
        put("生牛肉", 106);
        put("牛排", 150);
        // 猪肉 was already put above, as were 牛肉, 鸡肉, 鱼肉 and 虾. A repeated put replaces the entry
        // with the same number, so the map still holds one value per name.
        put("猪肉", 395);
        put("瘦猪肉", 143);
        put("生猪肉", 143);
        put("五花肉", 508);
        put("鸡肉", 167);
        put("生鸡肉", 133);
        put("鸡腿", 181);
        put("鸡翅", 194);
        put("鸭肉", 240);
        put("生鸭肉", 122);
        put("鱼肉", 113);
        put("三文鱼", 177);
        put("虾", 87);
        put("虾仁", 93);
        put("羊肉", 203);
        put("生羊肉", 118);
    }};

    // 配置参数
    private static final List<String> FOOD_KEYWORDS = Arrays.asList(
            "食物", "食材", "菜品", "菜肴","水果","蔬菜","肉类",
            "禽肉","水产","海鲜","米","面","饭","粥","饼","包","饺","蛋","肉","鸡","鸭","鱼","虾","牛","羊","猪",
            "果","瓜","菜","豆","奶","茶","饮","酒","糖","糕","点","零","干","酱","油","橙","柑","柚","芒","樱",
            "荔","葡","萄","梨","桃","菠","萝","猕","猴","桃"

    );
    // 同义词映射
    private static final Map<String, String> ALIASES = new HashMap<String, String>() {{
        put("桔子", "橘子"); // 同一种水果不同叫法
        put("柑桔", "橘子");
        put("红萝卜", "胡萝卜");
        put("烤鸡", "鸡肉");
        // showResult checks CALORIES before ALIASES, and 红烧肉 is itself a key, so that name
        // resolves to 478 directly. Aliases only take effect for names that are not keys.
        put("红烧肉", "猪肉");
        put("煎蛋", "鸡蛋");
        put("水煮蛋", "鸡蛋");
        put("橙",   "橙子");
        put("富士苹果", "苹果");
        put("鸡胸肉", "鸡肉");
        put("瘦牛肉",   "牛肉");
        put("五花肉",   "猪肉");
        // Example: a result named 脐橙 is not a CALORIES key, maps to 橙子 here, and shows 47.
        put("脐橙",   "橙子");
        put("甜橙",   "橙子");
        put("柑",   "橘子");
        put("柚",   "柚子");
    }};

    /**
     * The token request and every recognition call share this client. Its blocking execute calls
     * run only on the worker thread started by startRecognition, and each timeout applies to its
     * own phase.
     */
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * createImageFile sets this before the camera starts, and onActivityResult reads it.
     * onSaveInstanceState keeps it across recreation.
     */
    private String photoPath;
    /**
     * startRecognition resets this and calories to null and 0, and showResult sets them on the UI
     * thread, so the save button only sees values from the latest photo.
     */
    private String foodName; // 用于保存时的食物名称
    private int calories; // 用于保存时的热量数值

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shibie;
    }

    @Override
    protected void init() {
        topbar.setTitle("热量识别");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topbar.addRightImageButton(R.mipmap.record_shibie, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RecordReLiangActivity.class));
            }
        });
        // The camera opens only after requestCameraPermissions finds, or is granted, the
        // permissions it asks for.
        shibie_btn.setOnClickListener(v -> onIdentifyClicked(v));
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReLiangModel model = new ReLiangModel();
                // Saving is refused when the current photo showed no food with its calories.
                if (TextUtils.isEmpty(foodName) && calories == 0) {
                    Toast.makeText(activity, "数据不完整，无法保存", Toast.LENGTH_SHORT).show();
                    return;
                }
                // These are the values from the last item that showResult matched to a calorie
                // entry.
                model.name = foodName;
                model.cal = calories;
                model.save();
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 拍照逻辑
    private void takePhoto() {
        // 检查网络连接
        if (!isNetworkAvailable()) {
            // This check runs before the camera opens, so no photo is taken that could not be
            // sent. recognize checks again because the connection can drop in the meantime.
            Toast.makeText(this, "无网络连接，请先连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // 提示拍摄指南
        Toast.makeText(this, "请拍摄单一食物，避开无关背景，光线充足", Toast.LENGTH_LONG).show();

        // 调用系统相机
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // Besides returning the file, this sets photoPath. On an IOException, photoFile
                // stays null and the camera is not launched.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // 打印异常堆栈信息
                Log.e("ShiBieActivity", "创建照片文件失败", ex);
                Toast.makeText(this, "创建文件失败：" + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            if (photoFile != null) {
                // The authority has to match the declared FileProvider authority. The camera
                // writes the full photo to this URI, which is why onActivityResult reads the file
                // at photoPath and ignores the returned Intent.
                Uri photoURI = FileProvider.getUriForFile(
                        this,
                        getPackageName() + ".fileprovider",
                        photoFile
                );
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // onActivityResult matches on this request code, 100.
                startActivityForResult(takePictureIntent, 100);
            }
        } else {
            Toast.makeText(this, "未找到相机应用", Toast.LENGTH_SHORT).show();
        }
    }

    // 处理拍照返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code leaves the screen unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode only fills outWidth and outHeight; no pixel memory is
                // allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoPath, options);

                // 计算采样率
                int targetWidth = ivFood.getWidth() > 0 ? ivFood.getWidth() : 1024;
                int targetHeight = ivFood.getHeight() > 0 ? ivFood.getHeight() : 1024;
                // Example: a 4000x3000 photo with a 1024 target gives 2 (see
                // calculateInSampleSize), so the decode below yields about 2000x1500.
                options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);

                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565; // 更省内存的格式
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);

                if (bitmap == null) {
                    Toast.makeText(this, "图片解码失败，请重新拍摄", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 等比例缩放（保持图片比例，避免拉伸）
                Bitmap scaledBitmap = scaleBitmap(bitmap, 1024, 1024);
                ivFood.setImageBitmap(scaledBitmap);

                // 开始识别
                startRecognition(scaledBitmap);

                // 释放未使用的bitmap
                if (bitmap != scaledBitmap) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                // 打印异常堆栈信息
                Log.e("ShiBieActivity", "处理照片失败", e);
                Toast.makeText(this, "照片处理失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 启动识别流程
    private void startRecognition(Bitmap bitmap) {
        // The reset happens on the UI thread before the worker starts, so a failed or empty
        // recognition leaves nothing stale for the save button.
        tvResult.setText("正在识别...");
        foodName = null;
        calories = 0;
        // Each photo starts its own thread. The worker never touches views directly; every view
        // update goes through runOnUiThread.
        new Thread(() -> recognize(bitmap)).start();
    }

    // 识别实现
    private void recognize(Bitmap bitmap) {
        try {
            if (!isNetworkAvailable()) {
                runOnUiThread(this::showNetworkError);
                return;
            }

            // A token is requested on every recognition; none is cached.
            String token = fetchAccessToken();
            if (token == null) {
                runOnUiThread(this::showTokenError);
                return;
            }

            // 转Base64
            String base64 = toBase64(bitmap);
            if (base64 == null) {
                runOnUiThread(this::showEncodeError);
                return;
            }

            // 多接口优先级识别
            JSONObject result = null;

            // Endpoints are tried in order: general, plant, dish. The next one runs only when the
            // previous call returned null, meaning an error_code or no item passed the filter. An
            // IOException or JSONException from any call ends the chain in the catch below.
            result = callRecognizeApi(
                    aipHost() + "/rest/2.0/image-classify/v2/advanced_general?access_token=" + token,
                    base64, false);

            if (result == null) {
                result = callRecognizeApi(
                        aipHost() + "/rest/2.0/image-classify/v1/plant?access_token=" + token,
                        base64, false);
            }

            if (result == null) {
                // Only the dish call passes true, which adds filter_threshold and reads confidence
                // from probability instead of score.
                result = callRecognizeApi(
                        aipHost() + "/rest/2.0/image-classify/v2/dish?access_token=" + token,
                        base64, true);
            }

            if (result != null) {
                postResult(result);
            } else {
                runOnUiThread(this::showNoFoodError);
            }
        } catch (Exception e) {
            // 打印异常堆栈信息
            Log.e("ShiBieActivity", "识别过程异常", e);
            runOnUiThread(() -> showRecognizeError(e));
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onIdentifyClicked(View v) {
        requestCameraPermissions();
    }

    // 识别服务的地址：系统属性 aip.host，默认百度的服务
    private static String aipHost() {
        // The property is read on every call, so setting it changes the host for the requests that
        // follow.
        return System.getProperty("aip.host", "https://aip.baidubce.com");
    }

    // 从API获取Token
    private String fetchAccessToken() throws IOException, JSONException {
        String apiKey = "YOUR_API_KEY";
        String secretKey = "YOUR_SECRET_KEY";
        // The token comes from a client_credentials grant, with the key pair passed as query
        // parameters.
        String tokenUrl = aipHost() + "/oauth/2.0/token?grant_type=client_credentials&client_id="
                + apiKey + "&client_secret=" + secretKey;

        Request request = new Request.Builder().url(tokenUrl).build();
        try (Response response = httpClient.newCall(request).execute()) {
            // A missing body is parsed as an empty object, which has no error_code.
            // getString("access_token") then throws a JSONException, and recognize catches it.
            String responseBody = response.body() != null ? response.body().string() : "{}";
            JSONObject jsonObject = new JSONObject(responseBody);
            if (jsonObject.has("error_code")) {
                // 打印Token错误
                Log.e("Token错误", jsonObject.getString("error_msg"));
                return null;
            }
            return jsonObject.getString("access_token");
        }
    }

    // 调用百度识别API
    private JSONObject callRecognizeApi(String apiUrlWithToken, String base64, boolean isDishApi) throws IOException, JSONException {
        // top_num sets the requested number of candidates to 5. The image is the Base64 JPEG from
        // toBase64.
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("image", base64)
                .add("top_num", "5");

        if (isDishApi) {
            formBuilder.add("filter_threshold", "0.55");
        }

        Request request = new Request.Builder()
                .url(apiUrlWithToken)
                .post(formBuilder.build())
                .build();

        try (Response response = httpClient.newCall(request).execute()) {
            String responseBody = response.body() != null ? response.body().string() : "{}";
            // 打印接口返回数据
            Log.d("ShiBieActivity", "接口返回数据：" + responseBody);

            JSONObject result = new JSONObject(responseBody);

            if (result.has("error_code")) {
                // 打印接口错误（不含access_token）
                Log.e("接口错误", apiUrlWithToken.split("\\?")[0] + "：" + result.getString("error_msg"));
                return null;
            }

            // 过滤只保留有效食物结果
            JSONArray originalResults = result.getJSONArray("result");
            JSONArray filteredResults = new JSONArray();

            for (int i = 0; i < originalResults.length(); i++) {
                JSONObject item = originalResults.getJSONObject(i);
                String name;
                // 兼容name/keyword字段
                if (item.has("name")) {
                    // Lowercasing only changes Latin letters. For name items, the lowercase form
                    // is used only for filtering and the item keeps its original name. For keyword
                    // items, the lowercase form is written back as name, so every kept item has a
                    // name.
                    name = item.getString("name").toLowerCase();
                } else if (item.has("keyword")) {
                    name = item.getString("keyword").toLowerCase();
                    item.put("name", name);
                } else {
                    // 打印缺失字段
                    Log.w("ShiBieActivity", "跳过缺少name/keyword的结果：" + item.toString());
                    continue;
                }

                // score stays 0 when the field is missing, so such items are dropped by the cutoff
                // of 30. Example: a score of 0.25 becomes 25 and is dropped; 0.42 becomes 42 and
                // is kept here, but showResult later skips it because its cutoff is 50.
                double score = 0;
                if (isDishApi) {
                    if (item.has("probability")) {
                        Object probObj = item.get("probability");
                        // probability can arrive as a string or a number, and both are scaled by
                        // 100, so "0.62" becomes 62.
                        score = (probObj instanceof String) ? Double.parseDouble((String) probObj) * 100 : item.getDouble("probability") * 100;
                    }
                } else {
                    if (item.has("score")) {
                        score = item.getDouble("score") * 100;
                    }
                }

                // 过滤低可信度结果
                if (score < 30) {
                    // 打印低可信度结果
                    Log.d("ShiBieActivity", "过滤低可信度结果：" + name + "（" + score + "%）");
                    continue;
                }

                // 过滤含否定词的结果
                if (name.contains("非") || name.contains("无") || name.contains("不是")
                        || name.contains("空") || name.contains("未识别") || name.contains("未知")) {
                    // 打印否定词结果
                    Log.d("ShiBieActivity", "过滤否定词结果：" + name);
                    continue;
                }

                // Any keyword found as a substring admits the name, including the one-character
                // ones, so every name containing 果 or 肉 passes.
                boolean hasFoodKeyword = false;
                for (String keyword : FOOD_KEYWORDS) {
                    if (name.contains(keyword.toLowerCase())) {
                        hasFoodKeyword = true;
                        break;
                    }
                }

                if (!hasFoodKeyword) {
                    // 打印非食物结果
                    Log.d("ShiBieActivity", "过滤非食物结果：" + name);
                    continue;
                }

                // 打印保留的有效结果
                Log.d("ShiBieActivity", "保留有效结果：" + name + "（" + score + "%）");
                filteredResults.put(item);
            }

            // Returning null tells recognize to try the next endpoint.
            if (filteredResults.length() == 0) {
                return null;
            }

            // The new object carries only the filtered result array; the other fields of the
            // response are dropped.
            JSONObject finalResult = new JSONObject();
            finalResult.put("result", filteredResults);
            return finalResult;
        }
    }

    // 显示识别结果（保存食物名称和热量供保存使用）
    private void showResult(JSONObject result) {
        try {
            // 处理API错误
            if (result.has("error_code")) {
                String errorMsg = result.getString("error_msg");
                tvResult.setText("识别失败：" + errorMsg);
                return;
            }

            JSONArray resultArr = result.getJSONArray("result");
            if (resultArr.length() == 0) {
                tvResult.setText("未识别到食物，请重新拍摄");
                return;
            }

            StringBuilder resultText = new StringBuilder();


            for (int i = 0; i < resultArr.length(); i++) {
                JSONObject item = resultArr.getJSONObject(i);
                // This local shadows the field, which is written through this.foodName below.
                String foodName = item.getString("name");

                double confidence = 0.0;
                if (item.has("probability")) {
                    Object probObject = item.get("probability");
                    confidence = (probObject instanceof String) ? Double.parseDouble((String) probObject) * 100 : item.getDouble("probability") * 100;
                } else {
                    confidence = item.getDouble("score") * 100;
                }

                // Together with the cutoff of 30 in callRecognizeApi, an item is listed only when
                // its confidence is at least 50.
                if (confidence < 50) {
                    continue;
                }

                // 匹配热量数量
                String queryName = CALORIES.containsKey(foodName) ? foodName : ALIASES.getOrDefault(foodName, foodName);
                if (!CALORIES.containsKey(queryName)) {
                    // HashMap iteration order is unspecified, so when several keys match by
                    // containment, the one reached first wins.
                    for (String key : CALORIES.keySet()) {
                        if (queryName.contains(key) || key.contains(queryName)) {
                            queryName = key;
                            break;
                        }
                    }
                }

                // Every confident item is listed, with or without a calorie match.
                resultText.append(foodName).append(":");


                if (CALORIES.containsKey(queryName)) {
                    // Each match overwrites the fields, so the saved entry is the last listed item
                    // that had calories.
                    this.foodName = foodName; // 保存当前识别的食物名称
                    calories = CALORIES.get(queryName);// 保存当前热量
                    resultText.append("热量（100克）：").append(calories).append(" 大卡\n\n");
                } else {
                    resultText.append("未查询到该食物的热量数据\n\n");
                }
            }

            // The text stays empty when every item was below 50.
            tvResult.setText(resultText.length() > 0 ? resultText.toString() : "未识别到有效食物");
        } catch (JSONException e) {
            // 打印JSON异常
            Log.e("ShiBieActivity", "解析结果异常", e);
            tvResult.setText("解析结果出错：" + e.getMessage());
        }
    }

    // 网络状态检查
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or a missing active network both count as offline.
        if (cm == null) return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // 权限请求
    private void requestCameraPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            // Request code 101 is matched in onRequestPermissionsResult, which calls takePhoto
            // from there.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 101);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // One denied permission in the result is enough to block the camera.
            boolean allGranted = true;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                takePhoto();
            } else {
                Toast.makeText(this, "需要相机和存储权限才能使用该功能", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 图片等比例缩放
    private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The smaller ratio keeps the aspect ratio. Example: 2000x1500 into 1024x1024 gives 0.512
        // and 0.683, and 0.512 makes it 1024x768.
        float scaleWidth = (float) maxWidth / width;
        float scaleHeight = (float) maxHeight / height;
        float scale = Math.min(scaleWidth, scaleHeight); // 等比例缩放

        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postScale(scale, scale);

        // The filter flag makes createBitmap smooth the pixels when it resizes.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // JPEG压缩后转Base64
    private String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 60 trades image detail for a smaller upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (IOException e) {
            // 打印IO异常
            e.printStackTrace();
        }
        // NO_WRAP produces one line with no line breaks for the image form field.
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Only an image larger than the target is subsampled, and only by powers of two.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // 只计算2的幂次方采样率
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) storageDir.mkdirs();
        // createTempFile adds its own unique part to the timestamp prefix, so two photos taken in
        // the same second still get distinct files.
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoPath = image.getAbsolutePath();
        return image;
    }

    // 相机在前台时界面可能被重建，照片路径随状态保存
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onRestoreInstanceState reads this value back under the same key.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    // 线程回调处理
    private void postResult(JSONObject result) {
        // showResult writes to views and the calorie fields, so it has to run on the UI thread.
        runOnUiThread(() -> showResult(result));
    }

    /**
     * recognize posts these helpers through runOnUiThread because they set tvResult.
     */
    private void showNetworkError() {
        tvResult.setText("网络连接已断开，请检查网络");
    }

    private void showTokenError() {
        tvResult.setText("Token获取失败，请检查AK/SK是否有效");
    }

    private void showEncodeError() {
        tvResult.setText("图片编码失败");
    }

    private void showNoFoodError() {
        tvResult.setText("未识别到食物，请拍摄清晰的单一食物");
    }

    private void showRecognizeError(Exception e) {
        tvResult.setText("识别出错：" + e.getMessage());
    }
}
