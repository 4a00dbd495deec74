/*
 * Loads a font from the app assets the first time a path is asked for and keeps it in a static map
 * keyed by that asset path, so the custom views in this package share Typeface objects.
 */
package com.priderix.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

// Caches typefaces so each font asset is loaded only once.
class TextTypeFace {
    private static final String TAG = "Typefaces";

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context c, String assetPath) {
        // The check, load and store run under one lock, so two threads asking for a new path
        // cannot both load it.
        synchronized (cache) {
            if (!cache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(c.getAssets(),
                            assetPath);
                    cache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath
                            + "' because " + e.getMessage());
                    // Failures are not cached, so the next call for that path tries the load
                    // again.
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
