/*
 * Provides the base activity for the app's screens: a toolbar, an optional banner ad, and an
 * options menu that opens the intro, practice, info and buy screens. Subclasses must call
 * setupToolbar and setupAds after their layout is set, because both look up views with
 * findViewById. setupAds fills the adView and ownAdLayout fields, and onClick reacts only to the
 * ownAd view. The buy screen is the only one started for a result, with request code 1.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import pl.misator.android.germanirregularverbs.buy.BuyActivity;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.info.InfoActivity;
import pl.misator.android.germanirregularverbs.intro.IntroActivity;
import pl.misator.android.germanirregularverbs.practice.PracticeActivity;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener
{
    protected AdView adView;
    protected LinearLayout ownAdLayout;
    protected Toolbar toolbar;

    /**
     * Does nothing if the layout has no toolbar view. The subtitle must not be null, and an empty
     * string leaves the subtitle unset. With back set, the up arrow is shown; otherwise the app
     * icon is used as the navigation icon.
     */
    protected void setupToolbar(String title, String subtitle, boolean back)
    {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar!=null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(title);
            if (subtitle.length()>0)
                getSupportActionBar().setSubtitle(subtitle);
            if (back)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            else
                toolbar.setNavigationIcon(R.drawable.ic_icon);
        }
    }

    protected void setupAds()
    {
        // Ads are switched on by a string resource rather than by code, so each build flavour's
        // resources decide whether ads run. When they are on, the layout must contain both adView
        // and ownAd, because neither lookup is checked for null.
        if(getResources().getString(R.string.ad_yes).equals("yes")) {
            MobileAds.initialize(this, getResources().getString(R.string.app_ad_id));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ownAdLayout = findViewById(R.id.ownAd);
            ownAdLayout.setOnClickListener(this);
            // The loaded banner is shown and the in-house ad layout is hidden, so only one of the
            // two ever takes up the slot.
            adView.setVisibility(View.VISIBLE);
            ownAdLayout.setVisibility(View.GONE);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }
    }

    /**
     * Handles only the in-house ad layout, which opens an external web page through an ACTION_VIEW
     * intent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ownAd) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.binance.com/en/register?ref=REFERRAL_ID"));
                startActivity(browserIntent);
        }
    }

    /**
     * setOptionalIconsVisible belongs to the library-restricted MenuBuilder API, which is why the
     * lint check is suppressed and the menu's type is tested first. Returning true makes the menu
     * show.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_menu, menu);

        if (menu instanceof androidx.appcompat.view.menu.MenuBuilder)
        {
            ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Intent intent = null;
        switch (item.getItemId())
        {
            case R.id.introMenuItem:
                intent = IntroActivity.createIntent(this);
                startActivity(intent);
                break;

            case R.id.practiceMenuItem:
                intent = PracticeActivity.newIntent(this);
                startActivity(intent);
                break;

            case R.id.about_usMenuItem:
                intent = InfoActivity.createIntent(this);
                startActivity(intent);
                break;

            // Started for a result with request code 1, so the buy screen's result comes back to
            // this activity's onActivityResult under that code.
            case R.id.buyMenuItem:
                Intent buyIntent = BuyActivity.createIntent(this);
                startActivityForResult(buyIntent, 1);
                break;
        }

        // Every item, handled or not, still reaches the superclass, and its return value is used,
        // so items outside the switch behave as the base class decides.
        return super.onOptionsItemSelected(item);
    }
}
