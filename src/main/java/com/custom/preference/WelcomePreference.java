/*
 * Puts a fixed welcome layout in the preference list as a row that holds no value and ignores the
 * parent passed in; both constructors only defer to Preference.
 */
package com.custom.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.custom.lwp.CuteTeddyBearLiveWallpaper.R;

/**
	환영 레이아웃 파일을 붙이기 위한 커스텀 프리퍼런스  
*/
public class WelcomePreference extends Preference {

	public WelcomePreference(Context context) {
		super(context, null);
	}

	public WelcomePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 커스텀한 뷰를 만들어서 프리퍼런스에 묶어본다. 
	*/ 
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater= (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null root means the parent's layout parameters are not applied here.
		View view = inflater.inflate(R.layout.welcome_preference_layout, null);
		return view;
	}
}
