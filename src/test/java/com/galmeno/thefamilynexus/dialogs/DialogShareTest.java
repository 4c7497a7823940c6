/*
 * Tests sharing a map card's life event through the share dialog on a phone-sized screen. Before
 * each test it sets up an emulated Facebook app: its package, a proxy activity that answers the
 * platform action, and a provider reporting protocol versions. Sign-in, the download and a
 * listener that logs every finished network request as its method and URL happen once, guarded by
 * a static flag. shareFromTheCardAt opens the map, taps a marker or a person's row in a cluster,
 * expands the card and taps Social Share. The tests check the Facebook and Twitter intents and
 * that only a completed share sends a share POST. They also check that a living person's event is
 * refused with a message.
 */
package com.galmeno.thefamilynexus.dialogs;

import static com.galmeno.thefamilynexus.UiHost.mapOf;
import static com.galmeno.thefamilynexus.UiHost.markerAt;
import static com.galmeno.thefamilynexus.UiHost.settle;
import static com.galmeno.thefamilynexus.Views.texts;
import static com.galmeno.thefamilynexus.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.*;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.models.PermissionModel;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.galmeno.thefamilynexus.network.NetworkManager;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.*;
import java.time.Duration;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** A phone's screen (360 x 800 dp), where the expanded card shows all its options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DialogShareTest {
    static final LatLng TLAQUEPAQUE = new LatLng(20.6409, -103.2933), GUADALAJARA = new LatLng(20.6597, -103.3496);
    static final LatLng HOSPICIO = new LatLng(20.6768, -103.338);

    /** The Facebook app's protocol versions, as its PlatformProvider answers them. */
    public static class FacebookVersions extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor versions = new MatrixCursor(new String[] {"version"});
            for (int version : new int[] {20170417, 20160327}) versions.addRow(new Object[] {version}); // media, hashtag
            return versions;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Static fields outlive a single test, so this flag skips repeating the sign-in and download,
     * and the log keeps requests from earlier tests. The log is synchronized because the listener
     * adds to it while the test reads it.
     */
    private static boolean started;
    private static final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private Context app;
    private MainActivity main;
    private GoogleMap map;

    /** Each test (the host forgets it): an emulator with the Facebook app, a debuggable app. Signed in once. */
    @Before
    public void signedInWithTheTreeAndFacebook() throws Exception {
        // frames come as the device clock runs, 60 a second, as on a device
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused and a 16 ms delay, frames arrive only as the clock
        // advances, about 60 a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("generic");
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowPackageManager packages = Shadow.extract(app.getPackageManager());
        PackageInfo katana = new PackageInfo();
        katana.packageName = "com.facebook.katana";
        katana.applicationInfo = new ApplicationInfo();
        katana.applicationInfo.packageName = katana.packageName;
        // Installing the package and adding the proxy activity with a DEFAULT-category filter for
        // the platform action lets an implicit platform intent resolve to it.
        packages.installPackage(katana);
        ComponentName proxy = new ComponentName(katana.packageName, "com.facebook.katana.ProxyActivity");
        packages.addActivityIfNotPresent(proxy);
        IntentFilter platform = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
        platform.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(proxy, platform);
        ProviderInfo versions = new ProviderInfo();
        versions.authority = "com.facebook.katana.provider.PlatformProvider";
        versions.packageName = katana.packageName;
        versions.name = FacebookVersions.class.getName();
        packages.addOrUpdateProvider(versions);
        // Creates the provider against this ProviderInfo, so queries to its authority reach
        // FacebookVersions.
        Robolectric.buildContentProvider(FacebookVersions.class).create(versions);
        // The package setup above runs before every test. Everything below runs only the first
        // time.
        if (started) return;
        AppHost.start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        AppHost.download(app);
        // Every finished request is logged as its Method constant followed by its URL, the same
        // format shares builds to count.
        NetworkManager.Companion.getInstance(app).getRequestQueue().addRequestFinishedListener(
                (RequestQueue.RequestFinishedListener<Object>) request -> posted.add(request.getMethod() + " " + request.getUrl()));
        started = true;
    }

    private View card() {
        return main.findViewById(R.id.mapDetailCardView);
    }

    /** The marker of a place tapped (for a cluster, the person's row), the card's options opened, Social Share tapped. */
    private void shareFromTheCardAt(LatLng place, boolean cluster, String person) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        map = mapOf(main.findViewById(R.id.map));
        // Waits until both event markers and site markers exist before moving the camera.
        AppHost.waitAsTimePasses(() -> markerAt(map, GUADALAJARA) != null && markerAt(map, HOSPICIO) != null); // events and sites in
        settle(map);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
        settle(map);
        Dialog before = ShadowDialog.getLatestDialog();
        map.clickMarker(markerAt(map, place));
        // A cluster opens a list dialog. After waiting for a new, visible dialog with loaded rows,
        // the test clicks every row whose text contains the person.
        if (cluster) {
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
            AppHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            AppHost.waitAsTimePasses(() -> texts(rows).contains(person));
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (texts(rows.getChildAt(i)).contains(person)) rows.getChildAt(i).performClick();
            }
        }
        AppHost.waitAsTimePasses(() -> texts(card()).contains(person));
        card().findViewById(R.id.expandButton).performClick();
        // The Social Share option appears only after expanding. Its parent row is the view that
        // takes the click.
        AppHost.waitAsTimePasses(() -> withText(card(), "Social Share") != null);
        ((View) withText(card(), "Social Share").getParent()).performClick();
    }

    private Dialog shareDialog() throws Exception {
        AppHost.waitAsTimePasses(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Facebook's answer to the share request it was started with. */
    static Intent facebookAnswer(Intent request, boolean posted) {
        // The answer carries the completion gesture post or cancel, plus a post id only when
        // posted. The protocol version and bridge args are copied from the request, so the answer
        // matches the call that started it.
        Bundle result = new Bundle();
        result.putString("completionGesture", posted ? "post" : "cancel");
        if (posted) result.putString("postId", "10_42");
        return new Intent().putExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", request.getIntExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", 0))
                .putExtra("com.facebook.platform.protocol.BRIDGE_ARGS", request.getBundleExtra("com.facebook.platform.protocol.BRIDGE_ARGS"))
                .putExtra("com.facebook.platform.protocol.RESULT_ARGS", result);
    }

    private int shares(String lifeEventId) {
        // Counts logged POSTs to the event's share endpoint, built with the same method and URL
        // format as the listener.
        return Collections.frequency(posted, Request.Method.POST + " https://app-backend.example/api/lifeEvents/" + lifeEventId + "/share");
    }

    @Test
    public void facebookAndTwitterShareTheCardsTopAndOnlyAPostedShareIsPosted() throws Exception {
        shareFromTheCardAt(TLAQUEPAQUE, false, "Elena Ruiz Mora");
        ShadowActivity shadowMain = Shadow.extract(main);
        Dialog cancelled = shareDialog();
        cancelled.findViewById(R.id.facebook).performClick();
        Intent facebook = shadowMain.getNextStartedActivityForResult().intent;
        // A cancelled answer must close the dialog and show the share error toast.
        shadowMain.receiveResult(facebook, Activity.RESULT_OK, facebookAnswer(facebook, false));
        AppHost.waitAsTimePasses(() -> !cancelled.isShowing());
        assertEquals(app.getString(R.string.SHARE_ERROR_SUGGESTION_MESSAGE), ShadowToast.getTextOfLatestToast());

        View shareOption = (View) withText(card(), "Social Share").getParent();
        shareOption.performClick();
        Dialog share = shareDialog();
        share.findViewById(R.id.facebook).performClick();
        facebook = shadowMain.getNextStartedActivityForResult().intent;
        Bundle args = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("#TheFamilyNexus", args.getString("HASHTAG"));
        // The first media bundle's URI names the card snapshot, which is decoded back into a
        // bitmap.
        Uri photoUri = Uri.parse(((Bundle) args.getParcelableArrayList("MEDIA").get(0)).getString("uri"));
        Bitmap photo = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(photoUri));
        assertEquals(card().getWidth(), photo.getWidth());
        // Card height minus 65% of it, truncated to an int. For example, a 400 px card gives 400 -
        // 260 = 140 px.
        assertEquals((int) (card().getHeight() - card().getHeight() * .65), photo.getHeight()); // its top 35%
        assertEquals(0, shares("LE-GAR-0601")); // none for the cancelled one
        shadowMain.receiveResult(facebook, Activity.RESULT_OK, facebookAnswer(facebook, true));
        // A posted answer must produce exactly one share POST for the event and close the dialog.
        AppHost.waitAsTimePasses(() -> shares("LE-GAR-0601") == 1);
        assertFalse(share.isShowing());

        shareOption.performClick();
        Dialog tweet = shareDialog();
        tweet.findViewById(R.id.twitter).performClick();
        // Without the media permission, Twitter first starts the permission screen for the MEDIA
        // type, identified by its ordinal.
        Intent permission = shadowMain.getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
        assertEquals(PermissionModel.PermissionType.MEDIA.ordinal(), permission.getIntExtra("SHARED_PREF_LOCATION_KEY", -1));
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.INSTANCE.setMediaPermission(true); // as the permission screen does once granted
        // With the permission granted and the app's flag set, a second tap starts the composer.
        tweet.findViewById(R.id.twitter).performClick();
        Intent composer = shadowMain.getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals("#TheFamilyNexus", composer.getStringExtra("EXTRA_HASHTAGS"));
        // The composer must be opened for the active session's user.
        assertEquals(TwitterCore.getInstance().getSessionManager().getActiveSession().getUserId(), composer.getLongExtra("EXTRA_USER_ID", 0));
        assertTrue(String.valueOf(composer.getParcelableExtra("EXTRA_IMAGE_URI")).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        // Only starting the composer is needed for the second share POST to be sent. No tweet is
        // sent.
        Robolectric.buildActivity(ComposerActivity.class, composer).setup();
        AppHost.waitAsTimePasses(() -> shares("LE-GAR-0601") == 2);
        assertFalse(tweet.isShowing());
    }

    @Test
    public void aLivingPersonsEventIsNotSharedAndTheUserIsTold() throws Exception {
        shareFromTheCardAt(GUADALAJARA, true, "Jorge García Ruiz");
        // The latest dialog right after the card's share tap. The wait below accepts only a dialog
        // shown after it.
        Dialog cluster = ShadowDialog.getLatestDialog();

        // For a living person's event, a message dialog replaces the share dialog. It must carry
        // the cannot-share text.
        AppHost.waitAsTimePasses(() -> ShadowDialog.getLatestDialog() != cluster && ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof DialogShare);
        assertTrue(texts(shown.getWindow().getDecorView()).contains(app.getString(R.string.error_cannot_share_living_people)));
    }
}
