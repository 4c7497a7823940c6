package com.galmeno.thefamilynexus;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.galmeno.thefamilynexus.database.DataBaseFNEX;
import com.galmeno.thefamilynexus.database.dao.dao.UserDAO;
import com.galmeno.thefamilynexus.database.data.tables.User;
import com.galmeno.thefamilynexus.managers.FNAuthManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.galmeno.thefamilynexus.viewModels.DownloadViewModel;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.experimental.CommonPool;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/** The host's part that Robolectric leaves out: the manifest's content providers, and the stand-in server. */
public final class AppHost {

    private AppHost() {
    }

    public static Context start() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        }
        return app;
    }

    /** Runs the main looper until the condition holds, as the device would while the app waits. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Runs a query off the main thread, as Room requires. */
    public static <T> T offMain(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get(30, TimeUnit.SECONDS);
    }

    /** Signs in through FNAuthManager.login as LoginActivity does; answers the error message, or null. */
    public static String signIn(Context context, String username, String password) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        FNAuthManager.INSTANCE.login(context, username, password, answer::set,
                e -> error.set(String.valueOf(e.getMessage())));
        waitFor(() -> answer.get() != null || error.get() != null);
        return error.get();
    }

    /**
     * After signIn: starts the app's own download work as MainActivity does
     * (DownloadViewModel.startDownloading: DOWNLOAD_WORK, or DOWNLOAD_WORK_HISTORICAL_SITES when only
     * that part is pending) and waits until both parts are done and their work has finished; a failed
     * part fails here.
     */
    public static void download(Context context) throws Exception {
        new DownloadViewModel((Application) context.getApplicationContext()).startDownloading();
        waitFor(() -> {
            boolean finished = true;
            for (String work : new String[] {DownloadViewModel.TAG, DownloadViewModel.TAG_HISTORICAL}) {
                for (WorkInfo info : WorkManager.getInstance().getWorkInfosForUniqueWork(work).get()) {
                    if (info.getState() == WorkInfo.State.FAILED) throw new AssertionError(work + " failed");
                    finished &= info.getState().isFinished();
                }
            }
            return finished && PreferencesUtils.INSTANCE.getDownloadProcessCompleted()
                    && PreferencesUtils.INSTANCE.getDownloadHistoricalSiteProcessCompleted();
        });
    }

    /** Waits until an activity is started, and answers its intent. */
    public static android.content.Intent nextStarted(android.app.Activity from) throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.shadow.api.Shadow.extract(from);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The window of the dialog shown last. */
    public static android.view.View latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean providersSetUp;

    /** start() for classes of several test methods: the providers are set up once per JVM (their singletons stay), the server each time. */
    public static Context startEach() throws Exception {
        if (providersSetUp) {
            StubServer.start();
            return RuntimeEnvironment.getApplication();
        }
        providersSetUp = true;
        return start();
    }

    /** Like waitFor, but the device clock runs too (50 ms a turn), for work the app posts with a delay. */
    public static void waitAsTimePasses(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /**
     * Runs, as the device would, the services of the given class that the app has started since
     * the last call (services of other classes started meanwhile are dropped); answers how many ran.
     */
    public static int runStartedServices(Context context, Class<? extends android.app.Service> type) throws Exception {
        java.util.List<android.content.Intent> started = new java.util.ArrayList<>();
        android.content.Intent intent;
        while ((intent = ((org.robolectric.shadows.ShadowApplication) org.robolectric.shadow.api.Shadow.extract(context.getApplicationContext())).getNextStartedService()) != null) {
            started.add(intent);
        }
        int ran = 0;
        for (android.content.Intent each : started) {
            android.content.pm.ResolveInfo info = context.getPackageManager().resolveService(each, 0);
            if (info != null && info.serviceInfo.name.equals(type.getName())) {
                Robolectric.buildService(type, each).create().startCommand(0, ++ran);
            }
        }
        return ran;
    }

    /**
     * Runs the main looper, the clock running, until the app's CommonPool is idle: its tasks that
     * wait on the main thread (Glide's image loads) must not outlive the test's looper.
     */
    public static void waitForCommonPool() throws Exception {
        Executor pool = CommonPool.INSTANCE.getExecutor();
        waitAsTimePasses(() -> pool instanceof ForkJoinPool ? ((ForkJoinPool) pool).isQuiescent()
                : ((ThreadPoolExecutor) pool).getActiveCount() == 0 && ((ThreadPoolExecutor) pool).getQueue().isEmpty());
    }

    /** Test code only (the stand-in's users are unsubscribed): sets the signed-in user's subscription. */
    public static void setSubscribed(Context context, boolean subscribed) throws Exception {
        offMain(() -> {
            UserDAO users = DataBaseFNEX.Companion.getInstance(context).userDataDao();
            User user = users.getAll().get(0);
            user.setSubscribed(subscribed);
            users.insert(user);
            return null;
        });
    }

    private static boolean signedInOnce;

    /**
     * start(), signIn and download, the first time in a test JVM only (WorkManager and the app's
     * singletons outlive a test method): each test of a class starts signed in, the tree downloaded.
     */
    public static Context signedInWithTheTree(String username, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!signedInOnce) {
            start();
            String error = signIn(app, username, password);
            if (error != null) throw new AssertionError(error);
            download(app);
            signedInOnce = true;
        }
        return app;
    }
}
