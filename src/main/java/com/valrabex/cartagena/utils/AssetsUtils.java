/*
 * Answers whether a file name appears at the root of the app's assets folder.
 */
package com.valrabex.cartagena.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class AssetsUtils {

    private static List<String> assetNames;

    private AssetsUtils(){

    }

    public static boolean checkIfInAssets(Context context, String fileName){

        // Reads the root listing once and caches it in a static list; later calls reuse it and
        // ignore their context. Only top-level names are listed, so a path into a subfolder never
        // matches.
        if(assetNames == null){
            AssetManager assetManager = context.getAssets();
            try {
                String[] list = assetManager.list("");
                assetNames = Arrays.asList(list);
            } catch (IOException e) {
            }
        }

        return assetNames.contains(fileName);
    }
}
