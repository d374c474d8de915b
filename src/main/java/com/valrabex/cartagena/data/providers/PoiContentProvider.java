/*
 * Serves search suggestions for points of interest. query reads a name filter from the last URI
 * path segment and looks up matching POIs in the repository. The results come back as MatrixCursor
 * rows in the search-suggestion columns. getType and the write methods do nothing.
 */
package com.valrabex.cartagena.data.providers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.valrabex.cartagena.CartagenaApplication;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import java.util.List;

import javax.inject.Inject;

public class PoiContentProvider extends ContentProvider {

	private static final String LOG_TAG = "PoiContentProvider";

	private boolean isInjected = false;

	@Inject
	PoisRepository repository;

	/**
	 * Injection runs in onCreate and again on every query until it succeeds. Failures are logged,
	 * not thrown, so the provider still starts, and its queries return empty cursors until
	 * injection succeeds.
	 */
	private boolean tryInject(){
		if(!isInjected){
			try {
				CartagenaApplication.get(getContext()).inject(this);
				isInjected = true;
			} catch (Exception e){
				Log.e(LOG_TAG, "Error injecting", e);
			}
		}
		return isInjected;
	}

	@Override
	public boolean onCreate() {
		tryInject();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor matrixCursor = new MatrixCursor(
				new String[]{ "_ID", SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_ICON_1 });
		if(tryInject()) {
			String filter = uri.getLastPathSegment();
			// When nothing has been typed, the last segment is the suggestion path itself, so no
			// lookup is done.
			if (!SearchManager.SUGGEST_URI_PATH_QUERY.equals(filter)) {
				List<Poi> pois = repository.retrievePoisFilterName(filter);
				for (Poi p : pois) {
					int icon = repository.getMapPoiIconResId(p.getPoiType());
					// Values follow the column order: the POI id goes into both _ID and the intent
					// data id, followed by the name, the type name and the icon resource.
					Object[] objects = new Object[]{p.getId(), p.getId(), p.getName(), p.getPoiType().getName(), icon};
					matrixCursor.addRow(objects);
				}
			}
		}
		return matrixCursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
