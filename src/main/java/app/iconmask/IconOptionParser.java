/*
 * Turns stored JSON into icon customization options: a mask option built from a shape name and its
 * scale and offsets, and a stroke option read through Gson. Both parsers are static and return a
 * fallback on bad input instead of throwing.
 */
package app.iconmask;

import android.content.Context;
import android.text.TextUtils;

import app.config.IconPackProvider;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class IconOptionParser {

    public final IconPackProvider iconPackProvider;
    public final Context context;

    /**
     * All three modes build the same state: a provider for this context, plus the context itself.
     */
    public IconOptionParser(Context context, int mode ) {
    	switch (mode) {
    	case 1:
    		new ArrayList();
        	iconPackProvider = new IconPackProvider(context);
        	this.context = context;
    		break;
    	case 2:
    		new ArrayList();
        	iconPackProvider = new IconPackProvider(context);
        	this.context = context;
    		break;
    	default:
    		new ArrayList();
        	iconPackProvider = new IconPackProvider(context);
        	this.context = context;
    	}
        
    }

    public static IconMaskOption parseMaskOption(Context context, String json)
    {
        IconMaskOption maskOption = null;
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            String maskName = jsonObject.optString("mask_name");
            // optDouble gives NaN for missing keys, and that NaN is stored as-is when the name is
            // valid.
            float scale = (float) jsonObject.optDouble("mask_scale");
            float offsetX = (float) jsonObject.optDouble("mask_offsetX");
            float offsetY = (float) jsonObject.optDouble("mask_offsetY");
            String pkgName = context.getPackageName();
            // The mask name doubles as a drawable resource name in this app's package; 0 means no
            // such drawable.
            int res = context.getResources().getIdentifier(maskName, "drawable", pkgName);
            // Returns null for the none shape, an empty name or an unknown drawable, as it does
            // for malformed JSON.
            if (TextUtils.equals("none", maskName) || TextUtils.isEmpty(maskName) || res == 0)
                return maskOption;
            maskOption = new IconMaskOption(maskName, res, maskName);
            maskOption.scale = scale;
            maskOption.offsetX = offsetX;
            maskOption.offsetY = offsetY;
            return maskOption;
        }catch (JSONException ignored){

        }
        return maskOption;
    }

    public static IconStrokeOption parseStrokeOption(String json)
    {
        try
        {
            return new Gson().fromJson(json, IconStrokeOption.class);
        }
        catch (Exception exception)
        {
        }
        // Any parse failure yields a default stroke option.
        return new IconStrokeOption();
    }
}
