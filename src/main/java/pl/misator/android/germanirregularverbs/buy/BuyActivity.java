/*
 * Lists the purchasable level SKUs and the ad-free SKU as buttons, and hands each completed
 * purchase to the presenter. onCreate injects the presenter, binds the view and passes every level
 * already flagged in preferences to presenter.setLevel. onResume attaches the view, shows ads
 * unless the ad-free flag is set, and builds a new BillingManager. That manager's
 * onSkuDetailsLoaded callback rebuilds the container with one button per SKU not yet purchased, in
 * sorted order. onPurchased sends the bought SKU to setLevel, just like the stored flags.
 */
package pl.misator.android.germanirregularverbs.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.h;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.root.App;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;
import pl.misator.android.germanirregularverbs.utils.BaseActivity;
import pl.misator.android.germanirregularverbs.utils.BillingManager;

public class BuyActivity extends BaseActivity implements BuyPresenter.BuyView {

    @BindView(R.id.layoutLinearLayout) protected LinearLayout mContainer;
    /**
     * Assigned by BuyActivityMembersInjector through the component's inject call in onCreate, and
     * null before that call.
     */
    protected BuyPresenter presenter;

    /**
     * Replaced by a new instance on every onResume; click listeners read this field at click time,
     * so they always use the latest instance.
     */
    protected BillingManager billingManager;

    /**
     * Carries no extras, because the screen rebuilds its state from preferences and billing data.
     */
    public static Intent createIntent(final Context context){
        Intent result = new Intent(context, BuyActivity.class);
        return result;
    }

    // Up navigation behaves like the back button
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies to the views inflated
        // afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Order matters: the layout is set, then the presenter is injected, then ButterKnife binds
        // mContainer; the setLevel calls below need the injected presenter.
        setContentView(R.layout.activity_buy);
        ((App)getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);
        setupToolbar(getResources().getString(R.string.extend), "", true);

        // Each level string is both the preference key of its boolean flag and the SKU id; a
        // missing key reads as false, so only levels stored as true reach setLevel.
        if (AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_a2), false))
            presenter.setLevel(getResources().getString(R.string.level_a2));

        if (AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_b1), false))
            presenter.setLevel(getResources().getString(R.string.level_b1));

        if (AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_b2), false))
            presenter.setLevel(getResources().getString(R.string.level_b2));

        if (AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_c1), false))
            presenter.setLevel(getResources().getString(R.string.level_c1));

        if (AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_c2), false))
            presenter.setLevel(getResources().getString(R.string.level_c2));

        // The OK result is set up front, before and regardless of any purchase.
        setResult(RESULT_OK);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returning true with no items inflated shows an empty menu.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.setView(this);

        // Six SKUs in all: the five level strings, which double as preference keys, plus the
        // ad-free string.
        List<String> skuList = new ArrayList<>();
        skuList.add(getResources().getString(R.string.level_a2));
        skuList.add(getResources().getString(R.string.level_b1));
        skuList.add(getResources().getString(R.string.level_b2));
        skuList.add(getResources().getString(R.string.level_c1));
        skuList.add(getResources().getString(R.string.level_c2));
        skuList.add(getResources().getString(R.string.level_ad_free));

        // Ads are set up only when the ad-free flag is false or absent.
        if(!AppPreferences.getInstance(this).getPreferences().getBoolean(getResources().getString(R.string.level_ad_free), false))
            setupAds();

        // onBillingReady and onBillingError are left empty, so a billing failure leaves the
        // container as it was.
        billingManager = new BillingManager(this, skuList){
            @Override
            public void onBillingReady() {

            }

            @Override
            public void onBillingError(int responseCode) {

            }

            @Override
            public void onSkuDetailsLoaded(com.android.billingclient.api.b_2 s, Map<String, h> skuMap) {
                // Clearing first keeps repeated loads, for example after each resume, from
                // stacking duplicate buttons.
                mContainer.removeAllViews();

                TextView textView = new TextView(getBaseContext());
                textView.setText(R.string.you_can_extend_this_app);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.primary_text));
                mContainer.addView(textView);

                // The TreeSet sorts the map's keys in natural String order, so the buttons keep a
                // fixed order whatever order the map iterates in.
                TreeSet<String> treeSet = new TreeSet<>(skuMap.keySet());
                for(final String sku : treeSet){

                    h skuDetails = skuMap.get(sku);
                    // Purchased SKUs get no button; if all are purchased, only the heading text
                    // remains.
                    if(!isPurchased(sku)) {
                        Button button = new Button(getBaseContext());
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loop variable sku is final, so each listener captures its
                                // own SKU.
                                billingManager.launchPurchase(sku);
                            }
                        });

                        // The label joins two values from the details object with " - ".
                        button.setText(skuDetails.a() + " - " + skuDetails.b());
                        button.setBackgroundResource(R.drawable.background_rectangle_rounded);
                        button.setTextColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), R.color.primary));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Density converts dp to pixels. At density 2.0 the top margin is 40 px,
                        // horizontal padding 12 px and vertical padding 36 px. At 1.5 the int cast
                        // truncates to 30, 9 and 27.
                        float scale = getResources().getDisplayMetrics().density;
                        int buttonTopMargin = (int) (20f * scale);
                        layoutParams.setMargins(0, buttonTopMargin, 0, 0);

                        int paddingHorizontal = (int) (6f * scale);
                        int paddingVertical = (int) (18f * scale);
                        button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                        button.setLayoutParams(layoutParams);

                        mContainer.addView(button);
                    }
                }
            }

            @Override
            public void onPurchased(String sku) {
                // The bought SKU goes to the same setLevel used for stored flags in onCreate.
                presenter.setLevel(sku);
            }
        };
    }
}
