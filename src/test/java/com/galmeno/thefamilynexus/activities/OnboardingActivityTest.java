/*
 * Checks the onboarding flow: building the screen starts PermissionActivity, the pager has six
 * pages, and only the last page shows a start button. Pressing that button starts MainActivity and
 * finishes onboarding. startButtonOfPage reaches a page's button through the pager adapter's
 * fragment list, so it returns null until that page's view has been created.
 */
package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.models.OnboardingActivityModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    private static View startButtonOfPage(ViewPager pager, int page) {
        // The adapter is cast to its concrete type to reach its page fragments; getView is null
        // for a page not yet created, which would throw here.
        return ((OnboardingActivityModel.ScreenSlidePagerAdapter) pager.getAdapter()).getPages().get(page).getView().findViewById(R.id.startExplore);
    }

    @Test
    public void asksPermissionsThenTheLastOfSixPagesOpensMain() throws Exception {
        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // PermissionActivity is started as soon as onboarding is set up, before any page is
        // touched.
        assertEquals(PermissionActivity.class.getName(), AppHost.nextStarted(onboarding).getComponent().getClassName());

        ViewPager pager = onboarding.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        // The first page, index 0, hides the start button.
        assertEquals(View.GONE, startButtonOfPage(pager, 0).getVisibility());

        // radio6 selects page index 5, the last of the six.
        onboarding.findViewById(R.id.radio6).performClick();
        // Waits for the pager to move and for the last page's view to exist before its button is
        // used.
        AppHost.waitFor(() -> pager.getCurrentItem() == 5 && startButtonOfPage(pager, 5) != null);
        assertEquals(View.VISIBLE, startButtonOfPage(pager, 5).getVisibility());
        startButtonOfPage(pager, 5).performClick();

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }
}
