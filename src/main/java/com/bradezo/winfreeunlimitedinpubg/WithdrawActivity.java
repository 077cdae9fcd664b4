/*
 * Shows the stored point balance from the shared "PREFS" file and a form asking for a username and
 * a character ID, and loads a banner ad and an interstitial. On submit it checks that both fields
 * are filled, the username first. Once both are filled it shows the toast saying there is not
 * enough UC, and it writes nothing to preferences.
 */
package com.bradezo.winfreeunlimitedinpubg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WithdrawActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Button submitBtn;
    EditText characterID, userName;
    /**
     * Balance read once in onCreate from the same key the spin screen writes.
     */
    int points;
    TextView pointsTxt;
    String pointsStr;
    private static final String TAG = "MyTag";
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The interstitial's listener only logs load success or failure.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "onAdFailedToLoad: "+i);
            }
        });

        //Google Ads
        mAdView = findViewById(R.id.adView_withdraw);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d(TAG, "onAdFailedToLoad: "+i);
            }
        });


        characterID = findViewById(R.id.numberEditText_redeem);
        userName = findViewById(R.id.nameEditText_redeem);
        pointsTxt = findViewById(R.id.pointsTxt);

        // Both the field and the label read the key named by pointsPrefs, defaulting to 0.
        points = sharedPreferences.getInt(getString(R.string.pointsPrefs),0);
        pointsStr = "UC : " + sharedPreferences.getInt(getString(R.string.pointsPrefs),0);
        pointsTxt.setText(pointsStr);
        submitBtn = findViewById(R.id.submitBtn_redeem);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the first empty field, the username before the ID, gets an error on each
                // tap.
                if(userName.getText().toString().isEmpty()){
                    userName.setError("Please Enter Username");
                }else if(characterID.getText().toString().isEmpty()){
                    characterID.setError("Enter Character ID");
                }else{

                    // Reached once both fields are non-empty; the stored points are not read on
                    // this path.
                    Toast.makeText(WithdrawActivity.this, "You Don't Have Enough UC To Withdraw.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
