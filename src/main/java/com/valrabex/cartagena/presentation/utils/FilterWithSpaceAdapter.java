/*
 * ArrayAdapter that narrows its items to those containing every typed word, ignoring case and
 * accents. addAll and clear change mAllItems and then show everything again. getFilter's
 * WordsFilter builds the matching list off the UI thread, and its publishResults swaps it in as
 * mShownItems. getCount and getItem answer only from mShownItems, so the superclass's own list is
 * never filled.
 */
package com.valrabex.cartagena.presentation.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * ArrayAdapter for autocompletion with several words: an item matches if its text (toString)
 * contains every typed word, in any order, ignoring case and accents. For example, "plaza 12"
 * finds "1234 - Plaza de España".
 */
public class FilterWithSpaceAdapter<T> extends ArrayAdapter<T> {

    /**
     * Guards mAllItems and the swap in showAll, because performFiltering copies the items on the
     * Filter's worker thread while addAll and clear run on the caller's thread.
     */
    private final Object mLock = new Object();

    /**
     * All the items.
     */
    private final List<T> mAllItems = new ArrayList<>();

    /**
     * The items matching the last filtered text; the ones shown.
     */
    private List<T> mShownItems = new ArrayList<>();

    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter mFilter;

    public FilterWithSpaceAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * The superclass is not called, so the items are kept only here. A filter already applied is
     * dropped and every item is shown.
     */
    @Override
    public void addAll(Collection<? extends T> items) {
        synchronized (mLock) {
            mAllItems.addAll(items);
        }
        showAll();
    }

    @Override
    public void clear() {
        synchronized (mLock) {
            mAllItems.clear();
        }
        showAll();
    }

    @Override
    public int getCount() {
        return mShownItems.size();
    }

    @Override
    public T getItem(int position) {
        return mShownItems.get(position);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new WordsFilter();
        }
        return mFilter;
    }

    private void showAll() {
        synchronized (mLock) {
            mShownItems = new ArrayList<>(mAllItems);
        }
        notifyDataSetChanged();
    }

    /**
     * The text in lower case, without accents or other diacritics.
     */
    private static String normalize(String text) {
        // NFD splits an accented letter into its base letter and a combining mark, and \p{M}
        // removes the mark, so "España" becomes "espana". Locale.ROOT keeps the lower-casing the
        // same whatever the device language.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT);
    }

    private class WordsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<T> items;
            // Takes a snapshot under the lock, so the loop below never sees the list change while
            // it runs.
            synchronized (mLock) {
                items = new ArrayList<>(mAllItems);
            }

            // Trimming keeps leading or trailing spaces from giving an empty first word. A null or
            // blank query matches all items.
            String text = constraint == null ? "" : normalize(constraint.toString()).trim();
            List<T> matches;
            if (text.isEmpty()) {
                matches = items;
            } else {
                // Splits on runs of whitespace, so "plaza  12" gives ["plaza", "12"].
                String[] words = text.split("\\s+");
                matches = new ArrayList<>();
                for (T item : items) {
                    String itemText = normalize(String.valueOf(item));
                    boolean all = true;
                    // Stops at the first missing word. For "1234 - plaza de espana", both "plaza"
                    // and "12" are found, so the item is kept.
                    for (String word : words) {
                        if (!itemText.contains(word)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        matches.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When nothing matches, the list is invalidated instead of only notified as changed.
            mShownItems = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
