/*
 * Opens a web address in a Custom Tab with the app's web toolbar color. The context is kept only
 * through a weak reference, so this helper does not keep it alive.
 */
package com.valrabex.cartagena.presentation.intents;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.valrabex.cartagena.R;

import java.lang.ref.WeakReference;

/**
 * Provide an intent with a custom chrome tab during navigation.
 */
public class WebIntent{

    private WeakReference<Context> contextWeakReference;
    private CustomTabsIntent customTabsIntent;

    public WebIntent(Context context){
        this.contextWeakReference = new WeakReference<>(context);
    }

    public void navigateToWeb(String uri){
        if(contextWeakReference==null) return;

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(contextWeakReference.get(), R.color.web));
        // A fresh tab intent is built on each call, using the context the reference still holds.
        customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(contextWeakReference.get(), Uri.parse(uri));
    }

}
