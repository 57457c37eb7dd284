/*
 * Switches the device audio into voice-call routing and later puts it back. The constructor
 * snapshots the mode, speakerphone and mute settings. start() applies call routing on a new thread
 * and registers HeadsetReceiver, which flips the speakerphone as a wired headset is plugged or
 * unplugged. stop() restores the snapshot, drops audio focus and unregisters the receiver. Both
 * share the generation counter under the object lock, so a stop() that comes before start's
 * background work runs cancels that work.
 */
package app.chat2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import app.di.SchedulerProvider;

import io.reactivex.Single;

import timber.log.Timber;

/*
 * Controls audio routing on android.
 */

public class AudioRouter {

  private final AudioManager audioManager;
  private final Application application;
  /**
   * Captured once at construction; restoreAudioState returns to these values, so build the router
   * before audio settings are changed.
   */
  private final boolean originalSpeakerphone;
  private final boolean originalMicMute;
  private final int originalMode;
  /**
   * The same instance is registered by start's background work and unregistered by stop().
   */
  private BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);
  /**
   * Bumped by start() and stop(); background start work runs only if no stop() came after it.
   */
  private int generation;
  private final SchedulerProvider schedulers;

  public AudioRouter(Application application, SchedulerProvider schedulers) {
    this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    this.application = application;
    this.schedulers = schedulers;
    originalMode = audioManager.getMode();
    originalSpeakerphone = audioManager.isSpeakerphoneOn();
    originalMicMute = audioManager.isMicrophoneMute();
  }

  public synchronized void stop() {
    generation++;
    restoreAudioState();
    audioManager.abandonAudioFocus(null);
    try {
      // Android throws IllegalArgumentException for a receiver that is not registered, as when
      // stop() runs before start's background work or runs twice; it is only logged.
      application.unregisterReceiver(headsetReceiver);
    } catch (IllegalArgumentException e) {
      Timber.e(e);
    }
  }

  public synchronized void start() {
    // Starting from 0, two start() calls in a row give the jobs gen 1 and gen 2, so only the
    // second one applies routing.
    final int gen = ++generation;
    Single.just(this)
        .observeOn(schedulers.newThreadScheduler())
        .subscribe(router -> { synchronized (this) {
          if (gen != generation) return;
          try {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Speakerphone is on unless a wired headset is already plugged in.
            setSpeakerphone(!audioManager.isWiredHeadsetOn());
            audioManager.setMicrophoneMute(false);
          } catch (SecurityException e) {
            Timber.e(e);
          }

          //Detect headset insertion and route audio accordingly
          IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
          application.registerReceiver(headsetReceiver, filter);
        } }, Throwable::printStackTrace);
  }

  final void setSpeakerphone(boolean value) {
    audioManager.setSpeakerphoneOn(value);
  }

  /**
   * Not synchronized itself; stop() calls it under the lock, and a logged SecurityException still
   * lets stop() drop focus and unregister.
   */
  public void restoreAudioState() {
    try {
      audioManager.setMode(originalMode);
      setSpeakerphone(originalSpeakerphone);
      audioManager.setMicrophoneMute(originalMicMute);
    } catch (SecurityException e) {
      Timber.e(e);
    }
  }
}
