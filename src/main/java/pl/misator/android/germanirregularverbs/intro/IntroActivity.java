/*
 * Shows an introduction screen with a back-navigating toolbar. onCreate builds a list of theory
 * items and adds each item's view to a vertical layout. Like the other screens, it sets up ads on
 * every resume unless the ad-free flag is saved.
 */
package pl.misator.android.germanirregularverbs.intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.LinearLayout;

import app.theory.view.ParagraphView;
import app.theory.view.TheoryItemView;

import java.util.ArrayList;
import java.util.List;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;

public class IntroActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate, or the inflated views will not pick
        // it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);

        String title = getResources().getString(R.string.intro);
        setupToolbar(title, "", true);

        LinearLayout layoutLinearLayout = findViewById(R.id.layoutLinearLayout);
        // More paragraphs or other theory items added to this list are appended to the layout in
        // list order.
        List<TheoryItemView> items = new ArrayList<>();
        // The paragraph text comes from a string resource, and the attribute set is passed as
        // null.
        items.add(new ParagraphView(this, null, R.string.lorem_ipsum));
        for (TheoryItemView item : items) {
            layoutLinearLayout.addView(item.getView());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = AppPreferences.getInstance(this).getPreferences();
        // The ad-free key comes from a string resource and defaults to false, so ads are set up
        // until it is stored as true.
        if (!preferences.getBoolean(getResources().getString(R.string.level_ad_free), false)) {
            setupAds();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
