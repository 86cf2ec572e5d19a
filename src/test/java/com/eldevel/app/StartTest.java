/*
 * launchAndGrant checks that the activity asks for permission and has no comic before the answer,
 * then grants the permission and returns the controller. The test then checks the full-screen
 * flags and five controls, and dump walks the view tree into text for printing.
 */
package com.eldevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: launches the app's launcher activity as Android does, answers the storage prompt as a
 * user who grants it, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Launches MainActivity and, when it asks, grants storage at the prompt. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launchAndGrant() throws Exception {
        // The launcher intent is resolved from the manifest, so the test starts whichever activity
        // is declared as launcher rather than naming one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.eldevel.app");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The unchecked cast assumes the launcher is MainActivity; if it is not, assigning
        // controller.get() fails with a ClassCastException. setup() runs the activity through
        // create, start and resume.
        ActivityController<MainActivity> controller = (ActivityController<MainActivity>) Robolectric.buildActivity(launcher, launch).setup();
        MainActivity activity = controller.get();
        // The shadow records the latest permission request and returns null when none was made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage is asked for", request);
        assertNull("nothing starts before the answer", activity.comic);
        // The permissions are granted in the shadow application first, so later checks report them
        // as granted. The callback is then delivered by hand, and its two results assume the
        // request held two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return controller;
    }

    @Test
    public void launcherShowsTheReaderOnceStorageIsGranted() throws Exception {
        MainActivity activity = launchAndGrant().get();
        StringBuilder screen = new StringBuilder();
        dump(activity.findViewById(android.R.id.content), "", screen);
        // The dump is printed only for reading, and nothing asserts on it.
        System.out.println("MainActivity screen:\n" + screen);

        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masking keeps only the two flags, so other visibility bits may be set.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                ui & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertNotNull(activity.comic);
        for (int id : new int[]{R.id.comic_select, R.id.comic_list, R.id.comic_top, R.id.comic_bottom, R.id.comic_readtype}) {
            View control = activity.findViewById(id);
            // isShown also requires every ancestor to be visible.
            assertTrue(control.isShown());
            assertTrue("the control answers", control.hasOnClickListeners());
        }
    }

    /** One line a shown view: its type, id, and text or image. */
    static void dump(View view, String indent, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // Views without an id are left unnamed, because getResourceEntryName throws for an id that
        // is not a resource.
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Only the read-type image prints its drawable, named from the resource id that the shadow
        // recorded when the drawable was created.
        if (view instanceof ImageView && view.getId() == R.id.comic_readtype) {
            out.append(" [").append(view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId())).append(']');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of children goes two spaces deeper, so the indent shows the nesting.
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
