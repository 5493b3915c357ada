/*
 * Started with the wait in milliseconds, it writes the remaining mm:ss into timerText each second
 * and, when done, swaps the countdown texts for the resend link.
 */
package account;

import android.os.CountDownTimer;
import android.view.View;

import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Counts down to the moment a new code may be asked for, then shows the resend link.
 */
public final class ResendCountdownTimer extends CountDownTimer {
    public final OtpVerifyFragment fragment;

    public ResendCountdownTimer(OtpVerifyFragment fragment, long millis) {
        super(millis, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisLeft) {
        // Example: 125000 ms left gives 125 s, shown as "02:05" with localized digits.
        long seconds = millisLeft / 1000;
        fragment.binding.timerText.setText(AppUtil.localizeNumbers(fragment.appConfig, String.format("%02d:%02d", seconds / 60, seconds % 60)));
    }

    @Override
    public void onFinish() {
        // No views change once the activity is destroyed.
        if (fragment.activity.isDestroyed()) return;
        fragment.binding.timerText.setVisibility(View.GONE);
        fragment.binding.resendOtpAtText.setVisibility(View.GONE);
        fragment.binding.resendOtpText.setVisibility(View.VISIBLE);
    }
}
