/*
 * Shows one verb lesson as a two-page non-swipeable pager, theory first and exercises second, with
 * two spinners listing sentence and exercise names. onCreate resolves the verb index, with saved
 * state overriding the intent extra, and creates both fragments. It then loads the lesson through
 * the presenter and builds the toolbar, pager and spinners; any exception in those steps finishes
 * the activity. onSaveInstanceState stores the lesson number so a recreated screen reloads the
 * same lesson.
 */
package pl.misator.android.germanirregularverbs.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.theory.fragment.ExercisesContentFragment;
import app.theory.fragment.TheoriesContentFragment;
import app.verbs2.VerbLesson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;
import pl.misator.android.germanirregularverbs.utils.CustomSpinner;
import pl.misator.android.germanirregularverbs.utils.NonSwipeableViewPager;

public class ContentActivity extends BaseActivity implements ContentPresenter.ContentView {

    /**
     * Set in onCreate from presenter.getVerb, and stays null if that call throws.
     */
    protected VerbLesson verbData;
    /**
     * Stays 0 when neither the intent extras nor the saved state supply a value.
     */
    protected int verbIndex;

    @BindView(R.id.content_view_pager) protected NonSwipeableViewPager mViewPager;
    @BindView(R.id.verbSpinner) protected CustomSpinner mVerbSpinner;
    @BindView(R.id.exercisesSpinner) protected CustomSpinner mExerciseSpinner;
    protected ContentPresenter presenter;

    protected TheoriesContentFragment verbFragment = null;
    protected ExercisesContentFragment exerciseFragment = null;

    /**
     * The same key is read back from the extras and from the saved state.
     */
    public static Intent createIntent(final Context context, final int verbNumber){
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("pl.misator.android.germanirregularverbs.verb_index", verbNumber);
        return intent;
    }

    // Up navigation behaves like the back button
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public CustomSpinner getExerciseSpinner(){return mExerciseSpinner;}

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((App)getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt yields 0 when the key is missing.
            verbIndex  = extras.getInt("pl.misator.android.germanirregularverbs.verb_index");
        }

        // Read after the extras, so a restored value wins over the launching intent's value.
        if(savedInstanceState != null)
            verbIndex = savedInstanceState.getInt("pl.misator.android.germanirregularverbs.verb_index");

        // Both fragments receive the same index as the lesson loaded below.
        verbFragment = TheoriesContentFragment.newInstance(verbIndex);
        exerciseFragment = ExercisesContentFragment.newInstance(verbIndex);

        // Every step in the block needs verbData. Any exception is printed and the activity
        // finishes instead of crashing, for example with an index getVerb cannot resolve.
        try {
            verbData = presenter.getVerb(verbIndex);
            setupToolbar(verbData.getInfinitive(), "", true);
            setupViewPager();
            populateVerbSpinner();
            populateExerciseSpinner();
        }catch(Exception e){
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.setView(this);

        // Ads are set up only when the ad-free flag is false or absent.
        if(!AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_ad_free), false))
            setupAds();

    }

    @Override
    protected void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the loaded lesson's number, which onCreate reads back as verbIndex on recreation.
        outState.putInt("pl.misator.android.germanirregularverbs.verb_index", verbData.getLessonNumber());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public CustomSpinner getVerbSpinner(){
        return mVerbSpinner;
    }

    public androidx.viewpager.widget.ViewPager getViewPager(){
        return mViewPager;
    }

    protected void populateExerciseSpinner(){
        // Map keys are copied and then reversed, so keys iterating as A, B, C appear as C, B, A.
        // The selected item and the dropdown rows use different layouts.
        Map<String, ?> e = verbData.getExerciseMap();

        List<String> exerciseNames = new ArrayList<>(e.keySet());
        Collections.reverse(exerciseNames);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, R.layout.spinner_item_selected, exerciseNames);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        mExerciseSpinner.setAdapter(adapter3);
    }

    protected void populateVerbSpinner(){

        Map<String, ?> s = verbData.getSentenceMap();

        // Same reversal as the exercise list, applied to the sentence map's keys.
        List<String> sentenceNames = new ArrayList<>(s.keySet());
        Collections.reverse(sentenceNames);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_selected, sentenceNames);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        mVerbSpinner.setAdapter(adapter);
    }

    protected void setupViewPager(){

        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fm) {

            @Override
            public Fragment getItem(int position) {
                // Any position other than 1, including 0, returns verbFragment, and the same two
                // instances are returned on every call.
                switch(position){
                    default:
                        return verbFragment;
                    case 1:
                        return exerciseFragment;
                }
            }

            @Override
            public int getCount() {
                // This count must match the positions handled in getItem(position).
                return 2;
            }
        };

        mViewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the other is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        // Opens on the theory page.
        mViewPager.setCurrentItem(0);

    }
}
