/*
 * Ticks every 1000 ms from the given remaining time, writing formatCountdown's text into a
 * PostListAdapter2 holder and ending at a localized zero.
 */
package app.adapters;

import android.os.CountDownTimer;

import ir.almelix.mpapp.libraries.AppUtil;

/**
 * Updates a listed post's remaining-discount text once per second until the deadline.
 */
public final class DiscountCountDownTimer extends CountDownTimer {

	private final PostListAdapter2.PostViewHolder holder;

	public DiscountCountDownTimer(PostListAdapter2.PostViewHolder holder, long timeRemaining) {
		super(timeRemaining, 1000);
		this.holder = holder;
	}

	@Override
	public void onTick(long l) {
		// Any exception during an update is swallowed, leaving the previous text.
		try {
			holder.binding.amazingDiscountTime.setText(AppUtil.formatCountdown(holder.adapter.appConfig, l));
		} catch (Exception e) {
		}
	}

	@Override
	public void onFinish() {
		try {
			holder.binding.amazingDiscountTime.setText(AppUtil.localizeNumbers(holder.adapter.appConfig, "00 : 00 : 00"));
			// Also cancels the timer the holder keeps in its countDownTimer field.
			holder.countDownTimer.cancel();
		} catch (Exception e) {
		}
	}
}
