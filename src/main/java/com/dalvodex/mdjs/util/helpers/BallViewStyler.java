/*
 * Sizes circular number views by screen class. Each method maps a ViewSizeType to a table of
 * values, picks one entry based on whether ViewUtils reports a tablet and on screen density or
 * width, and passes it through ViewUtils.dpToPx. setTextSize, setSize and the margin setters apply
 * those results to a TextView, while getSize and getMargins return the numbers directly. No state
 * is kept between calls, so each call queries ViewUtils afresh.
 */
package com.dalvodex.mdjs.util.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public final class BallViewStyler {

	/**
	 * Fills the seven table slots for the requested type and then picks one of them; every enum
	 * value has a case here, while a null type makes the switch throw NullPointerException.
	 */
	public static void setTextSize(Context context, TextView textView, ViewSizeType sizeType){
		
		int smallScreenTextSize = 0;
		int mediumScreenTextSize = 0;
		int normalScreenTextSize = 0;
		int largeScreenTextSize = 0;
		
		int smallScreenHdTextSize = 0;
		int mediumScreenHdTextSize = 0;
		int largeScreenHdTextSize = 0;

		float DEFAULT_TEXTSIZE = 0;
		
		switch(sizeType){
			
			case TITLE: 
				
				smallScreenTextSize = 20;
				mediumScreenTextSize = 16;
				normalScreenTextSize = 12;
				largeScreenTextSize = 8;
				
				smallScreenHdTextSize = 24;
				mediumScreenHdTextSize = 24;
				largeScreenHdTextSize = 32;
				
				break;
				
			case BALL: 
				smallScreenTextSize = 14;
				mediumScreenTextSize = 11;
				normalScreenTextSize = 9;
				largeScreenTextSize = 6;
			
				smallScreenHdTextSize = 16;
				mediumScreenHdTextSize = 22;
				largeScreenHdTextSize = 22;
				
				break;
				
			case OPTION: 
				smallScreenTextSize = 10;
				mediumScreenTextSize = 8;
				normalScreenTextSize = 6;
				largeScreenTextSize = 4;
				
				smallScreenHdTextSize = 12;
				mediumScreenHdTextSize = 16;
				largeScreenHdTextSize = 16;
			
				break;
				
			case BADGE: 
				smallScreenTextSize = 9;
				mediumScreenTextSize = 7;
				normalScreenTextSize = 5;
				largeScreenTextSize = 3;
				
				smallScreenHdTextSize = 10;
				mediumScreenHdTextSize = 12;
				largeScreenHdTextSize = 15;
				
				break;
		}
		
		
		// Tablets select by density: 2 or more uses the small-screen HD value, 1 or less uses the
		// large-screen HD value, and anything between uses the medium one, so a BALL on a
		// density-1.5 tablet gets 22.
		if(ViewUtils.isTablet(context.getResources())){/* Tablet Layout */
		
			if(ViewUtils.getScreenDensity(context) >= 2){/* High density */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), smallScreenHdTextSize);
	
			}else if(ViewUtils.getScreenDensity(context) <= 1){/* Low density */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), largeScreenHdTextSize);
	
			}else{/* Medium density */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), mediumScreenHdTextSize);
	
			}
		}else{/* Normal Layout */
			
			// Phones select by width, widest first: 1080 or more takes the large entry, which is
			// the smallest number in each table, then 320 or less, then 480 or less, and
			// everything else takes the normal entry; TITLE gets 12 on a 720-wide screen and 8 on
			// a 1080-wide one.
			if(ViewUtils.getScreenWidth(context) >= 1080){/* Large Layout */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), largeScreenTextSize);
	
			}else if(ViewUtils.getScreenWidth(context) <= 320){/* Mini Layout */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), smallScreenTextSize);
	
			}else if(ViewUtils.getScreenWidth(context) <= 480){/* Normal Layout */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), mediumScreenTextSize);
	
			}else{/* Mini-Large Layout */
				DEFAULT_TEXTSIZE = ViewUtils.dpToPx(context.getResources(), normalScreenTextSize);
			}
		}
		
		// TextView.setTextSize(float) reads its argument in scaled pixels, so the value returned
		// by dpToPx is applied as sp.
		textView.setTextSize(DEFAULT_TEXTSIZE);
	}
	
	/**
	 * Makes the view square, using the same number for width and height.
	 */
	public static void setSize(Context context, TextView textView, ViewSizeType sizeType){
		
		int SIZE = getSize(context, sizeType);
		
		textView.setWidth(SIZE);
		textView.setHeight(SIZE);
	}
	
	public static void setMargins(Context context, TextView textView, ViewSizeType sizeType){
		
		int MARGIN = getMargins(context, sizeType);
		
		// Replaces any layout params the view had with fresh wrap-content ones that carry equal
		// margins on all four sides.
		LinearLayout.LayoutParams lp =
			    new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
			                                  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
		
		
		textView.setLayoutParams(lp);
	}
	
	public static void setMarginsStatistics(Context context, TextView textView, ViewSizeType sizeType){
		
		int MARGIN = getMargins(context, sizeType);
		
		// Builds params identical to setMargins, so the two methods give the same result for the
		// same type.
		LinearLayout.LayoutParams lp =
			    new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
			                                  android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
	
		textView.setLayoutParams(lp);
	}
		
	
	/**
	 * Only BALL and OPTION have entries; TITLE and BADGE fall to the default branch, so every
	 * width is converted from 0.
	 */
	public static int getSize(Context context, ViewSizeType sizeType){
		int smallScreenSize = 0;
		int mediumScreenSize = 0;
		int normalScreenSize = 0;
		int largeScreenSize = 0;
		
		int normalScreenHdSize = 0;
		int largeScreenHdSize = 0;

		int DEFAULT_SIZE = 0;
		
		switch(sizeType){
			
			case BALL:
				smallScreenSize = 24;
				mediumScreenSize = 28;
				normalScreenSize = 30;
				largeScreenSize = 32;
				
				normalScreenHdSize = 48;
				largeScreenHdSize = 64;
				
				break;
				
			case OPTION: 
	
				smallScreenSize = 20;
				mediumScreenSize = 24;
				normalScreenSize = 24;
				largeScreenSize = 26;
			
				normalScreenHdSize = 48;
				largeScreenHdSize = 60;
				
				break;
		
			default:

				break;
		
		}
		
		// Tablets choose by width alone, with 1600 as the cutoff: a BALL is 64 at 1600 or wider
		// and 48 below; phones use the same four width bands as setTextSize.
		if(ViewUtils.isTablet(context.getResources())){/* Tablet Layout */
			if(ViewUtils.getScreenWidth(context) >= 1600){/* HD-Large Layout */
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), largeScreenHdSize);
			}else{/* HD-Normal Layout */
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), normalScreenHdSize);
			}
		}else{/* Normal Layout */
			if(ViewUtils.getScreenWidth(context) >= 1080){/* Large Layout*/
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), largeScreenSize);
			}else if(ViewUtils.getScreenWidth(context) <= 320){/* Mini Layout */
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), smallScreenSize);
			}else if(ViewUtils.getScreenWidth(context) <= 480){/* Normal Layout */
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), mediumScreenSize);
			}else{/* Mini-Large Layout */
				DEFAULT_SIZE = ViewUtils.dpToPx(context.getResources(), normalScreenSize);
			}
		}
	
		return DEFAULT_SIZE;
	}
		 
	/**
	 * Covers the same types as getSize: TITLE and BADGE leave every margin at 0 before conversion.
	 */
	public static int getMargins(Context context, ViewSizeType sizeType){
		int smallScreenSize = 0;
		int mediumScreenSize = 0;
		int normalScreenSize = 0;
		int largeScreenSize = 0;
		
		int smallScreenHdSize = 0;
		
		int DEFAULT_MARGIN  = 0;
		
		switch(sizeType){
		
			case BALL:
				smallScreenSize = 1;
				mediumScreenSize = 1;
				normalScreenSize = 2;
				largeScreenSize = 2;
				
				smallScreenHdSize = 4;
				
				break;
				
			case OPTION:
				smallScreenSize = 2;
				mediumScreenSize = 2;
				normalScreenSize = 2;
				largeScreenSize = 2;
			
				smallScreenHdSize = 4;
				
				break;
				
			default:
				
				break;
		}
		
		// Tablets ignore width and density and always use the HD value, which is 4 for both BALL
		// and OPTION.
		if(ViewUtils.isTablet(context.getResources())){/* Tablet Layout */

			DEFAULT_MARGIN  = ViewUtils.dpToPx(context.getResources(), smallScreenHdSize);
		
		}else{/* Normal Layout */
			if(ViewUtils.getScreenWidth(context) >= 1080){/* Large Layout*/
				
				DEFAULT_MARGIN  = ViewUtils.dpToPx(context.getResources(), largeScreenSize);
				
			}else if(ViewUtils.getScreenWidth(context) <= 320){/* Mini Layout */
				
				DEFAULT_MARGIN  = ViewUtils.dpToPx(context.getResources(), smallScreenSize);
				
			}else if(ViewUtils.getScreenWidth(context) <= 480){/* Normal Layout */
				
				DEFAULT_MARGIN  = ViewUtils.dpToPx(context.getResources(), mediumScreenSize);
				
			}else{/* Mini-Large Layout */
				
				DEFAULT_MARGIN  = ViewUtils.dpToPx(context.getResources(), normalScreenSize);
			}
		}
		return DEFAULT_MARGIN;
	}	
	

}
