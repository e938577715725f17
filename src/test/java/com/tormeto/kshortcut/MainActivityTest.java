/*
 * Robolectric tests for the splash MainActivity and for the page it opens. One test checks the
 * status bar styling, then checks that after at least 1.5 s the splash starts MainPageActivity
 * with ACTION_VIEW and finishes. Another takes the launcher's Intent, feeds the Intent that the
 * splash started into MainPageActivity, and checks the rows it renders. awaitStarted is shared by
 * both and polls until the splash's timer fires. The last test checks the small helpers on
 * MainActivity.
 */
package com.tormeto.kshortcut;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/** Waits on the real Timer, running what it posts to the UI thread, until the splash starts an activity. */
	private static Intent awaitStarted(MainActivity activity) throws InterruptedException {
		Intent started = null;
		// Tries at most 250 rounds of 20 ms, about 5 s, and returns null if no activity started in
		// that time.
		for (int n = 0; started == null && n < 250; n++) {
			Thread.sleep(20);
			// Runs whatever the timer thread posted to the main looper, so that the splash's
			// startActivity can happen.
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		return started;
	}
	
	@Test
	public void splashShowsWhiteStatusBarThenOpensMainPageAndFinishes() throws Exception {
		long start = System.currentTimeMillis();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull(activity.findViewById(R.id.progressbar1));
		// Expects a white status bar with dark icons: the translucent flag is cleared, and the
		// flag for drawing system bar backgrounds is set.
		assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
		int flags = activity.getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		assertFalse(activity.isFinishing());
		
		Intent started = awaitStarted(activity);
		// The splash must wait at least 1500 ms before it moves on.
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(MainPageActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void launcherStartLeadsToMainPageListingEveryRowOnce() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.tormeto.kshortcut");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Intent started = awaitStarted(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
		
		// Reusing the splash's Intent carries its "map_list" extra into the page.
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class, started).setup().get();
		ListView list = page.findViewById(R.id.listview1);
		// Thirty rows, with headers mixed among the entries: row 0 is "General Commands 1" and row
		// 29 is "General Commands 23".
		assertEquals(30, list.getAdapter().getCount());
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("General Commands 1", ((TextView) header.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, header.findViewById(R.id.shortcut).getVisibility());
		View entry = list.getAdapter().getView(1, null, list);
		assertEquals(View.GONE, entry.findViewById(R.id.title).getVisibility());
		assertEquals("xcacls", ((TextView) entry.findViewById(R.id.shortcut)).getText().toString());
		assertEquals("Change/modify file permission", ((TextView) entry.findViewById(R.id.description)).getText().toString());
		assertEquals("General Commands 23", ((TextView) list.getAdapter().getView(29, null, list).findViewById(R.id.title)).getText().toString());
	}
	
	@Test
	public void helpersFollowTheirRules() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		
		Set<Integer> seen = new HashSet<>();
		// 300 draws from 3 to 5 should hit every value, which shows that both ends are inclusive
		// and no other value appears.
		for (int n = 0; n < 300; n++) {
			seen.add(activity.getRandom(3, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
		
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d", "e"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Checks rows 4, 1 and 3, then unchecks 3, which leaves 1 and 4. The result comes back as
		// doubles in ascending position order, even though 4 was checked first.
		list.setItemChecked(4, true);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(3, false);
		assertEquals(Arrays.asList(1.0, 4.0), activity.getCheckedItemPositionsToArray(list));
		
		// With density 2.0, for example, getDip(16) must give 32 to within 0.001.
		assertEquals(16 * activity.getResources().getDisplayMetrics().density, activity.getDip(16), 0.001);
	}
}
