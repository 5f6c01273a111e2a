/*
 * Hosts the practice screens: a menu fragment and seven exercise fragments, swapped in and out of
 * one FrameLayout container. showFragment records the shown fragment in currentFragment and
 * replaces the container's content. Back presses leave the activity only from the menu and
 * otherwise return to a new menu. The current fragment's id is saved in the instance state and
 * mapped back to a newly built fragment in onCreate. The injected PracticePresenter resets answer
 * levels from the options menu.
 */
package pl.misator.android.germanirregularverbs.practice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.PracticeInsertCorrectAuxiliaryVerbExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.PracticeButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PracticePutTheCorrectVerbFormsButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.PracticeScatteredSentenceExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.thirdForm.PracticeThirdFormExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.PracticeTranslateToGermanExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.PracticeTranslateToMyLanguageExerciseFragment;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;

public class PracticeActivity extends BaseActivity implements PracticePresenter.PracticeView {

    /**
     * Assigned by the dependency injection call in onCreate; it is null until then.
     */
    PracticePresenter presenter;

    @BindView(R.id.practiceContainerFrameLayout)
    protected FrameLayout container;

    /**
     * The fragment last passed to showFragment; back handling and onSaveInstanceState read its
     * isRoot and getFragmentId, so both need a fragment to have been shown first.
     */
    protected PracticeFragment currentFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, PracticeActivity.class);
    }

    /**
     * Shows selected fragment
     *
     * @param fragment fragment to show
     */
    public void showFragment(PracticeFragment fragment) {
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding the new one, so only
        // one practice screen sits there at a time.
        fragmentTransaction.replace(container.getId(), fragment);
        fragmentTransaction.commit();
    }

    /**
     * Handles back navigation
     *
     * @return true if back navigation was performed, false if the practice menu was shown instead
     */
    public boolean handleBackPress() {

        //if fragment is on the root -> main menu -> finish activity
        if (currentFragment.isRoot()) {
            // From the menu this goes to onBackPressed, whose root branch runs the default back
            // behaviour.
            onBackPressed();
            return true;
        }

        showFragment(PracticeMenuFragment.newInstance());

        return false;
    }

    @Override
    public void onBackPressed() {

        // Example: during an exercise, back shows a new menu fragment; while the menu is shown,
        // the default behaviour runs.
        if (currentFragment.isRoot()) {
            super.onBackPressed();
        } else {
            showFragment(PracticeMenuFragment.newInstance());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that every view created from here on uses it.
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice);

        ((App) getApplication()).getComponent().inject(this);

        // Binding follows setContentView because the container view must already be in the layout.
        ButterKnife.bind(this);

        setupToolbar(getResources().getString(R.string.practice), "", true);

        presenter.setView(this);

        // This local shadows the field; the field itself is set by the showFragment call at the
        // end.
        PracticeFragment currentFragment;

        //restore current fragment
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which ends up in the menu branch.
            int fragmentId = savedInstanceState.getInt("current_fragment");

            // Example: a saved id of 3 leads to a new PracticeTranslateToGermanExerciseFragment
            // being built and shown.
            if (fragmentId == 1) {
                currentFragment = PracticeButtonExerciseFragment.newInstance();
            } else if (fragmentId == 2) {
                currentFragment = PracticeThirdFormExerciseFragment.newInstance();
            } else if (fragmentId == 3) {
                currentFragment = PracticeTranslateToGermanExerciseFragment.newInstance();
            } else if (fragmentId == 4) {
                currentFragment = PracticeTranslateToMyLanguageExerciseFragment.newInstance();
            } else if (fragmentId == 5) {
                currentFragment = PracticeInsertCorrectAuxiliaryVerbExerciseFragment.newInstance();
            } else if (fragmentId == 6) {
                currentFragment = PracticePutTheCorrectVerbFormsButtonExerciseFragment.newInstance();
            } else if (fragmentId == 7) {
                currentFragment = PracticeScatteredSentenceExerciseFragment.newInstance();
            } else {
                // Any other id, including the menu's 0, reopens the menu.
                currentFragment = PracticeMenuFragment.newInstance();
            }
        } else {
            currentFragment = PracticeMenuFragment.newInstance();
        }

        showFragment(currentFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.practice_menu, menu);

        // The instanceof check guards the cast; setOptionalIconsVisible makes the overflow menu
        // draw item icons.
        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the reset item opens the confirmation dialog; every item, this one included, is
        // still passed on to the superclass.
        if (item.getItemId() == R.id.resetPracticeMenuItem) {

            Drawable icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, android.R.drawable.ic_dialog_alert);
            androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(icon), Color.RED);

            //show alert dialog
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.reset_practice)
                    .setMessage(R.string.reset_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Answer levels are reset only after the user confirms; the negative
                            // button has no listener and just closes the dialog.
                            presenter.reset();
                            Toast.makeText(PracticeActivity.this, R.string.reset_done, Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton(R.string.no, null).show();
            //change buttons text color
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id stored under this key is what onCreate reads back to choose which fragment to
        // rebuild.
        outState.putInt("current_fragment", currentFragment.getFragmentId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are set up unless the preference whose key is the level_ad_free string is true; a
        // missing entry counts as false, so ads are the default.
        if (!AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_ad_free), false)) {
            setupAds();
        }
    }

}
