/*
 * Checks that the withdraw screen validates its form in order. With no username, only the username
 * field gets an error. With a username, only the character ID field does. Only when both are
 * filled does the UC balance decide. A balance of 25 is seeded in PREFS before the screen is
 * built, and the screen shows it as "UC : 25".
 */
package com.bradezo.winfreeunlimitedinpubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void submitAsksForEachFieldThenRefusesForLackOfUc() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putInt("Points", 25).commit();
        WithdrawActivity withdraw = StartTest.openFromHome(R.id.withdrawBtn, WithdrawActivity.class).setup().get();
        assertEquals("UC : 25", ((TextView) withdraw.findViewById(R.id.pointsTxt)).getText().toString());

        EditText userName = withdraw.findViewById(R.id.nameEditText_redeem);
        EditText characterID = withdraw.findViewById(R.id.numberEditText_redeem);
        withdraw.findViewById(R.id.submitBtn_redeem).performClick();
        assertEquals("Please Enter Username", userName.getError().toString());
        assertNull(characterID.getError());

        userName.setText("player");
        withdraw.findViewById(R.id.submitBtn_redeem).performClick();
        assertEquals("Enter Character ID", characterID.getError().toString());
        // No toast yet: a missing field stops the submit before the balance is checked.
        assertNull(ShadowToast.getTextOfLatestToast());

        characterID.setText("12345");
        withdraw.findViewById(R.id.submitBtn_redeem).performClick();
        // With both fields filled, 25 UC is not enough, so the refusal toast appears.
        assertEquals("You Don't Have Enough UC To Withdraw.", ShadowToast.getTextOfLatestToast());
    }
}
