/*
 * Drives a discount row's countdown: it ticks every 1000 ms over the remaining time and writes
 * each formatted value into the holder's time text. At the end it shows localized zeros and
 * cancels the holder's stored timer.
 */
package app.adapters;

import android.os.CountDownTimer;

import ir.almelix.mpapp.libraries.AppUtil;

public final class PostCountdownTimer extends CountDownTimer {

	private final LinePostsAdapter.PostViewHolder holder;


	public PostCountdownTimer(LinePostsAdapter.PostViewHolder holder, long timeRemaining) {
		super(timeRemaining, 1000);
		this.holder = holder;
	}

	@Override
	public void onTick(long l) {
		try {
			holder.binding.amazingDiscountTime.setText(AppUtil.formatCountdown(holder.adapter.appConfig, l));
		} catch (Exception e) {
		}
	}

	@Override
	public void onFinish() {
		try {
			holder.binding.amazingDiscountTime.setText(AppUtil.localizeNumbers(holder.adapter.appConfig, "00 : 00 : 00"));
			holder.countdownTimer.cancel();
		} catch (Exception e) {
		}
	}
}
