/*
 * Wraps one MediaPlayer loaded from either an asset byte range or a plain file descriptor and
 * prepared synchronously in the constructor. Playback calls pass straight through, except that
 * play checks the prepared flag under a lock on this and prepares again before starting.
 */
package ir.telbelio.zaynabiyeh.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Wraps one MediaPlayer; prepared is cleared by stop. A completed player starts again without
 * prepare.
 */
public class SoundPlayer implements MediaPlayer.OnCompletionListener{
	boolean prepared = false;
	MediaPlayer mediaPlayer;
	public SoundPlayer(AssetFileDescriptor afd) {
		mediaPlayer = new MediaPlayer();
		try{
		// Offset and length restrict the source to the asset's byte range within the descriptor's
		// file.
		mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		mediaPlayer.prepare();
		prepared = true;
		mediaPlayer.setOnCompletionListener(this);
		}catch(Exception e){
			mediaPlayer.release();
			throw new RuntimeException("Couldn't load music, uh oh!");
		}
	}

	public SoundPlayer(FileDescriptor fd) {
		mediaPlayer = new MediaPlayer();
		try{
		mediaPlayer.setDataSource(fd);
		mediaPlayer.prepare();
		prepared = true;
		mediaPlayer.setOnCompletionListener(this);
		}catch(Exception e){
			mediaPlayer.release();
			throw new RuntimeException("Couldn't load music, uh oh!");
		}
	}

	public void play() {
		// Calling play while already playing does nothing.
		if(mediaPlayer.isPlaying())
			return;
		try{
			synchronized (this) {
				// Calls prepare again when stop has cleared the flag.
				if (!prepared)
					mediaPlayer.prepare();
			mediaPlayer.start();
			}
		}catch(IllegalStateException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public void seekTo(int position){
		mediaPlayer.seekTo(position);
	}
	public void stop() {
		mediaPlayer.stop();
		synchronized (this) {
			prepared = false;
		}

	}


	public void pause() {
		mediaPlayer.pause();
	}
	
	public boolean isPlaying(){
		return mediaPlayer.isPlaying();
	}
	public int getDuration(){
		return mediaPlayer.getDuration();
	}
	public int getCurrentPosition(){
		return mediaPlayer.getCurrentPosition();
	}

	public void release() {
		// stop runs only when playing; after release the MediaPlayer must not be used again.
		if (mediaPlayer.isPlaying())
			stop();
		mediaPlayer.release();

	}

	@Override
	public void onCompletion(MediaPlayer player) {
		
	}

}
