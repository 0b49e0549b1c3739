/*
 * One callback for each kind of player change, each given the changed value.
 */
package unnamed;

public interface PlayerListener {
    void onPlaybackSettingsChanged(PlaybackSettings settings);

    void onAudioSettingsChanged(AudioSettings settings);

    void onDeviceDetailsChanged(DeviceDetails details);

    void onMediaDetailsChanged(MediaDetails details);
}
