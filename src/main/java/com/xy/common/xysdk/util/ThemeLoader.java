/*
 * Loads a UI theme from app assets into static fields. loadTheme picks the theme folder and stores
 * it in ThemeAssets.themeDir. It then reads that folder's XYTheme JSON with readAssetAsString and
 * copies the colour strings and integer sizes into XYTheme. Any code that reads themeDir or
 * XYTheme sees the values from the latest loadTheme call. readAssetLines is a separate reader that
 * keeps line breaks.
 */
package com.xy.common.xysdk.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.xy.common.xysdk.ThemeAssets;
import com.xy.common.xysdk.data.XYTheme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeLoader {
    public static String readAssetAsString(Context context, String fileName) {
        // Starts empty, so a missing or unreadable asset returns "" after printing the stack
        // trace. If reading fails partway, the text read so far is returned.
        String body = "";
        try {
            InputStream assetsFile = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetsFile, "UTF-8"));
            String line = reader.readLine();
            while (line != null) {
                // readLine drops line terminators and the lines are joined with nothing between
                // them, so "a\nb" becomes "ab".
                body += line;
                line = reader.readLine();
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes every space, including spaces inside JSON string values. It also removes the
        // two-character texts "/n", "/r" and "/t"; backslash escapes are left alone.
        body = body.replace("/n", "").replace("/r", "").replace(" ", "").replace("/t", "");
        return body;
    }
    public static void loadTheme(Context mContext, String themeName) {
        // An empty or null themeName selects xy3default. Otherwise, for example, "red" gives
        // themeDir "red/" and the asset path "red/XYTheme".
        if(TextUtils.isEmpty(themeName)){
            ThemeAssets.themeDir = "xy3default/";
        }else {
            ThemeAssets.themeDir = themeName+"/";
        }
        String themeJson = readAssetAsString(mContext, ThemeAssets.themeDir + "XYTheme");
        // A missing or empty theme file falls back once to xy3default. themeDir is switched too,
        // so it matches the file actually parsed.
        if (TextUtils.isEmpty(themeJson)) {
            ThemeAssets.themeDir = "xy3default/";
            themeJson = readAssetAsString(mContext, ThemeAssets.themeDir + "XYTheme");
        }
        try {
            // Keys are read one at a time with getString or getInt, which throw on a missing key
            // or a wrong type. The catch then ends the copy, so fields before the failing key hold
            // new values and the rest keep their previous ones. An empty string throws right here
            // and leaves every field unchanged.
            JSONObject jsonObject = new JSONObject(themeJson);
            XYTheme.transparent = jsonObject.getString("transparent");

            XYTheme.mainColor = jsonObject.getString("mainColor");
            XYTheme.tipDialogColor = jsonObject.getString("tipDialogColor");
            XYTheme.floatBacKColor = jsonObject.getString("floatBacKColor");
            XYTheme.primaryColor = jsonObject.getString("primaryColor");
            XYTheme.secondaryColor = jsonObject.getString("secondaryColor");
            XYTheme.supportColor = jsonObject.getString("supportColor");

            XYTheme.backgroundColor = jsonObject.getString("backgroundColor");
            XYTheme.selectorbackgroundColor = jsonObject.getString("selectorbackgroundColor");
            XYTheme.buttonColor = jsonObject.getString("buttonColor");
            XYTheme.titleColor = jsonObject.getString("titleColor");
            XYTheme.lowLevelColor = jsonObject.getString("lowLevelColor");
            XYTheme.middleLevelColor = jsonObject.getString("middleLevelColor");
            XYTheme.highLevelColor = jsonObject.getString("highLevelColor");
            XYTheme.highlightColor = jsonObject.getString("highlightColor");
            XYTheme.highlightTextColor = jsonObject.getString("highlightTextColor");
            XYTheme.theDividerColor = jsonObject.getString("theDividerColor");
            XYTheme.enterTextColor = jsonObject.getString("enterTextColor");
            XYTheme.thematicAuxiliaryColor = jsonObject.getString("thematicAuxiliaryColor");
            XYTheme.uidbgColor = jsonObject.getString("uidbgColor");

            // getInt also accepts numeric strings and truncates fractions, so 12.7 becomes 12.
            XYTheme.loginTipSize = jsonObject.getInt("loginTipSize");
            XYTheme.accountSize = jsonObject.getInt("accountSize");
            XYTheme.buttonSize = jsonObject.getInt("buttonSize");
            XYTheme.giftSize = jsonObject.getInt("giftSize");
            XYTheme.buttonWidth = jsonObject.getInt("buttonWidth");
            XYTheme.buttonHeight = jsonObject.getInt("buttonHeight");
            XYTheme.buttonRadius = jsonObject.getInt("buttonRadius");
            XYTheme.payWidth = jsonObject.getInt("payWidth");
            XYTheme.payHeight = jsonObject.getInt("payHeight");
            XYTheme.payRadius = jsonObject.getInt("payRadius");
            XYTheme.giftWidth = jsonObject.getInt("giftWidth");
            XYTheme.giftHeight = jsonObject.getInt("giftHeight");
            XYTheme.verifyWidth = jsonObject.getInt("verifyWidth");
            XYTheme.verifyHeight = jsonObject.getInt("verifyHeight");
            XYTheme.titleHeight = jsonObject.getInt("titleHeight");
            XYTheme.UIWidth = jsonObject.getInt("UIWidth");
            XYTheme.UIHeight = jsonObject.getInt("UIHeight");
            XYTheme.UIRadius = jsonObject.getInt("UIRadius");
            XYTheme.dialogWidth = jsonObject.getInt("dialogWidth");
            XYTheme.dialogHeight = jsonObject.getInt("dialogHeight");
            XYTheme.systemWidth = jsonObject.getInt("systemWidth");
            XYTheme.systemHeight = jsonObject.getInt("systemHeight");
            XYTheme.inputWidth = jsonObject.getInt("inputWidth");
            XYTheme.inputHeight = jsonObject.getInt("inputHeight");
            XYTheme.inputRadius = jsonObject.getInt("inputRadius");

            XYTheme.floatRadioMoreThan4 = jsonObject.getInt("floatRadioMoreThan4");
            XYTheme.floatRadioLessThan4 = jsonObject.getInt("floatRadioLessThan4");

            XYTheme.bigdialogbackgroundColorWidth = jsonObject.getInt("bigdialogbackgroundColorWidth");
            XYTheme.bigdialogbackgroundColorHeight = jsonObject.getInt("bigdialogbackgroundColorHeight");

            XYTheme.littledialogbackgroundColorWidth = jsonObject.getInt("littledialogbackgroundColorWidth");
            XYTheme.littledialogbackgroundColorHeight = jsonObject.getInt("littledialogbackgroundColorHeight");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String readAssetLines(Context context, String filename) {
        // Uses the application context's assets and the default charset of InputStreamReader,
        // while readAssetAsString decodes UTF-8.
        AssetManager assetManager = context.getApplicationContext().getAssets();
        BufferedReader bf = null;
        InputStream is = null;
        InputStreamReader inputReader = null;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            is = assetManager.open(filename);
            inputReader = new InputStreamReader(is);
            bf = new BufferedReader(inputReader);
            // The first line is appended on its own and each later line after a "\n". For example,
            // lines "a" and "b" give "a\nb" with no trailing newline, and an empty file gives "".
            String first = bf.readLine();
            if (first != null) {
                stringBuffer.append(first);
            }
       while ( true ){
           String line = bf.readLine();
           if (line==null){
               break;
           }
           stringBuffer.append("\n").append(line);
       }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // All three objects are closed even when reading failed. A failure while closing is
            // only printed.
            try {
                if (bf != null) {
                    bf.close();
                }
                if (inputReader != null) {
                    inputReader.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return stringBuffer.toString();
    }

}
