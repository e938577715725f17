/*
 * A splash screen that shows a white status bar with dark icons, builds a fixed list of command
 * rows, and after 1.5 seconds opens MainPageActivity with that list and closes itself. onCreate
 * binds the views, then initializeLogic fills map_list through _List, puts it in the shared intent
 * and schedules a one-shot task on _timer. The task switches to the UI thread to start the next
 * screen. onDestroy cancels _timer so the task cannot fire after the activity is gone. The
 * remaining methods are standalone view, display and random helpers.
 */
package com.tormeto.kshortcut;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Runs only the splash delay; once onDestroy cancels it, it cannot schedule again, so a new
	 * activity instance gets a new Timer.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * A fresh map is assigned before each row in _List, so every list entry is its own map rather
	 * than one shared, overwritten object.
	 */
	private HashMap<String, Object> map_var = new HashMap<>();
	
	private double Radius = 0;
	private String C_1 = "";
	private String C_2 = "";
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private ProgressBar progressbar1;
	private ImageView imageview1;
	private ImageView imageview2;
	private TimerTask splashTask;
	
	/**
	 * Rows in display order: a map with "title" is a heading, and a map with "shortcut" and
	 * "description" is an item under the last heading.
	 */
	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	/**
	 * Filled in initializeLogic; the extra is set before the timer fires, so the started activity
	 * receives the complete list.
	 */
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		progressbar1 = findViewById(R.id.progressbar1);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
	}
	
	private void initializeLogic() {
		// Clearing translucency and allowing the window to draw the bar background is what makes
		// setStatusBarColor take effect; the light-status-bar flag then darkens the icons so they
		// show on white.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.WHITE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		_List();
		// ArrayList and HashMap with String values are Serializable, so this uses the Serializable
		// putExtra overload and sends all rows built just above.
		intent.putExtra("map_list", map_list);
		// Open the main page after a short splash delay
		splashTask = new TimerTask() {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's background thread, so starting the
				// activity and finishing happen on the UI thread instead.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						intent.setAction(Intent.ACTION_VIEW);
						intent.setClass(getApplicationContext(), MainPageActivity.class);
						startActivity(intent);
						finish();
					}
				});
			}
		};
		// One-shot delay of 1500 ms, with no repeat.
		_timer.schedule(splashTask, 1500);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash closed or rotated before the delay must not still open the main page.
		_timer.cancel();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Appends rather than replaces, so each call adds another copy of every row. A single call
	 * adds 30 maps: 22 headings and 8 items, with the 2 items under heading 1 and the 6 items
	 * under heading 2.
	 */
	private void _List(){
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 1");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "xcacls");
		map_var.put("description", "Change/modify file permission");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "xcopy");
		map_var.put("description", "One location to another copy multiple files, directories/drives");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 2");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "where");
		map_var.put("description", "Display & locate files in a directory tree");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "whoami");
		map_var.put("description", "Output the current domain & username");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "windiff");
		map_var.put("description", "Compare the contents of sets of files/two files");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "winmsd");
		map_var.put("description", "Diagnostics windows system");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "winmsdp");
		map_var.put("description", "Diagnostics ii windows system");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("shortcut", "wmic");
		map_var.put("description", "wmi commands");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 3");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 4");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 5");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 6");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 8");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 9");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 10");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 11");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 12");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 13");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 14");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 15");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 16");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 17");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 18");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 19");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 20");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 21");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 22");
		map_list.add(map_var);
		
		map_var = new HashMap<>();
		map_var.put("title", "General Commands 23");
		map_list.add(map_var);
	}
	
	
	/**
	 * Gives the view a solid, rounded background. Color.parseColor throws IllegalArgumentException
	 * for an unrecognised colour string. The radius is truncated to an int, so 12.7 becomes 12.
	 */
	private void _radius(final View _view, final String _c, final double _r) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_c));
		gd.setCornerRadius((int)_r);
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity staying
		// alive.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow writes x into index 0 and y into index 1, relative to the window
		// rather than the screen.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: with min 3 and max 5, nextInt(3) yields 0 to 2, and adding 3
		// gives 3 to 5. If max is less than min, the bound is at most 0 and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold positions mapped to false, so only true entries are kept, and each
		// position is returned as a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the display density; at density 2.0, an input of 8 returns
		// 16.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels from the current display metrics, which can change with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
