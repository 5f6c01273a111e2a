/*
 * Shows an about screen with a toolbar and two image buttons, each of which opens another app's
 * store page. onCreate builds the view and makes this activity the click listener for both
 * buttons. onClick picks a store address from the clicked id and passes it to openStoreLink. Ads
 * are set up on each resume unless the ad-free preference is set.
 */
package pl.misator.android.germanirregularverbs.info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;

public class InfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton prepositionsButton;
    private ImageButton redBugButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, InfoActivity.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow works like the back button and returns to whichever screen opened
        // this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate so that the views created afterwards use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        String title = getResources().getString(R.string.about_us);
        setupToolbar(title, "", true);

        prepositionsButton = findViewById(R.id.germanPrepositionsButton);
        prepositionsButton.setOnClickListener(this);
        // The prepositions app is only advertised in the Polish version
        if (getResources().getString(R.string.level).contains("Poziom")) {
            // If the level label does not contain that word, the button keeps whatever visibility
            // the layout gives it.
            prepositionsButton.setVisibility(View.VISIBLE);
        }

        redBugButton = findViewById(R.id.redBugButton);
        redBugButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences preferences = AppPreferences.getInstance(this).getPreferences();
        // The ad-free flag is stored under a key taken from a string resource and defaults to
        // false, so ads show until the flag is saved as true.
        if (!preferences.getBoolean(getResources().getString(R.string.level_ad_free), false)) {
            setupAds();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu stays empty.
        return true;
    }

    @Override
    public void onClick(View view) {
        String uri;
        switch (view.getId()) {
            case R.id.germanPrepositionsButton:
                uri = "https://play.google.com/store/apps/details?id=com.sampledev.flutter.prepositions";
                break;
            case R.id.redBugButton:
                uri = "https://play.google.com/store/apps/details?id=com.sampledev.android.redbugunderground";
                break;
            default:
                // Clicks from any other view are ignored, and no link is opened.
                return;
        }
        openStoreLink(uri);
    }

    private void openStoreLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        // Limiting the intent to the Play Store app package sends the link to the store instead of
        // to a browser or a chooser.
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }
}
