/*
 * Runs the user account screen: it shows the active user's name, wallet balance and loyalty label,
 * links to the wallet, history, favorite numbers and settings screens, and lets the user pick a
 * profile photo. onCreate builds the views and a GoogleApiClient auto-managed by this activity.
 * onResume reloads user information, restores any saved photo from AppPreferences and requests the
 * wallet balance, which onPause cancels along with any logout request. The photo context menu
 * starts Facebook login, Google sign-in, the camera (request 1001) or an image picker (request
 * 1002). onActivityResult routes each result, shows the image through Picasso with
 * CircleTransform, and stores a ProfilePhoto keyed by the active username.
 */
package com.dalvodex.mdjs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.RequestManager;
import com.dalvodex.mdjs.core.model.game.ProfilePhoto;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.dialog.DialogActionListener;
import com.dalvodex.mdjs.util.helpers.AmountFormatter;
import com.dalvodex.mdjs.util.helpers.AnalyticsHelper;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.BitmapUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.NetworkStatus;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.UserPreferences;
import com.dalvodex.mdjs.util.helpers.ViewUtils;
import com.dalvodex.mdjs.widget.CircleTransform;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/*
Profile photo
Photo button -> Shows options for set or delete the user image !
*/
public class AccountActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener, DialogActionListener
{
    /* CLASS ATTRIBUTES */
    private static final String logTag = AccountActivity.class.getSimpleName();

    /* INSTANCE ATTRIBUTES */
    private final int permissionRequestCode = 23;
    /**
     * views
     */
    private ImageView profileLogoView;
    /**
     * Package-private, like userInformation and the two text views further down, so the static
     * helpers at the end of the class can write to it.
     */
    ImageView profilePhotoView;
    private TextView profilePhotoTitleView;

    /**
     * Its text is chosen in onResume from whether any favorite numbers are stored.
     */
    private TextView favoriteNumbersView;
    /**
     * Set once in onCreate with 0 substituted into the loyalty format string; nothing else in this
     * class changes it.
     */
    private TextView loyaltyPointsView;

    /**
     * active user information
     */
    UserInformation userInformation;

    /**
     * views
     */
    TextView profileTitleView;
    /**
     * Filled by showWalletBalance with the formatted balance.
     */
    TextView walletBalanceView;

    /**
     * google plus api
     */
    private GoogleApiClient googleApiClient;
    /**
     * facebook
     */
    private CallbackManager facebookCallbackManager;

    /**
     * class to implement centralized
     * network status handling
     */
    NetworkStatus activityHelper;
    /**
     * Set when a Google connection resolution has been started, so onConnectionFailed does not
     * start a second one while the first is pending.
     */
    private boolean resolvingConnectionFailure;
    /**
     * Gate for onConnectionFailed: a resolution is attempted only while this is true.
     */
    private boolean signInAttempted;

    /**
     * The NetworkStatus helper is created in the constructor, before onCreate, so it exists for
     * the activity's whole life; both Google flags start false.
     */
    public AccountActivity()
    {
        super();
        activityHelper = NetworkStatus.createInstance(this);
        resolvingConnectionFailure = false;
        signInAttempted = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Logger.d(logTag, "onCreate");
        // The screen view is logged once per creation rather than on every start.
        AnalyticsHelper.logScreen(this, "ACCOUNT.USER_PROFILE");
        /**
         * view, layout
         */
        setContentView(R.layout.activity_account);
        /**
         * View, Loyalti Points information
         */
        loyaltyPointsView = (TextView)findViewById(R.id.txt_loyalty_points);
        loyaltyPointsView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        loyaltyPointsView.setText(getString(R.string.loyaltyaccount, 0));
        /**
         * header, initialize account title
         */
        TextView accountTitleView = (TextView) findViewById(R.id.title);
        accountTitleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Regular.ttf"));
        /**
         * view, color icons
         */
        ImageView imageViewBack = (ImageView) findViewById(R.id.option_back);
        ViewUtils.applyColorToImageViewViaResourceIdentifier(
                getResources(),
                imageViewBack,
                R.color.app_main,
                R.color.app_secondary);
        /**
         * user information, wallet, history, favorite numbers and settings
         */
        profileTitleView = (TextView) findViewById(R.id.profile_title);
        profileTitleView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        TextView walletView = (TextView) findViewById(R.id.txtv_wallet);
        walletView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        walletBalanceView = (TextView) findViewById(R.id.txtv_wallet_balance);
        walletBalanceView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ImageView imgv_wallet = (ImageView) findViewById(R.id.imgv_wallet);
        // When ViewUtils.getScreenWidth reports 480 or less, the wallet icon is set to 48 dp;
        // wider screens keep the layout's size. The same check is repeated for the history,
        // favorite numbers and settings icons.
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = imgv_wallet.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 48);
            params.height = ViewUtils.dpToPx(getResources(), 48);
            imgv_wallet.setLayoutParams(params);
        }
        TextView historyView = (TextView) findViewById(R.id.txtv_history);
        historyView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ImageView imgv_history = (ImageView) findViewById(R.id.imgv_history);
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = imgv_history.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 48);
            params.height = ViewUtils.dpToPx(getResources(), 48);
            imgv_history.setLayoutParams(params);
        }
        favoriteNumbersView = (TextView) findViewById(R.id.txtv_favorite_numbers);
        favoriteNumbersView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ImageView imgv_favorite_numbers = (ImageView) findViewById(R.id.imgv_favorite_numbers);
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = imgv_favorite_numbers.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 48);
            params.height = ViewUtils.dpToPx(getResources(), 48);
            imgv_favorite_numbers.setLayoutParams(params);
        }

        TextView settingsView = (TextView) findViewById(R.id.txtv_settings);
        settingsView.setTypeface(TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));
        ImageView imgv_settings = (ImageView) findViewById(R.id.imgv_settings);
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = imgv_settings.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 48);
            params.height = ViewUtils.dpToPx(getResources(), 48);
            imgv_settings.setLayoutParams(params);
        }
        // The settings icon gets white for both color arguments, so its tint is a single color.
        ViewUtils.applyColorToImageViewViaResourceIdentifier(
                getResources(),
                imgv_settings,
                R.color.white,
                R.color.white);

        /**
         * Photo
         */
        profileLogoView = (ImageView) findViewById(R.id.profile_logo);
        profilePhotoView = (ImageView) findViewById(R.id.profile_photo);

        // Both branches write an explicit size, 64 dp on narrow screens and 96 dp otherwise, so
        // the layout's own logo size never applies.
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = profileLogoView.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 64);
            params.height = ViewUtils.dpToPx(getResources(), 64);
            profileLogoView.setLayoutParams(params);
        }
        else
        {
            ViewGroup.LayoutParams params = profileLogoView.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 96);
            params.height = ViewUtils.dpToPx(getResources(), 96);
            profileLogoView.setLayoutParams(params);
        }
        // The photo view gets the same 64 or 96 dp size as the logo.
        if (ViewUtils.getScreenWidth(this) <= 480)
        {
            ViewGroup.LayoutParams params = profilePhotoView.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 64);
            params.height = ViewUtils.dpToPx(getResources(), 64);
            profilePhotoView.setLayoutParams(params);
        }
        else
        {
            ViewGroup.LayoutParams params = profilePhotoView.getLayoutParams();
            params.width = ViewUtils.dpToPx(getResources(), 96);
            params.height = ViewUtils.dpToPx(getResources(), 96);
            profilePhotoView.setLayoutParams(params);
        }

        profilePhotoTitleView = (TextView) findViewById(R.id.profile_photo_title);
        profilePhotoTitleView.setTypeface(
                TypefaceCache.get(this, "fonts/RobotoCondensed-Light.ttf"));

        /**
         * Photo, context menu
         */
        registerForContextMenu(profilePhotoView);

        /**
         * google plus api
         */
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties connect and disconnect to this activity's lifecycle and sends
        // unresolved connection errors to onConnectionFailed. The client carries the Plus API,
        // used later to read the current person, and Google sign-in with the email scope.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this)
                .addApi(Plus.API).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        SignInButton googlePlusButton = (SignInButton) findViewById(R.id.btn_google_plus);
        // The sign-in button gets the same scopes as the options built above.
        googlePlusButton.setScopes(gso.getScopeArray());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Logger.d(logTag, "onStart");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Logger.d(logTag, "onResume");

        // The Facebook SDK is initialized on every resume, before any Facebook login can be
        // started from the context menu.
        FacebookSdk.sdkInitialize(getApplicationContext());
        /**
         * @info User Information
         */
        userInformation = UserPreferences.getActiveUserInformation(getApplicationContext());
        // showUserInformation reads the userInformation field, so the assignment just above has to
        // come first.
        showUserInformation(this);
        /**
         * load profile photo if exists
         */
        ProfilePhoto profilePhoto = AppPreferences.getProfilePhoto(
                this,
                UserPreferences.getActiveUserInformation(this).getUsername());


        // With no stored photo, the view keeps what showUserInformation set from the account's
        // Base64 image, or else the layout's default.
        if (profilePhoto != null)
        {
            // The stored info string depends on the source: a content URI for Camera and Image, a
            // Facebook user id placed into the Graph picture address, or a direct image URL for
            // Google.
            switch ( profilePhoto.getSource() )
            {
                case Camera:
                case Image:
                    Picasso.with(this).load(Uri.parse(profilePhoto.getInfo()))
                            .transform(new CircleTransform()).into(profilePhotoView);
                    break;
                case Facebook:
                    Picasso.with(this)
                            .load("https://graph.facebook.com/" + profilePhoto.getInfo()
                                    + "/picture?type=large").transform(new CircleTransform())
                            .into(profilePhotoView);
                    break;
                case Google:
                    Picasso.with(this).load(profilePhoto.getInfo())
                            .transform(new CircleTransform()).into(profilePhotoView);
                    break;
                default:
                    break;
            }
        }

        // The label switches as soon as at least one favorite number is stored; the wallet request
        // that follows is cancelled by tag in onPause.
        if( AppPreferences.getFavoriteNumbers(this).size() > 0 )
        {
            favoriteNumbersView.setText(R.string.favorite_numbers_en);
        }
        else
        {
            favoriteNumbersView.setText(R.string.favorite_category);
        }

        /**
         * Perform request
         */
        RequestManager.getInstance(this).getWalletBalance(new WalletBalanceCallback(this));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Logger.d(logTag, "onPause");

        // Any dialog shown through DialogUtils for this activity is hidden before the screen
        // pauses.
        DialogUtils.hideDialogs(this);

        /**
         * Request Manager, cancel any pending request( s )
         */
        RequestManager.getInstance(this).cancelRequest("WALLET_BALANCE");
        // Pending requests are cancelled by tag. The wallet request is sent again on the next
        // resume, so a paused screen does not wait on its response.
        RequestManager.getInstance(this).cancelRequest("USER_LOGOUT");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Logger.d(logTag, "onStop");
        // Disconnects the Google client each time the activity stops.
        googleApiClient.disconnect();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
        // Drawables under the root view are unbound and a collection is requested through the
        // helper, to release the memory held by the views' images.
        ViewUtils.unbindDrawables(findViewById(R.id.root));
        ViewUtils.gc();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The window is switched to the 16-bit RGB_565 format once it exists; dithering smooths
        // the banding that the reduced color depth can cause.
        this.getWindow().setFormat(PixelFormat.RGB_565);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Each request code is checked on its own, so one result can pass through more than one
        // branch. The Facebook manager sees every result once a Facebook login has created it.
        super.onActivityResult(requestCode, resultCode, data);

        /**
         * facebook
         */
        if (facebookCallbackManager != null)
        {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * google plus
         */
        if (requestCode == 0)
        {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d(logTag, "handleSignInResult:" + result.isSuccess());

            if (result.isSuccess())
            {
                // On success, the current Plus person supplies the image URL, which is both shown
                // and saved as a Google-sourced photo.
                Person currentUser = Plus.PeopleApi.getCurrentPerson(googleApiClient);
                Picasso.with(this).load(currentUser.getImage().getUrl()).transform(new CircleTransform())
                        .into(profilePhotoView);
                /**
                 * save photo
                 */
                ProfilePhoto profilePhoto = new ProfilePhoto();
                profilePhoto.setInfo(currentUser.getImage().getUrl());
                profilePhoto.setSource(ProfilePhoto.Source.Google);

                AppPreferences.setProfilePhoto(
                        this,
                        profilePhoto,
                        UserPreferences.getActiveUserInformation(this).getUsername());
            }
        }

        /**
         * camera
         */
        if (requestCode == 1001)
        {
            // Without RESULT_OK the camera result is ignored and the current photo stays.
            if (resultCode == Activity.RESULT_OK)
            {
                // The camera intent was started without an output URI, so the result carries a
                // small bitmap in the "data" extra. getImageUri writes it into the media store so
                // that a URI can be saved and reloaded on later resumes.
                Bitmap bp = (Bitmap) data.getExtras().get("data");
                Uri uri = getImageUri(getApplicationContext(), bp);
                Picasso.with(this).load(uri).transform(new CircleTransform()).into(profilePhotoView);

                /**
                 * save photo
                 */
                ProfilePhoto profilePhoto = new ProfilePhoto();
                profilePhoto.setSource(ProfilePhoto.Source.Camera);
                profilePhoto.setInfo(uri.toString());

                AppPreferences.setProfilePhoto(
                        this,
                        profilePhoto,
                        UserPreferences.getActiveUserInformation(this).getUsername());
            }
        }
        /**
         * image picker
         */
        if (requestCode == 1002)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // The picked image's URI is what gets stored. From KitKat on, its read permission
                // is made persistent so the same URI can be loaded after a restart.
                Uri selectedImageURI = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    try
                    {
                        getContentResolver().takePersistableUriPermission(
                                selectedImageURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    catch ( SecurityException se )
                    {
                        // If the permission cannot be persisted, the image is still displayed and
                        // saved.
                        Logger.e(logTag, "Could not keep read access to the selected image.");
                    }
                }
                Picasso.with(this).load(selectedImageURI).transform(new CircleTransform()).into(profilePhotoView);

                /**
                 * save photo
                 */
                ProfilePhoto profilePhoto = new ProfilePhoto();
                profilePhoto.setSource(ProfilePhoto.Source.Image);
                profilePhoto.setInfo(selectedImageURI.toString());

                AppPreferences.setProfilePhoto(
                        this,
                        profilePhoto,
                        UserPreferences.getActiveUserInformation(this).getUsername());
            }
        }
    }

    /**
     * ************************************************************************
     * Context Menu ( avatar, click )
     * @info
     * inflates the photo options menu
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        // These photo options appear for any view registered with registerForContextMenu, here the
        // photo view.
        inflater.inflate(R.menu.menu_account_photo, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem)
    {
        // This flag is used only by the camera branch.
        boolean permissionedGranted = false;
        switch ( menuItem.getItemId() )
        {
            /**
             * facebook
             */
            case R.id.option_facebook:
                onBtnFacebookClicked();
                return true;
            /**
             * google
             */
            case R.id.option_google:
                onBtnGooglePlusClicked();
                return true;
            /**
             * camera
             */
            case R.id.option_camera:
                // The camera option checks the external-storage write permission. If it is
                // missing, the permission is requested with permissionRequestCode (23), and
                // onRequestPermissionsResult opens the camera once it is granted.
                if( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED )
                {
                    permissionedGranted = true;
                }
                if( permissionedGranted )
                {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try
                    {
                        // If launching the camera throws SecurityException, a dialog is shown
                        // whose button carries SETTINGS_PERMISSIONS; onActionClicked turns that
                        // into opening this app's settings page.
                        startActivityForResult(cameraIntent, 1001);
                    }
                    catch ( SecurityException se )
                    {
                        DialogButton negativeButton = new DialogButton();
                        negativeButton.text = getString(R.string.ok);
                        negativeButton.action = DialogAction.SETTINGS_PERMISSIONS;
                        DialogUtils.showInformationDialog(
                                this,
                                this,
                                getString(R.string.success_en),
                                "MDJS does not have access to your camera.\nTo enable access,\ngo to Settings > MDJS > Permissions and turn on Camera.",
                                null,
                                negativeButton);
                    }
                }
                else
                {
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            permissionRequestCode);
                }
                return true;
            /**
             * image
             */
            case R.id.option_image:
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                // ACTION_OPEN_DOCUMENT is used from KitKat on, which allows the persistable
                // permission taken in onActivityResult; older versions fall back to
                // ACTION_GET_CONTENT.
                galleryIntent.setAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(galleryIntent, "Select image"),
                        1002);
                return true;
            /**
             * delete
             */
            case R.id.option_delete:
                // Clears the view and removes the stored photo for the active user, so onResume
                // finds no saved photo; showUserInformation can still set the account's own image.
                profilePhotoView.setImageDrawable(null);
                AppPreferences.removeProfilePhoto(
                        this,
                        UserPreferences.getActiveUserInformation(this).getUsername());
                return true;
        }
        // Unknown item ids fall through to the framework's handling.
        return super.onContextItemSelected(menuItem);
    }

    /**
     * ************************************************************************
     * Back Button, click
     */
    public void onBtnBackClicked(View v)
    {
        finish();
    }

    /**
     * ************************************************************************
     * Profile Photo Button Select Options, click
     */
    public void onBtnAddPhotoClicked(View v)
    {
        // Opens the context menu for the view passed in; it only appears if that view was
        // registered, as the photo view is in onCreate.
        openContextMenu(v);
    }

    /**
     * ************************************************************************
     * Favorite Numbers Button, click
     */
    public void onBtnFavoriteNumbersClicked(View v)
    {
        FavoriteNumbersActivity.show(this);
    }

    /**
     * ************************************************************************
     * Wallet Button, click
     */
    public void onBtnWalletBalanceClicked(View v)
    {
        WalletActivity.show(this);
    }

    /**
     * ************************************************************************
     * History Button, click
     */
    public void onBtnHistoryClicked(View v)
    {
        HistoryActivity.show(this);
    }

    /**
     * ************************************************************************
     * Settings Button, click
     */
    public void onBtnSettingsClicked(View v)
    {
        SettingsActivity.show(this);
    }

    /**
     * ***********************************************************************
     * facebook Button, click
     */
    private void onBtnFacebookClicked()
    {
        // A new CallbackManager is created on each click and kept in the field so onActivityResult
        // can forward the login result to it. Login uses the web view flow only and asks for
        // profile, email and birthday read permissions.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookLoginCallback(AccountActivity.this));
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email", "user_birthday"));
    }

    /**
     * ***********************************************************************
     * google buttons, click
     */
    private void onBtnGooglePlusClicked()
    {
        // The result comes back to onActivityResult with request code 0.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 0);
    }

    /**
     * @info
     * stores the bitmap in the media store and returns its uri
     */
    public Uri getImageUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap with the title "Title" and no description and returns a
        // content URI string, which is parsed into the returned Uri.
        return Uri.parse(
                MediaStore.Images.Media.insertImage(
                        inContext.getContentResolver(),
                        inImage,
                        "Title",
                        null));
    }

    /**
     * dialog action, click
     */
    @Override
    public void onActionClicked(DialogAction dialogAction)
    {
        // Only SETTINGS and SETTINGS_PERMISSIONS start anything; the OK and cancel actions need no
        // work here.
        switch ( dialogAction )
        {
            case OK_FAILURE:
                break;
            case OK_SUCCESS:
                break;
            case CANCEL:
                break;
            case SETTINGS:
                Intent startNetworkSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(startNetworkSettings);
                break;
            case SETTINGS_PERMISSIONS:
                // Opens this app's details page in system settings, where its permissions can be
                // granted; the "package:" URI names this package.
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    public static void show(Context context)
    {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * @info
     * Attempt to resolve an error that occurred while connecting so that the user can sign in.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        Logger.e(logTag, "onConnectionFailed:" + connectionResult);

        // A resolution is tried only after a sign-in attempt and while none is already running;
        // otherwise the failure is only logged.
        if ( !resolvingConnectionFailure && signInAttempted )
        {
            if ( connectionResult.hasResolution() )
            {
                try
                {
                    // Request code 0 sends the resolution result into the Google sign-in branch of
                    // onActivityResult.
                    connectionResult.startResolutionForResult(this, 0);
                    resolvingConnectionFailure = true;
                }
                catch ( IntentSender.SendIntentException e )
                {
                    Logger.e(logTag, "Could not resolve ConnectionResult.");
                    resolvingConnectionFailure = false;
                    // If the resolution intent cannot be sent, the flag is cleared and a plain
                    // reconnect is tried.
                    googleApiClient.connect();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {// If request is cancelled, the result arrays are empty.
        switch ( requestCode )
        {
            case permissionRequestCode:
            {
                // The arrays are empty when the request is cancelled, so their length is checked
                // before the first result is read. Only a granted permission opens the camera; a
                // denial does nothing.
                if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
                {// permission was granted, open the camera
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 1001);
                }
            }
        }
    }

    /**
     * wallet balance, display
     */
    static void showWalletBalance(AccountActivity activity, double balance)
    {
        // How the balance appears on screen is left entirely to AmountFormatter.
        activity.walletBalanceView.setText(AmountFormatter.formatAmount(balance));
    }

    /**
     * user information, display name and photo
     */
    static void showUserInformation(AccountActivity activity)
    {
        // Shows first name, last name and username, e.g. "First", "Last" and "user1" give "First
        // Last (user1)".
        activity.profileTitleView.setText(String.format("%s %s (%s)", activity.userInformation.getFirstName(),
                activity.userInformation.getLastName(), activity.userInformation.getUsername()));
        if (activity.userInformation != null && activity.userInformation.getImage() != null)
        {
            String image = activity.userInformation.getImage();
            // An empty image string is skipped and the current photo stays. Otherwise the Base64
            // text is decoded to bytes, then to a bitmap, and shown rounded at 320 dp converted to
            // pixels.
            if (!image.equalsIgnoreCase(""))
            {
                byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                activity.profilePhotoView.setImageBitmap(BitmapUtils.getRoundedBitmap(bitmap,
                        ViewUtils.dpToPx(activity.getResources(), 320)));
            }
        }
    }
}
