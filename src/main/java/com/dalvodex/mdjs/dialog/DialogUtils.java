/*
 * Shows and hides the app's loading and information dialogs, and turns Volley error responses into
 * text for them. Every show method first queues removal of the fragments tagged
 * "loadingDialogFragment" and "informationDialogFragment". It then stores a new fragment in a
 * static field and queues a Show*Runnable that reads that field and shows it under a tag, all
 * through runOnUiThread; nothing is removed or shown for a null activity. The eight-argument
 * showInformationMessageDialogType shows non-cancellable dialogs under a third tag that only such
 * calls remove. Error text comes from onErrorResponse, which tries a field-validation lookup and
 * then a recursive key search over the JSON body.
 */
package com.dalvodex.mdjs.dialog;

import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Html;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DialogUtils {

    /**
     * These hold the most recently built dialogs. The Show*Runnable classes read these fields when
     * they run, not when they are queued, so a later show call made before a queued runnable runs
     * changes which fragment that runnable shows.
     */
    static LoadingDialogFragment loadingDialog;
    static InformationDialogFragment informationDialog;

    /**
     * Replaces any shown loading or information dialog with a loading dialog that back press and
     * outside taps cannot dismiss. It stays until hideLoadingDialog, hideDialogs or another show
     * call removes it.
     */
    public static void showLoadingDialog(FragmentActivity activity) {
        removeFragment(activity, "informationDialogFragment");
        removeFragment(activity, "loadingDialogFragment");

        loadingDialog = new LoadingDialogFragment();
        loadingDialog.setCancelable(false);

        // With a null activity the new fragment is still stored in loadingDialog but is never
        // shown.
        if (activity != null) {
            activity.runOnUiThread(new ShowLoadingRunnable(activity));
        }
    }

    /**
     * Same as showLoadingDialog, but the fragment puts the given text in its subtitle view; an
     * empty string keeps the layout's own text.
     */
    public static void showMessageLoadingDialog(FragmentActivity activity, String message) {
        removeFragment(activity, "informationDialogFragment");
        removeFragment(activity, "loadingDialogFragment");

        loadingDialog = new LoadingDialogFragment(message);
        loadingDialog.setCancelable(false);

        if (activity != null) {
            activity.runOnUiThread(new ShowLoadingMessageRunnable(activity));
        }
    }

    /**
     * Central show path used by the settings, session-error and error-code helpers. It removes
     * both standard tags, then shows a new InformationDialogFragment under
     * "informationDialogFragment". A null button is hidden, and the listener gets the tapped
     * button's action after the dialog is dismissed.
     */
    public static void showInformationDialog(FragmentActivity activity,
                                             DialogActionListener listener,
                                             String title,
                                             String subtitle,
                                             DialogButton cancelButton,
                                             DialogButton okButton) {
        removeFragment(activity, "loadingDialogFragment");
        removeFragment(activity, "informationDialogFragment");

        informationDialog = new InformationDialogFragment(listener, title, subtitle, cancelButton,
                okButton);

        if (activity != null) {
            activity.runOnUiThread(new ShowInformationRunnable(activity));
        }
    }

    /**
     * Removes both standard dialog tags; a dialog shown under "upgradeDialogFragment" stays on
     * screen.
     */
    public static void hideDialogs(FragmentActivity activity) {
        removeFragment(activity, "loadingDialogFragment");
        removeFragment(activity, "informationDialogFragment");
    }

    /**
     * Removes only the loading dialog, leaving any information dialog on screen.
     */
    public static void hideLoadingDialog(FragmentActivity activity) {
        removeFragment(activity, "loadingDialogFragment");
    }

    /**
     * Offers cancel and settings buttons over the information_no_internet_connectivity_en string.
     * The activity itself must implement DialogActionListener and receives CANCEL or SETTINGS.
     */
    public static void showInformationSettingsDialog(FragmentActivity activity) {

        if (activity != null) {
            try {
                DialogButton cancelButton = new DialogButton();
                cancelButton.text = activity.getString(R.string.cancel_en);
                cancelButton.action = DialogAction.CANCEL;

                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.settings_en);
                okButton.action = DialogAction.SETTINGS;

                // If the activity does not implement DialogActionListener, the cast throws
                // ClassCastException, which the catch below prints, and no dialog is removed or
                // shown.
                DialogUtils.showInformationDialog(activity, (DialogActionListener) activity,
                        activity.getString(R.string.error_en),
                        activity.getString(R.string.information_no_internet_connectivity_en),
                        cancelButton, okButton);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * runOnUiThread runs the removal at once when already on the UI thread and posts it otherwise.
     * The removal commit is queued ahead of the show transaction that callers queue after it, so
     * the old dialog goes before the new one appears.
     */
    private static void removeFragment(final FragmentActivity activity,
                                       final String tag) {
        if (activity != null) {
            activity.runOnUiThread(new RemoveFragmentRunnable(activity, tag));
        }
    }

    /**
     * Shows a single OK button that reports OK_SUCCESS to the given listener, over the
     * information_error_session_expired_en string.
     */
    public static void showInformationErrorDialog(FragmentActivity activity,
            DialogActionListener listener) {

        if (activity != null) {
            try {
                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.button_ok);
                okButton.action = DialogAction.OK_SUCCESS;

                DialogUtils.showInformationDialog(activity, listener, activity.getString(R.string.error_en),
                        activity.getString(R.string.information_error_session_expired_en),
                        null, okButton);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a single OK button that reports OK_FAILURE to the activity, which must implement
     * DialogActionListener. If that cast fails, it is caught only after both dialogs were already
     * queued for removal.
     */
    public static void showInformationMessageDialog(FragmentActivity activity,
            String title, String message) {

        if (activity != null) {
            try {
                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.button_ok);
                okButton.action = DialogAction.OK_FAILURE;

                removeFragment(activity, "loadingDialogFragment");
                removeFragment(activity, "informationDialogFragment");

                // The message argument becomes the dialog's title text, and the title argument
                // becomes its subtitle text.
                informationDialog = new InformationDialogFragment((DialogActionListener) activity,
                        message, title, null, okButton);

                if (activity != null) {
                    activity.runOnUiThread(new ShowMessageRunnable(activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the three-argument form, including the swapped title and subtitle, but the OK button
     * carries a caller-chosen label.
     */
    public static void showInformationMessageDialog(FragmentActivity activity,
            String title, String message, String okText) {

        if (activity != null) {
            try {
                DialogButton okButton = new DialogButton();
                okButton.text = okText;
                okButton.action = DialogAction.OK_FAILURE;

                removeFragment(activity, "loadingDialogFragment");
                removeFragment(activity, "informationDialogFragment");

                informationDialog = new InformationDialogFragment((DialogActionListener) activity,
                        message, title, null, okButton);

                if (activity != null) {
                    activity.runOnUiThread(new ShowMessageWithTextRunnable(activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the three-argument form, but the OK button reports the given action; a null action
     * reaches the listener as null.
     */
    public static void showInformationMessageDialogType(FragmentActivity activity,
                                                    String title, String message, DialogAction okAction) {

        if (activity != null) {
            try {
                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.button_ok);
                okButton.action = okAction;

                removeFragment(activity, "loadingDialogFragment");
                removeFragment(activity, "informationDialogFragment");

                informationDialog = new InformationDialogFragment((DialogActionListener) activity,
                        message, title, null, okButton);

                if (activity != null) {
                    activity.runOnUiThread(new ShowMessageTypeRunnable(activity));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a dialog with up to two buttons: the first text and action fill the cancel slot, and
     * the second pair fills the OK slot. Each tapped action goes to the activity as
     * DialogActionListener. As in the other message forms, message fills the title text and title
     * fills the subtitle.
     */
    public static void showInformationMessageDialogType(FragmentActivity activity,
                                                        String title, String message,
                                                        String message1Button, String message2Button,
                                                        DialogAction okAction, DialogAction okAction2,
                                                        boolean isCancelable) {

        if (activity != null) {
            try {
                DialogButton cancelButton = null;

                // A slot gets a button when either its text or its action is non-null; with both
                // null, that button and the center view are hidden. Example: message1Button and
                // okAction null, message2Button "Update" and okAction2 OK_UPGRADE give a single
                // button labelled Update.
                if (message1Button != null || okAction != null) {
                    cancelButton = new DialogButton();
                    cancelButton.text = message1Button;
                    cancelButton.action = okAction;
                }

                DialogButton okButton = null;

                if (message2Button != null || okAction2 != null) {
                    okButton = new DialogButton();
                    okButton.text = message2Button;
                    okButton.action = okAction2;
                }

                removeFragment(activity, "loadingDialogFragment");
                removeFragment(activity, "informationDialogFragment");
                // A non-cancellable dialog replaces any previous one under "upgradeDialogFragment"
                // and is shown under that tag. The standard-tag removals done by other calls,
                // hideDialogs included, therefore leave it in place.
                if (!isCancelable) {
                    removeFragment(activity, "upgradeDialogFragment");
                }

                informationDialog = new InformationDialogFragment((DialogActionListener) activity,
                        message, title, cancelButton, okButton);
                // Passing false also keeps back press and outside taps from dismissing the dialog.
                informationDialog.setCancelable(isCancelable);

                if (activity != null) {
                    activity.runOnUiThread(new ShowDialogRunnable(activity, isCancelable));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the text drawn from a Volley error with one OK button, whose action goes to the
     * activity as DialogActionListener.
     */
    public static void showInformationMessageDialog(FragmentActivity activity,
                                                    VolleyError error, DialogAction action) {

        if (activity != null) {
            try {
                String errorMessage = onErrorResponse(error, activity);
                // A null from onErrorResponse, meaning no response body or no message found,
                // becomes an empty string so fromHtml has input.
                if (errorMessage == null) {
                    errorMessage = "";
                }
                String finalError;

                // remove <html> tags
                if (Build.VERSION.SDK_INT >= 24) {
                    finalError = Html.fromHtml(errorMessage,
                            Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    finalError = Html.fromHtml(errorMessage).toString();
                }

                // An empty result falls back to the generic error string. A 522 status arrives
                // here as the text "522" and is shown as is.
                if (finalError == null || finalError.equals("")) {
                    finalError = activity.getString(R.string.information_generic_error_en);
                }

                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.button_ok);
                okButton.action = action;

                // Only this exact server text is shown with an empty title, which hides the title
                // view; every other text gets the error title.
                if (finalError.equals("Le coupon est déjà annulé")) {
                    DialogUtils.showInformationDialog(activity, (DialogActionListener) activity,
                            "", finalError,null, okButton);
                } else {

                    DialogUtils.showInformationDialog(activity, (DialogActionListener) activity,
                            activity.getString(R.string.error_en), finalError, null, okButton);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
    * This method is used when we to show a server message on the screen
    *
    * */
    public static String onErrorResponse(VolleyError error, FragmentActivity activity) {
        // Needs an error, a network response and body bytes; otherwise the method returns null. A
        // 522 status returns the literal "522" without reading the body, and any other status
        // decodes the body with the platform default charset and searches it.
        if (null != error && null != error.networkResponse && null != error.networkResponse.data) {
            switch (error.networkResponse.statusCode) {
                case 522:
                    return "522";

                default:
                    // Keeps only the text after the last "<br />", dropping any HTML printed ahead
                    // of the JSON. For example, "Notice: x<br />{"errorMessage":"Bad"}" becomes
                    // {"errorMessage":"Bad"}.
                    String result = new String(error.networkResponse.data);
                    String lastString = "<br />";

                    if (result.contains(lastString)) {
                        result = result.substring(result.lastIndexOf(lastString)
                                + lastString.length());
                    }

                    // Field validation messages are tried first; the generic key search runs only
                    // when they yield null.
                    String errorMessageFound = findFieldErrorMessage(result, "errorMessage",
                            activity);

                    if (errorMessageFound != null) {
                        return errorMessageFound;
                    }

                    errorMessageFound = findErrorMessage(result, "errorMessage");

                    if (errorMessageFound != null) {
                        return errorMessageFound;
                    }

                    // Reached only with a null result, so this returns null.
                    return errorMessageFound;
            }
        }
        return null;
    }

    // maps the field validation errors listed under the given error tag
    // to localized messages; the last match wins
    private static String findFieldErrorMessage(String jsonFragment, String errorType,
            FragmentActivity activity) {

        // Expects a body shaped as
        // {"error":{"<errorType>":{"data":[{"field":..,"error":..},..]}}}. A missing key or
        // non-object value throws JSONException, caught below, and the method then returns
        // whatever message was set before the throw, or null if none was.
        String errorMessage = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonFragment);
            JSONObject error = jsonObject.getJSONObject("error");
            JSONObject errorMessageTag = error.getJSONObject(errorType);

            JSONArray data = errorMessageTag.getJSONArray("data");

            // Each entry may overwrite errorMessage, so the last recognised pair wins. For
            // example, data [{username,size},{legalIdentity,unique}] returns
            // register_error_id_exists_en. Unrecognised fields or error codes leave the value
            // unchanged.
            for (int i = 0; i < data.length(); i++) {
                JSONObject internalList = data.getJSONObject(i);
                String field = internalList.getString("field");
                String errorF = internalList.getString("error");

                if (field.equals("username")) {
                    if (errorF.equals("size")) {
                        errorMessage = activity.getString(
                                R.string.register_error_username_short_en);
                    } else if (errorF.equals("unique")) {
                        errorMessage = activity.getString(
                                R.string.register_error_username_exists_en);
                    }
                } else if (field.equals("legalIdentity")) {
                    if (errorF.equals("unique")) {
                        errorMessage = activity.getString(
                                R.string.register_error_id_exists_en);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return errorMessage;
    }

    /**
     * Depth-first search for the tag, visiting keys in the order keys() gives them; a non-object
     * value under the tag is returned as a string. The first key holding an object ends the search
     * at this level: it returns that object's "error" string when the key is the tag, or otherwise
     * the result of searching inside it. Example: {"error":{"errorMessage":"Bad"}} recurses into
     * "error" and returns "Bad", and {"code":3,"errorMessage":"Bad"} skips "code" and returns
     * "Bad".
     */
    private static String findErrorMessage(String jsonFragment, String tag) {

        try {
            JSONTokener tokener = new JSONTokener(jsonFragment);
            Object value = tokener.nextValue();
            // A body that parses to an array, string or number rather than an object has nothing
            // to search.
            if (!(value instanceof JSONObject)) {
                return null;
            }
            JSONObject finalResult = (JSONObject) value;
            Iterator<String> iter = finalResult.keys();

            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    JSONObject pagename = finalResult.optJSONObject(key);
                    if (pagename != null) {
                        // optString returns an empty string, not null, when "error" is missing. A
                        // matching object without it therefore returns "", which
                        // showInformationMessageDialog replaces with the generic message.
                        if (key.equals(tag) && pagename.optString("error") != null) {
                            return pagename.optString("error");
                        } else {
                            // The recursion reparses the nested object from its toString text. Its
                            // result is returned even when null, so later keys at this level are
                            // not searched.
                            return findErrorMessage(pagename.toString(), tag);

                        }
                    } else {
                        if (key.equals(tag)) {
                            return finalResult.getString(tag);
                        } else {
                            continue;
                        }
                    }
                } catch (Exception e) {
                    // A failure on one key skips to the next key.
                    continue;
                }
            }
            return null;

        } catch (JSONException e) {
            // Malformed JSON is printed here and the method yields null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shows a message looked up by error code and finishes the activity when OK is tapped. OK is
     * the only button, and a back press closes the dialog without reaching the listener.
     */
    public static void showErrorDialog(FragmentActivity activity, String code) {
        if (activity != null) {
            try {
                DialogButton okButton = new DialogButton();
                okButton.text = activity.getString(R.string.button_ok);
                okButton.action = DialogAction.OK_SUCCESS;

                DialogActionListener listener = new FinishActivityListener(activity);

                String message = activity.getString(R.string.error_en);
                String messageSubtitle;

                String packageName = activity.getPackageName();
                Resources resources = activity.getResources();

                // Looks up a string resource named error_code_<code> at run time; for example,
                // code "404" gives error_code_404, and a null code gives error_code_null.
                // getIdentifier returns 0 when no such resource exists, and then
                // R.string.error_code is used instead.
                String name = String.format("error_code_%1$s", code);
                int resId = resources.getIdentifier(name, "string", packageName);

                messageSubtitle = resources.getString(resId != 0 ? resId : R.string.error_code);

                DialogUtils.showInformationDialog(activity, listener,
                        message, messageSubtitle, null, okButton);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
