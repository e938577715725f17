/*
 * Shows the list of maps that arrives in the launching Intent under "map_list", one row per map,
 * through an adapter that backs the ListView. onCreate inflates the layout first, then looks up
 * the ListView, then attaches the adapter, and each step needs the one before it. The adapter
 * draws every map with one row layout: a map that holds "title" becomes a section header, and any
 * other map becomes a shortcut with its description.
 */
package com.tormeto.kshortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPageActivity extends AppCompatActivity {
	
	/**
	 * Starts empty, then initializeLogic replaces it with the list taken from the Intent extra.
	 */
	private ArrayList<HashMap<String, Object>> map_list = new ArrayList<>();
	
	private ListView listview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main_page);
		// Must run before initializeLogic, which uses the listview1 reference found here.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		listview1 = findViewById(R.id.listview1);
	}
	
	@SuppressWarnings("unchecked")
	private void initializeLogic() {
		// MainActivity puts the list that _List() builds on the Intent it launches this page with.
		map_list = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("map_list");
		listview1.setAdapter(new Listview1Adapter(map_list));
	}
	
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps the caller's list itself, so the adapter and map_list point at the same
			// object.
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// Uses the row position as the id.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			// Reuses a recycled row when the ListView passes one in, and inflates a new one only
			// on first use; attachToRoot is false because the ListView adds the row itself.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.list_item, _container, false);
			}
			
			final TextView title = _view.findViewById(R.id.title);
			final TextView shortcut = _view.findViewById(R.id.shortcut);
			final TextView description = _view.findViewById(R.id.description);
			
			// A map holding "title" is a section header; any other is an entry under it.
			final boolean _header = _data.get(_position).containsKey("title");
			// Visibility is set in both branches because a recycled row may still carry the other
			// kind's visibility from its last use.
			title.setVisibility(_header ? View.VISIBLE : View.GONE);
			shortcut.setVisibility(_header ? View.GONE : View.VISIBLE);
			description.setVisibility(_header ? View.GONE : View.VISIBLE);
			if (_header) {
				title.setText(_data.get(_position).get("title").toString());
			} else {
				shortcut.setText(_data.get(_position).get("shortcut").toString());
				description.setText(_data.get(_position).get("description").toString());
			}
			
			return _view;
		}
	}
}
