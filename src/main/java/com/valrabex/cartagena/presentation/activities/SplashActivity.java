/*
 * Splash screen that checks Google Play services on every resume, installs the security provider
 * when needed, then hands control to the injected SplashPresenter. The presenter calls back
 * through the SplashPresenter.View methods here to show progress, ask about updates and pick the
 * next screen. onCreate and onDestroy post opposite SplashActivityEvent values through mExecutor,
 * so other code can tell whether this screen is first in the stack. The dialog field keeps the
 * update alert, which lets showUpdateAlert avoid building a second copy and lets isDialogShown
 * report it.
 */
package com.valrabex.cartagena.presentation.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.events.SplashActivityEvent;
import com.valrabex.cartagena.presentation.modules.SplashModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.SplashPresenter;
import com.valrabex.cartagena.utils.GooglePlayService;
import com.valrabex.cartagena.utils.GooglePlayServiceResult;
import com.valrabex.cartagena.utils.PresentationUtils;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashPresenter.View {

	@BindView(R.id.splash_progress_text)
	TextView mProgressText;

	@BindView(R.id.rl_splash)
	RelativeLayout mLayoutSplash;

	@BindView(R.id.splash_progress)
	ProgressBar mProgress;

	@BindView(R.id.splash_progress_bar)
	ProgressBar mProgressBar;

	/**
	 * Update alert kept between calls; stays null until showUpdateAlert first builds it.
	 */
	private AlertDialog dialog;

	@Inject
	SplashPresenter presenter;

	/**
	 * FLAG_ACTIVITY_NO_HISTORY keeps the splash out of the back stack, so once the user leaves it,
	 * it is finished rather than returned to.
	 */
	public static Intent getCallingIntent(Context context) {
		Intent intent = new Intent(context, SplashActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the post in onDestroy, which replaces this state with IS_NOT_FIRST_IN_STACK.
		mExecutor.postSticky(new SplashActivityEvent(SplashActivityEvent.Element.IS_FIRST_IN_STACK));
		setContentView(R.layout.activity_splash);

		// The splash layout hides the toolbar that BaseActivity provides.
		toolbar.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen in a new task and then lets the default handling finish this
		// activity, rather than showing whatever sits beneath the splash.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Prevent weird UI behaviour by verifying if Play Services are available.
		GooglePlayServiceResult check = GooglePlayService.checkPlayServices(this);

		// There are three outcomes: unavailable with a resolution dialog, unavailable with none
		// (only logged, so startup stops here), or available (provider install, then finishInit).
		// The check runs on every resume, so it repeats when the user comes back from the Play
		// services dialog.
		if (!check.isAvailable()) {
			Dialog dialog = check.getResultDialog();

			// There is a dialog to show, display it.
			if (dialog != null) {
				// Not cancelable, so the user can't dismiss the dialog and carry on without Play
				// services.
				dialog.setCancelable(false);
				dialog.show();
			}
			// This is abnormal, GooglePlayService doesn't work.
			else {
				Log.e("SplashActivity", "Google Play services not available");
			}
		}
		// GooglePlayService is there, update the security API.
		else {
			try {
				// Runs synchronously; finishInit is reached only when this call throws nothing.
				ProviderInstaller.installIfNeeded(getApplicationContext());

				// OK, start the app.
				finishInit();
	        } catch (GooglePlayServicesRepairableException e) {
				// This is abnormal, we should have caught it before.
	Log.e("SplashActivity", "It shouldn't reach here");
	        } catch (GooglePlayServicesNotAvailableException e) {
				// This is abnormal, we should have caught it before.
	Log.e("SplashActivity", "It shouldn't reach here neither");
	        }
		}
	}

	@Override
	protected void onDestroy() {
		mExecutor.postSticky(new SplashActivityEvent(SplashActivityEvent.Element.IS_NOT_FIRST_IN_STACK));
		super.onDestroy();
	}

	@Override
	public void finishInit() {
		// A stopped updating job means a fresh update check starts; otherwise the presenter checks
		// previous events instead.
		if (presenter.isUpdatingJobStopped()) {
			presenter.checkForUpdates();
		} else {
			presenter.checkPreviousEvents();
		}
	}

	@Override
	public void finishSplashActivity() {
		// On first load, the next screen is arrival times when favorites are the main view and the
		// main screen otherwise. Later loads just finish and uncover the screen below.
		if (presenter.getIsFirstLoad()) {
			if (isFavoritesTheMainView(this)) {
				navigateToArrivalTimes();
			} else {
				navigateToMain();
			}
		} else {
			finish();
		}
	}

	@Override
	public void showUpdateAlert() {
		// A new alert is built only when none exists or the old one is hidden, so repeated calls
		// while it is visible do nothing.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(this)
					.setMessage(R.string.splash_topology_needs_update)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel records that the outdated-topology dialog should not be shown
							// again, then shows the information dialog whose OK ends the splash
							// through the presenter.
							PresentationUtils.setShowOutdatedTopologyDialog(false);
							showUserUpdateInformation();
						}
					})
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// OK closes the alert first, then starts the update through the
							// presenter.
							dialog.dismiss();
							presenter.update();
						}
					})
					.create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	@Override
	public void showUserUpdateInformation() {
		// This dialog is not stored in the dialog field, so isDialogShown does not report it.
		AlertDialog d = new AlertDialog.Builder(this)
				.setMessage(R.string.splash_user_update_information)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						presenter.finishSplash();
					}
				})
				.create();
		d.show();
	}

	@Override
	public boolean isDialogShown() {
		return dialog != null && dialog.isShowing();
	}

	@Override
	protected List<Object> getModules() {
		List<Object> modules = new LinkedList<>();
		// SplashModule is built with this activity, which it receives as the view.
		modules.add(new SplashModule(this));
		return modules;
	}

	@Override
	public Presenter getPresenter() {
		return presenter;
	}

	@Override
	public void updateSplashProgressMessage(String message, int progress) {
		// The progress argument is not used; the message is shown next to mProgress while
		// mProgressBar stays hidden.
		mProgressText.setText(message);
		mProgress.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void hideLoadingProgress() {
		// After the base class hides its own loading state, both splash progress views are hidden
		// and the text is cleared.
		super.hideLoadingProgress();
		mProgressText.setText("");
		mProgress.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
	}
}
