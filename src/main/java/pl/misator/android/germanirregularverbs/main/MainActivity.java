/*
 * Main screen: a list of verbs filtered by a search box and a level spinner, with German speech
 * used when it is available. onCreate injects the presenter, binds the views, fills the spinner
 * and loads every verb. The list starts empty with a progress bar showing. Once DelayedTtsSpeaker
 * reports whether German is available, the callback installs the real adapter and attaches the
 * search and spinner listeners. It then shows the list.
 */
package pl.misator.android.germanirregularverbs.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.verbs.VerbAdapter;
import app.verbs2.VerbLesson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.intro.IntroActivity;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;
import pl.misator.android.germanirregularverbs.utils.DelayedTtsSpeaker;

public class MainActivity extends BaseActivity implements VerbsPresenter.PresenterCallback {

    @BindView(R.id.listOfVerbsRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.levelSpinner)
    protected CustomSpinner mLevelSpinner;
    @BindView(R.id.searchVerbSearchView)
    protected SearchView mSearchView;

    @BindView(R.id.verbsProgressBar)
    protected ProgressBar mVerbsProgressbar;

    /**
     * Used as the speaker passed to the adapter when German is available, and stopped in
     * onDestroy.
     */
    protected DelayedTtsSpeaker loader;
    /**
     * Filled from the presenter in onCreate before the speech check, so the callback can build its
     * adapter from it.
     */
    protected List<VerbLesson> verbs;
    /**
     * Set by injection in onCreate. It must be assigned before setListener and getAllVerbs are
     * called.
     */
    VerbsPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restart this activity without animation to apply the changed settings
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            this.finish();
            overridePendingTransition(0, 0);
            // Restarting with getIntent reuses the same intent, so any extras this screen received
            // are kept.
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ((App) getApplication()).getComponent().inject(this);
        // Binding has to come after setContentView so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        setupToolbar(getResources().getString(R.string.app_name), "", false);

        presenter.setListener(this);
        // This index is saved by the spinner listener under the same key, so the last chosen level
        // is restored. It defaults to the first entry.
        int selectedIndex = AppPreferences.getInstance(getBaseContext()).getPreferences().getInt("main_spiner_index", 0);
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_selected, getResources().getTextArray(R.array.levels));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        mLevelSpinner.setAdapter(spinnerArrayAdapter);
        mLevelSpinner.setSelection(selectedIndex);
        verbs = presenter.getAllVerbs();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // The empty adapter with no speaker keeps the list valid until the language check replaces
        // it.
        mRecyclerView.setAdapter(new VerbAdapter(MainActivity.this, null, new ArrayList<VerbLesson>()));

        // Tints the indeterminate progress drawable with the primary color by multiplying it.
        mVerbsProgressbar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getBaseContext(), R.color.primary), PorterDuff.Mode.MULTIPLY);

        loader = new DelayedTtsSpeaker(this, Locale.GERMAN) {
            @Override
            protected void onLanguageChecked(boolean isUnavailable) {
                // If German speech is unavailable, the adapter gets null instead of the speaker.
                // Either way it receives the full verb list.
                mRecyclerView.setAdapter(isUnavailable ? new VerbAdapter(MainActivity.this, null, verbs) : new VerbAdapter(MainActivity.this, loader, verbs));
                mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        ((VerbAdapter) mRecyclerView.getAdapter()).filter(query, mLevelSpinner.getSelectedItem().toString());
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        ((VerbAdapter) mRecyclerView.getAdapter()).filter(newText, mLevelSpinner.getSelectedItem().toString());
                        return true;
                    }
                });

                mLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                        ((VerbAdapter) mRecyclerView.getAdapter()).filter(mSearchView.getQuery().toString(),
                                getResources().getStringArray(R.array.levels)[index]
                        );
                        // Saves the chosen index so that the next onCreate and the selection below
                        // both restore it.
                        AppPreferences.getInstance(getBaseContext()).getEditor().putInt("main_spiner_index", index).apply();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Reads the saved index again after the listener is attached and applies it to the
                // spinner.
                int selectedIndex = AppPreferences.getInstance(getBaseContext()).getPreferences().getInt("main_spiner_index", 0);
                mLevelSpinner.setSelection(selectedIndex);

                // The progress bar is hidden and the list shown only after the adapter and
                // listeners are in place.
                mVerbsProgressbar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the speaker after the activity is destroyed.
        loader.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = AppPreferences.getInstance(this).getPreferences();
        if (!preferences.getBoolean(getResources().getString(R.string.level_ad_free), false)) {
            setupAds();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Takes a View so it can work as a click handler; the view itself is not used.
     */
    public void showIntro(View view) {
        startActivity(IntroActivity.createIntent(this));
    }
}
