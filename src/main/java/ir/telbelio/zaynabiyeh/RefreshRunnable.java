/*
 * Runnable whose every run just calls updateProgress on the activity it holds.
 */
package ir.telbelio.zaynabiyeh;

final class RefreshRunnable implements Runnable{
	final SoundActivity activity;
	
	RefreshRunnable(SoundActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		

		activity.updateProgress();
	}

	
}
