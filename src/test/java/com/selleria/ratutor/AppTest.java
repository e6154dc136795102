package com.selleria.ratutor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selleria.ratutor.database.BerlinRoomDatabase;
import com.selleria.ratutor.parserEntites.WorkshopParser;
import com.selleria.ratutor.retrofit.RetrofitClient;
import com.selleria.ratutor.ui.activities.CaseViewActivity;
import com.selleria.ratutor.ui.activities.CasesActivity;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/**
 * Runs the app against the stub server, on a copy of stubs/data, with a synchronous WorkManager.
 */
public abstract class AppTest {
    protected StubServer server;
    protected File data;

    @Before
    public void startServer() throws Exception {
        resetSingletons();
        data = Files.createTempDirectory("stub-data").toFile();
        copy(new File("stubs/data").toPath(), data.toPath());
        server = StubServer.start(0, data);
        System.setProperty("ratutor.server", server.baseUrl());
        TestWorkManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        closeWindows();
        server.stop();
        RetrofitClient.resetInstance();
        TestWorkManager.reset();
    }

    /**
     * Takes down the windows a test left open (activities, dialogs, balloons), so that an image
     * still loading on another thread lays out nothing while the next test starts.
     */
    @SuppressWarnings("unchecked")
    private static void closeWindows() {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(AppTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : new ArrayList<>((List<View>) ReflectionHelpers.getField(windows, "mViews"))) {
            ReflectionHelpers.callInstanceMethod(windows, "removeView", ClassParameter.from(View.class, root), ClassParameter.from(boolean.class, true));
        }
    }

    /**
     * The database and the view-model factory are singletons that keep the first test's
     * Application; each test starts them anew, so its data stays in its own app folder.
     */
    private static void resetSingletons() throws Exception {
        Field instance = BerlinRoomDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        BerlinRoomDatabase database = (BerlinRoomDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** Changes a file of the stub server's data, where it holds the given text. */
    protected void edit(String path, String from, String to) throws Exception {
        Path file = new File(data, path).toPath();
        String text = new String(Files.readAllBytes(file), java.nio.charset.StandardCharsets.UTF_8);
        if (!text.contains(from)) {
            throw new AssertionError(path + " has no " + from);
        }
        Files.write(file, text.replace(from, to).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Downloads a workshop's archive from the stub server and unzips it as the tabs do. */
    protected File unzipWorkshop(String oid) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File zip = new File(dir, oid + ".zip");
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "DeviceRequest?action=getWorkShopArchive&workshop_oid=" + oid).openStream()) {
            Files.copy(in, zip.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        ZipArchive.unzip(zip.getPath(), new File(dir, oid).getPath(), "");
        return new File(dir, oid);
    }

    /** CasesActivity for a downloaded workshop, opened as the tabs open it. */
    protected CasesActivity openCases(String oid) throws Exception {
        WorkshopParser workshop = new WorkshopParser();
        SAXParserFactory.newInstance().newSAXParser().parse(new File(unzipWorkshop(oid), "WorkShop.xml"), workshop);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CasesActivity.class)
                .putExtra("workshopJson", new Gson().toJson(workshop));
        CasesActivity cases = Robolectric.buildActivity(CasesActivity.class, intent).setup().get();
        RecyclerView list = cases.findViewById(R.id.cases_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == workshop.getCaseList().size() && list.findViewHolderForAdapterPosition(0) != null);
        return cases;
    }

    /** Taps a case in the list and opens the case view it starts, with its strip filled. */
    protected CaseViewActivity openCase(CasesActivity cases, int position) throws Exception {
        RecyclerView list = cases.findViewById(R.id.cases_recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(cases).getNextStartedActivity();
        CaseViewActivity caseView = Robolectric.buildActivity(CaseViewActivity.class, intent).setup().get();
        RecyclerView strip = caseView.findViewById(R.id.serie_without_intro_recyclerview);
        waitFor(() -> strip.getAdapter().getItemCount() > 0 && strip.findViewHolderForAdapterPosition(0) != null);
        return caseView;
    }

    /** Lets the main looper run (network answers, downloads, database) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    private static void copy(Path from, Path to) throws Exception {
        try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target);
                }
            }
        }
    }
}
