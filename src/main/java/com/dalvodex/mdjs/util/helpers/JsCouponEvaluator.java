/*
 * Runs the coupon validation and quick-pick JavaScript in a JsEvaluator WebView and interprets the
 * string it returns. One shared instance loads the script, preferring a downloaded copy in the
 * app's files directory over the bundled asset. It also registers a Java object as
 * RandomNumInterface on the wrapped WebView by reflection. evaluate and quickPick each build one
 * script text: it declares jsEvaluatorResult, appends the whole loaded script, then calls a
 * function with the coupon and rules serialised as JSON. The text the callback receives goes to
 * handleJSEvaluatorResult or handleJSResultQP.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.WebViewWrapper;
import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.game.Coupon;
import com.dalvodex.mdjs.core.model.game.CouponObjectValidation;
import com.dalvodex.mdjs.core.util.RandomJavascriptInterface;
import com.dalvodex.mdjs.dialog.DialogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Scanner;

public final class JsCouponEvaluator
{

    /**
     * Process-wide singleton, created on the first getInstance call and reused afterwards.
     */
    private static JsCouponEvaluator instance;
    private Context context;
    private JsEvaluator jsEvaluator;
    /**
     * Read only in the constructor, so later getInstance calls keep the script text loaded the
     * first time.
     */
    private String functionScript;
    private Gson gson = new Gson();

    private JsCouponEvaluator(Context context)
    {
        this.context = context;

        // A file here takes precedence over the asset. An unreadable or empty file leaves
        // functionScript null, which falls through to the asset.
        File file = new File(this.context.getFilesDir(), "functionjsOnline.js");
        if (file.exists())
        {
            functionScript = readFileText(file);
        }
        if (functionScript == null)
        {
            functionScript = readAssetText("validation/function.js");
        }

        if (jsEvaluator == null)
        {
            jsEvaluator = new JsEvaluator(context);
            WebViewWrapper wrapper = (WebViewWrapper) jsEvaluator.getWebViewWrapper();

            Class clazz = wrapper.getClass();
            try
            {
                // The wrapper's WebView is reached by field name anywhere up the class hierarchy.
                // If the field is missing or inaccessible, the error is only printed and no
                // RandomNumInterface object is registered.
                Field field = findField(clazz, "mWebView");
                field.setAccessible(true);
                ((WebView) field.get(wrapper)).addJavascriptInterface(new RandomJavascriptInterface(), "RandomNumInterface");
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tries getDeclaredField on the class and then on each superclass, so a private field declared
     * in a parent is found. Once the lookup fails on the top class, it rethrows that
     * NoSuchFieldException.
     */
    private static Field findField(Class clazz, String name) throws NoSuchFieldException
    {
        Class tmpClass = clazz;
        while (true)
        {
            try
            {
                return tmpClass.getDeclaredField(name);
            }
            catch (NoSuchFieldException e)
            {
                tmpClass = tmpClass.getSuperclass();
                if (tmpClass == null)
                {
                    throw e;
                }
            }
        }
    }

    /**
     * Every call after the first swaps in the new context and destroys and rebuilds the evaluator.
     * The interface is registered again because it belonged to the discarded WebView.
     */
    public static JsCouponEvaluator getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new JsCouponEvaluator(context);
        }
        else
        {
            instance.context = context;
            instance.jsEvaluator.destroy();
            instance.jsEvaluator = new JsEvaluator(context);
            WebViewWrapper wrapper = (WebViewWrapper) instance.jsEvaluator.getWebViewWrapper();

            Class clazz = wrapper.getClass();
            try
            {
                Field field = findField(clazz, "mWebView");
                field.setAccessible(true);
                ((WebView) field.get(wrapper)).addJavascriptInterface(new RandomJavascriptInterface(), "RandomNumInterface");
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        return instance;


    }

    public void evaluate(Coupon coupon, GameRulesConfiguration gameRules, JsCallback callback)
    {

        // This mutates the caller's rules object, which stays null afterwards. Gson leaves null
        // fields out by default, so the map is absent from the JSON passed to the script.
        gameRules.getSystemRules().setAdditionalGamesTypesMap(null);

        String stringBuffer = checkCoupon(coupon, gameRules);
        jsEvaluator.evaluate(stringBuffer, callback);
    }

    public void quickPick(Coupon coupon, GameRulesConfiguration gameRules, ArrayList<Integer> systemCode, JsCallback callback)
    {
        gameRules.getSystemRules().setAdditionalGamesTypesMap(null);

        // The quick-pick type passed to the script is always 0.
        Integer quickPickType = 0;

        String stringBuffer = "var jsEvaluatorResult = ''; " + functionScript;
        // Defines a JavaScript randomNumber function that forwards to the Java object registered
        // as RandomNumInterface.
        stringBuffer += "function randomNumber() { return RandomNumInterface.randomNumber(); } ";

        stringBuffer += "; ";

        // Each JSON text is wrapped in single quotes, so the script function receives it as a
        // string argument.
        String couponJson = "'" + gson.toJson(coupon.createCouponObjectValidation(true)) + "'";
        Logger.e("Coupon for qp: ", couponJson);

        String gameConfigurationJSON = "'" + gson.toJson(gameRules) + "'";
        Logger.e("Rules for qp: ", gameConfigurationJSON);

        // systemCode is concatenated through ArrayList.toString, which yields a JavaScript array
        // literal: codes 1 and 2 give [1, 2], and an empty list gives [].
        stringBuffer += "var result = qpCoupon5196(" + couponJson + "," + systemCode + "," + quickPickType + "," + gameConfigurationJSON + ");";

        stringBuffer += "jsEvaluatorResult +=  result;";

        jsEvaluator.evaluate(stringBuffer, callback);
    }

    /**
     * Reads the whole file as one token using the start-of-input delimiter. Returns null on IO
     * failure or when the file is empty.
     */
    private static String readFileText(File file)
    {
        try
        {
            FileInputStream stream = new FileInputStream(file);
            Scanner s = new Scanner(stream, "UTF-8");
            String temp = s.useDelimiter("\\A").hasNext() ? s.next() : null;
            s.close();
            return temp;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the given asset file as UTF-8 text.
     */
    private String readAssetText(String path)
    {
        InputStream stream = null;
        try
        {
            stream = this.context.getAssets().open(path);
            Scanner s = new Scanner(stream, "UTF-8");

            String temp = s.useDelimiter("\\A").next();
            s.close();
            return temp;

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    protected String checkCoupon(Coupon coupon, GameRulesConfiguration gameRules)
    {
        // Same layout as the quick-pick script, without the randomNumber helper. The "; " after
        // the loaded script ends its last statement before the call is appended.
        String stringBuffer = "var jsEvaluatorResult = ''; " + functionScript;

        stringBuffer += "; ";

        String couponJson = "'" + gson.toJson(coupon.createCouponObjectValidation(false)) + "'";
        Logger.e("Coupon for validation: ", couponJson);

        String gameConfigurationJSON = "'" + gson.toJson(gameRules) + "'";
        Logger.e("Rules for validation: ", gameConfigurationJSON);

        stringBuffer += "var result = checkCoupon5196(" + couponJson + "," + gameConfigurationJSON + ");";
        stringBuffer += "jsEvaluatorResult +=  result;";

        return stringBuffer;
    }


    /**
     * Returns true only when the first comma-separated field is OK. For example, "200,Too many
     * numbers" gives code 2 and the message "Too many numbers", shown in an Error dialog when
     * showMessage is set. Only the second field becomes the message, so "300,a,b" shows just "a".
     * Any dialog requires context to be a FragmentActivity.
     */
    public Boolean handleJSEvaluatorResult(String result, Context context, CouponObjectValidation coupon, boolean showMessage)
    {
        if (!DateUtils.isEmpty(result))
        {
            int code;
            String message = "";
            String[] codeTOMessageParts;

            // The replacement text contains no comma, so it maps to code 0 with an empty message.
            if (result.startsWith("You have to pick"))
            {
                result = "Invalid coupon";
            }

            codeTOMessageParts = result.split(",");

            String codeParam = "";
            if (codeTOMessageParts.length > 0)
            {
                codeParam = codeTOMessageParts[0];
            }
            if (codeTOMessageParts.length > 1)
            {
                message = codeTOMessageParts[1];
            }

            switch (codeParam)
            {
                case "100":
                    code = 1;
                    break;
                case "200":
                    code = 2;
                    break;
                case "201":
                    code = 3;
                    break;
                case "300":
                    code = 4;
                    break;
                case "400":
                    code = 5;
                    break;
                case "500":
                    code = 6;
                    break;
                case "600":
                    code = 7;
                    break;
                case "OK":
                    code = 8;
                    break;
                case "Invalid coupon":
                    code = 0;
                    break;
                default:
                    code = -1;
                    break;
            }


            switch (code)
            {
                // A first field outside the known codes means the whole result is read as the
                // validated coupon JSON and stored in AppPreferences. A parse failure only reaches
                // Logger.e, and this path still returns false.
                case -1:
                    // Anything else is the validated coupon as JSON
                    try
                    {
                        CouponObjectValidation couponValidated = gson.fromJson(result, CouponObjectValidation.class);
                        AppPreferences.setValidatedCoupon(context, couponValidated);
                    }
                    catch (Exception e)
                    {
                        Logger.e("JSEvaluatorHelper", e.getLocalizedMessage());
                    }
                    break;
                case 0:
                    if (showMessage)
                        DialogUtils.showInformationMessageDialog((FragmentActivity) context, message, "Veuillez faire des s\u00E9lections valides.");
                    break;
                case 1:
                case 2:
                case 3:
                    if (showMessage)
                        DialogUtils.showInformationMessageDialog((FragmentActivity) context, message, "Error");
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    if (showMessage)
                        DialogUtils.showInformationMessageDialog((FragmentActivity) context, message, "Error");
                    break;
                case 8:
                    return true;
            }

            return false;

        }
        return false;
    }

    /**
     * Parses the quick-pick result directly; malformed JSON makes Gson throw JsonSyntaxException
     * out of this method.
     */
    public CouponObjectValidation handleJSResultQP(String result)
    {
        return gson.fromJson(result, CouponObjectValidation.class);
    }
}
