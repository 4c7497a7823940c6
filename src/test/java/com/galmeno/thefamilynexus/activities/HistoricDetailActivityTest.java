/*
 * Drives the historic site detail screen for site HS-001 after a signed-in user's tree has been
 * loaded. The first test waits until the photo pager has two pages and the content pager has two
 * children. It then reads the texts of the details and location pages and follows each link to the
 * intent it starts: the website, dialling, and navigation. The second test recreates the activity
 * and checks that both pagers are filled again. The texts helper joins every visible text with a
 * "|" after each one, and the expected strings below rely on that.
 */
package com.galmeno.thefamilynexus.activities;

import static com.galmeno.thefamilynexus.Views.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.ImageView;
import com.galmeno.thefamilynexus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HistoricDetailActivityTest {

    @Test
    public void showsThePhotosTheDetailsAndTheLocationOfASite() throws Exception {
        // Both tests start from the same signed-in user and tree.
        Context app = AppHost.signedInWithTheTree("ana.garcia", "Tree-Ana-85");
        // The extra key comes from the Kotlin companion object of HistoricDetailActivity, reached
        // from Java through its generated getter.
        HistoricDetailActivity site = Robolectric.buildActivity(HistoricDetailActivity.class,
                new Intent(app, HistoricDetailActivity.class).putExtra(HistoricDetailActivity.Companion.getHISTORIC_SITE_ID(), "HS-001"))
                .setup().get();
        // The dial and directions intents are read from the application's shadow, whereas the
        // website intent is read from the activity's shadow.
        ShadowApplication shadowApp = Shadow.extract((Application) app);
        ViewPager photos = site.findViewById(R.id.pager);
        ViewPager content = site.findViewById(R.id.pagerContent);
        // Photos and content load asynchronously; two photos and two content pages (details and
        // location) must both be present before the views are inspected.
        AppHost.waitAsTimePasses(() -> photos.getAdapter().getCount() == 2 && content.getChildCount() == 2);

        // the photos, from the BLOBs the download stored
        ImageView photo = (ImageView) ((ViewGroup) photos.getChildAt(0)).getChildAt(0);
        // The image is decoded from stored data after the page exists, so the test waits for the
        // drawable separately.
        AppHost.waitAsTimePasses(() -> photo.getDrawable() != null);
        // The radio group has two children, the same number as the photos counted above.
        assertEquals(2, ((ViewGroup) site.findViewById(R.id.radioGroup)).getChildCount());
        assertTrue(texts(site.findViewById(R.id.toolbar)).contains("Hospicio Cabañas"));

        // details: the description and the website
        View details = content.getChildAt(0);
        assertEquals("Early 19th-century hospice, now a cultural centre with murals by José Clemente Orozco.|Website|", texts(details));
        withText(details, "Website").performClick();
        Intent web = ((ShadowActivity) Shadow.extract(site)).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://hospicio.example/", web.getStringExtra(WebViewActivityKt.URL_INTENT_KEY));

        // location: address, phone, schedules; the phone dials, directions navigate
        withText(site.findViewById(R.id.linearLayout), "Location").performClick();
        AppHost.waitAsTimePasses(() -> content.getCurrentItem() == 1);
        View location = content.getChildAt(1);
        assertEquals("Address|Calle Cabañas 8, Las Fuentes|Guadalajara, Jalisco 44360|Phone|+52 33 3668 1640|Directions|Schedules|"
                + "10:00 - 18:00|Tuesday - Sunday|Closed on Mondays|", texts(location));
        // Tapping the phone number starts an ACTION_DIAL intent whose data is "tel:" followed by
        // the number exactly as shown.
        withText(location, "+52 33 3668 1640").performClick();
        Intent dial = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+52 33 3668 1640", dial.getDataString());
        withText(location, "Directions").performClick();
        Intent directions = shadowApp.getNextStartedActivity();
        // The directions intent is a navigation URI built from the site's coordinates and bound to
        // the maps package, so it does not offer a chooser.
        assertEquals("google.navigation:q=20.6768,-103.338", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        // The toolbar's left button closes the screen.
        site.findViewById(R.id.leftButton).performClick();
        assertTrue(site.isFinishing());
    }

    @Test
    public void turningTheDeviceKeepsThePages() throws Exception {
        Context app = AppHost.signedInWithTheTree("ana.garcia", "Tree-Ana-85");
        ActivityController<HistoricDetailActivity> controller = Robolectric.buildActivity(HistoricDetailActivity.class,
                new Intent(app, HistoricDetailActivity.class).putExtra(HistoricDetailActivity.Companion.getHISTORIC_SITE_ID(), "HS-001"))
                .setup();
        AppHost.waitAsTimePasses(() -> ((ViewPager) controller.get().findViewById(R.id.pagerContent)).getChildCount() == 2);
        // recreate destroys the activity and builds a new one, so every view is looked up again
        // from controller.get() after this call.
        controller.recreate();
        ViewPager content = controller.get().findViewById(R.id.pagerContent);
        AppHost.waitAsTimePasses(() -> content.getChildCount() == 2);
        assertTrue(texts(content.getChildAt(0)).startsWith("Early 19th-century hospice"));
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.pager)).getAdapter().getCount());
    }
}
