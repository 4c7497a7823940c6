package com.galmeno.thefamilynexus.activities;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Button;
import com.galmeno.thefamilynexus.AppHost;
import com.galmeno.thefamilynexus.R;
import com.galmeno.thefamilynexus.utilities.PreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void filtersOpenPremium() throws Exception {
        Context app = AppHost.start();
        assertNull(AppHost.signIn(app, "ana.garcia", "Tree-Ana-85"));
        PreferencesUtils.INSTANCE.setTermsNConditionsAccepted(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.filters).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " showing " + d.isShowing());
        Button go = findButton(d.getWindow().getDecorView(), "Go");
        go.performClick();
        Intent next = ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity();
        System.out.println("NEXT " + next + " showing " + d.isShowing());
        SubscriptionActivity sub = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        dump(sub.getWindow().getDecorView(), "");
        sub.findViewById(R.id.leftButton).performClick();
        System.out.println("FINISHING " + sub.isFinishing());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_subscription, 0);
        System.out.println("NEXT " + ((ShadowActivity) Shadow.extract(main)).getNextStartedActivity());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_filter, 0);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != d);
        System.out.println("DIALOG2 " + ShadowDialog.getLatestDialog());
    }

    static Button findButton(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            Button b = findButton(((android.view.ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }

    public static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
