/*
 * Drives the recognition screen end to end against a local HTTP server whose address is passed
 * through the aip.host system property. Each test installs a server through useHost, which
 * tearDown then stops; a test that skips useHost fails in tearDown. photo() plays the permission
 * dialog, the camera and its result by hand, then waits for the result text. save() and records()
 * read back the toast and the ReLiangModel rows.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.shengcai.jilu.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import aip.RecognitionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import tai.mengzhu.circle.activty.RecordReLiangActivity;
import tai.mengzhu.circle.activty.ShiBieActivity;
import tai.mengzhu.circle.entity.ReLiangModel;

/** Photo recognition through the service's stand-in, saving, and the records; then the rules it rests on. */
public class ShiBieActivityTest extends AppTestBase {
    /**
     * Request paths of the three recognition services and the token endpoint. The fake server in
     * the last test answers from a map keyed on these paths.
     */
    private static final String GENERAL = "/rest/2.0/image-classify/v2/advanced_general";
    private static final String PLANT = "/rest/2.0/image-classify/v1/plant";
    private static final String DISH = "/rest/2.0/image-classify/v2/dish";
    private static final String TOKEN = "/oauth/2.0/token";

    private HttpServer server;
    private ActivityController<ShiBieActivity> controller;
    private ShiBieActivity shiBie;
    /**
     * When set, photo() recreates the screen between launching the camera and delivering its
     * result.
     */
    private boolean recreatedDuringCamera;

    @Before
    public void setUp() throws Exception {
        // Registers an activity that handles image capture with the default category, so the
        // capture intent resolves under Robolectric's package manager.
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // FileProvider keeps the folders of the first test that used it; each test has folders of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The controller is kept so photo() can recreate the screen.
        controller = Robolectric.buildActivity(ShiBieActivity.class).setup();
        shiBie = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void useHost(HttpServer server) {
        this.server = server;
        // The property outlives the test, so each test overwrites it with the port its server
        // actually bound.
        System.setProperty("aip.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Takes a photo of one colour as a person would, and returns what the screen then shows. */
    private String photo(int color) throws Exception {
        click(shiBie.findViewById(R.id.shibie_btn));
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric shows no permission dialog, so a grant of both permissions is delivered by
        // hand under request code 101.
        shiBie.onRequestPermissionsResult(101, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(shiBie).getNextStartedActivityForResult().intent;
        // The camera would write the photo to this URI. The JPEG is written instead to the file of
        // that name in the app's external pictures folder.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 1024 wide, so the screen keeps the photo at its size: Robolectric's default graphics draw
        // nothing through a scaling matrix.
        Bitmap bitmap = Bitmap.createBitmap(1024, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(shiBie.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (recreatedDuringCamera) {
            shiBie = controller.recreate().get();
        }
        // RESULT_OK comes with no data intent, so the screen must find the photo through the
        // output URI it chose.
        shadowOf(shiBie).receiveResult(capture, Activity.RESULT_OK, null);
        TextView result = shiBie.findViewById(R.id.tvResult);
        // Polls up to 400 times at 25 ms, about 10 seconds, while the placeholder text shows. It
        // idles the main looper each time so that posted results get applied.
        for (int i = 0; i < 400 && result.getText().toString().equals("正在识别..."); i++) {
            Thread.sleep(25);
            idle();
        }
        return result.getText().toString().trim();
    }

    private String save() {
        click(shiBie.findViewById(R.id.save_btn));
        return toast();
    }

    /**
     * Lists the stored records as name and calories, in the order findAll returns them.
     */
    private static String records() {
        List<String> records = new ArrayList<>();
        for (ReLiangModel model : LitePal.findAll(ReLiangModel.class)) {
            records.add(model.name + " " + model.cal);
        }
        return records.toString();
    }

    @Test
    public void redPhotoIsRecognisedAndSaved() throws Exception {
        useHost(RecognitionServer.start(0));
        // The expected text joins the recognised name with its calories per 100 克.
        assertEquals("苹果:热量（100克）：52 大卡", photo(Color.RED));
        assertEquals("保存成功", save());
        assertEquals("[苹果 52]", records());
    }

    @Test
    public void photoIsRecognisedWhenTheScreenWasRecreatedDuringTheCamera() throws Exception {
        useHost(RecognitionServer.start(0));
        recreatedDuringCamera = true;
        // The photo must still be recognised after the screen is rebuilt while the camera is open.
        assertEquals("苹果:热量（100克）：52 大卡", photo(Color.RED));
    }

    @Test
    public void recordsButtonListsSavedRecordsNewestFirst() throws Exception {
        useHost(RecognitionServer.start(0));
        photo(Color.RED);
        save();
        assertEquals("米饭:热量（100克）：116 大卡", photo(Color.WHITE));
        save();
        // The records button is taken to be the topbar's last touchable view.
        List<View> topbarButtons = shiBie.findViewById(R.id.topbar).getTouchables();
        click(topbarButtons.get(topbarButtons.size() - 1));
        assertEquals(RecordReLiangActivity.class.getName(), shadowOf(shiBie).getNextStartedActivity().getComponent().getClassName());
        // The record screen lists newest first, so 米饭, saved second, comes before 苹果.
        assertEquals(List.of("名称：米饭", "热量：116", "名称：苹果", "热量：52"), rows(open(RecordReLiangActivity.class).findViewById(R.id.rv)));
    }

    @Test
    public void photoWithNoFoodCannotBeSaved() throws Exception {
        useHost(RecognitionServer.start(0));
        assertEquals("未识别到食物，请拍摄清晰的单一食物", photo(Color.BLUE));
        assertEquals("数据不完整，无法保存", save());
        assertEquals("[]", records());
    }

    @Test
    public void resultsAreFilteredMatchedAndFallThroughTheServices() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Port 0 lets the system pick a free port, which useHost reads back.
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", exchange -> {
            // Each request gets status 200 and the body stored for its path. The map is read at
            // request time, so changing it between photos changes the next answers.
            byte[] body = answers.get(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fake.start();
        useHost(fake);

        answers.put(TOKEN, "{\"error_code\":110,\"error_msg\":\"invalid client\"}");
        // A token reply with an error code stops recognition with the token message.
        assertEquals("Token获取失败，请检查AK/SK是否有效", photo(Color.RED));

        answers.put(TOKEN, "{\"access_token\":\"t\"}");
        // Under 30, a negative word, no food keyword: all three dropped, so plant answers.
        answers.put(GENERAL, "{\"result\":[{\"keyword\":\"米饭\",\"score\":0.29},{\"keyword\":\"无花果\",\"score\":0.9},{\"keyword\":\"桌子\",\"score\":0.9}]}");
        answers.put(PLANT, "{\"result\":[{\"name\":\"富士苹果\",\"score\":0.9}]}");
        // The plant result 富士苹果 gets the 52 calories that 苹果 has in the first test.
        assertEquals("富士苹果:热量（100克）：52 大卡", photo(Color.RED));

        // Earlier answers stay in the map. General now gives nothing and plant gives an error, so
        // the dish service is asked.
        answers.put(GENERAL, "{\"result\":[]}");
        answers.put(PLANT, "{\"error_code\":216,\"error_msg\":\"x\"}");
        answers.put(DISH, "{\"result\":[{\"name\":\"三文鱼刺身\",\"probability\":\"0.7\"},{\"name\":\"米饭\",\"probability\":\"0.4\"}]}");
        // Of the two dish results, the one with the higher probability, 0.7, is taken.
        assertEquals("三文鱼刺身:热量（100克）：177 大卡", photo(Color.RED));
        save();
        assertEquals("[三文鱼刺身 177]", records());

        // 五花肉 has its own entry, which comes before its alias 猪肉.
        answers.put(GENERAL, "{\"result\":[{\"keyword\":\"五花肉\",\"score\":0.9}]}");
        // General answers again, so the dish answer still in the map is not used.
        assertEquals("五花肉:热量（100克）：508 大卡", photo(Color.RED));

        answers.put(GENERAL, "{\"result\":[{\"keyword\":\"蛋糕\",\"score\":0.9}]}");
        // A recognised name with no calorie entry shows that it was not found, and it cannot be
        // saved.
        assertEquals("蛋糕:未查询到该食物的热量数据", photo(Color.RED));
        assertEquals("数据不完整，无法保存", save());
    }
}
