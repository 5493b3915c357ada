// Stand-in for the donation payment library's StatelessIntent (called unqualified from DonateActivity, so it sits
// in that package). No payment app is reached: a request goes nowhere, and nothing ever reports a payment as done.
package ir.almelix.mpapp.activities;

import android.app.Activity;

public class StatelessIntent {
    public final Activity activity;

    public StatelessIntent(Activity activity) {
        this.activity = activity;
    }

    public void logging(String text, boolean enabled) {
    }

    // Not paid: the request goes nowhere.
    public void requestPayment(String title, String description, String price) {
    }
}
