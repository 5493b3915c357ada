/*
 * Countdown timer that writes the time left into a title binding's text view once per second,
 * formatted with the screen's app config. When it ends it shows a zero time run through number
 * localization. Any exception during an update is caught and ignored.
 */
package ir.almelix.mpapp.libraries;

import android.os.CountDownTimer;

import app.binding.TitleBinding;

public final class CountdownTextTimer extends CountDownTimer {

    public final TitleBinding timerView;
    public final FormScreen screen;

    public CountdownTextTimer(FormScreen screen, long millisInFuture, TitleBinding timerView) {
        super(millisInFuture, 1000);
        this.screen = screen;
        this.timerView = timerView;
    }

    @Override
    public final void onTick(long millesLeft) {
        try {
            timerView.textView.setText(AppUtil.formatCountdown(screen.appConfig, millesLeft));
        } catch (Exception e) {
        }

    }

    @Override
    public final void onFinish() {
        try {
            String tt = "00 : 00 : 00";

            timerView.textView.setText(AppUtil.localizeNumbers(screen.appConfig, tt));
        } catch (Exception e) {
        }
    }
}
