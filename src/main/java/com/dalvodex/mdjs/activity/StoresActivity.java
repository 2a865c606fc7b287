/*
 * Shows nearby stores on a map and a detail panel for the chosen one. The first location fix from
 * the fused location provider starts a store request around that point and moves the camera there.
 * refreshMarkers then draws up to 50 markers, giving the favorite store its own pin.
 * showStoreInformation fills the panel from a marker's store and slides it in; the panel's buttons
 * dial, open directions or change the favorite. The location client is rebuilt and connected in
 * onResume and disconnected in onPause, while the map arrives later through onMapReady. As a
 * result, map, lastLocation, stores and selectedStore can each be null when a callback runs.
 */
package com.dalvodex.mdjs.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.Store;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.FavoritesRepository;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity registers itself as the callback for the location client, the fused location
 * updates, the map fragment and the dialogs, so all of those events land on this one instance.
 */
public class StoresActivity extends FragmentActivity implements
		ConnectionCallbacks, OnConnectionFailedListener, LocationListener, OnMapReadyCallback, DialogActionListener {

	/** Android log tag. */
	static final String TAG = "StoresActivity";
	
	/** Title of the activity. */
	private TextView titleView;
	
	/** Loading indicator. */
	SmoothProgressBar progressBar;
	
	/** The google API for the location services. */
	private GoogleApiClient googleApiClient;
	
	/** The last location, important to keep on rotation changes. */
	Location lastLocation;
	
	/** The request settings for the location updates. */
	private LocationRequest locationRequest;
	
	/** The list of output stores. */
	ArrayList<Store> stores;
	
	/** The map object. */
	GoogleMap map;
	
	/** Markers and their stores, keyed by marker id. */
	HashMap<String, Map.Entry<Marker, Store>> markersById = new HashMap<String, Map.Entry<Marker, Store>>();
	
	/** Information panel of the selected store. */
	View infoLayout;
	/**
	 * Panel views, looked up inside infoLayout in onCreate and filled by showStoreInformation for
	 * the selected store.
	 */
	TextView nameView;
	TextView cityView;
	TextView addressView;
	TextView distanceView;
	private TextView callView;
	private TextView directionsView;
	
	//FAVORITES
	ImageView favoriteButton;
	/**
	 * Created in a field initializer, so it receives this activity during construction, before
	 * onCreate has run.
	 */
	NetworkStatus favoritesHelper = NetworkStatus.createInstance(this);
	
	/** The selected store. */
	Store selectedStore;
	
	/** The favorite store. */
	Store favoriteStore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "onCreate");

		//Analytics
		AnalyticsHelper.logScreen(this, "STORE_LOCATOR");
		
		//Check for permissions
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				) {
			Logger.debug(TAG, "request permission");
			// The request is asynchronous and setup continues below. The answer arrives in
			// onRequestPermissionsResult under code 999, which restarts the activity once either
			// location permission is granted.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 999);
		} else {
			Logger.debug(TAG, "has permission");
		}
		
		setContentView(R.layout.activity_stores);
		
		//Title View
		titleView = (TextView) findViewById(R.id.title);
		titleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));

		//Back button
		ImageView backButton = (ImageView) findViewById(R.id.option_back);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), backButton, R.color.app_main, R.color.app_secondary);
		
		//Loading indicator
		progressBar = (SmoothProgressBar) findViewById(R.id.progress_bar);
		progressBar.setSmoothProgressDrawableColor(getResources().getColor(R.color.app_secondary));
		
		//Info section
		infoLayout = findViewById(R.id.layout_information);
		
		//Name view
		nameView = (TextView) infoLayout.findViewById(R.id.store_title);
		
		//City view
		cityView = (TextView) infoLayout.findViewById(R.id.store_city);
		
		//Address view
		addressView = (TextView) infoLayout.findViewById(R.id.store_address);
		
		//Distance view
		distanceView = (TextView) infoLayout.findViewById(R.id.store_distance);
		
		//Call button
		callView = (TextView) infoLayout.findViewById(R.id.store_call);
		directionsView = (TextView) infoLayout.findViewById(R.id.store_directions);
		
		//Favorite
		favoriteButton = (ImageView) findViewById(R.id.store_favorites_add);
		
		//Close button
		ImageView closeButton = (ImageView) infoLayout.findViewById(R.id.store_close);
		ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), closeButton, R.color.app_main, R.color.app_secondary);
		
		//Get the compound drawables
		Drawable call = getResources().getDrawable(R.drawable.btn_call);
		Drawable directions = getResources().getDrawable(R.drawable.btn_directions);
		Drawable pin = getResources().getDrawable(R.drawable.ic_map_pin_sm);
		ViewUtils.applyColorToDrawableViaResourceIdentifier(getResources(), call, R.color.app_main);
		ViewUtils.applyColorToDrawableViaResourceIdentifier(getResources(), directions, R.color.app_main);
		ViewUtils.applyColorToDrawableViaResourceIdentifier(getResources(), pin, R.color.app_main);
		
		//Set the typefaces.
		nameView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		addressView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		distanceView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		callView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		directionsView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
		
		callView.setCompoundDrawablesWithIntrinsicBounds(call, null, null, null);
		directionsView.setCompoundDrawablesWithIntrinsicBounds(directions, null, null, null);
		distanceView.setCompoundDrawablesWithIntrinsicBounds(pin, null, null, null);
		distanceView.setCompoundDrawablePadding(0);
		
		//Do the map initialization
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_stores);
		// The map is handed to onMapReady later. Until then map is null, so refreshMarkers returns
		// early, and a camera move in onLocationChanged fails inside its try block.
		mapFragment.getMapAsync(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG, "onResume");
		
		titleView.setText(R.string.activity_stores_en);
		callView.setText(R.string.call_en);
		directionsView.setText(R.string.directions_en);
		
		// A fresh client replaces the one disconnected in onPause. locationRequest must be built
		// before connect, because onConnected passes it to requestLocationUpdates.
		buildGoogleApiClient();
		locationRequest = LocationRequest.create();
		// Fixes come at most every 5 seconds and only after a move of 15 meters or more. Only the
		// first fix is acted on while lastLocation stays set.
		locationRequest.setInterval(5000);
		locationRequest.setSmallestDisplacement(15);
		locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		locationRequest.setFastestInterval(5000);
		googleApiClient.connect();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Logger.debug(TAG, "onPause");
		
		if (googleApiClient != null) {
			// Updates are removed while the client is still connected, since the removal call goes
			// through that client.
			stopLocationUpdates();
			googleApiClient.disconnect();
		}
		
		//Prevent windows from leaking on orientation changes
		DialogUtils.hideDialogs(this);
		
		//Cancel network calls
		RequestManager.getInstance(this).cancelRequest("GET_STORES");
		if (stores == null) {
			// The store request was cancelled before loading, so the next fix requests it again.
			lastLocation = null;
			// The loading indicator shown by onLocationChanged is hidden here because the request
			// that was loading the stores has just been cancelled.
			runOnUiThread(new StoresProgressStopRunnable(this));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Logger.debug(TAG, "onStop");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(TAG, "onDestroy");
		ViewUtils.unbindDrawables(findViewById(R.id.root));
		ViewUtils.gc();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// 9000 is the request code given to startResolutionForResult and getErrorDialog in
			// onConnectionFailed. The outcome is only logged; the next onResume connects again
			// anyway.
			case 9000:
				switch (resultCode) {
					case Activity.RESULT_OK:
						Logger.debug(TAG, "Resolved");
					break;
					default:
						Logger.debug(TAG, "Not Resolved");
					break;
				}
			break;
		};
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each time the window attaches, its surface is set to the 16-bit RGB_565 format with
		// dithering enabled.
		this.getWindow().setFormat(PixelFormat.RGB_565);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}
	
	/**
	 * Called to add markers on the screen.
	 */
	final void refreshMarkers() {
		//Cleanup
		if (map != null) {
			// Clearing both together keeps markersById in step with the markers on the map. With
			// no map yet there is nothing to draw on, so the method ends.
			map.clear();
			markersById.clear();
		} else {
			return;
		}
		
		//Refresh the favorites.
		favoriteStore = FavoritesRepository.getFavoriteStore(this);
		
		//Add markers
		boolean moved = false;
		// Stores are taken in list order. Only the first one moves the camera, to zoom 15 on that
		// store; the moved flag stops later stores from moving it.
		for (Store store : stores) {
			//Move camera with the initial bounds
			if (!moved) {
				try {
					CameraPosition cameraPosition = new CameraPosition.Builder()
							.target(new LatLng(store.getLatitudeAsDouble(), store.getLongitudeAsDouble()))
							.zoom(15)
							.build();
					map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				moved = true;
			}
			
			//Determine the pin image
			int pinImageResourceId = R.drawable.ic_map_pin_opap;
			// Only the store whose id matches the favorite gets the favorite pin; all others get
			// the normal pin.
			if (favoriteStore != null && store.getId() == favoriteStore.getId()) {
				pinImageResourceId = R.drawable.ic_map_pin_opap_favorite;
			}

			//Prepare the marker text
			String streetNum = "";
			if (store.getStreetNum() != null) {
				streetNum = store.getStreetNum();
			}
	    	// A missing street number becomes "", so address "Main", city "Town" and zip "123"
	    	// give the snippet "Main \nTown, 123", with the trailing space kept.
	    	String text1 = String.format("%s %s", store.getAddress(), streetNum);
	    	String text2 = String.format("%s, %s", store.getCity(), store.getZipCode());
	    	String text = String.format("%s\n%s", text1, text2);
	    	Marker marker = map.addMarker(new MarkerOptions()
    				.position(new LatLng(store.getLatitudeAsDouble(), store.getLongitudeAsDouble()))
    				.title(store.getDescription())	    				
    				.snippet(text)
    				.icon(BitmapDescriptorFactory.fromResource(pinImageResourceId)));
	    	// Each entry ties the map's marker id to its Store, so a marker from a map callback
	    	// can be mapped back to the store it shows.
	    	if (!markersById.containsKey(marker.getId())) {
        		markersById.put(marker.getId(), new AbstractMap.SimpleEntry<Marker, Store>(marker, store));
        	}
			// Stops once 50 markers are stored, so stores past that point in the list get no
			// marker. The listeners below are still installed.
			if (markersById.size() == 50) {
				break;
			}
		}
		// New listeners are created on every refresh, and each one receives this activity.
		map.setOnMarkerClickListener(new StoresMarkerClickListener(this));
		map.setInfoWindowAdapter(new StoresInfoWindowAdapter(this));
		map.setOnInfoWindowClickListener(new StoresInfoWindowClickListener(this));
	}
	
	public void onBtnBackClicked(View view) {
		finish();
	}

	/**
	 * Does nothing without a selected store, or when the selected store is already the favorite,
	 * so this button never removes a favorite.
	 */
	public void onBtnFavoriteAddClicked(View view) {
		if (selectedStore != null) {
			//If there is already a favorite and the selected item is not the same then replace.
			if (favoriteStore != null) {
				// The old favorite is deleted before the new one is added, so this path leaves a
				// single favorite behind.
				if (selectedStore.getId() != favoriteStore.getId()) {
					FavoritesRepository.deleteFavoriteStore(this, favoriteStore.getId());
					FavoritesRepository.addFavoriteStore(this, selectedStore);
					favoriteButton.setImageResource(R.drawable.btn_favorites_general);
					ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), favoriteButton, R.color.app_main, R.color.app_secondary);
					
					//In this case we need also to remove the previous pin from the map and add a new one for the selected item.
					refreshMarkers();
				}
			} else {
				FavoritesRepository.addFavoriteStore(this, selectedStore);
				favoriteButton.setImageResource(R.drawable.btn_favorites_general);
				ViewUtils.applyColorToImageViewViaResourceIdentifier(getResources(), favoriteButton, R.color.app_main, R.color.app_secondary);
				
				//In this case we need also to remove the previous pin from the map and add a new one for the selected item.
				refreshMarkers();
			}
		}
	}

	public void onBtnCloseStoreClicked(View view) {
		//Run an animation to hide the info view
		selectedStore = null;
		// The selection is cleared before the animation starts, so the call and directions buttons
		// do nothing from this point on.
		Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
		hideAnimation.setAnimationListener(new HiddenAnimationListener(this));
		// Overrides any duration set in the animation resource. With fill disabled, the panel
		// returns to its laid-out state when the animation ends.
		hideAnimation.setDuration(1000);
		hideAnimation.setFillAfter(false);
		hideAnimation.setFillEnabled(false);
		infoLayout.startAnimation(hideAnimation);
	}
	
	public void onBtnDirectionsStoreClicked(View view) {
		if (selectedStore == null) {
			return;
		}
		showOtherDirections(selectedStore.getLatitudeAsDouble(), selectedStore.getLongitudeAsDouble());
	}
	
	public void onBtnCallStoreClicked(View view) {
		if (selectedStore == null) {
			return;
		}
		callTelephone(selectedStore.getPhoneNum());
	}

	/**
	 * Starts this activity.
	 * 
	 * @param context
	 *            the context to start this activity from.
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, StoresActivity.class);
		context.startActivity(intent);
	}

	public void callTelephone(String telephone) {
		// A blank number shows an error dialog instead of dialing. Its OK action is OK_FAILURE,
		// which onActionClicked ignores, so the screen stays open.
		if (!DateUtils.isEmpty(telephone)) {
			try {
				// ACTION_DIAL only opens the dialer with the number filled in and needs no call
				// permission. Failures, such as no dialer app, are printed and ignored.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + telephone));
				startActivity(callIntent);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else {
			//Show the information dialog.
			DialogButton okButton = new DialogButton();
			okButton.text = "OK";
			okButton.action = DialogAction.OK_FAILURE;
			DialogUtils.showInformationDialog(this, this, getString(R.string.error_en), getString(R.string.information_stores_no_phone_en), null, okButton);
		}
	}

	public void showOtherDirections(double latitude, double longitude) {
		try {
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			// The store becomes the destination address from double string forms, e.g. 37.98 and
			// 23.72 give "daddr=37.98,23.72"; the viewer then picks the start point.
			intent.setData(Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude));
			startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	@Override
    public void onConnected(Bundle bundle) {
		Logger.error(TAG, "onConnected");
        Logger.error(TAG, "startPeriodicUpdates");
        // Updates start only if either location permission is held. Without one, the connected
        // client delivers no fixes, so no stores are ever requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        		|| ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        	LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this)
        			.setResultCallback(new LocationSettingsResultCallback(this));
        }
    }
	
	@Override
	public void onConnectionSuspended(int errorCode) {
		Logger.error(TAG, "onConnectionSuspended");
		// Only stops the updates; reconnecting is left to the client or to the next onResume.
		stopLocationUpdates();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Logger.error(TAG, "onConnectionFailed");
		if (result.hasResolution()) {
			try {
				// The resolution screen reports back to onActivityResult under code 9000.
				result.startResolutionForResult(this, 9000);
			} catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
		} else {
			// Without a resolution, the Play services error dialog for the code is shown when one
			// exists, hosted in a dialog fragment under this activity's tag.
			Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, 9000);
			if (dialog != null) {
				SettableDialogFragment errorDialogFragment = new SettableDialogFragment();
				errorDialogFragment.setDialog(dialog);
				errorDialogFragment.show(getSupportFragmentManager(), TAG);
			}
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 999: {
				// Either permission is enough: the first result is for fine location and the
				// second for coarse, in the order requested. A grant restarts the activity with
				// its own intent, so onCreate runs again with access.
				if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
						|| (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
					Logger.debug(TAG, "permission was granted");
					finish();
					startActivity(getIntent());
				} else {
					// On denial, the screen closes with RESULT_CANCELED.
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			} break;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		Logger.error(TAG, "onLocationChanged");
		// Only the first fix loads stores and moves the camera; lastLocation stays set unless a
		// pause cancels the store request before it loads, so later fixes are ignored.
		if (lastLocation == null) {
			lastLocation = location;
			double latitude = location.getLatitude();
        	double longitude = location.getLongitude();
        	
        	//Progress on
        	runOnUiThread(new StoresProgressStartRunnable(this));
        	
        	//Get the stores
    		RequestManager.getInstance(this).getStores(latitude, longitude, new StoresCallback(this));
    		
    		//Move the camera
			try {
				// Uses the same zoom 15 as the first store in refreshMarkers. If no map has
				// arrived yet, the call throws and is caught, and only the store request goes
				// ahead.
				CameraPosition cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(location.getLatitude(), location.getLongitude())).
						zoom(15)
						.build();
				map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}
	
	//STORE LOCATION UPDATES
	private void stopLocationUpdates() {
		try {
			// Exceptions from removal, for example on a client that is not connected, are printed
			// and ignored so pausing still goes on.
			if (googleApiClient != null) {
	    		LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
	    	}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
    }

	@Override
	public void onActionClicked(DialogAction action) {
		// OK_SUCCESS closes the screen and SETTINGS opens the Wi-Fi settings; OK_FAILURE and
		// CANCEL leave the screen as it is.
		switch (action) {
			case OK_SUCCESS:
				finish();
			break;
			case OK_FAILURE:
			break;
			case CANCEL:
			break;
			case SETTINGS:
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			break;
		}
		
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Only the first map delivered is kept. The my-location layer is turned on only when a
		// location permission is held, since enabling it needs one.
		if (map == null) {
			map = googleMap;
			if (map != null) {
				if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
		        		&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
		        		) {
					return;
				}
				map.setMyLocationEnabled(true);
			}
		}
	}
	
	//BUILDER
	protected synchronized void buildGoogleApiClient() {
		// Both callbacks point at this activity. The client is only built here; onResume calls
		// connect separately.
		googleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(LocationServices.API)
				.build();
	}

	/**
	 * Selects the store of the given marker entry and shows its information panel.
	 */
	static void showStoreInformation(StoresActivity activity, Map.Entry entry) {
		activity.selectedStore = (Store) entry.getValue();
		// Reset to the empty icon first, so switching from the favorite store to another one does
		// not keep the favorite icon.
		activity.favoriteButton.setImageResource(R.drawable.btn_favorites_empty);
		if (activity.favoriteStore != null && activity.selectedStore.getId() == activity.favoriteStore.getId()) {
			activity.favoriteButton.setImageResource(R.drawable.btn_favorites_general);
		}
		ViewUtils.applyColorToImageViewViaResourceIdentifier(activity.getResources(), activity.favoriteButton, R.color.app_main, R.color.app_secondary);
		
		//Move the camera to the screen point of the store
		Store store = activity.selectedStore;
		int halfHeight = ViewUtils.getScreenHeight(activity) / 2;
		double latitude = store.getLatitudeAsDouble();
		double longitude = store.getLongitudeAsDouble();
		LatLng storePosition = new LatLng(latitude, longitude);
		Projection projection = activity.map.getProjection();
		Point point = projection.toScreenLocation(storePosition);
		int offsetX = Math.abs(point.x - ViewUtils.getScreenWidth(activity) / 2);
		int offsetY = Math.abs(point.y - halfHeight);
		int centerX = ViewUtils.getScreenWidth(activity) / 2;
		int centerY = ViewUtils.getScreenHeight(activity) / 2;
		// Each branch comes back to the store's own screen point: for x=300 on a width of 1080,
		// offset = 240, and since 300 < 540, the target is 540-240=300. The camera therefore
		// centers on the store.
		int targetX = point.x >= ViewUtils.getScreenWidth(activity) / 2 ? centerX + offsetX : centerX - offsetX;
		int targetY = point.y >= halfHeight ? centerY + offsetY : centerY - offsetY;
		LatLng target = projection.fromScreenLocation(new Point(targetX, targetY));
		activity.map.animateCamera(CameraUpdateFactory.newLatLng(target));
		
		//Fill the texts
		String streetNum = activity.selectedStore.getStreetNum() != null ? activity.selectedStore.getStreetNum() : "";
		activity.nameView.setText(activity.selectedStore.getDescription());
		activity.addressView.setText(String.format("%s %s", activity.selectedStore.getAddress(), streetNum));
		String cityText = activity.selectedStore.getCity() + ", " + activity.selectedStore.getZipCode();
		activity.cityView.setText(cityText);
		
		//Distance from the last location
		float[] results = new float[3];
		// Measured from lastLocation, the first fix, not the current position; results[0] is the
		// distance in meters.
		Location.distanceBetween(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude(),
				((Store) entry.getValue()).getLatitudeAsDouble(), ((Store) entry.getValue()).getLongitudeAsDouble(), results);
		String distance;
		// For example, 2345.6 m gives 2.3456, rounded half-up to one decimal as "2.3" plus the km
		// text. 850.5 m is shown unrounded as "850.5" plus the meter text.
		if (results[0] > 1000) {
			double meters = results[0];
			distance = new BigDecimal(meters / 1000.0).setScale(1, RoundingMode.HALF_UP).doubleValue()
					+ activity.getString(R.string.km_en);
		} else {
			distance = results[0] + activity.getString(R.string.meter_en);
		}
		activity.distanceView.setText(distance);
		
		//Run an animation to show the info view
		Animation showAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_in);
		showAnimation.setAnimationListener(new VisibleAnimationListener(activity));
		showAnimation.setDuration(750);
		showAnimation.setFillAfter(false);
		showAnimation.setFillEnabled(false);
		// The panel is animated in only when it is not already visible; if another store is picked
		// while it shows, only the texts and the camera change.
		if (activity.infoLayout.getVisibility() != View.VISIBLE) {
			activity.infoLayout.startAnimation(showAnimation);
		}
	}

	static void runStoresUiRunnable(StoresActivity activity) {
		// Posts the stop runnable to the UI thread, so callers on any thread can hide the loading
		// indicator.
		activity.runOnUiThread(new StoresProgressStopRunnable(activity));
	}
}
