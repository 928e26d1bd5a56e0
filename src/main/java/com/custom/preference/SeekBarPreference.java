/*
 * Shows a number setting as a preference row with a title, a seek bar and a label holding the
 * value. The constructor loads the value from the default shared preferences, falling back to an
 * XML attribute. onCreateView builds the row and keeps the label, which onProgressChanged updates
 * while dragging. On release, the value is raised to at least MIN_VALUE, saved under the
 * preference key and the row is asked to refresh.
 */
package com.custom.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.custom.lwp.CuteTeddyBearLiveWallpaper.R;

/**
    슬라이드를 이용한 숫자 설정을 위한 커스텀 프리퍼런스
*/
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private static final int MIN_VALUE = 3;
	private TextView valueTextView;
	private int currentValue;
	private int max;
	
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the bar's maximum from this app's attribute namespace, defaulting to 99.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.custom.lwp.CuteTeddyBearLiveWallpaper", "max", 99);
		 
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
		// -1 marks that nothing is stored yet, so a saved -1 would also fall back to the XML
		// value.
		currentValue = pref.getInt(getKey(), -1);
		if (currentValue == -1) {
			currentValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.custom.lwp.CuteTeddyBearLiveWallpaper", "currentValue", MIN_VALUE);
		}
	}
	
	/**
		부모뷰 안에 배치될 세부 아이템 뷰를 작성한다.  
		시크바와 해당 시크바의 현재 값을 보여주는 텍스트뷰가 배치되어 있다. 
	*/
	protected View onCreateView(ViewGroup parent) {
		RelativeLayout view = (RelativeLayout)LayoutInflater.from(getContext()).inflate(R.layout.seek_bar_preference_layout, null);
		
		TextView title = (TextView)view.findViewById(R.id.title);
		title.setText(getTitle());
		
		SeekBar seekBar = (SeekBar)view.findViewById(R.id.seekBar);
		seekBar.setMax(max);
		seekBar.setProgress(currentValue);
		seekBar.setOnSeekBarChangeListener(this);
		
		valueTextView = (TextView)view.findViewById(R.id.value);
		valueTextView.setText(currentValue + "");
		return view;
	}
	
	 
	 
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// While dragging, the label shows the raw progress, even below MIN_VALUE, because clamping
		// happens only on release.
		valueTextView.setText(progress+"");
		valueTextView.invalidate();
	}
	
	
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	
	public void onStopTrackingTouch(SeekBar seekBar) {
		currentValue = seekBar.getProgress();
		// Example: releasing at 1 stores 3, not 1.
		if(currentValue < MIN_VALUE) {
			currentValue = MIN_VALUE;
		}
		
		updatePreference(currentValue);
		// Tells listeners the preference changed so its shown row can be rebuilt from the new
		// value.
		notifyChanged();
	}
	
	
	private void updatePreference(int newValue) {
		 
		// Writes to the same key the constructor reads.
		persistInt(newValue);
	}
}
