/*
 * Runs one-shot, repeating and countdown timers on a Handler's looper by keeping a single delayed
 * tick message queued and re-queuing it from handleMessage. start gives one expiry after a delay.
 * startPeriod with a positive period expires after the first delay and then once per period.
 * startTick counts down a total span, reporting the time left at each interval, then expires. Each
 * start calls stop first so only one schedule is live. The fields below are shared state that
 * every tick reads and rewrites, and listeners may stop or restart the timer from inside a
 * callback.
 */
package com.cylavo.geego.mvp.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public class HandlerTimer extends Handler {
	
	private static final int MSG_TIMER_TICK	= 101;
	
	/**
	 * Base for timerMillisPass; period mode moves it to each expiry.
	 */
	private long lastStartMillis	= 0;
	/**
	 * Countdown deadline in one-shot and tick modes, and the next expected expiry in period mode.
	 */
	private long lastStopMillis		= 0;
	/**
	 * The period in period mode, the tick spacing in tick mode, and zero for a one-shot; stop also
	 * zeroes it, which turns off rescheduling.
	 */
	private int timerIntervalMillis;
	private boolean timerInPeriod;
	/**
	 * Starts false, so the stop call at the first start runs fully.
	 */
	private boolean isStop = false;
	
	private OnTimerListener timerListener;
	private OnTimerTickListener timerTickListener;

	public HandlerTimer(OnTimerListener listener) {
		timerListener = listener;
	}

	public HandlerTimer(OnTimerTickListener listener) {
		timerTickListener = listener;
	}

	public void start(int millis) {
		startPeriod(millis, 0);
	}
	
	/**
	 * Invalid arguments leave the timer stopped, because stop has already run. Example:
	 * startPeriod(500, 2000) expires at 500 ms, then at about 2500 and 4500 ms.
	 */
	public void startPeriod(int millis, int periodMillis) {
		try {
			stop();
			if (millis <= 0 || periodMillis < 0) {
				return;
			}
			timerInPeriod = periodMillis > 0;
			timerIntervalMillis = periodMillis;
			lastStartMillis = SystemClock.elapsedRealtime();
			lastStopMillis = lastStartMillis + millis;
			isStop = false;
			sendEmptyMessageDelayed(MSG_TIMER_TICK, millis);
		}catch (Exception e){

		}
	}
	
	/**
	 * period is the total span and millis is the tick spacing. Example: startTick(2500, 1000)
	 * reports 1500 left at 1000 ms and 500 left at 2000 ms, then expires at 2500 ms.
	 */
	public void startTick(int period, int millis) {
		try {
			stop();
			if (period <= 0 || millis <= 0) {
				return;
			}
			timerInPeriod = false;
			timerIntervalMillis = millis;
			lastStartMillis = SystemClock.elapsedRealtime();
			lastStopMillis = lastStartMillis + period;
			isStop = false;
			sendEmptyMessageDelayed(MSG_TIMER_TICK, millis);
		}catch (Exception e){

		}
	}
	
	/**
	 * A second call returns at once; removing the queued tick keeps a stopped timer silent.
	 */
	public void stop() {
		try {
			if (isStop) {
				return;
			}
			isStop = true;
			timerIntervalMillis = 0;
			lastStartMillis = 0;
			lastStopMillis = 0;
			timerInPeriod = false;
			removeMessages(MSG_TIMER_TICK);
		}catch (Exception e){

		}
	}

	/**
	 * Catches up a periodic timer that is more than one whole period past its expected expiry.
	 * Handler delays run on uptime, which pauses in deep sleep, while elapsedRealtime keeps
	 * counting. Example: period 1000 and expiry due 1500 ms ago fires now.
	 */
	public void checkAlive() {
		try {
			if (isStop) {
				return;
			}
			if (timerInPeriod && timerIntervalMillis > 0) {
				long tick = SystemClock.elapsedRealtime() - lastStopMillis;
				if (tick > timerIntervalMillis) {
					removeMessages(MSG_TIMER_TICK);
					handleTimerTick();
				}
			}
		}catch (Exception e){

		}
	}

	public boolean isAlive() {
		return !isStop;
	}

	/**
	 * Returns -1 when the timer is stopped.
	 */
	public long timerMillisPass() {
		long passed = -1;
		try {
			if (!isStop) {
				long now = SystemClock.elapsedRealtime();
				passed = now - lastStartMillis;
			}
		}catch (Exception e){

		}
		return passed;
	}

	private void handleTimerTick() {
		try {
			if (timerInPeriod) {
				// Re-anchors before notifying, so the next period is measured from this expiry.
				lastStartMillis = SystemClock.elapsedRealtime();
				lastStopMillis = lastStartMillis + timerIntervalMillis;
				notifyExpireEvent();
				if (hasMessages(MSG_TIMER_TICK)) {
					// The listener restarted the timer, which has queued its own first tick.
					return;
				}
				// This stays true only when the listener called stop, which zeroed the interval;
				// otherwise the branch below re-arms the timer.
				isStop = true;
				if (timerIntervalMillis > 0) {
					long delay = timerIntervalMillis;
					// Takes the listener's run time out of the next delay, with a floor of zero.
					long passed = SystemClock.elapsedRealtime() - lastStartMillis;
					if (passed > 0) {
						delay -= passed;
						if (delay < 0) {
							delay = 0;
						}
					}
					isStop = false;
					sendEmptyMessageDelayed(MSG_TIMER_TICK, delay);
				}
			} else {
				long tick = lastStopMillis - SystemClock.elapsedRealtime();
				if (tick <= 0) {
					notifyExpireEvent();
					isStop = true;
				} else {
					long when = SystemClock.elapsedRealtime();
					notifyTickEvent(tick);
					if (timerIntervalMillis > 0) {
						long execCost = SystemClock.elapsedRealtime() - when;
						long delay;
						// When less than one interval is left, the next tick is aimed at the
						// deadline itself.
						if (tick < timerIntervalMillis) {
							delay = tick - execCost;
							if (delay < 0) {
								delay = 0;
							}
						} else {
							delay = timerIntervalMillis - execCost;
							// Skips whole intervals that the listener overran. Example: interval
							// 1000 and execCost 2300 give -1300, then -300, then 700.
							while (delay < 0) {
								delay += timerIntervalMillis;
							}
						}
						isStop = false;
						sendEmptyMessageDelayed(MSG_TIMER_TICK, delay);
					} else {
						// An interval of zero means one-shot, so it expires even though time is
						// left.
						notifyExpireEvent();
						isStop = true;
					}
				}
			}
		}catch (Exception e){

		}
	}
	
	private void notifyTickEvent(long leftMillis) {
		try {
			if (timerTickListener != null) {
				timerTickListener.onTimerTick(leftMillis);
			}
		}catch (Exception e){

		}
	}
	
	/**
	 * Exceptions thrown by a listener are caught here, so handleTimerTick still reschedules.
	 */
	private void notifyExpireEvent() {
		try {
			if (timerListener != null) {
				timerListener.onTimerExpired();
			}
			if (timerTickListener != null) {
				timerTickListener.onTimerExpired();
			}
		}catch (Exception e){

		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			if (isStop) {
				return;
			}
			if (msg.what == MSG_TIMER_TICK) {
				handleTimerTick();
			}
		}catch (Exception e){

		}
	}
	
	public interface OnTimerListener {
		
		void onTimerExpired();
	}
	
	/**
	 * Gets the time left on ticks that arrive before the deadline, plus every expiry.
	 */
	public interface OnTimerTickListener {
		
		void onTimerTick(long leftMillis);
		
		void onTimerExpired();
	}
}
