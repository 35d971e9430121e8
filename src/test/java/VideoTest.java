import static com.oh.ambedkarjayantivideostatus20181.MainActivityTest.answerPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.Activities.ListofVideoActivity;
import com.oh.ambedkarjayantivideostatus20181.Activities.PlayVdoActivity;
import com.oh.ambedkarjayantivideostatus20181.Dialogbox.CustomDialogClass;
import com.oh.ambedkarjayantivideostatus20181.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The video list, the player and the download, against the stand-in video server on a free port. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // The list is static and outlives each test, so it is emptied first.
        ListofVideoActivity.al_cat_list.clear();
        File videos = folder.newFolder("video_status");
        // Each file name without .mp4 becomes a video title, as the title checks below expect.
        Files.write(new File(videos, "Alpha.mp4").toPath(), "alpha".getBytes());
        Files.write(new File(videos, "Beta.mp4").toPath(), "beta".getBytes());
        // Port 0 takes a free port, and serve then points api.url at it.
        server = serve(VideoServer.start(folder.getRoot(), 0));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static HttpServer serve(HttpServer server) {
        // ApiClient reads this on each client build, so activities built after this point reach
        // this server.
        System.setProperty("api.url", "http://localhost:" + server.getAddress().getPort() + "/");
        return server;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, giving network threads about 5 seconds to post
        // results to the main looper.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails the test if the condition still does not hold after the wait.
        assertTrue(done.getAsBoolean());
    }

    private static ListofVideoActivity loadedList() throws InterruptedException {
        ListofVideoActivity activity = Robolectric.buildActivity(ListofVideoActivity.class).setup().get();
        // The loader hides once the list answer has been handled, whether it succeeded or failed.
        idleUntil(() -> activity.findViewById(R.id.rl_load).getVisibility() == View.GONE);
        return activity;
    }

    private static PlayVdoActivity player(int position) {
        // The position is sent as a string because PlayVdoActivity parses it.
        Intent intent = new Intent().putExtra("position", String.valueOf(position));
        return Robolectric.buildActivity(PlayVdoActivity.class, intent).setup().get();
    }

    private static void download(PlayVdoActivity player, int answer) {
        player.findViewById(R.id.rl_download).performClick();
        // A download first asks for storage permission with request code 801.
        assertEquals(801, shadowOf(player).getLastRequestedPermission().requestCode);
        answerPermissions(player, answer);
    }

    private static File saved(String title) {
        // Downloads land in "Video Status" under external storage, named after the title.
        return new File(Environment.getExternalStorageDirectory(), "Video Status/" + title + ".mp4");
    }

    @Test
    public void videoListShowsTheServersTitles() throws InterruptedException {
        // The list is loaded twice. The second load must not append to the static list, or there
        // would be four rows instead of two.
        loadedList();
        ListofVideoActivity activity = loadedList();
        RecyclerView list = activity.findViewById(R.id.rv_cat_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1)).getText().toString());
    }

    @Test
    public void brokenAnswersHideTheLoader() throws Exception {
        // With a server that has no videos, the loader must hide and no toast may appear.
        HttpServer empty = serve(VideoServer.start(folder.newFolder("empty"), 0));
        ListofVideoActivity failed = Robolectric.buildActivity(ListofVideoActivity.class).setup().get();
        idleUntil(() -> failed.findViewById(R.id.rl_load).getVisibility() == View.GONE);
        assertNull(ShadowToast.getTextOfLatestToast());

        HttpServer lacking = serve(HttpServer.create(new InetSocketAddress("localhost", 0), 0));
        // An entry without url: the JSON error text is toasted and the loader still hides.
        lacking.createContext("/", exchange -> VideoServer.send(exchange, 200, "{\"data\":[{\"name\":\"Alpha\"}]}".getBytes()));
        lacking.start();
        ListofVideoActivity activity = Robolectric.buildActivity(ListofVideoActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No value for url", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_load).getVisibility());
        // Both servers are stopped, so api.url now points at a dead port, and a failed connection
        // must also hide the loader.
        empty.stop(0);
        lacking.stop(0);
        ListofVideoActivity offline = Robolectric.buildActivity(ListofVideoActivity.class).setup().get();
        idleUntil(() -> offline.findViewById(R.id.rl_load).getVisibility() == View.GONE);
    }

    @Test
    public void tappingAVideoPlaysIt() throws InterruptedException {
        ListofVideoActivity activity = loadedList();
        ((RecyclerView) activity.findViewById(R.id.rv_cat_list)).getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVdoActivity.class.getName(), play.getComponent().getClassName());
        PlayVdoActivity player = Robolectric.buildActivity(PlayVdoActivity.class, play).setup().get();
        assertEquals(ListofVideoActivity.al_cat_list.get(1).getUrl(), ((TextView) player.findViewById(R.id.bvp)).getText().toString());
        assertEquals("Beta", ((TextView) player.findViewById(R.id.tv_currentplay)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_download).getVisibility());
    }

    @Test
    public void downloadSavesTheVideoAndSharesIt() throws Exception {
        // Fills the static list that the player indexes.
        loadedList();
        PlayVdoActivity player = player(1);
        download(player, PackageManager.PERMISSION_GRANTED);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogClass);
        assertEquals("Video Saved In Video Status Folder", ShadowToast.getTextOfLatestToast());
        assertEquals("beta", new String(Files.readAllBytes(saved("Beta").toPath())));
        // The saved file is entered into the media store by its absolute path.
        assertEquals(saved("Beta").getAbsolutePath(), shadowOf(player.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Video.Media.DATA));

        // Share answers 1, which starts a chooser wrapping an ACTION_SEND of the file's URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(saved("Beta")), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void downloadKeepsAnExistingFileAndTheFolder() throws Exception {
        loadedList();
        // A file already at the target path is kept as it is, and no saved toast appears.
        saved("Alpha").getParentFile().mkdirs();
        Files.write(saved("Alpha").toPath(), "old".getBytes());
        download(player(0), PackageManager.PERMISSION_GRANTED);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogClass);
        assertEquals("old", new String(Files.readAllBytes(saved("Alpha").toPath())));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A title containing ".." must not write outside the folder, and the progress dialog must
        // still close.
        ListofVideoActivity.al_cat_list.get(1).setTitle("../x");
        download(player(1), PackageManager.PERMISSION_GRANTED);
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        assertFalse(saved("../x").exists());

        // Sends the headers and part of the body, then breaks the exchange. No partial file may be
        // left behind.
        server.createContext("/cut", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("part".getBytes());
            throw new IOException("cut");
        });
        ListofVideoActivity.al_cat_list.get(1).setUrl("http://localhost:" + server.getAddress().getPort() + "/cut");
        ListofVideoActivity.al_cat_list.get(1).setTitle("Beta");
        download(player(1), PackageManager.PERMISSION_GRANTED);
        Dialog cut = ShadowDialog.getLatestDialog();
        idleUntil(() -> !cut.isShowing());
        assertFalse(saved("Beta").exists());
    }

    @Test
    public void refusedDownloadAsksAgainAndAlerts() throws InterruptedException {
        loadedList();
        PlayVdoActivity player = player(0);
        download(player, PackageManager.PERMISSION_DENIED);
        // A denial leads to a second request with code 802 and a message view added at the end of
        // the content.
        assertEquals(802, shadowOf(player).getLastRequestedPermission().requestCode);
        ViewGroup content = player.findViewById(android.R.id.content);
        assertEquals("Message\nYou must accept permissions!",
                ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
    }
}
