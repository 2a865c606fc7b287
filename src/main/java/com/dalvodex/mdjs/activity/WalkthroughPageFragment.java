/*
 * Shows one walkthrough page: it reads its page number from the arguments, inflates the
 * walkthrough layout and sets the matching background image. It also configures a bottom slide-in
 * animation.
 */
package com.dalvodex.mdjs.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.dalvodex.mdjs.R;

public final class WalkthroughPageFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Expects arguments with an int under "page", as WalkthroughPagerAdapter.getItem supplies;
	 * with no arguments getArguments returns null, and a missing key reads as 0.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//get arguments
		int pageNumber = this.getArguments().getInt("page");
		
		//get screen layout view
		View view = inflater.inflate(R.layout.fragment_walkthroughs, container, false);
		final ImageView backgroundImageView = (ImageView) view.findViewById(R.id.background);
		
		//define animations
		Animation imageAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.slide_bottom_in);
		// The animation lasts 750 ms after a 500 ms delay and keeps its end state through
		// fill-after; the overshoot interpolator runs past the end position before settling back.
		imageAnimation.setDuration(750L);
		imageAnimation.setStartOffset(500L);
		imageAnimation.setFillAfter(true);
		imageAnimation.setFillEnabled(true);
		imageAnimation.setInterpolator(new OvershootInterpolator());
		
		//set background image
		switch (pageNumber) {
			// Pages 0 to 3 pick images 01 to 04; any other number leaves whatever image the layout
			// sets.
			case 0:
				backgroundImageView.setImageResource(R.drawable.img_walkthrough_01);
				break;
				
			case 1:
				backgroundImageView.setImageResource(R.drawable.img_walkthrough_02);
				break;
				
			case 2:
				backgroundImageView.setImageResource(R.drawable.img_walkthrough_03);
				break;
				
			case 3:
				backgroundImageView.setImageResource(R.drawable.img_walkthrough_04);
				break;
		}
		
		return view;
	}

}
