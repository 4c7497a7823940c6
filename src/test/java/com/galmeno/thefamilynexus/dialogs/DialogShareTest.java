package com.galmeno.thefamilynexus.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.activities.MainActivity;
import com.galmeno.thefamilynexus.activities.PermissionActivity;
import com.galmeno.thefamilynexus.managers.PermissionManager;
import com.galmeno.thefamilynexus.models.PermissionModel;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;
import com.galmeno.thefamilynexus.network.NetworkManager;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.facebook.share.widget.ShareDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** A phone's screen (360 x 800 dp): the card, expanded, shows all its options. */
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
            for (int version : new int[] {20170417, 20170411, 20161017, 20160327, 20150702, 20141218}) versions.addRow(new Object[] {version});
            return versions;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static boolean started;
    private static final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    private Context app;
    private MainActivity main;
    private GoogleMap map;

    /**
     * The device, for each test (the host forgets it between tests): one with the Facebook app (an
     * emulator build, a debuggable app), so Facebook's SDK accepts it; signed in with the tree once.
     */
    @Before
    public void signedInWithTheTreeAndFacebook() throws Exception {
        // frames come as the device clock runs, 60 a second, as on a device
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("generic");
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowPackageManager packages = Shadow.extract(app.getPackageManager());
        PackageInfo katana = new PackageInfo();
        katana.packageName = "com.facebook.katana";
        katana.applicationInfo = new ApplicationInfo();
        katana.applicationInfo.packageName = katana.packageName;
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
        Robolectric.buildContentProvider(FacebookVersions.class).create(versions);
        if (started) return;
        AppHost.start();
        AppHost.signIn(app, "ana.garcia", "Tree-Ana-85");
        AppHost.download(app);
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        NetworkManager.Companion.getInstance(app).getRequestQueue().addRequestFinishedListener(
                (RequestQueue.RequestFinishedListener<Object>) request -> posted.add(request.getMethod() + " " + request.getUrl()));
        started = true;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private Marker markerAt(LatLng at) {
        for (Marker m : map.getMarkers()) {
            if (Math.abs(m.getPosition().latitude - at.latitude) < 1e-6 && Math.abs(m.getPosition().longitude - at.longitude) < 1e-6) return m;
        }
        return null;
    }

    /** Waits until the clustering and its marker animations are done: the markers stay the same a while. */
    private void settle() throws Exception {
        List<Object> last = new ArrayList<>();
        int[] sameTurns = {0};
        AppHost.waitAsTimePasses(() -> {
            List<Object> now = new ArrayList<>();
            for (Marker m : map.getMarkers()) now.add(Arrays.asList(m, m.getPosition()));
            sameTurns[0] = now.equals(last) ? sameTurns[0] + 1 : 0;
            last.clear();
            last.addAll(now);
            return sameTurns[0] >= 20;
        });
    }

    private View card() {
        return main.findViewById(R.id.mapDetailCardView);
    }

    /**
     * The map zoomed in on a place, its marker tapped (for a cluster, the person's row picked; the
     * list's window is laid out once its rows are in, as a device does at its next frame), the
     * card's options opened and Social Share tapped.
     */
    private void shareFromTheCardAt(LatLng place, boolean cluster, String person) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        ((MapView) main.findViewById(R.id.map)).getMapAsync(ready::set);
        AppHost.waitAsTimePasses(() -> ready.get() != null);
        map = ready.get();
        AppHost.waitAsTimePasses(() -> markerAt(GUADALAJARA) != null && markerAt(HOSPICIO) != null); // events and sites in
        settle();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
        settle();
        Dialog before = ShadowDialog.getLatestDialog();
        map.clickMarker(markerAt(place));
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
        AppHost.waitAsTimePasses(() -> texts(card()).contains("Social Share"));
        findText(card(), "Social Share").performClick();
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (View) v.getParent();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Facebook's answer to the share request it was started with. */
    static Intent facebookAnswer(Intent request, boolean posted) {
        Bundle result = new Bundle();
        result.putString("completionGesture", posted ? "post" : "cancel");
        if (posted) result.putString("postId", "10_42");
        return new Intent().putExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", request.getIntExtra("com.facebook.platform.protocol.PROTOCOL_VERSION", 0))
                .putExtra("com.facebook.platform.protocol.BRIDGE_ARGS", request.getBundleExtra("com.facebook.platform.protocol.BRIDGE_ARGS"))
                .putExtra("com.facebook.platform.protocol.RESULT_ARGS", result);
    }

    @Test
    public void facebookSharesTheCardsTopWithTheHashtagAndTheShareIsPosted() throws Exception {
        shareFromTheCardAt(TLAQUEPAQUE, false, "Elena Ruiz Mora");
        AppHost.waitAsTimePasses(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        View cardView = card();
        share.findViewById(R.id.facebook).performClick();

        ShadowActivity.IntentForResult facebook = ((ShadowActivity) Shadow.extract(main)).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", facebook.intent.getPackage());
        Bundle args = facebook.intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("#TheFamilyNexus", args.getString("HASHTAG"));
        Uri photoUri = Uri.parse(((Bundle) args.getParcelableArrayList("MEDIA").get(0)).getString("uri"));
        Bitmap photo = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(photoUri));
        assertEquals(cardView.getWidth(), photo.getWidth());
        assertEquals((int) (cardView.getHeight() - cardView.getHeight() * .65), photo.getHeight()); // its top 35%

        ((ShadowActivity) Shadow.extract(main)).receiveResult(facebook.intent, Activity.RESULT_OK, facebookAnswer(facebook.intent, true));
        AppHost.waitAsTimePasses(() -> shared("LE-GAR-0601"));
        assertFalse(share.isShowing());
    }

    private Dialog shareDialog() throws Exception {
        AppHost.waitAsTimePasses(() -> ShadowDialog.getLatestDialog() instanceof DialogShare && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private boolean shared(String lifeEventId) {
        return posted.contains(Request.Method.POST + " https://app-backend.example/api/lifeEvents/" + lifeEventId + "/share");
    }

    @Test
    public void aFacebookShareCancelledPostsNothing() throws Exception {
        shareFromTheCardAt(TLAQUEPAQUE, false, "Elena Ruiz Mora");
        Dialog share = shareDialog();
        share.findViewById(R.id.facebook).performClick();
        ShadowActivity shadowMain = Shadow.extract(main);
        Intent facebook = shadowMain.getNextStartedActivityForResult().intent;
        posted.clear();

        shadowMain.receiveResult(facebook, Activity.RESULT_OK, facebookAnswer(facebook, false));

        AppHost.waitAsTimePasses(() -> !share.isShowing());
        assertEquals(app.getString(R.string.SHARE_ERROR_SUGGESTION_MESSAGE), ShadowToast.getTextOfLatestToast());
        assertFalse(shared("LE-GAR-0601"));
    }

    @Test
    public void twitterAsksForTheMediaPermissionThenComposesTheTweetAndTheShareIsPosted() throws Exception {
        shareFromTheCardAt(TLAQUEPAQUE, false, "Elena Ruiz Mora");
        Dialog share = shareDialog();
        ShadowActivity shadowMain = Shadow.extract(main);
        share.findViewById(R.id.twitter).performClick();
        Intent permission = shadowMain.getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), permission.getComponent().getClassName());
        assertEquals(PermissionModel.PermissionType.MEDIA.ordinal(), permission.getIntExtra("SHARED_PREF_LOCATION_KEY", -1));
        ((ShadowApplication) Shadow.extract(app)).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionManager.INSTANCE.setMediaPermission(true); // as the permission screen does once granted

        share.findViewById(R.id.twitter).performClick();
        Intent composer = shadowMain.getNextStartedActivity();
        assertEquals(ComposerActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals("#TheFamilyNexus", composer.getStringExtra("EXTRA_HASHTAGS"));
        assertEquals(TwitterCore.getInstance().getSessionManager().getActiveSession().getUserId(), composer.getLongExtra("EXTRA_USER_ID", 0));
        assertTrue(String.valueOf(composer.getParcelableExtra("EXTRA_IMAGE_URI")).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        Robolectric.buildActivity(ComposerActivity.class, composer).setup();

        AppHost.waitAsTimePasses(() -> shared("LE-GAR-0601"));
        assertFalse(share.isShowing());
    }

    @Test
    public void aLivingPersonsEventIsNotSharedAndTheUserIsTold() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        shareFromTheCardAt(GUADALAJARA, true, "Jorge García Ruiz");

        AppHost.waitAsTimePasses(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof DialogClusterPeople));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse(shown instanceof DialogShare);
        assertTrue(texts(shown.getWindow().getDecorView()).contains(app.getString(R.string.error_cannot_share_living_people)));
    }
}
