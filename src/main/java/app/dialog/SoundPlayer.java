/*
 * Lazily created singleton that plays sound resources through one SoundPool limited to a single
 * stream on the music stream type. playOneShot checks a stored preference and calls loadSound,
 * which first calls stop to release the previous sound, build the pool and audio manager on first
 * use, and re-register a ringer-mode receiver. Only then does it load the new sound. Playback
 * starts in the load listener, and only when the ringer mode is normal. The receiver reloads the
 * last resource when the ringer mode changes, and it reads and writes the same fields as the other
 * paths.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lib.sheriff.util.LogUtil;

import ads.base.app.AppContext;
import app.account.AccountStore;

public class SoundPlayer {
    public Context context;
    public static SoundPlayer instance;
    public RingerReceiver ringerReceiver;
    public boolean receiverRegistered = false;
    public int streamId;
    public boolean loop;
    public int soundId;
    public int resId;
    public AudioManager audioManager;
    /**
     * -1 means the ringer mode has not been read yet, and the receiver ignores every broadcast
     * until stop has recorded it.
     */
    public int lastRingerMode = -1;

    public SoundPool soundPool;
    public SoundMode soundMode;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public enum SoundMode {
        // 只播放一次
        SOUND_ONE,
        // 循环播放
        SOUND_LOOP;
    }

    public SoundPlayer() {
        // This context is used to get the audio service, to register the receiver and to load
        // resources.
        context = AppContext.instance;
    }

    public final void stop() {
        LogUtil.d("stop");
        if (soundPool != null) {
            // Zero marks "no stream" and "no sound", and both are reset after release, so a second
            // stop skips these calls.
            if (streamId != 0) {
                soundPool.stop(streamId);
                streamId = 0;
            }
            if (soundId != 0) {
                soundPool.unload(soundId);
                soundId = 0;
            }
        }

        // The receiver is unregistered first so that the registration at the end leaves it
        // registered once, and the flag guards against unregistering a receiver that is not
        // registered.
        if (receiverRegistered) {
            setRingerReceiver(false);
        }
        SoundPool.Builder builder = null;
        // The pool, attributes and audio manager are built only on the first stop, and later calls
        // reuse them.
        if (this.soundPool == null) {
            builder = new SoundPool.Builder();
            //设置音频池的容量大小
            builder.setMaxStreams(1);
            //设置AudioAttributes用来配置音频流信息
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            AudioAttributes attr = attrBuilder.build();
            builder.setAudioAttributes(attr);
            this.soundPool = builder.build();
            this.soundPool.setOnLoadCompleteListener(this.loadListener);
            this.audioManager = (AudioManager) this.context
                    .getSystemService(Context.AUDIO_SERVICE);
            // The mode is recorded so the receiver can tell a real change from a broadcast that
            // repeats the current mode.
            this.lastRingerMode = this.audioManager.getRingerMode();
        }
        // Registration happens on every stop, so the receiver stays active after any load or
        // direct stop call.
        setRingerReceiver(true);

    }

    public class RingerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that report the mode already recorded are skipped, such as the sticky
            // ringer-mode intent delivered on registration.
            if (lastRingerMode != -1
                    && lastRingerMode != audioManager.getRingerMode()) {
                if (intent.getAction().equals(
                        AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                    lastRingerMode = audioManager.getRingerMode();
                    SoundMode tempSoundMode = soundMode;
                    int tempSoundId = soundId;
                    // This locks the same monitor as playOneShot, so a reload does not interleave
                    // with a new play request.
                    synchronized (SoundPlayer.this) {
                        LogUtil.d("play type->" + tempSoundMode.name());
                        soundMode = tempSoundMode;
                        switch (soundMode) {
                            case SOUND_ONE:
                                loop = false;
                                break;
                            case SOUND_LOOP:
                                loop = true;
                                break;
                        }
                        // A reload happens only while a sound is loaded. For example, going from
                        // normal to vibrate while a sound plays calls loadSound, whose stop
                        // unloads it, and nothing is reloaded because the mode is no longer
                        // normal. A sound that was skipped while the phone was silent leaves
                        // soundId at 0, so switching back to normal plays nothing.
                        if (tempSoundId != 0) {
                            loadSound(resId);
                        }
                    }
                }
            }

        }

    }

    public SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        public void onLoadComplete(SoundPool soundPool, int sampleId,
                                   int status) {
            // Checking soundId instead of sampleId means a load that finishes after stop has
            // unloaded the sound plays nothing.
            if (soundId != 0) {
                if (status == 0) {
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        int volume = audioManager
                                .getStreamVolume(AudioManager.STREAM_MUSIC);

                        // The integer stream volume index is passed as both the left and right
                        // volume, and loop -1 repeats the sound until it is stopped while 0 plays
                        // it once.
                        streamId = soundPool.play(soundId, volume, volume, 1,
                                loop ? -1 : 0, 1);
                    }
                }
            }
        }
    };

    /**
     * Any exception is swallowed, so a failed load simply plays nothing.
     */
    public final void loadSound(int resId) {
        try {
            stop();
            // The resource is stored even when no load happens, so the receiver can reload it.
            this.resId = resId;
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                // In silent or vibrate mode nothing is loaded, and soundId stays at the 0 that
                // stop set.
                soundId = soundPool.load(context, resId, 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The "sound_swith" preference defaults to true when it is absent. A resId of 0 skips loading,
     * and then any sound already playing keeps playing.
     */
    public synchronized void playOneShot(int resId) {
        if (AccountStore.getInstance().prefs.preferences.getBoolean("sound_swith", true)) {
            LogUtil.d("play type->one");
            soundMode = SoundMode.SOUND_ONE;
            loop = false;
            if (resId != 0) {
                loadSound(resId);
            }
        }

    }

    /**
     * The receiver object is created once and reused. Unregistering a receiver that is not
     * registered throws, so callers must check receiverRegistered first.
     */
    public final void setRingerReceiver(boolean use) {
        if (ringerReceiver == null) {
            ringerReceiver = new RingerReceiver();
        }
        if (use) {
            receiverRegistered = true;
            IntentFilter ringerFilter = new IntentFilter();
            ringerFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(ringerReceiver, ringerFilter);
        } else {
            context.unregisterReceiver(ringerReceiver);
            receiverRegistered = false;
        }
    }

}
