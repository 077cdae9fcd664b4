/*
 * Runs a daily spin wheel that awards points kept in the "PREFS" shared preferences, plus a gift
 * box that grants one extra spin after a rewarded ad is watched. onCreate loads banner,
 * interstitial and rewarded ads, reads the stored points, spin count and today's date key, then
 * wires two click listeners. A spin picks one of three end angles and animates the wheel. When the
 * animation ends, the code adds points by angle, counts the spin and the spins since the last
 * interstitial, and may show an interstitial. The start button's text doubles as state: only the
 * text "Spin" starts a spin, and the spin count decides which text is set.
 */
package com.bradezo.winfreeunlimitedinpubg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import render.animations.Attention;
import render.animations.Render;

public class SpinActivity extends AppCompatActivity {
    private static final String TAG = "MyTag";
    private AdView mAdView;
    Button start;
    ImageView spinWheel, giftBox;
    TextView pointsTxt;
    /**
     * degree is the end angle of the current spin, taken from wheelItems; degree_old is its start
     * angle and is reset to 0 before each spin.
     */
    int degree = 0, degree_old = 0;
    Random random;
    List<Integer> wheelItems;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * currentDate holds today's date formatted as day, short month name and year, used as a
     * preferences key that records whether today's gift reward was earned.
     */
    String pointsStr = "POINTS : 0", currentDate;
    /**
     * Preference key counting spins since the last interstitial was shown; it is reset to 0 only
     * when one is actually shown after a spin.
     */
    public static final String adsTimes = "AdsShownTimes";
    /**
     * Preference key for the number of spins taken; the button shows "Spin" unless this count is
     * exactly 3.
     */
    String totalSpins = "TotalSpin";
    private InterstitialAd mInterstitialAd;
    /**
     * Dialog shown while waiting before an ad; ad callbacks dismiss it when it is visible.
     */
    Loading loading;
    /**
     * Cleared when a rewarded ad fails to load, after which a gift tap only shows a toast; set
     * again when a load succeeds.
     */
    boolean rewardAvailable = true;

    private RewardedAd rewardedAd1;

    Handler giftTaskHandler;
    /**
     * Plays the 500 ms Tada animation on the gift box and reposts itself every 600 ms, so the box
     * keeps bouncing until removeCallbacks is called on reward, on a failed rewarded load, or in
     * onDestroy.
     */
    private Runnable giftTask = new Runnable() {
        @Override
        public void run() {
            Render render = new Render(SpinActivity.this);
            render.setAnimation(Attention.Tada(giftBox));
            render.setDuration(500);
            render.start();
            giftTaskHandler.postDelayed(giftTask, 600);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        loading = new Loading();

        //Display Google Ads
        mAdView = findViewById(R.id.adView_Spin);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener reloads the interstitial after it closes so the next one is ready, and
        // dismisses the loading dialog on failure or close, because the end-of-spin flow leaves
        // that dialog open while waiting for the ad.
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

                if(loading.isVisible()){
                    loading.dismiss();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Requests a new ad only when no load is already in flight, so a close never
                // starts a duplicate request.
                if (!mInterstitialAd.isLoading()) {
                    AdRequest request = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(request);
                }

                if(loading.isVisible()){
                    loading.dismiss();
                }
            }
        });

        giftTaskHandler = new Handler();

        // Same "PREFS" file the other activities open, so points written here are the balance
        // shown on the withdraw screen.
        sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        start = findViewById(R.id.start);
        giftBox = findViewById(R.id.giftBoxImg);

        wheelItems = new ArrayList<>();
        // Fills the three possible end angles before any spin can read the list.
        generateWheelItems();


        //Reward 1
        rewardedAd1 = new RewardedAd(this,getString(R.string.rewarded1));
        // rewardAvailable mirrors the outcome of this first load; a failure also stops the gift
        // box bounce, since no reward can be offered.
        RewardedAdLoadCallback rewardedAdLoadCallback1 = new RewardedAdLoadCallback(){

            @Override
            public void onRewardedAdLoaded() {
                Log.d(TAG, "onRewardedAdLoaded: ");
                rewardAvailable = true;
            }

            @Override
            public void onRewardedAdFailedToLoad(int i) {
                Log.d(TAG, "onRewardedAdFailedToLoad: " +i);
                giftTaskHandler.removeCallbacks(giftTask);
                rewardAvailable = false;

                if(loading.isVisible()){
                    loading.dismiss();
                }
            }
        };
        rewardedAd1.loadAd(new AdRequest.Builder().build(),rewardedAdLoadCallback1);

        pointsTxt = findViewById(R.id.pointsTxt);

        // The balance is read from the key named by the pointsPrefs string, defaulting to 0 on
        // first run.
        pointsStr = "UC : " + sharedPreferences.getInt(getString(R.string.pointsPrefs), 0);
        pointsTxt.setText(pointsStr);
        spinWheel = findViewById(R.id.spin_wheel);


        random = new Random();

        Date todayDate = Calendar.getInstance().getTime();
        System.out.println("Current time => " + todayDate);

        // The pattern has no time fields, so every launch on the same day produces the same key
        // string.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        currentDate = formatter.format(todayDate);

        Log.d(TAG, "onCreate: Current Date : " + currentDate);

        // Exact comparison with 3: a count of 2 after a rewarded decrement, or any other value,
        // still shows "Spin".
        if (sharedPreferences.getInt(totalSpins, 0) != 3) {
            start.setText("Spin");
        } else {
            start.setText("Today's Spins Are Completed.");
        }

        // True under today's key means the reward was already earned today, so the open gift is
        // shown and no bounce starts.
        if (sharedPreferences.getBoolean(currentDate,false)) {
            giftBox.setImageDrawable(getResources().getDrawable(R.drawable.gift));
        } else {
            giftBox.setImageDrawable(getResources().getDrawable(R.drawable.gift_closed));
            Render render = new Render(SpinActivity.this);
            render.setAnimation(Attention.Tada(giftBox));
            render.setDuration(500);
            render.start();
            giftTaskHandler.postDelayed(giftTask, 600);
        }


        giftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean(currentDate,false)) {
                    Toast.makeText(SpinActivity.this, "You Have Already Received The Reward.", Toast.LENGTH_SHORT).show();
                }else{

                    if(rewardAvailable){
                        // When an ad is ready, the loading dialog stays up for 3000 ms before the
                        // ad is shown, and isLoaded is checked again after the delay.
                        if(rewardedAd1.isLoaded()){
                            loading.showDialog(SpinActivity.this);
                            //Timer
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd1.isLoaded()) {
                                        rewardedAd1.show(SpinActivity.this, new RewardedAdCallback() {

                                            @Override
                                            public void onUserEarnedReward(RewardItem r) {
                                                // The reward stops the bounce and lowers the spin
                                                // count by one, e.g. 3 becomes 2, which turns the
                                                // button back to "Spin" for one more spin. It also
                                                // marks today's key so a later tap on the gift only
                                                // toasts.
                                                giftTaskHandler.removeCallbacks(giftTask);
                                                giftBox.setImageDrawable(getResources().getDrawable(R.drawable.gift));
                                                editor.putInt(totalSpins, sharedPreferences.getInt(totalSpins, 0) - 1).apply();
                                                editor.putBoolean(currentDate,true).apply();
                                                Toast.makeText(SpinActivity.this, "You Have Got 1 Extra Spin.", Toast.LENGTH_SHORT).show();
                                                start.setText("Spin");
                                            }

                                            @Override
                                            public void onRewardedAdFailedToShow(int i) {
                                                super.onRewardedAdFailedToShow(i);
                                                if (loading.isVisible()) {
                                                    loading.dismiss();
                                                }
                                                Toast.makeText(SpinActivity.this, "Reward Not Available! Try Again Later.", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onRewardedAdClosed() {
                                                super.onRewardedAdClosed();
                                                if (loading.isVisible()) {
                                                    loading.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }
                            }, 3000);
                        }else {
                            // Not loaded yet: a new load is requested, and on success this
                            // callback itself opens the dialog and shows the ad 3000 ms later,
                            // without another tap.
                            Toast.makeText(SpinActivity.this, "Loading Reward Please Wait!!", Toast.LENGTH_SHORT).show();
                            rewardedAd1.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback(){
                                @Override
                                public void onRewardedAdLoaded() {
                                    super.onRewardedAdLoaded();
                                    rewardAvailable = true;
                                    loading.showDialog(SpinActivity.this);
                                    //Timer
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                                // No isLoaded check here; the show runs 3000 ms
                                                // after onRewardedAdLoaded has fired for this
                                                // request.
                                                rewardedAd1.show(SpinActivity.this, new RewardedAdCallback() {

                                                    @Override
                                                    public void onUserEarnedReward(RewardItem r) {
                                                        giftTaskHandler.removeCallbacks(giftTask);
                                                        giftBox.setImageDrawable(getResources().getDrawable(R.drawable.gift));
                                                        editor.putInt(totalSpins, sharedPreferences.getInt(totalSpins, 0) - 1).apply();
                                                        editor.putBoolean(currentDate,true).apply();
                                                        Toast.makeText(SpinActivity.this, "You Have Got 1 Extra Spin.", Toast.LENGTH_SHORT).show();
                                                        start.setText("Spin");
                                                    }

                                                    @Override
                                                    public void onRewardedAdFailedToShow(int i) {
                                                        super.onRewardedAdFailedToShow(i);
                                                        if (loading.isVisible()) {
                                                            loading.dismiss();
                                                        }
                                                        Toast.makeText(SpinActivity.this, "Reward Not Available! Try Again Later.", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onRewardedAdClosed() {
                                                        super.onRewardedAdClosed();
                                                        if (loading.isVisible()) {
                                                            loading.dismiss();
                                                        }
                                                    }
                                                });
                                        }
                                    }, 3000);
                                }

                                @Override
                                public void onRewardedAdFailedToLoad(int i) {
                                    super.onRewardedAdFailedToLoad(i);
                                    // A failed reload blocks further gift attempts through
                                    // rewardAvailable until some later load succeeds.
                                    rewardAvailable = false;
                                    giftTaskHandler.removeCallbacks(giftTask);

                                    Toast.makeText(SpinActivity.this, "Reward Not Available At The Moment Try Again Later!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }else{
                        Toast.makeText(SpinActivity.this, "Reward Not Available At The Moment Try Again Later!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the text is "Spinning" match neither branch and are ignored, so a
                // second spin cannot start mid-animation.
                if (start.getText().toString().equals("Spin")) {
                    // Every spin starts from 0, so where the wheel lands depends only on the
                    // chosen degree.
                    degree_old = 0;
                    degree = getRandomElement(wheelItems);
                    if (degree_old == degree) {
                        degree = getRandomElement(wheelItems);
                    }
                    // Rotates about the view's centre from 0 to degree over 2000 ms and keeps the
                    // final pose. For example, 3091 is 8 full turns plus 211 degrees, 4500 is 12
                    // turns plus 180, and 2130 is 5 turns plus 330.
                    RotateAnimation rotateAnimation = new RotateAnimation(degree_old, degree, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    rotateAnimation.setDuration(2000);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setInterpolator(new DecelerateInterpolator());
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            start.setText("Spinning");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            int points;
                            Log.d(TAG, "onAnimationEnd: " + degree);
                            // Points depend on the end angle: 3091 adds 10 (a balance of 20
                            // becomes 30), 2130 adds 5, and 4500 or any other value rewrites the
                            // unchanged balance.
                            switch (degree) {
                                case 3091:
                                    points = sharedPreferences.getInt(getString(R.string.pointsPrefs), 0) + 10;
                                    editor.putInt(getString(R.string.pointsPrefs), points).apply();
                                    break;
                                case 2130:
                                    points = sharedPreferences.getInt(getString(R.string.pointsPrefs), 0) + 5;
                                    editor.putInt(getString(R.string.pointsPrefs), points).apply();
                                    break;
                                case 4500:
                                    points = sharedPreferences.getInt(getString(R.string.pointsPrefs), 0);
                                    editor.putInt(getString(R.string.pointsPrefs), points).apply();
                                    break;
                                default:
                                    points = sharedPreferences.getInt(getString(R.string.pointsPrefs), 0);
                                    editor.putInt(getString(R.string.pointsPrefs), points).apply();
                                    break;
                            }
                            Log.d(TAG, "\nPoints: " + points);

                            pointsStr = "UC : " + sharedPreferences.getInt(getString(R.string.pointsPrefs), 0);
                            pointsTxt.setText(pointsStr);

                            // The spin is counted only after the animation finishes, so leaving
                            // mid-spin does not use up a spin.
                            editor.putInt(totalSpins, sharedPreferences.getInt(totalSpins, 0) + 1).apply();

                            // The counter steps 0, 1, 2, 3 across spins. At 3 a loaded
                            // interstitial is shown and the counter is reset; if none is loaded,
                            // the counter stays at 3 and a load is requested, so the next spin
                            // tries again.
                            if (sharedPreferences.getInt(adsTimes, 0) == 3) {
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                    editor.putInt(adsTimes, 0).apply();
                                } else {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest);
                                }
                            }else {
                                editor.putInt(adsTimes, sharedPreferences.getInt(adsTimes,0)+1).apply();
                            }

                            // Recomputed from the new count, so the spin that brings the count to
                            // 3 locks the button.
                            if (sharedPreferences.getInt(totalSpins, 0) != 3) {
                                start.setText("Spin");
                            } else {
                                start.setText("Today's Spins Are Completed.");
                            }

                            // After every spin, whatever the counter says, the dialog waits 3000
                            // ms and then shows the interstitial if one is loaded; the listener's
                            // onAdClosed dismisses the dialog afterwards, and otherwise it is
                            // dismissed here.
                            loading.showDialog(SpinActivity.this);
                            //Timer
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                        if (mInterstitialAd.isLoaded()) {
                                            mInterstitialAd.show();
                                        } else if (loading.isVisible()) {
                                            loading.dismiss();
                                        }
                                }
                            }, 3000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    spinWheel.startAnimation(rotateAnimation);
                    Log.d(TAG, "onClick: " + degree_old + " " + "\n" + " " + degree + "\n" + (degree - degree_old));
                } else if (start.getText().toString().equals("Today's Spins Are Completed.")) {
                    Toast.makeText(SpinActivity.this, "You Have Completed Today's Spins.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Picks uniformly by index; an empty list makes nextInt throw IllegalArgumentException.
     */
    public int getRandomElement(List<Integer> list) {
        return list.get(random.nextInt(list.size()));
    }

    /**
     * These values must match the switch cases in onAnimationEnd to award points; order does not
     * matter, since picks are uniform.
     */
    private void generateWheelItems() {
        wheelItems.add(3091);
        wheelItems.add(4500);
        wheelItems.add(2130);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting gift task so it no longer animates views after the activity is
        // gone.
        giftTaskHandler.removeCallbacks(giftTask);
    }
}
