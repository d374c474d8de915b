/*
 * Gives every screen a shared skeleton. On create it builds a per-activity Dagger object graph
 * from the subclass's modules plus an ActivityModule, then injects itself. Its setContentView
 * wraps the subclass layout inside a drawer layout, binds views with ButterKnife and wires the
 * toolbar's drawer toggle. Lifecycle callbacks are republished as ActivityEvent values, and resume
 * and pause are forwarded to the presenter the subclass returns from getPresenter. The rest
 * implements the presenter's view contract: error snackbars and dialogs, drawer locking while
 * loading, and navigation to other activities, web pages and the splash screen.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrabex.cartagena.CartagenaApplication;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.data.NetworkState;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.events.SplashActivityEvent;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.valrabex.cartagena.injection.ActivityModule;
import com.valrabex.cartagena.presentation.intents.WebIntent;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.utils.AppConfig;
import com.google.android.material.snackbar.Snackbar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.ObjectGraph;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Actividad base que permite la generación de las componentes para la inyección mediante Dagger.
 */
public abstract class BaseActivity extends AppCompatActivity implements Presenter.ViewBase {

    // Código de petición para la selección de dirección
    private static final int ADDRESS_REQUEST_CODE = 1234;

    /**
     * Filled by BaseActivity$$InjectAdapter during injectDependencies, so they are null until
     * onCreate; transient keeps them out of Java serialization.
     */
    @Inject transient VersionsRepository mVersionsCache;
    @Inject transient UseCaseExecutor mExecutor;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    /**
     * Not bound by ButterKnife: setContentView sets it to the frame that holds the subclass
     * layout, and every snackbar uses it as its parent.
     */
    CoordinatorLayout contentFrame;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a subscriber that
     * arrives after onResume still receives RESUME.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    
    private Snackbar snackBarNetworkError;
    private Snackbar snackBarText;
    /**
     * Static, so every activity shares it. It is set when the network-error snackbar is shown and
     * cleared when the activity showing it is destroyed.
     */
    private static boolean navigateToMain;
    /**
     * True between showLoadingProgress and hideLoadingProgress.
     */
    private boolean isUpdatingData;

    /**
     * Built on the first showAlertNotSyncTimeError call and reused afterwards.
     */
    private AlertDialog notSyncTimeErrorDialog;

    /**
     * Per-activity graph created from the application graph in injectDependencies; inject depends
     * on it.
     */
    private ObjectGraph mGraph;

    /**
     * Latest origin dialog built by requestNavigationToNearbyStops; onDestroy and
     * navigateToNearbyStops dismiss it.
     */
    AlertDialog dialog;

    /*Inicio métodos de control de la Activity*/
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE, START and RESUME are published after the framework call, and PAUSE, STOP and
        // DESTROY before it.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        // Injection runs before the subclass's onCreate continues, so its presenter is set before
        // it calls setContentView and before onResume uses it.
        injectDependencies();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(ActivityEvent.START);
    }
    
    @Override
    public void setContentView(int layoutResID) {
        // The real root is always drawer_main, and the requested layout is inflated into its
        // content_frame, so every screen gets the toolbar and navigation drawer.
        super.setContentView(R.layout.drawer_main);
        contentFrame = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(layoutResID, contentFrame, true);

        // Binding must come after inflation; ButterKnife looks up the binding for the runtime
        // class, so subclass fields such as favoritesList are bound here too.
        this.injectViews();

        setSupportActionBar(this.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                hideKeyboard();
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(toggle);
        // Non-null because setSupportActionBar was just called.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
        // getPresenter comes from the subclass and relies on the injection done in onCreate.
        getPresenter().resume();
    }

    @Override
    protected void onPause() {
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        getPresenter().pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // The snackbar's view detaches as the window goes; that is no closing of it, so it must
        // not lead to the main screen.
        if (this.snackBarNetworkError != null && this.snackBarNetworkError.isShownOrQueued()) {
            navigateToMain = false;
        }
        // Dialogs that are still showing are dismissed before the window goes away.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (this.notSyncTimeErrorDialog != null) {
            this.notSyncTimeErrorDialog.dismiss();
        }

        super.onDestroy();
    }
    //endregion

    @Override
    public void showSnackBarNetworkError() {
        // Mostramos snackbar solicitando si se desea refrescar los datos, solo si no se está mostrando ya
        if (this.snackBarNetworkError == null
                || !this.snackBarNetworkError.isShownOrQueued()) {
            // Arms the shared flag: when the snackbar view later detaches, for example through the
            // retry action or dismissSnackBarNetworkError, the detach listener may open the main
            // screen.
            navigateToMain = true;
            String mensajeError = getResources().getString(R.string.snackbar_network_error);
            String actionError = getResources().getString(R.string.snackbar_network_action_text);

            // LENGTH_INDEFINITE keeps the bar up until it is dismissed; the retry action dismisses
            // it first and then calls refreshSaeData.
            this.snackBarNetworkError = Snackbar.make(contentFrame, mensajeError, Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(Color.RED)
                    .setAction(actionError, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissSnackBarNetworkError();
                            refreshSaeData();
                        }
                    });
            this.snackBarNetworkError.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                boolean canDisplaySnackbar;

                @Override
                public void onViewAttachedToWindow(View v) {
                    this.canDisplaySnackbar = false;
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    this.canDisplaySnackbar = true;
                    if(navigateToMain) {
                        // Leaves for the main screen only when the repository reports a non-zero
                        // last data update; a value of 0 keeps the user on the current screen.
                        if(mVersionsCache.getLastDataUpdate() != 0) {
                            navigateToMain();
                        }
                    }
                } 
            });

            this.snackBarNetworkError.show();
        }
    }

    @Override
    public void showSnackBarInternetNotAvailable() {
        String message = getResources().getString(R.string.snackbar_network_error_no_internet);
        this.showSnackBarWithText(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showSnackBarNetworkErrorNoAction(int code) {
        // Example: code 500 gives the network-error text followed by ". Error: 500". Unlike
        // showSnackBarNetworkError, this bar has no retry action but also stays until dismissed.
        String message = getResources().getString(R.string.snackbar_network_error) + ". Error: " + code;
        this.showSnackBarWithText(message, Snackbar.LENGTH_INDEFINITE);

    }

    @Override
    public void showSnackBarNoLocationPermission() {
        String mensaje = getResources().getString(R.string.permission_gps_denied);
        this.showSnackBarWithText(mensaje, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showSnackBarTimeOutError() {
        String mensaje = getResources().getString(R.string.snackbar_network_error_time_out);
        this.showSnackBarWithText(mensaje, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showAlertNotSyncTimeError(){
        // Se crea el diálogo si aún no se había creado
        if(this.notSyncTimeErrorDialog == null) {
            String message = getResources().getString(R.string.not_sync_times_error);

            this.notSyncTimeErrorDialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // No es necesaria una acción adicional
                        }
                    })
                    .create();
        }
        
        // Shown on every call, reusing the cached dialog.
        this.notSyncTimeErrorDialog.show();
    }

    @Override
    public void dismissSnackBarNetworkError() {
        // Does nothing before any network-error snackbar exists; a dismiss makes the detach
        // listener above run.
        if (this.snackBarNetworkError != null) {
            this.snackBarNetworkError.dismiss();
        }
    }

    @Override
    public void showLoadingProgress() {
        this.isUpdatingData = true;
        // An open left drawer is closed, then locked closed so it cannot be opened until
        // hideLoadingProgress unlocks it.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        }
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }

    @Override
    public void hideLoadingProgress() {
        this.isUpdatingData = false;
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //region DI

    public void inject(Object object) {
        // mGraph stays null until injectDependencies runs in onCreate.
        mGraph.inject(object);
    }

    protected abstract List<Object> getModules();

    private void injectDependencies() {
        CartagenaApplication application = (CartagenaApplication) getApplication();
        List<Object> modules = getModules();
        // getModules must return a mutable list, because ActivityModule is appended to it;
        // ArrivalTimesActivity returns a LinkedList.
        modules.add(new ActivityModule(this));
        this.mGraph = application.plus(modules);
        // Graph injection uses the runtime class's adapter, which chains through the supertype
        // bindings to fill BaseActivity's fields too.
        this.inject(this);
    }
    
    private void injectViews() {
        ButterKnife.bind(this);
    }
    //endregion

    //region Navegación a servicios web

    /**
     * Muestra un diálogo para elegir el origen de la ubicación con la que buscar paradas cercanas.
     */
    @Override
    public void requestNavigationToNearbyStops() {
        final Boolean includeLastLocation = getPresenter().isAnyLastLocation();

        String[] options = getResources().getStringArray(R.array.location_origins);
        // When no last location exists, only entries 0 and 1 are offered, so which can be 2 only
        // when the full array is shown.
        CharSequence[] optionsToShow = includeLastLocation
                ? options
                : new CharSequence[]{options[0], options[1]};

        this.dialog =  new AlertDialog.Builder(this)
                .setTitle(R.string.nearbyStops_locationSelectionTitle)
                .setItems(optionsToShow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 uses the current location, 1 opens the address picker, and 2
                        // uses the last location.
                        switch(which) {
                            case 0:
                                getPresenter().getLocationAndGoToNearbyStops(NearbyStopsActivity.Mode.CURRENT);
                                break;
                            case 1:
                                dialog.dismiss();
                                // The picked address comes back in onActivityResult under
                                // ADDRESS_REQUEST_CODE.
                                startActivityForResult(AddressSelectionActivity.getCallingIntent(BaseActivity.this), ADDRESS_REQUEST_CODE);
                                break;
                            case 2:
                                getPresenter().getLocationAndGoToNearbyStops(NearbyStopsActivity.Mode.LAST);
                                break;
                        }
                    }
                })
                .create();

        this.dialog.show();
    }

    @Override
    public void requestNavigationToTouristPlaces() {
        getPresenter().getLocationAndGoToTouristPlaces();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK, such as a cancelled picker,
        // fall through with nothing done here.
        if (requestCode == ADDRESS_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                getPresenter().getLocationAndGoToNearbyStops(AddressSelectionActivity.getLocationResult(data));
            }
        }
    }

    /**
     * originMode is not used; every failure shows the same toast.
     */
    @Override
    public void showNavigationToNearbyStopsError(NearbyStopsActivity.Mode originMode) {
        // Si falla el método de ubicación se muestra el error al usuario
        Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
    }
    //endregion

    @Override 
    public void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token; with no focused view
        // nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void openCartagenaWeb() {
        new WebIntent(this).navigateToWeb(AppConfig.WEB_URL);
    }

    @Override 
    public void navigateToMain() {
        startActivity(MainActivity.getCallingIntent(this));
    }

    @Override
    public void navigateToArrivalTimes() {
        // ArrivalTimesActivity.getCallingIntent reads the favorites preference, then either starts
        // a fresh task or only clears the activities above the target.
        startActivity(ArrivalTimesActivity.getCallingIntent(this));
    }

    @Override
    public void navigateToNearbyStops(Location location) {
        // Closes the origin dialog opened by requestNavigationToNearbyStops before leaving; a
        // recreated activity has none.
        if (dialog != null) {
            dialog.dismiss();
        }
        startActivity(NearbyStopsActivity.getCallingIntent(this, location));
    }

    @Override
    public void navigateToLineSelection() {
        this.startActivity(LineSelectionActivity.getCallingIntent(this));
    }

    @Override
    public void navigateToTouristPlaces(Location location) {
        this.startActivity(TouristPlacesActivity.getCallingIntent(this, location));
    }

    @Override
    public void navigateToTouristPlaces() {
        new WebIntent(this).navigateToWeb(AppConfig.TOURIST_INFO_URL);
    }

    @Override
    public void navigateToNews() {
        new WebIntent(this).navigateToWeb(AppConfig.NEWS_URL);
    }

    @Override
    public void navigateToCartagenaWeb() {
        new WebIntent(this).navigateToWeb(AppConfig.WEB_URL);
    }

    @Override
    public void navigateToAllLineSchedules(BusLine busLine) {
        this.startActivity(AllLineSchedulesActivity.getCallingIntent(busLine, BaseActivity.this));
    }

    @Override
    public void navigateToDirections() {
        this.startActivity(DirectionsActivity.getCallingIntent(this));
    }

    public void refreshSaeData() {
        // Starts a new splash screen when the default EventBus holds no sticky
        // SplashActivityEvent, or holds one with IS_NOT_FIRST_IN_STACK. Otherwise it posts a
        // sticky CHECK_UPDATES event through the executor instead of opening another splash.
        if(this.createNewSplash()) {
            this.startActivity(SplashActivity.getCallingIntent(this));
        } else {
            this.mExecutor.postSticky(new SplashActivityEvent(SplashActivityEvent.Element.CHECK_UPDATES));
        }
    }

    public void showSnackBarWithText(String texto, int duration) {
        // The reference to any earlier text snackbar is replaced, so dismissSnackBarText only
        // reaches the latest one; contentFrame must already have been set by setContentView.
        this.snackBarText = Snackbar.make(this.contentFrame, texto, duration);
        this.snackBarText.show();
    }

    public void dismissSnackBarText() {
        if (this.snackBarText != null) {
            this.snackBarText.dismiss();
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkState.getInstance().isConnected();
    }

    protected static boolean isFavoritesTheMainView(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the pref_key_favorites flag from the default shared preferences, which is false
        // when it was never set.
        return sharedPref.getBoolean("pref_key_favorites", false);
    }

    private boolean createNewSplash() {
        SplashActivityEvent splashActivityEvent = EventBus.getDefault().getStickyEvent(SplashActivityEvent.class);
        return splashActivityEvent == null
                || splashActivityEvent.getElement() == SplashActivityEvent.Element.IS_NOT_FIRST_IN_STACK;
    }
}
