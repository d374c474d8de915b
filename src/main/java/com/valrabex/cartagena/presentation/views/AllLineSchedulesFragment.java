/*
 * Shows one schedule image, fetched from a URL, in a zoomable view, with a progress bar while it
 * loads and an error text if it fails. newInstance stores the URL and the load-on-resume flag in
 * the arguments, and onCreate copies them into fields. Whenever the fragment resumes with the flag
 * set, or the host calls updateImage, the progress bar is shown, any old error is hidden and a
 * Picasso request starts. The request's callbacks then hide the progress bar and either clear or
 * show the error text. onDestroy shuts down the Picasso instance the fragment built.
 */
package com.valrabex.cartagena.presentation.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class AllLineSchedulesFragment extends Fragment {
    @BindView(R.id.trips_all_line_image)
    PhotoView imageView;

    @BindView(R.id.trips_all_line_schedules_loading_indicator)
    ProgressBar progressBar;

    @BindView(R.id.trips_all_line_schedules_textView)
    TextView errorTextView;

    /**
     * Read from the arguments in onCreate; stays null when the fragment was built with
     * newInstance(boolean).
     */
    private String url;
    /**
     * Public so the host can change it after creation; onResume reads it on every resume, not only
     * the first.
     */
    public Boolean loadImageOnResume;

    private AlertDialog dialog;

    /**
     * Built on the first imageRequest call, so it stays null if no image was ever asked for.
     */
    private Picasso picasso;

    /**
     * Puts only the flag into a fresh Bundle; no URL is stored, so url stays null after onCreate.
     */
    public static AllLineSchedulesFragment newInstance(boolean loadImageOnResume) {
        AllLineSchedulesFragment fragment = new AllLineSchedulesFragment();

        Bundle args = new Bundle();
        args.putBoolean(AllLineSchedulesActivity.LOAD_URL_ON_RESUME_EXTRA, loadImageOnResume);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as newInstance(boolean), plus the schedule image URL under the key onCreate reads.
     */
    public static AllLineSchedulesFragment newInstance(String url, boolean loadImageOnResume) {
        AllLineSchedulesFragment fragment = newInstance(loadImageOnResume);
        // getArguments() cannot be null here, because the call above has just set a Bundle on this
        // fragment.
        fragment.getArguments().putString("AllLineSchedulesActivity.line_extra", url);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the flag true, the image is fetched again every time the fragment comes back to the
        // foreground, for example after the screen is turned off and on.
        if (loadImageOnResume) {
            updateImage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was made by its no-argument constructor, and then
        // both fields keep their defaults.
        if (getArguments() != null) {
            // Written by newInstance(String, boolean).
            url = getArguments().getString("AllLineSchedulesActivity.line_extra");
            loadImageOnResume = getArguments().getBoolean(AllLineSchedulesActivity.LOAD_URL_ON_RESUME_EXTRA);
        }
    }

    @Override
    public void onDestroy() {
        // A null check is needed because picasso only exists once imageRequest has run.
        if (picasso != null) {
            picasso.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.trips_all_line_schdeules_image_layout, container, false);
        // Fills the three @BindView fields from the inflated view; updateImage, showDefaultError
        // and the callbacks touch those fields, so they must not run before this.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Builds this fragment's own Picasso instance on the first call, so its listener reports this
     * fragment's failures, and onDestroy shuts it down; NO_CACHE skips the disk cache and fetches
     * the image fresh each time.
     */
    private void imageRequest() {
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(getActivity());
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                    // The failure cause is printed and its localized message is shown as the error
                    // detail.
                    e.printStackTrace();
                    showErrorText(e.getLocalizedMessage());
                }
            });
            picasso = builder.build();
        }
        // The callback below controls the views after each load: success hides both the progress
        // bar and the error, and failure hides the progress bar and shows the error.
        picasso.load(url)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(imageView, new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        hideProgress();
                        hideErrorText();
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgress();
                        // The empty detail leaves nothing after the colon in the error text.
                        showErrorText("");
                    }
                });
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void showErrorText(String specificErrorDetails) {
        // Built as the network-error string, a newline, the error label in upper case (default
        // locale), a colon and space, then the detail; a detail of "timeout" gives the label line
        // "<ERROR>: timeout".
        String errorText = getString(R.string.snackbar_network_error) + "\n"
                + getString(R.string.error).toUpperCase() + ": "
                + specificErrorDetails;

        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(errorText);
    }

    private void hideErrorText() {
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * The progress bar is shown and any earlier error hidden before the request starts, so the
     * callback alone decides what is visible once loading ends.
     */
    public void updateImage() {
        showProgress();
        hideErrorText();
        imageRequest();
    }

    /**
     * Sets only the plain network-error text; the progress bar and image are left as they are.
     */
    public void showDefaultError() {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(getString(R.string.snackbar_network_error));
    }

    /**
     * False before onCreateView has bound the views, and also while the view holds no drawable
     * yet.
     */
    public boolean isImageViewShown() {
        return this.imageView != null && this.imageView.getDrawable() != null;
    }
}
